/*
 * Shows a paged, pull-to-refresh list of shared light effects fetched through the square
 * presenter, and opens a detail screen when a row is tapped. initData sends the first request and
 * wires refresh and load-more, both of which call getSquareList with the shared pageNo, keyword
 * and dataType fields. onGetSquareListResult then builds the adapter on the first success, or else
 * replaces or appends rows. Search and refresh events from EventBus change the keyword and restart
 * from page one, and a 403 error code from the presenter leads to a forced re-login that clears
 * local data.
 */
package com.veldavio.newwer.module.control;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.veldavio.newwer.adapter.control.ControlLightEffectAdapter;
import com.veldavio.newwer.app.App;
import com.veldavio.newwer.app.AppConstant;
import com.veldavio.newwer.event.RefreshListDataEvent;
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
import com.veldavio.newwer.utils.ShowToastUnit;
import com.veldavio.newwer.utils.UpdateDateLadingDialogUnit;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ControlLightEffectsFragment extends BaseMvpFragment<SquareContract.SquarePresenter> implements SquareContract.SquareView{
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.tvEmptyTips)
    TextView tvEmptyTips;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    private ControlLightEffectAdapter controlLightEffectAdapter;
    /**
     * Page requested last: set to 1 on refresh, raised by load-more, and stepped back when a later
     * page fails.
     */
    private int pageNo = 1;
    private String lightTypes;
    /**
     * Search text sent with each request; null means no filter.
     */
    private String keyword;
    /**
     * Fixed list category passed to every getSquareList call.
     */
    private String dataType = "LIGHT_EFFECT";
    /**
     * Rows shown by the adapter; the click listener indexes it by adapter position, so it must
     * change in step with notifyDataSetChanged.
     */
    private List<RespSquareList.RecordsBean> recordsBeanList = new ArrayList<>();
    private UpdateDateLadingDialogUnit localUpdateDateLadingDialogUnit;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate( savedInstanceState);
        // Registered here and unregistered in onDestroy so isRefreshData receives events for the
        // fragment's whole life, not only while its view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_control_light_effects;
    }

    @Override
    protected void initData() {
        // Set before initRefresh sends the first request, so the layout manager is in place before
        // any adapter arrives.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        initRefresh();
    }

    @Override
    public void initImmersionBar() {

    }

    /**
     * 响应搜索或刷新列表事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void isRefreshData(RefreshListDataEvent event){
        boolean isSearch = event.isSearch();
        boolean isRefreshDate = event.isRefresh();
        String content = event.getContent();
        // Events are ignored until a first successful result has created the adapter.
        if (controlLightEffectAdapter != null){
            if (isSearch){
                // A non-empty search sets the keyword and refreshes; an empty search only hides
                // the list and keeps the old keyword and rows.
                if (!TextUtils.isEmpty(content)){
                    keyword = content;
                    smartRefresh.autoRefresh();
                    recyclerView.setVisibility(View.VISIBLE);
                }else {
                    recyclerView.setVisibility(View.GONE);
                }
            }else {
                    recyclerView.setVisibility(View.VISIBLE);
                    // A plain refresh drops the rows and the keyword, then autoRefresh fires
                    // onRefresh below to reload page one with no filter.
                    recordsBeanList.clear();
                    keyword = null;
                    smartRefresh.autoRefresh();
                    controlLightEffectAdapter.notifyDataSetChanged();
            }
        }
    }

    private void initRefresh() {
        // First request: page 1 with no keyword yet.
        getMPresenter().getSquareList(pageNo,lightTypes,keyword,dataType);
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Next page; the result handler checks it against the page count, and the failure
                // branch steps it back.
                pageNo = ++pageNo;
                getMPresenter().getSquareList(pageNo,lightTypes,keyword,dataType);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo = 1;
                getMPresenter().getSquareList(pageNo,lightTypes,keyword,dataType);
            }
        });
    }

    @Override
    protected void requestData() {

    }

    @Override
    public void onGetSquareListResult(BaseResult<RespSquareList> respMenuMainBaseResult) {
        // Both indicators are stopped first so neither keeps spinning on a failure or an empty
        // result.
        smartRefresh.finishLoadMore();
        smartRefresh.finishRefresh();
        if (respMenuMainBaseResult.getResultStatus()){
            if(respMenuMainBaseResult.getResultData() != null){
                RespSquareList resultData = respMenuMainBaseResult.getResultData();
                // Page count for ten records per page, rounded up: a total of 25 gives 3, so a
                // request for page 4 gets the no-more-data toast.
                int numbers = (int) Math.ceil(resultData.getTotalNum() / 10.0);
                if (resultData.getTotalNum() == 0){
                    llNoData.setVisibility(View.VISIBLE);
                    tvEmptyTips.setVisibility(View.VISIBLE);
                }else {
                    llNoData.setVisibility(View.GONE);
                    tvEmptyTips.setVisibility(View.GONE);
                }
                if (resultData.getRecords() != null){
                    if (controlLightEffectAdapter == null){
                        // First success: the response list becomes the backing list, and the
                        // adapter and its click listener are created once.
                        recordsBeanList = resultData.getRecords();
                        controlLightEffectAdapter = new ControlLightEffectAdapter(recordsBeanList);
                        controlLightEffectAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                                Intent intent = new Intent(getActivity(), LightDetailActivity.class);
                                Bundle bundle = new Bundle();
                                // The detail screen reads share_id and the key from a nested
                                // bundle stored under light_detail_tag.
                                bundle.putInt("share_id",recordsBeanList.get(position).getShareId());
                                bundle.putInt("light_detail_key", 10002);
                                intent.putExtra("light_detail_tag",bundle);
                                startActivity(intent);
                            }
                        });
                        recyclerView.setAdapter(controlLightEffectAdapter);
                    }else {
                        if (pageNo > 1){
                            // Appends only while the page is within the count; a page beyond it
                            // shows a toast and leaves the rows unchanged.
                            if (pageNo <= numbers){
                                recordsBeanList.addAll(resultData.getRecords());
                                controlLightEffectAdapter.notifyDataSetChanged();
                            }else {
                                showToast(getString(R.string.scene_no_more_data));
                            }
                        }else {
                            // Page 1, from a refresh or a search, replaces all rows in place
                            // rather than swapping the list.
                            recordsBeanList.clear();
                            recordsBeanList.addAll(resultData.getRecords());
                            controlLightEffectAdapter.notifyDataSetChanged();
                        }
                    }
                }else {
                    showToast(getString(R.string.scene_no_data));
                    // A success with no records list hides the list instead of showing the empty
                    // views.
                    recyclerView.setVisibility(View.GONE);
                }
            }
        }else {
            // On a failed status, a toast shows the message for the error code and the list is
            // left as it was; a failed load-more is asked again next time.
            if (pageNo > 1) {
                pageNo--;
            }
            showToast(ShowToastUnit.showToastByErrorCode(respMenuMainBaseResult.getErrorCode(),getContext()));
        }
    }

    @Override
    public void onGetSquareDetailResult(BaseResult<RespLightEffectDetail> respMenuMainBaseResult) {

    }

    @Override
    public void onCollectSquareResult(BaseResult<RespCollectionSquare> respMenuMainBaseResult) {

    }

    @Override
    public void onDeleteShareResult(BaseResult<RespDeleteShare> respMenuMainBaseResult) {

    }

    @Override
    public void onRevokeShareResult(BaseResult<RespRevokeShare> respMenuMainBaseResult) {

    }

    @Override
    public void onGetErrorCode(String errorCode) {
        if (errorCode != null){
            // Both forms of the 403 code lead to re-login; other codes are ignored here.
            if (errorCode.equals("000403") || errorCode.equals("403")){
                // Posted to the main looper so the dialog is built on the UI thread, whatever
                // thread the presenter calls from.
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
     * 登录失效，提示重新登录
     */
    private void showLoginOut() {
        // Any earlier dialog is dismissed so that repeated 403s leave only one.
        if (localUpdateDateLadingDialogUnit != null){
            localUpdateDateLadingDialogUnit.dismiss();
        }
        localUpdateDateLadingDialogUnit = new UpdateDateLadingDialogUnit(getContext(),
                R.style.Dialog_Full, AppConstant.LOGIN_OUT_MUST, new UpdateDateLadingDialogUnit.SelectDialogCancelListener() {
            @Override
            public void onSureClick(int position) {
                // On confirm: clear stored session data but keep the agreement flag set, reset
                // login and click status, empty the local colour database, then open LoginActivity
                // and finish the host activity.
                DataPreferences.removeData();
                App.application.mmkv.putBoolean("is_agree",true);
                DataPreferences.saveLoginStatus(false);
                DataPreferences.saveClickStatus(false);
                ColorDatabase.getInstance(getContext()).deleteAll();
                goToActivity(LoginActivity.class);
                localUpdateDateLadingDialogUnit.dismiss();
                getActivity().finish();
            }
        });
    }

}
