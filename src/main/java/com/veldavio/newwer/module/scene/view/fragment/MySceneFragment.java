/*
 * Shows the signed-in user's own scenes in a list, with an optional strip of demo devices, and
 * sends each tap to the device screen once permission, Bluetooth and location checks pass. The
 * presenter is asked for page 1 of the "MINE" scenes on each resume and on each RefreshSceneEvent,
 * and onGetSceneListResult refills sceneList, the same list the adapter draws from. The row menu
 * records the row in pos, and confirmed deletes record deleteSceneId, and the presenter's rename
 * and delete results later read those fields back to patch the list. Scan and connect callbacks
 * collect found addresses and write online and battery state into the scene rows. A 403 error code
 * leads to a forced logout dialog.
 */
package com.veldavio.newwer.module.scene.view.fragment;

import android.Manifest;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import com.veldavio.base.ui.fragment.BaseMvpFragment;
import com.veldavio.base.util.DisplayUtil;
import com.veldavio.bluetoothlib.core.BluetoothManager;
import com.veldavio.bluetoothlib.core.BluetoothScanner;
import com.veldavio.bluetoothlib.listener.BluetoothScanListener;
import com.veldavio.bluetoothlib.util.BluetoothUtil;
import com.veldavio.newwer.R;
import com.veldavio.newwer.adapter.scene.DemoSceneAdapter;
import com.veldavio.newwer.adapter.scene.SceneListAdapter;
import com.veldavio.newwer.app.App;
import com.veldavio.newwer.app.AppConstant;
import com.veldavio.newwer.db.impl.DBCallback;
import com.veldavio.newwer.db.impl.SceneDaoImpl;
import com.veldavio.newwer.db.inter.IDBCallback;
import com.veldavio.newwer.event.RefreshSceneEvent;
import com.veldavio.newwer.event.ShowDemoEvent;
import com.veldavio.newwer.module.control.bean.color.ColorDatabase;
import com.veldavio.newwer.module.scene.bean.DemoSceneBean;
import com.veldavio.newwer.module.scene.bean.DevicesBean;
import com.veldavio.newwer.module.scene.bean.req.ReqEditScene;
import com.veldavio.newwer.module.scene.bean.resp.RespDeleteScene;
import com.veldavio.newwer.module.scene.bean.resp.RespEditScene;
import com.veldavio.newwer.module.scene.bean.resp.RespMyTeamList;
import com.veldavio.newwer.module.scene.bean.resp.RespSceneList;
import com.veldavio.newwer.module.scene.contract.SceneContract;
import com.veldavio.newwer.module.scene.device.DeviceConnectTask;
import com.veldavio.newwer.module.scene.view.GroupActivity;
import com.veldavio.newwer.module.scene.view.ManagerMemberActivity;
import com.veldavio.newwer.module.scene.view.MyDeviceActivity;
import com.veldavio.newwer.module.user.view.LoginActivity;
import com.veldavio.newwer.utils.AppPermissionUnit;
import com.veldavio.newwer.utils.DataPreferences;
import com.veldavio.newwer.utils.StringUtils;
import com.veldavio.newwer.utils.UpdateDateLadingDialogUnit;
import com.veldavio.newwer.widget.dialog.BottomSingleDialog;
import com.veldavio.newwer.widget.dialog.CommonCenterTipsDialog;
import com.veldavio.newwer.widget.dialog.CommonDialogFragment;
import com.veldavio.newwer.widget.dialog.CommonSingleInputDialog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * Acts as the presenter's view and also as the listener for scan results, the scan name filter and
 * DeviceConnectTask state, so all those callbacks land on this one object and share its fields.
 */
