/*
 * A two-axis touch pad that turns drags on an inner view into stepped changes of an x value, shown
 * with a K suffix, and a y value, shown with a percent sign. The touch listener steps one axis at
 * a time and reports both values to valueListener, with y first. dispatchTouchEvent keeps the
 * parent from taking over the gesture. setXYValue and the property setters refresh the labels
 * without calling the listener.
 */
package com.veldavio.newwer.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.veldavio.newwer.R
import kotlin.math.abs

class XYTouchView : ConstraintLayout {

    private var touchX = 0F
    private var touchY = 0F

    private var isMovingX = false
    private var isMovingY = false

    /**
     * Only drag steps are clamped to the bounds; the setters just store the value and refresh its
     * label.
     */
    var xValue = 3200
        set(value) {
            field = value
            findViewById<TextView>(R.id.tvXValue).text = "${value}K"
        }

    var yValue = 50
        set(value) {
            field = value
            findViewById<TextView>(R.id.tvYValue).text = "${value}%"
        }

    var xMinValue: Int = 3200
    var xMaxValue: Int = 5600
    var xStepValue = 100
    /**
     * This is the minimum drag distance, in pixels of the event coordinates, before one step is
     * applied.
     */
    var xMoveOffset = 20

    private var yMaxValue: Int = 100
    private var yMinValue: Int = 0
    var yStepValue = 1
    var yMoveOffset = 20

    var valueListener: ValueListener? = null

    constructor(context: Context) : super(context) {

        init(context, null)

    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {

        init(context, attrs)

    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {

        init(context, attrs)

    }

    interface ValueListener{
        fun onValueChanged(brightness: Int, colorTemperature: Int)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Parent interception is blocked from down until up or cancel, so a scrolling parent
        // cannot take the drag.
        if(ev.action == MotionEvent.ACTION_DOWN){
            parent.requestDisallowInterceptTouchEvent(true)
        }else if(ev.action == MotionEvent.ACTION_UP || ev.action == MotionEvent.ACTION_CANCEL){
            parent.requestDisallowInterceptTouchEvent(false)
        }
        return super.dispatchTouchEvent(ev)
    }

    private val onTouchListener = View.OnTouchListener { view, event ->
        when(event.action){
            MotionEvent.ACTION_DOWN -> {
                touchX = event.x
                touchY = event.y
            }

            // At most one step per axis is applied per move event, however far the finger went,
            // and the anchor is then reset to the current point. For example, a 45 px drag to the
            // right within one event adds 100 only once. Whichever axis moves first locks the
            // other until the finger lifts.
            MotionEvent.ACTION_MOVE -> {
                val x = event.x
                val y = event.y
                val offsetX = abs(touchX - x)
                val offsetY = abs(touchY - y)
                if(offsetX >= xMoveOffset && !isMovingY){
                    val stepValueX = if(touchX > x){
                        -xStepValue
                    }else{
                        xStepValue
                    }
                    xValue = fixValue(xValue + stepValueX, xMinValue, xMaxValue)
                    valueListener?.onValueChanged(yValue, xValue)
                    findViewById<TextView>(R.id.tvXValue).text = "${xValue}K"
                    touchX = x
                    isMovingX = true
                }
                if(offsetY >= yMoveOffset && !isMovingX){
                    // Y is inverted: moving up, toward smaller y, increases the value.
                    val stepValueY = if(touchY > y){
                        yStepValue
                    }else{
                        -yStepValue
                    }
                    yValue = fixValue(yValue + stepValueY, yMinValue, yMaxValue)
                    valueListener?.onValueChanged(yValue, xValue)
                    findViewById<TextView>(R.id.tvYValue).text = "${yValue}%"
                    touchY = y
                    isMovingY = true
                }
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                touchX = event.x
                touchY = event.y
                isMovingX = false
                isMovingY = false
            }

        }
        true
    }

    private fun init(context: Context?, attrs: AttributeSet?) {

        //消费点击事件
        setClickable(true)
        LayoutInflater.from(context).inflate(R.layout.layout_xy_touch_view, this, true)
        findViewById<TextView>(R.id.tvYValue).text = "${yValue}%"
        findViewById<TextView>(R.id.tvXValue).text = "${xValue}K"
        findViewById<View>(R.id.vTouch).setOnTouchListener(onTouchListener)

    }

    fun setXYValue(xValue: Int, yValue: Int){
        this.xValue = xValue
        this.yValue = yValue
    }

    /**
     * Clamps to min..max; for example, 5550 plus 100 gives 5650, which is returned as 5600.
     */
    private fun fixValue(value: Int, min: Int, max: Int): Int{
        if(value > max){
            return max
        }else if(value < min){
            return min
        }
        return value
    }

}
