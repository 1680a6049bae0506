/*
 * Same fields and defaults as ColorPaperParam: brightness 50, hue and saturation 0.
 */
package com.veldavio.newwer.module.control.bean

data class ColorPickerParam (

    //亮度
    var brightness:Int = 50,
    //色调值(校色)
    var hue:Int = 0,
    //饱和度
    var saturation:Int = 0
)
