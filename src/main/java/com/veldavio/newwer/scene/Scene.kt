/*
 * Base for scenes: a subclass sets sceneType in its init block and overrides toData, building its
 * payload with the helpers here. Every helper reads an item's custom value when isCustom holds,
 * else its default, then narrows the result to bytes. Kotlin's toByte keeps only the low eight
 * bits, so 200 becomes -56.
 */
package com.veldavio.newwer.scene

import com.veldavio.newwer.device.util.ByteConverter

open class Scene {
    /**
     * 场景编码
     * 每个场景有对应的类型码
     */
    var sceneType: Byte = 0x01

    /**
     * 将配置项转换成二进制数据
     */
    open fun toData(): ByteArray {
        // A scene that does not override toData sends an empty payload.
        return ByteArray(0)
    }

    /**
     * 将配置项转换为byte类型
     */
    fun convertSceneItemValueToByte(sceneItemConfig: SceneItemConfig): Byte {
        return if (sceneItemConfig.isCustom) sceneItemConfig.customValue.toByte() else sceneItemConfig.defaultValue.toByte()
    }

    /**
     * 将配置项转换为byte类型（带偏移）
     */
    fun convertSceneItemValueToByteWithOffset(sceneItemConfig: SceneItemConfig, offset: Int): Byte {
        // The offset is added to the custom value and to the default value alike.
        return if (sceneItemConfig.isCustom) {
            (sceneItemConfig.customValue + offset).toByte()
        } else {
            (sceneItemConfig.defaultValue + offset).toByte()
        }
    }

    /**
     * 将配置项转换为byte类型（求商）
     */
    fun convertSceneItemValueToByteWithDiv(
        sceneItemConfig: SceneItemConfig,
        dividend: Int
    ): Byte {
        var value: Int
        if (sceneItemConfig.isCustom) {
            value = sceneItemConfig.customValue
        } else {
            value = sceneItemConfig.defaultValue
        }
        // Integer division truncates toward zero, so 5600 with dividend 100 gives 56 and -150
        // gives -1. A zero value skips the division, while a nonzero value with dividend 0 throws
        // ArithmeticException.
        if (value != 0) {
            value /= dividend
        }
        return value.toByte()
    }

    /**
     * 将配置项转为2个byte数据
     */
    fun convertSceneItemValueToByteArray(sceneItemConfig: SceneItemConfig): ByteArray {
        val value = if (sceneItemConfig.isCustom) sceneItemConfig.customValue else sceneItemConfig.defaultValue
        // The value is split into two bytes by ByteConverter, in the byte order it applies for the
        // false flag.
        return ByteConverter.intTo2ByteArray(value, false)
    }

    /**
     * 将取值范围配置项转换为byte数据
     */
    fun convertSceneRangeItemValueToByteArray(sceneRangeItemConfig: SceneRangeItemConfig): ByteArray {
        // One byte each, start then end. Both come from the custom pair or both from the default
        // pair, as isCustom picks.
        return if (sceneRangeItemConfig.isCustom) {
            byteArrayOf(
                sceneRangeItemConfig.customStartValue.toByte(),
                sceneRangeItemConfig.customEndValue.toByte()
            )
        } else {
            byteArrayOf(
                sceneRangeItemConfig.defaultStartValue.toByte(),
                sceneRangeItemConfig.defaultEndValue.toByte()
            )
        }
    }

    /**
     * 将取值范围配置项转换为byte数据（起止值各占2个byte）
     */
    fun convertSceneRangeItemSingleValueToByteArray(sceneRangeItemConfig: SceneRangeItemConfig): ByteArray {
        val startValue: Int
        val endValue: Int
        if (sceneRangeItemConfig.isCustom) {
            startValue = sceneRangeItemConfig.customStartValue
            endValue = sceneRangeItemConfig.customEndValue
        } else {
            startValue = sceneRangeItemConfig.defaultStartValue
            endValue = sceneRangeItemConfig.defaultEndValue
        }

        val startValueData = ByteConverter.intTo2ByteArray(startValue, false)
        val endValueData = ByteConverter.intTo2ByteArray(endValue, false)
        // Four bytes: the start value's two bytes, then the end value's two, each pair in
        // ByteConverter's order.
        return byteArrayOf(startValueData[0], startValueData[1], endValueData[0], endValueData[1])
    }
}
