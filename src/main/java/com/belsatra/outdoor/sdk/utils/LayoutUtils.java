package com.belsatra.outdoor.sdk.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class LayoutUtils {

    public static float dp2px(Context context, float dpValue) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, dm);
        // px = dp * densityDpi / 160, e.g. 10dp at 480 dpi gives 30px.
        return dpValue * (dm.densityDpi / 160f);
    }

    /**
     * Method to calculate the marker layout margin based on the bottomSheet length
     *
     * @param isBottomSheet whether the bottom sheet is shown
     * @param deltaPixel bottom offset in dp
     * @return the updated layout params
     */
    public static CoordinatorLayout.LayoutParams getChangedLayoutParam(boolean isBottomSheet, float deltaPixel, CoordinatorLayout.LayoutParams params, Context context) {
        // dp50 holds 10dp in pixels, e.g. 30px at 480 dpi.
        int dp50 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                context.getResources().getDisplayMetrics()); //Set 10dp of padding
        if (!isBottomSheet) {
            params.setMargins(dp50, dp50, dp50, dp50);
        } else {
            // deltaPixel is taken as dp and converted. The bottom margin is set only when the
            // result exceeds 30px; otherwise params are returned unchanged. For example, at 480
            // dpi, 20dp becomes 60px, so bottom = 60 + 30 - 30 = 60.
            int dp85 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, deltaPixel,
                    context.getResources().getDisplayMetrics());
            if (dp85 > 30) {
                params.setMargins(dp50, dp50, dp50, (dp85 + dp50) - 30);

            }
        }
        // The same params instance is mutated and returned.
        return params;
    }

    public static float px2dp(Context context, float pxValue) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, pxValue, dm);
        // Inverse of dp2px, e.g. 30px at 480 dpi gives 10dp.
        return pxValue / (dm.densityDpi / 160f);
    }
}
