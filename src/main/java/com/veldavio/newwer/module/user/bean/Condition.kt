/*
 * Immutable value that pairs a power-switch flag with a weather string.
 */
package com.veldavio.newwer.module.user.bean

data class Condition(
    val powerSwitch: Boolean,
    val weather: String,
)
