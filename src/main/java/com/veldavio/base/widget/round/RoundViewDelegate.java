/*
 * Reads the rv_* attributes once in the constructor, then rebuilds the view's whole background
 * each time a setter changes colour, press colour, radius or ripple. Both variants are built from
 * GradientDrawable shapes with the current corner radius: a RippleDrawable over the normal shape,
 * or a StateListDrawable switching between the pressed and normal shapes.
 */
package com.veldavio.base.widget.round;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.veldavio.base.R;

/**
 * Draws a round-cornered background for its view in backgroundColor; a press shows
 * backgroundPressColor, as a ripple unless ripples are turned off. XML: rv_backgroundColor,
 * rv_backgroundPressColor, rv_cornerRadius. Without rv_backgroundColor the view keeps its own
 * background until a colour is set here.
 */
public class RoundViewDelegate {
    private final View view;
    private int backgroundColor;
    private int backgroundPressColor;
    private int cornerRadius;
    private boolean rippleEnable = true;

    public RoundViewDelegate(View view, Context context, AttributeSet attrs) {
        this.view = view;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundView);
        backgroundColor = ta.getColor(R.styleable.RoundView_rv_backgroundColor, Color.TRANSPARENT);
        // The press colour falls back to the resolved background colour, so without
        // rv_backgroundPressColor a press shows no visible change.
        backgroundPressColor = ta.getColor(R.styleable.RoundView_rv_backgroundPressColor, backgroundColor);
        // rv_cornerRadius is converted to whole pixels; 0 gives square corners.
        cornerRadius = ta.getDimensionPixelSize(R.styleable.RoundView_rv_cornerRadius, 0);
        boolean hasColor = ta.hasValue(R.styleable.RoundView_rv_backgroundColor);
        // hasValue is read before recycle, since the TypedArray must not be used after it.
        ta.recycle();
        if (hasColor) {
            setBgSelector();
        }
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * Each setter replaces the view's background, even when the value is unchanged.
     */
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        setBgSelector();
    }

    public void setBackgroundPressColor(int backgroundPressColor) {
        this.backgroundPressColor = backgroundPressColor;
        setBgSelector();
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    /**
     * @param cornerRadius in pixels
     */
    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
        setBgSelector();
    }

    public void setRippleEnable(boolean rippleEnable) {
        this.rippleEnable = rippleEnable;
        setBgSelector();
    }

    private void setBgSelector() {
        if (rippleEnable) {
            // With no mask layer, the ripple is clipped to the rounded content shape.
            view.setBackground(new RippleDrawable(ColorStateList.valueOf(backgroundPressColor), shape(backgroundColor), null));
            return;
        }
        StateListDrawable bg = new StateListDrawable();
        // A StateListDrawable uses the first matching entry, and the empty state set matches
        // anything, so the pressed entry must come first.
        bg.addState(new int[]{android.R.attr.state_pressed}, shape(backgroundPressColor));
        bg.addState(new int[]{}, shape(backgroundColor));
        view.setBackground(bg);
    }

    /**
     * Each call makes a new drawable, so the normal and pressed states never share one mutable
     * shape.
     */
    private GradientDrawable shape(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(cornerRadius);
        return drawable;
    }
}
