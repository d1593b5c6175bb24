package app.textstyle;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.annotation.Nullable;

/**
 * Forwards each TextWatcher callback to its own optional listener, so a caller handles one phase
 * without implementing all three.
 */
public class TextChangeDispatcher implements TextWatcher {

    @Nullable
    public BeforeChangeListener beforeChangeListener;
    @Nullable
    public TextChangedListener textChangedListener;
    @Nullable
    public AfterChangeListener afterChangeListener;

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
        // Each listener is optional; a null listener makes its callback do nothing.
        if (beforeChangeListener != null) {
            beforeChangeListener.onBeforeChanged(text, start, count, after);
        }
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        if (textChangedListener != null) {
            textChangedListener.onTextChanged(text, start, before, count);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (afterChangeListener != null) {
            afterChangeListener.onAfterChanged(s);
        }
    }

    /**
     * Only one listener per phase is held: a new one replaces the old, and null detaches it.
     */
    public void setBeforeChangeListener(
            @Nullable BeforeChangeListener beforeChangeListener
    ) {
        this.beforeChangeListener = beforeChangeListener;
    }

    public void setTextChangedListener(
            @Nullable TextChangedListener textChangedListener
    ) {
        this.textChangedListener = textChangedListener;
    }

    public void setAfterChangeListener(
            @Nullable AfterChangeListener afterChangeListener
    ) {
        this.afterChangeListener = afterChangeListener;
    }

    public interface BeforeChangeListener {
        void onBeforeChanged(CharSequence text, int start, int count, int after);
    }

    public interface TextChangedListener {
        void onTextChanged(CharSequence text, int start, int before, int count);
    }

    public interface AfterChangeListener {
        void onAfterChanged(Editable s);
    }
}
