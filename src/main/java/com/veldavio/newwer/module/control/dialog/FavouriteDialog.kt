/*
 * A centered XPopup dialog that lets the user edit two whole numbers, hue and saturation, in two
 * EditTexts, with hue capped at 360 and saturation at 100. The caller sets hue and saturation
 * before show(), and onCreate copies them into the fields. Text watchers then parse every edit
 * back into the same properties, so the properties always hold what the fields show. Confirm
 * passes the current pair to valueChangeListener and closes the dialog; cancel only closes it.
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
class FavouriteDialog(context: Context) : CenterPopupView(context) {

    /**
     * Shown in etValue1 and rewritten by that field's watcher on every edit.
     */
    var hue = 0
    var saturation = 0
    /**
     * When this is null, confirm only dismisses the dialog.
     */
    var valueChangeListener: ValueChangeListener? = null

    interface ValueChangeListener {
        /**
         * 回调
         */
        fun onValueChanged(hue: Int, saturation: Int)
    }

    /**
     * onCreate looks up etValue1, etValue2, tvCancel and tvConfirm in this layout.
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

        // The values are written before the watchers are attached, so they are not clamped here;
        // the cursor is placed after the last digit.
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
                // The field is set to "0" while this watcher is still attached, so the method runs
                // again with "0" and takes the else branch.
                if (TextUtils.isEmpty(s)) {
                    findViewById<EditText>(R.id.etValue1).setText("0")
                    hue = 0
                } else {
                    // For example, typing "400" parses to 400, which is capped to 360, and the
                    // field is rewritten as "360"; typing "05" becomes "5".
                    hue = s.toString().toInt()
                    if (hue > 360) {
                        hue = 360
                    }
                    // The watcher is detached around setText so that rewriting the field does not
                    // call this method again.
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

                // This rewrite runs in both branches; after an empty field, the nested call has
                // already written "0".
                findViewById<EditText>(R.id.etValue2).removeTextChangedListener(this)
                findViewById<EditText>(R.id.etValue2).setText("${saturation}")
                findViewById<EditText>(R.id.etValue2)
                    .setSelection(findViewById<EditText>(R.id.etValue2).text.length)
                findViewById<EditText>(R.id.etValue2).addTextChangedListener(this)
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // Cancel does not roll back hue or saturation, which keep any values typed so far.
        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            dismiss()
        }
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
