/*
 * Lets a signed-in user see and change how the account can be reached: the password, a phone
 * number, an email address and the WeChat, QQ, Facebook and Twitter accounts bound to it. The
 * presenter's accountSetting() result arrives in onAccountSettingResult, which fills the status
 * fields and the row texts; onClick then reads those flags and texts to choose between a bind flow
 * and an unbind or change dialog. Each provider's login callback writes the account id, name and
 * avatar into shared fields and calls bindThird, which sends them with thirdType and bindType; a
 * successful reply requests the settings again. WeChat data is picked up in onResume from a stored
 * JSON string, QQ, Facebook and Twitter results through onActivityResult, and a 403 error code
 * forces a logout dialog.
 */
package com.veldavio.newwer.module.menu.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.gson.Gson;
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
import com.veldavio.base.ui.activity.BaseMvpActivity;
import com.veldavio.base.util.Store;
import com.veldavio.newwer.R;
import com.veldavio.newwer.app.App;
import com.veldavio.newwer.app.AppConstant;
import com.veldavio.newwer.event.RequestAccountSettingEvent;
import com.veldavio.newwer.module.control.bean.color.ColorDatabase;
import com.veldavio.newwer.module.menu.bean.req.ReqMenuBindThird;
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
import com.veldavio.newwer.module.user.bean.resp.RespCheckVerifyCode;
import com.veldavio.newwer.module.user.bean.resp.RespGetVerifyCode;
import com.veldavio.newwer.module.user.bean.resp.RespLogout;
import com.veldavio.newwer.module.user.bean.resp.RespThirdLogin;
import com.veldavio.newwer.module.user.view.LoginActivity;
import com.veldavio.newwer.module.user.view.SetPassActivity;
import com.veldavio.newwer.utils.DataPreferences;
import com.veldavio.newwer.utils.ShowToastUnit;
import com.veldavio.newwer.utils.StringUtils;
import com.veldavio.newwer.utils.UpdateDateLadingDialogUnit;
import com.veldavio.newwer.widget.TextItem;
import com.veldavio.newwer.widget.TitleBarView;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * 账号设置
 */
public class AccountActivity extends BaseMvpActivity<MenuContract.MenuPresenter> implements MenuContract.MenuView {
    public static final String TAG = "LoginActivity";

