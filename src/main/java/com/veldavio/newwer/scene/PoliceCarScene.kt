/*
 * Police car flashing scene with type code 0x0A; toData packs type, lightness, color and rate into
 * four bytes, one each, taking each item's custom value when it is set, else its default.
 */
package com.veldavio.newwer.scene

/**
 * @description
 * 警车闪烁
 */
class PoliceCarScene : Scene() {
    init {
        sceneType = 0x0A
    }

    // 0-100
    val lightness = SceneItemConfig(50)

    // 0-4
    val color = SceneItemConfig(0, 4, 2)

    // 1-10
    val rate = SceneItemConfig(1, 10, 5)

    override fun toData(): ByteArray {
        val data = ByteArray(4)
        var i = 0
        data[i++] = this.sceneType
        data[i++] = convertSceneItemValueToByte(lightness)
        data[i++] = convertSceneItemValueToByte(color)
        data[i++] = convertSceneItemValueToByte(rate)
        return data
    }
}
