/*
 * Holds brightness, a hue start-and-end range and a rate, packing them behind the type code set in
 * init.
 */
package com.veldavio.newwer.scene

/**
 * 彩色循环
 */
class ColorCycleScene : Scene() {
    init {
        sceneType = 0x0C
    }

    // 0-100
    val lightness = SceneItemConfig(50)

    // 0-360, start and end, each sent in 2 bytes
    val hue = SceneRangeItemConfig(0, 360, 0, 360)

    // 1-10
    val rate = SceneItemConfig(1, 10, 5)

    /**
     * The spread operator inlines whatever bytes the range conversion returns, so every byte after
     * it, here rate, sits at an offset that depends on that length.
     */
    override fun toData(): ByteArray {
        return byteArrayOf(
            sceneType,
            convertSceneItemValueToByte(lightness),
            *convertSceneRangeItemSingleValueToByteArray(hue),
            convertSceneItemValueToByte(rate)
        )
    }
}
