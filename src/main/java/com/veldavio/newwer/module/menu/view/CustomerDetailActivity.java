/*
 * Shows one support question, with its text, time, images and replies, and lets the user reply
 * either with text or with one picked image or video. initData reads the question id from the
 * intent, then asks the presenter for the question detail and for storage upload credentials;
 * their callbacks fill the screen and store the credentials in fields. A picked file is uploaded
 * with whatever credentials are stored at that moment, and the returned URL is sent as a reply. A
 * successful reply reloads the detail, and the error codes in onGetErrorCode open a forced logout
 * dialog.
 */
package com.veldavio.newwer.module.menu.view;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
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
import com.veldavio.newwer.R;
import com.veldavio.newwer.adapter.menu.CustomerDetailAdapter;
import com.veldavio.newwer.adapter.menu.CustomerListImgAdapter;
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
import com.veldavio.newwer.utils.DataPreferences;
import com.veldavio.newwer.utils.FileUtil;
import com.veldavio.newwer.utils.GlideEngine;
import com.veldavio.newwer.utils.ShowToastUnit;
import com.veldavio.newwer.utils.StringUtils;
import com.veldavio.newwer.utils.UpdateDateLadingDialogUnit;
import com.veldavio.newwer.widget.TitleBarView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements the whole CustomerView contract, so the list and third-reply callbacks it does not
 * use are left empty.
 */
