/*
 * A rounded grid cell view whose two constructors both run init. init sets a 1dp corner radius,
 * turns off the ripple, inflates the item layout into this view and binds the text and delete
 * views.
 */
package com.veldavio.newwer.widget.matrixview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import com.veldavio.base.widget.round.RoundFrameLayout
import com.veldavio.newwer.R
import com.veldavio.timeruler.util.DisplayUtil

/**
 * 宫格矩阵列表 item 控件
 */
class MatrixItemView : RoundFrameLayout {
    lateinit var ivBackground: ImageView
    lateinit var tvText: TextView
    lateinit var ivDel: ImageView

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        delegate.cornerRadius = DisplayUtil.dip2px(context, 1f)
        delegate.setRippleEnable(false)
        // Passing this as the root attaches the layout, so the returned view is this container and
        // the lookups search inside it.
        val contentView = LayoutInflater.from(context).inflate(R.layout.view_matrix_item, this)
        tvText = contentView.findViewById(R.id.tvText)
        ivDel = contentView.findViewById(R.id.ivDel)
    }
}
