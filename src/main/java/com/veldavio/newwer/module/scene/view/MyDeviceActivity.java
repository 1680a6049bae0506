package com.veldavio.newwer.module.scene.view;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.ClipData;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.DragEvent;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.veldavio.base.ui.activity.BaseMvpActivity;
import com.veldavio.base.util.Store;
import com.veldavio.bluetoothlib.bean.BluetoothDeviceData;
import com.veldavio.bluetoothlib.bean.BluetoothOptions;
import com.veldavio.bluetoothlib.core.BluetoothLEDevice;
import com.veldavio.bluetoothlib.core.BluetoothManager;
import com.veldavio.bluetoothlib.core.BluetoothScanner;
import com.veldavio.bluetoothlib.listener.BluetoothDeviceDataCallback;
import com.veldavio.bluetoothlib.listener.BluetoothDeviceStateListener;
import com.veldavio.bluetoothlib.listener.BluetoothScanListener;
import com.veldavio.bluetoothlib.util.ByteUtil;
import com.veldavio.newwer.R;
import com.veldavio.newwer.adapter.scene.DeviceEditAdapter;
import com.veldavio.newwer.adapter.scene.DeviceListAdapter;
import com.veldavio.newwer.adapter.scene.SceneGroupViewPageAdapter;
import com.veldavio.newwer.app.App;
import com.veldavio.newwer.app.AppConstant;
import com.veldavio.newwer.db.impl.DBCallback;
import com.veldavio.newwer.db.impl.DemoDeviceGroupImpl;
import com.veldavio.newwer.db.impl.DemoDeviceImpl;
import com.veldavio.newwer.db.impl.SceneDaoImpl;
import com.veldavio.newwer.db.inter.IDBCallback;
import com.veldavio.newwer.device.LightDevice;
import com.veldavio.newwer.device.util.ConvertUtils;
import com.veldavio.newwer.event.RefreshDemoGroupEvent;
import com.veldavio.newwer.event.RefreshSceneDetailEvent;
import com.veldavio.newwer.event.RefreshSceneEvent;
import com.veldavio.newwer.module.control.LightControllerActivity;
import com.veldavio.newwer.module.control.bean.color.ColorDatabase;
import com.veldavio.newwer.module.scene.bean.DevicesBean;
import com.veldavio.newwer.module.scene.bean.EditBean;
import com.veldavio.newwer.module.scene.bean.req.ReqEditGroup;
import com.veldavio.newwer.module.scene.bean.req.ReqUpdateDeviceGroup;
import com.veldavio.newwer.module.scene.bean.req.ReqUpdateDeviceName;
import com.veldavio.newwer.module.scene.bean.resp.RespDeleteDevice;
import com.veldavio.newwer.module.scene.bean.resp.RespEditGroup;
import com.veldavio.newwer.module.scene.bean.resp.RespResetDeviceName;
import com.veldavio.newwer.module.scene.bean.resp.RespSceneDetail;
import com.veldavio.newwer.module.scene.bean.resp.RespUpdateDeviceFromGroup;
import com.veldavio.newwer.module.scene.bean.resp.RespUpdateDeviceName;
import com.veldavio.newwer.module.scene.contract.SceneDetailContract;
import com.veldavio.newwer.module.scene.dialog.CustomDeviceSortDialog;
import com.veldavio.newwer.module.scene.dialog.LoadingCenterDialog;
import com.veldavio.newwer.module.user.view.LoginActivity;
import com.veldavio.newwer.utils.DataPreferences;
import com.veldavio.newwer.utils.MyDeviceDateUnitl;
import com.veldavio.newwer.utils.NetworkDateChangeUnit;
import com.veldavio.newwer.utils.ShowToastUnit;
import com.veldavio.newwer.utils.StringUtils;
import com.veldavio.newwer.utils.UpdateDateLadingDialogUnit;
import com.veldavio.newwer.widget.TitleBarView;
import com.veldavio.newwer.widget.dialog.CommonCenterTipsDialog;
import com.veldavio.newwer.widget.dialog.CommonSingleInputDialog;
import com.veldavio.newwer.widget.fitpop.FitPopupUtil;
import com.viewpagerindicator.CirclePageIndicator;

import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 *
 * 设计目标：
 * 1.扫描设备或者指定连接设备，获取设备信息，配网
 *
 */
public class MyDeviceActivity extends BaseMvpActivity<SceneDetailContract.SceneDetailPresenter> implements SceneDetailContract.SceneDetailView, BluetoothDeviceStateListener, BluetoothScanListener, BluetoothDeviceDataCallback, BluetoothScanner.Filter, DeviceListAdapter.CheckItemListener {
    /**
     * Group targeted by the pending group navigation. This class never reassigns it, only reads it
     * in message 10006 and in jumpActicity, so it holds whatever group was last stored in this
     * public static field before message 10006 is sent.
     */
    public static  RespSceneDetail.GroupsBean GROUP_BEAN= new RespSceneDetail.GroupsBean();
    public static  int ONCLICK_POS=-1;
    /**
     * Kind of navigation waiting for message 10006: 0 opens single-light control for index
     * ONCLICK_POSION, 1 group control, 2 the console, 3 group editing, and -1 means nothing
     * pending. Each branch that acts on it puts it back to -1 before starting the next screen.
     */
    public static  int ONCLICK_TYPE=-1;
    /**
     * Index into devicesBeanList used only by the single-light branch (type 0) of jumpActicity;
     * the console click also writes 2 here, but the console branch does not read it.
     */
    public static  int ONCLICK_POSION=-1;
    @BindView(R.id.title)
    TitleBarView title;

    /**
     * Index of the light the edit-bar actions act on. initEditListener sets it to the index of the
     * first checked light, and moveMainNodeToFirst resets it to 0 because the list order changes.
     */
    private int pos;// 当前操作的设备位置
    private Animation rotateAnimation;
    /**
     * One loading dialog reused for the main-node change and for the scene load; message 10009,
     * hideSetMainNodeLoadingDialog and onGetSceneDetailResult all dismiss this same instance.
     */
    private LoadingCenterDialog loadingCenterDialog;

    private DeviceListAdapter deviceListAdapter;
    private List<DevicesBean> devicesBeanList = new ArrayList<>();
    /**
     * Lights whose firmware version is known for the current navigation check. Replies to the
     * hardware-info query (command 0x08) append to it, message 10006 replaces it with a fresh list
     * before querying, and message 10007 reads it after the wait.
     */
    private List<DevicesBean> needUpdateBeanList=new ArrayList<>();
    /**
     * RGB1 lights chosen by message 10007 as needing a firmware update; showUpdateDialog hands
     * this list to the update-choice screen.
     */
    private List<DevicesBean> updateBeanList=new ArrayList<>();
    /**
     * Scratch holder for the page being built in initViewpagerData; each assignment there is a
     * subList view of the groups list.
     */
    private List<RespSceneDetail.GroupsBean> firstPageItems;
    /**
     * Groups of the loaded scene. getGroupChannelByMac looks up a light's channel here, so the
     * channel sent in sync commands depends on this list being current.
     */
    private List<RespSceneDetail.GroupsBean> groupsBeanList = new ArrayList<>();

