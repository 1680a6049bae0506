/*
 * Shows the user's saved light effects in a paged list and lets them apply, rename, share or
 * delete one; in demo mode it shows a locally stored list that can only be renamed or deleted.
 * initData picks the source from a stored demo flag: demo data comes through
 * DemoSaveLightEffectImpl callbacks, while the normal path asks the presenter for pages in
 * initRefresh and receives them through the LightView callbacks. The field pos is shared state:
 * menu taps and the use dialog set it, and later dialogs and presenter results read it to find
 * their row. Applying an effect posts a LightUseEvent and closes the screen, but a picker-type
 * effect first fetches its detail, and a photo-based detail also asks for a base unit mode. An
 * error-code callback can force a logout dialog that clears stored session data.
 */
package com.veldavio.newwer.module.control;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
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
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.veldavio.base.ui.activity.BaseMvpActivity;
import com.veldavio.newwer.R;
import com.veldavio.newwer.adapter.demo.DemoLightEffectAdapter;
import com.veldavio.newwer.adapter.scene.LightEffectAdapter;
import com.veldavio.newwer.app.App;
import com.veldavio.newwer.app.AppConstant;
import com.veldavio.newwer.db.entity.ReqSaveLightEffect;
import com.veldavio.newwer.db.impl.DemoSaveLightEffectImpl;
import com.veldavio.newwer.db.inter.IDBCallback;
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
import com.veldavio.newwer.module.control.dialog.SelectUnitModeDialog;
import com.veldavio.newwer.module.menu.bean.resp.RespOSSUploadAuth;
import com.veldavio.newwer.module.user.view.LoginActivity;
import com.veldavio.newwer.utils.DataPreferences;
import com.veldavio.newwer.utils.UpdateDateLadingDialogUnit;
import com.veldavio.newwer.widget.TitleBarView;
import com.veldavio.newwer.widget.dialog.CommonBottomListDialog;
import com.veldavio.newwer.widget.dialog.CommonCenterTipsDialog;
import com.veldavio.newwer.widget.dialog.CommonSingleInputDialog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import timber.log.Timber;

/**
 * Serves as the LightView for its presenter. Of the presenter callbacks, only the list,
 * list-failure, detail, rename, delete and error-code ones act here; the rest have empty bodies.
 */
public class LightEffectLibActivity extends BaseMvpActivity<LightContract.LightPresenter> implements LightContract.LightView {

