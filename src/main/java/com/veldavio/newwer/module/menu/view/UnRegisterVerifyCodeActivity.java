/*
 * Middle step of account removal. It requests a LOGOFF verification code for the account received
 * in the 'code' bundle and checks the code the user types. It then asks for final confirmation in
 * a dialog and, on a successful logoff, opens UnRegisterResultActivity. An account containing '@'
 * gets the code by EMAIL and any other account by PHONE. Each network call is made only when
 * AppConstant.STATUS is true; otherwise a network toast is shown. Replies arrive through the
 * UserViewJava callbacks, most of which are empty here. The progress dialogs shown for the code
 * request and the logoff are closed in their result callbacks.
 */
package com.veldavio.newwer.module.menu.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.daltatia.robot.base.model.BaseResult;
import com.veldavio.base.ui.activity.BaseMvpActivity;
import com.veldavio.newwer.R;
import com.veldavio.newwer.app.AppConstant;
import com.veldavio.newwer.module.menu.bean.resp.RespLogoff;
import com.veldavio.newwer.module.user.bean.req.ReqCheckVerifyCode;
import com.veldavio.newwer.module.user.bean.resp.RespBindPhone;
import com.veldavio.newwer.module.user.bean.resp.RespCheckVerifyCode;
import com.veldavio.newwer.module.user.bean.resp.RespForgetPassword;
import com.veldavio.newwer.module.user.bean.resp.RespGetVerifyCode;
import com.veldavio.newwer.module.user.bean.resp.RespLogin;
import com.veldavio.newwer.module.user.bean.resp.RespLogoffStatusLogin;
import com.veldavio.newwer.module.user.bean.resp.RespLogout;
import com.veldavio.newwer.module.user.bean.resp.RespThirdLogin;
import com.veldavio.newwer.module.user.bean.resp.RespUpdatePassword;
import com.veldavio.newwer.module.user.contract.UserContractJava;
import com.veldavio.newwer.utils.CountDownUtil;
import com.veldavio.newwer.utils.ShowToastUnit;
import com.veldavio.newwer.widget.dialog.CommonCenterTipsDialog;
import com.wynsbin.vciv.VerificationCodeInputView;

/**注销账户*/
public class UnRegisterVerifyCodeActivity extends BaseMvpActivity<UserContractJava.UserPresenterJava> implements UserContractJava.UserViewJava {

    /**
     * Account name from the incoming bundle; an '@' in it selects email delivery. It stays null
     * when no bundle arrives, and then code checks and resends return early.
     */
    private String phone;
    /**
     * Time of the last accepted resend tap, in milliseconds. Because it starts at 0, the first
     * resend tap always passes the 60-second gate.
     */
    private long lastClickTime;

    @BindView(R.id.mImgBack)
    ImageView mImgBack;
    @BindView(R.id.tvInputTips)
    TextView tvInputTips;
    @BindView(R.id.tvSendTips)
    TextView tvSendTips;
    @BindView(R.id.verify_code)
    VerificationCodeInputView verifyCode;
    @BindView(R.id.tvReGet)
    TextView tvReGet;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_un_register_verfy_code;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //保证软键盘不被顶代布局
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getBundleExtra("code");
        if (bundle != null) {
            phone = bundle.getString("phone");
            if (phone.contains("@")) {
                tvInputTips.setText(getString(R.string.user_input_mail_code));
                tvSendTips.setText(getString(R.string.user_send_verify_code_to_mail));
                if (AppConstant.STATUS) {
                    getMPresenter().getVerifyCode("EMAIL", phone, "LOGOFF",true);
                } else {
                    showToast(getResources().getString(R.string.check_network));
                }
            } else {
                tvInputTips.setText(getString(R.string.user_input_message_code));
                tvSendTips.setText(getString(R.string.user_send_verify_code_to_phone));
                if (AppConstant.STATUS) {
                    getMPresenter().getVerifyCode("PHONE", phone, "LOGOFF",true);
                } else {
                    showToast(getResources().getString(R.string.check_network));
                }
            }
            // The progress dialog opens only when the network flag allowed the request above.
            // onGetVerifyCodeResult or its failure callback closes it.
            if (AppConstant.STATUS) {
                showProgressDialog("");
            }
        }

