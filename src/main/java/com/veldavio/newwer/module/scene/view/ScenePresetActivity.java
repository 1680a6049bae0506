/*
 * Shows the presets of one scene in a pull-to-refresh list, and lets the user pick one, rename it
 * or delete it. The scene comes from the "into_scene_preset" bundle. When the mmkv flag
 * "is_demo_scene" is set, every read and write goes through DemoPresetImpl callbacks. Otherwise
 * the presenter handles them, and the results come back through the ScenePresetView methods below.
 * resultDataBeans is indexed by adapter position throughout, so it must stay in the same order as
 * the adapter. renamePos, rename and deletePos hold the pending target between a dialog confirm
 * and the presenter callback that applies it. Either of two error codes from the presenter forces
 * a logout dialog.
 */
package com.veldavio.newwer.module.scene.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.veldavio.base.ui.activity.BaseMvpActivity;
import com.veldavio.newwer.R;
import com.veldavio.newwer.adapter.scene.ScenePresetAdapter;
import com.veldavio.newwer.app.App;
import com.veldavio.newwer.app.AppConstant;
import com.veldavio.newwer.db.impl.DemoPresetImpl;
import com.veldavio.newwer.db.inter.IDBCallback;
import com.veldavio.newwer.event.SetScenePresetEvent;
import com.veldavio.newwer.module.control.bean.color.ColorDatabase;
import com.veldavio.newwer.module.scene.bean.ResultDataBean;
import com.veldavio.newwer.module.scene.bean.req.ReqRenamePreset;
import com.veldavio.newwer.module.scene.bean.resp.RespDeleteScenePreset;
import com.veldavio.newwer.module.scene.bean.resp.RespPresetList;
import com.veldavio.newwer.module.scene.bean.resp.RespRenamePreset;
import com.veldavio.newwer.module.scene.contract.ScenePresetContract;
import com.veldavio.newwer.module.user.view.LoginActivity;
import com.veldavio.newwer.utils.DataPreferences;
import com.veldavio.newwer.utils.ShowToastUnit;
import com.veldavio.newwer.utils.UpdateDateLadingDialogUnit;
import com.veldavio.newwer.widget.TitleBarView;
import com.veldavio.newwer.widget.dialog.CommonBottomListDialog;
import com.veldavio.newwer.widget.dialog.CommonCenterTipsDialog;
import com.veldavio.newwer.widget.dialog.CommonSingleInputDialog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements CheckItemListener so the adapter can report checkbox changes back to this screen
 * through itemChecked.
 */
