/*
 * Runs the scene home screen, which has two tabs that swap MySceneFragment and ShareSceneFragment
 * into the frame, a left drawer with an account header and menu shortcuts, and the first-login
 * data sync. onCreate builds the DAOs kept in AppConstant and registers for EventBus; initData
 * wires the drawer and tabs and asks for the MINE scene list. onResume either runs the first-login
 * sync (wiping local tables, seeding demo lights, fetching each dataset whose preference flag is
 * still false) or only refreshes the scene list. The presenter answers through the MenuView
 * callbacks, which fill the drawer header, toggle the tip badges and unread marker, and drive one
 * shared progress or error dialog. Error code 000403 or 403 ends the session and opens the login
 * screen.
 */
package com.veldavio.newwer.module.scene.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.navigation.NavigationView;
import com.lxj.xpopup.XPopup;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import com.daltatia.robot.base.model.BaseResult;
import com.veldavio.base.ui.activity.BaseMvpActivity;
import com.veldavio.newwer.R;
import com.veldavio.newwer.app.App;
import com.veldavio.newwer.app.AppConstant;
import com.veldavio.newwer.db.calculatordb.CalculatorDataBaseDao;
import com.veldavio.newwer.db.groupdb.GroupDataBaseDao;
import com.veldavio.newwer.db.impl.DemoDeviceImpl;
import com.veldavio.newwer.db.numbercctdb.NumberTemperDataBaseDao;
import com.veldavio.newwer.db.scenedb.DeviceDataBaseDao;
import com.veldavio.newwer.db.scenedb.SceneEntity;
import com.veldavio.newwer.db.scenedb.SceneDataBaseDao;
import com.veldavio.newwer.event.FinishEvent;
import com.veldavio.newwer.event.RefreshAvatarEvent;
import com.veldavio.newwer.event.RefreshPersonalNameEvent;
import com.veldavio.newwer.event.RequestAccountSettingEvent;
import com.veldavio.newwer.event.ShowDemoEvent;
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
import com.veldavio.newwer.module.menu.view.CustomerActivity;
import com.veldavio.newwer.module.menu.view.FeedBackActivity;
import com.veldavio.newwer.module.menu.view.HelpCenterActivity;
import com.veldavio.newwer.module.menu.view.MessageCenterActivity;
import com.veldavio.newwer.module.menu.view.PersonalActivity;
import com.veldavio.newwer.module.menu.view.PhotoGraphicToolsActivity;
import com.veldavio.newwer.module.menu.view.SettingActivity;
import com.veldavio.newwer.module.menu.view.SpecialEffectsActivity;
import com.veldavio.newwer.module.scene.bean.DevicesBean;
import com.veldavio.newwer.module.scene.bean.resp.RespSceneDetail;
import com.veldavio.newwer.module.scene.bean.resp.RespSceneList;
import com.veldavio.newwer.module.scene.view.fragment.MySceneFragment;
import com.veldavio.newwer.module.scene.view.fragment.ShareSceneFragment;
import com.veldavio.newwer.module.user.bean.resp.RespCheckVerifyCode;
import com.veldavio.newwer.module.user.bean.resp.RespGetVerifyCode;
import com.veldavio.newwer.module.user.bean.resp.RespLogout;
import com.veldavio.newwer.module.user.bean.resp.RespThirdLogin;
import com.veldavio.newwer.module.user.view.LoginActivity;
import com.veldavio.newwer.utils.ChangeColorUtils;
import com.veldavio.newwer.utils.DataPreferences;
import com.veldavio.newwer.utils.SaveSceneDateUnitl;
import com.veldavio.newwer.utils.StringUtils;
import com.veldavio.newwer.utils.UpdateDateLadingDialogUnit;
import com.veldavio.newwer.widget.TextItem;
import com.veldavio.newwer.widget.dialog.CommonCenterTipsDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

