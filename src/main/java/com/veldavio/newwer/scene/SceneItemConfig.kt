/*
 * Holds one scene setting: a default plus an optional custom value, where Int.MIN_VALUE marks the
 * custom value as not set. The value property and Scene's encoders read the custom value only when
 * it is set.
 */
package com.veldavio.newwer.scene

data class SceneItemConfig(
    val minValue: Int = 0,
    val maxValue: Int = 100,
    val defaultValue: Int,
    @JvmField var customValue: Int = Int.MIN_VALUE,
) {
    constructor(defaultValue: Int) : this(0, 100, defaultValue, Int.MIN_VALUE)

    constructor(minValue: Int, maxValue: Int, defaultValue: Int) :
            this(minValue, maxValue, defaultValue, Int.MIN_VALUE)

    constructor(defaultValue: Int, customValue: Int) : this(0, 100, defaultValue, customValue)

    fun setCustomValue(customValue: Int) {
        this.customValue = customValue
    }

    val isCustom: Boolean
        get() {
            // Passing Int.MIN_VALUE to setCustomValue therefore reverts to the default.
            return this.customValue != Int.MIN_VALUE
        }

    val value: Int
        get() {
            if (this.isCustom) {
                return this.customValue
            } else {
                return this.defaultValue
            }
        }
}
