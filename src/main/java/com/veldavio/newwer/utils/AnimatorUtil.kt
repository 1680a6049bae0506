/*
 * Plays one shared rotation animation on a view and stops it. The Animation is loaded from
 * R.anim.loading only on first use, given a linear interpolator, and then reused for every later
 * view.
 */
package com.veldavio.newwer.utils

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import com.veldavio.newwer.R

object AnimatorUtil {
    /*旋转的Animation*/
    var operatingAnim: Animation? = null

    fun startRotate(view: View) {
        if (operatingAnim == null) {
            operatingAnim = AnimationUtils.loadAnimation(view.context, R.anim.loading)
            operatingAnim!!.interpolator = LinearInterpolator()
        }
        view.startAnimation(operatingAnim)
    }

    fun closeAnim(view: View) {
        view.clearAnimation()
    }
}
