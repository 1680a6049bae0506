/*
 * Shows a paged, pull-to-refresh list of shared light presets that it fetches through the share
 * presenter. initData sends the first request and sets up pull-down (page 1) and pull-up (next
 * page), which both call getShareList. onGetShareListResult creates the adapter on the first reply
 * and later replaces or appends rows depending on pageNo. An EventBus RefreshShareListEvent starts
 * a reload. A 403 error code shows a forced-logout dialog that clears local data and opens
 * LoginActivity.
 */
package com.veldavio.newwer.module.menu.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.daltatia.robot.base.model.BaseResult;
import com.veldavio.base.ui.fragment.BaseMvpFragment;
import com.veldavio.newwer.R;
import com.veldavio.newwer.adapter.menu.MenuLightPresetAdapter;
import com.veldavio.newwer.app.App;
import com.veldavio.newwer.app.AppConstant;
import com.veldavio.newwer.event.RefreshShareListEvent;
import com.veldavio.newwer.module.control.bean.color.ColorDatabase;
import com.veldavio.newwer.module.menu.bean.resp.RespDeleteShare;
import com.veldavio.newwer.module.menu.bean.resp.RespRevokeShare;
import com.veldavio.newwer.module.menu.bean.resp.RespShareDetail;
import com.veldavio.newwer.module.menu.bean.resp.RespShareList;
import com.veldavio.newwer.module.menu.contract.ShareContract;
import com.veldavio.newwer.module.menu.view.LightDetailActivity;
import com.veldavio.newwer.module.user.view.LoginActivity;
import com.veldavio.newwer.utils.DataPreferences;
import com.veldavio.newwer.utils.UpdateDateLadingDialogUnit;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LightPresetFragment extends BaseMvpFragment<ShareContract.SharePresenter> implements ShareContract.ShareView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.tvEmptyTips)
    TextView tvEmptyTips;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;

    /**
     * Sent with every list request so the presenter returns preset entries rather than light
     * effects.
     */
    private String dataType = "PRESET_LIGHT";
    /**
     * The 1-based page last requested. It is raised before a load-more request, lowered on a
     * failed one, and read by the reply handler to choose between replacing and appending rows.
     */
    private int pageNo = 1;
    /**
     * Holds the first reply's records. A page-1 reply refills it, later pages are added to it, and
     * clicks look up the share id in it by position.
     */
    private List<RespShareList.RecordsBean> recordsBeanList;
    private MenuLightPresetAdapter menuLightEffectsAdapter;
    private UpdateDateLadingDialogUnit localUpdateDateLadingDialogUnit;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_light_preset;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events reach this fragment only during
        // its lifetime.
        EventBus.getDefault().register(this);//注册eventBus
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    //接收消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(RefreshShareListEvent refreshShareListEvent) {
        // autoRefresh runs the onRefresh listener from initRefresh, which sets pageNo to 1 and
        // requests again. An event whose isRefresh is false is ignored.
        if (refreshShareListEvent.isRefresh()) {
            smartRefresh.autoRefresh();
        }
    }

    @Override
    protected void initData() {
        // Set before initRefresh sends the first request, so the adapter attached by the reply has
        // a layout manager.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        initRefresh();
    }

    @Override
    protected void requestData() {

    }

    private void initRefresh() {
        // Requests whatever page pageNo holds, which is 1 on a fresh instance. Pull-down then
        // resets it to 1, and pull-up advances it before calling the same presenter method.
        getMPresenter().getShareList(pageNo, dataType);
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //上拉加载更多
                pageNo++;
                getMPresenter().getShareList(pageNo, dataType);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //下拉刷新
                pageNo = 1;
                getMPresenter().getShareList(pageNo, dataType);
            }
        });
    }

    @Override
    public void onGetShareListResult(BaseResult<RespShareList> respMenuMainBaseResult) {
        // Both are finished because a reply cannot tell whether a pull-down or a pull-up sent its
        // request.
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
        if (respMenuMainBaseResult.getResultStatus()) {
            if (respMenuMainBaseResult.getResultData() != null) {
                recyclerView.setVisibility(View.VISIBLE);
                RespShareList respShareList = respMenuMainBaseResult.getResultData();
                double totalNum = respShareList.getTotalNum();
                // Example: a totalNum of 41 gives 4.1, rounded up to 5 pages. Rounding up makes a
                // last page holding one item count as a page.
                int count = (int) Math.ceil(totalNum / 10);//向上取整,总页数
                // The no-data views depend on the server's total count, not on the records list in
                // this reply.
                if (totalNum == 0) {
                    llNoData.setVisibility(View.VISIBLE);
                    tvEmptyTips.setVisibility(View.VISIBLE);
                } else {
                    llNoData.setVisibility(View.GONE);
                    tvEmptyTips.setVisibility(View.GONE);
                }
                // Null records hide the list behind a no-data toast; an empty non-null list keeps
                // the list visible.
                if (respShareList.getRecords() != null) {
                    // The adapter and its click handler are created once, on the first reply that
                    // has records.
                    if (null == menuLightEffectsAdapter) {
                        recordsBeanList = respShareList.getRecords();
                        menuLightEffectsAdapter = new MenuLightPresetAdapter(recordsBeanList);
                        menuLightEffectsAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                                Intent intent =
                                        new Intent
                                                (getActivity(), LightDetailActivity.class);
                                Bundle bundle = new Bundle();
//                                0是灯效，1是预置
                                bundle.putInt("light_detail_key", 1);
                                // Item position indexes recordsBeanList directly, so that list has
                                // to match the rows the adapter shows.
                                bundle.putInt("share_id", recordsBeanList.get(position).getShareId());
                                intent.putExtra("light_detail_tag", bundle);
                                startActivity(intent);
                            }
                        });
                        recyclerView.setAdapter(menuLightEffectsAdapter);

                    } else {
                        if (pageNo > 1) {
                            // Pages past the computed total are not appended. For example, with 5
                            // pages, a reply while pageNo is 6 only shows a no-more-data toast,
                            // and pageNo stays at 6.
                            if (pageNo <= count) {
                                recordsBeanList.addAll(respShareList.getRecords());
                                menuLightEffectsAdapter.notifyDataSetChanged();
                            } else {
                                showToast(getString(R.string.scene_no_more_data));
                            }
                        } else {
                            // A page-1 reply drops all current rows before adding the new ones, so
                            // a refresh does not duplicate entries.
                            recordsBeanList.clear();
                            recordsBeanList.addAll(respShareList.getRecords());
                            menuLightEffectsAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // A null records list shows a no-data toast and hides the RecyclerView.
                    showToast(getString(R.string.scene_no_data));
                    recyclerView.setVisibility(View.GONE);
                }
            }
        } else {
            // Shows the reply's own error message text, with no mapping from error codes.
            showToast(respMenuMainBaseResult.getErrorMessage());
            // Steps back from the failed page, so the next pull-up requests it again; page 1 is
            // never lowered.
            if (pageNo > 1) {
                pageNo--;
            }
        }
    }

    @Override
    public void onRevokeShareResult(BaseResult<RespRevokeShare> respMenuMainBaseResult) {

    }

    @Override
    public void onDeleteShareResult(BaseResult<RespDeleteShare> respMenuMainBaseResult) {

    }

    @Override
    public void onGetShareDetailResult(BaseResult<RespShareDetail> respMenuMainBaseResult) {

    }


    @Override
    public void onGetErrorCode(String errorCode) {
        // Logout is triggered only by the codes "000403" and "403"; null and all other codes are
        // ignored.
        if (errorCode != null && (errorCode.equals("000403") || errorCode.equals("403"))) {
//如果创建Handler实例时没有传入Looper对象则默认使用当前线程的Looper对象
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // Posted to the main looper so the dialog is built on the UI thread, whichever
                    // thread reported the code.
                    showLoginOut();
                }
            });

        }
    }

    private void showLoginOut() {
        // Any earlier logout dialog is dismissed first, so repeated 403 codes leave only one on
        // screen.
        if (localUpdateDateLadingDialogUnit != null) {
            localUpdateDateLadingDialogUnit.dismiss();
        }
        localUpdateDateLadingDialogUnit = new UpdateDateLadingDialogUnit(getContext(), R.style.Dialog_Full,
                AppConstant.LOGIN_OUT_MUST, new UpdateDateLadingDialogUnit.SelectDialogCancelListener() {
            @Override
            public void onSureClick(int type) {
                // On confirmation, stored preferences are removed, is_agree is set to true, the
                // login and click flags are set to false, and every ColorDatabase row is deleted
                // before LoginActivity is started.
                DataPreferences.removeData();
                App.application.mmkv.putBoolean("is_agree", true);
                DataPreferences.saveLoginStatus(false);
                DataPreferences.saveClickStatus(false);
                ColorDatabase.getInstance(getContext()).deleteAll();
                goToActivity(LoginActivity.class);
                localUpdateDateLadingDialogUnit.dismiss();
                // The host activity is finished after LoginActivity starts, so Back does not
                // return to this screen.
                getActivity().finish();
            }
        });
        localUpdateDateLadingDialogUnit.show();
    }

}
