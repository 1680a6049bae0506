/*
 * Shows one help entry. initData reads a question id from the "helpTag" bundle and asks the
 * presenter for its detail. The presenter answers through onGetHelpDetailResult, which fills the
 * title, renders the content as HTML in a TextView, and loads the same HTML into a WebView.
 * Microphone requests from the WebView are kept in myRequest until askForPermission or
 * onRequestPermissionsResult grants or denies them. An error code of "000403" or "403" opens a
 * dialog that clears the stored login data and returns to LoginActivity.
 */
package com.veldavio.newwer.module.menu.view;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.Log;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.veldavio.base.ui.activity.BaseMvpActivity;
import com.veldavio.newwer.R;
import com.veldavio.newwer.app.App;
import com.veldavio.newwer.app.AppConstant;
import com.veldavio.newwer.module.control.bean.color.ColorDatabase;
import com.veldavio.newwer.module.menu.bean.resp.RespHelpDetail;
import com.veldavio.newwer.module.menu.bean.resp.RespHelpList;
import com.veldavio.newwer.module.menu.contract.HelpContract;
import com.veldavio.newwer.module.user.view.LoginActivity;
import com.veldavio.newwer.utils.DataPreferences;
import com.veldavio.newwer.utils.ShowToastUnit;
import com.veldavio.newwer.utils.URLImageParser;
import com.veldavio.newwer.utils.UpdateDateLadingDialogUnit;
import com.veldavio.newwer.widget.TitleBarView;