    @BindView(R.id.rvDevice)
    RecyclerView rvDevice;
    @BindView(R.id.rlListTitle)
    RelativeLayout rlListTitle;
    @BindView(R.id.tvDeviceName)
    TextView tvDeviceName;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tvCancelConnect)
    TextView tvCancelConnect;
    @BindView(R.id.tvConfigTips)
    TextView tvConfigTips;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tvLightPercent)
    TextView tvLightPercent;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.circleIndicator)
    CirclePageIndicator circleIndicator;
    @BindView(R.id.llTop)
    LinearLayout llTop;
    @BindView(R.id.ivLoading)
    ImageView ivLoading;
    @BindView(R.id.llConfig)
    LinearLayout llConfig;
    @BindView(R.id.llNoDeviceData)
    LinearLayout llNoDeviceData;
    @BindView(R.id.llNoGroupData)
    LinearLayout llNoGroupData;
    @BindView(com.veldavio.base.R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R.id.tvGroupPop)
    TextView tvGroupPop;
    @BindView(R.id.rlLight)
    RelativeLayout tvLight;
    @BindView(R.id.rlConsole)
    RelativeLayout tvConsole;
    @BindView(R.id.rlDialog)
    RelativeLayout rlDialog;
    @BindView(R.id.tvDissDialog)
    TextView tvDissDialog;
    @BindView(R.id.rvBottom)
    RecyclerView rvBottom;
    @BindView(R.id.tvEdit)
    ImageView tvEdit;
    @BindView(R.id.llBottom)
    LinearLayout llBottom;
    private  String rename;

    private int sceneId;
    /**
     * Network number of the scene, taken from the scene detail. Scan results are accepted only
     * when the network id in their name equals it, and it is sent with every sync, channel and
     * delete command.
     */
    private int networkNo;
    private boolean isDemoScene;
    private LightDevice device;
    private BluetoothOptions bluetoothOptions;

    private CommonCenterTipsDialog deviceDisconnectDialog;
    /**
     * Group sort order passed to every getSceneDetail call; the sort dialog sets it to
     * POSITIVE_SEQUENCE_GROUP, NEGATIVE_SEQUENCE_GROUP or NO_GROUP.
     */
    private String groupType="NO_GROUP";

    private CommonCenterTipsDialog setMainNodeResultDialog;
    /**
     * MAC of the light used as main node. onDataChanged ignores every frame that does not arrive
     * from this MAC, and the main node is moved to the first tile and synced last on delete.
     */
    private String mainNodeMac = "";
    /**
     * Position in scannedDeviceList of the last light tried by tryToConnectNextDevice; -1 means no
     * light has been tried, so the first increment reaches index 0.
     */
    private int tryToConnectDeviceIndex = -1;
    /**
     * Counts attempts for checkIfRetryFinish; processConnectDevice and tryToConnectNextDevice
     * reset it to 0 before a new light is tried.
     */
    private int retryCount = 0;
    /**
     * Attempt limit shared by setSyDevice, which stops re-fetching the device after 3 passes, and
     * checkIfRetryFinish.
     */
    private static final int MAX_RETRY_CONNECT_COUNT = 3;

    /**
     * QUERY_SYS and QUERY_BATTERY are both 0, so a battery timer sent as QUERY_BATTERY is handled
     * by the QUERY_SYS case and removeMessages(QUERY_SYS) also cancels it.
     */
    private static final int QUERY_SYS = 0;
    private static final int QUERY_BATTERY = 0;
    /**
     * MACs of all lights in the loaded scene, rebuilt on each scene detail. Scan results, frames
     * and the ready callback are checked against it, and an empty list means the scene has no
     * lights to connect to.
     */
    private List<String> allDeviceMacList = new ArrayList<>();
    /**
     * Scene lights on this network seen in the current scan. scanDevice replaces it with a new
     * list and onDeviceFounded adds each MAC once, and onStopScan connects to the first entry.
     */
    private List<String> scannedDeviceList = new ArrayList<>();
    /**
     * MACs whose connection attempt failed (service discovery error or timeout).
     * tryToConnectAcanNextDevice compares its size with scannedDeviceList to decide whether any
     * light is left, and checkAndConnectMainNode clears it before a new round.
     */
    private List<String> alreadyConnectedDeviceList = new ArrayList<>();

    private boolean isTryingConnectOtherDevice = false;
    /**
     * Wait in milliseconds between the end of one battery round and the next: 11000 ms = 11 s.
     */
    private static final long QUERY_INFO_TIME_INTERVAL = 11000;
    /**
     * Set when a tile of an offline light is tapped while the main node is connected;
     * startConfigDevice then clears it and shows the connection-failed toast after 2 s instead of
     * the guide.
     */
    private boolean syDevice=false;
    /**
     * Cache of light beans by MAC. Online state and battery written by the frame handlers outlive
     * a scene reload because refreshDeviceState copies them back into the new beans, and it is
     * cleared when the main node disconnects.
     */
    private Map<String, DevicesBean> deviceStateMap = new HashMap<>();
    /**
     * Set to true here and never read or changed in this class.
     */
    private boolean isNeedConfigDevice = true;
    private boolean isEdit;
    private boolean isDelete;
    private boolean isShareScene=false;
    private boolean connectDevice=false;
    /**
     * True from onResume until onPause (and set again in onActivityResult). visiableDialog(false),
     * onReady's second path and the connect-error callbacks do nothing while it is false.
     */
    private boolean isVisible =false;
    private static final int ADD_LIGHT_REQUEST_CODE = 1;
    private UpdateDateLadingDialogUnit localUpdateDateLadingDialogUnit;

    /**
     * Stays false until the first return from a started-for-result screen or the first scene
     * detail that reaches the else branch below. Once true it is never set back, so later scene
     * reloads skip the connect-or-scan step at the end of onGetSceneDetailResult.
     */
    private boolean isJump=false;


    /**
     * Last newState seen in onStateChange. The reconnect button of the disconnect dialog and
     * connectAnotherDeviceAsMainNode read it as the current connection state.
     */
    private int DEVICE_CONNECT_STATUS = 0;


    /**
     * True from the confirmation of a main-node change until the new node connects or the change
     * fails. While it is set, onStateChange, onReady, onConnectTimeout and onStopScan take their
     * main-node-change paths instead of the normal ones.
     */
    private boolean isSettingMainNode = false;
    /**
     * Set by each scanDevice call and cleared by tryToConnectNextDevice when it connects, so that
     * method starts at most one connection per scan.
     */
    private boolean isConnectting = false;
    /**
     * Target MAC of a pending main-node change; null when no change is pending.
     */
    private String newMainNodeMac = null;
    /**
     * Light being resynced through message 10004. A matching online reply in onDataChanged clears
     * it and cancels the 10005 timeout; otherwise message 10005 clears it after 5 s.
     */
    private String connectSecondDevice = null;

    /**
     * Timer and message hub of the screen. The Handler is built with only a callback, so it runs
     * on the looper of the thread that creates the activity. stopQueryDeviceInfo removes
     * everything queued here, including the 10005 and 10009 timeouts and the delayed connect
     * runnables from onStopScan.
     */
    private Handler queryHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Starts the next battery round. stopQueryDeviceInfo wipes every message and runnable
            // queued on this handler first, so any pending 10005, 10007 or 10009 timer is lost
            // when this message arrives.
            case QUERY_SYS:
                // 重新开始定时查询设备电量
                stopQueryDeviceInfo();
                queryHandler.removeMessages(QUERY_SYS);
                queryDeviceBattery();
                break;
            // Waits 3 s, then reports a failed connection and returns from the loading layout to
            // the list.
            case 10000:
                queryHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showToast(getResources().getString(R.string.device_connect_failed));
                        visiableDialog(false);
                    }
                }, 3000);
                break;

            // Queries the battery of every light through the main node, one every 50 ms starting
            // at 100 ms; e.g. 3 lights are queried at 100, 150 and 200 ms. Nothing happens unless
            // the main node is connected.
            case 10001:
                if (device!=null&&device.isConnected()){
                    int dex=0;
                    for (DevicesBean devicesBean :devicesBeanList) {
                        tvConfigTips.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Timber.d("Start query device %s battery... ", devicesBean.getDeviceCode());
                                device.queryBattery(devicesBean.getDeviceCode());
                            }
                        }, 100+(dex * 50));
                        dex++;
                    }
                }
            // Resyncs the full device list through the current main node, starting with a fresh
            // retry count.
            break;  case   10002:
                setSyDevice(mainNodeMac, 0);
                break;
                // Sends each light its group channel, then arms the 5 s 10005 failure timer. The
                // device field must be set when this message arrives.
                case 10003:
                    setSyChannel(device.getDeviceMac(),0);
                    queryHandler.sendEmptyMessageDelayed(10005,5000);
                    break;
                // Resyncs only connectSecondDevice and arms the 5 s failure timer. A 0x07 or 0x9F
                // reply for that MAC in onDataChanged removes 10005, which ends the wait as a
                // success.
                case   10004:
                        device.syncDevicesList(connectSecondDevice,  getGroupChannelByMac(connectSecondDevice), networkNo, true);
                        queryHandler.sendEmptyMessageDelayed(10005,5000);

                    break;  case   10005:
                    connectSecondDevice=null;
                        visiableDialog(false);
                        showToast(getResources().getString(R.string.device_connect_failed));
                    Log.e("bluetooh---","10005--->连接失败");
                    break;
            // Entry point for navigation after a tap. Group control (type 1) with an empty group
            // stops with a toast. Group editing (type 3) with an empty group opens the edit screen
            // at once. Every other case checks firmware versions first when the main node is
            // connected.
            case   10006:
                if (ONCLICK_TYPE==1) {
                    // A null or empty device list counts as an empty group; ONCLICK_TYPE is reset
                    // so a later 10006 does not repeat this navigation.
                    if (GROUP_BEAN.getDevices()==null||GROUP_BEAN.getDevices().size()<=0)
                    {
                        ONCLICK_TYPE=-1;
                        showToast(getString(R.string.neewer_master_add_devices_to_group));
                        break;
                    }
                }
                else
                if (ONCLICK_TYPE==3) {
                    // An empty group is opened for editing without a connection. The channel loop
                    // below is skipped for an empty group, so only the bundle is built.
                    if (GROUP_BEAN.getDevices()==null||GROUP_BEAN.getDevices().size()<=0)
                    {
                        App.application.mmkv.putBoolean("isShareScene", isShareScene);
                        ONCLICK_TYPE=-1;
                        RespSceneDetail.GroupsBean mGroup =GROUP_BEAN;
                        int cannel= mGroup.getChannelNo();
                        Set<String> deviceMacList=new HashSet<>();
                        if (mGroup!=null&&mGroup.getDevices()!=null&&mGroup.getDevices().size()>0){
                            for (int i=0; i<mGroup.getDevices().size(); i++) {
                                int finalI = i;
                                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (device!=null&&device.isConnected()){
                                            // 给灯设置组channel
                                            device.setGroupChannel(cannel,networkNo,mGroup.getDevices().get(finalI).getDeviceCode());
                                        }
                                    }
                                }, 100 + finalI * 50);
                               deviceMacList.add(GROUP_BEAN.getDevices().get(i).getDeviceCode());
                            }
                        }
                        Intent intent = new Intent(MyDeviceActivity.this, MyGroupActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("group_name", mGroup.getGroupName());
                        bundle.putInt("scene_id", mGroup.getSceneId());
                        // The group id sent depends on the stored demo-scene flag: demo groups are
                        // identified by getId, server groups by getGroupId.
                        if (App.application.mmkv.getBoolean("is_demo_scene", false)) {
                            bundle.putInt("group_id", mGroup.getId());
                        } else {
                            bundle.putInt("group_id", mGroup.getGroupId());
                        }
                        bundle.putString("group_device", new Gson().toJson(mGroup.getDevices()));
                        bundle.putBoolean("isShareScene", isShareScene);
                        intent.putExtra("group_detail", bundle);
                        startActivity(intent);
                        break;
                    }
                }
                // The first entry of the connected list must be the main node; a connection to any
                // other light counts as disconnected here.
                List<BluetoothLEDevice> allConnectDevice10006 = BluetoothManager.getInstance().getConnectedDevices();
                Log.e("needUpdateBeanList", "needUpdateBeanList---->3333" + allConnectDevice10006 .toString());
                if (device != null && device.isConnected() && allConnectDevice10006 != null && allConnectDevice10006.size() > 0&&device.getDeviceMac().equals(allConnectDevice10006.get(0).getDeviceMac()) && allDeviceMacList.size() > 0) {
                    // A fresh list so hardware-info replies from an earlier check are not counted
                    // again.
                    needUpdateBeanList = new ArrayList<>();
                    // Removes the pending battery poll so it does not interleave with the
                    // hardware-info queries sent by getDevicesVersion.
                    queryHandler.removeMessages(QUERY_SYS);
                    getDevicesVersion();
                    // Waits 1500 ms per light for the replies before message 10007 decides; e.g. 4
                    // lights give 6000 ms. getDevicesVersion's loading dialog closes after the
                    // same delay.
                    queryHandler.sendEmptyMessageDelayed(10007,   1500*devicesBeanList.size());
                }else
                    if (ONCLICK_TYPE==3&&(allDeviceMacList==null||allDeviceMacList.size() <= 0))
                {
                    // With no connected main node, group editing is still allowed when the scene
                    // has no lights at all; the channel commands are posted but skipped at run
                    // time because device is not connected.
                    App.application.mmkv.putBoolean("isShareScene", isShareScene);
                    ONCLICK_TYPE=-1;
                    RespSceneDetail.GroupsBean mGroup =GROUP_BEAN;
                    int cannel= mGroup.getChannelNo();
                    Set<String> deviceMacList=new HashSet<>();
                    if (mGroup!=null&&mGroup.getDevices().size()>0){
                        for (int i=0;i<mGroup.getDevices().size();i++) {
                            int finalI = i;
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (device!=null&&device.isConnected()){
                                        // 给灯设置组channel
                                        device.setGroupChannel(cannel,networkNo,mGroup.getDevices().get(finalI).getDeviceCode());
                                    }
                                }
                            }, 100 + finalI * 50);
                            deviceMacList.add(GROUP_BEAN.getDevices().get(i).getDeviceCode());
                        }
                    }
                    Intent intent = new Intent(MyDeviceActivity.this, MyGroupActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("group_name", mGroup.getGroupName());
                    bundle.putInt("scene_id", mGroup.getSceneId());
                    if (App.application.mmkv.getBoolean("is_demo_scene", false)) {
                        bundle.putInt("group_id", mGroup.getId());
                    } else {
                        bundle.putInt("group_id", mGroup.getGroupId());
                    }
                    bundle.putString("group_device", new Gson().toJson(mGroup.getDevices()));
                    bundle.putBoolean("isShareScene", isShareScene);
                    intent.putExtra("group_detail", bundle);
                    startActivity(intent);
                }
                else {
                    // Any other case ends here. showConnectDeviceFailDialog also clears the device
                    // field, so later checks treat the node as disconnected.
                    showConnectDeviceFailDialog(getString(R.string.device_disconnected));
                }
                break;
            case  10007:

                // Cleared before the connection check so a stale list from an earlier check never
                // reaches showUpdateDialog.
                updateBeanList.clear();
                List<BluetoothLEDevice> allConnectDevice10007 = BluetoothManager.getInstance().getConnectedDevices();
                Log.e("needUpdateBeanList", "needUpdateBeanList---->22222" + needUpdateBeanList.toString());
                // Any RGB1 light whose firmware is older than 1.1.38 is queued for update.
                // A version of 0 means the version is unknown, and that light is skipped.
                if (device!=null&&device.isConnected() && allConnectDevice10007!= null&&allConnectDevice10007.size()>0&&device.getDeviceMac().equals(allConnectDevice10007.get(0).getDeviceMac())) {
                    // When no version reply arrived (empty list), navigation goes ahead without an
                    // update prompt.
                    if (needUpdateBeanList != null && needUpdateBeanList.size() > 0) {
                        updateBeanList.clear();
                        for (DevicesBean bean : needUpdateBeanList) {
                            if (bean.getDeviceModel().equals("RGB1")) {
                                // Example: "1.1.38" packs to (1<<16)|(1<<8)|38 = 65830 and "1.1.9"
                                // to 65545, so a light reporting 1.1.9 is queued, while "1.2.0"
                                // gives 66048 and is not.
                                int   ver=  getVersionToInt(bean.getFirmwareVersion());
                                if (ver != 0) {
                                    if (ver < getVersionToInt("1.1.38")) {
                                        if (!updateBeanList.contains(bean)) {
                                            updateBeanList.add(bean);
                                        }
                                    }
                                }
                            }else {
                                // Other models need no update here. Navigation waits until the
                                // whole list has been checked.
                            }
                        }
                        // At least one outdated RGB1 light shows the update prompt instead of
                        // navigating; the pending ONCLICK_TYPE stays set in that case.
                        if (updateBeanList != null && updateBeanList.size() > 0) {
                            showUpdateDialog();
                        } else {
                            jumpActicity();
                        }
                    } else {
                        jumpActicity();
                    }
                } else {
                    showConnectDeviceFailDialog(getString(R.string.device_disconnected));
                }
                break;
            // Restarts the battery round without clearing the other queued messages, unlike
            // QUERY_SYS.
            case 10008:
                queryHandler.removeMessages(10008);
                queryDeviceBattery();
                break;
            // Safety timeout of a main-node change, sent 10 s after confirmation. It only closes
            // the loading dialog; onStateChange removes it when the new node connects.
            case 10009:
                Log.e("bluetooh---","onDeviceFounded---->10009");
                if (loadingCenterDialog != null) {
                    loadingCenterDialog.dismiss();
                }
                break;

            default:
                break;
        }

        // Returning false lets the Handler's own handleMessage run as well; that method is not
        // overridden here, so the switch above is the only handling.
        return false;
        }
    });

    /**
     * 拖拽设备到分组或未分组区域
     */
    private View.OnDragListener deviceOnDragListener = new View.OnDragListener() {
        // Attached to the empty-groups placeholder and passed to every group page. Only
        // ACTION_DROP does work: a drop on a view tagged with a GroupsBean adds the dragged light
        // to that group, and any other drop moves it to the ungrouped area. Returning true for
        // every event keeps the listener receiving the rest of the drag.
        @Override
        public boolean onDrag(View v, DragEvent event) {
            if (event.getAction() == DragEvent.ACTION_DROP) {
                if (v.getTag() instanceof RespSceneDetail.GroupsBean) {
                    RespSceneDetail.GroupsBean groupsBean = (RespSceneDetail.GroupsBean) v.getTag();
                    // The MAC travels in the Intent of the ClipData built by the long-click
                    // listener under the key "deviceCode".
                    String deviceCode = event.getClipData().getItemAt(0).getIntent().getStringExtra("deviceCode");
                    // MACs are compared ignoring case, so "aa:bb" and "AA:BB" count as the same
                    // light and the drop is refused with a toast.
                    boolean exists = false;
                    for (DevicesBean devicesBean : groupsBean.getDevices()) {
                        if (devicesBean.getDeviceCode().equalsIgnoreCase(deviceCode)) {
                            exists = true;
                            break;
                        }
                    }
                    if (exists) {
                        showToast(getString(R.string.scene_device_already_exists));
                        return true;
                    }
                    // For demo scenes the drop only runs the duplicate check; nothing is sent to
                    // the lights or the server.
                    if (!isDemoScene) {
                        getDeviceIndexByMac(deviceCode);
                        if (device != null && device.isConnected()) {
                            // The light is first given the group's channel and the scene network
                            // through the main node, then the server is told;
                            // onUpdateDeviceFromGroupResult reloads the scene when the server
                            // answers.
                            device.addAndConfigNetwork(deviceCode, groupsBean.getChannelNo(), networkNo);
                        }
                        Timber.e("setChannel, device:" + deviceCode + ", channelNo:" + groupsBean.getChannelNo() + ", networkNo:" + networkNo);
                        ReqUpdateDeviceGroup update = new ReqUpdateDeviceGroup();
                        List<String> codes = new ArrayList<>();
                        codes.add(deviceCode);
                        update.setDeviceCodes(codes);
                        getMPresenter().updateDeviceFromGroup(update, groupsBean.getGroupId());
                    }
                    return true;
                }
                String deviceCode = event.getClipData().getItemAt(0).getIntent().getStringExtra("deviceCode");
                // Kept only so onEditGroupResult can log which light was moved.
                addDeviceCode = deviceCode;
                int index = getDeviceIndexByMac(deviceCode);
                // An offline light cannot be moved out of its group; the drop is consumed with a
                // toast.
                if (!devicesBeanList.get(index).isOnline()) {
                    showToast(getString(R.string.scene_device_move_fail_device_offline));
                    return true;
                }
                List<String> codes = new ArrayList<>();
                ReqEditGroup editGroup = new ReqEditGroup();
                codes.add(deviceCode);
                editGroup.setDeviceCodes(codes);
                // Group id 0 asks the server to move the light out of its group; onEditGroupResult
                // resyncs the lights and reloads the scene.
                getMPresenter().editGroup(sceneId, 0, editGroup);
            }
            return true;
        }
    };

    private String addDeviceCode;

    /**
     * 设备连接时延迟隐藏加载框
     */
    private void queryDeviceState() {
        // Posts one hide of the loading layout per light at 100, 150, 200 ms and so on, and only
        // while the main node is connected at call time; since later hides repeat the first, the
        // loading layout is gone after about 100 ms.
        int index = 0;
        for (int i = 0; i < devicesBeanList.size(); i++) {
            if (device != null && device.isConnected()) {
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        visiableDialog(false);
                    }
                }, 100 + index * 50);
            }
            index++;
        }
    }

    /**
     * 查询设备电量
     */
    private void queryDeviceBattery() {
        // Sends one battery query per light, 200 ms apart from 100 ms on; e.g. 3 lights are
        // queried at 100, 300 and 500 ms. Each runnable rechecks the connection and the list size
        // because the list may be replaced or the node lost meanwhile. Nothing is scheduled, and
        // polling stops, when the node is not connected or the scene is empty.
        if (device != null && device.isConnected()) {
            for (int i = 0; i < devicesBeanList.size(); i++) {
                int finalIndex = i;
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (device != null && finalIndex < devicesBeanList.size() && device.isConnected()) {
                            Timber.d("Start query device %s battery... ", devicesBeanList.get(finalIndex).getDeviceCode());
                            device.queryBattery(devicesBeanList.get(finalIndex).getDeviceCode());
                        }
                    }
                }, 100 + i * 200);
                // The next round is queued once, together with the last light, 11 s after this
                // call; QUERY_BATTERY has the same value as QUERY_SYS, so that case runs it.
                if (i == devicesBeanList.size() - 1) {
                    queryHandler.sendEmptyMessageDelayed(QUERY_BATTERY, QUERY_INFO_TIME_INTERVAL);
                }
            }
        }
    }

    /**
     * Only the low 8 bits of each part are kept, so a part above 255 wraps, e.g. "1.1.300" packs
     * its last part as 300 & 0xFF = 44.
     */
    private int getVersionToInt(String firmwareVersion) {
        int ver = 0;
        if (firmwareVersion != null) {
            // Each dot-separated part is read as an unsigned byte and packed into one integer, so
            // versions compare part by part: "1.2.5" is newer than "1.1.38". A null version gives
            // 0. A part that is not a number makes parseInt throw NumberFormatException.
            String[] parts = firmwareVersion.split("\\.");
            for (String part : parts) {
                ver = (ver << 8) | (Integer.parseInt(part) & 0xFF);
            }
        }
        Log.e("needUpdateBeanList", "ver---->" + ver);
        return ver;
    }
    /**
     * 判断点击页面  的跳转
     */
    private void jumpActicity() {

        // Starts the screen chosen by ONCLICK_TYPE once message 10007 has found no outdated light.
        // Each branch stores the values the next screen needs in mmkv and resets ONCLICK_TYPE.
        // Type 0 opens single-light control for the light at ONCLICK_POSION; is_rgb1 is only read
        // from the model in real scenes and is always false for demo lights.
        if (ONCLICK_TYPE==0){
            ONCLICK_TYPE=-1; // 跳转单灯控制界面
            Bundle bundle=new Bundle();
            bundle.putBoolean("into_light_control_by_mac",true);
            Timber.e("Delete on ItemClick : "+devicesBeanList.get(ONCLICK_POSION).getDeviceCode());
           bundle.putString("deviceMac",devicesBeanList.get(ONCLICK_POSION).getDeviceCode());
            App.application.mmkv.putInt("networkNo",networkNo);
            App.application.mmkv.putString("deviceMac", devicesBeanList.get(ONCLICK_POSION).getDeviceCode());
            App.application.mmkv.putString("main_node_mac",mainNodeMac);
            App.application.mmkv.putBoolean("isGroup",false);
            App.application.mmkv.putBoolean("isShareScene",isShareScene);
            if (isDemoScene == false) {
                App.application.mmkv.putBoolean("is_rgb1",devicesBeanList.get(ONCLICK_POSION).getDeviceModel().equals("RGB1"));
            }else{
                App.application.mmkv.putBoolean("is_rgb1",false);
            }

            goToActivity(LightControllerActivity.class, "into_light_controller_tag", bundle);

        }else
        if (ONCLICK_TYPE==1){
            // 跳转组灯控制界面
            ONCLICK_TYPE=-1;
            RespSceneDetail.GroupsBean mGroup =GROUP_BEAN;
            if (mGroup!=null&&mGroup.getDevices()!=null&&mGroup.getDevices().size()>0) {
                Intent intent=new Intent(MyDeviceActivity.this,LightControllerActivity.class);
                Set<String> deviceMacList=new HashSet<>();
                int cannel= mGroup.getChannelNo();
                for (int i=0;i<mGroup.getDevices().size();i++) {
                    int finalI = i;
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (device != null && device.isConnected()) {
                                Timber.e("SceneGroupViewPageAdapter onItemClick" + mGroup.toString() + "----" + networkNo + "---cannel--->" + cannel);
                                // 给灯设置组channel
                                device.setGroupChannel(cannel, networkNo, mGroup.getDevices().get(finalI).getDeviceCode());
                            }
                        }
                    }, 100 + finalI * 50);

                    deviceMacList.add(GROUP_BEAN.getDevices().get(i).getDeviceCode());
                }
                App.application.mmkv.putStringSet("deviceMacList", deviceMacList);
                App.application.mmkv.putInt("channelNo",GROUP_BEAN.getChannelNo());
                App.application.mmkv.putInt("networkNo",networkNo);
                App.application.mmkv.putBoolean("isGroup",true);
                App.application.mmkv.putBoolean("is_rgb1",false);
                App.application.mmkv.putBoolean("isShareScene",isShareScene);

                // Each pass overwrites is_rgb1, so the stored flag ends up describing the last
                // device in the group; e.g. models [RGB1, X] leave false, [X, RGB1] leave true.
                for (int i = 0; i < GROUP_BEAN.getDevices().size(); i++) {
                 String s=GROUP_BEAN.getDevices().get(i).getDeviceModel();
                    if (s != null && s.equals("RGB1")) {
                        App.application.mmkv.putBoolean("is_rgb1",true);
                    }else{
                        App.application.mmkv.putBoolean("is_rgb1",false);
                    }
                }
                DataPreferences.setDeviceSwitch(true);
                startActivity(intent);
            }

        }else   if (ONCLICK_TYPE==2){
            App.application.mmkv.putBoolean("isShareScene",isShareScene);
            ONCLICK_TYPE=-1;
            // 跳转控制台界面
            Bundle bundle=new Bundle();
            if (!isDemoScene) {
                if (device != null && device.isConnected()){
                    bundle.putString("main_node_mac",mainNodeMac);
                    bundle.putBoolean("is_my_group",false);
                    bundle.putInt("scene_id",sceneId);
                    bundle.putInt("group_id",0);
                    bundle.putBoolean("isShareScene",isShareScene);
                    bundle.putBoolean("isShareScene",isShareScene);
                    goToActivity(ConsoleActivity.class, "into_console", bundle);
                } else{
                    showConnectDeviceFailDialog(getString(R.string.device_connect_failed));
                }
            }
            else {
                bundle.putString("main_node_mac",mainNodeMac);
                bundle.putBoolean("is_my_group",false);
                bundle.putInt("scene_id",sceneId);
                bundle.putInt("group_id",0);
                bundle.putBoolean("isShareScene",isShareScene);
                bundle.putBoolean("isShareScene",isShareScene);
                goToActivity(ConsoleActivity.class, "into_console", bundle);
            }

        }else  if (ONCLICK_TYPE==3){
            // 跳转组灯编辑界面
            App.application.mmkv.putBoolean("isShareScene",isShareScene);
            ONCLICK_TYPE=-1;
            RespSceneDetail.GroupsBean mGroup =GROUP_BEAN;
            int cannel= mGroup.getChannelNo();
            Set<String> deviceMacList=new HashSet<>();
            for (int i=0;i<mGroup.getDevices().size();i++) {
                int finalI = i;
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (device != null && device.isConnected()) {
                            // 给灯设置组channel
                            device.setGroupChannel(cannel, networkNo, mGroup.getDevices().get(finalI).getDeviceCode());
                        }
                    }
                }, 100 + finalI * 50);
                deviceMacList.add(GROUP_BEAN.getDevices().get(i).getDeviceCode());
            }
            Intent intent = new Intent(MyDeviceActivity.this, MyGroupActivity.class);
           Bundle bundle = new Bundle();
            bundle.putString("group_name", mGroup.getGroupName());
            bundle.putInt("scene_id", mGroup.getSceneId());
            if (App.application.mmkv.getBoolean("is_demo_scene", false)) {
                bundle.putInt("group_id", mGroup.getId());
            } else {
                bundle.putInt("group_id", mGroup.getGroupId());
            }
            bundle.putString("group_device", new Gson().toJson(mGroup.getDevices()));
            bundle.putBoolean("isShareScene", isShareScene);
            intent.putExtra("group_detail", bundle);
            startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_device;
    }

    /**
     * Registers for the EventBus subscribers refreshDetail and refreshDemoGroups, which onDestroy
     * unregisters. clickPos 2 is the third sort option, which maps to NO_GROUP, the default
     * groupType.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        App.application.mmkv.putInt("clickPos",2);
    }

    /**
     * Reads the bundle "into_my_device" (scene name, scene id, main-node MAC, share flag), sets up
     * the grid and its listeners, then either starts loading a real scene from the presenter or
     * loads the demo tables. Edit and update flags in mmkv are reset first so the adapter starts
     * outside edit mode.
     */
    @Override
    protected void initData() {
        Log.e("title","----------1111");
        App.application.mmkv.putBoolean("isUpdate",false);
        App.application.mmkv.putBoolean("isEdit",isEdit);
        rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.loading);
        loadingCenterDialog = new LoadingCenterDialog(this);

        // The demo flag comes from mmkv, not from the intent, and decides between the presenter
        // path and loadDemoScene.
        isDemoScene = App.application.mmkv.getBoolean("is_demo_scene", false);
        Bundle data = getIntent().getBundleExtra("into_my_device");
        if (data != null) {
            String sceneName = data.getString("scene_name");
            sceneId = data.getInt("scene_id");
            mainNodeMac = data.getString("main_node_mac");
            isShareScene=data.getBoolean("isShareScene",false);
            // A missing name is shown as an empty title instead of passing null to the title bar.
            if (sceneName == null) {
                sceneName = "";
            }
            title.setTitle(sceneName);
        }

        Log.e("title","----------1111"+isShareScene);
        title.hideTitleMenu();
        llNoGroupData.setOnDragListener(deviceOnDragListener);
        initConsoleCheck();
        initDeviceAdapter();
       // Adding lights, loading the scene and the edit bar apply only to real scenes. Demo scenes
       // show the lights and groups of the demo tables.
       if ( !isDemoScene) {
            title.setRightDrawable(R.mipmap.icon_add);
            // Left saves last_scene_id so that reopening the same scene reuses its connection in
            // onGetSceneDetailResult, and stops any scan. Right opens the add screen with the MACs
            // already in the scene so they are not offered again.
            title.setOnViewClick(new TitleBarView.onViewClick() {
                @Override
                public void leftClick() {
                    App.application.mmkv.putInt("last_scene_id", sceneId);
                    BluetoothScanner.getInstance(MyDeviceActivity.this).stopScan();
                    finish();
                }

                @Override
                public void rightClick() {
                    ArrayList<String> mac = new ArrayList<>();
                    for (int i = 0; i < devicesBeanList.size(); i++) {
                        mac.add(devicesBeanList.get(i).getDeviceCode());
                    }
                    Bundle data = new Bundle();
                    data.putInt("scene_id", sceneId);
                    data.putInt("networkNo", networkNo);
                    data.putStringArrayList("alreadyAddDeviceMacs", mac);
                    data.putString("main_node_mac", mainNodeMac);

                    goToActivityForResult(AddGroupOrDevicePopActivity.class, "addLightDevice", data, ADD_LIGHT_REQUEST_CODE);
                }

                @Override
                public void rightLeftClick() {

                }
            });
            Log.e("myDeviceDete","getSceneDetail-->11111");
            // The loading layout stays up until the scene detail and the connection step hide it.
            visiableDialog(true);
            getMPresenter().getSceneDetail(sceneId,groupType,isShareScene);
            tvGroupPop.setVisibility(View.GONE);
            tvLight.setVisibility(View.GONE);
            LinearLayoutManager manager = new LinearLayoutManager(MyDeviceActivity.this);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);

            rvBottom.setLayoutManager(manager);
            rlDialog.setVisibility(View.GONE);
            // The edit adapter must exist before initEditData, which calls setList on it.
            deviceEditAdapter = new DeviceEditAdapter(new ArrayList<>());
            checkedBeanList.clear();
            deviceCodeList.clear();
            App.application.mmkv.putBoolean("isUpdate",false);
            initEditData();
            rvBottom.setAdapter(deviceEditAdapter);
        } else {
            loadDemoScene();
        }

        // Routes the dismiss button through onClick, which closes edit mode through dissBottem.
        tvDissDialog.setOnClickListener(this::onClick);
        // Shared scenes are read-only, so the edit button is hidden.
        if (isShareScene) {
            tvEdit.setVisibility(View.GONE);
        }else   tvEdit.setVisibility(View.VISIBLE);

    }

    private DeviceEditAdapter deviceEditAdapter;
    /**
     * Sets pos to the index of the first checked light, then binds the edit bar. Each tap is
     * dispatched by comparing the item's label with the string resources, so labels and resources
     * must match exactly. With no light checked only a toast is shown.
     */
    private void    initEditListener(List<EditBean> mlist) {


        if (!deviceCodeList.isEmpty()) {
            for (int i = 0; i < devicesBeanList.size(); i++) {
                if (deviceCodeList.get(0).equals(devicesBeanList.get(i).getDeviceCode())) {
                    pos = i;
                }
            }
        }

        deviceEditAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                String name = mlist.get(position).getName();
                if (!checkedBeanList.isEmpty()) {
                    Log.e("initPopup", "initPopup---->----" + getString(R.string.scene_refresh_name) + "----networkNo---->" + name);
                    // Rename clears the selection right away because it acts on one light; name
                    // reset keeps checkedBeanList because its dialog reads that list when
                    // confirmed.
                    if (getString(R.string.scene_re_name).equals(name)) {
                        // 重新命名
                        showRemainDialog(pos);
                        deviceCodeList.clear();
                        checkedBeanList.clear();
                    } else if (getString(R.string.scene_refresh_name).equals(name)) {
                        // 恢复名字
                        showResetNameDialog(pos);
                    } else if (getString(R.string.scene_set_main).equals(name)) {
                        // 设置为主调
                        if (!mainNodeMac.equals(devicesBeanList.get(pos).getDeviceCode())) {
                            // Choosing the current main node again only shows a toast and closes
                            // edit mode.
                            showSetMainNodeDialog(pos);
                        } else {
                            showToast(getString(R.string.neewer_master_already_have_master));
                            dissBottem();
                        }
                        deviceCodeList.clear();
                        checkedBeanList.clear();
                    } else if (getString(R.string.scene_light_update).equals(name)) {
                        // 固件升级
                        if (device != null && device.isConnected()) {
                            // With more than one light checked, all of them go to the group update
                            // screen. Both update screens' FIRMWARE_UPDATE_REQUEST_CODE is 27, so
                            // onActivityResult treats their results alike.
                            if (deviceCodeList != null && deviceCodeList.size() > 1) {
                                Log.e("isUpdate", "deviceCodeList----->" + deviceCodeList.toString());
                                Bundle bundle3 = new Bundle();
                                bundle3.putString("device_model", devicesBeanList.get(pos).getDeviceModel());
                                bundle3.putStringArrayList("updateGroupList", new ArrayList<>(deviceCodeList));
                                bundle3.putString("main_node_mac", mainNodeMac);
                                bundle3.putString("deviceFirmwareVersion", devicesBeanList.get(pos).getFirmwareVersion());
                                goToActivityForResult(LightHardwareGroupUpdateActivity.class, "into_device_update", bundle3, LightHardwareGroupUpdateActivity.FIRMWARE_UPDATE_REQUEST_CODE);

                                deviceCodeList.clear();
                                checkedBeanList.clear();
                                App.application.mmkv.putBoolean("isUpdate",false);
                                initEditData();
                                dissBottem();
                            } else {
                                // With one light checked, its MAC, model and firmware version go
                                // to the single-light update screen; both update screens return
                                // through onActivityResult.
                                Bundle bundle3 = new Bundle();
                                bundle3.putString("device_model", devicesBeanList.get(pos).getDeviceModel());
                                bundle3.putString("deviceMac", devicesBeanList.get(pos).getDeviceCode());
                                bundle3.putString("main_node_mac", mainNodeMac);
                                bundle3.putString("deviceFirmwareVersion", devicesBeanList.get(pos).getFirmwareVersion());
                                goToActivityForResult(LightHardwareUpdateActivity.class, "into_device_update", bundle3, LightHardwareUpdateActivity.FIRMWARE_UPDATE_REQUEST_CODE);
                                deviceCodeList.clear();
                                checkedBeanList.clear();
                                App.application.mmkv.putBoolean("isUpdate",false);
                                initEditData();
                                dissBottem();
                            }
                        } else {
                            showToast(getString(R.string.device_offline));
                            initEditData();
                            dissBottem();
                        }
                    } else if (getString(R.string.scene_delete_device).equals(name)) {
                        // 删除设备
                        Log.e("itemChecked", "builder--->22222" + "----deviceCodeList--->" + deviceCodeList.toString());

                        // The selection is kept here because the delete dialog joins
                        // deviceCodeList only when it is confirmed.
                        showDeleteDeviceDialog(pos);
                    }
                    // Redraws the tiles so their check state matches the cleared or kept
                    // selection.
                    deviceListAdapter.notifyDataSetChanged();
                }else  showToast(getString(R.string.scene_select_device));
            }
        });
    }

    /**
     * Leaves edit mode, but only when the edit button's tag is "edit", which marks edit mode as
     * on. It restores the tile listeners removed on entering edit mode, unchecks every light,
     * clears both selection lists and resets the bar to its five items.
     */
    private void dissBottem() {
        Log.e("dissBottem", "dissBottem--->" + tvEdit.getTag());
        if (tvEdit.getTag().equals("edit")) {
            tvEdit.setTag("cancel");
            tvEdit.setImageResource(R.mipmap.edit);
            rlDialog.setVisibility(View.GONE);
            isEdit = false;
            App.application.mmkv.putBoolean("isEdit",isEdit);
            deviceListAdapter.notifyDataSetChanged();
            initDeviceListener();
            deviceCodeList.clear();
            checkedBeanList.clear();
            for (int i = 0; i < devicesBeanList.size(); i++) {
                devicesBeanList.get(i).setChecked(false);

            }
            App.application.mmkv.putBoolean("isUpdate",false);
           initEditData();
        }
    }

    /**
     * 断开原来的主节点
     *
     * @param oldMacAddress
     */
    private void disconnectMainNodeMac(String oldMacAddress) {
        // While a main-node change is pending, only the old MAC is disconnected, and only if it
        // appears in the connected list. Otherwise the stored main-node MAC of the scene is read
        // from the database and disconnected, once per connected device.
        List<BluetoothLEDevice> allConnectDevice = BluetoothManager.getInstance().getConnectedDevices();
        Timber.e("onStateChange: allConnectDevice:" + allConnectDevice.toString()+"----"+allConnectDevice.size());
        for (BluetoothLEDevice bluetoothLEDevice : allConnectDevice) {
            if (isSettingMainNode) {
                if (oldMacAddress == null || !oldMacAddress.equals(bluetoothLEDevice.getDeviceMac())) continue;
                BluetoothManager.getInstance().disconnect(oldMacAddress);
            } else {
                SceneDaoImpl.queryMainNodeMacOfScene(sceneId, new IDBCallback<String>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }
                    @Override
                    public void onResult(String mainNodeMac) {
                        Timber.e(mainNodeMac);
                        if (mainNodeMac != null && StringUtils.isMac(mainNodeMac)) {
                            BluetoothManager.getInstance().disconnect(mainNodeMac);
                        }
                    }
                    @Override
                    public void onError(Throwable throwable) {

                    }
                });
            }
        }
    }

    private void initDeviceAdapter() {
        // 关闭条目变更动画
        ((SimpleItemAnimator) rvDevice.getItemAnimator()).setSupportsChangeAnimations(false);
        // The adapter starts empty; the scene detail or the demo tables fill it later through
        // setList.
        deviceListAdapter = new DeviceListAdapter(new ArrayList<>(), this);
        initDeviceListener();

        GridLayoutManager layoutManager = new GridLayoutManager(MyDeviceActivity.this, 4);
        rvDevice.setLayoutManager(layoutManager);
        rvDevice.setAdapter(deviceListAdapter);
        deviceListAdapter.notifyDataSetChanged();
    }

    /**
     * Called again whenever edit mode ends, because entering edit mode sets both listeners to
     * null.
     */
    private void initDeviceListener() {
        deviceListAdapter.addChildClickViewIds(R.id.llBottom, R.id.rlTop);
        deviceListAdapter.addChildLongClickViewIds(R.id.rlTop);

        deviceListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                Timber.e("onItemChildClick");
                switch (view   .getId()) {
                    // In demo scenes the bottom of a tile opens the action popup; in real scenes
                    // it sends findDevice for that light through the main node, and nothing
                    // happens without a node.
                    case R.id.llBottom:
                        pos = position;
                        if (isDemoScene) {
                            initPopup(view, position);
                        } else if (device != null) {
                            device.findDevice(devicesBeanList.get(position).getDeviceCode());
                        }
                        break;
                    case R.id.rlTop:
                        List<BluetoothLEDevice> allConnectDevice = BluetoothManager.getInstance().getConnectedDevices();
                        Log.e("needUpdateBeanList", "needUpdateBeanList---->111" + allConnectDevice .toString());
                        // Navigation needs the light online and the main node connected and first
                        // in the connected list; the tap then goes through message 10006 and its
                        // firmware check.
                        if (devicesBeanList.get(position).isOnline()&&device != null && device.isConnected() && allConnectDevice!= null && allConnectDevice.size() > 0&&allConnectDevice.get(0).getDeviceMac().equals(device.getDeviceMac())) {
                            ONCLICK_TYPE = 0;
                            ONCLICK_POSION = position;
                            queryHandler.sendEmptyMessage(10006);
                        } else {
                            Log.e("devicesBeanList","设备不在线---------》");
                            // With the node connected the lights are resynced; syDevice makes
                            // startConfigDevice report failure after 2 s instead of showing the
                            // guide. Without a connection a scan starts after 1 s and ends in
                            // onStopScan.
                            if (device != null && device.isConnected()) {
                                visiableDialog(true);
                                syDevice=true;
                                startConfigDevice();
                            }else{
                                visiableDialog(true);
                                new Handler(Looper.myLooper()).postDelayed(() ->

                                        scanDevice(), 1000);
                            }
                        }
                        break;

                    default:
                        break;
                }


            }
        });


        // A long press on a tile starts a drag carrying the light's MAC, and for demo scenes the
        // whole bean. Shared scenes cannot be edited, so nothing happens there.
        deviceListAdapter.setOnItemChildLongClickListener(new OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                Timber.e("onItemChildLongClick");

                switch (view.getId()) {
                    case R.id.rlTop:
                        if (isShareScene == false) {
                            Vibrator vibrator = (Vibrator) getSystemService(ContextWrapper.VIBRATOR_SERVICE);
                            vibrator.vibrate(100);
                            Intent intent = new Intent();
                            if (isDemoScene)
                                intent.putExtra("deviceDemo", (Serializable) devicesBeanList.get(position));
                            intent.putExtra("deviceCode", devicesBeanList.get(position).getDeviceCode());
                            ClipData data = ClipData.newIntent("params", intent);
                            // startDragAndDrop exists from API 24 (N); older systems use the
                            // earlier startDrag with the same arguments.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                view.startDragAndDrop(data, new View.DragShadowBuilder(view), view, 0);
                            } else {
                                view.startDrag(data, new View.DragShadowBuilder(view), view, 0);
                            }
                        }else{
                            Timber.e("不可编辑");
                        }
                        break;
                    default:
                        break;
                }
                return true;
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshDetail(RefreshSceneDetailEvent event) {
        Timber.e("Refresh scene detail...");

        // A new grid layout manager is set on every event, even when no reload is asked for.
        rvDevice.setLayoutManager(new GridLayoutManager(this, 4));
        if (event.isRefresh()) {

            Log.e("myDeviceDete","getSceneDetail-->222222");
            getMPresenter().getSceneDetail(sceneId,groupType,isShareScene);
        }

    }

    /**
     * Toggling the power switch sends on or off to every light of the scene through the main node.
     * Without a connection nothing is sent, but the switch still changes state.
     */
    private void initConsoleCheck() {
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (device != null && device.isConnected()) {
                    for (DevicesBean devicesBean : devicesBeanList) {
                        if (isChecked) {
                            device.powerOn(devicesBean.getDeviceCode());
                        } else {
                            device.powerOff(devicesBean.getDeviceCode());
                        }
                    }
                }
            }
        });
    }

    /**
     * Clears all queued handler work first so two polling chains never run together. With needSy
     * the device list is resynced (setSyDevice queues the first battery round itself); otherwise
     * battery polling starts after 1 s.
     */
    private void startQueryDeviceInfo(boolean needSy) {
        stopQueryDeviceInfo();
        if (needSy) {
            setSyDevice(mainNodeMac, 0);
        } else {
            queryHandler.sendEmptyMessageDelayed(QUERY_SYS, 1000);
        }
    }

    /**
     * Removes every message and posted runnable on queryHandler, not only the polling ones.
     */
    private void stopQueryDeviceInfo() {
        queryHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 连接设备
     *
     * @param macAddress
     */
    private void connectMainDevice(String macAddress) {
        // Builds a new LightDevice for the MAC with a 10 s connect timeout and no auto-connect,
        // replaces the device field with it and asks the manager to connect. The result arrives
        // through onStateChange, onReady, onConnectTimeout or onDiscoverServicesError.
        Log.e("connectMainDevice","connectMainDevice---->----" );
        bluetoothOptions = new BluetoothOptions.Builder()
                .setAutoConnect(false)
                .setConnectTimeout(10 * 1000L)
                .setDeviceMac(macAddress)
                .setServiceUUID("69400001-b5a3-f393-e0a9-e50e24dcca99")
                .setWriteCharacteristicUUID("69400002-b5a3-f393-e0a9-e50e24dcca99")
                .setNotifyCharacteristicUUID("69400003-b5a3-f393-e0a9-e50e24dcca99")
                .build();
        device = new LightDevice(MyDeviceActivity.this, bluetoothOptions);
        Log.e("connectMainDevice","connectMainDevice---->----"+NetworkDateChangeUnit.getDeviceNetworkId(device.getName().replace("NW-","").split("&")[1])+"----networkNo---->"+networkNo ) ;
        BluetoothManager.getInstance().connect(device, false);
    }

    /**
     * 初始化弹框
     */
    private void initPopup(View anchorView, final int loction) {
        // Used for demo scenes, from the tile's bottom area. Each choice first closes edit mode,
        // then opens the matching dialog for the tapped light.
        FitPopupUtil fitPopupUtil = new FitPopupUtil(MyDeviceActivity.this);
        fitPopupUtil.setOnClickListener(new FitPopupUtil.OnCommitClickListener() {
            @Override
            public void onClick(String name) {
                dissBottem();
                if (getString(R.string.scene_re_name).equals(name)) {
                    // 重新命名
                    showRemainDialog(loction);
                }
                Log.e("initPopup", "initPopup---->----" + getString(R.string.scene_refresh_name) + "----networkNo---->" + name);
                if (getString(R.string.scene_refresh_name).equals(name)) {
                    // 恢复名字
                    showResetNameDialog(loction);
                }
                if (getString(R.string.scene_set_main).equals(name)) {
                    // 设置为主调
                    showSetMainNodeDialog(loction);
                }
                // Battery polling is stopped before the update screen opens; onActivityResult
                // restarts configuration when the update succeeds.
                if (getString(R.string.scene_light_update).equals(name)) {
                    // 固件升级
                    stopQueryDeviceInfo();
                    Bundle data = new Bundle();
                    data.putString("device_model", devicesBeanList.get(loction).getDeviceModel());
                    data.putString("deviceMac", devicesBeanList.get(loction).getDeviceCode());
                    data.putString("main_node_mac", mainNodeMac);
                    data.putString("deviceFirmwareVersion", devicesBeanList.get(loction).getFirmwareVersion());
                    goToActivityForResult(LightHardwareUpdateActivity.class,"into_device_update",data,LightHardwareUpdateActivity.FIRMWARE_UPDATE_REQUEST_CODE);
                }

                if (getString(R.string.scene_delete_device).equals(name)) {
                    showDeleteDeviceDialog(loction);
                }
            }
        });

        String macStr = devicesBeanList.get(loction).getDeviceCode();
        // The main node cannot be deleted or reassigned from here while the scene has other
        // lights.
        if (mainNodeMac != null && mainNodeMac.equalsIgnoreCase(macStr) && devicesBeanList.size() > 1) {
            fitPopupUtil.hideDelete();
            fitPopupUtil.hideSetMainNode();
        }
        // Shared scenes hide every option that changes names or removes lights.
        if (isShareScene) {
            tvEdit.setVisibility(View.GONE);
            fitPopupUtil.hideDelete();
            fitPopupUtil.hideRename();
            fitPopupUtil.hideRefreshName();

        }
        fitPopupUtil.showPopup(anchorView);
    }

    /**
     * 重新命名
     *
     * @param position
     */
    private void showRemainDialog(int position) {
        // Demo renames only change the bean in memory; real renames go to the presenter, and
        // onUpdateDeviceNameResult writes the server's name into the list.
        CommonSingleInputDialog dialog = new CommonSingleInputDialog(this);
        dialog.setTitle(getString(R.string.scene_re_name));
        dialog.setContent(devicesBeanList.get(position).getDeviceName());
        dialog.setOnClickListener(new CommonSingleInputDialog.OnClickListener() {
            @Override
            public void onCancel() {
                dissBottem();
            }

            @Override
            public void onConfirm(String content) {
                // The typed name is kept in the field as well, but the list is only updated from
                // the server response in real scenes.
                rename=content;
               if (isDemoScene){
                    DevicesBean bean = devicesBeanList.get(position);
                    bean.setDeviceName(rename);
                    devicesBeanList.set(position,bean);
                    deviceListAdapter.notifyDataSetChanged();
                }else{
                    ReqUpdateDeviceName update = new ReqUpdateDeviceName();
                    update.setDeviceName(content);
                    getMPresenter().updateDeviceName(sceneId, devicesBeanList.get(position).getDeviceCode(), update);
                }
                dissBottem();
            }
        });
        new XPopup.Builder(this).autoOpenSoftInput(true).asCustom(dialog).show();
    }

    /**
     * 恢复名字
     *
     * @param position
     */
    private void showResetNameDialog(int position) {
        // Demo scenes read the name stored in the demo table at the same index. Real scenes send a
        // reset for each checked light, and position is not used there.
        CommonCenterTipsDialog dialog = new CommonCenterTipsDialog(this);
        dialog.setTitle(getString(R.string.scene_refresh_name));
        dialog.setConfirm(getString(R.string.scene_sure));
        dialog.setCancel(getString(R.string.common_cancel));
        dialog.setContent(getString(R.string.scene_is_sure_refresh_name));
        dialog.setOnClickListener(new CommonCenterTipsDialog.OnClickListener() {
            @Override
            public void clickConfirm() {
                if (isDemoScene){
                    DemoDeviceImpl.getDemoDeviceList(new IDBCallback<List<DevicesBean>>() {
                        @Override
                        public void onSubscribe(Disposable disposable) {

                        }
                        @Override
                        public void onResult(List<DevicesBean> devicesBeans) {
                            // Relies on the demo table returning lights in the same order as
                            // devicesBeanList.
                            String  rename = devicesBeans.get(position).getDeviceName();
                            DevicesBean bean = devicesBeanList.get(position);
                            bean.setDeviceName(rename);
                            devicesBeanList.set(position,bean);
                            deviceListAdapter.notifyDataSetChanged();
                        }
                        @Override
                        public void onError(Throwable throwable) {
                            
                        }
                    });


                }else {
                    // In real scenes a name reset is sent for every checked light. Each light gets
                    // "NW-" followed by its model.
                    List<DevicesBean> devicesBeannewList = new ArrayList<>(checkedBeanList);
                    // The copy of checkedBeanList keeps the loop stable if the selection is
                    // cleared while requests are sent.
                    Log.e("ResetName","--deviceCodeList--->devicesBeanListReset"+devicesBeannewList.toString()+"---position--->"+position);
                    for (int i=0;i<devicesBeannewList.size();i++) {
                        DevicesBean devicesBeannew=devicesBeannewList.get(i);
                        ReqUpdateDeviceName update = new ReqUpdateDeviceName();
                        update.setDeviceName("NW-" + devicesBeannew.getDeviceModel());
                        rename = devicesBeannew.getDeviceModel();
                        getMPresenter().updateDeviceName(sceneId, devicesBeannewList.get(i).getDeviceCode(), update);
                    }
                }
                dissBottem();
            }

            @Override
            public void clickCancel() {
                dissBottem();
            }
        });

        new XPopup.Builder(this).autoOpenSoftInput(true).asCustom(dialog).show();
    }

    /**
     * 设置为主调
     *
     * @param position
     */
    private void showSetMainNodeDialog(int position) {
        // Real scenes start the switch: the chosen light must be online, then its MAC is stored as
        // the target, a 10 s timeout is armed and a scan starts. The switch goes on in onStopScan,
        // which connects to the target if it was seen, and ends in onStateChange or onReady.
        CommonCenterTipsDialog dialog = new CommonCenterTipsDialog(this);
        dialog.setTitle(getString(R.string.scene_set_main));
        dialog.setConfirm(getString(R.string.scene_sure));
        dialog.setCancel(getString(R.string.common_cancel));
        dialog.setContent(getString(R.string.scene_is_sure) + devicesBeanList.get(position).getDeviceName() + getString(R.string.scene_setting_main));
        dialog.setOnClickListener(new CommonCenterTipsDialog.OnClickListener() {
            @Override
            public void clickConfirm() {
                if (!isDemoScene) {
                    DevicesBean devicesBean = devicesBeanList.get(position);
                    if (!devicesBean.isOnline()) {
                        showToast(getString(R.string.device_offline));
                        return;
                    }
                    newMainNodeMac = devicesBean.getDeviceCode();
                    Timber.e("onStateChange: newMainNodeMac:" + newMainNodeMac);
                    isSettingMainNode = true;
                    // Message 10009 only closes the loading dialog after 10 s; the switch flag
                    // itself is cleared by the Bluetooth callbacks.
                    queryHandler.sendEmptyMessageDelayed(10009, 10 * 1000);
                    showSetMainNodeLoadingDialog();
                    MyDeviceActivity.this.scanDevice();
                } else {
                    // Demo scenes have no main node, so confirming only closes the dialog.
                    dialog.dismiss();
                }
                dissBottem();
            }

            @Override
            public void clickCancel() {
                dissBottem();
            }
        });

        new XPopup.Builder(this).autoOpenSoftInput(true).asCustom(dialog).show();
    }

    /**
     * 加载动画
     */
    private void showSetMainNodeLoadingDialog() {
        // Reuses the shared loading dialog; it cannot be dismissed by touching outside, so it
        // stays until a callback or message 10009 closes it.
        loadingCenterDialog.setContent(getString(R.string.device_setup_main_node));
        new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .asCustom(loadingCenterDialog).show();
    }

    /**
     * 设为主调的设备失败
     */
    private void showSetMainNodeFailDialog() {
        // Any earlier result dialog is closed first so only one is shown; the null cancel text
        // leaves a single confirm button.
        if (setMainNodeResultDialog != null) {
            setMainNodeResultDialog.dismiss();
            setMainNodeResultDialog = null;
        }
        setMainNodeResultDialog = new CommonCenterTipsDialog(this);
        setMainNodeResultDialog.setCancel(null);
        setMainNodeResultDialog.setConfirm(getString(R.string.common_confirm));
        setMainNodeResultDialog.setTitle(getString(R.string.common_tips));
        setMainNodeResultDialog.setContent(getString(R.string.device_setup_main_node_failed));
        new XPopup.Builder(this).asCustom(setMainNodeResultDialog).show();

    }

    private void hideSetMainNodeLoadingDialog() {
        // Posted to the UI thread because Bluetooth callbacks and handler timeouts call it.
        runOnUiThread(() -> loadingCenterDialog.dismiss());
    }

    private void showDelLoadingDialog() {
        // Same dialog and text as the main-node loading dialog.
        loadingCenterDialog.setContent(getString(R.string.device_setup_main_node));
        new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .asCustom(loadingCenterDialog).show();
    }

    /**
     * 删除设备的dialog
     *
     * @param position
     */
    private void showDeleteDeviceDialog(int position) {
        // Confirming joins deviceCodeList with a comma after each MAC, e.g. [A, B] becomes "A,B,",
        // and asks the presenter to delete them; onDeleteDeviceResult then removes them from the
        // mesh. Demo scenes send nothing.
        CommonCenterTipsDialog dialog = new CommonCenterTipsDialog(this);
        dialog.setTitle(getString(R.string.scene_is_sure_delete_device));
        dialog.setConfirm(getString(R.string.light_control_delete));
        dialog.setCancel(getString(R.string.common_cancel));
        dialog.isShowRed(true);
        dialog.setOnClickListener(new CommonCenterTipsDialog.OnClickListener() {
            @Override
            public void clickConfirm() {
                if (!isDemoScene) {
                    StringBuilder builderArr = new StringBuilder();
                    for (int i=0;i<deviceCodeList.size();i++){
                        builderArr.append(deviceCodeList.get(i)+",");
                    }
                    Log.e("itemChecked", "builder---1111111>" + builderArr.toString()+"----deviceCodeList--->" + deviceCodeList.toString());
                    getMPresenter().deleteDevice(sceneId, builderArr.toString());
                }
            }

            @Override
            public void clickCancel() {
                dissBottem();
            }
        });
        new XPopup.Builder(this).autoOpenSoftInput(true).asCustom(dialog).show();
    }

    /**
     * 删除队列中的设备
     *
     * @param macList
     */
    public void deleteDeviceList(List<String> macList) {
        // Moves the main-node MAC to the end so it is handled last, e.g. [M, A, B] with main node
        // M becomes [A, B, M]. Each MAC is then sent syncDevicesList with false, 50 ms apart from
        // 100 ms on. With no main-node MAC the order is kept.
        String oldMac = null;
        if (mainNodeMac != null) {
            List<String> newMacList = new ArrayList<>();
            for (String macStr : macList) {
                if (!mainNodeMac.equals(macStr)) {
                    newMacList.add(macStr);
                } else {
                    oldMac = macStr;
                }
            }
            if (oldMac != null) {
                newMacList.add(oldMac);
            }
            macList = newMacList;
        }
        if (macList != null && macList.size() > 0) {
            List<String> finalMacList = macList;
            for (int i =0;i<macList.size();i++) {
                int finalI =i;
                new Handler(Looper.myLooper())
                        .postDelayed(() -> device.syncDevicesList(finalMacList.get(finalI), getGroupChannelByMac(finalMacList.get(finalI)),networkNo, false), 100 + i * 50);
            }
        }

    }

    private void showConnectDeviceFailDialog(String message) {
        // Clearing the device field first makes every later isConnected check fail until a new
        // connection sets it.
        device = null;
        if (deviceDisconnectDialog != null) {
            deviceDisconnectDialog.dismiss();
            deviceDisconnectDialog = null;
        }
        // No dialog for an empty scene, since there is no light to reconnect to.
        if (devicesBeanList != null && devicesBeanList.size() > 0) {
            deviceDisconnectDialog = new CommonCenterTipsDialog(this);
            deviceDisconnectDialog.setTitle(getString(R.string.common_tips));
            deviceDisconnectDialog.setConfirm(getString(R.string.device_reconnect));
            deviceDisconnectDialog.setCancel(getString(R.string.common_cancel));
            deviceDisconnectDialog.setContent(message);
            deviceDisconnectDialog.setOnClickListener(new CommonCenterTipsDialog.OnClickListener() {
                @Override
                public void clickConfirm() {
                    // Reconnect: if the last reported state is connected the dialog only closes;
                    // otherwise checkAndConnectMainNode picks the saved main node or scans for
                    // another light.
                    visiableDialog(true);

                    // If the last reported state is connected, the dialog is only closed.
                    if (DEVICE_CONNECT_STATUS == BluetoothGatt.STATE_CONNECTED) {
                        deviceDisconnectDialog.dismiss();
                    } else {
                        checkAndConnectMainNode();
                    }
                }

                @Override
                public void clickCancel() {
                    // Cancelling leaves the lights unconnected, hides the loading layout and shows
                    // the first-use guide.
                    Log.e("title", "----------visiableDialog22222");
                    visiableDialog(false);
                    showGuide();

                }
            });
            // The dialog ignores back presses and outside touches, so the user must pick reconnect
            // or cancel.
            new XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .autoOpenSoftInput(true).asCustom(deviceDisconnectDialog).show();
        }
    }

    /**
     * Asks about the outdated lights found by message 10007. Shared scenes only get an information
     * dialog with one button. Otherwise confirm opens the update-choice screen with the list both
     * in AppConstant.UPDATE_DEVICES and as a serializable extra. Cancel restarts battery polling.
     */
    private void showUpdateDialog() {
        Log.e("needUpdateBeanList", "----------showUpdateDialog");
        if (devicesBeanList != null && devicesBeanList.size() > 0) {
            if (deviceDisconnectDialog != null) {
                deviceDisconnectDialog.dismiss();
                deviceDisconnectDialog = null;
            }
            deviceDisconnectDialog = new CommonCenterTipsDialog(this);
            deviceDisconnectDialog.setTitle(getString(R.string.common_tips));
            if (isShareScene) {
                deviceDisconnectDialog.setCancel(null);
                deviceDisconnectDialog.setConfirm(getString(R.string.common_confirm));
                deviceDisconnectDialog.setContent(getString(R.string.neewer_master_update_count_share));
            } else {
                deviceDisconnectDialog.setCancel(getString(R.string.common_cancel));
                deviceDisconnectDialog.setConfirm(getString(R.string.menu_version_update));
                deviceDisconnectDialog.setContent(getString(R.string.neewer_master_update_count));

            }
            deviceDisconnectDialog.setOnClickListener(new CommonCenterTipsDialog.OnClickListener() {
                @Override
                public void clickConfirm() {
                    if (isShareScene) {

                        deviceDisconnectDialog.dismiss();
                    } else {
                        Log.e("needUpdateBeanList", "needUpdateBeanList---->55555" + updateBeanList.toString());
                        deviceDisconnectDialog.dismiss();
                        AppConstant.UPDATE_DEVICES = updateBeanList;
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putInt("scene_id", sceneId);
                        bundle.putInt("networkNo", networkNo);
                        bundle.putString("main_node_mac", mainNodeMac);
                        bundle.putSerializable("deviceUpdateList", (Serializable) updateBeanList);
                        intent.putExtras(bundle);
                        intent.setClass(MyDeviceActivity.this, ChoiceUpdateDeviceActivity.class);
                        startActivity(intent);
                    }
                }

                @Override
                public void clickCancel() {
                    deviceDisconnectDialog.dismiss();
                    // ONCLICK_TYPE is not reset on cancel, so the pending navigation target stays
                    // set.
                    queryHandler.sendEmptyMessage(QUERY_SYS);
                }
            });
            new XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .autoOpenSoftInput(true).asCustom(deviceDisconnectDialog).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set before anything else because visiableDialog and the connect callbacks check it.
        isVisible = true;
        Log.e("bluetooh---","onResume--->");
        BluetoothManager.getInstance().addDeviceDataCallback(this);
        BluetoothScanner.getInstance(this).addFilter(this);
        BluetoothManager.getInstance().addDeviceStateListener(this);
        // Listeners are added here and removed in onPause, the scan filter in onDestroy. An existing
        // connection is resynced. Without one, all lights are shown offline.
        if (device != null && device.isConnected()) {
            startQueryDeviceInfo(true);
             } else {
            refreshDeviceOnoffState(mainNodeMac);
        }
    }

    @Override
    public void onStartScan() {
        Log.e("bluetooh---","onStartScan--->");
    }

    @Override
    public void onScanFailed(String errorMessage) {
        Log.e("bluetooh---","onScanFailed--->"+errorMessage);
    }

    @Override
    public void onDataChanged(BluetoothDeviceData bluetoothDeviceData) {
        Log.e("bluetooh---","onDataChanged--->"+"onCharacteristicChanged : notify = " + ConvertUtils.bytes2HexString(bluetoothDeviceData.getData()));
        byte command;
        if (bluetoothDeviceData.getData()[0] != 0x78) {
            return;
        }
        String configDeviceMac = bluetoothDeviceData.getDeviceMac();
        byte[] dataAll=bluetoothDeviceData.getData();
          command=dataAll[1];
        Log.e("TAG", "onCharacteristicChanged : 数据标志位 ------------ >---------command--->" + command);
        if (configDeviceMac.equals(mainNodeMac)) {
            // && binds tighter than ||, so this reads as (length > 9 and byte 9 is 0x9F) or
            // command 0x07; frames of either kind update the online state.
            if (bluetoothDeviceData.getData().length > 9 && (bluetoothDeviceData.getData()[9] & 0xFF) == 0x9F || command == 0x07) {
                byte[] aaa = new byte[]{dataAll[3], dataAll[4], dataAll[5], dataAll[6], dataAll[7], dataAll[8]};
                String macAddr = getMacString(aaa);

                // A reply for the light being resynced through message 10004 ends that wait as a
                // success and cancels the 5 s failure timer.
                if (connectSecondDevice!=null&&connectSecondDevice.equals(macAddr)) {
                    connectSecondDevice=null;
                    queryHandler.removeMessages(10005);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            visiableDialog(false);
                        }
                    });
                    }
                connectDevice=false;
                refreshDeviceOnlineState(bluetoothDeviceData.getData());
            } else if (bluetoothDeviceData.getData().length > 9 && (bluetoothDeviceData.getData()[9] & 0xFF) == 0x95 ||  command == 0x05) {
                refreshDeviceBattery(bluetoothDeviceData.getData());
            }else if (command == 0x08){
                byte[] aaa = new byte[]{dataAll[3], dataAll[4], dataAll[5], dataAll[6], dataAll[7], dataAll[8]};
                String mac = getMacString(aaa);
                int hard1 =dataAll[9];
                int hard2 =dataAll[10];

                // A MAC not in the list gets a new, unlisted bean, which still receives the
                // versions and joins needUpdateBeanList.
                DevicesBean bean=new DevicesBean();
                if (devicesBeanList != null && devicesBeanList.size() > 0) {
                    for (DevicesBean bean2 : devicesBeanList) {
                        if (mac.equals(bean2.getDeviceCode())) {
                            bean=bean2;
                            break;
                        }
                    }
                }
                bean.setProtocolVersion(hard1 + "." + hard2);
                int hard3 =dataAll[11];
                int hard4 =dataAll[12];
                int hard5 =dataAll[13];
                bean.setFirmwareVersion(hard3 + "." + hard4 + "." + hard5);
                // The firmware version is saved for the MAC through MyDeviceDateUnitl, and the
                // bean is queued for the check in message 10007.
                updateDeviceInfo(mac, bean.getFirmwareVersion());
                needUpdateBeanList.add(bean);
            }
            else if (command == 0x04) {

                refreshDeviceOnlineState(bluetoothDeviceData.getData());

            }
            // 0x7F 是设备返回查询状态的命令返回
            else if ((command & 0xFF) == 0x7F) {
                // The status reply only ever marks a light online; an unknown MAC also drops its
                // cache entry.
                byte[] aaa = new byte[]{dataAll[3], dataAll[4], dataAll[5], dataAll[6], dataAll[7], dataAll[8]};
                String macAddr = getMacString(aaa);
                int index = getDeviceIndexByMac(macAddr);
                if (index == -1) {
                    deviceStateMap.remove(macAddr);
                    Timber.e("Can not find device with mac:%s", macAddr);
                    return;
                }
                DevicesBean devicesBean = deviceStateMap.get(macAddr);
                if (devicesBean == null) {
                    devicesBean = devicesBeanList.get(index);
                    deviceStateMap.put(macAddr, devicesBean);
                }
                devicesBean.setOnline(true);
                int finalIndex = index;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        deviceListAdapter.notifyItemChanged(finalIndex);
                    }
                });
            } else if (bluetoothDeviceData.getData().length < 9) {
                return;
            } else {
                byte[] aaa = new byte[]{bluetoothDeviceData.getData()[3], bluetoothDeviceData.getData()[4], bluetoothDeviceData.getData()[5], bluetoothDeviceData.getData()[6], bluetoothDeviceData.getData()[7], bluetoothDeviceData.getData()[8]};
                String macAddress = getMacString(aaa);
                // Other frames pass their MAC to refreshDeviceOnoffState, which marks every light
                // offline when that MAC is the connected device's own or no device is set.
                refreshDeviceOnoffState(macAddress);
            }
        }


    }

    private void setSyDevice(String macStr, int count) {
        // The MAC is saved as the scene's main node in the database before anything is sent, even
        // when the sync below cannot run.
        SceneDaoImpl.setMainNodeMacOfScene(sceneId, macStr, null);
        // Sends each light its device-list sync with its group channel, 100 ms apart from 100 ms
        // on, then queues the first battery round 1 s after the last sync; e.g. 3 lights sync at
        // 100, 200 and 300 ms and polling starts at 1300 ms.
        if (device != null && device.isConnected() && devicesBeanList != null && devicesBeanList.size() > 0) {
            for (int i = 0; i < devicesBeanList.size(); i++) {
                Handler handler =new Handler(Looper.getMainLooper());
                int finalI = i;
                Runnable r = new Runnable() {
                    @Override
                    public void run() {
                        // The list may shrink before a runnable fires, so out-of-range indexes are
                        // skipped.
                        if (finalI >= devicesBeanList.size()) {
                            return;
                        }

                        if (device != null && device.isConnected() && devicesBeanList.size() > 0) {
                            device.syncDevicesList(devicesBeanList.get(finalI).getDeviceCode(),
                                    getGroupChannelByMac(devicesBeanList.get(finalI).getDeviceCode()),networkNo,true);
                        }
                    }
                };
                handler.postDelayed(r, 100 + 100 * i);
                if (i == devicesBeanList.size() - 1) {
                    queryHandler.sendEmptyMessageDelayed(QUERY_SYS, (1100 + 100 * i));
                }
            }
        } else {
            Log.e("setSyDevice", "setMainNodeMacOfScene---------->1");
            // Not connected: while fewer than 3 passes have run, a known device only gets a
            // battery round in 5 s, and an unknown one is fetched from the manager and the sync
            // tried again with count + 1.
            if (count < MAX_RETRY_CONNECT_COUNT) {
                if (device != null&&device.getDeviceMac()!=null) {
                    Log.e("setSyDevice", "setMainNodeMacOfScene---------->3");
                    queryHandler.sendEmptyMessageDelayed(QUERY_SYS, 5000);
                } else {
                    device = (LightDevice) BluetoothManager.getInstance().getDevice(macStr);
                    setSyDevice(macStr, count + 1);
                }
            } else {
                Log.e("setSyDevice", "setMainNodeMacOfScene---------->4");
                // After 3 passes the sync is given up and only battery polling is queued.
                queryHandler.sendEmptyMessageDelayed(QUERY_SYS, 1000);
            }

        }


    }
    private void setSyChannel(String macStr,int count){
        // Counts this pass before the check, so the retry through setSyDevice below stops after
        // count reaches 5.
        count=count+1;
        if (device.isConnected() && devicesBeanList != null && devicesBeanList.size() > 0) {
            // Sends each light its group channel through the main node, 50 ms apart from 100 ms
            // on.
            for( int j =0;j<devicesBeanList.size();j++) {
                int finalJ = j;
                new Handler(Looper.myLooper())
                        .postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                Timber.e("----onStateChange---------->2:%s", devicesBeanList.get(finalJ));
                                device.setGroupChannel(getGroupChannelByMac(devicesBeanList.get(finalJ).getDeviceCode()),networkNo,devicesBeanList.get(finalJ).getDeviceCode());

                            }
                        }, 100 + 50 * j);


            }
        }else {
            // Without a connection the device is fetched again from the manager and a full sync is
            // tried instead.
            device = (LightDevice) BluetoothManager.getInstance().getDevice(macStr);
            if (count < 5){
                setSyDevice(macStr,count);
            }

        }
    }

    @Override
    public void onStateChange(String macAddress, int oldState, int newState) {
        Log.e("bluetooh---mydevice", "onStateChange--->"+"onStateChange: deviceMac:" + macAddress+", mainNodeMac, " + mainNodeMac+", oldState:" + oldState + ", newState:" + newState + "--mainNodeMac--->" + mainNodeMac + "--newMainNodeMac--->" + newMainNodeMac);
        // Recorded for every MAC, so a state change of any light, not only the main node, updates
        // it.
        DEVICE_CONNECT_STATUS = newState;
        // Any new connection closes the disconnect and main-node result dialogs 10 ms later, on
        // the main looper.
        if (newState == BluetoothGatt.STATE_CONNECTED) {
            // 设备连接成功后，所有弹框都隐藏
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (deviceDisconnectDialog != null) {
                        deviceDisconnectDialog.dismiss();
                        deviceDisconnectDialog = null;
                    }

                    if (setMainNodeResultDialog != null) {
                        setMainNodeResultDialog.dismiss();
                        setMainNodeResultDialog = null;
                    }
                }
            }, 10);
        }
        /**
         * 主调断开连接
         */
        if (!isSettingMainNode && macAddress.equalsIgnoreCase(mainNodeMac) && newState == BluetoothGatt.STATE_DISCONNECTED) {
            stopQueryDeviceInfo();
            deviceStateMap.clear();
            for (DevicesBean devicesBean : devicesBeanList) {
                devicesBean.setOnline(false);
            }
            runOnUiThread(() -> deviceListAdapter.notifyDataSetChanged());
            showConnectDeviceFailDialog(getString(R.string.device_disconnected));
            // The dialog has just cleared the device field, so this call takes the branch that
            // marks every light offline again.
            refreshDeviceOnoffState(macAddress);
        }

        // During a main-node change, a connection to the chosen MAC completes the switch; the old
        // node is disconnected by its MAC while the change is still pending. A
        // connection to any other MAC makes that device the main node and saves it in mmkv. Any
        // other state reported while the change is pending, including a disconnect of the old
        // node, is treated as failure (see the else-if below).
        if (isSettingMainNode && newState == BluetoothGatt.STATE_CONNECTED) {
            Timber.e("showSetMainNodeFailDialog----onStateChange》:%s", "isSettingMainNode--->"+ isSettingMainNode+"----"+ newMainNodeMac);
            if (isSettingMainNode && macAddress.equals(newMainNodeMac)) {
                queryHandler.removeMessages(10009);
                // Runs while isSettingMainNode is still true, so only the old MAC is disconnected.
                disconnectMainNodeMac(mainNodeMac);
                isSettingMainNode = false;
                mainNodeMac = newMainNodeMac;
                newMainNodeMac = null;
                runOnUiThread(() -> deviceListAdapter.notifyDataSetChanged());
                hideSetMainNodeLoadingDialog();
                // The list is resynced through the new node; its 2 s follow-up hides the loading
                // layout.
                startConfigDevice();
            } else {
                Timber.e("showSetMainNodeFailDialog----onStateChange》:%s", "else--->"+ isSettingMainNode+"----"+ newMainNodeMac);
                // A connection to another MAC during the switch still adopts that light as main
                // node and saves it in mmkv.
                mainNodeMac = macAddress;
                App.application.mmkv.putString("main_node_mac", macAddress);
                runOnUiThread(() -> deviceListAdapter.notifyDataSetChanged());
                startConfigDevice();
                Timber.e("showSetMainNodeFailDialog----onStateChange》:%s", "else--->"+ isSettingMainNode+"----"+ newMainNodeMac+"-------device--->"+device.toString()+"--allDeviceMacList--->"+allDeviceMacList.toString());
            }
        } else if (isSettingMainNode) {
            // Any state other than connected during the switch ends it as failed.
            hideSetMainNodeLoadingDialog();
            Timber.e("showSetMainNodeFailDialog----onStateChange》:%s", "");
            showSetMainNodeFailDialog();
            isSettingMainNode = false;
        }

        // Every connection hides the loading layout after 3 s, in addition to the other hides.
        if (newState == BluetoothGatt.STATE_CONNECTED ) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    visiableDialog(false);
                }
            }, 3000);
        }
    }

    /**
     * During a switch, readiness of the new node completes it 1 s later: the old node is removed
     * from the manager, the new device becomes main node and first tile, configuration starts and
     * the MAC is saved for the scene. If onStateChange has already reported the connection, it has
     * cleared isSettingMainNode and newMainNodeMac, so this method takes the second path instead.
     */
    @Override
    public void onReady(String macAddress) {
        Log.e("bluetooh---","onReady--->"+macAddress);
        if (isSettingMainNode && macAddress.equalsIgnoreCase(newMainNodeMac)) {
            rvDevice.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // 删除原有的主调
                    String oldMainNodeMac = mainNodeMac;
                    BluetoothManager.getInstance().remove(oldMainNodeMac);
                    device = (LightDevice) BluetoothManager.getInstance().getDevice(newMainNodeMac);
                    mainNodeMac = macAddress;
                    moveMainNodeToFirst();
                    // 进行网络配置
                    rvDevice.post(MyDeviceActivity.this::startConfigDevice);

                    // 隐藏弹框
                    hideSetMainNodeLoadingDialog();
                    // 设置新的主调
                    SceneDaoImpl.setMainNodeMacOfScene(sceneId, mainNodeMac, null);
                    newMainNodeMac = null;
                    isSettingMainNode = false;

                }
            }, 1000);
            return;
        }

        // Outside a switch, any scene light that becomes ready while the screen is visible becomes
        // the main node, moves to the first tile and is configured.
        if (allDeviceMacList.contains(macAddress) && isVisible) {
            mainNodeMac = macAddress;
            moveMainNodeToFirst();
            App.application.mmkv.putString("main_node_mac", mainNodeMac);
            device = (LightDevice) BluetoothManager.getInstance().getDevice(mainNodeMac);
            runOnUiThread(() -> tvConfigTips.setText(getString(R.string.scene_enter_config_device)));
            startConfigDevice();
        }
    }

    @Override
    public void onDiscoverServicesError(String macAddress, String errorMessage) {
        Log.e("bluetooh---","onDiscoverServicesError--->"+errorMessage);
        // Failures that arrive while the screen is hidden are ignored, so no retry is started in
        // the background.
        if (!isVisible) {
            return;
        }
        tryToConnectAcanNextDevice(macAddress);
    }

    @Override
    public void onConnectTimeout(String macAddress) {
        Log.e("bluetooh---","onConnectTimeout--->"+macAddress);


        if (!isVisible) {
            return;
        }
        // A timeout during a switch ends it as failed instead of trying other lights.
        if (isSettingMainNode) {
            hideSetMainNodeLoadingDialog();
            showSetMainNodeFailDialog();
            isSettingMainNode = false;
            return;
        }

        tryToConnectAcanNextDevice(macAddress);
    }

    @Override
    public void onDeviceFounded(BluetoothDevice device, int rssi, byte[] bytes) {
           // The parameter device here is the scanned BluetoothDevice, not the field. The "NW-"
           // prefix is removed before the length and split checks.
           String deviceName =device.getName().replace("NW-","");
        Log.e("bluetooh---","onDeviceFounded--->"+deviceName);
        if (deviceName != null&&deviceName.length()>9) {
            String tempMac = device.getAddress();
            String[] names = deviceName.split("&");

            Log.e("bluetooh---","onDeviceFounded--->"+device.getAddress().toString()+"-----"+deviceName+"---networkId--->"+(names.length>=2?NetworkDateChangeUnit.getDeviceNetworkId(names[1]):"")+"------mynet--->"+networkNo+"-----names[0]---->"+names[0]);
            // A light is kept only if it belongs to this scene, is not already recorded and the
            // network id read from the text after "&" equals networkNo.
            if (names != null&& names.length>=2&&allDeviceMacList.contains(tempMac) && !scannedDeviceList.contains(tempMac) && NetworkDateChangeUnit.getDeviceNetworkId(names[1])==networkNo ) {
                scannedDeviceList.add(tempMac);
            }

        }
    }

    /**
     * Exact, case-sensitive comparison of the target MAC with each scanned address; an empty or
     * null list gives false.
     */
    private boolean isHaveNew(List<String> scannedDeviceList,String newMainNodeMac){
        boolean have = false;
        if (scannedDeviceList != null && scannedDeviceList.size() >= 1) {
            for (String tempStr : scannedDeviceList) {
                if (newMainNodeMac.equals(tempStr)) {
                    have = true;
                    break;
                }
            }
        }
        Log.e("bluetooh---","isHaveNew--->"+have);
        return have;

    }
    @Override
    public void onStopScan() {


        Log.e("bluetooh---","newMainNodeMac------------>"+newMainNodeMac+"------isSettingMainNode----->"+isSettingMainNode+"-----scannedDeviceList--->"+scannedDeviceList.toString());
        if (scannedDeviceList.isEmpty()) {
            if (isSettingMainNode) {
                hideSetMainNodeLoadingDialog();
                showSetMainNodeFailDialog();
                isSettingMainNode = false;
                return;
            }
            Log.e("bluetooh---","没有搜索到设备--->");
            visiableDialog(false);

            showConnectDeviceFailDialog(getString(R.string.device_connect_failed));
            return;
        }

        // 新的主调不在扫描到的设备中，设置主调失败
        if (isSettingMainNode){
            if (isHaveNew(scannedDeviceList,newMainNodeMac) == false) {
                hideSetMainNodeLoadingDialog();
                showSetMainNodeFailDialog();
                isSettingMainNode = false;
                return;
            }
            bluetoothOptions = new BluetoothOptions.Builder()
                    .setAutoConnect(false)
                    .setConnectTimeout(10 * 1000L)
                    .setDeviceMac(newMainNodeMac)
                    .setServiceUUID("69400001-b5a3-f393-e0a9-e50e24dcca99")
                    .setWriteCharacteristicUUID("69400002-b5a3-f393-e0a9-e50e24dcca99")
                    .setNotifyCharacteristicUUID("69400003-b5a3-f393-e0a9-e50e24dcca99")
                    .build();
            device = new LightDevice(this, bluetoothOptions);
            // The connect runs 1 s later on queryHandler, so stopQueryDeviceInfo in that second
            // cancels it.
            queryHandler.postDelayed(() -> BluetoothManager.getInstance().connect(device, true), 1000);
            return;
        }

        Timber.d(" connect another device.");
        isTryingConnectOtherDevice = true;
        tryToConnectDeviceIndex = 0;
        if (scannedDeviceList.isEmpty()) {
            visiableDialog(false);

            showConnectDeviceFailDialog(getString(R.string.device_connect_failed));
            return;
        }
        // Only the first scanned light is tried here; later failures go through
        // tryToConnectAcanNextDevice.
        queryHandler.postDelayed(() -> connectMainDevice(scannedDeviceList.get(0)), 1000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Timber.e("onPause");
        isVisible = false;
        BluetoothManager.getInstance().removeDeviceStateListener(this);
        BluetoothScanner.getInstance(this).setBluetoothScanListener(null);
        BluetoothManager.getInstance().removeDeviceDataCallback(this);
        stopQueryDeviceInfo();
    }

    private void processConnectDevice() {
        Timber.d("Process connect device.");
        // Starts a fresh attempt on the saved main node with the index and retry count reset.
        tryToConnectDeviceIndex = -1;
        retryCount = 0;
        connectMainDevice(mainNodeMac);
    }

    private void moveMainNodeToFirst() {
        int index = -1;
        for (int i = 0; i < devicesBeanList.size(); i++) {
            // Searches ignoring case; mainNodeMac must not be null here.
            if (mainNodeMac.equalsIgnoreCase(devicesBeanList.get(i).getDeviceCode())) {
                index = i;
                break;
            }
        }

        if (index != -1) {
            Timber.d("Put main node to first item.");
            DevicesBean devicesBean = devicesBeanList.get(index);
            devicesBeanList.remove(index);
            devicesBeanList.add(0, devicesBean);
        }
        // The adapter update and the mmkv write are posted to the main looper because Bluetooth
        // callbacks call this method; pos goes back to 0 because the list order changed.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {

                App.application.mmkv.putString("main_node_mac", mainNodeMac);
                deviceListAdapter.setList(devicesBeanList);
                pos =0;
            }
        }, 0);
    }

    private void tryToConnectNextDevice() {
        // Moves to the next scanned light; past the end the failure dialog opens, e.g. with 2
        // scanned lights the third call stops.
        tryToConnectDeviceIndex++;
        if (tryToConnectDeviceIndex > scannedDeviceList.size() - 1) {
            showConnectDeviceFailDialog(getString(R.string.device_connect_failed));
            isTryingConnectOtherDevice = false;
            return;
        }
        retryCount = 0;
        String nextMacStr = scannedDeviceList.get(tryToConnectDeviceIndex);
        // The current main node is skipped by trying the next index at once.
        if (nextMacStr.equalsIgnoreCase(mainNodeMac)) {
            tryToConnectNextDevice();
            return;
        }
        // Connects only if the current scan has not started a connection yet, and marks that one
        // has started.
        if (isConnectting) {
            isConnectting = false;
            connectMainDevice(nextMacStr);
        }
    }

    private void tryToConnectAcanNextDevice(String macAddress) {
        Log.e("bluetooh---","tryToConnectAcanNextDevice--->"+macAddress);
        // The failed MAC is recorded; the size comparison counts a MAC twice if it failed twice.
        alreadyConnectedDeviceList.add(macAddress);
        Log.e("bluetooh---","tryToConnectAcanNextDevice--->"+"alreadyConnectedDeviceList"+alreadyConnectedDeviceList.toString());
        Log.e("bluetooh---","tryToConnectAcanNextDevice--->"+"scannedDeviceList"+scannedDeviceList.toString());
        // Posts a connect after 1 s for every scanned light that has not failed yet, all at once;
        // e.g. scanned [A, B, C] with A failed connects B and C, and the field holds the device of
        // whichever connectMainDevice runs last.
        if (alreadyConnectedDeviceList.size() < scannedDeviceList.size()) {
            for (String mac : scannedDeviceList) {
                if (!alreadyConnectedDeviceList.contains(mac) ) {
                    queryHandler.postDelayed(() -> connectMainDevice(mac), 1000);
                }
            }
        } else {
            showConnectDeviceFailDialog(getString(R.string.device_connect_failed));
        }
    }

    private void connectAnotherDeviceAsMainNode(long delayMs) {
        Timber.d("Try to connect another device as main node..");
        // Scans again after delayMs, but only if the last reported state is connected.
        isTryingConnectOtherDevice = true;
        tvConfigTips.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (DEVICE_CONNECT_STATUS  == BluetoothGatt.STATE_CONNECTED) {

                scanDevice();
                }
            }
        }, delayMs);
    }

    /**扫描附近的灯**/
    private void scanDevice() {
        // A new list replaces the old one, so devices from an earlier scan are not reused. The
        // scan stops after 5000 ms and ends in onStopScan.
        isConnectting = true;
        scannedDeviceList = new ArrayList<>();
        BluetoothScanner.getInstance(this).setBluetoothScanListener(this);
        BluetoothScanner.getInstance(this).startScan(5000);
    }


    @Override
    public boolean onFilter(BluetoothDevice device, int rssi, byte[] scanRecord) {
        Log.e("onFilter","BluetoothDevice-233344442->"+device.getName()+"---networkNo---"+networkNo);
        String devName = null;
        if (device != null) {
            ActivityCompat.checkSelfPermission(this, "android.permission.BLUETOOTH_CONNECT");
            devName = device.getName();

        }
        boolean bool;
        if (devName != null&& devName.contains("NW-")) {
            bool = true;
        } else {
            bool = false;
        }
        return bool;
    }

    private void startConfigDevice() {
        // The sync clears all queued handler work first, so timers armed before this call are
        // gone.
        startQueryDeviceInfo(true);
        // After 2 s, a resync started by tapping an offline light ends with the failure toast;
        // otherwise the loading layout is hidden and the first-use guide is shown.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (syDevice){
                    syDevice=false;
                    connectSecondDevice=null;
                    visiableDialog(false);
                    showToast(getResources().getString(R.string.device_connect_failed));
                }else{
                    visiableDialog(false);
                    showGuide();
                  }
            }
        }, 2000);
    }

    private void showTitleMenu() {
        title.showLeftMenu();
        // Shared scenes never show the add button.
        if (!isShareScene) {
            title.showRightMenu();
        }
    }

    /**
     *
     * @param isShow true显示dialog
     *               false 显示列表
     */
    private void visiableDialog(boolean isShow) {
        Log.e("title", "----------visiableDialog----->" + isShow);
        // True covers the title, grid and group pager with the loading layout. False restores the
        // list and, when there are no lights or groups, the empty placeholders.
        if (isShow) {
            llConfig.setVisibility(View.VISIBLE);
            ivLoading.startAnimation(rotateAnimation);
            title.setVisibility(View.GONE);
            rvDevice.setVisibility(View.GONE);
            llTop.setVisibility(View.GONE);


        } else {
            // Hiding is skipped while the screen is not visible, so the loading layout stays until
            // a later call.
            if (!isVisible) return;
            if (llConfig != null) {
                llConfig.setVisibility(View.GONE);
                ivLoading.clearAnimation();
            }
            if (title != null) {
                title.setVisibility(View.VISIBLE);
                showTitleMenu();
            }

            if (devicesBeanList != null && devicesBeanList.size() > 0){
                llNoDeviceData.setVisibility(View.GONE);
                rvDevice.setVisibility(View.VISIBLE);
            } else{
                // Shared scenes hide the "add" placeholders because nothing can be added to them.
                if (isShareScene){
                    llNoDeviceData.setVisibility(View.GONE);
                } else{
                    llNoDeviceData.setVisibility(View.VISIBLE);
                }

                rvDevice.setVisibility(View.GONE);
            }
            if (groupsBeanList != null && groupsBeanList.size() > 0){
                llTop.setVisibility(View.VISIBLE);
                llNoGroupData.setVisibility(View.GONE);
            } else{
                if (isShareScene){
                    llNoGroupData.setVisibility(View.GONE);
                } else{
                    llNoGroupData.setVisibility(View.VISIBLE);
                }

                llTop.setVisibility(View.INVISIBLE);
            }

        }
    }

    /** A demo group added, renamed or deleted: the demo scene reloads its tables. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshDemoGroups(RefreshDemoGroupEvent event) {
        if (isDemoScene) loadDemoScene();
    }

    /**
     * The demo scene's lights and groups come from the demo tables; it has no main node to reach.
     * With no demo group it shows "Create group", as a real scene does, else the group pager.
     */
    private void loadDemoScene() {
        DemoDeviceImpl.getDemoDeviceList(new DBCallback<List<DevicesBean>>() {
            @Override
            public void onResult(List<DevicesBean> lights) {
                // The demo list replaces devicesBeanList, so later index-based actions refer to
                // demo beans.
                devicesBeanList = lights;
                deviceListAdapter.setList(devicesBeanList);
            }
        });
        DemoDeviceGroupImpl.getDemoDeviceGroupList(new DBCallback<List<RespSceneDetail.GroupsBean>>() {
            @Override
            public void onResult(List<RespSceneDetail.GroupsBean> groups) {
                groupsBeanList = groups;
                // An empty demo table shows the create-group placeholder instead of the pager.
                llTop.setVisibility(groups.isEmpty() ? View.INVISIBLE : View.VISIBLE);
                llNoGroupData.setVisibility(groups.isEmpty() ? View.VISIBLE : View.GONE);
                // The page adapter gets queryHandler and the drag listener, so taps and drops on
                // demo groups go through the same paths as real ones.
                viewPager.setAdapter(new SceneGroupViewPageAdapter(MyDeviceActivity.this, networkNo, initViewpagerData(groups), deviceOnDragListener, mainNodeMac, isShareScene, queryHandler));
                circleIndicator.setViewPager(viewPager);
            }
        });
    }

    @Override
    public void onGetSceneDetailResult(RespSceneDetail resultData) {
        // Every reload of the demo scene (sort choice, returns, refresh events) reads the demo tables.
        if (isDemoScene) {
            loadDemoScene();
            return;
        }
        Log.e("title", "----------visiableDialog144444111"+resultData.toString());
        // The selection and MAC list are rebuilt from this response, so indexes from the old list
        // are no longer valid.
        deviceCodeList.clear();
        allDeviceMacList.clear();
        networkNo = resultData.getSceneDetail().getNetworkNo();
        // The network number is also saved in preferences as text.
        DataPreferences.saveNetworkId(networkNo+"");
        if (resultData.getGroups() != null && resultData.getGroups().size() > 0) {
            groupsBeanList = new ArrayList<>();
            groupsBeanList = resultData.getGroups();
            if (groupsBeanList != null && groupsBeanList.size() > 0){
                llNoGroupData.setVisibility(View.GONE);
                llTop.setVisibility(View.VISIBLE);
                llNoGroupData.setVisibility(View.GONE);
                Log.e("TAG", "resultData.getDevices()--44441->");
                llNoGroupData.setVisibility(View.GONE);
                llTop.setVisibility(View.VISIBLE);
                // Groups are split into pages of four for the pager; the indicator is hidden when
                // there are no pages.
                List<List<RespSceneDetail.GroupsBean>> list = initViewpagerData(groupsBeanList);
                SceneGroupViewPageAdapter adapter = new SceneGroupViewPageAdapter(this, networkNo,list,deviceOnDragListener,mainNodeMac,isShareScene,queryHandler);
                viewPager.setAdapter(adapter);
                if (list.size() > 0) {
                    circleIndicator.setVisibility(View.VISIBLE);
                    circleIndicator.setViewPager(viewPager);
                } else{
                    circleIndicator.setVisibility(View.GONE);
                }


            }else{
                if (isShareScene){
                    llNoGroupData.setVisibility(View.GONE);
                } else{
                    llNoGroupData.setVisibility(View.VISIBLE);
                }

                llTop.setVisibility(View.INVISIBLE);
            }
            if (groupsBeanList != null && groupsBeanList.size() > 0){
                llTop.setVisibility(View.VISIBLE);
                llNoGroupData.setVisibility(View.GONE);
            }else{
                if (isShareScene){
                    llNoGroupData.setVisibility(View.GONE);
                } else{
                    llNoGroupData.setVisibility(View.VISIBLE);
                }

                llTop.setVisibility(View.INVISIBLE);
            }
        } else{
            // No groups in the response: the list is emptied and the placeholder follows the share
            // flag.
            groupsBeanList = new ArrayList<>();
           if (groupsBeanList.size() > 0){
                llTop.setVisibility(View.VISIBLE);
                llNoGroupData.setVisibility(View.GONE);
            } else{
               if (isShareScene){
                   llNoGroupData.setVisibility(View.GONE);
               } else{
                   llNoGroupData.setVisibility(View.VISIBLE);
               }

                llTop.setVisibility(View.INVISIBLE);
            }
        }


         if (resultData.getDevices() != null && resultData.getDevices().size() > 0) {
            Log.e("TAG", "resultData.getDevices()--111->");
            devicesBeanList = new ArrayList<>();
            devicesBeanList = resultData.getDevices();
           if (devicesBeanList.isEmpty()){
               tvEdit.setVisibility(View.GONE);
               rvDevice.setVisibility(View.GONE);
               SceneDaoImpl.removeMainNodeMacOfScene(sceneId, null);
           }else{
               if (isShareScene) {
                   tvEdit.setVisibility(View.GONE);
               } else
                   tvEdit.setVisibility(View.VISIBLE);
               // allDeviceMacList is rebuilt here; scan and frame filters use it from now on.
               for (DevicesBean bean : devicesBeanList) {
                   allDeviceMacList.add(bean.getDeviceCode());

               }
               deviceListAdapter.setList(devicesBeanList);
               rvDevice.setVisibility(View.VISIBLE);
           }

            if (devicesBeanList != null && devicesBeanList.size() > 0){
                llNoDeviceData.setVisibility(View.GONE);
                rvDevice.setVisibility(View.VISIBLE);
                // Online and battery values cached from earlier frames are copied into the new
                // beans.
                refreshDeviceState();
            } else{
                if (isShareScene){
                    llNoDeviceData.setVisibility(View.GONE);
                } else{
                    llNoDeviceData.setVisibility(View.VISIBLE);
                }

                rvDevice.setVisibility(View.GONE);
            }

        } else{
             devicesBeanList = new ArrayList<>();
             devicesBeanList = resultData.getDevices();
            // With no lights, the loading layout is hidden after 10 ms.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    Log.e("TAG", "resultData.getDevices()--visiableDialog2222->");
                    visiableDialog(false);
                }
            }, 10);
        }
        loadingCenterDialog.dismiss();

        // After a delete, edit mode stays open only if lights remain.
        if (isDelete) {
            isDelete = false;
            boolean bool = !resultData.getDevices().isEmpty();
            App.application.mmkv.putBoolean("isEdit",bool);
            rlDialog.setVisibility(resultData.getDevices().isEmpty() ? View.GONE : View.VISIBLE);
            if (deviceEditAdapter != null) {
                deviceEditAdapter.notifyDataSetChanged();
            }
        }
        // The bottom bar is hidden only when the response has neither lights nor groups.
        if (resultData.getDevices() == null&&resultData.getGroups()==null){
            llBottom.setVisibility(View.GONE);
        }else{
            llBottom.setVisibility(View.VISIBLE);
        }


        // Connection step, skipped once isJump is true. Reopening the last scene reuses a
        // connection when the first connected light belongs to it; any other scene disconnects all
        // lights and scans after 1 s if it has lights.
        if (!isJump) {
            int lastSceneId = App.application.mmkv.getInt("last_scene_id", -1);
            if (sceneId == lastSceneId) {
                if (allDeviceMacList != null && allDeviceMacList.size() > 0) {
                    tvConfigTips.setText(getString(R.string.scene_enter_config_device));
                    List<BluetoothLEDevice> allConnectDevice = BluetoothManager.getInstance().getConnectedDevices();
                    Log.e("bluetooh---","allConnectDevice---------->"+allConnectDevice.size());
                    // With more than one connected light, all but the first are disconnected and
                    // no configuration starts here; with exactly one, configuration starts after 3
                    // s.
                    if (allConnectDevice != null && allConnectDevice.size() > 0&&mainNodeMac!=null) {
                    Log.e("bluetooh---","allConnectDevice---------->"+allConnectDevice.size()+"-----"+allConnectDevice.get(0).getDeviceMac());
                        if (mainNodeMac != null && allDeviceMacList.contains(allConnectDevice.get(0).getDeviceMac())) {
                            mainNodeMac = allConnectDevice.get(0).getDeviceMac();
                            if (allConnectDevice.size() > 1) {
                                for (int i = 0; i<allConnectDevice.size(); i++) {
                                    if (i!=0) {
                                        BluetoothManager.getInstance().disconnect(allConnectDevice.get(i).getDeviceMac());
                                    }

                                }
                            } else {
                                Log.e("bluetooh---","allConnectDevice---------->"+"quare");
                                if (device == null||device.getDeviceMac()==null) {
                                device = (LightDevice) BluetoothManager.getInstance().getDevice(mainNodeMac);
                                 }
                                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        startConfigDevice();
                                    }
                                }, 3000);
                            }
                        } else {
                            // The connected light belongs to another scene, so every connection is
                            // dropped and a scan starts 1 s later.
                            BluetoothManager.getInstance().disconnectAllDevices();
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    scanDevice();
                                }
                            }, 1000);

                        }
                    } else {
                        // No connection, or no saved main node: scan for one.
                        scanDevice();
                    }
                } else {
                    // The scene has no lights, so nothing may stay connected.
                    BluetoothManager.getInstance().disconnectAllDevices();
                }
            } else {
                BluetoothManager.getInstance().disconnectAllDevices();
                if (allDeviceMacList != null && allDeviceMacList.size() > 0) {
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scanDevice();
                        }
                    }, 1000);
                }
            }
        }else{
            // Keeps isJump true; it is never set back, so the connect step ran at most once for
            // this screen.
            isJump=true;
        }

    }

    @Override
    public void onGetSceneDetailResultFailed(String errorMessage) {
        // Only the loading dialog and spinner animation are stopped; the loading layout itself
        // stays visible.
        loadingCenterDialog.dismiss();
        ivLoading.clearAnimation();
    }

    private void refreshDeviceState() {
        for (DevicesBean devicesBean :devicesBeanList) {
           // Lights with no cache entry keep the values from the server.
           if(deviceStateMap.containsKey(devicesBean.getDeviceCode())){
             DevicesBean tempBean = deviceStateMap.get(devicesBean.getDeviceCode());
             devicesBean.setOnline(tempBean.isOnline());
             devicesBean.setBattery(tempBean.getBattery());
           }
        }
    }

    private void checkAndConnectMainNode() {
        Log.e("TAG", "checkAndConnectMainNode--->");
        alreadyConnectedDeviceList.clear();
        // A saved main node that still belongs to the scene is moved first and connected;
        // otherwise it is forgotten and another light is looked for.
        if (!TextUtils.isEmpty(mainNodeMac) && allDeviceMacList.contains(mainNodeMac)) {
            moveMainNodeToFirst();
            checkAndConnectMainNodeDevice();
        } else {
            mainNodeMac = null;
            isTryingConnectOtherDevice = true;
            tvConfigTips.setText( getString(R.string.scene_enter_connect_device));
            deviceListAdapter.setList(devicesBeanList);
            // connectAnotherDeviceAsMainNode scans only if the last state was connected.
            connectAnotherDeviceAsMainNode(0);
        }
    }
    
    private void checkAndConnectMainNodeDevice() {
        Log.e("TAG", "checkAndConnectMainNodeDevice--->");
        // Takes the device the manager already holds for the MAC; if it is connected,
        // configuration starts at once, otherwise a scan looks for it.
        device = (LightDevice) BluetoothManager.getInstance().getDevice(mainNodeMac);
        if (device!=null&&device.isConnected()) {
            tvConfigTips.setText( getString(R.string.scene_enter_config_device));
            startConfigDevice();
        } else {
            tvConfigTips.setText( getString(R.string.scene_enter_connect_device));
            isTryingConnectOtherDevice = false;
            scanDevice();
        }
    }

    @OnClick({R.id.llNoDeviceData, R.id.llNoGroupData,R.id.rlConsole, R.id.rlLight, R.id.tvGroupPop, R.id.tvCancelConnect, R.id.tvDissDialog,R.id.tvEdit})
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tvEdit:
                Log.e("tvEdit", "devicesBeanList--->" + devicesBeanList.size() + "----tag--->" + "1" + tvEdit.getTag());
                if (devicesBeanList != null && devicesBeanList.size() > 0) {

                    // The tag "edit" means edit mode is on, so this branch leaves it. With exactly
                    // one light, that light is left checked and selected; with more, every light
                    // is unchecked.
                    if (tvEdit.getTag().equals("edit")) {
                        tvEdit.setTag("cancel");
                        tvEdit.setImageResource(R.mipmap.edit);
                        rlDialog.setVisibility(View.GONE);
                        isEdit = false;
                        App.application.mmkv.putBoolean("isEdit",isEdit);
                        deviceListAdapter.notifyDataSetChanged();
                        initDeviceListener();
                        deviceCodeList.clear();
                        checkedBeanList.clear();
                        if (devicesBeanList.size() == 1) {
                            for (int i = 0; i < devicesBeanList.size(); i++) {
                                devicesBeanList.get(i).setChecked(true);
                                checkedBeanList.add(devicesBeanList.get(i));
                                deviceCodeList.add(devicesBeanList.get(i).getDeviceCode());
                            }
                        } else {
                            for (int i = 0; i < devicesBeanList.size(); i++) {
                                devicesBeanList.get(i).setChecked(false);
                            }
                        }
                        App.application.mmkv.putBoolean("isUpdate",false);
                        initEditData();
                    } else {
                        // Entering edit mode removes both tile listeners so taps and long presses
                        // neither navigate nor drag while lights are being checked.
                        tvEdit.setImageResource(R.mipmap.qx);
                        tvEdit.setTag("edit");
                        rlDialog.setVisibility(View.VISIBLE);
                        isEdit = true;
                        App.application.mmkv.putBoolean("isEdit",isEdit);
                        deviceListAdapter.setOnItemChildLongClickListener(null);
                        deviceListAdapter.setOnItemChildClickListener(null);
                        deviceListAdapter.notifyDataSetChanged();
                    }
                }else{
                    showToast(getString(R.string.scene_no_device));
                    return;
                }
                Log.e("tvEdit", "devicesBeanList--->" + devicesBeanList.size() + "----tag--->" + "2" + tvEdit.getTag());
                break;

            case R.id.tvDissDialog:
                dissBottem();
                break;
            case R.id.llNoDeviceData: //添加设备
                // Runs the end-of-scan logic with the current scan list before leaving; the
                // callbacks removed next are added again in onResume.
                onStopScan();
                BluetoothManager.getInstance().removeDeviceDataCallback(this);
                BluetoothManager.getInstance().removeDeviceStateListener(this);
                bundle.putInt("scene_id", sceneId);
                bundle.putInt("networkNo", networkNo);
                // deivceCount is one less than the number of lights in the scene.
                bundle.putInt("deivceCount", devicesBeanList.size() - 1);
                bundle.putString("main_node_mac", mainNodeMac);
                goToActivityForResult(AddLightActivity.class, "addLightDevice", bundle, ADD_LIGHT_REQUEST_CODE);
                break;

            case R.id.tvCancelConnect://取消连接
                // Stops the scan and returns to the list; no connection is made.
                BluetoothScanner.getInstance(this).stopScan();
                llConfig.post(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("title", "----------visiableDialog33333");
                        visiableDialog(false);
                    }
                });
                break;
            case R.id.rlLight: // 单灯设置
                bundle.putInt("scene_id", sceneId);
                goToActivity(LightDeviceActivity.class, "into_light_device", bundle);
                break;

            case R.id.rlConsole: //进入控制台

                List<BluetoothLEDevice> allConnectDevice = BluetoothManager.getInstance().getConnectedDevices();
                // The console needs the main node connected and first in the connected list;
                // otherwise the tap does nothing.
                if (device != null && device.isConnected()&& allConnectDevice!= null && allConnectDevice.size() > 0&&allConnectDevice.get(0).getDeviceMac().equals(device.getDeviceMac())) {
                    ONCLICK_TYPE = 2;
                    ONCLICK_POSION = 2;
                    queryHandler.sendEmptyMessage(10006);
                }
                return;
        case R.id.llNoGroupData://添加组
            // Opens group creation for this scene; the scene reloads through events, not through a
            // result.
            bundle.putString("add_light_or_group_key", "add_group");
            bundle.putInt("scene_id", sceneId);
            goToActivity(AddGroupActivity.class,"add_light_or_group_tag",bundle);
            break;
            case R.id.tvGroupPop:// 分组排序方式
                List<String> list = new ArrayList<>();
                list.add(getString(R.string.scene_detail_group_pos));
                list.add(getString(R.string.scene_detail_group_nav));
                list.add(getString(R.string.scene_detail_no_group));

                CustomDeviceSortDialog dialog = new CustomDeviceSortDialog(this);
                dialog.setList(list);
                dialog.setOnClickListener(new CustomDeviceSortDialog.OnClickListener() {
                    @Override
                    public void clickItem(int pos) {
                        App.application.mmkv.putInt("clickPos", pos);
                        tvGroupPop.setText(list.get(pos));
                        // The picked index is stored as clickPos and mapped to the sort order: 0
                        // positive, 1 negative, 2 no grouping; the scene then reloads.
                        if (pos == 0) {
                            groupType = "POSITIVE_SEQUENCE_GROUP";
                        } else if (1 == pos) {
                            groupType = "NEGATIVE_SEQUENCE_GROUP";
                        } else {
                            groupType = "NO_GROUP";
                        }
                        Log.e("myDeviceDete","getSceneDetail-->33333");
                        getMPresenter().getSceneDetail(sceneId, groupType,isShareScene);
                    }
                });
                new XPopup.Builder(this).autoOpenSoftInput(true).atView(tvGroupPop).asCustom(dialog).show();
                break;
            default:
                break;
        }
    }

    private List<List<RespSceneDetail.GroupsBean>> initViewpagerData(List<RespSceneDetail.GroupsBean> list) {
        //每页显示4条条目
        int groupCount = (int) Math.ceil(list.size() / 4f);
        // Pages hold four groups each; e.g. 10 groups give ceil(10/4) = 3 pages: [0,4), [4,8) and
        // [8,10). An empty list gives no pages, and each page is a subList view of the list passed
        // in.
        List<List<RespSceneDetail.GroupsBean>> pages = new ArrayList<>();
        for (int i = 0; i < groupCount; i++) {
            if (4 * (i + 1) < list.size()) {
                firstPageItems = (list.subList(4 * i, 4 * (i + 1)));
            } else {
                firstPageItems = (list.subList(4 * i, list.size()));
            }
            pages.add(firstPageItems);
        }
        return pages;
    }

    public void showGuide(){
        int pos=     App.application.mmkv.getInt("languagePos",0);
        Log.e("getLanguageLocal","getLanguageLocal--->"+"6");
        // The language tag picks which version of the edit-button page the guide shows; Chinese,
        // empty or unknown tags use the default layout.
        String local = Store.getLanguageLocal(this);
        int tempPos=0;
        Log.e("guide3","guide3---->"+"2222"+local);
        if (local!=null&&""!=local&&!local.equalsIgnoreCase("zh-CN")&&!local.equalsIgnoreCase("zh-cn")  && !local.contains("zh") ) {
            // The checks run in order and contains matches substrings, so the first language whose
            // code appears anywhere in the tag wins.
            if (local.equalsIgnoreCase("fr-FR")||local.equalsIgnoreCase("fr-fr")||local.contains("fr")) {
                tempPos=2;


            }else if (local.equalsIgnoreCase("en")||local.equalsIgnoreCase("en-US")||local.equalsIgnoreCase("en-us")||local.contains("en")) {
               tempPos=1;
             }
            else if (local.equalsIgnoreCase("nl-NL")||local.equalsIgnoreCase("nl-nl")||local.contains("nl")) {
                tempPos=3;
            } else if (local.equalsIgnoreCase("es-ES")||local.equalsIgnoreCase("es-es")||local.contains("es")) {
                tempPos=4;
            } else if (local.equalsIgnoreCase("it-IT")||local.equalsIgnoreCase("it_IT")||local.equalsIgnoreCase("it_it")|| local.contains("it") ) {
               tempPos=5;
            } else if (local.equalsIgnoreCase("ja-JP")||local.equalsIgnoreCase("ja-jp")|| local.contains("ja")) {
               tempPos=6;
            } else if (local.equalsIgnoreCase("de-DE")||local.equalsIgnoreCase("de-de")|| local.contains("de") ) {
                tempPos=7;
            }
           else {
                tempPos=0;
            }

        }
        else{
            tempPos=0;
        }
        pos=tempPos;
        Log.e("guide3","guide3---->"+pos);
        // The eight variants differ only in the layout of the page that highlights the edit
        // button. Each uses label guide3 with setShowCounts(1) and alwaysShow(false), which limit
        // it to a single display.
        if (pos==0) {
            NewbieGuide.with(this)
                    .setLabel("guide3")
                    .setShowCounts(1)
                    .alwaysShow(false)
                    .addGuidePage(GuidePage.newInstance()
                            .setLayoutRes(R.layout.guide_info_my_device))//自定义的提示布局
                    .addGuidePage(GuidePage.newInstance()
                            .setLayoutRes(R.layout.guide_info_my_device2))//自定义的提示布局
                    .addGuidePage(GuidePage.newInstance()
                            .setLayoutRes(R.layout.guide_info_my_device3))//自定义的提示布局
                    .addGuidePage(GuidePage.newInstance()
                            .setLayoutRes(R.layout.guide_info_my_device5))//自定义的提示布局
                    .addGuidePage(GuidePage.newInstance()
                            .addHighLight(tvEdit)
                            .setLayoutRes(R.layout.guide_info_my_device6))//自定义的提示布局
                    .addGuidePage(GuidePage.newInstance()
                            .setLayoutRes(R.layout.guide_info_my_device7))//自定义的提示布局
                    .show();
        }else if (pos==1) {
            NewbieGuide.with(this)
                    .setLabel("guide3")
                    .setShowCounts(1)
                    .alwaysShow(false)
                    .addGuidePage(GuidePage.newInstance()
                            .setLayoutRes(R.layout.guide_info_my_device))//自定义的提示布局

                    .addGuidePage(GuidePage.newInstance()
                            .setLayoutRes(R.layout.guide_info_my_device2))//自定义的提示布局
                    .addGuidePage(GuidePage.newInstance()
                            .setLayoutRes(R.layout.guide_info_my_device3))//自定义的提示布局
                    .addGuidePage(GuidePage.newInstance()
                            .setLayoutRes(R.layout.guide_info_my_device5))//自定义的提示布局
                    .addGuidePage(GuidePage.newInstance()
                            .addHighLight(tvEdit)
                            .setLayoutRes(R.layout.guide_info_my_device6_us))//自定义的提示布局
                    .addGuidePage(GuidePage.newInstance()
                            .setLayoutRes(R.layout.guide_info_my_device7))//自定义的提示布局
                    .show();
        }
        else if (pos==2) {
            NewbieGuide.with(this)
                    .setLabel("guide3")
                    .setShowCounts(1)
                    .alwaysShow(false)
                    .addGuidePage(GuidePage.newInstance()
                            .setLayoutRes(R.layout.guide_info_my_device))//自定义的提示布局


                    .addGuidePage(GuidePage.newInstance()
                            .setLayoutRes(R.layout.guide_info_my_device2))//自定义的提示布局
                    .addGuidePage(GuidePage.newInstance()
                            .setLayoutRes(R.layout.guide_info_my_device3))//自定义的提示布局
                    .addGuidePage(GuidePage.newInstance()
                            .setLayoutRes(R.layout.guide_info_my_device5))//自定义的提示布局
                    .addGuidePage(GuidePage.newInstance()
                            .addHighLight(tvEdit)
                            .setLayoutRes(R.layout.guide_info_my_device6_fra))//自定义的提示布局

                    .addGuidePage(GuidePage.newInstance()
                            .setLayoutRes(R.layout.guide_info_my_device7))//自定义的提示布局

                    .show();
        }else if (pos==3) {
            NewbieGuide.with(this)
                    .setLabel("guide3")
                    .setShowCounts(1)
                    .alwaysShow(false)
                    .addGuidePage(GuidePage.newInstance()
                            .setLayoutRes(R.layout.guide_info_my_device))//自定义的提示布局

                    .addGuidePage(GuidePage.newInstance()
                            .setLayoutRes(R.layout.guide_info_my_device2))//自定义的提示布局
                    .addGuidePage(GuidePage.newInstance()
                            .setLayoutRes(R.layout.guide_info_my_device3))//自定义的提示布局
                    .addGuidePage(GuidePage.newInstance()
                            .setLayoutRes(R.layout.guide_info_my_device5))//自定义的提示布局
                    .addGuidePage(GuidePage.newInstance()
                            .addHighLight(tvEdit)
                            .setLayoutRes(R.layout.guide_info_my_device6_nl))//自定义的提示布局

                    .addGuidePage(GuidePage.newInstance()
                            .setLayoutRes(R.layout.guide_info_my_device7))//自定义的提示布局
                    .show();
        }
        else if (pos==4) {
            NewbieGuide.with(this)
                    .setLabel("guide3")
                    .setShowCounts(1)
                    .alwaysShow(false)
                    .addGuidePage(GuidePage.newInstance()
                            .setLayoutRes(R.layout.guide_info_my_device))//自定义的提示布局

                    .addGuidePage(GuidePage.newInstance()
                            .setLayoutRes(R.layout.guide_info_my_device2))//自定义的提示布局
                    .addGuidePage(GuidePage.newInstance()
                            .setLayoutRes(R.layout.guide_info_my_device3))//自定义的提示布局
                    .addGuidePage(GuidePage.newInstance()
                            .setLayoutRes(R.layout.guide_info_my_device5))//自定义的提示布局
                    .addGuidePage(GuidePage.newInstance()
                            .addHighLight(tvEdit)
                            .setLayoutRes(R.layout.guide_info_my_device6_es))//自定义的提示布局

                    .addGuidePage(GuidePage.newInstance()
                            .setLayoutRes(R.layout.guide_info_my_device7))//自定义的提示布局
                    .show();
        }
        else if (pos==5) {
            NewbieGuide.with(this)
                    .setLabel("guide3")
                    .setShowCounts(1)
                    .alwaysShow(false)
                    .addGuidePage(GuidePage.newInstance()
                            .setLayoutRes(R.layout.guide_info_my_device))//自定义的提示布局

                    .addGuidePage(GuidePage.newInstance()
                            .setLayoutRes(R.layout.guide_info_my_device2))//自定义的提示布局
                    .addGuidePage(GuidePage.newInstance()
                            .setLayoutRes(R.layout.guide_info_my_device3))//自定义的提示布局
                    .addGuidePage(GuidePage.newInstance()
                            .setLayoutRes(R.layout.guide_info_my_device5))//自定义的提示布局
                    .addGuidePage(GuidePage.newInstance()
                            .addHighLight(tvEdit)
                            .setLayoutRes(R.layout.guide_info_my_device6_it))//自定义的提示布局

                    .addGuidePage(GuidePage.newInstance()
                            .setLayoutRes(R.layout.guide_info_my_device7))//自定义的提示布局
                    .show();
        }
        else if (pos==6) {
            NewbieGuide.with(this)
                    .setLabel("guide3")
                    .setShowCounts(1)
                    .alwaysShow(false)
                    .addGuidePage(GuidePage.newInstance()
                            .setLayoutRes(R.layout.guide_info_my_device))//自定义的提示布局

                    .addGuidePage(GuidePage.newInstance()
                            .setLayoutRes(R.layout.guide_info_my_device2))//自定义的提示布局
                    .addGuidePage(GuidePage.newInstance()
                            .setLayoutRes(R.layout.guide_info_my_device3))//自定义的提示布局
                    .addGuidePage(GuidePage.newInstance()
                            .setLayoutRes(R.layout.guide_info_my_device5))//自定义的提示布局
                    .addGuidePage(GuidePage.newInstance()
                            .addHighLight(tvEdit)
                            .setLayoutRes(R.layout.guide_info_my_device6_jp))//自定义的提示布局

                    .addGuidePage(GuidePage.newInstance()
                            .setLayoutRes(R.layout.guide_info_my_device7))//自定义的提示布局
                    .show();
        }
        else if (pos==7) {
            NewbieGuide.with(this)
                    .setLabel("guide3")
                    .setShowCounts(1)
                    .alwaysShow(false)
                    .addGuidePage(GuidePage.newInstance()
                            .setLayoutRes(R.layout.guide_info_my_device))//自定义的提示布局

                    .addGuidePage(GuidePage.newInstance()
                            .setLayoutRes(R.layout.guide_info_my_device2))//自定义的提示布局
                    .addGuidePage(GuidePage.newInstance()
                            .setLayoutRes(R.layout.guide_info_my_device3))//自定义的提示布局
                    .addGuidePage(GuidePage.newInstance()
                            .setLayoutRes(R.layout.guide_info_my_device5))//自定义的提示布局
                    .addGuidePage(GuidePage.newInstance()
                            .addHighLight(tvEdit)
                            .setLayoutRes(R.layout.guide_info_my_device6_de))//自定义的提示布局

                    .addGuidePage(GuidePage.newInstance()
                            .setLayoutRes(R.layout.guide_info_my_device7))//自定义的提示布局
                    .show();
        }
        else {
            NewbieGuide.with(this)
                    .setLabel("guide3")
                    .setShowCounts(1)
                    .alwaysShow(false)
                    .addGuidePage(GuidePage.newInstance()
                            .setLayoutRes(R.layout.guide_info_my_device))//自定义的提示布局

                    .addGuidePage(GuidePage.newInstance()
                            .setLayoutRes(R.layout.guide_info_my_device2))//自定义的提示布局
                    .addGuidePage(GuidePage.newInstance()
                            .setLayoutRes(R.layout.guide_info_my_device3))//自定义的提示布局
                    .addGuidePage(GuidePage.newInstance()
                            .setLayoutRes(R.layout.guide_info_my_device5))//自定义的提示布局
                    .addGuidePage(GuidePage.newInstance()
                            .addHighLight(tvEdit)
                            .setLayoutRes(R.layout.guide_info_my_device6))//自定义的提示布局

                    .addGuidePage(GuidePage.newInstance()
                            .setLayoutRes(R.layout.guide_info_my_device7))//自定义的提示布局

                    .show();
        }
    }

    private void refreshDeviceOnoffState(String mac) {
        Log.e("TAG", "refreshDeviceOnoffState : refreshDeviceOnoffState = ----------" +mac);
        // The MAC only selects the case: when it is the connected device's own MAC, or when no
        // device is set, every light is marked offline and redrawn; any other MAC changes nothing.
        if (device!=null){
            if(mac.equals(device.getDeviceMac())){
                        Set<String> keys = deviceStateMap.keySet();

                        for (int i=0;i<devicesBeanList.size();i++) {
                            devicesBeanList.get(i).setOnline(false);
                            int finalIndex = i;

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (deviceListAdapter != null) {
                                        deviceListAdapter.notifyItemChanged(finalIndex);
                                    }
                                }
                            });
                        }

            }
        }else{
                            Set<String> keys = deviceStateMap.keySet();
                            for (int i=0;i<devicesBeanList.size();i++) {
                                devicesBeanList.get(i).setOnline(false);
                                int finalIndex = i;

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (deviceListAdapter != null) {

                                            deviceListAdapter.notifyItemChanged(finalIndex);
                                        }
                                    }
                                });
                            }
        }


    }

    private void refreshDeviceOnlineState(byte[] bytes) {
        // Reads the state byte from index 10 for command 0x04 and from index 9 for command 0x07;
        // 0x01 means online, 0x02 offline, and any other value leaves the state as it was. The log
        // line reads index 10, so frames need at least 11 bytes.
        byte command = bytes[1];
        byte[] aaa = new byte[]{bytes[3], bytes[4], bytes[5], bytes[6], bytes[7], bytes[8]};
        String macAddress = getMacString(aaa);
        Log.e("TAG", "onCharacteristicChanged : refreshDeviceOnlineState = " + bytes[9] + "--------data[10]--" + bytes[10]+"-----command--->"+command);
        // Frames about lights outside this scene are ignored.
        if (!allDeviceMacList.contains(macAddress)) {
            Timber.e("Data is not current scene device, ignore it.");
            return;
        }
        int index = getDeviceIndexByMac(macAddress);
        if (index == -1) {
            deviceStateMap.remove(macAddress);
            Timber.e("Can not find device with mac:%s", macAddress);
            return;
        }
        // The cache entry shares the bean object with the list, so updating one updates both.
        DevicesBean devicesBean = deviceStateMap.get(macAddress);
        if (devicesBean == null) {
            devicesBean = devicesBeanList.get(index);
            deviceStateMap.put(macAddress, devicesBean);
        }
        if (command == (byte) 0x04) {
            if (bytes[10] == (byte) 0x01) {
                devicesBean.setOnline(true);
            }
            else if (bytes[10] == (byte) 0x02) {
                devicesBean.setOnline(false);
            }
        }else if (command == (byte) 0x07) {
            if (bytes[9] == (byte) 0x01) {
                devicesBean.setOnline(true);
            }
            else if (bytes[9] == (byte) 0x02) {
                devicesBean.setOnline(false);
            }
        }
        int finalIndex = index;
        // Posted to the main looper because this runs from the data callback.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                    deviceListAdapter.notifyItemChanged(finalIndex);
            }
        });
    }



    /**
     * 刷新设备电量
     *
     * @param data
     */
    private void refreshDeviceBattery(byte[] data) {
        // Byte 9 is the level: 0xF0 marks the light as powered and stores 100, any other byte is
        // stored as a signed value, e.g. 0x32 gives 50, and clears the powered flag.
        if (data.length < 10) {
            return;
        }
        Log.e("TAG", "onCharacteristicChanged : refreshDeviceBattery = " + data[9]);
        Timber.d("Refresh device battery, data:%s", ConvertUtils.bytes2HexString(data));
        // The MAC is parsed with parseMacDevice, which needs at least 10 bytes.
        String macAddress = parseMacDevice(data);
        if (!allDeviceMacList.contains(macAddress)) {
            Timber.e("Data is not current scene device, ignore it.");
            return;
        }
        int index = getDeviceIndexByMac(macAddress);
        if (index == -1) {
            deviceStateMap.remove(macAddress);
            Timber.e("Can not find device with mac:%s", macAddress);
            return;
        }
        DevicesBean devicesBean = devicesBeanList.get(index);
        byte level;
        if ((data[9] & 0xFF) == 0xF0) {
            devicesBean.setPower(true);
            level = 100;
        } else {
            level=data[9];
            devicesBean.setPower(false);
        }
        Log.e("TAG", "onCharacteristicChanged : refreshDeviceBattery = " + data[9] + "------->=====devicesBean====>"+devicesBean.getDeviceName()+"--------battery---->"+level);
        deviceStateMap.put(macAddress, devicesBean);
        // The light is marked online and the level stored only if the previous battery value is
        // not negative.
        if (devicesBean != null && devicesBean.getBattery() >= 0) {
            devicesBean.setOnline(true);
            devicesBean.setBattery(level);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                deviceListAdapter.notifyItemChanged(index);
            }
        });
    }

    /**
     * Returns the first index whose MAC matches ignoring case, or -1 when none does.
     */
    private int getDeviceIndexByMac(String macAddress) {
        for (int i = 0; i < devicesBeanList.size(); i++) {
            if (devicesBeanList.get(i).getDeviceCode().equalsIgnoreCase(macAddress)) {
                return i;
            }
        }
        return -1;
    }


    /**
     * 根据设备的byte数组获取数据
     *
     * @param b
     * @return
     */
    public String getMacString(byte[] b) {
        // Formats each byte as two lower-case hex digits, joins them with colons and upper-cases
        // the result; e.g. {0x0A, 0x1B, 0x2C, 0x3D, 0x4E, 0x5F} gives "0A:1B:2C:3D:4E:5F".
        StringBuilder sb = new StringBuilder();
        for (byte value : b) {
            String mac8 = Integer.toHexString(value & 0xff);
            if (mac8.length() == 1) {
                mac8 = "0" + mac8;
            }
            sb.append(mac8);
            sb.append(":");
        }
        // Removes the colon after the last byte.
        sb.delete(sb.length() - 1, sb.length());
        return sb.toString().toUpperCase();
    }


    /**
     * 根据设备状态的byte数组获取数据
     *
     * @param data
     * @return
     */
    private String parseMacDevice(byte[] data) {
        // Copies bytes 3 to 8 of the frame; frames shorter than 10 bytes give "", which matches no
        // MAC of the scene.
        if (data.length < 10) {
            return "";
        }
        byte[] macData = new byte[6];
        System.arraycopy(data, 3, macData, 0, 6);
        return macBytesToString(macData);
    }

    /**
     * Hex-formats each byte with ByteUtil, joins with colons and upper-cases the result.
     */
    private String macBytesToString(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < data.length; i++) {
            sb.append(ByteUtil.byteToHex(data[i]));
            sb.append(":");
        }
        sb.deleteCharAt(sb.length() - 1);
        return sb.toString().toUpperCase();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("myDeviceDete","getSceneDetail-->777777");
        isVisible=true;
        // Every return reloads the scene but sets isJump, so that reload skips the connect-or-scan
        // step.
        isJump=true;
        getMPresenter().getSceneDetail(sceneId,groupType,isShareScene);
        // After adding lights, a returned main-node MAC is adopted, moved to the first tile and
        // synced. A connected node is then resynced again; otherwise the disconnect dialog is
        // closed and the saved node reconnected.
        if (requestCode == ADD_LIGHT_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            if (data != null && data.hasExtra("main_node_mac")) {
                Timber.e("onActivityResult: requestCode:4444" + requestCode);
                mainNodeMac = data.getStringExtra("main_node_mac");
                moveMainNodeToFirst();
                setSyDevice(mainNodeMac, 0);
            }
            if (device != null && device.isConnected()) { // 当前设备连接正常，查询设备信息
                Timber.e("onActivityResult: requestCode:2222" + requestCode);
                startQueryDeviceInfo(true);
            } else {  // 设备未连接，重新连接主调
                if (deviceDisconnectDialog != null && deviceDisconnectDialog.isShow()) {
                    deviceDisconnectDialog.dismiss();
                }
                Timber.e("onActivityResult: requestCode:111" + requestCode);
                visiableDialog(true);
                checkAndConnectMainNodeDevice();
            }
            if (deviceListAdapter != null) {
                initDeviceListener();
            }
            // Tells other screens to refresh their scene data.
            EventBus.getDefault().post(new RefreshSceneEvent(true));
        } else if (requestCode == LightHardwareUpdateActivity.FIRMWARE_UPDATE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // After a firmware update the lights are reconfigured, or the main node is reconnected
            // if the update dropped it.
            Timber.e("onActivityResult: requestCode:33333" + requestCode);
            if (device != null && device.isConnected()) {
                startConfigDevice();
            } else {
                if (deviceDisconnectDialog != null && deviceDisconnectDialog.isShow()) {
                    deviceDisconnectDialog.dismiss();
                }
                visiableDialog(true);
                checkAndConnectMainNodeDevice();
            }
        }
    }

    /**
     * 登录失效时退出登录
     *
     * @param errorCode
     */
    @Override
    public void onGetErrorCode(String errorCode) {
        // Server codes "000403" and "403" mean the login has expired, so the forced logout dialog
        // opens on the main thread.
        if (errorCode != null && (errorCode.equals("000403") || errorCode.equals("403"))) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showLoginOut();
                }
            });
        }
    }

    private void showLoginOut() {
        if (localUpdateDateLadingDialogUnit != null) {
            localUpdateDateLadingDialogUnit.dismiss();
        }
        localUpdateDateLadingDialogUnit = new UpdateDateLadingDialogUnit(this, R.style.Dialog_Full, AppConstant.LOGIN_OUT_MUST, new UpdateDateLadingDialogUnit.SelectDialogCancelListener() {
            @Override
            public void onSureClick(int type) {
                // Logging out clears stored data, keeps is_agree true, marks the user logged out
                // and deletes the colour library before opening the login screen and closing this
                // one.
                DataPreferences.removeData();
                App.application.mmkv.putBoolean("is_agree", true);
                DataPreferences.saveLoginStatus(false);
                DataPreferences.saveClickStatus(false);
                //清除颜色库
                ColorDatabase.getInstance(MyDeviceActivity.this).deleteAll();
                goToActivity(LoginActivity.class);
                localUpdateDateLadingDialogUnit.  dismiss();
               finish();
            }
        });
        localUpdateDateLadingDialogUnit.show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super, so the scene id is saved and the scan stopped even though the activity
        // is finishing.
        App.application.mmkv.putInt("last_scene_id", sceneId);
        BluetoothScanner.getInstance(this).stopScan();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode==KeyEvent.KEYCODE_BACK){
            App.application.mmkv.putInt("last_scene_id", sceneId);
            BluetoothScanner.getInstance(this).stopScan();
            // Back is ignored while the loading layout is shown, because super is not called.
            if(llConfig.getVisibility()==View.VISIBLE){
                return false;
            }else {
                return super.onKeyDown(keyCode, event);
            }

        }else{
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.application.mmkv.putInt("clickPos",2);
        EventBus.getDefault().unregister(this);
        // The data callback was removed in onPause; the scan filter added in onResume is removed
        // here.
        BluetoothManager.getInstance().removeDeviceStateListener(this);
        App.application.mmkv.putInt("last_scene_id", sceneId);
        BluetoothScanner.getInstance(this).stopScan();
        BluetoothScanner.getInstance(this).removeFilter(this);
        if (ivLoading != null) {
            ivLoading.clearAnimation();
        }
        // Drops every pending timer so no message runs after the activity is gone.
        queryHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Beans checked in edit mode, in the order they were checked; reset-name acts on this list.
     */
    private List<DevicesBean> checkedBeanList = new ArrayList<>();
    /**
     * MACs of the checked lights in check order; delete, update and initEditListener's pos use it.
     */
    private ArrayList<String  > deviceCodeList = new ArrayList<>();
    /**
     * Kept in step with deviceCodeList on every check and uncheck.
     */
    private ArrayList<String > delDeviceCodeList = new ArrayList<>();

    @Override
    public void itemChecked(DevicesBean devicesBean, boolean isChecked, int pos) {
        Log.e("itemChecked", "devicesBean--->" + devicesBean.toString() + "----isChecked--->" + isChecked);
            if (isChecked) {
                if (!checkedBeanList.contains(devicesBean)) {
                    if (device != null) {
                        device.findDevice(devicesBean.getDeviceCode());
                    }
                    checkedBeanList.add(devicesBean);
                    deviceCodeList.add(devicesBean.getDeviceCode());
                    delDeviceCodeList.add(devicesBean.getDeviceCode());
                }
                // isUpdate comes from the tile at pos in the list, which must be the same light as
                // devicesBean.
                App.application.mmkv.putBoolean("isUpdate", devicesBeanList.get(pos).isUpdateStatus());
            } else {
                if (checkedBeanList.contains(devicesBean)) {
                    checkedBeanList.remove(devicesBean);
                    deviceCodeList.remove(devicesBean.getDeviceCode());
                    delDeviceCodeList.remove(devicesBean.getDeviceCode());
                }
                if (checkedBeanList.size() == 1) {
                    App.application.mmkv.putBoolean("isUpdate",checkedBeanList.get(0).isUpdateStatus());
                }
                else  App.application.mmkv.putBoolean("isUpdate", false);
            }


        if (deviceCodeList.size() > 1) {
            List<EditBean> list = new ArrayList<>();
            list.add(new EditBean(R.drawable.ic_edit_icon_reset, getString(R.string.scene_refresh_name)));
            list.add(new EditBean(R.drawable.ic_update, getString(R.string.scene_light_update)));
            list.add(new EditBean(R.drawable.ic_edit_icon_del,getString(R.string.scene_delete_device)));
            deviceEditAdapter.setList(list);
            initEditListener(list);
        } else{
            initEditData();
        }
            Log.e("itemChecked", "checkedBeanList--->" + checkedBeanList.toString() + "----deviceCodeList--->" + deviceCodeList.toString());
    }

    /**
     * Shows the console row only when the adapter reports a selection.
     */
    @Override
    public void itemNUmber(boolean isCheckedSelect) {
        Log.e("itemNUmber","date--->"+isCheckedSelect);
        if (!isCheckedSelect) {
            findViewById(R.id.rlConsole).setVisibility(View.GONE);
        }else findViewById(R.id.rlConsole).setVisibility(View.VISIBLE);
    }

    /**
     * Full edit bar for zero or one checked light: rename, reset name, set main node, update and
     * delete.
     */
    private void initEditData() {
        List<EditBean> list = new ArrayList<>();
        list.add(new EditBean(R.drawable.ic_edit_icon_rename, getString(R.string.scene_re_name)));
        list.add(new EditBean(R.drawable.ic_edit_icon_reset, getString(R.string.scene_refresh_name)));
        list.add(new EditBean(R.drawable.ic_edit_icon_piont, getString(R.string.scene_set_main)));
        list.add(new EditBean(R.drawable.ic_update, getString(R.string.scene_light_update)));
        list.add(new EditBean(R.drawable.ic_edit_icon_del,getString(R.string.scene_delete_device)));
        deviceEditAdapter.setList(list);
        initEditListener(list);
    }

    /**
     * Finds the light by exact MAC (the last match wins), then the group with the same group id,
     * and returns its channel. Returns 0 when the light is unknown, there are no groups or no
     * group id matches; e.g. a light in group 7 whose group has channel 3 gives 3.
     */
    private int getGroupChannelByMac(String macStr) {
        DevicesBean tempDevBean = null;
        if (devicesBeanList != null && devicesBeanList.size() > 0) {
            for (DevicesBean devBean : devicesBeanList) {
                if (macStr.equals(devBean.getDeviceCode())) {
                    tempDevBean = devBean;
                }
            }
        }
        if (tempDevBean != null && groupsBeanList != null && groupsBeanList.size() > 0) {
            for (RespSceneDetail.GroupsBean groupsBean : groupsBeanList) {
                if (tempDevBean.getGroupId() == groupsBean.getGroupId()) {
                    Log.e("GroupChannel","getGroupChannelByMac--->"+groupsBean.getChannelNo());
                    return   groupsBean.getChannelNo();
                }
            }
        }
        Log.e("GroupChannel","getGroupChannelByMac--->"+0);
        return   0;
    }


    private void getDevicesVersion() {
        // The loading dialog stays up for 1500 ms per light, the same wait as message 10007.
        showUpdateDialog(AppConstant.DEVICE_INFO);
        // Unless device_version_update is set in mmkv, each light is asked for its hardware info
        // 50 ms apart from 100 ms on, and the 0x08 replies fill needUpdateBeanList. When it is
        // set, the scene's beans and their stored versions are used as the list.
        if (!App.application.mmkv.getBoolean("device_version_update",false)) {
            if (device != null && device.isConnected()) {
                if (devicesBeanList != null && devicesBeanList.size() > 0) {
                    for (int i = 0; i < devicesBeanList.size(); i++) {
                        int finalIndex = i;
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                device.queryHardwareInfo(devicesBeanList.get(finalIndex).getDeviceCode());
                            }
                        }, 100 + i * 50);
                    }
                }
            }
        } else {
            needUpdateBeanList = devicesBeanList;
        }
    }
    /**
     * 设置固件版本信息
     */
    private void updateDeviceInfo(String deviceCode,String version){
       // Saves the firmware version for the MAC through MyDeviceDateUnitl.
       MyDeviceDateUnitl.updateDeviceInfoForMac(deviceCode, version);
    }
    private void showUpdateDialog(int what) {
        if (localUpdateDateLadingDialogUnit!=null){
            localUpdateDateLadingDialogUnit.dismiss();
        }
          // Replaces any open instance so only one loading dialog is shown.
          localUpdateDateLadingDialogUnit = new UpdateDateLadingDialogUnit(this, R.style.Dialog_Full, what,  null);
        localUpdateDateLadingDialogUnit.show();
        // The timer closes the dialog captured here, so a later replacement is not closed by this
        // timer.
        final UpdateDateLadingDialogUnit shownDialog = localUpdateDateLadingDialogUnit;
        // The delay is 1500 ms per light; an empty scene closes the dialog at once.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                shownDialog.dismiss();
            }
        }, 1500*devicesBeanList.size());
    }



    @Override
    public void onUpdateDeviceNameResult(RespUpdateDeviceName resultData, String deviceMac) {
        // The name from the server response replaces the light's name; the selection is then
        // cleared and the edit bar reset.
        Log.e("connect", "onDeleteDeviceResult--->" + resultData.toString() + "----deviceMac--->" + deviceMac);
        for (int i = 0; i < devicesBeanList.size(); i++) {
            if (deviceMac.equals(devicesBeanList.get(i).getDeviceCode())) {
                DevicesBean bean = devicesBeanList.get(i);
                bean.setDeviceName(resultData.getUpdateName());
                devicesBeanList.set(i, bean);
                deviceListAdapter.notifyDataSetChanged();
                break;
            }
        }
        checkedBeanList.clear();
        deviceCodeList.clear();
        App.application.mmkv.putBoolean("isUpdate",false);
        initEditData();
        EventBus.getDefault().post(new RefreshSceneEvent(true));
    }

    @Override
    public void onUpdateDeviceNameResultFailed(String errorMessage) {
        showToast(errorMessage);
    }

    @Override
    public void onResetDeviceNameResult(RespResetDeviceName resultData) {
        checkedBeanList .clear();
        deviceCodeList.clear();
        App.application.mmkv.putBoolean("isUpdate",false);
        initEditData();
        // This screen also subscribes to RefreshSceneDetailEvent, so posting it reloads the scene
        // through refreshDetail.
        EventBus.getDefault().post(new RefreshSceneDetailEvent(true));
        EventBus.getDefault().post(new RefreshSceneEvent(true));
    }

    @Override
    public void onResetDeviceNameResultFailed(String errorMessage) {
        showToast(errorMessage);
    }

    @Override
    public void onEditGroupResult(RespEditGroup resultData) {
        if (resultData.getResultData() != null) {
            int channelNo = resultData.getResultData().getChannelNo();
            // With a device set, the lights are resynced 3 s later so the moved light gets its new
            // channel; the posted event reloads the scene in any case.
            if (device != null) {
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startConfigDevice();
                    }
                }, 3000);
                Timber.e("setChannel, device:" + addDeviceCode + ", channelNo:" + channelNo + ", networkNo:" + networkNo);
            }
        }
        EventBus.getDefault().post(new RefreshSceneDetailEvent(true));
    }

    @Override
    public void onEditGroupResultFailed(String errorMessage) {
        showToast(errorMessage);
    }

    @Override
    public void onDeleteDeviceResult(RespDeleteDevice resultData) {
        Log.e("connect", "onDeleteDeviceResult--->");
        // Makes the next scene detail decide whether the edit bar stays open.
        isDelete = true;
         int mainNodeIndex = -1;
        // The main-node MAC is moved to the end of the list so the other lights are removed from
        // the mesh while the connection still works.
        for (int i = 0; i < deviceCodeList.size(); i++) {
            if (deviceCodeList.get(i).equalsIgnoreCase(mainNodeMac)) {
              mainNodeIndex = i;
                break;
            }
        }

        if (mainNodeIndex != -1) {
            deviceCodeList.remove(mainNodeIndex);
            deviceCodeList.add(mainNodeMac);

        }

        // The delete runnables below are posted on tvConfigTips, so this clear does not cancel
        // them.
        stopQueryDeviceInfo();
        int delay = 0;

        // Delete commands go out 100 ms apart; e.g. [A, M, B] with main node M becomes [A, B, M]:
        // A at 0 ms, B at 100 ms, M at 200 ms, and 50 ms after M the node is removed from the
        // manager, mainNodeMac cleared and the scene reloaded.
        for (String mac : deviceCodeList) {
            if (mainNodeMac != null && mainNodeMac.equalsIgnoreCase(mac)) {
                SceneDaoImpl.removeMainNodeMacOfScene(sceneId, null);
                if (device != null && device.isConnected()) {
                    tvConfigTips.postDelayed(() ->
                            device.deleteFromNetwork(mainNodeMac, networkNo), delay);
                }
                tvConfigTips.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        BluetoothManager.getInstance().remove(mac);
                        mainNodeMac = null;
                        EventBus.getDefault().post(new RefreshSceneEvent(true));
                        Log.e("myDeviceDete","getSceneDetail-->444444");
                        checkedBeanList.clear();
                        getMPresenter().getSceneDetail(sceneId, groupType,isShareScene);
                        App.application.mmkv.putBoolean("isUpdate",false);
                        showToast(getString(R.string.scene_delete_device_success));
                        visiableDialog(false);
                    }
                }, delay + 50);
                stopQueryDeviceInfo();
            } else {
                if (device != null && device.isConnected()) {
                    tvConfigTips.postDelayed(() ->
                            device.deleteFromNetwork(mac, networkNo), delay);
                }
            }
            delay += 100;
        }

        // Without the main node among the deleted lights, the remaining lights are resynced, the
        // scene reloads and the selection is cleared.
        if (mainNodeIndex == -1) {
            startQueryDeviceInfo(true);
            EventBus.getDefault().post(new RefreshSceneEvent(true));
            Log.e("myDeviceDete","getSceneDetail-->555555");
            getMPresenter().getSceneDetail(sceneId, groupType,isShareScene);
            checkedBeanList.clear();
            deviceCodeList.clear();
            App.application.mmkv.putBoolean("isUpdate",false);
            showToast(getString(R.string.scene_delete_device_success));
            visiableDialog(false);
        }
        // Closes edit mode; the reload's isDelete handling may open the edit bar again.
        dissBottem();
    }

    @Override
    public void onDeleteDeviceResultFailed(String errorMessage) {
        showToast(errorMessage);
    }

    @Override
    public void onUpdateDeviceFromGroupResult(RespUpdateDeviceFromGroup resultData) {
    Log.e("myDeviceDete","getSceneDetail-->6666666");
        // The move has been saved on the server; reloading shows the light in its new group.
        getMPresenter().getSceneDetail(sceneId, groupType,isShareScene);
        showToast(getString(R.string.scene_detail_move_group));
    }

    @Override
    public void onUpdateDeviceFromGroupResultFailed(String errorMessage) {
        // The error code is turned into toast text by ShowToastUnit.
        showToast(ShowToastUnit.showToastByErrorCode(errorMessage, this));
    }


    private boolean checkIfRetryFinish() {
        // Counts an attempt and reports true once 3 attempts are reached, but only while a device
        // is set.
        retryCount++;
        if (device != null) {
            Timber.e("Retry count:%s, device retry count:%d ",
                    retryCount, MAX_RETRY_CONNECT_COUNT);
            if (retryCount >= MAX_RETRY_CONNECT_COUNT) {
                return true;
            }
        }
        return false;
    }

    /**
     * Read and write results are not used; only notifications in onDataChanged update the screen.
     */
    @Override
    public void onDataRead(BluetoothDeviceData bluetoothDeviceData, int status) {

    }

    @Override
    public void onDataWrite(BluetoothDeviceData bluetoothDeviceData, int status) {

    }

    @Override
    public void onReadError(String macAddress, String serviceUUID, String characteristicUUID, String errorMessage) {

    }

    @Override
    public void onWriteError(String macAddress, String serviceUUID, String characteristicUUID, String errorMessage) {

    }


}
