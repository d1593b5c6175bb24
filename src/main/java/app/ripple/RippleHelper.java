/*
 * Holds the drawing state for a circular ripple control: a background circle, two ripple circles
 * and a tinted icon, all clipped to a circle whose diameter is the view's smaller side. The owning
 * view must forward onSizeChanged to resize and onDraw to draw, since the diameter stays 0 until
 * resize runs. startPressAnimation and startReleaseAnimation build unstarted 0-to-1 animators
 * whose updates grow a ripple from a touch point and invalidate the view. A press swaps to the
 * pressed icon when it starts, and a release collapses both ripples and restores the normal icon
 * when it ends. The constructor also makes the view draw itself, clears its background, and later
 * resize gives it an oval outline with elevation.
 */
package app.ripple;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.graphics.Canvas;
import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.animation.Interpolator;

import com.salesforce.android.service.common.utilities.spatial.Coordinate;

import annotation.ColorInt;
import annotation.NonNull;
import annotation.Nullable;
import colorpalette.DrawableTinter;
import resources.R;

public class RippleHelper {
    public static final long ANIMATION_DURATION_MS = 250L;

    /**
     * The icon currently drawn. setIcon replaces it together with iconTint, and resize reapplies
     * both so the bounds follow the new diameter.
     */
    public Drawable iconDrawable;

    @ColorInt
    public int iconTint;

    public Drawable normalIcon;

    public Drawable pressedIcon;

    public GradientDrawable backgroundCircle;

    public GradientDrawable pressRipple;

    public GradientDrawable releaseRipple;

    /**
     * Smaller of the view's width and height, set in resize, and 0 before the first layout.
     */
    public int diameter;

    /**
     * Icon edge length in pixels from a dimension resource; the icon is centred in the circle at
     * this size.
     */
    public int inset;

    @Nullable
    public ValueAnimator pressAnimator;

    @Nullable
    public ValueAnimator releaseAnimator;

    @Nullable
    public Interpolator interpolator;

    @ColorInt
    public int idleColor;

    @ColorInt
    public int pressedIconColor;
    /**
     * Outline elevation in pixels, read from a dimension resource and separate from the builder
     * value of the same name.
     */
    public int elevation;
    public final View view;

    /**
     * Collects colors and icons for the helper. Each setter stores one value and returns the
     * builder for chaining, and nothing is validated.
     */
    public static class Builder {

        @ColorInt
        public int elevation;

        @ColorInt
        public int insetSize;

        @ColorInt
        public int normalColor;

        public Drawable normalIcon;

        @ColorInt
        public int pressedColor;

        public Drawable pressedIcon;
        public final View view;

        public Builder(View v) {
            this.view = v;
        }

        public RippleHelper build() {
            // Without a pressed icon the normal icon is shown in both states.
            if (this.pressedIcon == null) {
                this.pressedIcon = this.normalIcon;
            }
            return new RippleHelper(this);
        }

        public Builder setNormalColor(@ColorInt int c) {
            this.normalColor = c;
            return this;
        }

        public Builder setNormalIcon(Drawable d) {
            this.normalIcon = d;
            return this;
        }

        public Builder setElevation(@ColorInt int c) {
            this.elevation = c;
            return this;
        }

        public Builder setInsetSize(@ColorInt int c) {
            this.insetSize = c;
            return this;
        }

        public Builder setPressedIcon(Drawable d) {
            this.pressedIcon = d;
            return this;
        }

        public Builder setPressedColor(@ColorInt int c) {
            this.pressedColor = c;
            return this;
        }
    }

    public final GradientDrawable createCircle(@ColorInt int color) {
        GradientDrawable shape = new GradientDrawable();
        // Shape 1 is GradientDrawable.OVAL, so with square bounds each drawable is a circle.
        shape.setShape(1);
        shape.setColor(color);
        return shape;
    }

    @NonNull
    public final ValueAnimator createAnimator() {
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.setDuration(250L).setInterpolator(this.interpolator);
        return animator;
    }

    public void draw(Canvas canvas) {
        // The clip keeps ripples inside the circle, since their bounds can extend past the view
        // and even go negative. Later drawables paint over earlier ones, so the release ripple
        // covers the press ripple.
        canvas.clipPath(this.clipPath);
        this.backgroundCircle.draw(canvas);
        this.pressRipple.draw(canvas);
        this.releaseRipple.draw(canvas);
        // A button declared without a drawable has no icon to draw.
        if (this.iconDrawable != null) {
            this.iconDrawable.draw(canvas);
        }
    }

    public final Rect computeInsetBounds(int size, int inset) {
        // Centres a square of side inset inside a square of side size. For example, size 100 and
        // inset 40 give half 50, offset 30 and bounds (30, 30, 70, 70). Integer halving drops one
        // pixel from an odd inset.
        int half = size / 2;
        int offset = half - (inset / 2);
        return new Rect(offset, offset, half + (inset / 2), half + (inset / 2));
    }

