/*
 * Holds brightness, a colour-temperature start-and-end range and a rate, packing them behind the
 * type code set in init.
 */
package com.veldavio.newwer.scene

/**
 * 色温循环
 */
class ColorTemperatureCycleScene : Scene() {
    init {
        sceneType = 0x0D
    }

    // 0-100
    val lightness = SceneItemConfig(50)

    // 3200-5600K, start and end, each sent in 2 bytes
    val colorTemperature = SceneRangeItemConfig(3200, 5600, 3200, 5600)

    // 1-10
    val rate = SceneItemConfig(1, 10, 5)

    /**
     * Unlike the single-value temperature scenes, the range is not divided by 100; both ends go
     * through the range conversion as multi-byte values.
     */
    override fun toData(): ByteArray {
        return byteArrayOf(
            sceneType,
            convertSceneItemValueToByte(lightness),
            *convertSceneRangeItemSingleValueToByteArray(colorTemperature),
            convertSceneItemValueToByte(rate)
        )
    }
}
