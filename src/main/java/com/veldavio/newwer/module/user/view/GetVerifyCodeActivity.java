/*
 * Takes the code the user received, checks it with the server, and then either logs in or forwards
 * to the password reset page. initData reads the account, the code type and is_forget from the
 * launching bundle. When all digits are entered, onComplete sends checkVerifyCode, and
 * onCheckVerifyCodeResult either sends a code login (is_forget 0) or opens SetPassActivity in
 * reset mode (is_forget 1). onLoginResult caches the returned profile in fields, because when the
 * account is pending logoff a dialog first calls logoffStatus, and onLogoffStatusResult finishes
 * the login from those fields. A FinishEvent received over EventBus closes the page.
 */
package com.veldavio.newwer.module.user.view;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.lxj.xpopup.XPopup;
import com.daltatia.robot.base.model.BaseResult;
import com.veldavio.base.ui.activity.BaseMvpActivity;
import com.veldavio.newwer.R;
import com.veldavio.newwer.app.App;
import com.veldavio.newwer.event.FinishEvent;
import com.veldavio.newwer.module.menu.bean.resp.RespLogoff;
import com.veldavio.newwer.module.scene.view.SceneActivity;
import com.veldavio.newwer.module.user.bean.req.ReqCheckVerifyCode;
import com.veldavio.newwer.module.user.bean.req.ReqLogin;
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
import com.veldavio.newwer.utils.DataPreferences;
import com.veldavio.newwer.utils.NetworkHelper;
import com.veldavio.newwer.utils.ShowToastUnit;
import com.veldavio.newwer.widget.dialog.CommonCenterTipsDialog;
import com.wynsbin.vciv.VerificationCodeInputView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 输入验证码页面
 */
public class GetVerifyCodeActivity extends BaseMvpActivity<UserContractJava.UserPresenterJava> implements UserContractJava.UserViewJava {
    @BindView(R.id.verify_code)
    VerificationCodeInputView verifyCode;
    @BindView(R.id.tvInputTips)
    TextView tvInputTips;
    @BindView(R.id.tvSendTips)
    TextView tvSendTips;

    @BindView(R.id.tvReGet)
    TextView tvReGet;
    /**
     * Time of the last accepted resend tap, in ms. It is 0 at start, so the first tap always
     * passes the 60 s gate.
     */
    private long lastClickTime; //点击时间戳

    /**
     * Login type sent with the code login request, in which the entered code serves as the login
     * parameter.
     */
    private String LOGIN_METHOD = "VALIDATE_CODE"; //登录类型
    /**
     * Set in initView from code_type_key: "PHONE" for 1, "EMAIL" for 3, and null for any other
     * value. It also decides whether user_account is taken from the phone number or the mail.
     */
    private String VALIDATE_METHOD; //验证类型
    /**
     * Last completed code from the input view, kept so onCheckVerifyCodeResult can reuse it for
     * the login request or hand it to the reset page.
     */
    private String verify_code;
    /**
     * 0 means login and 1 means password reset. When a code is resent, any value other than 0 is
     * treated like 1.
     */
    private int isForget;
    private String account;//手机或邮箱

