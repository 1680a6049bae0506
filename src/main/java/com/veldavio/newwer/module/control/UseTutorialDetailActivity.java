/*
 * Shows one tutorial: a video that plays inline, its name, update time, HTML body and a list of
 * comments, and lets the user post a new comment. initData reads the tutorial id from the
 * launching intent and asks the presenter for the detail. The detail arrives in
 * onGetTutorialDetailResult, which starts the player, fills the views and hands the comment list
 * to the adapter. A new comment goes through the presenter, and on success it is added at the top
 * of the same list the adapter holds. An error code of 403 or 000403 opens a forced logout dialog
 * that wipes local session data and opens the login screen.
 */
package com.veldavio.newwer.module.control;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.veldavio.base.ui.activity.BaseMvpActivity;
import com.veldavio.newwer.R;
import com.veldavio.newwer.adapter.control.UseTutorialDetailAdapter;
import com.veldavio.newwer.app.App;
import com.veldavio.newwer.app.AppConstant;
import com.veldavio.newwer.module.control.bean.color.ColorDatabase;
import com.veldavio.newwer.module.control.bean.req.ReqComment;
import com.veldavio.newwer.module.control.bean.resp.RespComment;
import com.veldavio.newwer.module.control.bean.resp.RespGetTutorialList;
import com.veldavio.newwer.module.control.bean.resp.RespTutorialDetail;
import com.veldavio.newwer.module.control.contract.TutorialContract;
import com.veldavio.newwer.module.user.view.LoginActivity;
import com.veldavio.newwer.utils.DataPreferences;
import com.veldavio.newwer.utils.DateUtils;
import com.veldavio.newwer.utils.KeybordUtil;
import com.veldavio.newwer.utils.ShowToastUnit;
import com.veldavio.newwer.utils.StringUtils;
import com.veldavio.newwer.utils.URLImageParser;
import com.veldavio.newwer.utils.UpdateDateLadingDialogUnit;
import com.veldavio.newwer.widget.TitleBarView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 使用教程详情
 */
