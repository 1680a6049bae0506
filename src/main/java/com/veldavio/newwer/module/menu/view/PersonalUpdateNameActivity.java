/*
 * Lets the user edit their nickname and save it to the server. initData fills the text field from
 * the "nameTag" bundle. saveName checks the trimmed text and hands a ReqMenuEdit to the presenter.
 * On success, onMenuEditResult stores the same trimmed text locally, announces it over EventBus,
 * hides the keyboard and closes the screen; on failure it shows a message for the error code.
 * Separately, onGetErrorCode watches for a 403-style code and shows a forced logout dialog whose
 * confirm button wipes local account data and opens the login screen.
 */
package com.veldavio.newwer.module.menu.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.daltatia.robot.base.model.BaseResult;
import com.veldavio.base.ui.activity.BaseMvpActivity;
import com.veldavio.newwer.R;
import com.veldavio.newwer.app.App;
import com.veldavio.newwer.app.AppConstant;
import com.veldavio.newwer.event.RefreshPersonalNameEvent;
import com.veldavio.newwer.module.control.bean.color.ColorDatabase;
import com.veldavio.newwer.module.menu.bean.req.ReqMenuEdit;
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
import com.veldavio.newwer.utils.KeybordUtil;
import com.veldavio.newwer.utils.ShowToastUnit;
import com.veldavio.newwer.utils.UpdateDateLadingDialogUnit;
import com.veldavio.newwer.widget.TitleBarView;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改用户名
 */
