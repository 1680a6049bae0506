/*
 * A horizontal color temperature slider: a rounded bar filled with a gradient from startColor to
 * endColor, plus a white ring and a filled dot that mark the chosen point. initData reads the
 * range and the end colors from attributes. onLayout derives the bar geometry and places the
 * indicator. Touches move the indicator, and onDraw turns its x position back into a temperature
 * in steps of 100 and into a color, reporting each change to valueListener. setColorTemperature
 * works the other way, moving the indicator to a given temperature.
 */
package com.veldavio.newwer.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.veldavio.base.util.DisplayUtil
import com.veldavio.newwer.R
import com.veldavio.newwer.utils.ColorUtil

/**
 * 色温选择器
 * 可以选择色温，色温对应的颜色
 * 触摸该view的时候色温同时改变
 *
 */
class ColorTemperaturePickView : View {

    private var paint: Paint? = null
    private var linearGradient: LinearGradient? = null
    private var linearGradientUtil: ColorUtil.LinearGradient? = null
    private var rectF: RectF? = null
    private var rectCornerRadius: Int = 0
    //手指移动的x
    private var touchX: Float = 0.toFloat()
    //手指移动的y
    private var touchY: Float = 0.toFloat()
    private var indicatorRadius: Int = 0
    private var backgroundLeft: Float = 0.toFloat()
    private var backgroundRight: Float = 0.toFloat()
    private var backgroundWidth: Float = 0.toFloat()
    private var backgroundHeight: Float = 0.toFloat()
    private var curColorTemperature: Int = 0
    private var curColor: Int = 0

    private var startColorTemperature: Int = 1600
    private var endColorTemperature: Int = 10000

    /**
     * These defaults are always replaced in initData, either by the minColor/maxColor attributes
     * or by the color ColorUtil.colorTemperatureToRGB gives for the range ends.
     */
    private var startColor: Int = Color.parseColor("#FFB367")
    private var endColor: Int = Color.parseColor("#B4DAFF")

    //每个色温对应的像素尺寸
    private var colorWidth: Float = 0.toFloat()
    private var colorSize: Int = 0
    private var smallIndicatorRadius: Int = 0

    var valueListener: ValueListener? = null

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        initData(attrs)
        isClickable = true

