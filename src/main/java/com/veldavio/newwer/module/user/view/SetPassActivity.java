/*
 * Drives one password screen in three modes, chosen by the int set_pass_key in the set_pass_tag
 * bundle: 0 sets a first password, 1 changes or adds a password from account settings, and 2 sets
 * a new password using the verify code, account and validate method passed in. initData reads the
 * mode and reshapes the layout. okAndLogin checks the fields for that mode and opens a
 * confirmation dialog; its confirm button builds the request, checks the network and hands the
 * request to the presenter. Results arrive through onUpdatePasswordResult or
 * onForgetPasswordResult, which save login state, post EventBus events and open SceneActivity. The
 * three eye icons switch their fields between plain and masked text.
 */
package com.veldavio.newwer.module.user.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.daltatia.robot.base.model.BaseResult;
import com.veldavio.base.extension.MD5;
import com.veldavio.base.ui.activity.BaseMvpActivity;
import com.veldavio.newwer.R;
import com.veldavio.newwer.app.App;
import com.veldavio.newwer.event.FinishEvent;
import com.veldavio.newwer.event.RequestAccountSettingEvent;
import com.veldavio.newwer.module.menu.bean.resp.RespLogoff;
import com.veldavio.newwer.module.scene.view.SceneActivity;
import com.veldavio.newwer.module.user.bean.req.ReqForgetPassword;
import com.veldavio.newwer.module.user.bean.req.ReqUpdatePassword;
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
import com.veldavio.newwer.utils.DataPreferences;
import com.veldavio.newwer.utils.NetworkHelper;
import com.veldavio.newwer.utils.ShowToastUnit;
import com.veldavio.newwer.utils.StringUtils;
import com.veldavio.newwer.widget.dialog.CommonCenterTipsDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description:注册、忘记密码 设置密码
 */
