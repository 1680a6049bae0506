package com.veldavio.newwer.scene

/**
 * 变幻灯光
 */
class LightCycleScene : Scene() {
    init {
        sceneType = 0x0E
    }

    // Colour mode, sent as 1 (CCT) or 2 (HSI); hue and colour temperature are both sent
    private var cct = true
    val isCCT: Boolean
        get() = cct

    fun setCCT(isCCT: Boolean) {
        cct = isCCT
    }

    // 0-100, start and end
    val lightness = SceneRangeItemConfig(0, 50)

    // 0-360, sent in 2 bytes
    val hue = SceneItemConfig(0, 360, 210)

    // 3200-5600K, sent in units of 100K
    val colorTemperature = SceneItemConfig(3200, 5600, 5500)

    // 1-10
    val rate = SceneItemConfig(1, 10, 5)

    override fun toData(): ByteArray {
        return byteArrayOf(
            sceneType,
            if (cct) 1 else 2,
            *convertSceneRangeItemValueToByteArray(lightness),
            *convertSceneItemValueToByteArray(hue),
            convertSceneItemValueToByteWithDiv(colorTemperature, 100),
            convertSceneItemValueToByte(rate)
        )
    }
}