public class HelpDetailActivity extends BaseMvpActivity<HelpContract.HelpPresenter> implements HelpContract.HelpView {
    @BindView(R.id.title)
    TitleBarView title;
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(com.veldavio.base.R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.web)
    WebView web;
    /**
     * Passed to requestPermissions in askForPermission, and matched again in
     * onRequestPermissionsResult to find the pending WebView request.
     */
    private static final int MY_PERMISSIONS_REQUEST_RECORD_AUDIO = 101;
    /**
     * Holds the latest WebView permission request until the runtime permission flow settles it. A
     * newer request overwrites it.
     */
    private PermissionRequest myRequest;
    /**
     * Kept so that a dialog already showing is dismissed before another one replaces it.
     */
    private UpdateDateLadingDialogUnit localUpdateDateLadingDialogUnit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets up the shared ImageLoader singleton with default settings before any help content
        // arrives.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_detail;
    }

    @Override
    protected void initData() {

        title.setOnViewClick(new TitleBarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightLeftClick() {

            }

            @Override
            public void rightClick() {

            }
        });

        // If the bundle is missing, no request is made and the screen stays empty. If the key is
        // missing, Bundle.getInt returns 0 and that id is requested.
        Bundle bundleExtra = getIntent().getBundleExtra("helpTag");
        if (bundleExtra != null) {
            int questionId = bundleExtra.getInt("questionId");
            getMPresenter().getHelpDetail(questionId);
        }
    }

    @Override
    public void onGetHelpListResult(RespHelpList respMenuMainBaseResult) {

    }

    @Override
    public void onResultFailed(String msg) {
        // The failure message is treated as an error code and turned into the toast text.
        showToast(ShowToastUnit.showToastByErrorCode(msg, this));
    }

    @Override
    public void onGetHelpDetailResult(RespHelpDetail resultData) {
        String title = resultData.getTitle();
        String content = resultData.getContentHead();
        final String content2 = resultData.getContent();
        // A null title is shown as empty text instead of passing null to setText.
        if (title == null) {
            title = "";
            tvTitle.setText(title);
        } else {
            tvTitle.setText(title);
        }
        // The image getter is bound to tvContent, so images named in img tags are drawn into that
        // view.
        URLImageParser imageGetter = new URLImageParser(tvContent);
        // For example, a null content2 gives Html.fromHtml("") and leaves tvContent blank.
        if (content2 == null) {
            tvContent.setText(Html.fromHtml("", imageGetter, null));
        } else {
            tvContent.setText(Html.fromHtml(content2, imageGetter, null));
        }

        // The WebView settings are applied each time a detail result arrives, before the content
        // is loaded below.
        web.getSettings().setJavaScriptEnabled(true);
        web.setBackgroundColor(getResources().getColor(R.color.background_34383f));
        web.getSettings().setDefaultTextEncodingName("utf-8");
        web.getSettings().setPluginState(WebSettings.PluginState.ON);
        // Mixed content is allowed only on API level 21, and the default applies on every other
        // level.
        if (Build.VERSION.SDK_INT == 21) {//5.0
            web.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        web.getSettings().setUserAgentString("Mozilla/5.0 (Windows NT 10.0; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/58.0.3029.110 Safari/537.36; dccPlan/1.5.8.30");
        //开启DOM storage API,HTML5提供的一种标准的接口
        web.getSettings().setDomStorageEnabled(true);
        // Routes page permission requests into the runtime permission flow. The progress callback
        // does nothing.
        web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onPermissionRequest(PermissionRequest request) {
                myRequest = request;
                boolean handled = false;
                // Only audio capture is handled. A request made only of other resources is denied
                // at once. When audio is present, a later grant covers every resource in the
                // request.
                for (String permission : request.getResources()) {
                    switch (permission) {
                        case PermissionRequest.RESOURCE_AUDIO_CAPTURE: {
                            handled = true;
                            // The origin is used only for the log line in askForPermission.
                            String origin = request.getOrigin().toString();
                            askForPermission(origin, Manifest.permission.RECORD_AUDIO, MY_PERMISSIONS_REQUEST_RECORD_AUDIO);
                        }
                    }
                }
                if (!handled) {
                    request.deny();
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {

            }
        });
        // With a null base URL, the page is loaded from the HTML string alone, the same content2
        // shown in tvContent.
        web.loadDataWithBaseURL(null, content2, "text/html", "utf-8", null);
    }

    /**
     * Resolves myRequest in one of three ways. It grants at once if the app already holds the
     * permission. It asks the system if no rationale is due. It denies if a rationale should be
     * shown.
     */
    public void askForPermission(String origin, String permission, int requestCode) {
        Log.d("WebView", "inside askForPermission for" + origin + "with" + permission);
        if (ContextCompat.checkSelfPermission(getApplicationContext(), permission) != PackageManager.PERMISSION_GRANTED) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
            } else {
                myRequest.deny();
            }
        } else {
            myRequest.grant(myRequest.getResources());
        }
    }

    @Override
    public void onGetErrorCode(String code) {
        // Only these two codes act, and a null code is ignored. The dialog is posted to the main
        // looper, so it opens on the UI thread whatever thread reports the code.
        if (code != null) {
            if (code.equals("000403")||code.equals("403")) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        showLoginOut();
                    }
                });
            }
        }
    }

    private void showLoginOut() {
        if (localUpdateDateLadingDialogUnit != null) {
            localUpdateDateLadingDialogUnit.dismiss();
        }
        // Confirming the dialog logs the user out, and the index it passes is ignored. The new
        // dialog is stored in the field so the next call can dismiss it.
        localUpdateDateLadingDialogUnit = new UpdateDateLadingDialogUnit(this, R.style.Dialog_Full, AppConstant.LOGIN_OUT_MUST, new UpdateDateLadingDialogUnit.SelectDialogCancelListener() {
            @Override
            public void onSureClick(int index) {
                DataPreferences.removeData();//退出登陆时清除数据
                // Written after removeData, so this flag is set when the login screen opens.
                App.application.mmkv.putBoolean("is_agree",true);
                DataPreferences.saveLoginStatus(false);
                DataPreferences.saveClickStatus(false);
                // Stored colors are cleared before moving to LoginActivity. The activity then
                // finishes so the user can't come back to this screen.
                ColorDatabase.getInstance(HelpDetailActivity.this).deleteAll();
                goToActivity(LoginActivity.class);
                localUpdateDateLadingDialogUnit.dismiss();
                finish();
            }
        });
        localUpdateDateLadingDialogUnit.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the audio request code is handled, and other codes fall through doing nothing.
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_RECORD_AUDIO: {
                Log.d("WebView", "PERMISSION FOR AUDIO");
                //用户授权
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //授予权限
                    myRequest.grant(myRequest.getResources());
                    String user_rul = "";
                    web.loadUrl(user_rul);
                } else {
                    // An empty grantResults array, as happens when the system dialog is cancelled,
                    // also ends in a deny.
                    myRequest.deny();
                }
                return;
            }
        }
    }
}
