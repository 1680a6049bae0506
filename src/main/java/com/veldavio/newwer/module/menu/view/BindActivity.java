/*
 * Runs a two-panel screen that checks an account with a one-time code and then either binds a
 * phone or email to the user or finishes a third-party login. initData reads the launch bundle and
 * picks PHONE or EMAIL. For a rebind it asks for a code for the current account right away. Each
 * finished code goes to the presenter for checking, and onCheckVerifyCodeResult picks the next
 * step from the shared flags isThirdBind, isBind, isNew and isClickSend. A rebind runs: check the
 * old account, show the entry panel, send a code to the new account, check it, then call bindPhone
 * or bindEmail with both codes; success posts EventBus events and closes the screen.
 */
package com.veldavio.newwer.module.menu.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.daltatia.robot.base.model.BaseResult;
import com.veldavio.base.ui.activity.BaseMvpActivity;
import com.veldavio.newwer.R;
import com.veldavio.newwer.app.App;
import com.veldavio.newwer.app.AppConstant;
import com.veldavio.newwer.event.FinishBindTwoEvent;
import com.veldavio.newwer.event.FinishEvent;
import com.veldavio.newwer.event.RequestAccountSettingEvent;
import com.veldavio.newwer.module.control.bean.color.ColorDatabase;
import com.veldavio.newwer.module.menu.bean.req.ReqMenuBindEmail;
import com.veldavio.newwer.module.menu.bean.req.ReqMenuBindPhone;
import com.veldavio.newwer.module.menu.bean.resp.RespCheckPhone;
import com.veldavio.newwer.module.menu.bean.resp.RespContent;
import com.veldavio.newwer.module.menu.bean.resp.RespCountryList;
import com.veldavio.newwer.module.menu.bean.resp.RespFeedback;
import com.veldavio.newwer.module.menu.bean.resp.RespLogoff;
import com.veldavio.newwer.module.menu.bean.resp.RespLogoffStatus;
import com.veldavio.newwer.module.menu.bean.resp.RespMenuAccountSetting;
import com.veldavio.newwer.module.menu.bean.resp.RespMenuBindEmail;
import com.veldavio.newwer.module.menu.bean.resp.RespMenuBindPhone;
import com.veldavio.newwer.module.menu.bean.resp.RespMenuBindThird;
import com.veldavio.newwer.module.menu.bean.resp.RespMenuEdit;
import com.veldavio.newwer.module.menu.bean.resp.RespMenuMain;
import com.veldavio.newwer.module.menu.bean.resp.RespMenuVersionUpdate;
import com.veldavio.newwer.module.menu.bean.resp.RespMessageUnreadCount;
import com.veldavio.newwer.module.menu.bean.resp.RespOSSUploadAuth;
import com.veldavio.newwer.module.menu.contract.MenuContract;
import com.veldavio.newwer.module.scene.bean.resp.RespSceneDetail;
import com.veldavio.newwer.module.scene.bean.resp.RespSceneList;
import com.veldavio.newwer.module.scene.view.SceneActivity;
import com.veldavio.newwer.module.user.bean.req.ReqCheckVerifyCode;
import com.veldavio.newwer.module.user.bean.req.ReqThirdLogin;
import com.veldavio.newwer.module.user.bean.resp.RespCheckVerifyCode;
import com.veldavio.newwer.module.user.bean.resp.RespGetVerifyCode;
import com.veldavio.newwer.module.user.bean.resp.RespLogout;
import com.veldavio.newwer.module.user.bean.resp.RespThirdLogin;
import com.veldavio.newwer.module.user.view.LoginActivity;
import com.veldavio.newwer.utils.CountDownUtil;
import com.veldavio.newwer.utils.DataPreferences;
import com.veldavio.newwer.utils.KeybordUtil;
import com.veldavio.newwer.utils.MailFormatUtils;
import com.veldavio.newwer.utils.MobileFormatUtil;
import com.veldavio.newwer.utils.ShowToastUnit;
import com.veldavio.newwer.utils.StringUtils;
import com.veldavio.newwer.utils.UpdateDateLadingDialogUnit;
import com.veldavio.newwer.widget.CustomEditText;
import com.veldavio.newwer.widget.TitleBarView;
import com.wynsbin.vciv.VerificationCodeInputView;

