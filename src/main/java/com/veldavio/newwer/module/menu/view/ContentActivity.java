/*
 * Shows one text or web page, chosen by the "content_type" string in the "into_content" bundle,
 * under a matching title. Privacy policy, user agreement and device-not-found tips are requested
 * from the menu presenter together with a language index, and onGetContentResult loads the
 * returned address into the tvContent WebView. About-us and service-support pages are hosted in
 * linWeb by an AgentWeb instance instead, and its lifecycle and key handling are forwarded only
 * when it exists. A 403 error code from the presenter opens a forced re-login dialog that wipes
 * the stored session, while most other MenuView callbacks do nothing.
 */
package com.veldavio.newwer.module.menu.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.daltatia.robot.base.model.BaseResult;
import com.veldavio.base.ui.activity.BaseMvpActivity;
import com.veldavio.base.util.Store;
import com.veldavio.newwer.R;
import com.veldavio.newwer.app.App;
import com.veldavio.newwer.app.AppConstant;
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
import com.veldavio.newwer.module.user.bean.resp.RespCheckVerifyCode;
import com.veldavio.newwer.module.user.bean.resp.RespGetVerifyCode;
import com.veldavio.newwer.module.user.bean.resp.RespLogout;
import com.veldavio.newwer.module.user.bean.resp.RespThirdLogin;
import com.veldavio.newwer.module.user.view.LoginActivity;
import com.veldavio.newwer.utils.DataPreferences;
import com.veldavio.newwer.utils.ShowToastUnit;
import com.veldavio.newwer.utils.UpdateDateLadingDialogUnit;
import com.veldavio.newwer.widget.TitleBarView;

/**
 * The presenter type parameter ties getMPresenter() to MenuContract.MenuPresenter, so the
 * getContent requests made here are answered through this class's MenuView callbacks.
 */
public class ContentActivity extends BaseMvpActivity<MenuContract.MenuPresenter> implements MenuContract.MenuView {

