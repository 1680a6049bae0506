/*
 * Shows a paged, pull-to-refresh list of preset light entries loaded through the presenter,
 * filtered by a chosen light type and an optional search keyword. initData sets up the list and
 * sends the first page request; after that the refresh and load-more listener changes pageNo and
 * calls getSquareList again. onGetSquareListResult either creates the adapter from the first
 * non-null records or replaces or appends entries in recordsBeanList. Search and reset requests
 * arrive as RefreshListDataEvent on the main thread through EventBus, which is registered in
 * onCreate and unregistered in onDestroy. An error code of "000403" or "403" opens a forced-logout
 * dialog that clears stored login data and opens the login screen.
 */
package com.veldavio.newwer.module.control;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.daltatia.robot.base.model.BaseResult;
import com.veldavio.base.ui.fragment.BaseMvpFragment;
import com.veldavio.newwer.R;
import com.veldavio.newwer.adapter.control.ControlLightPresetAdapter;
import com.veldavio.newwer.app.App;
import com.veldavio.newwer.app.AppConstant;
import com.veldavio.newwer.event.RefreshListDataEvent;
import com.veldavio.newwer.module.control.bean.SquareSortBean;
import com.veldavio.newwer.module.control.bean.color.ColorDatabase;
import com.veldavio.newwer.module.control.bean.resp.RespCollectionSquare;
import com.veldavio.newwer.module.control.bean.resp.RespLightEffectDetail;
import com.veldavio.newwer.module.control.bean.resp.RespSquareList;
import com.veldavio.newwer.module.control.contract.SquareContract;
import com.veldavio.newwer.module.menu.bean.resp.RespDeleteShare;
import com.veldavio.newwer.module.menu.bean.resp.RespRevokeShare;
import com.veldavio.newwer.module.menu.view.LightDetailActivity;
import com.veldavio.newwer.module.user.view.LoginActivity;
import com.veldavio.newwer.utils.DataPreferences;
import com.veldavio.newwer.utils.UpdateDateLadingDialogUnit;
import com.veldavio.newwer.widget.dialog.CommonBottomMultipleListDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
* 描    述：控制器灯光面板预设灯光列表
*/

public class ControlLightPresetFragment extends BaseMvpFragment<SquareContract.SquarePresenter> implements SquareContract.SquareView {

