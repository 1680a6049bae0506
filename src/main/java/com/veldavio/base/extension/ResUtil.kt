package com.veldavio.base.extension

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.veldavio.base.BaseApplication

/**
 * Resources of the running application, for code that has no Context at hand.
 */
object ResUtil {
    fun getString(@StringRes id: Int): String = BaseApplication.baseApplication.getString(id)

    fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(BaseApplication.baseApplication, id)
}
