/*
 * Holds brightness, colour temperature and rate, packing them behind the type code set in init; it
 * has no gm setting.
 */
package com.veldavio.newwer.scene

/**
 * 闪电
 */
class LightningScene : Scene() {
    init {
        sceneType = 0x01
    }

    // 0-100
    val lightness = SceneItemConfig(50)

    // 3200-5600K, sent in units of 100K
    val colorTemperature = SceneItemConfig(3200, 5600, 5500)

    // 1-10
    val rate = SceneItemConfig(1, 10, 5)

    /**
     * Four single bytes; with defaults the temperature 5500 is sent as 55.
     */
    override fun toData(): ByteArray {
        return byteArrayOf(
            sceneType,
            convertSceneItemValueToByte(lightness),
            convertSceneItemValueToByteWithDiv(colorTemperature, 100),
            convertSceneItemValueToByte(rate)
        )
    }
}
