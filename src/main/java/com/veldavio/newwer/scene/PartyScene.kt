/*
 * Holds brightness, rate and an effect choice of 1 to 3, packing them behind the type code set in
 * init.
 */
package com.veldavio.newwer.scene

/**
 * 派对
 */
class PartyScene : Scene() {
    init {
        sceneType = 0x11
    }

    // 0-100
    val lightness = SceneItemConfig(50)

    // 1-10
    val rate = SceneItemConfig(1, 10, 5)

    // 1 white light, 2 hue, 3 mixed
    val effect = SceneItemConfig(1, 3, 2)

    /**
     * Four single bytes: FireworksScene's layout without ember, so the effect byte comes right
     * after rate.
     */
    override fun toData(): ByteArray {
        return byteArrayOf(
            sceneType,
            convertSceneItemValueToByte(lightness),
            convertSceneItemValueToByte(rate),
            convertSceneItemValueToByte(effect)
        )
    }
}
