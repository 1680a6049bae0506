/*
 * Object wrappers over the View visibility extensions; isVisible is false for both INVISIBLE and
 * GONE.
 */
package com.veldavio.base.extension

import android.view.View

object ViewUtil {
    fun setVisible(v: View) = v.setVisible()

    fun setInvisible(v: View) = v.setInvisible()

    fun setGone(v: View) = v.setGone()

    fun isVisible(v: View): Boolean = v.visibility == View.VISIBLE
}
