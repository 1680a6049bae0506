/*
 * Mutable red, green and blue channel values, each defaulting to 128.
 */
package com.veldavio.newwer.module.control.bean

data class ColorFulRGBParam (
    //红色
    var red:Int = 128,
    //绿色
    var green:Int = 128,
    //蓝色
    var blue:Int = 128
)
