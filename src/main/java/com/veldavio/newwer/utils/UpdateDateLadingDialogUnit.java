/*
 * Builds one modal dialog whose layout, texts and buttons depend on a type code passed at
 * construction. The constructor picks one of four setups: a loading view for update or device
 * info, a two-button view for failure or logout prompts, a one-button no-internet view, or a
 * success view. A code that matches none of these leaves the dialog without content. Confirm
 * presses go to SelectDialogCancelListener together with the type code. Cancel presses and plain
 * acknowledgements just dismiss. The show and dismiss methods start and stop the loading animation
 * for the update type only.
 */
package com.veldavio.newwer.utils;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldavio.newwer.R;
import com.veldavio.newwer.app.AppConstant;

public class UpdateDateLadingDialogUnit extends Dialog {
    private Context context;
    private TextView tvMsg;
    private TextView tvCount;
    private ImageView imageView;
    /**
     * openAnim and closeAnim test this for null and do nothing while it is null. Because it is
     * static, all instances share one animation.
     */
    private static Animation operatingAnim;
    private Button btnSure;
    private Button btnCancel;
    private SelectDialogCancelListener mOnClickListener;
    /**
     * The type code comes from the AppConstant dialog constants. It is fixed at construction and
     * read again by the click handlers, show and dismiss.
     */
    private int dialogType = 0;

    public UpdateDateLadingDialogUnit(Context context, int theme, int dialogTy,
                                      SelectDialogCancelListener onClickListener) {
        super(context, theme);
        this.context = context;
        this.dialogType = dialogTy;
        this.mOnClickListener = onClickListener;
        Log.e("UpdateDateLading", "UpdateDateLading----->");

        // Setup runs inside the constructor, so the content view and widgets exist before show is
        // called.
        if (AppConstant.UPDATE_DIALOG == dialogType || AppConstant.DEVICE_INFO == dialogType) {
            setupUpdateDateUi();
        } else if (AppConstant.UPDATE_FAIL_DIALOG == dialogType
                || AppConstant.MANUAL_UPDATE_FAIL_DIALOG == dialogType
                || AppConstant.LOGIN_OUT == dialogType) {
            stupUpdateFaileUi();
        } else if (AppConstant.NO_INTERNET == dialogType
                || AppConstant.NO_INTERNET_LOGINOUT == dialogType || AppConstant.LOGIN_OUT_MUST == dialogType) {
            stupUpdateNoInterneteUi();
        } else if (AppConstant.UPDATE_SUCCESS_DIALOG == dialogType) {
            setupUpdateSuccess();
        }

    }

