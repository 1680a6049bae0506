/*
 * Segmented level meter built as a row of blockCount identical images in a FrameLayout, each
 * shifted right by 15dp times its index. setProgress first restores every block to the plain image
 * and clamps the count with fixProgress, then swaps the first blocks to a tinted drawable.
 * setBlockCount rebuilds all the views, so any shown progress is lost until setProgress is called
 * again.
 */
package com.veldavio.newwer.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.veldavio.newwer.R
import com.veldavio.timeruler.util.DisplayUtil

class LightSeekBar : FrameLayout {
    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        init(context, attrs)
    }

    /**
     * These initializers run after the superclass constructor but before each secondary
     * constructor body, so init sees the list and the default count of 20.
     */
    private var blockCount: Int = 20
    private var marginLeft: Int = 0
    private var imageViewList = arrayListOf<ImageView>()
    private fun init(context: Context, attrs: AttributeSet?) {
        marginLeft = DisplayUtil.dip2px(context, 15f)
        initBlock()
    }

    private fun initBlock() {
        imageViewList.clear()
        removeAllViews()
        for (i in 0 until blockCount) {
            val imageView = ImageView(context)
            imageView.setImageResource(R.mipmap.gxsq_icon_jindu)
            imageView.layoutParams = LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            (imageView.layoutParams as LayoutParams).marginStart = marginLeft * i
            this.addView(imageView)
            imageViewList.add(imageView)
        }
    }

    /**
     * 设置小块数量
     */
    fun setBlockCount(blockCount: Int) {
        this.blockCount = blockCount
        initBlock()
    }

    /**
     * 根据进度设置小块
     */
    fun setProgress(progress: Int, @ColorInt color: Int) {
        resetImageBlock()
        // The clamped count keeps indexing inside imageViewList, whose size equals blockCount.
        val set = fixProgress(progress)
        if (set > 0) {
            for (i in 0 until set) {
                imageViewList[i].setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.ic_gxsq_icon_jindu2
                    )
                )
                // Tint is applied per block, so blocks past the count stay untinted after
                // resetImageBlock.
                ImageViewCompat.setImageTintList(imageViewList[i], ColorStateList.valueOf(color))
            }
        }
    }

    /**
     * 重置小块
     */
    private fun resetImageBlock() {
        for (imageView in imageViewList) {
            imageView.setImageResource(R.mipmap.gxsq_icon_jindu)
            imageView.imageTintList = null
        }
    }

    /**
     * 修正进度
     */
    private fun fixProgress(progress: Int): Int {
        var set = progress
        // Clamps the value to 0..blockCount: with 20 blocks, 25 gives 20 and -3 gives 0.
        set = when {
            progress < 0 -> 0
            progress > blockCount -> blockCount
            else -> progress
        }
        return set
    }
}