public class CustomerDetailActivity extends BaseMvpActivity<CustomerContract.CustomerPresenter>
        implements CustomerContract.CustomerView {

    @BindView(R.id.edShare)
    EditText edShare;
    @BindView(R.id.title)
    TitleBarView title;
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R.id.tvSend)
    TextView tvSend;
    @BindView(R.id.rvImg)
    RecyclerView rvImg;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.rvComment)
    RecyclerView rvComment;


    private UpdateDateLadingDialogUnit localUpdateDateLadingDialogUnit;
    /**
     * Requested together; selectPhoto opens the picker only when all three are granted.
     */
    private String[] permissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};

    /**
     * Stays 0 when the intent carries no bundle, and 0 is still sent in the detail request.
     */
    private int questionId;
    /**
     * Together with the following credential fields, written by onGetOSSAuthResult and read only
     * when a picked file is uploaded.
     */
    private String accessKeyId;
    private String accessKeySecret;
    private String bucketName;
    private String endpoint;

    /**
     * 使用STS API返回的安全令牌（SecurityToken）
     */
    private String stsToken;
    private String bucketDomain;
    /**
     * Holds the URL of the most recently uploaded file, set inside the upload callback.
     */
    private String feedbackUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_customer_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initData() {
        title.setTitle(getString(R.string.menu_custom_service));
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

        // The bundle key and the int key inside it must match what the opening screen puts in the
        // intent.
        Bundle dataBean = getIntent().getBundleExtra("into_question_detail");
        if (dataBean != null) {
            questionId = dataBean.getInt("question_id");
        }
        // Images scroll horizontally, while replies use a vertical list.
        LinearLayoutManager layoutManager_image = new LinearLayoutManager(this);
        layoutManager_image.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvImg.setLayoutManager(layoutManager_image);
        rvComment.setLayoutManager(new LinearLayoutManager(this));
        // Both requests are sent without waiting on each other, and their results may arrive in
        // either order.
        getMPresenter().getQuestionDetail(questionId);

        getMPresenter().getOSSUploadAuth();
    }


    @Override
    public void onReplyQuestionResult(BaseResult<RespReplyQuestion> result) {
        // On success the input is cleared and the detail is fetched again, so the new reply shows
        // up.
        if (result.getResultStatus()) {
            showToast(getString(R.string.menu_reply_success));
            edShare.setText(null);
            getMPresenter().getQuestionDetail(questionId);
        } else {
            showToast(ShowToastUnit.showToastByErrorCode(result.getErrorCode(), this));
        }
    }

    @Override
    public void onReplyQuestionResultFailed(String errorMessage) {
        showToast(ShowToastUnit.showToastByErrorCode(errorMessage, this));
    }


    @Override
    public void onGetQuestionDetailResult(BaseResult<RespQuestionDetail> result) {
        if (result.getResultStatus()) {
            if (result.getResultData() != null) {
                RespQuestionDetail resultData = result.getResultData();
                String content = resultData.getContent();
                String createTime = resultData.getCreateTime();
                String pictures = resultData.getPictures();
                tvContent.setText(content);
                tvTime.setText(createTime);
                // pictures is a semicolon-separated list: "a.jpg;b.jpg" splits into two entries,
                // shown in that order. When it is null or empty, rvImg keeps whatever adapter it
                // had before.
                if (pictures != null && !"".equals(pictures)) {
                    String[] split = pictures.split("[;]");
                    ArrayList arrImg = new ArrayList<String>(Arrays.asList(split));
                    final CustomerListImgAdapter adapter = new CustomerListImgAdapter(arrImg);
                    rvImg.setAdapter(adapter);
                    adapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                            // The raw joined string is passed along with the index, and the index
                            // follows the split order, e.g. 1 for "b.jpg".
                            statPhotoViewActivity(position, pictures);
                        }
                    });
                }

                List<RespQuestionDetail.ReplyListBean> replyList = resultData.getReplyList();
                // A new adapter is built on every load, replacing the previous reply list.
                CustomerDetailAdapter adapter_comment = new CustomerDetailAdapter(replyList);
                rvComment.setAdapter(adapter_comment);
            }
        } else {
            showToast(ShowToastUnit.showToastByErrorCode(result.getErrorCode(), this));
        }
    }


    /**
     * Hands the joined picture string and the tapped index to PhotoViewActivity under the keys
     * "dataBean" and "currentPosition".
     */
    private void statPhotoViewActivity(int position, String pictures) {
        Intent intent = new Intent(this, PhotoViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("dataBean", pictures);
        intent.putExtras(bundle);
        //查看第几张图
        intent.putExtra("currentPosition", position);
        startActivity(intent);
    }


    @Override
    public void onGetQuestionDetailResultFailed(String errorMessage) {
        showToast(ShowToastUnit.showToastByErrorCode(errorMessage, this));
    }


    @Override
    public void onGetOSSAuthResult(RespOSSUploadAuth resultData) {
        // Each call overwrites all the credentials, so a later upload always uses the latest set
        // received.
        accessKeyId = resultData.getAccessKeyId();
        accessKeySecret = resultData.getAccessKeySecret();
        bucketDomain = resultData.getBucketDomain();
        bucketName = resultData.getBucketName();
        endpoint = resultData.getEndpoint();
        stsToken = resultData.getStsToken();
    }

    @Override
    public void onGetOSSAuthResultFailed(String message) {
        showToast(ShowToastUnit.showToastByErrorCode(message, this));
    }


    /**
     * Asks for all three permissions at once: full grant opens the picker, and any denial opens
     * the settings dialog.
     */
    public void selectPhoto(View view) {
        PermissionX.init(this)
                .permissions(permissions)
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                        if (allGranted) {
                            tokePhoto();
                        } else {
                            showSystemSettingGrantDialog();
                        }
                    }
                });
    }

    /**
     * The dialog cannot be cancelled, so the user must either open this app's settings page or end
     * the process with System.exit(0).
     */
    private void showSystemSettingGrantDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(CustomerDetailActivity.this);
        builder.setMessage("为了确保程序功能正常运行，程序需要使用读取设备信息、SD卡权限，请在系统设置中授权程序使用权限。").setPositiveButton("打开系统设置",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 进入系统设置
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // A "package" URI with this app's name points the settings screen at this
                        // app's details page.
                        Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                }).setNegativeButton("退出程序", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                System.exit(0);
            }
        }).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        }).setCancelable(false).show();
    }

    /**
     * The chosen item comes back to onActivityResult under PictureConfig.CHOOSE_REQUEST.
     */
    private void tokePhoto() {
        // Allows one image and one video at most, with no camera capture and videos up to 30
        // seconds.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofAll())
                .loadImageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .maxVideoSelectNum(1)
                .isCamera(false)
                .isPreviewVideo(true)
                .isPreviewImage(true)
                .videoMaxSecond(30)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled picks fall through with no effect.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == Activity.RESULT_OK) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            // Only the first item is used, which matches maxSelectNum(1).
            if (list.size() > 0) {
                String realPath = list.get(0).getRealPath();
                File file = new File(realPath);
                Upload upload = new Upload();
                upload.setAccessKeyId(accessKeyId);
                upload.setAccessKeySecret(accessKeySecret);
                upload.setBucket(bucketName);
                upload.setRegion(endpoint);
                upload.setStsToken(stsToken);
                OSSKt.uploadSingleFile(this, upload, file, feedbackUrl -> {
                    // Only a file under the app's cache directory is passed to
                    // FileUtil.delAllFile, so files picked from elsewhere are left in place.
                    if (file.getAbsolutePath().startsWith(getCacheDir().getAbsolutePath())) {
                        FileUtil.delAllFile(file.getAbsolutePath());
                    }
                    // This reply carries the uploaded URL and the question id but no text.
                    this.feedbackUrl = feedbackUrl;
                    ReqReplyQuestion replyQuestion = new ReqReplyQuestion();
                    replyQuestion.setQuestionId(questionId);
                    replyQuestion.setPictures(this.feedbackUrl);
                    getMPresenter().replyQuestion(replyQuestion);
                    // Returning null satisfies the upload callback's return type.
                    return null;
                });
            }
        }
    }


    public void replyQuestion(View view) {
        // Text that is empty after trimming, such as "   ", is rejected with a prompt.
        if (TextUtils.isEmpty(edShare.getText().toString().trim())) {
            showToast(getString(R.string.menu_input_your_question));
            return;
        }
        // When isFastClick reports a tap too soon after the previous one, the reply is dropped
        // without any message.
        if (!StringUtils.isFastClick()) {
            ReqReplyQuestion replyQuestion = new ReqReplyQuestion();
            replyQuestion.setContent(edShare.getText().toString().trim());
            replyQuestion.setQuestionId(questionId);
            getMPresenter().replyQuestion(replyQuestion);
        }
    }

    @Override
    public void onGetErrorCode(String code) {
        // A null code is ignored, and only exact matches of the two listed strings trigger the
        // logout dialog.
        if (code != null && (code.equals("000403") || code.equals("403"))) {
            // Posting to the main looper builds the dialog on the UI thread whichever thread
            // delivered the code.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showLoginOut();
                }
            });

        }
    }


    private void showLoginOut() {
        // An already open dialog is dismissed first, so repeated error codes do not stack dialogs.
        if (localUpdateDateLadingDialogUnit != null) {
            localUpdateDateLadingDialogUnit.dismiss();
        }
        localUpdateDateLadingDialogUnit = new UpdateDateLadingDialogUnit(this, R.style.Dialog_Full,
                AppConstant.LOGIN_OUT_MUST, new UpdateDateLadingDialogUnit.SelectDialogCancelListener() {
            @Override
            public void onSureClick(int type) {
                // On confirmation this clears the stored user data, sets the "is_agree" flag to
                // true and the login and click statuses to false, and deletes every ColorDatabase
                // row. It then opens LoginActivity and closes this screen.
                DataPreferences.removeData();
                App.application.mmkv.putBoolean("is_agree", true);
                DataPreferences.saveLoginStatus(false);
                DataPreferences.saveClickStatus(false);
                ColorDatabase.getInstance(CustomerDetailActivity.this).deleteAll();
                goToActivity(LoginActivity.class);
                localUpdateDateLadingDialogUnit.dismiss();
                finish();
            }
        });
        localUpdateDateLadingDialogUnit.show();
    }


    /**
     * The four callbacks from here to the end belong to the contract but have no role on this
     * screen.
     */
    @Override
    public void onGetQuestionListResult(BaseResult<RespQuestionList> result) {

    }

    @Override
    public void onGetQuestionListResultFailed(String errorMessage) {

    }

    @Override
    public void onReplyQuestionThirdResult(BaseResult<RespReplyQuestion> result) {

    }

    @Override
    public void onReplyQuestionThirdResultFailed(String errorMessage) {

    }
}