public class SceneActivity extends BaseMvpActivity<MenuContract.MenuPresenter> implements MenuContract.MenuView, View.OnClickListener {
    /**
     * Permissions requested together by checkPermission; a single denial among them is enough to
     * bring up the settings prompt.
     */
    private static final String[] REQUIRED_PERMISSION_LIST = {"android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION", "android.permission.BLUETOOTH",
            "android.permission.BLUETOOTH_ADMIN"};

    boolean isFirst = true;

    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.tvMyScene)
    TextView tvMyScene;
    @BindView(R.id.tvSharedScene)
    TextView tvSharedScene;
    @BindView(R.id.llTab)
    LinearLayout llTab;
    @BindView(R.id.tvTipsLeft)
    TextView tvTipsLeft;
    @BindView(R.id.tvTipsRight)
    TextView tvTipsRight;
    @BindView(R.id.rlContent)
    RelativeLayout rlContent;
    @BindView(R.id.dl)
    DrawerLayout dl;
    @BindView(R.id.navigation_view)
    NavigationView navigationView;
    @BindView(R.id.fl)
    FrameLayout fl;


    /**
     * Assigned in initData and reused by onClick and onSynchronizeResult to replace whatever
     * fragment sits in the fl container.
     */
    private FragmentManager mFragmentManager;


    @BindView(R.id.rlGroup)
    RelativeLayout rlGroup;
    @BindView(R.id.rlMenu)
    RelativeLayout rlMenu;
    private TextView tvName, tvAccount, tvNewsTips;
    private ImageView headImg;
    /**
     * Time of the last back press that showed the exit toast; starting at 0 means the first press
     * always lands in the toast branch of onKeyUp.
     */
    private long firstTime = 0;

    //云同步
    private UpdateDateLadingDialogUnit localUpdateDateLadingDialogUnit;


    /**
     * Publishes the DAOs through static AppConstant fields so other screens and helpers share
     * these instances; they hold this activity as their context.
     */
    private void ininDb() {
        AppConstant.SCENE_DATA_BASE_DAO = new SceneDataBaseDao(this);
        AppConstant.DEVICE_DATA_BASE_DAO = new DeviceDataBaseDao(this);
        AppConstant.GROUP_DATA_BASE_DAO = new GroupDataBaseDao(this);
        AppConstant.NUMBER_TEMPER_DATA_BASE_DAO = new NumberTemperDataBaseDao(this);
        AppConstant.CALCULATOR_DATA_BASE_DAO = new CalculatorDataBaseDao(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The DAOs must exist before the first onResume, because showDemo writes through
        // AppConstant.DEVICE_DATA_BASE_DAO; the activity lifecycle runs onCreate first.
        ininDb();
        // Paired with the unregister in onDestroy; the @Subscribe methods below receive events
        // only between these two calls.
        EventBus.getDefault().register(this);
    }

    private CommonCenterTipsDialog commonCenterTipsDialog;

    @Override
    protected void initData() {
        isFirst = false;
        showGuide();
        App.application.mmkv.getBoolean("is_logoff_status", false);
        dl.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        //除默认设置NavigationView 的menu 设置此属性要设置为null 才显示原始颜色
        navigationView.setItemIconTintList(null);

        // The drawer items live in the NavigationView's first header view rather than in its menu,
        // so each is found here and routed to onClick.
        View headerView = navigationView.getHeaderView(0);
        TextItem itemPhoto = headerView.findViewById(R.id.itemPhoto);
        TextItem itemSpecial = headerView.findViewById(R.id.itemSpecial);
        TextItem itemHelp = headerView.findViewById(R.id.itemHelp);
        TextItem itemService = headerView.findViewById(R.id.itemService);
        TextItem itemFeedback = headerView.findViewById(R.id.itemFeedback);
        TextItem itemAbout = headerView.findViewById(R.id.itemAbout);
        TextItem itemSetting = headerView.findViewById(R.id.itemSetting);
        TextView tvSupport = headerView.findViewById(R.id.tvSupport);
        tvName = headerView.findViewById(R.id.tvName);
        tvAccount = headerView.findViewById(R.id.tvAccount);
        tvNewsTips = headerView.findViewById(R.id.tvNewsTips);
        headImg = headerView.findViewById(R.id.headImg);
        LinearLayout llPersonal = headerView.findViewById(R.id.llPersonal);

        RelativeLayout rlMessage = headerView.findViewById(R.id.rlMessage);

        // The first scene shown is My Scene, so its tab is highlighted and MySceneFragment placed
        // in the frame before any click.
        mFragmentManager = getSupportFragmentManager();

        ChangeColorUtils.getInstance().setTvSelected(this, tvMyScene);
        ChangeColorUtils.getInstance().setTvUnselected(this, tvSharedScene);
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        transaction.replace(R.id.fl, new MySceneFragment());
        transaction.commit();

        // Every drawer item and both tabs share this activity as listener, so onClick dispatches
        // on the view id.
        itemPhoto.setOnClickListener(this);
        itemSpecial.setOnClickListener(this);
        itemHelp.setOnClickListener(this);
        itemService.setOnClickListener(this);
        itemFeedback.setOnClickListener(this);
        itemSetting.setOnClickListener(this);
        itemAbout.setOnClickListener(this);
        tvSupport.setOnClickListener(this);
        llPersonal.setOnClickListener(this);
        rlMessage.setOnClickListener(this);
        tvMyScene.setOnClickListener(this);
        tvSharedScene.setOnClickListener(this);
        rlGroup.setOnClickListener(this);


        // The reply arrives in onGetSceneListResult, which sets the left and right tip badges.
        getMPresenter().getSceneList("MINE");
    }

    @Override
    protected int getLayoutId() {
        return (R.layout.activity_scene);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // setNavigationBarColor exists only from Lollipop on, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.main_bg_color));
        }

        // The sync branch runs only when AppConstant.STATUS is true and both first-login flags
        // still read false; it repeats on every resume until one of those flags becomes true.
        if (AppConstant.STATUS && DataPreferences.getFirstLoginStatus() == false && DataPreferences.getShareFirstLoginStatus() == false) {
            // Shows the sync progress dialog; onSynchronizeResult later dismisses it or replaces
            // it with an error dialog, and showUpdateDialog closes it by itself after eight
            // seconds.
            showUpdateDialog(AppConstant.UPDATE_DIALOG);
            // Local tables are cleared before the demo rows and fetched data are written, so the
            // new data does not mix with rows left from an earlier account.
            SaveSceneDateUnitl.deleteAllDb();
            showDemo();
            // Each fetch below is skipped once its own preference flag is true, so only the
            // datasets not yet synced are requested again on a later resume.
            if (DataPreferences.getFirstLoginStatus() == false)
                getMPresenter().getAllSceneList("MINE");
            if (DataPreferences.getPreseetWhiteLoginStatus() == false)
                getMPresenter().getLightEffectList(10000, "WHITE_LIGHT", false);
            if (DataPreferences.getPreseetColoramaLoginStatus() == false)
                getMPresenter().getLightEffectList(10000, "COLORAMA", false);
            if (DataPreferences.getLightEffectLoginStatus() == false)
                getMPresenter().getLightEffectList(10000, "LIGHT_EFFECT", false);
            if (DataPreferences.getLightEffectPickerLoginStatus() == false)
                getMPresenter().getLightEffectList(10000, "LIGHT_EFFECT", true);
            if (DataPreferences.getCalculatorAStatus() == false)
                getMPresenter().getLightCalculatorList("LUMINOUS");
            if (DataPreferences.getCalculatorBStatus() == false)
                getMPresenter().getLightCalculatorList("LIGHT_CYCLE");
            if (DataPreferences.getCalculatorCStatus() == false)
                getMPresenter().getLightCalculatorList("DISTANCE");
            if (DataPreferences.getCalculatorDStatus() == false)
                getMPresenter().getLightCalculatorList("LUMINOUS_ANGLE");
            if (DataPreferences.getCalculatorEStatus() == false)
                getMPresenter().getLightCalculatorList("LUMINOUS_FLUS");
            if (DataPreferences.getCalculatorFStatus() == false)
                getMPresenter().getLightCalculatorList("POWER");
            if (DataPreferences.getNumTepmerAStatus() == false)
                getMPresenter().getNumCalculatorList("LUMINOUS_COLOR_TEMP");
            if (DataPreferences.getNumTepmerBStatus() == false)
                getMPresenter().getNumCalculatorList("LIGHT_CYCLE_COLOR_TEMP");
        } else {
            // Outside the first-login case only the scene list is refreshed, which updates the tip
            // badges.
            getMPresenter().getSceneList("MINE");
        }

    }

    /**
     * First login: My Scene shows the demo scene's row until it is hidden from the hint menu, and
     * the Room demo table holds the demo scene's lights. Each light's model, one DeviceInfoUnit
     * knows, is also in the local device table under scene 0 with no sync flag, where the
     * controller reads it by MAC; no sync sends it and no real scene lists it.
     */
    private void showDemo() {
        // The stored flag and the posted event let other screens know the demo scene is on.
        App.application.mmkv.putBoolean("is_show_demo", true);
        EventBus.getDefault().post(new ShowDemoEvent(true));
        // models and battery are paired by index and the loop runs over models.length, so both
        // arrays must keep the same length.
        String[] models = {"RGB1200", "CB60 RGB", "RGB1", "SL90", "Apollo 150D"};
        int[] battery = {100, 100, 20, 50, 80};
        List<DevicesBean> lights = new ArrayList<>();
        for (int i = 0; i < models.length; i++) {
            DevicesBean light = new DevicesBean();
            // Ids run from 1 to 5 in list order.
            light.setId(i + 1);
            // The last octet is 0xC9 plus the index, so i = 0 gives ...:C9 and i = 4 gives ...:CD,
            // one distinct address per light.
            light.setDeviceCode(String.format("D0:58:F3:20:22:%02X", 0xC9 + i));
            light.setDeviceModel(models[i]);
            light.setDeviceName("NW-" + models[i]);
            light.setBattery(battery[i]);
            light.setOnline(true);
            light.setDeviceType("RGB");
            lights.add(light);
            // Only code, name, model and type are copied into the local row; battery and online
            // state stay on the DevicesBean alone.
            SceneEntity.DevicesDTO local = new SceneEntity.DevicesDTO();
            local.setDeviceCode(light.getDeviceCode());
            local.setDeviceName(light.getDeviceName());
            local.setDeviceModel(light.getDeviceModel());
            local.setDeviceType(light.getDeviceType());
            AppConstant.DEVICE_DATA_BASE_DAO.insert(local);
        }
        // The whole list of five lights goes to the demo table in one call after the loop has
        // finished.
        DemoDeviceImpl.insertDemoList(lights, null);
    }

    /**
     * Asks for the whole list at once; the callback only reacts when at least one permission is
     * refused.
     */
    private void checkPermission() {
        PermissionX.init(this)
                .permissions(REQUIRED_PERMISSION_LIST)
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        if (!allGranted) {
                            showSystemSettingGrantDialog();
                        }
                    }
                });
    }

    /**     * 系统设置授权弹窗     */
    private void showSystemSettingGrantDialog() {
        // The dialog is kept in a field, and each call builds a new one, replacing the previous
        // reference.
        commonCenterTipsDialog = new CommonCenterTipsDialog(this);
        commonCenterTipsDialog.setContent(getString(R.string.common_permission_use_tips));
        commonCenterTipsDialog.setTitle(getString(R.string.common_tips));
        commonCenterTipsDialog.setConfirm(getString(R.string.common_confirm));
        commonCenterTipsDialog.setCancel(getString(R.string.common_cancel));
        commonCenterTipsDialog.setOnClickListener(new CommonCenterTipsDialog.OnClickListener() {
            @Override
            public void clickConfirm() {
                // Opens this app's system details page, built from a package: URI holding this
                // package name, so the user can grant the refused permissions there.
                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                String pkName = getApplicationContext().getPackageName();
                intent.setData(Uri.fromParts("package", pkName, null));
                startActivity(intent);
            }

            @Override
            public void clickCancel() {
            }
        });

        // Touching outside does not close the popup, so the user has to pick confirm or cancel.
        new XPopup.Builder(this)
                .autoOpenSoftInput(true)
                .dismissOnTouchOutside(false)
                .asCustom(commonCenterTipsDialog)
                .show();
    }

    /**
     * Runs on the main thread because it writes to tvName, which is the header view looked up in
     * initData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshName(RefreshPersonalNameEvent event) {
        String name = event.getName();
        tvName.setText(name);
    }

    /**
     * Calls accountSetting only when the event asks for it; the reply goes to
     * onAccountSettingResult.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void requestInterface(RequestAccountSettingEvent event) {
        if (event.isRequest()) {
            getMPresenter().accountSetting();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAvatar(RefreshAvatarEvent event) {
        String path = event.getImgPath();
        // A path that fails to load shows the default head icon.
        Glide.with(this).load(path).apply(new RequestOptions().error(R.mipmap.center_head_portrait_icon)).into(headImg);
    }

    /**
     * Requests the profile and the unread count while the drawer opens; the header is filled later
     * by onMenuMainResult and onGetMessageUnreadResult.
     */
    public void openMenu(View v) {
        getMPresenter().menuMain();
        getMPresenter().getMessageUnreadCount();
        dl.openDrawer(Gravity.LEFT);
    }

    @Override
    public void onClick(View v) {
        // A click that comes too soon after the previous one is dropped before anything is built
        // or opened.
        if (StringUtils.isFastClick())
            return;

        Bundle bundle = new Bundle();
        // A transaction is begun on every click, but only the two tab cases commit it.
        FragmentTransaction transaction = mFragmentManager.beginTransaction();

        switch (v.getId()) {
            case R.id.itemPhoto:
                goToActivity(PhotoGraphicToolsActivity.class);
                break;
            case R.id.itemSpecial:
                goToActivity(SpecialEffectsActivity.class);
                break;
            case R.id.itemHelp:
                goToActivity(HelpCenterActivity.class);
                break;
            case R.id.itemService:
                goToActivity(CustomerActivity.class);
                break;
            case R.id.itemFeedback:
                goToActivity(FeedBackActivity.class);
                break;
            case R.id.itemAbout:
            case R.id.tvSupport:
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse("https://vendor.example/");
                intent.setData(content_url);
                startActivity(intent);
                break;
            case R.id.itemSetting:
                goToActivity(SettingActivity.class);
                break;

            // Each tab switch recolors both labels and replaces the frame with a new fragment
            // instance, so the fragment loads its content again.
            case R.id.tvMyScene:
                ChangeColorUtils.getInstance().setTvSelected(this, tvMyScene);
                ChangeColorUtils.getInstance().setTvUnselected(this, tvSharedScene);
                transaction.replace(R.id.fl, new MySceneFragment());
                transaction.commit();
                break;
            case R.id.tvSharedScene:
                ChangeColorUtils.getInstance().setTvSelected(this, tvSharedScene);
                ChangeColorUtils.getInstance().setTvUnselected(this, tvMyScene);
                transaction.replace(R.id.fl, new ShareSceneFragment());
                transaction.commit();
                break;
            case R.id.llPersonal:
                goToActivity(PersonalActivity.class);
                break;
            case R.id.rlMessage:
                goToActivity(MessageCenterActivity.class);
                break;
            case R.id.rlGroup:
                goToActivity(GroupActivity.class);
                break;


            default:
                break;
        }

        // Runs after every case, including the tab switches, so the drawer is closed after any
        // handled click.
        dl.closeDrawer(Gravity.LEFT);
    }


    /**
     * Exits only on a second back press within 2000 ms. Example: a press at 10000 with firstTime 0
     * shows the toast and stores 10000, and a press at 11500 differs by 1500, so the process
     * exits.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                long secondTime = System.currentTimeMillis();
                if (secondTime - firstTime > 2000) {
                    showToast(getString(R.string.scene_exit_system));
                    firstTime = secondTime;
                    return true;
                } else {
                    // Ends the whole process, not just this activity.
                    System.exit(0);
                }
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Lets a settings screen close this activity by posting a FinishEvent with the settings flag
     * set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isFinish(FinishEvent event) {
        if (event.isSettingFinish()) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching this activity once it is
        // torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * 展示高亮视图
     */
    public void showGuide() {

        // The guide is shown once for the label guide1: show count 1 and alwaysShow false. Of its
        // six pages, the last three highlight the shared-scene tab, the group button and the menu
        // button.
        NewbieGuide.with(this)
                .setLabel("guide1")
                .setShowCounts(1)//控制引导显示次数
                .alwaysShow(false)
                .addGuidePage(GuidePage.newInstance()
                        .setLayoutRes(R.layout.guide_info_my_scene)
                )
                .addGuidePage(GuidePage.newInstance()
                        .setLayoutRes(R.layout.guide_info_my_scene2)
                )
                .addGuidePage(GuidePage.newInstance()
                        .setLayoutRes(R.layout.guide_info_my_scene3)
                )
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(tvSharedScene)
                        .setLayoutRes(R.layout.guide_info_my_scene4)
                )
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(rlGroup)
                        .setLayoutRes(R.layout.guide_info_my_scene5)
                )
                .addGuidePage(GuidePage.newInstance()
                        .addHighLight(rlMenu)
                        .setLayoutRes(R.layout.guide_info_my_scene6)
                )
                .show();
    }

    /**
     * Fills the drawer header and also caches avatar, nickname and email in MMKV for other
     * screens.
     */
    @Override
    public void onMenuMainResult(RespMenuMain resultData) {
        String avatar = resultData.getAvatar();
        String name = resultData.getNickname();
        String email = resultData.getEmail();
        String phoneNumber = resultData.getPhoneNumber();

        App.application.mmkv.putString("avatar", avatar);
        App.application.mmkv.putString("nickname", name);
        App.application.mmkv.putString("email", email);

        // A phone number is shown when present; otherwise the email is shown.
        tvAccount.setText(phoneNumber != null ? phoneNumber : email);
        tvName.setText(name);

        // Only avatar strings longer than five characters are loaded; a null or short value keeps
        // the image currently shown.
        if (avatar != null && avatar.length() > 5) {
            Glide.with(this).load(avatar).apply(new RequestOptions().error(R.mipmap.center_head_portrait_icon)).into(headImg);
        }
    }

    /**
     * A failed profile request leaves the header as it was last filled.
     */
    @Override
    public void onMenuMainResultFailed(String errorCode, String msg) {
    }

    @Override
    public void onAccountSettingResult(RespMenuAccountSetting resultData) {
    }

    @Override
    public void onAccountSettingResultFailed(String msg) {
    }

    @Override
    public void onMenuEditResult(RespMenuEdit resultData) {
    }

    @Override
    public void onMenuEditResultFailed(String msg) {
    }

    @Override
    public void onBindPhoneResult(RespMenuBindPhone resultData) {
    }

    @Override
    public void onBindPhoneResultFailed(String msg) {
    }

    @Override
    public void onBindEmailResult(RespMenuBindEmail resultData) {
    }

    @Override
    public void onBindEmailResultFailed(String msg) {
    }

    @Override
    public void onBindThirdResult(RespMenuBindThird resultData) {
    }

    @Override
    public void onBindThirdResultFailed(String msg) {
    }

    @Override
    public void onLogoutResult(RespLogout resultData) {
    }

    @Override
    public void onLogoutResultFailed(String msg) {
    }

    @Override
    public void onResultFailed(String msg) {
    }

    @Override
    public void onVerifyCodeResult(RespGetVerifyCode resultData) {
    }

    @Override
    public void onVerifyCodeResultFailed(String msg) {
    }

    @Override
    public void onCheckPhoneResult(RespCheckPhone resultData) {
    }

    @Override
    public void onCheckVerifyCodeResult(RespCheckVerifyCode resultData) {
    }

    @Override
    public void onCheckVerifyCodeResultFailed(String msg) {
    }

    @Override
    public void onThirdLoginResult(RespThirdLogin resultData) {
    }

    @Override
    public void onThirdLoginResultFailed(String msg) {
    }

    @Override
    public void onGetOSSAuthResult(RespOSSUploadAuth resultData) {
    }

    @Override
    public void onGetOSSAuthResultFailed(String msg) {
    }

    /**
     * Any nonzero count shows the marker, e.g. 3 shows it and 0 hides it; the number itself is not
     * displayed.
     */
    @Override
    public void onGetMessageUnreadResult(RespMessageUnreadCount resultData) {
        if (resultData.getResultData() == 0) {
            tvNewsTips.setVisibility(View.GONE);
        } else {
            tvNewsTips.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetMessageUnreadResultFailed(String errorCode, String msg) {
        // Code 000403 (compared ignoring case) is passed over silently, while every other failure
        // is logged.
        if (!TextUtils.isEmpty(errorCode) && "000403".equalsIgnoreCase(errorCode)) {

        } else {

            Timber.e("onGetMessageUnreadResultFailed");
        }
    }

    @Override
    public void onGetCountryListResult(RespCountryList resultData) {
    }

    @Override
    public void onGetCountryListResultFailed(String msg) {
    }

    @Override
    public void onGetJobListResult(RespCountryList resultData) {
    }

    @Override
    public void onGetJobListResultFailed(String msg) {
    }

    @Override
    public void onFeedbackResult(RespFeedback resultData) {
    }

    @Override
    public void onFeedbackResultFailed(String msg) {
    }

    /**
     * A reply with null result data leaves both badges unchanged.
     */
    @Override
    public void onGetSceneListResult(RespSceneList resultData) {
        if (resultData.getResultData() != null) {
            boolean cooperStatus = resultData.getResultData().isCooperStatus();
            boolean ordinaryStatus = resultData.getResultData().isOrdinaryStatus();

            // The ordinary flag drives the left tip and the cooperation flag the right tip; the
            // two callbacks below apply the same mapping one flag at a time.
            tvTipsLeft.setVisibility(ordinaryStatus ? View.VISIBLE : View.GONE);
            tvTipsRight.setVisibility(cooperStatus ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onGetSceneListResultFailed(String errorCode, String msg) {

    }

    @Override
    public void onGetCooperStatus(boolean cooperStatus) {
        tvTipsRight.setVisibility(cooperStatus ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onGetOrdinaryStatus(boolean ordinaryStatus) {
        tvTipsLeft.setVisibility(ordinaryStatus ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onLogoffResult(BaseResult<RespLogoff> resultData) {

    }

    @Override
    public void onLogoffStatusResult(BaseResult<RespLogoffStatus> resultData) {

    }

    @Override
    public void onUpdateVersionResult(RespMenuVersionUpdate resultData) {

    }

    @Override
    public void onUpdateVersionResultFailed(String msg) {

    }

    @Override
    public void onGetContentResult(RespContent resultData) {

    }

    /**
     * status false shows the no-internet dialog; status true with a failed sync shows the failure
     * dialog; a full success continues below.
     */
    @Override
    public void onSynchronizeResult(boolean status, boolean isSuccess) {
        if (status == false) {
            showUpdateDialog(AppConstant.NO_INTERNET);
        }
        if (status == true && isSuccess == false) {
            showUpdateDialog(AppConstant.UPDATE_FAIL_DIALOG);
        }
        if (status == true && isSuccess == true) {
            // Only these five flags are checked, so the progress dialog stays up while any of them
            // is still false, until its eight-second timer closes it.
            if (DataPreferences.getFirstLoginStatus() == true && DataPreferences.getPreseetWhiteLoginStatus() == true && DataPreferences.getPreseetColoramaLoginStatus() == true && DataPreferences.getLightEffectLoginStatus() == true && DataPreferences.getLightEffectPickerLoginStatus() == true) {
                if (localUpdateDateLadingDialogUnit != null)
                    localUpdateDateLadingDialogUnit.dismiss();
                // Putting a new MySceneFragment in place reloads My Scene from the data just
                // synced.
                FragmentTransaction transaction = mFragmentManager.beginTransaction();
                transaction.replace(R.id.fl, new MySceneFragment());
                transaction.commit();
            }
        }
    }

    /**
     * Either form of the code, 000403 or 403, forces logout; a null code is ignored.
     */
    @Override
    public void onGetErrorCode(String errorCode) {
        if (errorCode != null && (errorCode.equals("000403") || errorCode.equals("403"))) {
            showLoginOut();
        }
    }

    @Override
    public void onGetSceneDetailResult(RespSceneDetail resultData) {

    }

    @Override
    public void onGetSceneDetailResultFailed(String msg) {

    }

    /**
     * Any dialog in the shared slot is closed first so only the forced-logout dialog remains.
     */
    private void showLoginOut() {
        if (localUpdateDateLadingDialogUnit != null)
            localUpdateDateLadingDialogUnit.dismiss();
        Log.e("showLoginOut", "showLoginOut------------>");
        localUpdateDateLadingDialogUnit = new UpdateDateLadingDialogUnit(this, R.style.Dialog_Full, AppConstant.LOGIN_OUT_MUST, new UpdateDateLadingDialogUnit.SelectDialogCancelListener() {
            @Override
            public void onSureClick(int type) {
                // The cleanup runs in a later message on this thread's looper, after the click
                // handling has returned.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        //清空所有的数据
                        DataPreferences.removeData();
                        // These values are written after removeData, so they are kept; the agree
                        // flag stays true while the login and click status are reset to false.
                        App.application.mmkv.putBoolean("is_agree", true);
                        DataPreferences.saveLoginStatus(false);
                        DataPreferences.saveClickStatus(false);
                        // Color data is kept in its own database, which removeData does not clear,
                        // so it is emptied here.
                        ColorDatabase.getInstance(SceneActivity.this).deleteAll();
                        goToActivity(LoginActivity.class);
                        localUpdateDateLadingDialogUnit.dismiss();
                        // This activity is finished once the login screen has been started, so
                        // back does not return to it.
                        finish();
                    }
                });

            }
        });
        localUpdateDateLadingDialogUnit.show();
    }

    /**
     * One dialog slot serves all types: the old dialog is dismissed and replaced. Confirming the
     * no-internet dialog dismisses it, the update dialog has no listener, and the failure dialog's
     * confirm does nothing.
     */
    private void showUpdateDialog(int type) {
        if (localUpdateDateLadingDialogUnit != null)
            localUpdateDateLadingDialogUnit.dismiss();

        if (AppConstant.NO_INTERNET == type) {
            localUpdateDateLadingDialogUnit = new UpdateDateLadingDialogUnit(this, R.style.Dialog_Full, type, new UpdateDateLadingDialogUnit.SelectDialogCancelListener() {
                @Override
                public void onSureClick(int type) {
                    localUpdateDateLadingDialogUnit.dismiss();
                }
            });
        } else if (AppConstant.UPDATE_DIALOG == type) {
            localUpdateDateLadingDialogUnit = new UpdateDateLadingDialogUnit(this, R.style.Dialog_Full, type, null);
        } else if (AppConstant.UPDATE_FAIL_DIALOG == type) {
            localUpdateDateLadingDialogUnit = new UpdateDateLadingDialogUnit(this, R.style.Dialog_Full, type, new UpdateDateLadingDialogUnit.SelectDialogCancelListener() {
                @Override
                public void onSureClick(int type) {
                }
            });
        }
        // A type other than the three handled above builds no new dialog, so the slot's current
        // dialog is shown again.
        localUpdateDateLadingDialogUnit.show();
        // The delayed task closes this dialog, not whatever the field holds eight seconds later,
        // so a dialog that replaced it in the meantime stays open.
        final UpdateDateLadingDialogUnit shownDialog = localUpdateDateLadingDialogUnit;

        //在主线程里面调用，8秒后自动关闭
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                shownDialog.dismiss();
            }
        }, 8000);

    }
}