    @BindView(R.id.title)
    TitleBarView title;
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tvGoto)
    TextView tvGoto;

    /**
     * The next page to request. It starts at 1, load-more increments it before requesting, and
     * pull-to-refresh or a RefreshListEvent sets it back to 1.
     */
    private int pageNo = 1;
    private LightEffectAdapter lightEffectAdapter;
    private boolean isDemo;
    /**
     * Rows of the server list. The first response sets this list, and later responses either
     * append to it or replace its contents. Rename, delete, share and apply all index into it with
     * pos.
     */
    private List<RespLightEffectList.RecordsBean> recordsBeanList;
    /**
     * Holds the name typed in the rename dialog until the server confirms it.
     * onRenameLightEffectResult then writes it into the row at pos.
     */
    private String rename;
    /**
     * Row index of the item being acted on. It is set by the item menu or the use dialog and read
     * when later dialogs and server responses arrive, so it must be set before those calls.
     */
    private int pos;
    private UpdateDateLadingDialogUnit localUpdateDateLadingDialogUnit;
    /**
     * Rows loaded from the local demo store. Demo rename and delete change this list in place
     * after the store reports success.
     */
    private List<ReqSaveLightEffect> demoResult = new ArrayList<>();
    private DemoLightEffectAdapter demoLightEffectAdapter;
    /**
     * Sent with every list request made by this screen.
     */
    private String dataType = "LIGHT_EFFECT";
    /**
     * Detail of the picker-type effect being applied. It is kept between
     * onGetLightEffectDetailResult and the mode dialog, which sets its CCT flag before posting it.
     */
    private RespLightEffectDetail lightEffectDetail;
    /**
     * Read from the launch extras and passed along with each list request. It stays false when the
     * intent has no extras.
     */
    private boolean isDownloadEffect;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_light_effect_lib;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the activity so refresh() receives RefreshListEvent. onDestroy unregisters it
        // before super.onDestroy so no event reaches a destroyed screen.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initData() {
        title.setLeftText(getString(R.string.light_control_light_effect_lib));
        title.setRightDrawable(R.mipmap.scene_icon_close);
        title.setLeftDrawable(0);
        title.setOnViewClick(new TitleBarView.onViewClick() {
            @Override
            public void rightClick() {
                finish();
            }

            @Override
            public void leftClick() {

            }

            @Override
            public void rightLeftClick() {

            }
        });

        // The demo flag decides the whole data path. With it set, only the local store is read and
        // the server paging listener is never installed.
        isDemo = App.application.mmkv.getBoolean("is_demo_scene", false);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isDownloadEffect = bundle.getBoolean("isDownloadEffect");
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        if (isDemo) {
            tvGoto.setVisibility(View.GONE);
            // Demo data is read once from the local store, so pull-to-refresh and load-more are
            // turned off.
            smartRefresh.setEnableRefresh(false);
            smartRefresh.setEnableLoadMore(false);
            DemoSaveLightEffectImpl.getDemoSavePresetList(new IDBCallback<List<ReqSaveLightEffect>>() {
                @Override
                public void onResult(List<ReqSaveLightEffect> result) {
                    // A null or empty result shows the empty view and hides the list. On error
                    // nothing changes and neither view is switched.
                    if (result == null || result.isEmpty()) {
                        llNoData.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        llNoData.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        demoResult = result;
                        demoLightEffectAdapter = new DemoLightEffectAdapter(demoResult);
                        // Only taps on the more icon of a row open this menu. Demo rows offer
                        // rename and delete, with no share option.
                        demoLightEffectAdapter.addChildClickViewIds(R.id.mImgMore);
                        demoLightEffectAdapter.setOnItemChildClickListener((adapter, view, position) -> {
                            // pos is stored in the field because the menu callback's own pos
                            // parameter shadows it. That parameter is the index in popList, so the
                            // branches below read LightEffectLibActivity.this.pos for the row.
                            pos = position;
                            List<String> popList = new ArrayList<>();
                            popList.add(getString(R.string.scene_re_name));
                            popList.add(getString(R.string.light_control_delete));
                            CommonBottomListDialog dialog = new CommonBottomListDialog(LightEffectLibActivity.this);
                            dialog.setListData(popList);
                            dialog.setOnClickListener(new CommonBottomListDialog.OnClickListener() {
                                @Override
                                public void onSure(int pos) {
                                    // The chosen entry is matched by its localized text, so
                                    // popList and these comparisons must use the same string
                                    // resources.
                                    String type = popList.get(pos);
                                    if (getString(R.string.scene_re_name).equals(type)) {
                                        demoShowReNameDialog(LightEffectLibActivity.this.pos);
                                    } else if (getString(R.string.light_control_delete).equals(type)) {
                                        demoShowDeleteDialog(LightEffectLibActivity.this.pos);
                                    }
                                }
                            });
                            XPopup.Builder builder = new XPopup.Builder(LightEffectLibActivity.this).autoOpenSoftInput(true);
                            builder.asCustom(dialog).show();
                        });

                        recyclerView.setAdapter(demoLightEffectAdapter);
                        demoLightEffectAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onError(Throwable t) {
                }


                @Override
                public void onSubscribe(Disposable d) {
                }
            });
        } else {
            tvGoto.setVisibility(View.VISIBLE);
            initRefresh(dataType);
        }

    }


    /**
     * Sends a request for the current pageNo straight away and installs the listener again. The
     * refresh event resets pageNo to 1 before calling it.
     */
    private void initRefresh(String dataType) {
        // The first request goes out immediately. Later requests only come from the listener
        // below, which reads the pageNo field at the moment of each swipe.
        getMPresenter().getLightEffectList(pageNo, dataType, isDownloadEffect);
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNo++;
                getMPresenter().getLightEffectList(pageNo, dataType, isDownloadEffect);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                getMPresenter().getLightEffectList(pageNo, dataType, isDownloadEffect);
            }
        });
    }

    private void showUseDialog(int position) {
        CommonCenterTipsDialog dialog = new CommonCenterTipsDialog(LightEffectLibActivity.this);
        dialog.setTitle(getString(R.string.light_control_effect_title));
        dialog.setContent(getString(R.string.light_control_is_use_this_light_effect));
        dialog.setCancel(getString(R.string.common_cancel));
        dialog.setConfirm(getString(R.string.common_confirm));
        dialog.setOnClickListener(new CommonCenterTipsDialog.OnClickListener() {
            @Override
            public void clickConfirm() {
                pos = position;
                // Effects of type COLOR_EFFECT_PICKER (compared ignoring case) need their full
                // detail before use, so the request goes to the presenter and
                // onGetLightEffectDetailResult finishes the flow. Every other type is applied
                // straight away from the list row.
                RespLightEffectList.RecordsBean bean = recordsBeanList.get(position);
                // 获取当前特效数据
                if (bean.getLightEffect().equalsIgnoreCase("COLOR_EFFECT_PICKER")) {
                    getMPresenter().getLightEffectDetail(bean.getLightId());
                } else {
                    // The event carries the row's id, type, effect name and collect status. The
                    // screen then closes, so whatever subscribes to LightUseEvent takes over.
                    EventBus.getDefault().post(new LightUseEvent(recordsBeanList.get(position).getLightId(), recordsBeanList.get(position).getLightType(), recordsBeanList.get(position).getLightEffect(), recordsBeanList.get(position).getCollectStatus()));
                    finish();
                }

            }

            @Override
            public void clickCancel() {

            }
        });
        XPopup.Builder builder = new XPopup.Builder(this).autoOpenSoftInput(true);
        builder.asCustom(dialog).show();
    }

    private void showLightEffectModeChooseDialog() {
        SelectUnitModeDialog dialog = new SelectUnitModeDialog(LightEffectLibActivity.this);
        dialog.setTitle(getString(R.string.light_control_select_base_unit_mode));
        dialog.setOnClickListener(new SelectUnitModeDialog.OnClickListener() {
            @Override
            public void clickConfirm(int mode) {
                // 1: CCT
                lightEffectDetail.setCCT(mode == 1);
                // This event has the same fields as the direct apply path, plus the detail with
                // its CCT flag set from the chosen mode.
                EventBus.getDefault().post(new LightUseEvent(recordsBeanList.get(pos).getLightId(), recordsBeanList.get(pos).getLightType(), recordsBeanList.get(pos).getLightEffect(), recordsBeanList.get(pos).getCollectStatus(), lightEffectDetail));
                finish();
            }

            @Override
            public void clickCancel() {
            }
        });
        XPopup.Builder builder = new XPopup.Builder(this).autoOpenSoftInput(true);
        builder.asCustom(dialog).show();
    }

    private void showReNameDialog() {
        CommonSingleInputDialog dialog = new CommonSingleInputDialog(LightEffectLibActivity.this);
        dialog.setTitle(getString(R.string.scene_re_name));
        dialog.setContent(recordsBeanList.get(pos).getLightName());
        dialog.setOnClickListener(new CommonSingleInputDialog.OnClickListener() {
            @Override
            public void onConfirm(String content) {
                rename = content;
                // The presenter takes the collect status as a string, so true becomes "1" and
                // false "0". The same conversion is used for delete.
                String collectStatus = recordsBeanList.get(pos).getCollectStatus() ? "1" : "0";
                ReqRenameLightEffect reqRenameLightEffect = new ReqRenameLightEffect();
                reqRenameLightEffect.setLightName(content);
                // The local row is not changed here. onRenameLightEffectResult applies the stored
                // rename only after the server succeeds, so a failed rename leaves the old name
                // showing.
                getMPresenter().renameLightEffect(recordsBeanList.get(pos).getLightId(), collectStatus, reqRenameLightEffect);
            }

            @Override
            public void onCancel() {

            }
        });
        // With outside touches ignored, the rename dialog closes only through its confirm or
        // cancel actions.
        XPopup.Builder builder = new XPopup.Builder(this).autoOpenSoftInput(true).dismissOnTouchOutside(false);
        builder.asCustom(dialog).show();
    }


    /**
     * Reads a seconds value from text of the form prefix-number-s and returns -1 when the text is
     * null or its last character is not s. For example "fade-12s" ends in s; the text between the
     * first '-' at index 4 and the first 's' at index 7 is "12", so it returns 12.
     */
    private int getDateTime(String lightAction) {
        int timeDate = -1;
        if (lightAction != null && String.valueOf(lightAction.charAt(lightAction.length() - 1)).equals("s")) {
            Log.e("getDateTime", "timeDate---11>" + lightAction.substring(lightAction.indexOf("-") + 1, lightAction.indexOf("s")));
            timeDate = Integer.parseInt(lightAction.substring(lightAction.indexOf("-") + 1, lightAction.indexOf("s")));
        }
        Log.e("getDateTime", "timeDate---22>" + timeDate);
        return timeDate;
    }

    private void demoShowReNameDialog(int pos) {
        CommonSingleInputDialog dialog = new CommonSingleInputDialog(LightEffectLibActivity.this);
        dialog.setTitle(getString(R.string.scene_re_name));
        dialog.setContent(demoResult.get(pos).getLightName());
        dialog.setOnClickListener(new CommonSingleInputDialog.OnClickListener() {
            @Override
            public void onConfirm(String content) {
                rename = content;
                // The local store is updated by the row's id. The in-memory row and the adapter
                // are changed only when the callback reports true.
                DemoSaveLightEffectImpl.updatePresetByName(demoResult.get(pos).getId(), rename, new IDBCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean result) {
                        if (result) {
                            ReqSaveLightEffect saveLightEffect = demoResult.get(pos);
                            saveLightEffect.setLightName(rename);
                            demoResult.set(pos, saveLightEffect);
                            demoLightEffectAdapter.notifyDataSetChanged();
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
            public void onCancel() {

            }
        });
        XPopup.Builder builder = new XPopup.Builder(this).autoOpenSoftInput(true).dismissOnTouchOutside(false);
        builder.asCustom(dialog).show();
    }

    private void showDeleteDialog() {
        CommonCenterTipsDialog dialog = new CommonCenterTipsDialog(LightEffectLibActivity.this);
        dialog.setTitle(getString(R.string.light_control_delete));
        dialog.setCancel(getString(R.string.common_cancel));
        dialog.setConfirm(getString(R.string.light_control_delete));
        dialog.isShowRed(true);
        dialog.setOnClickListener(new CommonCenterTipsDialog.OnClickListener() {
            @Override
            public void clickConfirm() {
                // Uses the same 1/0 collect-status conversion as rename. The row leaves the list
                // only in onDeleteLightPresetResult, after the server confirms the delete.
                String collectStatus = recordsBeanList.get(pos).getCollectStatus() ? "1" : "0";
                getMPresenter().deleteLightPreset(recordsBeanList.get(pos).getLightId(), collectStatus);
            }

            @Override
            public void clickCancel() {

            }
        });
        XPopup.Builder builder = new XPopup.Builder(this).dismissOnTouchOutside(false);
        builder.asCustom(dialog).show();
    }

    private void demoShowDeleteDialog(int pos) {
        CommonCenterTipsDialog dialog = new CommonCenterTipsDialog(LightEffectLibActivity.this);
        dialog.setTitle(getString(R.string.light_control_delete));
        dialog.setCancel(getString(R.string.common_cancel));
        dialog.setConfirm(getString(R.string.light_control_delete));
        dialog.isShowRed(true);
        dialog.setOnClickListener(new CommonCenterTipsDialog.OnClickListener() {
            @Override
            public void clickConfirm() {
                // The row object is captured now and passed to the store. After a true result,
                // remove(pos) uses the int overload, so it removes the entry by position, not by
                // value.
                ReqSaveLightEffect saveLightAction = demoResult.get(pos);
                DemoSaveLightEffectImpl.delete(new IDBCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean result) {
                        if (result) {
                            demoResult.remove(pos);
                            demoLightEffectAdapter.setList(demoResult);
                            demoLightEffectAdapter.notifyDataSetChanged();
                            // The empty view is switched after every successful demo delete, so
                            // removing the last row shows the no-data layout.
                            if (demoResult.isEmpty()) {
                                llNoData.setVisibility(View.VISIBLE);
                            }else {
                                llNoData.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                }, saveLightAction);
            }

            @Override
            public void clickCancel() {

            }
        });
        XPopup.Builder builder = new XPopup.Builder(this).dismissOnTouchOutside(false);
        builder.asCustom(dialog).show();
    }

    /**
     * Opens the effects center with is_light_preset set to false under the tag "into_square". The
     * View parameter lets it serve as a click handler.
     */
    public void gotoSelectedSquare(View view) {
        //进入特效广场
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_light_preset", false);
        goToActivity(SpecialEffectsCenterActivity.class, "into_square", bundle);
    }

    @Override
    public void onGetOSSUploadAuthResult(RespOSSUploadAuth resultData) {

    }

    @Override
    public void onGetOSSUploadAuthResultFailed(String errorMessage) {

    }

    @Override
    public void onSaveLightEffectResult(RespSaveLightEffect resultData) {

    }

    @Override
    public void onSaveLightEffectResultFailed(String errorMessage) {

    }

    @Override
    public void onSaveLightPresetResult(RespSaveLightPreset resultData) {

    }

    @Override
    public void onSaveLightPresetResultFailed(String errorMessage) {

    }

    @Override
    public void onGetLightEffectListResult(RespLightEffectList resultData) {
        // Both the load-more and refresh animations are closed, because this callback does not
        // know which gesture started the request.
        smartRefresh.finishLoadMore();
        smartRefresh.finishRefresh();

        // Treats each page as holding ten records. For example, a totalNum of 25 gives ceil(2.5) =
        // 3 pages, so a load-more that reaches pageNo 4 only shows the no-more-data toast.
        int totalPage = (int) Math.ceil(resultData.getTotalNum() / 10.0);

        if (resultData == null || resultData.getRecords() == null || resultData.getRecords().size() <= 0) {
            llNoData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            llNoData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }

        if (resultData.getRecords() != null) {
            // An empty page hides the list only on the first page or before any adapter exists. An
            // empty later page leaves the rows already loaded on screen.
            boolean showEmpty = resultData.getRecords().isEmpty() && (pageNo <= 1 || lightEffectAdapter == null);
            llNoData.setVisibility(showEmpty ? View.VISIBLE : View.GONE);
            recyclerView.setVisibility(showEmpty ? View.GONE : View.VISIBLE);
            // The first response with a record list builds the adapter, its menu and its row-tap
            // handler once. Later responses reuse this adapter and only change recordsBeanList.
            if (lightEffectAdapter == null) {
                recordsBeanList = resultData.getRecords();
                lightEffectAdapter = new LightEffectAdapter(recordsBeanList);
                lightEffectAdapter.addChildClickViewIds(R.id.mImgMore);
                lightEffectAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // As in demo mode, the field pos holds the row and the callback's pos
                        // parameter is the menu entry index. Rename, delete and share all read the
                        // field.
                        pos = position;
                        List<String> popList = new ArrayList<>();
                        popList.add(getString(R.string.scene_re_name));
                        popList.add(getString(R.string.light_control_share));
                        popList.add(getString(R.string.light_control_delete));
                        CommonBottomListDialog dialog = new CommonBottomListDialog(LightEffectLibActivity.this);
                        dialog.setListData(popList);
                        dialog.setOnClickListener(new CommonBottomListDialog.OnClickListener() {
                            @Override
                            public void onSure(int pos) {
                                String type = popList.get(pos);
                                if (getString(R.string.scene_re_name).equals(type)) {
                                    showReNameDialog();
                                } else if (getString(R.string.light_control_delete).equals(type)) {
                                    showDeleteDialog();
                                } else if (getString(R.string.light_control_share).equals(type)) {
                                    Bundle bundle = new Bundle();
                                    // Share passes the row's light id, with is_light_preset and
                                    // is_update set to false, to LightShareActivity.
                                    bundle.putInt("light_id", recordsBeanList.get(LightEffectLibActivity.this.pos).getLightId());
                                    bundle.putBoolean("is_light_preset", false);
                                    bundle.putBoolean("is_update", false);
                                    goToActivity(LightShareActivity.class, "into_light_share", bundle);
                                }
                            }
                        });
                        XPopup.Builder builder = new XPopup.Builder(LightEffectLibActivity.this).autoOpenSoftInput(true);
                        builder.asCustom(dialog).show();
                    }
                });
                lightEffectAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        // Tapping the row body, not the more icon, asks whether to apply this
                        // effect.
                        showUseDialog(position);
                    }
                });
                recyclerView.setAdapter(lightEffectAdapter);
            } else {
                // Load-more results within totalPage are appended to the list. Past the last page
                // the rows are left as they are. Any page-1 result replaces the contents, which is
                // how pull-to-refresh and RefreshListEvent reload the list.
                if (pageNo > 1) {
                    if (pageNo <= totalPage) {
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
            // A response without a record list hides the list and shows a no-data toast instead.
            showToast(getString(R.string.scene_no_data));
            recyclerView.setVisibility(View.GONE);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RefreshListEvent event) {
        // Only events whose isRefresh() is true reload the list. The existing adapter is kept, so
        // the response is handled by the page-1 branch of onGetLightEffectListResult.
        if (event.isRefresh()) {
            pageNo = 1;
            initRefresh(dataType);
        }
    }

    @Override
    public void onGetLightEffectListResultFailed(String errorMessage) {
        // On failure only the spinners stop. pageNo keeps any increment from load-more, and the
        // list on screen stays as it was.
        smartRefresh.finishLoadMore();
        smartRefresh.finishRefresh();
    }

    @Override
    public void onSelectLightPresetResult(RespLightEffectSelect resultData) {

    }

    @Override
    public void onSelectLightPresetResultFailed(String errorMessage) {

    }

    @Override
    public void onGetLightEffectDetailResult(RespLightEffectDetail resultData) {
        lightEffectDetail = resultData;
        // Logs the detail as JSON through Gson before deciding how to apply it.
        Timber.e("LightEffect detail:" + new Gson().toJson(lightEffectDetail));
        // Photo-based details ask the user for a base unit mode, and that dialog posts the event.
        // Otherwise the event is posted at once with the detail as it came, and the screen closes.
        if (lightEffectDetail.isPhotoStatus()) {
            showLightEffectModeChooseDialog();
        } else {
            EventBus.getDefault().post(new LightUseEvent(recordsBeanList.get(pos).getLightId(), recordsBeanList.get(pos).getLightType(), recordsBeanList.get(pos).getLightEffect(), recordsBeanList.get(pos).getCollectStatus(), lightEffectDetail));
            finish();
        }
    }


    @Override
    public void onGetLightEffectDetailResultFailed(String errorMessage) {

    }


    @Override
    public void onRenameLightEffectResult(RespRenameLightEffect resultData) {
        // Applies the name held in rename to the row at pos, then redraws the list. Both fields
        // were set when the rename dialog was confirmed.
        RespLightEffectList.RecordsBean bean = recordsBeanList.get(pos);
        bean.setLightName(rename);
        recordsBeanList.set(pos, bean);
        lightEffectAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRenameLightEffectResultFailed(String errorMessage) {

    }

    @Override
    public void onDeleteLightPresetResult(RespDeleteLightPreset resultData) {
        // Removes the row at pos, which is the index chosen in the menu before the delete request
        // was sent.
        recordsBeanList.remove(pos);
        lightEffectAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDeleteLightPresetResultFailed(String errorMessage) {

    }

    @Override
    public void onShareLightPresetResult(RespShareLightPreset resultData) {

    }

    @Override
    public void onShareLightPresetResultFailed(String errorMessage) {

    }


    @Override
    public void onGetErrorCode(String errorCode) {
        // Only the two listed error codes trigger the forced logout. The dialog is built through a
        // main-looper Handler, so it runs on the UI thread whichever thread delivered the code.
        if (errorCode != null && (errorCode.equals("000403") || errorCode.equals("403"))) {
            Handler top = new Handler(Looper.getMainLooper());
            top.post(new Runnable() {
                @Override
                public void run() {
                    showLoginOut();
                }
            });
        }

    }

    private void showLoginOut() {
        // Any logout dialog already showing is dismissed first, so repeated error codes leave only
        // one on screen.
        if (localUpdateDateLadingDialogUnit != null) {
            localUpdateDateLadingDialogUnit.dismiss();
        }
        localUpdateDateLadingDialogUnit = new UpdateDateLadingDialogUnit(this, R.style.Dialog_Full, AppConstant.LOGIN_OUT_MUST, new UpdateDateLadingDialogUnit.SelectDialogCancelListener() {
            @Override
            public void onSureClick(int loginType) {
                // Confirming clears the stored data, marks the agreement flag as accepted, saves
                // the login and click states as false, and deletes all saved colors. It then opens
                // LoginActivity and closes this screen.
                DataPreferences.removeData();
                App.application.mmkv.putBoolean("is_agree", true);
                DataPreferences.saveLoginStatus(false);
                DataPreferences.saveClickStatus(false);
                ColorDatabase.getInstance(LightEffectLibActivity.this).deleteAll();
                goToActivity(LoginActivity.class);
                localUpdateDateLadingDialogUnit.dismiss();
                finish();
            }
        });
        localUpdateDateLadingDialogUnit.show();
    }

}