    //登录返回的用户数据
    private String accessToken;
    /**
     * These values are copied from the login response so that onLogoffStatusResult, which runs
     * after the dialog and does not read its own result, can store them.
     */
    private String avatar;
    private String email;
    private String phoneNumber;
    private String nickname;
    private boolean hasPwd;
    private boolean newUser;
    private String networkId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING); //软键盘默认隐藏
        // Registered here and unregistered in onDestroy, so the bus stops holding this activity
        // once it is destroyed. Posted FinishEvents reach isFinish only between the two calls.
        EventBus.getDefault().register(this);
    }

    public void initView() {
        Bundle bundle = getIntent().getBundleExtra("code_type_tag");
        if (bundle != null) {
            // getInt returns 0 for a missing key, so a bundle without is_forget leads to the login
            // flow.
            int code_type = bundle.getInt("code_type_key"); //1手机 3邮箱
            isForget = bundle.getInt("is_forget"); //1 忘记密码  其他 登录 //2 绑定 或 修改
            account = bundle.getString("login_account");
            switch (code_type) {
                case 1:
                    VALIDATE_METHOD = "PHONE";
                    tvInputTips.setText(getString(R.string.user_input_message_code));
                    break;
                case 3:
                    VALIDATE_METHOD = "EMAIL";
                    tvInputTips.setText(getString(R.string.user_input_mail_code));
                    tvSendTips.setText(getString(R.string.user_send_verify_code_to_mail));
                    break;
            }
        }

        // Starts the 60 s resend countdown on tvReGet as soon as the page opens, with the resend
        // label as its text.
        new CountDownUtil(GetVerifyCodeActivity.this, tvReGet, 60 * 1000, 1000, getString(R.string.user_re_get_verify_code)).start();

        verifyCode.setOnInputListener(new VerificationCodeInputView.OnInputListener() {
            @Override
            public void onInput() {
            }

            @Override
            public void onComplete(String verifyCodeStr) {
                //输入完毕后自动提交校验验证码
                if (account == null) return;
                // Stored before the request so onCheckVerifyCodeResult can reuse the same code.
                verify_code = verifyCodeStr;
                ReqCheckVerifyCode checkVerifyCode = new ReqCheckVerifyCode();
                checkVerifyCode.setValidateCode(verifyCodeStr);
                checkVerifyCode.setValidateParam(account);
                // Without a network only a toast appears. The code is kept in verify_code, but no
                // check is sent.
                boolean checkNet = NetworkHelper.isConnected(GetVerifyCodeActivity.this) && NetworkHelper.isNetworkAvailable(GetVerifyCodeActivity.this);
                if (checkNet) {
                    getMPresenter().checkVerifyCode(checkVerifyCode);
                } else {
                    showToast(getResources().getString(R.string.check_network));
                }
            }
        });

    }

    /**
     * eventBus 接收消息
     *
     * @param finishEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isFinish(FinishEvent finishEvent) {
        // Only events whose isVerifyCodeFinish() is true close the page. The subscribe mode
        // delivers them on the main thread.
        if (finishEvent.isVerifyCodeFinish()) {
            finish();
        }
    }

    @Override
    public void initData() {
        initView();
    }

    public void backPre(View view) {
        finish();
    }

    /**
     * 重新得到验证码
     *
     * @param view
     */
    public void reGetVerifyCode(View view) {
        long curTime = System.currentTimeMillis();
        // Taps within 60 000 ms of the last accepted tap are dropped. For example, with a tap
        // accepted at 10 s, a tap at 40 s returns here and a tap at 71 s goes through.
        if (curTime - lastClickTime < 60 * 1000) return;
        // The time is recorded before the account check, so even a tap that sends nothing starts a
        // new 60 s window.
        lastClickTime = curTime;

        if (account == null) return;
        // 0 asks for a "LOGIN" code and every other value asks for a "RE_PWD" code; both branches
        // run the same network check.
        if (isForget == 0) {
            //发送登录验证码
            boolean checkNet = NetworkHelper.isConnected(GetVerifyCodeActivity.this) && NetworkHelper.isNetworkAvailable(GetVerifyCodeActivity.this);
            if (checkNet) {
                showProgressDialog("");
                getMPresenter().getVerifyCode(VALIDATE_METHOD, account, "LOGIN", false);
            } else {
                showToast(getResources().getString(R.string.check_network));
            }
        } else {
            //发送忘记密码验证码
            boolean checkNet = NetworkHelper.isConnected(GetVerifyCodeActivity.this) && NetworkHelper.isNetworkAvailable(GetVerifyCodeActivity.this);
            if (checkNet) {
                showProgressDialog("");
                getMPresenter().getVerifyCode(VALIDATE_METHOD, account, "RE_PWD", false);
            } else {
                showToast(getResources().getString(R.string.check_network));
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_get_verify_code;
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * This page issues only getVerifyCode, checkVerifyCode, login and logoffStatus requests, so
     * the callbacks for other requests have empty bodies.
     */
    @Override
    public void onForgetPasswordResult(RespForgetPassword result) {

    }

    @Override
    public void onForgetPasswordResultFailed(String error) {

    }

    /**
     * eventBus发布事件 登录成功，跳转到选择场景页面
     *
     * @param result
     */
    @Override
    public void onLoginResult(RespLogin result) {
        //首先判断注销状态 true注销流程，false直接进入首页
        accessToken = result.getAccessToken();
        avatar = result.getAvatar();
        email = result.getEmail();
        phoneNumber = result.getPhoneNumber();
        nickname = result.getNickname();
        hasPwd = result.isHasPwd();
        newUser = result.isNewUser();
        networkId = result.getNetworkId();

        // The token is stored before the branch, so it is already saved when the dialog's confirm
        // button calls logoffStatus.
        App.application.mmkv.putString("accessToken", accessToken);
        // When this is true, none of the profile or login-status values below are saved until
        // onLogoffStatusResult runs.
        boolean logoffStatus = result.isLogoffStatus(); //是否需要注销
        if (logoffStatus) {//注销流程,弹出取消注销提示框
            CommonCenterTipsDialog centerTipsDialog = new CommonCenterTipsDialog(this);
            centerTipsDialog.setConfirm(getString(R.string.menu_cancel_logoff));
            centerTipsDialog.setCancel(getString(R.string.menu_return));
            centerTipsDialog.setTitle(getString(R.string.common_tips));
            centerTipsDialog.setContent(getString(R.string.menu_cancel_logoff_tips_content));
            centerTipsDialog.setOnClickListener(new CommonCenterTipsDialog.OnClickListener() {
                @Override
                public void clickConfirm() {
                    boolean checkNet = NetworkHelper.isConnected(GetVerifyCodeActivity.this) && NetworkHelper.isNetworkAvailable(GetVerifyCodeActivity.this);
                    if (checkNet) {
                        getMPresenter().logoffStatus();
                    } else {
                        showToast(getResources().getString(R.string.check_network));
                    }
                }

                @Override
                public void clickCancel() {
                    centerTipsDialog.dismiss();
                }
            });
            // dismissOnTouchOutside(false) means the dialog closes only through its buttons. The
            // return button just dismisses it and leaves the user on this page.
            new XPopup.Builder(this).dismissOnTouchOutside(false).asCustom(centerTipsDialog).show();
        } else {
            //token存起来
            App.application.mmkv.putString("accessToken", accessToken);
            //存储nickname,photo
            App.application.mmkv.putString("nickname", nickname);
            App.application.mmkv.putString("avatar", avatar);
            // has_password comes from the same response value as hasPwd, which picks the next page
            // below.
            App.application.mmkv.putBoolean("has_password", result.isHasPwd());
            //保存登录状态
            DataPreferences.saveLoginStatus(true);
            DataPreferences.saveNetworkId(networkId);
            //存储user_account
            App.application.mmkv.putString("user_account", (VALIDATE_METHOD.equals("PHONE") ? phoneNumber : email));
            // A new user, or one without a password, goes to SetPassActivity with set_pass_key 0.
            // Only otherwise does the scene page open and a FinishEvent get posted.
            if (newUser || !hasPwd) {
                //新用户或者没有设置密码 到设置密码页面
                Bundle bundle = new Bundle();
                bundle.putInt("set_pass_key", 0);//设置密码
                goToActivity(SetPassActivity.class, "set_pass_tag", bundle);
            } else {
                //跳转到选择场景页面
                goToActivity(SceneActivity.class);
                //保存登录状态
                DataPreferences.saveLoginStatus(true);
                //用于跳转到首页页面
                EventBus.getDefault().post(new FinishEvent(true, true));
            }
        }
    }

    @Override
    public void onLoginResultFailed(String error) {
        showToast(ShowToastUnit.showToastByErrorCode(error, GetVerifyCodeActivity.this));
    }

    /**
     * 校验验证码
     *
     * @param result
     */
    @Override
    public void onCheckVerifyCodeResult(RespCheckVerifyCode result) {
        // A false resultStatus produces no toast and no navigation; only the failed callback shows
        // an error.
        if (result.isResultStatus()) {
            if (isForget == 0) {
                //验证码正确，登录
                ReqLogin login = new ReqLogin();
                // Code login: the account goes in as the validate parameter and the stored code as
                // the login parameter, with LOGIN_METHOD "VALIDATE_CODE". The response arrives in
                // onLoginResult.
                login.setValidateParam(account);//手机或邮箱
                login.setLoginParam(verify_code);//验证码
                login.setLoginMethod(LOGIN_METHOD);
                login.setValidateMethod(VALIDATE_METHOD);
                boolean checkNet = NetworkHelper.isConnected(this) && NetworkHelper.isNetworkAvailable(this);
                if (checkNet) {
                    getMPresenter().login(login);
                } else {
                    showToast(getResources().getString(R.string.check_network));
                }
            } else {
                if (1 == isForget) {
                    //忘记密码 到重置密码页面
                    Bundle bundle = new Bundle();
                    // set_pass_key 2 opens the page in reset mode. The checked code, the account
                    // and the method are passed along to that page.
                    bundle.putInt("set_pass_key", 2);//重置密码
                    bundle.putString("verify_code", verify_code);
                    bundle.putString("user_account", account);
                    bundle.putString("validate_method", VALIDATE_METHOD); //验证类型
                    goToActivity(SetPassActivity.class, "set_pass_tag", bundle);
                }
            }
        }
    }

    @Override
    public void onCheckVerifyCodeResultFailed(String error) {
        showToast(ShowToastUnit.showToastByErrorCode(error, GetVerifyCodeActivity.this));
    }

    /**
     * 重新发送验证码 成功回调界面ui
     *
     * @param respGetVerifyCode
     */
    @Override
    public void onGetVerifyCodeResult(RespGetVerifyCode respGetVerifyCode) {
        dismissProgressDialog();
        // Each successful resend restarts the 60 s countdown on tvReGet.
        new CountDownUtil(GetVerifyCodeActivity.this, tvReGet, 60 * 1000, 1000, getString(R.string.user_re_get_verify_code)).start();
    }

    @Override
    public void onGetVerifyCodeResultFailed(String error) {
        dismissProgressDialog();
        showToast(ShowToastUnit.showToastByErrorCode(error, GetVerifyCodeActivity.this));
    }

    @Override
    public void onLogoffResult(BaseResult<RespLogoff> respLogoffBaseResult) {

    }

    /**取消注销状态 成功回调
     * @param resultData
     */
    @Override
    public void onLogoffStatusResult(RespLogoffStatusLogin resultData) {
        //token存起来
        App.application.mmkv.putString("accessToken", accessToken);
        //存储nickname,photo
        App.application.mmkv.putString("nickname", nickname);
        App.application.mmkv.putString("avatar", avatar);
        //存储user_account
        App.application.mmkv.putString("user_account", (VALIDATE_METHOD.equals("PHONE") ? phoneNumber : email));

        // Uses the same branching as the direct login path in onLoginResult. Login status and
        // network id are saved only in the branch that opens the scene page.
        if (newUser || !hasPwd) {
            //新用户或者没有设置密码 到设置密码页面
            Bundle bundle = new Bundle();
            bundle.putInt("set_pass_key", 0);//设置密码
            goToActivity(SetPassActivity.class, "set_pass_tag", bundle);
        } else {
            //保存登录状态
           DataPreferences.saveLoginStatus(true);
           DataPreferences.saveNetworkId(networkId);
            //跳转到选择场景页面
            goToActivity(SceneActivity.class);
            //用于跳转到首页页面
            EventBus.getDefault().post(new FinishEvent(true, true));
        }
    }

    @Override
    public void onLogoffStatusFail(String error) {
        showToast(ShowToastUnit.showToastByErrorCode(error, GetVerifyCodeActivity.this));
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
