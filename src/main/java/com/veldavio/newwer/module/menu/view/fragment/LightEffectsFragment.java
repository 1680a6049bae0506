/*
 * Shows a paged, pull-to-refresh list of shared light effects that it fetches through the share
 * presenter. initData sends the first request and sets up pull-down (back to page 1) and pull-up
 * (next page), and both call the same getShareList method. Every reply arrives in
 * onGetShareListResult, which builds the adapter on the first reply and afterwards replaces or
 * appends rows. A RefreshShareListEvent on the EventBus starts a fresh pull-down. A 403 error code
 * opens a forced-logout dialog that wipes local login data and goes to LoginActivity.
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
import com.veldavio.newwer.utils.ShowToastUnit;
import com.veldavio.newwer.utils.UpdateDateLadingDialogUnit;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LightEffectsFragment extends BaseMvpFragment<ShareContract.SharePresenter> implements ShareContract.ShareView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvEmptyTips)
    TextView tvEmptyTips;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;

    /**
     * Sent with every list request so the presenter returns light-effect entries;
     * LightPresetFragment calls the same presenter with a different value.
     */
    private String dataType = "LIGHT_EFFECT";
    /**
     * The 1-based page last requested. onLoadMore raises it before the request and a failed reply
     * lowers it again. The reply handler reads it to decide between replacing rows and appending
     * them.
     */
    private int pageNo = 1;
    private MenuLightPresetAdapter menuLightEffectsAdapter;
    /**
     * Taken from the first reply's records and kept afterwards. Later pages are appended to it, a
     * page-1 reply clears and refills it, and item clicks index into it by adapter position.
     */
    private List<RespShareList.RecordsBean> recordsBeanList;
    private UpdateDateLadingDialogUnit localUpdateDateLadingDialogUnit;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_light_effects;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so the subscriber is registered for as long as
        // this fragment instance exists.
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
        // autoRefresh fires the onRefresh listener set in initRefresh, so the list reloads from
        // page 1 as if the user had pulled down. Events whose isRefresh is false do nothing.
        if (refreshShareListEvent.isRefresh()) {
            smartRefresh.autoRefresh();
        }
    }

    @Override
    protected void initData() {
        // Set here, before initRefresh sends the first request, so the adapter attached by the
        // reply already has a layout manager.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        initRefresh();
    }

    @Override
    protected void requestData() {

    }

    private void initRefresh() {
        // Starts from page 1 when the listener is set up, which matches the pull-down path.
        pageNo = 1;
        getMPresenter().getShareList(pageNo, dataType);
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                //上拉加载更多
                pageNo++;
                // pageNo is raised before the call, so the request asks for the next page; a
                // failed reply lowers it again.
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
        // Both are finished because the reply does not say whether a pull-down or a pull-up
        // started the request.
        smartRefresh.finishRefresh();
        smartRefresh.finishLoadMore();
        if (respMenuMainBaseResult.getResultStatus()) {
            if (respMenuMainBaseResult.getResultData() != null) {
                recyclerView.setVisibility(View.VISIBLE);
                RespShareList respShareList = respMenuMainBaseResult.getResultData();
                double totalNum = respShareList.getTotalNum();
                // Example: a totalNum of 23 gives 23 / 10 = 2.3, rounded up to 3 pages. Dividing
                // as a double keeps the fraction, so a last partial page still counts.
                int count = (int) Math.ceil(totalNum / 10);//向上取整,总页数
                // The empty views follow the server's total, not the size of the returned records
                // list.
                if (totalNum == 0) {
                    llNoData.setVisibility(View.VISIBLE);
                    tvEmptyTips.setVisibility(View.VISIBLE);
                } else {
                    llNoData.setVisibility(View.GONE);
                    tvEmptyTips.setVisibility(View.GONE);
                }
                // A null records list hides the list and shows a no-data toast. An empty but
                // non-null list takes the normal path.
                if (respShareList.getRecords() != null) {
                    // The first reply that has records creates the adapter and click handler,
                    // whatever pageNo holds at that moment.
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
                                bundle.putInt("light_detail_key", 0);
                                // The share id is read from recordsBeanList at the clicked
                                // position, so that list has to match the rows the adapter shows.
                                bundle.putInt("share_id", recordsBeanList.get(position).getShareId());
                                intent.putExtra("light_detail_tag", bundle);
                                startActivity(intent);
                            }
                        });
                        recyclerView.setAdapter(menuLightEffectsAdapter);
                    } else {
                        if (pageNo > 1) {
                            // With 3 total pages, a reply that arrives while pageNo is 4 is not
                            // appended; only a no-more-data toast appears, and pageNo stays at 4.
                            if (pageNo <= count) {
                                recordsBeanList.addAll(respShareList.getRecords());
                                menuLightEffectsAdapter.notifyDataSetChanged();
                            } else {
                                showToast(getString(R.string.scene_no_more_data));
                            }
                        } else {
                            // A page-1 reply, from a pull-down or an event refresh, replaces every
                            // row instead of appending.
                            recordsBeanList.clear();
                            recordsBeanList.addAll(respShareList.getRecords());
                            menuLightEffectsAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    showToast(getString(R.string.scene_no_data));
                    recyclerView.setVisibility(View.GONE);
                }
            }
        } else {
            // ShowToastUnit turns the error code into a message for the toast.
            showToast(ShowToastUnit.showToastByErrorCode(respMenuMainBaseResult.getErrorCode(), getContext()));
            // Undoes the raise made in onLoadMore, so the next pull-up asks for the same page
            // again. For example, a failed page 3 sets pageNo back to 2. Page 1 is never lowered.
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
        // Only the codes "000403" and "403" trigger logout; any other code, or null, is ignored
        // here.
        if (errorCode != null && (errorCode.equals("000403")||errorCode.equals("403"))) {
            //如果创建Handler实例时没有传入Looper对象则默认使用当前线程的Looper对象
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // Posting to the main looper means the dialog is created on the UI thread,
                    // even when the error code is reported from another thread.
                    showLoginOut();
                }
            });

        }
    }


    private void showLoginOut() {
        // Dismisses any dialog left from an earlier 403, so repeated errors do not stack dialogs.
        if (localUpdateDateLadingDialogUnit != null) {
            localUpdateDateLadingDialogUnit.dismiss();
        }
        localUpdateDateLadingDialogUnit = new UpdateDateLadingDialogUnit(getContext(), R.style.Dialog_Full,
                AppConstant.LOGIN_OUT_MUST, new UpdateDateLadingDialogUnit.SelectDialogCancelListener() {
            @Override
            public void onSureClick(int type) {
                // Confirming logs out locally: stored preferences are removed, is_agree is then
                // written as true, the login and click flags are set to false, and every
                // ColorDatabase row is deleted before LoginActivity opens.
                DataPreferences.removeData();
                App.application.mmkv.putBoolean("is_agree", true);
                DataPreferences.saveLoginStatus(false);
                DataPreferences.saveClickStatus(false);
                ColorDatabase.getInstance(getContext()).deleteAll();
                goToActivity(LoginActivity.class);
                localUpdateDateLadingDialogUnit.dismiss();
                // Finishing the host activity takes it off the back stack once LoginActivity has
                // been started.
                getActivity().finish();
            }
        });
        localUpdateDateLadingDialogUnit.show();
    }


}
