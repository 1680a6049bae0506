/*
 * Lets the user choose between mode 1 and mode 2 in a centred popup and passes the choice to a
 * listener. Tapping either row stores its number and swaps the selected state and text colours of
 * both rows. Confirm passes the stored mode to the listener, Cancel calls its cancel method, and
 * both dismiss the popup. Every handler first checks StringUtils.isFastClick and ignores the tap
 * when it returns true. setTitle and setOnClickListener return the dialog for chaining. The title
 * is read only once, when the content initializes.
 */
package com.veldavio.newwer.module.control.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.veldavio.base.R;
import com.veldavio.newwer.utils.StringUtils;
import com.veldavio.newwer.widget.SelectableTextView;

/**
 * 模式选择对话框
 */
public class SelectUnitModeDialog extends CenterPopupView {
    public SelectUnitModeDialog(Context context) {
        super(context);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        // The title id is resolved through the imported com.veldavio.base.R, while every other
        // id uses com.veldavio.newwer.R explicitly.
        tvTitle = findViewById(R.id.tvTitle);
        stvCCT = findViewById(com.veldavio.newwer.R.id.stvCCT);
        tvCCT = findViewById(com.veldavio.newwer.R.id.tvCCT);
        stvHSI = findViewById(com.veldavio.newwer.R.id.stvHSI);
        tvHSI = findViewById(com.veldavio.newwer.R.id.tvHSI);
        tvCancel = findViewById(com.veldavio.newwer.R.id.tvCancel);
        tvConfirm = findViewById(com.veldavio.newwer.R.id.tvConfirm);
        llCCT = findViewById(com.veldavio.newwer.R.id.llCCT);
        llHSI = findViewById(com.veldavio.newwer.R.id.llHSI);
        tvTitle.setText(title);
        llCCT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The early return comes before any state change, so an ignored tap leaves mode
                // and visuals as they were.
                if (StringUtils.isFastClick()) {
                    return;
                }
                // 1 = CCT
                mode = 1;
                stvCCT.select();
                stvHSI.unSelect();
                // The chosen label gets main_color and the other drops to color_white_30. The HSI
                // handler below mirrors this exactly.
                tvCCT.setTextColor(getResources().getColor(com.veldavio.newwer.R.color.main_color));
                tvHSI.setTextColor(getResources().getColor(com.veldavio.newwer.R.color.color_white_30));
            }
        });
        llHSI.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isFastClick()) {
                    return;
                }
                // 2 = HSI
                mode = 2;
                stvCCT.unSelect();
                stvHSI.select();
                tvHSI.setTextColor(getResources().getColor(com.veldavio.newwer.R.color.main_color));
                tvCCT.setTextColor(getResources().getColor(com.veldavio.newwer.R.color.color_white_30));

            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isFastClick()) {
                    return;
                }
                // The listener is called without a null check, so it must be set before either
                // button can be tapped.
                onClickListener.clickCancel();
                dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isFastClick()) {
                    return;
                }
                // If neither row was tapped, this passes the default mode 1.
                onClickListener.clickConfirm(mode);
                dismiss();
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return com.veldavio.newwer.R.layout.dialog_select_unit_mode;
    }

    private String title;

    LinearLayout llCCT, llHSI;

    SelectableTextView stvCCT, stvHSI;
    TextView tvCCT, tvHSI, tvCancel, tvConfirm, tvTitle;
    private int mode = 1;

    public SelectUnitModeDialog setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    /**
     * Only a title set before the popup content initializes reaches tvTitle; a later call is not
     * shown.
     */
    public SelectUnitModeDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    OnClickListener onClickListener;

    /**
     * Declaring this nested interface hides the inherited View.OnClickListener inside the class.
     * That is why the handlers above spell out View.OnClickListener, and why setOnClickListener
     * here overloads View's method rather than overriding it.
     */
    public interface OnClickListener {
        void clickCancel();

        void clickConfirm(int mode);
    }
}
