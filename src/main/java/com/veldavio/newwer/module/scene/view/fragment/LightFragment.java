/*
 * Lets the user set the brightness of the lights in a scene group and save the current values as a
 * named preset. initData reads the scene, group and main-node address from the arguments. It then
 * asks the presenter for the group's devices or, in demo mode, binds a local demo list. Presenter
 * callbacks replace resultDataBeans and the list adapter, and a preset chosen through EventBus is
 * loaded the same way. Save turns whichever list came last into a request, and a 403 error code
 * forces a logout dialog.
 */
package com.veldavio.newwer.module.scene.view.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.veldavio.base.ui.fragment.BaseMvpFragment;
import com.veldavio.bluetoothlib.core.BluetoothManager;
import com.veldavio.newwer.R;
import com.veldavio.newwer.adapter.demo.DemoAdjustAdapter;
import com.veldavio.newwer.adapter.scene.AdjustLightAdapter;
import com.veldavio.newwer.adapter.scene.PresetDetailAdapter;
import com.veldavio.newwer.app.App;
import com.veldavio.newwer.app.AppConstant;
import com.veldavio.newwer.db.impl.DemoDeviceImpl;
import com.veldavio.newwer.db.impl.DemoPresetImpl;
import com.veldavio.newwer.db.inter.IDBCallback;
import com.veldavio.newwer.device.LightDevice;
import com.veldavio.newwer.event.SetScenePresetEvent;
import com.veldavio.newwer.module.control.bean.color.ColorDatabase;
import com.veldavio.newwer.module.scene.bean.DeviceDataBean;
import com.veldavio.newwer.module.scene.bean.DevicesBean;
import com.veldavio.newwer.module.scene.bean.ResultDataBean;
import com.veldavio.newwer.module.scene.bean.req.ReqAddPreset;
import com.veldavio.newwer.module.scene.bean.resp.RespAddDevice;
import com.veldavio.newwer.module.scene.bean.resp.RespAddPreset;
import com.veldavio.newwer.module.scene.bean.resp.RespDeleteDeviceFromGroup;
import com.veldavio.newwer.module.scene.bean.resp.RespEditGroup;
import com.veldavio.newwer.module.scene.bean.resp.RespGetMyDeviceList;
import com.veldavio.newwer.module.scene.bean.resp.RespGetPresetDetail;
import com.veldavio.newwer.module.scene.bean.resp.RespPresetDetail;
import com.veldavio.newwer.module.scene.contract.EditContract;
import com.veldavio.newwer.module.scene.view.ConsoleActivity;
import com.veldavio.newwer.module.scene.view.ScenePresetActivity;
import com.veldavio.newwer.module.user.view.LoginActivity;
import com.veldavio.newwer.utils.DataPreferences;
import com.veldavio.newwer.utils.FrequencyCmdSender;
import com.veldavio.newwer.utils.MyDeviceDateUnitl;
import com.veldavio.newwer.utils.ShowToastUnit;
import com.veldavio.newwer.utils.StringUtils;
import com.veldavio.newwer.utils.UpdateDateLadingDialogUnit;
import com.veldavio.newwer.widget.dialog.CommonSingleInputDialog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @describe 调光
 */
