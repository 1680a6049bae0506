/*
 * Collects the phone number or mail address for a password reset and asks the server to send a
 * verification code to it. initData reads bind_or_forget_key from the launching intent and sets
 * the labels, keyboard type and loginType. The text watcher then uses loginType to enable the send
 * button only for a well-formed account. sendVerifyCode calls getVerifyCode with purpose "RE_PWD".
 * onGetVerifyCodeResult then starts the resend countdown and opens GetVerifyCodeActivity with the
 * account, the code type and an is_forget flag derived from the same key.
 */
package com.veldavio.newwer.module.user.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.daltatia.robot.base.model.BaseResult;
import com.veldavio.base.ui.activity.BaseMvpActivity;
import com.veldavio.newwer.R;
import com.veldavio.newwer.module.menu.bean.resp.RespLogoff;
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
import com.veldavio.newwer.utils.MailFormatUtils;
import com.veldavio.newwer.utils.MobileFormatUtil;
import com.veldavio.newwer.utils.NetworkHelper;
import com.veldavio.newwer.utils.ShowToastUnit;
import com.veldavio.newwer.utils.StringUtils;
import com.veldavio.newwer.widget.CustomEditText;

/**
 * 忘记密码
 */
public class ForgetActivity extends BaseMvpActivity<UserContractJava.UserPresenterJava> implements UserContractJava.UserViewJava {

    @BindView(R.id.mImgBack)
    ImageView mImgBack;
    @BindView(R.id.tvInputTips)
    TextView tvInputTips;
    @BindView(R.id.tvSendTips)
    TextView tvSendTips;
    @BindView(R.id.edAccount)
    CustomEditText edAccount;
    @BindView(R.id.tvSendCode)
    TextView tvSendCode;

