/*
 * A single-line text input popup with a title, a cancel button and a confirm button that passes on
 * the typed text. Callers set the title, content, error tips, maximum length and listener, then
 * call show, which refills the views from those fields each time. onCreate also fills them once
 * and wires both buttons. Confirm rejects empty text with a toast and leaves the popup open;
 * otherwise it hands the text to the listener and dismisses.
 */
package com.veldavio.newwer.widget.dialog

import android.content.Context
import android.text.InputFilter
import android.text.TextUtils
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.veldavio.newwer.R

/**
 * description: 通用编辑框
 */
class CommonSingleInputDialog(context: Context) : CenterPopupView(context) {
    /**
     * 提示框标题
     */
    private var title: String? = null

    /**
     * 提示框内容
     */
    private var content: String? = null

    /**
     * 内容不能为空时提示信息
     */
    private var errorTips: String? = null

    /**
     * 内容点击监听
     */
    private var onClickListener: OnClickListener? = null

    fun setTitle(title: String?) { this.title = title }
    fun setContent(content: String?) { this.content = content }
    fun setErrorTips(errorTips: String?) { this.errorTips = errorTips }
    fun setOnClickListener(onClickListener: OnClickListener?) { this.onClickListener = onClickListener }

    /**
     * 编辑框最大长度
     */
    var maxLength = 20

    override fun onCreate() {
        super.onCreate()
        // 初始化数据
        initView()
        // 取消点击
        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            onClickListener?.onCancel()
            dismiss()
        }
        // 确定点击
        findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            val content = findViewById<EditText>(R.id.etContent).text.toString()
            // When the input is empty, the toast shows errorTips, or the default string if
            // errorTips is null or empty. The handler then returns without calling the listener or
            // dismissing.
            if (TextUtils.isEmpty(content)) {
                Toast.makeText(
                    context, if (TextUtils.isEmpty(errorTips)) resources.getString(R.string.common_content_not_empty) else errorTips, Toast.LENGTH_SHORT
                ).show()
                return@setOnClickListener
            }
            onClickListener?.onConfirm(content)
            dismiss()
        }
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_common_single_input

    /**
     * 重写show方法，每次show时初始化一次状态
     */
    override fun show(): BasePopupView {
        // The views are refilled before showing so that a reused instance reflects the latest
        // setter values.
        initView()
        return super.show()
    }

    /**
     * 修改输入框最大长度
     */
    fun setEditMaxLength(maxLength: Int) {
        this.maxLength = maxLength
    }

    /**
     * 初始化数据
     */
    private fun initView() {
        // 设置标题
        findViewById<TextView?>(R.id.tvTitle)?.text = title
        // 设置内容
        if (content != null) {
            findViewById<EditText?>(R.id.etContent)?.setText(content.toString())
        } else {
            findViewById<EditText?>(R.id.etContent)?.setText(null)
        }

        // 编辑框全选并限制长度
        findViewById<EditText?>(R.id.etContent)?.apply {
            // Selecting all lets typing replace the preset content in one step.
            selectAll()
            filters = arrayOf(InputFilter.LengthFilter(maxLength))
        }

    }

    interface OnClickListener {
        fun onConfirm(content: String)
        fun onCancel()

    }
}
