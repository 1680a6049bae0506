/*
 * Collects a phone number or email address so that a verification code can be sent, then passes
 * the account on to BindActivity. The Bundle under "bind_or_forget_tag" picks the mode in
 * initData, and the same key later steers sendVerifyCode and onVerifyCodeResult. For
 * "third_bind_phone", the number is first checked through the presenter; onCheckPhoneResult then
 * requests the code. The other modes request the code at once. EventBus is registered from
 * onCreate to onDestroy so other screens can close this one, and server error code 403 leads to a
 * forced logout dialog.
 */
package com.veldavio.newwer.module.menu.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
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
import com.veldavio.newwer.module.control.bean.color.ColorDatabase;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 绑定手机号或邮箱（输入账号）
 */
public class BindActivity2 extends BaseMvpActivity<MenuContract.MenuPresenter> implements MenuContract.MenuView {
    /**
     * The view fields below are filled by BindActivity2_ViewBinding by resource id, so each name
     * here must match a field that class assigns.
     */
    @BindView(R.id.title)
    TitleBarView title;
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R.id.tvInputTips)
    TextView tvInputTips;
    @BindView(R.id.tvSendTips)
    TextView tvSendTips;
    @BindView(R.id.edAccount)
    CustomEditText edAccount;
    @BindView(R.id.tvSendCode)
    TextView tvSendCode;
    @BindView(R.id.llBind)
    LinearLayout llBind;
    @BindView(R.id.tvSkip)
    TextView tvSkip;

    /**
     * Mode key read from the incoming Bundle: "bind_phone", "bind_mail" or "third_bind_phone". It
     * stays null when no Bundle arrives, and then no initData branch runs.
     */
    private String bind_or_forget_key;

    /**
     * Chooses which format check the text watcher applies; it stays 0 when no mode matched, which
     * leaves the send button's enabled state untouched.
     */
    private int loginType;//类型（1：手机号；3：邮箱）
    /**
     * Sent to the presenter as the validation method, "PHONE" or "EMAIL", and also chooses which
     * empty-input toast sendVerifyCode shows.
     */
    private String VALIDATE_METHOD;
    /**
     * nickname, avatar, openId and third_type are filled only in the "third_bind_phone" mode; they
     * are forwarded to BindActivity, and nickname and avatar are saved if the user skips.
     */
    private String nickname;
    private String avatar;
    private String openId;
    private String third_type;
    //弹框
    private UpdateDateLadingDialogUnit localUpdateDateLadingDialogUnit;

    /**
     * Registers for EventBus here so that finishThis can receive FinishBindTwoEvent for as long as
     * the activity exists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册事件
        EventBus.getDefault().register(this);
    }

    /**
     * Unregisters before super.onDestroy() so that no event reaches an activity that is being torn
     * down.
     */
    @Override
    protected void onDestroy() {
        //解绑注册事件
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread because finish() touches the activity; an event whose isFinish() is
     * false is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishThis(FinishBindTwoEvent event) {
        if (event.isFinish()) {
            this.finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind2;
    }

    @Override
    protected void initData() {
        // Only the left title button does anything: it closes this screen. The other two callbacks
        // are empty.
        title.setOnViewClick(new TitleBarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }

            @Override
            public void rightLeftClick() {

            }
        });
        // Reads the mode under "bind_or_forget_tag", the same key that onVerifyCodeResult uses
        // when it starts BindActivity.
        Bundle bundle = getIntent().getBundleExtra("bind_or_forget_tag");
        if (bundle != null) {
            bind_or_forget_key = bundle.getString("bind_or_forget_key");
            // Phone mode: dial-pad keyboard, send tips shown, and input capped at 11 characters.
            // setFilters replaces any filters the view already had.
            if ("bind_phone".equals(bind_or_forget_key)) {
                isShowSkip(false);
                loginType = 1;
                VALIDATE_METHOD = "PHONE";
                tvInputTips.setText(R.string.user_bind_phone);
                tvSendTips.setVisibility(View.VISIBLE);
                edAccount.setInputType(InputType.TYPE_CLASS_PHONE);
                edAccount.setHint(R.string.user_input_phone_num);
                edAccount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});//限制长度
            } else if ("bind_mail".equals(bind_or_forget_key)) {
                isShowSkip(false);
                loginType = 3;
                VALIDATE_METHOD = "EMAIL";
                tvInputTips.setText(R.string.user_bind_mail);
                tvSendTips.setVisibility(View.GONE);
                edAccount.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                edAccount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});//限制长度
                edAccount.setHint(R.string.user_input_mail_num);
            } else if ("third_bind_phone".equals(bind_or_forget_key)) {
                VALIDATE_METHOD = "PHONE";
                nickname = bundle.getString("nickname");
                avatar = bundle.getString("avatar");
                openId = bundle.getString("openId");
                third_type = bundle.getString("third_type");
                if (third_type.equals("TWITTER") || third_type.equals("FACEBOOK")) {
                    isShowSkip(true);
                    loginType = 3;
                    VALIDATE_METHOD = "EMAIL";
                    tvInputTips.setText(R.string.user_bind_mail);
                    tvSendTips.setVisibility(View.GONE);
                    edAccount.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                    edAccount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});//限制长度
                    edAccount.setHint(R.string.user_input_mail_num);
                } else {
                    isShowSkip(false);
                    loginType = 1;
                    tvInputTips.setText(R.string.user_bind_phone);
                    tvSendTips.setVisibility(View.VISIBLE);
                    edAccount.setInputType(InputType.TYPE_CLASS_PHONE);
                    edAccount.setHint(R.string.user_input_phone_num);
                    edAccount.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});//限制长度
                }
            }
        }
        // Re-evaluates the send button on every keystroke from the trimmed text, so leading and
        // trailing spaces never decide whether the account is valid.
        edAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String accountStr = edAccount.getText().toString().trim();
                // loginType 1 uses the mobile-number check and loginType 3 the email check; with
                // any other value the button keeps whatever state it had.
                if (loginType == 1) {
                    if (!MobileFormatUtil.isMobileNum(accountStr)) {
                        tvSendCode.setEnabled(false);
                    } else {
                        tvSendCode.setEnabled(true);
                    }
                } else if (loginType == 3) {
                    if (!MailFormatUtils.isEmail(accountStr)) {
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

    /**
     * 是否显示跳过(只针对三方账户)
     */
    private void isShowSkip(boolean isShowSkip) {
        if (!isShowSkip) {
            tvSkip.setVisibility(View.GONE);
        } else {
            tvSkip.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called once a code has been sent. It first closes the progress dialog opened when the
     * request was made.
     */
    @Override
    public void onVerifyCodeResult(RespGetVerifyCode resultData) {
        dismissProgressDialog();
        // The countdown gets the send button, 60000L, 1000L and the button's current trimmed
        // label, and starts right away.
        CountDownUtil countDownUtil = new CountDownUtil(this, tvSendCode, 60000L, 1000L, tvSendCode.getText().toString().trim());
        countDownUtil.start();
        //获取验证码成功
        String accountStr = edAccount.getText().toString().trim();
        Bundle bundle = new Bundle();
        // Third-party mode forwards the social profile to BindActivity; the re-bind modes send
        // bind_status false instead. Both paths add the account and the mode key.
        if ("third_bind_phone".equals(bind_or_forget_key)) {
            bundle.putString("nickname", nickname);
            bundle.putString("avatar", avatar);
            bundle.putString("openId", openId);
            bundle.putString("third_type", third_type);
        } else {
            bundle.putBoolean("bind_status", false);
        }
        bundle.putString("user_account", accountStr);
        bundle.putString("bind_or_forget_key", bind_or_forget_key);
        goToActivity(BindActivity.class, "bind_or_forget_tag", bundle);
    }

    /**
     * Closes the progress dialog and shows a toast text chosen by ShowToastUnit from the error
     * message.
     */
    @Override
    public void onVerifyCodeResultFailed(String errorMessage) {
        dismissProgressDialog();
        showToast(ShowToastUnit.showToastByErrorCode(errorMessage, this));
    }

    /**
     * Of the MenuView callbacks, only verify-code, check-phone and error-code results change this
     * screen; the empty ones below leave it as is.
     */
    @Override
    public void onCheckVerifyCodeResult(RespCheckVerifyCode resultData) {
    }

    @Override
    public void onCheckVerifyCodeResultFailed(String errorMessage) {
    }


    @Override
    public void onThirdLoginResult(RespThirdLogin resultData) {

    }

    @Override
    public void onThirdLoginResultFailed(String errorMessage) {

    }

    /**
     * Second step of the third-party path: when the check passes, a code is requested with purpose
     * "LOGIN" and false as the last flag, unlike the "RE_BOUND", true request in sendVerifyCode.
     */
    @Override
    public void onCheckPhoneResult(RespCheckPhone resultData) {
        if (resultData.isResultStatus()) {
            //先去获取验证码
            getMPresenter().getVerifyCode(VALIDATE_METHOD, edAccount.getText().toString().trim(), "LOGIN", false);
            showProgressDialog("");
        } else {
            // A failed check shows a toast from the result's error code, and no code is requested.
            showToast(ShowToastUnit.showToastByErrorCode(resultData.getErrorCode(), this));
        }
    }

    @Override
    public void onBindThirdResult(RespMenuBindThird resultData) {

    }

    @Override
    public void onBindThirdResultFailed(String errorMessage) {

    }

    @Override
    public void onLogoutResult(RespLogout resultData) {

    }

    @Override
    public void onLogoutResultFailed(String errorMessage) {

    }

    @Override
    public void onAccountSettingResult(RespMenuAccountSetting resultData) {

    }

    @Override
    public void onAccountSettingResultFailed(String errorMessage) {

    }

    @Override
    public void onBindEmailResult(RespMenuBindEmail resultData) {

    }

    @Override
    public void onBindEmailResultFailed(String errorMessage) {

    }

    @Override
    public void onBindPhoneResult(RespMenuBindPhone resultData) {

    }

    @Override
    public void onBindPhoneResultFailed(String errorMessage) {

    }

    @Override
    public void onFeedbackResult(RespFeedback resultData) {

    }

    @Override
    public void onFeedbackResultFailed(String errorMessage) {

    }

    @Override
    public void onMenuEditResult(RespMenuEdit resultData) {

    }

    @Override
    public void onMenuEditResultFailed(String errorMessage) {

    }

    @Override
    public void onGetContentResult(RespContent resultData) {

    }

    @Override
    public void onGetOSSAuthResult(RespOSSUploadAuth resultData) {

    }

    @Override
    public void onGetOSSAuthResultFailed(String errorMessage) {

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
    public void onGetSceneDetailResultFailed(String errorMessage) {

    }

    @Override
    public void onMenuMainResult(RespMenuMain resultData) {

    }

    @Override
    public void onMenuMainResultFailed(String errorCode, String errorMessage) {

    }


    @Override
    public void onGetMessageUnreadResult(RespMessageUnreadCount resultData) {

    }

    @Override
    public void onGetMessageUnreadResultFailed(String errorCode, String errorMessage) {

    }

    @Override
    public void onUpdateVersionResult(RespMenuVersionUpdate resultData) {

    }

    @Override
    public void onUpdateVersionResultFailed(String errorMessage) {

    }

    @Override
    public void onGetCountryListResult(RespCountryList resultData) {

    }

    @Override
    public void onGetCountryListResultFailed(String errorMessage) {

    }

    @Override
    public void onGetJobListResult(RespCountryList resultData) {

    }

    @Override
    public void onGetJobListResultFailed(String errorMessage) {

    }

    @Override
    public void onLogoffResult(BaseResult<RespLogoff> resultData) {

    }

    @Override
    public void onLogoffStatusResult(BaseResult<RespLogoffStatus> resultData) {

    }

    @Override
    public void onResultFailed(String errorMessage) {

    }

    @Override
    public void onGetCooperStatus(boolean isCooper) {

    }

    /**
     * Codes "000403" and "403" both force a logout. Posting to the main looper makes the dialog
     * run on the UI thread whatever thread delivered the code.
     */
    @Override
    public void onGetErrorCode(String errorCode) {
        //登出
        if (errorCode != null && (errorCode.equals("000403") || errorCode.equals("403"))) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showLoginOut();
                }
            });
        }
    }

    @Override
    public void onGetOrdinaryStatus(boolean isFinish) {

    }

    @Override
    public void onSynchronizeResult(boolean connected, boolean error) {

    }

    /**
     * 弹框显示登出
     */
    private void showLoginOut() {
        if (localUpdateDateLadingDialogUnit != null) {
            localUpdateDateLadingDialogUnit.dismiss();
        }
        localUpdateDateLadingDialogUnit = new UpdateDateLadingDialogUnit(this, R.style.Dialog_Full, AppConstant.LOGIN_OUT_MUST, new UpdateDateLadingDialogUnit.SelectDialogCancelListener() {
            // Confirming clears stored user data but sets "is_agree" back to true, clears the
            // login and click flags and deletes all saved colors. It then opens LoginActivity and
            // closes this screen.
            @Override
            public void onSureClick(int position) {
                //清除本地数据
                DataPreferences.removeData();
                App.application.mmkv.putBoolean("is_agree", true);
                DataPreferences.saveLoginStatus(false);
                DataPreferences.saveClickStatus(false);
                ColorDatabase.getInstance(BindActivity2.this).deleteAll();
                goToActivity(LoginActivity.class);
                localUpdateDateLadingDialogUnit.dismiss();
                finish();
            }
        });
        localUpdateDateLadingDialogUnit.show();
    }

    /**
     * 发送验证码
     */
    public void sendVerifyCode(View view) {
        if (StringUtils.isFastClick()) {  //禁止疯狂点击
            return;
        }
        String accountStr = edAccount.getText().toString().trim();
        if (TextUtils.isEmpty(accountStr)) {
            if (VALIDATE_METHOD.equals("PHONE")) {
                showToast(getString(R.string.user_input_phone_num));
            } else {
                showToast(getString(R.string.user_input_mail_num));
            }
            return;
        }
        // The keyboard is closed before the request starts so the progress dialog and toasts are
        // not hidden behind it.
        KeybordUtil.closeKeybord(this);
        //三方登录手机号检查
        if ("third_bind_phone".equals(bind_or_forget_key)) {
            getMPresenter().checkPhone(VALIDATE_METHOD, edAccount.getText().toString().trim(), third_type);
        } else {
            //重新绑定（bind_phone,bind_mail）
            getMPresenter().getVerifyCode(VALIDATE_METHOD, edAccount.getText().toString().trim(), "RE_BOUND", true);
            // The progress dialog opened here is closed by onVerifyCodeResult or
            // onVerifyCodeResultFailed.
            showProgressDialog("");
        }
    }

    /**
     * 跳过跳主页
     */
    public void goToMain(View view) {
        App.application.mmkv.putString("nickname", nickname);
        App.application.mmkv.putString("avatar", avatar);
        DataPreferences.saveLoginStatus(true);
        goToActivity(SceneActivity.class);
        // Posts FinishEvent(false, true) for other subscribed screens before this one finishes.
        EventBus.getDefault().post(new FinishEvent(false, true));
        finish();
    }
}
