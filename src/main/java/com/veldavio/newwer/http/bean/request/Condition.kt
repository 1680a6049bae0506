/*
 * Holds a power-switch flag paired with a weather string.
 */
package com.veldavio.newwer.http.bean.request

data class Condition(val powerSwitch: Boolean,val weather: String)