public class LightFragment extends BaseMvpFragment<EditContract.EditPresenter> implements EditContract.EditView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tvProgress)
    TextView tvProgress;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.ll_item)
    LinearLayout llItem;
    @BindView(R.id.mImgLightControl)
    ImageView mImgLightControl;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tvSave)
    TextView tvSave;

    /**
     * Filled from the arguments in initData; without arguments they stay 0 and null, and a zero
     * groupId means channel 0 when devices are assigned channels.
     */
    private int groupId;
    private int sceneId;
    /**
     * Set only by getPresetDetail, from the last entry of the selected list.
     */
    private int presetId;
    private String mainNodeMac;
    /**
     * Bluetooth device for mainNodeMac, or null when no address was passed; the delayed channel
     * step returns early while it is null, and it is handed to both list adapters.
     */
    private LightDevice device;

    /**
     * Rows currently shown: the group's devices after onGetMyDeviceListResult, or a preset's
     * details after onGetPresetDetailResult. Save reads brightness, colour temperature and device
     * code from whichever set arrived last.
     */
    private List<RespPresetDetail> resultDataBeans = new ArrayList<>();
    private AdjustLightAdapter adjustLightAdapter;
    /**
     * Read once in initData from the MMKV store; when true, the device list and Save use the local
     * demo tables instead of the presenter.
     */
    private boolean isDemo;
    private List<DeviceDataBean> deviceList;

    /**
     * Taken from the arguments; passed to the adapter and checked by setUserVisibleHint before
     * reloading the list.
     */
    private boolean isShareScene = false;
    private int channel = 0;
    private FrequencyCmdSender cmdSender = new FrequencyCmdSender() {
        @Override
        public void onSendData(Object... params) {
        }
    };

    @Override
    protected void requestData() {
        // Only logs; loading happens in initData and setUserVisibleHint.
        Log.e("Visible", "isVisibleToUser----->" + "---isShareScene--->" + isShareScene);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_light;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //输入法
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        // The soft-input mode set just before this keeps the keyboard hidden and stops the window
        // from resizing for it. It applies to the host activity's window as a whole, not only to
        // this fragment.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void initData() {
        isDemo = App.application.mmkv.getBoolean("is_demo_scene", false);

        Bundle bundle = getArguments();
        if (bundle != null) {
            groupId = bundle.getInt("group_id");
            sceneId = bundle.getInt("scene_id");
            mainNodeMac = bundle.getString("main_node_mac");
            isShareScene = bundle.getBoolean("isShareScene");
            String jsonList = bundle.getString("group_device");
            // A missing or empty string leaves deviceList null; otherwise Gson builds the typed
            // list through the TypeToken.
            if (jsonList != null && !"".equals(jsonList)) {
                Gson gson = new Gson();
                deviceList = gson.fromJson(jsonList, new TypeToken<List<DeviceDataBean>>() {
                }.getType());
            }
        }

        // Without an address the lookup is skipped and device stays null.
        if (mainNodeMac != null) {
            device = (LightDevice) BluetoothManager.getInstance().getDevice(mainNodeMac);
        }
        // Item change animations are turned off on the next line, so rows that change are rebound
        // in place without a cross-fade.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        if (!isDemo) {
            // Passes ConsoleActivity's static share flag rather than the isShareScene argument
            // read above; the answer arrives in onGetMyDeviceListResult or its failure callback.
            getMPresenter().getMyDeviceList(sceneId, groupId, ConsoleActivity.isShareScene);
        } else {
            //演示获取设备列表
            DemoDeviceImpl.getDemoDeviceList(new IDBCallback<List<DevicesBean>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onResult(List<DevicesBean> resultData) {
                    // Demo rows go to DemoAdjustAdapter and never fill resultDataBeans; demo Save
                    // stores only a name, so it does not need them.
                    DemoAdjustAdapter demoAdjustAdapter = new DemoAdjustAdapter(resultData);
                    recyclerView.setAdapter(demoAdjustAdapter);
                }

                @Override
                public void onError(Throwable throwable) {

                }
            });
        }

        initView();
    }

    private void initView() {
        // Checking the box enables the row, the image and the seek bar at full opacity; unchecking
        // disables them, makes them unfocusable and dims them to 0.7 alpha. These are the same
        // states that setAllstatus sets.
        checkbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                llItem.setFocusable(true);
                llItem.setEnabled(true);
                llItem.setAlpha(1);
                mImgLightControl.setFocusable(true);
                mImgLightControl.setEnabled(true);
                mImgLightControl.setAlpha(1);
                seekBar.setFocusable(true);
                seekBar.setEnabled(true);
                seekBar.setAlpha(1);
            } else {
                llItem.setFocusable(false);
                llItem.setEnabled(false);
                llItem.setAlpha(0.7f);
                mImgLightControl.setFocusable(false);
                mImgLightControl.setEnabled(false);
                mImgLightControl.setAlpha(0.7f);
                seekBar.setFocusable(false);
                seekBar.setEnabled(false);
                seekBar.setAlpha(0.7f);
            }
        });

        mImgLightControl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringUtils.isFastClick();
            }
        });
    }

    /**
     * Called from the adapter's onLine callback with the same effect as the checkbox listener. It
     * does not change the checkbox itself, so the box and the controls can show different states
     * until the box is toggled.
     */
    private void setAllstatus(boolean flag) {
        if (flag) {
            llItem.setFocusable(true);
            llItem.setEnabled(true);
            llItem.setAlpha(1);
            mImgLightControl.setFocusable(true);
            mImgLightControl.setEnabled(true);
            mImgLightControl.setAlpha(1);
            seekBar.setFocusable(true);
            seekBar.setEnabled(true);
            seekBar.setAlpha(1);
        } else {
            llItem.setFocusable(false);
            llItem.setEnabled(false);
            llItem.setAlpha(0.7f);
            mImgLightControl.setFocusable(false);
            mImgLightControl.setEnabled(false);
            mImgLightControl.setAlpha(0.7f);
            seekBar.setFocusable(false);
            seekBar.setEnabled(false);
            seekBar.setAlpha(0.7f);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the subscription lasts for the
        // fragment's whole life rather than only its view's; EventBus throws if the same object
        // registers twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread. The loop leaves presetId at the last selected entry's id: with ids
     * 4 and 9 selected, preset 9 is requested. An empty selection keeps the previous presetId,
     * possibly 0, and the request is still sent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPresetDetail(SetScenePresetEvent event) {
        List<ResultDataBean> selectData = event.getSelectData();
        for (int i = 0; i < selectData.size(); i++) {
            presetId = selectData.get(i).getPresetId();
        }
        getMPresenter().getPresetDetail(sceneId, presetId);
    }

    @OnClick(R.id.tvSave)
    public void onClick() {
        // A new list is made for each tap on Save and is filled only when the name is confirmed.
        List<ReqAddPreset.PresetDetailsBean> presetDetailsBeanList = new ArrayList<>();
        CommonSingleInputDialog dialog = new CommonSingleInputDialog(getActivity());
        dialog.setTitle(getString(R.string.scene_input_scene_name));
        dialog.setOnClickListener(new CommonSingleInputDialog.OnClickListener() {
            @Override
            public void onConfirm(String content) {
                if (!isDemo) {

                    for (int i = 0; i < resultDataBeans.size(); i++) {

                        ReqAddPreset.PresetDetailsBean presetDetailsBean = new ReqAddPreset.PresetDetailsBean();
                        // Brightness is sent as text through string concatenation, for example 80
                        // becomes "80".
                        presetDetailsBean.setBrightness(resultDataBeans.get(i).getBrightness() + "");
                        presetDetailsBean.setColorTemperature(resultDataBeans.get(i).getColorTemperature());
                        presetDetailsBean.setDeviceCode(resultDataBeans.get(i).getDeviceCode());
                        presetDetailsBeanList.add(presetDetailsBean);
                    }


                    // With no loaded rows nothing is sent; the user only gets a toast.
                    if (presetDetailsBeanList.isEmpty()) {
                        showToast(getString(R.string.scene_no_data_no_save));
                    } else {
                        ReqAddPreset reqAddPreset = new ReqAddPreset();
                        reqAddPreset.setSceneName(content);
                        reqAddPreset.setPresetDetails(presetDetailsBeanList);
                        getMPresenter().addPreset(sceneId, reqAddPreset);
                    }

                } else {
                    // A demo save stores a single record holding just the entered name, with no
                    // light values.
                    ArrayList<ResultDataBean> resultDataBeanList = new ArrayList<>();
                    ResultDataBean resultDataBean = new ResultDataBean();
                    resultDataBean.setSceneName(content);
                    resultDataBeanList.add(resultDataBean);
                    DemoPresetImpl.insertDemoList(resultDataBeanList, new IDBCallback<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onResult(Boolean resultData) {
                            // A false result leaves the user on this screen without a message.
                            if (resultData) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("scene_id", sceneId);
                                goToActivity(ScenePresetActivity.class, "into_scene_preset", bundle);
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {

                        }
                    });
                }
            }

            @Override
            public void onCancel() {

            }
        });
        // Tapping outside does not close the dialog, and the keyboard opens together with it.
        new XPopup.Builder(getActivity())
                .dismissOnTouchOutside(false)
                .autoOpenSoftInput(true)
                .asCustom(dialog)
                .show();
    }

    @Override
    public void onAddLightDeviceResult(RespAddDevice respMenuMainBaseResult) {

    }

    @Override
    public void onAddLightDeviceResultFailed(String errorMessage) {

    }

    @Override
    public void onGetMyDeviceListResult(RespGetMyDeviceList respMenuMainBaseResult) {
        // This starts a new empty list; the current adapter keeps its own list. If the response
        // has no data, that adapter stays bound to its previous list.
        resultDataBeans = new ArrayList<>();
        if (respMenuMainBaseResult.getResultData() != null) {
            resultDataBeans = respMenuMainBaseResult.getResultData();
            final List<RespPresetDetail> deviceBeans = resultDataBeans;

            // The adapter gets the loaded list, the device and the share flag; its onLine callback
            // switches the shared controls through setAllstatus.
            adjustLightAdapter = new AdjustLightAdapter(resultDataBeans, device, new AdjustLightAdapter.SelectDialogCancelListener() {
                @Override
                public void onLine(boolean isActive) {
                    setAllstatus(isActive);
                }
            }, isShareScene);
            // Schedules one channel assignment per device, 50 ms apart after a 100 ms start; with
            // three devices they run at 100, 150 and 200 ms.
            for (int i = 0; i < resultDataBeans.size(); i++) {
                int finalI = i;
                // Posted on the calling thread's looper. The runnable reads the list loaded here,
                // so a reload before then does not change which list the index refers to.
                new Handler(Looper.myLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("tvEdit", "DataPreferences--->" + DataPreferences.getNetworkId() + "----" + App.application.mmkv.getInt("network_id", 0));
                        if (device == null) {
                            return;
                        }
                        // Group 0 maps to channel 0. Any other group looks up its channel, and a
                        // device is skipped when that lookup returns 0.
                        if (groupId == 0) {
                            device.setGroupChannel(0, DataPreferences.getNetworkId(), deviceBeans.get(finalI).getDeviceCode());
                        } else {
                            int channel = MyDeviceDateUnitl.getGroupChannelByGroupId(groupId);
                            if (channel != 0) {
                                device.setGroupChannel(channel, DataPreferences.getNetworkId(), deviceBeans.get(finalI).getDeviceCode());
                            }
                        }
                    }
                }, i * 50 + 100);
            }
            // The adapter is attached at once; the channel commands follow after their delays.
            recyclerView.setAdapter(adjustLightAdapter);
        }

    }


    @Override
    public void onGetMyDeviceListResultFailed(String errorMessage) {
        // ShowToastUnit turns the error code text into the message that is shown.
        showToast(ShowToastUnit.showToastByErrorCode(errorMessage, getContext()));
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
    public void onAddPresetResult(RespAddPreset resultData) {
        // Same navigation as a successful demo save: the preset screen opens with this scene's id
        // under scene_id.
        Bundle bundle = new Bundle();
        bundle.putInt("scene_id", sceneId);
        goToActivity(ScenePresetActivity.class, "into_scene_preset", bundle);
    }

    @Override
    public void onAddPresetResultFailed(String errorMessage) {
        showToast(ShowToastUnit.showToastByErrorCode(errorMessage, getContext()));
    }

    @Override
    public void onGetPresetDetailResult(RespGetPresetDetail resultData) {
        // After this, Save copies the preset's values. A null detail list leaves resultDataBeans
        // empty while the old adapter stays on screen. Replacing the layout manager also resets
        // the scroll position.
        resultDataBeans = new ArrayList<>();
        if (resultData.getPresetDetails() != null) {
            resultDataBeans = resultData.getPresetDetails();
            PresetDetailAdapter presetDetailAdapter = new PresetDetailAdapter(resultDataBeans, true, device);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(presetDetailAdapter);
        }
    }

    @Override
    public void onGetPresetDetailResultFailed(String message) {
        showToast(ShowToastUnit.showToastByErrorCode(message, getContext()));
    }

    /**
     * 当Fragment实例对用户可见时，调用此方法
     */

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Log.e("Visible", "isVisibleToUser----->" + isVisibleToUser + "---isShareScene--->" + isShareScene);
        // Each time the page becomes visible, a non-demo shared scene asks for its device list
        // again, not only on the first display.
        if (isVisibleToUser) {
            if (!isDemo && isShareScene) {
                getMPresenter().getMyDeviceList(sceneId, groupId, ConsoleActivity.isShareScene);
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onGetErrorCode(String errorCode) {
        if (errorCode != null) {
            // Both the six-digit and the three-digit 403 forms force a logout. The dialog is
            // posted to the main looper, so it is shown on the UI thread whichever thread reports
            // the code.
            if (errorCode.equals("000403") || errorCode.equals("403")) {
                //退出登录
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        showLoginOut();
                    }
                });
            }
        }
    }

    /**
     * Keeps the logout dialog, so a repeated 403 dismisses the old dialog before a new one is
     * shown.
     */
    private UpdateDateLadingDialogUnit localUpdateDateLadingDialogUnit;

    /***
     * 显示重新登陆提示框
     */
    private void showLoginOut() {
        if (localUpdateDateLadingDialogUnit != null) {
            localUpdateDateLadingDialogUnit.dismiss();
        }
        localUpdateDateLadingDialogUnit = new UpdateDateLadingDialogUnit(getContext(), R.style.Dialog_Full, AppConstant.LOGIN_OUT_MUST, new UpdateDateLadingDialogUnit.SelectDialogCancelListener() {
            @Override
            public void onSureClick(int type) {
                //清楚ID等数据
                DataPreferences.removeData();
                //将同意协议置为true
                App.application.mmkv.putBoolean("is_agree", true);
                //将登录成功置为false
                DataPreferences.saveLoginStatus(false);
                //将点击状态存为false
                DataPreferences.saveClickStatus(false);
                //移除数据库所有数据
                ColorDatabase.getInstance(getContext()).deleteAll();
                // Login opens before the dialog is dismissed and the host activity is finished, so
                // going back does not return to this screen.
                goToActivity(LoginActivity.class);
                localUpdateDateLadingDialogUnit.dismiss();
                getActivity().finish();
            }
        });
        localUpdateDateLadingDialogUnit.show();
    }


}
