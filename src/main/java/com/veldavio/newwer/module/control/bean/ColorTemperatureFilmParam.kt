/*
 * Mutable brightness, light type and level; building one without a lightLevel reads
 * COLOR_TEMPER_FILM_LIGHT_TUNGSTEN_LEVELS[0], so that collection must be nonempty.
 */
package com.veldavio.newwer.module.control.bean

import com.veldavio.newwer.constant.LightControlConst

data class ColorTemperatureFilmParam (
    //亮度
    var brightness:Int = 50,

    //光源类型
    var lightType:String = "TUNGSTEN_LAMP",

    //光晕等级
    var lightLevel:String = LightControlConst.COLOR_TEMPER_FILM_LIGHT_TUNGSTEN_LEVELS[0].level
)
