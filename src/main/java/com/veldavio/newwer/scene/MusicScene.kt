/*
 * Holds only a brightness setting and packs it after the type code from init, giving a two-byte
 * frame.
 */
package com.veldavio.newwer.scene

/**
 * 声控
 */
class MusicScene : Scene() {
    init {
        sceneType = 0x12
    }

    // 0-100
    val lightness = SceneItemConfig(50)

    override fun toData(): ByteArray {
        return byteArrayOf(
            sceneType,
            convertSceneItemValueToByte(lightness)
        )
    }
}
