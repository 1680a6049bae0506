/*
 * Draws a horizontal colour slider whose track is either a hue bitmap or a two-colour linear
 * gradient, with one draggable indicator or, in range mode, two. Attributes read at construction
 * choose the style, the mode, the value range and the starting positions. onLayout then sizes the
 * track and the indicators and builds the track image, so drawing depends on layout having run
 * first. Each indicator stores only a fraction from 0 to 1, and progress values and colours are
 * derived from that fraction and the current min and max whenever they are read. Touch handling
 * moves the selected indicator, and every onDraw pass reports both colours, both progress values
 * and the touch flags to the listener, if one is set.
 */
package com.veldavio.newwer.widget

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.ColorInt

import com.veldavio.base.extension.ResUtil
import com.veldavio.base.util.DisplayUtil
import com.veldavio.newwer.R
import com.veldavio.newwer.utils.BitmapUtil
import com.veldavio.newwer.utils.ColorUtil

import timber.log.Timber

/**
 * Style and mode are private and set only in initAttrs, so the hue or temperature branches and the
 * single or range branches are fixed for each instance.
 */
class ColorSeekBar : View {
    companion object {

        const val STYLE_HUE = 1
        const val STYLE_COLOR_TEMPERATURE = 2

        const val MODE_SINGLE = 1
        const val MODE_RANGE = 2

        const val DEFAULT_VALUE_HUE_LEFT = 0
        const val DEFAULT_VALUE_HUE_RIGHT = 360

        const val DEFAULT_VALUE_COLOR_TEMPERATURE_LEFT = 1600
        const val DEFAULT_VALUE_COLOR_TEMPERATURE_RIGHT = 10000
    }


    /**
     * Optional; when it is null the values are still computed and logged on every draw, but nobody
     * is notified.
     */
    var valueListener: ValueListener? = null

    /**
     * One Paint is reused for the track, the overlay and the indicators, so each drawing step sets
     * its own colour or shader before it draws.
     */
    private var paint: Paint? = null

    private var backgroundBitmap: Bitmap? = null

    /**
     * Fill colour for the overlay drawn over the track outside the selected part; it is loaded in
     * init.
     */
    private var progressBackgroundColor: Int = 0

    private var leftIndicator: Indicator? = null
    private var rightIndicator: Indicator? = null
    /**
     * Indicator chosen by the last ACTION_DOWN that hit one. Nothing resets it to null, so after
     * the first drag it stays set and decides which indicator moves when both overlap.
     */
    private var curIndicator: Indicator? = null

    /**
     * Track rectangle, inset by half an indicator width on each side so that an indicator centred
     * on either end of the track still fits inside the view; it is filled in onLayout.
     */
    private var backgroundRectF: RectF? = null
    private var indicatorWidth: Int = 0
    private var backgroundWidth: Float = 0f
    private var backgroundHeight: Float = 0f
    /**
     * 进度条距离顶部有空隙、若不想空隙、设置为 0 即可
     */
    private var backgroundMarginTop: Int = 0

    /**
     * 圆角
     */
    private var rectCornerRadius: Int = 0
    private var startColor: Int = Color.parseColor("#FFB367")
    private var endColor: Int = Color.parseColor("#B4DAFF")
    private var linearGradient: LinearGradient? = null
    /**
     * Colour interpolator between startColor and endColor, created only for the colour-temperature
     * style; every use of it sits in a non-hue branch.
     */
    private var linearGradientUtil: ColorUtil.LinearGradient? = null

    /**
     * Copy of the track's left edge, used to turn a touch x into a fraction of the track.
     */
    private var backgroundLeft: Float = 0f

    private var touchX: Float = 0f
    private var touchY: Float = 0f

    private var isRangeMode = false
    /**
     * True while a gesture is dragging curIndicator; ACTION_MOVE moves an indicator only while it
     * is set, and UP or CANCEL clears it.
     */
    private var isTouchedIndicator = false

    /**
     * Whether the last ACTION_DOWN landed on the right or the left indicator. Both are passed to
     * the listener and keep their values after the finger lifts, until the next down;
     * isRightTouch1 is updated only in range mode.
     */
    var isRightTouch1 = false
    var isLeftTouch1 = false

    /**
     * 样式
     */
    private var style: Int = 1
    /**
     * Bounds of the progress scale; the defaults suit the hue style, and initAttrs replaces them
     * from attributes.
     */
    private var maxValue: Int = DEFAULT_VALUE_HUE_RIGHT
    private var minValue: Int = DEFAULT_VALUE_HUE_LEFT

