/*
 * Pairs an effect type with its Gson-serialized scene, defaulting to a lightning scene.
 */
package com.veldavio.newwer.module.control.bean

import com.google.gson.Gson
import com.veldavio.newwer.scene.LightningScene

data class LightEffectParam(
    var type: String = "LIGHTNING",
    var sceneStr: String = Gson().toJson(LightningScene())
)
