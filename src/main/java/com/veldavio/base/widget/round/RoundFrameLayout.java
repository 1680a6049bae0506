/*
 * Hands its XML attributes to a RoundViewDelegate, which sets the round background at once when
 * rv_backgroundColor is given; code changes colours, radius or ripple through getDelegate.
 */
package com.veldavio.base.widget.round;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * FrameLayout with a round-cornered background kept by {@link RoundViewDelegate}.
 */
public class RoundFrameLayout extends FrameLayout {
    private final RoundViewDelegate delegate;

    public RoundFrameLayout(Context context) {
        // A view built in code passes null attrs, so the delegate uses its defaults and sets no
        // background until a colour is given.
        this(context, null);
    }

    public RoundFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new RoundViewDelegate(this, context, attrs);
    }

    public RoundViewDelegate getDelegate() {
        return delegate;
    }
}
