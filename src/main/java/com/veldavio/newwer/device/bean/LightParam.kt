/*
 * Open base type that CCTParam, HSIParam and SceneParam extend; it declares no members.
 */
package com.veldavio.newwer.device.bean

open class LightParam {
}
