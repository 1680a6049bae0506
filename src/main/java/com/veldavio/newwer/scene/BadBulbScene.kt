/*
 * Holds one effect's brightness, colour temperature, gm and rate, and packs them behind the type
 * code from init. PaparazziScene and both colour-temperature flash and pulse scenes share this
 * exact layout and defaults.
 */
package com.veldavio.newwer.scene

/**
 * 接触不良灯泡
 */
class BadBulbScene : Scene() {
    init {
        sceneType = 0x03
    }

    // 0-100
    val lightness = SceneItemConfig(50)

    // 3200-5600K, sent in units of 100K
    val colorTemperature = SceneItemConfig(3200, 5600, 5500)

    // -50-50, sent +50
    val gm = SceneItemConfig(-50, 50, 0)

    // 1-10
    val rate = SceneItemConfig(1, 10, 5)

    /**
     * Five single bytes in fixed order; with defaults the temperature 5500 goes out as 55 and gm 0
     * as 50.
     */
    override fun toData(): ByteArray {
        return byteArrayOf(
            sceneType,
            convertSceneItemValueToByte(lightness),
            convertSceneItemValueToByteWithDiv(colorTemperature, 100),
            convertSceneItemValueToByteWithOffset(gm, 50),
            convertSceneItemValueToByte(rate)
        )
    }
}
