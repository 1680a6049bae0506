/*
 * Runs a firmware upgrade for a group of lights reached through one connected main node. On start
 * it asks the main node for each listed device's hardware info, parses each reply into an
 * UpdateMoreDeviceBean row, and asks the presenter for the newest firmware of that model, keeping
 * only rows with a newer version. Pressing update walks the rows one at a time: startToOneUpdate
 * picks the next row, downloads and MD5-checks its firmware, then flashes it by DFU or by
 * OTAUpgradeHelper, connecting first when needed. Every success or failure callback re-enters
 * startToOneUpdate, and the shared timeoutHandler carries timeouts and step messages on the main
 * thread.
 */
package com.veldavio.newwer.module.scene.view;

import android.Manifest;
import android.bluetooth.BluetoothDevice;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadTaskListener;
import com.arialyy.aria.core.task.DownloadTask;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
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
import com.veldavio.bluetoothlib.listener.BluetoothScanListener;
import com.veldavio.bluetoothlib.util.ByteUtil;
import com.veldavio.newwer.R;
import com.veldavio.newwer.adapter.scene.UpdateMoreDeviceAdapter;
import com.veldavio.newwer.app.App;
import com.veldavio.newwer.app.AppConstant;
import com.veldavio.newwer.db.scenedb.SceneEntity;
import com.veldavio.newwer.device.LightDevice;
import com.veldavio.newwer.device.dfu.service.DfuService;
import com.veldavio.newwer.device.ota.OTAUpgradeHelper;
import com.veldavio.newwer.device.util.ConvertUtils;
import com.veldavio.newwer.event.RefreshSceneDetailEvent;
import com.veldavio.newwer.module.control.bean.color.ColorDatabase;
import com.veldavio.newwer.module.scene.bean.UpdateMoreDeviceBean;
import com.veldavio.newwer.module.scene.bean.req.ReqUpdateDeviceVersion;
import com.veldavio.newwer.module.scene.bean.resp.RespCheckDeviceVersion;
import com.veldavio.newwer.module.scene.bean.resp.RespUpdateDeviceVersion;
import com.veldavio.newwer.module.scene.contract.SceneDeviceContract;
import com.veldavio.newwer.module.scene.dialog.FirmwareUpgradeCenterDialog;
import com.veldavio.newwer.module.scene.dialog.FirmwareUpgradeCenterMoreDeviceDialog;
import com.veldavio.newwer.module.user.view.LoginActivity;
import com.veldavio.newwer.utils.DataPreferences;
import com.veldavio.newwer.utils.DeviceInfo;
import com.veldavio.newwer.utils.DeviceInfoUnit;
import com.veldavio.newwer.utils.DfuUtils;
import com.veldavio.newwer.utils.FileUtil;
import com.veldavio.newwer.utils.FirmwareNetControl;
import com.veldavio.newwer.utils.MyDeviceDateUnitl;
import com.veldavio.newwer.utils.ShowToastUnit;
import com.veldavio.newwer.utils.UpdateDateLadingDialogUnit;
import com.veldavio.newwer.widget.TitleBarView;
import com.veldavio.newwer.widget.dialog.CommonCenterTipsDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import no.nordicsemi.android.dfu.DfuProgressListener;
import no.nordicsemi.android.dfu.DfuProgressListenerAdapter;
import no.nordicsemi.android.dfu.DfuServiceInitiator;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

