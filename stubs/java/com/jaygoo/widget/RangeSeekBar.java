// Stand-in for RangeSeekBar (com.jaygoo.widget): a bar between min and max with one thumb (mode 1)
// or two (other modes) that the user drags. Every change, set in code or dragged, is reported to
// the listener with isFromUser telling which.
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {
    private static final int MODE_SINGLE = 1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private int mode = MODE_SINGLE;
    private float min = 0f;
    private float max = 100f;
    private float left = 0f;
    private float right = 100f;
    private boolean draggingLeft;
    private OnRangeChangedListener listener;

    /**
     * This stub reads no custom XML attributes such as rsb_mode, rsb_min or rsb_max, so the mode,
     * range and thumbs keep the defaults above until they are set in code. The library's
     * RangeSeekBar takes them from the layout.
     */
    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbRadius = 10 * getResources().getDisplayMetrics().density;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    public void setSeekBarMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    /**
     * The thumbs keep their values, moved inside the new range if needed; nothing is reported.
     */
    public void setRange(float min, float max) {
        this.min = min;
        this.max = max;
        left = clamp(left);
        right = clamp(right);
        invalidate();
    }

    public void setProgress(float value) {
        setProgress(value, right, false);
    }

    public void setProgress(float value, boolean isFromUser) {
        setProgress(value, right, isFromUser);
    }

    public void setProgress(float leftValue, float rightValue) {
        setProgress(leftValue, rightValue, false);
    }

    public void setProgress(float leftValue, float rightValue, boolean isFromUser) {
        left = clamp(leftValue);
        right = clamp(rightValue);
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, left, right, isFromUser);
        }
    }

    private float clamp(float value) {
        return Math.max(min, Math.min(max, value));
    }

    private float xOf(float value) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * thumbRadius;
        return getPaddingLeft() + thumbRadius + (max == min ? 0 : (value - min) / (max - min) * width);
    }

    private float valueAt(float x) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * thumbRadius;
        return clamp(min + (x - getPaddingLeft() - thumbRadius) / width * (max - min));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (2 * thumbRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() / 2f;
        boolean single = mode == MODE_SINGLE;
        float from = single ? xOf(min) : xOf(left);
        float to = single ? xOf(left) : xOf(right);
        paint.setStrokeWidth(thumbRadius / 2);
        // The colours are fixed here, whereas the library lets a layout set the bar and thumb
        // colours through attributes.
        paint.setColor(0xFF555555);
        canvas.drawLine(xOf(min), y, xOf(max), y, paint);
        paint.setColor(0xFFFFFFFF);
        canvas.drawLine(from, y, to, y, paint);
        canvas.drawCircle(xOf(left), y, thumbRadius, paint);
        if (!single) {
            canvas.drawCircle(xOf(right), y, thumbRadius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float value = valueAt(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                draggingLeft = mode == MODE_SINGLE || Math.abs(value - left) <= Math.abs(value - right);
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) {
                    listener.onStartTrackingTouch(this, draggingLeft);
                }
                drag(value);
                return true;
            case MotionEvent.ACTION_MOVE:
                drag(value);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onStopTrackingTouch(this, draggingLeft);
                }
                return true;
            default:
                return true;
        }
    }

    private void drag(float value) {
        if (mode == MODE_SINGLE) {
            setProgress(value, right, true);
        } else if (draggingLeft) {
            setProgress(Math.min(value, right), right, true);
        } else {
            setProgress(left, Math.max(value, left), true);
        }
    }
}
