package com.veldavio.newwer.device.bean

/**
 * Nothing in this class clamps the ranges noted below.
 */
data class CCTParam(
    /*亮度 0 - 100 */
    var brightness: Int = 50,
    /*冷暖 0 - 100 */
    var colorTemperature: Int = 55,
    /*绿 / 品红 色偏*/
    var gm: Int = 50
) : LightParam()
