/*
 * Edits a timeline of light frames for one scene and saves it through the presenter. Taps on the
 * three pager pages arrive as AddTimeLableEvent and are gathered into cells while the setting
 * panel (llSetMatrix) is open. tvConfirm turns those cells, the colour and the effect into a
 * TimeItem on the TimeRuler, either appended or replacing the frame being edited. The ruler's
 * selection and playback callbacks keep the time label current, and link and break rewrite the
 * block flags of neighbouring items. Saving sends the ruler's items as Gson JSON, and the results
 * and error codes come back through the DeviceArrayView callbacks.
 */
package com.veldavio.newwer.module.scene.view;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltatia.robot.base.model.BaseResult;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.veldavio.base.ui.activity.BaseMvpActivity;
import com.veldavio.base.widget.round.RoundTextView;
import com.veldavio.newwer.R;
import com.veldavio.newwer.app.App;
import com.veldavio.newwer.app.AppConstant;
import com.veldavio.newwer.event.AddTimeLableEvent;
import com.veldavio.newwer.module.control.bean.color.ColorDatabase;
import com.veldavio.newwer.module.scene.bean.req.ReqSaveDeviceArray;
import com.veldavio.newwer.module.scene.bean.resp.RespDeleteSceneLightArray;
import com.veldavio.newwer.module.scene.bean.resp.RespDeviceArrayDetail;
import com.veldavio.newwer.module.scene.bean.resp.RespGetDeviceArrayList;
import com.veldavio.newwer.module.scene.bean.resp.RespSaveDeviceArray;
import com.veldavio.newwer.module.scene.bean.resp.RespUpdateDeviceArrayName;
import com.veldavio.newwer.module.scene.contract.DeviceArrayContract;
import com.veldavio.newwer.module.scene.view.fragment.AllFragment;
import com.veldavio.newwer.module.scene.view.fragment.LightDeviceFragment;
import com.veldavio.newwer.module.scene.view.fragment.MatrixFragment;
import com.veldavio.newwer.module.user.view.LoginActivity;
import com.veldavio.newwer.utils.DataPreferences;
import com.veldavio.newwer.utils.UpdateDateLadingDialogUnit;
import com.veldavio.newwer.widget.SelectableTextView;
import com.veldavio.newwer.widget.dialog.CommonSingleInputDialog;
import com.veldavio.timeruler.TimeRuler;
import com.veldavio.timeruler.bean.TimeItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Timeline editor of a light-arrangement (matrix) effect. A frame is composed in the setting
 * panel: the lights tapped on the pages above, a colour and an effect, or no light at all. Each
 * frame lasts one ruler unit; neighbouring frames can be linked into one block. The timeline can
 * be played and is saved as a device array of the scene (bundle "into_device_setting",
 * "scene_id").
 */
