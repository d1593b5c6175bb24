/*
 * A RecyclerView whose height is measured against a 250 dp cap; each constructor keeps the context
 * so onMeasure can convert that cap to pixels.
 */
package com.belsatra.outdoor.sdk.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;

public class MaxHeightRecyclerView extends RecyclerView {

    private static final int MAX_HEIGHT_DP =  250;
    private Context mContext;

    public MaxHeightRecyclerView(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // The parent's height spec is replaced by an AT_MOST bound, so the list wraps its content
        // up to the cap; at 480 dpi dp2px gives 250 × 3 = 750 px.
        super.onMeasure(widthSpec, View.MeasureSpec.makeMeasureSpec((int) LayoutUtils.dp2px(mContext, MAX_HEIGHT_DP), View.MeasureSpec.AT_MOST));
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public MaxHeightRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
    }
}
