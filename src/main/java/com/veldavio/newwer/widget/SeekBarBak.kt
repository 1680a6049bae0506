/*
 * Wraps a RangeSeekBar from an inflated layout together with plus and minus image buttons, so that
 * one value or a left/right pair can be moved by dragging or in fixed steps. init reads attributes
 * for the bounds, step, mode and starting values. initSeekBar then pushes them into the bar, and
 * initListener wires up the buttons. The bar's change callback copies values back into the private
 * fields, which the getters return, and forwards them to progressListener. The public setProgress
 * overloads update both the fields and the bar.
 */
package com.veldavio.newwer.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import com.jaygoo.widget.OnRangeChangedListener
import com.jaygoo.widget.RangeSeekBar
import com.veldavio.newwer.R

class SeekBarBak : LinearLayout {

    private var progress = 0
    private var max = 100
    private var min = 0
    private var mode = 0//2双向滚动，1单向滚动
    private var leftProgress = 0
    private var rightProgress = 0
    private var stepValue = 1

    /**
     * On every bar change this receives both callback forms, whatever the mode, so an implementer
     * uses the one that matches its mode.
     */
    var progressListener: ProgressListener? = null

    interface ProgressListener {
        fun onProgressChanged(progress: Int, isFromUser: Boolean)
        fun onProgressChanged(leftProgress: Int, rightProgress: Int, isFromUser: Boolean)
    }

    @Throws(IllegalAccessException::class)
    constructor(context: Context) : super(context) {
        init(context, null)
    }

    @Throws(IllegalAccessException::class)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    @Throws(IllegalAccessException::class)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
            attrs,
            defStyleAttr
    ) {
        init(context, attrs)
    }

    @Throws(IllegalAccessException::class)
    private fun init(context: Context?, attrs: AttributeSet?) {
        orientation = HORIZONTAL
        inflate(context, R.layout.view_seek_bar, this)
        // The attribute defaults here replace the field initialisers, so a view declared without a
        // mode attribute ends up in mode 1.
        val array = context!!.obtainStyledAttributes(attrs, R.styleable.SeekBar)
        min = array.getInt(R.styleable.SeekBar_min, 0)
        max = array.getInt(R.styleable.SeekBar_max, 100)
        stepValue = array.getInt(R.styleable.SeekBar_step_value, 1)
        mode = array.getInt(R.styleable.SeekBar_mode, 1)
        leftProgress = array.getInt(R.styleable.SeekBar_left_progress, 0)
        rightProgress = array.getInt(R.styleable.SeekBar_right_progress, 0)
        progress = array.getInt(R.styleable.SeekBar_progress, 0)
        array.recycle()
        // This is checked only in mode 2, and before the bar is configured, so a bad pair stops
        // construction: for example, left_progress 60 with right_progress 40 throws.
        if(mode == 2 && rightProgress < leftProgress){
            throw IllegalAccessException("SeekBar init failed. right_progress is less than left_progress.")
        }
        initSeekBar()
        initListener()
    }

    private fun initSeekBar() {
        findViewById<RangeSeekBar>(R.id.rangeSeekBar).setSeekBarMode(mode)
        findViewById<RangeSeekBar>(R.id.rangeSeekBar).setRange(min.toFloat(), max.toFloat())
        // Mode 1 seeds one thumb from progress. Any other mode, including 0, seeds two thumbs from
        // leftProgress and rightProgress.
        if(mode == 1){
            findViewById<RangeSeekBar>(R.id.rangeSeekBar).setProgress(progress.toFloat())
        }else{
            findViewById<RangeSeekBar>(R.id.rangeSeekBar).setProgress(leftProgress.toFloat(), rightProgress.toFloat())
        }
        findViewById<RangeSeekBar>(R.id.rangeSeekBar).setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun onStartTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {

            }

            override fun onStopTrackingTouch(view: RangeSeekBar?, isLeft: Boolean) {

            }

            override fun onRangeChanged(view: RangeSeekBar?, left: Float, right: Float, isFromUser: Boolean) {
                // Values are truncated to Int, so 37.9 becomes 37. progress mirrors the left
                // value: a range of 20..80 leaves progress 20, leftProgress 20 and rightProgress
                // 80.
                progress = left.toInt()
                leftProgress = left.toInt()
                rightProgress = right.toInt()
                progressListener?.onProgressChanged(progress, isFromUser)
                progressListener?.onProgressChanged(leftProgress, rightProgress, isFromUser)
            }

        })
    }

    private fun initListener() {
        findViewById<ImageView>(R.id.ivSeekBarAdd).setOnClickListener {
            changeProgress(stepValue)
        }
        findViewById<ImageView>(R.id.ivSeekBarMinus).setOnClickListener {
            changeProgress(-stepValue)
        }
    }

    /**
     * Outside mode 1, only the left value moves. The value is clamped to min..max before it is
     * pushed to the bar, with true in the slot the public overloads fill with isFromUser. With min
     * 0, max 100 and step 5, progress 98 plus 5 gives 103, which is clamped to 100.
     */
    private fun changeProgress(changeValue: Int) {
        if(mode == 1){
            progress += changeValue
            progress = if(progress <= min) min else if(progress >= max) max else progress
            findViewById<RangeSeekBar>(R.id.rangeSeekBar).setProgress(progress.toFloat(), true)
        }else{
            leftProgress += changeValue
            leftProgress = if(leftProgress <= min) min else if(leftProgress >= max) max else leftProgress
            findViewById<RangeSeekBar>(R.id.rangeSeekBar).setProgress(leftProgress.toFloat(), rightProgress.toFloat(),true)
        }

    }

    fun setProgress(progress: Int){
        this.progress = progress
        findViewById<RangeSeekBar>(R.id.rangeSeekBar).setProgress(progress.toFloat())
    }

    fun setProgress(progress: Int, isFromUser: Boolean){
        this.progress = progress
        findViewById<RangeSeekBar>(R.id.rangeSeekBar).setProgress(progress.toFloat(), isFromUser)
    }

    /**
     * These two-value overloads store rightProgress into progress, whereas the bar callback sets
     * progress from the left value.
     */
    fun setProgress(leftProgress: Int, rightProgress: Int){
        this.progress = rightProgress
        this.leftProgress = leftProgress
        this.rightProgress = rightProgress
        findViewById<RangeSeekBar>(R.id.rangeSeekBar).setProgress(leftProgress.toFloat(), rightProgress.toFloat())
    }

    fun setProgress(leftProgress: Int, rightProgress: Int, isFromUser: Boolean){
        this.progress = rightProgress
        this.leftProgress = leftProgress
        this.rightProgress = rightProgress
        findViewById<RangeSeekBar>(R.id.rangeSeekBar).setProgress(leftProgress.toFloat(), rightProgress.toFloat(), isFromUser)
    }

    fun getSingleProgress():Int{
        return progress
    }

    /**
     * Builds a new list of left then right on each call, so changing it leaves this view
     * untouched.
     */
    fun getRangeProgress(): ArrayList<Int>{
        return arrayListOf(leftProgress, rightProgress)
    }

}