    @BindView(R.id.title)
    TitleBarView title;
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R.id.lin_web)
    LinearLayout linWeb;
    /**
     * Despite its name this is a WebView: it shows the presenter-supplied pages, and onKeyDown
     * uses its history for back navigation.
     */
    @BindView(R.id.tvContent)
    WebView tvContent;

    private AgentWeb agentWeb;
    /**
     * Read from the bundle and sent to the presenter as the content key; only the five case labels
     * below lead to anything being shown.
     */
    private String contentType;
    /**
     * Starts at 1, so the English index is sent when no local language is stored or the stored
     * value is empty.
     */
    private int pos = 1;//0 ZH 1 EN 2 FR 3 NL 4 ES 5 IT 6 JA 7 DE

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets up the global ImageLoader singleton with its default configuration for this
        // context.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    @Override
    protected void initData() {
        //标题处理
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
        Log.e("getLanguageLocal", "getLanguageLocal--->" + 4);
        String language = Store.getLanguageLocal(this);
        Log.e("guide3", "guide3---->2222" + language);
        // Maps the stored language tag to pos. The branches are tried in order and the first match
        // wins, and contains is case-sensitive: "fr-CA" hits the "fr" test and gives 2, "en-GB"
        // gives 1, and "pt-BR" matches none, so the final else gives 1.
        if (language != null && "" != language) {
            if (language.equalsIgnoreCase("zh-CN") || language.equalsIgnoreCase("zh-cn") || language.contains("zh")) {
                pos = 0;
            } else if (language.equalsIgnoreCase("fr-FR") || language.equalsIgnoreCase("fr-fr") || language.contains("fr")) {
                pos = 2;
            } else if (language.equalsIgnoreCase("en") || language.equalsIgnoreCase("en-US") || language.equalsIgnoreCase("en-us") || language.contains("en")) {
                pos = 1;
            } else if (language.equalsIgnoreCase("nl-NL") || language.equalsIgnoreCase("nl-nl") || language.contains("nl")) {
                pos = 3;
            } else if (language.equalsIgnoreCase("es-ES") || language.equalsIgnoreCase("es-es") || language.contains("es")) {
                pos = 4;
            } else if (language.equalsIgnoreCase("it-IT") || language.equalsIgnoreCase("it_IT") || language.equalsIgnoreCase("it_it") || language.contains("it")) {
                pos = 5;
            } else if (language.equalsIgnoreCase("ja-JP") || language.equalsIgnoreCase("ja-jp") || language.contains("ja")) {
                pos = 6;
            } else if (language.equalsIgnoreCase("de-DE") || language.equalsIgnoreCase("de-de") || language.contains("de")) {
                pos = 7;
            } else {
                pos = 1;
            }
        }
        // Without this bundle no title is set and nothing is fetched or loaded, but initView still
        // configures the WebView.
        Bundle bundle = getIntent().getBundleExtra("into_content");
        if (bundle != null) {
            contentType = bundle.getString("content_type");
            // A type that matches none of the labels leaves the title unset and loads no content.
            switch (contentType) {
                case "PRIVACY_POLICY"://隐私协议
                    title.setTitle(getString(R.string.menu_private_policy));
                    tvContent.setVisibility(View.VISIBLE);
                    // The address comes back through onGetContentResult, which loads it into
                    // tvContent; on failure, onResultFailed shows a toast.
                    getMPresenter().getContent(contentType, pos);
                    break;
                case "PROTOCOL"://用户协议
                    title.setTitle(getString(R.string.menu_user_agreement));
                    tvContent.setVisibility(View.VISIBLE);
                    getMPresenter().getContent(contentType, pos);
                    break;
                case "DEVICE_NOT_FOUND_TIPS"://未找到设备功能介绍

                    title.setTitle(getString(R.string.scene_no_find_my_device));
                    tvContent.setVisibility(View.VISIBLE);
                    getMPresenter().getContent(contentType, pos);
                    break;
                case "ABOUT_US"://关于我们
                    title.setTitle(getString(R.string.menu_about_us));
                    // These two types use the AgentWeb container rather than tvContent, so it is
                    // linWeb that is made visible here.
                    linWeb.setVisibility(View.VISIBLE);
                    loadWeb();
                    break;
                case "COPYRIGHT"://服务支持
                    title.setTitle(getString(R.string.menu_service_support));
                    linWeb.setVisibility(View.VISIBLE);
                    loadWeb();
                    break;
            }
        }
        // Runs for every content type, including the two that never load anything into tvContent.
        initView();
    }

    private void initView() {
        tvContent.setHorizontalScrollBarEnabled(false);
        tvContent.setVerticalScrollBarEnabled(false);
        // Returning false keeps clicked links inside this WebView instead of handing them to
        // another app.
        tvContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
    }

    /**
     * 加载web
     */
    private void loadWeb() {
        // Clears AgentWeb's disk cache before each load, so cached files from earlier visits are
        // not reused.
        AgentWebConfig.clearDiskCache(this);
        // Builds the AgentWeb view inside linWeb at full width and height, hides its progress
        // indicator and starts loading the fixed page.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(linWeb, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT))
                .closeIndicator()
                .createAgentWeb()
                .ready()
                .go("https://vendor.example/");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_content;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb sees the key first; if it reports the event as handled, the method returns at
        // once and tvContent is never consulted.
        if (agentWeb != null) {
            if (agentWeb.handleKeyEvent(keyCode, event)) {
                return true;
            }
        }
        // Back then steps through tvContent's history and closes the screen only when no history
        // is left; either way the event is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (tvContent.canGoBack()) {
                tvContent.goBack();//返回上一页面
                return true;
            } else {
                finish();//退出Activity
                return true;
            }
        }
        // Keys other than back that AgentWeb did not take get the default handling.
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onPause() {
        if (null != agentWeb) {
            agentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (null != agentWeb) {
            agentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Lets AgentWeb tear down its web view before the activity's own destroy runs.
        if (null != agentWeb) {
            agentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onMenuMainResult(RespMenuMain resultData) {

    }

    @Override
    public void onMenuMainResultFailed(String code, String errorMessage) {

    }

    @Override
    public void onMenuEditResult(RespMenuEdit resultData) {

    }

    @Override
    public void onMenuEditResultFailed(String errorMessage) {

    }

    @Override
    public void onAccountSettingResult(RespMenuAccountSetting resultData) {

    }

    @Override
    public void onAccountSettingResultFailed(String errorMessage) {

    }

    @Override
    public void onUpdateVersionResult(RespMenuVersionUpdate resultData) {

    }

    @Override
    public void onUpdateVersionResultFailed(String errorMessage) {

    }

    @Override
    public void onGetContentResult(RespContent resultData) {
        // The content field is treated as an address, not markup, and loaded with loadUrl; when it
        // is null the WebView stays empty.
        if (resultData.getContent() != null) {
            String url = resultData.getContent();
            WebSettings webSettings = tvContent.getSettings();
            // Asks the WebView to give its rendering high priority before the page starts loading.
            webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
            if (url != null) {
                tvContent.loadUrl(url);
            }
        }
    }

    @Override
    public void onResultFailed(String errorMessage) {
        // The failure string is handed to ShowToastUnit, which turns the error code into the text
        // shown in the toast.
        showToast(ShowToastUnit.showToastByErrorCode(errorMessage, this));
    }

    @Override
    public void onVerifyCodeResult(RespGetVerifyCode resultData) {

    }

    @Override
    public void onVerifyCodeResultFailed(String errorMessage) {

    }

    @Override
    public void onBindEmailResult(RespMenuBindEmail resultData) {

    }

    @Override
    public void onBindEmailResultFailed(String errorMessage) {

    }

    @Override
    public void onBindThirdResult(RespMenuBindThird resultData) {

    }

    @Override
    public void onBindThirdResultFailed(String errorMessage) {

    }

    @Override
    public void onBindPhoneResult(RespMenuBindPhone resultData) {

    }

    @Override
    public void onBindPhoneResultFailed(String errorMessage) {

    }

    @Override
    public void onCheckPhoneResult(RespCheckPhone resultData) {

    }

    @Override
    public void onCheckVerifyCodeResult(RespCheckVerifyCode resultData) {

    }

    @Override
    public void onCheckVerifyCodeResultFailed(String errorMessage) {

    }

    @Override
    public void onFeedbackResult(RespFeedback resultData) {

    }

    @Override
    public void onFeedbackResultFailed(String errorMessage) {

    }

    @Override
    public void onLogoutResult(RespLogout resultData) {

    }

    @Override
    public void onLogoutResultFailed(String errorMessage) {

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
    public void onLogoffResult(BaseResult<RespLogoff> result) {

    }

    @Override
    public void onLogoffStatusResult(BaseResult<RespLogoffStatus> result) {

    }

    @Override
    public void onGetErrorCode(String errorCode) {
        // Only "000403" and "403" trigger the logout dialog; any other code, and null, is ignored.
        if (errorCode != null && (errorCode.equals("000403") || errorCode.equals("403"))) {
            // Posting through a Handler on the main looper makes the dialog open on the UI thread,
            // whichever thread delivered the code.
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    showLoginOut();
                }
            });
        }
    }

    /**
     * Kept so that a repeated 403 can dismiss the dialog already showing, and so that the confirm
     * handler can close it.
     */
    private UpdateDateLadingDialogUnit localUpdateDateLadingDialogUnit;

    private void showLoginOut() {
        // Dismissing the old dialog first stops several 403 codes from stacking dialogs on top of
        // each other.
        if (localUpdateDateLadingDialogUnit != null) {
            localUpdateDateLadingDialogUnit.dismiss();
        }
        localUpdateDateLadingDialogUnit = new UpdateDateLadingDialogUnit(this, R.style.Dialog_Full, AppConstant.LOGIN_OUT_MUST, new UpdateDateLadingDialogUnit.SelectDialogCancelListener() {
            @Override
            public void onSureClick(int versionUpdate) {
                // removeData runs first, so writing is_agree back as true afterwards keeps that
                // flag from being wiped by the clear.
                DataPreferences.removeData();
                App.application.mmkv.putBoolean("is_agree", true);
                DataPreferences.saveLoginStatus(false);//未登录状态
                DataPreferences.saveClickStatus(false);//重置点击状态
                // Deletes every stored color entry, so nothing from the previous account remains
                // after logout.
                ColorDatabase.getInstance(ContentActivity.this).deleteAll();
                goToActivity(LoginActivity.class);
                localUpdateDateLadingDialogUnit.dismiss();
                // finish removes this screen, so pressing back on the login page cannot return to
                // it.
                finish();
            }
        });
        localUpdateDateLadingDialogUnit.show();
    }

    @Override
    public void onGetOrdinaryStatus(boolean status) {

    }

    @Override
    public void onGetCooperStatus(boolean status) {

    }

    @Override
    public void onSynchronizeResult(boolean is_suc, boolean gotoHomeFlag) {

    }

    @Override
    public void onThirdLoginResult(RespThirdLogin resultData) {

    }

    @Override
    public void onThirdLoginResultFailed(String errorMessage) {

    }

    @Override
    public void onGetSceneListResult(RespSceneList result) {

    }

    @Override
    public void onGetSceneListResultFailed(String code, String errorMessage) {

    }

    @Override
    public void onGetSceneDetailResult(RespSceneDetail result) {

    }

    @Override
    public void onGetSceneDetailResultFailed(String errorMessage) {

    }

    @Override
    public void onGetMessageUnreadResult(RespMessageUnreadCount result) {

    }

    @Override
    public void onGetMessageUnreadResultFailed(String code, String errorMessage) {

    }

    @Override
    public void onGetOSSAuthResult(RespOSSUploadAuth resultData) {

    }

    @Override
    public void onGetOSSAuthResultFailed(String message) {

    }


}
