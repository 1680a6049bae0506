/*
 * Shows one category of saved light presets and lets the user apply, rename, select, share or
 * delete them. In normal mode the list is fetched in pages of ten through the presenter. When the
 * MMKV flag "is_demo_scene" is set, the whole list is read instead from the local
 * DemoSaveLightPresetImpl store. The category comes from the tab title in the arguments, then from
 * LightPresetEvent tab posts, and each change reloads through initRefresh or initDemoData.
 * Presenter results come back through the LightView callbacks, which patch recordsBeanList at
 * editPos, so editPos must still point at the tapped row when a response arrives. A "403" or
 * "000403" error code forces a logout.
 */
package com.veldavio.newwer.module.control;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.veldavio.base.ui.fragment.BaseMvpFragment;
import com.veldavio.newwer.R;
import com.veldavio.newwer.adapter.demo.DemoLightPresetAdapter;
import com.veldavio.newwer.adapter.scene.LightEffectAdapter;
import com.veldavio.newwer.app.App;
import com.veldavio.newwer.app.AppConstant;
import com.veldavio.newwer.db.entity.ReqSaveLightPreset;
import com.veldavio.newwer.db.impl.DemoSaveLightPresetImpl;
import com.veldavio.newwer.db.inter.IDBCallback;
import com.veldavio.newwer.event.LightPresetEvent;
import com.veldavio.newwer.event.LightUseEvent;
import com.veldavio.newwer.event.RefreshListEvent;
import com.veldavio.newwer.module.control.bean.color.ColorDatabase;
import com.veldavio.newwer.module.control.bean.req.ReqRenameLightEffect;
import com.veldavio.newwer.module.control.bean.resp.RespDeleteLightPreset;
import com.veldavio.newwer.module.control.bean.resp.RespLightEffectDetail;
import com.veldavio.newwer.module.control.bean.resp.RespLightEffectList;
import com.veldavio.newwer.module.control.bean.resp.RespLightEffectSelect;
import com.veldavio.newwer.module.control.bean.resp.RespRenameLightEffect;
import com.veldavio.newwer.module.control.bean.resp.RespSaveLightEffect;
import com.veldavio.newwer.module.control.bean.resp.RespSaveLightPreset;
import com.veldavio.newwer.module.control.bean.resp.RespShareLightPreset;
import com.veldavio.newwer.module.control.contract.LightContract;
import com.veldavio.newwer.module.menu.bean.resp.RespOSSUploadAuth;
import com.veldavio.newwer.module.user.view.LoginActivity;
import com.veldavio.newwer.utils.DataPreferences;
import com.veldavio.newwer.utils.ShowToastUnit;
import com.veldavio.newwer.utils.UpdateDateLadingDialogUnit;
import com.veldavio.newwer.widget.dialog.CommonBottomListDialog;
import com.veldavio.newwer.widget.dialog.CommonCenterTipsDialog;
import com.veldavio.newwer.widget.dialog.CommonSingleInputDialog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 颜色灯效应用库
 */
public class LightPresetEffectLibFragment extends BaseMvpFragment<LightContract.LightPresenter> implements LightContract.LightView {

    /**
     * Pull-to-refresh and load-more container. In demo mode initDemoData turns off both gestures,
     * because the demo list is loaded whole.
     */
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Empty-state view. Its visibility is set by both the network path and the demo path.
     */
    @BindView(R.id.llNoData)
    LinearLayout llNoData;

    /**
     * Link to the effects center. It is visible only in normal mode; initDemoData hides it again.
     */
    @BindView(R.id.tvGoto)
    TextView tvGoto;

    /**
     * One-based page index sent to the presenter. It is reset to 1 by initRefresh, by a
     * pull-to-refresh, and by a select toggle that removes a row. Load-more increments it before
     * the request is made.
     */
    private int pageNo = 1;
    /**
     * Rows behind lightEffectAdapter. The first response's list object is adopted as is; later
     * pages clear or append to this same object and then notify the adapter, so do not reassign it
     * after the adapter exists.
     */
    private List<RespLightEffectList.RecordsBean> recordsBeanList = new ArrayList<>();
    private LightEffectAdapter lightEffectAdapter;
    private boolean isWhite;
    private String title;
    /**
     * Index of the row whose more-icon was tapped. The rename, select and delete responses all act
     * on this index rather than on a value returned by the server.
     */
    private int editPos;
    /**
     * Category sent to the presenter or the demo store: "WHITE_LIGHT", "COLORAMA" or "AUSLESE".
     */
    private String dataType = "WHITE_LIGHT";
    /**
     * Name typed in a rename dialog. It is held until the rename succeeds and is then written into
     * the row.
     */
    private String rename;