    constructor(context: Context) : super(context) {
        init(context,null)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        init(context,attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init(context,attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context,attrs)
    }
    /**
     * Order matters: initAttrs runs first and creates the indicators while indicatorWidth is still
     * 0 and the view has no height, so they get their real sizes only from onSizeChanged in
     * onLayout.
     */
    private fun init(context: Context, attrs: AttributeSet?){
        initData(attrs)
        isClickable = true
        paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL_AND_STROKE
        }
        paint!!.isAntiAlias = true
        progressBackgroundColor = ResUtil.getColor(R.color.color_black_50)
        backgroundRectF = RectF()
        rectCornerRadius = DisplayUtil.dip2px(context, 5f)
        // By this point startColor and endColor already hold their final values from initAttrs, so
        // the interpolator uses the same end colours as the track gradient.
        if (style == STYLE_COLOR_TEMPERATURE){
            linearGradientUtil = ColorUtil.LinearGradient(startColor,endColor)

        }
        indicatorWidth = DisplayUtil.dip2px(context,18f)
        backgroundMarginTop = DisplayUtil.dip2px(context,2f)

    }

    private fun initData(attrs: AttributeSet?) {
        initAttrs(attrs)
    }

    private fun initAttrs(attrs: AttributeSet?) {
        // Attributes are read by index into the ColorSeekBar styleable, and the array is recycled
        // only after initIndicator has read the starting positions from it.
        val array = context.obtainStyledAttributes(attrs, R.styleable.ColorSeekBar)
        style = array.getInt(8, STYLE_HUE)
        isRangeMode = array.getInt(6, MODE_SINGLE) == MODE_RANGE
        if (style == STYLE_HUE) {
            minValue = array.getInt(5, DEFAULT_VALUE_HUE_LEFT)
            maxValue = array.getInt(4, DEFAULT_VALUE_HUE_RIGHT)
        } else {
            minValue = array.getInt(5, DEFAULT_VALUE_COLOR_TEMPERATURE_LEFT)
            maxValue = array.getInt(4, DEFAULT_VALUE_COLOR_TEMPERATURE_RIGHT)

            // Derives default end colours from the colour temperatures at min and max; the next
            // two reads keep those colours unless the layout sets explicit ones.
            initColorTemperatureColor()
            startColor = array.getColor(7,startColor)
            endColor = array.getColor(3,endColor)
        }
        initIndicator(array)
        array.recycle()
    }

    private fun initColorTemperatureColor() {
        var rgbValue = ColorUtil.colorTemperatureToRGB(minValue)
        startColor =
            Color.parseColor(ColorUtil.rgbToHex(rgbValue[0], rgbValue[1], rgbValue[2]))
        rgbValue = ColorUtil.colorTemperatureToRGB(maxValue)
        endColor = Color.parseColor(ColorUtil.rgbToHex(rgbValue[0], rgbValue[1], rgbValue[2]))
    }

    /**
     * Turns attribute values into fractions of the range: for example, a value of 180 on the 0 to
     * 360 hue scale gives slide(0.5). Values outside the range are clamped by slide.
     */
    private fun initIndicator(typedArray: TypedArray) {
        leftIndicator = createIndicator()
        var leftProgress = typedArray.getInt(1, 0)
        leftIndicator!!.slide((leftProgress - minValue).toFloat() / (maxValue - minValue))
        if (isRangeMode) {
            leftProgress = typedArray.getInt(0, 0)
            val rightProgress = typedArray.getInt(2, 0)
            rightIndicator = createIndicator()
            rightIndicator!!.slide((rightProgress - minValue).toFloat() / (maxValue - minValue))
        }

        leftIndicator!!.slide((leftProgress - minValue).toFloat() / (maxValue - minValue))
    }

    /**
     * Called during construction, when indicatorWidth, height and backgroundWidth are still 0;
     * onLayout replaces these through onSizeChanged. The corner radius and padding are fixed dp
     * values converted to pixels.
     */
    private fun createIndicator(): Indicator {
        return Indicator(indicatorWidth, height, backgroundWidth.toInt())
            .apply {
                indicatorCornerRadius = DisplayUtil.dip2px(context, 3f)
                indicatorPadding = DisplayUtil.dip2px(context, 2.toFloat())
            }
    }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        super.onLayout(changed, left, top, right, bottom)

