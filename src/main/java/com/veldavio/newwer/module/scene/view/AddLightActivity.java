/*
 * Lets the user pick nearby lights over Bluetooth Low Energy and add them to a scene, or, in demo
 * mode, pick stored demo devices and hand them back in an EventBus event. A scan feeds onFilter
 * and onDeviceFounded, and onStopScan turns the found devices into list rows; the confirm button
 * then starts a run that timeoutHandler messages drive. The run connects one chosen light, then
 * sends each chosen address a list-sync command and afterwards a hardware-info query, one address
 * at a time, with BaseTimerUnit moving on when an answer is late. Info answers are uploaded
 * through the presenter, and a dialog reports how many lights answered the sync step. curNum,
 * totalNum, addSucNum, allDeviceMac and checkedBeanList are shared by all of these steps.
 */
package com.veldavio.newwer.module.scene.view;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.veldavio.base.ui.activity.BaseMvpActivity;
import com.veldavio.bluetoothlib.bean.BluetoothDeviceData;
import com.veldavio.bluetoothlib.bean.BluetoothOptions;
import com.veldavio.bluetoothlib.core.BluetoothLEDevice;
import com.veldavio.bluetoothlib.core.BluetoothManager;
import com.veldavio.bluetoothlib.core.BluetoothScanner;
import com.veldavio.bluetoothlib.listener.BluetoothDeviceDataCallback;
import com.veldavio.bluetoothlib.listener.BluetoothDeviceStateListener;
import com.veldavio.bluetoothlib.listener.BluetoothScanListener;
import com.veldavio.bluetoothlib.util.BluetoothUtil;
import com.veldavio.newwer.R;
import com.veldavio.newwer.adapter.demo.DemoAddLightAdapter;
import com.veldavio.newwer.adapter.scene.AddLightAdapter;
import com.veldavio.newwer.app.App;
import com.veldavio.newwer.app.AppConstant;
import com.veldavio.newwer.db.impl.DemoDeviceImpl;
import com.veldavio.newwer.db.impl.SceneDaoImpl;
import com.veldavio.newwer.db.inter.IDBCallback;
import com.veldavio.newwer.device.LightDevice;
import com.veldavio.newwer.device.util.ConvertUtils;
import com.veldavio.newwer.device.util.LightDeviceUtil;
import com.veldavio.newwer.event.DemoAddDeviceEvent;
import com.veldavio.newwer.module.control.bean.color.ColorDatabase;
import com.veldavio.newwer.module.scene.bean.AddLightBean;
import com.veldavio.newwer.module.scene.bean.DevicesBean;
import com.veldavio.newwer.module.scene.bean.req.ReqAddLightDevice;
import com.veldavio.newwer.module.scene.bean.resp.RespAddDevice;
import com.veldavio.newwer.module.scene.bean.resp.RespAddPreset;
import com.veldavio.newwer.module.scene.bean.resp.RespDeleteDeviceFromGroup;
import com.veldavio.newwer.module.scene.bean.resp.RespEditGroup;
import com.veldavio.newwer.module.scene.bean.resp.RespGetMyDeviceList;
import com.veldavio.newwer.module.scene.bean.resp.RespGetPresetDetail;
import com.veldavio.newwer.module.scene.contract.EditContract;
import com.veldavio.newwer.module.scene.dialog.LoadingCenterDialog;
import com.veldavio.newwer.module.user.view.LoginActivity;
import com.veldavio.newwer.utils.BaseTimerUnit;
import com.veldavio.newwer.utils.DataPreferences;
import com.veldavio.newwer.utils.LogUtil;
import com.veldavio.newwer.utils.NetworkDateChangeUnit;
import com.veldavio.newwer.utils.UpdateDateLadingDialogUnit;
import com.veldavio.newwer.widget.TitleBarView;
import com.veldavio.newwer.widget.dialog.CommonCenterTipsDialog;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * The activity is its own list-check listener, Bluetooth data and state callback, scan filter and
 * scan listener, presenter view and step-timer callback. initData registers it with
 * BluetoothManager and BluetoothScanner and onDestroy removes it, so those callbacks reach it only
 * between the two.
 */
public class AddLightActivity extends BaseMvpActivity<EditContract.EditPresenter> implements AddLightAdapter.CheckItemListener, BluetoothDeviceDataCallback, BluetoothDeviceStateListener, EditContract.EditView, BluetoothScanner.Filter, BluetoothScanListener, BaseTimerUnit.TimerCallBack {
    /**
     * Reports the end of a pass: timeoutHandler calls callback with addSucNum on
     * ALL_MESSAGE_SEND_OVER and sendOver on MESSAGE_SEND_OVER_8E, in each case only when
     * sendOverCallback is not null.
     */
    public interface SendOverCallback {
        void callback(int successNum);
        void sendOver();
    }
    private SendOverCallback sendOverCallback = null;

    @BindView(R.id.title)
    TitleBarView title;

    @BindView(R.id.rlBottomTips)
    LinearLayout rlBottomTips;

    @BindView(R.id.tvSearchRe)
    TextView tvSearchRe;

    @BindView(R.id.tvTipsContent)
    TextView tvTipsContent;

    @BindView(R.id.llContent)
    LinearLayout llContent;

    @BindView(R.id.titleBar)
    RelativeLayout titleBar;

    @BindView(R.id.mImg)
    ImageView mImg;

    @BindView(R.id.tvNoFind)
    TextView tvNoFind;

    @BindView(R.id.tvTips)
    TextView tvTips;

    @BindView(R.id.tvReSearch)
    TextView tvReSearch;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(com.veldavio.base.R.id.tvTitle)
    TextView tvTitle;

    /**
     * sceneId, networkNo, deviceCount and mainNodeMac come from the addLightDevice bundle in
     * initData. networkNo is used twice: onFilter matches each light's advertised network against
     * it, and syncDevicesList sends it to each light.
     */
    private int sceneId;
    private int networkNo;
    private int deviceCount = 0;
    private boolean isSelectAll;
    /**
     * Read from the is_demo_scene key in mmkv. When true, no scan starts and the list shows stored
     * demo devices instead.
     */
    private boolean isDemo;

    private AddLightAdapter addLightAdapter;
    private DemoAddLightAdapter demoAddLightAdapter;

    /**
     * prepareConfigDevice builds allDeviceMac from this list in order; processDeviceInfo looks a
     * bean up by the address in the packet.
     */
    private final List<AddLightBean> checkedBeanList = new ArrayList<>();//最后要添加到Scene中的设备
    /**
     * Holds the demo rows the user ticked. On confirm, only those that still report isChecked are
     * copied into demoDeviceList and posted.
     */
    private final List<DevicesBean> demoCheckedBeanList = new ArrayList<>();//Demo选中的设备列表

    private RotateAnimation rotateAnimation;
    private CommonCenterTipsDialog commonCenterTipsDialog;

