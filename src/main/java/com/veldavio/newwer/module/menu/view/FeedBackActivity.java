/*
 * Collects a feedback question, a contact email and up to three images or one video, then submits
 * them through the presenter's replyQuestion. initData asks the presenter for storage upload
 * credentials; onGetOSSAuthResult stores them, and uploadShareImg reads them whenever a gallery
 * pick arrives in onActivityResult. The results of the last upload are kept in uploadResults, and
 * feedBack joins their URLs into the request's pictures field. Any presenter error code of 403 or
 * 000403 shows a forced logout dialog that clears local login state and opens the login screen.
 */
package com.veldavio.newwer.module.menu.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import com.daltatia.robot.base.model.BaseResult;
import com.veldavio.base.ui.activity.BaseMvpActivity;
import com.veldavio.lanlinghui.ext.OSSKt;
import com.veldavio.lanlinghui.ext.Upload;
import com.veldavio.lanlinghui.ext.UploadResult;
import com.veldavio.newwer.R;
import com.veldavio.newwer.adapter.menu.FeedBackAdapter;
import com.veldavio.newwer.app.App;
import com.veldavio.newwer.app.AppConstant;
import com.veldavio.newwer.module.control.bean.color.ColorDatabase;
import com.veldavio.newwer.module.menu.bean.req.ReqReplyQuestion;
import com.veldavio.newwer.module.menu.bean.resp.RespOSSUploadAuth;
import com.veldavio.newwer.module.menu.bean.resp.RespQuestionDetail;
import com.veldavio.newwer.module.menu.bean.resp.RespQuestionList;
import com.veldavio.newwer.module.menu.bean.resp.RespReplyQuestion;
import com.veldavio.newwer.module.menu.contract.CustomerContract;
import com.veldavio.newwer.module.user.view.LoginActivity;
import com.veldavio.newwer.utils.AppPermissionUnit;
import com.veldavio.newwer.utils.DataPreferences;
import com.veldavio.newwer.utils.GlideEngine;
import com.veldavio.newwer.utils.ShowToastUnit;
import com.veldavio.newwer.utils.StringUtils;
import com.veldavio.newwer.utils.UpdateDateLadingDialogUnit;
import com.veldavio.newwer.widget.TitleBarView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Describ: 开发者反馈
 */
