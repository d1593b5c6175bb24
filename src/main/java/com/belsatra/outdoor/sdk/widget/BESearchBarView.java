package com.belsatra.outdoor.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belsatra.outdoor.sdk.R;
import com.belsatra.outdoor.sdk.model.BEPoint;

/**
 * Search bar over the map. It shows the selected point's name, or the search hint when there is
 * none. Tapping the text opens the search, the directions button starts a route to the selected
 * point and the close button drops the selection.
 */
public class BESearchBarView extends LinearLayout {

    private TextView tvSearch;
    private View imgDirection;
    private View imgClose;
    private BEPoint point;
    private SearchBarListener listener;

    public BESearchBarView(@NonNull Context context) {
        super(context);
        buildView(context);
    }

    public BESearchBarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        buildView(context);
    }

    public BESearchBarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        buildView(context);
    }

    private void buildView(Context context) {
        inflate(context, R.layout.view_be_search_bar, this);
        tvSearch = findViewById(R.id.beSearchText);
        imgDirection = findViewById(R.id.beSearchDirection);
        imgClose = findViewById(R.id.beSearchClose);
        tvSearch.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSearchClick(v);
            }
        });
        imgDirection.setOnClickListener(v -> {
            if (listener != null) {
                listener.onNavigateButtonClick();
            }
        });
        imgClose.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCloseButtonClick(v);
            }
        });
        hideCloseImage();
    }

    public void setListener(SearchBarListener listener) {
        this.listener = listener;
    }

    /**
     * A null point clears the bar back to the search hint.
     */
    public void setPoint(BEPoint point) {
        this.point = point;
        tvSearch.setText(point == null ? null : point.getName());
    }

    public BEPoint getPoint() {
        return point;
    }

    public void showDirectionImage() {
        imgDirection.setVisibility(VISIBLE);
    }

    public void hideDirectionImage() {
        imgDirection.setVisibility(GONE);
    }

    public void showCloseImage() {
        imgClose.setVisibility(VISIBLE);
    }

    public void hideCloseImage() {
        imgClose.setVisibility(GONE);
    }

    public interface SearchBarListener {
        void onSearchClick(View v);

        void onCloseButtonClick(View button);

        void onNavigateButtonClick();
    }
}
