package com.veldavio.timeruler.util

import android.content.Context

object DisplayUtil {
    /**
     * Rounds to the nearest pixel, e.g. 10dp at density 2.75 gives 28.
     */
    fun dip2px(context: Context, dpValue: Float): Int {
        return (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()
    }
}