public class LightDeviceSettingActivity extends BaseMvpActivity<DeviceArrayContract.DeviceArrayPresenter>
        implements DeviceArrayContract.DeviceArrayView {
    /**
     * Request code for the colour picker; onActivityResult applies a result only when it comes
     * back with this code.
     */
    private static final int REQUEST_COLOR = 10001;

    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.tab_viewpager)
    ViewPager tabViewpager;
    @BindView(R.id.mImgBack)
    ImageView mImgBack;
    @BindView(R.id.mImgAdd)
    ImageView mImgAdd;
    @BindView(R.id.llSetMatrix)
    LinearLayout llSetMatrix;
    @BindView(R.id.rlNewMatrix)
    RelativeLayout rlNewMatrix;
    @BindView(R.id.rtvColor)
    RoundTextView rtvColor;
    @BindView(R.id.stvEmpty)
    SelectableTextView stvEmpty;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.mImgScale)
    ImageView mImgScale;
    @BindView(R.id.mImgReset)
    ImageView mImgReset;
    @BindView(R.id.mImgDel)
    ImageView mImgDel;
    @BindView(R.id.mImgPlay)
    ImageView mImgPlay;
    @BindView(R.id.mImgMatrix)
    ImageView mImgMatrix;
    @BindView(R.id.mImgCycle)
    ImageView mImgCycle;
    @BindView(R.id.tvAOrB)
    SelectableTextView tvAOrB;
    @BindView(R.id.tvLighting)
    SelectableTextView tvLighting;
    @BindView(R.id.tvLast)
    SelectableTextView tvLast;
    @BindView(R.id.tvClose)
    SelectableTextView tvClose;
    @BindView(R.id.tvSave)
    TextView tvSave;
    @BindView(R.id.tvEffect)
    TextView tvEffect;
    @BindView(R.id.mImgLink)
    ImageView mImgLink;
    @BindView(R.id.tvLink)
    TextView tvLink;
    @BindView(R.id.llLink)
    LinearLayout llLink;
    @BindView(R.id.mImgBreak)
    ImageView mImgBreak;
    @BindView(R.id.tvBreak)
    TextView tvBreak;
    @BindView(R.id.llBreak)
    LinearLayout llBreak;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    @BindView(R.id.timeRuler)
    TimeRuler timeRuler;

    /**
     * Scene the array is saved under, also passed to the effect screen; stays 0 when the intent
     * carries no "into_device_setting" bundle.
     */
    private int sceneId;
    /**
     * The effect views in the order of the effect numbers a frame stores; stvEmpty (0) makes a
     * frame without light.
     */
    private List<SelectableTextView> effectViews;
    /**
     * Effect number of the panel, an index into effectViews; the default 2 starts the screen with
     * tvLighting selected.
     */
    private int effect = 2;
    /**
     * Colour used for the next confirmed frame, taken from the picker result or from a frame
     * opened in the panel.
     */
    private int color = Color.WHITE;
    /** Cells (grid positions) picked for the frame being composed. */
    private final List<Integer> cells = new ArrayList<>();
    /** Index of the frame being edited in the panel, or -1 for a new frame. */
    private int editIndex = -1;
    /**
     * Last block flag handed out by link; starting at -1 makes the first new block flag 0, and
     * each later one takes the next number.
     */
    private int lastLinkFlag = -1;
    /**
     * Held so showLoginOut can dismiss a dialog already showing before it opens a new one.
     */
    private UpdateDateLadingDialogUnit localUpdateDateLadingDialogUnit;

    /** One frame of the effect, kept as the data of its TimeItem and saved with it. */
    static class Frame {
        final int effect;
        final int color;
        /**
         * Kept as given; confirmFrame passes a copy of cells, so later taps in the panel do not
         * change a confirmed frame.
         */
        final List<Integer> cells;

        Frame(int effect, int color, List<Integer> cells) {
            this.effect = effect;
            this.color = color;
            this.cells = cells;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so page taps reach onAddTimeLable for the
        // activity's whole life.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_light_device_setting;
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getBundleExtra("into_device_setting");
        if (bundle != null) {
            sceneId = bundle.getInt("scene_id");
        }
        mImgBack.setOnClickListener(v -> finish());
        // Opens an empty panel for a new frame; openPanel ignores this while the ruler is playing.
        mImgAdd.setOnClickListener(v -> openPanel(-1));

        List<String> titles = Arrays.asList(getString(R.string.scene_light_device),
                getString(R.string.scene_matrix), getString(R.string.scene_all));
        // The list is built once and getItem returns from it, so each tab keeps one fragment
        // instance; its order must match titles.
        List<Fragment> fragments = Arrays.asList(new LightDeviceFragment(), new MatrixFragment(), new AllFragment());
        // With this behaviour only the page on screen is resumed; the others stay merely started.
        tabViewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        // the pages fill their grids once, when their views are made
        tabViewpager.setOffscreenPageLimit(fragments.size() - 1);
        // Passing false means the tabs are not rebuilt on adapter changes; their labels come from
        // getPageTitle.
        tablayout.setupWithViewPager(tabViewpager, false);

        // This order fixes the effect numbers: 0 stvEmpty, 1 tvAOrB, 2 tvLighting, 3 tvLast, 4
        // tvClose. A frame stores the number and openPanel selects the view back from it.
        effectViews = Arrays.asList(stvEmpty, tvAOrB, tvLighting, tvLast, tvClose);
        selectEffect(effect);
        rtvColor.getDelegate().setBackgroundColor(color);

        // Selecting a frame on the ruler moves the time label to that frame.
        timeRuler.setOnItemSelectedListener(index -> refreshTime(index));
        // onPlay moves the label along with playback; onStop clears the play icon and returns the
        // label to the selected frame.
        timeRuler.setPlayListener(new TimeRuler.PlayListener() {
            @Override
            public void onPlay(int index) {
                refreshTime(index);
            }

            @Override
            public void onStop() {
                mImgPlay.setSelected(false);
                refreshTime(timeRuler.getSelectedIndex());
            }
        });
        // The panel starts hidden, so page taps are ignored until a frame is opened.
        llSetMatrix.setVisibility(View.GONE);
        // -1 shows the start time, and refreshTime shows the new-frame hint if the ruler holds no
        // items.
        refreshTime(-1);
    }

    /**
     * A tap on a cell of the pages picks that light for the frame, a second tap drops it. Cells
     * without a light are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddTimeLable(AddTimeLableEvent event) {
        // Only adding taps count, and only while the panel is open.
        if (!event.isAdd() || llSetMatrix.getVisibility() != View.VISIBLE) {
            return;
        }
        Integer pos = event.getPos();
        // pos is an Integer, so List.remove(Object) removes the matching cell value; an int here
        // would call remove(int) and drop by position instead. Example: cells [5, 9], tap 9 gives
        // [5], tap 9 again gives [5, 9].
        if (!cells.remove(pos)) {
            cells.add(pos);
        }
    }

    @OnClick({R.id.rtvColor, R.id.stvEmpty, R.id.mImgScale, R.id.mImgReset, R.id.mImgDel, R.id.mImgPlay, R.id.mImgMatrix,
            R.id.mImgCycle, R.id.tvAOrB, R.id.tvLighting, R.id.tvLast, R.id.tvClose, R.id.tvSave, R.id.tvEffect,
            R.id.llLink, R.id.llBreak, R.id.tvCancel, R.id.tvConfirm})
    public void onClick(View view) {
        // Read once for every case; -1 when no frame is selected.
        int selected = timeRuler.getSelectedIndex();
        switch (view.getId()) {
            case R.id.rtvColor:
                Bundle bundle = new Bundle();
                // Tells the picker whether the colour is picked from the third page (index 2).
                bundle.putBoolean("isAll", tabViewpager.getCurrentItem() == 2);
                goToActivityForResult(SetColorTempHSIActivity.class, "setHSI&ColorTemp", bundle, REQUEST_COLOR);
                break;
            case R.id.stvEmpty:
            case R.id.tvAOrB:
            case R.id.tvLighting:
            case R.id.tvLast:
            case R.id.tvClose:
                // The effect number is the clicked view's position in effectViews.
                selectEffect(effectViews.indexOf((SelectableTextView) view));
                break;
            case R.id.mImgScale:
                // After each toggle the icon's selected state mirrors the ruler's new mode.
                timeRuler.setFullMode(!timeRuler.isFullMode());
                mImgScale.setSelected(timeRuler.isFullMode());
                break;
            case R.id.mImgCycle:
                timeRuler.setRepeatPlay(!timeRuler.isRepeatPlay());
                mImgCycle.setSelected(timeRuler.isRepeatPlay());
                break;
            case R.id.mImgPlay:
                // Stopping leaves the play icon to the onStop listener. Starting hides the panel
                // first, so no frame is being edited during playback, and marks the icon only if
                // play() left the ruler playing.
                if (timeRuler.isPlaying()) {
                    timeRuler.stop();
                } else {
                    llSetMatrix.setVisibility(View.GONE);
                    timeRuler.play();
                    mImgPlay.setSelected(timeRuler.isPlaying());
                }
                break;
            case R.id.mImgReset:
                // Removes every frame and closes the panel, since editIndex could name a frame
                // that no longer exists.
                timeRuler.clear();
                llSetMatrix.setVisibility(View.GONE);
                break;
            case R.id.mImgDel:
                // Refused while playing or with nothing selected; the panel closes for the same
                // reason as after a reset.
                if (selected != -1 && !timeRuler.isPlaying()) {
                    timeRuler.removeItem(selected);
                    llSetMatrix.setVisibility(View.GONE);
                }
                break;
            case R.id.mImgMatrix:
                if (llSetMatrix.getVisibility() == View.VISIBLE) {
                    llSetMatrix.setVisibility(View.GONE);
                } else {
                    // Edits the selected frame, or starts a new one when selected is -1.
                    openPanel(selected);
                }
                break;
            case R.id.llLink:
                link(selected);
                break;
            case R.id.llBreak:
                if (selected != -1) {
                    TimeItem item = timeRuler.getItems().get(selected);
                    // Only the selected frame gets flag -1, keeping its colour and data; its
                    // linked neighbour keeps the old flag.
                    timeRuler.setItem(selected, new TimeItem(-1, item.getBackgroundColor(), item.getData()));
                }
                break;
            case R.id.tvCancel:
                llSetMatrix.setVisibility(View.GONE);
                break;
            case R.id.tvConfirm:
                confirmFrame();
                break;
            case R.id.tvEffect:
                Bundle effectBundle = new Bundle();
                effectBundle.putInt("scene_id", sceneId);
                goToActivity(LightEffectActivity.class, "into_light_effect", effectBundle);
                break;
            case R.id.tvSave:
                showSaveDialog();
                break;
        }
    }

    /**
     * Marks the view at index and clears the rest. An index outside 0..4, such as -1 from indexOf,
     * leaves none selected but is still stored in effect.
     */
    private void selectEffect(int index) {
        effect = index;
        for (int i = 0; i < effectViews.size(); i++) {
            if (i == index) {
                effectViews.get(i).select();
            } else {
                effectViews.get(i).unSelect();
            }
        }
    }

    /**
     * Opens the setting panel on the frame at index (its lights, colour and effect), or on a new
     * frame when index is -1 or the frame has no light.
     */
    private void openPanel(int index) {
        // Ignored during playback, so the panel cannot open while frames are being played.
        if (timeRuler.isPlaying()) {
            return;
        }
        editIndex = index;
        // Cleared every time, so a new frame starts with no lights picked.
        cells.clear();
        Object data = index == -1 ? null : timeRuler.getItems().get(index).getData();
        // A new frame (index -1) keeps the colour and effect last used; a frame without light
        // switches to effect 0 but keeps the current colour.
        if (data != null) {
            Frame frame = (Frame) data;
            cells.addAll(frame.cells);
            color = frame.color;
            rtvColor.getDelegate().setBackgroundColor(color);
            selectEffect(frame.effect);
        } else if (index != -1) {
            selectEffect(0);
        }
        llSetMatrix.setVisibility(View.VISIBLE);
    }

    private void confirmFrame() {
        // Effect 0 gives a grey item with no data and discards the picked cells; any other effect
        // stores a copy of cells, so the panel's list can be reused.
        TimeItem item = effect == 0
                ? new TimeItem(-1, Color.GRAY, null)
                : new TimeItem(-1, color, new Frame(effect, color, new ArrayList<>(cells)));
        // A new frame is appended with flag -1, outside any block; an edited frame keeps its old
        // flag, so its link survives the edit.
        if (editIndex == -1) {
            timeRuler.addItem(item);
        } else {
            timeRuler.setItem(editIndex, new TimeItem(timeRuler.getItems().get(editIndex).getFlag(), item.getBackgroundColor(), item.getData()));
        }
        llSetMatrix.setVisibility(View.GONE);
        // Also hides the new-frame hint once the first frame exists.
        refreshTime(timeRuler.getSelectedIndex());
    }

    /**
     * Links the frame with the next one: both take the block flag of either, or a new one.
     */
    private void link(int index) {
        List<TimeItem> items = timeRuler.getItems();
        // Nothing happens without a selection or on the last frame, which has no next frame.
        if (index == -1 || index + 1 >= items.size()) {
            return;
        }
        // The first frame's flag wins. Example: flags -1 and 3 both become 3; 2 and 3 both become
        // 2; -1 and -1 with lastLinkFlag 0 both become 1.
        int flag = items.get(index).getFlag() != -1 ? items.get(index).getFlag() : items.get(index + 1).getFlag();
        if (flag == -1) {
            flag = ++lastLinkFlag;
        }
        for (int i = index; i <= index + 1; i++) {
            TimeItem item = items.get(i);
            timeRuler.setItem(i, new TimeItem(flag, item.getBackgroundColor(), item.getData()));
        }
    }

    /**
     * Shows the time of the frame at index (the start when -1) against the length of the
     * timeline, e.g. "00:02/00:05". The new-frame hint shows while the timeline is empty.
     */
    private void refreshTime(int index) {
        long unit = timeRuler.getUnitTime();
        // -1 counts as 0. With a unit of 500 ms, index 3 gives 1500 ms, which formatTime shows as
        // 00:01 because the half second is dropped.
        tvTime.setText(formatTime(Math.max(index, 0) * unit) + "/" + formatTime(timeRuler.getTotalTime()));
        rlNewMatrix.setVisibility(timeRuler.getItems().isEmpty() ? View.VISIBLE : View.GONE);
    }

    private static String formatTime(long millis) {
        // Whole seconds only, truncated. Minutes do not wrap, so 3,725,000 ms gives "62:05".
        // Locale.ENGLISH keeps ASCII digits whatever the device locale.
        long seconds = millis / 1000;
        return String.format(Locale.ENGLISH, "%02d:%02d", seconds / 60, seconds % 60);
    }

    private void showSaveDialog() {
        // An empty timeline is never sent.
        if (timeRuler.getItems().isEmpty()) {
            showToast(getString(R.string.scene_no_data_no_save));
            return;
        }
        CommonSingleInputDialog dialog = new CommonSingleInputDialog(this);
        dialog.setTitle(getString(R.string.scene_save));
        dialog.setOnClickListener(new CommonSingleInputDialog.OnClickListener() {
            @Override
            public void onConfirm(String content) {
                ReqSaveDeviceArray req = new ReqSaveDeviceArray();
                req.setName(content);
                // Sent as 0 when MatrixNum has never been stored in MMKV.
                req.setMatrixNum(App.application.mmkv.getInt("MatrixNum", 0));
                // The whole item list, with flags, colours and frame data, goes out as one JSON
                // string.
                req.setContent(new Gson().toJson(timeRuler.getItems()));
                // The outcome returns in onSaveDeviceArrayResult.
                getMPresenter().saveDeviceArray(sceneId, req);
            }

            @Override
            public void onCancel() {

            }
        });
        // autoOpenSoftInput raises the keyboard for the name field as the popup shows.
        new XPopup.Builder(this)
                .autoOpenSoftInput(true)
                .asCustom(dialog)
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // SetColorTempHSIActivity answers with its own result codes; mode 1 is a colour
        // temperature, 2 an HSI colour.
        if (requestCode == REQUEST_COLOR && data != null) {
            // A missing mode counts as 1, and a missing colour extra keeps the current colour.
            color = data.getIntExtra("mode", 1) == 1 ? data.getIntExtra("colorTemp", color) : data.getIntExtra("hsiColor", color);
            // Only the swatch and the next frame change; confirmed frames keep their colour until
            // they are confirmed again.
            rtvColor.getDelegate().setBackgroundColor(color);
        }
    }

    @Override
    public void onSaveDeviceArrayResult(BaseResult<RespSaveDeviceArray> resp) {
        // Shows menu_success on success, otherwise the server's error message.
        showToast(resp.getResultStatus() ? getString(R.string.menu_success) : resp.getErrorMessage());
    }

    /**
     * This screen uses none of the remaining DeviceArrayView results, so their bodies are empty.
     */
    @Override
    public void onGetDeviceArrayListResult(RespGetDeviceArrayList resp) {
    }

    @Override
    public void onGetDeviceArrayDetailResult(BaseResult<RespDeviceArrayDetail> resp) {
    }

    @Override
    public void onUpdateSceneLightArrayNameResult(BaseResult<RespUpdateDeviceArrayName> resp) {
    }

    @Override
    public void onDeleteSceneLightArrayResult(BaseResult<RespDeleteSceneLightArray> resp) {
    }

    @Override
    public void onGetErrorCode(String code) {
        // Only "000403" and "403" log the user out; other codes are ignored. Posting to the main
        // looper shows the dialog on the UI thread, whatever thread calls this.
        if (code != null && (code.equals("000403") || code.equals("403"))) {
            new Handler(Looper.getMainLooper()).post(this::showLoginOut);
        }
    }

    private void showLoginOut() {
        // Dismissed first so repeated 403 codes do not stack dialogs.
        if (localUpdateDateLadingDialogUnit != null)
            localUpdateDateLadingDialogUnit.dismiss();
        localUpdateDateLadingDialogUnit = new UpdateDateLadingDialogUnit(this, R.style.Dialog_Full,
                AppConstant.LOGIN_OUT_MUST, new UpdateDateLadingDialogUnit.SelectDialogCancelListener() {
            @Override
            public void onSureClick(int dialogstatus) {
                // Clears stored data and the local colour database, then opens the login screen
                // and closes this one. is_agree is written after removeData, so it ends true
                // whatever removeData clears.
                DataPreferences.removeData();
                App.application.mmkv.putBoolean("is_agree", true);
                DataPreferences.saveLoginStatus(false);
                DataPreferences.saveClickStatus(false);
                ColorDatabase.getInstance(LightDeviceSettingActivity.this).deleteAll();
                goToActivity(LoginActivity.class);
                localUpdateDateLadingDialogUnit.dismiss();
                finish();
            }
        });
        localUpdateDateLadingDialogUnit.show();
    }

    @Override
    protected void onDestroy() {
        // Stops any playback before unregistering from EventBus, which pairs with the registration
        // in onCreate.
        timeRuler.stop();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