    private void setupUpdateDateUi() {
        // With cancelable set to false, neither the back key nor an outside tap closes the dialog.
        // It closes only through dismiss.
        setCancelable(false);
        setContentView(R.layout.loading_dialog_layout);
        tvMsg = this.findViewById(R.id.tv_msg);
        imageView = this.findViewById(R.id.progressbar_loading);
        // DEVICE_INFO reuses the loading layout but hides the message, which leaves only the
        // progress image.
        if (AppConstant.DEVICE_INFO == dialogType) {
            tvMsg.setVisibility(View.GONE);
        } else {
            tvMsg.setVisibility(View.VISIBLE);
        }
        // The window is shrunk to fit its content instead of the theme's size. The same four lines
        // end every setup method.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }

    private void setupUpdateSuccess() {
        setCancelable(false);
        setContentView(R.layout.update_success_layout);
        tvMsg = this.findViewById(R.id.tv_msg);
        imageView = this.findViewById(R.id.progressbar_loading);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }

    private void stupUpdateNoInterneteUi() {
        setCancelable(false);
        setContentView(R.layout.loading_no_internet_dialog_layout);
        tvMsg = this.findViewById(R.id.tv_msg);
        tvCount = this.findViewById(R.id.tv_count);
        btnSure = this.findViewById(R.id.btn_sure);
        // NO_INTERNET_LOGINOUT and plain NO_INTERNET keep the layout's title and change only the
        // detail text. LOGIN_OUT_MUST replaces both the title and the detail text.
        if (AppConstant.NO_INTERNET_LOGINOUT == dialogType) {
            tvCount.setText(context.getString(R.string.neewer_master_no_internet));
        } else if (AppConstant.LOGIN_OUT_MUST == dialogType) {
            tvMsg.setText(context.getString(R.string.neewer_master_login_out_tip));
            tvCount.setText(context.getString(R.string.neewer_master_login_out_tip_count));
        } else {
            tvCount.setText(context.getString(R.string.neewer_master_update_no_internet_count));
        }

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);

        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the forced-logout variant reports to the listener. It does not dismiss
                // itself, so the dialog stays open unless the listener closes it. The other
                // variants just close.
                if (AppConstant.LOGIN_OUT_MUST == dialogType) {
                    mOnClickListener.onSureClick(dialogType);
                } else {
                    dismiss();
                }
            }
        });
    }

    private void stupUpdateFaileUi() {
        setCancelable(false);
        setContentView(R.layout.loading_falie_dialog_layout);
        tvMsg = this.findViewById(R.id.tv_msg);
        tvCount = this.findViewById(R.id.tv_count);
        btnSure = this.findViewById(R.id.btn_sure);
        btnCancel = this.findViewById(R.id.btn_cancel);
        // MANUAL_UPDATE_FAIL_DIALOG offers a retry button. LOGIN_OUT asks the user to confirm exit
        // and shows white cancel text. UPDATE_FAIL_DIALOG falls to the else branch and gets a
        // go-to button.
        if (AppConstant.MANUAL_UPDATE_FAIL_DIALOG == dialogType) {
            tvMsg.setText(context.getString(R.string.neewer_master_update_faile));
            btnSure.setText(context.getString(R.string.common_retry));
            tvCount.setText(context.getString(R.string.neewer_master_update_faile_count2));
            btnCancel.setTextColor(context.getResources().getColor(R.color.main_color));
        } else if (AppConstant.LOGIN_OUT == dialogType) {
            tvMsg.setText(context.getString(R.string.menu_is_confirm_exit));
            btnSure.setText(context.getString(R.string.scene_exit));
            tvCount.setText(context.getString(R.string.neewer_master_update_login_out));
            btnCancel.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            tvMsg.setText(context.getString(R.string.neewer_master_update_faile));
            btnCancel.setTextColor(context.getResources().getColor(R.color.main_color));
            btnSure.setText(context.getString(R.string.neewer_master_update_faile_button_goto));
            tvCount.setText(context.getString(R.string.neewer_master_update_faile_count1));
        }

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);

        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm never dismisses here. The type code tells the listener which of the
                // three variants was pressed.
                mOnClickListener.onSureClick(dialogType);
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This goes through the overridden dismiss, so the animation check still runs.
                dismiss();
            }
        });
    }

    /**
     * This needs the progress image that only the loading and success setups look up. show calls
     * it for UPDATE_DIALOG, which uses the loading layout.
     */
    public void openAnim() {
        if (operatingAnim != null) {
            imageView.startAnimation(operatingAnim);
        }
    }

    /**
     * It clears the image only when an animation exists, matching the check in openAnim.
     */
    public void closeAnim() {
        if (operatingAnim != null) {
            imageView.clearAnimation();
        }
    }

    @Override
    public void show() {
        // The spinner starts before the window appears. DEVICE_INFO shares the layout but gets no
        // animation.
        if (AppConstant.UPDATE_DIALOG == dialogType) {
            openAnim();
        }
        super.show();
    }

    @Override
    public void dismiss() {
        // The spinner stops before the window closes. Cancel buttons and no-internet
        // acknowledgements also come through here, because they call dismiss.
        if (AppConstant.UPDATE_DIALOG == dialogType) {
            closeAnim();
        }
        super.dismiss();
    }

    /**
     * Callback for confirm buttons. The type code lets one listener tell the dialog variants
     * apart.
     */
    public interface SelectDialogCancelListener {
        public void onSureClick(int dialogTy);
    }
}
