/*
 * A toggle button that drives RippleHelper from its checked state. Checking plays the press ripple
 * and shows the checked drawable; unchecking plays the release ripple, which clears the ripples
 * and restores the normal drawable when it ends. Each ripple starts at the last position recorded
 * by onTouchEvent. The button registers itself as the framework's checked-change listener and
 * keeps other listeners in its own list, calling them after starting the animation. Attribute
 * reading, sizing and drawing follow RippleButton.
 */
package app.ripple;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.CompoundButton;
import android.widget.ToggleButton;

import com.salesforce.android.service.common.utilities.spatial.Coordinate;

import java.util.ArrayList;
import java.util.List;

import annotation.ColorInt;
import annotation.ColorRes;
import annotation.Nullable;
import annotation.StyleableRes;
import content.ContextCompat;
import resources.R;

public class RippleToggleButton extends ToggleButton implements CompoundButton.OnCheckedChangeListener {

    @ColorInt
    public final int checkedColor;

    @Nullable
    public final Drawable checkedDrawable;

    @Nullable
    public final Drawable drawable;
    public final RippleHelper rippleHelper;

    @ColorInt
    public final int borderColor;

    @ColorInt
    public final int rippleColor;

    @ColorInt
    public final int pressedColor;
    public List<CompoundButton.OnCheckedChangeListener> checkedChangeListeners;
    /**
     * Stays (0, 0), the top-left corner, until a touch arrives. A state change made in code before
     * any touch ripples from there.
     */
    public Coordinate lastTouchPoint = Coordinate.create(0, 0);

    public RippleToggleButton(Context context) {
        this(context, null);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            // When the press animation ends, the press ripple keeps its full bounds, so the
            // checked look persists until unchecking runs the release animation.
            this.rippleHelper.startPressAnimation(this.lastTouchPoint).start();
        } else {
            this.rippleHelper.startReleaseAnimation(this.lastTouchPoint).start();
        }
        // Listeners run in registration order right after the animation starts. A listener added
        // twice is called twice.
        for (CompoundButton.OnCheckedChangeListener checkedChangeListener : this.checkedChangeListeners) {
            checkedChangeListener.onCheckedChanged(buttonView, isChecked);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        this.rippleHelper.resize(w, h);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event overwrites the point, not just ACTION_DOWN. The ripple therefore starts
        // where the last event before the state change happened, usually where the finger lifted.
        this.lastTouchPoint = Coordinate.create((int) event.getX(), (int) event.getY());
        return super.onTouchEvent(event);
    }

    // The button itself is the framework listener; other listeners are notified from onCheckedChanged.
    @Override
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        // Any RippleToggleButton instance is passed to the framework. Null removes all added
        // listeners but leaves the framework listener in place.
        if (listener instanceof RippleToggleButton) {
            super.setOnCheckedChangeListener(listener);
        } else if (listener == null) {
            this.checkedChangeListeners.clear();
        } else {
            this.checkedChangeListeners.add(listener);
        }
    }

    public RippleToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This runs while the list is still null, which is fine because the instanceof branch
        // never touches checkedChangeListeners.
        setOnCheckedChangeListener(this);
        this.checkedChangeListeners = new ArrayList<>();
        TypedArray theme = context.getTheme().obtainStyledAttributes(attrs, R.styleable.RippleToggleButton, 0, 0);
        try {
            this.rippleColor = resolveColor(theme, R.styleable.RippleToggleButton_rippleColor, R.color.ripple_color);
            this.pressedColor = resolveColor(theme, R.styleable.RippleToggleButton_pressedColor, R.color.ripple_toggle_pressed_color);
            this.checkedColor = resolveColor(theme, R.styleable.RippleToggleButton_checkedColor, R.color.ripple_checked_color);
            this.borderColor = resolveColor(theme, R.styleable.RippleToggleButton_borderColor, R.color.ripple_border_color);
            this.drawable = theme.getDrawable(R.styleable.RippleToggleButton_drawable);
            this.checkedDrawable = theme.getDrawable(R.styleable.RippleToggleButton_checkedDrawable);
        } finally {
            theme.recycle();
        }
        // Same positional mapping as RippleButton, plus checkedDrawable as the pressed icon. If it
        // is absent, build falls back to the normal drawable.
        this.rippleHelper = RippleHelper.builder(this).setNormalColor(this.rippleColor).setInsetSize(this.pressedColor).setNormalIcon(this.drawable).setElevation(this.checkedColor).setPressedIcon(this.checkedDrawable).setPressedColor(this.borderColor).build();
    }

    @ColorInt
    public final int resolveColor(TypedArray theme, @StyleableRes int key, @ColorRes int fallback) {
        return theme.getColor(key, ContextCompat.getColor(getContext(), fallback));
    }

    @Override
    public void onDraw(Canvas canvas) {
        this.rippleHelper.draw(canvas);
    }
}
