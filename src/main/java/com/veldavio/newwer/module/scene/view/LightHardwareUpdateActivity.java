/*
 * Shows a light device's current firmware version, checks the server for a newer build, downloads
 * it and flashes it over Bluetooth by either Nordic DFU or an OTA helper. initData sends a
 * hardware-info query through the main-node connection with a 5 s timeout; onDataChanged and
 * processHardwareInfo reassemble the reply, read three version bytes and ask the presenter for the
 * latest version, whose answer lands in onCheckDeviceVersionResult. Starting an update downloads
 * the package, checks its MD5 and posts message 10001 to timeoutHandler, which picks DFU or OTA
 * from updateType. Success callbacks from either path end in showUpdateSuccess, which reports the
 * new version back through the presenter. The steps share state in fields such as firmwareInfo,
 * firmwareFileDir, newVersion, curDeviceFirmwareVersionBytes and updateDevice, so each step relies
 * on the ones before it having filled them.
 */
package com.veldavio.newwer.module.scene.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadTaskListener;
import com.arialyy.aria.core.task.DownloadTask;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import com.veldavio.base.ui.activity.BaseMvpActivity;
import com.veldavio.bluetoothlib.bean.BluetoothDeviceData;
import com.veldavio.bluetoothlib.bean.BluetoothOptions;
import com.veldavio.bluetoothlib.core.BluetoothManager;
import com.veldavio.bluetoothlib.core.BluetoothScanner;
import com.veldavio.bluetoothlib.listener.BluetoothDeviceDataCallback;
import com.veldavio.bluetoothlib.listener.BluetoothDeviceStateListener;
import com.veldavio.bluetoothlib.util.ByteUtil;
import com.veldavio.newwer.R;
import com.veldavio.newwer.app.App;
import com.veldavio.newwer.app.AppConstant;
import com.veldavio.newwer.db.scenedb.SceneEntity;
import com.veldavio.newwer.device.LightDevice;
import com.veldavio.newwer.device.dfu.service.DfuService;
import com.veldavio.newwer.device.ota.OTAUpgradeHelper;
import com.veldavio.newwer.device.util.ConvertUtils;
import com.veldavio.newwer.event.RefreshSceneDetailEvent;
import com.veldavio.newwer.module.control.bean.color.ColorDatabase;
import com.veldavio.newwer.module.scene.bean.req.ReqUpdateDeviceVersion;
import com.veldavio.newwer.module.scene.bean.resp.RespCheckDeviceVersion;
import com.veldavio.newwer.module.scene.bean.resp.RespUpdateDeviceVersion;
import com.veldavio.newwer.module.scene.contract.SceneDeviceContract;
import com.veldavio.newwer.module.scene.dialog.FirmwareUpgradeCenterDialog;
import com.veldavio.newwer.module.user.view.LoginActivity;
import com.veldavio.newwer.utils.DataPreferences;
import com.veldavio.newwer.utils.DeviceInfo;
import com.veldavio.newwer.utils.DeviceInfoUnit;
import com.veldavio.newwer.utils.DfuUtils;
import com.veldavio.newwer.utils.FileUtil;
import com.veldavio.newwer.utils.FirmwareNetControl;
import com.veldavio.newwer.utils.ShowToastUnit;
import com.veldavio.newwer.utils.UpdateDateLadingDialogUnit;
import com.veldavio.newwer.widget.TitleBarView;
import com.veldavio.newwer.widget.dialog.CommonCenterTipsDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import no.nordicsemi.android.dfu.DfuProgressListener;
import no.nordicsemi.android.dfu.DfuProgressListenerAdapter;
import no.nordicsemi.android.dfu.DfuServiceInitiator;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * Acts as the presenter's view and also as its own listener for Bluetooth data and connection
 * state, Aria download tasks, the OTA helper and the DFU progress callbacks, so most of the update
 * flow arrives as callbacks on this one object.
 */
