package com.veldavio.newwer.host;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.os.Handler;
import android.os.Looper;
import android.view.animation.Animation;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * The host's part, as a phone's view system does it: a view running an animation gives it the main
 * handler, so an end listener runs after cancel() has returned, not inside it (an end listener that
 * cancels again would recurse under Robolectric, which runs animations without a handler).
 */
@Implements(Animation.class)
public class PhoneAnimation {
    @RealObject
    private Animation real;

    @Implementation
    protected void cancel() {
        reflector(Real.class, real).setListenerHandler(new Handler(Looper.getMainLooper()));
        reflector(Real.class, real).cancel();
    }

    @ForType(Animation.class)
    interface Real {
        @Direct
        void cancel();

        void setListenerHandler(Handler handler);
    }
}
