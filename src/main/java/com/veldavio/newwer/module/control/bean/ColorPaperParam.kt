/*
 * Mutable brightness, hue and saturation values; only brightness starts nonzero, at 50.
 */
package com.veldavio.newwer.module.control.bean

data class ColorPaperParam (

    //亮度
    var brightness:Int = 50,
    //色调值(校色)
    var hue:Int = 0,
    //饱和度
    var saturation:Int = 0
)
