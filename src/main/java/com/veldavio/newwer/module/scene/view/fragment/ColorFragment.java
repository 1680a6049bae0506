/*
 * Lists the lights of a scene group for brightness and colour-temperature adjustment and saves
 * their values as a named preset. initData reads the group, scene and main-node address from the
 * arguments, then loads devices from the presenter or, in demo mode, from the local demo table.
 * The presenter answers through the EditView callbacks, which replace resultResultData and the
 * RecyclerView adapter. A SetScenePresetEvent loads a preset's details into the same list. tvSave
 * turns whatever that list holds into a ReqAddPreset. An error code of "000403" or "403" brings up
 * a forced-logout dialog.
 */
package com.veldavio.newwer.module.scene.view.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.veldavio.base.ui.fragment.BaseMvpFragment;
import com.veldavio.bluetoothlib.core.BluetoothManager;
import com.veldavio.newwer.R;
import com.veldavio.newwer.adapter.demo.DemoAdjustAdapter;
import com.veldavio.newwer.adapter.scene.AdjustColorTempAdapter;
import com.veldavio.newwer.adapter.scene.PresetDetailAdapter;
import com.veldavio.newwer.app.App;
import com.veldavio.newwer.app.AppConstant;
import com.veldavio.newwer.db.entity.DeviceLightParam;
import com.veldavio.newwer.db.impl.DemoDeviceImpl;
import com.veldavio.newwer.db.impl.DemoPresetImpl;
import com.veldavio.newwer.db.inter.IDBCallback;
import com.veldavio.newwer.device.LightDevice;
import com.veldavio.newwer.event.SetScenePresetEvent;
import com.veldavio.newwer.module.control.bean.color.ColorDatabase;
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

