/*
 * Lets the user share a light effect as a video, or a light preset as a set of pictures, with a
 * name and a description, and also edit an existing share. initData reads the launch bundle to
 * pick the mode, prefills the inputs when editing, and asks the presenter for OSS upload
 * credentials. Picked media come back through onActivityResult and are uploaded to OSS with those
 * credentials. The resulting URLs are kept in videoUrl, coverUrl or uploadResults. The commit
 * click checks the inputs, joins picture URLs with ";" and sends the request through updateShare
 * or shareLightPreset. A successful share posts a RefreshListEvent and closes the screen, and a
 * 403 error code forces a logout dialog.
 */
package com.veldavio.newwer.module.control;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.veldavio.base.ui.activity.BaseMvpActivity;
import com.veldavio.lanlinghui.ext.OSSKt;
import com.veldavio.lanlinghui.ext.Upload;
import com.veldavio.lanlinghui.ext.UploadResult;
import com.veldavio.newwer.R;
import com.veldavio.newwer.adapter.control.ImageViewAdapter;
import com.veldavio.newwer.app.App;
import com.veldavio.newwer.app.AppConstant;
import com.veldavio.newwer.event.RefreshListEvent;
import com.veldavio.newwer.module.control.bean.color.ColorDatabase;
import com.veldavio.newwer.module.control.bean.req.ReqShareLightPreset;
import com.veldavio.newwer.module.control.bean.resp.RespDeleteLightPreset;
import com.veldavio.newwer.module.control.bean.resp.RespLightEffectDetail;
import com.veldavio.newwer.module.control.bean.resp.RespLightEffectList;
import com.veldavio.newwer.module.control.bean.resp.RespLightEffectSelect;
import com.veldavio.newwer.module.control.bean.resp.RespRenameLightEffect;
import com.veldavio.newwer.module.control.bean.resp.RespSaveLightEffect;
import com.veldavio.newwer.module.control.bean.resp.RespSaveLightPreset;
import com.veldavio.newwer.module.control.bean.resp.RespShareLightPreset;
import com.veldavio.newwer.module.control.contract.LightContract;
import com.veldavio.newwer.module.menu.bean.resp.RespOSSUploadAuth;
import com.veldavio.newwer.module.user.view.LoginActivity;
import com.veldavio.newwer.utils.DataPreferences;
import com.veldavio.newwer.utils.FileUtil;
import com.veldavio.newwer.utils.GlideEngine;
import com.veldavio.newwer.utils.ShowToastUnit;
import com.veldavio.newwer.utils.UpdateDateLadingDialogUnit;
import com.veldavio.newwer.utils.UploadVideoUtils;
import com.veldavio.newwer.widget.TitleBarView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 共享灯效
 */
