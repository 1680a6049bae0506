/*
 * Horizontal control that wraps a RangeSeekBar from the inflated view_seek_bar layout, together
 * with add and minus buttons. It works either on numbers or, in custom value mode, on a string
 * array whose entries map to positions 0 to size-1. init reads and checks the attributes, throwing
 * IllegalAccessException on a bad setup. initSeekBar then pushes mode, range and position into the
 * RangeSeekBar and registers the change callback, and initListener wires the buttons. progress,
 * leftProgress and rightProgress are written both by the setters and by that callback, which
 * forwards to ProgressListener in numeric mode or ValueListener in custom mode.
 */
package com.veldavio.newwer.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.veldavio.newwer.R
import java.util.Locale

/**
 * seekBar范围进度条
 */
class SeekBar : LinearLayout {
    /**
     * VALUE_MODE_RANGE is also the mode value that init forces for custom values, and the branch
     * in initSeekBar and changeProgress that uses one progress value.
     */
    companion object {
        const val VALUE_MODE_RANGE = 1
        const val VALUE_MODE_CUSTOM = 2
    }

    private var mode = 0
    private var valueMode = 1
    private var max = 100f
    private var min = 0f
    private var keepDecimalNum = 1
    private var stepValue = 1f
    private var progress = 0f
    private var leftProgress = 0f
    private var rightProgress = 0f
    /**
     * Stays a single-entry array unless init loads a custom string array.
     */
    var values: Array<String> = arrayOf("")
        private set
    private var valueListener: ValueListener? = null
    private var progressListener: ProgressListener? = null

    fun setStepValue(stepValue: Float) { this.stepValue = stepValue }
    fun setValueListener(listener: ValueListener?) { valueListener = listener }
    fun setProgressListener(listener: ProgressListener?) { progressListener = listener }
    fun setProgress(progress: Int) = setProgress(progress.toFloat())
    fun setProgress(progress: Int, isFromUser: Boolean) = setProgress(progress.toFloat(), isFromUser)

    @Throws(IllegalAccessException::class)
    constructor(context: Context?) : super(context) {
        init(context, null)
    }

    @Throws(IllegalAccessException::class)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    @Throws(IllegalAccessException::class)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    /**
     * 设置当前进度值
     * @param progress 单值模式时的游标位置
     */
    fun setProgress(progress: Float) {
        this.progress = progress
        findViewById<RangeSeekBar>(R.id.rangeSeekBar).setProgress(progress)
    }

    /**
     * 设置当前值
     * @param value 要设置的值
     */
    fun setValue(value: String) {
        setValue(value, true)
    }

    /**
     * 设置当前值
     * @param value 要设置的值
     * @param isFromUser 是否由用户触发
     */
    fun setValue(value: String, isFromUser: Boolean) {
        // Does nothing outside custom mode. Every matching entry is applied in turn, so with
        // duplicates the last index wins: with values a, b, a, setting a ends at progress 2.
        if (valueMode != VALUE_MODE_CUSTOM) {
            return
        }
        if (!TextUtils.isEmpty(value)) {
            for (i in values.indices) {
                if (value.contentEquals(values[i])) {
                    progress = i.toFloat()
                    findViewById<RangeSeekBar>(R.id.rangeSeekBar).setProgress(progress, isFromUser)
                }
            }
        }
    }

    /**
     * 获取当前值，开启自定义滑条值模式时使用
     * 自定义滑条值模式下会返回游标所在项的值
     */
    fun getValue() = if (valueMode == VALUE_MODE_CUSTOM) values[progress.toInt()] else ""

    /**
     * 获取当前值，开启自定义滑条值模式时使用
     * 自定义滑条值模式下会返回指定下标项的值
     */
    fun getValue(index: Int): String {
        // Returns an empty string outside custom mode or when the index is past the last entry.
        if (valueMode != VALUE_MODE_CUSTOM) {
            return ""
        }
        if (index > values.size - 1) {
            return ""
        }
        return values[index]
    }

    /**
     * 设置当前进度值
     * @param progress 单值模式时的游标位置
     * @param isFromUser 是否由用户触发
     */
    fun setProgress(progress: Float, isFromUser: Boolean) {
        this.progress = progress
        findViewById<RangeSeekBar>(R.id.rangeSeekBar).setProgress(progress, isFromUser)
    }