    /**
     * Chooses the data source. It is read from MMKV on every initData call.
     */
    private boolean isDemo;
    private DemoLightPresetAdapter demoLightPresetAdapter;
    /**
     * Rows behind demoLightPresetAdapter. It is replaced by each non-empty query result and edited
     * in place by the demo rename and delete actions.
     */
    private List<ReqSaveLightPreset> demoSaveList = new ArrayList<>();


    /**
     * Last tab index received from LightPresetEvent.
     */
    private int pos;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers here and unregisters in onDestroy, so the tab and refresh subscribers stay
        // active for the fragment's whole lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Maps a tab index to a category: 0 gives WHITE_LIGHT, 1 gives COLORAMA and 2 gives AUSLESE.
     * Any other index keeps the previous dataType but still reloads. For example, pos 1 sets
     * COLORAMA and calls initRefresh("COLORAMA"), or initDemoData in demo mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getTabSelect(LightPresetEvent event) {
        pos = event.getPos();

        switch (pos) {
            case 0:
                dataType = "WHITE_LIGHT";
                break;
            case 1:
                dataType = "COLORAMA";
                break;
            case 2:
                dataType = "AUSLESE";
                break;
        }
        if (!isDemo) {
            initRefresh(dataType);
        } else {
            initDemoData(dataType);
        }
    }


    @Override
    protected void requestData() {

    }


    @Override
    protected void initData() {
        // The demo flag decides, here and in every later reload, whether data comes from the
        // presenter or from the local demo store.
        isDemo = App.application.mmkv.getBoolean("is_demo_scene", false);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        Bundle bundle = getArguments();
        if (bundle != null) {
            isWhite = bundle.getBoolean("is_white");
            title = bundle.getString("tab_title");
        }
        // The category is found by comparing the tab title with the localized tab strings. A title
        // that matches neither the white nor the colour string falls through to AUSLESE. That
        // includes a null title when no arguments were passed.
        if (getString(R.string.light_control_tab_white_light).equals(title)) {
            dataType = "WHITE_LIGHT";
        } else if (getString(R.string.light_control_tab_color_light).equals(title)) {
            dataType = "COLORAMA";
        } else {
            dataType = "AUSLESE";
        }
        if (!isDemo) {
            tvGoto.setVisibility(View.VISIBLE);
            initRefresh(dataType);
        } else {
            initDemoData(dataType);
        }

    }