public class PersonalUpdateNameActivity extends BaseMvpActivity<MenuContract.MenuPresenter> implements MenuContract.MenuView {
    /**
     * Filled by id from the layout returned by getLayoutId; edName is the single source of the
     * nickname for both saving and the success handler.
     */
    @BindView(R.id.title)
    TitleBarView title;
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R.id.edName)
    EditText edName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_NOTHING leaves the layout in place when the keyboard opens, and STATE_HIDDEN
        // keeps the keyboard closed when the screen first appears.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @Override
    protected void initData() {
        title.setTitle(getResources().getString(R.string.menu_name));
        // Only the left (back) button acts; the right and right-left callbacks are deliberately
        // empty.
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


        // The name arrives under key "name" inside a bundle extra "nameTag"; without that bundle
        // the field keeps whatever the layout gives it.
        Bundle args = getIntent().getBundleExtra("nameTag");
        if (args != null) {
            String name = args.getString("name");
            edName.setText(name);

        }
    }


    /**
     * The public (View) signature is the form an android:onClick attribute in XML requires.
     */
    public void saveName(View view) {
        // The text is trimmed before the check, so input of only spaces, such as "   ", counts as
        // empty and nothing is sent.
        if (TextUtils.isEmpty(edName.getText().toString().trim())) {
            showToast(getString(R.string.menu_input_user_name));
            return;
        }
        //请求网络 修改名字
        ReqMenuEdit reqMenuEdit = new ReqMenuEdit();
        // The trimmed text is sent, so " Tom " goes to the server as "Tom".
        reqMenuEdit.setNickname(edName.getText().toString().trim());
        // The outcome comes back asynchronously through onMenuEditResult or onMenuEditResultFailed
        // below.
        getMPresenter().menuEdit(reqMenuEdit);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_update_name;
    }


    /**
     * From here most MenuView callbacks are left empty, because this screen only issues menuEdit;
     * only the edit result, the edit failure and onGetErrorCode do any work.
     */
    @Override
    public void onCheckPhoneResult(RespCheckPhone respMenuMainBaseResult) {

    }

    @Override
    public void onGetCountryListResult(RespCountryList resultData) {

    }

    @Override
    public void onGetCountryListResultFailed(String errorMessage) {

    }

    @Override
    public void onVerifyCodeResult(RespGetVerifyCode resultData) {

    }

    @Override
    public void onVerifyCodeResultFailed(String errorMessage) {

    }

    @Override
    public void onCheckVerifyCodeResultFailed(String errorMessage) {

    }

    @Override
    public void onCheckVerifyCodeResult(RespCheckVerifyCode resultData) {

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
    public void onBindThirdResult(RespMenuBindThird resultData) {

    }

    @Override
    public void onBindThirdResultFailed(String errorMessage) {

    }

    @Override
    public void onUpdateVersionResult(RespMenuVersionUpdate resultData) {

    }

    @Override
    public void onUpdateVersionResultFailed(String errorMessage) {

    }

    @Override
    public void onFeedbackResult(RespFeedback resultData) {

    }

    @Override
    public void onFeedbackResultFailed(String errorMessage) {

    }

    @Override
    public void onAccountSettingResult(RespMenuAccountSetting resultData) {

    }

    @Override
    public void onAccountSettingResultFailed(String errorMessage) {

    }

    @Override
    public void onLogoutResult(RespLogout resultData) {

    }

    @Override
    public void onLogoutResultFailed(String errorMessage) {

    }

    @Override
    public void onResultFailed(String errorMessage) {

    }

    @Override
    public void onThirdLoginResult(RespThirdLogin resultData) {

    }

    @Override
    public void onThirdLoginResultFailed(String errorMessage) {

    }

    @Override
    public void onLogoffResult(BaseResult<RespLogoff> respLogoffBaseResult) {

    }

    @Override
    public void onLogoffStatusResult(BaseResult<RespLogoffStatus> respLogoffBaseResult) {

    }

    @Override
    public void onGetJobListResult(RespCountryList resultData) {

    }

    @Override
    public void onGetJobListResultFailed(String errorMessage) {

    }

    @Override
    public void onGetOrdinaryStatus(boolean b) {

    }

    @Override
    public void onGetCooperStatus(boolean b) {

    }

    @Override
    public void onGetContentResult(RespContent resultData) {


    }

    @Override
    public void onGetMessageUnreadResult(RespMessageUnreadCount respMenuMainBaseResult) {

    }

    @Override
    public void onGetMessageUnreadResultFailed(String errorCode, String errorMessage) {

    }

    @Override
    public void onGetOSSAuthResult(RespOSSUploadAuth resultData) {

    }

    @Override
    public void onGetOSSAuthResultFailed(String errorMessage) {

    }

    @Override
    public void onSynchronizeResult(boolean isShow, boolean isSynchronize) {

    }

    @Override
    public void onGetSceneListResult(RespSceneList respMenuMainBaseResult) {
    }

    @Override
    public void onGetSceneListResultFailed(String errorCode, String errorMessage) {

    }

    @Override
    public void onMenuMainResult(RespMenuMain respMenuMain) {

    }

    @Override
    public void onMenuMainResultFailed(String errorCode, String errorMessage) {

    }

    /**
     * 更新名字成功
     */
    @Override
    public void onMenuEditResult(RespMenuEdit respMenuEdit) {
        //保存用户名到本地
        App.application.mmkv.putString("nickname", edName.getText().toString().trim());
        // The value comes from the text field again, not from respMenuEdit, so the trimmed name
        // posted in RefreshPersonalNameEvent is the same one just written to mmkv under
        // "nickname".
        EventBus.getDefault().post(new RefreshPersonalNameEvent(edName.getText().toString().trim()));

        // The keyboard is closed before finish so that it is not left open over the screen
        // underneath.
        KeybordUtil.closeKeybord(this);
        this.finish();
    }

    @Override
    public void onMenuEditResultFailed(String errorCode) {
        // ShowToastUnit turns the server error code into a user-facing message; the field stays
        // filled so the user can retry.
        showToast(ShowToastUnit.showToastByErrorCode(errorCode, this));
    }

    @Override
    public void onGetSceneDetailResult(RespSceneDetail resultData) {

    }

    @Override
    public void onGetSceneDetailResultFailed(String errorCode) {

    }


    @Override
    protected void onStop() {
        super.onStop();


    }

    /**
     * Keeps the current logout dialog so that a later 403 can dismiss it before showing a new one,
     * and so the confirm handler can close it.
     */
    private UpdateDateLadingDialogUnit localUpdateDateLadingDialogUnit;

    /**
     * 通过异常码 感知操作后 务必删除账号 信息到登录页
     */
    @Override
    public void onGetErrorCode(String errorCode) {
        // A null code is ignored; either "000403" or "403" triggers the forced logout, and any
        // other code does nothing here.
        if (errorCode != null) {
            if (errorCode.equals("000403") || errorCode.equals("403")) {
                // Posting to the main looper makes showLoginOut, and the dialog it shows, run on
                // the UI thread whichever thread delivered the error code.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        //账号信息 已被删除到登录页
                        showLoginOut();
                    }
                });

            }
        }
    }

    private void showLoginOut() {
        // Dismissing the earlier dialog first stops repeated 403 codes from stacking several
        // logout dialogs.
        if (localUpdateDateLadingDialogUnit != null) {
            localUpdateDateLadingDialogUnit.dismiss();
        }
        // The dialog is created with AppConstant.LOGIN_OUT_MUST and only a confirm callback, so
        // confirming is the only path this code handles.
        localUpdateDateLadingDialogUnit = new UpdateDateLadingDialogUnit(PersonalUpdateNameActivity.this, R.style.Dialog_Full, AppConstant.LOGIN_OUT_MUST,
                new UpdateDateLadingDialogUnit.SelectDialogCancelListener() {

                    @Override
                    public void onSureClick(int tag) {

                        // is_agree is written back as true right after removeData, so that flag
                        // ends up true whatever removeData cleared; login and click status are
                        // then reset to false.
                        DataPreferences.removeData();
                        App.application.mmkv.putBoolean("is_agree", true);
                        DataPreferences.saveLoginStatus(false);
                        DataPreferences.saveClickStatus(false);
                        //本地灯光数据需要清空
                        ColorDatabase.getInstance(PersonalUpdateNameActivity.this).deleteAll();

                        // The login screen is opened before the dialog is dismissed and this
                        // activity finishes, which keeps the user from landing back on the edit
                        // screen.
                        goToActivity(LoginActivity.class);
                        localUpdateDateLadingDialogUnit.dismiss();
                        finish();

                    }
                });
        localUpdateDateLadingDialogUnit.show();
    }

}
