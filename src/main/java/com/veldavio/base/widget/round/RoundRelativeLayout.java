/*
 * Passes its XML attributes to a RoundViewDelegate that paints the rounded background as soon as
 * rv_backgroundColor is present; later changes go through getDelegate.
 */
package com.veldavio.base.widget.round;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout with a round-cornered background kept by {@link RoundViewDelegate}.
 */
public class RoundRelativeLayout extends RelativeLayout {
    private final RoundViewDelegate delegate;

    public RoundRelativeLayout(Context context) {
        // Created from code with null attrs, the layout keeps its own background until a colour is
        // set on the delegate.
        this(context, null);
    }

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new RoundViewDelegate(this, context, attrs);
    }

    public RoundViewDelegate getDelegate() {
        return delegate;
    }
}
