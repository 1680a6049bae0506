package com.veldavio.newwer.device.bean

/**
 * Values are stored as given; the noted ranges are not checked here.
 */
data class HSIParam(
    /** 色调 HUE 颜色盘 0-360 */
    var hue: Int = 210,
    /** 饱和度 0-100 */
    var saturation: Int = 100,
    /** 亮度 0-100 */
    var intensity: Int = 100
) : LightParam()
