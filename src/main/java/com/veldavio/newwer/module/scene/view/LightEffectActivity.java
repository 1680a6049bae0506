/*
 * Lists the light arrangements saved for one scene, fetched through the DeviceArrayPresenter for a
 * scene id taken from the launching intent. Tapping a row opens a bottom menu with rename and
 * delete. Each choice opens its own dialog, whose confirmation sends a request through the
 * presenter, and the matching result callback then edits the shown list in place. An error code of
 * 403 or 000403 opens a forced logout dialog that wipes local login data and moves to the login
 * screen.
 */
package com.veldavio.newwer.module.scene.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.daltatia.robot.base.model.BaseResult;
import com.veldavio.base.ui.activity.BaseMvpActivity;
import com.veldavio.newwer.R;
import com.veldavio.newwer.adapter.scene.DeviceArrayAdapter;
import com.veldavio.newwer.app.App;
import com.veldavio.newwer.app.AppConstant;
import com.veldavio.newwer.module.control.bean.color.ColorDatabase;
import com.veldavio.newwer.module.menu.view.SpecialEffectsActivity;
import com.veldavio.newwer.module.scene.bean.resp.RespDeleteSceneLightArray;
import com.veldavio.newwer.module.scene.bean.resp.RespDeviceArrayDetail;
import com.veldavio.newwer.module.scene.bean.resp.RespGetDeviceArrayList;
import com.veldavio.newwer.module.scene.bean.resp.RespSaveDeviceArray;
import com.veldavio.newwer.module.scene.bean.resp.RespUpdateDeviceArrayName;
import com.veldavio.newwer.module.scene.contract.DeviceArrayContract;
import com.veldavio.newwer.module.user.view.LoginActivity;
import com.veldavio.newwer.utils.DataPreferences;
import com.veldavio.newwer.utils.UpdateDateLadingDialogUnit;
import com.veldavio.newwer.widget.TitleBarView;
import com.veldavio.newwer.widget.dialog.CommonBottomListDialog;
import com.veldavio.newwer.widget.dialog.CommonCenterTipsDialog;
import com.veldavio.newwer.widget.dialog.CommonSingleInputDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 灯效库
 */
