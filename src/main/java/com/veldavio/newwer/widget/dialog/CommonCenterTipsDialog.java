/*
 * A centred tips dialog with an optional title, message, cancel and confirm button. Any text left
 * null hides its view, so setting only the content and confirm gives a one-button notice. Each
 * button calls its OnClickListener method if a listener is set, then dismisses. isShowRed colours
 * the confirm text red instead of the main colour.
 */
package com.veldavio.newwer.widget.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.veldavio.base.R;
import com.veldavio.newwer.utils.StringUtils;

public class CommonCenterTipsDialog extends CenterPopupView {
    private String confirm;
    private String cancel;
    private String title;
    private String content;
    private boolean isShowRed;

    public CommonCenterTipsDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        TextView tvTitle = findViewById(R.id.tvTitle);
        TextView tvCancel = findViewById(com.veldavio.newwer.R.id.tvCancel);
        TextView tvConfirm = findViewById(com.veldavio.newwer.R.id.tvConfirm);
        TextView tvContent = findViewById(com.veldavio.newwer.R.id.tvContent);
        tvTitle.setText(title);
        tvCancel.setText(cancel);
        tvConfirm.setText(confirm);
        tvContent.setText(content);

        // Visibility depends only on null: an empty string still shows the view, while null hides
        // it.
        tvTitle.setVisibility(title != null ? VISIBLE : GONE);
        tvContent.setVisibility(content != null ? VISIBLE : GONE);
        tvCancel.setVisibility(cancel != null ? VISIBLE : GONE);
        tvConfirm.setVisibility(confirm != null ? VISIBLE : GONE);
        // Unlike the picker dialog, red here marks the confirm button, not the message.
        tvConfirm.setTextColor(isShowRed ? getContext().getResources().getColor(com.veldavio.newwer.R.color.red_e55851) : getContext().getResources().getColor(com.veldavio.newwer.R.color.main_color));
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Quick repeated taps are dropped; otherwise the dialog closes whether or not a
                // listener is set.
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

    public CommonCenterTipsDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommonCenterTipsDialog isShowRed(boolean isShowRed) {
        this.isShowRed = isShowRed;
        return this;
    }

    public CommonCenterTipsDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public CommonCenterTipsDialog setConfirm(String confirm) {
        this.confirm = confirm;
        return this;
    }

    public CommonCenterTipsDialog setCancel(String cancel) {
        this.cancel = cancel;
        return this;
    }

    public CommonCenterTipsDialog setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    @Override
    protected int getImplLayoutId() {
        return com.veldavio.newwer.R.layout.dialog_common_center_tips;
    }

    OnClickListener onClickListener;

    public interface OnClickListener {
        void clickConfirm();

        void clickCancel();
    }
}