public class MySceneFragment extends BaseMvpFragment<SceneContract.ScenePresenter> implements View.OnClickListener,
        SceneContract.SceneView, DeviceConnectTask.StateListener, BluetoothScanListener, BluetoothScanner.Filter {

    /**
     * Reset to 1 before each request made here, so only the first page is ever fetched by this
     * code.
     */
    private int pageNo = 1; // 当前访问第几页

    /**
     * Passed to SceneListAdapter when the adapter is built, and refilled in place with clear and
     * addAll, so list indices and adapter positions stay the same thing.
     */
    private List<RespSceneList.ResultDataBean.SceneListBean> sceneList = new ArrayList<>(); // 场景列表数据

    private SceneListAdapter sceneListAdapter; // 场景列表适配器

    @BindView(R.id.llDemo)
    LinearLayout llDemo;
    @BindView(R.id.llAdd)
    RelativeLayout llAdd;
    @BindView(R.id.mImgAdd)
    ImageView mImgAdd;
    @BindView(R.id.mImgMore)
    ImageView mImgMore;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.demoDeviceRecycler)
    RecyclerView demoDeviceRecycler;

    private BottomSingleDialog moreDialog; // 右上角更多弹出框
    /**
     * Set to the index picked in a menu, and the next menu of either kind colors its row at that
     * index with main_color. For example, after "rename" (index 0) is chosen, the first row of the
     * next menu opened is highlighted.
     */
    int clickPosition; //点击条目
    private CommonDialogFragment dialogFragment; // 顶部Demo提示
    /**
     * Row index set by the per-scene menu and read later by the rename result handler,
     * so it must still point at the same scene when that result arrives.
     */
    private int pos;//当前条目position
    /**
     * Written when a delete is confirmed and read back in onDeleteSceneResult, which finds the row
     * and the main node by this id.
     */
    private int deleteSceneId;
    /**
     * Text confirmed in the rename dialog. It is written into the row only when the edit succeeds.
     */
    private String rename;
    /**
     * Adding and renaming both call editScene and share one result callback, so this flag tells
     * onEditSceneResult whether to reload the list (true) or patch one row (false).
     */
    private boolean isAdd;
    /**
     * Rebuilt on each tap of the add button from the suffixes of scenes whose names begin with the
     * default scene name.
     */
    private List<String> sceneList2 = new ArrayList(); // 前缀默认场景数据

    private ArrayList<String> per = new ArrayList<>(); // 权限组

    private String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH}; // Android 12以下权限组

    private String[] permissions_12 = new String[]{Manifest.permission.BLUETOOTH}; // Android 12及以上权限组

    private Map<Integer, String> mainNodeInSceneMap = new HashMap<>(); // 场景主节点 [key:场景ID，value:主节点mac地址]
    private Map<Integer, List<DevicesBean>> devicesInSceneMap = new HashMap<>(); // 场景下的设备列表 [key:场景ID，value:设备列表]
    /**
     * Runs up to five DeviceConnectTask jobs at once, which matches the cap of five scenes in
     * startToConnectDevice.
     */
    private ExecutorService executorService = Executors.newFixedThreadPool(5); // 添加到自动连接队列中的中间线程
    private boolean isDataLoaded = false; // 场景数据是否加载完成
    private boolean isScanningDevice = false;  // 是否正在扫描设备
    /**
     * Holds device addresses from onDeviceFounded. Each address is kept once.
     */
    private List<String> scanDeviceList = new ArrayList<>();// 扫描结果列表
    private LocationManager lm;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_scene;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume makes changes made in screens opened from here show up on
        // return.
        initRefresh();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so the @Subscribe methods here get events for
        // as long as the fragment object exists, not only while it is visible.
        EventBus.getDefault().register(this);
    }

    /**
     * 启动设备扫描
     */
    private void startScanDevice() {
        // Set here and read by no method shown in this class.
        isScanningDevice = true;
        BluetoothScanner.getInstance(getContext()).setBluetoothScanListener(this); // 注册扫描回调
        BluetoothScanner.getInstance(getContext()).startScan(3000L); // 启动扫描
    }

    /**
     * 关闭扫描
     */
    private void stopScanDevice() {
        BluetoothScanner.getInstance(getContext()).setBluetoothScanListener(null);
        BluetoothScanner.getInstance(getContext()).stopScan();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Drops every Bluetooth connection when the fragment is destroyed, including those opened
        // by the connect tasks.
        BluetoothManager.getInstance().disconnectAllDevices();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showDemo(ShowDemoEvent event) {
        // Only toggles visibility. The persisted "is_show_demo" flag is left alone, so the next
        // initData still reads the stored value.
        if (event.isShow()) {
            llDemo.setVisibility(View.VISIBLE);
        } else {
            llDemo.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        // Kept for the demo item click, which checks whether the GPS provider is on before going
        // further.
        lm = (LocationManager) this.getActivity().getSystemService(Context.LOCATION_SERVICE);//获取管理服务

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        demoDeviceRecycler.setLayoutManager(linearLayoutManager);

        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The persisted flag decides whether the demo strip starts out visible. Confirming the
        // "hint scene" menu item writes false.
        if (App.application.mmkv.getBoolean("is_show_demo", false)) {
            llDemo.setVisibility(View.VISIBLE);
        } else {
            llDemo.setVisibility(View.GONE);
        }

        // Fixed sample devices built on the device. None of them come from the server.
        List<DemoSceneBean> deviceDemoList = new ArrayList<>();
        deviceDemoList.add(new DemoSceneBean("RGB660", "100%", getString(R.string.common_online)));
        deviceDemoList.add(new DemoSceneBean("NL660", "100%", getString(R.string.common_online)));
        deviceDemoList.add(new DemoSceneBean("RGB1", "20%", getString(R.string.common_online)));
        deviceDemoList.add(new DemoSceneBean("SL90", "50%", getString(R.string.common_online)));
        deviceDemoList.add(new DemoSceneBean("Apollo 150D", "80%", getString(R.string.common_online)));
        DemoSceneAdapter demoSceneAdapter = new DemoSceneAdapter(deviceDemoList);
        demoSceneAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                //demo 场景
                if (StringUtils.isFastClick()) {
                    return;
                }

                // With GPS off, the location settings screen is opened with request code 1315 and
                // the device screen is not opened from this tap.
                if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {//没打开定位服务
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(intent, 1315);
                } else {
                    if (BluetoothUtil.isSupportBLE(MySceneFragment.this.getContext())) {
                        if (BluetoothUtil.isBluetoothOn()) {
                            // These two keys put the device screen into demo mode with network
                            // number 1; the bundle below passes scene id 0.
                            App.application.mmkv.putBoolean("is_demo_scene", true);
                            App.application.mmkv.putInt("set_add_network_no", 1);
                            Intent intent = new Intent(getActivity(), MyDeviceActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("scene_name", MySceneFragment.this.getString(R.string.scene_demo));
                            bundle.putInt("scene_id", 0);
                            bundle.putString("deviceMac", "D0:58:F3:20:22:C9");
                            intent.putExtra("into_my_device", bundle);
                            MySceneFragment.this.startActivity(intent);
                        } else {
                            CommonCenterTipsDialog mDialog = new CommonCenterTipsDialog(MySceneFragment.this.getContext());
                            mDialog.setContent(MySceneFragment.this.getString(R.string.scene_blue_not_open));
                            mDialog.setConfirm(MySceneFragment.this.getString(R.string.scene_sure));
                            mDialog.setCancel(MySceneFragment.this.getString(R.string.common_cancel));
                            mDialog.setOnClickListener(new CommonCenterTipsDialog.OnClickListener() {
                                @Override
                                public void clickConfirm() {
                                    MySceneFragment.this.startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
                                }

                                @Override
                                public void clickCancel() {
                                }
                            });
                            // Tapping outside does not close the dialog, so the user must pick
                            // confirm or cancel.
                            new XPopup.Builder(getContext()).dismissOnTouchOutside(false).asCustom(mDialog).show();
                        }
                    } else {
                        // Devices without BLE get a toast and stay on this screen.
                        showToast(getString(R.string.scene_no_support_bluetooth));

                    }

                }
            }
        });
        demoDeviceRecycler.setAdapter(demoSceneAdapter);
        initRefresh();
        llAdd.setOnClickListener(this);
        mImgMore.setOnClickListener(this);
        llDemo.setOnClickListener(this);

        initSceneAdapter();

        // Registers onFilter with the shared scanner, so scan results are limited to devices whose
        // name contains "NW-".
        BluetoothScanner.getInstance(MySceneFragment.this.getContext()).addFilter(this);
    }


    //设置场景适配器
    private void initSceneAdapter() {
        // The adapter gets sceneList itself. Later clear, addAll, set and remove calls on
        // sceneList change what it draws, and each is followed by a notify call.
        sceneListAdapter = new SceneListAdapter(sceneList, false);
        // Only taps on a row's mImgMore are reported as child clicks. A tap anywhere else on the
        // row goes to the item click listener below.
        sceneListAdapter.addChildClickViewIds(R.id.mImgMore);
        sceneListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Saved before the menu opens because onEditSceneResult later reads this field to
                // find the row being renamed.
                pos = position;
                if (view.getId() == R.id.mImgMore) {
                    List<String> listData = new ArrayList<>();
                    listData.add(getString(R.string.scene_re_name));
                    listData.add(getString(R.string.scene_delete_scene));
                    listData.add(getString(R.string.scene_manager_members));
                    initMoreDialog(listData, position);
                    moreDialog.show(getActivity().getSupportFragmentManager(), null);
                }
            }
        });

        sceneListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Android 12 and above request the REQUIRED_PERMISSION_BLUETOOTH_12 set, and older
                // versions request REQUIRED_PERMISSION_BLUETOOTH. Apart from that, the two
                // branches do the same work.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {//Android 12 以上
                    Log.e("getPermission", "checkPermission----mmmmm1111>");
                    PermissionX.init(getActivity())
                            .permissions(AppPermissionUnit.REQUIRED_PERMISSION_BLUETOOTH_12)
                            .request(new RequestCallback() {
                                @Override
                                public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                                    if (allGranted) {
                                        if (BluetoothUtil.isSupportBLE(MySceneFragment.this.getActivity())) {
                                            if (BluetoothUtil.isBluetoothOn()) {
                                                // The row index is the one from the tap, read only
                                                // after the permission result comes back.
                                                RespSceneList.ResultDataBean.SceneListBean scene = sceneList.get(position);
                                                App.application.mmkv.putBoolean("is_demo_scene", false);
                                                // The scene id and its network number are written to
                                                // the key-value store before launch, and the bundle
                                                // carries the name and id.
                                                App.application.mmkv.putInt("set_add_network_no", scene.getSceneId());
                                                App.application.mmkv.putInt("networkNo", scene.getNetworkNo());
                                                Intent intent = new Intent(getActivity(), MyDeviceActivity.class);
                                                Bundle bundle = new Bundle();
                                                bundle.putString("scene_name", scene.getSceneName());
                                                bundle.putInt("scene_id", scene.getSceneId());
                                                bundle.putString("deviceMac", "D0:58:F3:20:22:C9");
                                                intent.putExtra("into_my_device", bundle);

                                                // The scene's main node address is read from the
                                                // local database, and the device screen is opened
                                                // only inside this callback.
                                                SceneDaoImpl.queryMainNodeMacOfScene(scene.getSceneId(), new DBCallback<String>() {
                                                    @Override
                                                    public void onResult(String result) {
                                                        // The fast-click guard runs when the lookup returns,
                                                        // not at tap time. So whether the screen opens
                                                        // depends on how long ago the last guarded click
                                                        // was.
                                                        if (StringUtils.isFastClick()) {
                                                            return;
                                                        }
                                                        // The main node address is added only on success.
                                                        // The error path opens the screen without it.
                                                        bundle.putString("main_node_mac", result);
                                                        startActivity(intent);
                                                    }

                                                    @Override
                                                    public void onError(Throwable throwable) {
                                                        // On a lookup failure the error text is shown as a
                                                        // toast, and the screen still opens.
                                                        showToast("" + throwable.getMessage());
                                                        if (StringUtils.isFastClick()) {
                                                            return;
                                                        }
                                                        startActivity(intent);

                                                    }
                                                });


                                            } else {
                                                CommonCenterTipsDialog mDialog = new CommonCenterTipsDialog(getContext());
                                                mDialog.setContent(getString(R.string.scene_blue_not_open));
                                                mDialog.setConfirm(getString(R.string.scene_sure));
                                                mDialog.setCancel(getString(R.string.common_cancel));
                                                mDialog.setOnClickListener(new CommonCenterTipsDialog.OnClickListener() {
                                                    @Override
                                                    public void clickConfirm() {
                                                        startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
                                                    }

                                                    @Override
                                                    public void clickCancel() {
                                                    }
                                                });
                                                new XPopup.Builder(getContext()).dismissOnTouchOutside(false).asCustom(mDialog).show();

                                            }


                                        }

                                    } else {
                                        Log.e("getPermission", "checkPermission----mmmmm2222>");
                                        //前往设置开启对应权限
                                        AppPermissionUnit.checkPermission(getActivity(), AppPermissionUnit.REQUIRED_PERMISSION_BLUETOOTH_12, 10000);
                                    }
                                }
                            });
                } else {
                    Log.e("getPermission", "checkPermission----ssss111>");
                    PermissionX.init(getActivity())
                            .permissions(AppPermissionUnit.REQUIRED_PERMISSION_BLUETOOTH)
                            .request(new RequestCallback() {
                                @Override
                                public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                                    if (allGranted) {
                                        if (BluetoothUtil.isSupportBLE(MySceneFragment.this.getActivity())) {
                                            if (BluetoothUtil.isBluetoothOn()) {
                                                // Same launch as the Android 12 branch above, with
                                                // its own fast-click check inside the database
                                                // callback.
                                                RespSceneList.ResultDataBean.SceneListBean scene = sceneList.get(position);
                                                App.application.mmkv.putBoolean("is_demo_scene", false);
                                                App.application.mmkv.putInt("set_add_network_no", scene.getSceneId());
                                                App.application.mmkv.putInt("networkNo", scene.getNetworkNo());
                                                Intent intent = new Intent(getActivity(), MyDeviceActivity.class);
                                                Bundle bundle = new Bundle();
                                                bundle.putString("scene_name", scene.getSceneName());
                                                bundle.putInt("scene_id", scene.getSceneId());
                                                bundle.putString("deviceMac", "D0:58:F3:20:22:C9");
                                                intent.putExtra("into_my_device", bundle);

                                                SceneDaoImpl.queryMainNodeMacOfScene(scene.getSceneId(), new DBCallback<String>() {
                                                    @Override
                                                    public void onResult(String result) {
                                                        if (StringUtils.isFastClick()) {
                                                            return;
                                                        }

                                                        bundle.putString("main_node_mac", result);
                                                        startActivity(intent);
                                                    }

                                                    @Override
                                                    public void onError(Throwable throwable) {
                                                        showToast("" + throwable.getMessage());
                                                        if (StringUtils.isFastClick()) {
                                                            return;
                                                        }
                                                        startActivity(intent);

                                                    }
                                                });


                                            } else {
                                                CommonCenterTipsDialog mDialog = new CommonCenterTipsDialog(getContext());
                                                mDialog.setContent(getString(R.string.scene_blue_not_open));
                                                mDialog.setConfirm(getString(R.string.scene_sure));
                                                mDialog.setCancel(getString(R.string.common_cancel));
                                                mDialog.setOnClickListener(new CommonCenterTipsDialog.OnClickListener() {
                                                    @Override
                                                    public void clickConfirm() {
                                                        startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
                                                    }

                                                    @Override
                                                    public void clickCancel() {
                                                    }
                                                });
                                                new XPopup.Builder(getContext()).dismissOnTouchOutside(false).asCustom(mDialog).show();

                                            }


                                        }

                                    } else {
                                        Log.e("getPermission", "checkPermission----ssss222>");
                                        //前往设置开启对应权限
                                        AppPermissionUnit.checkPermission(getActivity(), AppPermissionUnit.REQUIRED_PERMISSION_BLUETOOTH, 10000);
                                    }
                                }
                            });
                }
            }
        });


        recyclerview.setAdapter(sceneListAdapter);
    }

    //刷新场景列表第一页
    private void initRefresh() {
        // Each refresh starts over from page 1 of the "MINE" list.
        pageNo = 1;
        getMPresenter().getSceneList(pageNo, "MINE");//判断类型值
    }

    //点击更多弹出框
    private void initMoreDialog(List<String> listData, int pos) {
        // A new dialog is built on each call, with empty title strings, and the list items come
        // from listData. The pos parameter hides the field of the same name, so the actions inside
        // use the row captured here. The top-right menu passes -1, but its only item never indexes
        // sceneList.
        moreDialog = new BottomSingleDialog<String>(getContext()
                , "", "", "", R.layout.dialog_list_item_layout, listData,
                new BottomSingleDialog.OnBuildView<String>() {
                    @Override
                    public View onBuildView(int position, int type, ViewGroup parent, int layoutRes, List<String> data) {
                        View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
                        TextView tvName = itemView.findViewById(R.id.tv_name);
                        tvName.setText(data.get(position));
                        // Highlights the row whose index matches the last item picked in any menu.
                        if (clickPosition == position) {
                            tvName.setTextColor(getResources().getColor(R.color.main_color));
                        }
                        return itemView;
                    }
                });
        moreDialog.setOnBottomSingleDialogListener(new BottomSingleDialog.OnBottomSingleDialogListener<String>() {
            @Override
            public void onViewCreated(View view, BottomSingleDialog<String> dialog) {
                dialog.getLeftBtn().setVisibility(View.GONE);
                dialog.getRightBtn().setVisibility(View.GONE);
                dialog.getTitle().setTextSize(16);
                dialog.getTitle().setTextColor(getResources().getColor(R.color.white));
                ViewGroup.LayoutParams layoutParams = dialog.getTitle().getLayoutParams();
                // The title height is 50 dp, turned into pixels for this screen's density.
                layoutParams.height = DisplayUtil.dip2px(getContext(), 50);
                dialog.getTitle().setLayoutParams(layoutParams);
            }

            @Override
            public void onClickItem(int position, View view, BottomSingleDialog<String> dialog) {
                // The sheet is closed first, so the follow-up dialogs open over the list and not
                // over the sheet.
                moreDialog.dismiss();
                clickPosition = position;
                // The action is picked by comparing the item text with string resources, so the
                // labels must stay distinct. The four checks are separate ifs, and at most one of
                // them matches a given label.
                String value = dialog.getDataList().get(position);
                if (getString(R.string.scene_re_name).equals(value)) {
                    CommonSingleInputDialog dialog1 = new CommonSingleInputDialog(getActivity());
                    dialog1.setTitle(getString(R.string.scene_re_name));
                    // The input starts with the current name of the captured row.
                    dialog1.setContent(sceneList.get(pos).getSceneName());
                    dialog1.setOnClickListener(new CommonSingleInputDialog.OnClickListener() {
                        @Override
                        public void onConfirm(String content) {
                            isAdd = false;
                            ReqEditScene reqEditScene = new ReqEditScene();
                            reqEditScene.setSceneName(content);
                            // Stored for onEditSceneResult, which copies it into the row only
                            // after the server accepts the change.
                            rename = content;
                            getMPresenter().editScene(sceneList.get(pos).getSceneId(), reqEditScene);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    new XPopup.Builder(getActivity()).autoOpenSoftInput(true).asCustom(dialog1).show();
                }
                if (getString(R.string.scene_delete_scene).equals(value)) {
                    CommonCenterTipsDialog dialog1 = new CommonCenterTipsDialog(getActivity());
                    dialog1.setTitle(getString(R.string.scene_delete_scene));
                    dialog1.setCancel(getString(R.string.common_cancel));
                    dialog1.setConfirm(getString(R.string.scene_sure));
                    dialog1.setContent(getString(R.string.scene_is_delete_moment_scene));
                    dialog1.setOnClickListener(new CommonCenterTipsDialog.OnClickListener() {
                        @Override
                        public void clickConfirm() {
                            // The id is saved at confirm time, because the delete result arrives
                            // later and the row may have moved by then.
                            deleteSceneId = sceneList.get(pos).getSceneId();
                            getMPresenter().deleteScene(deleteSceneId);
                        }

                        @Override
                        public void clickCancel() {

                        }
                    });
                    new XPopup.Builder(getActivity()).asCustom(dialog1).show();
                }
                if (getString(R.string.scene_hint_scene).equals(value)) {
                    dialogFragment = CommonDialogFragment.init();
                    // Confirming clears the persisted demo flag and hides the strip at once.
                    dialogFragment.setType(0).setImage(R.mipmap.notice_pic).setOnClickListener(new CommonDialogFragment.OnSureListener() {
                        @Override
                        public void clickSure() {
                            //不再显示Demo场景
                            App.application.mmkv.putBoolean("is_show_demo", false);
                            llDemo.setVisibility(View.GONE);
                        }
                    }).show(getActivity().getSupportFragmentManager());
                }
                if (getString(R.string.scene_manager_members).equals(value)) {
                    // The team list comes back in onGetMyTeamListResult, which picks the next
                    // screen.
                    getMPresenter().getMyTeamList();//获取我的团队列表
                }
            }
        });
    }

    /**
     * 检查字符串是否含有数字
     *
     * @param str 需要检查的字符串
     * @return true if 'str' contains a number, false otherwise.
     */
    public static boolean isNumeric(String str) {
        // matches needs the whole string to match, and the lazy prefix and suffix let any part
        // surround the digits, so this is true when there is at least one digit anywhere. For
        // example, "Room2b" gives true and "Room" gives false. A null str throws.
        return str.matches(".*?[\\d]+.*?");
    }

    /**
     * List<String>( ) 转化为List<Integer>，跳过不是整数的项
     */
    private List<Integer> setEndNum(List<String> mList) {
        // parseInt accepts only an optional sign followed by digits. For example, ["3", "10", "
        // 4", "x", "-2"] becomes [3, 10, -2]: " 4" and "x" throw and are skipped, and so does a
        // number beyond the int range.
        List<Integer> list = new ArrayList<>();
        for (String str : mList) {
            try {
                list.add(Integer.parseInt(str));
            } catch (NumberFormatException e) {
                // 后缀不是纯数字，忽略
            }
        }
        return list;
    }

    @Override
    public void onStartScan() {
    }

    @Override
    public void onScanFailed(String errorMessage) {
    }

    @Override
    public void onClick(View v) {
        // Repeated taps that isFastClick reports as too quick are dropped before any branch runs.
        if (StringUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.llAdd:
                // Cleared so suffixes from an earlier tap don't count twice.
                sceneList2.clear();
                //新建场景
                CommonSingleInputDialog dialog = new CommonSingleInputDialog(getActivity());
                dialog.setTitle(getString(R.string.scene_add_scene));
                // Only names that start with the default name and hold a digit give a suffix. With
                // a default name D and scenes "D1", "D3", "D10" and "MyD2", the suffixes are "1",
                // "3" and "10"; "MyD2" is skipped.
                for (int i = 0; i < sceneList.size(); i++) {
                    String _sceneName = sceneList.get(i).getSceneName();
                    if (_sceneName.contains(getString(R.string.scene_default_scene_name))) {
                        if (isNumeric(_sceneName)) {
                            if (_sceneName.startsWith(getString(R.string.scene_default_scene_name))) {
                                String value = _sceneName.substring(getString(R.string.scene_default_scene_name).length());
                                sceneList2.add(value);
                            }
                        }
                    }
                }
                List<Integer> endNumList = setEndNum(sceneList2);
                // Sorted as numbers, so 10 ranks above 3. The example gives [1, 3, 10], the
                // largest is 10, and the suggested name becomes D11. With no matches it stays D1.
                // A largest suffix of Integer.MAX_VALUE would wrap to a negative number when one
                // is added.
                Collections.sort(endNumList);
                Log.e("guide3", "sceneList2---->sceneList2" + sceneList2.toString());
                int sceneAddValue = 1;
                if (!endNumList.isEmpty()) {
                    // 默认场景名后缀取当前最大序号加一
                    sceneAddValue = endNumList.get(endNumList.size() - 1) + 1;
                }
                dialog.setContent(getString(R.string.scene_default_scene_name) + sceneAddValue);
                dialog.setOnClickListener(new CommonSingleInputDialog.OnClickListener() {
                    @Override
                    public void onConfirm(String content) {
                        ReqEditScene reqEditScene = new ReqEditScene();
                        reqEditScene.setSceneName(content);
                        isAdd = true;
                        // Scene id 0 is passed for a new scene, and isAdd makes a success reload
                        // the whole list.
                        getMPresenter().editScene(0, reqEditScene);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                new XPopup.Builder(getActivity()).autoOpenSoftInput(true).asCustom(dialog).show();
                break;
            case R.id.mImgMore:
                List<String> listData = new ArrayList<>();
                listData.add(getString(R.string.scene_hint_scene));
                // -1 because this menu belongs to the screen, not to a row.
                initMoreDialog(listData, -1);
                moreDialog.show(getActivity().getSupportFragmentManager(), null);
                break;
            case R.id.llDemo:
                // Opens the same demo screen as the demo strip, but without the location and
                // Bluetooth checks.
                App.application.mmkv.putBoolean("is_demo_scene", true);
                App.application.mmkv.putInt("set_add_network_no", 1);
                Intent intent = new Intent(getActivity(), MyDeviceActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("scene_name", getString(R.string.scene_demo));
                bundle.putInt("scene_id", 0);
                bundle.putString("deviceMac", "D0:58:F3:20:22:C9");
                intent.putExtra("into_my_device", bundle);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void requestData() {
    }

    @Override
    public void onGetSceneListResult(RespSceneList respMenuMainBaseResult) {
        Log.e("TAG", "onGetSceneListResult--->" + respMenuMainBaseResult.toString());
        finishRefresh();

        // A null result leaves the list and its visibility unchanged. A null scene list hides the
        // RecyclerView and keeps the old rows in memory.
        if (respMenuMainBaseResult.getResultData() != null) {
            // 是否为协管员？
            boolean isCooperStatus = respMenuMainBaseResult.getResultData().isCooperStatus();
            // 是否为普通成员？
            boolean isOrdinaryStatus = respMenuMainBaseResult.getResultData().isOrdinaryStatus();
            if (respMenuMainBaseResult.getResultData().getSceneList() != null) {
                // 处理数据并刷新列表
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        recyclerview.setVisibility(View.VISIBLE);
                        // Clearing and refilling keeps the same list object, so the adapter and
                        // getIndexBySceneId keep working on it.
                        sceneList.clear();
                        sceneList.addAll(respMenuMainBaseResult.getResultData().getSceneList());
                        Log.e("TAG", "sceneList--->" + sceneList.toString());
                        // Covers a result arriving before initSceneAdapter has built the adapter.
                        if (sceneListAdapter == null) {
                            sceneListAdapter = new SceneListAdapter(sceneList, false);
                        }
                        sceneListAdapter.setList(sceneList);
                        sceneListAdapter.notifyDataSetChanged();
                    }
                });
            } else {
                // 没有数据
                recyclerview.setVisibility(View.GONE);

            }
        }
    }

    private void startToConnectDevice() {
        // Only the first five scenes are connected. That is the same count as the thread pool, so
        // each task can get its own thread.
        int maxSize = Math.min(sceneList.size(), 5);
        for (int i = 0; i < maxSize; i++) {
            RespSceneList.ResultDataBean.SceneListBean scene = sceneList.get(i);
            List<DevicesBean> devices = scene.getDevices();
            if (devices == null || devices.isEmpty()) {
                continue;
            }
            List<String> deviceMacList = new ArrayList<>(devices.size());
            for (DevicesBean device : devices) {
                // Device codes are used as Bluetooth addresses for the connect task.
                deviceMacList.add(device.getDeviceCode());
            }
            SceneDaoImpl.queryMainNodeMacOfScene(scene.getSceneId(), new DBCallback<String>() {
                @Override
                public void onResult(String result) {
                    super.onResult(result);
                    // When no main node is stored, the first device is saved as the main node and
                    // used. For example, with devices [A, B] and nothing stored, A is saved and A
                    // is connected first. A stored address wins over the list.
                    String mac = deviceMacList.get(0); // A possible mac is the first device mac
                    if (result == null) {
                        // Save main node mac
                        SceneDaoImpl.setMainNodeMacOfScene(scene.getSceneId(), mac, null);
                    } else {
                        // Use the saved main node mac
                        mac = result;
                    }
                    // The task gets the scene id, the main node address and every device address,
                    // and reports back through this fragment's StateListener methods.
                    DeviceConnectTask connectTask = new DeviceConnectTask(getContext(), scene.getSceneId(), mac, deviceMacList);
                    connectTask.setStateListener(MySceneFragment.this);
                    executorService.execute(connectTask);

                }
            });

        }
    }

    private void finishRefresh() {
    }


    @Override
    public void onGetSceneListResultFailed(String errorCode, String errorMessage) {
        finishRefresh();
        if (!TextUtils.isEmpty(errorCode)) {
            if ("000403".equalsIgnoreCase(errorCode)) {
            }
        }
    }

    @Override
    public void onEditSceneResult(RespEditScene respEditScene) {
        // A new scene only gets its id and position from the server, so the whole first page is
        // reloaded.
        if (isAdd) {
            pageNo = 1;
            getMPresenter().getSceneList(pageNo, "MINE");//判断类型值
        } else {
            if (sceneList.isEmpty()) {
                return;
            }
            if (sceneListAdapter != null) {
                // Uses the pos field from the last row menu tap. The row object is changed in
                // place, and set puts back the same object.
                RespSceneList.ResultDataBean.SceneListBean sceneListBean = sceneList.get(pos);
                sceneListBean.setSceneName(rename);
                sceneList.set(pos, sceneListBean);
                sceneListAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onEditSceneResultFailed(String msg) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshDetail(RefreshSceneEvent event) {
        if (event.isRefresh()) {
            initRefresh();
        }
    }

    @Override
    public boolean onFilter(BluetoothDevice bluetoothDevice, int i, byte[] bytes) {
        // Keeps only devices with a non-null name containing "NW-". Null devices and unnamed
        // devices are rejected.
        return bluetoothDevice != null && bluetoothDevice.getName() != null && bluetoothDevice.getName().contains("NW-");
    }

    @Override
    public void onDeleteSceneResult(RespDeleteScene resultData) {
        // The scene id was saved when the delete was confirmed. The main node lookup is
        // asynchronous, so the device is disconnected after the row has already been removed
        // below.
        int sceneId = deleteSceneId;
        // Looks up the deleted scene's main node and disconnects it only when the stored value is
        // non-null and has the form of a MAC address.
        SceneDaoImpl.queryMainNodeMacOfScene(sceneId, new IDBCallback<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onResult(String s) {
                Timber.e(s);
                if (s != null && StringUtils.isMac(s)) {
                    BluetoothManager.getInstance().disconnect(s);
                }
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
        // The row is found by id, not by pos, so the right row is removed even if the list order
        // changed after the menu opened. When the id is no longer in the list, nothing is removed.
        int index = getIndexBySceneId(sceneId);
        if (index == -1) {
            return;
        }
        if (sceneListAdapter != null) {
            sceneList.remove(index);
            sceneListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDeleteSceneResultFailed(String msg) {

    }


    List<RespMyTeamList.ResultDataBean.TeamsBean> myCreateTeamList = new ArrayList<>();

    @Override
    public void onGetMyTeamListResult(RespMyTeamList respMenuMainBaseResult) {
        // Cleared on each result, so only teams from the latest response are considered.
        myCreateTeamList.clear();
        if (respMenuMainBaseResult.getResultData() != null) {
            RespMyTeamList.ResultDataBean resultData = respMenuMainBaseResult.getResultData();
            if (resultData.getTeams() != null) {
                List<RespMyTeamList.ResultDataBean.TeamsBean> data = resultData.getTeams();
                for (int i = 0; i < data.size(); i++) {
                    // Only teams whose type is "CREATE" count as the user's own teams.
                    if ("CREATE".equals(data.get(i).getTeamType())) {
                        myCreateTeamList.add(data.get(i));
                    }
                }
                // With no own team, the user is sent to create one. Otherwise the first own team's
                // id opens member management.
                if (myCreateTeamList.isEmpty()) {
                    goToActivity(GroupActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("teamId", myCreateTeamList.get(0).getTeamId());
                    goToActivity(ManagerMemberActivity.class, "manager_member_tag", bundle);
                }

            }
        }
    }

    @Override
    public void onGetMyTeamListResultFailed(String msg) {

    }


    @Override
    public void onDeviceFounded(BluetoothDevice bluetoothDevice, int i, byte[] bytes) {
        // Deduplicates by address with a linear search, so each address appears once in the order
        // first seen.
        if (!scanDeviceList.contains(bluetoothDevice.getAddress())) {
            scanDeviceList.add(bluetoothDevice.getAddress());
        }
    }

    @Override
    public void onStopScan() {
        // Only the case where data isn't loaded or the list is empty gets a log line. Otherwise
        // the method returns at once.
        if (isDataLoaded && !sceneList.isEmpty()) {
            return;
        }
        Timber.d("Data is not loaded or data is empty");
    }

    private void processConnectDevice() {

    }

    @Override
    public void onConnectFailed(int sceneId) {
        Timber.e("Connect scene failed:" + sceneId);
    }

    @Override
    public void onConnectSuccess(int sceneId, String mac) {
        Timber.e("onConnectSuccess: sceneId:%s, mac:%s", sceneId, mac);

    }

    @Override
    public void onDeviceBatteryCallback(int sceneId, String mac, int battery) {
        Timber.e("onDeviceBatteryCallback: sceneId:%s, mac:%s, battery:%s", sceneId, mac, battery);

        // Rows are matched by scene id, because the list may have been reloaded since the connect
        // task started.
        int index = getIndexBySceneId(sceneId);
        if (index == -1) {
            return;
        }
        List<DevicesBean> devices = sceneList.get(index).getDevices();
        if (devices == null || devices.isEmpty()) {
            return;
        }
        for (DevicesBean device : devices) {
            // MACs are compared without regard to case. Only the first matching device is updated,
            // and the loop stops after it.
            if (device.getDeviceCode().equalsIgnoreCase(mac)) {
                device.setOnline(true);
                device.setBattery(battery);
                // The row redraw is posted to the UI thread, because this callback can come from a
                // connect task rather than the main thread.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        sceneListAdapter.notifyItemChanged(index);
                    }
                });
                break;
            }
        }

    }

    /**
     * Linear scan that returns the first row with a matching id, or -1 when none matches or the
     * list is empty.
     */
    private int getIndexBySceneId(int sceneId) {
        for (int i = 0; i < sceneList.size(); i++) {
            if (sceneList.get(i).getSceneId() == sceneId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 获取异常 Code
     */
    @Override
    public void onGetErrorCode(String errorCode) {
        // Exact, case-sensitive match on "000403" or "403". Any other code, or null, is ignored.
        if (errorCode != null && (errorCode.equals("000403") || errorCode.equals("403"))) {
            // Posted to the main looper because the dialog must be shown on the UI thread.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showLoginOut();
                }
            });
        }
    }

    private UpdateDateLadingDialogUnit localUpdateDateLadingDialogUnit;

    /**
     * 显示强制登录对话框
     */
    private void showLoginOut() {
        // Any dialog already shown is closed first, so repeated 403 codes leave a single logout
        // dialog on screen.
        if (localUpdateDateLadingDialogUnit != null) {
            localUpdateDateLadingDialogUnit.dismiss();
        }
        localUpdateDateLadingDialogUnit = new UpdateDateLadingDialogUnit(getContext(), R.style.Dialog_Full, AppConstant.LOGIN_OUT_MUST, new UpdateDateLadingDialogUnit.SelectDialogCancelListener() {
            @Override
            public void onSureClick(int unitPosition) {
                // Confirming clears the stored data but writes "is_agree" back as true, marks the
                // user logged out, empties the color database, opens login and finishes the host
                // activity.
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
