/*
 * Holds a start and end setting pair with defaults and optional custom values, where Int.MIN_VALUE
 * means not set. startValue, endValue and Scene's range encoders choose the custom or the default
 * pair as a whole.
 */
package com.veldavio.newwer.scene

data class SceneRangeItemConfig(
    val minValue: Int = 0,
    val maxValue: Int = 100,
    val defaultStartValue: Int,
    val defaultEndValue: Int,
    @JvmField var customStartValue: Int = Int.MIN_VALUE,
    @JvmField var customEndValue: Int = Int.MIN_VALUE
) {
    constructor(defaultStartValue: Int, defaultEndValue: Int) :
            this(0, 100, defaultStartValue, defaultEndValue, Int.MIN_VALUE, Int.MIN_VALUE)

    constructor(minValue: Int, maxValue: Int, defaultStartValue: Int, defaultEndValue: Int) :
            this(minValue, maxValue, defaultStartValue, defaultEndValue, Int.MIN_VALUE, Int.MIN_VALUE)

    fun setCustomStartValue(customStartValue: Int) {
        this.customStartValue = customStartValue
    }

    fun setCustomEndValue(customEndValue: Int) {
        this.customEndValue = customEndValue
    }

    /**
     * Setting either custom side alone makes both reads use the custom fields. With only
     * customStartValue = 10 set, endValue returns Int.MIN_VALUE.
     */
    val isCustom: Boolean
        get() = customStartValue != Int.MIN_VALUE || customEndValue != Int.MIN_VALUE

    val startValue: Int
        get() = if (isCustom) customStartValue else defaultStartValue

    val endValue: Int
        get() = if (isCustom) customEndValue else defaultEndValue
}