    /**
     * Loads the demo presets for one category from the local store. A new adapter and item-child
     * listener are built on each successful load, and the click passes the row position into
     * demoSaveList.
     */
    private void initDemoData(String dataType) {

        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setEnableRefresh(false);
        tvGoto.setVisibility(View.GONE);

        // AUSLESE queries by the select flag; the other categories query by light type. In this
        // branch a non-null empty result still installs an adapter and leaves llNoData as it was.
        if (dataType.equals("AUSLESE")) {
            DemoSaveLightPresetImpl.getSaveDemoLightPresetListBySelect(true, new IDBCallback<List<ReqSaveLightPreset>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onResult(List<ReqSaveLightPreset> list) {
                    if (list != null) {
                        demoSaveList = list;

                        demoLightPresetAdapter = new DemoLightPresetAdapter(demoSaveList);
                        demoLightPresetAdapter.addChildClickViewIds(R.id.mImgMore);
                        demoLightPresetAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                initDemoBottomList(demoSaveList, position);
                            }
                        });
                        recyclerView.setAdapter(demoLightPresetAdapter);
                        demoLightPresetAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onError(Throwable throwable) {

                }
            });
        } else {
            DemoSaveLightPresetImpl.getSaveDemoLightPresetListByLightType(dataType, new IDBCallback<List<ReqSaveLightPreset>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onResult(List<ReqSaveLightPreset> list) {
                    // A null or empty result only shows the empty state. demoSaveList and the
                    // current adapter are left unchanged.
                    if (list == null || list.isEmpty()) {
                        llNoData.setVisibility(View.VISIBLE);
                    } else {
                        llNoData.setVisibility(View.GONE);
                        demoSaveList = list;

                        demoLightPresetAdapter = new DemoLightPresetAdapter(demoSaveList);
                        demoLightPresetAdapter.addChildClickViewIds(R.id.mImgMore);
                        demoLightPresetAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                initDemoBottomList(demoSaveList, position);
                            }
                        });
                        recyclerView.setAdapter(demoLightPresetAdapter);
                        demoLightPresetAdapter.notifyDataSetChanged();

                    }
                }

                @Override
                public void onError(Throwable throwable) {

                }
            });
        }


    }

    /**
     * Bottom sheet for a demo row. It offers rename, select and delete, with no share entry. The
     * tapped entry is matched by its label text, not by its index, so the order of popList can
     * change without breaking dispatch.
     */
    private void initDemoBottomList(List<ReqSaveLightPreset> list, int pos) {
        List<String> popList = new ArrayList<>();
        popList.add(getString(R.string.scene_re_name));
        popList.add(getString(R.string.light_control_special_select));
        popList.add(getString(R.string.light_control_delete));

        CommonBottomListDialog dialog = new CommonBottomListDialog(getActivity());
        dialog.setListData(popList);
        dialog.setOnClickListener(new CommonBottomListDialog.OnClickListener() {
            @Override
            public void onSure(int position) {
                String getItem = popList.get(position);
                if (getString(R.string.scene_re_name).equals(getItem)) {
                    demoShowReNameDialog(pos);
                } else if (getString(R.string.light_control_delete).equals(getItem)) {
                    demoShowDeleteDialog(pos);
                } else if (getString(R.string.light_control_special_select).equals(getItem)) {
                    // Flips the row's select flag in the local store by id. On success it reloads
                    // the current category, so the AUSLESE list drops a row that has just been
                    // unselected.
                    DemoSaveLightPresetImpl.updatePreset(list.get(pos).getId(), !list.get(pos).isSelect(), new IDBCallback<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onResult(Boolean result) {
                            if (result) {
                                initDemoData(dataType);
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {

                        }
                    });

                }
            }
        });

        // Fills the sheet's preview header. A colour preset shows RGB (mode 3), x/y coordinates
        // (mode 4) or hue and saturation; any other preset shows its colour temperature.
        if ("COLORAMA".equals(list.get(pos).getLightType())) {
            dialog.isShowLightTips(true, true);
            if ("RGB".equals(list.get(pos).getLightEffect())) {
                // Precondition: getRgb holds at least three comma-separated parts, or split[2]
                // throws. For example, "255,128,0" becomes "255", "128" and "0".
                String[] split = list.get(pos).getRgb().split("[,]");
                dialog.setParams(split[0], split[1], split[2], 3);
            } else if ("COLOR_COORDINATE".equals(list.get(pos).getLightEffect())) {
                dialog.setParams(list.get(pos).getXtAxis(), list.get(pos).getYtAxis(), null, 4);
            } else {
                dialog.setColorfulValue(list.get(pos).getHue() + "°", list.get(pos).getSaturation() + "%");
            }
        } else {
            dialog.isShowLightTips(true, false);
            dialog.setColorTemp(list.get(pos).getColorTemperature() + "K");
        }

        // Brightness is preferred. Intensity is shown only when brightness is null; a value of 40
        // is shown as "40%".
        if (list.get(pos).getBrightness() != null) {
            dialog.setLight(list.get(pos).getBrightness() + "%");
        } else {
            dialog.setLight(list.get(pos).getIntensity() + "%");
        }
        new XPopup.Builder(getActivity())
                .autoOpenSoftInput(true)
                .asCustom(dialog)
                .show();

    }

    /**
     * Reloads the first page with the current dataType.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshListEvent event) {
        // Acts only when the event asks for a refresh. It always takes the presenter path,
        // whatever isDemo holds.
        if (event.isRefresh()) {
            initRefresh(dataType);
        }
    }

    private void initRefresh(String dataType) {
        // Always fetches from page 1. Each call
        // installs a new listener bound to this call's dataType, replacing the previous one.
        pageNo = 1;
        getMPresenter().getLightEffectList(pageNo, dataType, false);
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request. If the request fails, pageNo stays
                // advanced; onGetLightEffectListResultFailed does not roll it back. For example,
                // going from page 2 to page 3 asks the presenter for page 3.
                pageNo += 1;
                getMPresenter().getLightEffectList(pageNo, dataType, false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                getMPresenter().getLightEffectList(pageNo, dataType, false);
            }
        });
    }

    /**
     * Asks before applying a row. On confirm it posts a LightUseEvent with the row's id, type,
     * effect and collect status, then finishes the host activity.
     */
    private void showUseDialog(int position) {
        CommonCenterTipsDialog dialog = new CommonCenterTipsDialog(getActivity());
        dialog.setTitle(getString(R.string.light_control_effect_title));
        dialog.setContent(getString(R.string.light_control_is_use_this_light_effect));
        dialog.setCancel(getString(R.string.common_cancel));
        dialog.setConfirm(getString(R.string.common_confirm));
        dialog.setOnClickListener(new CommonCenterTipsDialog.OnClickListener() {
            @Override
            public void clickConfirm() {
                //使用灯效
                Log.e("showUseDialog", "recordsBeanList.get(position)-->" + recordsBeanList.get(position).toString());
                EventBus.getDefault().post(new LightUseEvent(recordsBeanList.get(position).getLightId(), recordsBeanList.get(position).getLightType(), recordsBeanList.get(position).getLightEffect(),
                        recordsBeanList.get(position).isCollectStatus()));

                getActivity().finish();
            }

            @Override
            public void clickCancel() {

            }
        });
        new XPopup.Builder(getActivity())
                .autoOpenSoftInput(true)
                .asCustom(dialog)
                .show();

    }

    /**
     * Sends the new name together with the row id and a collect flag: "1" if the row is collected,
     * otherwise "0". The row is relabelled only in onRenameLightEffectResult, which uses editPos,
     * so position must equal editPos; initBottomListDialog passes exactly that.
     */
    private void showReNameDialog(int position, List<RespLightEffectList.RecordsBean> list) {
        CommonSingleInputDialog dialog = new CommonSingleInputDialog(getActivity());
        dialog.setTitle(getString(R.string.scene_re_name));
        dialog.setContent(list.get(position).getLightName());
        dialog.setOnClickListener(new CommonSingleInputDialog.OnClickListener() {
            @Override
            public void onConfirm(String content) {
                rename = content;
                String collectStatus = "0";
                if (list.get(position).getCollectStatus()) {
                    collectStatus = "1";
                }
                ReqRenameLightEffect req = new ReqRenameLightEffect();
                req.setLightName(content);
                getMPresenter().renameLightEffect(list.get(position).getLightId(), collectStatus, req);
            }

            @Override
            public void onCancel() {

            }
        });
        new XPopup.Builder(getActivity())
                .autoOpenSoftInput(true)
                .asCustom(dialog)
                .show();

    }

    /**
     * Renames the demo row in the local store by id. On success it patches the in-memory row and
     * notifies the adapter without reloading.
     */
    private void demoShowReNameDialog(int position) {
        CommonSingleInputDialog dialog = new CommonSingleInputDialog(getActivity());
        dialog.setTitle(getString(R.string.scene_re_name));
        dialog.setContent(demoSaveList.get(position).getLightName());
        dialog.setOnClickListener(new CommonSingleInputDialog.OnClickListener() {
            @Override
            public void onConfirm(String content) {
                rename = content;


                DemoSaveLightPresetImpl.updatePresetByName(demoSaveList.get(position).getId(), rename, new IDBCallback<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onResult(Boolean result) {
                        if (result) {
                            ReqSaveLightPreset add = demoSaveList.get(position);
                            add.setLightName(rename);
                            demoSaveList.set(position, add);
                            demoLightPresetAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                });
            }

            @Override
            public void onCancel() {

            }
        });
        new XPopup.Builder(getActivity())
                .autoOpenSoftInput(true)
                .asCustom(dialog)
                .show();

    }

    /**
     * Sends a delete request with the row id and a collect flag built as in rename. The row is
     * removed from the list only when onDeleteLightPresetResult arrives, at editPos.
     */
    private void showDeleteDialog(int position, List<RespLightEffectList.RecordsBean> recordsBeanList) {
        CommonCenterTipsDialog dialog = new CommonCenterTipsDialog(getActivity());
        dialog.setTitle(getString(R.string.light_control_delete));
        dialog.setCancel(getString(R.string.common_cancel));
        dialog.setConfirm(getString(R.string.light_control_delete));
        dialog.isShowRed(true);
        dialog.setOnClickListener(new CommonCenterTipsDialog.OnClickListener() {
            @Override
            public void clickConfirm() {
                String collectStatus = "0";
                if (recordsBeanList.get(position).getCollectStatus()) {
                    collectStatus = "1";
                }
                getMPresenter().deleteLightPreset(recordsBeanList.get(position).getLightId(), collectStatus);
            }

            @Override
            public void clickCancel() {

            }

        });

        new XPopup.Builder(getActivity())
                .autoOpenSoftInput(true)
                .asCustom(dialog)
                .show();

    }

    /**
     * Deletes a demo row from the local store. The row object is captured before the asynchronous
     * call. On success the same position is removed from demoSaveList, and the empty state is
     * shown again if no rows remain.
     */
    private void demoShowDeleteDialog(int position) {
        CommonCenterTipsDialog dialog = new CommonCenterTipsDialog(getActivity());
        dialog.setTitle(getString(R.string.light_control_delete));
        dialog.setCancel(getString(R.string.common_cancel));
        dialog.setConfirm(getString(R.string.light_control_delete));
        dialog.isShowRed(true);
        dialog.setOnClickListener(new CommonCenterTipsDialog.OnClickListener() {
            @Override
            public void clickConfirm() {

                ReqSaveLightPreset req = demoSaveList.get(position);
                DemoSaveLightPresetImpl.delete(new IDBCallback<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onResult(Boolean result) {
                        if (result) {
                            demoSaveList.remove(position);
                            demoLightPresetAdapter.setList(demoSaveList);
                            demoLightPresetAdapter.notifyDataSetChanged();

                            if (demoSaveList.isEmpty()) {
                                llNoData.setVisibility(View.VISIBLE);
                            } else {
                                llNoData.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }
                }, req);

            }

            @Override
            public void clickCancel() {

            }

        });

        new XPopup.Builder(getActivity())
                .autoOpenSoftInput(true)
                .asCustom(dialog)
                .show();

    }

    /**
     * Shows the text in a centered toast that uses the custom layout toast_custom. It reports the
     * result of a select toggle.
     */
    private void showCenterToast(String text) {
        Toast toast = new Toast(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.toast_custom, null);
        TextView textView = view.findViewById(R.id.tvTips);
        textView.setText(text);
        toast.setView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Opens SpecialEffectsCenterActivity with "is_light_preset" set to true in the bundle.
     */
    @OnClick({R.id.tvGoto})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvGoto:
                Bundle bundle = new Bundle();
                bundle.putBoolean("is_light_preset", true);
                goToActivity(SpecialEffectsCenterActivity.class, "into_square", bundle);

                break;
        }
    }

    /**
     * Ends both loading indicators first, so they stop whatever branch follows.
     */
    @Override
    public void onGetLightEffectListResult(RespLightEffectList resultData) {
        smartRefresh.finishLoadMore();
        smartRefresh.finishRefresh();
        // Assumes ten rows per page. A totalNum of 23 gives ceil(2.3) = 3 pages, and 0 gives 0.
        int maxPage = (int) Math.ceil(resultData.getTotalNum() / 10.0);
        if (resultData == null || (resultData.getRecords() != null && resultData.getRecords().size() > 0)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    llNoData.setVisibility(View.GONE);
                }
            }, 0);
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    llNoData.setVisibility(View.VISIBLE);
                }
            }, 0);
        }
        if (resultData.getRecords() != null) {
            llNoData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // The first response adopts its list and builds the adapter. It wires the more-icon to
            // the bottom sheet through editPos, and a row tap to the apply dialog.
            if (lightEffectAdapter == null) {
                recordsBeanList = resultData.getRecords();
                lightEffectAdapter = new LightEffectAdapter(recordsBeanList);
                lightEffectAdapter.addChildClickViewIds(R.id.mImgMore);
                lightEffectAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        editPos = position;
                        initBottomListDialog();
                    }
                });

                lightEffectAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        showUseDialog(position);
                    }
                });
                recyclerView.setAdapter(lightEffectAdapter);
            } else {
                // Later responses are handled by page. A page above 1 and within maxPage is
                // appended. A page beyond maxPage shows a "no more data" toast and adds nothing;
                // for example, with 23 rows, page 4 exceeds 3. Page 1 replaces the contents in
                // place.
                if (pageNo > 1) {
                    if (pageNo <= maxPage) {
                        recordsBeanList.addAll(resultData.getRecords());
                        lightEffectAdapter.notifyDataSetChanged();
                    } else {
                        showToast(getString(R.string.scene_no_more_data));
                    }

                } else {
                    recordsBeanList.clear();
                    recordsBeanList.addAll(resultData.getRecords());
                    lightEffectAdapter.notifyDataSetChanged();
                }

            }
        } else {
            // A null record list shows a "no data" toast and hides the list view.
            showToast(getString(R.string.scene_no_data));
            recyclerView.setVisibility(View.GONE);

        }
    }

    /**
     * Bottom sheet for a network row, acting on editPos. It adds a share entry, and as in the demo
     * sheet the entries are matched by label text.
     */
    private void initBottomListDialog() {
        List<String> popList = new ArrayList<>();
        popList.add(getString(R.string.scene_re_name));
        popList.add(getString(R.string.light_control_special_select));
        popList.add(getString(R.string.light_control_share));
        popList.add(getString(R.string.light_control_delete));
        CommonBottomListDialog dialog = new CommonBottomListDialog(getActivity());
        dialog.setListData(popList);
        dialog.setOnClickListener(new CommonBottomListDialog.OnClickListener() {
            @Override
            public void onSure(int position) {
                String getItem = popList.get(position);
                if (getString(R.string.scene_re_name).equals(getItem)) {
                    showReNameDialog(editPos, recordsBeanList);
                } else if (getString(R.string.light_control_delete).equals(getItem)) {
                    showDeleteDialog(editPos, recordsBeanList);
                } else if (getString(R.string.light_control_share).equals(getItem)) {
                    // Share opens LightShareActivity with the row's light id, "is_light_preset"
                    // set to true and "is_update" set to false.
                    Bundle bundle = new Bundle();
                    bundle.putInt("light_id", recordsBeanList.get(editPos).getLightId());
                    bundle.putBoolean("is_light_preset", true);
                    bundle.putBoolean("is_update", false);
                    goToActivity(LightShareActivity.class, "into_light_share", bundle);
                } else if (getString(R.string.light_control_special_select).equals(getItem)) {
                    String collectStatus = "0";
                    if (recordsBeanList.get(editPos).getCollectStatus()) {
                        collectStatus = "1";
                    }
                    // The select request is sent only for a non-zero light id. Its result arrives
                    // in onSelectLightPresetResult.
                    if (recordsBeanList.get(editPos).getLightId() != 0) {
                        getMPresenter().selectLightPreset(recordsBeanList.get(editPos).getLightId(), collectStatus);
                    }
                }
            }
        });

        // The preview header follows the same rules as the demo sheet. Mode 3 takes an RGB triple,
        // which needs a comma-separated string, and mode 4 takes coordinates.
        if ("COLORAMA".equals(recordsBeanList.get(editPos).getLightType())) { //色彩灯
            dialog.isShowLightTips(true, true);
            if ("RGB".equals(recordsBeanList.get(editPos).getLightEffect())) { //RGB模式
                String[] split = recordsBeanList.get(editPos).getRgb().split("[,]");
                dialog.setParams(split[0], split[1], split[2], 3);
            } else if ("COLOR_COORDINATE".equals(recordsBeanList.get(editPos).getLightEffect())) { //色坐标模式
                dialog.setParams(recordsBeanList.get(editPos).getXtAxis(), recordsBeanList.get(editPos).getYtAxis(), null, 4);
            } else { //HS饱和度色
                dialog.setColorfulValue(recordsBeanList.get(editPos).getHue() + "°", recordsBeanList.get(editPos).getSaturation() + "%");
            }
        } else {   //白光灯
            dialog.isShowLightTips(true, false);
            dialog.setColorTemp(recordsBeanList.get(editPos).getColorTemperature() + "K");
        }

        if (recordsBeanList.get(editPos).getBrightness() != null) {
            dialog.setLight(recordsBeanList.get(editPos).getBrightness() + "%");
        } else {
            dialog.setLight(recordsBeanList.get(editPos).getIntensity() + "%");
        }

        new XPopup.Builder(getActivity())
                .autoOpenSoftInput(true)
                .asCustom(dialog)
                .show();
    }

    @Override
    public void onGetLightEffectListResultFailed(String errorMessage) {
        // Only the indicators are stopped. The rows stay as they were, and pageNo keeps any
        // increment made by load-more.
        smartRefresh.finishLoadMore();
        smartRefresh.finishRefresh();
    }

    @Override
    public void onGetLightEffectDetailResult(RespLightEffectDetail resultData) {

    }

    @Override
    public void onGetLightEffectDetailResultFailed(String errorMessage) {

    }

    @Override
    public void onSaveLightEffectResult(RespSaveLightEffect resultData) {

    }

    @Override
    public void onSaveLightEffectResultFailed(String errorMessage) {

    }

    @Override
    public void onGetOSSUploadAuthResult(RespOSSUploadAuth resultData) {

    }

    @Override
    public void onGetOSSUploadAuthResultFailed(String errorMessage) {

    }

    @Override
    public void onRenameLightEffectResult(RespRenameLightEffect resultData) {
        // The response body is not read. The row at editPos takes the name kept in rename, and the
        // adapter is notified without a reload.
        RespLightEffectList.RecordsBean bean = recordsBeanList.get(editPos);
        bean.setLightName(rename);
        recordsBeanList.set(editPos, bean);
        lightEffectAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRenameLightEffectResultFailed(String errorMessage) {
        showToast(ShowToastUnit.showToastByErrorCode(errorMessage, getContext()));
    }

    @Override
    public void onSelectLightPresetResult(RespLightEffectSelect resultData) {
        // isAusleseStatus is read from the cached row, which this method does not update, so it
        // reflects the state before the toggle. If it was true, the preset has just been removed
        // from the special list and page 1 of the current category is fetched again. Otherwise
        // only the "added" toast is shown.
        if (recordsBeanList.get(editPos).isAusleseStatus()) {
            showCenterToast(getString(R.string.light_control_cancel_collection_to_my_special));
            pageNo = 1;
            getMPresenter().getLightEffectList(pageNo, dataType, false);
        } else {
            showCenterToast(getString(R.string.light_control_collection_to_my_special));
        }
    }

    @Override
    public void onSelectLightPresetResultFailed(String errorMessage) {
        showToast(ShowToastUnit.showToastByErrorCode(errorMessage, getContext()));
    }

    @Override
    public void onDeleteLightPresetResult(RespDeleteLightPreset resultData) {
        // Removes the row at editPos locally and notifies the adapter. No reload is made, so
        // pageNo and the page count are not recalculated.
        recordsBeanList.remove(editPos);
        lightEffectAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDeleteLightPresetResultFailed(String errorMessage) {
        showToast(ShowToastUnit.showToastByErrorCode(errorMessage, getContext()));
    }

    @Override
    public void onSaveLightPresetResult(RespSaveLightPreset resultData) {

    }

    @Override
    public void onSaveLightPresetResultFailed(String errorMessage) {

    }

    @Override
    public void onShareLightPresetResult(RespShareLightPreset resultData) {

    }

    @Override
    public void onShareLightPresetResultFailed(String errorMessage) {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {


        // Each time the page becomes visible to the user, its current category is reloaded.
        // Together with initData and the tab event, the same category can therefore be fetched
        // more than once.
        if (isVisibleToUser) {
            if (!isDemo) {
                tvGoto.setVisibility(View.VISIBLE);
                initRefresh(dataType);
            } else {
                initDemoData(dataType);
            }

        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_light_preset_effect_lib;
    }


    @Override
    public void initImmersionBar() {

    }

    @Override
    public void onGetErrorCode(String errorCode) {
        // Both "000403" and "403" count as an ended session. The dialog is posted to the main
        // looper, so it is shown on the UI thread whatever thread delivered the code.
        if (errorCode != null && (errorCode.equals("000403") || errorCode.equals("403"))) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showLoginOut();
                }
            });

        }
    }

    /**
     * At most one logout dialog is kept. showLoginOut dismisses any earlier one before it creates
     * the next.
     */
    private UpdateDateLadingDialogUnit localUpdateDateLadingDialogUnit;
    private void showLoginOut() {
        if (localUpdateDateLadingDialogUnit != null) {
            localUpdateDateLadingDialogUnit.dismiss();
        }
        // On confirm it clears the stored preferences, sets "is_agree" back to true, and sets the
        // login and click flags to false. It then empties ColorDatabase, opens LoginActivity,
        // dismisses the dialog and finishes the host activity.
        localUpdateDateLadingDialogUnit = new UpdateDateLadingDialogUnit(getContext(), R.style.Dialog_Full, AppConstant.LOGIN_OUT_MUST, new UpdateDateLadingDialogUnit.SelectDialogCancelListener() {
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