public class ScenePresetActivity extends BaseMvpActivity<ScenePresetContract.ScenePresetPresenter> implements ScenePresetContract.ScenePresetView, ScenePresetAdapter.CheckItemListener {
    @BindView(R.id.title)
    TitleBarView title;
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.llNoPreset)
    LinearLayout llNoPreset;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tvConfig)
    TextView tvConfig;

    /**
     * Read from the launch bundle and passed to every presenter call; it stays 0 when the bundle
     * is absent.
     */
    private int sceneId;
    /**
     * Set once in initData and checked on every load, rename and delete to choose the local store
     * or the presenter.
     */
    private boolean isDemo;

    private ScenePresetAdapter scenePresetAdapter;
    /**
     * The backing list for row positions; onGetPresetListResult and the demo load replace it with
     * the returned list instead of copying into it.
     */
    private List<ResultDataBean> resultDataBeans = new ArrayList<>();
    /**
     * Each row tap appends here; saveScenePreset reads only the last element.
     */
    List<ResultDataBean> selectData = new ArrayList<>();
    /**
     * Index captured when a delete is confirmed and used later by onDeletePresetResult.
     */
    private int deletePos;
    private int renamePos;
    /**
     * New name from the input dialog, applied by onRenamePresetResult or the demo callback.
     */
    private String rename;
    /**
     * Kept so a new logout dialog can dismiss the previous one first.
     */
    private UpdateDateLadingDialogUnit localUpdateDateLadingDialogUnit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scene_preset;
    }

    @Override
    protected void initData() {
        // Defaults to false when the key was never written.
        isDemo = App.application.mmkv.getBoolean("is_demo_scene", false);
        title.setLeftText(getString(R.string.scene_pre_set));
        title.setLeftTextSize(20);
        title.setLeftDrawable(0);
        title.setRightDrawable(R.mipmap.scene_icon_close);
        title.setOnViewClick(new TitleBarView.onViewClick() {
            @Override
            public void rightLeftClick() {

            }

            @Override
            public void leftClick() {

            }

            @Override
            public void rightClick() {
                finish();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        Bundle bundle = getIntent().getBundleExtra("into_scene_preset");
        if (bundle != null) {
            sceneId = bundle.getInt("scene_id");
        }
        // The adapter must exist before the demo callback or the first refresh result calls
        // setList on it.
        initPresetAdapter();
        if (isDemo) {
            // In demo mode tvConfig is disabled and presets come from the local store with no
            // pull-to-refresh listener.
            tvConfig.setEnabled(false);
            DemoPresetImpl.getDemoPreset(new IDBCallback<List<ResultDataBean>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onResult(List<ResultDataBean> result) {
                    resultDataBeans = result;
                    scenePresetAdapter.setList(resultDataBeans);

                }

                @Override
                public void onError(Throwable throwable) {

                }
            });

        } else {
            tvConfig.setEnabled(true);
            // The presenter request is made only from the refresh listener; autoRefresh starts the
            // refresh that invokes it for the first load.
            smartRefresh.autoRefresh();
            smartRefresh.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    getMPresenter().getPresetList(sceneId);
                }
            });
        }
    }

    /**
     * Posts the most recently tapped preset to EventBus subscribers as a one-element list and
     * closes the screen. For example, taps on row 2 and then row 0 leave selectData as [row2,
     * row0], so row0 is sent. If nothing was tapped, a toast is shown and the screen stays open.
     */
    public void saveScenePreset(View view) {
        if (!selectData.isEmpty()) {
            ResultDataBean resultDataBean = selectData.get(selectData.size() - 1);
            // This local list hides the field of the same name; the field is not changed.
            List<ResultDataBean> resultDataBeans = new ArrayList<>();
            resultDataBeans.add(resultDataBean);
            EventBus.getDefault().post(new SetScenePresetEvent(resultDataBeans));
            finish();
        } else {
            showToast(getString(R.string.scene_selece_config_preset));
        }

    }

    /**
     * Stops the refresh spinner, then swaps in the returned list. With an empty list it shows
     * llNoPreset and does not pass the list to the adapter. When getResultData() is null, the
     * field keeps the list just cleared and the views stay as they were.
     */
    @Override
    public void onGetPresetListResult(RespPresetList respMenuMainBaseResult) {
        smartRefresh.finishRefresh();
        resultDataBeans.clear();
        if (respMenuMainBaseResult.getResultData() != null) {
            resultDataBeans = respMenuMainBaseResult.getResultData();
            if (resultDataBeans.isEmpty()) {
                llNoPreset.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                llNoPreset.setVisibility(View.GONE);
                scenePresetAdapter.setList(resultDataBeans);
            }
        }
    }

    /**
     * Builds the adapter with an empty list. The more icon on each row opens the rename/delete
     * menu, and a tap on the row body records a selection.
     */
    private void initPresetAdapter() {
        scenePresetAdapter = new ScenePresetAdapter(new ArrayList<>(), this);
        scenePresetAdapter.addChildClickViewIds(R.id.mImgMore);
        scenePresetAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int pos) {
                if (view.getId() == R.id.mImgMore) {
                    initMore(pos);
                }
            }
        });
        scenePresetAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // position indexes resultDataBeans, which relies on the field matching the
                // adapter's current rows.
                ResultDataBean resultDataBean = resultDataBeans.get(position);
                selectData.add(resultDataBean);
                // setClick and setThisPosition tell the adapter which row to mark, and the full
                // redraw clears the mark from the previously tapped row.
                scenePresetAdapter.setClick(true);
                scenePresetAdapter.setThisPosition(position);
                scenePresetAdapter.notifyDataSetChanged();
            }
        });
        recyclerView.setAdapter(scenePresetAdapter);
    }

    /**
     * Opens a bottom menu for row pos. The menu index maps to the order of list.add, so 0 is
     * rename and 1 is delete; pos is captured by the nested dialog listeners.
     */
    private void initMore(int pos) {
        List<String> list = new ArrayList<>();
        list.add(getString(R.string.scene_re_name));
        list.add(getString(R.string.light_control_delete));
        CommonBottomListDialog commonBottomListDialog = new CommonBottomListDialog(ScenePresetActivity.this);
        commonBottomListDialog.setListData(list);
        commonBottomListDialog.setOnClickListener(new CommonBottomListDialog.OnClickListener() {
            @Override
            public void onSure(int position) {
                switch (position) {
                    case 0:
                        CommonSingleInputDialog commonSingleInputDialog = new CommonSingleInputDialog(ScenePresetActivity.this);
                        commonSingleInputDialog.setTitle(getString(R.string.scene_re_name));
                        // Pre-fills the input with the preset's current name.
                        commonSingleInputDialog.setContent(resultDataBeans.get(pos).getSceneName());
                        commonSingleInputDialog.setOnClickListener(new CommonSingleInputDialog.OnClickListener() {
                            @Override
                            public void onConfirm(String content) {
                                // Stashed because onRenamePresetResult receives no position or
                                // name of its own.
                                renamePos = pos;
                                rename = content;
                                if (isDemo) {
                                    // The demo store is keyed by getId(), while the presenter call
                                    // below uses getPresetId().
                                    DemoPresetImpl.updatePreset(rename, resultDataBeans.get(pos).getId(), new IDBCallback<Boolean>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {

                                        }

                                        @Override
                                        public void onResult(Boolean result) {
                                            if (result) {
                                                ResultDataBean resultDataBean = resultDataBeans.get(renamePos);
                                                resultDataBean.setSceneName(rename);
                                                // The same object is set back at its own index; the
                                                // name change is what the redraw picks up.
                                                resultDataBeans.set(renamePos, resultDataBean);
                                                scenePresetAdapter.notifyDataSetChanged();
                                            }

                                        }

                                        @Override
                                        public void onError(Throwable throwable) {

                                        }
                                    });
                                } else {
                                    ReqRenamePreset reqRenamePresetBean = new ReqRenamePreset();
                                    reqRenamePresetBean.setSceneName(content);
                                    // The local row is updated only when onRenamePresetResult
                                    // reports success.
                                    getMPresenter().renamePreset(sceneId, resultDataBeans.get(pos).getPresetId(), reqRenamePresetBean);
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        // autoOpenSoftInput raises the keyboard for the input field, and touches
                        // outside do not close the dialog.
                        new XPopup.Builder(ScenePresetActivity.this).dismissOnTouchOutside(false).autoOpenSoftInput(true).asCustom(commonSingleInputDialog).show();
                        break;
                    case 1:
                        CommonCenterTipsDialog commonCenterTipsDialog = new CommonCenterTipsDialog(ScenePresetActivity.this);
                        commonCenterTipsDialog.isShowRed(true);
                        commonCenterTipsDialog.setConfirm(getString(R.string.light_control_delete));
                        commonCenterTipsDialog.setCancel(getString(R.string.common_cancel));
                        commonCenterTipsDialog.setTitle(getString(R.string.scene_delete_scene));
                        commonCenterTipsDialog.setOnClickListener(new CommonCenterTipsDialog.OnClickListener() {
                            @Override
                            public void clickConfirm() {
                                // Saved for onDeletePresetResult, which removes by this index.
                                deletePos = pos;
                                if (isDemo) {
                                    ResultDataBean resultDataBean = resultDataBeans.get(pos);
                                    // The bean to delete is passed as the last argument, after the
                                    // callback.
                                    DemoPresetImpl.delete(new IDBCallback<Boolean>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {

                                        }

                                        @Override
                                        public void onResult(Boolean result) {
                                            if (result) {
                                                // Removes by the index captured when the menu
                                                // opened, and then updates the empty-state view.
                                                resultDataBeans.remove(pos);
                                                scenePresetAdapter.setList(resultDataBeans);
                                                scenePresetAdapter.notifyDataSetChanged();
                                                if (resultDataBeans.isEmpty()) {
                                                    llNoPreset.setVisibility(View.VISIBLE);
                                                } else {
                                                    llNoPreset.setVisibility(View.GONE);
                                                }
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable throwable) {

                                        }
                                    }, resultDataBean);
                                } else {
                                    getMPresenter().deletePreset(sceneId, resultDataBeans.get(pos).getPresetId());
                                }

                            }

                            @Override
                            public void clickCancel() {

                            }
                        });
                        new XPopup.Builder(ScenePresetActivity.this).dismissOnTouchOutside(false).asCustom(commonCenterTipsDialog).show();
                        break;
                    default:
                        // The menu holds two entries, so any other index throws.
                        throw new IllegalStateException("Unexpected value: " + position);
                }
            }
        });
        new XPopup.Builder(this).dismissOnTouchOutside(false).asCustom(commonBottomListDialog).show();
    }

    @Override
    public void onGetPresetListResultFailed(String errorMessage) {
        // Only the spinner stops; the current list and views are left unchanged.
        smartRefresh.finishRefresh();
    }

    @Override
    public void onDeletePresetResult(RespDeleteScenePreset resultData) {
        // Removes by the index saved when the delete was confirmed, not by preset id. setList
        // copies the list into the adapter, which keeps its own.
        resultDataBeans.remove(deletePos);
        scenePresetAdapter.setList(resultDataBeans);
        scenePresetAdapter.notifyDataSetChanged();
        // Only llNoPreset is toggled here; recyclerView keeps the visibility set by the last list
        // load.
        if (resultDataBeans.isEmpty()) {
            llNoPreset.setVisibility(View.VISIBLE);
        } else {
            llNoPreset.setVisibility(View.GONE);
        }

    }

    @Override
    public void onDeletePresetResultFailed(String errorMessage) {
        // ShowToastUnit maps the presenter's error string to the toast text.
        showToast(ShowToastUnit.showToastByErrorCode(errorMessage, this));
    }

    /**
     * Applies the name and position stashed in onConfirm; the response body is not read.
     */
    @Override
    public void onRenamePresetResult(RespRenamePreset resultData) {
        ResultDataBean resultDataBean = resultDataBeans.get(renamePos);
        resultDataBean.setSceneName(rename);
        resultDataBeans.set(renamePos, resultDataBean);
        scenePresetAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRenamePresetResultFailed(String errorMessage) {
        showToast(ShowToastUnit.showToastByErrorCode(errorMessage, this));
    }

    /**
     * Ignores null and any code other than "000403" or "403". Posting to the main looper makes the
     * dialog be built on the UI thread, whatever thread delivered the code.
     */
    @Override
    public void onGetErrorCode(String errorCode) {
        if (errorCode != null) {
            if (errorCode.equals("000403") || (errorCode.equals("403"))) {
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
     * Dismisses any earlier logout dialog so two are never stacked, then shows one whose confirm
     * clears the session and opens login.
     */
    private void showLoginOut() {
        if (localUpdateDateLadingDialogUnit != null) {
            localUpdateDateLadingDialogUnit.dismiss();
        }
        localUpdateDateLadingDialogUnit = new UpdateDateLadingDialogUnit(this, R.style.Dialog_Full, AppConstant.LOGIN_OUT_MUST, new UpdateDateLadingDialogUnit.SelectDialogCancelListener() {
            @Override
            public void onSureClick(int dialogType) {
                // Clears stored data but then writes "is_agree" back as true, so that flag
                // survives the logout.
                DataPreferences.removeData();
                App.application.mmkv.putBoolean("is_agree", true);
                DataPreferences.saveLoginStatus(false);
                //清空登录按钮状态
                DataPreferences.saveClickStatus(false);
                //清除本地数据库数据
                ColorDatabase.getInstance(ScenePresetActivity.this).deleteAll();
                // Navigates to login before dismissing the dialog and finishing, so the stack is
                // left on the login screen.
                goToActivity(LoginActivity.class);
                localUpdateDateLadingDialogUnit.dismiss();
                ScenePresetActivity.this.finish();
            }
        });
        localUpdateDateLadingDialogUnit.show();
    }

    /**
     * Holds the beans the adapter reports as checked, without duplicates; contains and remove
     * compare by equals.
     */
    private final List<ResultDataBean> checkedBeanList = new ArrayList<>();

    @Override
    public void itemChecked(ResultDataBean dataBean, boolean isChecked) {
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
}
