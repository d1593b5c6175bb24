/*
 * Draws divider drawables between neighbouring RecyclerView children, a horizontal one below an
 * item and a vertical one to its right. Without overlapping, getItemOffsets reserves the divider's
 * size on each item's right and bottom and drawing fills that gap; with overlapping no space is
 * reserved and the divider is drawn over the item's own bottom or right edge. onDrawOver walks
 * children in index pairs and draws only when both are visible, touch and sit at the same
 * elevation.
 */
package ui.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.Nullable;

public class DividerDecoration extends RecyclerView.ItemDecoration {

    public final Drawable horizontalDivider;
    public final Drawable verticalDivider;
    public final int horizontalDividerHeight;
    public final int verticalDividerWidth;
    public final boolean overlapping;

    /**
     * Creates a horizontal divider.
     *
     * @param horizontal a horizontal divider
     */
    public DividerDecoration(@Nullable Drawable horizontal, boolean overlapping) {
        this(horizontal, null, overlapping);
    }

    public DividerDecoration(@Nullable Drawable horizontal, @Nullable Drawable vertical, boolean overlapping) {
        this.horizontalDivider = horizontal;
        this.verticalDivider = vertical;
        // A missing drawable gives a size of 0, which turns that divider off both in offsets and
        // in drawing.
        this.horizontalDividerHeight = horizontal != null ? horizontal.getIntrinsicHeight() : 0;
        this.verticalDividerWidth = vertical != null ? vertical.getIntrinsicWidth() : 0;
        this.overlapping = overlapping;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (overlapping) {
            outRect.set(0, 0, 0, 0);
        } else {
            outRect.set(0, 0, verticalDividerWidth, horizontalDividerHeight);
        }
    }

    /**
     * Draws the separator effects between visiable children by default
     */
    @Override
    public void onDrawOver(
        Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        if (childCount == 0) {
            return;
        }

        // Tolerance is the expected gap plus one pixel: threshold comes from the vertical width
        // and is checked against horizontal positions, verticalThreshold from the horizontal
        // height against vertical ones; e.g. height 2 without overlap, bottom 100 and top 102
        // differ by 2, under 3, so they count as neighbours.
        float threshold = overlapping ? 1f : verticalDividerWidth + 1f;
        float verticalThreshold = overlapping ? 1f : horizontalDividerHeight + 1f;
        for (int i = 0; i < childCount - 1; i++) {
            View view1 = parent.getChildAt(i);
            View view2 = parent.getChildAt(i + 1);

            // Won't draw the separator next to an invisible neighbour
            if (view1.getVisibility() != View.VISIBLE ||
                view2.getVisibility() != View.VISIBLE) {

                continue;
            }

            // Translations are added so items moving in an animation are compared where they
            // appear.
            float top = view1.getBottom() + view1.getTranslationY();
            float top2 = view2.getTop() + view2.getTranslationY();

            float left = view1.getRight() + view1.getTranslationX();
            float left2 = view2.getLeft() + view2.getTranslationX();

            if ((horizontalDividerHeight != 0 && Math.abs(top2 - top) < verticalThreshold) ||
                (verticalDividerWidth != 0 && Math.abs(left2 - left) < threshold)) {

                // Only draws the separator between two neighbours at the same elevation
                float left1Z1 = ViewCompat.getTranslationZ(view1) + ViewCompat.getElevation(view1);
                float left2Z1 = ViewCompat.getTranslationZ(view2) + ViewCompat.getElevation(view2);
                // Elevation plus translationZ must differ by under one pixel, so a raised item
                // gets no divider against its neighbour.
                if (Math.abs(left2Z1 - left1Z1) < 1f) {
                    float alpha1 = view1.getAlpha();
                    float alpha2 = view2.getAlpha();
                    // Adding 0.5 before the int cast rounds non-negative translations to the
                    // nearest pixel.
                    int translationX = (int) (view1.getTranslationX() + 0.5f);
                    int translationY = (int) (view1.getTranslationY() + 0.5f);
                    if (horizontalDividerHeight != 0) {
                        int right = view1.getRight();
                        // With overlapping the top moves up by the divider height so it lies
                        // inside view1's bottom edge.
                        int top1 = view1.getBottom() + translationY - (overlapping ? horizontalDividerHeight : 0);
                        int left1 = view1.getLeft() + translationX;
                        // Alpha is the mean of both views' alphas scaled to 0 to 255 and rounded,
                        // e.g. 1.0 and 0.5 give 1.5 × 255 / 2 + 0.5 = 191.75, set as 191.
                        horizontalDivider.setAlpha((int) ((alpha1 + alpha2) * 255f / 2 + 0.5f));
                        horizontalDivider.setBounds(left1, top1, right + translationX,
                            top1 + horizontalDividerHeight);
                        horizontalDivider.draw(canvas);
                    }

                    if (verticalDividerWidth != 0) {
                        int left1 = view1.getRight() + translationX - (overlapping ? verticalDividerWidth : 0);
                        int top1 = view1.getTop() + translationY;
                        int bottom = view1.getBottom() + translationY;
                        verticalDivider.setAlpha((int) ((alpha1 + alpha2) * 255f / 2 + 0.5f));
                        verticalDivider.setBounds(left1, top1, left1 + verticalDividerWidth,
                            bottom);
                        verticalDivider.draw(canvas);
                    }
                }
            }
        }
    }
}