    /**
     * Picks the validator in the text watcher and is passed on as code_type_key, 1 for phone and 3
     * for mail. It stays 1 when the intent has no bundle or carries a bind key, so the phone check
     * applies then.
     */
    private int loginType = 1; //默认使用PHONE方式登录
    /**
     * Sent to getVerifyCode as the account kind. It stays null unless the key is "phone" or
     * "mail".
     */
    private String VALIDATE_METHOD; //验证类型
    private String LOGIN_METHOD; //登录类型
    private String bind_or_forget_key;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard closed on entry and stops the window from resizing or panning when
        // the keyboard opens, so the layout does not move.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING); //软键盘默认隐藏
    }

    @Override
    protected void initData() {
        // The send button starts disabled, and only the text watcher below turns it on, once the
        // input passes the format check.
        tvSendCode.setEnabled(false);
        // The launching screen puts its key inside a bundle stored under "bind_or_forget_tag".
        // Without that bundle the field defaults above remain.
        Bundle bundle = getIntent().getBundleExtra("bind_or_forget_tag");//phone/mail/bind_phone/bind_mail
        if (bundle != null) {
            bind_or_forget_key = bundle.getString("bind_or_forget_key");
            if ("phone".equals(bind_or_forget_key)) {
                tvInputTips.setText(R.string.user_forget_password);
                tvSendTips.setText(R.string.user_input_register_mobile);
                edAccount.setHint(R.string.user_input_phone_num);
                edAccount.setInputType(InputType.TYPE_CLASS_PHONE); //数字输入框
                // Caps typed phone input at 11 characters; the mail branch sets no limit.
                edAccount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});//限制长度为11
                loginType = 1;
                VALIDATE_METHOD = "PHONE";
            } else if ("mail".equals(bind_or_forget_key)) {
                tvInputTips.setText(R.string.user_forget_password);
                tvSendTips.setText(R.string.user_input_register_mail);
                edAccount.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                edAccount.setHint(R.string.user_input_mail_num);
                loginType = 3;
                VALIDATE_METHOD = "EMAIL";
            }
        }
        //判断手机号或邮箱格式
        edAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field itself rather than s, and trims it, so surrounding spaces are
                // not part of the checked value. Each keystroke re-checks the whole text, so
                // deleting a character from a valid account disables the button again.
                String phoneNum = edAccount.getText().toString().trim();
                if (loginType == 1) {
                    if (!MobileFormatUtil.isMobileNum(phoneNum)) {
                        tvSendCode.setEnabled(false);
                    } else {
                        tvSendCode.setEnabled(true);
                    }
                } else if (loginType == 3) {
                    if (!MailFormatUtils.isEmail(phoneNum)) {
                        tvSendCode.setEnabled(false);
                    } else {
                        tvSendCode.setEnabled(true);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    public void backPre(View v) {
        finish();
    }

    public void sendVerifyCode(View view) {
        // Returns without a request when StringUtils.isFastClick() is true.
        if (StringUtils.isFastClick()) {
            return;
        }
        // A request goes out only when the device is both connected and reports an available
        // network. Otherwise a toast asks the user to check the network and no dialog is shown.
        boolean checkNet = NetworkHelper.isConnected(this) && NetworkHelper.isNetworkAvailable(this);
        if (checkNet) {
            // The progress dialog opened here is closed by whichever of the two getVerifyCode
            // callbacks arrives.
            showProgressDialog("");
            // Sends the trimmed account, the same string the watcher validated.
            getMPresenter().getVerifyCode(VALIDATE_METHOD, edAccount.getText().toString().trim(), "RE_PWD", false);
        } else {
            showToast(getResources().getString(R.string.check_network));
        }
    }

    @Override
    public void onGetVerifyCodeResult(RespGetVerifyCode respGetVerifyCode) {
        dismissProgressDialog();
        Bundle bundle = new Bundle();
        // Starts CountDownUtil on the send button with 60 * 1000 and 1000 (60 s in 1 s steps),
        // handing it the button's current text.
        new CountDownUtil(ForgetActivity.this, tvSendCode, 60 * 1000, 1000, tvSendCode.getText().toString().trim()).start();
        //重置密码 绑定手机号/邮箱
        bundle.putInt("code_type_key", loginType);
        // is_forget is 1 for the reset keys and 2 for the bind keys. With any other key nothing is
        // put, so the next page's getInt reads 0, which it treats as the login flow.
        if ("phone".equals(bind_or_forget_key) || "mail".equals(bind_or_forget_key)) {
            bundle.putInt("is_forget", 1);
        } else if ("bind_phone".equals(bind_or_forget_key) || "bind_mail".equals(bind_or_forget_key)) {
            bundle.putInt("is_forget", 2);
        }
        bundle.putString("login_account", edAccount.getText().toString().trim());
        // The tag must match the "code_type_tag" extra that GetVerifyCodeActivity reads in
        // initView.
        goToActivity(GetVerifyCodeActivity.class, "code_type_tag", bundle);
    }

    @Override
    public void onGetVerifyCodeResultFailed(String error) {
        dismissProgressDialog();
        // ShowToastUnit turns the error string into user-facing text. On failure no countdown
        // starts and no page opens.
        showToast(ShowToastUnit.showToastByErrorCode(error, ForgetActivity.this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget;
    }

    /**
     * This screen only calls getVerifyCode, so the remaining UserViewJava callbacks here have
     * empty bodies.
     */
    @Override
    public void onForgetPasswordResult(RespForgetPassword result) {

    }

    @Override
    public void onForgetPasswordResultFailed(String error) {

    }

    @Override
    public void onLoginResult(RespLogin result) {

    }

    @Override
    public void onLoginResultFailed(String error) {

    }

    @Override
    public void onCheckVerifyCodeResult(RespCheckVerifyCode result) {

    }

    @Override
    public void onCheckVerifyCodeResultFailed(String error) {

    }

    @Override
    public void onLogoffResult(BaseResult<RespLogoff> respLogoffBaseResult) {

    }

    @Override
    public void onLogoffStatusResult(RespLogoffStatusLogin resultData) {

    }

    @Override
    public void onLogoffStatusFail(String error) {

    }

    @Override
    public void onThirdLoginResult(RespThirdLogin result) {

    }

    @Override
    public void onThirdLoginResultFailed(String error) {

    }

    @Override
    public void onBindPhoneResult(RespBindPhone result) {

    }

    @Override
    public void onBindPhoneResultFailed(String error) {

    }

    @Override
    public void onUpdatePasswordResult(RespUpdatePassword result) {

    }

    @Override
    public void onUpdatePasswordResultFailed(String error) {

    }

    @Override
    public void onLogoutResult(RespLogout result) {

    }

    @Override
    public void onLogoutResultFailed(String error) {

    }
}