public class LightHardwareUpdateActivity extends BaseMvpActivity<SceneDeviceContract.SceneDevicePresenter>
        implements SceneDeviceContract.SceneDeviceView, BluetoothDeviceDataCallback, DownloadTaskListener,
        BluetoothDeviceStateListener, OTAUpgradeHelper.StateListener,
        DfuProgressListener {

    public static final int FIRMWARE_UPDATE_REQUEST_CODE = 0X1B;

    /**
     * Firmware file name prefix.
     */
    private static final String FIRMWARE_FILE_NAME_PREFIX = "firmware_";
    /**
     * Firmware file suffix
     */
    private static final String FIRMWARE_FILE_DFU_SUFFIX = ".zip";
    private static final String FIRMWARE_FILE_OTA_SUFFIX = ".hex";
    /**
     * Values compared with DeviceInfo.getFirmwareUpdateMode(); DFU sends "DFU" to the version
     * check and flashes a zip through the DFU service, OTA sends "OTA" and flashes through
     * OTAUpgradeHelper.
     */
    private static final int UPDATE_TYPE_DFU = 0x01;
    private static final int UPDATE_TYPE_OTA = 0x02;
    /**
     * Requested by checkPermission; the download only starts when every entry is granted,
     * otherwise the user is sent towards the app settings page.
     */
    private static final String[] REQUIRED_PERMISSION_LIST = new String[]{
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE",
    };
    /**
     * Created once in showTipsDialog and reused; only its content text changes between calls.
     */
    private CommonCenterTipsDialog tipsDialog;
    private String deviceModel;//设备型号
    private String deviceMac;//当前设备mac,如果在二级菜单，是二级菜单的mac
    private String mainNodeMac;//组合节点mac，如果在二级菜单，是组合节点的mac
    /**
     * onReady replaces this with updateDevice when the main node had to be reconnected, so later
     * OTA attempts see a connected device.
     */
    private LightDevice mainNodeDevice;//组合节点设备，如果不在二级菜单就是当前设备
    /**
     * Either the main node's own connection or a separate one opened by connectDevice; onDestroy
     * closes it only in the separate case so the shared main-node link stays open.
     */
    private LightDevice updateDevice;//正在升级的设备
    /**
     * Read from DeviceInfo in initData; stays 0 when the device was not connected, in which case
     * neither the DFU nor the OTA branch runs.
     */
    private int updateType;
    /**
     * One dialog reused for every stage: querying, downloading, connecting and flashing progress;
     * its tips and progress bar are switched per stage.
     */
    private FirmwareUpgradeCenterDialog upgradeCenterDialog;
    /*
    处理书写权限的
     */
    private CommonCenterTipsDialog commonCenterTipsDialog;
    /**
     * Null until the presenter answers; downloadOrStartUpdateFirmware, onTaskComplete and
     * showUpdateSuccess read it, so they must only run after a successful version check.
     */
    private RespCheckDeviceVersion firmwareInfo;
    private OTAUpgradeHelper otaUpgradeHelper;
    /**
     * Set once an update starts; doFinish then returns RESULT_OK to the caller.
     */
    private boolean isDoUpdateFirmware = false;
    /**
     * Parsed from the server's "a.b.c" string in showNewVersion with Byte.parseByte, so each part
     * must lie in -128..127; it is handed to the OTA helper and later reported back as the
     * installed version.
     */
    private byte[] newVersion = new byte[3];
    /**
     * Text version passed in by the caller; shown as a fallback when the device is not connected
     * or the query fails.
     */
    private String curDeviceFirmwareVersion;
    /**
     * Filled from bytes 11 to 13 of the hardware-info reply; while null, checkIfNewVersion returns
     * false.
     */
    private byte[] curDeviceFirmwareVersionBytes;
    /**
     * Set when a hardware-info reply says it is longer than one packet; the next packet from the
     * main node is then appended to firstPacket whatever its command byte.
     */
    private boolean isWaitForNextDeviceInfoPacket = false;
    private byte[] firstPacket;

    @BindView(R.id.llContent)
    LinearLayout llContent;
    @BindView(R.id.llLastVersion)
    LinearLayout llLastVersion;
    @BindView(R.id.llCurrentVersion)
    LinearLayout llCurrentVersion;
    @BindView(R.id.tvUpdate)
    TextView tvUpdate;
    @BindView(R.id.tvTips)
    TextView tvTips;
    @BindView(R.id.tvVersionTips)
    TextView tvVersionTips;
    @BindView(R.id.tvUpdateContent)
    TextView tvUpdateContent;
    @BindView(R.id.tvUpdateDes)
    TextView tvUpdateDes;
    @BindView(R.id.title)
    TitleBarView title;
    @BindView(R.id.tvVersionUpdateTips)
    TextView tvVersionUpdateTips;
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(com.veldavio.base.R.id.tvTitle)
    TextView tvTitle;

    private boolean isDemo;
    /**
     * Handler created on the main thread while the activity is built; the message codes drive the
     * query timeout and the start of downloading and flashing.
     */
    private Handler timeoutHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            switch (msg.what) {
                // Sent 5 s after the hardware-info query and removed when a matching reply is
                // parsed; processHardwareInfo also sends it at once when parsing throws, so both
                // cases end in the same failure dialog.
                case 0:
                    Log.e("firmwareFilePath", "0----->333");
                    runOnUiThread(() -> {
                        tvVersionTips.setText(String.format(Locale.ENGLISH,
                                getString(R.string.device_upgrade_firmware_current_version), curDeviceFirmwareVersion));
                    });
                    showTipsDialog(getString(R.string.device_upgrade_firmware_query_device_fail));
                    break;
                case 10000:
                    Log.e("firmwareFilePath", "10000----->333");
                    runOnUiThread(() -> {
                        tvVersionTips.setText(String.format(Locale.ENGLISH,
                                getString(R.string.device_upgrade_firmware_current_version), curDeviceFirmwareVersion));
                    });
                    showTipsDialog(getString(R.string.device_upgrade_firmware_query_device_fail));
                    break;
                // Posted by the download observer only after the file was written and its MD5
                // matched.
                case 10001:
                    Log.e("firmwareFilePath", "updateType----->333" + updateType);
                    // The DFU start runs on a new thread; the device name of the first database
                    // record for deviceMac is passed as the otaType argument, so at least one
                    // record must exist for that address.
                    if (updateType == UPDATE_TYPE_DFU) {
                        List<SceneEntity.DevicesDTO> listAll = AppConstant.DEVICE_DATA_BASE_DAO.queryFromMac(deviceMac);
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                toUpdateMcuDFU(LightHardwareUpdateActivity.this, deviceMac, listAll.get(0).getDeviceName(), firmwareFileDir);
                            }
                        }).start();
                    } else if (updateType == UPDATE_TYPE_OTA) {
                        Log.e("startOTAFirmwareUpdate", "1111111");
                        startOTAFirmwareUpdate();
                    }
                    break;
                // Sent at the start of downloadOrStartUpdateFirmware so the shared dialog switches
                // to its download text with a progress bar.
                case 10002:
                    Log.e("firmwareFilePath", "updateType----->333" + updateType);
                    upgradeCenterDialog.setUpgradeTips(getString(R.string.device_upgrade_firmware_downloading));
                    upgradeCenterDialog.showProgress();
                    break;
                default:
                    break;
            }
            // Returning false lets the Handler's own handleMessage run as well, which does nothing
            // here.
            return false;
        }
    });

    /**
     * Holds a full file path rather than a directory: initFirmwareDir sets a fixed file in
     * external storage and createFilePath replaces it with the download target.
     */
    private String firmwareFileDir;
    /**
     * Whole firmware image read by initFirmwareInfo; createCheckCode sums it.
     */
    private byte[] firmwareDataBuff;
       /**
        * Kept so a second forced-logout dialog can dismiss the first before replacing it.
        */
       private UpdateDateLadingDialogUnit localUpdateDateLadingDialogUnit;
    /**
     * Detaches from the Bluetooth manager's state and data callbacks and clears the scanner
     * listener; onResume does not register them again.
     */
    @Override
    protected void onPause() {
        super.onPause();
        Timber.e("onPause--------");
        BluetoothManager.getInstance().removeDeviceStateListener(this);
        BluetoothScanner.getInstance(this).setBluetoothScanListener(null);
        BluetoothManager.getInstance().removeDeviceDataCallback(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hardware_update;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Builds the OTA helper and dialog, then either shows the demo "up to date" view and returns,
     * or starts the device query; the demo return happens before the Aria and DFU listener
     * registrations at the end.
     */
    @Override
    protected void initData() {
        otaUpgradeHelper = new OTAUpgradeHelper();
        otaUpgradeHelper.setStateListener(this);
        initFirmwareDir();
        upgradeCenterDialog = new FirmwareUpgradeCenterDialog(this);
        upgradeCenterDialog.setKeepScreenOn(true);
        // Demo mode comes from the MMKV flag "is_demo_scene", defaulting to false.
        isDemo = App.application.mmkv.getBoolean("is_demo_scene", false);
        title.setOnViewClick(new TitleBarView.onViewClick() {
            @Override
            public void leftClick() {
                doFinish();
            }

            @Override
            public void rightClick() {

            }

            @Override
            public void rightLeftClick() {

            }
        });
        Intent intent = getIntent();
        // When the caller passes no "into_device_update" bundle, every device field stays null,
        // mainNodeDevice is null and only the fallback version text is shown.
        Bundle data = intent.getBundleExtra("into_device_update");
        if (data != null) {
            deviceModel = data.getString("device_model");
            deviceMac = data.getString("deviceMac");
            mainNodeMac = data.getString("main_node_mac");
            // Looked up from the Bluetooth manager by the main node's address and cast to
            // LightDevice; null when that device is not known to the manager.
            mainNodeDevice = (LightDevice) BluetoothManager.getInstance().getDevice(mainNodeMac);
            curDeviceFirmwareVersion = data.getString("deviceFirmwareVersion", "");
        }
        Log.e("intent", "deviceModel--->" + deviceModel + "---deviceMac--->" + deviceMac
                + "---mainNodeMac---->" + mainNodeMac + "---curDeviceFirmwareVersion--->"
                + curDeviceFirmwareVersion);
        if (isDemo) {
            tvTips.setText(R.string.scene_current_is_recent);
            tvTips.setVisibility(View.VISIBLE);
            llContent.setVisibility(View.GONE);
            llLastVersion.setVisibility(View.VISIBLE);
            llCurrentVersion.setVisibility(View.GONE);
            tvUpdate.setVisibility(View.GONE);
            return;
        }
        //查询设备硬件信息，超时后提示查询失败
        if (mainNodeDevice != null && mainNodeDevice.isConnected()) {
            upgradeCenterDialog.setUpgradeTips(getString(R.string.device_upgrade_firmware_query_device_info));
            upgradeCenterDialog.hideProgress();
            // The dialog cannot be dismissed by touch or back while the query runs; it closes
            // through onCheckDeviceVersionResult, a failure, or showTipsDialog.
            showUpdateFirmwareDialog();

            // Needed so the hardware-info reply reaches onDataChanged.
            mainNodeDevice.addDeviceDataCallback(this);
            // Update mode and model come from the DeviceInfo found with deviceMac, so the model
            // passed in the intent is overwritten here.
            DeviceInfo deviceInfo = DeviceInfoUnit.getDeviceInfoByDeviceModel(deviceMac);
            updateType = deviceInfo.getFirmwareUpdateMode();
            deviceModel = deviceInfo.getDeviceModel();
            Log.e("queryHardwareInfo", "queryHardwareInfo----->11" + mainNodeDevice.getDeviceMac());
            // The query for deviceMac goes through the main node's connection, which is why
            // onDataChanged filters on the main node's address and processHardwareInfo then checks
            // the address inside the payload.
            mainNodeDevice.queryHardwareInfo(deviceMac);
            timeoutHandler.sendEmptyMessageDelayed(0, 5000);
        } else {
            // Without a connected main node there is no query or timeout; only the version text
            // from the intent is shown.
            tvVersionTips.setText(String.format(Locale.ENGLISH,
                    getString(R.string.device_upgrade_firmware_current_version), curDeviceFirmwareVersion));
        }
        // Registers for Aria download callbacks, matched by unRegister in onDestroy.
        Aria.download(this).register();
        // Routes DFU service progress to dfuProgressListener; onDestroy unregisters it.
        DfuServiceListenerHelper.registerProgressListener(this, dfuProgressListener);
    }

    /**
     * Copies the bundled "firmware" assets into the app's internal files, then points
     * firmwareFileDir at a fixed file in external storage; downloadOrStartUpdateFirmware later
     * replaces that path.
     */
    private void initFirmwareDir() {
        String parentDir = getFilesDir().getPath() + "/firmware";
        FileUtil.makeRootDirectory(parentDir);
        FileUtil.copyFilesFromAssets(this, "firmware", parentDir);
        firmwareFileDir = Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + "SL90_V100.bin";
        Log.e("firmwareFilePath", "firmwareFilePath----->11" + firmwareFileDir);
    }

    /**
     * 显示提示对话框
     */
    private void showTipsDialog(String str) {
        // The dialog is built once with a single confirm label and title, then reused with new
        // content on each call.
        if (tipsDialog == null) {
            tipsDialog = new CommonCenterTipsDialog(this);
            tipsDialog.setCancel(null);
            tipsDialog.setConfirm(getString(R.string.common_confirm));
            tipsDialog.setTitle(getString(R.string.device_upgrade_firmware_title));
        }
        tipsDialog.setContent(str);
        // Dialog work is posted to the UI thread because this is reached from download worker
        // threads and DFU callbacks; the progress dialog is dismissed first so only the tips
        // dialog stays visible.
        runOnUiThread(() -> {
            upgradeCenterDialog.dismiss();
            new XPopup.Builder(LightHardwareUpdateActivity.this).asCustom(tipsDialog).show();
        });
    }

    private void showUpdateFirmwareDialog() {
        // Touching outside and back are both disabled so a running query or flash cannot be hidden
        // by accident.
        new XPopup.Builder(this).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(upgradeCenterDialog).show();
    }

    /**
     * Starts the download straight away, without the storage permission request made by
     * checkPermission.
     */
    public void startUpdateFirmware(View view) {
        isDoUpdateFirmware = true;
        downloadOrStartUpdateFirmware();
    }

    /**
     * Check Permission
     */
    private void checkPermission() {
        PermissionX.init(this)
                .permissions(REQUIRED_PERMISSION_LIST)
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        if (!allGranted) {
                            showSystemSettingGrantDialog();
                        } else {
                            isDoUpdateFirmware = true;
                            downloadOrStartUpdateFirmware();
                        }
                    }
                });
    }

    /**
     * 无权限时，引导到系统设置中授权
     */
    private void showSystemSettingGrantDialog() {
        // A new dialog is created on each call; confirm opens this app's details page in system
        // settings, cancel does nothing.
        commonCenterTipsDialog = new CommonCenterTipsDialog(this);
        commonCenterTipsDialog.setContent(getString(R.string.common_permission_use_tips));
        commonCenterTipsDialog.setTitle(getString(R.string.common_tips));
        commonCenterTipsDialog.setConfirm(getString(R.string.common_confirm));
        commonCenterTipsDialog.setCancel(getString(R.string.common_cancel));
        commonCenterTipsDialog.setOnClickListener(new CommonCenterTipsDialog.OnClickListener() {
            @Override
            public void clickConfirm() {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The "package" URI with this app's package name selects which app's settings page
                // opens.
                intent.setData(Uri.fromParts("package", getApplicationContext().getPackageName(), null));
                startActivity(intent);
            }

            @Override
            public void clickCancel() {
            }
        });
        new XPopup.Builder(this)
                .autoOpenSoftInput(true)
                .dismissOnTouchOutside(false)
                .asCustom(commonCenterTipsDialog).show();
    }


    /**
     * Dismisses the query dialog, keeps the server answer, and shows either the update offer or
     * the up-to-date view; a null answer is treated as no update.
     */
    @Override
    public void onCheckDeviceVersionResult(RespCheckDeviceVersion resultData, String deviceModel) {
        Timber.e("Query firmware info : %s", new Gson().toJson(resultData));
        upgradeCenterDialog.dismiss();
        firmwareInfo = resultData;
        if (resultData != null && checkIfNewVersion(resultData.getVersionCode())) {
            showNewVersion(resultData);
        } else {
            tvTips.setText(R.string.scene_current_is_recent);
            tvTips.setVisibility(View.VISIBLE);
            llContent.setVisibility(View.GONE);
            llLastVersion.setVisibility(View.VISIBLE);
            llCurrentVersion.setVisibility(View.GONE);
            tvUpdate.setVisibility(View.GONE);
            // Version bytes are joined as signed decimals, e.g. {1, 2, 3} gives "1.2.3".
            String currentVersion = curDeviceFirmwareVersionBytes[0] + "." + curDeviceFirmwareVersionBytes[1] + "." + curDeviceFirmwareVersionBytes[2];
            tvVersionTips.setText(String.format(Locale.ENGLISH,
                    getString(R.string.device_upgrade_firmware_current_version), currentVersion));
            tvVersionTips.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Switches the layout to the offer view, shows current and new versions, and stores the new
     * version as bytes for flashing.
     */
    private void showNewVersion(RespCheckDeviceVersion resultData) {
        tvTips.setText(R.string.scene_firmware_update_message);
        tvTips.setVisibility(View.VISIBLE);
        llLastVersion.setVisibility(View.GONE);
        llContent.setVisibility(View.VISIBLE);
        llCurrentVersion.setVisibility(View.VISIBLE);
        tvUpdate.setVisibility(View.VISIBLE);
        //显示当前版本信息
        String currentVersion = curDeviceFirmwareVersionBytes[0] + "." + curDeviceFirmwareVersionBytes[1] + "." + curDeviceFirmwareVersionBytes[2];
        tvVersionUpdateTips.setText(String.format(Locale.ENGLISH,
                getString(R.string.device_upgrade_firmware_current_version), currentVersion));
        tvVersionUpdateTips.setVisibility(View.VISIBLE);

        //显示最新版本信息
        String[] splitVersion = resultData.getVersionCode().split("\\.");
        newVersion[0] = Byte.parseByte(splitVersion[0]);
        newVersion[1] = Byte.parseByte(splitVersion[1]);
        newVersion[2] = Byte.parseByte(splitVersion[2]);

        String version = String.format(Locale.ENGLISH,
                getString(R.string.device_upgrade_firmware_new_version_title), resultData.getVersionCode());
        String date = String.format(Locale.ENGLISH,
                getString(R.string.device_upgrade_firmware_new_version_date), resultData.getCreateDate());
        String size = String.format(Locale.ENGLISH,
                getString(R.string.device_upgrade_firmware_new_version_size), Integer.valueOf(resultData.getPackageSize()));
        String developer = String.format(Locale.ENGLISH,
                getString(R.string.device_upgrade_firmware_new_version_developer), resultData.getDeveloper());
        String download = String.format(Locale.ENGLISH,
                getString(R.string.device_upgrade_firmware_new_version_download), resultData.getDownloadTimes());
        // The five detail lines are joined with CRLF and " KB" is appended after the size line.
        tvUpdateContent.setText(version + "\r\n" + date + "\r\n" + size + " KB\r\n" + developer + "\r\n"
                + download + "\r\n");
        tvUpdateDes.setText(resultData.getUpdateLog());
    }

    @Override
    public void onCheckDeviceVersionResultFailed(String errorMessage) {
        // The error code string is mapped to a message by ShowToastUnit before the query dialog is
        // closed.
        showToast(ShowToastUnit.showToastByErrorCode(errorMessage, this));
        upgradeCenterDialog.dismiss();
    }

    @Override
    public void onUpdateDeviceVersionResult(RespUpdateDeviceVersion resultData) {
        tvTips.setText(R.string.scene_current_is_recent);
        tvTips.setVisibility(View.VISIBLE);
        llContent.setVisibility(View.GONE);
        llLastVersion.setVisibility(View.VISIBLE);
        llCurrentVersion.setVisibility(View.GONE);
        tvUpdate.setVisibility(View.GONE);
        upgradeCenterDialog.dismiss();
    }

    @Override
    public void onUpdateDeviceVersionResultFailed(String errorMessage) {
        showToast(ShowToastUnit.showToastByErrorCode(errorMessage, this));
        tvTips.setText(R.string.scene_current_is_recent);
        tvTips.setVisibility(View.VISIBLE);
        upgradeCenterDialog.dismiss();
    }

    /**
     * 通过蓝牙数据的反馈更新设备状态
     * @param deviceData BluetoothDeviceData
     */
    @Override
    public void onDataChanged(BluetoothDeviceData deviceData) {
        Log.e("LHUAC", "onDataChanged-----》:" + ConvertUtils.bytes2HexString(deviceData.getData()));

        String senderDeviceMac = deviceData.getDeviceMac();
        Timber.d("onDataChanged, senderDeviceMac:%s, mainNodeMac:%s", senderDeviceMac, mainNodeMac);
        if (!senderDeviceMac.equalsIgnoreCase(mainNodeMac)) {
            return;
        }
        byte[] bytes = deviceData.getData();
        byte cmd = bytes[1];
        // 0x08: 硬件信息
        if (isWaitForNextDeviceInfoPacket || cmd == 8) {
            processHardwareInfo(bytes);
        }
    }

    /**
     * 检测是否是新版本
     * @return True:新版本
     */
    private boolean checkIfNewVersion(String newVersion) {
        if ((curDeviceFirmwareVersionBytes != null) && (newVersion != null)) {
            String[] strArray = newVersion.split("\\.");
            // Any string without exactly three dot-separated parts is refused, so a "1.2" answer
            // never offers an update.
            if (strArray.length != 3) {
                Timber.e("Version format is invalid, ignore to upgrade.");
                return false;
            }
            try {
                // Stored bytes are signed, so a device part above 127 compares as a negative
                // number, e.g. byte 0x80 as -128.
                if (Integer.parseInt(strArray[0]) != curDeviceFirmwareVersionBytes[0]) {
                    return Integer.parseInt(strArray[0]) > curDeviceFirmwareVersionBytes[0];
                }
                if (Integer.parseInt(strArray[1]) != curDeviceFirmwareVersionBytes[1]) {
                    return Integer.parseInt(strArray[1]) > curDeviceFirmwareVersionBytes[1];
                }
                if (Integer.parseInt(strArray[2]) > curDeviceFirmwareVersionBytes[2]) {
                    return true;
                }
            } catch (NumberFormatException e) {
                // ignore
            }
        } else {
            Timber.e("Current version or new version is null, ignore to upgrade.");
        }
        return false;
    }

    /**
     * 解析设备返回的硬件信息，获取版本信息
     * @param dataBt 设备返回的数据
     */
    private void processHardwareInfo(byte[] dataBt) {
        try {
            if (!isWaitForNextDeviceInfoPacket && dataBt[2] > 0x10) {
                isWaitForNextDeviceInfoPacket = true;
                firstPacket = dataBt;
                return;
            } else if (isWaitForNextDeviceInfoPacket) {
                byte[] firstPart = firstPacket;
                byte[] secondPart = dataBt;
                // Plain concatenation keeps the second packet's bytes after the whole first
                // packet, so the fixed offsets below still point into the first packet when it is
                // at least 14 bytes long.
                byte[] mergedData = new byte[firstPart.length + secondPart.length];
                System.arraycopy(firstPart, 0, mergedData, 0, firstPart.length);
                System.arraycopy(secondPart, 0, mergedData, firstPart.length, secondPart.length);
                Timber.e("full data:" + ByteUtil.bytesToHex(mergedData));
                byte length = mergedData[2];
                isWaitForNextDeviceInfoPacket = false;
                firstPacket = null;
                dataBt = mergedData;
            }
            // Check if it's the mac address returned by the current device
            byte[] macBytes = new byte[6];
            // Bytes 3 to 8 hold the replying device's address; a reply for another node returns
            // here and leaves the query timeout running.
            System.arraycopy(dataBt, 3, macBytes, 0, 6);
            if (!macBytesToString(macBytes).equalsIgnoreCase(deviceMac)) {
                Timber.e("Not current device info , ignore it.");
                return;
            }
            // Device info received, cancel the query timeout
            timeoutHandler.removeCallbacksAndMessages(null);
            // Current firmware version number
            curDeviceFirmwareVersionBytes = new byte[3];
            curDeviceFirmwareVersionBytes[0] = dataBt[11];
            curDeviceFirmwareVersionBytes[1] = dataBt[12];
            curDeviceFirmwareVersionBytes[2] = dataBt[13];
            Log.e("processHardwareInfo", "processHardwareInfo----->4444" + Arrays.toString(curDeviceFirmwareVersionBytes));
        } catch (Exception e) {
            // Any parse error, such as an array shorter than 14 bytes, fires the timeout message
            // at once, so the user sees the query-failed dialog.
            timeoutHandler.sendEmptyMessage(0);
            return;
        }
        upgradeCenterDialog.setUpgradeTips(getString(R.string.device_upgrade_firmware_query_new));
        // The version check result comes back through onCheckDeviceVersionResult or
        // onCheckDeviceVersionResultFailed.
        getMPresenter().checkDeviceVersion(deviceModel, updateType == UPDATE_TYPE_DFU ? "DFU" : "OTA");
    }

    /**
     * Mac address convert to string
     * @param macBytes Mac byte array
     * @return String formatted Mac address
     */
    private String macBytesToString(byte[] macBytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : macBytes) {
            sb.append(ByteUtil.byteToHex(b));
            sb.append(":");
        }
        sb.deleteCharAt(sb.length() - 1);
        return sb.toString().toUpperCase();
    }

    /**
     * The back key runs doFinish so the result and refresh event are sent; the key is still passed
     * to super afterwards.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            doFinish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Clearing pending messages first stops a late timeout from popping a dialog after the screen
     * closes; the refresh event is posted on EventBus after finish.
     */
    private void doFinish() {
        timeoutHandler.removeCallbacksAndMessages(null);
        if (isDoUpdateFirmware) {
            setResult(Activity.RESULT_OK);
        }
        //本界面有两个升级中，一个是DFU，一个是OTA
        finish();
        EventBus.getDefault().post(new RefreshSceneDetailEvent(true));
    }

    /**
     * Removes the state listener and closes a separately opened update connection, then drops the
     * Aria and DFU listeners.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        timeoutHandler.removeCallbacksAndMessages(null);
        if (updateDevice != null) {
            updateDevice.removeDeviceStateListener(this);
            if (updateDevice != mainNodeDevice) {
                updateDevice.close();
            }
        }
        Aria.download(this).unRegister();
        DfuServiceListenerHelper.unregisterProgressListener(this, dfuProgressListener);
    }

    /**
     * Configures the Nordic DFU service for deviceMac with the zip at filePath: buttonless
     * switching in secure DFU enabled, a 300 ms delay before each data object, and the bond kept;
     * on API 26 and above a notification channel is created before starting.
     */
    private void startDfuFirmwareUpdate(String filePath) {
        Log.e("firmwareFilePath", "path----->4444" + filePath);
        DfuServiceInitiator starter = new DfuServiceInitiator(deviceMac);
        starter.setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true);
        starter.setPrepareDataObjectDelay(300L);
        if (Build.VERSION.SDK_INT >= 26) {
            DfuServiceInitiator.createDfuNotificationChannel(this);
        }
        starter.setZip(filePath);
        starter.setKeepBond(true);
        starter.start(this, DfuService.class);
        // The progress reset and dialog change are posted to the UI thread because this runs from
        // a download callback.
        runOnUiThread(() -> {
            upgradeCenterDialog.refreshProgress(0);
            upgradeCenterDialog.setUpgradeTips(getString(R.string.device_upgrade_firmware_updating_tips));
            if (!upgradeCenterDialog.isShow()) {
                showUpdateFirmwareDialog();
            }
        });
    }

    /**
     * Uses an already connected link when one exists, otherwise connects first; onReady calls back
     * into this method once the new connection is ready, so it may run twice for one update.
     */
    private void startOTAFirmwareUpdate() {
        if (otaUpgradeHelper == null) {
            otaUpgradeHelper = new OTAUpgradeHelper();
            otaUpgradeHelper.setStateListener(this);
        }
        File file = new File(firmwareFileDir);
        isDoUpdateFirmware = true;
        // When the target is the main node itself, its existing connection is reused; a sub-device
        // is instead reached through updateDevice, a direct connection to deviceMac.
        if (deviceMac.equalsIgnoreCase(mainNodeMac)) {
            if (mainNodeDevice != null && mainNodeDevice.isConnected()) {
                updateDevice = (LightDevice) BluetoothManager.getInstance().getDevice(mainNodeDevice.getDeviceMac());
                // Removing the data callback before flashing keeps OTA traffic from reaching
                // onDataChanged and being parsed as hardware info.
                updateDevice.removeDeviceDataCallback(this);
                showStartUpdateFirmwareDialog();
                Log.e("OTA11", "updateDevice--->" + updateDevice + "-----file>" + file.getPath() +
                        "----newVersion-->" + newVersion + "---deviceModel->" + deviceModel);
                otaUpgradeHelper.startUpdate(updateDevice, file, newVersion, deviceModel);
            } else {
                connectDevice(deviceMac);
            }
        } else {
            if (updateDevice != null && updateDevice.isConnected()) {
                showStartUpdateFirmwareDialog();
                updateDevice.removeDeviceDataCallback(this);
                Log.e("OTA12", "updateDevice--->" + updateDevice + "-----file>" + file.getPath() +
                        "----newVersion-->" + newVersion + "---deviceModel->" + deviceModel);
                otaUpgradeHelper.startUpdate(updateDevice, file, newVersion, deviceModel);
            } else {
                connectDevice(deviceMac);
            }
        }
    }

    /**
     * Puts the shared dialog into flashing mode at 0 percent, opening it only if it is not already
     * showing.
     */
    private void showStartUpdateFirmwareDialog() {
        upgradeCenterDialog.showProgress();
        upgradeCenterDialog.refreshProgress(0);
        upgradeCenterDialog.setUpgradeTips(getString(R.string.device_upgrade_firmware_updating_tips));
        if (!upgradeCenterDialog.isShow()) {
            showUpdateFirmwareDialog();
        }
    }

    /**
     * Hides the progress bar while connecting, since there is no percentage to report yet.
     */
    private void showConnectDeviceDialog() {
        upgradeCenterDialog.hideProgress();
        upgradeCenterDialog.setUpgradeTips(getString(R.string.scene_enter_connect_device));
        if (!upgradeCenterDialog.isShow()) {
            showUpdateFirmwareDialog();
        }
    }

    //69400001-b5a3-f393-e0a9-e50e24dcca99 service
    private void connectDevice(String deviceMac) {
        // Any earlier update connection is closed and detached before a new one is created, so
        // only one update link has this listener at a time.
        showConnectDeviceDialog();
        // Direct connection without auto-connect and with a 7 s timeout; the result arrives in
        // onReady, onConnectTimeout or onDiscoverServicesError.
        BluetoothOptions options = new BluetoothOptions.Builder()
                .setAutoConnect(false)
                .setDeviceMac(deviceMac)
                .setConnectTimeout(7000L)
                .setServiceUUID("69400001-b5a3-f393-e0a9-e50e24dcca99")
                .setWriteCharacteristicUUID("69400002-b5a3-f393-e0a9-e50e24dcca99")
                .setNotifyCharacteristicUUID("69400003-b5a3-f393-e0a9-e50e24dcca99")
                .build();
        if (updateDevice != null) {
            updateDevice.close();
            updateDevice.removeDeviceStateListener(this);
        }
        updateDevice = LightDevice.Companion.create(this, options);
        updateDevice.addDeviceStateListener(this);
        updateDevice.connect();
    }

    /**
     * 更新成功
     */
    private void showUpdateSuccess() {
        runOnUiThread(() -> {
            upgradeCenterDialog.dismiss();
            showTipsDialog(getString(R.string.device_upgrade_firmware_update_success));
            tvTips.setText(R.string.scene_current_is_recent);
            tvTips.setVisibility(View.VISIBLE);
            llContent.setVisibility(View.GONE);
            llLastVersion.setVisibility(View.VISIBLE);
            llCurrentVersion.setVisibility(View.GONE);
            tvUpdate.setVisibility(View.GONE);
            tvVersionTips.setText(String.format(Locale.ENGLISH,
                    getString(R.string.device_upgrade_firmware_current_version), firmwareInfo.getVersionCode()));
        });
        ReqUpdateDeviceVersion reqUpdateDeviceVersion = new ReqUpdateDeviceVersion();
        reqUpdateDeviceVersion.setDeviceModel(deviceModel);
        // Each byte is widened to int before joining, e.g. {1, 3, 0} becomes "1.3.0".
        reqUpdateDeviceVersion.setVersionCode((int) newVersion[0] + "." + (int) newVersion[1] + "." + (int) newVersion[2]);
        getMPresenter().updateDeviceVersion(deviceMac, reqUpdateDeviceVersion);
    }

    /**
     * 更新失败
     */
    private void showUpdateFail(String error) {
        runOnUiThread(() -> {
            upgradeCenterDialog.dismiss();
            showTipsDialog(String.format(Locale.ENGLISH, getString(R.string.device_upgrade_firmware_update_fail), error));
        });
    }

    /**
     * This and the Aria callbacks up to onTaskCancel only log.
     */
    @Override
    public void onWait(DownloadTask task) {
        Timber.e("onWait");
    }

    @Override
    public void onPre(DownloadTask task) {
        Log.e("TAG", "onPre");
    }

    @Override
    public void onTaskPre(DownloadTask task) {
        Timber.e("onTaskPre");
    }

    @Override
    public void onTaskResume(DownloadTask task) {
        Timber.e("onTaskResume");
    }

    @Override
    public void onTaskStart(DownloadTask task) {
        Timber.e("onTaskStart");
    }

    @Override
    public void onTaskStop(DownloadTask task) {
        Timber.e("onTaskStop");
    }

    @Override
    public void onTaskCancel(DownloadTask task) {
        Timber.e("onTaskCancel");
    }

    /**
     * The exception may be null, so both log forms are handled before the dialog is closed and a
     * toast is shown.
     */
    @Override
    public void onTaskFail(DownloadTask task, Exception e) {
        Timber.d("onTaskFail");
        if (e != null) {
            Timber.e("Download firmware fail, error:%s", e.getMessage());
        } else {
            Timber.e("Download firmware fail");
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                upgradeCenterDialog.dismiss();
                showToast(getString(R.string.device_upgrade_firmware_download_fail));
            }
        });
    }

    @Override
    public void onNoSupportBreakPoint(DownloadTask task) {
    }

    /**
     * Builds the file path by appending the package name to firmwareFileDir, compares its MD5 with
     * the server's value and, on a match, starts flashing by updateType; a mismatch shows the
     * download failure dialog.
     */
    @Override
    public void onTaskComplete(DownloadTask task) {
        runOnUiThread(() -> upgradeCenterDialog.refreshProgress(100));
        String filePathComplete = firmwareFileDir + firmwareInfo.getPackageName();
        String md5 = FileUtil.getFileMD5(new File(filePathComplete));
        if (!md5.equalsIgnoreCase(firmwareInfo.getFirmwareEncrypt())) {
            runOnUiThread(() -> {
                upgradeCenterDialog.dismiss();
                showTipsDialog(getString(R.string.device_upgrade_firmware_download_fail));
            });
        } else {
            if (updateType == UPDATE_TYPE_DFU) {
                startDfuFirmwareUpdate(firmwareFileDir);
            } else if (updateType == UPDATE_TYPE_OTA) {
                Log.e("startOTAFirmwareUpdate", "222222");
                startOTAFirmwareUpdate();
            }
        }
    }

    @Override
    public void onTaskRunning(DownloadTask task) {
        Timber.d("onTaskRunning");
        // Aria reports a percentage that goes straight into the shared progress bar.
        runOnUiThread(() -> upgradeCenterDialog.refreshProgress(task.getPercent()));
    }

    /**
     * Ignores other devices; a reconnected main node becomes the new mainNodeDevice, and the
     * update is retried 500 ms later on the main thread.
     */
    @Override
    public void onReady(String deviceMac) {
        if (!deviceMac.equalsIgnoreCase(this.deviceMac)) {
            return;
        }
        if (deviceMac.equalsIgnoreCase(mainNodeMac)) {
            mainNodeDevice = updateDevice;
        }
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.e("startOTAFirmwareUpdate", "33333333");
                startOTAFirmwareUpdate();
            }
        }, 500L);
    }

    @Override
    public void onWriteError(String deviceMac, String serviceUuid, String characteristicUuid, String errorMessage) {

    }

    @Override
    public void onReadError(String deviceMac, String serviceUuid, String characteristicUuid, String errorMessage) {

    }

    /**
     * Only failures for the target device show the failure dialog and close the update connection.
     */
    @Override
    public void onDiscoverServicesError(String deviceMac, String errorMessage) {
        if (deviceMac.equalsIgnoreCase(this.deviceMac)) {
            showUpdateFail(getString(R.string.device_connect_failed));
            updateDevice.close();
        }
    }

    @Override
    public void onConnectTimeout(String deviceMac) {
        if (deviceMac.equalsIgnoreCase(this.deviceMac)) {
            showUpdateFail(getString(R.string.device_connect_failed));
            updateDevice.close();
        }
    }

    @Override
    public void onStateChange(String deviceMac, int state, int stateText) {

    }

    /**
     * Only the codes "000403" and "403" trigger the forced-logout dialog, which is posted to the
     * main thread; null and every other code are ignored.
     */
    @Override
    public void onGetErrorCode(String code) {
        if (code == null) return;
        if (code.equals("000403") || code.equals("403")) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showLoginOut();
                }
            });

        }
    }

    /**
     * On confirm it clears stored user data, sets "is_agree" to true, resets login and click
     * status, empties the color database, opens the login screen and finishes this one.
     */
    private void showLoginOut() {
        if (localUpdateDateLadingDialogUnit != null) {
            localUpdateDateLadingDialogUnit.dismiss();
        }
        localUpdateDateLadingDialogUnit = new UpdateDateLadingDialogUnit(this, R.style.Dialog_Full,
                AppConstant.LOGIN_OUT_MUST, new UpdateDateLadingDialogUnit.SelectDialogCancelListener() {
            @Override
            public void onSureClick(int type) {
                DataPreferences.removeData();
                App.application.mmkv.putBoolean("is_agree",true);
                DataPreferences.saveLoginStatus(false);
                DataPreferences.saveClickStatus(false);
                ColorDatabase.getInstance(LightHardwareUpdateActivity.this).deleteAll();
                goToActivity(LoginActivity.class);
                localUpdateDateLadingDialogUnit.dismiss();
                finish();
            }
        });
        localUpdateDateLadingDialogUnit.show();
    }

    @Override
    public void onProgressChanged(int progress) {
        // OTA helper progress is posted to the UI thread before updating the bar.
        runOnUiThread(() -> upgradeCenterDialog.refreshProgress(progress));
    }

    @Override
    public void onFail(String errorMessage) {
        // showTipsDialog posts to the UI thread itself, so this is callable from any thread.
        showTipsDialog(errorMessage);
    }

    @Override
    public void onStartUpdate() {

    }

    @Override
    public void onFinish() {
        showUpdateSuccess();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("bluetooh---","onResume--->");
    }

    /**
     * 生成固件文件的存储路径
     * @param fileName 固件文件名
     */
    private String createFilePath(String fileName) {
        String name = fileName == null ? null : new File(fileName).getName();
        String filePath = getBaseContext().getExternalFilesDir(null).getAbsolutePath() + File.separator + name;
        return firmwareFileDir = filePath;
    }

    private int firstVersionCode = 0;
    private int secondVersionCode = 0;
    private int thirdVersionCode = 0;
    /**
     * Filled by initFirmwareInfo together with checkCode.
     */
    private long firmwareSize = 0;
    private int checkCode = 0;

    /**
     * 下载固件并开始升级
     */
    private void downloadOrStartUpdateFirmware() {
        String filePath = createFilePath(firmwareInfo.getPackageName());
        firmwareFileDir = filePath;
        Log.e("firmwareFilePath", "firmwareFilePath----->22" + filePath);
        timeoutHandler.sendEmptyMessage(10002);
        FirmwareNetControl.downloadFile(firmwareInfo.getDownloadUrl(),
                body -> {
                    LogUtils.d(body.contentLength(), body.contentType(), filePath, Thread.currentThread().toString());
                    // Any previous file at the path is deleted first so old bytes are not mixed
                    // with the new download.
                    FileUtils.createFileByDeleteOldFile(filePath);
                    try (InputStream is = body.byteStream()) {
                        File file = new File(filePath);
                        File dir = file.getParentFile();
                        if (!dir.exists()) dir.mkdirs();
                        try (FileOutputStream fos = new FileOutputStream(file)) {
                            // Copies in 8 KB chunks until read returns -1 at end of stream.
                            byte[] buf = new byte[8192];
                            int len;
                            while ((len = is.read(buf)) != -1) {
                                fos.write(buf, 0, len);
                                LogUtils.e("写入数据中... " + len);
                            }
                            fos.flush();
                        }
                        LogUtils.d("写入完成，开始检查文件...");
                        String md5 = FileUtil.getFileMD5(file);
                        // A missing hash or any mismatch, compared without regard to case, shows
                        // the failure dialog and returns false so flashing never starts.
                        if (md5 == null || !md5.equalsIgnoreCase(firmwareInfo.getFirmwareEncrypt())) {
                            runOnUiThread(() -> {
                                upgradeCenterDialog.dismiss();
                                showTipsDialog(getString(R.string.device_upgrade_firmware_download_fail));
                            });
                            return false;
                        }
                    } catch (Exception e) {
                        LogUtils.d("下载文件出错 " + e.getMessage());
                        runOnUiThread(() -> {
                            upgradeCenterDialog.dismiss();
                            showTipsDialog(getString(R.string.device_upgrade_firmware_download_fail));
                        });
                        return false;
                    }
                    return true;
                },
                new Observer<Boolean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean result) {
                        LogUtils.e("result---->" + result);
                        // False results need no handling here because the failure dialog was
                        // already shown inside the download function.
                        if (result) {
                            timeoutHandler.sendEmptyMessage(10001);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        LogUtils.e(throwable.getMessage());
                        runOnUiThread(() -> {
                            upgradeCenterDialog.dismiss();
                            showTipsDialog(getString(R.string.device_upgrade_firmware_download_fail));
                        });
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // The dialog opens right away; download progress and the result update it later.
        showUpdateFirmwareDialog();
    }

    /**
     * Nothing happens when mac or filePath is null; otherwise the DFU is started through DfuUtils
     * and this activity's DFU listener methods receive its progress.
     */
    private void toUpdateMcuDFU(Context mContext, String mac, String otaType, final String filePath) {
        LogUtils.d("toUpdateMcu----mac-->" + mac + "--->" + otaType + "--->" + filePath);
        if (null == mac || null == filePath) {
            return;
        }
        DfuUtils.getInstance().startUpdate(mContext, mac, otaType, filePath);
        DfuUtils.getInstance().setmDfuProgressListener(mContext, this);
    }

    /**
     * Registered in initData through DfuServiceListenerHelper; sends progress to the dialog and
     * maps completion, error and abort to the success or failure views.
     */
    private final DfuProgressListener dfuProgressListener = new DfuProgressListenerAdapter() {
        @Override
        public void onProgressChanged(final String deviceAddress, final int percent,
                                      final float speed, final float avgSpeed, final int currentPart, final int partsTotal) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    upgradeCenterDialog.refreshProgress(percent);
                }
            });
            Timber.e("onProgressChanged");
        }

        @Override
        public void onDfuCompleted(final String deviceAddress) {
            Timber.e("onDfuCompleted");
            super.onDfuCompleted(deviceAddress);
            showUpdateSuccess();
        }

        @Override
        public void onError(final String deviceAddress, final int error, final int errorType, final String message) {
            super.onError(deviceAddress, error, errorType, message);
            showUpdateFail(message);
            Timber.e("onError");
        }

        @Override
        public void onDfuAborted(final String deviceAddress) {
            super.onDfuAborted(deviceAddress);
            showUpdateFail("Aborted");
            Timber.e("onDfuAborted");
        }
    };

    @Override
    public void onDeviceConnecting(String deviceAddress) {
        LogUtils.d("toUpdateMcu----onDeviceConnecting-->" + deviceAddress + "--->");
    }

    @Override
    public void onDeviceConnected(String deviceAddress) {
        LogUtils.d("toUpdateMcu----onDeviceConnected-->" + deviceAddress + "--->");
    }

    @Override
    public void onDfuProcessStarting(String deviceAddress) {
        LogUtils.d("toUpdateMcu----onDfuProcessStarting-->" + deviceAddress + "--->");
    }

    @Override
    public void onDfuProcessStarted(String deviceAddress) {
        LogUtils.d("toUpdateMcu----onDfuProcessStarted-->" + deviceAddress + "--->");
    }

    @Override
    public void onEnablingDfuMode(String deviceAddress) {
        LogUtils.d("toUpdateMcu----onEnablingDfuMode-->" + deviceAddress + "--->");
    }

    @Override
    public void onProgressChanged(String deviceAddress, int percent, float speed, float avgSpeed, int currentPart, int partsTotal) {
        LogUtils.d("toUpdateMcu----onProgressChanged-->" + deviceAddress + "--speed---->" + speed + "--percent---->"
                + percent + "--avgSpeed---->" + avgSpeed + "--currentPart---->" + currentPart + "--partsTotal---->" + partsTotal);
        // Only percentages up to 99 are drawn from here; the finished state comes from
        // onDfuCompleted.
        if (percent <= 99) {
            runOnUiThread(() -> upgradeCenterDialog.refreshProgress(percent));
        }
    }

    @Override
    public void onFirmwareValidating(String deviceAddress) {
        LogUtils.d("toUpdateMcu----onFirmwareValidating-->" + deviceAddress + "--->");
    }

    @Override
    public void onDeviceDisconnecting(String deviceAddress) {
        LogUtils.d("toUpdateMcu----onDeviceDisconnecting-->" + deviceAddress + "--->");
    }

    @Override
    public void onDeviceDisconnected(String deviceAddress) {
        LogUtils.d("toUpdateMcu----onDeviceDisconnected-->" + deviceAddress + "--->");
    }

    /**
     * Completion reported to the activity's own listener also ends in showUpdateSuccess.
     */
    @Override
    public void onDfuCompleted(String deviceAddress) {
        showUpdateSuccess();
        LogUtils.d("toUpdateMcu----onDfuCompleted-->" + deviceAddress + "--->");
    }

    @Override
    public void onDfuAborted(String deviceAddress) {

        LogUtils.d("toUpdateMcu----onDfuAborted-->" + deviceAddress + "--->");
    }

    /**
     * Errors reported to the activity's own listener are only logged; the failure dialog comes
     * from dfuProgressListener.
     */
    @Override
    public void onError(String deviceAddress, int error, int errorType, String message) {

        LogUtils.d("toUpdateMcu----onError-->" + deviceAddress + "--->message--->" + message);
    }

    /**
     * Reads the file length on the calling thread, then reads the whole file on an IO thread in
     * 512 KB chunks and computes checkCode; a blank path or missing file goes to onError, which
     * only logs.
     */
    private void initFirmwareInfo() {
        if (!StringUtils.isTrimEmpty(firmwareFileDir)) {
            firmwareSize = FileUtils.getFileLength(firmwareFileDir);
            LogUtils.e("文件路径 " + firmwareFileDir);
            LogUtils.e("文件大小 " + firmwareSize);
        }
        Observable.create((ObservableEmitter<Integer> emitter) -> {
            if (!StringUtils.isTrimEmpty(firmwareFileDir)) {
                if (FileUtils.isFileExists(firmwareFileDir)) {
                    LogUtils.e("当前线程 " + Thread.currentThread().toString());
                    firmwareDataBuff = FileIOUtils.readFile2BytesByStream(firmwareFileDir);
                    try {
                        File file = new File(firmwareFileDir);
                        BufferedInputStream bufferedInputStream = new BufferedInputStream(new FileInputStream(file), 512 * 1024);
                        ByteArrayOutputStream byteArrayOutputStream = null;
                        try {
                            byteArrayOutputStream = new ByteArrayOutputStream();
                            byte[] buffer = new byte[512 * 1024];
                            int length = 0;
                            while ((length = bufferedInputStream.read(buffer, 0, 512 * 1024)) != -1) {
                                byteArrayOutputStream.write(buffer, 0, length);
                            }
                            firmwareDataBuff = byteArrayOutputStream.toByteArray();
                            checkCode = createCheckCode();
                            LogUtils.e("firmware check code " + checkCode);
                            LogUtils.e("data buff " + firmwareDataBuff.length);
                        } catch (IOException e) {
                            LogUtils.e("IO Exception " + e.getMessage());
                            e.printStackTrace();
                            // On a read error the buffer is cleared to null.
                            firmwareDataBuff = null;
                            LogUtils.e("data buff == null");
                        } finally {
                            try {
                                bufferedInputStream.close();
                            } catch (IOException e) {
                                LogUtils.e("IO Exception " + e.getMessage());
                                e.printStackTrace();
                            }
                            if (byteArrayOutputStream != null) {
                                try {
                                    byteArrayOutputStream.close();
                                } catch (IOException e) {
                                    LogUtils.e("IO Exception " + e.getMessage());
                                    e.printStackTrace();
                                }
                            }
                        }
                    } catch (FileNotFoundException e) {
                        LogUtils.e("File Not Found Exception " + e.getMessage());
                        e.printStackTrace();
                        firmwareDataBuff = null;
                    }

                    // One value is emitted after reading even when an exception left
                    // firmwareDataBuff null, so onNext does not mean the read succeeded.
                    emitter.onNext(1);
                    emitter.onComplete();
                } else {
                    emitter.onError(new Throwable("File is not exists."));
                }
            } else {
                emitter.onError(new Throwable("file path == null"));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Integer integer) {
                        LogUtils.e("Next " + integer);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("读取出错 " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        LogUtils.e("onComplete");
                    }
                });
    }

    /**
     * Adds every byte as an unsigned value, e.g. {0x01, 0xFF} gives 1 + 255 = 256 where signed
     * bytes would give 0; the int sum wraps after about 8.4 million 0xFF bytes, and
     * firmwareDataBuff must not be null.
     */
    private int createCheckCode() {
        int check = 0;
        byte[] buf = firmwareDataBuff;
        for (byte bb : buf) {
            int b = bb & 0xff;
            check += b;
        }
        return check;
    }
}
