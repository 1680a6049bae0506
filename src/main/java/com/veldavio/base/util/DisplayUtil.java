package com.veldavio.base.util;

import android.content.Context;

public class DisplayUtil {
    /**
     * dp to whole pixels, rounded: 50dp at density 2.0 gives 100.
     */
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
