/*
 * Gives its XML attributes to a RoundViewDelegate, which draws the round background when
 * rv_backgroundColor is set; colour, radius and ripple can be changed later via getDelegate.
 */
package com.veldavio.base.widget.round;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView with a round-cornered background kept by {@link RoundViewDelegate}.
 */
public class RoundTextView extends TextView {
    private final RoundViewDelegate delegate;

    public RoundTextView(Context context) {
        // With null attrs the delegate applies no background until one of its setters supplies a
        // colour.
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new RoundViewDelegate(this, context, attrs);
    }

    public RoundViewDelegate getDelegate() {
        return delegate;
    }
}
