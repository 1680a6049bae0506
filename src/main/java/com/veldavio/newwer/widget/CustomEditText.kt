/*
 * Single-line text field that styles itself from XML attributes and, when the clear flag is set,
 * shows a right-side icon that empties the field when tapped. Every constructor calls init, which
 * reads the flags and applies colors, padding and background. It then sets the input type, the
 * clear icon and the forget-password text, in that order. A text watcher shows the icon while
 * there is text and removes it when the field is empty, and onTouchEvent clears the text when a
 * touch is released over the icon area, with clearDrawable shared by both.
 */
package com.veldavio.newwer.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.app.ActivityCompat
import com.veldavio.base.util.DisplayUtil
import com.veldavio.newwer.R

class CustomEditText : AppCompatEditText {
    private var isShowClear = false//是否显示右侧的清除按钮
    private var isShowForget = false//是否显示右侧的忘记密码
    private var tvForget: TextView? = null
    private var padding = 0
    private var drawablePadding = 0
    private var clearDrawable: Drawable? = null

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

    private fun init(context: Context, attrs: AttributeSet?) {
        // The typed array is recycled right after both flags are read, because the rest of setup
        // uses only the saved booleans and fixed dp values.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomEditText)
        isShowClear = typedArray.getBoolean(R.styleable.CustomEditText_clear, false)
        isShowForget = typedArray.getBoolean(R.styleable.CustomEditText_forget, false)
        typedArray.recycle()
        padding = DisplayUtil.dip2px(context, 24f)
        drawablePadding = DisplayUtil.dip2px(context, 10f)
        setTextColor(ActivityCompat.getColor(context, android.R.color.white))
        setHintTextColor(ActivityCompat.getColor(context, R.color.color_white_20))
        setPadding(padding, 0, padding, 0)
        setBackground(AppCompatResources.getDrawable(context, R.mipmap.input))
        setMaxLines(1)
        setInputType(attrs)
        setDrawableRight()
        setTextRight()
    }

    private fun setInputType(attrs: AttributeSet?) {
        // Scans the raw attribute names rather than the current inputType, so a type set in XML is
        // kept and plain text is forced only when no attribute named inputType is present; a null
        // attrs gives size 0 and the default.
        val size = attrs?.attributeCount ?: 0
        var flag = false
        for (i in 0 until size) {
            val attName = attrs!!.getAttributeName(i)
            if ("inputType".contentEquals(attName)) {
                flag = true
            }
        }
        if (!flag) {
            inputType = InputType.TYPE_CLASS_TEXT
        }
    }

    private fun setDrawableRight() {
        if (isShowClear) {
            clearDrawable = AppCompatResources.getDrawable(context, R.mipmap.close)
            if (clearDrawable != null) {
                // Bounds must be set because setCompoundDrawables draws with the drawable's own
                // bounds; left at zero, the icon would take no space.
                clearDrawable?.let { drawable ->
                    val width = drawable.intrinsicWidth
                    val height = drawable.intrinsicHeight
                    drawable.setBounds(0, 0, width, height)
                }
            }
            compoundDrawablePadding = drawablePadding
            setPadding(padding, 0, padding, 0)
            // The icon is attached here only if text is already present; later changes are handled
            // by the watcher.
            if (!text.isNullOrEmpty()) {
                // 右侧的清除按钮
                setCompoundDrawables(null, null, clearDrawable, null)
            }
        }
        // Called even when the clear flag is off; clearDrawable is then null and the watcher only
        // ever sets null drawables.
        addListener()
    }

    private fun setTextRight() {
        // When the forget flag is set, a TextView styled with the main color and the
        // forget-password string is built, and the same padding and drawable gap are reapplied.
        if (isShowForget) {
            tvForget = TextView(context)
            tvForget?.setTextColor(ActivityCompat.getColor(context, R.color.main_color))
            tvForget?.text = context.getString(R.string.user_forget_pass)
            compoundDrawablePadding = drawablePadding
            setPadding(padding, 0, padding, 0)
        }
    }


    /**
     * 添加监听器
     */
    private fun addListener() {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Empty text removes every compound drawable, which also shrinks totalPaddingRight
                // back to paddingRight, so the hit range in onTouchEvent becomes empty.
                if (TextUtils.isEmpty(s)) {
                    // 右侧的清除按钮，
                    //设置图标位置
                    setCompoundDrawables(null, null, null, null)
                } else {
                    //为输入框设置一个右边的图片
                    setCompoundDrawables(null, null, clearDrawable, null)
                }
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
    }

    /**
     * 响应触摸事件的方法
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            //抬起位置落在右侧清除图标区域内时清空文本
            if (clearDrawable != null && event.x > width - totalPaddingRight && event.x < width - paddingRight) {
                // Setting empty text fires onTextChanged, which hides the icon.
                setText("")
            }
        }
        // The event is still passed on so that normal cursor and focus handling runs.
        return super.onTouchEvent(event)
    }
}