public class FeedBackActivity extends BaseMvpActivity<CustomerContract.CustomerPresenter> implements CustomerContract.CustomerView {
    @BindView(R.id.title)
    TitleBarView title;
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R.id.edName)
    EditText edName;
    @BindView(R.id.edQuestion)
    EditText edQuestion;
    @BindView(R.id.rvImg)
    RecyclerView rvImg;
    @BindView(R.id.edContact)
    EditText edContact;
    @BindView(R.id.tvNum)
    TextView tvNum;
    /**
     * Created on the first setImageAdapter call and reused afterwards; later calls only append
     * paths and refresh it.
     */
    private FeedBackAdapter imageAdapter;
    /**
     * Length cap shown in the question counter; the counter text stops updating once the question
     * is longer than this.
     */
    int maxNum = 100;
    private String email;

    /**
     * Upload credentials filled by onGetOSSAuthResult; they stay null until that callback runs,
     * and uploadShareImg passes whatever they hold at the time.
     */
    private String accessKeyId, accessKeySecret, bucketDomain, bucketName, endpoint, stsToken;
    /**
     * After the first setImageAdapter call this field and the adapter refer to the same list, so
     * appending to it here is what the grid displays.
     */
    private List<String> imagePathEntityList = new ArrayList<>();//选择展示的图片列表
    /**
     * Replaced by each upload call in uploadShareImg; null until the first pick, in which case
     * feedBack sends an empty pictures string.
     */
    private List<UploadResult> uploadResults;

    private boolean isVideo;
    /**
     * Accumulates every LocalMedia ever picked and is shared with the adapter; its first entry
     * decides the media type of later picks.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * 3 while images are chosen, 1 once the first pick is a video; handed to the adapter as its
     * limit.
     */
    private int maxAlbum = 3;
    private String mimeType;
    /**
     * Picker filter for the next gallery launch: 0 any media, 1 images only, 2 videos only (see
     * tokePhoto).
     */
    private int addType;
    /**
     * Kept so a second 403 dismisses the previous logout dialog before showing a new one.
     */
    private UpdateDateLadingDialogUnit localUpdateDateLadingDialogUnit;


    @Override
    protected void onResume() {
        super.onResume();

        AppPermissionUnit.checkPermission(this, AppPermissionUnit.REQUIRED_PERMISSION_STORAGE_CAMERA, 1 * 1000 * 10);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        AppPermissionUnit.checkPermission(this, AppPermissionUnit.REQUIRED_PERMISSION_STORAGE_CAMERA, 1 * 1000 * 10);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void initData() {

        email = App.application.mmkv.getString("email", "");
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

        getMPresenter().getOSSUploadAuth();

        edQuestion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int count = s.length();
                // With maxNum 100, typing the 100th character shows 100/100, and a 101st character
                // leaves that text unchanged.
                if (count <= maxNum) {
                    tvNum.setText(count + "/" + maxNum);
                }

            }
        });
        // Three columns, matching the image limit of maxAlbum.
        rvImg.setLayoutManager(new GridLayoutManager(this, 3));
        // Passing the field itself makes the adapter share the same list object that later picks
        // are appended to.
        setImageAdapter(imagePathEntityList, true, maxAlbum);
        // The stored email defaults to an empty string; one that passes the check locks the
        // contact field so it cannot be edited, otherwise the user may type one, and the field is
        // prefilled in both cases.
        if (StringUtils.checkEmailString (email)){
            edContact.setEnabled(false);
        }else{
            edContact.setEnabled(true);
        }
        edContact.setText(email);
    }

    /**
     * On the first call adopts the given list and builds the adapter with its click handling; on
     * later calls appends the new paths and updates the video flag and limit. Both paths end with
     * a full refresh.
     */
    public void setImageAdapter(List<String> searchPhotoEntity, boolean isVideo, int maxAlbum) {
        if (imageAdapter == null) {
            imagePathEntityList = searchPhotoEntity;
            imageAdapter = new FeedBackAdapter(FeedBackActivity.this, imagePathEntityList, maxAlbum, true, selectList);
            imageAdapter.setMaxAlbum(maxAlbum);
            imageAdapter.setOnItemClickListener(new FeedBackAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    PermissionX.init(FeedBackActivity.this)
                            .permissions(AppPermissionUnit.REQUIRED_PERMISSION_STORAGE_CAMERA)
                            .request(new RequestCallback() {
                                @Override
                                public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                                    if (allGranted) {
                                        // Only a tap one past the last selected path opens the
                                        // picker; taps on existing thumbnails do nothing here.
                                        // With two paths selected, position 2 is that slot.
                                        if (position == imagePathEntityList.size()) {
                                            PermissionX.init(FeedBackActivity.this)
                                                    .permissions(AppPermissionUnit.REQUIRED_PERMISSION_STORAGE_CAMERA)
                                                    .request(new RequestCallback() {
                                                        @Override
                                                        public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                                                            if (allGranted) {
                                                                // With nothing picked yet the filter is reset to 0
                                                                // so the first pick may be an image or a video.
                                                                if (selectList.size() == 0) {
                                                                    addType = 0;
                                                                }
                                                                tokePhoto(addType);
                                                            }
                                                        }
                                                    });
                                        }
                                    } else {
                                        // If permission was refused, the same check as in onCreate
                                        // and onResume runs again instead of opening the picker.
                                        AppPermissionUnit.checkPermission(FeedBackActivity.this, AppPermissionUnit.REQUIRED_PERMISSION_STORAGE_CAMERA, 1 * 1000 * 10);
                                    }
                                }
                            });

                }
            });
            rvImg.setAdapter(imageAdapter);
        } else {
            // Appending to the shared list is what keeps earlier picks visible alongside the new
            // ones.
            imagePathEntityList.addAll(searchPhotoEntity);//添加选择的图片到列表
            imageAdapter.isVideo(isVideo);
            imageAdapter.setMaxAlbum(maxAlbum);

        }
        imageAdapter.notifyDataSetChanged();
    }

    /**
     * Click handler for submitting. Both fields are checked after trimming, so whitespace alone
     * counts as empty, and each failure shows its own toast and stops.
     */
    public void feedBack(View view) {
        if (TextUtils.isEmpty(edQuestion.getText().toString().trim())) {
            showToast(getString(R.string.menu_input_your_question));
            return;
        }
        if (TextUtils.isEmpty(edContact.getText().toString().trim())) {
            showToast(getString(R.string.menu_input_contact_way));
            return;
        }
        // Returns silently on a repeated tap judged too quick by StringUtils, so one tap sends at
        // most one request.
        if (StringUtils.isFastClick()){
            return;
        }

        //提交反馈
        ReqReplyQuestion reqReplyQuestion = new ReqReplyQuestion();
        reqReplyQuestion.setContent(edQuestion.getText().toString().trim());
        reqReplyQuestion.setEmail(edContact.getText().toString().trim());

        StringBuilder picString = new StringBuilder();
        // Joins every non-null upload URL with a semicolon; results without a URL are skipped.
        // URLs a and b give a;b; before the trim below.
        for (int i = 0; uploadResults != null && !uploadResults.isEmpty() && i < uploadResults.size(); i++) {
            if (uploadResults.get(i).getOssUrl() != null) {
                picString.append(uploadResults.get(i).getOssUrl());
                picString.append(";");
            }
        }

        String cc = picString.toString();
        // Drops the trailing separator, so a;b; becomes a;b, and an empty list stays an empty
        // string.
        if (cc.endsWith(";")) {
            cc = cc.substring(0, cc.length() - 1);
        }
        reqReplyQuestion.setPictures(cc);

        getMPresenter().replyQuestion(reqReplyQuestion);
    }


    /**
     * 从相册选择图片/视频
     */
    public void tokePhoto(int type) {

        // All three branches pick at most one item per launch and cap video at 30 seconds. type 0
        // allows any media, 1 allows images, and any other value allows videos.
        if (type == 0) {
            PictureSelector.create(FeedBackActivity.this)
                    .openGallery(PictureMimeType.ofAll())
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .maxSelectNum(1)// 最大图片选择数量 int
                    .maxVideoSelectNum(1)
                    .isCamera(false)
                    .isPreviewVideo(true)
                    .isPreviewImage(true)//单独预览功能
                    .videoMaxSecond(30)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        } else if (1 == type) {
            PictureSelector.create(FeedBackActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .maxSelectNum(1)// 最大图片选择数量 int
                    .maxVideoSelectNum(1)
                    .isCamera(false)
                    .isPreviewVideo(true)
                    .isPreviewImage(true)//单独预览功能
                    .videoMaxSecond(30)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        } else {
            PictureSelector.create(FeedBackActivity.this)
                    .openGallery(PictureMimeType.ofVideo())
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .maxSelectNum(1)// 最大图片选择数量 int
                    .maxVideoSelectNum(1)
                    .isCamera(false)
                    .isPreviewVideo(true)
                    .isPreviewImage(true)//单独预览功能
                    .videoMaxSecond(30)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the gallery launched by tokePhoto is handled; a cancelled
        // pick leaves the selection unchanged.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == Activity.RESULT_OK) {
            //图片、视频、音频选择结果回调
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            List<File> fileList = new ArrayList<>();
            // Appended before the type check so that the first item overall, not the one just
            // picked, sets mimeType.
            selectList.addAll(list);
            if (list.size() > 0) {
                List<String> stringList = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    String path = list.get(i).getRealPath();
                    File file = new File(path);
                    fileList.add(file);
                    stringList.add(path);
                }

                mimeType = selectList.get(0).getMimeType();

                int mimeTypeInt = PictureMimeType.getMimeType(mimeType);
                // A video as the first pick limits the grid to one item and later picks to videos
                // (addType 2); an image allows three items and later picks of images only (addType
                // 1); any other type keeps picks unrestricted.
                if (mimeTypeInt == PictureConfig.TYPE_VIDEO) {
                    isVideo = true;
                    maxAlbum = 1;
                    addType = 2;
                } else if (mimeTypeInt == PictureConfig.TYPE_IMAGE) {
                    isVideo = false;
                    maxAlbum = 3;
                    addType = 1;
                } else {
                    addType = 0;
                }
                // The new paths are added to the shared list first, so the upload that follows
                // sends every selected file, including earlier ones, not just the new pick.
                setImageAdapter(stringList, isVideo, maxAlbum);

                //上传选择的图片
                uploadShareImg();
            }
        }
    }

    //将图片转成文件上传
    private void uploadShareImg() {
        // Builds File objects from every path in the shared list and uploads them all in one call
        // with the stored credentials; endpoint is passed as the region.
        List<File> filePathList = new ArrayList<>();
        for (int i = 0; i < imagePathEntityList.size(); i++) {
            String item = imagePathEntityList.get(i);
            File f = new File(item);
            filePathList.add(f);
        }
        //上传图片到OSS
        Upload upload = new Upload();
        upload.setAccessKeyId(accessKeyId);
        upload.setAccessKeySecret(accessKeySecret);
        upload.setBucket(bucketName);
        upload.setRegion(endpoint);
        upload.setStsToken(stsToken);

        // The returned list replaces any earlier results, so feedBack sees only the latest upload.
        uploadResults = OSSKt.uploadMultipleFile(this, upload, filePathList);
    }


    @Override
    public void onGetQuestionListResult(BaseResult<RespQuestionList> respMenuMainBaseResult) {

    }

    @Override
    public void onGetQuestionListResultFailed(String errorMessage) {

    }

    @Override
    public void onGetQuestionDetailResult(BaseResult<RespQuestionDetail> respMenuMainBaseResult) {

    }

    @Override
    public void onGetQuestionDetailResultFailed(String errorMessage) {

    }

    @Override
    public void onReplyQuestionResult(BaseResult<RespReplyQuestion> respMenuMainBaseResult) {

        // On success the screen confirms and closes; on failure the error code is turned into a
        // toast message and the form stays open for another try.
        if(respMenuMainBaseResult.getResultStatus()) {
            showToast(getString(R.string.common_commit_success));
            finish();
        }else{
            showToast(ShowToastUnit.showToastByErrorCode(respMenuMainBaseResult.getErrorCode(), this));
        }

    }

    @Override
    public void onReplyQuestionResultFailed(String errorMessage) {
        showToast(ShowToastUnit.showToastByErrorCode(errorMessage, this));
    }

    @Override
    public void onReplyQuestionThirdResult(BaseResult<RespReplyQuestion> respMenuMainBaseResult) {

    }

    @Override
    public void onReplyQuestionThirdResultFailed(String errorMessage) {

    }

    @Override
    public void onGetOSSAuthResult(RespOSSUploadAuth resultData) {
        accessKeyId = resultData.getAccessKeyId();
        accessKeySecret = resultData.getAccessKeySecret();
        bucketDomain = resultData.getBucketDomain();
        bucketName = resultData.getBucketName();
        endpoint = resultData.getEndpoint();
        stsToken = resultData.getStsToken();
    }

    @Override
    public void onGetOSSAuthResultFailed(String errorMessage) {
        showToast(ShowToastUnit.showToastByErrorCode(errorMessage, this));
    }

    @Override
    public void onGetErrorCode(String errorCode) {

        // Both forms of the 403 code trigger the logout; null and any other code are ignored.
        if (errorCode != null && (errorCode.equals("000403") || errorCode.equals("403"))) {
            // Posted to the main looper so the dialog is created on the UI thread whatever thread
            // delivered the error.
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    showLoginOut();
                }
            });
        }
    }
    private void showLoginOut() {
        // Dismisses any dialog from an earlier 403 so only one stays on screen.
        if (localUpdateDateLadingDialogUnit != null) {
            localUpdateDateLadingDialogUnit.dismiss();
        }
        localUpdateDateLadingDialogUnit = new UpdateDateLadingDialogUnit(this, R.style.Dialog_Full, AppConstant.LOGIN_OUT_MUST, new UpdateDateLadingDialogUnit.SelectDialogCancelListener() {
            @Override
            public void onSureClick(int type) {
                // On confirm, clears stored data, keeps the agreement flag set to true, marks the
                // user logged out, empties the color database, opens login and closes this screen.
                DataPreferences.removeData();
                App.application.mmkv.putBoolean("is_agree", true);
                DataPreferences.saveLoginStatus(false);
                DataPreferences.saveClickStatus(false);
                //清除色彩控制的缓存数据
                ColorDatabase.getInstance(FeedBackActivity.this).deleteAll();
                goToActivity(LoginActivity.class);
                localUpdateDateLadingDialogUnit.dismiss();
                finish();
            }
        });
        localUpdateDateLadingDialogUnit.show();

    }
}