public class ColorFragment extends BaseMvpFragment<EditContract.EditPresenter> implements EditContract.EditView {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.ll_item)
    LinearLayout llItem;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tvProgress)
    TextView tvProgress;
    @BindView(R.id.tvSave)
    TextView tvSave;
    @BindView(R.id.mImgLightControl)
    ImageView mImgLightControl;

    /**
     * A groupId of 0 is handled as its own case when group channels are assigned after the device
     * list loads.
     */
    private int groupId;
    private int sceneId;

    /**
     * Stays null when no main-node address was passed; the checkbox handler and the
     * channel-assignment tasks return early in that case.
     */
    private LightDevice device;
    private String mainNodeMac;
    /**
     * Holds the rows currently shown, either the group's devices or a preset's details. onClick
     * builds the save request from this list, so a save reflects whichever of the two loaded last.
     */
    private List<RespPresetDetail> resultResultData = new ArrayList<>();
    /**
     * Set from the last entry of a SetScenePresetEvent's selection.
     */
    private int presetId;
    /**
     * Read from the "is_demo_scene" MMKV flag. When true, loading and saving go to the local demo
     * tables instead of the presenter.
     */
    private boolean isDemo;
    /**
     * Comes from the "isShareScene" argument and only gates the reload in setUserVisibleHint; the
     * presenter calls themselves pass the static ConsoleActivity.isShareScene.
     */
    private boolean isShareScene = false; //是否共享场景 false 不共享

    /**
     * Kept so that a repeated logout code can dismiss the previous dialog before a new one is
     * shown.
     */
    private UpdateDateLadingDialogUnit localUpdateDateLadingDialogUnit;

    @Override
    protected void requestData() {
        Log.e("Visible", "isVisibleToUser----->" + "---isShareScene--->" + isShareScene);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_light;
    }

    @Override
    protected void initData() {
        isDemo = App.application.mmkv.getBoolean("is_demo_scene", false);
        Bundle arguments = getArguments();
        // Without arguments the ids stay 0 and mainNodeMac stays null, so no device is looked up.
        if (arguments != null) {
            groupId = arguments.getInt("group_id");
            sceneId = arguments.getInt("scene_id");
            mainNodeMac = arguments.getString("main_node_mac");
            isShareScene = arguments.getBoolean("isShareScene");
        }

        if (mainNodeMac != null) {
            // The device returned by BluetoothManager is cast to LightDevice, so a device of
            // another type would fail the cast here.
            device = (LightDevice) BluetoothManager.getInstance().getDevice(mainNodeMac);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        if (!isDemo) {
            // The result arrives in onGetMyDeviceListResult or in onGetMyDeviceListResultFailed.
            getMPresenter().getMyDeviceList(sceneId, groupId, ConsoleActivity.isShareScene);
        } else {
            // Demo rows come from the local table and are shown by DemoAdjustAdapter.
            // resultResultData is not filled in this case, and demo saving does not read it.
            DemoDeviceImpl.getDemoDeviceList(new IDBCallback<List<DevicesBean>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onResult(List<DevicesBean> result) {
                    DemoAdjustAdapter adapter = new DemoAdjustAdapter(result);
                    recyclerView.setAdapter(adapter);
                }

                @Override
                public void onError(Throwable e) {

                }
            });
        }

        initView();
    }

    private void initView() {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // With no main-node device, or with one that is disconnected, toggling the
                // checkbox changes nothing, so the controls keep their previous enabled state.
                if (device==null || !device.isConnected()) return;
                // Checked enables the row, the light-control image and the seek bar at full
                // opacity. Unchecked disables all three and dims them to 0.7 alpha.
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
            }
        });

        mImgLightControl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StringUtils.isFastClick();
            }
        });
    }

    /**
     * Writes value into the brightness of the active mode's parameters and sends them to one node
     * by mac. CCT sends brightness, colour temperature and GM, and HSI sends hue, saturation and
     * intensity. For example, value 60 in CCT mode sets both the overall and the CCT brightness to
     * 60 before sending. LIGHT_EFFECT and unlisted modes send nothing. device must be non-null
     * when this runs.
     */
    private void setLight(String mac,int value, DeviceLightParam lightParam) {
        switch (lightParam.getCurrentMode()) {
            case "CCT":
                lightParam.setBrightness(value);
                lightParam.getCctParam().setBrightness(value);
                device.setCCTParamsByMac(mac, lightParam.getCctParam().getBrightness(), lightParam.getCctParam().getColorTemperature(), lightParam.getCctParam().getGm());
                break;
            case "HSI":
                lightParam.setBrightness(value);
                lightParam.getHsiParam().setIntensity(value);
                device.setHSIParamsByMac(mac, lightParam.getHsiParam().getHue(), lightParam.getHsiParam().getSaturation(), lightParam.getHsiParam().getIntensity());
                break;
            case "LIGHT_EFFECT":

                break;
        }
    }

    /**
     * Asks for a name in a single-input dialog and saves when it is confirmed. The popup cannot be
     * closed by touching outside it, and it opens the soft keyboard.
     */
    @OnClick(R.id.tvSave)
    public void onClick() {
        List<ReqAddPreset.PresetDetailsBean> presetDetailsBeanList = new ArrayList<>();
        CommonSingleInputDialog dialog = new CommonSingleInputDialog(getActivity());
        dialog.setTitle(getString(R.string.scene_input_scene_name));
        dialog.setOnClickListener(new CommonSingleInputDialog.OnClickListener() {
            @Override
            public void onConfirm(String content) {
                // In demo mode only the name is stored, as a new local row with no light values.
                // On success the preset screen opens for this scene.
                if (isDemo) {
                    ArrayList<ResultDataBean> list = new ArrayList<>();
                    ResultDataBean resultDataBean = new ResultDataBean();
                    resultDataBean.setSceneName(content);
                    list.add(resultDataBean);
                    DemoPresetImpl.insertDemoList(list, new IDBCallback<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onResult(Boolean result) {
                            if (result) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("scene_id", sceneId);
                                goToActivity(ScenePresetActivity.class, "into_scene_preset", bundle);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }
                    });
                } else {
                    // Each shown row becomes one detail holding its brightness as a string, its
                    // colour temperature and its device code. An empty list sends nothing and
                    // shows a toast instead.
                    for (int i = 0; i < resultResultData.size(); i++) {
                        ReqAddPreset.PresetDetailsBean presetDetailsBean = new ReqAddPreset.PresetDetailsBean();
                        presetDetailsBean.setBrightness(resultResultData.get(i).getBrightness() + "");
                        presetDetailsBean.setColorTemperature(resultResultData.get(i).getColorTemperature());
                        presetDetailsBean.setDeviceCode(resultResultData.get(i).getDeviceCode());
                        presetDetailsBeanList.add(presetDetailsBean);
                    }
                    if (presetDetailsBeanList.isEmpty()) {
                        showToast(getString(R.string.scene_no_data_no_save));
                        return;
                    }
                    ReqAddPreset reqAddPreset = new ReqAddPreset();
                    reqAddPreset.setSceneName(content);
                    reqAddPreset.setPresetDetails(presetDetailsBeanList);
                    // The reply goes to onAddPresetResult, which opens the preset screen, or to
                    // onAddPresetResultFailed.
                    getMPresenter().addPreset(sceneId, reqAddPreset);
                }
            }

            @Override
            public void onCancel() {

            }
        });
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread. Only the last selected entry's presetId survives the loop, so a
     * selection of presets 7 and 9 requests preset 9. An empty selection requests the previous
     * presetId, which starts at 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPresetDetail(SetScenePresetEvent event) {
        List<ResultDataBean> selectData = event.getSelectData();
        for (int i = 0; i < selectData.size(); i++) {
            presetId = selectData.get(i).getPresetId();
        }
        getMPresenter().getPresetDetail(sceneId, presetId);
    }

    @Override
    public void onGetMyDeviceListResult(RespGetMyDeviceList respMenuMainBaseResult) {
        // When the response carries no data, resultResultData is left empty, so a later save shows
        // the no-data toast.
        resultResultData.clear();
        if (respMenuMainBaseResult.getResultData() != null) {
            resultResultData = respMenuMainBaseResult.getResultData();
            // The adapter is given the same list and the main-node device.
            AdjustColorTempAdapter adapter = new AdjustColorTempAdapter(resultResultData, device);
            for (RespPresetDetail devicesBean : resultResultData) {
                // Each device gets its own task, posted 100 ms later on the current thread's
                // looper. All tasks are posted together, so they run back to back rather than 100
                // ms apart.
                new Handler(Looper.myLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (device == null) return;
                        // Group 0 assigns channel 0. Other groups look up their channel, and a
                        // lookup result of 0 skips the device. The network id is read from
                        // preferences when each task runs.
                        if (groupId == 0) {
                            device.setGroupChannel(0, DataPreferences.getNetworkId(), devicesBean.getDeviceCode());
                        } else {
                            int groupChannelByGroupId = MyDeviceDateUnitl.getGroupChannelByGroupId(groupId);
                            if (groupChannelByGroupId == 0) return;
                            device.setGroupChannel(groupChannelByGroupId, DataPreferences.getNetworkId(), devicesBean.getDeviceCode());
                        }
                    }
                }, 100);
            }
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onGetMyDeviceListResultFailed(String errorMessage) {
        // ShowToastUnit maps the error text to the toast message; the other Failed callbacks below
        // do the same.
        showToast(ShowToastUnit.showToastByErrorCode(errorMessage, getContext()));
    }

    @Override
    public void onAddPresetResult(RespAddPreset resultData) {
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
        resultResultData.clear();
        if (resultData.getPresetDetails() != null) {
            resultResultData = resultData.getPresetDetails();
            // Preset details replace the shown rows, and the layout manager is set again on each
            // load.
            PresetDetailAdapter adapter = new PresetDetailAdapter(resultResultData, false, this.device);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onGetPresetDetailResultFailed(String message) {
        showToast(ShowToastUnit.showToastByErrorCode(message, getContext()));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Log.e("Visible", "isVisibleToUser----->" + isVisibleToUser + "---isShareScene--->" + isShareScene);
        // Each time the page becomes visible in a non-demo shared scene, the device list is
        // requested again. Other scenes load it only in initData.
        if (isVisibleToUser) {
            if (!isDemo && isShareScene) {
                getMPresenter().getMyDeviceList(sceneId, groupId, ConsoleActivity.isShareScene);
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onGetErrorCode(String errorCode) {
        // Only the codes "000403" and "403" trigger this. Posting to the main looper puts the
        // dialog on the UI thread, whichever thread delivers the code.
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
        // Dismisses any earlier logout dialog first, so repeated codes leave only one on screen.
        if (localUpdateDateLadingDialogUnit != null) {
            localUpdateDateLadingDialogUnit.dismiss();
        }

        localUpdateDateLadingDialogUnit = new UpdateDateLadingDialogUnit(getContext(), R.style.Dialog_Full, AppConstant.LOGIN_OUT_MUST,
                new UpdateDateLadingDialogUnit.SelectDialogCancelListener() {
                    @Override
                    public void onSureClick(int type) {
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
