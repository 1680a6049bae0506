/*
 * Shows and edits the signed-in user's profile: avatar, nickname, gender, country, job and email.
 * initData asks the presenter for the profile and for upload credentials. onMenuMainResult fills
 * the rows, turning stored country and job ids into localized names through parallel id/name
 * arrays. Tapping a row opens a picker whose confirmed choice is sent with menuEdit. Tapping the
 * avatar asks for permissions, opens the gallery, uploads the compressed image with the
 * credentials kept in fields, then saves the returned address. EventBus registration in onCreate
 * and unregistration in onDestroy bracket the name-change event, and the 403-style error codes
 * lead to a forced sign-out dialog.
 */
package com.veldavio.newwer.module.menu.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import com.daltatia.robot.base.model.BaseResult;
import com.veldavio.base.ui.activity.BaseMvpActivity;
import com.veldavio.lanlinghui.ext.OSSKt;
import com.veldavio.lanlinghui.ext.Upload;
import com.veldavio.newwer.R;
import com.veldavio.newwer.app.App;
import com.veldavio.newwer.app.AppConstant;
import com.veldavio.newwer.event.RefreshAvatarEvent;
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
import com.veldavio.newwer.module.menu.dialog.BottomListDialog;
import com.veldavio.newwer.module.scene.bean.resp.RespSceneDetail;
import com.veldavio.newwer.module.scene.bean.resp.RespSceneList;
import com.veldavio.newwer.module.user.bean.resp.RespCheckVerifyCode;
import com.veldavio.newwer.module.user.bean.resp.RespGetVerifyCode;
import com.veldavio.newwer.module.user.bean.resp.RespLogout;
import com.veldavio.newwer.module.user.bean.resp.RespThirdLogin;
import com.veldavio.newwer.module.user.view.LoginActivity;
import com.veldavio.newwer.utils.AppPermissionUnit;
import com.veldavio.newwer.utils.DataPreferences;
import com.veldavio.newwer.utils.FileUtil;
import com.veldavio.newwer.utils.GlideEngine;
import com.veldavio.newwer.utils.ShowToastUnit;
import com.veldavio.newwer.utils.UpdateDateLadingDialogUnit;
import com.veldavio.newwer.widget.RoundImageView;
import com.veldavio.newwer.widget.TextItem;
import com.veldavio.newwer.widget.TitleBarView;
import com.veldavio.newwer.widget.dialog.CommonBottomListDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the whole MenuView callback interface, so many callbacks below are empty; only the
 * profile, country/job list, upload-credential and error-code callbacks do work here.
 */
public class PersonalActivity extends BaseMvpActivity<MenuContract.MenuPresenter> implements MenuContract.MenuView {


    @BindView(R.id.headImg)
    RoundImageView headImg;
    @BindView(R.id.itemName)
    TextItem itemName;
    @BindView(R.id.itemSex)
    TextItem itemSex;
    @BindView(R.id.itemCity)
    TextItem itemCity;
    @BindView(R.id.itemEmploy)
    TextItem itemEmploy;
    @BindView(R.id.itemMail)
    TextItem itemMail;
    @BindView(R.id.title)
    TitleBarView title;
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;

    /**
     * avatar and gender are filled by onMenuMainResult; gender is later overwritten by the gender
     * picker before it is sent.
     */
    private String avatar;
    private String gender;
    /**
     * -1 means "no value": onMenuMainResult shows an empty row while the id stays -1, and the
     * pickers replace it with the chosen id.
     */
    private int countryId = -1;
    private int jobId = -1;


