/*
 * A centered popup for editing a hue (at most 360) and a saturation (at most 100) as integers in
 * two text fields. Callers assign the two properties before show(), and onCreate puts them into
 * the fields. Watchers write each edit back into the properties, clamping as they go. The confirm
 * button reports the pair through valueChangeListener and then dismisses; the cancel button
 * dismisses without reporting.
 */
package com.veldavio.newwer.module.control.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import com.veldavio.newwer.R

/**
 * 编辑效果参数弹框
 */
class ParamsSettingDialog(context: Context) : CenterPopupView(context) {

    /**
     * Mirrors the text of etValue1; its watcher keeps it at or below 360.
     */
    var hue = 0
    /**
     * Mirrors the text of etValue2; its watcher keeps it at or below 100.
     */
    var saturation = 0
    var valueChangeListener: ValueChangeListener? = null

    interface ValueChangeListener {
        /**
         * 回调
         */
        fun onValueChanged(hue: Int, saturation: Int)
    }

    /**
     * The views that onCreate finds by id come from this layout.
     */
    override fun getImplLayoutId(): Int = R.layout.dialog_params_settings

    override fun initPopupContent() {
        super.initPopupContent()
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()

        //初始化值
        findViewById<EditText>(R.id.etValue1)?.setText("$hue")
        findViewById<EditText>(R.id.etValue2)?.setText("$saturation")

        // The fields are filled before any watcher exists, so the initial values skip clamping;
        // the selection moves to the end of the text.
        findViewById<EditText>(R.id.etValue1).setSelection(findViewById<EditText>(R.id.etValue1).text.length)
        findViewById<EditText>(R.id.etValue2).setSelection(findViewById<EditText>(R.id.etValue2).text.length)

        findViewById<EditText>(R.id.etValue1).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Writing "0" with this watcher attached re-enters onTextChanged, and the nested
                // call handles "0" in the else branch.
                if (TextUtils.isEmpty(s)) {
                    findViewById<EditText>(R.id.etValue1).setText("0")
                    hue = 0
                } else {
                    // For example, "999" gives 999, which is capped to 360, so the field then
                    // shows "360".
                    hue = s.toString().toInt()
                    if (hue > 360) {
                        hue = 360
                    }
                    // Removing the watcher before setText and re-adding it afterwards stops the
                    // rewrite from re-triggering this callback.
                    findViewById<EditText>(R.id.etValue1).removeTextChangedListener(this)
                    findViewById<EditText>(R.id.etValue1).setText("${hue}")
                    findViewById<EditText>(R.id.etValue1)
                        .setSelection(findViewById<EditText>(R.id.etValue1).text.length)
                    findViewById<EditText>(R.id.etValue1).addTextChangedListener(this)
                }

            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        findViewById<EditText>(R.id.etValue2).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (TextUtils.isEmpty(s)) {
                    findViewById<EditText>(R.id.etValue2).setText("0")
                    saturation = 0
                } else {
                    saturation = s.toString().toInt()
                    if (saturation > 100) {
                        saturation = 100
                    }
                }

                // Both the empty and the numeric case reach this rewrite, so "150" is shown as
                // "100" with the cursor at the end.
                findViewById<EditText>(R.id.etValue2).removeTextChangedListener(this)
                findViewById<EditText>(R.id.etValue2).setText("${saturation}")
                findViewById<EditText>(R.id.etValue2)
                    .setSelection(findViewById<EditText>(R.id.etValue2).text.length)
                findViewById<EditText>(R.id.etValue2).addTextChangedListener(this)
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }
        // Reports the values held at tap time, which are the last values the watchers parsed.
        findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            valueChangeListener?.onValueChanged(hue, saturation)
            dismiss()
        }
    }

    override fun show(): BasePopupView {
        //初始化值
        findViewById<EditText>(R.id.etValue1)?.setText("$hue")
        findViewById<EditText>(R.id.etValue2)?.setText("$saturation")
        return super.show()
    }
}
