/*
 * Converts between dp, sp and pixels using the system display metrics rather than any specific
 * context's resources.
 */
package com.veldavio.newwer.widget.fitpop;

import android.content.res.Resources;

/**
 * 常用单位转换的辅助类
 */
public final class DensityUtils {
    private DensityUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * dp转px
     */
    public static int dp2px(float dpVal){
        // Adding 0.5 before truncation rounds positive values to the nearest pixel; for example,
        // 10dp at density 2.75 gives 27.5 + 0.5, which becomes 28.
        return (int)(dpVal * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /**
     * sp转px
     */
    public static int sp2px(float spVal){
        return (int)(spVal * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f);
    }

    /**
     * px转dp
     */
    public static float px2dp(float pxVal){
        // Returns an unrounded float, unlike the conversions to pixels.
        return (pxVal / Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * px转sp
     */
    public static float px2sp(float pxVal){
        return (pxVal / Resources.getSystem().getDisplayMetrics().scaledDensity);
    }
}