import org.greenrobot.eventbus.EventBus;

/**
 * Of the MenuView callbacks, only the code request, code check, bind phone, bind email, third
 * login and error code ones do any work; the others are empty.
 */
public class BindActivity extends BaseMvpActivity<MenuContract.MenuPresenter> implements MenuContract.MenuView {

    /*  0:什么也不是；1：绑定原手机；2：绑定新手机号*/
    private int backFlag;
    /**
     * Launch mode read from the bundle: "bind_phone", "bind_mail" or "third_bind_phone"; any other
     * value leaves the mode flags at their defaults.
     */
    private String bind_or_forget_key;
    /**
     * Existing account from the bundle key "user_account"; the first code and the whole
     * third-party flow are checked against it, while a new account is read from edAccount.
     */
    private String account;
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R.id.title)
    TitleBarView title;
    @BindView(R.id.edAccount)
    CustomEditText edAccount;
    @BindView(R.id.tvReGet)
    TextView tvReGet;
    @BindView(R.id.tvSendTips)
    TextView tvSendTips;
    @BindView(R.id.tvInputTips)
    TextView tvInputTips;
    @BindView(R.id.tvSendCode)
    TextView tvSendCode;
    @BindView(R.id.llVerify)
    LinearLayout llVerify;
    @BindView(R.id.llBind)
    LinearLayout llBind;
    @BindView(R.id.verify_code)
    VerificationCodeInputView verifyCode;

    /**
     * Countdown shown on tvReGet after each code request that succeeds.
     */
    private CountDownUtil countDownUtil;
    /**
     * Countdown shown on tvSendCode after a code is sent to a newly typed account.
     */
    private CountDownUtil countDownUtil2;

    /**
     * Code accepted for the original account; when isBind is true it is sent again inside the bind
     * request.
     */
    private String verify_code;
    /**
     * Code entered for the new account typed into edAccount.
     */
    private String verify_code2;
    /**
     * Code entered in the third-party flow; after the check passes it is sent again with
     * thirdLogin.
     */
    private String verify_code3;

    /**
     * True once a code has been requested for the account typed into edAccount, so the next
     * finished code counts as the new account's code.
     */
    private boolean isClickSend;
    /**
     * From the bundle key "bind_status": when true an account is already bound, so the old one is
     * checked first and sent along with the new one.
     */
    private boolean isBind;///是否是绑定请求

    /**
     * 1 for phone, 3 for email; picks which format check the edAccount watcher applies before it
     * enables tvSendCode.
     */
    private int loginType;

    private String nickname;
    private String openId;
    private String avatar;
    private String third_type;

    private boolean isThirdBind;///是否是三方绑定
    /**
     * Set in onComplete and read in onCheckVerifyCodeResult, which uses it to choose between
     * binding and showing the entry panel.
     */
    private boolean isNew;///是否是验证新的手机号
    private int reSend;///重新获取验证码的对象：1 原账号，2 新账号
    private boolean isFirst;

    /**
     * Starts at zero, so the first click always passes the 60-second check in reGetVerifyCode.
     */
    private long lastClickTime;///上次点击重新获取验证码的时间

    /**
     * Forced-logout dialog; it is kept so that a repeated 403 error dismisses the old dialog
     * before a new one is shown.
     */
    private UpdateDateLadingDialogUnit localUpdateDateLadingDialogUnit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard hidden on entry, and the window is not resized or panned when the
        // keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    @Override
    protected void onDestroy() {
        // Stops both countdowns started in onVerifyCodeResult when the screen is destroyed; either
        // one may still be null if no code was ever requested.
        if (countDownUtil != null) {
            countDownUtil.cancel();
        }
        if (countDownUtil2 != null) {
            countDownUtil2.cancel();
        }
        super.onDestroy();
    }

    /**
     * "PHONE" or "EMAIL", set in initData; it is passed to every code request and picks the tip
     * texts and which bind call runs.
     */
    private String VALIDATE_METHOD;

    // EMAIL = "EMAIL" ；PHONE=  "PHONE"
    @Override
    protected void initData() {

        // The back arrow walks backFlag down one step at a time: 2 (code panel for the new
        // account) to 1 (entry panel) to 0 (code panel for the old account), and at 0 it closes
        // the screen.
        title.setOnViewClick(new TitleBarView.onViewClick() {
            @Override
            public void leftClick() {
                // Going back from the new account's code panel clears isClickSend, so the next
                // finished code is not treated as the new account's until Send is tapped again.
                if (2 == backFlag) {
                    llBind.setVisibility(View.VISIBLE);
                    llVerify.setVisibility(View.GONE);
                    isClickSend = false;
                    backFlag = 1;
                } else if (1 == backFlag) {
                    // Going back from the entry panel to the old account's code panel clears both
                    // the code and the typed account.
                    llVerify.setVisibility(View.VISIBLE);
                    llBind.setVisibility(View.GONE);
                    verifyCode.clearCode();///清空
                    edAccount.setText(null);
                    isFirst = true;
                    reSend = 1;
                    isNew = false;
                    backFlag = 0;
                } else {
                    finish();
                }
            }

            @Override
            public void rightClick() {

            }

            @Override
            public void rightLeftClick() {

            }
        });

        // Both buttons stay off until a code request answers; tvSendCode can also come on when the
        // typed account passes its format check.
        tvSendCode.setEnabled(false);
        tvReGet.setEnabled(false);
        // With no bundle, none of the mode fields are set and only the listeners below are
        // installed.
        Bundle bundle = getIntent().getBundleExtra("bind_or_forget_tag");
        if (bundle != null) {
            bind_or_forget_key = bundle.getString("bind_or_forget_key");
            isBind = bundle.getBoolean("bind_status");
            account = bundle.getString("user_account");

            llBind.setVisibility(View.GONE);
            llVerify.setVisibility(View.VISIBLE);

            if ("bind_phone".equals(bind_or_forget_key)) {///绑定手机号
                isThirdBind = false;
                loginType = 1;
                VALIDATE_METHOD = "PHONE";
                // For a rebind a code goes to the current account right away, with purpose
                // "RE_BOUND"; without isBind no code is requested here.
                if (isBind) {
                    tvInputTips.setText(getString(R.string.user_input_message_code));
                    tvSendTips.setText(getString(R.string.user_send_verify_code_to_phone));
                    tvSendTips.setVisibility(View.VISIBLE);
                    isFirst = true;
                    isClickSend = false;
                    getMPresenter().getVerifyCode(VALIDATE_METHOD, account, "RE_BOUND", false);
                    showProgressDialog("");
                } else {
                    tvInputTips.setText(getString(R.string.user_input_message_code));
                    tvSendTips.setText(getString(R.string.user_send_verify_code_to_phone));
                    tvSendTips.setVisibility(View.VISIBLE);
                }
            } else if ("bind_mail".equals(bind_or_forget_key)) {///绑定邮箱
                isThirdBind = false;
                loginType = 3;
                VALIDATE_METHOD = "EMAIL";
                if (isBind) {
                    tvInputTips.setText(getString(R.string.user_input_mail_code));
                    tvSendTips.setText(getString(R.string.user_send_verify_code_to_mail));
                    tvSendTips.setVisibility(View.VISIBLE);
                    isFirst = true;
                    isClickSend = false;
                    getMPresenter().getVerifyCode(VALIDATE_METHOD, account, "RE_BOUND", false);
                    showProgressDialog("");
                } else {
                    tvInputTips.setText(getString(R.string.user_input_mail_code));
                    tvSendTips.setText(getString(R.string.user_send_verify_code_to_mail));
                    tvSendTips.setVisibility(View.VISIBLE);
                }
            } else if ("third_bind_phone".equals(bind_or_forget_key)) {///三方绑定

                isThirdBind = true;

                nickname = bundle.getString("nickname");
                avatar = bundle.getString("avatar");
                openId = bundle.getString("openId"); ///第三方回传的id
                third_type = bundle.getString("third_type");///第三方的类型


                // FACEBOOK and TWITTER accounts are checked by email; every other third-party type
                // is checked by phone.
                if (third_type.equals("FACEBOOK") || third_type.equals("TWITTER")) {
                    loginType = 3;
                    VALIDATE_METHOD = "EMAIL";
                    tvInputTips.setText(getString(R.string.user_input_mail_code));
                    tvSendTips.setText(getString(R.string.user_send_verify_code_to_mail));
                } else {
                    loginType = 1;
                    VALIDATE_METHOD = "PHONE";
                    tvInputTips.setText(getString(R.string.user_input_message_code));
                    tvSendTips.setText(getString(R.string.user_send_verify_code_to_phone));
                }

                tvSendTips.setVisibility(View.VISIBLE);
            }
        }
        edAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The trimmed text is checked on each change, so pasting a valid number or address
                // enables Send at once.
                String account = edAccount.getText().toString().trim();

                if (loginType == 1) {//手机
                    if (!MobileFormatUtil.isMobileNum(account)) {
                        tvSendCode.setEnabled(false);
                    } else {
                        tvSendCode.setEnabled(true);
                    }
                } else if (loginType == 3) { //邮箱
                    if (!MailFormatUtils.isEmail(account)) {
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


        verifyCode.setOnInputListener(new VerificationCodeInputView.OnInputListener() {
            @Override
            public void onComplete(String content) {
                // With no original account nothing is checked, not even a code for a new account.
                if (account == null) return;
                if (isThirdBind) {
                    verify_code3 = content;
                    ReqCheckVerifyCode req = new ReqCheckVerifyCode();
                    req.setValidateCode(content);
                    req.setValidateParam(account);
                    getMPresenter().checkVerifyCode(req);///验证码校验
                } else {
                    // isClickSend tells a code for the typed new account apart from a code for the
                    // original account.
                    if (isClickSend) {
                        verify_code2 = content;
                        isNew = true;
                        ReqCheckVerifyCode req = new ReqCheckVerifyCode();
                        req.setValidateCode(content);
                        req.setValidateParam(edAccount.getText().toString().trim());
                        getMPresenter().checkVerifyCode(req);///验证码校验

                    } else {
                        verify_code = content;
                        isNew = false;
                        ReqCheckVerifyCode req = new ReqCheckVerifyCode();
                        req.setValidateCode(content);
                        req.setValidateParam(account);
                        getMPresenter().checkVerifyCode(req);///验证码校验
                    }
                }
            }

            @Override
            public void onInput() {

            }
        });

    }

    //新的获取验证码（绑定手机号页面的点击发送）
    public void sendVerifyCode(View v) {

        // Drops rapid repeat taps.
        if (StringUtils.isFastClick()) return;

        if (TextUtils.isEmpty(edAccount.getText().toString().trim())) {
            if (VALIDATE_METHOD.equals("PHONE")) {
                showToast(getString(R.string.user_input_phone_num));
            } else {
                showToast(getString(R.string.user_input_mail_num));
            }
            return;
        }
        // isClickSend is set before the request so that onVerifyCodeResult shows the code panel
        // and the next finished code is treated as the new account's.
        isClickSend = true;
        isFirst = false;
        KeybordUtil.closeKeybord(this);
        // Turned back on by either code-request callback, or by a later edit that passes the
        // format check.
        tvSendCode.setEnabled(false);
        // The final argument is true only on requests for a newly typed account.
        getMPresenter().getVerifyCode(VALIDATE_METHOD, edAccount.getText().toString().trim(), "RE_BOUND", true);
        showProgressDialog("");
    }

    @Override
    public void onAccountSettingResult(RespMenuAccountSetting resultData) {

    }

    @Override
    public void onAccountSettingResultFailed(String errorCode) {

    }

    @Override
    public void onGetContentResult(RespContent resultData) {

    }

    @Override
    public void onMenuMainResult(RespMenuMain resultData) {

    }

    @Override
    public void onMenuMainResultFailed(String errorCode, String errorMessage) {

    }


    @Override
    public void onMenuEditResult(RespMenuEdit resultData) {

    }

    @Override
    public void onMenuEditResultFailed(String errorCode) {

    }

    @Override
    public void onBindThirdResult(RespMenuBindThird resultData) {

    }

    @Override
    public void onBindThirdResultFailed(String errorCode) {

    }

    /**
     * Asks the account settings screen to reload and posts FinishBindTwoEvent before closing this
     * screen.
     */
    @Override
    public void onBindPhoneResult(RespMenuBindPhone resultData) {

        EventBus.getDefault().post(new RequestAccountSettingEvent(true));
        EventBus.getDefault().post(new FinishBindTwoEvent(true));
        KeybordUtil.closeKeybord(this);
        finish();

    }

    @Override
    public void onBindPhoneResultFailed(String errorCode) {
        // The server error code is turned into a user message by ShowToastUnit.
        showToast(ShowToastUnit.showToastByErrorCode(errorCode, this));

    }

    @Override
    public void onBindEmailResult(RespMenuBindEmail resultData) {
        // Same steps as a successful phone bind.
        EventBus.getDefault().post(new RequestAccountSettingEvent(true));
        EventBus.getDefault().post(new FinishBindTwoEvent(true));
        KeybordUtil.closeKeybord(this);
        finish();
    }

    @Override
    public void onBindEmailResultFailed(String errorCode) {
        showToast(ShowToastUnit.showToastByErrorCode(errorCode, this));

    }

    @Override
    public void onLogoutResult(RespLogout resultData) {

    }

    @Override
    public void onLogoutResultFailed(String errorCode) {

    }

    @Override
    public void onFeedbackResult(RespFeedback resultData) {

    }

    @Override
    public void onFeedbackResultFailed(String errorCode) {

    }

    @Override
    public void onCheckPhoneResult(RespCheckPhone resultData) {

    }

    @Override
    public void onVerifyCodeResult(RespGetVerifyCode resultData) {
        // The success path turns both buttons back on and clears any digits already entered, so an
        // old code cannot be sent again by mistake.
        dismissProgressDialog();

        tvSendCode.setEnabled(true);
        tvReGet.setEnabled(true);
        verifyCode.clearCode();///清空

        if (VALIDATE_METHOD.equals("PHONE")) {
            tvInputTips.setText(getString(R.string.user_input_message_code));
            tvSendTips.setText(getString(R.string.user_send_verify_code_to_phone));
        } else {
            tvInputTips.setText(getString(R.string.user_input_mail_code));
            tvSendTips.setText(getString(R.string.user_send_verify_code_to_mail));
        }

        tvSendTips.setVisibility(View.VISIBLE);

        // Each countdown runs 60000 ms in 1000 ms ticks, which is 60 ticks, matching the 60-second
        // limit in reGetVerifyCode.
        if (isThirdBind) {///如果是三方绑定
            ///倒计时
            countDownUtil = new CountDownUtil(this, tvReGet, 60000, 1000, getString(R.string.user_re_get_verify_code));
            countDownUtil.start();

        } else {
            if (isClickSend) {
                // The code panel for the new account is now showing, so the back arrow returns to
                // the entry panel.
                backFlag = 2;
                llBind.setVisibility(View.GONE);
                llVerify.setVisibility(View.VISIBLE);
                // The old tvReGet countdown is cancelled before it is replaced, so two timers
                // never write to the same view.
                if (countDownUtil != null) {
                    countDownUtil.cancel();
                }
                // The button's current text is passed as the label for the countdown to use.
                countDownUtil2 = new CountDownUtil(this, tvSendCode, 60000, 1000, tvSendCode.getText().toString().trim());
                countDownUtil2.start();

                //倒计时，重获
                countDownUtil = new CountDownUtil(this, tvReGet, 60000, 1000, getString(R.string.user_re_get_verify_code));
                countDownUtil.start();
            } else {
                countDownUtil = new CountDownUtil(this, tvReGet, 60000, 1000, getString(R.string.user_re_get_verify_code));
                countDownUtil.start();
            }
        }
    }

    @Override
    public void onVerifyCodeResultFailed(String errorCode) {
        // Turns the buttons back on so the user can try again.
        dismissProgressDialog();
        tvSendCode.setEnabled(true);
        tvReGet.setEnabled(true);

        showToast(ShowToastUnit.showToastByErrorCode(errorCode, this));
    }

    @Override
    public void onCheckVerifyCodeResult(RespCheckVerifyCode resultData) {
        // A passed third-party check leads straight to thirdLogin using the stored profile fields
        // and verify_code3.
        if (isThirdBind) {
            ReqThirdLogin req = new ReqThirdLogin();
            req.setThirdId(openId);
            req.setThirdAccountType(third_type);
            req.setNickname(nickname);
            req.setAvatar(avatar);
            req.setValidateMethod(VALIDATE_METHOD);
            req.setValidateParam(account);
            req.setValidateCode(verify_code3);
            getMPresenter().thirdLogin(req);

        } else {
            // isNew means the code just checked was for the typed new account, so the bind request
            // is sent.
            if (isNew) {///如果是新的手机号
                if (VALIDATE_METHOD.equals("PHONE")) {///绑定手机号
                    ReqMenuBindPhone bindPhoneReq = new ReqMenuBindPhone();
                    // In a rebind the old account and its code go along with the new pair; in a
                    // first bind only the new fields are filled.
                    if (isBind) {
                        bindPhoneReq.setOldPhone(account);
                        bindPhoneReq.setValidateCode(verify_code);
                    }
                    bindPhoneReq.setNewPhoneValidateCode(verify_code2);
                    bindPhoneReq.setNewPhone(edAccount.getText().toString().trim());
                    getMPresenter().bindPhone(bindPhoneReq);
                } else if (VALIDATE_METHOD.equals("EMAIL")) {///绑定邮箱
                    ReqMenuBindEmail bindEmailReq = new ReqMenuBindEmail();
                    if (isBind) {
                        bindEmailReq.setEmail(account);
                        bindEmailReq.setValidateCode(verify_code);
                    }
                    bindEmailReq.setNewEmail(edAccount.getText().toString().trim());
                    bindEmailReq.setNewEmailValidateCode(verify_code2);
                    getMPresenter().bindEmail(bindEmailReq);
                }
            } else {///如果不是新的手机号
                // The original account has passed its check, so the entry panel appears for the
                // new account, and backFlag 1 lets the back arrow return here.
                if (isBind) {
                    ///原账号验证通过，进入输入新账号页面
                    isFirst = false;
                    backFlag = 1;
                    llBind.setVisibility(View.VISIBLE);
                    if (VALIDATE_METHOD.equals("EMAIL")) {
                        tvInputTips.setText(R.string.user_bind_mail);
                        // The email entry panel hides the send tip, while the phone panel keeps it
                        // visible.
                        tvSendTips.setVisibility(View.GONE);
                        edAccount.setHint(getString(R.string.user_input_mail_num));
                    } else {
                        tvInputTips.setText(R.string.user_bind_phone);
                        tvSendTips.setVisibility(View.VISIBLE);
                        edAccount.setHint(getString(R.string.user_input_phone_num));
                    }
                    llVerify.setVisibility(View.GONE);

                } else {
                    // First bind (isBind false): the account from the bundle is itself the one
                    // bound, using the code just checked.
                    if (VALIDATE_METHOD.equals("EMAIL")) {
                        ReqMenuBindEmail bindEmailReq = new ReqMenuBindEmail();
                        bindEmailReq.setNewEmail(account);
                        bindEmailReq.setNewEmailValidateCode(verify_code);
                        getMPresenter().bindEmail(bindEmailReq);
                    } else {
                        ReqMenuBindPhone bindPhoneReq = new ReqMenuBindPhone();
                        bindPhoneReq.setNewPhone(account);
                        bindPhoneReq.setNewPhoneValidateCode(verify_code);
                        getMPresenter().bindPhone(bindPhoneReq);
                    }
                }
            }
        }
    }


    @Override
    public void onCheckVerifyCodeResultFailed(String errorCode) {
        showToast(ShowToastUnit.showToastByErrorCode(errorCode, this));

    }

    @Override
    public void onThirdLoginResult(RespThirdLogin resultData) {

        // Saves the session from the response, then opens SceneActivity and closes this screen and
        // others that listen for the finish events.
        String accessToken = resultData.getAccessToken();
        String nickname = resultData.getNickname();
        String avatar = resultData.getAvatar();
        String phoneNumber = resultData.getPhoneNumber();
        String email = resultData.getEmail();
        String networkId = resultData.getNetworkId();

        App.application.mmkv.putString("accessToken", accessToken);
        App.application.mmkv.putString("nickname", nickname);
        App.application.mmkv.putString("avatar", avatar);
        App.application.mmkv.putBoolean("has_password", resultData.isHasPwd());

        // The account saved is the phone number in PHONE mode and the email otherwise.
        String accountStr = VALIDATE_METHOD.equals("PHONE") ? phoneNumber : email;

        App.application.mmkv.putString("user_account", accountStr);

        DataPreferences.saveLoginStatus(true);
        DataPreferences.saveLoginStatus(true);
        DataPreferences.saveNetworkId(networkId);
        // The account id is saved as a string, built by concatenation, so a numeric 42 becomes
        // "42".
        DataPreferences.saveAccoutId("" + resultData.getAccountId());

        goToActivity(SceneActivity.class);
        // FinishBindTwoEvent and FinishEvent(false, true) are posted after SceneActivity is
        // started, so listening screens close behind it.
        EventBus.getDefault().post(new FinishBindTwoEvent(true));
        EventBus.getDefault().post(new FinishEvent(false, true));
        finish();

    }

    @Override
    public void onThirdLoginResultFailed(String errorCode) {
        showToast(ShowToastUnit.showToastByErrorCode(errorCode, this));
    }

    @Override
    public void onGetSceneListResult(RespSceneList resultData) {

    }

    @Override
    public void onGetSceneListResultFailed(String errorCode, String errorMessage) {

    }

    @Override
    public void onGetSceneDetailResult(RespSceneDetail resultData) {

    }

    @Override
    public void onGetSceneDetailResultFailed(String errorCode) {

    }

    @Override
    public void onGetCooperStatus(boolean isCooper) {

    }

    @Override
    public void onLogoffResult(BaseResult<RespLogoff> resultData) {

    }

    @Override
    public void onLogoffStatusResult(BaseResult<RespLogoffStatus> resultData) {

    }

    @Override
    public void onSynchronizeResult(boolean isFinish, boolean isSuccess) {

    }


    @Override
    public void onUpdateVersionResult(RespMenuVersionUpdate resultData) {

    }

    @Override
    public void onUpdateVersionResultFailed(String errorCode) {

    }

    @Override
    public void onGetJobListResult(RespCountryList resultData) {

    }

    @Override
    public void onGetJobListResultFailed(String errorCode) {

    }

    @Override
    public void onGetCountryListResult(RespCountryList resultData) {

    }

    @Override
    public void onGetCountryListResultFailed(String errorCode) {

    }

    @Override
    public void onGetOSSAuthResult(RespOSSUploadAuth resultData) {

    }

    @Override
    public void onGetOSSAuthResultFailed(String errorCode) {

    }

    @Override
    public void onGetOrdinaryStatus(boolean isOrdinaryAccount) {

    }

    @Override
    public void onResultFailed(String errorCode) {

    }

    @Override
    public void onGetErrorCode(String errorCode) {
        if (errorCode != null) {
            // Only "000403" and "403" force a logout; every other error code is ignored here.
            if (errorCode.equals("000403") || errorCode.equals("403")) {
                // Posted to the main looper so the dialog is built on the UI thread, whatever
                // thread delivers the error.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        showLoginOut();
                    }
                });

            }
        }
    }

    @Override
    public void onGetMessageUnreadResult(RespMessageUnreadCount resultData) {

    }

    @Override
    public void onGetMessageUnreadResultFailed(String errorCode, String errorMessage) {

    }

    private void showLoginOut() {
        // Dismisses a dialog left open by an earlier 403 before a new one is made.
        if (localUpdateDateLadingDialogUnit != null)
            localUpdateDateLadingDialogUnit.dismiss();
        localUpdateDateLadingDialogUnit = new UpdateDateLadingDialogUnit(this, R.style.Dialog_Full, AppConstant.LOGIN_OUT_MUST, new UpdateDateLadingDialogUnit.SelectDialogCancelListener() {
            @Override
            public void onSureClick(int position) {
                // Clears saved data and marks the user logged out, but keeps the "is_agree" flag
                // set to true. Local color data is also deleted before the login screen opens.
                DataPreferences.removeData();
                App.application.mmkv.putBoolean("is_agree", true);
                DataPreferences.saveLoginStatus(false);
                DataPreferences.saveClickStatus(false);
                ColorDatabase.getInstance(BindActivity.this).deleteAll();
                goToActivity(LoginActivity.class);
                localUpdateDateLadingDialogUnit.dismiss();
                finish();
            }
        });
        localUpdateDateLadingDialogUnit.show();
    }

    public void reGetVerifyCode2(View v) {

    }


    //重新获取验证码
    public void reGetVerifyCode(View v) {

        // Taps less than 60000 ms apart are ignored. For example, a tap at 1,000,000 ms followed
        // by one at 1,030,000 ms gives a gap of 30000, so the second tap is dropped.
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < 60000) {

            return;
        }
        lastClickTime = currentTime;
        tvReGet.setEnabled(false);

        if (isThirdBind) {///如果是三方绑定
            // Third-party codes are requested with purpose "LOGIN"; binding codes use "RE_BOUND".
            getMPresenter().getVerifyCode(VALIDATE_METHOD, account, "LOGIN", false);
            showProgressDialog("");
        } else {
            if (isClickSend) {///如果是点击获取验证码

                // A resend for the new account needs text in edAccount; if it is empty, a hint
                // toast is shown and no request is made.
                if (TextUtils.isEmpty(edAccount.getText().toString().trim())) {
                    if (VALIDATE_METHOD.equals("PHONE")) {
                        showToast(getString(R.string.user_input_phone_num));
                    } else {
                        showToast(getString(R.string.user_input_mail_num));
                    }
                    return;
                }
                reSend = 2;
                isFirst = false;
                isClickSend = true;
                getMPresenter().getVerifyCode(VALIDATE_METHOD, edAccount.getText().toString().trim(), "RE_BOUND", true);
                showProgressDialog("");
            } else {
                // With no original account a resend does nothing.
                if (account != null) {
                    reSend = 1;
                    isFirst = false;
                    isClickSend = false;
                    getMPresenter().getVerifyCode(VALIDATE_METHOD, account, "RE_BOUND", false);
                    showProgressDialog("");
                }
            }
        }
    }
}
