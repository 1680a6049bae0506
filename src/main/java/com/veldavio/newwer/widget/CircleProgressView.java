/*
 * Draws a two-layer ring: a faint full circle as the track, and a round-capped arc over it whose
 * sweep follows progress. setProgress clamps the value and requests a redraw. onDraw recomputes
 * the geometry from the current size on every frame.
 */
package com.veldavio.newwer.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.veldavio.newwer.R;
import com.veldavio.newwer.widget.fitpop.DensityUtils;

/**
 * Ring around a device icon showing a 0 to 100 level (battery), drawn clockwise from the top.
 */
public class CircleProgressView extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both paints share the same 2dp stroke, so the arc lies exactly on top of the track.
        float stroke = DensityUtils.dp2px(2f);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(ContextCompat.getColor(context, R.color.color_white_30));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(ContextCompat.getColor(context, R.color.main_color));
    }

    public void setProgress(int progress) {
        // Out-of-range input is clamped: 130 is stored as 100 and -5 as 0, so the sweep never
        // exceeds one full turn.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = trackPaint.getStrokeWidth() / 2f;
        // The stroke is centred on the path, so the oval is inset by half the stroke to keep it
        // inside the view. On a 48×48 view with a 4px stroke, the oval spans 2 to 46.
        oval.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        // An angle of 0 points to 3 o'clock, so -90 starts the arc at 12 o'clock, and a positive
        // sweep runs clockwise. For example, progress 25 sweeps 90° and ends at 3 o'clock.
        canvas.drawArc(oval, -90, 360f * progress / 100f, false, progressPaint);
    }
}
