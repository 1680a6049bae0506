/*
 * Mutable brightness, float x and y coordinates, and a color space name string.
 */
package com.veldavio.newwer.module.control.bean

data class CoordinateParam(
    //亮度
    var brightness:Int = 50,

    //x轴坐标
    var x:Float = 0.3127f,

    //y轴坐标
    var y:Float = 0.3290f,

    //色域
    var colorSpace: String = "A.GAMUT"
)
