/*
 * Same fields, defaults and byte layout as ColorFlashScene; only the type code set in init
 * differs, so the device tells the two apart by the first byte alone.
 */
package com.veldavio.newwer.scene

/**
 * 彩色脉冲
 */
class ColorPulseScene : Scene() {
    init {
        sceneType = 0x09
    }

    // 0-100
    val lightness = SceneItemConfig(50)

    // 0-360, sent in 2 bytes
    val hue = SceneItemConfig(0, 360, 210)

    // 0-100
    val saturation = SceneItemConfig(0, 100, 100)

    // 1-10
    val rate = SceneItemConfig(1, 10, 5)

    override fun toData(): ByteArray {
        return byteArrayOf(
            sceneType,
            convertSceneItemValueToByte(lightness),
            *convertSceneItemValueToByteArray(hue),
            convertSceneItemValueToByte(saturation),
            convertSceneItemValueToByte(rate)
        )
    }
}