    /**
     * 设置当前进度值
     * @param leftProgress 左侧游标位置
     * @param rightProgress 右侧游标位置
     */
    fun setProgress(leftProgress: Float, rightProgress: Float) {
        // Here the single progress follows the right cursor, whereas onRangeChanged sets it from
        // the left value.
        progress = rightProgress
        this.leftProgress = leftProgress
        this.rightProgress = rightProgress
        findViewById<RangeSeekBar>(R.id.rangeSeekBar).setProgress(leftProgress, rightProgress)
    }

    /**
     * 设置当前进度值
     * @param leftProgress 左侧游标位置
     * @param rightProgress 右侧游标位置
     * @param isFromUser 是否由用户触发
     */
    fun setProgress(leftProgress: Float, rightProgress: Float, isFromUser: Boolean) {
        progress = rightProgress
        this.leftProgress = leftProgress
        this.rightProgress = rightProgress
        findViewById<RangeSeekBar>(R.id.rangeSeekBar).setProgress(leftProgress, rightProgress, isFromUser)
    }

    fun getSingleProgress() = progress

    fun getRangeProgress() = arrayListOf(leftProgress, rightProgress)

    /**
     * JvmName gives these getters their own JVM names, because the defaults getSingleProgress and
     * getRangeProgress would clash with the functions above.
     */
    @get:JvmName("singleProgressValue") val singleProgress get() = progress
    @get:JvmName("rangeProgressValue") val rangeProgress get() = getRangeProgress()

    fun setRange(min: Float, max: Float) {
        this.min = min
        this.max = max
        findViewById<RangeSeekBar>(R.id.rangeSeekBar).setRange(min, max)
    }

    @Throws(IllegalAccessException::class)
    private fun init(context: Context?, attrs: AttributeSet?) {
        orientation = HORIZONTAL
        // The layout is inflated first because every later step looks up rangeSeekBar and the
        // buttons by id.
        inflate(context, R.layout.view_seek_bar, this)
        val typedArray = context!!.obtainStyledAttributes(attrs, R.styleable.SeekBar)
        mode = typedArray.getInt(R.styleable.SeekBar_sb_mode, 1)
        valueMode = typedArray.getInt(R.styleable.SeekBar_sb_value_mode, 1)
        stepValue = typedArray.getFloat(R.styleable.SeekBar_sb_step_value, 1f)
        leftProgress = typedArray.getFloat(R.styleable.SeekBar_sb_left_progress, 0f)
        rightProgress = typedArray.getFloat(R.styleable.SeekBar_sb_right_progress, 0f)
        min = typedArray.getFloat(R.styleable.SeekBar_sb_min, 0f)
        max = typedArray.getFloat(R.styleable.SeekBar_sb_max, 100f)
        // The progress default is read after min, so without sb_progress the control starts at
        // min.
        progress = typedArray.getFloat(R.styleable.SeekBar_sb_progress, min)
        keepDecimalNum = typedArray.getInt(R.styleable.SeekBar_sb_keep_decimal_num, 1)
        // Any value mode other than 1 loads the string array: mode becomes 1 and the range becomes
        // 0 to size-1 (five entries give 0..4). The start is the index of the matching configured
        // string, with the last match winning, or 0 if none matches.
        if (valueMode != VALUE_MODE_RANGE) {
            mode = VALUE_MODE_RANGE
            val customValueId = typedArray.getResourceId(1, 0)
            if (customValueId == 0) {
                // The typed array is recycled before each throw so that it is released when
                // construction fails.
                typedArray.recycle()
                throw IllegalAccessException("SeekBar init failed. sb_custom_value is not config.")
            }
            val customValue = resources.getStringArray(customValueId)
            if (customValue.isEmpty()) {
                typedArray.recycle()
                throw IllegalAccessException("SeekBar init failed. sb_custom_value must not be empty.")
            }
            progress = 0f
            min = 0f
            max = customValue.size - 1.0f
            values = customValue
            typedArray.getString(0)?.let {
                if (!TextUtils.isEmpty(it)) {
                    for (i in customValue.indices) {
                        if (it.contentEquals(customValue[i])) {
                            progress = i.toFloat()
                        }
                    }
                }
            }
        }
        typedArray.recycle()
        // Checked after recycling; with mode 2, a right value below the left value aborts
        // construction.
        if (mode == VALUE_MODE_CUSTOM && rightProgress < leftProgress) {
            throw IllegalAccessException("SeekBar init failed. right_progress is less than left_progress.")
        }
        initSeekBar()
        initListener()
    }

