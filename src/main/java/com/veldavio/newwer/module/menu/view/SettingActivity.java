/*
 * Runs the settings screen: each row click either opens another screen, shows a confirm dialog, or
 * asks the MenuPresenter for work whose answer comes back through the MenuView callbacks, most of
 * which are left empty here. The data sync, logout and forced-logout flows share one dialog field,
 * and each new dialog dismisses the one before it. Clearing the cache hands the new size from a
 * Timer thread to the main-thread Handler through the totalCacheSize field. The activity registers
 * with EventBus in onCreate and unregisters in onDestroy, so a FinishEvent can close it while it
 * is alive.
 */
package com.veldavio.newwer.module.menu.view;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.carlt.networklibs.utils.NetworkUtils;
import com.lxj.xpopup.XPopup;
import com.daltatia.robot.base.model.BaseResult;
import com.veldavio.base.ui.activity.BaseMvpActivity;
import com.veldavio.newwer.R;
import com.veldavio.newwer.app.App;
import com.veldavio.newwer.app.AppConstant;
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
import com.veldavio.newwer.module.user.bean.resp.RespCheckVerifyCode;
import com.veldavio.newwer.module.user.bean.resp.RespGetVerifyCode;
import com.veldavio.newwer.module.user.bean.resp.RespLogout;
import com.veldavio.newwer.module.user.bean.resp.RespThirdLogin;
import com.veldavio.newwer.module.user.view.LoginActivity;
import com.veldavio.newwer.utils.CacheUtil;
import com.veldavio.newwer.utils.DataPreferences;
import com.veldavio.newwer.utils.LoadingDialogUtil;
import com.veldavio.newwer.utils.NetworkHelper;
import com.veldavio.newwer.utils.ShowToastUnit;
import com.veldavio.newwer.utils.UpdateDateLadingDialogUnit;
import com.veldavio.newwer.widget.TextItem;
import com.veldavio.newwer.widget.TitleBarView;
import com.veldavio.newwer.widget.dialog.CommonCenterTipsDialog;
import com.veldavio.newwer.widget.dialog.CommonDialogFragment;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * @Description: 设置页
 */