        // The listener is set even without a bundle. In that case onComplete returns at once
        // because phone is empty.
        verifyCode.setOnInputListener(new VerificationCodeInputView.OnInputListener() {
            @Override
            public void onComplete(String content) {
                if (TextUtils.isEmpty(phone)) {
                    return;
                }
                ReqCheckVerifyCode reqCheckVerifyCode = new ReqCheckVerifyCode();
                reqCheckVerifyCode.setValidateCode(content);
                reqCheckVerifyCode.setValidateParam(phone);
                if (AppConstant.STATUS) {
                    getMPresenter().checkVerifyCode(reqCheckVerifyCode);
                } else {
                    showToast(getResources().getString(R.string.check_network));
                }
            }

            @Override
            public void onInput() {

            }
        });
    }

    @Override
    public void onCheckVerifyCodeResult(RespCheckVerifyCode resultData) {
        // A false status leaves the screen unchanged.
        if (resultData.isResultStatus()) {
            CommonCenterTipsDialog commonCenterTipsDialog = new CommonCenterTipsDialog(UnRegisterVerifyCodeActivity.this);
            commonCenterTipsDialog.setTitle(getString(R.string.menu_un_register));
            commonCenterTipsDialog.setContent(getString(R.string.menu_dialog_clear_tips));
            // The labels are crossed over: the cancel button carries the confirm-logoff text and
            // the confirm button the keep-account text. So clickCancel performs the logoff and
            // clickConfirm only closes this screen.
            commonCenterTipsDialog.setCancel(getString(R.string.menu_confirm_logoff));
            commonCenterTipsDialog.setConfirm(getString(R.string.menu_no_logoff));
            commonCenterTipsDialog.setOnClickListener(new CommonCenterTipsDialog.OnClickListener() {
                @Override
                public void clickConfirm() {
                    finish();
                }

                @Override
                public void clickCancel() {
                    if (AppConstant.STATUS) {
                        getMPresenter().logoff();
                    } else {
                        showToast(getResources().getString(R.string.check_network));
                    }
                    // The dialog is dismissed whether or not the logoff request was sent; the
                    // progress dialog then opens only if it was.
                    commonCenterTipsDialog.dismiss();
                    if (AppConstant.STATUS) {
                        showProgressDialog(getString(R.string.menu_progress_tips));
                    }
                }
            });

            // Touching outside the dialog does not close it.
            new XPopup.Builder(UnRegisterVerifyCodeActivity.this)
                    .dismissOnTouchOutside(false)
                    .asCustom(commonCenterTipsDialog)
                    .show();
        }
    }

    @Override
    public void onCheckVerifyCodeResultFailed(String errorMessage) {
        showToast(ShowToastUnit.showToastByErrorCode(errorMessage, UnRegisterVerifyCodeActivity.this));
    }

    @Override
    public void onGetVerifyCodeResult(RespGetVerifyCode resultData) {
        dismissProgressDialog();
        // Passes a 60 * 1000 ms span and 1000 ms steps to CountDownUtil for the resend text view,
        // that is, 60 seconds in one-second steps.
        new CountDownUtil(UnRegisterVerifyCodeActivity.this, tvReGet, 60 * 1000, 1000, getString(R.string.user_re_get_verify_code)).start();
    }

    @Override
    public void onGetVerifyCodeResultFailed(String errorMessage) {
        dismissProgressDialog();
        showToast(ShowToastUnit.showToastByErrorCode(errorMessage, UnRegisterVerifyCodeActivity.this));
    }

    @Override
    public void onLogoffResult(BaseResult<RespLogoff> resultData) {
        dismissProgressDialog();
        // Only a successful logoff moves on; otherwise the user stays here, with the progress
        // dialog already closed.
        if (resultData.getResultStatus()) {
            goToActivity(UnRegisterResultActivity.class);
            finish();
        }
    }

    @Override
    public void onLogoutResult(RespLogout resultData) {

    }

    @Override
    public void onLoginResult(RespLogin resultData) {

    }

    @Override
    public void onLogoutResultFailed(String errorMessage) {

    }

    @Override
    public void onLoginResultFailed(String errorMessage) {

    }

    @Override
    public void onForgetPasswordResult(RespForgetPassword resultData) {

    }

    @Override
    public void onForgetPasswordResultFailed(String errorMessage) {

    }

    @Override
    public void onUpdatePasswordResult(RespUpdatePassword resultData) {

    }

    @Override
    public void onUpdatePasswordResultFailed(String errorMessage) {

    }

    @Override
    public void onThirdLoginResult(RespThirdLogin resultData) {

    }

    @Override
    public void onThirdLoginResultFailed(String errorMessage) {

    }

    @Override
    public void onLogoffStatusResult(RespLogoffStatusLogin resultData) {

    }

    @Override
    public void onLogoffStatusFail(String errorMessage) {
        // Closes any open progress dialog before showing the error text mapped by ShowToastUnit.
        dismissProgressDialog();
        showToast(ShowToastUnit.showToastByErrorCode(errorMessage, UnRegisterVerifyCodeActivity.this));
    }

    @Override
    public void onBindPhoneResult(RespBindPhone resultData) {

    }

    @Override
    public void onBindPhoneResultFailed(String errorMessage) {

    }

    @OnClick({R.id.mImgBack, R.id.tvReGet})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mImgBack:
                finish();
                break;
            case R.id.tvReGet:
                long currentTimeMillis = System.currentTimeMillis();
                // Taps within 60 seconds of the last accepted one are ignored, the same length as
                // the countdown. Example: after a tap accepted at t=0, a tap at t=45,000 ms
                // returns here, while one at t=61,000 ms goes through.
                if (currentTimeMillis - lastClickTime < 60 * 1000) {
                    return;
                }
                // The time is recorded before the account check, so even a tap with no account
                // starts a new 60-second wait.
                lastClickTime = currentTimeMillis;
                if (TextUtils.isEmpty(phone)) {
                    return;
                }
                if (phone.contains("@")) {
                    if (AppConstant.STATUS) {
                        getMPresenter().getVerifyCode("EMAIL", phone, "LOGOFF" ,true );
                    } else {
                        showToast(getResources().getString(R.string.check_network));
                    }
                } else {
                    if (AppConstant.STATUS) {
                        getMPresenter().getVerifyCode("PHONE", phone, "LOGOFF",true);
                    } else {
                        showToast(getResources().getString(R.string.check_network));
                    }
                }
                break;
        }
    }
}
