package com.veldavio.newwer.module.control.bean

data class ColorTempFilmDataBean(
    //级别名称
    var name: String,
    //级别, LightControlConst.LIGHT_LEVEL_*
    var level: String,
    //色温值
    var colorTemp: Int
)
