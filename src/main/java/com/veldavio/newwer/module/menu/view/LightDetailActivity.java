/*
 * Shows the details of one shared lighting effect: its parameters, its media, its author and its
 * review or collection state. It also lets the user act on that effect. initData reads a mode code
 * and a share id from the launching intent and asks the presenter for the share or square detail.
 * onGetSquareDetailResult then fills every view and caches the fields that the edit dialog reuses.
 * The text shown on tvStatus acts as the screen's state, and checkClick reads it to choose between
 * the edit, revoke and collect actions. Results of those actions reload the detail or post
 * EventBus refresh events, and a 403 error code opens a forced logout dialog.
 */
package com.veldavio.newwer.module.menu.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lxj.xpopup.XPopup;
import com.daltatia.robot.base.model.BaseResult;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.veldavio.base.ui.activity.BaseMvpActivity;
import com.veldavio.newwer.R;
import com.veldavio.newwer.adapter.menu.DetailAdapter;
import com.veldavio.newwer.app.App;
import com.veldavio.newwer.app.AppConstant;
import com.veldavio.newwer.event.RefreshListEvent;
import com.veldavio.newwer.event.RefreshShareListEvent;
import com.veldavio.newwer.module.control.LightShareActivity;
import com.veldavio.newwer.module.control.bean.color.ColorDatabase;
import com.veldavio.newwer.module.control.bean.resp.RespCollectionSquare;
import com.veldavio.newwer.module.control.bean.resp.RespLightEffectDetail;
import com.veldavio.newwer.module.control.bean.resp.RespSquareList;
import com.veldavio.newwer.module.control.contract.SquareContract;
import com.veldavio.newwer.module.menu.bean.EffectDetailBean;
import com.veldavio.newwer.module.menu.bean.resp.RespDeleteShare;
import com.veldavio.newwer.module.menu.bean.resp.RespRevokeShare;
import com.veldavio.newwer.module.user.view.LoginActivity;
import com.veldavio.newwer.utils.DataPreferences;
import com.veldavio.newwer.utils.ShowToastUnit;
import com.veldavio.newwer.utils.UpdateDateLadingDialogUnit;
import com.veldavio.newwer.widget.RoundImageView;
import com.veldavio.newwer.widget.TitleBarView;
import com.veldavio.newwer.widget.dialog.CommonCenterTipsDialog;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view side of SquareContract, so every network action goes out through
 * getMPresenter() and comes back through the on...Result callbacks below.
 */
