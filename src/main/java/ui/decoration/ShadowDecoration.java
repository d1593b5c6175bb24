/*
 * Draws a nine-patch shadow beneath each qualifying RecyclerView child, extended past the child's
 * bounds by the nine-patch's padding. The padding is read once in the constructor and reused for
 * every child in onDraw, and shouldDecorate decides which children get a shadow.
 */
package ui.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

public class ShadowDecoration extends RecyclerView.ItemDecoration {

    public final NinePatchDrawable shadow;
    public final Rect padding = new Rect();
    public final boolean drawOnTransparent;

    /**
     * Creates a new shadow decoration.
     *
     * @param shadow the give shadow drawable.
     */
    public ShadowDecoration(@NonNull NinePatchDrawable shadow) {
        this(shadow, true);
    }

    public ShadowDecoration(@NonNull NinePatchDrawable shadow, boolean drawOnTransparent) {
        this.shadow = shadow;
        // Fills padding from the drawable's nine-patch padding; onDraw grows each child's
        // rectangle by these insets.
        this.shadow.getPadding(padding);
        this.drawOnTransparent = drawOnTransparent;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        // No space is reserved, so the shadow spreads into the area around the item, and since
        // onDraw runs before the children draw, neighbouring items cover any overlap.
        rect.set(0, 0, 0, 0);
    }

    /**
     * Draws the shadow around each child that should be decorated
     */
    @Override
    public void onDraw(
        Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        if (childCount == 0) {
            return;
        }

        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);

            if (!shouldDecorate(view)) {
                continue;
            }

            int translationX = (int) (view.getTranslationX() + 0.5f);
            int translationY = (int) (view.getTranslationY() + 0.5f);
            // E.g. left 10, padding.left 4 and translationX 2.4, rounded to 2, give a shadow left
            // edge of 8.
            int left = view.getLeft() - padding.left + translationX;
            int right = view.getRight() + padding.right + translationX;
            int top = view.getTop() - padding.top + translationY;
            int bottom = view.getBottom() + padding.bottom + translationY;

            shadow.setBounds(left, top, right, bottom);
            shadow.draw(canvas);
        }
    }

    /**
     * Decide whether to draw decoration around the given child.
     *
     * @param  child the child view
     * @return     true if this child should be decorated. false otherwise
     */
    public final boolean shouldDecorate(View child) {
        if (child.getVisibility() != View.VISIBLE) {
            return false;
        }

        // Any alpha below 1, such as a fading item, skips the shadow.
        if (child.getAlpha() != 1) {
            return false;
        }

        Drawable background = child.getBackground();
        if (background == null) {
            return false;
        }

        // With drawOnTransparent false, a ColorDrawable background of alpha 0 gets no shadow; the
        // one-argument constructor sets it true, so such views are shadowed.
        if (!drawOnTransparent && background instanceof ColorDrawable) {
            if (((ColorDrawable) background).getAlpha() == 0) {
                return false;
            }
        }

        return true;
    }
}
