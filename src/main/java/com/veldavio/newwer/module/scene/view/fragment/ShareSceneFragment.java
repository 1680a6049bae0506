/*
 * Shows the list of scenes shared with the user and opens a chosen scene's device screen. initData
 * hides the add and demo areas and asks the presenter for the "SHARE" list, and pull-to-refresh
 * and load-more repeat that same request. Each list result replaces the adapter and wires two
 * handlers: a "more" menu whose rename and delete dialogs only show a toast on confirm, and a row
 * tap that checks Bluetooth permissions, BLE support and Bluetooth state before starting
 * MyDeviceActivity. Either of the two error codes checked in onGetErrorCode triggers, on the main
 * thread, a forced logout dialog that clears stored login data and returns to LoginActivity.
 */
package com.veldavio.newwer.module.scene.view.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.veldavio.base.ui.fragment.BaseMvpFragment;
import com.veldavio.base.util.DisplayUtil;
import com.veldavio.bluetoothlib.util.BluetoothUtil;
import com.veldavio.newwer.R;
import com.veldavio.newwer.adapter.scene.SceneListAdapter;
import com.veldavio.newwer.app.App;
import com.veldavio.newwer.app.AppConstant;
import com.veldavio.newwer.db.impl.DBCallback;
import com.veldavio.newwer.db.impl.SceneDaoImpl;
import com.veldavio.newwer.module.control.bean.color.ColorDatabase;
import com.veldavio.newwer.module.scene.bean.resp.RespDeleteScene;
import com.veldavio.newwer.module.scene.bean.resp.RespEditScene;
import com.veldavio.newwer.module.scene.bean.resp.RespMyTeamList;
import com.veldavio.newwer.module.scene.bean.resp.RespSceneList;
import com.veldavio.newwer.module.scene.contract.SceneContract;
import com.veldavio.newwer.module.scene.view.MyDeviceActivity;
import com.veldavio.newwer.module.user.view.LoginActivity;
import com.veldavio.newwer.utils.AppPermissionUnit;
import com.veldavio.newwer.utils.DataPreferences;
import com.veldavio.newwer.utils.ShowToastUnit;
import com.veldavio.newwer.utils.StringUtils;
import com.veldavio.newwer.utils.UpdateDateLadingDialogUnit;
import com.veldavio.newwer.widget.dialog.BottomSingleDialog;
import com.veldavio.newwer.widget.dialog.CommonCenterTipsDialog;
import com.veldavio.newwer.widget.dialog.CommonDialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import timber.log.Timber;

/**
 * Serves as the presenter's SceneView; the team-list, edit and delete callbacks have empty bodies
 * here, so the screen changes on list results, list failures and error codes.
 */