public class LightDetailActivity extends BaseMvpActivity<SquareContract.SquarePresenter> implements SquareContract.SquareView {
    @BindView(R.id.title)
    TitleBarView title;
    @BindView(R.id.tvLightName)
    TextView tvLightName;
    @BindView(R.id.tvColor)
    TextView tvColor;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tvSaturate)
    TextView tvSaturate;
    @BindView(R.id.tvLight)
    TextView tvLight;
    @BindView(R.id.mImgLight)
    ImageView mImgLight;
    @BindView(R.id.mImgHead)
    RoundImageView mImgHead;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvCollectionNum)
    TextView tvCollectionNum;
    @BindView(R.id.mImgCollectStatus)
    ImageView mImgCollectStatus;
    @BindView(R.id.rvDetail)
    RecyclerView rvDetail;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R.id.detail_player)
    StandardGSYVideoPlayer detailPlayer;
    @BindView(R.id.mImgPlay)
    ImageView mImgPlay;
    @BindView(R.id.rlVideo)
    RelativeLayout rlVideo;
    /**
     * Server id of the effect being shown, read from the intent bundle and passed to every
     * presenter call on this screen.
     */
    private int shareId;
    /**
     * Mode code from the intent: 0 and 1 load through getShareDetail, 10001 and 10002 load through
     * getSquareDetail and switch tvStatus to collect or uncollect; any other value loads nothing.
     */
    private int position;
    /**
     * Holds the single logout dialog so that showLoginOut can dismiss the previous one before it
     * creates another.
     */
    private UpdateDateLadingDialogUnit localUpdateDateLadingDialogUnit;

    /**
     * Cached from the latest detail result so that the reshare-after-edit dialog (status 2) can
     * pass them on to LightShareActivity.
     */
    private String effectName;
    private String effectDesc;
    private String effectType;
    private String effectUrl;
    /**
     * Review state string from the server; the switch in onGetSquareDetailResult handles PASS,
     * REVOKE, REJECT and WAIT_CHECK.
     */
    private String checkStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is required for the refresh subscriber to receive RefreshListEvent, and it
        // is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // Releases the player before the activity goes away, so that video playback does not
        // outlive the screen.
        GSYVideoManager.releaseAllVideos();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the video while the screen is in the background, and onResume resumes it, so that
        // playback follows the activity lifecycle.
        detailPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        detailPlayer.onVideoResume();
    }

    @Override
    protected void initData() {
        title.setTitle(getString(R.string.menu_light_detail));
        title.setOnViewClick(new TitleBarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightLeftClick() {
                // Status code 1 makes the dialog's confirm button call deleteShare. isShowRed is
                // true only for this delete prompt.
                showDialog(true, R.string.light_control_delete, R.string.menu_confirm_is_delete, R.string.menu_delete_effects_share_content_tips, 1);
            }

            @Override
            public void rightClick() {

            }
        });
        // With no bundle, position and shareId keep their default 0 and nothing is loaded, so the
        // screen stays empty.
        Bundle bundle = getIntent().getBundleExtra("light_detail_tag");
        if (bundle != null) {
            position = bundle.getInt("light_detail_key");
            shareId = bundle.getInt("share_id");
            switch (position) {
                case 0:
                case 1:
                    getMPresenter().getShareDetail(shareId);
                    break;
                case 10001:
                case 10002:
                    // Square modes start with the collect label and hide the delete action, and
                    // the detail result then overwrites the label according to collectStatus.
                    tvStatus.setEnabled(true);
                    tvStatus.setText(R.string.menu_collect_to_my_preset);
                    tvStatus.setTextColor(getResources().getColor(R.color.main_color));
                    title.setRightLeftText(null);
                    getMPresenter().getSquareDetail(shareId);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_light_detail;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshListEvent event) {
        // Reloads with the same mode dispatch as initData but leaves tvStatus untouched, because
        // the detail callback sets it again.
        if (event.isDetail()) {
            switch (position) {
                case 0:
                case 1:
                    getMPresenter().getShareDetail(shareId);
                    break;
                case 10001:
                case 10002:
                    getMPresenter().getSquareDetail(shareId);
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * The displayed label decides the action. REJECT leads to menu_no_pass and the edit dialog
     * (2), and PASS leads to menu_cancel_share and the revoke dialog (3). Both collect labels call
     * collectSquare. Labels that the status switch disables, such as waiting-check or revoked,
     * match no branch.
     */
    public void checkClick(View view) {
        String status = tvStatus.getText().toString().trim();
        if (getString(R.string.menu_no_pass).equals(status)) {
            showDialog(false, R.string.menu_update, R.string.menu_no_pass_check_title, R.string.menu_no_pass_content_tips, 2);
        } else if (getString(R.string.menu_cancel_share).equals(status)) {
            showDialog(false, R.string.scene_sure, R.string.menu_is_cancel_share, R.string.menu_pass_cancel_content_tips, 3);
        }
        // The same collectSquare call serves both collecting and uncollecting. The new state is
        // read back when onCollectSquareResult reloads the detail.
        if (getString(R.string.menu_collect_to_my_preset).equals(status)
                || getString(R.string.menu_cancel_collection).equals(status)) {
            getMPresenter().collectSquare(shareId);
        }

    }

    /**
     * Builds a confirm/cancel popup from string resource ids. status picks what confirm does: 1
     * deletes, 2 opens LightShareActivity in edit mode, and 3 revokes the share. Cancel does
     * nothing.
     */
    private void showDialog(boolean isShowRed, int confirm, int title, int content, final int status) {
        CommonCenterTipsDialog dialog = new CommonCenterTipsDialog(this);
        dialog.isShowRed(isShowRed);
        dialog.setConfirm(getString(confirm));
        dialog.setCancel(getString(R.string.common_cancel));
        dialog.setTitle(getString(title));
        dialog.setContent(getString(content));
        dialog.setOnClickListener(new CommonCenterTipsDialog.OnClickListener() {
            @Override
            public void clickConfirm() {
                switch (status) {
                    case 1:
                        getMPresenter().deleteShare(shareId);
                        break;
                    case 2://未通过审核  修改再分享
                        Bundle bundle = new Bundle();
                        bundle.putInt("light_id", shareId);
                        // The preset flag is true only when the effect type is exactly "PICTURE",
                        // which is the same test that chooses the image banner over the video
                        // player.
                        bundle.putBoolean("is_light_preset", "PICTURE".equals(effectType));
                        bundle.putBoolean("is_update", true);//是否编辑状态
                        bundle.putString("EFFECT_NAME", effectName);
                        bundle.putString("EFFECT_DESC", effectDesc);
                        bundle.putString("EFFECT_URL", effectUrl);
                        bundle.putString("EFFECT_TYPE", effectType);
                        goToActivity(LightShareActivity.class, "into_light_share", bundle);
                        break;
                    case 3://撤销分享
                        getMPresenter().revokeShare(shareId);
                        break;
                    default:
                        break;
                }

            }

            @Override
            public void clickCancel() {

            }
        });
        new XPopup.Builder(this).autoOpenSoftInput(true)
                .asCustom(dialog)
                .show();
    }

    /**
     * Left empty because this screen never requests the square list.
     */
    @Override
    public void onGetSquareListResult(BaseResult<RespSquareList> respMenuMainBaseResult) {

    }

    @Override
    public void onGetSquareDetailResult(BaseResult<RespLightEffectDetail> respMenuMainBaseResult) {
        // On success this fills the whole screen. On failure it only shows a toast for the error
        // code, and the views keep whatever a previous result put there.
        if (respMenuMainBaseResult.getResultStatus()) {
            RespLightEffectDetail data = respMenuMainBaseResult.getResultData();
            effectName = data.getEffectName();
            String avatar = data.getAvatar();
            String createTime = data.getCreateTime();
            String nickname = data.getNickname();
            effectDesc = data.getEffectDesc();
            int collectNum = data.getCollectNum();
            effectUrl = data.getEffectUrl();
            String videoCover = data.getVideoCover();
            boolean collectStatus = data.isCollectStatus();
            effectType = data.getEffectType();
            checkStatus = data.getCheckStatus();
            data.getColorTemperatureChangePattern();
            data.getBrightnessChangePattern();
            data.getBrightnessCycleModel();
            data.getDimmingCurve();
            data.getChromaticityChangePattern();
            data.getCtb();
            data.getCto();
            data.getHueChangePattern();
            data.getSaturationChangePattern();
            data.getIntensityChangePattern();
            data.getFlickerFrequency();
            data.getColorEffectUnitPattern();
            data.getUnitTimeChangePattern();
            data.getIdleTimeChangePattern();
            data.getCycleTimeChangePattern();
            data.getFlashFrequencyChangePattern();
            data.getFadeInTimeChangePattern();
            data.getFadeOutTimeChangePattern();
            data.getCoincideProbabilityChangePattern();
            data.getCoincideRateChangePattern();
            data.getVideoUrl();

            // Each grid cell is added only when its field is non-null, so the grid shows just the
            // parameters the effect carries, in the order of these checks.
            List<EffectDetailBean> effectList = new ArrayList<>();
            if (data.getBrightness() != null || data.getIntensity() != null) {
                String str = getString(R.string.scene_brightness);
                String value;
                // Intensity wins over brightness when both exist. For example, intensity 80 with
                // brightness 50 gives "80%".
                if (data.getIntensity() != null) {
                    value = data.getIntensity() + "%";
                } else {
                    value = data.getBrightness() + "%";
                }
                effectList.add(new EffectDetailBean(R.mipmap.dgxq_icon_ld_10, str, value));
            }
            if (data.getColorTemperature() != null) {
                String str = getString(R.string.light_control_color_temperature);
                String value = data.getColorTemperature() + "K";
                effectList.add(new EffectDetailBean(R.mipmap.dgxq_icon_sw, str, value));
            }

            if (data.getHue() != null) {
                String str = getString(R.string.light_control_hue);
                String value = data.getHue() + "°";
                effectList.add(new EffectDetailBean(R.mipmap.dgxq_icon_sx_10, str, value));
            }

            if (data.getSaturation() != null) {
                String str = getString(R.string.light_control_saturation1);
                String value = data.getSaturation() + "%";
                effectList.add(new EffectDetailBean(R.mipmap.dgxq_icon_bh_8, str, value));
            }
            // The numeric GM value wins over the chromaticity string. With GM 5 the cell reads
            // "5", otherwise it shows chromaticity as given.
            if (data.getGm() != null || data.getChromaticity() != null) {
                String str = getString(R.string.light_control_gm);
                String value;
                if (data.getGm() != null) {
                    value = "" + (data.getGm());
                } else {
                    value = data.getChromaticity();
                }
                effectList.add(new EffectDetailBean(R.mipmap.dgxq_icon_gm, str, value));
            }

            if (data.getUnitTime() != null) {
                String str = getString(R.string.light_control_unit_time);
                String value = data.getUnitTime() + "s";
                effectList.add(new EffectDetailBean(R.mipmap.dgxq_icon_dysj, str, value));
            }

            if (data.getIdleTime() != null) {
                String str = getString(R.string.light_control_idle_time);
                String value = data.getIdleTime() + "s";
                effectList.add(new EffectDetailBean(R.mipmap.dgxq_icon_kzdysj, str, value));
            }

            if (data.getCycleTime() != null) {
                String str = getString(R.string.light_control_cycle_time);
                String value = data.getCycleTime() + "s";
                effectList.add(new EffectDetailBean(R.mipmap.dgxq_icon_xhzq, str, value));
            }
            if (data.getFlashFrequency() != null) {
                String str = getString(R.string.light_control_flash_frequency);
                String value = data.getFlashFrequency() + "Hz";
                effectList.add(new EffectDetailBean(R.mipmap.dgxq_icon_sgpl, str, value));
            }
            if (data.getCycleType() != null) {
                // Only "REPEAT" shows a count. For example, cycleNum 3 reads "3次". Any other
                // non-null cycle type shows the single-cycle label instead.
                if ("REPEAT".equals(data.getCycleType())) {
                    String str = getString(R.string.light_control_cycle);
                    String value = data.getCycleNum() + "次";
                    effectList.add(new EffectDetailBean(R.mipmap.dgxq_icon_xh, str, value));

                } else {
                    String str = getString(R.string.light_control_cycle);
                    String value = getString(R.string.light_control_single_num);
                    effectList.add(new EffectDetailBean(R.mipmap.dgxq_icon_xh, str, value));
                }
            }

            if (data.getFadeInTime() != null) {
                String str = getString(R.string.light_control_fade_in_time);
                String value = data.getFadeInTime() + "s";
                effectList.add(new EffectDetailBean(R.mipmap.dgxq_icon_drsj, str, value));
            }
            if (data.getFadeInCurve() != null) {
                String str = getString(R.string.light_control_fade_in_curve);
                String value = data.getFadeInCurve() + "s";
                effectList.add(new EffectDetailBean(R.mipmap.dgxq_icon_drqx, str, value));
            }

            if (data.getFadeOutTime() != null) {
                String str = getString(R.string.light_control_fade_out_time);
                String value = data.getFadeOutTime() + "s";
                effectList.add(new EffectDetailBean(R.mipmap.dgxq_icon_dcsj, str, value));
            }
            if (data.getFadeOutCurve() != null) {
                String str = getString(R.string.light_control_fade_out_curve);
                String value = data.getFadeOutCurve() + "s";
                effectList.add(new EffectDetailBean(R.mipmap.dgxq_icon_dcqx, str, value));
            }
            if (data.getCoincidePattern() != null) {
                String str = null;
                // Maps the four known pattern names to their labels. Any other value leaves str
                // null, and the cell is still added with that null value.
                switch (data.getCoincidePattern()) {
                    case "FORWARD":
                        str = getString(R.string.light_control_positive_sequence);
                        break;
                    case "BACKWARD":
                        str = getString(R.string.light_control_backward_sequence);
                        break;
                    case "RANDOM":
                        str = getString(R.string.light_control_random);
                        break;
                    case "CYCLE":
                        str = getString(R.string.light_control_repeat);
                        break;
                    default:
                        break;
                }
                String str1 = getString(R.string.light_control_coin_cide_pattern);
                effectList.add(new EffectDetailBean(R.mipmap.dgxq_icon_chms, str1, str));
            }

            if (data.getCoincideProbability() != null) {
                String str = getString(R.string.light_control_coin_cide_probability);
                String value = data.getCoincideProbability() + "%";
                effectList.add(new EffectDetailBean(R.mipmap.dgxq_icon_chjl, str, value));
            }

            if (data.getCoincideRate() != null) {
                String str = getString(R.string.light_control_coin_cide_rate);
                String value = data.getCoincideRate() + "%";
                effectList.add(new EffectDetailBean(R.mipmap.dgxq_icon_chbl, str, value));
            }

            if (data.getRgb() != null) {
                // Expects at least three comma-separated parts, or the index lookups throw. For
                // example, "255,128,0" gives R 255, G 128 and B 0 as three separate cells.
                String[] rgb = data.getRgb().split("[,]");
                String r = rgb[0];
                String g = rgb[1];
                String b = rgb[2];
                effectList.add(new EffectDetailBean(R.mipmap.dgxq_icon_cgr, "R", r));
                effectList.add(new EffectDetailBean(R.mipmap.dgxq_icon_cgg, "G", g));
                effectList.add(new EffectDetailBean(R.mipmap.dgxq_icon_cgb, "B", b));
            }
            if (data.getXtAxis() != null) {
                String xAxis = data.getXtAxis();
                effectList.add(new EffectDetailBean(R.mipmap.dgxq_icon_xz, "X", xAxis));
            }

            if (data.getYtAxis() != null) {
                String yAxis = data.getYtAxis();
                effectList.add(new EffectDetailBean(R.mipmap.dgxq_icon_yz, "Y", yAxis));
            }

            if (data.getFrequency() != null) {
                String str = getString(R.string.light_control_speed);
                String value = data.getFrequency() + "";
                effectList.add(new EffectDetailBean(R.mipmap.dgxq_icon_sd, str, value));
            }
            if (data.getEmber() != null) {
                String str = getString(R.string.light_control_ashes);
                String value = data.getEmber();
                effectList.add(new EffectDetailBean(R.mipmap.dgxq_icon_yj, str, value));
            }
            if (data.getColorama() != null) {
                String str = getString(R.string.light_control_color);
                String value = data.getColorama();
                effectList.add(new EffectDetailBean(R.mipmap.dgxq_icon_ys, str, value));
            }

            if (data.getColorEffect() != null) {
                // For the three known values, the label and the value are the same string. Any
                // other value adds no cell.
                switch (data.getColorEffect()) {
                    case "WHITE_LIGHT":
                        String str = getString(R.string.light_control_single_color);
                        String value = getString(R.string.light_control_single_color);
                        effectList.add(new EffectDetailBean(R.mipmap.dgxq_icon_ds, str, value));

                        break;
                    case "MIXTURE":
                        str = getString(R.string.light_control_mix);
                        value = getString(R.string.light_control_mix);
                        effectList.add(new EffectDetailBean(R.mipmap.dgxq_icon_hh, str, value));

                        break;
                    case "HUE":
                        str = getString(R.string.light_control_colour);
                        value = getString(R.string.light_control_colour);
                        effectList.add(new EffectDetailBean(R.mipmap.dgxq_icon_cs, str, value));

                        break;
                    default:
                        break;
                }
            }

            // A new three-column layout manager and adapter are set on each result, so a reload
            // replaces the grid instead of appending to it.
            rvDetail.setLayoutManager(new GridLayoutManager(LightDetailActivity.this, 3));
            DetailAdapter detailAdapter = new DetailAdapter(effectList);
            rvDetail.setAdapter(detailAdapter);

            // effectUrl must be non-null here. It is split on semicolons; for example,
            // "a.jpg;b.jpg" gives two banner images, while video mode uses only the first entry.
            String[] urls = effectUrl.split("[;]");
            List<String> url = new ArrayList<>(Arrays.asList(urls));
            // Only the "PICTURE" type uses the banner, and every other type, null included, takes
            // the video branch. The two containers toggle visibility so that only one shows.
            if ("PICTURE".equals(effectType)) {//Picture
                banner.setVisibility(View.VISIBLE);
                rlVideo.setVisibility(View.GONE);
                banner.setImageLoader(new MyLoader());
                banner.setImages(url);
                banner.setBannerAnimation(Transformer.Default);
                // The banner auto-advances every 2000 ms through the Glide-backed MyLoader.
                banner.setDelayTime(2000);
                banner.isAutoPlay(true);
                banner.start();
            } else {
                rlVideo.setVisibility(View.VISIBLE);
                banner.setVisibility(View.GONE);
                // Plays the first URL, with false passed as setUp's second argument and no title.
                // The cover image loads asynchronously through Glide into a separate ImageView
                // used as the thumbnail.
                detailPlayer.setUp(url.get(0), false, null);
                //增加封面
                ImageView imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(this).load(videoCover).into(imageView);
                detailPlayer.setThumbImageView(imageView);

                //隐藏标题
                detailPlayer.getTitleTextView().setVisibility(View.GONE);
                //隐藏返回按键
                detailPlayer.getBackButton().setVisibility(View.GONE);
                //隐藏全屏按键
                detailPlayer.getFullscreenButton().setVisibility(View.GONE);
                detailPlayer.getStartButton().setVisibility(View.GONE);
                //是否可以滑动调整
                detailPlayer.setIsTouchWiget(true);
                // The option list is set on the shared GSYVideoManager instance, not on this
                // player alone. It has to be in place before startPlayLogic begins playback.
                VideoOptionModel videoOptionModel = new VideoOptionModel(4, "enable-accurate-seek", 1);
                List<VideoOptionModel> list = new ArrayList<>();
                list.add(videoOptionModel);
                GSYVideoManager.instance().setOptionModelList(list);
                detailPlayer.startPlayLogic();
            }

            // Switching on a String throws if checkStatus is null. REVOKE and WAIT_CHECK disable
            // the button, so checkClick cannot react to them. REJECT also brings back the red
            // delete action in the title bar.
            switch (checkStatus) {
                case "PASS":
                    tvStatus.setEnabled(true);
                    tvStatus.setText(R.string.menu_cancel_share);
                    title.setRightLeftText(null);
                    break;
                case "REVOKE":
                    tvStatus.setText(R.string.menu_revoke);
                    tvStatus.setTextColor(getResources().getColor(R.color.gray_666));
                    tvStatus.setEnabled(false);
                    break;
                case "REJECT":
                    tvStatus.setEnabled(true);
                    tvStatus.setBackgroundResource(R.mipmap.btn_border);
                    tvStatus.setText(R.string.menu_no_pass);
                    tvStatus.setTextColor(getResources().getColor(R.color.red_e55851));
                    title.setRightLeftText(getString(R.string.light_control_delete));
                    title.setRightLeftTextColor(getResources().getColor(R.color.red_e55851));

                    break;
                case "WAIT_CHECK":
                    tvStatus.setEnabled(false);
                    tvStatus.setText(R.string.menu_waiting_check);
                    tvStatus.setTextColor(getResources().getColor(R.color.gray_888));
                    title.setRightLeftText(null);
                    break;
                default:
                    break;
            }
            // The avatar falls back to the default head icon when Glide fails to load it.
            Glide.with(this).load(avatar).apply(new RequestOptions().error(R.mipmap.enter_head_portrait_icon)).into(mImgHead);
            tvLightName.setText(effectName);
            tvTime.setText(createTime);
            tvName.setText(nickname);
            tvContent.setText(effectDesc);
            // The count and the localized unit are joined directly. For example, 12 becomes "12"
            // followed by the menu_count text.
            tvCollectionNum.setText(collectNum + getString(R.string.menu_count));
            // In square modes this block runs after the status switch, so the collect or uncollect
            // label replaces any review label. For example, PASS with collectStatus true ends as
            // menu_cancel_collection.
            if (collectStatus) {
                mImgCollectStatus.setImageResource(R.mipmap.dgxq_icon_sc);
                if (position == 10001 || position == 10002) {
                    tvStatus.setText(R.string.menu_cancel_collection);
                    tvStatus.setEnabled(true);
                }
            } else {
                mImgCollectStatus.setImageResource(R.mipmap.dgxq_icon_sc_n);
                if (position == 10001 || position == 10002) {
                    tvStatus.setText(getString(R.string.menu_collect_to_my_preset));
                    tvStatus.setEnabled(true);
                }
            }
            // Square modes post a detail refresh event after each successful load.
            if (position == 10001 || position == 10002) {
                EventBus.getDefault().post(new RefreshListEvent(true));
            }
        } else {
            showToast(ShowToastUnit.showToastByErrorCode(respMenuMainBaseResult.getErrorCode(), this));
        }
    }

    @Override
    public void onCollectSquareResult(BaseResult<RespCollectionSquare> respMenuMainBaseResult) {
        if (respMenuMainBaseResult.getResultStatus()) {
            // The toast is built from the label as it was before the reload. For example, a
            // "collect" label plus menu_success, after which getSquareDetail updates the label and
            // icon.
            showToast(tvStatus.getText().toString().trim() + getString(R.string.menu_success));
            getMPresenter().getSquareDetail(shareId);

        } else {
            showToast(ShowToastUnit.showToastByErrorCode(respMenuMainBaseResult.getErrorCode(), this));
        }
    }

    @Override
    public void onDeleteShareResult(BaseResult<RespDeleteShare> respMenuMainBaseResult) {
        if (respMenuMainBaseResult.getResultStatus()) {
            // Tells share lists elsewhere to refresh before this screen closes, because the
            // deleted item no longer exists.
            EventBus.getDefault().post(new RefreshShareListEvent(true));
            showToast(getString(R.string.light_control_del_success));
            finish();
        } else {
            showToast(ShowToastUnit.showToastByErrorCode(respMenuMainBaseResult.getErrorCode(), this));
        }
    }

    @Override
    public void onRevokeShareResult(BaseResult<RespRevokeShare> respMenuMainBaseResult) {
        if (respMenuMainBaseResult.getResultStatus()) {
            showToast(getString(R.string.menu_revoke_success));
            // Reloads the share detail so that the status button reflects the server's new review
            // state, and notifies share lists of the change.
            getMPresenter().getShareDetail(shareId);
            EventBus.getDefault().post(new RefreshShareListEvent(true));
        } else {
            showToast(ShowToastUnit.showToastByErrorCode(respMenuMainBaseResult.getErrorCode(), this));
        }
    }

    /**
     * Lets the banner load each item in the URL list through Glide. path is one entry of the
     * semicolon-split effectUrl.
     */
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    }

    @Override
    public void onGetErrorCode(String strCode) {
        // Only the exact codes "000403" and "403" trigger the logout, and null or any other code
        // is ignored.
        if (strCode != null && (strCode.equals("000403") || strCode.equals("403"))) {
            // Posted to the main looper so that the dialog is built on the UI thread, whatever
            // thread delivered the error code.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showLoginOut();
                }
            });
        }
    }

    /**
     * Shows a dialog that forces logout. Any earlier instance is dismissed first, so repeated 403
     * codes leave only one dialog on screen.
     */
    private void showLoginOut() {
        if (localUpdateDateLadingDialogUnit != null)
            localUpdateDateLadingDialogUnit.dismiss();
        localUpdateDateLadingDialogUnit = new UpdateDateLadingDialogUnit(LightDetailActivity.this,
                R.style.Dialog_Full, AppConstant.LOGIN_OUT_MUST, new UpdateDateLadingDialogUnit.SelectDialogCancelListener() {
            @Override
            public void onSureClick(int type) {
                //用户退出登录操作
                DataPreferences.removeData();
                App.application.mmkv.putBoolean("is_agree", true);
                DataPreferences.saveLoginStatus(false);
                DataPreferences.saveClickStatus(false);
                //清空数据库
                ColorDatabase.getInstance(LightDetailActivity.this).deleteAll();
                goToActivity(LoginActivity.class);
                // The dialog is dismissed before finish so that it does not stay attached to a
                // finishing activity.
                localUpdateDateLadingDialogUnit.dismiss();
                finish();
            }
        });
        localUpdateDateLadingDialogUnit.show();
    }
}
