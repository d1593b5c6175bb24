// Stand-in for the SimpleTooltip library, which no registry serves. Called members only: a popup
// holding the given layout with the text, shown beside its anchor view; a touch outside closes it.
package io.github.douglasjunior.androidSimpleTooltip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public final class SimpleTooltip {
    private final PopupWindow popup;
    private final View anchor;
    private final int gravity;
    private final int margin;

    private SimpleTooltip(Builder b) {
        View content = LayoutInflater.from(b.context).inflate(b.layoutRes, null);
        ((TextView) content.findViewById(b.textViewId)).setText(b.text);
        if (b.backgroundColor != null) content.setBackgroundColor(b.backgroundColor);
        popup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOutsideTouchable(true);
        // A non-transparent overlay only tints the popup's own background here, while
        // SimpleTooltip dims the whole screen around the anchor.
        popup.setBackgroundDrawable(new ColorDrawable(b.transparentOverlay ? Color.TRANSPARENT : 0x66000000));
        if (!b.animated) popup.setAnimationStyle(0);
        anchor = b.anchorView;
        gravity = b.gravity;
        margin = Math.round(b.margin);
    }

    public void show() {
        View content = popup.getContentView();
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Only Gravity.TOP places the popup above the anchor; any other gravity, START and END
        // included, shows it below, unlike SimpleTooltip, which can also place it to either side.
        int y = gravity == Gravity.TOP ? -(anchor.getHeight() + content.getMeasuredHeight() + margin) : margin;
        popup.showAsDropDown(anchor, 0, y);
    }

    public void dismiss() {
        popup.dismiss();
    }

    public boolean isShowing() {
        return popup.isShowing();
    }

    public static final class Builder {
        private final Context context;
        private View anchorView;
        private CharSequence text;
        private int gravity = Gravity.BOTTOM;
        private float margin;
        private int layoutRes;
        private int textViewId;
        private boolean animated;
        private int arrowColor;
        private boolean transparentOverlay = true;
        private Integer backgroundColor;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder anchorView(View anchorView) {
            this.anchorView = anchorView;
            return this;
        }

        public Builder text(CharSequence text) {
            this.text = text;
            return this;
        }

        public Builder gravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder margin(float margin) {
            this.margin = margin;
            return this;
        }

        public Builder contentView(int layoutRes, int textViewId) {
            this.layoutRes = layoutRes;
            this.textViewId = textViewId;
            return this;
        }

        public Builder animated(boolean animated) {
            this.animated = animated;
            return this;
        }

        /** The popup has no arrow; kept as given. */
        public Builder arrowColor(int arrowColor) {
            this.arrowColor = arrowColor;
            return this;
        }

        public Builder transparentOverlay(boolean transparentOverlay) {
            this.transparentOverlay = transparentOverlay;
            return this;
        }

        public Builder backgroundColor(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public SimpleTooltip build() {
            return new SimpleTooltip(this);
        }
    }
}
