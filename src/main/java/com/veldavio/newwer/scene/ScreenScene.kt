/*
 * Screen scene with type code 0x0F; toData packs six bytes: type, lightness start and end, color
 * temperature divided by 100, GM shifted by 50, and rate.
 */
package com.veldavio.newwer.scene

/**
 * @description
 * 屏幕场景
 *
 * 第一项：亮度0-50
 * 第二项：色温32-56
 * 第三项：GM修正-50-50
 * 第四项：闪烁流动速度1-10
 */
class ScreenScene : Scene() {
    init {
        sceneType = 0x0F
    }

    // 0-50
    val lightness = SceneRangeItemConfig(0, 50)

    // 32-56
    val colorTemperature = SceneItemConfig(32, 56, 55)

    // 全GM值 -50-50
    val gm = SceneItemConfig(-50, 50, 0)

    // 1-10
    val rate = SceneItemConfig(1, 10, 5)

    override fun toData(): ByteArray {
        val data = ByteArray(6)
        var i = 0
        data[i++] = this.sceneType
        val packLightness = convertSceneRangeItemValueToByteArray(lightness)
        data[i++] = packLightness.get(0)
        data[i++] = packLightness.get(1)

        data[i++] = convertSceneItemValueToByteWithDiv(colorTemperature, 100)

        // Shifting maps the GM range -50..50 to 0..100, so the default 0 is sent as 50.
        data[i++] = convertSceneItemValueToByteWithOffset(gm, 50)

        data[i++] = convertSceneItemValueToByte(rate)
        return data
    }
}
