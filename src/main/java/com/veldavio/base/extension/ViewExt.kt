/*
 * Visibility shorthands for View; the vararg forms apply the same change to every view passed and
 * do nothing when none are.
 */
package com.veldavio.base.extension

import android.view.View

fun View.setVisible() {
    visibility = View.VISIBLE
}

fun View.setInvisible() {
    visibility = View.INVISIBLE
}

fun View.setGone() {
    visibility = View.GONE
}

fun setVisible(vararg views: View) = views.forEach { it.setVisible() }

fun setGone(vararg views: View) = views.forEach { it.setGone() }