public class ShareSceneFragment extends BaseMvpFragment<SceneContract.ScenePresenter>
        implements View.OnClickListener, SceneContract.SceneView {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.llAdd)
    RelativeLayout llAdd;
    @BindView(R.id.mImgMore)
    ImageView mImgMore;
    @BindView(R.id.demoDeviceRecycler)
    RecyclerView demoDeviceRecycler;
    @BindView(R.id.mImgAdd)
    ImageView mImgAdd;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    /**
     * Page number sent with each list request; it starts at 1 and no code in this class changes
     * it, so the initial load, refresh and load-more all ask for page 1.
     */
    private int pageNo = 1;
    /**
     * Rebuilt by initMoreDialog every time a row's more icon is tapped; the item handler dismisses
     * through this field, so it must be assigned before the sheet is shown.
     */
    private BottomSingleDialog moreDialog;
    /**
     * Holds the latest dialog opened from the more menu so that its No handler can dismiss it by
     * reference.
     */
    private CommonDialogFragment dialogFragment;
    /**
     * Index of the last item chosen in the more menu; initMoreDialog colours the entry at this
     * index with main_color. Its default is 0, so on first use the first entry (rename) is already
     * highlighted.
     */
    int clickPosition;
    @BindView(R.id.llDemo)
    LinearLayout llDemo;
    /**
     * The logout dialog currently on screen, kept so a repeated logout can dismiss it first and so
     * its own sure handler can close it.
     */
    private UpdateDateLadingDialogUnit localUpdateDateLadingDialogUnit;

    /**
     * The LinearLayoutManager must be set here, before onGetSceneListResult attaches an adapter.
     * llAdd gets a click listener but is hidden at once, so onClick is not reached through it
     * unless something shows it again.
     */
    @Override
    protected void initData() {

        llAdd.setOnClickListener(this);
        llAdd.setVisibility(View.GONE);
        llDemo.setVisibility(View.GONE);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // First load; the answer arrives in onGetSceneListResult or onGetSceneListResultFailed,
        // and both of them stop the refresh indicators.
        getMPresenter().getSceneList(pageNo, "SHARE");
        // Both gestures send the identical request; each indicator keeps spinning until a result
        // or failure callback calls finishRefresh.
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getMPresenter().getSceneList(pageNo, "SHARE");
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getMPresenter().getSceneList(pageNo, "SHARE");
            }
        });

    }

    //关闭下拉刷新
    private void finishRefresh() {
        // Ends both states together because either gesture could have started the pending request.
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_scene;
    }




    /**
     * Builds a new BottomSingleDialog over the given labels and stores it in moreDialog without
     * showing it; the caller shows it. The item handler decides the action by comparing the tapped
     * label with resource strings, so the label text, not its position, selects the dialog.
     */
    private void initMoreDialog(List<String> data) {
        moreDialog = new BottomSingleDialog<String>(getContext(), "", "", "", R.layout.dialog_list_item_layout,
                data, new BottomSingleDialog.OnBuildView<String>() {
            @Override
            public View onBuildView(int position, int selectedItem, ViewGroup parent, int itemRes, List<String> data) {
                // Each row is inflated fresh with no view reuse; only the row whose position
                // equals clickPosition is recoloured, and the others keep the layout's colour.
                View convertView = LayoutInflater.from(parent.getContext()).inflate(itemRes, parent, false);

                TextView tvName = convertView.findViewById(R.id.tv_name);
                tvName.setText(data.get(position));
                //点击哪一个换颜色
                if (clickPosition == position) {
                    tvName.setTextColor(getResources().getColor(R.color.main_color));
                }
                return convertView;
            }
        });
        moreDialog.setOnBottomSingleDialogListener(new BottomSingleDialog.OnBottomSingleDialogListener<String>() {
            @Override
            public void onViewCreated(View rootView, BottomSingleDialog dialog) {
                // Both buttons are hidden, so a choice is made by tapping an item.
                dialog.getLeftBtn().setVisibility(View.GONE);
                dialog.getRightBtn().setVisibility(View.GONE);

                dialog.getTitle().setTextSize(16.0f);
                dialog.getTitle().setTextColor(getResources().getColor(R.color.white));

                // The title height is set to 50dp converted to pixels by DisplayUtil.dip2px, so it
                // scales with screen density.
                ViewGroup.LayoutParams layoutParams = dialog.getTitle().getLayoutParams();
                layoutParams.height = DisplayUtil.dip2px(getContext(), 50.0f);
                dialog.getTitle().setLayoutParams(layoutParams);
            }

            @Override
            public void onClickItem(int position, View itemView, BottomSingleDialog dialog) {
                // The sheet is dismissed and the position saved before the label is matched, so
                // the next sheet built by initMoreDialog highlights this choice.
                moreDialog.dismiss();
                clickPosition = position;
                String item = (String) dialog.getDataList().get(position);

                if (getString(R.string.scene_hint_scene).equals(item)) {

                    // Each branch overwrites dialogFragment before showing a new
                    // CommonDialogFragment, so the field always refers to the dialog that the
                    // latest menu choice opened.
                    dialogFragment = CommonDialogFragment.init();
                    dialogFragment
                            .setType(0)
                            .setImage(R.mipmap.notice_pic)
                            .setOnClickListener(new CommonDialogFragment.OnSureListener() {
                                @Override
                                public void clickSure() {
                                    showToast("确认");
                                }
                            })
                            .show(getActivity().getSupportFragmentManager());

                }
                if (getString(R.string.scene_re_name).equals(item)) {

                    // The clickNo listener below reaches its dialog through the dialogFragment
                    // field, which still refers to this dialog because the field is replaced only
                    // when another menu item is picked.
                    dialogFragment = CommonDialogFragment.init();
                    dialogFragment
                            .setType(3)
                            .setTitle(getString(R.string.scene_re_name))
                            .setShowNo(getString(R.string.common_cancel))
                            .setShowYes(getString(R.string.scene_sure))
                            .setOnClickListener(new CommonDialogFragment.OnYesOrNoListener() {
                                @Override
                                public void clickYes() {
                                    showToast("确认");
                                }

                                @Override
                                public void clickNo() {
                                    dialogFragment.dismiss();
                                }
                            })
                            .show(getActivity().getSupportFragmentManager());
                }
                if (getString(R.string.scene_delete_scene).equals(item)) {

                    // Asks for confirmation before deleting, with the delete-scene title and
                    // content strings; as in the rename branch, Yes only shows a toast and No
                    // dismisses through the shared field.
                    dialogFragment = CommonDialogFragment.init();
                    dialogFragment
                            .setType(1)
                            .setTitle(getString(R.string.scene_delete_scene))
                            .setShowYes(getString(R.string.scene_sure))
                            .setContent(getString(R.string.scene_is_delete_moment_scene))
                            .setShowNo(getString(R.string.common_cancel))
                            .setOnClickListener(new CommonDialogFragment.OnYesOrNoListener() {
                                @Override
                                public void clickYes() {
                                    showToast("确认");
                                }

                                @Override
                                public void clickNo() {
                                    dialogFragment.dismiss();
                                }
                            })
                            .show(getActivity().getSupportFragmentManager());
                }

            }
        });
    }

    /**
     * Loading starts from initData instead, so this hook stays empty.
     */
    @Override
    protected void requestData() {

    }

    /**
     * StringUtils.isFastClick is checked first so that a rapid second tap opens nothing. The
     * add-scene dialog uses a local variable that hides the dialogFragment field, so its No button
     * closes this dialog and not one from the more menu.
     */
    @Override
    public void onClick(View v) {
        if (StringUtils.isFastClick()) {
            return;
        }
        if (v.getId() == R.id.llAdd) {
            CommonDialogFragment dialogFragment = CommonDialogFragment.init();
            dialogFragment
                    .setType(3)
                    .setTitle(getString(R.string.scene_add_scene))
                    .setShowNo(getString(R.string.common_cancel))
                    .setShowYes(getString(R.string.scene_sure))
                    .setOnClickListener(new CommonDialogFragment.OnYesOrNoListener() {
                        @Override
                        public void clickYes() {
                            showToast("确认");
                        }

                        @Override
                        public void clickNo() {
                            dialogFragment.dismiss();
                        }
                    })
                    .show(getActivity().getSupportFragmentManager());
        }
    }

    /**
     * Team, edit and delete results do not affect this screen, so these presenter callbacks are
     * left empty.
     */
    @Override
    public void onGetMyTeamListResult(RespMyTeamList respMenuMainBaseResult) {

    }

    @Override
    public void onGetMyTeamListResultFailed(String errorMessage) {

    }

    @Override
    public void onEditSceneResult(RespEditScene respEditScene) {

    }

    @Override
    public void onEditSceneResultFailed(String errorMessage) {

    }

    @Override
    public void onDeleteSceneResult(RespDeleteScene resultData) {

    }

    @Override
    public void onDeleteSceneResultFailed(String errorMessage) {

    }

    /**
     * finishRefresh runs before the null check, so the indicators stop even when resultData is
     * null. A new adapter replaces the previous one on every result, so the list shows only the
     * latest response and does not append.
     */
    @Override
    public void onGetSceneListResult(RespSceneList respMenuMainBaseResult) {
        finishRefresh();
        if (respMenuMainBaseResult.getResultData() != null) {
            respMenuMainBaseResult.getResultData().isCooperStatus();
            respMenuMainBaseResult.getResultData().isOrdinaryStatus();
            Timber.e("onGetSceneListResult:%s",new Gson().toJson(respMenuMainBaseResult));
            // The listeners below capture sceneList, so the position a row tap reports indexes
            // into this same list.
            List<RespSceneList.ResultDataBean.SceneListBean> sceneList = respMenuMainBaseResult.getResultData().getSceneList();

            SceneListAdapter sharedSceneListAdapter = new SceneListAdapter(sceneList, true);
            recyclerview.setAdapter(sharedSceneListAdapter);

            // Registering mImgMore as a child click view sends its taps to the child listener
            // instead of the row's item listener.
            sharedSceneListAdapter.addChildClickViewIds(R.id.mImgMore);
            sharedSceneListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                    if (view.getId() == R.id.mImgMore) {
                        // The shared list offers only rename and delete; initMoreDialog has to run
                        // before show because it is what assigns moreDialog.
                        List<String> moreList = new ArrayList<>();
                        moreList.add(getString(R.string.scene_re_name));
                        moreList.add(getString(R.string.scene_delete_scene));
                        initMoreDialog(moreList);
                        moreDialog.show(getActivity().getSupportFragmentManager(), null);
                    }
                }
            });
            sharedSceneListAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // API 31 introduced separate Bluetooth runtime permissions, so the permission
                    // set requested depends on the version; both branches then make the same
                    // checks.
                    if (Build.VERSION.SDK_INT >= 31) {
                        PermissionX.init(getActivity())
                                .permissions(AppPermissionUnit.REQUIRED_PERMISSION_BLUETOOTH_12)
                                .request(new RequestCallback() {
                                    @Override
                                    public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                                        // Checks run in this order: all permissions granted, BLE
                                        // supported, Bluetooth on; the device screen opens only
                                        // when all three pass, and if BLE is unsupported nothing
                                        // happens.
                                        if (allGranted) {
                                            if (BluetoothUtil.isSupportBLE(getActivity())) {
                                                if (!BluetoothUtil.isBluetoothOn()) {
                                                    // If Bluetooth is off, a dialog that cannot be
                                                    // closed by touching outside offers the system
                                                    // Bluetooth settings; cancel does nothing, so after
                                                    // enabling Bluetooth the user has to tap the row
                                                    // again.
                                                    CommonCenterTipsDialog commonCenterTipsDialog = new CommonCenterTipsDialog(getContext());
                                                    commonCenterTipsDialog.setContent(getString(R.string.scene_blue_not_open));
                                                    commonCenterTipsDialog.setConfirm(getString(R.string.scene_sure));
                                                    commonCenterTipsDialog.setCancel(getString(R.string.common_cancel));

                                                    commonCenterTipsDialog.setOnClickListener(new CommonCenterTipsDialog.OnClickListener() {
                                                        @Override
                                                        public void clickConfirm() {
                                                            startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
                                                        }

                                                        @Override
                                                        public void clickCancel() {
                                                        }
                                                    });
                                                    new XPopup.Builder(getContext()).
                                                            dismissOnTouchOutside(false)
                                                            .asCustom(commonCenterTipsDialog).show();
                                                } else {
                                                    // Writes to MMKV before navigating: is_demo_scene is
                                                    // set false, set_add_network_no receives the scene
                                                    // id, and networkNo receives the network number,
                                                    // replacing values from an earlier scene.
                                                    RespSceneList.ResultDataBean.SceneListBean sceneListBean = sceneList.get(position);
                                                    App.application.mmkv.putBoolean("is_demo_scene", false);
                                                    App.application.mmkv.putInt("set_add_network_no", sceneListBean.getSceneId());
                                                    App.application.mmkv.putInt("networkNo", sceneListBean.getNetworkNo());
                                                    Intent myDeviceIntent = new Intent(getActivity(), MyDeviceActivity.class);
                                                    // The bundle is put into the intent before the MAC
                                                    // lookup, and main_node_mac is added to it later,
                                                    // inside the success callback.
                                                    Bundle bundle = new Bundle();
                                                    bundle.putString("scene_name", sceneListBean.getSceneName());
                                                    bundle.putInt("scene_id", sceneListBean.getSceneId());
                                                    bundle.putBoolean("isShareScene", true);
                                                    bundle.putString("deviceMac", "D0:58:F3:20:22:C9");
                                                    myDeviceIntent.putExtra("into_my_device", bundle);
                                                    // Looks up the scene's main node MAC through a
                                                    // callback. On success the MAC is added as
                                                    // main_node_mac; on error the message is shown and
                                                    // the screen still opens without it. isFastClick is
                                                    // checked again in each callback, and when it
                                                    // returns true no screen opens.
                                                    SceneDaoImpl.queryMainNodeMacOfScene(sceneListBean.getSceneId(), new DBCallback<String>() {
                                                        @Override
                                                        public void onResult(String mac) {
                                                            if (StringUtils.isFastClick()) {
                                                                return;
                                                            }
                                                            bundle.putString("main_node_mac", mac);
                                                            startActivity(myDeviceIntent);
                                                        }

                                                        @Override
                                                        public void onError(Throwable e) {
                                                            // Appending an empty string turns a null message
                                                            // into the text "null" rather than passing null to
                                                            // showToast.
                                                            showToast(e.getMessage() + "");
                                                            if (StringUtils.isFastClick()) {
                                                                return;
                                                            }
                                                            startActivity(myDeviceIntent);
                                                        }
                                                    });
                                                }
                                            }
                                        } else {
                                            // When any permission is denied,
                                            // AppPermissionUnit.checkPermission is called for the
                                            // same set with request code 10000.
                                            AppPermissionUnit.checkPermission(getActivity(), AppPermissionUnit.REQUIRED_PERMISSION_BLUETOOTH_12, 10000);
                                        }
                                    }
                                });
                    } else {
                        // Below API 31 the older Bluetooth permission set is requested; the code
                        // from here on copies the branch above line for line, so a change to one
                        // branch must be made in the other as well.
                        PermissionX.init(getActivity())
                                .permissions(AppPermissionUnit.REQUIRED_PERMISSION_BLUETOOTH)
                                .request(new RequestCallback() {
                                    @Override
                                    public void onResult(boolean allGranted, @NonNull List<String> grantedList, @NonNull List<String> deniedList) {
                                        if (allGranted) {
                                            if (BluetoothUtil.isSupportBLE(getActivity())) {
                                                if (!BluetoothUtil.isBluetoothOn()) {
                                                    CommonCenterTipsDialog commonCenterTipsDialog = new CommonCenterTipsDialog(getContext());
                                                    commonCenterTipsDialog.setContent(getString(R.string.scene_blue_not_open));
                                                    commonCenterTipsDialog.setConfirm(getString(R.string.scene_sure));
                                                    commonCenterTipsDialog.setCancel(getString(R.string.common_cancel));

                                                    commonCenterTipsDialog.setOnClickListener(new CommonCenterTipsDialog.OnClickListener() {
                                                        @Override
                                                        public void clickConfirm() {
                                                            startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
                                                        }

                                                        @Override
                                                        public void clickCancel() {
                                                        }
                                                    });
                                                    new XPopup.Builder(getContext()).
                                                            dismissOnTouchOutside(false)
                                                            .asCustom(commonCenterTipsDialog).show();
                                                } else {
                                                    RespSceneList.ResultDataBean.SceneListBean sceneListBean = sceneList.get(position);
                                                    App.application.mmkv.putBoolean("is_demo_scene", false);
                                                    App.application.mmkv.putInt("set_add_network_no", sceneListBean.getSceneId());
                                                    App.application.mmkv.putInt("networkNo", sceneListBean.getNetworkNo());
                                                    Intent myDeviceIntent = new Intent(getActivity(), MyDeviceActivity.class);
                                                    Bundle bundle = new Bundle();
                                                    bundle.putString("scene_name", sceneListBean.getSceneName());
                                                    bundle.putInt("scene_id", sceneListBean.getSceneId());
                                                    bundle.putBoolean("isShareScene", true);
                                                    bundle.putString("deviceMac", "D0:58:F3:20:22:C9");
                                                    myDeviceIntent.putExtra("into_my_device", bundle);
                                                    SceneDaoImpl.queryMainNodeMacOfScene(sceneListBean.getSceneId(), new DBCallback<String>() {
                                                        @Override
                                                        public void onResult(String mac) {
                                                            if (StringUtils.isFastClick()) {
                                                                return;
                                                            }
                                                            bundle.putString("main_node_mac", mac);
                                                            startActivity(myDeviceIntent);
                                                        }

                                                        @Override
                                                        public void onError(Throwable e) {
                                                            showToast(e.getMessage() + "");
                                                            if (StringUtils.isFastClick()) {
                                                                return;
                                                            }
                                                            startActivity(myDeviceIntent);
                                                        }
                                                    });
                                                }
                                            }
                                        } else {
                                            AppPermissionUnit.checkPermission(getActivity(), AppPermissionUnit.REQUIRED_PERMISSION_BLUETOOTH, 10000);
                                        }
                                    }
                                });
                    }
                }
            });


        }
    }

    /**
     * Stops the indicators and converts the error code to a message through ShowToastUnit; the
     * current adapter, if any, stays in place.
     */
    @Override
    public void onGetSceneListResultFailed(String errorCode, String errorMessage) {
        finishRefresh();
        showToast(ShowToastUnit.showToastByErrorCode(errorCode, getContext()));
    }

    /**
     * Only the two codes compared below are handled, and a null or other code is ignored. The work
     * is posted to the main looper so that the view calls and the dialog run on the UI thread,
     * whatever thread delivered the callback.
     */
    @Override
    public void onGetErrorCode(String errorCode) {
        if (errorCode != null && (errorCode.equals("000403") ||errorCode.equals("403"))) {
            Log.e("showLoginOut", "showLoginOut----------------->");

            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    smartRefresh.finishRefresh();
                    smartRefresh.finishLoadMore();
                    showLoginOut();
                }
            });
        }
    }

    /**
     * Dismisses any earlier logout dialog first, so repeated error callbacks do not stack dialogs,
     * then shows a new one of type LOGIN_OUT_MUST.
     */
    private void showLoginOut() {
        if (localUpdateDateLadingDialogUnit != null) {
            localUpdateDateLadingDialogUnit.dismiss();
        }

        Log.e("showLoginOut", "showLoginOut----------------->1111");

        // Throws NullPointerException before any dialog is built if the fragment has no context,
        // for example after it has been detached.
        Objects.requireNonNull(getContext());
        int loginOutType = AppConstant.LOGIN_OUT_MUST;
        UpdateDateLadingDialogUnit.SelectDialogCancelListener selectDialogCancelListener = new UpdateDateLadingDialogUnit.SelectDialogCancelListener() {
            @Override
            public void onSureClick(int sourceType) {
                DataPreferences.removeData();
                App.application.mmkv.putBoolean("is_agree", true);
                DataPreferences.saveLoginStatus(false);
                DataPreferences.saveClickStatus(false);
                //删除本地数据库保存的颜色
                ColorDatabase.getInstance(getContext()).deleteAll();

                goToActivity(LoginActivity.class);

                localUpdateDateLadingDialogUnit.dismiss();
                getActivity().finish();
            }
        };
        localUpdateDateLadingDialogUnit = new UpdateDateLadingDialogUnit(getContext(), R.style.Dialog_Full, loginOutType, selectDialogCancelListener);
        localUpdateDateLadingDialogUnit.show();
    }

}