    public RippleHelper(Builder builder) {
        this.view = builder.view;
        // Enabling drawing lets the view's onDraw run and reach draw, and the transparent
        // background leaves only the circle visible.
        this.view.setWillNotDraw(false);
        this.view.setBackgroundColor(0);
        this.inset = this.view.getResources().getDimensionPixelSize(R.dimen.ripple_inset);
        this.elevation = this.view.getResources().getDimensionPixelSize(R.dimen.ripple_elevation);
        this.interpolator = new o3.b_2();
        // The background and the release ripple share normalColor, while the press ripple uses the
        // color passed as insetSize.
        this.backgroundCircle = createCircle(builder.normalColor);
        this.pressRipple = createCircle(builder.insetSize);
        this.releaseRipple = createCircle(builder.normalColor);
        // idleColor tints the normal icon and pressedIconColor tints the pressed icon. They come
        // from the builder values set through setElevation and setPressedColor.
        this.idleColor = builder.elevation;
        this.pressedIconColor = builder.pressedColor;
        this.normalIcon = builder.normalIcon;
        this.pressedIcon = builder.pressedIcon;
        // The diameter is still 0 here, so these icon bounds only hold until resize recomputes
        // them.
        setIcon(this.normalIcon, this.idleColor);
    }

    /**
     * Returns the coordinate unchanged; both animators pass the touch point through it before
     * placing a ripple.
     */
    public Coordinate mapCoordinate(Coordinate coord) {
        return coord;
    }

    public Animator startPressAnimation(Coordinate coord) {
        // Cancelling first means a new press restarts the ripple rather than leaving two animators
        // moving the same drawable.
        if (this.pressAnimator != null && this.pressAnimator.isRunning()) {
            this.pressAnimator.cancel();
        }
        this.pressAnimator = createAnimator();
        this.pressAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float progress = ((Float) RippleHelper.this.pressAnimator.getAnimatedValue()).floatValue();
                RippleHelper.this.applyRipple(RippleHelper.this.pressRipple, RippleHelper.this.mapCoordinate(coord), progress);
                RippleHelper.this.view.invalidate();
            }
        });
        this.pressAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The icon swaps as soon as the press animation starts, not when it ends.
                RippleHelper.this.setIcon(RippleHelper.this.pressedIcon, RippleHelper.this.pressedIconColor);
            }
        });
        // Returned unstarted, so the caller must start it, either directly or through an
        // AnimatorSet.
        return this.pressAnimator;
    }

    public Animator startReleaseAnimation(Coordinate coord) {
        if (this.releaseAnimator != null && this.releaseAnimator.isRunning()) {
            this.releaseAnimator.cancel();
        }
        this.releaseAnimator = createAnimator();
        this.releaseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float progress = ((Float) animation.getAnimatedValue()).floatValue();
                RippleHelper.this.applyRipple(RippleHelper.this.releaseRipple, RippleHelper.this.mapCoordinate(coord), progress);
                RippleHelper.this.view.invalidate();
            }
        });
        this.releaseAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Empty bounds make both ripples draw nothing, leaving only the background circle.
                // Animator also calls onAnimationEnd after a cancel, so a cancelled release resets
                // them too.
                RippleHelper.this.pressRipple.setBounds(0, 0, 0, 0);
                RippleHelper.this.releaseRipple.setBounds(0, 0, 0, 0);
                RippleHelper.this.setIcon(RippleHelper.this.normalIcon, RippleHelper.this.idleColor);
                RippleHelper.this.view.invalidate();
            }
        });
        return this.releaseAnimator;
    }

    // Scales the ripple drawable's bounds from the touch point by the animation progress.
    public void applyRipple(Drawable target, Coordinate coord, float progress) {
        // The ripple side is the larger touch coordinate plus 1.2 times the diameter, scaled by
        // progress and centred on the touch point. With diameter 100, touch (30, 60) and progress
        // 0.5, size is 60 + 120 = 180, width 90, giving bounds (-15, 15, 75, 105).
        float size = Math.max(coord.getX(), coord.getY()) + Math.round(this.diameter * 1.2f);
        float finalSize = size * progress;
        int width = Math.round(finalSize);
        int height = Math.round(finalSize);
        int left = coord.getX() - (width / 2);
        int top = coord.getY() - (height / 2);
        target.setBounds(left, top, left + width, top + height);
    }

    public Path clipPath = new Path();

    public void resize(int width, int height) {
        this.diameter = Math.min(width, height);
        this.backgroundCircle.setBounds(0, 0, this.diameter, this.diameter);
        // Only the normal icon is sized here. The current icon, which may be the pressed one, gets
        // its bounds from setIcon below.
        if (this.normalIcon != null) {
            this.normalIcon.setBounds(computeInsetBounds(this.diameter, this.inset));
        }
        // Resetting first makes the clip hold one oval for the current size instead of
        // accumulating earlier ones.
        this.clipPath.reset();
        this.clipPath.addOval(new RectF(0.0f, 0.0f, this.diameter, this.diameter), Path.Direction.CW);
        applyOutline(this.diameter);
        setIcon(this.iconDrawable, this.iconTint);
    }

    public void setIcon(@Nullable Drawable drawable, @ColorInt int tint) {
        this.iconDrawable = drawable;
        this.iconTint = tint;
        // A null icon is still stored so draw skips it. Bounds and tint apply only to a real
        // drawable.
        if (this.iconDrawable == null) {
            return;
        }
        this.iconDrawable.setBounds(computeInsetBounds(this.diameter, this.inset));
        DrawableTinter.tint(this.iconDrawable, this.iconTint);
    }

    @SuppressLint({"NewApi"})
    public final void applyOutline(final int radius) {
        this.view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            @TargetApi(21)
            public void getOutline(View view, Outline outline) {
                outline.setOval(new Rect(0, 0, radius, radius));
            }
        });
        this.view.setElevation(this.elevation);
    }

    public static Builder builder(View v) {
        return new Builder(v);
    }
}
