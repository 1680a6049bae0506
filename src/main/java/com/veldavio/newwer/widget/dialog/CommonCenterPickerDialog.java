/*
 * A centred confirm-or-cancel dialog with a title, a message, a title image and two buttons,
 * filled from fields set through chained setters before the content is built. Each button calls
 * its OnClickListener method if a listener is set, then dismisses. The message is red or the main
 * colour depending on isShowRed, but a non-zero colour from setContentTextColor overrides both.
 */
package com.veldavio.newwer.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.veldavio.base.R;
import com.veldavio.newwer.utils.StringUtils;

public class CommonCenterPickerDialog extends CenterPopupView {
    private String confirm;
    private String cancel;
    private String title;
    private String content;
    /**
     * 0 means no custom colour, so the isShowRed choice stays.
     */
    private int color;
    private boolean isShowRed;
    /**
     * Drawable resource for the title image background. The default 0 makes setBackgroundResource
     * clear the background.
     */
    private int ivBack;

    public CommonCenterPickerDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // The title id is resolved from the base module's R class, while the other views use the
        // app's R class.
        TextView tvTitle = findViewById(R.id.tvTitle);
        TextView tvCancel = findViewById(com.veldavio.newwer.R.id.tvCancel);
        TextView tvConfirm = findViewById(com.veldavio.newwer.R.id.tvConfirm);
        TextView tvContent = findViewById(com.veldavio.newwer.R.id.tvContent);
        ImageView ivTitle = findViewById(com.veldavio.newwer.R.id.ivTitle);


        tvTitle.setText(title);
        tvCancel.setText(cancel);
        tvConfirm.setText(confirm);
        tvContent.setText(content);
        ivTitle.setBackgroundResource(ivBack);
        tvContent.setTextColor(isShowRed ? getContext().getResources().getColor(com.veldavio.newwer.R.color.red_e55851) : getContext().getResources().getColor(com.veldavio.newwer.R.color.main_color));
        // Applied after the red/main choice, so any non-zero colour wins over isShowRed.
        if (color != 0) tvContent.setTextColor(color);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Quick repeated taps are dropped; otherwise the listener is optional and the
                // dialog always closes.
                if (StringUtils.isFastClick()) return;
                if (onClickListener != null) {
                    onClickListener.clickConfirm();
                }
                dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isFastClick()) return;
                if (onClickListener != null) {
                    onClickListener.clickCancel();
                }
                dismiss();
            }
        });
    }

    public CommonCenterPickerDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommonCenterPickerDialog isShowRed(boolean isShowRed) {
        this.isShowRed = isShowRed;
        return this;
    }

    public CommonCenterPickerDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public CommonCenterPickerDialog setContentTextColor(int color) {
        this.color = color;
        return this;
    }

    public CommonCenterPickerDialog setConfirm(String confirm) {
        this.confirm = confirm;
        return this;
    }

    public CommonCenterPickerDialog setCancel(String cancel) {
        this.cancel = cancel;
        return this;
    }

    public CommonCenterPickerDialog setBack(int ivBack) {
        this.ivBack = ivBack;
        return this;
    }

    public CommonCenterPickerDialog setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return com.veldavio.newwer.R.layout.dialog_common_center_picker_tips;
    }

    OnClickListener onClickListener;

    public interface OnClickListener {
        void clickConfirm();

        void clickCancel();
    }
}