public class SetPassActivity extends BaseMvpActivity<UserContractJava.UserPresenterJava>
        implements UserContractJava.UserViewJava {
    @BindView(R.id.tvInputTips)
    TextView tvInputTips;
    @BindView(R.id.tvSendTips)
    TextView tvSendTips;
    @BindView(R.id.edPassOld)
    EditText edPassOld;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    @BindView(R.id.tvSkip)
    TextView tvSkip;
    @BindView(R.id.mImgBack)
    ImageView mImgBack;
    @BindView(R.id.tvSendTips2)
    TextView tvSendTips2;
    @BindView(R.id.edPassNew)
    EditText edPassNew;
    @BindView(R.id.llReInput)
    LinearLayout llReInput;
    @BindView(R.id.mImg)
    ImageView mImg;
    @BindView(R.id.mImg2)
    ImageView mImg2;
    @BindView(R.id.rlOld)
    RelativeLayout rlOld;
    @BindView(R.id.rlNew)
    RelativeLayout rlNew;
    @BindView(R.id.tvSendTips3)
    TextView tvSendTips3;
    @BindView(R.id.edPassConfirm)
    EditText edPassConfirm;
    @BindView(R.id.mImg3)
    ImageView mImg3;
    @BindView(R.id.rlConfirm)
    RelativeLayout rlConfirm;
    @BindView(R.id.llConfirm)
    LinearLayout llConfirm;
    /**
     * Read from the MMKV key has_password in initData; it only picks the title and dialog wording
     * in mode 1, while hasPassword decides which fields are required and sent.
     */
    private boolean has_password;
    /*  0：默认设置密码  1：账号设置重新设置密码  2：手机或邮箱，忘记密码重启设置密码*/
    private int setPassKey;

    /**
     * True means the next tap on the matching eye icon shows that field as plain text; false means
     * the next tap masks it again.
     */
    private boolean isShow1 = true;
    private boolean isShow2 = true;
    private boolean isShow3 = true;

    //忘记密码的请求参数
    private String verify_code, account, validate_method;
    //是否已有旧密码
    private boolean hasPassword;

    /**
     * Keeps the soft keyboard hidden when the screen opens and stops the window from resizing or
     * panning when the keyboard appears.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    /**
     * If the bundle is absent, no branch runs: setPassKey stays 0 and the views keep their layout
     * defaults. A key outside 0 to 2 also leaves the layout untouched. A bundle without
     * set_pass_key reads as 0.
     */
    @Override
    public void initData() {
        //本地记录的是否已设置密码
        has_password = App.application.mmkv.getBoolean("has_password", false);
        //1是登录登陆设置新密码，2是忘记密码重新设置
        Bundle setPass = this.getIntent().getBundleExtra("set_pass_tag");
        if (setPass != null) {
            setPassKey = setPass.getInt("set_pass_key");
            switch (setPassKey) {
                // In a first-password setup, the first field and the confirm field carry the
                // password, llReInput is hidden and the skip button is offered.
                case 0:
                    tvInputTips.setText(R.string.user_set_password);
                    tvSendTips.setText(R.string.user_password_format);
                    llReInput.setVisibility(View.GONE);
                    tvLogin.setText(R.string.user_ok_and_login);
                    tvLogin.setTextColor(getResources().getColor(R.color.white));
                    tvSkip.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    // The caller's password_status shows or hides the old-password row here. It
                    // also decides, in okAndLogin and showConfirmDialog, whether the old password
                    // is checked and sent. A missing key reads as false.
                    hasPassword = setPass.getBoolean("password_status");

                    if (hasPassword) {
                        tvSendTips.setVisibility(View.VISIBLE);
                        edPassOld.setVisibility(View.VISIBLE);
                        rlOld.setVisibility(View.VISIBLE);
                    } else {
                        tvSendTips.setVisibility(View.GONE);
                        edPassOld.setVisibility(View.GONE);
                        rlOld.setVisibility(View.GONE);
                    }
                    // Title wording follows the locally stored flag rather than the caller's
                    // password_status, so the two can disagree.
                    if (has_password) {
                        tvInputTips.setText(R.string.user_update_password);
                    } else {
                        tvInputTips.setText(R.string.user_set_password);
                    }
                    tvSendTips.setText(R.string.user_input_old_pass);
                    tvSendTips2.setText(R.string.user_input_new_pass);
                    tvLogin.setText(R.string.scene_save);
                    tvLogin.setTextColor(getResources().getColor(R.color.main_color));
                    llReInput.setVisibility(View.VISIBLE);
                    tvSkip.setVisibility(View.GONE);
                    break;
                case 2:
                    // Kept only to fill ReqForgetPassword in showForgetConfirmDialog.
                    verify_code = setPass.getString("verify_code");
                    account = setPass.getString("user_account");
                    validate_method = setPass.getString("validate_method");
                    tvInputTips.setText(R.string.user_set_new_password);
                    tvSendTips.setText(R.string.user_password_format);
                    llReInput.setVisibility(View.GONE);
                    tvLogin.setText(R.string.user_ok_and_login);
                    tvLogin.setTextColor(getResources().getColor(R.color.main_color));
                    tvSkip.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_pass;
    }


    /**
     * The shown code sends only updatePassword and forgetPassword requests, so this and the other
     * login, logout, bind and logoff callbacks do nothing here.
     */
    @Override
    public void onGetVerifyCodeResult(RespGetVerifyCode respGetVerifyCode) {

    }

    @Override
    public void onGetVerifyCodeResultFailed(String errorMessage) {

    }

    @Override
    public void onCheckVerifyCodeResult(RespCheckVerifyCode respCheckVerifyCode) {

    }

    @Override
    public void onCheckVerifyCodeResultFailed(String errorMessage) {

    }

    @Override
    public void onLoginResult(RespLogin result) {

    }

    @Override
    public void onLoginResultFailed(String errorMessage) {

    }

    @Override
    public void onThirdLoginResult(RespThirdLogin result) {

    }

    @Override
    public void onThirdLoginResultFailed(String errorMessage) {

    }


    @Override
    public void onLogoutResult(RespLogout result) {

    }

    @Override
    public void onLogoutResultFailed(String errorMessage) {

    }

    @Override
    public void onBindPhoneResult(RespBindPhone result) {

    }

    @Override
    public void onBindPhoneResultFailed(String errorMessage) {

    }

    @Override
    public void onLogoffStatusResult(RespLogoffStatusLogin resultData) {

    }

    @Override
    public void onLogoffStatusFail(String errorMessage) {

    }

    @Override
    public void onLogoffResult(BaseResult<RespLogoff> respLogoffBaseResult) {

    }


    /**
     * Each icon toggles its own field independently. HideReturnsTransformationMethod shows the
     * text and PasswordTransformationMethod masks it, and the icon and flag change with it.
     * Example: the first tap on mImg2 makes edPassNew readable and sets isShow2 false; a second
     * tap masks it and sets isShow2 true.
     */
    @OnClick({R.id.mImg, R.id.mImg2, R.id.mImg3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mImg:
                if (isShow1) {
                    edPassOld.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mImg.setImageResource(R.drawable.ic_password_show);
                    isShow1 = false;
                } else {
                    edPassOld.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mImg.setImageResource(R.drawable.ic_password_hide);
                    isShow1 = true;
                }
                break;
            case R.id.mImg2:
                if (isShow2) {
                    edPassNew.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mImg2.setImageResource(R.drawable.ic_password_show);
                    isShow2 = false;
                } else {
                    edPassNew.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mImg2.setImageResource(R.drawable.ic_password_hide);
                    isShow2 = true;
                }
                break;
            case R.id.mImg3:
                if (isShow3) {
                    edPassConfirm.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mImg3.setImageResource(R.drawable.ic_password_show);
                    isShow3 = false;
                } else {
                    edPassConfirm.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mImg3.setImageResource(R.drawable.ic_password_hide);
                    isShow3 = true;
                }
                break;
        }
    }


    /**
     * Leaves the screen without sending any request.
     */
    public void backPre(View view) {
        finish();
    }

    /**
     * Checks the fields for the current mode in a fixed order and stops at the first failure with
     * a toast, so the user sees one message at a time. The dialog appears only after every check
     * passes. The ReqUpdatePassword is filled only when the dialog is confirmed, and mode 2 never
     * uses it.
     */
    public void okAndLogin(View view) {
        ReqUpdatePassword reqUpdatePassword = new ReqUpdatePassword();
        switch (setPassKey) {
            case 0://首次设置密码
                // In mode 0, edPassOld holds the new password and edPassConfirm repeats it. Every
                // check uses trimmed text, so leading and trailing spaces are ignored throughout.
                if (TextUtils.isEmpty(edPassOld.getText().toString().trim())) {
                    showToast(getString(R.string.user_input_pass));
                    return;
                }
                if (TextUtils.isEmpty(edPassConfirm.getText().toString().trim())) {
                    showToast(getString(R.string.user_please_input_confrim_password));
                    return;
                }
                if (!StringUtils.validatePhonePass(edPassOld.getText().toString().trim())) {
                    showToast(getString(R.string.user_password_format));
                    return;
                }
                if (!StringUtils.validatePhonePass(edPassConfirm.getText().toString().trim())) {
                    showToast(getString(R.string.pass_format));
                    return;
                }
                // The comparison also uses trimmed text, so "abc123 " and "abc123" count as equal.
                if (!edPassOld.getText().toString().trim().equals(edPassConfirm.getText().toString().trim())) {
                    showToast(getString(R.string.pass_equally));
                    return;
                }

                showSetPassConfirmDialog(reqUpdatePassword);
                break;
            case 1://更新密码
                // The old password is required and format-checked only when the caller reported
                // that one exists.
                if (hasPassword) {
                    if (TextUtils.isEmpty(edPassOld.getText().toString().trim())) {
                        showToast(getString(R.string.user_input_old_pass));
                        return;
                    }
                }

                // New and confirm fields are always required in mode 1, in the order empty checks,
                // then format checks, then equality.
                if (TextUtils.isEmpty(edPassNew.getText().toString().trim())) {
                    showToast(getString(R.string.user_input_new_pass));
                    return;
                }
                if (TextUtils.isEmpty(edPassConfirm.getText().toString().trim())) {
                    showToast(getString(R.string.user_please_input_confrim_password));
                    return;
                }

                if (hasPassword) {
                    if (!StringUtils.validatePhonePass(edPassOld.getText().toString().trim())) {
                        showToast(getString(R.string.old_pass_format));
                        return;
                    }
                }

                if (!StringUtils.validatePhonePass(edPassNew.getText().toString().trim())) {
                    showToast(getString(R.string.new_pass_format));
                    return;
                }
                if (!StringUtils.validatePhonePass(edPassConfirm.getText().toString().trim())) {
                    showToast(getString(R.string.pass_format));
                    return;
                }
                // Mode 1 compares edPassNew with edPassConfirm, unlike modes 0 and 2, which
                // compare edPassOld.
                if (!edPassNew.getText().toString().trim().equals(edPassConfirm.getText().toString().trim())) {
                    showToast(getString(R.string.pass_equally));
                    return;
                }

                showConfirmDialog(reqUpdatePassword);

                break;
            //忘记密码设置
            case 2:
                // Mode 2 uses edPassOld as the new-password field, matching the layout that
                // initData set for this mode.
                if (TextUtils.isEmpty(edPassOld.getText().toString().trim())) {
                    showToast(getString(R.string.user_input_new_pass));
                    return;
                }
                if (TextUtils.isEmpty(edPassConfirm.getText().toString().trim())) {
                    showToast(getString(R.string.user_please_input_confrim_password));
                    return;
                }
                if (!StringUtils.validatePhonePass(edPassOld.getText().toString().trim())) {
                    showToast(getString(R.string.user_password_format));
                    return;
                }
                if (!StringUtils.validatePhonePass(edPassConfirm.getText().toString().trim())) {
                    showToast(getString(R.string.pass_format));
                    return;
                }
                if (!edPassOld.getText().toString().trim().equals(edPassConfirm.getText().toString().trim())) {
                    showToast(getString(R.string.pass_equally));
                    return;
                }

                showForgetConfirmDialog();
                break;
        }
    }

    /**
     * *  忘记密码设置
     */
    private void showForgetConfirmDialog() {
        // On confirm, the trimmed first field goes through MD5.encryption. It is sent with the
        // verify code, validate method and account saved in initData. Cancel does nothing.
        CommonCenterTipsDialog dialog = new CommonCenterTipsDialog(this);
        dialog.setContent(getString(R.string.user_set_password) + "?");
        dialog.setConfirm(getString(R.string.common_confirm));
        dialog.setCancel(getString(R.string.common_cancel));
        dialog.setOnClickListener(new CommonCenterTipsDialog.OnClickListener() {
            @Override
            public void clickConfirm() {
                ReqForgetPassword reqForgetPassword = new ReqForgetPassword();
                reqForgetPassword.setNewPassword(MD5.encryption(edPassOld.getText().toString().trim()));
                reqForgetPassword.setValidateCode(verify_code);
                reqForgetPassword.setValidateMethod(validate_method);
                reqForgetPassword.setValidateParam(account);

                // Both network checks must pass; if either fails, only a toast appears and no
                // request is made.
                boolean isConnected = NetworkHelper.isConnected(SetPassActivity.this)
                        && NetworkHelper.isNetworkAvailable(SetPassActivity.this);
                if (isConnected) {
                    getMPresenter().forgetPassword(reqForgetPassword);
                } else {
                    showToast(getResources().getString(R.string.check_network));
                }
            }

            @Override
            public void clickCancel() {

            }
        });
        // Tapping outside the popup does not dismiss it, so the user must pick confirm or cancel.
        new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .asCustom(dialog)
                .show();
    }

    /**
     * *  首次设置密码
     */
    private void showSetPassConfirmDialog(ReqUpdatePassword reqUpdatePassword) {

        CommonCenterTipsDialog dialog = new CommonCenterTipsDialog(this);
        dialog.setContent(getString(R.string.user_set_password) + "?");
        dialog.setConfirm(getString(R.string.common_confirm));
        dialog.setCancel(getString(R.string.common_cancel));
        dialog.setOnClickListener(new CommonCenterTipsDialog.OnClickListener() {
            @Override
            public void clickConfirm() {
                // Only the new password is set; a first password has no old one to send.
                reqUpdatePassword.setNewPassword(MD5.encryption(edPassOld.getText().toString().trim()));

                boolean isConnected = NetworkHelper.isConnected(SetPassActivity.this)
                        && NetworkHelper.isNetworkAvailable(SetPassActivity.this);
                if (isConnected) {
                    getMPresenter().updatePassword(reqUpdatePassword);
                } else {
                    showToast(getResources().getString(R.string.check_network));
                }
            }

            @Override
            public void clickCancel() {

            }
        });

        new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .asCustom(dialog)
                .show();
    }

    /**
     * **更新密码
     */
    private void showConfirmDialog(ReqUpdatePassword reqUpdatePassword) {
        CommonCenterTipsDialog dialog = new CommonCenterTipsDialog(this);
        // Asks "update" or "set" according to the locally stored flag.
        if (has_password) {
            dialog.setContent(getString(R.string.user_update_password) + "？");
        } else {
            dialog.setContent(getString(R.string.user_set_password) + "?");
        }
        dialog.setConfirm(getString(R.string.common_confirm));
        dialog.setCancel(getString(R.string.common_cancel));
        dialog.setOnClickListener(new CommonCenterTipsDialog.OnClickListener() {
            @Override
            public void clickConfirm() {
                // The old password goes into the request only when the caller said one exists,
                // matching the checks in okAndLogin.
                if (hasPassword)
                    reqUpdatePassword.setOldPassword(MD5.encryption(edPassOld.getText().toString().trim()));
                // The new password is taken from edPassNew, not edPassOld as in modes 0 and 2.
                reqUpdatePassword.setNewPassword(MD5.encryption(edPassNew.getText().toString().trim()));

                boolean isConnected = NetworkHelper.isConnected(SetPassActivity.this)
                        && NetworkHelper.isNetworkAvailable(SetPassActivity.this);
                if (isConnected) {
                    getMPresenter().updatePassword(reqUpdatePassword);
                } else {
                    showToast(getResources().getString(R.string.check_network));
                }
            }

            @Override
            public void clickCancel() {

            }
        });
        new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .asCustom(dialog)
                .show();
    }

    /**
     * Only mode 0 treats leaving as logged in: it opens SceneActivity, saves login status true and
     * posts FinishEvent. Every mode then finishes this screen.
     */
    public void goToMain(View view) {
        switch (setPassKey) {
            /*  0：默认设置密码  1：账号设置重新设置密码  2：忘记密码重启设置密码*/
            case 0:
                goToActivity(SceneActivity.class);
                //标记当前为登录状态
                DataPreferences.saveLoginStatus(true);
                //通知main销毁
                EventBus.getDefault().post(new FinishEvent(true, true));
                break;
        }
        finish();
    }

    /**
     * Any mode other than 1 continues into SceneActivity as logged in; mode 1 only returns to the
     * caller. All modes post RequestAccountSettingEvent(true), show the success toast and finish.
     */
    @Override
    public void onUpdatePasswordResult(RespUpdatePassword result) {
        if (1 != setPassKey) {
            goToActivity(SceneActivity.class);

            //标记当前为登录状态
            DataPreferences.saveLoginStatus(true);
            //通知main销毁
            EventBus.getDefault().post(new FinishEvent(true, true));
        }
        EventBus.getDefault().post(new RequestAccountSettingEvent(true));
        showToast(getString(R.string.menu_update_password_success));
        finish();

    }

    @Override
    public void onUpdatePasswordResultFailed(String errorMessage) {

        // The error string is turned into the shown text by ShowToastUnit.showToastByErrorCode.
        showToast(ShowToastUnit.showToastByErrorCode(errorMessage, this));
    }

    @Override
    public void onForgetPasswordResult(RespForgetPassword result) {
        // Copies the returned session into MMKV and DataPreferences so the app continues in a
        // logged-in state.
        String accessToken = result.getAccessToken();
        String avatar = result.getAvatar();
        String email = result.getEmail();
        String phoneNumber = result.getPhoneNumber();
        String nickname = result.getNickname();
        String networkId = result.getNetworkId();
        result.isHasPwd();
        result.isNewUser();

        App.application.mmkv.putString("accessToken", accessToken);
        App.application.mmkv.putString("nickname", nickname);
        App.application.mmkv.putString("avatar", avatar);
        // Account falls back to email only when the phone number is null. Example: phone null and
        // email set stores the email; both set stores the phone.
        String account = phoneNumber == null ? email : phoneNumber;
        App.application.mmkv.putString("user_account", account);

        DataPreferences.saveLoginStatus(true);//标记当前为登录状态
        DataPreferences.saveNetworkId(networkId);
        // The account id becomes a String through concatenation with an empty string.
        DataPreferences.saveAccoutId(result.getAccountId() + "");

        // FinishEvent is posted before SceneActivity opens, as on the other success paths.
        EventBus.getDefault().post(new FinishEvent(true, true));
        goToActivity(SceneActivity.class);
        finish();
    }

    @Override
    public void onForgetPasswordResultFailed(String errorMessage) {
        // Failure only shows the mapped error text; the screen stays open so the user can retry.
        showToast(ShowToastUnit.showToastByErrorCode(errorMessage, this));
    }
}