public class UseTutorialDetailActivity extends BaseMvpActivity<TutorialContract.TutorialPresenter> implements TutorialContract.TutorialView {
    @BindView(R.id.detail_player)
    StandardGSYVideoPlayer detailPlayer;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.edShare)
    EditText edShare;
    @BindView(R.id.tvSend)
    TextView tvSend;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.mImgPlay)
    ImageView mImgPlay;
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;

    /**
     * Stays 0 when the intent carries no bundle, and that 0 is then sent with both the detail and
     * the comment requests.
     */
    private int tutorialId;
    private UseTutorialDetailAdapter useTutorialDetailAdapter;
    /**
     * This is the same list instance given to the adapter, so adding to it and notifying the
     * adapter is enough to show a new comment; it is null until a detail with comments arrives.
     */
    private List<RespTutorialDetail.ResultDataBean.CommentsBean> commentsBeanList;
    /**
     * Sent as the page of the detail request and stays 1 in this class.
     */
    private int pageNo = 1;
    /**
     * Holds the forced-logout dialog so that a second 403 can dismiss the one already showing
     * before a new one opens.
     */
    private UpdateDateLadingDialogUnit localUpdateDateLadingDialogUnit;
    @BindView(R.id.title)
    TitleBarView title;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets up the ImageLoader singleton with default settings each time this screen is
        // created.
        ImageLoaderConfiguration configuration = ImageLoaderConfiguration.createDefault(this);
        //Initialize ImageLoader with configuration.
        ImageLoader.getInstance().init(configuration);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_use_tutorial_detail;
    }

    @Override
    protected void initData() {
        // The id travels inside a nested bundle stored under "use_tutorial_detail_tag", not as a
        // plain intent extra.
        Bundle bundle = getIntent().getBundleExtra("use_tutorial_detail_tag");
        if (bundle != null) {
            tutorialId = bundle.getInt("tutorial_id");
        }
        title.setTitle(getString(R.string.light_control_use_tutorial));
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
        // The layout manager is set before any adapter exists, so the list can lay out as soon as
        // the detail response supplies one.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        getMPresenter().getTutorialDetail(tutorialId, pageNo);
    }
    @OnClick({R.id.tvSend, R.id.mImgPlay})
    public void onClick(View view) {
        if (view.getId() == R.id.tvSend) {
            // Blank or whitespace-only input is refused with a toast; the same trimmed text is
            // what gets sent.
            if (TextUtils.isEmpty(edShare.getText().toString().trim())) {
                showToast(getString(R.string.light_control_input_share_content));
                return;
            }
            // Drops taps that StringUtils reports as coming too soon after the previous one, so a
            // double tap does not post the comment twice.
            if (StringUtils.isFastClick()) {
                return;
            }
            ReqComment reqComment = new ReqComment();
            reqComment.setCommentContent(edShare.getText().toString().trim());
            getMPresenter().commentTutorial(tutorialId, reqComment);
        }
    }


    @Override
    protected void onDestroy() {
        // Frees the player before the base class tears down the activity.
        detailPlayer.release();
        super.onDestroy();
    }

    @Override
    public void onGetTutorialListResult(RespGetTutorialList respMenuMainBaseResult) {

    }

    @Override
    public void onGetTutorialListResultFailed(String msg) {


    }

    @Override
    public void onGetTutorialDetailResult(RespTutorialDetail respTutorialDetail) {
        // A response with null result data is ignored, and the screen stays as it was laid out.
        if (respTutorialDetail.getResultData() != null) {
            RespTutorialDetail.ResultDataBean data = respTutorialDetail.getResultData();
            RespTutorialDetail.ResultDataBean.TutorialInfoBean tutorialInfo = data.getTutorialInfo();
            String tutorialName = tutorialInfo.getTutorialName();
            String createTime = tutorialInfo.getCreateTime();
            String tutorialDetail = tutorialInfo.getTutorialDetail();
            String tutorialVideoUrl = tutorialInfo.getTutorialVideoUrl();
            detailPlayer.setUp(tutorialVideoUrl, false, null);
            // The player's own title, back, fullscreen and start buttons are hidden, so only the
            // video shows, and startPlayLogic below begins playback without a tap.
            detailPlayer.getTitleTextView().setVisibility(View.GONE);
            detailPlayer.getBackButton().setVisibility(View.GONE);
            detailPlayer.getFullscreenButton().setVisibility(View.GONE);
            detailPlayer.getStartButton().setVisibility(View.GONE);
            detailPlayer.setIsTouchWiget(true);
            // The option is set on the shared GSYVideoManager instance rather than on this player,
            // and before startPlayLogic, so that the playback started there uses it.
            VideoOptionModel videoOptionModel =
                    new VideoOptionModel(4, "enable-accurate-seek", 1);
            List<VideoOptionModel> list = new ArrayList<>();
            list.add(videoOptionModel);
            GSYVideoManager.instance().setOptionModelList(list);
            detailPlayer.startPlayLogic();

            tvName.setText(tutorialName);
            // The image getter is tied to tvDetail so that images referenced in the HTML body are
            // loaded into that view, while Html.fromHtml turns the body markup into styled text.
            URLImageParser p = new URLImageParser(tvDetail);
            Spanned spanned = Html.fromHtml(tutorialDetail, p, null);
            tvDetail.setText(spanned);
            // Builds the localized label followed directly by the raw time string, with no
            // separator between them.
            tvTime.setText(String.format(Locale.ENGLISH,"%s%s", getString(R.string.light_control_update_time), createTime));
            // Without a comment list no adapter is created, and comments posted later then add
            // nothing to the screen.
            if (data.getComments() != null) {
                commentsBeanList = data.getComments();
                useTutorialDetailAdapter = new UseTutorialDetailAdapter(commentsBeanList);
                recyclerView.setAdapter(useTutorialDetailAdapter);
            }
        }

    }

    @Override
    public void onGetTutorialDetailResultFailed(String msg) {
        showToast(ShowToastUnit.showToastByErrorCode(msg, this));
    }

    @Override
    public void onCommentTutorialResult(RespComment respComment) {
        // The new entry is built locally rather than from the response. Its text is read from the
        // input box, which is why the box is cleared only afterwards. Avatar and nickname come
        // from the values stored in mmkv and fall back to empty strings.
        if (useTutorialDetailAdapter != null) {
            RespTutorialDetail.ResultDataBean.CommentsBean commentsBean = new RespTutorialDetail.ResultDataBean.CommentsBean();
            commentsBean.setCommentContent(edShare.getText().toString().trim());
            commentsBean.setTutorialId(tutorialId);
            commentsBean.setAvatar(App.application.mmkv.getString("avatar",""));
            commentsBean.setNickname(App.application.mmkv.getString("nickname",""));
            // The time stamp is the device's current time in yyyy-MM-dd HH:mm:ss, not a server
            // time.
            commentsBean.setCreateTime(DateUtils.getInstance().getCurrentDateString("yyyy-MM-dd HH:mm:ss"));
            // Index 0 puts the newest comment first, and notifyDataSetChanged then redraws the
            // whole list.
            commentsBeanList.add(0, commentsBean);
            useTutorialDetailAdapter.notifyDataSetChanged();
            edShare.setText(null);
            KeybordUtil.closeKeybord(this);
        }

    }

    @Override
    public void onCommentTutorialResultFailed(String msg) {
        showToast(ShowToastUnit.showToastByErrorCode(msg, this));
    }

    @Override
    public void onGetErrorCode(String errorCode) {
        // Both the six-digit and the three-digit form of the code trigger logout; any other code,
        // or null, is ignored here.
        if (errorCode != null && (errorCode.equals("000403") || errorCode.equals("403"))) {
            // Posting to the main looper makes the dialog open on the UI thread, whichever thread
            // delivers this callback.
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
        // Dismissing the previous dialog first keeps at most one logout dialog on screen.
        if (localUpdateDateLadingDialogUnit != null) {
            localUpdateDateLadingDialogUnit.dismiss();
        }
        localUpdateDateLadingDialogUnit = new UpdateDateLadingDialogUnit(this, R.style.Dialog_Full, AppConstant.LOGIN_OUT_MUST,
                new UpdateDateLadingDialogUnit.SelectDialogCancelListener() {
                    @Override
                    public void onSureClick(int clickType) {
                        // Confirming clears stored preferences, then sets is_agree back to true
                        // after the wipe so that it is not lost. It then marks the user logged
                        // out, empties the local color database, opens login and closes this
                        // screen.
                        DataPreferences.removeData();
                        App.application.mmkv.putBoolean("is_agree", true);
                        DataPreferences.saveLoginStatus(false);
                        DataPreferences.saveClickStatus(false);
                        ColorDatabase.getInstance(UseTutorialDetailActivity.this).deleteAll();
                        goToActivity(LoginActivity.class);
                        localUpdateDateLadingDialogUnit.dismiss();
                        finish();
                    }

                });
        localUpdateDateLadingDialogUnit.show();
    }
}
