/*
 * Shows one group of a scene as a four-column grid of its devices, with console, rename,
 * device-management and delete actions for that group. The stored demo flag read in initData picks
 * one of two paths. Demo groups take their devices from the intent JSON or from events and change
 * through the local demo store. Real groups are loaded, renamed and deleted through the presenter,
 * whose callbacks land in the on...Result methods. EventBus brings in device-list changes and
 * carries refresh events out after a rename or delete, and a 403 error code from the presenter
 * forces a logout dialog.
 */
package com.veldavio.newwer.module.scene.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.veldavio.base.ui.activity.BaseMvpActivity;
import com.veldavio.newwer.R;
import com.veldavio.newwer.adapter.scene.MyGroupListAdapter;
import com.veldavio.newwer.adapter.scene.MyGroupListAdapter2;
import com.veldavio.newwer.app.App;
import com.veldavio.newwer.app.AppConstant;
import com.veldavio.newwer.db.impl.DemoDeviceGroupImpl;
import com.veldavio.newwer.db.inter.IDBCallback;
import com.veldavio.newwer.event.DeleteGroupDeviceEvent;
import com.veldavio.newwer.event.RefreshDemoGroupEvent;
import com.veldavio.newwer.event.RefreshSceneDetailEvent;
import com.veldavio.newwer.module.control.LightControllerActivity;
import com.veldavio.newwer.module.control.bean.color.ColorDatabase;
import com.veldavio.newwer.module.scene.bean.DeviceDataBean;
import com.veldavio.newwer.module.scene.bean.req.ReqUpdateGroup;
import com.veldavio.newwer.module.scene.bean.resp.RespDeleteGroup;
import com.veldavio.newwer.module.scene.bean.resp.RespGroupList;
import com.veldavio.newwer.module.scene.bean.resp.RespSceneDetail;
import com.veldavio.newwer.module.scene.bean.resp.RespUpdateGroup;
import com.veldavio.newwer.module.scene.contract.SceneGroupContract;
import com.veldavio.newwer.module.user.view.LoginActivity;
import com.veldavio.newwer.utils.DataPreferences;
import com.veldavio.newwer.utils.UpdateDateLadingDialogUnit;
import com.veldavio.newwer.widget.TitleBarView;
import com.veldavio.newwer.widget.dialog.CommonCenterTipsDialog;
import com.veldavio.newwer.widget.dialog.CommonSingleInputDialog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyGroupActivity extends BaseMvpActivity<SceneGroupContract.SceneGroupPresenter> implements SceneGroupContract.SceneGroupView {
    @BindView(R.id.title)
    TitleBarView title;
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rlConsole)
    RelativeLayout rlConsole;
    @BindView(R.id.rlReName)
    RelativeLayout rlReName;
    @BindView(R.id.rlManageDevice)
    RelativeLayout rlManageDevice;
    @BindView(R.id.rlDelete)
    RelativeLayout rlDelete;
    //场景id
    private int sceneId;
    //组id
    private int groupId;
    //组名称
    private String groupName;
    //场景组的设备列表
    private List<DeviceDataBean> deviceList;
    /**
     * Read once in initData; every branch below that chooses between the local demo store and the
     * presenter tests this flag.
     */
    private boolean isDemo;
    //重命名保存的名字
    private String rename;
    /**
     * Created only when the server returns at least one device, so it stays null until then; the
     * empty-list branch of onGetGroupListResult checks for that.
     */
    private MyGroupListAdapter2 myGroupListAdapter2;
    /**
     * Stays false when the bundle has no such key; it is passed on to the console screen and
     * written to mmkv before opening the light controller.
     */
    private boolean isShareScene = false;
    /**
     * Holds the current logout dialog so a repeated 403 can dismiss the old one before a new one
     * is built.
     */
    private UpdateDateLadingDialogUnit localUpdateDateLadingDialogUnit;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_group;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy before super runs, so events stop reaching
        // this activity once it is being destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * Called on the main thread when group membership changes. Outside demo mode the list is
     * fetched again from the presenter; in demo mode the grid is rebuilt from the list the event
     * carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteDevice(DeleteGroupDeviceEvent event) {
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        if (!isDemo) {//非demo模式

            Log.e("TAG", "MANAGER_LIGHT--->22222");
            getMPresenter().getGroupList(sceneId, groupId);
        } else {//demo模式
            List<DeviceDataBean> deviceCodeList = event.getDeviceCodeList();
            MyGroupListAdapter myGroupListAdapter = new MyGroupListAdapter(deviceCodeList);
            myGroupListAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // Unlike the other two item handlers, this one leaves the stored isShareScene
                    // value as it was.
                    App.application.mmkv.putString("deviceMac", deviceCodeList.get(position).getDeviceCode());
                    App.application.mmkv.putBoolean("isGroup", false);
                    App.application.mmkv.putBoolean("is_rgb1", deviceCodeList.get(position).getDeviceModel().equals("RGB1"));
                    goToActivity(LightControllerActivity.class);
                }
            });
            recyclerView.setAdapter(myGroupListAdapter);
        }

    }

    @Override
    protected void initData() {
        // Defaults to false when the key was never written, so the presenter path is the default.
        isDemo = App.application.mmkv.getBoolean("is_demo_scene", false);
        // Without this bundle, groupName stays null and both ids stay 0, which are the values then
        // used for the title and the group fetch.
        Bundle bundle = getIntent().getBundleExtra("group_detail");
        if (bundle != null) {
            groupName = bundle.getString("group_name");
            sceneId = bundle.getInt("scene_id");
            groupId = bundle.getInt("group_id");
            isShareScene = bundle.getBoolean("isShareScene");
            String group_device = bundle.getString("group_device");
            // A null or empty JSON string leaves deviceList null; the demo branch then stops
            // early, and the console action serializes that null list.
            if (group_device != null && !"".equals(group_device)) {
                Gson gson = new Gson();
                deviceList = gson.fromJson(group_device, new TypeToken<List<DeviceDataBean>>() {
                }.getType());
            }
        }
        title.setTitle(groupName);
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

            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        if (isDemo) {
            // The early return leaves the grid with no adapter, so nothing is shown.
            if (deviceList == null || deviceList.isEmpty()) return;
            MyGroupListAdapter myGroupListAdapter = new MyGroupListAdapter(deviceList);
            myGroupListAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // The chosen device is handed to the light controller through mmkv keys rather
                    // than intent extras.
                    App.application.mmkv.putString("deviceMac", deviceList.get(position).getDeviceCode());
                    App.application.mmkv.putBoolean("isGroup", false);
                    App.application.mmkv.putBoolean("isShareScene", isShareScene);
                    // True only when the model string equals "RGB1" exactly; the comparison is
                    // case-sensitive.
                    App.application.mmkv.putBoolean("is_rgb1", deviceList.get(position).getDeviceModel().equals("RGB1"));
                    goToActivity(LightControllerActivity.class);
                }
            });
            recyclerView.setAdapter(myGroupListAdapter);
        } else {
            // The list arrives later in onGetGroupListResult, which builds the adapter.
            getMPresenter().getGroupList(sceneId, groupId);
        }
    }


    @OnClick({R.id.rlConsole, R.id.rlReName, R.id.rlManageDevice, R.id.rlDelete})
    public void onClick(View view) {
        // A new bundle is made on each click; only the console and manage-device cases fill it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            //进入控制台
            case R.id.rlConsole:
                // Falls back to "" when no main node MAC has been stored.
                String mainDeviceMac = App.application.mmkv.getString("main_node_mac", "");
                bundle.putString("main_node_mac", mainDeviceMac);
                bundle.putBoolean("is_my_group", true);
                bundle.putInt("scene_id", sceneId);
                bundle.putInt("group_id", groupId);
                bundle.putBoolean("isShareScene", isShareScene);
                // The list parsed from the intent is sent, even outside demo mode where the grid
                // shows the server list instead.
                bundle.putString("group_device", new Gson().toJson(deviceList));
                goToActivity(ConsoleActivity.class, "into_console", bundle);
                break;
            //重命名
            case R.id.rlReName:
                CommonSingleInputDialog dialog = new CommonSingleInputDialog(this);
                dialog.setTitle(getString(R.string.scene_re_name));
                // The input starts out filled with the title currently shown.
                dialog.setContent(title.getTitle());
                dialog.setOnClickListener(new CommonSingleInputDialog.OnClickListener() {
                    @Override
                    public void onConfirm(String content) {
                        // Kept so onUpdateGroupResult can set the title once the server confirms.
                        // Demo mode sets the title at once, before the local write finishes.
                        rename = content;
                        if (isDemo) {
                            title.setTitle(rename);
                            DemoDeviceGroupImpl.updateGroupName(groupId, rename, new IDBCallback<Boolean>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onResult(Boolean result) {
                                    if (result) {
                                        // The refresh is posted only on a true result; an error or
                                        // a false result leaves the other screens as they were.
                                        EventBus.getDefault().post(new RefreshDemoGroupEvent(true));
                                    }
                                }

                                @Override
                                public void onError(Throwable throwable) {

                                }
                            });
                        } else {
                            // Only the group name is set on the request.
                            ReqUpdateGroup updateGroup = new ReqUpdateGroup();
                            updateGroup.setGroupName(content);
                            getMPresenter().updateGroup(sceneId, groupId, updateGroup);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                new XPopup.Builder(this).autoOpenSoftInput(true).dismissOnTouchOutside(true).asCustom(dialog).show();
                break;
            //管理设备
            case R.id.rlManageDevice:
                bundle.putString("add_light_or_group_key", "manager_light");
                bundle.putInt("group_id", groupId);
                bundle.putInt("scene_id", sceneId);
                if (!isDemo) {
                    // Outside demo mode this sends the server list, which is empty until the first
                    // load completes; demo mode sends the intent list under a different key.
                    bundle.putString("deviceList", new Gson().toJson(resultData));
                } else {
                    bundle.putString("demoDeviceList", new Gson().toJson(deviceList));
                }
                goToActivity(AddGroupActivity.class, "add_light_or_group_tag", bundle);
                break;
            case R.id.rlDelete:
                CommonCenterTipsDialog commonCenterTipsDialog = new CommonCenterTipsDialog(this);
                commonCenterTipsDialog.setTitle(getString(R.string.scene_is_delete_group));
                commonCenterTipsDialog.setConfirm(getString(R.string.light_control_delete));
                commonCenterTipsDialog.setCancel(getString(R.string.common_cancel));
                commonCenterTipsDialog.isShowRed(true);
                commonCenterTipsDialog.setOnClickListener(new CommonCenterTipsDialog.OnClickListener() {
                    @Override
                    public void clickConfirm() {
                        if (isDemo) {
                            // Demo delete loads every demo group and deletes the devices of each
                            // entry whose id matches. If none matches, nothing is deleted and the
                            // screen stays open.
                            DemoDeviceGroupImpl.getDemoDeviceGroupList(new IDBCallback<List<RespSceneDetail.GroupsBean>>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onResult(List<RespSceneDetail.GroupsBean> result) {
                                    for (int i = 0; i < result.size(); i++) {
                                        if (result.get(i).getId() == groupId) {
                                            DemoDeviceGroupImpl.deleteGroupDevices(new IDBCallback<Boolean>() {
                                                @Override
                                                public void onSubscribe(Disposable d) {

                                                }

                                                @Override
                                                public void onResult(Boolean result) {
                                                    if (result) {
                                                        EventBus.getDefault().post(new RefreshDemoGroupEvent(true));
                                                        // The screen closes only after the local delete
                                                        // reports success.
                                                        finish();
                                                    }
                                                }

                                                @Override
                                                public void onError(Throwable throwable) {

                                                }
                                            }, result.get(i));
                                        }
                                    }

                                }

                                @Override
                                public void onError(Throwable throwable) {

                                }
                            });

                        } else {
                            // The outcome comes back in onDeleteGroupResult or
                            // onDeleteGroupResultFailed.
                            getMPresenter().deleteGroup(sceneId, groupId);
                        }
                    }

                    @Override
                    public void clickCancel() {

                    }
                });
                // Outside taps are ignored, so the dialog closes only through its confirm or
                // cancel buttons.
                new XPopup.Builder(this).dismissOnTouchOutside(false).asCustom(commonCenterTipsDialog).show();
                break;
            default:
                break;
        }

    }

    @Override
    public void onUpdateGroupResult(RespUpdateGroup resultData) {
        // Scene screens reload, and the title takes the name kept in rename when the dialog was
        // confirmed.
        EventBus.getDefault().post(new RefreshSceneDetailEvent(true));
        title.setTitle(rename);

    }

    @Override
    public void onUpdateGroupResultFailed(String errorMessage) {

    }

    @Override
    public void onDeleteGroupResult(RespDeleteGroup resultData) {
        EventBus.getDefault().post(new RefreshSceneDetailEvent(true));
        finish();
    }

    @Override
    public void onDeleteGroupResultFailed(String errorMessage) {
        // A failed delete is handled like a successful one: the scene detail is refreshed and the
        // screen closes.
        EventBus.getDefault().post(new RefreshSceneDetailEvent(true));
        finish();
    }

    /**
     * Server device list for this group; the manage-device action reads it, and it is empty until
     * the first successful load.
     */
    private List<RespGroupList.ResultDataBean> resultData = new ArrayList<>();

    @Override
    public void onGetGroupListResult(RespGroupList response) {
        Log.e("TAG", "MANAGER_LIGHT--->33333" + response.getResultData().toString());
        // Empties the list object from the previous load before the field is pointed at the new
        // response list.
        resultData.clear();
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        // A non-empty result shows the grid and gets a fresh adapter each time; an empty one hides
        // the grid instead.
        if (!response.getResultData().isEmpty()) {
            recyclerView.setVisibility(View.VISIBLE);
            resultData = response.getResultData();
            myGroupListAdapter2 = new MyGroupListAdapter2(resultData);
            myGroupListAdapter2.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    App.application.mmkv.putString("deviceMac", resultData.get(position).getDeviceCode());
                    App.application.mmkv.putBoolean("isGroup", false);
                    App.application.mmkv.putBoolean("isShareScene", isShareScene);
                    App.application.mmkv.putBoolean("is_rgb1", resultData.get(position).getDeviceModel().equals("RGB1"));
                    goToActivity(LightControllerActivity.class);
                }
            });
            recyclerView.setAdapter(myGroupListAdapter2);
            myGroupListAdapter2.notifyDataSetChanged();
        } else {
            recyclerView.setVisibility(View.GONE);
            if (myGroupListAdapter2 != null)
                myGroupListAdapter2.notifyDataSetChanged();
        }


    }

    @Override
    public void onGetGroupListResultFailed(String errorMessage) {

    }

    @Override
    public void onGetErrorCode(String errorCode) {
        // Only the exact codes "000403" and "403" trigger logout; null and any other code are
        // ignored.
        if (errorCode != null && (errorCode.equals("000403") || errorCode.equals("403"))) {
            // Posting to the main looper makes the dialog be built on the UI thread, whichever
            // thread delivers the code.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showLoginOut();
                }
            });
        }
    }

    private void showLoginOut() {
        // Closes any logout dialog already showing so only one is on screen.
        if (localUpdateDateLadingDialogUnit != null) {
            localUpdateDateLadingDialogUnit.dismiss();
        }
        localUpdateDateLadingDialogUnit = new UpdateDateLadingDialogUnit(MyGroupActivity.this, R.style.Dialog_Full
                , AppConstant.LOGIN_OUT_MUST, new UpdateDateLadingDialogUnit.SelectDialogCancelListener() {
            @Override
            public void onSureClick(int onTitle) {
                // Stored data is removed first, then is_agree and the login and click flags are
                // written, so these values survive the wipe.
                DataPreferences.removeData();
                App.application.mmkv.putBoolean("is_agree", true);
                DataPreferences.saveLoginStatus(false);
                DataPreferences.saveClickStatus(false);
                //跳转到登录页
                ColorDatabase.getInstance(MyGroupActivity.this).deleteAll();
                goToActivity(LoginActivity.class);
                // The dialog is dismissed before finish so it does not outlive its activity.
                localUpdateDateLadingDialogUnit.dismiss();
                finish();
            }
        });

        localUpdateDateLadingDialogUnit.show();
    }


}
