/*
 * Lets the user pick devices to create a new group in a scene or to manage the members of an
 * existing group, working either against the server through the presenter or against a local demo
 * database. initData reads the mode, scene and group from the intent bundle. It then either starts
 * a pull-to-refresh that asks the presenter for the device list, or loads the demo devices from
 * the local store. Checked rows are tracked in checkedBeanList or checkedBeanDemoList, which are
 * fed by the adapter callbacks and by the select-all title button. The confirm button turns the
 * checked set into a group edit, a removal request or a demo database write, and the presenter
 * callbacks post EventBus refresh events and close the screen.
 */
package com.veldavio.newwer.module.scene.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.veldavio.base.ui.activity.BaseMvpActivity;
import com.veldavio.newwer.R;
import com.veldavio.newwer.adapter.demo.ManagerAdapter;
import com.veldavio.newwer.adapter.scene.AddGroupAdapter;
import com.veldavio.newwer.app.App;
import com.veldavio.newwer.app.AppConstant;
import com.veldavio.newwer.db.impl.DemoDeviceGroupImpl;
import com.veldavio.newwer.db.impl.DemoDeviceImpl;
import com.veldavio.newwer.db.inter.IDBCallback;
import com.veldavio.newwer.event.DeleteGroupDeviceEvent;
import com.veldavio.newwer.event.RefreshDemoGroupEvent;
import com.veldavio.newwer.event.RefreshSceneDetailEvent;
import com.veldavio.newwer.module.control.bean.color.ColorDatabase;
import com.veldavio.newwer.module.scene.bean.DeviceDataBean;
import com.veldavio.newwer.module.scene.bean.DevicesBean;
import com.veldavio.newwer.module.scene.bean.req.ReqEditGroup;
import com.veldavio.newwer.module.scene.bean.resp.RespAddDevice;
import com.veldavio.newwer.module.scene.bean.resp.RespAddPreset;
import com.veldavio.newwer.module.scene.bean.resp.RespDeleteDeviceFromGroup;
import com.veldavio.newwer.module.scene.bean.resp.RespEditGroup;
import com.veldavio.newwer.module.scene.bean.resp.RespGetMyDeviceList;
import com.veldavio.newwer.module.scene.bean.resp.RespGetPresetDetail;
import com.veldavio.newwer.module.scene.bean.resp.RespGroupList;
import com.veldavio.newwer.module.scene.bean.resp.RespPresetDetail;
import com.veldavio.newwer.module.scene.bean.resp.RespSceneDetail;
import com.veldavio.newwer.module.scene.contract.EditContract;
import com.veldavio.newwer.module.user.view.LoginActivity;
import com.veldavio.newwer.utils.DataPreferences;
import com.veldavio.newwer.utils.UpdateDateLadingDialogUnit;
import com.veldavio.newwer.widget.TitleBarView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddGroupActivity extends BaseMvpActivity<EditContract.EditPresenter> implements AddGroupAdapter.CheckItemListener, EditContract.EditView {

    @BindView(R.id.title)
    TitleBarView title;
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(com.veldavio.base.R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tvReSearch)
    TextView tvReSearch;

    /**
     * Scene passed in the bundle and sent with every presenter request.
     */
    private int sceneId;

    /**
     * Toggled by the title button; each press either checks or unchecks every row, whatever was
     * checked before.
     */
    private boolean isSelectAll = false;

    /**
     * 跟设备相关的
     */
    private List<RespPresetDetail> resultResultData = new ArrayList<>();

    /**
     * Demo-mode rows; replaced by the list that the local store returns.
     */
    private List<DevicesBean> demoDeviceList = new ArrayList<>();

    /**
     * 跟设备相关的
     */
    private AddGroupAdapter addGroupAdapter;

    private ManagerAdapter managerAdapter;
    /**
     * Codes of the checked rows, rebuilt from scratch on each confirm press.
     */
    List<String> deviceCodeList = new ArrayList<>();
    List<String> deviceCodeList2 = new ArrayList<>();
    /**
     * Rows the user currently has checked in server mode; kept free of duplicates by itemChecked.
     */
    private List<RespPresetDetail> checkedBeanList = new ArrayList<>();
    /**
     * Checked rows in demo mode; filled by the pre-check pass, the select-all button and the
     * ManagerAdapter callback.
     */
    private List<DevicesBean> checkedBeanDemoList = new ArrayList<>();

    /**
     * Mode string from the bundle, either "add_group" or "manager_light"; it selects the title,
     * the request sent and the result handling.
     */
    private String lightOrGroup;
    /**
     * 0 when creating a group; otherwise the id of the group being managed.
     */
    private int groupId;
    /**
     * Current members of the managed group, parsed from the "deviceList" JSON; used to pre-check
     * rows in server mode.
     */
    private List<RespGroupList.ResultDataBean> deviceListAll;
    /**
     * Current members in demo mode, parsed from the "demoDeviceList" JSON.
     */
    private List<DeviceDataBean> deviceListDemo;
    List<RespPresetDetail> deviceList = new ArrayList<>();
    /**
     * Read from the mmkv store at start; decides between the server path and the local demo path
     * throughout the screen.
     */
    private boolean isDemo;
    /**
     * Logout prompt; at most one is kept, since showLoginOut dismisses the previous one.
     */
    private UpdateDateLadingDialogUnit localUpdateDateLadingDialogUnit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_group;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // Resets the stored channel number to -1; onEditGroupResult writes the new group's channel
        // number under the same key when a group is created.
        App.application.mmkv.putInt("channel_no", -1);
        isDemo = App.application.mmkv.getBoolean("is_demo_scene", false);
        title.setRightLeftTextColor(getResources().getColor(R.color.main_color));
        title.setRightLeftText(getString(R.string.scene_all_select));
        title.setOnViewClick(new TitleBarView.onViewClick() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }

            @Override
            public void rightLeftClick() {
                // The checked list is cleared and refilled rather than patched. For example, with
                // rows A, B and C where only B is checked, the first press checks all three, and
                // the second press leaves none checked.
                isSelectAll = !isSelectAll;
                if (isDemo) {
                    checkedBeanDemoList.clear();
                    if (isSelectAll) {
                        checkedBeanDemoList.addAll(demoDeviceList);
                    }
                    Iterator<DevicesBean> iterator = demoDeviceList.iterator();
                    while (iterator.hasNext()) {
                        DevicesBean item = iterator.next();
                        item.setChecked(isSelectAll);
                    }
                    if (managerAdapter != null)
                        managerAdapter.notifyDataSetChanged();
                } else {
                    checkedBeanList.clear();
                    if (isSelectAll) {
                        checkedBeanList.addAll(resultResultData);
                    }
                    Iterator<RespPresetDetail> iterator = resultResultData.iterator();
                    while (iterator.hasNext()) {
                        RespPresetDetail item = iterator.next();
                        item.setChecked(isSelectAll);
                    }
                    if (addGroupAdapter != null)
                        addGroupAdapter.notifyDataSetChanged();
                }

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Without this bundle, lightOrGroup and the ids keep their defaults.
        Bundle bundleExtra = getIntent().getBundleExtra("add_light_or_group_tag");
        if (bundleExtra != null) {
            lightOrGroup = bundleExtra.getString("add_light_or_group_key");
            sceneId = bundleExtra.getInt("scene_id");
            // "add_group" uses group id 0 and needs no member list, while "manager_light" reads
            // the group id and the current members for pre-checking.
            switch (lightOrGroup) {
                case "add_group":
                    tvTitle.setText(getString(R.string.scene_create_group));
                    groupId = 0;
                    break;
                case "manager_light":
                    tvTitle.setText(getString(R.string.scene_manager_light_device));
                    groupId = bundleExtra.getInt("group_id");
                    if (!isDemo) {
                        String deviceList = bundleExtra.getString("deviceList");
                        if (deviceList != null && !"".equals(deviceList)) {
                            Gson gson = new Gson();
                            // A TypeToken is needed so that Gson builds a list of the generic
                            // element type, not of plain maps.
                            deviceListAll = gson.fromJson(deviceList, new TypeToken<List<RespGroupList.ResultDataBean>>() {
                            }.getType());
                        }
                    } else {
                        String deviceList = bundleExtra.getString("demoDeviceList");
                        if (deviceList != null && !"".equals(deviceList)) {
                            Gson gson = new Gson();
                            deviceListDemo = gson.fromJson(deviceList, new TypeToken<List<DeviceDataBean>>() {
                            }.getType());
                        }
                    }
                    break;
            }
        }

        // In server mode, the refresh listener is the path to the device list; the answer arrives
        // in onGetMyDeviceListResult or in onGetMyDeviceListResultFailed.
        if (!isDemo) {
            smartRefresh.autoRefresh();
            smartRefresh.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshlayout) {
                    getMPresenter().getMyDeviceList(sceneId, groupId, false);
                }
            });
        } else {
            // Demo mode reads the device list from the local store instead of the server.
            DemoDeviceImpl.getDemoDeviceList(new IDBCallback<List<DevicesBean>>() {
                @Override
                public void onResult(List<DevicesBean> result) {
                    demoDeviceList = result;
                    if (result != null) {
                        // When managing a group, each demo device whose code matches a current
                        // member is checked and added to checkedBeanDemoList. For example, with
                        // devices A, B and C and members A and C, rows A and C start checked.
                        if (!lightOrGroup.equals("add_group")) {
                            for (int i = 0; i < result.size(); i++) {
                                String deviceCode = result.get(i).getDeviceCode();
                                // mark the devices that already belong to the group
                                for (int j = 0; deviceListDemo != null && j < deviceListDemo.size(); j++) {
                                    String deviceCode1 = deviceListDemo.get(j).getDeviceCode();
                                    if (deviceCode.equals(deviceCode1)) {
                                        result.get(i).setChecked(true);
                                        checkedBeanDemoList.add(result.get(i));
                                    }
                                }
                            }
                        }
                        // The callback adds or removes the row so that checkedBeanDemoList mirrors
                        // the visible checkboxes without duplicates.
                        managerAdapter = new ManagerAdapter(result, new ManagerAdapter.CheckItemListener() {
                            @Override
                            public void itemChecked(DevicesBean dataBean, boolean checked) {
                                if (checked) {
                                    if (!checkedBeanDemoList.contains(dataBean)) {
                                        checkedBeanDemoList.add(dataBean);
                                    }
                                } else {
                                    if (checkedBeanDemoList.contains(dataBean)) {
                                        checkedBeanDemoList.remove(dataBean);
                                    }
                                }
                            }
                        });
                        recyclerView.setAdapter(managerAdapter);
                    }
                }

                // On a read error no adapter is set, so the list stays empty.
                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onSubscribe(Disposable d) {
                }
            });
        }
    }

    @OnClick({R.id.tvReSearch})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvReSearch:
                deviceCodeList2.clear();
                if (!isDemo) {
                    deviceCodeList.clear();
                    deviceList.clear();
                    // Collects the codes of the checked rows; deviceList receives the same rows in
                    // the same order.
                    for (int i = 0; i < checkedBeanList.size(); i++) {
                        if (checkedBeanList.get(i).isChecked()) {
                            deviceList.add(checkedBeanList.get(i));
                            deviceCodeList.add(checkedBeanList.get(i).getDeviceCode());
                        }
                    }
                    // Creating a group sends every checked code as the group's membership, using
                    // group id 0; the answer comes back in onEditGroupResult.
                    if (lightOrGroup.equals("add_group")) {
                        Log.e("TAG", "MANAGER_LIGHT--->66666");
                        ReqEditGroup reqEditGroup = new ReqEditGroup();
                        reqEditGroup.setDeviceCodes(deviceCodeList);
                        getMPresenter().editGroup(sceneId, groupId, reqEditGroup);
                    } else if (lightOrGroup.equals("manager_light")) {
                        Log.e("TAG", "MANAGER_LIGHT--->55555--resultResultData-->" + resultResultData.toString() + "--deviceCodeList-->" + deviceCodeList.toString());
                        if (resultResultData != null && resultResultData.size() > 0) {
                            List<String> deviceCodeList2 = new ArrayList<>();
                            for (RespPresetDetail e : resultResultData) {
                                if (!deviceCodeList.contains(e.getDeviceCode())) {
                                    deviceCodeList2.add(e.getDeviceCode());
                                }
                            }
                            Log.e("TAG", "MANAGER_LIGHT--->55555--resultResultData-23123->" + deviceCodeList2.toString());
                            if (deviceCodeList2.size() > 0) {
                                ReqEditGroup reqEditGroup = new ReqEditGroup();
                                reqEditGroup.setDeviceCodes(deviceCodeList2);
                                getMPresenter().deleteDeviceFromGroup(sceneId, groupId, reqEditGroup);
                            } else {
                                finish();
                            }
                        } else {
                            finish();
                        }
                    }
                } else {
                    deviceCodeList.clear();
                    deviceList.clear();
                    for (int i = 0; i < checkedBeanDemoList.size(); i++) {
                        if (checkedBeanDemoList.get(i).isChecked()) {
                            demoDeviceList.add(checkedBeanDemoList.get(i));
                            deviceCodeList.add(checkedBeanDemoList.get(i).getDeviceCode());
                        }
                    }

                    // Each checked demo row is copied field by field (code, name, model, status
                    // and type) into a DeviceDataBean, the type that the group-member event
                    // carries.
                    List<DeviceDataBean> currentList = new ArrayList<>();
                    for (int j = 0; j < checkedBeanDemoList.size(); j++) {
                        DeviceDataBean deviceDataBean = new DeviceDataBean();
                        deviceDataBean.setDeviceCode(checkedBeanDemoList.get(j).getDeviceCode());
                        deviceDataBean.setDeviceName(checkedBeanDemoList.get(j).getDeviceName());
                        deviceDataBean.setDeviceModel(checkedBeanDemoList.get(j).getDeviceModel());
                        deviceDataBean.setDeviceStatus(checkedBeanDemoList.get(j).getDeviceStatus());
                        deviceDataBean.setDeviceType(checkedBeanDemoList.get(j).getDeviceType());
                        currentList.add(deviceDataBean);
                    }
                    switch (lightOrGroup) {
                        // In demo manage mode, the new member list is handed to listeners through
                        // DeleteGroupDeviceEvent; nothing is written to the store here.
                        case "manager_light":
                            EventBus.getDefault().post(new DeleteGroupDeviceEvent(currentList));
                            finish();
                            break;
                        case "add_group":
                            // Reads all demo groups, appends a new one named after the current
                            // count, and writes the whole list back. For example, with 2 existing
                            // groups the new one is "Group-2".
                            DemoDeviceGroupImpl.getDemoDeviceGroupList(new IDBCallback<List<RespSceneDetail.GroupsBean>>() {
                                @Override
                                public void onResult(List<RespSceneDetail.GroupsBean> result) {
                                    RespSceneDetail.GroupsBean groupListBean = new RespSceneDetail.GroupsBean();
                                    groupListBean.setGroupName("Group-" + result.size());
                                    groupListBean.setDevices(checkedBeanDemoList);
                                    result.add(groupListBean);
                                    DemoDeviceGroupImpl.insertDemoDeviceGroups(result, new IDBCallback<Boolean>() {
                                        @Override
                                        public void onResult(Boolean result) {
                                            // The refresh event is posted and the screen closed
                                            // only when the write reports true; on false or on an
                                            // error the screen stays open.
                                            if (result) {
                                                EventBus.getDefault().post(new RefreshDemoGroupEvent(true));
                                                finish();
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                        }

                                        @Override
                                        public void onSubscribe(Disposable d) {
                                        }
                                    });
                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onSubscribe(Disposable d) {

                                }
                            });
                            break;
                    }

                }
                break;
        }
    }

    @Override
    public void itemChecked(RespPresetDetail dataBean, boolean checked) {
        if (checked) {
            if (!checkedBeanList.contains(dataBean)) {
                checkedBeanList.add(dataBean);
            }
        } else {
            if (checkedBeanList.contains(dataBean)) {
                checkedBeanList.remove(dataBean);
            }
        }
    }

    @Override
    public void onAddLightDeviceResult(RespAddDevice respMenuMainBaseResult) {
    }

    @Override
    public void onAddLightDeviceResultFailed(String errorMessage) {

    }

    @Override
    public void onDeleteDeviceFromGroupResult(RespDeleteDeviceFromGroup respMenuMainBaseResult) {
        // After a removal, two events are posted: a member-change event with no list, and a scene
        // detail refresh. The failure callback below does nothing, so the screen stays open.
        EventBus.getDefault().post(new DeleteGroupDeviceEvent(null));
        EventBus.getDefault().post(new RefreshSceneDetailEvent(true));
        finish();
    }

    @Override
    public void onDeleteDeviceFromGroupResultFailed(String errorMessage) {

    }

    @Override
    public void onEditGroupResult(RespEditGroup resultData) {
        // A response without result data is ignored and the screen stays open.
        if (resultData.getResultData() != null) {
            switch (lightOrGroup) {
                case "add_group":
                    // The new group's channel number is stored so that other screens can read it
                    // after this screen closes.
                    int channelNo = resultData.getResultData().getChannelNo();
                    App.application.mmkv.putInt("channel_no", channelNo);
                    EventBus.getDefault().post(new RefreshSceneDetailEvent(true));
                    finish();
                    break;
                case "manager_light":
                    Log.e("TAG", "MANAGER_LIGHT--->11111");
                    EventBus.getDefault().post(new DeleteGroupDeviceEvent(null));
                    EventBus.getDefault().post(new RefreshSceneDetailEvent(true));
                    finish();
                    break;
            }
        }
    }

    @Override
    public void onEditGroupResultFailed(String errorMessage) {

    }

    @Override
    public void onGetPresetDetailResult(RespGetPresetDetail respGetPresetDetail) {

    }

    @Override
    public void onGetPresetDetailResultFailed(String message) {

    }

    @Override
    public void onGetMyDeviceListResult(RespGetMyDeviceList respGetMyDeviceList) {
        // Refreshing stops first so the spinner ends whether or not result data is present.
        smartRefresh.finishRefresh();
        // Both lists are emptied before the new data arrives; resultResultData is then replaced by
        // the response's own list, and a fresh adapter is built for it.
        resultResultData.clear();
        checkedBeanList.clear();
        if (respGetMyDeviceList.getResultData() != null) {
            resultResultData = respGetMyDeviceList.getResultData();
            if ("manager_light".equals(lightOrGroup)) {
                // Rows whose code matches a current group member are added to checkedBeanList. For
                // example, with server rows A, B and C and members A and B, checkedBeanList holds
                // A and B.
                for (int i = 0; i < resultResultData.size(); i++) {
                    String deviceCode = resultResultData.get(i).getDeviceCode();
                    for (int j = 0; j < deviceListAll.size(); j++) {
                        String deviceCode1 = deviceListAll.get(j).getDeviceCode();
                        if (deviceCode.equals(deviceCode1)) {
                            resultResultData.get(i).setChecked(true);
                            checkedBeanList.add(resultResultData.get(i));
                        }
                    }
                }
            }
            // In manage mode, every row is then shown as checked and copied into a new list, while
            // checkedBeanList still holds only the matched rows. On confirm, rows outside
            // checkedBeanList are sent for removal.
            if (lightOrGroup.equals("manager_light")) {
                if (resultResultData != null && resultResultData.size() > 0) {
                    List<RespPresetDetail> list = new ArrayList<>();
                    for (RespPresetDetail item : resultResultData) {
                        item.setChecked(true);
                        list.add(item);
                    }
                    resultResultData = list;
                }
            }
            addGroupAdapter = new AddGroupAdapter(resultResultData, this);
            recyclerView.setAdapter(addGroupAdapter);
        }
    }

    @Override
    public void onGetMyDeviceListResultFailed(String errorMessage) {
        smartRefresh.finishRefresh();
    }

    @Override
    public void onAddPresetResult(RespAddPreset respMenuMainBaseResult) {

    }

    @Override
    public void onAddPresetResultFailed(String errorMessage) {

    }

    @Override
    public void onGetErrorCode(String code) {
        // Only the two listed codes open the logout prompt; any other code, or null, is ignored.
        if (code != null) {
            if (code.equals("000403") || code.equals("403")) {
                // Posted to the main looper so that the dialog is created and shown on the main
                // thread.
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
     * 跳转到登录界面
     */
    private void showLoginOut() {
        // Dismisses any earlier prompt before building a new one, so repeated codes do not stack
        // dialogs.
        if (localUpdateDateLadingDialogUnit != null) {
            localUpdateDateLadingDialogUnit.dismiss();
        }
        localUpdateDateLadingDialogUnit = new UpdateDateLadingDialogUnit(this, R.style.Dialog_Full, AppConstant.LOGIN_OUT_MUST, new UpdateDateLadingDialogUnit.SelectDialogCancelListener() {
            @Override
            public void onSureClick(int action) {
                //清理用户数据
                DataPreferences.removeData();
                App.application.mmkv.putBoolean("is_agree", true);
                //更新登录态
                DataPreferences.saveLoginStatus(false);
                //更新底部项点击的状态
                DataPreferences.saveClickStatus(false);
                //删除所有颜色数据
                ColorDatabase.getInstance(AddGroupActivity.this).deleteAll();
                // After the local user data is cleared, the login screen is opened, then the
                // prompt and this screen are closed.
                goToActivity(LoginActivity.class);
                localUpdateDateLadingDialogUnit.dismiss();
                finish();
            }
        });
        localUpdateDateLadingDialogUnit.show();
    }
}