public class LightShareActivity extends BaseMvpActivity<LightContract.LightPresenter> implements LightContract.LightView {
    @BindView(R.id.title)
    TitleBarView title;
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R.id.edName)
    EditText edName;
    @BindView(R.id.edDesc)
    EditText edDesc;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvCommit)
    TextView tvCommit;
    @BindView(R.id.tvTips)
    TextView tvTips;
    @BindView(R.id.tvTipsTitle)
    TextView tvTipsTitle;
    @BindView(R.id.gvtemImagev)
    ImageView gvtemImagev;
    @BindView(R.id.mImgPlay)
    ImageView mImgPlay;
    @BindView(R.id.showDelete)
    FrameLayout showDelete;
    @BindView(R.id.rlVideo)
    RelativeLayout rlVideo;

    /**
     * Picks the input the screen shows: true for the picture grid of a preset share, false for the
     * single video tile of a light effect share.
     */
    private boolean isLightPreset;
    /**
     * When true the screen edits an existing share: initData prefills from the bundle and commit
     * calls updateShare instead of shareLightPreset.
     */
    private boolean isUpdate;
    private int lightId;
    /**
     * Grid entries are server URLs starting with "http" from an edited share, plus local file
     * paths of newly picked images; commit and uploadShareImg use that "http" prefix to tell them
     * apart.
     */
    private List<String> imagePathEntityList = new ArrayList<>();
    private List<LocalMedia> selectList = new ArrayList<>();
    private ImageViewAdapter imageAdapter;
    private String videoUrl;
    private String coverUrl;
    private long videoDuration;
    /**
     * Results of the last picture upload; commit reads getOssUrl from each entry and skips null
     * ones.
     */
    private List<UploadResult> uploadResults;
    /**
     * Filled by onGetOSSUploadAuthResult and copied into every Upload built in this class, so they
     * stay null until that callback has arrived.
     */
    private String accessKeyId, accessKeySecret, bucketDomain, bucketName, endpoint, stsToken;
    /**
     * Type and URL string of the share being edited, set only when isUpdate; effect_type is also
     * the type sent by updateShare.
     */
    private String effect_type, effect_url;
    private UpdateDateLadingDialogUnit localUpdateDateLadingDialogUnit;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initData() {
        title.setTitle(getString(R.string.light_control_light_share));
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
        // Without this bundle the mode flags keep their defaults (false, false, 0) and the views
        // keep their layout state.
        Bundle bundle = getIntent().getBundleExtra("into_light_share");
        if (bundle != null) {
            this.isLightPreset = bundle.getBoolean("is_light_preset");
            this.lightId = bundle.getInt("light_id");
            this.isUpdate = bundle.getBoolean("is_update");
            // Video mode shows the video tile with the upload placeholder and hides the picture
            // grid; preset mode does the reverse.
            if (!isLightPreset) {
                tvTips.setText(getString(R.string.light_control_light_share_tips));
                tvTipsTitle.setText(getString(R.string.light_control_light_share_update_video_tips));
                rlVideo.setVisibility(View.VISIBLE);
                gvtemImagev.setImageResource(R.mipmap.dengguang_shangchuan);
                recyclerView.setVisibility(View.GONE);
            } else {
                tvTips.setText(R.string.light_control_light_preset_share_tips);
                tvTipsTitle.setText(R.string.light_control_light_preset_img);
                rlVideo.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }

            if (isUpdate) { //编辑时回显
                String effect_name = bundle.getString("EFFECT_NAME");
                String effect_desc = bundle.getString("EFFECT_DESC");
                effect_url = bundle.getString("EFFECT_URL");
                effect_type = bundle.getString("EFFECT_TYPE");
                edDesc.setText(effect_desc);
                edName.setText(effect_name);
                // Stored pictures are one string of URLs joined by ";", the format commit builds,
                // so splitting gives one grid entry per picture, e.g. "A;B" becomes [A, B].
                if ("PICTURE".equals(effect_type)) {
                    String[] effects = effect_url.split("[;]");
                    this.imagePathEntityList.addAll(Arrays.asList(effects));
                } else {
                    // Any other type is treated as a video. Glide loads its URL into the tile at
                    // 300x300 with rounded corners, and the URL is kept as videoUrl so commit can
                    // resend it unchanged. The play and delete overlays are shown.
                    RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(15)).override(300, 300);
                    Glide.with(this).load(effect_url).apply(options).into(gvtemImagev);
                    videoUrl = effect_url;
                    mImgPlay.setVisibility(View.VISIBLE);
                    showDelete.setVisibility(View.VISIBLE);
                }
            }
        }
        // Three columns, matching the span count of 3 passed to ImageViewAdapter.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        setImageAdapter(imagePathEntityList);

        // The uploads in onActivityResult and uploadShareImg read the credentials that this
        // request returns through onGetOSSUploadAuthResult.
        getMPresenter().getOSSUploadAuth();
    }

    /**
     * On the first call the given list becomes imagePathEntityList and goes to a new adapter
     * together with selectList and the mode flags. On later calls the paths are appended to that
     * same list. Either way the adapter is told to redraw.
     */
    public void setImageAdapter(List<String> searchPhotoEntity) {
        if (this.imageAdapter == null) {
            this.imagePathEntityList = searchPhotoEntity;
            this.imageAdapter = new ImageViewAdapter(LightShareActivity.this, imagePathEntityList, 3, true, selectList, isLightPreset, isUpdate);
            this.imageAdapter.setOnItemClickListener(new ImageViewAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The cell at position size() comes after the last picture, so only that cell
                    // opens the picker; taps on picture cells do nothing in this listener.
                    if (position == imagePathEntityList.size()) {
                        takePhoto();
                    }
                }
            });
            recyclerView.setAdapter(imageAdapter);
        } else {
            this.imagePathEntityList.addAll(searchPhotoEntity);
        }
        imageAdapter.notifyDataSetChanged();
    }

    /**
     * Opens the gallery for images only, with compression on; the result returns to
     * onActivityResult under PictureConfig.CHOOSE_REQUEST.
     */
    public void takePhoto() {
        // Single-image picker.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .enableCrop(false)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .cropWH(800, 800)
                .withAspectRatio(1, 1)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .compress(true)
                .maxSelectNum(1)
                .showCropGrid(true)
                .rotateEnabled(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_light_share;
    }

    /**
     * Handles the commit button, the video tile (which opens the video picker) and the delete
     * overlay on that tile.
     */
    @OnClick({R.id.tvCommit, R.id.gvtemImagev, R.id.showDelete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCommit:
                // The name is checked before the description, so with both empty only the name
                // toast appears.
                if (TextUtils.isEmpty(edName.getText().toString().trim())) {
                    showToast(getString(R.string.light_control_light_share_input_light_name));
                    return;
                }
                if (TextUtils.isEmpty(edDesc.getText().toString().trim())) {
                    showToast(getString(R.string.light_control_light_share_input_light_description));
                    return;
                }

                if (isUpdate) { //编辑时回显
                    ReqShareLightPreset resp = new ReqShareLightPreset();
                    resp.setEffectDesc(edDesc.getText().toString().trim());
                    resp.setEffectName(edName.getText().toString().trim());
                    resp.setEffectType(effect_type);

                    // The request carries every picture as one ";"-joined string: first the kept
                    // server URLs, then the URLs of new uploads. Local paths are skipped because
                    // their uploaded copies come from uploadResults.
                    StringBuilder stringBuilder = new StringBuilder();
                    if (imagePathEntityList != null && !imagePathEntityList.isEmpty()) {
                        for (int i = 0; i < imagePathEntityList.size(); i++) {
                            if (imagePathEntityList.get(i).startsWith("http")) {
                                stringBuilder.append(imagePathEntityList.get(i) + ";");
                            }
                        }
                    }

                    if (uploadResults != null && !uploadResults.isEmpty()) {
                        for (int i = 0; i < uploadResults.size(); i++) {
                            if (uploadResults.get(i).getOssUrl() != null) {
                                stringBuilder.append(uploadResults.get(i).getOssUrl() + ";");
                            }
                        }
                    }
                    // Drops the trailing separator, e.g. "A;B;" becomes "A;B"; when nothing was
                    // appended, urls stays empty.
                    String urls = stringBuilder.toString();
                    if (urls.endsWith(";")) {
                        urls = urls.substring(0, urls.length() - 1);
                    }
                    // The branch follows the stored type, not isLightPreset. When the value is
                    // missing, the toast shows tvTipsTitle's text, which initData set to the hint
                    // for the current mode.
                    if ("PICTURE".equals(effect_type)) {
                        if (urls != null && !"".equals(urls)) {
                            resp.setEffectUrl(urls);
                        } else {
                            showToast(tvTipsTitle.getText().toString());
                            return;
                        }
                    } else {
                        if (videoUrl != null && !"".equals(videoUrl)) {
                            resp.setEffectUrl(videoUrl);
                        } else {
                            showToast(tvTipsTitle.getText().toString());
                            return;
                        }
                    }
                    // lightId from the launch bundle identifies the share being updated; success
                    // arrives in onShareLightPresetResult.
                    getMPresenter().updateShare(this.lightId, resp);
                } else {
                    // For a new share the required media is checked first: a video URL in video
                    // mode, or at least one upload result in preset mode.
                    if (!isLightPreset) {
                        if (videoUrl == null) {
                            showToast(getString(R.string.light_control_light_share_update_video_tips));
                            return;
                        }
                    } else {
                        if (uploadResults == null || uploadResults.isEmpty()) {
                            showToast(getString(R.string.light_control_light_preset_img));
                            return;
                        }
                    }
                    ReqShareLightPreset resp = new ReqShareLightPreset();
                    resp.setEffectDesc(edDesc.getText().toString().trim());
                    resp.setEffectName(edName.getText().toString().trim());
                    if (isLightPreset) {//共享预设
                        resp.setEffectType("PICTURE");
                        // Same joining as in the edit branch, but only from uploadResults; if
                        // every getOssUrl is null the string is empty and the share is refused.
                        StringBuilder stringBuilder = new StringBuilder();
                        for (int i = 0; i < uploadResults.size(); i++) {
                            if (uploadResults.get(i).getOssUrl() != null) {
                                stringBuilder.append(uploadResults.get(i).getOssUrl() + ";");
                            }
                        }
                        String urls = stringBuilder.toString();
                        if (urls.endsWith(";")) {
                            urls = urls.substring(0, urls.length() - 1);
                        }
                        if ("".equals(urls)) {
                            showToast(getString(R.string.light_control_light_preset_img));
                            return;
                        }
                        resp.setEffectUrl(urls);
                    } else { //共享灯效
                        resp.setEffectType("VIDEO");
                        resp.setEffectUrl(videoUrl);
                        resp.setVideoCover(coverUrl);
                        // Integer division truncates to whole seconds, e.g. a videoDuration of
                        // 14500 becomes 14.
                        resp.setVideoDuration(((int) videoDuration) / 1000);
                    }
                    getMPresenter().shareLightPreset(this.lightId, resp);
                }
                break;
            case R.id.gvtemImagev:
                takeVideo();
                break;
            // Clearing videoUrl makes commit refuse to submit until another video is picked and
            // uploaded.
            case R.id.showDelete:
                mImgPlay.setVisibility(View.GONE);
                showDelete.setVisibility(View.GONE);
                gvtemImagev.setImageResource(R.mipmap.dengguang_shangchuan);
                videoUrl = null;
                break;
        }
    }

    /**
     * Video picker with a single selection and a 15 second limit; request code 166 is what
     * onActivityResult matches to take the video branch.
     */
    public void takeVideo() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())
                .maxSelectNum(1)
                .videoMaxSecond(15)
                .videoQuality(1)
                .recordVideoSecond(15)
                .isPreviewVideo(true)
                .compress(true)
                .forResult(166);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Video branch: a cover frame and the video itself go up as two separate single-file
        // uploads with the same credentials.
        if (requestCode == 166 && resultCode == Activity.RESULT_OK) {
            List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
            if (localMedia.size() > 0) {
                // The duration of the picked media is kept so that a new share can report it in
                // seconds.
                videoDuration = localMedia.get(0).getDuration();
                String realPath = localMedia.get(0).getRealPath();
                Upload upload = new Upload();
                upload.setAccessKeyId(accessKeyId);
                upload.setAccessKeySecret(accessKeySecret);
                upload.setBucket(bucketName);
                upload.setRegion(endpoint);
                upload.setStsToken(stsToken);

                MediaMetadataRetriever media = new MediaMetadataRetriever();
                media.setDataSource(realPath);
                // Grabs a frame near the start of the video (the time is in microseconds) to use
                // as the cover image.
                Bitmap bitmap = media.getFrameAtTime(1, 2);
                // A failure to release is only logged, so the upload still goes ahead.
                try {
                    media.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The cover bitmap is written to a file for upload; when that upload returns, its
                // URL becomes coverUrl.
                File file = UploadVideoUtils.saveImage(this, bitmap);
                OSSKt.uploadSingleFile(this, upload, file, url -> {
                    FileUtil.delAllFile(file.getAbsolutePath());
                    coverUrl = url;
                    return null;
                });


                File uploadFile = new File(realPath);
                // The video URL is shown in the tile and stored in videoUrl only inside this
                // callback, so commit cannot submit a new video share before the upload has
                // returned.
                OSSKt.uploadSingleFile(this, upload, uploadFile, url -> {
                    RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(15)).override(300, 300);
                    Glide.with(this).load(url).apply(options).into(gvtemImagev);
                    mImgPlay.setVisibility(View.VISIBLE);
                    showDelete.setVisibility(View.VISIBLE);
                    videoUrl = url;
                    return null;
                });
            }
        } else if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == Activity.RESULT_OK) {
            // Image branch: the picked entries are added to selectList, the list passed to the
            // adapter, and their real paths are appended to the grid before uploading.
            List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
            List<File> files = new ArrayList<>();
            this.selectList.addAll(localMedia);
            if (localMedia.size() > 0) {
                List<String> photoPath = new ArrayList<>();
                for (int i = 0; i < localMedia.size(); i++) {
                    String realPath = localMedia.get(i).getRealPath();
                    files.add(new File(realPath));
                    photoPath.add(realPath);
                }
                setImageAdapter(photoPath);
                // The upload runs after the paths are appended because uploadShareImg builds its
                // file list from imagePathEntityList, not from the picked list.
                uploadShareImg();
            }
        }
    }

    private void uploadShareImg() {
        List<File> files = new ArrayList<>();
        for (int i = 0; i < this.imagePathEntityList.size(); i++) {
            if (!this.imagePathEntityList.get(i).startsWith("http")) {
                files.add(new File(this.imagePathEntityList.get(i)));
            }
        }
        Upload upload = new Upload();
        upload.setAccessKeyId(accessKeyId);
        upload.setAccessKeySecret(accessKeySecret);
        upload.setBucket(bucketName);
        upload.setRegion(endpoint);
        upload.setStsToken(stsToken);
        // Builds a file for every local path in imagePathEntityList (server URLs starting with
        // "http" are skipped), not only the new pick. uploadResults is replaced by the returned list.
        this.uploadResults = OSSKt.uploadMultipleFile(this, upload, files);
    }

    /**
     * LightView requires these callbacks; this screen has no use for them, so they do nothing.
     */
    @Override
    public void onSaveLightPresetResult(RespSaveLightPreset respMenuMainBaseResult) {

    }

    @Override
    public void onSaveLightPresetResultFailed(String errorMessage) {

    }

    @Override
    public void onGetLightEffectListResult(RespLightEffectList resultData) {

    }

    @Override
    public void onGetLightEffectListResultFailed(String errorMessage) {

    }

    @Override
    public void onSelectLightPresetResult(RespLightEffectSelect resultData) {

    }

    @Override
    public void onSelectLightPresetResultFailed(String errorMessage) {

    }

    /**
     * The second flag of RefreshListEvent carries isUpdate, and the first is always true.
     */
    @Override
    public void onShareLightPresetResult(RespShareLightPreset resultData) {
        if (isUpdate) {
            EventBus.getDefault().post(new RefreshListEvent(true, true));
        } else {
            EventBus.getDefault().post(new RefreshListEvent(true, false));
        }
        showToast(getString(R.string.common_commit_success));
        finish();
    }

    /**
     * On failure nothing happens, so the screen stays open with its input intact.
     */
    @Override
    public void onShareLightPresetResultFailed(String errorMessage) {

    }

    @Override
    public void onDeleteLightPresetResult(RespDeleteLightPreset resultData) {

    }

    @Override
    public void onDeleteLightPresetResultFailed(String errorMessage) {

    }

    @Override
    public void onRenameLightEffectResult(RespRenameLightEffect resultData) {

    }

    @Override
    public void onRenameLightEffectResultFailed(String errorMessage) {

    }

    @Override
    public void onSaveLightEffectResult(RespSaveLightEffect respMenuMainBaseResult) {

    }

    @Override
    public void onSaveLightEffectResultFailed(String errorMessage) {

    }

    @Override
    public void onGetLightEffectDetailResult(RespLightEffectDetail resultData) {

    }

    @Override
    public void onGetLightEffectDetailResultFailed(String errorMessage) {

    }

    /**
     * Replaces any earlier credentials; every later upload copies these values.
     */
    @Override
    public void onGetOSSUploadAuthResult(RespOSSUploadAuth resultData) {
        this.accessKeyId = resultData.getAccessKeyId();
        this.accessKeySecret = resultData.getAccessKeySecret();
        this.bucketDomain = resultData.getBucketDomain();
        this.bucketName = resultData.getBucketName();
        this.endpoint = resultData.getEndpoint();
        this.stsToken = resultData.getStsToken();
    }

    /**
     * The failure message is mapped through ShowToastUnit.showToastByErrorCode before it is shown.
     */
    @Override
    public void onGetOSSUploadAuthResultFailed(String errorMessage) {
        showToast(ShowToastUnit.showToastByErrorCode(errorMessage, this));
    }

    @Override
    public void onGetErrorCode(String errorCode) {
        //处理公共错误码
        if (errorCode != null && (errorCode.equals("000403") || errorCode.equals("403"))) {
            // Both "000403" and "403" force a logout; posting to the main looper builds the dialog
            // on the UI thread, whichever thread reported the code.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showLoginOut();
                }
            });
        }
    }

    /**
     * Any dialog already showing is dismissed first, so repeated 403 codes leave only one dialog
     * on screen.
     */
    private void showLoginOut() {
        if (localUpdateDateLadingDialogUnit != null) {
            localUpdateDateLadingDialogUnit.dismiss();
        }
        localUpdateDateLadingDialogUnit = new UpdateDateLadingDialogUnit(this, R.style.Dialog_Full, AppConstant.LOGIN_OUT_MUST, new UpdateDateLadingDialogUnit.SelectDialogCancelListener() {
            @Override
            public void onSureClick(int type) {
                // Confirming clears stored user data but sets "is_agree" back to true, marks the
                // user as logged out, clears cached colours, then opens login and closes this
                // screen.
                DataPreferences.removeData();
                App.application.mmkv.putBoolean("is_agree", true);
                DataPreferences.saveLoginStatus(false);
                DataPreferences.saveClickStatus(false);
                //清空本地缓存颜色信息
                ColorDatabase.getInstance(LightShareActivity.this).deleteAll();
                goToActivity(LoginActivity.class);
                localUpdateDateLadingDialogUnit.dismiss();
                finish();
            }
        });
        localUpdateDateLadingDialogUnit.show();
    }
}