    private fun initSeekBar() {
        findViewById<RangeSeekBar>(R.id.rangeSeekBar).setSeekBarMode(mode)
        findViewById<RangeSeekBar>(R.id.rangeSeekBar).setRange(min, max)
        if (mode == VALUE_MODE_RANGE) {
            findViewById<RangeSeekBar>(R.id.rangeSeekBar).setProgress(progress)
        } else {
            findViewById<RangeSeekBar>(R.id.rangeSeekBar).setProgress(leftProgress, rightProgress)
        }
        findViewById<RangeSeekBar>(R.id.rangeSeekBar).setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onRangeChanged(
                view: RangeSeekBar?,
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean
            ) {
                // progress follows the left value, so in custom mode the reported position comes
                // from the left cursor.
                progress = leftValue
                leftProgress = leftValue
                rightProgress = rightValue
                if (valueMode == VALUE_MODE_RANGE) {
                    if (progressListener != null) {
                        // Both values are rounded to keepDecimalNum places through a string;
                        // Locale.ENGLISH keeps '.' as the separator so that toFloat can parse it.
                        // With one place, 3.456 becomes 3.5.
                        progressListener!!.onProgressChanged(
                            ("%." + keepDecimalNum + "f").format(Locale.ENGLISH, leftProgress)
                                .toFloat(),
                            ("%." + keepDecimalNum + "f").format(Locale.ENGLISH, rightProgress)
                                .toFloat(),
                            isFromUser
                        )
                    }
                } else {
                    // toInt truncates, so a value of 2.9 selects entry 2.
                    val position = progress.toInt()
                    if (valueListener != null) {
                        valueListener!!.onValueChanged(values[position], position, isFromUser)
                    }
                }
            }

            override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {}
            override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {}
        })
    }

    private fun initListener() {
        findViewById<ImageView>(R.id.ivSeekBarAdd).setOnClickListener {
            // Numeric mode steps by stepValue, while custom mode steps by one entry.
            changeProgress(if (valueMode == VALUE_MODE_RANGE) stepValue else 1f)
        }
        findViewById<ImageView>(R.id.ivSeekBarMinus).setOnClickListener {
            changeProgress(if (valueMode == VALUE_MODE_RANGE) -stepValue else -1f)
        }
    }

    private fun changeProgress(value: Float) {
        // Mode 1 moves the single progress; otherwise only leftProgress moves and rightProgress
        // stays. Both are clamped to min..max: with max 100, a progress of 99.5 plus a step of 1
        // gives 100.
        if (mode == VALUE_MODE_RANGE) {
            var newProgress = progress + value
            newProgress = when {
                newProgress <= min -> min
                newProgress >= max -> max
                else -> newProgress
            }
            progress = newProgress
            findViewById<RangeSeekBar>(R.id.rangeSeekBar).setProgress(progress, true)
        } else {
            var newProgress = leftProgress + value
            newProgress = when {
                newProgress <= min -> min
                newProgress >= max -> max
                else -> newProgress
            }
            leftProgress = newProgress
            findViewById<RangeSeekBar>(R.id.rangeSeekBar).setProgress(leftProgress, rightProgress, true)
        }
    }

    /**
     * Receives the selected string and its index in custom mode.
     */
    interface ValueListener {
        fun onValueChanged(value: String, index: Int, isFromUser: Boolean)
    }

    /**
     * Receives both cursor values, rounded to keepDecimalNum places, in numeric mode.
     */
    interface ProgressListener {
        fun onProgressChanged(leftProgress: Float, rightProgress: Float, isFromUser: Boolean)
    }
}