        // Worked example: a 600 px wide view with a 54 px indicator gives a track from 27 to 573,
        // so backgroundWidth is 546. An indicator's left edge at fraction f is then 546 * f, which
        // puts its centre on the track at that fraction.
        backgroundRectF!!.left = (indicatorWidth / 2).toFloat()
        backgroundRectF!!.top = backgroundMarginTop.toFloat()
        backgroundRectF!!.right = width.toFloat() - indicatorWidth / 2
        backgroundRectF!!.bottom = height.toFloat() - backgroundMarginTop
        backgroundWidth = backgroundRectF!!.right - backgroundRectF!!.left
        backgroundHeight = backgroundRectF!!.bottom - backgroundRectF!!.top
        backgroundLeft = backgroundRectF!!.left
        // The track image depends on backgroundWidth and backgroundHeight, so it is rebuilt on
        // every layout pass.
        if (style == STYLE_HUE) {
            initHueBackgroundBitmap()
        } else {
            initLinearGradientBackground()
        }
        // Indicators take the full view height while the track is inset by backgroundMarginTop at
        // the top and bottom, so an indicator stands a little taller than the track.
        leftIndicator!!.onSizeChanged(indicatorWidth, height, backgroundWidth.toInt())
        if (isRangeMode) {
            rightIndicator!!.onSizeChanged(indicatorWidth, height, backgroundWidth.toInt())
        }
    }

    /**
     * Passes maxValue along with the track size and corner radius; the indicator colours are
     * likewise computed as maxValue times the fraction.
     */
    private fun initHueBackgroundBitmap() {
        backgroundBitmap = BitmapUtil.getHueBitmap(
            backgroundWidth.toInt(), backgroundHeight.toInt(),
            rectCornerRadius, maxValue.toFloat()
        )
    }

    /**
     * Horizontal gradient that runs exactly from the track's left edge to its right edge; CLAMP
     * extends the end colours beyond them.
     */
    private fun initLinearGradientBackground() {
        linearGradient = LinearGradient(
            backgroundRectF!!.left, 0f, backgroundRectF!!.right, 0f,
            startColor, endColor, Shader.TileMode.CLAMP
        )
    }

    /**
     * Draw order is track, then overlay, then indicators on top. callbackValue runs on each draw,
     * so the listener hears about every redraw, including those from setProgress, setRange or a
     * touch that moved nothing.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawSeekBarBackground(canvas)
        drawProgressBackground(canvas)
        drawIndicator(canvas)
        callbackValue()
    }

    private fun drawIndicator(canvas: Canvas) {
        // The hue colour has full saturation and brightness at hue maxValue * fraction: with
        // maxValue 360 and fraction 0.25, that is hue 90.
        val leftColor = if (style == STYLE_HUE) {
            Color.HSVToColor(floatArrayOf(maxValue * leftIndicator!!.curPercent, 1f, 1f))
        } else {
            linearGradientUtil!!.getColor(leftIndicator!!.curPercent)
        }
        leftIndicator!!.draw(canvas, paint!!, leftColor)
        if (isRangeMode) {
            val rightColor = if (style == STYLE_HUE) {
                Color.HSVToColor(
                    floatArrayOf(
                        maxValue * rightIndicator!!.curPercent, 1f,
                        1f
                    )
                )
            } else {
                linearGradientUtil!!.getColor(rightIndicator!!.curPercent)
            }

            rightIndicator!!.draw(canvas, paint!!, rightColor)
        }
    }

    private fun drawSeekBarBackground(canvas: Canvas) {
        // The hue style draws the cached bitmap, which onLayout or setRange must have built before
        // the first draw.
        if (style == STYLE_HUE) {
            canvas.drawBitmap(
                backgroundBitmap!!, backgroundRectF!!.left, backgroundRectF!!.top,
                paint
            )
        } else {
            // The shader is cleared right after this, so that the overlay and the indicators drawn
            // next with the same paint use plain colours instead of the gradient.
            paint!!.shader = linearGradient
            canvas.drawRoundRect(
                backgroundRectF!!, rectCornerRadius.toFloat(), rectCornerRadius.toFloat(),
                paint!!
            )
            paint!!.shader = null
        }
    }

    /**
     * Covers the track from its left edge to the left indicator's centre: with backgroundWidth
     * 546, a 54 px indicator and fraction 0.5, the right edge is 273 + 27 = 300. In range mode a
     * second piece runs from backgroundWidth times the right fraction to the track's right edge.
     */
    private fun drawProgressBackground(canvas: Canvas) {
        paint!!.color = progressBackgroundColor

        val leftBackgroundWidth = backgroundWidth * leftIndicator!!.curPercent

        canvas.drawRoundRect(
            backgroundRectF!!.left, backgroundRectF!!.top,
            leftBackgroundWidth + leftIndicator!!.width / 2, backgroundRectF!!.bottom,
            rectCornerRadius.toFloat(), rectCornerRadius.toFloat(), paint!!
        )
        if (isRangeMode) {
            val rightBackgroundWidth = backgroundWidth * rightIndicator!!.curPercent
            canvas.drawRoundRect(
                rightBackgroundWidth, backgroundRectF!!.top,
                backgroundRectF!!.right, backgroundRectF!!.bottom,
                rectCornerRadius.toFloat(), rectCornerRadius.toFloat(), paint!!
            )
        }
    }

    /**
     * 回调色值 进度 触碰状态
     */
    private fun callbackValue() {
        // Both progress values are recomputed from the current fractions; getRightProgress returns
        // 0 outside range mode.
        val leftProgress = getLeftProgress()
        val rightProgress = getRightProgress()

        val leftColor = if (style == STYLE_HUE) {
            Color.HSVToColor(floatArrayOf(maxValue * leftIndicator!!.curPercent, 1f, 1f))
        } else {
            linearGradientUtil!!.getColor(leftIndicator!!.curPercent)
        }

        // In single mode the right colour is reported as 0.
        val rightColor = if (isRangeMode) {
            if (style == STYLE_HUE) {
                Color.HSVToColor(
                    floatArrayOf(
                        maxValue * rightIndicator!!.curPercent, 1f,
                        1f
                    )
                )
            } else {
                linearGradientUtil!!.getColor(rightIndicator!!.curPercent)
            }

        } else {
            0
        }
        valueListener?.onValueChanged(leftColor, rightColor, leftProgress, rightProgress,
            isLeftTouch1,isRightTouch1)
        // Logs the reported values on each draw.
        Timber.e("leftColor:$leftColor, rightColor:$rightColor, leftProgress:$leftProgress, rightProgress:$rightProgress")
    }

    /**
     * The hue style maps the fraction linearly, so 0.5 on 0 to 360 gives 180. The
     * colour-temperature style snaps to steps of 100: on 1600 to 10000 the span gives 84 steps, so
     * 0.5 gives 42 * 100 + 1600 = 5800, and 0.509 still gives 5800.
     */
    fun getLeftProgress(): Int {
        val leftPercent = leftIndicator!!.curPercent
        return if (style == STYLE_HUE) {
            (leftPercent * (maxValue - minValue)).toInt() + minValue
        } else {
            (leftPercent * ((maxValue - minValue) / 100)).toInt() * 100 + minValue
        }
    }

    /**
     * Uses the same mapping as getLeftProgress, for the right indicator; in single mode there is
     * no right indicator, so 0 is returned before one would be read.
     */
    fun getRightProgress(): Int {
        if (!isRangeMode) {
            return 0
        }
        val rightPercent = rightIndicator!!.curPercent
        return if (style == STYLE_HUE) {
            (rightPercent * (maxValue - minValue)).toInt() + minValue
        } else {
            (rightPercent * ((maxValue - minValue) / 100)).toInt() * 100 + minValue
        }
    }

    /**
     * Single-mode shortcut for the left indicator's value.
     */
    fun getProgress(): Int {
        return getLeftProgress()
    }

    /**
     * 设置最大值和最小值
     *
     * @param min 范围内最小值
     * @param max 范围内最大值
     */
    fun setRange(min: Int, max: Int) {
        // Indicator fractions are kept, so the reported progress moves with the new range: a
        // fraction of 0.5 reads 50 after setRange(0, 100). For colour temperature only the
        // gradient geometry is rebuilt, while startColor, endColor and linearGradientUtil stay as
        // they were.
        this.minValue = min
        this.maxValue = max
        if (style == STYLE_HUE) {
            initHueBackgroundBitmap()
        } else {
            initLinearGradientBackground()
        }
        invalidate()
    }

    /**
     * 设置单一指示器的进度 仅在单一模式中可用
     *
     * @param progress 范围内进度
     */
    fun setProgress(progress: Int) {
        // Values outside min to max are clamped by slide, so 400 on a 0 to 360 scale puts the
        // indicator at the right end. If maxValue equals minValue, the division yields an infinity
        // or NaN.
        val percent = (progress - minValue).toFloat() / (maxValue - minValue)
        leftIndicator!!.slide(percent)
        invalidate()
    }

    /**
     * 设置左、右指示器的进度 仅在范围模式中可用
     *
     * @param leftProgress  左指示器范围内进度
     * @param rightProgress 右指示器范围内进度
     */
    fun setProgress(leftProgress: Int, rightProgress: Int) {
        // Ignored entirely outside range mode. Unlike dragging, this does not keep the two
        // fractions in order against each other.
        if (isRangeMode) {
            val leftPercent = (leftProgress - minValue).toFloat() / (maxValue - minValue)
            leftIndicator!!.slide(leftPercent)
            val rightPercent = (rightProgress - minValue).toFloat() / (maxValue - minValue)
            rightIndicator!!.slide(rightPercent)
            invalidate()
        }
    }

    /**
     * rightColor and rightProgress are 0 in single mode; the touch flags are the ones from the
     * latest ACTION_DOWN.
     */
    interface ValueListener {
        fun onValueChanged(
            leftColor: Int, rightColor: Int, leftProgress: Int, rightProgress: Int, isLeftTouch:Boolean,
            isRightTouchL:Boolean)
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        //禁止父布局拦截触摸事件
        parent.requestDisallowInterceptTouchEvent(true)
        //调用父类的dispatchTouchEvent()，执行View的默认触摸事件处理流程。
        return super.dispatchTouchEvent(event)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // An indicator is picked on down, dragged on move and released on up or cancel. Most paths
        // end by returning View's own onTouchEvent result.
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                touchX = event.x
                touchY = event.y

                // The hit test uses the indicator's drawn rectangle, so a down elsewhere on the
                // track does not make the indicator jump there.
                isLeftTouch1 = leftIndicator!!.isTouch(touchX, touchY)

                if (isRangeMode) {
                    isRightTouch1 = rightIndicator!!.isTouch(touchX, touchY)
                    //当左右滑块同时在同一点时、判断curIndicator是否为空、不为空说明是滚动状态、滑回去了同时在一块、保持当前滑块
                    if (isLeftTouch1 && isRightTouch1 && curIndicator != null) {
                        isTouchedIndicator = true
                        return super.onTouchEvent(event)
                    }
                    // When the indicators have not both been hit with a selection already made,
                    // the right one is checked first, so a first touch on an overlap picks the
                    // right indicator.
                    if (isRightTouch1) {
                        setCurrentIndicator(rightIndicator!!)
                    } else if (isLeftTouch1) {
                        setCurrentIndicator(leftIndicator!!)
                    } else {
                        // A down on neither indicator leaves the current selection and the drag
                        // flag untouched and skips invalidate.
                        return super.onTouchEvent(event)
                    }
                } else {
                    if (isLeftTouch1) {
                        setCurrentIndicator(leftIndicator!!)
                    }
                }
                invalidate()
            }
            MotionEvent.ACTION_MOVE -> {
                touchX = event.x
                touchY = event.y
                // The finger position becomes a track fraction: with backgroundLeft 27 and
                // backgroundWidth 546, x = 300 gives 0.5. Values beyond either end are clamped by
                // slide.
                var touchPercent = (touchX - backgroundLeft) / backgroundWidth
                if (isTouchedIndicator) {
                    /**
                     * 区间模式下、移动的是左侧、且移动到了右侧的下标位置后,
                     * 此时只需要保持在右侧下标的位置即可
                     */
                    if (isRangeMode && curIndicator === leftIndicator &&
                        touchPercent > rightIndicator!!.curPercent
                    ) {
                        touchPercent = rightIndicator!!.curPercent
                    } else if (isRangeMode && curIndicator === rightIndicator &&
                        touchPercent < leftIndicator!!.curPercent
                    ) {
                        // Mirror case: the right indicator stops at the left one's fraction, so a
                        // drag cannot move one indicator across the other.
                        touchPercent = leftIndicator!!.curPercent
                    }
                    curIndicator?.slide(touchPercent)
                }
                invalidate()
            }
            // Cancel ends the drag without a click.
            MotionEvent.ACTION_CANCEL -> isTouchedIndicator = false
            MotionEvent.ACTION_UP -> {
                performClick()
                isTouchedIndicator = false
            }
        }
        return super.onTouchEvent(event)
    }


    /**
     * Records the dragged indicator and sets isTouchedIndicator so the following moves slide it.
     */
    private fun setCurrentIndicator(indicator: Indicator) {
        curIndicator = indicator
        isTouchedIndicator = true
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun performClick(): Boolean {
        return super.performClick()
    }

    /**
     * 根据色温值获取颜色值、仅在色温样式中可用
     *
     * @param colorTemperature 色温值
     */
    fun getColorByColorTemperature(colorTemperature: Int): Int {
        // Maps a temperature to a gradient fraction, so 5800 on 1600 to 10000 gives 0.5. It needs
        // the colour-temperature style, because linearGradientUtil is null otherwise.
        return linearGradientUtil!!.getColor(
            (colorTemperature - minValue).toFloat() /
                    (maxValue - minValue)
        )
    }

    /**
     * 指示器/滑块
     */
    class Indicator(
        width: Int,
        height: Int,
        seekBarWidth: Int
    ) {
        /**
         * 指示器背景色
         */
        @ColorInt
        var backgroundColor = ResUtil.getColor(android.R.color.white)

        /**
         * 指示器圆角
         */
        var indicatorCornerRadius = 0

        /**
         * 指示器内的距离
         */
        var indicatorPadding = 0
        /**
         * Indicator rectangle in its own coordinates, starting at the origin; draw and isTouch
         * shift it by seekBarWidth * curPercent instead of moving it.
         */
        private var indicatorRectF: RectF? = null

        var width: Int = 0
        var height: Int = 0
        private var seekBarWidth: Int = 0

        /**
         * Position as a fraction of the track, kept between 0 and 1 by slide.
         */
        var curPercent: Float = 0f
        /**
         * left and top stay 0; only right and bottom follow the size.
         */
        private var left: Float = 0f
        private var top: Float = 0f
        private var right: Float = 0f
        private var bottom: Float = 0f

        init {
            this.width = width
            this.height = height
            this.seekBarWidth = seekBarWidth
            init(width, height, seekBarWidth)
        }

        private fun init(width: Int, height: Int, seekBarWidth: Int) {
            bottom = height.toFloat()
            right = width.toFloat()
            indicatorRectF = RectF(left, top, right, bottom)
        }

        fun draw(canvas: Canvas, paint: Paint, color: Int) {
            //canvas.translate : 坐标系平移
            canvas.save()
            // Shifts the canvas to the indicator's x offset so the rectangle can be drawn at the
            // origin; save and restore keep the shift from reaching later drawing.
            canvas.translate(seekBarWidth * curPercent, 0f)
            // A white rounded frame is drawn first, then the given colour as an inner rectangle
            // inset by indicatorPadding on every side, which leaves a white border of that width.
            paint.color = ResUtil.getColor(android.R.color.white)
            canvas.drawRoundRect(
                indicatorRectF!!,
                indicatorCornerRadius.toFloat(),
                indicatorCornerRadius.toFloat(),
                paint
            )
            paint.color = color
            canvas.drawRect(
                indicatorRectF!!.left + indicatorPadding,
                indicatorRectF!!.top + indicatorPadding,
                indicatorRectF!!.right - indicatorPadding,
                indicatorRectF!!.bottom - indicatorPadding,
                paint
            )

            canvas.restore()
        }

        fun isTouch(eventX: Float, eventY: Float): Boolean {
            // Uses the same offset as draw, truncated to whole pixels. With seekBarWidth 546,
            // fraction 0.5 and width 54, x must lie strictly between 273 and 327, and y strictly
            // between 0 and the height.
            val left = (seekBarWidth * curPercent).toInt()

            return (eventX > left + this@Indicator.left - 0 && eventX < left + right + 0
                    && eventY > top && eventY < bottom)
        }

        /**
         * Clamps to the range 0 to 1, so -0.2 becomes 0 and 1.3 becomes 1. A NaN fails both tests
         * and is stored unchanged.
         */
        fun slide(percent: Float) {
            if (percent < 0) {
                curPercent = 0f
            } else if (percent > 1) {
                curPercent = 1f
            } else {
                curPercent = percent
            }
        }

        /**
         * Called from onLayout to replace the sizes given at construction and rebuild the
         * rectangle. curPercent is kept, so the indicator stays at the same fraction of a resized
         * track.
         */
        fun onSizeChanged(width: Int, height: Int, seekBarWidth: Int) {
            this.width = width
            this.height = height
            this.seekBarWidth = seekBarWidth
            init(width, height, seekBarWidth)
        }
    }
}
