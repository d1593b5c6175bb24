/*
 * Draws a gauge inside the largest square that fits the view's padded area: first a track arc,
 * then a progress arc over the same bounds whose sweep is the progress share of the full sweep.
 * The constructor sets up both paints with the same stroke width, because onDraw uses the track's
 * stroke width to inset the bounds for both arcs. setMax and setProgress only store the value and
 * call invalidate. onDraw recomputes the bounds and the share on the next frame.
 */
package com.calretor.globalvillage.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.calretor.globalvillage.R;

/**
 * Open arc gauge: a grey track over {@link #SWEEP_ANGLE} degrees with the share
 * {@code progress / max} of it drawn in the theme orange. Written in Java so that Kotlin callers
 * can use both {@code progress = x} and {@code setProgress(x)}.
 */
public class ArcProgress extends View {

    /**
     * Canvas angles run clockwise from three o'clock, so starting at 135 and sweeping 270 ends at
     * 45 and leaves a 90-degree gap centred at the bottom.
     */
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();

    private int max = 100;
    private float progress = 0f;

    public ArcProgress(Context context) {
        this(context, null);
    }

    public ArcProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The stroke is 8 dp turned into pixels, for example 24 px at density 3.
        float strokeWidth = 8f * getResources().getDisplayMetrics().density;
        setUpPaint(trackPaint, ContextCompat.getColor(context, R.color.dividerColor), strokeWidth);
        setUpPaint(progressPaint, ContextCompat.getColor(context, R.color.orange_theme), strokeWidth);
    }

    private static void setUpPaint(Paint paint, int color, float strokeWidth) {
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on the arc path, so insetting by half its width keeps the whole
        // stroke inside the square rather than clipped at its edges.
        float inset = trackPaint.getStrokeWidth() / 2f;
        // For example, 300 by 200 px of content with no padding gives size 200 and left 50, so the
        // gauge is centred horizontally.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        arcBounds.set(left + inset, top + inset, left + size - inset, top + size - inset);

        canvas.drawArc(arcBounds, START_ANGLE, SWEEP_ANGLE, false, trackPaint);
        // A max of 0 or less draws the empty track; progress above max fills the arc.
        if (max > 0 && progress > 0f) {
            // Progress 30 of max 100 gives share 0.3, a sweep of 81 degrees.
            float share = Math.min(progress / max, 1f);
            canvas.drawArc(arcBounds, START_ANGLE, SWEEP_ANGLE * share, false, progressPaint);
        }
    }
}