    /**
     * 1-based page number of the latest list request: set to 1 on refresh, raised by one before a
     * load-more request, and lowered again when that request fails.
     */
    private int pageNo = 1;

    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.tvEmptyTips)
    TextView tvEmptyTips;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.mImgSelect)
    ImageView mImgSelect;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;

    /**
     * Null until the filter dialog is confirmed; after that it holds the selected ids, or both
     * type ids joined by ";" when nothing was picked.
     */
    private String lightTypes;
    /**
     * Null means no search filter; a search event with text sets it and a reset event clears it.
     */
    private String keyword;
    /**
     * The adapter is built on this list. The first result replaces this field with the response's
     * own list, and later results change it in place so the adapter sees them. Item clicks also
     * read share ids from it by position.
     */
    private List<RespSquareList.RecordsBean> recordsBeanList = new ArrayList<>();
    private ControlLightPresetAdapter controlLightPresetAdapter;
    private CommonBottomMultipleListDialog commonBottomMultipleListDialog;
    private UpdateDateLadingDialogUnit localUpdateDateLadingDialogUnit;
    /**
     * Sent unchanged with every list request.
     */
    private String dataType = "PRESET_LIGHT";//列表数据类型


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_control_light_preset;
    }


    @Override
    public void initImmersionBar() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; without it the bus would keep a reference to
        // the destroyed fragment and keep delivering events to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }


    /**
     * Ignored until the first list response has created the adapter. A search with text stores the
     * keyword and triggers a refresh, which resets pageNo to 1. A search with empty text only
     * hides the list and sends no request. A reset shows the filter button again, clears the list
     * and keyword, and refreshes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isRefreshData(RefreshListDataEvent brightnessEvent) {
        boolean isSearch = brightnessEvent.isSearch();
        brightnessEvent.isRefresh();
        String content = brightnessEvent.getContent();
        if (controlLightPresetAdapter != null) {
            if (isSearch) {
                mImgSelect.setVisibility(View.GONE);
                //搜索结果
                if (!TextUtils.isEmpty(content)) {
                    keyword = content;
                    // autoRefresh runs the listener's onRefresh, so the new keyword goes out with
                    // page 1.
                    smartRefresh.autoRefresh();
                    recyclerView.setVisibility(View.VISIBLE);
                } else {
                    recyclerView.setVisibility(View.GONE);
                }

            } else {
                //重置
                mImgSelect.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                // Clearing before the refresh empties the visible list right away instead of
                // showing stale rows until the response arrives.
                recordsBeanList.clear();
                keyword = null;
                smartRefresh.autoRefresh();
                controlLightPresetAdapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    protected void requestData() {

    }

    @Override
    protected void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        commonBottomMultipleListDialog = new CommonBottomMultipleListDialog(getContext());
        initRefresh();
    }

    /**
     * Sends the page-1 request at once with the current filters, then installs the listener that
     * sends every later request.
     */
    private void initRefresh() {
        getMPresenter().getSquareList(pageNo, lightTypes, keyword, dataType);
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request so the result handler can tell a load-more (pageNo >
                // 1) from a refresh.
                pageNo++;
                getMPresenter().getSquareList(pageNo, lightTypes, keyword, dataType);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                getMPresenter().getSquareList(pageNo, lightTypes, keyword, dataType);
            }
        });
    }

    /**
     * Builds the two-option type list again on each click; the second argument of each entry is
     * the id returned in onSure.
     */
    @OnClick({R.id.mImgSelect})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mImgSelect:
                if (commonBottomMultipleListDialog != null) {
                    List<SquareSortBean> list = new ArrayList<>();
                    list.add(new SquareSortBean(getString(R.string.light_control_tab_white_light), "WHITE_LIGHT"));
                    list.add(new SquareSortBean(getString(R.string.light_control_tab_color_light), "COLORAMA"));
                    commonBottomMultipleListDialog.setListData(list);
                    commonBottomMultipleListDialog.setOnClickListener(new CommonBottomMultipleListDialog.OnClickListener() {
                        @Override
                        public void onSure(String ids) {
                            if (!TextUtils.isEmpty(ids)) {
                                lightTypes = ids;
                            } else {
                                // An empty selection is treated as both types, not as no filter.
                                lightTypes = "WHITE_LIGHT;COLORAMA";
                            }
                            smartRefresh.autoRefresh();
                        }
                    });
                    // Tapping outside does not close the dialog, so it ends only through its own
                    // controls.
                    new XPopup.Builder(getContext())
                            .dismissOnTouchOutside(false)
                            .autoOpenSoftInput(true)
                            .asCustom(commonBottomMultipleListDialog)
                            .show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onGetSquareListResult(BaseResult<RespSquareList> result) {
        // Both are finished whichever gesture started the request, so the indicator stops in
        // either case.
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
        if (result.getResultStatus()) {
            if (result.getResultData() != null) {
                RespSquareList data = result.getResultData();
                // Assumes 10 records per page. For example, a totalNum of 25 gives 25/10.0 = 2.5,
                // rounded up to 3 pages, so a load-more for page 4 shows the no-more-data toast
                // and appends nothing.
                int totalPage = (int) Math.ceil(data.getTotalNum() / 10.0);
                // The empty state follows totalNum, not the size of the returned records.
                if (data.getTotalNum() == 0) {
                    llNoData.setVisibility(View.VISIBLE);
                    tvEmptyTips.setVisibility(View.VISIBLE);
                } else {
                    llNoData.setVisibility(View.GONE);
                    tvEmptyTips.setVisibility(View.GONE);
                }
                if (data.getRecords() != null) {
                    // The adapter is created once, from the first response with records; every
                    // later response reuses it.
                    if (controlLightPresetAdapter == null) {
                        recordsBeanList = data.getRecords();
                        controlLightPresetAdapter = new ControlLightPresetAdapter(recordsBeanList);
                        controlLightPresetAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                                Intent intent = new Intent(getActivity(), LightDetailActivity.class);
                                Bundle bundle = new Bundle();
                                // position indexes recordsBeanList, the same list the adapter
                                // shows, so the share id belongs to the tapped row.
                                bundle.putInt("share_id", recordsBeanList.get(position).getShareId());
                                bundle.putInt("light_detail_key", 10001);
                                intent.putExtra("light_detail_tag", bundle);
                                startActivity(intent);
                            }
                        });
                        recyclerView.setAdapter(controlLightPresetAdapter);
                    } else {
                        // A load-more page is appended only while it is within totalPage.
                        if (pageNo > 1) {
                            if (pageNo <= totalPage) {
                                recordsBeanList.addAll(data.getRecords());
                                controlLightPresetAdapter.notifyDataSetChanged();
                            } else {
                                showToast(getString(R.string.scene_no_more_data));
                            }
                        } else {
                            // Page 1 replaces the contents in place instead of swapping the list,
                            // because the adapter still holds this list object.
                            recordsBeanList.clear();
                            recordsBeanList.addAll(data.getRecords());
                            controlLightPresetAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // The list stays hidden until a search with text or a reset event makes it
                    // visible again.
                    showToast(getString(R.string.scene_no_data));
                    recyclerView.setVisibility(View.GONE);
                }

            }
        } else {
            // A failed load-more rolls pageNo back, so the next load-more asks for the same page
            // again.
            if (pageNo > 1) {
                pageNo--;
            }
            showToast(result.getErrorMessage());
        }
    }

    @Override
    public void onGetSquareDetailResult(BaseResult<RespLightEffectDetail> result) {

    }


    @Override
    public void onGetErrorCode(String errorCode) {
        if (errorCode != null) {
            if (errorCode.equals("000403") || errorCode.equals("403")) {
                // Posted to the main looper so the dialog is built on the UI thread, whichever
                // thread delivers the code.
                Handler mHandler = new Handler(Looper.getMainLooper());
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        showLoginOut();
                    }
                });
            }
        }
    }

    @Override
    public void onRevokeShareResult(BaseResult<RespRevokeShare> result) {

    }

    //**********************************删除分享**********************************/

    @Override
    public void onDeleteShareResult(BaseResult<RespDeleteShare> result) {

    }

    @Override
    public void onCollectSquareResult(BaseResult<RespCollectionSquare> result) {

    }


    private void showLoginOut() {
        // Closes any earlier logout dialog so repeated 403 codes do not stack dialogs.
        if (localUpdateDateLadingDialogUnit != null) {
            localUpdateDateLadingDialogUnit.dismiss();
        }
        localUpdateDateLadingDialogUnit = new UpdateDateLadingDialogUnit(getContext(), R.style.Dialog_Full, AppConstant.LOGIN_OUT_MUST, new UpdateDateLadingDialogUnit.SelectDialogCancelListener() {
            @Override
            public void onSureClick(int mustUpdate) {
                // Clears stored data but sets is_agree back to true, marks the user logged out,
                // deletes the local colour database, then opens the login screen and finishes the
                // host activity.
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
