@file:JvmName("UnusedResKt")

package com.veldavio.base.common

import android.content.Context
import android.view.LayoutInflater

import com.veldavio.base.R

/**
 * Inflates layouts so they are referenced and not stripped as unused resources.
 */
fun Context.unUsed() {
    // A null root builds the views and throws them away, so nothing gets attached.
    LayoutInflater.from(this).inflate(R.layout.toolbar, null)
    LayoutInflater.from(this).inflate(R.layout.status_bar, null)
}
