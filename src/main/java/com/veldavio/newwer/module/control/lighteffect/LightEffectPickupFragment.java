/*
 * Runs one screen that controls a light's ten on-device effect slots and records or previews
 * effects picked by colour from the camera view. Slider, direction and loop changes update shared
 * playback fields (brightness, speed, mix, direction, isLoop), and start, pause or stop commands
 * for slot selectEffectPos + 1 go to the LightDevice over Bluetooth. A download chunks an effect's
 * frames into packets in lightEffectPacketList. It then sends a prepare command and pushes one
 * packet at a time as each cmd-10 reply from the device arrives in onDataChanged. timeoutHandler
 * ends the transfer as failed if any step gets no reply within REQUEST_TIMEOUT. Recorded or
 * settings-only effects are saved through the presenter, and cmd-9 replies refresh which slots
 * hold an effect.
 */
package com.veldavio.newwer.module.control.lighteffect;

import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.veldavio.base.ui.fragment.BaseMvpFragment;
import com.veldavio.bluetoothlib.bean.BluetoothDeviceData;
import com.veldavio.bluetoothlib.bean.BluetoothOptions;
import com.veldavio.bluetoothlib.core.BluetoothManager;
import com.veldavio.bluetoothlib.listener.BluetoothDeviceDataCallback;
import com.veldavio.bluetoothlib.listener.BluetoothDeviceStateListener;
import com.veldavio.bluetoothlib.util.ByteUtil;
import com.veldavio.newwer.R;
import com.veldavio.newwer.adapter.control.LightEffectSettingAdapter;
import com.veldavio.newwer.app.App;
import com.veldavio.newwer.app.AppConstant;
import com.veldavio.newwer.db.entity.ReqSaveLightEffect;
import com.veldavio.newwer.device.LightDevice;
import com.veldavio.newwer.device.communication.ProtocolHelper;
import com.veldavio.newwer.module.control.LightControllerActivity;
import com.veldavio.newwer.module.control.LightEffectLibActivity;
import com.veldavio.newwer.module.control.bean.LightEffectBean;
import com.veldavio.newwer.module.control.bean.color.ColorDatabase;
import com.veldavio.newwer.module.control.bean.resp.RespLightEffectDetail;
import com.veldavio.newwer.module.control.bean.resp.RespSaveLightEffect;
import com.veldavio.newwer.module.control.contract.LightContract;
import com.veldavio.newwer.module.scene.dialog.LoadingCenterDialog;
import com.veldavio.newwer.module.user.view.LoginActivity;
import com.veldavio.newwer.utils.ColorUtil;
import com.veldavio.newwer.utils.DataPreferences;
import com.veldavio.newwer.utils.FrequencyCmdSender;
import com.veldavio.newwer.utils.ShowToastUnit;
import com.veldavio.newwer.utils.UpdateDateLadingDialogUnit;
import com.veldavio.newwer.widget.SeekBar;
import com.veldavio.newwer.widget.SelectableTextView;
import com.veldavio.newwer.widget.cameracolorpicker.CameraColorPickerPreview;
import com.veldavio.newwer.widget.dialog.CommonCenterPickerDialog;
import com.veldavio.newwer.widget.dialog.CommonCenterTipsDialog;
import com.veldavio.newwer.widget.dialog.CommonSingleInputDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

/**
 * Registered as both the Bluetooth state listener and the data callback in onResume and removed in
 * onPause, so device replies are only processed while the fragment is resumed.
 */