    @Override
    protected void onResume() {
        super.onResume();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is needed for refreshName to receive RefreshPersonalNameEvent; it is paired
        // with the unregister in onDestroy so the destroyed activity is not kept as a subscriber.
        EventBus.getDefault().register(this);

    }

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
        // menuMain's answer lands in onMenuMainResult, which fills every row.
        getMPresenter().menuMain();
        // The credentials arrive in onGetOSSAuthResult and are stored in fields. Upload2 reads
        // those fields, so an avatar upload only carries credentials after that callback has run.
        getMPresenter().getOSSUploadAuth();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal;
    }

    /**
     * Runs on the main thread because it touches a view; it changes only the displayed nickname
     * and sends no request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshName(RefreshPersonalNameEvent event) {
        String name = event.getName();
        itemName.setRightText(name);
    }

    @OnClick({R.id.headImg, R.id.itemCity, R.id.itemEmploy, R.id.itemName, R.id.itemSex})
    public void onClick(View view) {
        // The bundle is filled only by the name branch; the other branches ignore it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.headImg:
                // Storage and camera permissions must all be granted before the picker opens; any
                // denial hands off to AppPermissionUnit.checkPermission with request code 10000
                // instead.
                PermissionX.init(this)
                        .permissions(AppPermissionUnit.REQUIRED_PERMISSION_STORAGE_CAMERA)
                        .request(new RequestCallback() {
                            @Override
                            public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                                if (allGranted) {
                                    tokePhoto();
                                } else {
                                    AppPermissionUnit.checkPermission(PersonalActivity.this, AppPermissionUnit.REQUIRED_PERMISSION_STORAGE_CAMERA, 10000);
                                }
                            }
                        });

                break;
            case R.id.itemName:
                // The name screen gets the currently shown nickname, not a value re-read from the
                // server.
                bundle.putString("name", itemName.getRightText());
                goToActivity(PersonalUpdateNameActivity.class, "nameTag", bundle);
                break;
            case R.id.itemSex:
                // Order is male then female, but showBottomDialog2 decides the gender by comparing
                // the chosen string, not by its position.
                List<String> list = new ArrayList<>();
                list.add(getString(R.string.menu_sex_male));
                list.add(getString(R.string.menu_sex_female));
                showBottomDialog2(list, itemSex);
                break;
            case R.id.itemCity:
                // The country list is built locally and given to the presenter. The picker itself
                // opens from onGetCountryListResult, which binds it to itemCity.
                getMPresenter().getCountryList(getCountryInfo());
                break;
            case R.id.itemEmploy:

                // Same route as countries, but the picker opens from onGetJobListResult and is
                // bound to itemEmploy.
                getMPresenter().getJobList(getJobInfo());
                break;
            default:

                break;
        }
    }

    /**
     * Pairs jobNames[i] with jobCodes[i] index by index and marks the result successful. For
     * example, index 0 gives the first job string with id 35, and index 16 gives id 51. The loop
     * is bounded by jobNames, so both arrays must keep the same length.
     */
    private RespCountryList getJobInfo() {
        RespCountryList list = new RespCountryList();
        List<RespCountryList.ResultDataBean> list1 = new ArrayList<>();
        for (int i = 0; i < jobNames.length; i++) {
            RespCountryList.ResultDataBean bean = new RespCountryList.ResultDataBean();
            bean.setName(getResources().getString(jobNames[i]));
            bean.setId(jobCodes[i]);
            list1.add(bean);
        }

        list.setResultData(list1);
        list.setResultStatus(true);

        return list;
    }

    /**
     * Built the same way from countryNames and countryCodes: index 0 gives id 4, and index 9 gives
     * id 13.
     */
    private RespCountryList getCountryInfo() {
        RespCountryList list = new RespCountryList();
        List<RespCountryList.ResultDataBean> list1 = new ArrayList<>();
        for (int i = 0; i < countryNames.length; i++) {
            RespCountryList.ResultDataBean bean = new RespCountryList.ResultDataBean();
            bean.setName(getResources().getString(countryNames[i]));
            bean.setId(countryCodes[i]);
            list1.add(bean);
        }

        list.setResultData(list1);
        list.setResultStatus(true);

        return list;
    }

    /**
     * Gender picker. The confirmed position is read back from the same list, and any entry that
     * isn't the male string becomes "FEMALE". The row text changes before the request is sent, and
     * the request carries only the gender.
     */
    private void showBottomDialog2(List<String> list, TextItem item) {

        CommonBottomListDialog dialog = new CommonBottomListDialog(this);
        dialog.isShowConfirm(true);
        dialog.setListData(list);
        dialog.setOnClickListener(new CommonBottomListDialog.OnClickListener() {
            @Override
            public void onSure(int position) {

                String info = list.get(position);
                if (getString(R.string.menu_sex_male).equals(info)) {
                    // "MALE" and "FEMALE" are the exact strings onMenuMainResult compares against
                    // when it shows the row.
                    gender = "MALE";
                } else {
                    gender = "FEMALE";
                }
                item.setRightText(info);

                ReqMenuEdit req = new ReqMenuEdit();
                req.setGender(gender);
                getMPresenter().menuEdit(req);

            }
        });
        new XPopup.Builder(this)
                .autoOpenSoftInput(true)
                .asCustom(dialog)
                .show();

    }

    /**
     * Shared picker for country and job. The TextItem passed in decides which field is set. For
     * example, confirming position 2 of the country list sets countryId to 6 and sends only
     * countryId. A row that matches neither item sends an edit with no field set.
     */
    private void showBottomDialog(List<RespCountryList.ResultDataBean> list, TextItem item) {

        BottomListDialog dialog = new BottomListDialog(this);
        dialog.isShowConfirm(true);
        dialog.setListData(list);
        dialog.setOnClickListener(new BottomListDialog.OnClickListener() {
            @Override
            public void onSure(int position) {
                String name = list.get(position).getName();
                int id = list.get(position).getId();

                ReqMenuEdit req = new ReqMenuEdit();
                // Compared by identity with the bound views, so only itemCity and itemEmploy
                // choose a field.
                if (item.equals(itemCity)) {
                    countryId = id;
                    req.setCountryId(countryId);
                } else if (item.equals(itemEmploy)) {
                    jobId = id;
                    req.setJobId(jobId);
                }

                // The display is updated from the chosen name right away; onMenuEditResult does
                // nothing, so the server's reply doesn't change it.
                item.setRightText(name);
                getMPresenter().menuEdit(req);
            }
        });
        new XPopup.Builder(this)
                .autoOpenSoftInput(true)
                .asCustom(dialog)
                .show();

    }

    /**
     * Opens the gallery for a single image with compression on. The pick comes back in
     * onActivityResult under PictureConfig.CHOOSE_REQUEST, which reads the compressed path.
     */
    public void tokePhoto() {
        PictureSelector.create(PersonalActivity.this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .enableCrop(false)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .cropWH(800, 800)
                .withAspectRatio(1, 1)
                .circleDimmedLayer(false)
                .showCropFrame(false)//是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .compress(true)//是否压缩
                .maxSelectNum(1) //最大图片选择数量
                .showCropGrid(true) // 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code


    }


    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so no event reaches this activity during or after
        // teardown.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the image chooser's request code is handled; results for any other code are ignored
        // after the super call.
        switch (requestCode) {
            // 图片选择结果回调
            case PictureConfig.CHOOSE_REQUEST:
                if (resultCode == Activity.RESULT_OK) {
                    List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
                    // An empty selection does nothing; only the first item is used, matching
                    // maxSelectNum(1).
                    if (localMediaList.size() > 0) {
                        // Uses the compressed file path, which relies on compress(true) in
                        // tokePhoto.
                        String path = localMediaList.get(0).getCompressPath();
                        // Other subscribers get the local path at once, before the upload has
                        // finished.
                        EventBus.getDefault().post(new RefreshAvatarEvent(path));
                        File file = new File(path);
                        Upload2(new Upload(), file);

                    }
                }

                break;
            default:

                break;
        }

    }

    /**
     * Copies the credential fields set by onGetOSSAuthResult into the Upload, then uploads the
     * single file. On success the callback receives the stored object's address as a string.
     */
    private void Upload2(Upload upload, File localFiles) {
        upload.setAccessKeyId(accessKeyId);
        upload.setAccessKeySecret(accessKeySecret);
        upload.setBucket(bucketName);
        upload.setRegion(endpoint);
        upload.setStsToken(stsToken);

        OSSKt.uploadSingleFile(this, upload, localFiles, object -> {
            // The local compressed file is removed once the upload reports success.
            FileUtil.delAllFile(localFiles.getAbsolutePath());

            // The address is cached under "avatar" in the app's MMKV store, loaded into headImg
            // with the default head icon as the error image, and then sent to the server.
            App.application.mmkv.putString("avatar", object);

            Glide.with(PersonalActivity.this)
                    .load(object)
                    .apply(new RequestOptions().error(R.mipmap.enter_head_portrait_icon))
                    .into(headImg);

            ReqMenuEdit req = new ReqMenuEdit();
            req.setAvatar(object);
            getMPresenter().menuEdit(req);
            // Returns null to satisfy the callback's return type; the value isn't used.
            return null;
        });
    }


    /**
     * Name resources for jobs, indexed in step with jobCodes; both hold 17 entries.
     */
    private final int[] jobNames = new int[]{R.string.neewer_master_job1,
            R.string.neewer_master_job2,
            R.string.neewer_master_job3,
            R.string.neewer_master_job4,
            R.string.neewer_master_job5,
            R.string.neewer_master_job6,
            R.string.neewer_master_job7,
            R.string.neewer_master_job8,
            R.string.neewer_master_job9,
            R.string.neewer_master_job10,
            R.string.neewer_master_job11,
            R.string.neewer_master_job12,
            R.string.neewer_master_job13,
            R.string.neewer_master_job14,
            R.string.neewer_master_job15,
            R.string.neewer_master_job16,
            R.string.neewer_master_job17};
    /**
     * Server job ids, in step with jobNames: 35 through 51 in order.
     */
    private final int[] jobCodes = new int[]{35,
            36,
            37,
            38,
            39,
            40,
            41,
            42,
            43,
            44,
            45,
            46,
            47,
            48,
            49,
            50,
            51};

    /**
     * Name resources for countries, indexed in step with countryCodes; both hold 10 entries.
     */
    private final int[] countryNames = new int[]{R.string.neewer_master_country_4,
            R.string.neewer_master_country_5,
            R.string.neewer_master_country_6,
            R.string.neewer_master_country_7,
            R.string.neewer_master_country_8,
            R.string.neewer_master_country_9,
            R.string.neewer_master_country_10,
            R.string.neewer_master_country_11,
            R.string.neewer_master_country_12,
            R.string.neewer_master_job17};

    /**
     * Server country ids, in step with countryNames: 4 through 13 in order.
     */
    private final int[] countryCodes = new int[]{4,
            5,
            6,
            7,
            8,
            9,
            10,
            11,
            12,
            13};


    /**
     * Linear search over jobCodes. For example, id 37 is found at index 2 and returns the
     * jobNames[2] string, while an unknown id such as 34 returns "".
     */
    private String getJobForId(int id) {
        for (int i = 0; i < jobCodes.length; i++) {
            if (id == jobCodes[i]) {
                return getString(jobNames[i]);
            }
        }
        return "";
    }

    /**
     * Same lookup over countryCodes. For example, id 7 is found at index 3, and an id outside 4 to
     * 13 returns "".
     */
    private String getCountryForId(int id) {
        for (int i = 0; i < countryCodes.length; i++) {
            if (id == countryCodes[i]) {
                return getString(countryNames[i]);
            }
        }
        return "";
    }

    @Override
    public void onResultFailed(String result) {

    }

    @Override
    public void onVerifyCodeResult(RespGetVerifyCode result) {

    }

    @Override
    public void onVerifyCodeResultFailed(String result) {

    }

    @Override
    public void onCheckPhoneResult(RespCheckPhone result) {

    }

    @Override
    public void onCheckVerifyCodeResult(RespCheckVerifyCode result) {

    }

    @Override
    public void onCheckVerifyCodeResultFailed(String result) {

    }

    @Override
    public void onLogoffStatusResult(BaseResult<RespLogoffStatus> result) {

    }

    @Override
    public void onLogoffResult(BaseResult<RespLogoff> result) {

    }

    @Override
    public void onLogoutResult(RespLogout result) {

    }

    @Override
    public void onLogoutResultFailed(String result) {

    }

    /**
     * Stores avatar, gender and both ids in fields for the pickers and edits to use. The server's
     * job and country names are read but discarded; the shown names come from the local tables
     * through the ids instead.
     */
    @Override
    public void onMenuMainResult(RespMenuMain respMenuMain) {
        Log.e("onMenuMainResult", "respMenuMain---->" + respMenuMain.toString());
        avatar = respMenuMain.getAvatar();
        String nickname = respMenuMain.getNickname();
        respMenuMain.getJobName();
        jobId = respMenuMain.getJobId();
        respMenuMain.getCountry();
        countryId = respMenuMain.getCountryId();
        String email = respMenuMain.getEmail();
        gender = respMenuMain.getGender();

        // A null avatar leaves headImg as it is; a failed load shows the default head icon.
        if (avatar != null) {
            Glide.with(this)
                    .load(avatar)
                    .apply(new RequestOptions().error(R.mipmap.enter_head_portrait_icon))
                    .into(headImg);
        }

        itemName.setRightText(nickname == null ? "" : nickname);
        // A null gender leaves the row untouched, and any value other than "MALE" is shown as
        // female.
        if (gender != null) {
            itemSex.setRightText(gender.equals("MALE") ? getString(R.string.menu_sex_male) : getString(R.string.menu_sex_female));
        }

        // The -1 sentinel and ids missing from the tables both end up as an empty row, since the
        // lookups return "".
        if (countryId != -1) {
            itemCity.setRightText(getCountryForId(countryId));
        } else {
            itemCity.setRightText("");
        }


        if (jobId != -1) {
            itemEmploy.setRightText(getJobForId(jobId));
        } else {
            itemEmploy.setRightText("");
        }

        itemMail.setRightText(email == null ? "" : email);
    }

    @Override
    public void onMenuMainResultFailed(String errorCode, String errorMessage) {

    }

    @Override
    public void onMenuEditResult(RespMenuEdit respMenuEdit) {

    }

    @Override
    public void onUpdateVersionResult(RespMenuVersionUpdate respMenuVersionUpdate) {

    }

    @Override
    public void onUpdateVersionResultFailed(String result) {

    }

    @Override
    public void onGetMessageUnreadResult(RespMessageUnreadCount resultData) {

    }

    @Override
    public void onGetMessageUnreadResultFailed(String errorCode, String errorMessage) {

    }

    @Override
    public void onMenuEditResultFailed(String result) {

    }

    @Override
    public void onFeedbackResult(RespFeedback respFeedback) {

    }

    @Override
    public void onFeedbackResultFailed(String message) {

    }


    @Override
    public void onBindPhoneResult(RespMenuBindPhone result) {

    }

    @Override
    public void onBindPhoneResultFailed(String result) {

    }

    @Override
    public void onAccountSettingResult(RespMenuAccountSetting respMenuAccountSetting) {

    }

    @Override
    public void onAccountSettingResultFailed(String result) {

    }

    @Override
    public void onBindEmailResult(RespMenuBindEmail respMenuBindEmail) {

    }

    @Override
    public void onBindEmailResultFailed(String errorMsg) {

    }

    @Override
    public void onGetContentResult(RespContent result) {

    }

    @Override
    public void onGetSceneListResult(RespSceneList result) {

    }

    @Override
    public void onGetSceneListResultFailed(String errorCode, String errorMessage) {

    }

    @Override
    public void onGetSceneDetailResult(RespSceneDetail result) {

    }

    @Override
    public void onGetSceneDetailResultFailed(String result) {

    }

    @Override
    public void onThirdLoginResult(RespThirdLogin result) {

    }

    @Override
    public void onThirdLoginResultFailed(String result) {

    }

    @Override
    public void onBindThirdResult(RespMenuBindThird result) {

    }

    @Override
    public void onBindThirdResultFailed(String result) {

    }

    @Override
    public void onSynchronizeResult(boolean haveNetwork, boolean status) {

    }

    @Override
    public void onGetOrdinaryStatus(boolean status) {

    }

    @Override
    public void onGetCooperStatus(boolean status) {

    }

    @Override
    public void onGetCountryListResult(RespCountryList result) {
        // Null data gives a "no data" toast instead of a picker; otherwise the picker is bound to
        // itemCity.
        if (result.getResultData() != null) {
            List<RespCountryList.ResultDataBean> list = result.getResultData();
            Log.e("onGetJobListResult", list.toString());

            showBottomDialog(list, itemCity);

        } else {
            showToast(getString(R.string.menu_no_data));
        }
    }

    @Override
    public void onGetCountryListResultFailed(String result) {
        // The error code is turned into readable text by ShowToastUnit before it is shown.
        showToast(ShowToastUnit.showToastByErrorCode(result, this));

    }

    @Override
    public void onGetJobListResult(RespCountryList result) {
        // Same handling as the country list, but the picker is bound to itemEmploy.
        if (result.getResultData() != null) {
            List<RespCountryList.ResultDataBean> list = result.getResultData();
            Log.e("onGetJobListResult", list.toString());
            showBottomDialog(list, itemEmploy);
        } else {
            showToast(getString(R.string.menu_no_data));
        }
    }

    @Override
    public void onGetJobListResultFailed(String result) {
        showToast(ShowToastUnit.showToastByErrorCode(result, this));
    }

    /**
     * Upload credentials, all null until onGetOSSAuthResult runs; Upload2 copies them into each
     * upload.
     */
    private String accessKeyId;
    private String accessKeySecret;
    private String stsToken;
    private String bucketDomain;
    private String bucketName;
    private String endpoint;

    @Override
    public void onGetOSSAuthResult(RespOSSUploadAuth result) {
        // Each later call overwrites every field, so the most recent credentials are used for the
        // next upload.
        accessKeyId = result.getAccessKeyId();
        accessKeySecret = result.getAccessKeySecret();
        bucketDomain = result.getBucketDomain();
        bucketName = result.getBucketName();
        endpoint = result.getEndpoint();
        stsToken = result.getStsToken();
    }

    @Override
    public void onGetOSSAuthResultFailed(String result) {
        showToast(ShowToastUnit.showToastByErrorCode(result, this));

    }

    @Override
    public void onGetErrorCode(String code) {
        // Only "000403" and "403" start the forced sign-out; null and all other codes are ignored.
        if (code != null && (code.equals("000403") || code.equals("403"))) {
            // Posted to the main looper so the dialog is built on the UI thread, whatever thread
            // delivers the code.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showLoginOut();
                }
            });
        }
    }

    /**
     * Holds the sign-out dialog so a repeated error code can close the earlier one before showing
     * a new one.
     */
    private UpdateDateLadingDialogUnit localUpdateDateLadingDialogUnit;

    private void showLoginOut() {
        // Dismissing first keeps two sign-out dialogs from stacking when several 403 codes arrive.
        if (localUpdateDateLadingDialogUnit != null) {
            localUpdateDateLadingDialogUnit.dismiss();
        }
        localUpdateDateLadingDialogUnit = new UpdateDateLadingDialogUnit(this, R.style.Dialog_Full, AppConstant.LOGIN_OUT_MUST, new UpdateDateLadingDialogUnit.SelectDialogCancelListener() {
            @Override
            public void onSureClick(int type) {
                // Clears the stored data, keeps the agreement flag set to true, marks the user
                // logged out, and empties the color database. Only then does it open the login
                // screen and finish this activity.
                DataPreferences.removeData();
                App.application.mmkv.putBoolean("is_agree", true);
                DataPreferences.saveLoginStatus(false);
                DataPreferences.saveClickStatus(false);
                ColorDatabase.getInstance(PersonalActivity.this).deleteAll();
                goToActivity(LoginActivity.class);
                localUpdateDateLadingDialogUnit.dismiss();
                finish();
            }
        });
        localUpdateDateLadingDialogUnit.show();
    }
}