    @BindView(R.id.title)
    TitleBarView title;
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R.id.item_update_pass)
    TextItem itemUpdatePass;
    @BindView(R.id.item_phone_num)
    TextItem itemPhoneNum;
    @BindView(R.id.item_wechat)
    TextItem itemWechat;
    @BindView(R.id.item_qq)
    TextItem itemQq;
    @BindView(R.id.item_facebook)
    TextItem itemFacebook;
    @BindView(R.id.item_twitter)
    TextItem itemTwitter;
    @BindView(R.id.item_weibo)
    TextItem itemWeibo;

    @BindView(R.id.item_mail)
    TextItem itemMail;
    /**
     * Exactly one of llInner and llOuter is visible after initData: llInner when the stored
     * language contains "zh", llOuter otherwise.
     */
    @BindView(R.id.llInner)
    LinearLayout llInner;
    @BindView(R.id.llOuter)
    LinearLayout llOuter;

    /**
     * Created and registered in initData; authWX needs it, so initData must have run before any
     * click.
     */
    private IWXAPI mIwxapi;
    /**
     * Created on the first authQQ call and reused afterwards; loginListener calls into it, so the
     * listener works only after authQQ has run.
     */
    private Tencent mTencent;
    /**
     * Filled only from the WeChat response in onResume, and bindThird adds it to the request only
     * when thirdType is "WX".
     */
    private String unionid;
    /**
     * Set by onClick before a flow starts; onBindThirdResult reads it again when the reply comes
     * back, to choose the bind or unbind success toast.
     */
    private String bindType;  // BIND 绑定 UNBOUND 解绑
    /**
     * thirdId, token and expires_in are written by whichever provider callback runs last; token
     * and expires_in are filled only by the QQ listener, which hands them back to the Tencent
     * instance.
     */
    String thirdId;
    String token;
    String expires_in;
    private String thirdName;
    private String thirdAvatar;
    /**
     * Set in onClick before either branch runs, because the asynchronous login callbacks and the
     * unbind request read it later rather than taking it as a parameter.
     */
    private String thirdType; // WX 微信  QQ QQ  FACEBOOK Facebook   微博：WEIBO    TWITTER
    /**
     * Rebuilt from scratch on every settings result and used only to find the providers missing
     * from the server's list.
     */
    private List<String> thirdTypeList = new ArrayList<>();
    /**
     * These four values come only from onAccountSettingResult; until the first result arrives they
     * stay null or false, so an early click treats the password, phone and email as not set.
     */
    private String bindPhone;  // 绑定手机号
    private boolean bindPhoneStatus;
    private boolean emailBindStatus;
    private boolean passwordStatus;  //是否设置过密码

    /**
     * Kept in a field so showLoginOut can dismiss the previous dialog before opening a new one
     * when several 403 codes arrive.
     */
    private UpdateDateLadingDialogUnit localUpdateDateLadingDialogUnit;
    /**
     * Set once in initData from the stored language; the unbind confirmation uses it to decide
     * whether an email binding is required.
     */
    private boolean isInner;  //是否是国内登陆

    /**
     * Registers with EventBus so a RequestAccountSettingEvent posted from another screen can
     * refresh this one; onDestroy undoes it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before the base teardown so no event is delivered to a screen that is being
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Wires the back button, picks the login group by language, registers the Facebook callback,
     * sets up the WeChat API and asks for the current settings; the Facebook callback must be
     * registered here, before any login result can arrive in onActivityResult.
     */
    @Override
    protected void initData() {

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

        // 获取系统的语言版本
        Log.e("getLanguageLocal","getLanguageLocal--->3");
        String locale_language = Store.getLanguageLocal(this);
        String sta = locale_language;
        Log.e("ALOGIN", "locale_language--->" + locale_language + "-------sta----->" + sta);
        // The first test already covers the other two, since "zh-CN" and "zh-zh-cn" both contain
        // "zh"; for example "zh-TW" takes the first branch and "en-US" the second.
        if (locale_language.contains("zh") || locale_language.contains("zh-CN") || locale_language.contains("zh-zh-cn")) {
            isInner = true;
            llInner.setVisibility(View.VISIBLE);   //微信
            llOuter.setVisibility(View.GONE);
        } else {
            isInner = false;
            llInner.setVisibility(View.GONE);
            llOuter.setVisibility(View.VISIBLE);
        }

        initFacebook();

        mIwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        mIwxapi.registerApp("YOUR_WECHAT_APP_ID");
        //注册微信回调
        mIwxapi.handleIntent(getIntent(), new IWXAPIEventHandler() {
            @Override
            public void onReq(BaseReq baseReq) {
                Log.e("AA", "baseReq--->" + baseReq.toString());
            }

            @Override
            public void onResp(BaseResp baseResp) {
                Log.e("AA", "baseReq--->" + baseResp.toString());
            }
        });
        // First load of the settings; onAccountSettingResult or onAccountSettingResultFailed
        // receives the reply.
        getMPresenter().accountSetting();  //刷新账号设置接口
    }

    /**
     * Runs on the main thread because it reaches the presenter and, through its result, the views;
     * an event whose isRequest() is false is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void requestInterface(RequestAccountSettingEvent requestAccountSettingEvent) {
        if (requestAccountSettingEvent.isRequest()) {
            getMPresenter().accountSetting();  //刷新账号设置接口
        }
    }

    /**
     * One fresh Bundle per click carries the extras for the next screen. For the provider rows, a
     * right-hand text equal to the "not bound" string means bind, any other text means unbind, so
     * the choice depends on the texts set by the last onAccountSettingResult.
     */
    @OnClick({R.id.item_update_pass, R.id.item_phone_num, R.id.item_wechat, R.id.item_qq, R.id.item_weibo, R.id.item_facebook, R.id.item_twitter,R.id.item_mail})
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            // 设置密码
            case R.id.item_update_pass:
                // password_status lets SetPassActivity know whether a password already exists;
                // set_pass_key is passed as 1 for this screen.
                bundle.putBoolean("password_status",passwordStatus);
                bundle.putInt("set_pass_key", 1);
                goToActivity(SetPassActivity.class, "set_pass_tag", bundle);
                break;

            // 手机号
            case R.id.item_phone_num:
                bundle.putString("bind_or_forget_key", "bind_phone");
                // With no phone bound the bind screen opens at once; with one bound, a
                // confirmation dialog comes first and passes the current number on to
                // BindActivity.
                if (!bindPhoneStatus) {
                    goToActivity(BindActivity2.class, "bind_or_forget_tag", bundle);
                } else {
                    showDialog(bundle, R.string.change_bind_phone, bindPhone);
                }
                break;

            //邮箱账号
            case R.id.item_mail:
                bundle.putString("bind_or_forget_key", "bind_mail");
                if (!emailBindStatus) {
                    goToActivity(BindActivity2.class, "bind_or_forget_tag", bundle);
                } else {
                    // The current email is read back from the row text, which
                    // onAccountSettingResult filled from the server's email field.
                    showDialog(bundle, R.string.change_bind_email, itemMail.getRightText());
                }
                break;
            // 微信
            case R.id.item_wechat:
                thirdType = "WX";
                if (!getString(R.string.menu_no_bind).equals(itemWechat.getRightText())) {
                    bindType = "UNBOUND";
                    showUnbindDialog(bindPhoneStatus, emailBindStatus);
                } else {
                    bindType = "BIND";
                    authWX();
                }
                break;
            // QQ
            case R.id.item_qq:
                thirdType = "QQ";
                if (!getString(R.string.menu_no_bind).equals(itemQq.getRightText())) {
                    bindType = "UNBOUND";
                    showUnbindDialog(bindPhoneStatus, emailBindStatus);
                } else {
                    bindType = "BIND";
                    authQQ();
                }
                break;
            // facebook
            case R.id.item_facebook:
                thirdType = "FACEBOOK";
                if (!getString(R.string.menu_no_bind).equals(itemFacebook.getRightText())) {
                    bindType = "UNBOUND";
                    showUnbindDialog(bindPhoneStatus, emailBindStatus);
                } else {
                    bindType = "BIND";
                    authFaceBook();
                }
                break;
            // tw
            case R.id.item_twitter:
                thirdType = "TWITTER";
                if (!getString(R.string.menu_no_bind).equals(itemTwitter.getRightText())) {
                    bindType = "UNBOUND";
                    showUnbindDialog(bindPhoneStatus, emailBindStatus);
                } else {
                    bindType = "BIND";
                    authTwitter();
                }
                break;
        }
    }

    /**
     * The bindPhone parameter hides the field of the same name and holds whatever account is being
     * changed, the phone number or the email text. Confirm adds bind_status true and that account
     * to the caller's bundle, so BindActivity receives both the key set by onClick and these two
     * extras. Cancel does nothing; because touches outside are ignored, only the two buttons close
     * the popup.
     */
    private void showDialog(Bundle bundle, int changeBindPhone, String bindPhone) {
        CommonCenterTipsDialog centerDialog = new CommonCenterTipsDialog(this);
        centerDialog.isShowRed(true);
        centerDialog.setCancel(getString(R.string.common_cancel));
        centerDialog.setConfirm(getString(R.string.common_confirm));
        centerDialog.setTitle(getString(changeBindPhone));
        centerDialog.setOnClickListener(new CommonCenterTipsDialog.OnClickListener() {
            @Override
            public void clickConfirm() {
                bundle.putBoolean("bind_status",true);
                bundle.putString("user_account", bindPhone);
                goToActivity(BindActivity.class, "bind_or_forget_tag", bundle);
            }

            @Override
            public void clickCancel() {

            }
        });
        new XPopup.Builder(AccountActivity.this)
                .dismissOnTouchOutside(false)
                .autoOpenSoftInput(true)
                .asCustom(centerDialog)
                .show();
    }

    /**
     * Stops with a toast when WeChat is not installed. Otherwise it sends an authorisation request
     * with the snsapi_userinfo scope; the reply is not handled here but read back later in
     * onResume from the stored "responseInfo" string.
     */
    private void authWX() {
        if (!mIwxapi.isWXAppInstalled()) {
            showToast(getString(R.string.user_no_find_wechat));
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        mIwxapi.sendReq(req);
    }

    /**
     * Picks up the WeChat reply left under "responseInfo"; a null or empty value ends the method
     * without touching the store. getString throws JSONException when nickname, openid, headimgurl
     * or unionid is missing, so a partial reply binds nothing.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // 微信登录回调
        String responseInfo = App.application.mmkv.getString("responseInfo", null);
        if (responseInfo == null || "".equals(responseInfo)) return;
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(responseInfo);
            thirdName = jsonObject.getString("nickname");
            thirdId = jsonObject.getString("openid");
            thirdAvatar = jsonObject.getString("headimgurl");
            unionid = jsonObject.getString("unionid");
            bindThird();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The stored value is cleared even after a parse failure, so the same reply is not sent
        // again on the next resume.
        App.application.mmkv.putString("responseInfo", null);
    }

    /**
     * Builds the request from the shared fields set by the latest provider callback, so thirdType
     * and bindType must already hold the values chosen in onClick. The reply arrives in
     * onBindThirdResult or onBindThirdResultFailed.
     */
    private void bindThird() {
        ReqMenuBindThird reqMenuBindThird = new ReqMenuBindThird();
        reqMenuBindThird.setThirdId(thirdId);
        reqMenuBindThird.setThirdAccountType(thirdType);
        reqMenuBindThird.setOperateType(bindType);
        reqMenuBindThird.setNickname(thirdName);
        reqMenuBindThird.setAvatar(thirdAvatar);
        if (thirdType.equals("WX")) {
            reqMenuBindThird.setUnionId(unionid);
        }
        getMPresenter().bindThird(reqMenuBindThird);
    }

    //解绑  emailBindStatus
    private void showUnbindDialog(boolean bindPhoneStatus, boolean emailBindStatus) {
        // Confirm checks the rule first: when no email is bound and the user is not on the inner
        // group, a toast is shown and no request is sent. Otherwise the UNBOUND request carries
        // only the provider type, with no id or name. For example, an outer user with no email is
        // blocked, while an inner user is sent through whatever the email status is.
        CommonCenterTipsDialog centerDialog = new CommonCenterTipsDialog(this);
        centerDialog.setContent(getString(R.string.menu_unbind_third));
        centerDialog.setConfirm(getString(R.string.menu_confirm_unbind));
        centerDialog.setCancel(getString(R.string.common_cancel));
        centerDialog.isShowRed(true);
        centerDialog.setOnClickListener(new CommonCenterTipsDialog.OnClickListener() {
            @Override
            public void clickConfirm() {
                if (!emailBindStatus && !isInner) {
                    showToast(getString(R.string.user_no_bind_email_can_not_unbind_third));
                } else {
                    ReqMenuBindThird reqMenuBindThird = new ReqMenuBindThird();
                    reqMenuBindThird.setOperateType("UNBOUND");
                    reqMenuBindThird.setThirdAccountType(thirdType);
                    getMPresenter().bindThird(reqMenuBindThird);
                }
            }

            @Override
            public void clickCancel() {
                // Only cancel dismisses the dialog in this listener.
                centerDialog.dismiss();
            }
        });
        new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .asCustom(centerDialog)
                .show();
    }

    /*****************************   ********************QQ sdk 登陆****************************/
    private void authQQ() {
        // Any valid QQ session is logged out first so that login always runs a fresh
        // authorisation; the result returns through onActivityResult to loginListener.
        if (null == mTencent) {
            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        }
        if (mTencent.isSessionValid()) {
            mTencent.logout(this);
        }
        mTencent.login(this, "all", loginListener);
    }

    /**
     * On completion the openid, access_token and expires_in are read from the login JSON and set
     * on the Tencent instance so the following UserInfo call is authorised. A missing token or
     * expiry throws JSONException and stops the flow before any bind. The outer onError and
     * onCancel do nothing.
     */
    private IUiListener loginListener = new IUiListener() {
        @Override
        public void onComplete(Object userInfo) {
            JSONObject userInfoJson = ((JSONObject) userInfo);
            thirdId = userInfoJson.optString("openid");
            try {
                token = ((JSONObject) userInfo).getString("access_token");
                expires_in = ((JSONObject) userInfo).getString("expires_in");
                QQToken mQQToken = mTencent.getQQToken();
                mTencent.setOpenId(thirdId);
                mTencent.setAccessToken(token, expires_in);
                UserInfo info = new UserInfo(getApplicationContext(), mQQToken);
                info.getUserInfo(new IUiListener() {
                    @Override
                    public void onComplete(Object userInfo) {
                        // The nested reply supplies the nickname and the figureurl_qq avatar; only
                        // after both are stored is bindThird called.
                        JSONObject data = ((JSONObject) userInfo);
                        thirdName = data.optString("nickname");
                        thirdAvatar = data.optString("figureurl_qq");
                        bindThird();
                    }

                    @Override
                    public void onError(UiError uiError) {
                        // Joins the SDK's error message and detail with a "-" into one toast.
                        showToast(uiError.errorMessage + ("-") + uiError.errorDetail);
                    }

                    @Override
                    public void onCancel() {
                        showToast(getResources().getString(R.string.menu_auth_cancel));
                    }

                    @Override
                    public void onWarning(int i) {

                    }
                });   //设置获取用户信息的监听

            } catch (JSONException e) {
                e.printStackTrace();

            }
        }

        @Override
        public void onError(UiError uiError) {
        }

        @Override
        public void onWarning(int i) {

        }

        @Override
        public void onCancel() {
        }
    };


    /****************************qq login end*****************************/


    /****************************twitter login *****************************/
    private TwitterAuthClient twitterAuthClient;

    /**
     * Any pending authorisation is cancelled before a new client is made. The client is kept in a
     * field because onActivityResult forwards request code 140 to it. On success the session goes
     * to getUserDetails; failure does nothing.
     */
    private void authTwitter() {
        if (twitterAuthClient != null)
            twitterAuthClient.cancelAuthorize();
        twitterAuthClient = new TwitterAuthClient();
        TwitterSession twitterSession = TwitterCore.getInstance().getSessionManager()
                .getActiveSession();
        twitterAuthClient.authorize(this, new Callback<TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> result) {
                TwitterAuthToken authToken = result.data.getAuthToken();
                TwitterSession session = result.data;
                getUserDetails(session);
            }

            @Override
            public void failure(TwitterException exception) {
            }
        });
    }

    /**
     * Reads the signed-in user through the session's account service and binds with the numeric id
     * turned into a string, the screen name as the display name and the profile image URL as the
     * avatar. Any exception while reading the user is caught and stops the bind; a failed request
     * does nothing.
     */
    public void getUserDetails(TwitterSession session) {
        TwitterApiClient twitterApiClient = new TwitterApiClient(session);
        twitterApiClient.getAccountService().verifyCredentials(true, false, true).enqueue(new Callback<User>() {
            @Override
            public void success(Result<User> result) {
                try {
                    User user = result.data;
                    String name = user.name;
                    long twitterId = user.getId();
                    String image = user.profileImageUrl;
                    String email = user.email;
                    String screenName = user.screenName;
                    thirdAvatar = image;
                    thirdId = twitterId + "";
                    thirdName = screenName;
                    bindThird();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failure(TwitterException e) {

            }
        });
    }

    /****************************twitter login end*****************************/

    /****************************Facebook login *****************************/
    private CallbackManager callbackManager;

    /**
     * Only the public profile is requested; the Facebook login in authFaceBook uses this list.
     */
    private List<String> permissions = Arrays.asList("public_profile");

    /**
     * A current, unexpired token is logged out first so login always asks again. The result comes
     * back through onActivityResult to callbackManager and then to the callback registered in
     * initFacebook.
     */
    private void authFaceBook() {
        boolean isLogin = false;
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        if (accessToken != null && !accessToken.isExpired()) {
            isLogin = true;
        }

        if (isLogin) LoginManager.getInstance().logOut();
        LoginManager.getInstance().logInWithReadPermissions(this, permissions);
    }

    /**
     * Binds only when both a current access token and a current profile exist; if either is null,
     * nothing is sent. The avatar is the profile picture URI at 100 by 100 and the id is the
     * token's user id.
     */
    private void updateUI() {
        boolean isLogin = false;
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        if (accessToken != null) {
            isLogin = true;
        }
        Profile profile = Profile.getCurrentProfile();
        if (isLogin && profile != null) {
            String name = profile.getName();
            Uri linkUri = profile.getLinkUri();
            String url = linkUri.toString();
            Uri profileUrl = profile.getProfilePictureUri(100, 100);
            String id = AccessToken.getCurrentAccessToken().getUserId();

            thirdAvatar = profileUrl.toString();
            thirdName = name;
            thirdId = id;

            bindThird();
        }
    }

    /**
     * Registers one login callback on the shared LoginManager. onSuccess calls updateUI directly
     * without waiting for the graph request, whose reply is only logged. onCancel clears the
     * WebView cookies, and onError only logs.
     */
    private void initFacebook() {
        callbackManager = CallbackManager.Factory.create(); //creates an instance ofCallbackManager。
        // Callback registration
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
                            @Override
                            public void onCompleted(JSONObject object, GraphResponse response) {
                                if (object != null) {
                                    String id = object.optString("id");
                                    String name = object.optString("name");
                                    Log.e("=======", "onCompleted: " + new Gson().toJson(object));
                                    Log.e("=======", "onCompleted: " + id);
                                    Log.e("=======", "onCompleted: " + name);
                                }

                            }
                        });
                        // The graph request asks for id, email, name and picture, but its callback
                        // only logs the result.
                        Bundle parameters = new Bundle();    //makes a request to receive user's basic information
                        parameters.putString("fields", "id,email,name,picture");
                        request.setParameters(parameters);
                        request.executeAsync();

                        updateUI();
                        Timber.e("onSuccess");
                    }

                    @Override
                    public void onCancel() {
                        android.webkit.CookieSyncManager.createInstance(AccountActivity.this);
                        android.webkit.CookieManager cookieManager = android.webkit.CookieManager.getInstance();
                        cookieManager.removeAllCookie();
                        android.webkit.CookieSyncManager.getInstance().sync();
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        Timber.e("onError: " + exception.getMessage());
                    }
                });
    }
    /****************************Facebook login end*****************************/

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The Tencent handler gets every result first; a result with request code 10100 and one of
        // the three listed result codes is also passed to handleResultData. Request code 64206 is
        // sent to the Facebook callback manager and 140 to the Twitter client.
        Tencent.onActivityResultData(requestCode, resultCode, data, loginListener);
        super.onActivityResult(requestCode, resultCode, data);
        // QQ 登录请求码及其结果码
        if (requestCode == 10100 &&
                (resultCode == 10103 || resultCode == 10104 || resultCode == 11103)) {
            Tencent.handleResultData(data, loginListener);
        }
        if (requestCode == 64206)
            callbackManager.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 140)
            twitterAuthClient.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_account;
    }


    /**
     * Rebuilds the screen from the server reply. Each bound account writes its nickname onto the
     * row of the same type; types with no row, such as "WEIBO", fall through the switch. Rows
     * absent from the list then get the "not bound" text. For example, a reply holding only QQ
     * with nickname "Tom" shows "Tom" on QQ and "not bound" on the other three rows. When
     * getThirdAccounts() is null, the provider rows keep their previous text.
     */
    @Override
    public void onAccountSettingResult(RespMenuAccountSetting resultData) {
        thirdTypeList.clear();  //清除返回数据的list，避免影响设置账号设置界面的数据返回显示
        bindPhone = resultData.getBindPhone();
        String email = resultData.getEmail();
        bindPhoneStatus = resultData.isBindPhoneStatus();   //手机绑定状态
        emailBindStatus = resultData.isEmailBindStatus();   //邮箱绑定状态
        passwordStatus = resultData.isPasswordStatus();   //是否设置过密码
        if (resultData.getThirdAccounts() != null) {
            List<RespMenuAccountSetting.ThirdAccountsBean> thirdAccounts = resultData.getThirdAccounts();
            if (!thirdAccounts.isEmpty()) {
                for (int i = 0; i < thirdAccounts.size(); i++) {
                    /**第三方账户类型： WX 微信  QQ QQ  FACEBOOK Facebook   微博：WEIBO    TWITTER*/
                    String thirdAccountType = thirdAccounts.get(i).getThirdAccountType();
                    thirdTypeList.add(thirdAccountType);
                    String nickName = thirdAccounts.get(i).getNickname();
                    switch (thirdAccountType) {
                        case "WX":
                            itemWechat.setRightText(nickName);
                            break;
                        case "QQ":
                            itemQq.setRightText(nickName);
                            break;
                        case "FACEBOOK":
                            itemFacebook.setRightText(nickName);
                            break;
                        case "TWITTER":
                            itemTwitter.setRightText(nickName);
                            break;
                    }
                }
                //list中没有绑定的第三方显示“未绑定”
                if (!thirdTypeList.contains("WX")) {
                    itemWechat.setRightText(getString(R.string.menu_no_bind));
                }
                if (!thirdTypeList.contains("QQ")) {
                    itemQq.setRightText(getString(R.string.menu_no_bind));
                }
                if (!thirdTypeList.contains("FACEBOOK")) {
                    itemFacebook.setRightText(getString(R.string.menu_no_bind));
                }
                if (!thirdTypeList.contains("TWITTER")) {
                    itemTwitter.setRightText(getString(R.string.menu_no_bind));
                }
            } else {  //当所有第三方都没有绑定的时候
                itemQq.setRightText(getString(R.string.menu_no_bind));
                itemWechat.setRightText(getString(R.string.menu_no_bind));
                itemFacebook.setRightText(getString(R.string.menu_no_bind));
                itemTwitter.setRightText(getString(R.string.menu_no_bind));
            }
        }
        // The row title switches between changing and setting a password depending on
        // passwordStatus.
        itemUpdatePass.setLeftText(getString(passwordStatus?R.string.user_update_password: R.string.user_set_password));
        //未绑定电话，显示"未绑定"；已绑定则显示处理过后的号码
        itemPhoneNum.setRightText((bindPhoneStatus ? StringUtils.changPhoneNumber(bindPhone) : getString(R.string.menu_no_bind)));
        itemMail.setRightText(!emailBindStatus ? getString(R.string.menu_no_bind):email);
    }

    /**
     * The error code is turned into a toast text by ShowToastUnit.
     */
    @Override
    public void onAccountSettingResultFailed(String errorCode) {
        showToast(ShowToastUnit.showToastByErrorCode(errorCode, this));
    }

    /**
     * bindType still holds the value set in onClick, so the toast matches the action the user
     * chose. The settings are fetched again so the row texts and flags that onClick reads reflect
     * the new binding.
     */
    @Override
    public void onBindThirdResult(RespMenuBindThird resultData) {
        switch (bindType) {
            case "UNBOUND":
                showToast(getString(R.string.menu_unbind_third_success));
                break;
            case "BIND":
                showToast(getString(R.string.menu_bind_third_success));
                break;
        }
        // 刷新接口
        getMPresenter().accountSetting();  //刷新账号设置接口

    }

    @Override
    public void onBindThirdResultFailed(String errorCode) {
        showToast(ShowToastUnit.showToastByErrorCode(errorCode, this));
    }


    /**************************   ******************sync****************************/

    @Override
    public void onThirdLoginResult(RespThirdLogin resultData) {

    }

    /**
     * This MenuView callback and the ones that follow, down to onGetJobListResultFailed, have
     * empty bodies, so any such result delivered to this screen is ignored.
     */
    @Override
    public void onThirdLoginResultFailed(String errorMessage) {

    }

    @Override
    public void onLogoutResult(RespLogout resultData) {

    }

    @Override
    public void onLogoutResultFailed(String errorMessage) {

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
    public void onMenuEditResultFailed(String errorMessage) {

    }

    @Override
    public void onGetOSSAuthResult(RespOSSUploadAuth resultData) {

    }

    @Override
    public void onGetOSSAuthResultFailed(String errorMessage) {

    }

    @Override
    public void onBindPhoneResult(RespMenuBindPhone resultData) {

    }

    @Override
    public void onBindPhoneResultFailed(String errorMessage) {

    }

    @Override
    public void onBindEmailResult(RespMenuBindEmail resultData) {

    }

    @Override
    public void onBindEmailResultFailed(String errorMessage) {

    }

    @Override
    public void onVerifyCodeResult(RespGetVerifyCode resultData) {

    }

    @Override
    public void onVerifyCodeResultFailed(String errorMessage) {

    }

    @Override
    public void onCheckVerifyCodeResult(RespCheckVerifyCode resultData) {

    }

    @Override
    public void onCheckVerifyCodeResultFailed(String errorMessage) {

    }

    @Override
    public void onCheckPhoneResult(RespCheckPhone respMenuMainBaseResult) {

    }

    @Override
    public void onResultFailed(String errorMessage) {

    }


    @Override
    public void onFeedbackResult(RespFeedback resultData) {

    }

    @Override
    public void onFeedbackResultFailed(String errorMessage) {

    }

    @Override
    public void onUpdateVersionResult(RespMenuVersionUpdate resultData) {

    }

    @Override
    public void onUpdateVersionResultFailed(String errorMessage) {

    }

    @Override
    public void onSynchronizeResult(boolean synchronizeResult, boolean haveSynchronized) {

    }

    @Override
    public void onGetSceneListResult(RespSceneList respMenuMainBaseResult) {

    }

    @Override
    public void onGetSceneListResultFailed(String errorCode, String errorMessage) {

    }

    @Override
    public void onGetMessageUnreadResult(RespMessageUnreadCount respMenuMainBaseResult) {

    }

    @Override
    public void onGetMessageUnreadResultFailed(String errorCode, String errorMessage) {

    }

    @Override
    public void onGetContentResult(RespContent resultData) {

    }

    @Override
    public void onLogoffStatusResult(BaseResult<RespLogoffStatus> respLogoffBaseResult) {

    }

    @Override
    public void onLogoffResult(BaseResult<RespLogoff> respLogoffBaseResult) {

    }

    @Override
    public void onGetCooperStatus(boolean cooperStatus) {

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

    //error code   000403   403
    @Override
    public void onGetErrorCode(String errorCode) {

        // A null code returns at once. "000403" and "403" post showLoginOut to the main looper, so
        // the dialog is built on the UI thread whichever thread reported the code; every other
        // code is ignored.
        if (errorCode == null) return;
        if (errorCode.equals("000403") || errorCode.equals("403")) {

            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showLoginOut();
                }
            });
        }
    }

    /**
     * Confirming clears the stored data, keeps is_agree true, sets the login and click statuses to
     * false and deletes every color record. It then opens the login screen, dismisses the dialog
     * and finishes this activity. Only a sure-click listener is given, so this path is the only
     * one that logs out.
     */
    private void showLoginOut() {

        if (null != localUpdateDateLadingDialogUnit) {
            localUpdateDateLadingDialogUnit.dismiss();
        }

        localUpdateDateLadingDialogUnit = new UpdateDateLadingDialogUnit(this,
                R.style.Dialog_Full, AppConstant.LOGIN_OUT_MUST, new UpdateDateLadingDialogUnit.SelectDialogCancelListener() {
            @Override
            public void onSureClick(int value) {
                DataPreferences.removeData();
                //登出清除所有信息
                App.application.mmkv.putBoolean("is_agree", true);
                DataPreferences.saveLoginStatus(false);
                DataPreferences.saveClickStatus(false);
                ColorDatabase.getInstance(AccountActivity.this).deleteAll();
                goToActivity(LoginActivity.class);
                localUpdateDateLadingDialogUnit.dismiss();
                finish();
            }
        });
        localUpdateDateLadingDialogUnit.show();
    }

    /**
     * Empty, as are the scene detail callbacks below, so these results are ignored on this screen.
     */
    @Override
    public void onGetOrdinaryStatus(boolean ordinaryStatus) {

    }

    @Override
    public void onGetSceneDetailResult(RespSceneDetail resultData) {

    }

    @Override
    public void onGetSceneDetailResultFailed(String errorMessage) {

    }
}
