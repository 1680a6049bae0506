/*
 * Runs the sign-in screen. It supports four account modes: phone or email, each with either a
 * verification code or a password. It also starts QQ/WeChat or Facebook/Twitter authorization. The
 * mode is held in loginType together with VALIDATE_METHOD and LOGIN_METHOD. refreshViewByLoginType
 * rewrites the views from these fields, and the verify-code and login requests send them to the
 * presenter. Each third-party flow fills thirdId, thirdName and thirdAvatar, plus unionid for
 * WeChat, and then calls thirdLogin. Presenter answers come back through the UserViewJava
 * callbacks, which save the token and account data and open SceneActivity, or hand a new account
 * without a phone or email to BindActivity2.
 */
package com.veldavio.newwer.module.user.view;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.carlt.networklibs.utils.NetworkUtils;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.lxj.xpopup.XPopup;
import com.daltatia.robot.base.model.BaseResult;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.veldavio.base.extension.MD5;
import com.veldavio.base.ui.activity.BaseMvpActivity;
import com.veldavio.base.util.Store;
import com.veldavio.newwer.R;
import com.veldavio.newwer.app.App;
import com.veldavio.newwer.event.FinishEvent;
import com.veldavio.newwer.module.menu.bean.resp.RespLogoff;
import com.veldavio.newwer.module.menu.view.BindActivity2;
import com.veldavio.newwer.module.menu.view.ContentActivity;
import com.veldavio.newwer.module.scene.view.SceneActivity;
import com.veldavio.newwer.module.user.bean.req.ReqLogin;
import com.veldavio.newwer.module.user.bean.req.ReqThirdLogin;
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
import com.veldavio.newwer.utils.MailFormatUtils;
import com.veldavio.newwer.utils.MobileFormatUtil;
import com.veldavio.newwer.utils.ShowToastUnit;
import com.veldavio.newwer.utils.StringUtils;
import com.veldavio.newwer.widget.CustomEditText;
import com.veldavio.newwer.widget.dialog.CommonCenterTipsDialog;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterApiClient;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import com.twitter.sdk.android.core.models.User;
import com.twitter.sdk.android.core.services.AccountService;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import timber.log.Timber;

/**
 * The view half of the user contract. Network work goes through getMPresenter(), and results come
 * back through the on...Result/Failed methods. Of these, only the password-login, verify-code,
 * logoff-status and third-login callbacks act on the screen.
 */
public class LoginActivity extends BaseMvpActivity<UserContractJava.UserPresenterJava> implements UserContractJava.UserViewJava {


    public static final String TAG = "LoginActivity";
    /**
     * Current mode: 1 is phone plus code, 2 is phone plus password, 3 is email plus code, and 4 is
     * email plus password. initData and the tip clicks set it. refreshViewByLoginType, the tvLogin
     * validation, goToVerifyCode and forgetPassword read it.
     */
    private int loginType = 1;
    /**
     * True while the password is masked. Each mImg click flips it along with the transformation
     * method and the eye icon.
     */
    private boolean isShow = true;