        paint = Paint(Paint.ANTI_ALIAS_FLAG)
        (paint as Paint).style = Paint.Style.FILL_AND_STROKE
        (paint as Paint).isAntiAlias = true
        // Integer division, so a range that is not a multiple of 100 drops the remainder.
        colorSize = (endColorTemperature - startColorTemperature) / 100
        rectF = RectF()
        rectCornerRadius = DisplayUtil.dip2px(context, 5f)
        indicatorRadius = DisplayUtil.dip2px(context, 12f)
        // The inner dot is 2 dp smaller than the white circle, which leaves a white ring around
        // the current color.
        smallIndicatorRadius = indicatorRadius - DisplayUtil.dip2px(context, 2f)
        linearGradientUtil = ColorUtil.LinearGradient(startColor, endColor)
    }

    @SuppressLint("CustomViewStyleable")
    private fun initData(attrs: AttributeSet?) {
        val typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ColorTemperaturePickView)
        startColorTemperature = typedArray.getInt(R.styleable.ColorTemperaturePickView_minColorTemperature, 1600)
        endColorTemperature = typedArray.getInt(R.styleable.ColorTemperaturePickView_maxColorTemperature, 10000)
        val startColorTemperatureRGB = ColorUtil.colorTemperatureToRGB(startColorTemperature)
        startColor = typedArray.getColor(R.styleable.ColorTemperaturePickView_minColor, Color.parseColor(ColorUtil.rgbToHex(startColorTemperatureRGB[0], startColorTemperatureRGB[1], startColorTemperatureRGB[2])))
        val endColorTemperatureRGB = ColorUtil.colorTemperatureToRGB(endColorTemperature)
        endColor = typedArray.getColor(R.styleable.ColorTemperaturePickView_maxColor, Color.parseColor(ColorUtil.rgbToHex(endColorTemperatureRGB[0], endColorTemperatureRGB[1], endColorTemperatureRGB[2])))
        curColorTemperature = typedArray.getColor(R.styleable.ColorTemperaturePickView_colorTemperature, startColorTemperature)
        typedArray.recycle()
    }

    /**
     * 根据色温计算指示器位置
     */
    private fun calcIndicatorPosition() {
        // touchY stays 0 until the first touch or placement, so the first call centres the
        // indicator: (height - r) / 2 + r / 2 is about half the view height.
        if (touchY.toInt() == 0) {
            touchY = backgroundHeight / 2 + indicatorRadius / 2
        }
        // Maps the temperature linearly onto the bar. With range 1600..10000, the value 5800 is
        // halfway, so x = 0.5 * backgroundWidth + indicatorRadius. Before onLayout,
        // backgroundWidth is 0, so x is just indicatorRadius.
        touchX = (curColorTemperature - startColorTemperature).toFloat() / (endColorTemperature - startColorTemperature) * backgroundWidth + indicatorRadius
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The bar is inset by indicatorRadius on every side so the indicator circle stays inside
        // the view at both ends. backgroundWidth becomes width - 2r and backgroundRight becomes
        // width - r.
        rectF!!.left = indicatorRadius.toFloat()
        rectF!!.top = indicatorRadius.toFloat()
        rectF!!.right = (width - indicatorRadius).toFloat()
        rectF!!.bottom = (height - indicatorRadius).toFloat()
        backgroundWidth = rectF!!.right - indicatorRadius
        backgroundHeight = rectF!!.bottom
        backgroundLeft = indicatorRadius.toFloat()
        backgroundRight = backgroundLeft + backgroundWidth
        colorWidth = backgroundWidth / colorSize
        // The shader spans exactly the bar's x range, and CLAMP holds the end colors beyond it.
        linearGradient = LinearGradient(backgroundLeft, 0f, backgroundRight, 0f, startColor, endColor, Shader.TileMode.CLAMP)
        calcIndicatorPosition()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        paint!!.shader = linearGradient
        canvas?.drawRoundRect(rectF!!, rectCornerRadius.toFloat(), rectCornerRadius.toFloat(), paint!!)
        // The temperature is derived from the drawn x and snapped down to a 100 step. With bar
        // left 30, colorWidth 5, touchX 52 and start 1600: 22 / 5 = 4.4 truncates to 4, giving
        // 2000. Because this runs in onDraw, listeners hear of a touch only when a redraw happens.
        val curColorTemperature = ((touchX - backgroundLeft) / colorWidth).toInt() * 100 + startColorTemperature
        //当前色温变化
        if (curColorTemperature != this.curColorTemperature) {
            this.curColorTemperature = curColorTemperature
            valueListener?.onColorTemperatureChanged(curColorTemperature)
        }
        paint!!.shader = null
        paint!!.color = ContextCompat.getColor(context, android.R.color.white)
        canvas?.drawCircle(touchX, touchY, indicatorRadius.toFloat(), paint!!)
        // percent is 0 at the bar's left end and 1 at its right end. It goes to the same
        // ColorUtil.LinearGradient built from startColor and endColor.
        val percent = (touchX - backgroundLeft) / backgroundWidth
        val curColor = linearGradientUtil!!.getColor(percent)
        //当前颜色变化
        if (curColor != this.curColor) {
            this.curColor = curColor
            valueListener?.onColorChanged(curColor)
        }
        paint!!.color = curColor
        canvas?.drawCircle(touchX, touchY, smallIndicatorRadius.toFloat(), paint!!)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            // DOWN and MOVE store the finger position, clamp it to the bar and request a redraw,
            // and onDraw then reports the new values. Because init sets isClickable,
            // super.onTouchEvent returns true, so later MOVE events keep arriving.
            MotionEvent.ACTION_DOWN -> {
                touchX = event.x
                touchY = event.y
                processTouchValue()
                invalidate()
            }

            MotionEvent.ACTION_MOVE -> {
                touchX = event.x
                touchY = event.y
                processTouchValue()
                invalidate()
            }

            // UP only calls performClick, so click listeners and accessibility see the gesture.
            // The override simply delegates.
            MotionEvent.ACTION_UP -> {
                performClick()
            }
        }
        return super.onTouchEvent(event)
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }

    private fun processTouchValue() {
        // Clamps x to [r, width - r] and y to [r, height - r]. For example, with width 300 and r
        // 30, a touch at x 400 is held at 270.
        if (touchX > width - indicatorRadius) {
            touchX = (width - indicatorRadius).toFloat()
        } else if (touchX < indicatorRadius) {
            touchX = indicatorRadius.toFloat()
        }
        if (touchY > height - indicatorRadius) {
            touchY = (height - indicatorRadius).toFloat()
        } else if (touchY < indicatorRadius) {
            touchY = indicatorRadius.toFloat()
        }
    }

    fun setColorTemperature(colorTemperature: Int) {
        // An equal value returns early: no listener call and no redraw.
        if(this.curColorTemperature == colorTemperature){
            return
        }
        this.curColorTemperature = colorTemperature
        valueListener?.onColorTemperatureChanged(colorTemperature)
        // The listener is told before the indicator moves. onColorChanged is not called here; it
        // waits for the next onDraw.
        calcIndicatorPosition()
        invalidate()
    }

    fun getColorTemperature(): Int {
        return curColorTemperature
    }

    /**
     * Uses the same linear mapping as calcIndicatorPosition. A temperature outside the range gives
     * a percent below 0 or above 1, which is passed unchanged to getColor.
     */
    fun getColorByColorTemperature(colorTemperature: Int): Int {
        val percent = (colorTemperature - startColorTemperature).toFloat() / (endColorTemperature - startColorTemperature)
        return linearGradientUtil!!.getColor(percent)
    }

    /**
     * onColorTemperatureChanged is called from onDraw and from setColorTemperature, while
     * onColorChanged is called only from onDraw.
     */
    interface ValueListener {
        /**
         * 颜色改变
         */
        fun onColorChanged(color: Int)

        /**
         * 颜色温度改变
         */
        fun onColorTemperatureChanged(colorTemperature: Int)
    }
}