    /**
     * Filled by onDeviceFounded during a scan with lights not yet in the scene, one entry per
     * device. As a copy-on-write list, a loop over it works on the snapshot taken when the loop
     * starts.
     */
    List<BluetoothDevice> deviceList = new CopyOnWriteArrayList<>();//周边搜索到的灯
    /**
     * Addresses for the current run, rebuilt by prepareConfigDevice from checkedBeanList. curNum
     * indexes it during the sync and query passes, and its size is the light count in the progress
     * text and the result dialog.
     */
    private List<String> allDeviceMac = new CopyOnWriteArrayList<>();//所有要添加的灯 设备指令使用
    /**
     * Rows shown by AddLightAdapter, rebuilt from deviceList each time onStopScan runs.
     */
    private List<AddLightBean> dataBeanList = new ArrayList<>();//实际UI列表
    /**
     * Permissions that checkPermission found not granted. requestPermission asks for all of them
     * in one request.
     */
    private ArrayList<String> per = new ArrayList<>();
    private String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH};
    private String[] permissions12 = new String[]{Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT};

    //连接
    private LightDevice device;
    private BluetoothOptions bluetoothOptions;

    /**
     * Addresses already in the scene, taken from the bundle. onDeviceFounded skips an exact match,
     * while the demo list drops a device whose code appears as a substring of any entry.
     */
    private ArrayList<String> alreadyAddDeviceMacs;//已添加在本场景中的设备
    /**
     * Counts connect timeouts for the light being connected. connectNextDevice resets it to 0
     * before each new light.
     */
    private int connectTimeoutCount = 0;

    /**
     * Starts from the bundle's main_node_mac and is overwritten by each light that reaches
     * STATE_CONNECTED. It is what prepareConfigDevice tests before taking its connected branch.
     */
    private String mainNodeMac = null;//主节点mac
    private String isConnectDeviceMac = null;
    /**
     * Index into allDeviceMac of the light being connected. connectNextDevice advances it after a
     * failure, and onReady uses it to move the matching checked bean to the end.
     */
    private int curConnectIndex = 0;

    private int curConfigStep = 0;
    private final static int CONFIG_STEP_SET_NETWORK = 1;
    private final static int CONFIG_STEP_SYNC_NETWORK = 2;
    private final static int CONFIG_STEP_QUERY_DEVICE_INFO = 3;
    private final static int CONFIG_STEP_UPLOAD_DEVICE_INFO = 4;

    private int configErrorCount = 0;
    private int configSuccessCount = 0;

    private LoadingCenterDialog configDeviceDialog;
    private int curTimeoutCount = 0;
    private final static int MAX_RETRY_COUNT = 3;

    private List<DevicesBean> demoDeviceList = new ArrayList<>();

    /**
     * onFilter accepts a light whose advertised network id equals this value (ignoring case) or
     * NOT_CONFIG_NETWORK_ZERO, whatever networkNo is.
     */
    private final static String NOT_CONFIG_NETWORK = "00000000";
    private final static String NOT_CONFIG_NETWORK_YOUKE = "FFFFFFFF";
    private final static String NOT_CONFIG_NETWORK_ZERO = "0";
    /**
     * Passed to BluetoothOptions as the connect timeout for each light.
     */
    private final static int REQUEST_NETWORK_TIMEOUT = 1000 * 5;
    /**
     * Passed to BaseTimerUnit.startInterval for each sync and query step. If no answer kills the
     * timer first, callback moves on to the next address.
     */
    private final static int REQUEST_DEVICE_TIMEOUT = 1000 * 3;

    private boolean isWaitForNextDeviceInfoPacket = false;
    private boolean isDebug = true;

    private List<String> waitForConfigNetworkDeviceList = new ArrayList<>();
    private boolean isConfigFinished = false;

    private byte[] firstPacket;
    private int curQueryDeviceInfoIndex = 0;
    private List<String> waitForUploadDeviceList = new ArrayList<>();

    private int curConfigNetworkDeviceIndex = 0;

    /**
     * curNum is the index in allDeviceMac of the current sync or query step, and totalNum is that
     * pass's size. Both go back to 0 when a pass ends, so a totalNum of 0 means no pass is
     * running, which the upload result handlers test.
     */
    private int curNum = 0, totalNum = 0;
    private static final int DELAY_TIME = 3000;

    /**
     * Message codes for timeoutHandler. The dialog-close message uses the literal 10006 rather
     * than a named constant.
     */
    private static final int ALL_MESSAGE_SEND_OVER = 10000;
    private static final int MESSAGE_SEND_OVER_8E = 10001;
    private static final int MESSAGE_SEND_SHOW_DIALOG = 10002;
    private static final int MESSAGE_SEND_UPDATE_DATE = 10003;
    private static final int MESSAGE_SEND_BEGIN_ADD = 10004;
    private static final int MESSAGE_SEND_QUERY = 10005;

    /**
     * Counts sync answers (0x7F, or 0x9F at byte 9) in the current run. It is reset when a scan or
     * the confirm button starts over, and clamped to allDeviceMac's size before the result dialog
     * uses it.
     */
    private int addSucNum = 0;//增加成功的个数

    /**
     * Address taken from bytes 3 to 8 of the last notification at least 9 bytes long. It is only
     * logged.
     */
    private String thisMac = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_light;
    }

    private String logFilePath;

    private LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

    /**
     * tvReSearch is the confirm button once a list is shown and the re-search button otherwise, so
     * its branch depends on demo mode and on whether the last scan found anything.
     */
    @OnClick({R.id.tvReSearch, R.id.tvNoFind, R.id.tvSearchRe})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvReSearch:
                // In demo mode, confirm posts the still-checked demo devices in a
                // DemoAddDeviceEvent and closes the page. No Bluetooth work happens.
                if (isDemo) {
                    demoDeviceList.clear();
                    for (int i = 0; i < demoCheckedBeanList.size(); i++) {
                        if (demoCheckedBeanList.get(i).isChecked()) {
                            demoDeviceList.add(demoCheckedBeanList.get(i));
                        }
                    }
                    EventBus.getDefault().post(new DemoAddDeviceEvent(demoDeviceList));
                    finish();
                } else {
                    addSucNum = 0;
                    // With no found lights the button scans again. Otherwise
                    // MESSAGE_SEND_BEGIN_ADD is posted one second later, and its handler runs
                    // prepareConfigDevice on the handler's thread. addSucNum restarts at 0 for the
                    // new run.
                    if (deviceList.isEmpty()) {
                        scanLightDevice();
                    } else {
                        timeoutHandler.sendEmptyMessageDelayed(MESSAGE_SEND_BEGIN_ADD, 1000);
                    }
                }
                break;
            case R.id.tvNoFind:
                Bundle bundle = new Bundle();
                bundle.putString("content_type", "DEVICE_NOT_FOUND_TIPS");
                goToActivity(NotFoundDeviceTipsActivity.class, "into_content", bundle);
                break;
            case R.id.tvSearchRe:
                scanLightDevice();
                break;
            default:
                break;
        }
    }

    /**
     * Registers the callbacks before anything can start a scan or a connection, then reads the
     * scene bundle. For a real scene it checks permissions and Bluetooth and starts the first
     * scan; for a demo scene it loads the stored demo devices.
     */
    @Override
    protected void initData() {
        BluetoothManager.getInstance().addDeviceDataCallback(this);
        BluetoothManager.getInstance().addDeviceStateListener(this);
        BluetoothScanner.getInstance(this).addFilter(this);
        BluetoothScanner.getInstance(this).setBluetoothScanListener(this);

        isDemo = App.application.mmkv.getBoolean("is_demo_scene", false);

        title.setRightLeftText(null);
        title.setRightLeftTextColor(getResources().getColor(R.color.main_color));
        title.setOnViewClick(new TitleBarView.onViewClick() {
            @Override
            public void leftClick() { //退出配网页面时 搜索在停止
                BluetoothScanner.getInstance(AddLightActivity.this).stopScan();
                finish();
            }

            @Override
            public void rightLeftClick() {
                // Each tap flips select-all. The checked list is cleared and is refilled with
                // every row only when turning on, and each row's flag is set to match, so the list
                // and the rows stay in step.
                isSelectAll = !isSelectAll;
                if (isDemo) {
                    demoCheckedBeanList.clear();
                    if (isSelectAll) {
                        demoCheckedBeanList.addAll(demoDeviceList);
                    }
                    for (DevicesBean dataBean : demoDeviceList) {
                        dataBean.setChecked(isSelectAll);
                    }
                    if (demoAddLightAdapter != null) {
                        demoAddLightAdapter.notifyDataSetChanged();
                    }
                } else {
                    checkedBeanList.clear();
                    if (isSelectAll) {
                        checkedBeanList.addAll(dataBeanList);
                    }
                    for (AddLightBean dataBean : dataBeanList) {
                        dataBean.setChecked(isSelectAll);
                    }
                    if (addLightAdapter != null) {
                        addLightAdapter.notifyDataSetChanged();
                    }
                }

            }

            @Override
            public void rightClick() {

            }
        });
        tvTitle.setText(R.string.scene_add_new_light_device);

        // The bundle is optional. Without it, sceneId, networkNo and deviceCount stay 0, and
        // alreadyAddDeviceMacs and mainNodeMac stay null.
        Bundle mBundle = getIntent().getBundleExtra("addLightDevice");
        if (mBundle != null) {
            sceneId = mBundle.getInt("scene_id");
            alreadyAddDeviceMacs = mBundle.getStringArrayList("alreadyAddDeviceMacs");
            Timber.e("already_add_device" + new Gson().toJson(alreadyAddDeviceMacs));
            networkNo = mBundle.getInt("networkNo");
            // The key is read exactly as spelled here, so the sender must use the same spelling.
            deviceCount = mBundle.getInt("deivceCount", 0);
            mainNodeMac = mBundle.getString("main_node_mac", null);
        }

        // For a real scene, missing permissions are requested, and if Bluetooth is off a dialog
        // offers the system Bluetooth settings. The scan starts in every case, and
        // onRequestPermissionsResult starts another one when the answer comes.
        if (!isDemo) {
            checkPermission();
            requestPermission();
            if (BluetoothUtil.isSupportBLE(this)) {
                if (!BluetoothUtil.isBluetoothOn()) {
                    CommonCenterTipsDialog dialog = new CommonCenterTipsDialog(this);
                    dialog.setContent("您的手机蓝牙未打开，去打开蓝牙吗？");
                    dialog.setConfirm(this.getString(R.string.scene_sure));
                    dialog.setCancel(this.getString(R.string.common_cancel));
                    dialog.setOnClickListener(new CommonCenterTipsDialog.OnClickListener() {
                        @Override
                        public void clickConfirm() {
                            startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
                        }

                        @Override
                        public void clickCancel() {

                        }
                    });
                    new XPopup.Builder(this).dismissOnTouchOutside(false).asCustom(dialog).show();
                }
            } else {
                showToast(this.getString(R.string.scene_no_support_bluetooth));
            }
            scanLightDevice();
        } else {
            //处理demo
            DemoDeviceImpl.getDemoDeviceList(new IDBCallback<List<DevicesBean>>() {
                @Override
                public void onResult(List<DevicesBean> data) {
                    demoDeviceList = data;
                    if (alreadyAddDeviceMacs != null) {
                        // A device is dropped when its code is a substring of any already-added
                        // entry. Example: with A, B and C and A matching, A is removed, i drops to
                        // -1, and the loop's i++ returns it to 0, which now holds B.
                        for (int i = 0; i < demoDeviceList.size(); i++) {
                            for (int j = 0; j < alreadyAddDeviceMacs.size(); j++) {
                                if (alreadyAddDeviceMacs.get(j).contains(demoDeviceList.get(i).getDeviceCode())) {
                                    demoDeviceList.remove(i);
                                    //删除后重新检查当前位置
                                    i--;
                                    break;
                                }
                            }
                        }
                    }
                    // demoDeviceList now refers to the loaded list, so select-all and the adapter
                    // both work on that same list.
                    if (!demoDeviceList.isEmpty()) {
                        tvReSearch.setText(R.string.scene_makesure_deploy);
                        tvReSearch.setVisibility(View.VISIBLE);
                        rlBottomTips.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        llContent.setVisibility(View.GONE);
                        title.setRightLeftText(getString(R.string.scene_all_select));
                    } else {
                        tvReSearch.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                        llContent.setVisibility(View.VISIBLE);
                        title.setRightLeftText(null);
                        mImg.setVisibility(View.GONE);
                        tvTips.setVisibility(View.GONE);
                    }

                    recyclerView.setLayoutManager(new LinearLayoutManager(AddLightActivity.this));
                    demoAddLightAdapter = new DemoAddLightAdapter(demoDeviceList, new DemoAddLightAdapter.demoCheckItemListener() {
                        @Override
                        public void itemChecked(DevicesBean dataBean, boolean isChecked) {
                            if (isChecked) {
                                if (!demoCheckedBeanList.contains(dataBean)) {
                                    demoCheckedBeanList.add(dataBean);
                                }
                            } else {
                                if (demoCheckedBeanList.contains(dataBean)) {
                                    demoCheckedBeanList.remove(dataBean);
                                }
                            }
                        }
                    });

                    recyclerView.setAdapter(demoAddLightAdapter);
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onSubscribe(Disposable d) {

                }
            });
        }

        // isDebug is true at its declaration, so the log file is set up on every start and
        // writeLog appends to it.
        if (isDebug) {
            intLogFilePath();
            LogUtil.init(logFilePath);
        }
    }

    /**
     * Puts logs in a logs folder under the app-specific external files directory, creating the
     * folder on first use. LogUtil.init then receives that path plus log.txt.
     */
    private void intLogFilePath() {
        String logPath = this.getExternalFilesDir("").getAbsolutePath() + "/logs/";
        File file = new File(logPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        logFilePath = logPath + "log.txt";
    }

    private void writeLog(String content) {
        if (isDebug) {
            LogUtil.writeLog(content);
        }
    }

    /**
     * Requests with code 4 only when checkPermission found something missing.
     * onRequestPermissionsResult matches that code.
     */
    private void requestPermission() {
        if (per.size() > 0) {
            String[] permission = new String[per.size()];
            ActivityCompat.requestPermissions(this, per.toArray(permission), 4);
        }
    }

    /**
     * Any answer to request code 4 starts a new scan, whether or not each permission was granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 4) {
            scanLightDevice();
        }
    }

    /**
     * From Android 12 (S) on, the scan and connect permissions are checked; from 6 (M) up to 11,
     * the two location permissions and BLUETOOTH are checked. Below M nothing is added, because
     * runtime permission grants do not exist there.
     */
    private void checkPermission() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                for (String s : permissions) {
                    int checkPermission = ContextCompat.checkSelfPermission(this, s);
                    if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                        per.add(s);
                    }
                }
            } else {
                for (String s : permissions12) {
                    int checkPermission = ContextCompat.checkSelfPermission(this, s);
                    if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                        per.add(s);
                    }
                }
            }
        }
    }

    /**
     * In a normal run this method runs twice. The first call comes from the confirm button,
     * usually with no chosen light connected, so it disconnects everything and connects the first
     * address. The second call comes from onReady once that light is up, and its connected branch
     * starts the sync pass through setSyDevice.
     */
    private void prepareConfigDevice() {//初始化 拿到所有绑定的设备Mac
        allDeviceMac.clear();
        for (int i = 0; i < checkedBeanList.size(); i++) {
            BluetoothDevice bluetoothDevice = checkedBeanList.get(i).getDevice();
            allDeviceMac.add(bluetoothDevice.getAddress());
        }
        //验证Mac是否为空  指令使用的列表
        if (allDeviceMac.isEmpty()) {
            showToast(AddLightActivity.this.getString(R.string.scene_no_device_add));
            return;
        }

        // The dialog position is curNum + 1, read when the message is handled rather than when it
        // is posted.
        timeoutHandler.sendEmptyMessage(MESSAGE_SEND_SHOW_DIALOG);//显示弹窗

        List<BluetoothLEDevice> connectedDevices = BluetoothManager.getInstance().getConnectedDevices();
        Log.e("AddLightActivity", "mainNodeMac--->" + connectedDevices.size());

        // The connected branch needs mainNodeMac to be set, either from the bundle or by
        // onStateChange. It then makes the first connected light the main node and disconnects the
        // others, so only one light stays connected.
        if (connectedDevices != null && connectedDevices.size() > 0 && mainNodeMac != null) {//已有连接的设备
            //先从已连接的列表中选取一个灯
            mainNodeMac = connectedDevices.get(0).getDeviceMac();
            if (connectedDevices.size() > 1) {//断开连接其他已经连接的灯
                for (int i = 0; i < connectedDevices.size(); i++) {
                    if (i != 0) {
                        BluetoothManager.getInstance().disconnect(connectedDevices.get(i).getDeviceMac());
                        //断开连接
                    }
                }
            }
            setSyDevice(mainNodeMac, 0);
        } else {
            // The first address is read from allDeviceMac when the runnable runs, one second after
            // disconnectAllDevices.
            BluetoothManager.getInstance().disconnectAllDevices();
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    connectDevice(allDeviceMac.get(0));
                }
            }, 1000);
        }
    }

    /**
     * Saves deviceMac as the scene's main node, then needs device connected and allDeviceMac
     * non-empty before starting the sync pass at index 0. Otherwise it re-reads device from
     * BluetoothManager and calls itself at once, with no wait. Started with 0, it checks five
     * times (connectCount 1 to 5) and then stops without starting any pass.
     */
    private void setSyDevice(String deviceMac, int connectCount) {
        connectCount++;
        SceneDaoImpl.setMainNodeMacOfScene(sceneId, deviceMac, null);
        //设备未连接或列表为空时 重新获取设备 最多尝试5次
        if (device == null || !device.isConnected() || allDeviceMac == null || allDeviceMac.size() <= 0) {
            device = (LightDevice) BluetoothManager.getInstance().getDevice(deviceMac);
            if (connectCount < 5) {
                setSyDevice(deviceMac, connectCount);
            }
        } else {
            syncDevicesList(allDeviceMac, 0);
        }
    }

    /**
     * Replaces device with a new LightDevice for deviceMac on each call, so the later device !=
     * null checks in the callbacks refer to the light being tried.
     */
    private void connectDevice(String deviceMac) {

        Timber.e("Connect device: %s", deviceMac);
        writeLog(String.format(Locale.ENGLISH, "[INFO] Connect device: %s", deviceMac));
        // setRetryConnectCount(2) is also the limit onConnectTimeout reads back through
        // getBluetoothOptions, so two timeouts on one light move on to the next light.
        bluetoothOptions = new BluetoothOptions.Builder()
                .setConnectTimeout(REQUEST_NETWORK_TIMEOUT)
                .setRetryConnectCount(2)
                .setDeviceMac(deviceMac)
                .setServiceUUID("69400001-b5a3-f393-e0a9-e50e24dcca99")
                .setWriteCharacteristicUUID("69400002-b5a3-f393-e0a9-e50e24dcca99")
                .setNotifyCharacteristicUUID("69400003-b5a3-f393-e0a9-e50e24dcca99")
                .build();
        device = new LightDevice(this, bluetoothOptions);
        BluetoothManager.getInstance().connect(device);
    }

    /**
     * Matches addresses ignoring case. Returns null when no checked bean has the address, which
     * processDeviceInfo then meets as an exception.
     */
    private AddLightBean getLightBeanFromCheckedList(String deviceMac) {
        //从已添加设列表 获取详细的灯bean
        AddLightBean addLightBean = null;
        for (AddLightBean bean : checkedBeanList) {
            if (deviceMac.equalsIgnoreCase(bean.getDevice().getAddress())) {
                addLightBean = bean;
                break;
            }
        }
        return addLightBean;
    }

    /**
     * Sends one light per request: a list holding a single DevicesBean built from the checked
     * bean, whose versions processDeviceInfo filled in. The answer arrives in
     * onAddLightDeviceResult or onAddLightDeviceResultFailed.
     */
    private void uploadDeviceInfo(String theMac) {//上传设备信息
        ReqAddLightDevice params = new ReqAddLightDevice();
        List<ReqAddLightDevice.DevicesBean> devices = new ArrayList<>();
        AddLightBean addLightBean = getBean(theMac);
        if (addLightBean.getDevice() != null) {
            Log.e("addSucNum", "addSucNum---->" + addSucNum + "-----mac--->" + theMac);
            ReqAddLightDevice.DevicesBean devicesBean = new ReqAddLightDevice.DevicesBean();
            devicesBean.setDeviceCode(addLightBean.getDevice().getAddress());
            devicesBean.setDeviceName(addLightBean.getName());
            devicesBean.setFirmwareVersion(addLightBean.getFirmwareVersion());
            devicesBean.setProtocolVersion(addLightBean.getProtocolVersion());
            devicesBean.setDeviceModel(addLightBean.getDeviceModel());
            devices.add(devicesBean);
            params.setDevices(devices);
            Log.e("addSucNum", "addSucNum----111>" + devicesBean.toString());
            getMPresenter().addLightDevice(sceneId, params);
        }
    }

    /**
     * Unlike getLightBeanFromCheckedList, this compares with case-sensitive equals. When nothing
     * matches it returns a new empty bean, never null, so uploadDeviceInfo can call getDevice on
     * it and skips the upload if that is null.
     */
    private AddLightBean getBean(String mac) {
        AddLightBean addLightBean = new AddLightBean();
        Log.e("getBean", "getBean---->" + checkedBeanList.toString() + "-----mac--->" + mac);
        if (checkedBeanList != null && checkedBeanList.size() > 0) {
            for (AddLightBean bean : checkedBeanList) {
                if (mac.equals(bean.getDevice().getAddress())) {
                    addLightBean = bean;
                    break;
                }
            }
        }
        return addLightBean;
    }

    //扫描灯
    private void scanLightDevice() {
        // Clearing deviceList and dataBeanList first makes each scan start from empty lists. If a
        // scan is already running, this activity's onStopScan callback is called directly to
        // rebuild the rows, and a new scan starts one second later; otherwise the scan starts now.
        addSucNum = 0;
        deviceList.clear();
        dataBeanList.clear();
        //判断是否是正在扫描
        if (BluetoothScanner.getInstance(this).isScanning()) {
            onStopScan();
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    BluetoothScanner.getInstance(AddLightActivity.this).startScan(5000);
                }
            }, 1000);
        } else {
            BluetoothScanner.getInstance(this).startScan(5000);
        }
    }

    //扫描动画
    private void showSearchDeviceAnimation() {
        // Hides the list and shows the spinner. onAnimationEnd later chooses between the not-found
        // view and the list, based on what deviceList holds at that moment.
        recyclerView.setVisibility(View.GONE);
        tvReSearch.setVisibility(View.GONE);
        rlBottomTips.setVisibility(View.GONE);
        llContent.setVisibility(View.VISIBLE);

        rotateAnimation = (RotateAnimation) AnimationUtils.loadAnimation(this, R.anim.img_rotate);
        mImg.startAnimation(rotateAnimation);
        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mImg.setImageResource(R.mipmap.jiazaiz);
                tvTips.setText(R.string.scene_searching);
                tvReSearch.setVisibility(View.GONE);
                rlBottomTips.setVisibility(View.GONE);
                llContent.setVisibility(View.VISIBLE);
                title.setRightLeftText(null);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // When nothing was found, the button reads re-search and select-all is hidden;
                // otherwise the button becomes confirm. Errors here are logged, not thrown.
                try {
                    rotateAnimation.cancel();
                    tvReSearch.setVisibility(View.VISIBLE);

                    for (BluetoothDevice dataBean : deviceList) {
                        Timber.d("Search result, device:" + dataBean.getAddress());
                    }

                    if (deviceList.isEmpty()) {
                        mImg.setImageResource(R.mipmap.tip);
                        tvTips.setText(R.string.scene_no_find_light);
                        tvReSearch.setText(AddLightActivity.this.getString(R.string.scene_re_search));
                        rlBottomTips.setVisibility(View.GONE);
                        title.setRightLeftText(null);
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        tvReSearch.setText(R.string.scene_makesure_deploy);
                        rlBottomTips.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.VISIBLE);
                        llContent.setVisibility(View.GONE);
                        title.setRightLeftText(getString(R.string.scene_all_select));
                    }
                } catch (Exception e) {
                    Timber.e(e);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Keeps checkedBeanList free of duplicates. Its order follows the order of the ticks, and
     * prepareConfigDevice copies that order into allDeviceMac.
     */
    @Override
    public void itemChecked(AddLightBean dataBean, boolean isChecked) {
        if (isChecked) {
            if (!checkedBeanList.contains(dataBean)) {
                checkedBeanList.add(dataBean);
            }
        } else {
            if (checkedBeanList.contains(dataBean)) {
                checkedBeanList.remove(dataBean);
            }
        }
    }

    /**
     * Accepts only names of the form NW-, a product code, &, and a network id, where the code maps
     * to a product name and the network id is unconfigured or matches networkNo. Example: NW-X&0
     * passes if X maps to a product, whatever networkNo is.
     */
    @Override
    public boolean onFilter(BluetoothDevice device, int rssi, byte[] scanRecord) {
        if (device != null) {
            String deviceName = device.getName();
            writeLog("[INFO] Found device:" + deviceName);

            if (TextUtils.isEmpty(deviceName)) {
                writeLog("[ERROR] Device name is null");
                return false;
            }

            // Rejects a name that contains & but lacks the NW- prefix. A name without & passes
            // this check but fails the length check below, because split then gives one part.
            if (!deviceName.startsWith("NW-") && deviceName.contains("&")) {
                writeLog("[ERROR] Device name is not start with NW- or not contains &");
                return false;
            }

            // Every NW- is removed, not only the prefix, before splitting on &. split drops
            // trailing empty parts, so A& gives one part and A&B&C gives three, and both are
            // rejected.
            deviceName = deviceName.replace("NW-", "");
            String[] deviceNameArray = deviceName.split("&");

            if (deviceNameArray.length != 2) {
                writeLog("[ERROR] Device name format error.");
                return false;
            }
            String productCode = deviceNameArray[0];
            String networkId = deviceNameArray[1];
            writeLog("dedice" + productCode + "-----" + networkId + "--" + NetworkDateChangeUnit.getDeviceNetworkId(deviceNameArray[1]) + "---" + networkNo);
            String productName = LightDeviceUtil.getProductNameByProductCode(productCode);
            if (TextUtils.isEmpty(productName)) {
                writeLog("[ERROR] Device name is not match product");
                return false;
            }

            ConvertUtils.intToBytesWithBigEndian(networkNo);

            // A light is kept when its id is 00000000 in any case, or is 0, or when
            // NetworkDateChangeUnit.getDeviceNetworkId of the id equals networkNo. Any other id is
            // rejected.
            if (!NOT_CONFIG_NETWORK.equalsIgnoreCase(networkId) && NetworkDateChangeUnit.getDeviceNetworkId(deviceNameArray[1]) != (networkNo) && !NOT_CONFIG_NETWORK_ZERO.equalsIgnoreCase(networkId)) {
                writeLog("[ERROR] Device name's network no is not matched, app network no:" + networkNo);
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Starting the animation here makes the list hide and the spinner show whenever the scanner
     * reports a start, including the delayed restart in scanLightDevice.
     */
    @Override
    public void onStartScan() {
        Log.e("bluetooh---", "onStartScan--->");
        showSearchDeviceAnimation();
    }

    @Override
    public void onScanFailed(String errorMessage) {
        if (rotateAnimation != null) {
            rotateAnimation.cancel();
        }
    }

    /**
     * Adds each device once, comparing BluetoothDevice objects, and skips an address that appears
     * exactly in alreadyAddDeviceMacs. Both branches apply the same de-duplication.
     */
    @Override
    public void onDeviceFounded(BluetoothDevice device, int rssi, byte[] scanRecord) {
        Log.e("bluetooh---", "onDeviceFounded--->");
        if (alreadyAddDeviceMacs != null) {
            writeLog("[INFO] Already added device mac:" + new Gson().toJson(alreadyAddDeviceMacs));
            if (alreadyAddDeviceMacs.contains(device.getAddress())) {//已经包含
                writeLog("[ERROR] Already contains device " + device.getName());
                return;
            } else {//区别一下设备
                if (!deviceList.contains(device)) {
                    writeLog("[INFO] Found new device:" + device.getName());
                    deviceList.add(device);
                } else {
                    writeLog("[ERROR] Device is added:" + device.getName());
                }
            }
        } else {
            if (!deviceList.contains(device)) {
                writeLog("[INFO] Found new device:" + device.getName());
                deviceList.add(device);
            } else {
                writeLog("[ERROR] Device is added:" + device.getName());
            }
        }

    }

    /**
     * Rebuilds every row from deviceList and clears any ticks, so the user selects again after
     * each scan. Each call sets a fresh AddLightAdapter.
     */
    @Override
    public void onStopScan() {
        Log.e("bluetooh---", "onStopScan--->");
        if (rotateAnimation != null) {
            rotateAnimation.cancel();
        }
        //清空以免数据重复添加
        dataBeanList.clear();
        checkedBeanList.clear();
        try {
            // Each row is named NW- plus the product name when the advertised name splits into two
            // parts, and NW- plus the stripped name otherwise; the model gets the same text
            // without NW-. Example: NW-C&0, with code C mapping to P, gives name NW-P and model P.
            for (int i = 0; i < deviceList.size(); i++) {
                AddLightBean addLightBean = new AddLightBean();
                addLightBean.setName("");
                String deviceName = deviceList.get(i).getName();
                deviceName = deviceName.replace("NW-", "");
                String[] split = deviceName.split("&");
                if (split.length == 2) {//匹配产品名
                    deviceName = LightDeviceUtil.getProductNameByProductCode(split[0]);
                }
                addLightBean.setName("NW-" + deviceName);
                addLightBean.setDevice(deviceList.get(i));
                addLightBean.setDeviceModel(deviceName);
                dataBeanList.add(addLightBean);
            }

            if (linearLayoutManager != null) {
                recyclerView.setLayoutManager(linearLayoutManager);
                addLightAdapter = new AddLightAdapter(dataBeanList, this);
                recyclerView.setAdapter(addLightAdapter);
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }


    /**
     * Only logs the command byte and an address built from bytes 3 to 8.
     */
    @Override
    public void onDataRead(BluetoothDeviceData deviceData, int status) {
        byte[] data = deviceData.getData();
        Log.e("AddLightActivity", "onDataChanged--command-->" + data[1] + "--------thisMac---->" + getMacString(new byte[]{data[3], data[4], data[5], data[6], data[7], data[8]}));

    }

    /**
     * Writes each byte as two uppercase hex digits joined by colons, masking with 0xFF so negative
     * bytes print as 80 to FF. Example: 0x0A and 0xFF give 0A:FF. Callers pass six bytes; an empty
     * array would make the trailing delete start at -1 and throw.
     */
    public String getMacString(byte[] addrByte) {
        StringBuilder mac2 = new StringBuilder();
        for (byte b : addrByte) {
            String value = Integer.toHexString(b & 0xFF);
            if (value.length() == 1) {
                value = "0" + value;
            }
            mac2.append(value).append(":");
        }
        mac2.delete(mac2.length() - 1, mac2.length());
        String mac = mac2.toString();
        return mac.toUpperCase();
    }

    /**
     * On STATE_CONNECTED the light becomes mainNodeMac, which lets the second prepareConfigDevice
     * call take its connected branch. device is filled from BluetoothManager only when no
     * LightDevice is held. Other states change nothing.
     */
    @Override
    public void onStateChange(String deviceMac, int oldState, int newState) {
        Log.e("bluetooh---", "onStopScan--->");
        Log.e("AddLightActivity", "onStateChange--deviceMac-->" + deviceMac + "--------newState---->" + newState);
        if (newState == BluetoothProfile.STATE_CONNECTED) {//已连接
            Timber.d("onDataChanged: deviceMac:%s, data:%s", "STATE_CONNECTED", "STATE_CONNECTED");
            isConnectDeviceMac = deviceMac;
            mainNodeMac = deviceMac;
            if (device == null)
                device = (LightDevice) BluetoothManager.getInstance().getDevice(mainNodeMac);
        }
    }

    @Override
    public void onReady(String deviceMac) {
        Log.e("bluetooh---", "onStopScan--->");
        Timber.d("onReady:%s", deviceMac);
        // Reacts only to a chosen light while device is set. Other ready events are logged and
        // ignored.
        if (allDeviceMac.contains(deviceMac) && device != null) {
            writeLog(String.format(Locale.ENGLISH, "[INFO] Connect success, deviceMac:%s", deviceMac));
            allDeviceMac.remove(deviceMac);
            allDeviceMac.add(deviceMac);//排到列表最后
            // Moves the bean at curConnectIndex to the end of checkedBeanList, and
            // prepareConfigDevice then rebuilds allDeviceMac in that order, so the connected light
            // is synced and queried last. Example: A, B, C with A ready at index 0 gives B, C, A.
            AddLightBean addLightBean = checkedBeanList.get(curConnectIndex);
            checkedBeanList.remove(curConnectIndex);
            checkedBeanList.add(addLightBean);
            // One second later, the second prepareConfigDevice call finds this light connected and
            // starts the sync pass.
            timeoutHandler.sendEmptyMessageDelayed(MESSAGE_SEND_BEGIN_ADD, 1000);
        } else {
            Timber.e("Device discover service error, but it is not choose device, ignore it.");
        }
    }

    @Override
    public void onDiscoverServicesError(String deviceMac, String message) {
        Log.e("bluetooh---", "onDiscoverServicesError--->");
        Timber.e("onDiscoverServicesError:%s", deviceMac);
        // A service-discovery failure on a chosen light closes that light and tries the next
        // address at once, without retries.
        if (allDeviceMac.contains(deviceMac) && device != null) {
            writeLog(String.format(Locale.ENGLISH, "[ERROR] DiscoverServices failed. deviceMac:%s.", deviceMac));
            device.close();
            BluetoothManager.getInstance().close(deviceMac);
            connectNextDevice();
        } else {
            Timber.e("Device discover service error, but it is not choose device, ignore it.");
        }
    }

    @Override
    public void onConnectTimeout(String deviceMac) {
        Log.e("bluetooh---", "onConnectTimeout--->");
        Timber.d("onConnectTimeout:%s", deviceMac);

        if (allDeviceMac.contains(deviceMac) && device != null) {
            writeLog(String.format(Locale.ENGLISH, "[ERROR] Connect %s timeout.", deviceMac));
            connectTimeoutCount++;
            // Example: with the two retries set in connectDevice, the first timeout is only
            // counted, and the second closes the light and moves on.
            if (connectTimeoutCount >= device.getBluetoothOptions().getRetryConnectCount()) {//重试最大次数
                writeLog(String.format(Locale.ENGLISH, "[ERROR] Connect %s timeout max times, start to connect next device.", deviceMac));
                device.close();//断开连接
                BluetoothManager.getInstance().close(deviceMac);
                connectNextDevice();
            }
        } else {
            Timber.e("Device connect timeout but it is not choose device, ignore it.");
        }
    }

    @Override
    public void onWriteError(String deviceMac, String serviceUUID, String characteristicUUID, String message) {

    }

    @Override
    public void onReadError(String deviceMac, String serviceUUID, String characteristicUUID, String message) {

    }

    /**
     * Dispatches notifications by command byte: 0x7F, or 0x9F at byte 9, answers a sync step, and
     * 0x08 answers a hardware-info query; anything else is only logged. Each answer kills the step
     * timer so that callback does not also advance curNum.
     */
    @Override
    public void onDataChanged(BluetoothDeviceData deviceData) {
        byte[] data = deviceData.getData();
        int command = data[1];
        String macString;

        // thisMac is updated only when the packet reaches byte 8. The 0x08 branch reads bytes 3 to
        // 8 on its own.
        if (data != null && data.length > 8) {
            thisMac = getMacString(new byte[]{data[3], data[4], data[5], data[6], data[7], data[8]});
        }

        Log.e("bluetooh---", "onDataChanged--->onCharacteristicChanged : notify = " + ConvertUtils.bytes2HexString(deviceData.getData()));
        Log.e("TAG", "onCharacteristicChanged : 数据标志位 ------------ >" + "-----mainNodeMac--->" + mainNodeMac + "mac---->" + thisMac + "---------command--->" + command);
        Log.e("AddLightActivity", "onDataChanged--command-->" + command + "--------thisMac---->" + thisMac);
        // Byte 1 is compared as a signed value, which works for 0x7F and 0x08. Byte 9 is masked
        // with 0xFF, so 0x9F, which is negative as a Java byte, compares as 159.
        if (command == 0x7F || (data.length > 9 && (data[9] & 0xFF) == 0x9F)) {
            Log.e("TAG", "onCharacteristicChanged: 0x9F 收到指令");
            addSucNum++;
            BaseTimerUnit.getInstance().killTimer();
            // Example with three addresses: the answers at curNum 0 and 1 each send the next sync.
            // The answer at 2 ends the pass, resets the counters and queues the query pass to
            // start at index 0 after 100 ms.
            if (curNum < totalNum - 1) {
                curNum++;
                syncDevicesList(allDeviceMac, curNum);
            } else {
                Log.e("TAG", "onCharacteristicChanged: 0x9F 添加 指令发送完成");
                curNum = 0;
                totalNum = 0;
                timeoutHandler.sendEmptyMessage(ALL_MESSAGE_SEND_OVER);
                timeoutHandler.sendEmptyMessageDelayed(MESSAGE_SEND_QUERY, 100);
            }
        } else if (command == 0x08) {
            BaseTimerUnit.getInstance().killTimer();
            // The address from bytes 3 to 8 picks which bean to fill and which light to upload.
            // The upload is queued as a message, so it runs after this method returns.
            macString = getMacString(new byte[]{data[3], data[4], data[5], data[6], data[7], data[8]});
            processDeviceInfo(macString, data);

            Message message = timeoutHandler.obtainMessage();
            message.what = MESSAGE_SEND_UPDATE_DATE;
            message.obj = macString;
            // At the front: an upload answer that comes once the query pass is over clears the
            // handler's queue, and could otherwise run first and drop this light's upload.
            timeoutHandler.sendMessageAtFrontOfQueue(message);

            // At the last address, showConfigResult runs before the counters are reset, so it
            // still sees totalNum as the light count.
            if (curNum < totalNum - 1) {
                curNum++;
                quareyDevicesList(allDeviceMac, curNum);
            } else {
                showConfigResult();
                Log.e("TAG", "callback: 0x9E 信息获取数据发送完成");
                curNum = 0;
                totalNum = 0;
                timeoutHandler.sendEmptyMessage(ALL_MESSAGE_SEND_OVER);
            }
        }
    }

    /**
     * The bean is looked up in checkedBeanList by the address from the packet. Example: bytes 9
     * to 13 of 1, 2, 3, 4, 5 give protocol "1.2"
     * and firmware "3.4.5". A packet too short for these bytes is logged and skipped.
     */
    private void processDeviceInfo(String deviceMac, byte[] data) {
        // Bytes are printed as signed Java values, so a byte of 0xFF shows as -1 in the version
        // text. A missing bean yields null from the lookup, and the resulting exception is logged
        // the same way as a short packet.
        Timber.d("Process device hardware info -> deviceMac:%s, data:%s", deviceMac, ConvertUtils.bytes2HexString(data));
        try {
            AddLightBean checkedListData = getLightBeanFromCheckedList(deviceMac);
            checkedListData.setProtocolVersion(data[9] + "." + data[10]);//协议版本
            checkedListData.setFirmwareVersion(data[11] + "." + data[12] + "." + data[13]);//固件版本
        } catch (Exception e) {
            writeLog("[ERROR] Process device hardware info failed, error:" + e.getMessage());
        }
    }


    /**
     * Example with three addresses: a failure at index 2 makes curConnectIndex 3, past the last
     * index, so every light counts as failed and the result dialog shows. Otherwise the timeout
     * count is reset and the next address is connected.
     */
    private void connectNextDevice() {
        curConnectIndex++;
        if (curConnectIndex > (allDeviceMac.size() - 1)) {
            configErrorCount = allDeviceMac.size();
            showConfigResult();
        } else {
            writeLog("[INFO] Connect next device..");
            connectTimeoutCount = 0;
            connectDevice(allDeviceMac.get(curConnectIndex));
        }
    }

    /**
     * Creates the loading dialog once and shows it on each call, with text giving index out of
     * allDeviceMac's size, and posts a 10006 message to close it ten seconds later.
     * MESSAGE_SEND_SHOW_DIALOG removes any pending 10006 before calling here, so the dialog closes
     * ten seconds after the last step.
     */
    private void showConfigDialog(int index) {
        if (configDeviceDialog == null) {
            configDeviceDialog = new LoadingCenterDialog(this);
        }

        int count = allDeviceMac.size();
        if (index <= count) {
            timeoutHandler.sendEmptyMessageDelayed(10006, 1000 * 10);
            configDeviceDialog.setContent(String.format(Locale.ENGLISH, getString(R.string.scene_add_device_save_config_tips), index, count));
        }

        new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(configDeviceDialog)
                .show();
    }


    private void refreshConfigDeviceProgress(int index) {//刷新弹窗进度
        runOnUiThread(() -> {
            int count = allDeviceMac.size();
            if (index <= count) {
                configDeviceDialog.setContent(String.format(Locale.ENGLISH, getString(R.string.scene_add_device_save_config_tips), index, count));
            }
        });
    }

    /**
     * Ends a run: marks it finished, sets an OK result that carries the connected light's address
     * as main_node_mac, and shows a confirm dialog with the outcome. The dialog is built once and
     * reused, so only its content changes between calls.
     */
    private void showConfigResult() {
        Timber.d("Config result, success:%d, fail:%d", configSuccessCount, configErrorCount);
        writeLog(String.format(Locale.ENGLISH, "[INFO] Config result, success:%d, fail:%d", configSuccessCount, configErrorCount) + "----->" + mainNodeMac);
        isConfigFinished = true;
        Timber.e("onActivityResult: showConfigResult ----main:4444" + mainNodeMac);
        if (mainNodeMac == null) {
            mainNodeMac = device.getDeviceMac();
            if (!device.getDeviceMac().equals(mainNodeMac)) {//区分当前连接的灯 和首次连接
                device.close();//断开当前连接
                //更换主要节点 更改数据库mac地址 断开不再用的灯
                SceneDaoImpl.setMainNodeMacOfScene(sceneId, mainNodeMac, null);
                LightDevice otherDevice = (LightDevice) BluetoothManager.getInstance().getDevice(mainNodeMac);
            }
            Intent intent = new Intent();
            intent.putExtra("main_node_mac", mainNodeMac);
            setResult(RESULT_OK, intent);
        } else {
            mainNodeMac = device.getDeviceMac();
            if (!device.getDeviceMac().equals(mainNodeMac)) {//区分当前连接的灯 和首次连接
                device.close();
                SceneDaoImpl.setMainNodeMacOfScene(sceneId, mainNodeMac, null);
                LightDevice otherDevice = (LightDevice) BluetoothManager.getInstance().getDevice(mainNodeMac);
            }
            Intent intent = new Intent();
            intent.putExtra("main_node_mac", mainNodeMac);
            setResult(RESULT_OK, intent);
        }

        if (commonCenterTipsDialog == null) {
            commonCenterTipsDialog = new CommonCenterTipsDialog(this);
            commonCenterTipsDialog.setCancel(null);
            commonCenterTipsDialog.setConfirm(getString(R.string.common_confirm));
            commonCenterTipsDialog.setTitle(getString(R.string.scene_config_device_title));
            commonCenterTipsDialog.setOnClickListener(new CommonCenterTipsDialog.OnClickListener() {
                @Override
                public void clickConfirm() {
                    // Confirm replaces the earlier result with a bare RESULT_OK without data,
                    // dropping main_node_mac, but only when configSuccessCount is not 0. The page
                    // then closes either way.
                    if (configSuccessCount != 0) {
                        setResult(Activity.RESULT_OK);
                    }
                    finish();
                }

                @Override
                public void clickCancel() {

                }
            });
        }
        // Counts are bounded by allDeviceMac's size: failures never go below 0 and successes never
        // go above the size. Example: five addresses and three sync answers give 3 added and 2
        // failed.
        int failCount = allDeviceMac.size() - addSucNum;
        if (failCount < 0) {
            failCount = 0;
        }
        if (addSucNum > allDeviceMac.size()) {
            addSucNum = allDeviceMac.size();
        }

        // The text is chosen against totalNum as it stands at the call. The end of the query pass
        // calls here before resetting it, so with five lights, five answers give the success text,
        // none gives the error text, and any other count gives the partial text.
        if (addSucNum == totalNum) {
            commonCenterTipsDialog.setContent(getString(R.string.scene_config_device_success));
        } else if (addSucNum == 0) {
            commonCenterTipsDialog.setContent(getString(R.string.scene_add_device_save_config_error_tips));
        } else {
            commonCenterTipsDialog.setContent(String.format(Locale.ENGLISH, getString(R.string.scene_config_device_with_failed), addSucNum, failCount));
        }

        new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(commonCenterTipsDialog)
                .show();
    }

    private UpdateDateLadingDialogUnit localUpdateDateLadingDialogUnit;

    @Override
    public void onAddLightDeviceResult(RespAddDevice respMenuMainBaseResult) {
        Timber.d("Upload device info success.");
        writeLog("[INFO] Upload device info success.");
        // The run ends, and its result shows, only once the query pass is over (totalNum back to
        // 0); an answer that comes while later lights are still queried leaves the run going.
        if (totalNum == 0) {
            // Removes every pending timeoutHandler message, including the delayed 10006 close, so
            // nothing queued by the run fires after the result dialog.
            timeoutHandler.removeCallbacksAndMessages(null);
            showConfigResult();
        }
    }

    @Override
    public void onGetErrorCode(String code) {
        // Only the codes 000403 and 403 are handled. Posting to the main looper makes the logout
        // dialog run on the UI thread, whatever thread reports the code.
        if (code != null && (code.equals("000403") || code.equals("403"))) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {//跳转登录
                    showLoginOut();
                }
            });

        }
    }

    /**
     * Replaces any open logout dialog with a new one. Confirming clears stored user data, keeps
     * is_agree true, marks the user logged out, empties the color database and opens LoginActivity
     * before closing this page.
     */
    private void showLoginOut() {
        if (localUpdateDateLadingDialogUnit != null) {
            localUpdateDateLadingDialogUnit.dismiss();
        }
        localUpdateDateLadingDialogUnit = new UpdateDateLadingDialogUnit(this, R.style.Dialog_Full, AppConstant.LOGIN_OUT_MUST, new UpdateDateLadingDialogUnit.SelectDialogCancelListener() {
            @Override
            public void onSureClick(int pos) {
                DataPreferences.removeData();
                App.application.mmkv.putBoolean("is_agree", true);
                DataPreferences.saveLoginStatus(false);
                DataPreferences.saveClickStatus(false);
                ColorDatabase.getInstance(AddLightActivity.this).deleteAll();
                AddLightActivity.this.goToActivity(LoginActivity.class);
                localUpdateDateLadingDialogUnit.dismiss();
                finish();
            }
        });
        localUpdateDateLadingDialogUnit.show();
    }

    @Override
    public void onAddLightDeviceResultFailed(String message) {
        Timber.e("Upload device info fail. error:%s", message);
        writeLog(String.format(Locale.ENGLISH, "[ERROR] Upload device info fail. error:%s", message));
        // Follows the same end-of-run rule as a success: the result shows only once no pass is
        // running.
        if (totalNum == 0) {
            timeoutHandler.removeCallbacksAndMessages(null);
            showConfigResult();
        }
    }

    /**
     * Created without an explicit Looper, so it binds to the thread that constructs the activity,
     * the main thread, and every step it starts runs there. Returning false lets
     * Handler.handleMessage also run, which does nothing for a plain Handler.
     */
    private Handler timeoutHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_SEND_UPDATE_DATE:
                    String mac = (String) msg.obj;
                    Log.e("AddLightActivity", "data--->" + mac);
                    if (mac != null) {
                        uploadDeviceInfo(mac);
                    }
                    break;
                case ALL_MESSAGE_SEND_OVER:
                    if (sendOverCallback != null) {
                        sendOverCallback.callback(addSucNum);
                    }
                    break;
                case MESSAGE_SEND_OVER_8E:
                    if (sendOverCallback != null) {
                        sendOverCallback.sendOver();
                    }
                    break;
                case MESSAGE_SEND_SHOW_DIALOG:
                    // Removing the pending 10006 first keeps the dialog open for as long as steps
                    // keep coming.
                    timeoutHandler.removeMessages(10006);
                    showConfigDialog(curNum + 1);
                    break;
                case 10006://关闭配网弹窗
                    if (configDeviceDialog != null) {
                        configDeviceDialog.dismiss();
                    }
                    break;
                case MESSAGE_SEND_BEGIN_ADD:
                    prepareConfigDevice();
                    break;
                case MESSAGE_SEND_QUERY:
                    // Starts the hardware-info pass at index 0. This message is posted 100 ms
                    // after the sync pass ends, whether it ended by an answer or by a timeout.
                    quareyDevicesList(allDeviceMac, 0);
                    break;
            }
            return false;
        }
    });

    /**
     * Unhooks the scan listener first, stops any scan and its animation, and drops pending
     * messages and the step timer. It then unregisters the filter and the Bluetooth callbacks so
     * no late event reaches a finished activity, and closes the log.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Timber.e("onDestroy");
        BluetoothScanner.getInstance(this).setBluetoothScanListener(null);
        if (BluetoothScanner.getInstance(this).isScanning()) {
            rotateAnimation.cancel();
            rotateAnimation.setAnimationListener(null);
            BluetoothScanner.getInstance(this).stopScan();
        }

        timeoutHandler.removeCallbacksAndMessages(null);
        BaseTimerUnit.getInstance().killTimer();
        BluetoothScanner.getInstance(this).removeFilter(this);
        BluetoothManager.getInstance().removeDeviceDataCallback(this);
        Timber.e("Remove device data callback");
        BluetoothManager.getInstance().removeDeviceStateListener(this);
        LogUtil.destroy();
    }

    /**
     * Sends the hardware-info query for allDeviceMac at index and arms the mode 4 timer. The query
     * goes out only while device is connected; otherwise only the timer runs, and callback moves
     * on without an upload for that light. Callers pass allDeviceMac as list, which sets totalNum.
     */
    private void quareyDevicesList(List<String> list, int index) {

        totalNum = list.size();

        Log.e("AddLightActivity", "syncDevicesList---->" + list.get(index) + "--------curNum---->" + index + "---device--->" + device);
        BaseTimerUnit.getInstance().killTimer();
        timeoutHandler.sendEmptyMessage(MESSAGE_SEND_SHOW_DIALOG);
        if (device != null && device.isConnected()) {
            device.queryHardwareInfo(allDeviceMac.get(index));
        }
        //4: 查询设备信息超时
        BaseTimerUnit.getInstance().startInterval(REQUEST_DEVICE_TIMEOUT, this, 4);
    }

    /**
     * Sends the sync command, with networkNo, for the address at index and arms the mode 3 timer.
     * Unlike the query, it sends whenever device is set, whether connected or not.
     */
    private void syncDevicesList(List<String> list, int index) {

        totalNum = list.size();
        BaseTimerUnit.getInstance().killTimer();
        Log.e("AddLightActivity", "syncDevicesList---->" + list.get(index) + "--------curNum---->" + index + "---device--->" + device);
        timeoutHandler.sendEmptyMessage(MESSAGE_SEND_SHOW_DIALOG);
        if (device != null) {
            device.syncDevicesList(list.get(index), 0, networkNo, true);
        }
        //3: 同步设备列表超时
        BaseTimerUnit.getInstance().startInterval(REQUEST_DEVICE_TIMEOUT, this, 3);
    }

    /**
     * Runs when a step's timer fires before any answer. Mode 3 skips to the next sync and mode 4
     * to the next query; the last step of each ends the pass as an answer would, but counts no
     * success and uploads nothing.
     */
    @Override
    public void callback(int timerMode) {
        // Killing the timer first stops the interval from firing again for the same step while the
        // next step arms its own.
        BaseTimerUnit.getInstance().killTimer();
        switch (timerMode) {
            case 3:
                if (curNum < totalNum - 1) {
                    Log.e("TAG", "callback: 0x9F 超时");
                    curNum++;
                    syncDevicesList(allDeviceMac, curNum);
                } else {
                    Log.e("TAG", "callback: 0x9F 超时数据发送完成");
                    curNum = 0;
                    totalNum = 0;
                    timeoutHandler.sendEmptyMessage(ALL_MESSAGE_SEND_OVER);
                    timeoutHandler.sendEmptyMessageDelayed(MESSAGE_SEND_QUERY, 100);
                }
                break;
            case 4:
                if (curNum < totalNum - 1) {
                    curNum++;
                    quareyDevicesList(allDeviceMac, curNum);
                } else {
                    showConfigResult();
                    Log.e("TAG", "callback: 0x9E 超时信息获取数据发送完成");
                    curNum = 0;
                    totalNum = 0;
                    timeoutHandler.sendEmptyMessage(ALL_MESSAGE_SEND_OVER);
                }
                break;
        }
    }

    private void connectMinDevice() {
    }

    @Override
    public void onAddPresetResult(RespAddPreset resultData) {

    }

    @Override
    public void onAddPresetResultFailed(String errorMessage) {

    }

    @Override
    public void onDataWrite(BluetoothDeviceData deviceData, int status) {

    }

    @Override
    public void onDeleteDeviceFromGroupResult(RespDeleteDeviceFromGroup resultData) {

    }

    @Override
    public void onDeleteDeviceFromGroupResultFailed(String errorMessage) {

    }

    @Override
    public void onEditGroupResult(RespEditGroup resultData) {

    }

    @Override
    public void onEditGroupResultFailed(String errorMessage) {

    }

    @Override
    public void onGetMyDeviceListResult(RespGetMyDeviceList respMenuMainBaseResult) {

    }

    @Override
    public void onGetMyDeviceListResultFailed(String errorMessage) {

    }

    @Override
    public void onGetPresetDetailResult(RespGetPresetDetail resultData) {

    }

    @Override
    public void onGetPresetDetailResultFailed(String message) {

    }
}
