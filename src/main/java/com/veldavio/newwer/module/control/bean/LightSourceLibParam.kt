/*
 * Brightness and gm default to 50; colorTemperature and lightType, declared in the body, stay out
 * of equals, hashCode and copy.
 */
package com.veldavio.newwer.module.control.bean

data class LightSourceLibParam(var brightness:Int = 50, var gm:Int = 50) {
    var colorTemperature:Int = 0
    var lightType:String = ""
}
