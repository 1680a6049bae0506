/*
 * Mutable brightness, hue and saturation values, defaulting to 50, 210 and 100.
 */
package com.veldavio.newwer.module.control.bean

data class ColorFulHSIParam (

    //亮度
    var brightness:Int = 50,
    //色调值(校色)
    var hue:Int = 210,
    //饱和度
    var saturation:Int = 100
)
