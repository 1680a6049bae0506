package com.veldavio.newwer.module.control.bean

/**
 * No field has a default, so every value is required; brightness is a String here, unlike the Int
 * brightness in the other params.
 */
data class DeviceBean (
    //设备code
    var deviceCode:String,

    //设备名称
    var deviceName:String,

    //设备类型
    var deviceType:String,

    //分组名称
    var groupName:String,

    //分组ID
    var groupId:String,

    //设备亮度
    var brightness:String,

    //设备开关状态
    var openLightStatus:Boolean,

)
