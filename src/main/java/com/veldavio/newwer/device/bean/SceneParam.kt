/*
 * Holds scene parameters as a mode string plus a scene string, both required.
 */
package com.veldavio.newwer.device.bean

data class SceneParam(
    /** 场景模式 */
    var mode: String,
    /* 场景字符串参数 */
    var sceneStr: String
) : LightParam()
