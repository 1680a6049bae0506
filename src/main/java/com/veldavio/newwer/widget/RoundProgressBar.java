/*
 * Draws with one Paint that is reconfigured step by step: the track ring, then the progress arc
 * starting at 12 o'clock, then the percentage text centred in the view. The setters change the
 * progress colour, text colour, text size and progress, and each one invalidates the view so the
 * next frame uses the new value.
 */
package com.veldavio.newwer.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.veldavio.newwer.widget.fitpop.DensityUtils;

/**
 * Circular 0 to 100 progress with the percentage written in the middle, used for firmware updates.
 */
public class RoundProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int cricleColor = Color.parseColor("#33FFFFFF");
    private int cricleProgressColor = Color.parseColor("#0082FF");
    private int textColor = Color.parseColor("#0082FF");
    /**
     * The text size is converted from sp and the ring width from dp once, when the view is
     * constructed.
     */
    private float textSize = DensityUtils.sp2px(14f);
    private float roundWidth = DensityUtils.dp2px(3f);
    private int progress;

    public RoundProgressBar(Context context) {
        super(context);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCricleProgressColor(int cricleProgressColor) {
        this.cricleProgressColor = cricleProgressColor;
        invalidate();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        invalidate();
    }

    /**
     * In pixels.
     */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
        invalidate();
    }

    public void setProgress(int progress) {
        // Values are clamped to 0 to 100, so the arc and the printed percentage always agree. For
        // example, 120 is drawn as a full ring with "100%".
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The oval is inset by half the ring width so the centred stroke is not cut off at the
        // view's edges.
        float half = roundWidth / 2f;
        oval.set(half, half, getWidth() - half, getHeight() - half);
        // The style and width have to be set again on every draw, because the text step at the end
        // leaves the shared paint set to FILL.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(roundWidth);
        paint.setColor(cricleColor);
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(cricleProgressColor);
        // The sweep is proportional to progress: progress 50 sweeps 180°, ending at 6 o'clock.
        canvas.drawArc(oval, -90, 360f * progress / 100f, false, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // drawText takes a baseline, so the text is shifted by half of ascent plus descent to
        // centre it vertically. For example, with ascent -20, descent 5 and a height of 100, the
        // baseline is at 57.5.
        canvas.drawText(progress + "%", getWidth() / 2f, getHeight() / 2f - (fm.ascent + fm.descent) / 2f, paint);
    }
}