public class LightEffectPickupFragment extends BaseMvpFragment<LightContract.LightPresenter>
        implements CameraColorPickerPreview.OnColorSelectedListener, BluetoothDeviceDataCallback, BluetoothDeviceStateListener, LightContract.LightView {
    /**
     * Request code used when opening the effect library for a result.
     */
    private static final int REQUEST_CODE_EFFECT_LIB = 10001;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tvResetSet)
    TextView tvResetSet;
    @BindView(R.id.seekBarSpeed)
    SeekBar seekBarSpeed;
    @BindView(R.id.seekBarBright)
    SeekBar seekBarBright;
    @BindView(R.id.seekBarMix)
    SeekBar seekBarMix;
    @BindView(R.id.tvStartSet)
    TextView tvStartSet;
    @BindView(R.id.tvStopSet)
    TextView tvStopSet;
    @BindView(R.id.mImgResetSet)
    ImageView mImgResetSet;
    @BindView(R.id.mImgStartSet)
    ImageView mImgStartSet;
    @BindView(R.id.mImgStopSet)
    ImageView mImgStopSet;
    @BindView(R.id.vLightEffectPickup)
    LightEffectPickupView vLightEffectPickup;//取色灯光效果View
    @BindView(R.id.llReset)
    LinearLayout llReset;
    @BindView(R.id.llStart)
    LinearLayout llStart;
    @BindView(R.id.llStop)
    LinearLayout llStop;
    @BindView(R.id.llSetting)
    LinearLayout llSetting;
    @BindView(R.id.llEffectLib)
    LinearLayout llEffectLib;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    @BindView(R.id.tvFavourite)
    TextView tvFavourite;
    @BindView(R.id.tvEffectLib)
    TextView tvEffectLib;
    @BindView(R.id.stvLeft)
    SelectableTextView stvLeft;
    @BindView(R.id.stvRight)
    SelectableTextView stvRight;
    @BindView(R.id.stvRepeat)
    SelectableTextView stvRepeat;
    @BindView(R.id.stvPick)
    SelectableTextView stvPick;
    @BindView(R.id.stvSetting)
    SelectableTextView stvSetting;
    @BindView(R.id.tvTips)
    TextView tvTips;
    @BindView(R.id.stvSpeed)
    SelectableTextView stvSpeed;
    @BindView(R.id.stvMix)
    SelectableTextView stvMix;
    @BindView(R.id.stvBrightness)
    SelectableTextView stvBrightness;
    @BindView(R.id.recyclerViewTag)
    RecyclerView recyclerView;

    /**
     * One label per device slot: an empty string marks an empty slot, and "1" to "10" mark a
     * filled slot by its 1-based number. Start, stop and loop buttons do nothing while the
     * selected entry is empty.
     */
    List<String> lightEffect = new ArrayList<>();
    private boolean isShareScene = false;
    private String deviceMac;
    private String mainNodeMac;
    private boolean isGroup;
    private int channelNo;
    private int networkNo;
    /**
     * Zero-based index of the selected slot; every device command and the download sequence number
     * use selectEffectPos + 1, giving 1 to 10.
     */
    private int selectEffectPos = 0;
    private LightDevice device;
    private LightEffectSettingAdapter lightEffectSettingAdapter;
    private long time = 0;

    private CommonCenterPickerDialog tipsPickerDialog;
    private LoadingCenterDialog loadingCenterDialog;
    private CommonCenterTipsDialog tipsDialog;

    /**
     * Wire-ready packets for the current download, each holding up to 180 bytes of frame data;
     * rebuilt from scratch by generateLightEffectPackage.
     */
    private List<byte[]> lightEffectPacketList = new ArrayList<>();
    /**
     * Index of the last packet sent. It is -1 after prepareSetLightEffect, so the device's first
     * SEND_NEXT_PACKET reply moves it to packet 0.
     */
    private int currentPacketPos = -1;
    private LightDevice lightEffectDevice;
    private boolean isSettingLightEffect; // 是否正在下发灯光特效中
    private static final int REQUEST_TIMEOUT = 1000;//请求超时时间

    /**
     * Operator codes read from byte 3 of a cmd-10 reply; each one tells
     * processSendLightEffectFrameResult what to send next or how the transfer ended.
     */
    private static final byte SEND_NEXT_PACKET = 0x00;
    private static final byte RESEND_CURRENT_PACKET = 0x01;
    private static final byte RESEND_FROM_FIRST_PACKET = 0x02;
    private static final byte SEND_FINISH = 0x03;
    private static final byte CANCEL_SEND = 0x04;
    private int brightness = 50; // 亮度0-100
    private int speed = 1; // 速度0-15
    private int direction; // 播放模式，0-前进；1-后退；2-循环
    private int mix = 50; // 混乱度0-100
    private boolean isLoop = true; // true: 循环次数无限; false：循环次数1次
    private boolean isDownloadEffect = false;//用于区分是否是下载灯效
    private CommonCenterTipsDialog deviceDisconnectDialog = null;

    /**
     * Resends the start command for the selected slot with the current playback fields whenever a
     * slider or direction button changes. Unlike the button paths, it does nothing while
     * disconnected instead of reconnecting.
     */
    private FrequencyCmdSender cmdSender = new FrequencyCmdSender() {
        @Override
        public void onSendData(Object... data) {
            if (device != null && device.isConnected()) {
                Timber.e("start effect: seqNum:" + (selectEffectPos + 1) + ", brightness:" + brightness + ", speed:" + speed + ", mix:" + mix + ", direction:" + direction + ", isLoop:" + isLoop);
                device.startLightEffectPickForLocal(deviceMac, selectEffectPos + 1, brightness, speed, mix, direction, isLoop);
            }
        }
    };
    private Handler playHandler = new Handler() {

    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_light_effect_pickup;
    }

    @Override
    protected void initData() {
        loadingCenterDialog = new LoadingCenterDialog(getContext());
        // Device identity and mode come from MMKV keys stored before this screen opened. The
        // device object is looked up by the main node MAC and may be null if that node is not
        // known to BluetoothManager.
        isShareScene = App.application.mmkv.getBoolean("isShareScene", false);
        isGroup = App.application.mmkv.getBoolean("isGroup", false);
        channelNo = App.application.mmkv.getInt("channelNo", 0);
        networkNo = App.application.mmkv.getInt("networkNo", 0);
        deviceMac = App.application.mmkv.getString("deviceMac", "");
        mainNodeMac = App.application.mmkv.getString("main_node_mac", "");
        device = (LightDevice) BluetoothManager.getInstance().getDevice(mainNodeMac);

        // Five columns hold the ten slots in two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        // Ten empty placeholders keep lightEffect.get(selectEffectPos) valid before the first slot
        // query reply replaces them.
        for (int i = 0; i < 10; i++) {
            lightEffect.add("");
        }
        lightEffectSettingAdapter = new LightEffectSettingAdapter(lightEffect);
        recyclerView.setAdapter(lightEffectSettingAdapter);
        lightEffectSettingAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // "device_picker_effect" holds the index of the slot last started with the start
                // button, or -1. Tapping that slot starts it again; tapping any other slot pauses.
                // Both commands carry the tapped slot number; selectEffectPos is updated after
                // the command.
                if (App.application.mmkv.getInt("device_picker_effect", -1) == position) {//播放
                    mImgStartSet.setImageResource(R.mipmap.zantin2);
                    tvStartSet.setText(getString(R.string.light_control_pause));
                    llStart.setTag("stop");
                    Timber.e("start effect: seqNum:" + (position + 1) + ", brightness:" + brightness + ", speed:" + speed + ", mix:" + mix + ", direction:" + direction + ", isLoop:" + isLoop);
                    if (device != null && device.isConnected()) {
                        device.startLightEffectPickForLocal(deviceMac, position + 1, brightness, speed, mix, direction, isLoop);
                    } else {
                        connectDevice(deviceMac);
                    }
                } else {//暂停
                    mImgStartSet.setImageResource(R.mipmap.kaishi2);
                    tvStartSet.setText(getString(R.string.light_control_start));
                    llStart.setTag("play");
                    Timber.e("pause effect: seqNum:" + (position + 1) + ", brightness:" + brightness + ", speed:" + speed + ", mix:" + mix + ", direction:" + direction + ", isLoop:" + isLoop);
                    if (device != null && device.isConnected()) {
                        device.pauseLightEffectPickForLocal(deviceMac, position + 1, brightness, speed, mix, direction, isLoop);
                    } else {
                        connectDevice(deviceMac);

                    }
                }
                selectEffectPos = position;
                lightEffectSettingAdapter.setThisPosition(position);
                lightEffectSettingAdapter.notifyDataSetChanged();
            }
        });
        // Highlights slot 0 at start, matching the initial selectEffectPos.
        lightEffectSettingAdapter.setThisPosition(selectEffectPos);

        initSeekBarListener();

        // In a shared scene the settings tab is hidden and the slot query is skipped, so all slots
        // stay empty and the slot buttons return early.
        if (isShareScene) {
            stvSetting.setVisibility(View.GONE);
        } else {
            queryDeviceLightEffect();
        }
    }

    private void initSeekBarListener() {
        // Progress comes straight from the bar as 0 to 100 and is both shown and sent at once.
        seekBarBright.setProgressListener((progress, maxProgress, fromUser) -> {
            tv.setText(String.format(Locale.ENGLISH, "%d%%", (int) progress));
            brightness = (int) progress;
            cmdSender.sendData((Object) null);
        });
        seekBarSpeed.setValueListener(new SeekBar.ValueListener() {
            @Override
            public void onValueChanged(String data, int position, boolean fromUser) {
                tv.setText(String.format(Locale.ENGLISH, "%sX", data));
                // Maps the bar's multiplier text onto the device range 0 to 15: "1" gives 1 * 16 -
                // 1 = 15, "0.5" gives 7, and "0" gives -1, which the check below raises to 0.
                speed = (int) (Float.parseFloat(data) * 16 - 1); // 速度0-15
                if (speed < 0) {
                    speed = 0;
                }
                cmdSender.sendData((Object) null);
            }
        });
        seekBarMix.setProgressListener((progress, maxProgress, fromUser) -> {
            tv.setText(String.format(Locale.ENGLISH, "%d%%", (int) progress));
            mix = (int) progress; // 混乱度0-100
            cmdSender.sendData((Object) null);
        });
    }

    /**
     * One tips dialog is built on first use and reused afterwards. Its title, content and buttons
     * are set only while it is being built.
     */
    private void showDownloadEffectTipsDialog(String tips) {
        //卡片悬浮框
        if (tipsDialog == null) {
            tipsDialog = new CommonCenterTipsDialog(getContext());
            tipsDialog.setCancel(null);
            tipsDialog.setConfirm(getString(R.string.common_confirm));
            tipsDialog.setTitle(getString(R.string.light_effect_download_title));
            tipsDialog.setContent(tips);
            tipsDialog.setOnClickListener(new CommonCenterTipsDialog.OnClickListener() {
                @Override
                public void clickCancel() {

                }

                @Override
                public void clickConfirm() {

                }
            });
        }
        new XPopup.Builder(getContext())
                .asCustom(tipsDialog)
                .show();
    }

    /**
     * A single status dialog is reused. The icon and text switch between success and failure, it
     * is shown only if not already visible, and it dismisses itself after 1000 ms.
     */
    private void showDownloadStatusDialog(boolean isSuccess) {
        //卡片悬浮框
        if (tipsPickerDialog == null) {
            tipsPickerDialog = new CommonCenterPickerDialog(getContext());
        }
        if (isSuccess) {
            tipsPickerDialog.isShowRed(false);
            tipsPickerDialog.setBack(R.mipmap.chengong_icon);
            tipsPickerDialog.setContent(getString(R.string.light_effect_download_success));
        } else {
            tipsPickerDialog.isShowRed(true);
            tipsPickerDialog.setBack(R.mipmap.shibai_icon);
            tipsPickerDialog.setContent(getString(R.string.light_effect_download_fail));
        }
        if (!tipsPickerDialog.isShow()) {
            new XPopup.Builder(getContext())
                    .asCustom(tipsPickerDialog)
                    .show();
        }
        // The dismiss runs on the main looper, so this method can be called from the transfer
        // callbacks and from timeoutHandler.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (tipsPickerDialog != null) {
                    tipsPickerDialog.dismiss();
                }
            }
        }, 1000);
    }

    @Override
    protected void requestData() {

    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    public void onResume() {
        super.onResume();
        vLightEffectPickup.onResume(getActivity());
        // The listeners are added on resume and removed on pause in matching pairs, so a fragment
        // that is paused cannot receive device data.
        BluetoothManager.getInstance().addDeviceStateListener(this);
        BluetoothManager.getInstance().addDeviceDataCallback(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        vLightEffectPickup.onPause();
        BluetoothManager.getInstance().removeDeviceStateListener(this);
        BluetoothManager.getInstance().removeDeviceDataCallback(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.e("TAG", "onStop");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        vLightEffectPickup.destroy();
    }

    @OnClick({R.id.llReset, R.id.llStart, R.id.llStop, R.id.llEffectLib, R.id.tvFavourite, R.id.tvEffectLib,
            R.id.stvLeft, R.id.stvRight, R.id.stvRepeat, R.id.stvPick, R.id.stvSetting, R.id.stvSpeed, R.id.stvMix, R.id.stvBrightness})
    public void onClick(View view) {
        // Most buttons rely on view tags: llStart holds "play" when the next tap starts playback
        // and "stop" while it plays, and llReset holds "circle" or "single". Both tags must
        // already be set when the first tap arrives, because getTag().equals is called on them
        // directly.
        switch (view.getId()) {
            case R.id.llEffectLib:
                // Both library entries open the library with download=true. Only isDownloadEffect
                // differs, and applyLightEffect later uses it to choose between writing to a slot
                // and previewing.
                isDownloadEffect = true;
                goToEffectLibActivity(true);
                break;
            case R.id.tvFavourite:
                showSaveDialog();
                break;
            case R.id.tvEffectLib:
                isDownloadEffect = false;
                goToEffectLibActivity(true);
                break;
            case R.id.llReset:
                if (lightEffect.get(selectEffectPos).equals("")) {
                    return;
                }
                //切换循环方式，正在播放时需要重新发送指令
                if (llReset.getTag().equals("circle")) {//原来是循环次数无限，切换播放次数1次
                    mImgResetSet.setImageResource(R.mipmap.chongzhi2a);
                    tvResetSet.setText(getString(R.string.light_control_single_num));
                    llReset.setTag("single");
                    isLoop = false;
                } else {
                    mImgResetSet.setImageResource(R.mipmap.chongzhi2);
                    tvResetSet.setText(getString(R.string.light_control_cycle));
                    llReset.setTag("circle");
                    isLoop = true;
                }
                // A tag other than "play" means the slot is playing, so the start command is sent
                // again with the new isLoop value. A stopped slot only records the new mode for
                // the next start.
                if (!llStart.getTag().equals("play")) {
                    Timber.e("start effect: seqNum:" + (selectEffectPos + 1) + ", brightness:" + brightness + ", speed:" + speed + ", mix:" + mix + ", direction:" + direction + ", isLoop:" + isLoop);
                    if (device != null && device.isConnected()) {
                        device.startLightEffectPickForLocal(deviceMac, selectEffectPos + 1, brightness, speed, mix, direction, isLoop);
                    } else {
                        connectDevice(deviceMac);
                    }
                }

                break;
            case R.id.llStart:
                if (lightEffect.get(selectEffectPos).equals("")) {
                    return;
                }
                if (llStart.getTag().equals("play")) {
                    // Stores the slot that is now playing so a later tap on that same grid item
                    // resumes it. Pause and stop store -1.
                    App.application.mmkv.putInt("device_picker_effect", selectEffectPos);
                    mImgStartSet.setImageResource(R.mipmap.zantin2);
                    tvStartSet.setText(getString(R.string.light_control_pause));
                    llStart.setTag("stop");
                    Timber.e("start effect: seqNum:" + (selectEffectPos + 1) + ", brightness:" + brightness + ", speed:" + speed + ", mix:" + mix + ", direction:" + direction + ", isLoop:" + isLoop);
                    if (device != null && device.isConnected()) {
                        device.startLightEffectPickForLocal(deviceMac, selectEffectPos + 1, brightness, speed, mix, direction, isLoop);
                    } else {
                        connectDevice(deviceMac);
                    }
                } else {
                    App.application.mmkv.putInt("device_picker_effect", -1);
                    mImgStartSet.setImageResource(R.mipmap.kaishi2);
                    tvStartSet.setText(getString(R.string.light_control_start));
                    llStart.setTag("play");
                    Timber.e("pause effect: seqNum:" + (selectEffectPos + 1) + ", brightness:" + brightness + ", speed:" + speed + ", mix:" + mix + ", direction:" + direction + ", isLoop:" + isLoop);
                    if (device != null && device.isConnected()) {
                        device.pauseLightEffectPickForLocal(deviceMac, selectEffectPos + 1, brightness, speed, mix, direction, isLoop);
                    } else {
                        connectDevice(deviceMac);
                    }
                }
                break;
            case R.id.llStop:
                if (lightEffect.get(selectEffectPos).equals("")) {
                    return;
                }
                // Stop always resets the start button to its "play" state and clears the stored
                // playing slot, even if the device is not connected and a reconnect starts
                // instead.
                App.application.mmkv.putInt("device_picker_effect", -1);
                mImgStartSet.setImageResource(R.mipmap.kaishi2);
                tvStartSet.setText(getString(R.string.light_control_start));
                llStart.setTag("play");
                Timber.e("stop effect: seqNum:" + (selectEffectPos + 1) + ", brightness:" + brightness + ", speed:" + speed + ", mix:" + mix + ", direction:" + direction + ", isLoop:" + isLoop);
                if (device != null && device.isConnected()) {
                    //发送指令
                    device.stopLightEffectPickForLocal(deviceMac, selectEffectPos + 1, brightness, speed, mix, direction, isLoop);
                } else {
                    connectDevice(deviceMac);
                }
                break;
            case R.id.stvLeft:
                stvRight.unSelect();
                stvLeft.select();
                stvRepeat.unSelect();
                // The direction codes match the pattern names used when saving: 0 FORWARD, 1
                // BACKWARD, 2 CYCLE.
                direction = 1; // 播放模式，0-前进(FORWARD)；1-后退(BACKWARD)；2-循环(CYCLE)
                cmdSender.sendData((Object) null);
                break;
            case R.id.stvRight:
                stvRight.select();
                stvLeft.unSelect();
                stvRepeat.unSelect();
                direction = 0; // 播放模式，0-前进；1-后退；2-循环
                cmdSender.sendData((Object) null);
                break;
            case R.id.stvRepeat:
                stvRight.unSelect();
                stvLeft.unSelect();
                stvRepeat.select();
                direction = 2;
                cmdSender.sendData((Object) null);
                break;
            case R.id.stvPick:
                showRecordUI();
                break;
            case R.id.stvSetting:
                showSettingUI();
                break;
            case R.id.stvSpeed:
                stvBrightness.unSelect();
                stvSpeed.select();
                stvMix.unSelect();
                tvTips.setText(getString(R.string.light_control_speed));
                seekBarBright.setVisibility(View.GONE);
                seekBarMix.setVisibility(View.GONE);
                seekBarSpeed.setVisibility(View.VISIBLE);
                // Each time the speed tab opens, the bar is reset to "1". Its label is then read
                // back from the bar instead of from the speed field.
                seekBarSpeed.setValue("1");
                tv.setText(String.format(Locale.ENGLISH, "%sX", seekBarSpeed.getValue()));
                break;
            case R.id.stvMix:
                stvBrightness.unSelect();
                stvSpeed.unSelect();
                stvMix.select();
                tvTips.setText(getString(R.string.light_control_mix2));
                seekBarBright.setVisibility(View.GONE);
                seekBarMix.setVisibility(View.VISIBLE);
                seekBarSpeed.setVisibility(View.GONE);
                tv.setText(String.format(Locale.ENGLISH, "%s%%", (int) seekBarMix.getSingleProgress()));
                break;
            case R.id.stvBrightness:
                stvBrightness.select();
                stvSpeed.unSelect();
                stvMix.unSelect();
                tvTips.setText(getString(R.string.scene_brightness));
                seekBarBright.setVisibility(View.VISIBLE);
                seekBarMix.setVisibility(View.GONE);
                seekBarSpeed.setVisibility(View.GONE);
                tv.setText(String.format(Locale.ENGLISH, "%s%%", (int) seekBarBright.getSingleProgress()));
                break;

        }

    }

    /**
     * Shows the pickup view in place of the settings panel. It does not touch whatever the pickup
     * view was doing.
     */
    private void showRecordUI() {
        llSetting.setVisibility(View.GONE);
        vLightEffectPickup.setVisibility(View.VISIBLE);
        stvPick.select();
        stvSetting.unSelect();
    }

    /**
     * At most one pickup activity is stopped, in the order live preview, recording, playback. The
     * settings panel then appears and the slot list is queried again so it reflects the device.
     */
    private void showSettingUI() {
        if (vLightEffectPickup.isLiving()) {
            vLightEffectPickup.stopLiving();
        } else if (vLightEffectPickup.isRecording()) {
            vLightEffectPickup.pauseRecord(true);
        } else if (vLightEffectPickup.isPlaying()) {
            vLightEffectPickup.stopPlay();
        }

        llSetting.setVisibility(View.VISIBLE);
        vLightEffectPickup.setVisibility(View.GONE);
        stvPick.unSelect();
        stvSetting.select();
        queryDeviceLightEffect();
    }

    private void showDownloadingLightEffectDialog() {
        // The loading dialog cannot be closed by back or outside touch. Only
        // hideDownloadingLightEffectDialog, called on finish, cancel, timeout or a connection
        // error, closes it.
        loadingCenterDialog.setTitle((String) null);
        loadingCenterDialog.setContent(getString(R.string.light_effect_downloading));
        new XPopup.Builder(getContext())
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .asCustom(loadingCenterDialog)
                .show();
    }

    private void hideDownloadingLightEffectDialog() {
        // Posting to the main looper lets Bluetooth callbacks call this method. It also resets the
        // start button to "play", because the device is not playing after a download attempt.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                loadingCenterDialog.post(() -> loadingCenterDialog.dismiss());

                mImgStartSet.setImageResource(R.mipmap.kaishi2);
                tvStartSet.setText(getString(R.string.light_control_start));
                llStart.setTag("play");
            }
        });
    }

    private void queryDeviceLightEffect() {
        // Queries only when the held device is connected and its MAC equals deviceMac exactly
        // (case-sensitive). Otherwise it connects to deviceMac, and the state callback sends the
        // query once the connection comes up.
        if (device != null && device.isConnected() && device.getDeviceMac().equals(deviceMac)) {
            device.queryLightEffectPick(deviceMac);
        } else {
            connectDevice(deviceMac);
        }
    }

    private void goToEffectLibActivity(boolean download) {
        Intent intent = new Intent(getActivity(), LightEffectLibActivity.class);
        intent.putExtra("isDownloadEffect", download);
        // The library is told to list colour-picker effects; saved effects use the same type
        // string.
        intent.putExtra("effectDateType", "COLOR_EFFECT_PICKER");
        startActivityForResult(intent, REQUEST_CODE_EFFECT_LIB);
    }

    private void connectDevice(String deviceMac) {
        Timber.e("Connect device: %s", deviceMac);
        // Builds a direct connection to deviceMac without auto-connect and with a 5000 ms timeout.
        // The fields are replaced with a new LightDevice, so later commands go to this light and
        // not to the device found by main node MAC.
        BluetoothOptions options = new BluetoothOptions.Builder()
                .setAutoConnect(false)
                .setConnectTimeout(5 * 1000L)
                .setDeviceMac(deviceMac)
                .setServiceUUID("69400001-b5a3-f393-e0a9-e50e24dcca99")
                .setWriteCharacteristicUUID("69400002-b5a3-f393-e0a9-e50e24dcca99")
                .setNotifyCharacteristicUUID("69400003-b5a3-f393-e0a9-e50e24dcca99")
                .build();
        device = new LightDevice(requireContext(), options);
        BluetoothManager.getInstance().connect(device);
    }

    @Override
    public void onStateChange(String deviceMac, int oldState, int newState) {
        Log.e("bluetooh---pic","onStateChange--->" +
                "onStateChange: deviceMac:" + deviceMac + ", mainNodeMac, " + mainNodeMac + ", oldState:" + oldState + ", newState:" + newState +
                "--mainNodeMac--->"+mainNodeMac+"--newMainNodeMac--->"+deviceMac);
        // The query runs only if the held device already reports connected at callback time and
        // the MAC matches exactly. The query itself is delayed 2000 ms on the main looper.
        if (device != null && device.isConnected() && device.getDeviceMac().equals(deviceMac)) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                Log.e("bluetooh---", "query----->");
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        device.queryLightEffectPick(deviceMac);
                    }
                },2000);

            }
        }
        // A disconnect from any MAC, not only deviceMac, brings up the host activity's
        // connection-failure dialog.
        if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            showConnectDeviceFailDialog();
        }
    }

    @Override
    public void onReady(String deviceMac) {
        Log.e("bluetooh---", "query----->");
    }



    @Override
    public void onConnectTimeout(String deviceMac) {
        // Only the current light's timeout counts, compared without case. It also closes any
        // download loading dialog so the user is not left blocked.
        if (deviceMac.equalsIgnoreCase(this.deviceMac)) {
            hideDownloadingLightEffectDialog();
            Log.e("file", "showDownloadStatusDialog----->3333----false");
            showConnectDeviceFailDialog();
        }
    }

    @Override
    public void onDataRead(BluetoothDeviceData deviceData, int status) {

    }

    @Override
    public void onDataWrite(BluetoothDeviceData deviceData, int status) {

    }

    /**
     * Routes a library effect by photo status. A settings-only effect restores the sliders and
     * direction. A recorded effect is written to the selected slot when it came from the download
     * entry, and is otherwise previewed in the pickup view.
     */
    public void applyLightEffect(RespLightEffectDetail lightEffectDetail) {
        if (!lightEffectDetail.isPhotoStatus()) {
            resumeLightEffectSetting(lightEffectDetail);
        } else {
            if (isDownloadEffect) {
                // The flag is cleared first, so one library result triggers at most one download.
                isDownloadEffect = false;
                queryDeviceLightEffect();
                // The slot check runs 200 ms after the query is sent and uses whatever lightEffect
                // holds at that moment. An occupied slot asks the user before overwriting, and an
                // empty one downloads at once.
                tvTips.postDelayed(() -> {
                    if (!TextUtils.isEmpty(lightEffect.get(selectEffectPos)))
                    {//如果当前位置有灯光效果
                        CommonCenterTipsDialog centerTipsDialog = new CommonCenterTipsDialog(getContext());
                        centerTipsDialog.setTitle(getString(R.string.light_control_effect_replace_title));
                        centerTipsDialog.setContent(getString(R.string.light_control_replace_effect));
                        centerTipsDialog.setConfirm(getString(R.string.common_confirm));
                        centerTipsDialog.setCancel(getString(R.string.common_cancel));
                        centerTipsDialog.setOnClickListener(new CommonCenterTipsDialog.OnClickListener() {
                            @Override
                            public void clickConfirm() {
                                showDownloadingLightEffectDialog();
                                doDownloadEffect(lightEffectDetail, lightEffectDetail.isCCT());
                            }
                            @Override
                            public void clickCancel() {
                            }
                        });
                        new XPopup.Builder(getContext())
                                .autoOpenSoftInput(true)
                                .asCustom(centerTipsDialog)
                                .show();
                    }else{
                        showDownloadingLightEffectDialog();
                        doDownloadEffect(lightEffectDetail, lightEffectDetail.isCCT());
                    }
                }, 200);
            } else {
                boolean cct = lightEffectDetail.isCCT();
                resumeLightEffect(lightEffectDetail, cct);
            }
        }
    }

    /**
     * Turns each stored frame into a three-byte packet, HSI from hue and saturation or CCT from
     * colour temperature and GM, then joins and chunks them. An empty frame list still sends a
     * prepare command, with size 0 and checksum 0.
     */
    private void doDownloadEffect(RespLightEffectDetail lightEffectDetail, boolean cct) {
        List<byte[]> allFrameList = new ArrayList<>();
        List<LightEffectBean> colorEffectPickDataList = lightEffectDetail.getColorEffectPickDataList();
        for (LightEffectBean bean : colorEffectPickDataList) {
            byte[] framePacket;

            if(!cct){
                framePacket = generateLightEffectHSIPacket(bean.getHue(), bean.getSaturation());
            }else{
                framePacket = generateLightEffectCCTPacket(bean.getColorTemperature(),bean.getGm());
            }
            allFrameList.add(framePacket);
        }
        generateLightEffectPackage(allFrameList);
    }

    private void resumeLightEffect(RespLightEffectDetail lightEffectDetail, boolean cct) {
        showRecordUI();
        vLightEffectPickup.resumeLightEffect(lightEffectDetail, cct);
    }

    private void resumeLightEffectSetting(RespLightEffectDetail lightEffectDetail) {
        showSettingUI();
        stvBrightness.select();
        stvSpeed.unSelect();
        stvMix.unSelect();
        // Only the sliders are set here; the brightness, speed and mix fields change only if the
        // bars' listeners fire on setProgress. The brightness tab is made active.
        seekBarMix.setProgress(lightEffectDetail.getChaos());
        seekBarSpeed.setProgress(lightEffectDetail.getSpeed());
        seekBarBright.setProgress(lightEffectDetail.getBrightness());
        seekBarBright.setVisibility(View.VISIBLE);
        seekBarMix.setVisibility(View.GONE);
        seekBarSpeed.setVisibility(View.GONE);
        tvTips.setText(getString(R.string.scene_brightness));

        // Pattern names are matched without case. An unknown or null pattern leaves the direction
        // buttons as they were.
        String chaosChangePattern = lightEffectDetail.getChaosChangePattern();
        if ("FORWARD".equalsIgnoreCase(chaosChangePattern)) {
            stvRight.select();
            stvLeft.unSelect();
            stvRepeat.unSelect();
        } else if ("BACKWARD".equalsIgnoreCase(chaosChangePattern)) {
            stvLeft.select();
            stvRight.unSelect();
            stvRepeat.unSelect();
        } else if ("CYCLE".equalsIgnoreCase(chaosChangePattern)) {
            stvRepeat.select();
            stvLeft.unSelect();
            stvRight.unSelect();
        }
    }

    /**
     * Recorded effects get a default name from their length, for example "Effect-12s". A recording
     * of 0 s cannot be saved. Settings effects get the default name "Effect-SetUp".
     */
    private void showSaveDialog() {
        // Captured once so the confirm callback saves the same kind of effect that was visible
        // when the dialog opened, even if the tab changes meanwhile.
        boolean settingVisible = llSetting.getVisibility() == View.VISIBLE;
        String name;
        if (settingVisible) {
            name = "Effect-" + "SetUp";
        } else {
            int recordTime = vLightEffectPickup.getRecordTime();
            name = "Effect-" + recordTime + "s";
            if (recordTime == 0) {
                showToast(getString(R.string.light_effect_save_empty_tips));
                return;
            }
        }

        // The dialog is pre-filled with the default name, and the user's edited text is what gets
        // saved.
        CommonSingleInputDialog centerTipsDialog = new CommonSingleInputDialog(getContext());
        centerTipsDialog.setTitle(getString(R.string.scene_save));
        centerTipsDialog.setContent(name);
        centerTipsDialog.setOnClickListener(new CommonSingleInputDialog.OnClickListener() {
            @Override
            public void onConfirm(String content) {
                if (settingVisible) {
                    saveLightEffectSetting(content);
                } else {
                    saveLightEffect(content);
                }
            }

            @Override
            public void onCancel() {
            }
        });
        new XPopup.Builder(getContext())
                .autoOpenSoftInput(true)
                .asCustom(centerTipsDialog)
                .show();
    }

    @Override
    public void onColorSelected(int r, int g, int b) {

    }

    @Override
    public void onDataChanged(BluetoothDeviceData deviceData) {
        Timber.d("onDataChanged: deviceMac:%s, data:%s", deviceData.getDeviceMac(), ByteUtil.bytesToHex(deviceData.getData()));
        // Replies are framed as: byte 1 command, byte 2 payload length, payload from byte 3. Only
        // command 9 (slot state) and 10 (frame result) are handled.
        byte[] data = deviceData.getData();
        byte cmd = data[1];
        // 9: light effect state, 10: light effect frame result
        if (cmd != 9 && cmd != 10) {
            Timber.e("No need to process data.");
            return;
        }

        if (data.length < 3) {
            return;
        }
        byte length = data[2];
        // The reply must carry the whole declared payload. For example, length 16 needs at least 3
        // + 16 = 19 bytes, which also covers the slot bytes 9 to 18 read for command 9.
        if (data.length < length + 3) {
            Timber.e("Device State data is invalid, ignore it ");
            return;
        }

        if (data[1] == 9) {
            // Bytes 3 to 8 hold the sender's MAC. Slot-state replies from any light other than
            // deviceMac are dropped, compared without case.
            byte[] macBytes = new byte[6];
            System.arraycopy(data, 3, macBytes, 0, macBytes.length);
            String mac = macBytesToString(macBytes);
            if (!mac.equalsIgnoreCase(deviceMac)) {
                Timber.e("Not current device setting data, ignore it");
                return;
            }
            processLightEffectResult(data);
        } else if (data[0] == 0x78 && data[1] == (byte) 0x0A) {
            processSendLightEffectFrameResult(data);
        }

        // For an 11-byte reply, byte 9 is a status byte. A value of 0x9F brings up the
        // connection-failure dialog.
        if (data.length == 11) {
            String macString = getMacString(new byte[]{data[3], data[4], data[5], data[6], data[7], data[8]});
            byte temp = data[9];
            if (macString.equals(macString)) {
                if (((temp & 0xFF) == 0x9F || cmd == 7) && data[9] != 1) {
                    showConnectDeviceFailDialog();
                }
            }
        }
    }

    /**
     * Renders bytes as upper-case, colon-separated, two-digit hex. For example, 0x0a becomes "a",
     * is padded to "0a" and then upper-cased to "0A". The trailing colon is removed at the end.
     */
    public String getMacString(byte[] macBytes) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < macBytes.length; i++) {

            int macByte = 0xFF & macBytes[i];
            String hex = Integer.toHexString(macByte);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            stringBuilder.append(hex + ":");
        }
        stringBuilder.delete(stringBuilder.length() - 1, stringBuilder.length());

        return stringBuilder.toString().toUpperCase();
    }
    private void showConnectDeviceFailDialog() {

        ((LightControllerActivity) getActivity()).showConnectDeviceFailDialog();
    }

    @Override
    public void onReadError(String deviceMac, String serviceUUID, String characteristicUUID, String message) {

    }

    @Override
    public void onWriteError(String deviceMac, String serviceUUID, String characteristicUUID, String message) {

    }

    @Override
    public void onDiscoverServicesError(String deviceMac, String message) {
        // A service discovery error for the current light is treated like a connection timeout:
        // the loading dialog closes and the failure dialog shows.
        if (deviceMac.equalsIgnoreCase(this.deviceMac)) {
            hideDownloadingLightEffectDialog();
            Log.e("file", "showDownloadStatusDialog----->2222----false");
            showConnectDeviceFailDialog();
        }
    }

    /**
     * Bytes 9 to 18 give one status per slot, where 0 means the slot holds an effect. For example,
     * data[11] == 0 makes the third entry "3". The adapter is refreshed through a view post so the
     * list change reaches it on the UI thread.
     */
    private void processLightEffectResult(byte[] data) {
        lightEffect.clear();
        lightEffect.add(data[9] == 0 ? "1" : "");
        lightEffect.add(data[10] == 0 ? "2" : "");
        lightEffect.add(data[11] == 0 ? "3" : "");
        lightEffect.add(data[12] == 0 ? "4" : "");
        lightEffect.add(data[13] == 0 ? "5" : "");
        lightEffect.add(data[14] == 0 ? "6" : "");
        lightEffect.add(data[15] == 0 ? "7" : "");
        lightEffect.add(data[16] == 0 ? "8" : "");
        lightEffect.add(data[17] == 0 ? "9" : "");
        lightEffect.add(data[18] == 0 ? "10" : "");
        stvSetting.post(() -> lightEffectSettingAdapter.setList(lightEffect));
    }

    /**
     * Starts a download into slot seqNum with the total byte count and checksum. If the light is
     * not connected, a connection starts instead. The timeout is armed either way, so the transfer
     * fails after REQUEST_TIMEOUT unless the device replies.
     */
    private void prepareSetLightEffect(int seqNum, int packetSize, int checkSum) {
        Timber.e("Reset currentPacketPos = -1");
        currentPacketPos = -1;
        isSettingLightEffect = true;
        if (device != null && device.isConnected()) {
            device.prepareLightEffectDownload(deviceMac, seqNum, packetSize, checkSum);
        } else {
            connectDevice(deviceMac);
        }
        timeoutHandler.sendEmptyMessageDelayed(0, REQUEST_TIMEOUT);
        Timber.e("Start to set lighteffect , size:%s", packetSize);
    }

    /**
     * Every branch cancels the pending timeout first. The sending branches re-arm it before
     * writing, so each packet gets its own 1000 ms window for the device's next reply.
     */
    private void processSendLightEffectFrameResult(byte[] data) {
        if (data[1] == 10) {
            byte operator = data[3];
            Timber.e("Start to set lighteffect------- , size:%s", operator + "------operator--->" + operator);
            switch (operator) {
                case SEND_NEXT_PACKET:
                    timeoutHandler.removeCallbacksAndMessages(null);
                    // Moves to the next packet: after prepare, -1 becomes 0, so the first reply
                    // sends packet 0.
                    currentPacketPos++;
                    Timber.e("Send next package, curPackPos:" + currentPacketPos + ", lightEffectPacketSize:" + lightEffectPacketList.size());
                    timeoutHandler.sendEmptyMessageDelayed(0, REQUEST_TIMEOUT);
                    sendLightEffectFrame(lightEffectPacketList.get(currentPacketPos));
                    break;
                case RESEND_CURRENT_PACKET:
                    timeoutHandler.removeCallbacksAndMessages(null);
                    timeoutHandler.sendEmptyMessageDelayed(0, REQUEST_TIMEOUT);
                    sendLightEffectFrame(lightEffectPacketList.get(currentPacketPos));
                    break;
                case RESEND_FROM_FIRST_PACKET:
                    timeoutHandler.removeCallbacksAndMessages(null);
                    // Restarts the transfer at packet 0 without rebuilding or re-preparing.
                    currentPacketPos = 0;
                    timeoutHandler.sendEmptyMessageDelayed(0, REQUEST_TIMEOUT);
                    sendLightEffectFrame(lightEffectPacketList.get(currentPacketPos));
                    break;
                case SEND_FINISH:
                    timeoutHandler.removeCallbacksAndMessages(null);
                    isSettingLightEffect = false;
                    Log.e("file", "showDownloadStatusDialog----->4444----false");
                    showDownloadStatusDialog(true);
                    hideDownloadingLightEffectDialog();
                    // On success the selected slot's label becomes its 1-based number, for example
                    // position 2 becomes "3", so it shows as filled without a new query.
                    recyclerView.post(() -> {
                        lightEffect.remove(selectEffectPos);
                        lightEffect.add(selectEffectPos, "" + (selectEffectPos + 1));
                        lightEffectSettingAdapter.notifyDataSetChanged();
                    });
                    break;
                case CANCEL_SEND:
                    timeoutHandler.removeCallbacksAndMessages(null);
                    isSettingLightEffect = false;
                    hideDownloadingLightEffectDialog();
                    Log.e("file", "showDownloadStatusDialog----->5555----false");
                    showDownloadStatusDialog(false);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Fires when no transfer reply arrived in time. It acts only while a transfer is in progress,
     * so a message left over after finish or cancel does nothing. It then clears the flag, closes
     * the loading dialog and shows the failure status.
     */
    private Handler timeoutHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (!isSettingLightEffect) {
                return false;
            }
            isSettingLightEffect = false;
            hideDownloadingLightEffectDialog();
            Log.e("file", "showDownloadStatusDialog----->1111----false");
            time = System.currentTimeMillis();
            showDownloadStatusDialog(false);
            return false;
        }
    });

    private void saveLightEffect(String effectName) {
        // Converts each recorded colour into one frame bean that holds both HSI and CCT values.
        // The saved mode records which of the two applies, following the view's RGB mode.
        ArrayList<LightEffectPickupView.LightEffect> lightEffectList = vLightEffectPickup.getLightEffectList();
        ReqSaveLightEffect requestSaveLightEffect = new ReqSaveLightEffect();
        requestSaveLightEffect.setLightName(effectName);
        requestSaveLightEffect.setLightEffect("COLOR_EFFECT_PICKER");
        String mode;
        if (vLightEffectPickup.isRGBMode()) {
            mode = "HSI";
        } else {
            mode = "CCT";
        }
        requestSaveLightEffect.setBrightnessCycleModel(mode);
        requestSaveLightEffect.setDuration(vLightEffectPickup.getRecordTime());
        requestSaveLightEffect.setPhotoStatus(true);
        ArrayList<LightEffectBean> lightEffectPickDataList = new ArrayList<>();
        for (LightEffectPickupView.LightEffect pickedColor : lightEffectList) {
            LightEffectBean lightEffectBean = new LightEffectBean();
            float[] hsv = new float[3];
            // colorToHSV gives hue 0 to 360 and saturation and value 0 to 1. After the view's hue
            // and saturation corrections, saturation and value are scaled to whole percentages,
            // for example 0.456 becomes 45.
            Color.colorToHSV(pickedColor.getColor(), hsv);
            fixHsv(hsv);
            lightEffectBean.setHue((int) hsv[0]);
            lightEffectBean.setSaturation((int) (hsv[1] * 100));
            lightEffectBean.setIntensity((int) (hsv[2] * 100));
            int colorTemperature = (int) ColorUtil.INSTANCE.convertRGBToCCT(pickedColor.getRed(), pickedColor.getGreen(), pickedColor.getBlue());
            // Colour temperature is stored in hundreds of kelvin by integer division, for example
            // 5650 becomes 56. This fits the 0 to 100 range the CCT packet clamps to.
            int format = colorTemperature / 100;
            lightEffectBean.setColorTemperature(format);
            // Every frame gets the same GM correction from the view, and brightness mirrors
            // intensity.
            lightEffectBean.setGm(vLightEffectPickup.getGmFix());
            lightEffectBean.setBrightness(lightEffectBean.getIntensity());
            lightEffectPickDataList.add(lightEffectBean);
        }
        requestSaveLightEffect.setColorEffectPickDataList(lightEffectPickDataList);

        getMPresenter().saveLightEffect(requestSaveLightEffect);
    }

    private void saveLightEffectSetting(String effectName) {
        ReqSaveLightEffect requestSaveLightEffect = new ReqSaveLightEffect();
        requestSaveLightEffect.setLightName(effectName);
        requestSaveLightEffect.setLightEffect("COLOR_EFFECT_PICKER");
        requestSaveLightEffect.setBrightness(brightness);
        requestSaveLightEffect.setSpeed(speed);
        requestSaveLightEffect.setPhotoStatus(false);
        requestSaveLightEffect.setChaos(mix);
        // Turns direction into a pattern name: 1 gives BACKWARD, 2 gives CYCLE, and any other
        // value gives FORWARD. resumeLightEffectSetting maps these names back to buttons.
        String pattern = direction == 1 ? "BACKWARD" : (direction == 2) ? "CYCLE" : "FORWARD";
        requestSaveLightEffect.setChaosChangePattern(pattern);
        getMPresenter().saveLightEffect(requestSaveLightEffect);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Log.e(getTag(), "isVisibleToUser--------isVisibleToUser------->" + isVisibleToUser);
    }

    private void sendLightEffectFrame(byte[] packet) {
        int total = packet.length;
        // Writes the packet in slices of at most 20 bytes. For example, 45 bytes gives round = 3
        // and slices [0,20), [20,40) and [40,45).
        int round = total % 20 == 0 ? total / 20 : (total / 20 + 1);
        List<Byte> hexList = new ArrayList<>();
        for (int i = 0; i < round; i++) {
            int start = i * 20;
            int end = (i + 1) * 20;
            // Ends the last slice at the packet length, so a short tail is sent as it is.
            if (end > total - 1) {
                end = total;
            }
            byte[] arr = Arrays.copyOfRange(packet, start, end);
            device.sendData(arr);
            for (byte member : arr) {
                hexList.add(member);
            }
        }
        // Rebuilds the sent bytes as one array only for the debug log; it equals the packet.
        byte[] temp = new byte[hexList.size()];
        for (int i = 0; i < hexList.size(); i++) {
            temp[i] = hexList.get(i);
        }
        Timber.d("Send light package:" + ByteUtil.bytesToHex(temp));
    }

    /**
     * Joins each byte's hex text with colons and drops the trailing colon. The result is
     * upper-cased so it can be compared with the stored MAC.
     */
    private String macBytesToString(byte[] mac) {
        StringBuilder stringBuffer = new StringBuilder();
        for (int i = 0; i < mac.length; i++) {
            stringBuffer.append(ByteUtil.byteToHex(mac[i]));
            stringBuffer.append(":");
        }
        stringBuffer.deleteCharAt(stringBuffer.length() - 1);
        return stringBuffer.toString().toUpperCase();
    }

    @Override
    public void onShow() {
        // Shown and hidden events resume and pause the pickup view the same way onResume and
        // onPause do.
        vLightEffectPickup.onResume(getActivity());
    }

    @Override
    public void onHide() {
        vLightEffectPickup.onPause();
    }

    /**
     * Adds the unsigned value of every byte into an int with no wrap-around. For example, 0xFF and
     * 0x01 give 256, and that full sum is sent in the prepare command.
     */
    private int generateCheckSum(List<Byte> data) {
        int sum = 0;
        for (Byte datum : data) {
            sum += datum & 0xff;
        }
        return sum;
    }

    /**
     * A CCT frame is a zero first byte, followed by the clamped colour temperature and correction,
     * each limited to 0 to 100.
     */
    private byte[] generateLightEffectCCTPacket(int cct, int blueFix) {
        byte[] data = new byte[3];

        data[0] = (byte) 0;//CCT
        data[1] = (byte) checkAndFixValueRange(cct, 0, 100);
        data[2] = (byte) checkAndFixValueRange(blueFix, 0, 100);

        return data;
    }

    /**
     * Clamps into [min, max]. For example, (120, 0, 100) gives 100 and (-5, 0, 100) gives 0.
     */
    private int checkAndFixValueRange(int value, int min, int max) {
        if (value < min) {
            return min;
        } else if (value > max) {
            return max;
        }
        return value;
    }

    /**
     * Packs a hue of 0 to 360 into two bytes. The low eight bits go in the second byte; any ninth
     * bit goes into the first byte after a leading 1 bit, which keeps the first byte distinct from
     * a CCT frame's zero. Saturation, clamped to 0 to 100, fills the third byte.
     */
    private byte[] generateLightEffectHSIPacket(int hsi_H, int hsi_S) {
        byte[] data = new byte[3];
        String v1 = Integer.toBinaryString(checkAndFixValueRange(hsi_H, 0, 360));
        String v2;
        String availableStr = "0000";
        // Hue 300 is "100101100", nine bits. The low eight bits "00101100" give 0x2C, and the
        // leftover "1" is padded to "0001", so the first byte is "10001" = 0x11. Hue 200 fits in
        // eight bits, giving first byte 0x10 and second byte 0xC8.
        if (v1.length() > 8) {
            v2 = v1.substring(v1.length() - 8);
            String nonAvailableStr = v1.substring(0, v1.length() - 8);
            StringBuilder temp = new StringBuilder();
            for (int i = 0; i < 4 - nonAvailableStr.length(); i++) {
                temp.append("0");
            }
            availableStr = temp + nonAvailableStr;
        } else {
            v2 = v1;
        }
        byte firstByte = (byte) Integer.parseInt(1 + availableStr, 2);
        byte lastByte = (byte) Integer.parseInt(v2, 2);
        data[0] = firstByte;
        data[1] = lastByte;
        data[2] = (byte) checkAndFixValueRange(hsi_S, 0, 100);
        return data;
    }

    private void generateLightEffectPackage(List<byte[]> allFrameList) {
        Timber.e("generateLightEffectPackage...");
        lightEffectPacketList.clear();
        List<Byte> allDataList = new ArrayList<>();
        // Flattens all three-byte frames into one byte stream; the checksum and total size are
        // computed over this stream.
        for (int i = 0; i < allFrameList.size(); i++) {
            byte[] frame = allFrameList.get(i);
            for (byte dataByte : frame) {
                allDataList.add(dataByte);
            }
        }
        List<Byte> packList = new ArrayList<>();
        for (Byte b : allDataList) {
            packList.add(b);
            // Cuts the stream into chunks of 180 bytes, which is 60 frames. For example, 130
            // frames make 390 bytes and become chunks of 180, 180 and 30 bytes, each wrapped by
            // ProtocolHelper into one send-frame command.
            if (packList.size() == 180) {
                byte[] lightEffectPackageTemp = new byte[packList.size()];
                for (int i = 0; i < packList.size(); i++) {
                    lightEffectPackageTemp[i] = packList.get(i);
                }
                byte[] lightEffectFrame = ProtocolHelper.INSTANCE.generateSendLightEffectFrameCmd(lightEffectPackageTemp);
                lightEffectPacketList.add(lightEffectFrame);
                packList = new ArrayList<>();
            }
        }
        if (packList.size() > 0) {
            byte[] lightEffectPackageTemp = new byte[packList.size()];
            for (int i = 0; i < packList.size(); i++) {
                lightEffectPackageTemp[i] = packList.get(i);
            }
            byte[] lightEffectFrame = ProtocolHelper.INSTANCE.generateSendLightEffectFrameCmd(lightEffectPackageTemp);
            lightEffectPacketList.add(lightEffectFrame);
        }
        int checkSum = generateCheckSum(allDataList);
        // The packets are ready before prepare is sent, because the device's replies index
        // straight into lightEffectPacketList.
        prepareSetLightEffect(selectEffectPos + 1, allDataList.size(), checkSum);
    }

    @Override
    public void onSaveLightEffectResult(RespSaveLightEffect respMenuMainBaseResult) {
        showToast(getString(R.string.menu_collect_success));
    }

    @Override
    public void onSaveLightEffectResultFailed(String message) {
        showToast(ShowToastUnit.showToastByErrorCode(message, getContext()));
    }


    private void fixHsv(float[] hsv) {
        // The view's corrections apply only when one of them is non-zero. Hue wraps into (0, 360]:
        // 350 + 20 = 370 becomes 10, and 10 - 10 = 0 becomes 360. Saturation is clamped to 0 to 1.
        float hueFix = vLightEffectPickup.getHue();
        float saturationFix = vLightEffectPickup.getSaturation();
        if (hueFix != 0 || saturationFix > 0 || saturationFix < 0) {
            hsv[0] = hsv[0] + hueFix;
            if (hsv[0] > 360) {
                hsv[0] = hsv[0] - 360;
            } else if (hsv[0] <= 0) {
                hsv[0] = hsv[0] + 360;
            }

            hsv[1] = hsv[1] + saturationFix;
            if (hsv[1] < 0) hsv[1] = 0;
            else if (hsv[1] > 1) {
                hsv[1] = 1;
            }
        }
    }

    @Override
    public void onGetErrorCode(String code) {
        if (code != null) {
            // Either "000403" or "403" ends the session. The dialog is posted to the main looper
            // because this callback may arrive off the UI thread.
            if (code.equals("000403") || code.equals("403")) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        showLoginOut();
                    }
                });
            }
        }
    }

    private UpdateDateLadingDialogUnit localUpdateDateLadingDialogUnit;

    private void showLoginOut() {
        // Any earlier logout dialog is closed so only one is shown.
        if (localUpdateDateLadingDialogUnit != null) {
            localUpdateDateLadingDialogUnit.dismiss();
        }
        localUpdateDateLadingDialogUnit = new UpdateDateLadingDialogUnit(getContext(), R.style.Dialog_Full, AppConstant.LOGIN_OUT_MUST, new UpdateDateLadingDialogUnit.SelectDialogCancelListener() {
            @Override
            public void onSureClick(int update) {
                // Confirming clears stored user data, keeps the agreement flag set, marks the user
                // logged out, empties the colour database and opens the login screen. It then
                // finishes the host activity.
                DataPreferences.removeData();
                App.application.mmkv.putBoolean("is_agree", true);
                DataPreferences.saveLoginStatus(false);
                DataPreferences.saveClickStatus(false);
                ColorDatabase.getInstance(getContext()).deleteAll();
                goToActivity(LoginActivity.class);
                localUpdateDateLadingDialogUnit.dismiss();
                getActivity().finish();
            }
        });
        localUpdateDateLadingDialogUnit.show();
    }
}