public class LightEffectActivity extends BaseMvpActivity<DeviceArrayContract.DeviceArrayPresenter>
        implements DeviceArrayContract.DeviceArrayView {

    @BindView(R.id.title)
    TitleBarView title;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Stays 0 when the intent carries no into_light_effect bundle, and Bundle.getInt also yields 0
     * when the scene_id key is missing; that value is still sent to every presenter call.
     */
    private int sceneId;
    /**
     * Kept as a field so that a logout dialog already on screen is dismissed before a new one is
     * made, and so that the dialog's own sure button can dismiss it.
     */
    private UpdateDateLadingDialogUnit localUpdateDateLadingDialogUnit;

    /**
     * Replaced by the response's list on a successful non-empty load; row positions from item
     * clicks index into this list.
     */
    private List<RespGetDeviceArrayList.ResultDataBean> dataBeanList = new ArrayList<>();

    /**
     * Null until the first non-empty load; the rename and delete callbacks use it, and those can
     * only be reached through menus opened from its rows.
     */
    private DeviceArrayAdapter lightEffectAdapter;

    private String rename;
    /**
     * Index of the item whose menu was opened last.
     */
    private int editPos;
    /**
     * The rename and delete rows are captured when the action is confirmed, so the result
     * callbacks act on that row even if editPos has changed by the time the response arrives.
     */
    private RespGetDeviceArrayList.ResultDataBean renameBean;
    private RespGetDeviceArrayList.ResultDataBean deleteBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_light_effect;
    }

    @Override
    protected void initData() {

        // Expects the scene id inside a nested bundle stored under into_light_effect, not directly
        // in the intent extras.
        Bundle bundle = getIntent().getBundleExtra("into_light_effect");

        if (bundle != null) {
            sceneId = bundle.getInt("scene_id");
        }

        title.setLeftText(getString(R.string.scene_light_arrangement_effect_lib));
        title.setRightDrawable(R.mipmap.scene_icon_close);
        title.setLeftDrawable(0);
        // Only the right action does anything, and it closes the screen; the other two callbacks
        // do nothing.
        title.setOnViewClick(new TitleBarView.onViewClick() {

            @Override
            public void rightLeftClick() {

            }

            @Override
            public void rightClick() {
                finish();
            }

            @Override
            public void leftClick() {

            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        getMPresenter().getDeviceArrayList(sceneId);
    }

    /**
     * 重命名名称
     */
    private void showReNameDialog(int position, DeviceArrayAdapter deviceArrayAdapter) {
        CommonSingleInputDialog commonSingleInputDialog = new CommonSingleInputDialog(this);
        commonSingleInputDialog.setTitle(getString(R.string.scene_re_name));
        // Prefills the input with the row's current name.
        commonSingleInputDialog.setContent(dataBeanList.get(position).getName());
        commonSingleInputDialog.setOnClickListener(new CommonSingleInputDialog.OnClickListener() {
            @Override
            public void onConfirm(String content) {
                // Stores the text and the row before sending the request, because the result
                // callback carries neither; the local name changes only after the server reports
                // success.
                rename = content;
                renameBean = dataBeanList.get(position);
                getMPresenter().updateSceneLightArrayName(sceneId, renameBean.getId(), content);
            }

            @Override
            public void onCancel() {

            }
        });
        new XPopup.Builder(this)
                .autoOpenSoftInput(true)
                .asCustom(commonSingleInputDialog)
                .show();
    }

    /**
     * 删除确认对话框
     */
    private void showDeleteDialog(int pos) {
        /**
         * 弹出确认删除对话
         */
        CommonCenterTipsDialog commonCenterTipsDialog = new CommonCenterTipsDialog(this);
        commonCenterTipsDialog.setTitle(getString(R.string.scene_is_delete_this_light_arrangement));
        commonCenterTipsDialog.setCancel(getString(R.string.common_cancel));
        commonCenterTipsDialog.setConfirm(getString(R.string.light_control_delete));
        commonCenterTipsDialog.isShowRed(true);
        commonCenterTipsDialog.setOnClickListener(new CommonCenterTipsDialog.OnClickListener() {
            @Override
            public void clickConfirm() {
                // Takes the row by position when the delete is confirmed and keeps it in
                // deleteBean for onDeleteSceneLightArrayResult.
                deleteBean = dataBeanList.get(pos);
                getMPresenter().deleteSceneLightArray(sceneId, deleteBean.getId());
            }

            @Override
            public void clickCancel() {

            }
        });
        new XPopup.Builder(this)
                .autoOpenSoftInput(true)
                .asCustom(commonCenterTipsDialog)
                .show();
    }

    public void gotoSelectedSquare(View view) {
        goToActivity(SpecialEffectsActivity.class);
    }


    @Override
    public void onGetDeviceArrayDetailResult(BaseResult<RespDeviceArrayDetail> baseResult) {

    }

    @Override
    public void onSaveDeviceArrayResult(BaseResult<RespSaveDeviceArray> baseResult) {

    }

    @Override
    public void onUpdateSceneLightArrayNameResult(BaseResult<RespUpdateDeviceArrayName> baseResult) {
        // On failure the list stays unchanged and the server's error message is shown.
        if (baseResult.getResultStatus()) {
            // Uses the item whose rename was confirmed, not the latest item click.
            RespGetDeviceArrayList.ResultDataBean mData = renameBean;
            mData.setName(rename);
            lightEffectAdapter.notifyDataSetChanged();
        } else {
            showToast(baseResult.getErrorMessage());
        }
    }

    @Override
    public void onGetDeviceArrayListResult(RespGetDeviceArrayList respGetDeviceArrayList) {
        // Cleared before the status check, so a failed or empty response leaves this list empty.
        dataBeanList.clear();
        if (respGetDeviceArrayList.isResultStatus()) {
            // A null result and an empty result are handled the same way: the no-data view is
            // shown and the list is hidden.
            if (respGetDeviceArrayList.getResultData() == null || respGetDeviceArrayList.getResultData().isEmpty()) {
                llNoData.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                dataBeanList = respGetDeviceArrayList.getResultData();
                // Each successful load builds a new adapter over the returned list instead of
                // updating the previous adapter.
                lightEffectAdapter = new DeviceArrayAdapter(dataBeanList);
                lightEffectAdapter.addChildClickViewIds(R.id.mImgMore);
                /**
                 * 底部弹出列表
                 */
                List<String> popList = new ArrayList<>();
                popList.add(getString(R.string.scene_re_name));
                popList.add(getString(R.string.light_control_delete));
                CommonBottomListDialog commonBottomListDialog = new CommonBottomListDialog(this);
                commonBottomListDialog.setListData(popList);

                lightEffectAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                        // Saved to a field because onSure has its own position parameter, which is
                        // the menu entry index, not the row.
                        editPos = position;

                        // The listener is replaced on every row click, so the menu always acts on
                        // the row tapped last.
                        commonBottomListDialog.setOnClickListener(new CommonBottomListDialog.OnClickListener() {
                            @Override
                            public void onSure(int position) {
                                // Matches by label text, not by index: choosing entry 1 yields the
                                // delete label, which equals
                                // getString(R.string.light_control_delete), so the delete dialog
                                // opens for editPos.
                                String selectName = popList.get(position);
                                if (getString(R.string.scene_re_name).equals(selectName)) {
                                    showReNameDialog(editPos, lightEffectAdapter);
                                } else if (getString(R.string.light_control_delete).equals(selectName)) {
                                    showDeleteDialog(editPos);
                                }
                            }
                        });

                        new XPopup.Builder(LightEffectActivity.this)
                                .autoOpenSoftInput(true)
                                .asCustom(commonBottomListDialog)
                                .show();
                    }
                });

                recyclerView.setAdapter(lightEffectAdapter);
            }
        } else {
            showToast(respGetDeviceArrayList.getErrorMessage());
        }
    }

    @Override
    public void onDeleteSceneLightArrayResult(BaseResult<RespDeleteSceneLightArray> baseResult) {
        if (baseResult.getResultStatus()) {
            // Removes the item whose delete was confirmed and then redraws the whole list.
            dataBeanList.remove(deleteBean);
            lightEffectAdapter.notifyDataSetChanged();
        } else {
            showToast(baseResult.getErrorMessage());
        }
    }

    @Override
    public void onGetErrorCode(String code) {
        // Both 000403 and 403 trigger the logout dialog; a null code or any other code is ignored.
        if (code != null && (code.equals("000403") || code.equals("403"))) {
            // Posts to the main looper so the dialog is built and shown on the UI thread,
            // whichever thread delivered the error.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showLoginOut();
                }
            });
        }
    }

    private void showLoginOut() {
        // Dismisses any earlier logout dialog, so repeated errors do not stack dialogs.
        if (localUpdateDateLadingDialogUnit != null)
            localUpdateDateLadingDialogUnit.dismiss();
        localUpdateDateLadingDialogUnit = new UpdateDateLadingDialogUnit(LightEffectActivity.this, R.style.Dialog_Full,
                AppConstant.LOGIN_OUT_MUST, new UpdateDateLadingDialogUnit.SelectDialogCancelListener() {
            @Override
            public void onSureClick(int dialogstatus) {
                // Wipes the stored data first and then writes is_agree as true, so that value is
                // set whatever removeData deleted; login status and click status are saved as
                // false.
                DataPreferences.removeData();
                App.application.mmkv.putBoolean("is_agree", true);
                DataPreferences.saveLoginStatus(false);
                DataPreferences.saveClickStatus(false);
                // Also deletes every locally stored color entry before leaving for the login
                // screen.
                ColorDatabase.getInstance(LightEffectActivity.this).deleteAll();
                goToActivity(LoginActivity.class);
                localUpdateDateLadingDialogUnit.dismiss();
                finish();
            }
        });
        localUpdateDateLadingDialogUnit.show();
    }
}
