/*
 * Draws a circular button through RippleHelper and plays a press-then-release ripple from the
 * point where a touch goes down. The constructor reads four colors and an optional drawable from
 * the styled attributes, and each color falls back to a color resource when its attribute is
 * absent. It then hands these values to the helper's builder. Size changes are forwarded to the
 * helper so it can size its circle, and all drawing is delegated to it.
 */
package app.ripple;

import android.animation.AnimatorSet;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

import com.salesforce.android.service.common.utilities.spatial.Coordinate;

import annotation.ColorInt;
import annotation.ColorRes;
import annotation.Nullable;
import annotation.StyleableRes;
import content.ContextCompat;
import resources.R;

public class RippleButton extends Button {

    @ColorInt
    public final int checkedColor;

    @Nullable
    public final Drawable drawable;
    public final RippleHelper rippleHelper;

    @ColorInt
    public final int borderColor;

    @ColorInt
    public final int rippleColor;

    @ColorInt
    public final int pressedColor;

    public RippleButton(Context context) {
        this(context, null);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        this.rippleHelper.resize(w, h);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Action 0 is ACTION_DOWN. The whole press-then-release sequence starts here without
        // waiting for the finger to lift, while every event still reaches the superclass for click
        // handling.
        if (event.getAction() == 0) {
            final Coordinate touchPoint = Coordinate.create((int) event.getX(), (int) event.getY());
            AnimatorSet ani = new AnimatorSet();
            // The helper returns both animators unstarted, and the set starts the release ripple
            // only after the press ripple finishes, taking 250 ms each.
            ani.playSequentially(this.rippleHelper.startPressAnimation(touchPoint), this.rippleHelper.startReleaseAnimation(touchPoint));
            ani.start();
        }
        return super.onTouchEvent(event);
    }

    public RippleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray theme = context.getTheme().obtainStyledAttributes(attrs, R.styleable.RippleButton, 0, 0);
        try {
            this.rippleColor = resolveColor(theme, R.styleable.RippleButton_rippleColor, R.color.ripple_color);
            this.pressedColor = resolveColor(theme, R.styleable.RippleButton_pressedColor, R.color.ripple_button_pressed_color);
            this.checkedColor = resolveColor(theme, R.styleable.RippleButton_checkedColor, R.color.ripple_checked_color);
            this.borderColor = resolveColor(theme, R.styleable.RippleButton_borderColor, R.color.ripple_border_color);
            this.drawable = theme.getDrawable(R.styleable.RippleButton_drawable);
        } finally {
            // Recycling in finally releases the array even if a lookup throws.
            theme.recycle();
        }
        // Values go to the builder by position, not by name. pressedColor fills the press ripple,
        // checkedColor becomes the idle icon tint and borderColor the pressed icon tint. No
        // pressed icon is set, so build reuses the drawable for both states.
        this.rippleHelper = RippleHelper.builder(this).setNormalColor(this.rippleColor).setInsetSize(this.pressedColor).setNormalIcon(this.drawable).setElevation(this.checkedColor).setPressedColor(this.borderColor).build();
    }

    @ColorInt
    public final int resolveColor(TypedArray theme, @StyleableRes int key, @ColorRes int fallback) {
        return theme.getColor(key, ContextCompat.getColor(getContext(), fallback));
    }

    @Override
    public void onDraw(Canvas canvas) {
        // super.onDraw is not called, so only what the helper draws appears, not the button's own
        // text.
        this.rippleHelper.draw(canvas);
    }
}