    @BindView(R.id.tvLeftTips)
    TextView tvLeftTips;
    @BindView(R.id.tvRightTips)
    TextView tvRightTips;
    @BindView(R.id.edPhone)
    CustomEditText edPhone;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    @BindView(R.id.rlPass)
    RelativeLayout rlPass;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.cb)
    CheckBox cb;
    @BindView(R.id.edPass)
    EditText edPass;
    @BindView(R.id.mImg)
    ImageView mImg;
    @BindView(R.id.tvForgetPass)
    TextView tvForgetPass;
    @BindView(R.id.mImgLeft)
    ImageView mImgLeft;
    @BindView(R.id.mImgRight)
    ImageView mImgRight;
    @BindView(R.id.mImgLogo)
    ImageView mImgLogo;
    @BindView(R.id.tvReadPolicy)
    TextView tvReadPolicy;
    /**
     * Created lazily in authQQ and then reused. loginListener reads it, so the QQ callbacks rely
     * on authQQ having run first.
     */
    private Tencent mTencent;
    /**
     * token and expires_in come from the QQ login response. thirdId is shared by all four
     * providers and is the id sent in thirdLogin.
     */
    String token;
    String expires_in;
    String thirdId;
    /**
     * Built in goToVerifyCode to count down on tvLogin. It is cancelled whenever the mode changes.
     */
    private CountDownUtil countDownUtil;
    /**
     * These fields are copied from the password-login response. onLogoffStatusResult can then save
     * them after the logoff-cancel dialog, when the response itself is no longer at hand.
     */
    private String accessToken;
    private String networkId;
    private String nickname;
    private String avatar;
    private String phoneNumber;
    private String email;
    /**
     * Set when a provider icon is clicked, before authorization starts. thirdLogin sends it, and
     * onThirdLoginResult branches on it to pick the phone or email bind check.
     */
    private String THIRD_ACCOUNT_TYPE;
    /**
     * LOGIN_METHOD and VALIDATE_METHOD are the strings placed in ReqLogin and the verify-code
     * request. They are kept in step with loginType by initData and refreshViewByLoginType.
     */
    private String LOGIN_METHOD;
    private String VALIDATE_METHOD;
    private String thirdName;
    private String thirdAvatar;
    private String unionid;
    private CallbackManager callbackManager;
    /**
     * Read permissions requested by every Facebook login started from authFaceBook.
     */
    private List<String> permissions = Arrays.asList("public_profile");
    /**
     * A new client is made for each Twitter attempt. onActivityResult forwards request code 140 to
     * whichever client is current.
     */
    private TwitterAuthClient twitterAuthClient;
    /**
     * True for a language containing "zh". It selects QQ/WeChat over Facebook/Twitter in the email
     * modes and on icon clicks, and in the email modes it also decides whether the phone-login tip
     * is shown.
     */
    private boolean isInner;
    private IWXAPI mIwxapi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keyboard neither resizes nor pans the layout, and it starts hidden.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Paired with the unregister in onDestroy, so FinishEvent posts reach isFinish only while
        // the activity exists.
        EventBus.getDefault().register(this);
        // A saved login status skips this screen entirely: the scene screen opens and this one
        // closes.
        if (DataPreferences.getLoginStatus()) {
            goToActivity(SceneActivity.class);
            finish();
        }
    }

    /**
     * Runs on the main thread for any posted FinishEvent, but closes the screen only when
     * isLoginFinish is true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isFinish(FinishEvent finishEvent) {
        if (finishEvent.isLoginFinish()) {
            finish();
        }

    }

    @Override
    protected void initData() {
        Log.e("getLanguageLocal", "getLanguageLocal--->7");
        // The stored language decides the starting mode. A string containing "zh" anywhere starts
        // in phone-plus-code mode with QQ/WeChat. Every other value starts in email-plus-code mode
        // with Facebook/Twitter.
        String local_language = Store.getLanguageLocal(this);

        Log.e("LOGIN", "locale_language--->" + local_language + "-------sta----->" + local_language);
        if (local_language.contains("zh") || local_language.contains("zh-CN") || local_language.contains("zh-zh-cn")) {
            loginType = 1;
            VALIDATE_METHOD = "PHONE";
            LOGIN_METHOD = "VALIDATE_CODE";
            isInner = true;
        } else {
            loginType = 3;
            VALIDATE_METHOD = "EMAIL";
            LOGIN_METHOD = "VALIDATE_CODE";
            isInner = false;
        }

        // This must run before any Facebook login, because onActivityResult forwards request code
        // 64206 to the callback manager created here.
        initFacebook();

        // Builds and registers the WeChat API handle used by authWX, then passes it the launching
        // intent. The handler given here only logs requests and responses.
        mIwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        // 将该app注册到微信
        mIwxapi.registerApp("YOUR_WECHAT_APP_ID");
        mIwxapi.handleIntent(getIntent(), new IWXAPIEventHandler() {
            @Override
            public void onReq(BaseReq baseReq) {
                Log.e("LOGIN", "baseReq--->" + baseReq.toString());
            }

            @Override
            public void onResp(BaseResp baseResp) {
                Log.e("LOGIN", "baseReq--->" + baseResp.toString());

            }
        });


        // The policy text is built first. The mode is then applied, which also clears both input
        // fields.
        setChangeLocalWordStyle();
        refreshViewByLoginType();
    }


    /**
     * Registers one callback on the shared LoginManager, so every Facebook login started by
     * authFaceBook reports here.
     */
    private void initFacebook() {
        callbackManager = CallbackManager.Factory.create();

        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(@NonNull LoginResult loginResult) {
                        // The Graph "me" request asks for id, email, name and picture and runs
                        // asynchronously. Its result is only read into locals, and the login
                        // continues through updateUI.
                        GraphRequest request = null;
                        request = GraphRequest.newMeRequest(
                                loginResult.getAccessToken(),
                                new GraphRequest.GraphJSONObjectCallback() {
                                    @Override
                                    public void onCompleted(
                                            @Nullable JSONObject jsonObject,
                                            @Nullable GraphResponse
                                                    response) {
                                        if (jsonObject != null) {
                                            String id = jsonObject.optString("id");
                                            String name = jsonObject.optString("name");
                                        }
                                    }
                                });
                        Bundle parameters = new Bundle();
                        parameters.putString("fields", "id,email,name,picture");
                        request.setParameters(parameters);
                        request.executeAsync();

                        // updateUI runs right away, without waiting for the Graph request. It
                        // reads the SDK's current access token and profile instead.
                        updateUI();
                        Timber.e("onSuccess");

                    }

                    @Override
                    public void onCancel() {
                        // A cancelled login clears all WebView cookies.
                        // CookieSyncManager.createInstance must come before getInstance, which
                        // would otherwise throw.
                        CookieSyncManager.createInstance(LoginActivity.this);
                        CookieManager.getInstance().removeAllCookie();
                        CookieSyncManager.getInstance().sync();
                    }

                    @Override
                    public void onError(@NonNull FacebookException e) {
                        Timber.e("onError: " + e.getMessage());
                    }

                });

    }

    private void updateUI() {
        // Both a current token and a current profile are required. If either is null, nothing is
        // sent and the login stops here.
        boolean enableButtons = AccessToken.getCurrentAccessToken() != null;
        Profile profile = Profile.getCurrentProfile();
        if (enableButtons && profile != null) {
            String name = profile.getName();
            String link = profile.getLinkUri().toString();

            // The avatar is taken as a 100 by 100 profile picture URI. The user id comes from the
            // token, not the profile.
            Uri profilePictureUri = profile.getProfilePictureUri(100, 100);

            AccessToken accessToken = AccessToken.getCurrentAccessToken();
            String userId = accessToken.getUserId();
            thirdAvatar = profilePictureUri.toString();
            thirdName = name;
            thirdId = userId;
            thirdLogin();

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is offered to the QQ SDK with loginListener first, whatever the request
        // code.
        Tencent.onActivityResultData(requestCode, resultCode, data, loginListener);
        super.onActivityResult(requestCode, resultCode, data);
        // For request 10100 with result 10103, 10104 or 11103, the QQ result data is handled a
        // second time through handleResultData.
        if (requestCode == 10100 && (resultCode == 10103 || resultCode == 10104 || resultCode == 11103)) {
            Tencent.handleResultData(data, loginListener);
        }

        // Each of the other SDKs receives only the request code it is matched against here: 64206
        // goes to Facebook and 140 goes to Twitter.
        if (requestCode == 64206) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }

        if (requestCode == 140) {
            twitterAuthClient.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void setChangeLocalWordStyle() {

        // The text is assembled as the "read" prefix, the agreement link, the "and" text, the
        // policy link, and then a trailing string. Each link is one span covering its whole
        // substring.
        SpannableStringBuilder builder = new SpannableStringBuilder(getString(R.string.user_read));
        //用户协议部分
        SpannableString userString = new SpannableString("\u00a0" + getString(R.string.user_files) + "\u00a0");
        TextClick textClick = new TextClick(true);
        userString.setSpan(textClick, 0, userString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(userString);
        builder.append(getString(R.string.user_and));
        //隐私政策部分
        SpannableString policyString = new SpannableString("\u00a0" + getString(R.string.user_policy));
        TextClick policyClick = new TextClick(false);
        policyString.setSpan(policyClick, 0, policyString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(policyString);

        builder.append(getString(R.string.user_empty));

        //设置文字
        tvReadPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        tvReadPolicy.setHighlightColor(getResources().getColor(R.color.color_white_0));

        tvReadPolicy.setText(builder);


    }

    /**
     * A link span that opens ContentActivity under the "into_content" key. isUser true requests
     * the PROTOCOL content, and false requests PRIVACY_POLICY.
     */
    public class TextClick extends ClickableSpan {
        private boolean isUser;

        public TextClick(boolean isUser) {
            this.isUser = isUser;
        }

        @Override
        public void onClick(View widget) {
            Bundle bundle = new Bundle();
            if (isUser) {
                bundle.putString("content_type", "PROTOCOL");
                goToActivity(ContentActivity.class, "into_content", bundle);
            } else {
                bundle.putString("content_type", "PRIVACY_POLICY");
                goToActivity(ContentActivity.class, "into_content", bundle);
            }
        }

        /**
         * 设置链接颜色并去掉下划线
         *
         * @param ds TextPaint
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            // The base styling is applied first, and the colour and underline are then overridden.
            super.updateDrawState(ds);
            ds.setColor(Color.parseColor("#0082FF"));
            ds.setUnderlineText(false);
        }
    }


    /**
     * Applies loginType to the views. The labels set here are the state that onClick reads back:
     * tip labels map to modes and the tvLogin label picks the action. For example, mode 1 shows
     * "phone password login" on the left tip, and tapping it sets mode 2.
     */
    private void refreshViewByLoginType() {
        // The countdown writes to tvLogin. Cancelling it stops a running count from overwriting
        // the label chosen below.
        if (countDownUtil != null) {
            countDownUtil.cancel();
        }
        tvLogin.setEnabled(true);
        tvLogin.setClickable(true);
        tvLogin.setTextColor(getResources().getColor(R.color.main_color));
        // Both fields are cleared on every switch, so an account typed for one mode never carries
        // into another.
        edPhone.setText(null);
        edPass.setText(null);
        switch (loginType) {
            case 1:
            case 2:
                edPhone.setHint(R.string.user_input_phone_num);
                edPhone.setInputType(InputType.TYPE_CLASS_PHONE);
                // Phone modes cap the number at 11 characters and the password at 20.
                edPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                edPass.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                // Phone modes always show the QQ and WeChat icons, whatever isInner is.
                mImgLeft.setImageResource(R.mipmap.qq);
                mImgRight.setImageResource(R.mipmap.wechat);
                VALIDATE_METHOD = "PHONE";
                if (loginType == 2) {
                    LOGIN_METHOD = "PASSWORD";
                    rlPass.setVisibility(View.VISIBLE);
                    tvLeftTips.setVisibility(View.VISIBLE);
                    tvRightTips.setVisibility(View.VISIBLE);
                    tvLeftTips.setText(getString(R.string.user_phone_code_login));
                    tvRightTips.setText(getString(R.string.user_mail_code_login));
                    tvForgetPass.setVisibility(View.VISIBLE);
                    mImg.setVisibility(View.VISIBLE);
                    tvLogin.setText(getString(R.string.user_login));

                } else {
                    LOGIN_METHOD = "VALIDATE_CODE";
                    rlPass.setVisibility(View.GONE);
                    tvLeftTips.setVisibility(View.VISIBLE);
                    tvRightTips.setVisibility(View.VISIBLE);
                    tvLeftTips.setText(getString(R.string.user_phone_pass_login));
                    tvRightTips.setText(getString(R.string.user_mail_code_login));
                    tvForgetPass.setVisibility(View.GONE);
                    mImg.setVisibility(View.GONE);
                    tvLogin.setText(getString(R.string.user_get_phone_verify_code));
                }
                break;
            case 3:
            case 4:
                VALIDATE_METHOD = "EMAIL";
                edPhone.setHint(R.string.user_input_mail_num);
                // A 10000-character limit replaces the 11-digit phone cap, because setFilters
                // swaps the whole filter array.
                edPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10000)});
                edPhone.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                // Outside zh, the right tip (phone login) is hidden, so email users there can
                // switch only between email code and email password.
                if (!isInner) {
                    mImgLeft.setImageResource(R.mipmap.facebook);
                    mImgRight.setImageResource(R.mipmap.twitter);
                    tvRightTips.setVisibility(View.GONE);
                    tvLeftTips.setVisibility(View.VISIBLE);
                } else {
                    tvRightTips.setVisibility(View.VISIBLE);
                    tvLeftTips.setVisibility(View.VISIBLE);
                    mImgLeft.setImageResource(R.mipmap.qq);
                    mImgRight.setImageResource(R.mipmap.wechat);
                }

                if (loginType == 4) {
                    LOGIN_METHOD = "PASSWORD";
                    rlPass.setVisibility(View.VISIBLE);
                    tvLeftTips.setText(getString(R.string.user_mail_code_login));
                    tvRightTips.setText(getString(R.string.user_phone_code_login));
                    tvForgetPass.setVisibility(View.VISIBLE);
                    mImg.setVisibility(View.VISIBLE);
                    tvLogin.setText(getString(R.string.user_login));

                } else {
                    LOGIN_METHOD = "VALIDATE_CODE";
                    rlPass.setVisibility(View.GONE);
                    tvLeftTips.setText(getString(R.string.user_mail_pass_login));
                    tvRightTips.setText(getString(R.string.user_phone_code_login));
                    tvForgetPass.setVisibility(View.GONE);
                    mImg.setVisibility(View.GONE);
                    tvLogin.setText(getString(R.string.user_get_mail_verify_code));
                }
                break;

        }
    }

    /**
     * Handles taps on the two tips, the two provider icons, the password eye and the main button.
     * Each branch except the eye is guarded by isFastClick against rapid repeats.
     */
    @OnClick(value = {R.id.tvLeftTips, R.id.tvRightTips, R.id.mImg, R.id.mImgLeft, R.id.mImgRight, R.id.tvLogin})
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tvLeftTips:
                if (StringUtils.isFastClick()) {
                    return;
                }
                // The mode is recovered from the tip's visible text. A label that matches none of
                // the four strings leaves loginType unchanged, but the refresh still runs and
                // clears the fields.
                String left = tvLeftTips.getText().toString().trim();
                if (getString(R.string.user_phone_pass_login).equals(left)) {
                    loginType = 2;
                } else if (getString(R.string.user_phone_code_login).equals(left)) {
                    loginType = 1;
                } else if (getString(R.string.user_mail_code_login).equals(left)) {
                    loginType = 3;
                } else if (getString(R.string.user_mail_pass_login).equals(left)) {
                    loginType = 4;
                }
                refreshViewByLoginType();
                break;
            case R.id.tvRightTips:
                if (StringUtils.isFastClick()) {
                    return;
                }
                String right = tvRightTips.getText().toString().trim();
                if (getString(R.string.user_phone_pass_login).equals(right)) {
                    loginType = 2;
                } else if (getString(R.string.user_phone_code_login).equals(right)) {
                    loginType = 1;
                } else if (getString(R.string.user_mail_code_login).equals(right)) {
                    loginType = 3;
                } else if (getString(R.string.user_mail_pass_login).equals(right)) {
                    loginType = 4;
                }
                refreshViewByLoginType();
                break;
            case R.id.mImgLeft:
                if (StringUtils.isFastClick()) {
                    return;
                }
                // The agreement checkbox must be ticked before any third-party login.
                // THIRD_ACCOUNT_TYPE is set before authorization so that onThirdLoginResult can
                // branch on it.
                boolean mLeftChecked = cb.isChecked();
                if (!mLeftChecked) {
                    showToast(getString(R.string.user_un_select_agreement_and_policy));
                    return;
                }
                if (isInner) {
                    THIRD_ACCOUNT_TYPE = "QQ";
                    authQQ();
                } else {
                    THIRD_ACCOUNT_TYPE = "FACEBOOK";
                    authFaceBook();

                }

                break;

            case R.id.mImgRight:
                if (StringUtils.isFastClick()) {
                    return;
                }
                boolean mRightChecked = cb.isChecked();
                if (!mRightChecked) {
                    showToast(getString(R.string.user_un_select_agreement_and_policy));
                    return;
                }
                if (isInner) {
                    THIRD_ACCOUNT_TYPE = "WX";
                    authWX();
                } else {
                    THIRD_ACCOUNT_TYPE = "TWITTER";
                    authTwitter();
                }
                break;

            case R.id.mImg:
                if (isShow) {
                    // HideReturnsTransformationMethod shows the password in plain text. isShow
                    // false then means it is visible.
                    edPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    mImg.setImageResource(R.drawable.ic_password_show);
                    isShow = false;
                } else {
                    edPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    mImg.setImageResource(R.drawable.ic_password_hide);
                    isShow = true;
                }
                break;
            case R.id.tvLogin:
                // The fields are read before the fast-click check. Nothing is sent unless the
                // agreement box is ticked.
                boolean isChecked = cb.isChecked();
                String s = tvLogin.getText().toString().trim();
                String account = edPhone.getText().toString().trim();
                String pass = edPass.getText().toString().trim();
                if (StringUtils.isFastClick()) {
                    return;
                }
                if (!isChecked) {
                    showToast(getString(R.string.user_un_select_agreement_and_policy));
                    return;
                }
                // The button label, not loginType, picks the action. The three checks are separate
                // ifs, but only one label matches at a time.
                if (getString(R.string.user_get_phone_verify_code).equals(s)) {
                    if (TextUtils.isEmpty(account)) {
                        showToast(getString(R.string.user_input_phone_num));
                        return;
                    }
                    if (!MobileFormatUtil.isMobileNum(account)) {
                        showToast(getString(R.string.user_input_phone_error));
                        return;
                    }
                    // The button is disabled before the request to block a second send. Both
                    // verify-code callbacks, and the offline path, re-enable it.
                    tvLogin.setEnabled(false);
                    if (com.carlt.networklibs.utils.NetworkUtils.isAvailable()) {
                        showProgressDialog("");
                        // The purpose "LOGIN" and the current VALIDATE_METHOD go with the account.
                        // On success, onGetVerifyCodeResult opens the code screen.
                        getMPresenter().getVerifyCode(VALIDATE_METHOD, account, "LOGIN", false);
                    } else {
                        tvLogin.setEnabled(true);
                        showToast(getResources().getString(R.string.check_network));
                    }
                }
                if (getString(R.string.user_get_mail_verify_code).equals(s)) {
                    if (TextUtils.isEmpty(account)) {
                        showToast(getString(R.string.user_input_mail_num));
                        return;
                    }
                    if (!MailFormatUtils.isEmail(account)) {
                        showToast(getString(R.string.user_input_mail_error));
                        return;
                    }
                    tvLogin.setEnabled(false);
                    if (com.carlt.networklibs.utils.NetworkUtils.isAvailable()) {
                        showProgressDialog("");
                        getMPresenter().getVerifyCode(VALIDATE_METHOD, account, "LOGIN", false);
                    } else {
                        tvLogin.setEnabled(true);
                        showToast(getResources().getString(R.string.check_network));
                    }
                }
                // Password login is checked in this order: empty account, empty password, account
                // format, then password format. Phone and email both use validatePhonePass for the
                // password.
                if (getString(R.string.user_login).equals(s)) {
                    if (loginType == 2) {
                        if (TextUtils.isEmpty(account)) {
                            showToast(getString(R.string.user_input_phone_num));
                            return;
                        }
                        if (TextUtils.isEmpty(pass)) {
                            showToast(getString(R.string.user_input_pass));
                            return;
                        }
                        if (!MobileFormatUtil.isMobileNum(account)) {
                            showToast(getString(R.string.user_input_phone_error));
                            return;
                        }
                        if (!StringUtils.validatePhonePass(pass)) {
                            showToast(getString(R.string.user_password_format));
                            return;
                        }
                        login(account, pass);

                    }

                    if (loginType == 4) {
                        if (TextUtils.isEmpty(account)) {
                            showToast(getString(R.string.user_input_mail_num));
                            return;
                        }
                        if (TextUtils.isEmpty(pass)) {
                            showToast(getString(R.string.user_input_pass));
                            return;
                        }
                        if (!MailFormatUtils.isEmail(account)) {
                            showToast(getString(R.string.user_input_mail_error));
                            return;
                        }
                        if (!StringUtils.validatePhonePass(pass)) {
                            showToast(getString(R.string.user_password_format));
                            return;
                        }
                        login(account, pass);

                    }
                }
                break;

        }
    }

    private void authWX() {
        // If WeChat is missing, a toast is shown and no request is sent.
        boolean isWXAppInstalled = mIwxapi.isWXAppInstalled();
        if (!isWXAppInstalled) {
            showToast(getString(R.string.user_no_find_wechat));
            return;
        }
        // Requests the user-info scope. The WeChat callbacks seen in this class are only logged;
        // the login continues when onResume finds user info stored under "responseInfo".
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        mIwxapi.sendReq(req);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Picks up WeChat user info left in the mmkv store under "responseInfo". A null or empty
        // value means there is nothing to do.
        String info = App.application.mmkv.getString("responseInfo", null);
        if (info != null && !"".equals(info)) {
            try {
                JSONObject jsonObject = new JSONObject(info);
                // getString throws JSONException if any of these keys is missing. The fields are
                // then left only partly set, and thirdLogin is not called.
                String nickName = jsonObject.getString("nickname");
                String openId = jsonObject.getString("openid");
                String headImgUrl = jsonObject.getString("headimgurl");
                thirdName = nickName;
                thirdId = openId;
                thirdAvatar = headImgUrl;
                unionid = jsonObject.getString("unionid");
                thirdLogin();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The entry is cleared whether or not parsing succeeded, so the same payload is
            // processed at most once.
            App.application.mmkv.putString("responseInfo", null);
        }

    }

    /**
     * Sends the provider id, account type, nickname and avatar held in the fields. The presenter
     * answers through onThirdLoginResult or onThirdLoginResultFailed.
     */
    private void thirdLogin() {
        ReqThirdLogin reqThirdLogin = new ReqThirdLogin();
        reqThirdLogin.setThirdId(thirdId);
        reqThirdLogin.setThirdAccountType(THIRD_ACCOUNT_TYPE);
        reqThirdLogin.setNickname(thirdName);
        reqThirdLogin.setAvatar(thirdAvatar);
        // The union id is sent only for WeChat. It is set only by onResume.
        if (THIRD_ACCOUNT_TYPE.equals("WX")) {
            reqThirdLogin.setUnionId(unionid);
        }
        if (NetworkUtils.isAvailable()) {
            getMPresenter().thirdLogin(reqThirdLogin);
        } else {
            showToast(getResources().getString(R.string.check_network));
        }
    }

    private void authFaceBook() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        // An unexpired current token is logged out first, so the login below always starts from a
        // logged-out state.
        boolean isLoggedIn = accessToken != null && !accessToken.isExpired();

        if (isLoggedIn) {
            LoginManager.getInstance().logOut();
        }
        LoginManager.getInstance().logInWithReadPermissions(LoginActivity.this, permissions);
    }

    private void authQQ() {
        // The Tencent instance is created once. A valid session is then logged out, so each click
        // runs a new "all" scope login that reports to loginListener through onActivityResult.
        if (mTencent == null) {
            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        }
        if (mTencent.isSessionValid()) {
            mTencent.logout(this);
        }
        mTencent.login(this, "all", loginListener);
    }

    private void authTwitter() {
        // Any pending authorization on the previous client is cancelled before a new client
        // replaces it.
        if (twitterAuthClient != null) {
            twitterAuthClient.cancelAuthorize();
        }
        twitterAuthClient = new TwitterAuthClient();
        TwitterSession session = TwitterCore.getInstance().getSessionManager().getActiveSession();
        twitterAuthClient.authorize(this, new Callback<TwitterSession>() {
            @Override
            public void failure(TwitterException exc) {
            }

            @Override
            public void success(Result<TwitterSession> result) {
                // On success, the session from the result, not the active session read above, is
                // passed on to fetch the user.
                TwitterAuthToken authToken = result.data.getAuthToken();
                TwitterSession session = result.data;
                getUserDetails(session);
            }
        });
    }

    public void getUserDetails(TwitterSession session) {
        TwitterApiClient twitterApiClient = new TwitterApiClient(session);
        AccountService accountService = twitterApiClient.getAccountService();
        // Arguments are include entities, skip status and include email. The reply's id, name and
        // profile image URL become the third-party id, name and avatar.
        Call<User> call = accountService.verifyCredentials(true, false, true);

        call.enqueue(new Callback<User>() {
            @Override
            public void failure(TwitterException exception) {

            }

            @Override
            public void success(Result<User> userResult) {
                try {
                    final User user = userResult.data;
                    String userName = user.name;
                    long userId = user.getId();
                    String profileImageUrl = user.profileImageUrl;
                    String email = user.email;
                    String screenName = user.screenName;
                    thirdAvatar = profileImageUrl;
                    // The numeric Twitter id is sent as its decimal string, for example 12345
                    // becomes "12345".
                    thirdId = userId + "";
                    thirdName = userName;
                    thirdLogin();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The account goes in as the validate parameter and the MD5 of the password as the login
     * parameter. The modes come from the fields, so a phone-mode login sends "PHONE" and
     * "PASSWORD".
     */
    private void login(String account, String pass) {
        ReqLogin req = new ReqLogin();
        req.setValidateMethod(VALIDATE_METHOD);
        req.setLoginMethod(LOGIN_METHOD);
        req.setValidateParam(account);
        req.setLoginParam(MD5.encryption(pass));
        if (NetworkUtils.isAvailable()) {
            getMPresenter().login(req);
        } else {
            showToast(getResources().getString(R.string.check_network));
        }
    }

    /**
     * Handles the QQ login result. It stores the openid and token on mTencent, then fetches the
     * nickname and QQ avatar before calling thirdLogin.
     */
    private IUiListener loginListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            // optString gives an empty id if openid is absent. getString on the next lines throws
            // instead, which skips the user-info request.
            thirdId = ((JSONObject) o).optString("openid");
            try {
                token = ((JSONObject) o).getString("access_token");
                expires_in = ((JSONObject) o).getString("expires_in");
                QQToken qqToken = mTencent.getQQToken();
                mTencent.setOpenId(thirdId);
                mTencent.setAccessToken(token, expires_in);
                UserInfo info = new UserInfo(LoginActivity.this.getApplicationContext(), qqToken);
                info.getUserInfo(new IUiListener() {
                    @Override
                    public void onComplete(Object o) {
                        thirdName = ((JSONObject) o).optString("nickname");
                        thirdAvatar = ((JSONObject) o).optString("figureurl_qq");
                        thirdLogin();
                    }

                    @Override
                    public void onError(UiError uiError) {
                        showToast(uiError.errorMessage + "-" + uiError.errorDetail);
                    }

                    @Override
                    public void onCancel() {
                        showToast(getResources().getString(R.string.menu_auth_cancel));
                    }

                    @Override
                    public void onWarning(int i) {
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onError(UiError uiError) {
        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onWarning(int i) {
        }
    };

    /**
     * Restarts tvLogin's 60-second countdown, ticking every second and given the current label. It
     * then opens the code screen with the mode, the account and is_forget set to 0.
     */
    private void goToVerifyCode(String account) {
        tvLogin.setEnabled(true);
        countDownUtil = new CountDownUtil(this, tvLogin, 60000L, 1000L, tvLogin.getText().toString().trim());
        countDownUtil.start();
        Bundle bundle = new Bundle();
        bundle.putInt("code_type_key", loginType);
        bundle.putString("login_account", account);
        bundle.putInt("is_forget", 0);
        goToActivity(GetVerifyCodeActivity.class, "code_type_tag", bundle);
    }

    /**
     * Acts only in modes 2 and 4, which are the only modes in which refreshViewByLoginType shows
     * tvForgetPass. It passes "phone" or "mail" to ForgetActivity.
     */
    public void forgetPassword(View v) {
        Bundle bundle = new Bundle();
        if (loginType == 2) {
            bundle.putString("bind_or_forget_key", "phone");
            goToActivity(ForgetActivity.class, "bind_or_forget_tag", bundle);
        } else if (loginType == 4) {
            bundle.putString("bind_or_forget_key", "mail");
            goToActivity(ForgetActivity.class, "bind_or_forget_tag", bundle);
        }

    }


    @Override
    public void onLoginResult(RespLogin respLogin) {
        // The token and account id are saved at once, but the network id is saved as "0". The real
        // network id and the login status are saved only when login completes below or in
        // onLogoffStatusResult.
        if (respLogin != null) {
            accessToken = respLogin.getAccessToken();
            networkId = respLogin.getNetworkId();
            nickname = respLogin.getNickname();
            avatar = respLogin.getAvatar();
            phoneNumber = respLogin.getPhoneNumber();
            email = respLogin.getEmail();
            DataPreferences.saveAccoutId("" + respLogin.getAccountId());
            DataPreferences.saveNetworkId("0");
            App.application.mmkv.putString("accessToken", accessToken);

            // An account in logoff status gets a dialog that touches outside cannot dismiss.
            // Confirming asks the presenter to cancel the logoff, and onLogoffStatusResult then
            // finishes the login with the fields stored above.
            if (respLogin.isLogoffStatus()) {
                CommonCenterTipsDialog commonCenterTipsDialog = new CommonCenterTipsDialog(this);
                commonCenterTipsDialog.setConfirm(getString(R.string.menu_cancel_logoff));
                commonCenterTipsDialog.setCancel(getString(R.string.menu_return));
                commonCenterTipsDialog.setTitle(getString(R.string.common_tips));
                commonCenterTipsDialog.setContent(getString(R.string.menu_cancel_logoff_tips_content));
                commonCenterTipsDialog.setOnClickListener(new CommonCenterTipsDialog.OnClickListener() {
                    @Override
                    public void clickConfirm() {
                        if (com.carlt.networklibs.utils.NetworkUtils.isAvailable()) {
                            getMPresenter().logoffStatus();
                        } else {
                            showToast(getResources().getString(R.string.check_network));
                        }

                    }

                    @Override
                    public void clickCancel() {
                        commonCenterTipsDialog.dismiss();
                    }
                });
                new XPopup.Builder(LoginActivity.this).dismissOnTouchOutside(false).asCustom(commonCenterTipsDialog).show();
            } else {


                App.application.mmkv.putString("accessToken", accessToken);
                App.application.mmkv.putString("nickname", nickname);
                App.application.mmkv.putString("avatar", avatar);
                App.application.mmkv.putBoolean("has_password", respLogin.isHasPwd());
                // The saved account is the phone number in phone modes and the email in email
                // modes.
                App.application.mmkv.putString("user_account", (VALIDATE_METHOD.equals("PHONE") ? phoneNumber : email));
                DataPreferences.saveLoginStatus(true);
                DataPreferences.saveNetworkId(networkId);
                DataPreferences.saveAccoutId("" + respLogin.getAccountId());

                goToActivity(SceneActivity.class);
                finish();
            }

        }
    }

    @Override
    public void onLoginResultFailed(String msg) {
        Log.e("adsas", "onLoginResultFailed---->");
        // The presenter's message is turned into a user-facing text by ShowToastUnit.
        showToast(ShowToastUnit.showToastByErrorCode(msg,this));
    }

    @Override
    public void onGetVerifyCodeResult(RespGetVerifyCode respGetVerifyCode) {
        // The code screen is opened with whatever the account field holds now, and the button is
        // made clickable again.
        dismissProgressDialog();
        goToVerifyCode(edPhone.getText().toString().trim());
        tvLogin.setEnabled(true);
        tvLogin.setClickable(true);
    }

    @Override
    public void onGetVerifyCodeResultFailed(String msg) {
        Log.e("adsas", "onGetVerifyCodeResultFailed---->");
        dismissProgressDialog();
        tvLogin.setEnabled(true);
        tvLogin.setClickable(true);
        showToast(ShowToastUnit.showToastByErrorCode(msg,this));

    }


    @Override
    public void onCheckVerifyCodeResult(RespCheckVerifyCode respCheckVerifyCode) {

    }

    @Override
    public void onCheckVerifyCodeResultFailed(String msg) {

    }


    @Override
    public void onLogoutResult(RespLogout respLogout) {

    }

    @Override
    public void onLogoutResultFailed(String msg) {

    }

    @Override
    public void onUpdatePasswordResult(RespUpdatePassword respUpdatePassword) {

    }

    @Override
    public void onUpdatePasswordResultFailed(String msg) {

    }


    @Override
    public void onForgetPasswordResult(RespForgetPassword respForgetPassword) {

    }

    @Override
    public void onForgetPasswordResultFailed(String msg) {

    }

    @Override
    public void onLogoffResult(BaseResult<RespLogoff> baseResult) {

    }

    @Override
    public void onLogoffStatusFail(String msg) {
        showToast(ShowToastUnit.showToastByErrorCode(msg, this));
    }

    @Override
    public void onLogoffStatusResult(RespLogoffStatusLogin values) {
        // Finishes a login that had to cancel logoff status. It uses the member fields saved by
        // onLoginResult and marks is_agree true.
        App.application.mmkv.putString("accessToken", accessToken);
        App.application.mmkv.putString("nickname", nickname);
        App.application.mmkv.putString("avatar", avatar);
        App.application.mmkv.putString("user_account", (VALIDATE_METHOD.equals("PHONE") ? phoneNumber : email));
        App.application.mmkv.putBoolean("is_agree",true);
        DataPreferences.saveLoginStatus(true);
        DataPreferences.saveNetworkId(networkId);
        goToActivity(SceneActivity.class);
        finish();
    }

    @Override
    public void onThirdLoginResult(RespThirdLogin respThirdLogin) {
        if (respThirdLogin != null) {
            // These locals shadow the fields of the same names. Only networkId is written back to
            // a field.
            String accessToken = respThirdLogin.getAccessToken();
            networkId = respThirdLogin.getNetworkId();
            String nickname = respThirdLogin.getNickname();
            String avatar = respThirdLogin.getAvatar();
            String phoneNumber = respThirdLogin.getPhoneNumber();
            String email = respThirdLogin.getEmail();
            App.application.mmkv.putString("accessToken", accessToken);
            DataPreferences.saveAccoutId(respThirdLogin.getAccountId() + "");
            DataPreferences.saveNetworkId("0");
            // QQ and WeChat accounts need a phone number, while Facebook and Twitter accounts need
            // an email. A new user without one is sent to BindActivity2 with the third-party
            // details, and this screen stays open.
            if (THIRD_ACCOUNT_TYPE.equals("QQ") || THIRD_ACCOUNT_TYPE.equals("WX")) {
                if (respThirdLogin.isNewUser() && TextUtils.isEmpty(phoneNumber)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("nickname", thirdName);
                    bundle.putString("avatar", thirdAvatar);
                    bundle.putString("openId", thirdId);
                    bundle.putString("third_type", THIRD_ACCOUNT_TYPE);
                    bundle.putString("bind_or_forget_key", "third_bind_phone");
                    goToActivity(BindActivity2.class, "bind_or_forget_tag", bundle);
                } else {
                    App.application.mmkv.putString("nickname", nickname);
                    App.application.mmkv.putString("avatar", avatar);

                    App.application.mmkv.putBoolean("has_password", respThirdLogin.isHasPwd());
                    // user_account follows the current VALIDATE_METHOD, not the provider. For
                    // example, a Facebook login in email mode stores the email.
                    App.application.mmkv.putString("user_account", (VALIDATE_METHOD.equals("PHONE") ? phoneNumber : email));
                    DataPreferences.saveLoginStatus(true);
                    DataPreferences.saveNetworkId(networkId);
                    DataPreferences.saveAccoutId(respThirdLogin.getAccountId() + "");
                    goToActivity(SceneActivity.class);
                    finish();
                }
            } else if (THIRD_ACCOUNT_TYPE.equals("FACEBOOK") || THIRD_ACCOUNT_TYPE.equals("TWITTER")) {
                if (respThirdLogin.isNewUser() && TextUtils.isEmpty(email)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("nickname", thirdName);
                    bundle.putString("avatar", thirdAvatar);
                    bundle.putString("openId", thirdId);
                    bundle.putString("third_type", THIRD_ACCOUNT_TYPE);
                    bundle.putString("bind_or_forget_key", "third_bind_phone");
                    goToActivity(BindActivity2.class, "bind_or_forget_tag", bundle);
                } else {
                    App.application.mmkv.putString("nickname", nickname);
                    App.application.mmkv.putString("avatar", avatar);
                    App.application.mmkv.putBoolean("has_password", respThirdLogin.isHasPwd());
                    App.application.mmkv.putString("user_account", (VALIDATE_METHOD.equals("PHONE") ? phoneNumber : email));
                    DataPreferences.saveLoginStatus(true);
                    DataPreferences.saveNetworkId(networkId);
                    DataPreferences.saveAccoutId(respThirdLogin.getAccountId() + "");
                    goToActivity(SceneActivity.class);
                    finish();
                }
            }
        }
    }

    @Override
    public void onThirdLoginResultFailed(String msg) {
        Log.e("adsas", "onLoginResultFailed---->");
        showToast(ShowToastUnit.showToastByErrorCode(msg, this));
    }

    @Override
    protected void onDestroy() {
        // 解除注册
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onBindPhoneResult(RespBindPhone respBindPhone) {

    }

    @Override
    public void onBindPhoneResultFailed(String msg) {

    }

    /**
     * Supplies the layout resource for this screen to the base activity.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

}
