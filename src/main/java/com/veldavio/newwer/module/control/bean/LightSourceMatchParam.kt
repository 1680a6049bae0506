/*
 * Mutable holder for brightness, colorTemperature and gm, where only gm defaults to 50.
 */
package com.veldavio.newwer.module.control.bean

data class LightSourceMatchParam(var brightness:Int = 0, var colorTemperature:Int = 0, var gm:Int = 50)