public class SettingActivity extends BaseMvpActivity<MenuContract.MenuPresenter> implements MenuContract.MenuView {

    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R.id.title)
    TitleBarView title;

    @BindView(R.id.itemAccount)
    TextItem itemAccount;
    @BindView(R.id.itemLanguage)
    TextItem itemLanguage;
    @BindView(R.id.itemClearCache)
    TextItem itemClearCache;
    @BindView(R.id.itemVersionUpdate)
    TextItem itemVersionUpdate;
    @BindView(R.id.itemUnRegister)
    TextItem itemUnRegister;
    @BindView(R.id.itemUserAgreement)
    TextItem itemUserAgreement;
    @BindView(R.id.itemPolicy)
    TextItem itemPolicy;
    @BindView(R.id.itemLogout)
    TextItem itemLogout;
    @BindView(R.id.mImgDemo)
    ImageButton mImgDemo;

    /**
     * Read once in initData and later sent as the current version in the update check; it stays
     * null if the package lookup threw.
     */
    private String versionName;
    private boolean isOpen;
    /**
     * Written on the Timer thread after the cache is cleared, then read on the main thread when
     * the Handler gets message 1.
     */
    private String totalCacheSize;
    /**
     * The single dialog slot for the sync, logout and forced-logout flows; showUpdateDialog and
     * showLoginOut dismiss whatever it holds before replacing it.
     */
    private UpdateDateLadingDialogUnit localUpdateDateLadingDialogUnit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus keeps a reference to each registered subscriber until it is unregistered, so
        // this call must stay paired with the unregister in onDestroy for isFinish to receive
        // FinishEvent safely.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initData() {
        itemVersionUpdate.setFocusable(false);
        itemVersionUpdate.setEnabled(false);
        itemVersionUpdate.setSelected(false);
        // Only the left title button does anything: it closes this screen. The two right-side
        // callbacks are empty.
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
        App.application.mmkv.getBoolean("is_show_demo", false);
        // Working out the cache size can throw; the exception is only printed, and the cache row's
        // right text is then simply not set.
        try {
            String totalCacheSize = CacheUtil.getTotalCacheSize(SettingActivity.this);
            itemClearCache.setRightText(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The row shows the current_version string followed by the name, e.g. a versionName of
            // 2.1.0 is appended directly after that label.
            versionName = getVersionName();
            itemVersionUpdate.setRightText(getString(R.string.current_version) + versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.itemAccount, R.id.itemLanguage, R.id.itemClearCache,
            R.id.itemVersionUpdate, R.id.itemUnRegister, R.id.itemUserAgreement,
            R.id.itemPolicy, R.id.itemLogout, R.id.mImgDemo})
    public void onClick(View view) {
        // A fresh Bundle is made on every click, but only the agreement and policy rows put
        // anything in it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.itemAccount: //用户
                goToActivity(AccountActivity.class);
                break;
            case R.id.itemLanguage: //语言设置
                goToActivity(SetLanguageActivity.class);
                break;
            case R.id.itemClearCache: //清理缓存
                // Confirming this dialog shows a loading dialog and clears the cache on the
                // calling thread, then waits 3000 ms on a Timer before reading the new size and
                // updating the row.
                CommonCenterTipsDialog commonCenterTipsDialog = new CommonCenterTipsDialog(SettingActivity.this);
                commonCenterTipsDialog.isShowRed(false);
                commonCenterTipsDialog.setContent(getString(R.string.menu_confirm_clear_cache));
                commonCenterTipsDialog.setTitle(getString(R.string.menu_clear_cache));
                commonCenterTipsDialog.setCancel(getString(R.string.common_cancel));
                commonCenterTipsDialog.setConfirm(getString(R.string.common_confirm));
                commonCenterTipsDialog.setOnClickListener(new CommonCenterTipsDialog.OnClickListener() {
                    @Override
                    public void clickConfirm() {
                        LoadingDialogUtil.getInstance().showLoadingDialog(SettingActivity.this);
                        CacheUtil.clearAllCache(SettingActivity.this);
                        Timer timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                LoadingDialogUtil.getInstance().closeLoadingDialog();
                                try {
                                    totalCacheSize = CacheUtil.getTotalCacheSize(SettingActivity.this);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Timber.e(e);
                                }
                                // The TimerTask runs on the Timer's own thread, so the row is
                                // updated through the Handler; the value 1 must match the check in
                                // handleMessage.
                                handler.sendEmptyMessage(1);
                                // Cancelling after the single run stops the Timer so its
                                // background thread can end.
                                timer.cancel();
                            }
                        }, 3000);
                    }

                    @Override
                    public void clickCancel() {
                        commonCenterTipsDialog.dismiss();
                    }
                });
                // Touching outside is disabled, so the dialog can only be left through its confirm
                // or cancel buttons.
                new XPopup.Builder(SettingActivity.this).dismissOnTouchOutside(false)
                        .asCustom(commonCenterTipsDialog).show();
                break;
            case R.id.itemVersionUpdate: //检查更新
                // The check sends the versionName read in initData; the answer arrives in
                // onUpdateVersionResult or onUpdateVersionResultFailed.
                if (NetworkUtils.isAvailable()) {
                    getMPresenter().updateVersion(versionName);
                } else {
                    showToast(getResources().getString(R.string.check_network));
                }
                break;
            case R.id.itemUnRegister: //注销
                if (NetworkUtils.isAvailable()) {
                    // Only the logoff status is fetched here; onLogoffStatusResult then opens
                    // UnRegisterActivity with that status.
                    getMPresenter().logoffStatus();
                } else {
                    showToast(getResources().getString(R.string.check_network));
                }
                break;
            case R.id.itemUserAgreement: //用户协议
                // Both agreement rows open ContentActivity under the key into_content and differ
                // only in the content_type value.
                bundle.putString("content_type", "PROTOCOL");
                goToActivity(ContentActivity.class, "into_content", bundle);
                break;
            case R.id.itemPolicy: //隐私协议
                bundle.putString("content_type", "PRIVACY_POLICY");
                goToActivity(ContentActivity.class, "into_content", bundle);
                break;
            case R.id.itemLogout: //退出登录
                CommonDialogFragment.init();
                // With a network the normal logout confirm is shown, otherwise the offline
                // variant; neither sends a request until the user confirms.
                if (NetworkUtils.isAvailable()) {
                    showUpdateDialog(AppConstant.LOGIN_OUT);
                } else {
                    showUpdateDialog(AppConstant.NO_INTERNET_LOGINOUT);
                }
                break;
            case R.id.mImgDemo: //同步
                synchronizeUpdate();
                break;
        }
    }

    /**
     * Shows the progress dialog first, then either asks the presenter to sync, with the answer in
     * onSynchronizeResult, or swaps in the no-internet dialog. The retry button of the manual
     * failure dialog calls this again.
     */
    private void synchronizeUpdate() {
        showUpdateDialog(AppConstant.UPDATE_DIALOG);
        if (NetworkHelper.isConnected(SettingActivity.this) && NetworkHelper.isNetworkAvailable(SettingActivity.this)) {
            getMPresenter().synchronizeAllDate();
        } else {
            showUpdateDialog(AppConstant.NO_INTERNET);
        }
    }

    /**
     * Builds one dialog for the given type after dismissing the current one. If the type matches
     * none of the branches, the field keeps its old dialog and that one is shown again.
     */
    private void showUpdateDialog(int type) {
        if (localUpdateDateLadingDialogUnit != null) {
            localUpdateDateLadingDialogUnit.dismiss();
        }
        if (AppConstant.NO_INTERNET == type) {
            // This listener and the NO_INTERNET_LOGINOUT one act only when the dialog reports
            // UPDATE_FAIL_DIALOG as its type; they then open SettingActivity again and dismiss the
            // dialog.
            localUpdateDateLadingDialogUnit = new UpdateDateLadingDialogUnit(SettingActivity.this, R.style.Dialog_Full, type, new UpdateDateLadingDialogUnit.SelectDialogCancelListener() {
                @Override
                public void onSureClick(int type) {
                    if (AppConstant.UPDATE_FAIL_DIALOG == type) {
                        goToActivity(SettingActivity.class);
                        localUpdateDateLadingDialogUnit.dismiss();
                    }
                }
            });
        } else if (AppConstant.UPDATE_DIALOG == type) {
            // The progress and success dialogs get no listener, so they are closed only by later
            // code, such as onSynchronizeResult.
            localUpdateDateLadingDialogUnit = new UpdateDateLadingDialogUnit(SettingActivity.this, R.style.Dialog_Full, type, null);
        } else if (AppConstant.MANUAL_UPDATE_FAIL_DIALOG == type) {
            localUpdateDateLadingDialogUnit = new UpdateDateLadingDialogUnit(SettingActivity.this, R.style.Dialog_Full, type, new UpdateDateLadingDialogUnit.SelectDialogCancelListener() {
                @Override
                public void onSureClick(int type) {
                    // A retry runs the whole sync again, which dismisses this dialog when the
                    // progress dialog replaces it.
                    synchronizeUpdate();
                }
            });
        } else if (AppConstant.UPDATE_SUCCESS_DIALOG == type) {
            localUpdateDateLadingDialogUnit = new UpdateDateLadingDialogUnit(SettingActivity.this, R.style.Dialog_Full, type, null);
        } else if (AppConstant.LOGIN_OUT == type) {
            localUpdateDateLadingDialogUnit = new UpdateDateLadingDialogUnit(SettingActivity.this, R.style.Dialog_Full, type, new UpdateDateLadingDialogUnit.SelectDialogCancelListener() {
                @Override
                public void onSureClick(int type) {
                    // The dialog is closed before the request is sent; onLogoutResult and
                    // onLogoutResultFailed both clear the local session, so the user is logged out
                    // either way.
                    localUpdateDateLadingDialogUnit.dismiss();
                    getMPresenter().logout();
                }
            });
        } else if (AppConstant.NO_INTERNET_LOGINOUT == type) {
            localUpdateDateLadingDialogUnit = new UpdateDateLadingDialogUnit(SettingActivity.this, R.style.Dialog_Full, type, new UpdateDateLadingDialogUnit.SelectDialogCancelListener() {
                @Override
                public void onSureClick(int type) {
                    if (AppConstant.UPDATE_FAIL_DIALOG == type) {
                        goToActivity(SettingActivity.class);
                        localUpdateDateLadingDialogUnit.dismiss();
                    }
                }
            });
        }
        localUpdateDateLadingDialogUnit.show();
    }

    /**
     * MenuView is shared by several menu screens; this one only reacts to the update, logout,
     * content, logoff-status, sync, error-code and generic failure callbacks, so the rest stay
     * empty.
     */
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
    public void onBindThirdResult(RespMenuBindThird resultData) {

    }

    @Override
    public void onBindThirdResultFailed(String errorMessage) {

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
    public void onGetCooperStatus(boolean cooperStatus) {

    }

    @Override
    public void onGetCountryListResult(RespCountryList resultData) {

    }

    @Override
    public void onGetCountryListResultFailed(String errorMessage) {

    }

    @Override
    public void onGetJobListResult(RespCountryList respCountryList) {

    }

    @Override
    public void onGetJobListResultFailed(String errorMessage) {

    }

    @Override
    public void onGetMessageUnreadResult(RespMessageUnreadCount respMessageUnreadCount) {

    }

    @Override
    public void onGetMessageUnreadResultFailed(String errorCode, String errorMessage) {

    }

    @Override
    public void onGetOSSAuthResult(RespOSSUploadAuth respOSSUploadAuth) {

    }

    @Override
    public void onGetOSSAuthResultFailed(String errorMessage) {

    }

    @Override
    public void onGetOrdinaryStatus(boolean ordinaryStatus) {

    }

    @Override
    public void onGetSceneDetailResult(RespSceneDetail resultData) {

    }

    @Override
    public void onGetSceneDetailResultFailed(String errorMessage) {

    }

    @Override
    public void onGetSceneListResult(RespSceneList respSceneList) {

    }

    @Override
    public void onGetSceneListResultFailed(String errorCode, String errorMessage) {

    }

    @Override
    public void onLogoffResult(BaseResult<RespLogoff> respLogoff) {

    }

    @Override
    public void onMenuEditResult(RespMenuEdit respMenuEdit) {

    }

    @Override
    public void onMenuEditResultFailed(String errorMessage) {

    }

    @Override
    public void onMenuMainResult(RespMenuMain respMenuMain) {

    }

    @Override
    public void onMenuMainResultFailed(String errorCode, String errorMessage) {

    }

    @Override
    public void onThirdLoginResult(RespThirdLogin resultData) {

    }

    @Override
    public void onThirdLoginResultFailed(String errorMessage) {

    }

    @Override
    public void onUpdateVersionResult(RespMenuVersionUpdate resultData) {
        // Offers the update once the server has answered; the cancel callback does nothing extra.
        CommonCenterTipsDialog dialog = new CommonCenterTipsDialog(SettingActivity.this);
        dialog.setContent(getString(R.string.menu_check_new_version));
        dialog.setConfirm(getString(R.string.menu_version_update));
        dialog.setCancel(getString(R.string.common_cancel));
        dialog.setOnClickListener(new CommonCenterTipsDialog.OnClickListener() {
            @Override
            public void clickConfirm() {
                // An unset languagePos reads as 0, which opens the web page in launchApp; any
                // other value opens the store app through launchAppDetail.
                int languagePos = App.application.mmkv.getInt("languagePos", 0);
                if (languagePos != 0) {
                    launchAppDetail(SettingActivity.this);
                } else {
                    launchApp(SettingActivity.this);
                }
            }

            @Override
            public void clickCancel() {

            }
        });
        new XPopup.Builder(SettingActivity.this).dismissOnTouchOutside(false).asCustom(dialog).show();
    }

    @Override
    public void onUpdateVersionResultFailed(String errorMessage) {
        // The error text is mapped to a user message by ShowToastUnit before being shown.
        showToast(ShowToastUnit.showToastByErrorCode(errorMessage, SettingActivity.this));
    }

    public void launchApp(Context context) {
        String urlString = "https://sj.qq.com/myapp/detail.htm?apkName=com.veldavio.newwer&info=ABDEC57D347D2F85719F1081F7D58904";
        // The fixed address is opened with ACTION_VIEW, so the system picks the app that handles
        // it.
        Uri uri = Uri.parse(urlString);
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    public void launchAppDetail(Context context) {
        String appPackageName = getPackageName();
        try {
            // Builds a market URI from this app's own package name and limits the intent to one
            // store package; if starting it throws, a toast is shown instead.
            Uri uri = Uri.parse("market://details?id=" + appPackageName);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setPackage("com.android.vending");
            // NEW_TASK is added because the launch goes through the passed Context rather than
            // through this activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            showToast(getResources().getString(R.string.neewer_master_code_000501));
        }
    }

    @Override
    public void onLogoutResult(RespLogout resultData) {
        // Local logout: stored data is removed, the is_agree flag is written again as true, login
        // and click status are cleared, the local colour database is emptied, and the login screen
        // replaces this one.
        DataPreferences.removeData();
        App.application.mmkv.putBoolean("is_agree", true);
        DataPreferences.saveLoginStatus(false);
        DataPreferences.saveClickStatus(false);
        //退出登录删除本地颜色库
        ColorDatabase.getInstance(SettingActivity.this).deleteAll();
        goToActivity(LoginActivity.class);
        finish();
    }

    @Override
    public void onLogoutResultFailed(String errorMessage) {
        // The failure path repeats the success steps, so the local session is cleared even when
        // the server logout fails.
        DataPreferences.removeData();
        App.application.mmkv.putBoolean("is_agree", true);
        DataPreferences.saveLoginStatus(false);
        DataPreferences.saveClickStatus(false);
        ColorDatabase.getInstance(SettingActivity.this).deleteAll();
        goToActivity(LoginActivity.class);
        finish();
    }

    /**
     * Created while the activity is being built, so it handles messages on that thread; it only
     * reacts to message 1 sent by the cache-clearing Timer.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                itemClearCache.setRightText(totalCacheSize);
            }
        }
    };

    @Override
    public void onGetContentResult(RespContent resultData) {
        // The returned content is shown as a toast rather than on a screen.
        showToast(resultData.getContent());
    }

    @Override
    public void onResultFailed(String errorMessage) {
        showToast(ShowToastUnit.showToastByErrorCode(errorMessage, SettingActivity.this));
    }

    @Override
    public void onLogoffStatusResult(BaseResult<RespLogoffStatus> baseResult) {
        Bundle bundle = new Bundle();
        // UnRegisterActivity receives the result status and error message under status and
        // errorMsg, inside the bundle keyed logoffStatus.
        bundle.putBoolean("status", baseResult.getResultStatus());
        bundle.putString("errorMsg", baseResult.getErrorMessage());
        goToActivity(UnRegisterActivity.class, "logoffStatus", bundle);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isFinish(FinishEvent event) {
        // Other screens can close this one by posting a FinishEvent whose setting flag is set;
        // events without it are ignored.
        if (event.isSettingFinish()) {
            finish();
        }
    }

    @Override
    public void onSynchronizeResult(boolean haveNetwork, boolean isSuccessed) {
        Log.e("onSynchronizeResult----", haveNetwork + "-----" + isSuccessed);
        // No network gives the no-internet dialog, a failed sync gives the retry dialog, and
        // success shows the success dialog for 1000 ms.
        if (!haveNetwork) {
            showUpdateDialog(AppConstant.NO_INTERNET);
        } else if (haveNetwork && !isSuccessed) {
            showUpdateDialog(AppConstant.MANUAL_UPDATE_FAIL_DIALOG);
        } else if (haveNetwork && isSuccessed) {
            if (localUpdateDateLadingDialogUnit != null)
                localUpdateDateLadingDialogUnit.dismiss();
            showUpdateDialog(AppConstant.UPDATE_SUCCESS_DIALOG);
            // The success dialog is captured now because the shared field may hold a different
            // dialog by the time the delay runs out.
            final UpdateDateLadingDialogUnit successDialog = localUpdateDateLadingDialogUnit;
            new Handler(Looper.myLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Dismisses only the success dialog shown above, not whichever dialog is
                    // current at that moment.
                    if (successDialog != null)
                        successDialog.dismiss();
                }
            }, 1000);
        }
    }

    private String getVersionName() throws Exception {
        PackageManager packageManager = getPackageManager();
        // Flags 0 asks for no extra package details; only versionName is read.
        PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
        return packInfo.versionName;
    }

    @Override
    public void onGetErrorCode(String code) {
        // The null check runs before equals; only the two listed codes lead to the forced-logout
        // dialog, and any other code is ignored.
        if (code != null && (code.equals("000403") || code.equals("403"))) {
            // Posting to the main looper makes the dialog work run on the UI thread, whichever
            // thread delivers the code.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    showLoginOut();
                }
            });
        }
    }

    /**
     * Shows the LOGIN_OUT_MUST dialog; confirming runs the same local logout steps as
     * onLogoutResult but sends no logout request.
     */
    private void showLoginOut() {
        if (localUpdateDateLadingDialogUnit != null) {
            localUpdateDateLadingDialogUnit.dismiss();
        }
        localUpdateDateLadingDialogUnit = new UpdateDateLadingDialogUnit(SettingActivity.this, R.style.Dialog_Full, AppConstant.LOGIN_OUT_MUST, new UpdateDateLadingDialogUnit.SelectDialogCancelListener() {
            @Override
            public void onSureClick(int type) {
                DataPreferences.removeData();
                App.application.mmkv.putBoolean("is_agree", true);
                DataPreferences.saveLoginStatus(false);
                DataPreferences.saveClickStatus(false);
                //退出登录删除本地颜色库
                ColorDatabase.getInstance(SettingActivity.this).deleteAll();
                goToActivity(LoginActivity.class);
                // The dialog is dismissed before finish so it is not left attached to the closing
                // activity.
                localUpdateDateLadingDialogUnit.dismiss();
                finish();
            }

        });
        localUpdateDateLadingDialogUnit.show();
    }
}