public class LightHardwareGroupUpdateActivity extends BaseMvpActivity<SceneDeviceContract.SceneDevicePresenter> implements SceneDeviceContract.SceneDeviceView
        , BluetoothDeviceDataCallback, DownloadTaskListener, BluetoothDeviceStateListener, BluetoothScanListener, OTAUpgradeHelper.StateListener
        , DfuProgressListener, FirmwareUpgradeCenterMoreDeviceDialog.SureListener, UpdateMoreDeviceAdapter.CheckItemListener {
    /**
     * Storage permissions requested by checkPermission before a download; if any is denied, a
     * dialog offers the system settings screen instead of downloading.
     */
    private static final String[] REQUIRED_PERMISSION_LIST = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    private final static String FIRMWARE_FILE_NAME_PREFIX = "firmware_";
    private final static String FIRMWARE_FILE_DFU_SUFFIX = ".zip";
    private final static String FIRMWARE_FILE_OTA_SUFFIX = ".hex";
    /**
     * mFirmwareUpgradeCenterDialog covers the query phase, upgradeCenterDialog the per-device
     * flashing with one progress entry per MAC, and tipsDialog the final messages.
     */
    private FirmwareUpgradeCenterDialog mFirmwareUpgradeCenterDialog;
    private FirmwareUpgradeCenterMoreDeviceDialog upgradeCenterDialog;
    private CommonCenterTipsDialog tipsDialog;
    /**
     * Firmware info for the device being flashed now; startToOneUpdate resets it to null and
     * reloads it from firmwareInfoList for each row.
     */
    private RespCheckDeviceVersion firmwareInfo;
    /**
     * Model of the device in progress; written from the intent, by processHardwareInfo and by
     * startToOneUpdate, and sent with version checks, the OTA start and the version report.
     */
    private String deviceModel;
    /**
     * MAC of the device being flashed now; every dialog progress or status update is keyed by it,
     * and onReady ignores events for any other MAC.
     */
    private String deviceMac;
    /**
     * MAC of the node that answers hardware queries for the group; onDataChanged accepts frames
     * only from it, and a row with this MAC is flashed through mainNodeDevice.
     */
    private String mainNodeMac;
    private String curDeviceFirmwareVersion;
    private String firmwareFileDir;
    private ArrayList<String> deviceMacList = new ArrayList<>();
    /**
     * Latest server firmware per device model, filled by onCheckDeviceVersionResult; a row whose
     * model has no entry is marked failed and skipped by startToOneUpdate.
     */
    private Map<String, RespCheckDeviceVersion> firmwareInfoList = new HashMap<>();
    /**
     * Current firmware version bytes per device MAC string, as parsed by processHardwareInfo,
     * compared with the server version when rows are filtered.
     */
    private Map<String, byte[]> deviceVersionMap = new HashMap<>();
    // 要更新的设备
    private LightDevice updateDevice;
    /**
     * Live link to the main node, looked up in initData; onReady replaces it with updateDevice
     * when the main node had to be reconnected.
     */
    private LightDevice mainNodeDevice;
    // 是否执行了升级动作
    private boolean isDoUpdateFirmware = false;
    /**
     * Values of DeviceInfo.getFirmwareUpdateMode: 1 flashes a zip through DFU, 2 a file through
     * OTAUpgradeHelper; startToOneUpdate resets updateType to 0 between rows.
     */
    private static final int UPDATE_TYPE_DFU = 1;
    private static final int UPDATE_TYPE_OTA = 2;
    public static final int FIRMWARE_UPDATE_REQUEST_CODE = 27;
    // 新固件版本
    private byte[] newVersion = new byte[3];
    // 当前固件版本
    private byte[] curDeviceFirmwareVersionBytes;
    private LinearLayoutManager linearLayoutManager = new LinearLayoutManager(LightHardwareGroupUpdateActivity.this);
    /**
     * Rows of devices to update; added by processHardwareInfo, pruned by
     * onCheckDeviceVersionResult and reTryUpdate, and walked by index in startToOneUpdate.
     */
    private List<UpdateMoreDeviceBean> mUpdateMoreDeviceBeanList = new ArrayList<>();
    private boolean isDemo;
    @BindView(R.id.rvDeviceList)
    RecyclerView rvDeviceList;
    @BindView(R.id.tvCount)
    TextView tvCount;
    @BindView(R.id.tvUpdate)
    TextView tvUpdate;
    @BindView(R.id.title)
    TitleBarView title;
    @BindView(R.id.llLastVersion)
    LinearLayout llLastVersion;
    @BindView(com.veldavio.base.R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hardware_group_update;
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("bluetooh---", "onResume--->");
    }

    @Override
    protected void onPause() {
        // Detaches this activity from the shared Bluetooth manager and scanner so their callbacks
        // stop arriving while it is not in front.
        super.onPause();
        Timber.e("onPause--------");
        BluetoothManager.getInstance().removeDeviceStateListener(this);
        BluetoothScanner.getInstance(this).setBluetoothScanListener(null);
        BluetoothManager.getInstance().removeDeviceDataCallback(this);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initData() {


        // The OTA helper exists before anything can start an OTA run; startOTAFirmwareUpdate
        // recreates it only if it is still null.
        otaUpgradeHelper = new OTAUpgradeHelper();
        otaUpgradeHelper.setStateListener(this);
        initFirmwareDir();
        mFirmwareUpgradeCenterDialog = new FirmwareUpgradeCenterDialog(LightHardwareGroupUpdateActivity.this);
        upgradeCenterDialog = new FirmwareUpgradeCenterMoreDeviceDialog(LightHardwareGroupUpdateActivity.this, this);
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
        // Launch arguments: device model, group MAC list, main node MAC and its firmware version.
        // The main node must already be known to BluetoothManager, or mainNodeDevice stays null
        // and the no-update path below is taken.
        Bundle bundle2 = getIntent().getBundleExtra("into_device_update");
        if (bundle2 != null) {
            deviceModel = bundle2.getString("device_model");
            deviceMacList = bundle2.getStringArrayList("updateGroupList");
            mainNodeMac = bundle2.getString("main_node_mac");
            mainNodeDevice = (LightDevice) BluetoothManager.getInstance().getDevice(mainNodeMac);
            curDeviceFirmwareVersion = bundle2.getString("deviceFirmwareVersion", "");
        }
        Log.e("intent", "deviceModel--->" + deviceModel + "---deviceMac--->" + deviceMacList.toString() + "---mainNodeMac---->" + mainNodeMac + "---curDeviceFirmwareVersion--->" + curDeviceFirmwareVersion);
        // Querying needs a live link to the main node. Without one, message 10003 fires after one
        // second, closes the query dialog and shows the up-to-date screen.
        if (mainNodeDevice != null && mainNodeDevice.isConnected()) {
            // Hardware info replies from the main node reach onDataChanged through this callback.
            mainNodeDevice.addDeviceDataCallback(this);
            mFirmwareUpgradeCenterDialog.setUpgradeTips(getString(R.string.device_upgrade_firmware_query_device_info));
            mFirmwareUpgradeCenterDialog.hideProgress();
            showUpdateFirmwareDialog();
            getAllInfo();
        } else {
            timeoutHandler.sendEmptyMessageDelayed(10003, 1000);
        }
        if (linearLayoutManager != null) {
            // The adapter starts on the empty row list; onCheckDeviceVersionResult fills and
            // redraws it later.
            updateMoreDeviceAdapter = new UpdateMoreDeviceAdapter(mUpdateMoreDeviceBeanList, this);
            rvDeviceList.setLayoutManager(linearLayoutManager);
            rvDeviceList.setAdapter(updateMoreDeviceAdapter);

        }
        //注册aria
        Aria.download(this).register();
        // Registers dfuProgressListener for DFU events of any device, after Aria was registered
        // above; onDestroy undoes both.
        DfuServiceListenerHelper.registerProgressListener(this, dfuProgressListener);
    }


    /**
     * Starts querying the group. Message 10003 is an 8-second cap: if no hardware reply cancels it
     * first, the query dialog closes and the up-to-date screen shows. The 10004 query loop is
     * started only for a non-empty MAC list.
     */
    private void getAllInfo() {
        timeoutHandler.sendEmptyMessageDelayed(10003, 8000);
        if (mainNodeDevice.isConnected()) {
            if (deviceMacList != null && deviceMacList.size() > 0) {
                timeoutHandler.sendEmptyMessageDelayed(10004, 100);
            }
        }


    }


    private Handler handler = new Handler();
    /**
     * Queries one MAC per run and re-posts itself every 200 ms until deviceNum reaches the list
     * size, sharing that cursor with the 10004 message loop.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (deviceNum < deviceMacList.size()) {
                Log.e("firmwareFilePath", "queryHardwareInfo----->333" + deviceMacList.get(deviceNum));
                mainNodeDevice.queryHardwareInfo(deviceMacList.get(deviceNum));
                deviceNum++;
                handler.postDelayed(this, 200);
            }
        }
    };
    /**
     * Index of the next MAC to query; it only moves forward, so each MAC is queried at most once
     * per activity.
     */
    private int deviceNum = 0;

    /**
     * Copies bundled firmware from assets into files/firmware and sets a default firmwareFileDir;
     * createFilePath replaces that path before any download.
     */
    private void initFirmwareDir() {
        // 默认将assets中的文件拷贝到files目录
        String path = getFilesDir().getPath() + "/firmware";
        FileUtil.makeRootDirectory(path);
        FileUtil.copyFilesFromAssets(this, "firmware", path);
        firmwareFileDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "SL90_V100.bin";
        Log.e("firmwareFilePath", "firmwareFilePath----->11" + firmwareFileDir);
    }

    /**
     * Reuses one tips dialog, created on first use with a confirm button only; each call changes
     * just its text. The progress dialog is closed on the UI thread before the tip opens, so
     * callers off the main thread can use it.
     */
    private void showTipsDialog(String content) {
        if (tipsDialog == null) {
            tipsDialog = new CommonCenterTipsDialog(this);
            tipsDialog.setCancel(null);
            tipsDialog.setConfirm(getString(R.string.common_confirm));
            tipsDialog.setTitle(getString(R.string.device_upgrade_firmware_title));
        }
        tipsDialog.setContent(content);

        runOnUiThread(() -> {
            upgradeCenterDialog.dismiss();
            new XPopup.Builder(this).asCustom(tipsDialog).show();
        });
    }

    /**
     * Built with no Looper in a field initializer, so it runs on the thread that created the
     * activity, the main thread. Codes: 0 and 10000 mark the current row failed and move on; 10001
     * starts flashing after a verified download; 10002 shows download progress; 10003 ends
     * querying with the up-to-date screen; 10004 sends the next hardware query. Returning false
     * lets the Handler's own handleMessage run too.
     */
    private Handler timeoutHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                // Cases 0 and 10000 act alike: the current row is marked failed and
                // startToOneUpdate takes the next one, since updateIndex has already moved past
                // it.
                case 0:
                    upgradeCenterDialog.setProgressStatus(false, deviceMac);
                    startToOneUpdate();
                    break;
                case 10000:
                    upgradeCenterDialog.setProgressStatus(false, deviceMac);
                    startToOneUpdate();
                    break;
                // Sent once a download passes its MD5 check, so DFU or OTA starts on the main
                // thread whatever thread the download finished on.
                case 10001:
                    Log.e("firmwareFilePath", "updateType----->333" + updateType);
                    if (updateType == UPDATE_TYPE_DFU) {
                        startDFUFirmwareUpdate();
                    } else if (updateType == UPDATE_TYPE_OTA) {
                        startOTAFirmwareUpdate();
                    }
                    break;
                case 10002:
                    Log.e("firmwareFilePath", "updateType----->333" + updateType);
                    upgradeCenterDialog.setUpgradeTips(getString(R.string.device_upgrade_firmware_downloading));
                    upgradeCenterDialog.showProgress();
                    break;
                // Timeout or no-main-node path; removing 10003 also drops any later copy still
                // queued.
                case 10003:
                    Log.e("10003", "10003----->333");
                    timeoutHandler.removeMessages(10003);
                    if (mFirmwareUpgradeCenterDialog != null) {
                        mFirmwareUpgradeCenterDialog.dismiss();
                        setUiNoDeviceUpdate();
                    }
                    break;
                // Example with three MACs: queries go out about 100, 200 and 300 ms after start,
                // then deviceNum equals the size and the loop stops re-posting.
                case 10004:
                    timeoutHandler.removeMessages(10004);
                    if (deviceNum < deviceMacList.size()) {
                        Log.e("firmwareFilePath", "queryHardwareInfo----->333" + deviceMacList.get(deviceNum));
                        mainNodeDevice.queryHardwareInfo(deviceMacList.get(deviceNum));
                        deviceNum++;
                        timeoutHandler.sendEmptyMessageDelayed(10004, 100);
                    }
            }
            return false;
        }
    });


    private void showUpdateFirmwareDialog() {
        // Both dialogs open with outside touch and back press disabled, so the user cannot close
        // them mid-step.
        new XPopup.Builder(this).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(mFirmwareUpgradeCenterDialog).show();
    }

    private void showUpdateMoreFirmwareDialog() {
        new XPopup.Builder(this).dismissOnTouchOutside(false).dismissOnBackPressed(false).asCustom(upgradeCenterDialog).show();
    }


    /**
     * 开始更新固件
     */
    public void startUpdateFirmware(View view) {
        // Begins a full pass: resets the retry flag, row index and success count, closes the query
        // dialog, builds a fresh progress dialog and starts with the first row.
        isAlreadyRetry = false;
        updateIndex = 0;
        updateSuccessNum = 0;
        showToast(getResources().getString(R.string.neewer_master_update_more_6));
        mFirmwareUpgradeCenterDialog.dismiss();
        upgradeCenterDialog = new FirmwareUpgradeCenterMoreDeviceDialog(LightHardwareGroupUpdateActivity.this, this);
        startToOneUpdate();

    }

    /**
     * Drives the queue. Each call hands the rows to the progress dialog and shows it, then starts
     * the row at updateIndex or, past the end, shows the final status. Every completion or failure
     * callback calls it again, so each row leads to one call, plus one for the end.
     */
    private void startToOneUpdate() {
        if (upgradeCenterDialog != null) {
            if (mUpdateMoreDeviceBeanList != null && mUpdateMoreDeviceBeanList.size() > 0) {
                upgradeCenterDialog.setDeviceList(mUpdateMoreDeviceBeanList);
            }
        } else {
            if (mUpdateMoreDeviceBeanList != null && mUpdateMoreDeviceBeanList.size() > 0) {
                upgradeCenterDialog = new FirmwareUpgradeCenterMoreDeviceDialog(LightHardwareGroupUpdateActivity.this, this);
                upgradeCenterDialog.setDeviceList(mUpdateMoreDeviceBeanList);
            }
        }
        showUpdateMoreFirmwareDialog();
        //依次升级下一个设备
        firmwareInfo = null;
        deviceMac = null;
        updateType = 0;
        Log.e("startToOneUpdate", "startToOneUpdate--->1" + deviceMac + "----updateIndex--->" + updateIndex);
        if (updateIndex < mUpdateMoreDeviceBeanList.size()) {
            firmwareInfo = firmwareInfoList.get(mUpdateMoreDeviceBeanList.get(updateIndex).getDeviceModel());
            deviceMac = mUpdateMoreDeviceBeanList.get(updateIndex).getDeviceCode();
            updateType = mUpdateMoreDeviceBeanList.get(updateIndex).getUpdateType();
            deviceModel = mUpdateMoreDeviceBeanList.get(updateIndex).getDeviceModel();
            // No firmware info for this model: mark the row failed and recurse straight to the
            // next; several such rows in a row nest that many calls.
            if (firmwareInfo == null) {
                upgradeCenterDialog.setProgressStatus(false, deviceMac);
                updateIndex++;
                startToOneUpdate();
                return;
            }
            // The server version needs at least three dot-separated parts, each within byte range
            // (-128..127), or parsing throws. Example: "1.4.12" fills newVersion with {1, 4, 12}.
            String[] version = firmwareInfo.getVersionCode().split("\\.");
            for (int i = 0; i < newVersion.length; i++) {
                newVersion[i] = Byte.parseByte(version[i]);
            }
            // updateIndex moves on before the asynchronous flash starts, so the next call from any
            // callback takes the following row.
            updateIndex++;
            upgradeCenterDialog.showUpdateStatus(false, false);
            Log.e("startToOneUpdate", "startToOneUpdate--->2" + deviceMac + "----updateIndex--->" + updateIndex);
            upgradeCenterDialog.refreshProgress(0, deviceMac);
            // Makes doFinish return RESULT_OK once any flash was attempted.
            isDoUpdateFirmware = true;
            downloadOrStartUpdateFirmware();
        } else {
            // End of the list. Example: 3 rows and 3 successes shows plain done; 3 rows and 2
            // successes on the first pass shows done with a retry choice; after the retry pass
            // only plain done is offered.
            if (updateSuccessNum == mUpdateMoreDeviceBeanList.size()) {
                upgradeCenterDialog.showUpdateStatus(true, false);
            } else {
                if (!isAlreadyRetry) {
                    upgradeCenterDialog.showUpdateStatus(true, true);
                } else {
                    upgradeCenterDialog.showUpdateStatus(true, false);
                }
            }
        }
    }

    /**
     * Requests the storage permissions; when all are granted it downloads the current
     * firmwareInfo, otherwise it explains why and offers the settings screen.
     */
    private void checkPermission() {
        // 先检查读写权限，如固件文件存放在sdcard
        PermissionX.init(LightHardwareGroupUpdateActivity.this).permissions(REQUIRED_PERMISSION_LIST)
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, @NotNull List<String> grantedList, @NotNull List<String> deniedList) {
                        if (!allGranted) {
                            // 提示且设置需要读写权限
                            showSystemSettingGrantDialog();
                        } else {
                            isDoUpdateFirmware = true;
                            downloadOrStartUpdateFirmware();
                        }
                    }
                });
    }

    private CommonCenterTipsDialog commonCenterTipsDialog;

    /**
     * Confirm opens this app's system details page, where permissions can be granted; cancel has
     * no action here.
     */
    private void showSystemSettingGrantDialog() {
        commonCenterTipsDialog = new CommonCenterTipsDialog(this);
        commonCenterTipsDialog.setContent(getString(R.string.common_permission_use_tips));
        commonCenterTipsDialog.setTitle(getString(R.string.common_tips));
        commonCenterTipsDialog.setConfirm(getString(R.string.common_confirm));
        commonCenterTipsDialog.setCancel(getString(R.string.common_cancel));
        commonCenterTipsDialog.setOnClickListener(new CommonCenterTipsDialog.OnClickListener() {
            @Override
            public void clickConfirm() {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            }

            @Override
            public void clickCancel() {

            }
        });
        new XPopup.Builder(LightHardwareGroupUpdateActivity.this).autoOpenSoftInput(true).dismissOnTouchOutside(false)
                .asCustom(commonCenterTipsDialog).show();
    }

    private String createFilePath(String fileName) {
        // Returns a path in the app's external files directory and also stores it in
        // firmwareFileDir as a side effect.
        return firmwareFileDir = getBaseContext().getExternalFilesDir(null).getAbsolutePath() + File.separator + fileName;
    }

    /**
     * Downloads the current firmwareInfo package. The lambda writes the response body to disk and
     * checks it, returning TRUE only on a matching MD5; the observer then sends 10001 to start
     * flashing. Each failure path closes the progress dialog and shows the download-fail tip
     * without moving on to the next row.
     */
    private void downloadOrStartUpdateFirmware() {
        String filePath = createFilePath(firmwareInfo.getPackageName());
        String expectedFirmwareMD5 = firmwareInfo.getFirmwareEncrypt();
        firmwareFileDir = filePath;
        Log.e("firmwareFilePath", "firmwareFilePath----->22" + filePath);
        // Switch the dialog to its downloading state through the main-thread handler.
        timeoutHandler.sendEmptyMessage(10002);
        FirmwareNetControl.downloadFile(firmwareInfo.getDownloadUrl(), body -> {
            LogUtils.d(body.contentLength(), body.contentType(), filePath, Thread.currentThread().toString());
            // Any earlier file at this path is deleted and recreated, so no bytes from an older
            // download stay in it.
            FileUtils.createFileByDeleteOldFile(filePath);
            try {
                File file = new File(filePath);
                if (!file.getParentFile().exists()) {
                    file.getParentFile().mkdirs();
                }
                // Streams in 8 KB chunks; try-with-resources closes both streams even if a write
                // throws, and the outer catch turns that into FALSE.
                try (InputStream inputStream = body.byteStream();
                     FileOutputStream outputStream = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, len);
                        LogUtils.e("写入数据中... " + len);
                    }
                    outputStream.flush();
                }
                LogUtils.d("写入完成，开始检查文件...");
                // 校验固件文件合法性
                String firmwareFileMD5 = FileUtil.getFileMD5(file);
                if (firmwareFileMD5 == null || !firmwareFileMD5.equalsIgnoreCase(expectedFirmwareMD5)) {
                    runOnUiThread(() -> {
                        upgradeCenterDialog.dismiss();
                        showTipsDialog(getString(R.string.device_upgrade_firmware_download_fail));
                    });
                    return Boolean.FALSE;
                }
            } catch (Exception e) {
                LogUtils.d("下载文件出错 " + e.getMessage());
                runOnUiThread(() -> {
                    upgradeCenterDialog.dismiss();
                    showTipsDialog(getString(R.string.device_upgrade_firmware_download_fail));
                });
                return Boolean.FALSE;
            }
            return Boolean.TRUE;
        }, new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean result) {
                LogUtils.e("result---->" + result);
                // FALSE was already handled inside the lambda, so only TRUE needs action here.
                if (result) {
                    timeoutHandler.sendEmptyMessage(10001);
                }
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e(e.getMessage());
                runOnUiThread(() -> {
                    upgradeCenterDialog.dismiss();
                    showTipsDialog(getString(R.string.device_upgrade_firmware_download_fail));
                });
            }

            @Override
            public void onComplete() {

            }
        });
        // Keeps the progress dialog visible while the download runs, also when checkPermission
        // started it.
        showUpdateMoreFirmwareDialog();
    }


    @BindView(R.id.llButton)
    LinearLayout llButton;
    private UpdateDateLadingDialogUnit localUpdateDateLadingDialogUnit;

    //获取到版本
    @Override
    public void onCheckDeviceVersionResult(RespCheckDeviceVersion data, String deviceModelNew) {
        // Called once per queried device, since processHardwareInfo asks for each. The result is
        // stored by model and the whole row list is filtered again: a row whose model has info
        // stays only if that version is newer than its own bytes, and rows with no info yet stay
        // for a later result. Example: server "2.0.1" with rows at {2,0,1} and {1,9,9} removes the
        // first and keeps the second.
        Timber.e("Query firmware info : %s", new Gson().toJson(data));
        // A server reply arrived, so the 80-second query timeout is cancelled.
        timeoutHandler.removeMessages(10003);
        mFirmwareUpgradeCenterDialog.dismiss();
        firmwareInfo = data;
        firmwareInfoList.put(deviceModelNew, data);
        boolean hasNewVersion = false;
        Iterator<UpdateMoreDeviceBean> iterator = mUpdateMoreDeviceBeanList.iterator();
        while (iterator.hasNext()) {
            UpdateMoreDeviceBean bean = iterator.next();
            RespCheckDeviceVersion info = firmwareInfoList.get(bean.getDeviceModel());
            if (info == null) {
                continue;
            }
            if (checkIfNewVersion(info.getVersionCode(), deviceVersionMap.get(bean.getDeviceCode()))) {
                hasNewVersion = true;
            } else {
                iterator.remove();
            }
        }
        // Redraw with the filtered list, creating the adapter only if initData did not.
        if (hasNewVersion) {
            if (updateMoreDeviceAdapter != null) {
                updateMoreDeviceAdapter.setList(mUpdateMoreDeviceBeanList);
                updateMoreDeviceAdapter.notifyDataSetChanged();
            } else {
                if (linearLayoutManager != null) {
                    updateMoreDeviceAdapter = new UpdateMoreDeviceAdapter(mUpdateMoreDeviceBeanList, this);
                    rvDeviceList.setLayoutManager(linearLayoutManager);
                    rvDeviceList.setAdapter(updateMoreDeviceAdapter);

                }
            }
            setUiHaveDeviceUpdate();
        } else {
            setUiNoDeviceUpdate();

        }
    }

    /**
     * Up-to-date state: message shown, list and update button hidden; setUiHaveDeviceUpdate below
     * is its reverse.
     */
    private void setUiNoDeviceUpdate() {
        llLastVersion.setVisibility(View.VISIBLE);
        tvCount.setText(getString(R.string.scene_current_is_recent));
        llButton.setVisibility(View.GONE);
        if (rvDeviceList != null) {
            rvDeviceList.setVisibility(View.GONE);
        }
    }

    private void setUiHaveDeviceUpdate() {
        llLastVersion.setVisibility(View.GONE);
        tvCount.setText(getString(R.string.neewer_master_update_more_1));
        llButton.setVisibility(View.VISIBLE);
        if (rvDeviceList != null) {
            rvDeviceList.setVisibility(View.VISIBLE);
        }
    }

    //获取版本失败时的回调
    @Override
    public void onCheckDeviceVersionResultFailed(String errorMessage) {
        // Maps the error code to a toast and closes the progress dialog; the query dialog stays
        // until the queued 10003 message closes it.
        showToast(ShowToastUnit.showToastByErrorCode(errorMessage, this));
        upgradeCenterDialog.dismiss();
    }

    @Override
    public void onUpdateDeviceVersionResult(RespUpdateDeviceVersion data) {
        // The server accepted the reported version: hide the update button and close the progress
        // dialog.
        tvUpdate.setVisibility(View.GONE);
        upgradeCenterDialog.dismiss();
    }

    @Override
    public void onUpdateDeviceVersionResultFailed(String errorMessage) {
        showToast(ShowToastUnit.showToastByErrorCode(errorMessage, LightHardwareGroupUpdateActivity.this));
        upgradeCenterDialog.dismiss();
    }

    @Override
    public void onDataChanged(BluetoothDeviceData deviceData) {
        // Only frames from the main node count. Byte 1 is the command; 0x08 marks a hardware-info
        // reply, and while a split reply is pending the next frame is taken as its second half
        // whatever its command.
        Log.e("LHUAC", "onDataChanged-----》:" + ConvertUtils.bytes2HexString(deviceData.getData()));
        String senderDeviceMac = deviceData.getDeviceMac();
        Timber.d("onDataChanged, senderDeviceMac:%s, mainNodeMac:%s", senderDeviceMac, mainNodeMac);
        if (senderDeviceMac.equalsIgnoreCase(mainNodeMac)) {
            byte[] data = deviceData.getData();
            byte cmd = data[1];
            if (isWaitForNextDeviceInfoPacket || cmd == 0x08) {
                processHardwareInfo(data);
                timeoutHandler.removeMessages(10003);
                Log.e("LHUAC", "onDataChanged-----》allBean:" + mUpdateMoreDeviceBeanList.toString());
            }
        }
    }

    /**
     * Compares a server "a.b.c" string with the device's three version bytes, most significant
     * part first, and returns true only if the server is strictly newer. Example: "1.3.0" against
     * {1,2,9} is newer at the second part; "1.2.3" against {1,2,3} is not. Bytes compare as
     * signed, so a part of 128 or more reads as negative. Null input, a part count other than
     * three or a non-numeric part gives false.
     */
    private boolean checkIfNewVersion(String newVersion, byte[] curDeviceFirmwareVersionBytes) {
        // 比较新旧版本
        if (curDeviceFirmwareVersionBytes == null || newVersion == null) {
            Timber.e("Current version or new version is null, ignore to upgrade.");
            return false;
        }
        String[] newVersionArray = newVersion.split("\\.");
        if (newVersionArray.length != 3) {
            Timber.e("Version format is invalid, ignore to upgrade.");
            return false;
        }
        try {
            int ver1 = Integer.parseInt(newVersionArray[0]);
            if (ver1 != curDeviceFirmwareVersionBytes[0]) {
                return ver1 > curDeviceFirmwareVersionBytes[0];
            }
            int ver2 = Integer.parseInt(newVersionArray[1]);
            if (ver2 != curDeviceFirmwareVersionBytes[1]) {
                return ver2 > curDeviceFirmwareVersionBytes[1];
            }
            int ver3 = Integer.parseInt(newVersionArray[2]);
            if (ver3 > curDeviceFirmwareVersionBytes[2]) {
                return true;
            }
        } catch (NumberFormatException e) {
        }
        return false;
    }


    /**
     * Set when a hardware reply announces more data than one frame holds; firstPacket keeps that
     * frame until the next one arrives.
     */
    private boolean isWaitForNextDeviceInfoPacket = false;
    private byte[] firstPacket;
    /**
     * Update mode of the current row, or of the last parsed device during querying; chooses DFU or
     * OTA in the 10001 handler, onReady and onTaskComplete.
     */
    private int updateType;
    private UpdateMoreDeviceAdapter updateMoreDeviceAdapter;
    /**
     * Index of the next row startToOneUpdate will take; updateSuccessNum counts rows whose flash
     * finished in the current pass.
     */
    private int updateIndex = 0;
    private int updateSuccessNum = 0;
    /**
     * True after the one allowed retry pass; from then on the end screen no longer offers retry.
     */
    private boolean isAlreadyRetry = false;

    /**
     * Parses one hardware-info reply into a row and asks the server for that model's firmware.
     * Byte 2 is a length, bytes 3..8 the device MAC and bytes 11..13 its firmware version. A
     * length above 0x10, compared as a signed byte so 17..127, makes it keep the frame and merge
     * it with the next; the merged buffer starts with the first frame, so the offsets still apply.
     */
    private void processHardwareInfo(byte[] bytes) {
        try {
            if (!isWaitForNextDeviceInfoPacket && bytes[2] > 0x10) {
                // 需要等待下一个包的数据
                isWaitForNextDeviceInfoPacket = true;
                firstPacket = bytes;
                return;
            }
            if (isWaitForNextDeviceInfoPacket) {
                // 上次的数据和本次的数据进行合并
                byte[] temp = new byte[firstPacket.length + bytes.length];
                System.arraycopy(firstPacket, 0, temp, 0, firstPacket.length);
                System.arraycopy(bytes, 0, temp, firstPacket.length, bytes.length);
                bytes = temp;
                Timber.e("full data:" + ByteUtil.bytesToHex(bytes));
                byte length = bytes[2];
                isWaitForNextDeviceInfoPacket = false;
                firstPacket = null;
            }
            // 解析MAC地址
            byte[] mac = new byte[6];
            System.arraycopy(bytes, 3, mac, 0, 6);
            String deviceModelTmp = macBytesToString(mac);
            timeoutHandler.removeMessages(10003);
            // A new array for each device, because the map and the row both keep this reference.
            curDeviceFirmwareVersionBytes = new byte[3];
            System.arraycopy(bytes, 11, curDeviceFirmwareVersionBytes, 0, 3);
            deviceVersionMap.put(deviceModelTmp, curDeviceFirmwareVersionBytes);
            // 根据mac地址获取设备信息
            DeviceInfo deviceInfo = DeviceInfoUnit.getDeviceInfoByDeviceModel(deviceModelTmp);
            updateType = deviceInfo.getFirmwareUpdateMode();
            deviceModel = deviceInfo.getDeviceModel();
            UpdateMoreDeviceBean bean = new UpdateMoreDeviceBean();
            bean.setDeviceCode(deviceModelTmp);
            bean.setUpdateType(updateType);
            bean.setChecked(false);
            bean.setDeviceName(MyDeviceDateUnitl.getDeviceNameForMac(deviceModelTmp));
            bean.setDeviceFirmwareVersionBytes(curDeviceFirmwareVersionBytes);
            bean.setDeviceModel(deviceModel);
            bean.setSuccess(true);
            bean.setProgress(0);
            mUpdateMoreDeviceBeanList.add(bean);
        } catch (Exception e) {
            Timber.e(e, "Parse hardware info failed");
            return;
        }
        mFirmwareUpgradeCenterDialog.setUpgradeTips(getString(R.string.device_upgrade_firmware_query_new));
        // 80-second guard: unless a server reply cancels it, 10003 closes the query dialog and
        // shows the up-to-date screen.
        timeoutHandler.sendEmptyMessageDelayed(10003, 80 * 1000);
        // The mode is sent as "DFU" for mode 1 and "OTA" for anything else.
        getMPresenter().checkDeviceVersion(deviceModel, updateType == UPDATE_TYPE_DFU ? "DFU" : "OTA");
    }

    /**
     * Joins ByteUtil.byteToHex of each byte with colons, drops the trailing colon and uppercases,
     * so six bytes give six hex groups and five colons. An empty array makes deleteCharAt throw.
     */
    private String macBytesToString(byte[] macBytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : macBytes) {
            sb.append(ByteUtil.byteToHex(b)).append(":");
        }
        sb.deleteCharAt(sb.length() - 1);
        return sb.toString().toUpperCase();
    }

    private int firstVersionCode = 0;
    private int secondVersionCode = 0;
    private int thirdVersionCode = 0;
    private long firmwareSize = 0;
    private byte[] firmwareDataBuff;
    private int checkCode = 0;

    /**
     * Starts DFU on deviceMac with DfuService and the given zip. Buttonless secure DFU is enabled,
     * the bond is kept and a 300 ms prepare-data-object delay is passed to the library. On Android
     * 8 and later the library's notification channel is created first, as its service posts a
     * notification. Progress reaches dfuProgressListener.
     */
    private void startDfuFirmwareUpdate(String path) {
        Log.e("firmwareFilePath", "path----->4444" + path);
        DfuServiceInitiator starter = new DfuServiceInitiator(deviceMac)
                .setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true)
                .setPrepareDataObjectDelay(300);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            DfuServiceInitiator.createDfuNotificationChannel(this);
        }
        starter.setZip(path);
        starter.setKeepBond(true);
        starter.start(this, DfuService.class);
        // Reset the row to 0 and show the updating text, opening the dialog if it is hidden.
        runOnUiThread(() -> {
            upgradeCenterDialog.refreshProgress(0, deviceMac);
            upgradeCenterDialog.setUpgradeTips(getString(R.string.device_upgrade_firmware_updating_tips));
            if (!upgradeCenterDialog.isShow()) {
                showUpdateMoreFirmwareDialog();
            }
        });
    }

    /**
     * Chooses how to flash the current device. The main node goes through mainNodeDevice; any
     * other device needs updateDevice already connected. Without a link it calls connectDevice,
     * and onReady comes back here once connected. With a stored record for the MAC, DfuUtils runs
     * the update with the stored name and reports to this activity's DFU callbacks; otherwise
     * startDfuFirmwareUpdate runs it directly.
     */
    private void startDFUFirmwareUpdate() {
        if (deviceMac.equalsIgnoreCase(mainNodeMac)) {
            if (mainNodeDevice != null && mainNodeDevice.isConnected()) {
                updateDevice = (LightDevice) BluetoothManager.getInstance().getDevice(mainNodeDevice.getDeviceMac());
                if (deviceMac != null) {
                    List<SceneEntity.DevicesDTO> deviceData = AppConstant.DEVICE_DATA_BASE_DAO.queryFromMac(deviceMac);
                    if (deviceData != null && deviceData.size() > 0) {
                        SceneEntity.DevicesDTO devicesDTO = deviceData.get(0);
                        String deviceName = devicesDTO.getDeviceName();
                        toUpdateMcuDFU(LightHardwareGroupUpdateActivity.this, deviceMac, deviceName, firmwareFileDir);
                    } else {
                        startDfuFirmwareUpdate(firmwareFileDir);
                    }
                } else {
                    Log.e("firmwareFilePath", "updateType----->deviceMac ==null");
                    startToOneUpdate();
                }
            } else {
                connectDevice(deviceMac);
            }
        } else {
            if (updateDevice != null && updateDevice.isConnected()) {
                if (deviceMac != null) {
                    List<SceneEntity.DevicesDTO> deviceData = AppConstant.DEVICE_DATA_BASE_DAO.queryFromMac(deviceMac);
                    if (deviceData != null && deviceData.size() > 0) {
                        SceneEntity.DevicesDTO devicesDTO = deviceData.get(0);
                        String deviceName = devicesDTO.getDeviceName();
                        toUpdateMcuDFU(LightHardwareGroupUpdateActivity.this, deviceMac, deviceName, firmwareFileDir);
                    } else {
                        startDfuFirmwareUpdate(firmwareFileDir);
                    }
                } else {
                    Log.e("firmwareFilePath", "updateType----->deviceMac ==null");
                    startToOneUpdate();
                }
            } else {
                connectDevice(deviceMac);
            }
        }
    }

    // 初始化OTA升级
    private OTAUpgradeHelper otaUpgradeHelper;

    /**
     * Flashes the downloaded file through OTAUpgradeHelper with newVersion and deviceModel, using
     * the main node or an updateDevice whose MAC equals deviceMac. The data callback is removed
     * first, so this activity stops receiving that device's data during the transfer. Without a
     * fitting link it connects, and onReady calls back here after 500 ms.
     */
    private void startOTAFirmwareUpdate() {
        if (otaUpgradeHelper == null) {
            otaUpgradeHelper = new OTAUpgradeHelper();
            otaUpgradeHelper.setStateListener(this);
        }
        File file = new File(firmwareFileDir);
        isDoUpdateFirmware = true;
        if (deviceMac.equalsIgnoreCase(mainNodeMac)) {
            if (mainNodeDevice != null && mainNodeDevice.isConnected()) {
                updateDevice = (LightDevice) BluetoothManager.getInstance().getDevice(mainNodeDevice.getDeviceMac());
                updateDevice.removeDeviceDataCallback(this);
                showStartUpdateFirmwareDialog();
                Log.e("OTA11", "updateDevice--->" + updateDevice + "-----file>" + file.getPath() + "----newVersion-->" + newVersion + "---deviceModel->" + deviceModel);
                otaUpgradeHelper.startUpdate(updateDevice, file, newVersion, deviceModel);
            } else {
                connectDevice(deviceMac);
            }
        } else {
            if (updateDevice != null && updateDevice.isConnected() && deviceMac.equalsIgnoreCase(updateDevice.getDeviceMac())) {
                showStartUpdateFirmwareDialog();
                updateDevice.removeDeviceDataCallback(this);
                Log.e("OTA12", "updateDevice--->" + updateDevice + "-----file>" + file.getPath() + "----newVersion-->" + newVersion + "---deviceModel->" + deviceModel);
                otaUpgradeHelper.startUpdate(updateDevice, file, newVersion, deviceModel);
            } else {
                connectDevice(deviceMac);
            }
        }


    }

    /**
     * Progress view at 0 with the updating text; the dialog opens only if it is hidden, so
     * repeated calls do not stack it.
     */
    private void showStartUpdateFirmwareDialog() {
        upgradeCenterDialog.showProgress();
        upgradeCenterDialog.refreshProgress(0, deviceMac);
        upgradeCenterDialog.setUpgradeTips(getString(R.string.device_upgrade_firmware_updating_tips));
        if (!upgradeCenterDialog.isShow()) {
            showUpdateMoreFirmwareDialog();
        }
    }

    /**
     * Connecting view: the progress bar is hidden and the connecting text shown.
     */
    private void showConnectDeviceDialog() {
        upgradeCenterDialog.hideProgress();
        upgradeCenterDialog.setUpgradeTips(getString(R.string.scene_enter_connect_device));
        if (!upgradeCenterDialog.isShow()) {
            showUpdateMoreFirmwareDialog();
        }
    }

    /**
     * Opens a fresh link to deviceAddress with no auto-connect, a 7-second timeout and the given
     * service, write and notify characteristic UUIDs. Any earlier updateDevice is closed and
     * unhooked first so its state events stop. This activity is the state listener, and a ready
     * link comes back through onReady.
     */
    private void connectDevice(String deviceAddress) {
        showConnectDeviceDialog();
        BluetoothOptions options = new BluetoothOptions.Builder()
                .setAutoConnect(false)
                .setDeviceMac(deviceAddress)
                .setConnectTimeout(7000)
                .setServiceUUID("69400001-b5a3-f393-e0a9-e50e24dcca99")
                .setWriteCharacteristicUUID("69400002-b5a3-f393-e0a9-e50e24dcca99")
                .setNotifyCharacteristicUUID("69400003-b5a3-f393-e0a9-e50e24dcca99")
                .build();
        if (updateDevice != null) {
            updateDevice.close();
            updateDevice.removeDeviceStateListener(this);
        }
        updateDevice = LightDevice.Companion.create(LightHardwareGroupUpdateActivity.this, options);
        updateDevice.addDeviceStateListener(this);
        updateDevice.connect();
    }


    /**
     * Shows the success tip and reports the new version to the server as "a.b.c"; {1,4,12} becomes
     * "1.4.12". The presenter's answer lands in onUpdateDeviceVersionResult or its failure twin.
     */
    private void showUpdateSuccess() {
        runOnUiThread(() -> {
            upgradeCenterDialog.dismiss();
            showTipsDialog(getString(R.string.device_upgrade_firmware_update_success));
            tvUpdate.setVisibility(View.GONE);
        });
        ReqUpdateDeviceVersion reqUpdateDeviceVersion = new ReqUpdateDeviceVersion();
        reqUpdateDeviceVersion.setDeviceModel(deviceModel);
        reqUpdateDeviceVersion.setVersionCode(newVersion[0] + "." + newVersion[1] + "." + newVersion[2]);
        getMPresenter().updateDeviceVersion(deviceMac, reqUpdateDeviceVersion);
    }

    /**
     * The error message fills the format slot of the fail text, formatted with Locale.ENGLISH.
     */
    private void showUpdateFail(String message) {
        runOnUiThread(() -> {
            upgradeCenterDialog.dismiss();
            showTipsDialog(String.format(Locale.ENGLISH, getString(R.string.device_upgrade_firmware_update_fail), message));
        });
    }

    /**
     * Scan and device-state callbacks below are left empty; of the state events only onReady
     * drives this screen.
     */
    @Override
    public void onStartScan() {
    }

    @Override
    public void onScanFailed(String errorMsg) {
    }

    @Override
    public void onDeviceFounded(BluetoothDevice device, int rssi, byte[] scanRecord) {
    }

    @Override
    public void onStopScan() {

    }


    @Override
    public void onConnectTimeout(String deviceMac) {
    }

    @Override
    public void onDiscoverServicesError(String deviceMac, String errorMsg) {
    }

    @Override
    public void onReadError(String deviceMac, String serviceUUID, String characteristicUUID, String errorMsg) {

    }

    @Override
    public void onWriteError(String deviceMac, String serviceUUID, String characteristicUUID, String errorMsg) {

    }

    @Override
    public void onStateChange(String deviceMac, int oldState, int newState) {
    }

    @Override
    public void onDataRead(BluetoothDeviceData deviceData, int status) {
    }

    @Override
    public void onDataWrite(BluetoothDeviceData deviceData, int status) {
    }

    /**
     * Aria download callbacks: most only log, while onTaskRunning, onTaskFail and onTaskComplete
     * update the dialog.
     */
    @Override
    public void onNoSupportBreakPoint(DownloadTask task) {
    }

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

    @Override
    public void onTaskFail(DownloadTask task, Exception e) {
        // A failed task closes the progress dialog and shows a toast; the queue does not advance.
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
    public void onTaskComplete(DownloadTask task) {
        runOnUiThread(() -> upgradeCenterDialog.refreshProgress(100, deviceMac));
        File firmwareFile = new File(firmwareFileDir + firmwareInfo.getPackageName());
        // 校验固件文件合法性
        String firmwareFileMD5 = FileUtil.getFileMD5(firmwareFile);
        if (!firmwareFileMD5.equalsIgnoreCase(firmwareInfo.getFirmwareEncrypt())) {
            runOnUiThread(() -> {
                upgradeCenterDialog.dismiss();
                showTipsDialog(getString(R.string.device_upgrade_firmware_download_fail));
            });
            return;
        }
        if (updateType == UPDATE_TYPE_DFU) {
            startDfuFirmwareUpdate(firmwareFileDir);
        } else if (updateType == UPDATE_TYPE_OTA) {
            Log.e("startOTAFirmwareUpdate", "222222");
            startOTAFirmwareUpdate();
        }
    }

    @Override
    public void onTaskRunning(DownloadTask task) {
        Timber.d("onTaskRunning");
        // Aria's percent goes straight to the current row.
        runOnUiThread(() -> upgradeCenterDialog.refreshProgress(task.getPercent(), deviceMac));
    }

    @Override
    public void onReady(String deviceMac) {
        if (deviceMac.equalsIgnoreCase(this.deviceMac)) {
            if (deviceMac.equalsIgnoreCase(mainNodeMac)) {
                mainNodeDevice = updateDevice;
            }
            if (updateType == UPDATE_TYPE_OTA) {
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("startOTAFirmwareUpdate", "33333333");
                        startOTAFirmwareUpdate();
                    }
                }, 500);
            } else if (updateType == UPDATE_TYPE_DFU) {
                startDFUFirmwareUpdate();
            }
        }
    }


    @Override
    public void onGetErrorCode(String errorCode) {
        // Codes "000403" and "403" force a logout, shown on the main thread since this callback's
        // thread is not fixed.
        if (errorCode != null && (errorCode.equals("000403") || errorCode.equals("403"))) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showLoginOut();
                }
            });
        }
    }

    /**
     * Replaces any open logout dialog. Confirm clears stored user data and the colour database,
     * marks the user logged out while keeping the agreement flag set, opens the login screen and
     * finishes.
     */
    private void showLoginOut() {
        if (localUpdateDateLadingDialogUnit != null) {
            localUpdateDateLadingDialogUnit.dismiss();
        }
        localUpdateDateLadingDialogUnit = new UpdateDateLadingDialogUnit(LightHardwareGroupUpdateActivity.this, R.style.Dialog_Full, AppConstant.LOGIN_OUT_MUST, new UpdateDateLadingDialogUnit.SelectDialogCancelListener() {
            @Override
            public void onSureClick(int type) {
                DataPreferences.removeData();
                App.application.mmkv.putBoolean("is_agree", true);
                DataPreferences.saveLoginStatus(false);
                DataPreferences.saveClickStatus(false);
                //清除颜色库
                ColorDatabase.getInstance(LightHardwareGroupUpdateActivity.this).deleteAll();
                LightHardwareGroupUpdateActivity.this.goToActivity(LoginActivity.class);
                localUpdateDateLadingDialogUnit.dismiss();
                finish();
            }


        });
        localUpdateDateLadingDialogUnit.show();
    }

    /**
     * OTAUpgradeHelper callbacks: progress updates the current row; failure sends 10000 so the
     * next device starts on the main thread; success counts and records the row, then moves on.
     */
    @Override
    public void onStartUpdate() {
    }

    @Override
    public void onProgressChanged(int percent) {
        runOnUiThread(() -> upgradeCenterDialog.refreshProgress(percent, deviceMac));
    }

    @Override
    public void onFail(String error) {
        timeoutHandler.sendEmptyMessage(10000);
    }

    @Override
    public void onFinish() {
        updateSuccessNum++;
        mUpdateSuccessDeviceBeanList.add(getSuccessDevice(deviceMac));
        runOnUiThread(() -> upgradeCenterDialog.refreshProgress(100, deviceMac));
        runOnUiThread(() -> {
            startToOneUpdate();
        });
    }


    @Override
    public void onCancel() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back leaves through doFinish, and the key event still goes on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            timeoutHandler.removeMessages(20003);
            doFinish();
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Clears every pending handler message first, so query steps and timeouts cannot fire on a
     * closing screen. RESULT_OK is set only if a flash was attempted, and an event asks the scene
     * detail screen to refresh.
     */
    private void doFinish() {
        timeoutHandler.removeCallbacksAndMessages(null);
        if (isDoUpdateFirmware) {
            setResult(RESULT_OK);
        }
        finish();
        EventBus.getDefault().post(new RefreshSceneDetailEvent(true));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Aria.download(this).unRegister();
        DfuServiceListenerHelper.unregisterProgressListener(this, dfuProgressListener);
    }

    /**
     * Hands the update to DfuUtils and points its progress at this activity, whose DFU callbacks
     * advance the queue; nothing happens if the MAC or path is null.
     */
    private void toUpdateMcuDFU(Context mContext, String deviceMac, String deviceName, String deviceUpdateMcuNewIcPath) {
        LogUtils.d("toUpdateMcu----mac-->" + deviceMac + "--->" + deviceName + "--->" + deviceUpdateMcuNewIcPath);
        if (deviceMac != null && deviceUpdateMcuNewIcPath != null) {
            DfuUtils.getInstance().startUpdate(mContext, deviceMac, deviceName, deviceUpdateMcuNewIcPath);
            DfuUtils.getInstance().setmDfuProgressListener(mContext, this);
        }
    }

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
        LogUtils.d("toUpdateMcu----onProgressChanged-->" + deviceAddress + "--speed---->" + speed + "--percent---->" + percent + "--avgSpeed---->" + avgSpeed + "--currentPart---->" + currentPart + "--partsTotal---->" + partsTotal);
        // Only up to 99 percent is shown here; onDfuCompleted sets 100 together with the success
        // mark.
        if (percent <= 99) {
            runOnUiThread(() -> upgradeCenterDialog.refreshProgress(percent, deviceMac));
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

    @Override
    public void onDfuCompleted(String deviceAddress) {
        updateSuccessNum++;
        mUpdateSuccessDeviceBeanList.add(getSuccessDevice(deviceMac));
        runOnUiThread(() -> {
            upgradeCenterDialog.refreshProgress(100, deviceMac);
            upgradeCenterDialog.setProgressStatus(true, deviceMac);
        });
        runOnUiThread(() -> {
            startToOneUpdate();
        });
        LogUtils.d("toUpdateMcu----onDfuCompleted-->" + deviceAddress + "--->");
    }

    /**
     * Returns the row instance held in the list, so removeAll in reTryUpdate can match it; when no
     * row has that MAC, a new empty bean is returned instead.
     */
    private UpdateMoreDeviceBean getSuccessDevice(String deviceMac) {
        UpdateMoreDeviceBean successBean = new UpdateMoreDeviceBean();
        for (UpdateMoreDeviceBean bean : mUpdateMoreDeviceBeanList) {
            if (deviceMac.equals(bean.getDeviceCode())) {
                successBean = bean;
                break;
            }
        }
        return successBean;
    }

    @Override
    public void onDfuAborted(String deviceAddress) {
        LogUtils.d("toUpdateMcu----onDfuAborted-->" + deviceAddress + "--->");
    }

    @Override
    public void onError(String deviceAddress, int error, int errorType, String message) {
        LogUtils.d("toUpdateMcu----onError-->" + deviceAddress + "--->message--->" + message);
        runOnUiThread(() -> upgradeCenterDialog.setProgressStatus(false, deviceMac));
        runOnUiThread(() -> startToOneUpdate());

    }


    /**
     * Registered in initData for all devices. It mirrors progress on the current row; on
     * completion it shows the success tip and reports the version, and on error or abort it shows
     * the fail tip with the message.
     */
    private final DfuProgressListener dfuProgressListener = new DfuProgressListenerAdapter() {
        @Override
        public void onProgressChanged(
                String deviceAddress,
                int percent,
                float speed,
                float avgSpeed,
                int currentPart,
                int partsTotal) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    upgradeCenterDialog.refreshProgress(percent, deviceMac);
                }
            });
            Timber.e("onProgressChanged");
        }

        @Override
        public void onDfuCompleted(String deviceAddress) {
            Timber.e("onDfuCompleted");
            super.onDfuCompleted(deviceAddress);
            showUpdateSuccess();
        }

        @Override
        public void onError(String deviceAddress, int error, int errorType, String message) {
            super.onError(deviceAddress, error, errorType, message);
            showUpdateFail(message);
            Timber.e("onError");
        }

        @Override
        public void onDfuAborted(String deviceAddress) {
            super.onDfuAborted(deviceAddress);
            showUpdateFail("Aborted");
            Timber.e("onDfuAborted");
        }
    };


    /**
     * Sums every byte of firmwareDataBuff as an unsigned value; {0xFF, 0x01} gives 255 + 1 = 256.
     * The int sum cannot overflow below about 8.4 million bytes.
     */
    private int createCheckCode() {
        int sum = 0;
        for (byte b : firmwareDataBuff) {
            sum += b & 0xFF;
        }
        return sum;
    }


    @Override
    public void sureButton() {
        runOnUiThread(() -> {
            upgradeCenterDialog.dismiss();
            setUiNoDeviceUpdate();
            finish();
        });

    }

    @Override
    public void reTryUpdate() {

        // 去掉已升级成功的设备，剩下的为待重试设备
        mUpdateMoreDeviceBeanList.removeAll(mUpdateSuccessDeviceBeanList);
        if (!isAlreadyRetry) {

            //如果有更新的设备，重试更新
            if (mUpdateMoreDeviceBeanList != null && mUpdateMoreDeviceBeanList.size() > 0) {
                updateIndex = 0;
                updateSuccessNum = 0;
                mUpdateSuccessDeviceBeanList = new ArrayList<>();
                // An existing dialog is dismissed here and shown again by startToOneUpdate with
                // the shorter list.
                if (upgradeCenterDialog != null) {
                    upgradeCenterDialog.dismiss();
                } else {
                    upgradeCenterDialog = new FirmwareUpgradeCenterMoreDeviceDialog(LightHardwareGroupUpdateActivity.this, this);
                    upgradeCenterDialog.setDeviceList(upgradeCenterDialog.initDateList(mUpdateMoreDeviceBeanList));
                }
                isAlreadyRetry = true;
                startToOneUpdate();
            } else {
                if (upgradeCenterDialog != null) {
                    upgradeCenterDialog.dismiss();
                }
            }
        } else {
            if (upgradeCenterDialog != null) {
                upgradeCenterDialog.dismiss();
            }
        }


    }

    /**
     * Rows that finished in the current pass; reTryUpdate removes these from the queue.
     */
    private List<UpdateMoreDeviceBean> mUpdateSuccessDeviceBeanList = new ArrayList<>();

    @Override
    public void onDialogCancel() {
        runOnUiThread(() -> {
            upgradeCenterDialog.dismiss();
            setUiNoDeviceUpdate();
            finish();
        });
    }

    @Override
    public void itemChecked(UpdateMoreDeviceBean updateMoreDeviceBean, boolean isChecked) {

    }
}
