package com.belsatra.outdoor.sdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belsatra.outdoor.sdk.R;

/**
 * Summary of a route with stops: source, the stops and the destination on one card, with a back
 * button that drops the route and an edit button that reopens the stop list.
 */
public class BEMultiRouteView extends LinearLayout {

    private TextView tvStart, tvMiddle, tvEnd;
    private MultiRouteListener listener;

    public BEMultiRouteView(@NonNull Context context) {
        super(context);
        buildView(context);
    }

    public BEMultiRouteView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        buildView(context);
    }

    public BEMultiRouteView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        buildView(context);
    }

    private void buildView(Context context) {
        inflate(context, R.layout.view_be_multi_route, this);
        tvStart = findViewById(R.id.beRouteStart);
        tvMiddle = findViewById(R.id.beRouteMiddle);
        tvEnd = findViewById(R.id.beRouteEnd);
        findViewById(R.id.beRouteBack).setOnClickListener(v -> {
            if (listener != null) {
                listener.onBackClick();
            }
        });
        findViewById(R.id.beRouteReselect).setOnClickListener(v -> {
            if (listener != null) {
                listener.onReselectRoute();
            }
        });
    }

    public void setListener(MultiRouteListener listener) {
        this.listener = listener;
    }

    /**
     * @param start  the source name
     * @param middle the stop name, or the number of stops
     * @param end    the destination name
     */
    public void show(String start, String middle, String end) {
        tvStart.setText(start);
        tvMiddle.setText(middle);
        tvEnd.setText(end);
        visible();
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void visible() {
        setVisibility(VISIBLE);
    }

    public interface MultiRouteListener {
        void onBackClick();

        void onReselectRoute();
    }
}
