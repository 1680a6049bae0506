/*
 * Lists the user's support questions in pages of ten, requested through the customer presenter and
 * shown in a RecyclerView inside a SmartRefreshLayout. initRefresh asks for page 1 and registers
 * pull-to-refresh and load-more handlers that set pageNo before each request, and onResume also
 * starts a refresh. onGetQuestionListResult either builds the adapter, replaces the list for page
 * 1 or appends a later page, and it shows an empty state when the total is zero. Tapping a row
 * opens its detail, both text buttons open feedback, and a 403 error code forces a re-login
 * dialog.
 */
package com.veldavio.newwer.module.menu.view;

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
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.daltatia.robot.base.model.BaseResult;
import com.veldavio.base.ui.activity.BaseMvpActivity;
import com.veldavio.newwer.R;
import com.veldavio.newwer.adapter.menu.CustomerListAdapter;
import com.veldavio.newwer.app.App;
import com.veldavio.newwer.app.AppConstant;
import com.veldavio.newwer.module.control.bean.color.ColorDatabase;
import com.veldavio.newwer.module.menu.bean.resp.RespOSSUploadAuth;
import com.veldavio.newwer.module.menu.bean.resp.RespQuestionDetail;
import com.veldavio.newwer.module.menu.bean.resp.RespQuestionList;
import com.veldavio.newwer.module.menu.bean.resp.RespReplyQuestion;
import com.veldavio.newwer.module.menu.contract.CustomerContract;
import com.veldavio.newwer.module.user.view.LoginActivity;
import com.veldavio.newwer.utils.DataPreferences;
import com.veldavio.newwer.utils.ShowToastUnit;
import com.veldavio.newwer.utils.UpdateDateLadingDialogUnit;
import com.veldavio.newwer.widget.TitleBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 在线客服页面界面
 */
public class CustomerActivity extends BaseMvpActivity<CustomerContract.CustomerPresenter> implements CustomerContract.CustomerView {
    @BindView(R.id.title)
    TitleBarView title;
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.tvQuest)
    TextView tvQuest;
    @BindView(R.id.tvStart)
    TextView tvStart;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * The 1-based page last requested; the result handlers read it to choose between replacing and
     * appending, and failures roll it back.
     */
    private int pageNo;
    private CustomerListAdapter customerListAdapter;
    /**
     * After the first result this is the same list object the adapter displays, so clear or addAll
     * followed by notifyDataSetChanged updates the rows in place; the click handler also reads ids
     * from it.
     */
    private List<RespQuestionList.RecordsBean> beanList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // autoRefresh fires the onRefresh handler set up in initRefresh, so page 1 reloads every
        // time the screen comes back to the front.
        smartRefresh.autoRefresh();
    }

    @Override
    protected void initData() {
        title.setTitle(getString(R.string.menu_custom_service));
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
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        initRefresh();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    public void onGetOSSAuthResult(RespOSSUploadAuth resultData) {

    }

    @Override
    public void onGetOSSAuthResultFailed(String message) {
    }

    @Override
    public void onGetQuestionListResult(BaseResult<RespQuestionList> result) {
        // Both indicators are stopped on every answer, whether a refresh or a load-more asked for
        // it.
        smartRefresh.finishLoadMore();
        smartRefresh.finishRefresh();
        if (result.getResultStatus()){
            if (result.getResultData()!=null){
                RespQuestionList respQuestionList = result.getResultData();
                double totalNum = respQuestionList.getTotalNum();
                //计算页数 一页10条
                double pageset = 10;
                // For example, totalNum 23 gives 23 / 10 = 2.3, rounded up to 3 pages; because
                // totalNum is a double the division keeps its fraction.
                int pageTotal = (int) Math.ceil((totalNum / pageset));
                // A total of zero shows the empty view and hides tvQuest, and any positive total
                // reverses both.
                if (0 == totalNum) {
                    llNoData.setVisibility(View.VISIBLE);
                    tvQuest.setVisibility(View.GONE);
                } else {
                    llNoData.setVisibility(View.GONE);
                    tvQuest.setVisibility(View.VISIBLE);
                }
                if (respQuestionList.getRecords()!=null){
                    recyclerView.setVisibility(View.VISIBLE);
                    // The first result builds the adapter from its records whatever pageNo is;
                    // only later results go through the paging branches.
                    if (customerListAdapter == null) {
                        beanList = respQuestionList.getRecords();
                        customerListAdapter = new CustomerListAdapter(beanList);
                        customerListAdapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                                Bundle bundle=new Bundle();
                                // position indexes beanList, the list the adapter shows, so the id
                                // always belongs to the tapped row.
                                bundle.putInt("question_id",beanList.get(position).getQuestionId());
                                goToActivity(CustomerDetailActivity.class,"into_question_detail",bundle);
                            }
                        });
                        recyclerView.setAdapter(customerListAdapter);
                    } else {
                        // With 3 pages, load-more sets pageNo to 2 and then 3 and each page is
                        // appended; a fourth load-more sets 4, which is above pageTotal, so only a
                        // toast shows and no rows are added.
                        if (pageNo>1){
                            if (pageNo<=pageTotal){
                                beanList.addAll(respQuestionList.getRecords());
                                customerListAdapter.notifyDataSetChanged();
                            }else{
                                showToast(getString(R.string.scene_no_more_data));
                            }
                        }else{
                            // Page 1 comes from a refresh, so it replaces the whole list instead
                            // of being appended.
                            beanList.clear();
                            beanList.addAll(respQuestionList.getRecords());
                            customerListAdapter.notifyDataSetChanged();
                        }
                    }
                }else{
                    // A success with no records hides the list and shows a no-data toast.
                    recyclerView.setVisibility(View.GONE);
                    showToast(getString(R.string.scene_no_data));
                }

            }
        }else{
            // A non-success status undoes the page step, so the next load-more asks for the same
            // page again; page 1 is never lowered.
            if (pageNo > 1) {
                pageNo = pageNo - 1;
            }
            showToast(ShowToastUnit.showToastByErrorCode(result.getErrorCode(),this));
        }
    }

    @Override
    public void onGetQuestionListResultFailed(String errorMessage) {
        smartRefresh.finishLoadMore();
        smartRefresh.finishRefresh();
        // Same rollback for a failed request: if pageNo 3 fails it drops to 2, and the next
        // load-more requests page 3 again.
        if (pageNo > 1) {
            pageNo = pageNo - 1;
        }
        showToast(ShowToastUnit.showToastByErrorCode(errorMessage,this));
    }

    @Override
    public void onGetQuestionDetailResult(BaseResult<RespQuestionDetail> result) {

    }

    @Override
    public void onGetQuestionDetailResultFailed(String errorMessage) {

    }

    private void initRefresh(){
        // Page 1 is requested here, and again whenever onResume calls autoRefresh.
        pageNo = 1;//初始化加载为第一页
        getMPresenter().getQuestionList(pageNo);
        smartRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more asks for the page after the last one requested; result handlers then
                // decide whether it is appended.
                pageNo = pageNo + 1;
                getMPresenter().getQuestionList(pageNo);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNo = 1;
                getMPresenter().getQuestionList(pageNo);
            }
        });

    }


    @OnClick({R.id.tvQuest, R.id.tvStart})
    public void onClick(View view) {
        switch (view.getId()){
            // Both the question button and the start button lead to the same feedback screen.
            case R.id.tvQuest:
            case R.id.tvStart:
                goToActivity(FeedBackActivity.class);
                break;
        }
    }

    @Override
    public void onReplyQuestionResult(BaseResult<RespReplyQuestion> result) {

    }

    @Override
    public void onReplyQuestionResultFailed(String errorMessage) {

    }

    @Override
    public void onReplyQuestionThirdResult(BaseResult<RespReplyQuestion> result) {

    }

    @Override
    public void onReplyQuestionThirdResultFailed(String errorMessage) {

    }

    private UpdateDateLadingDialogUnit localUpdateDateLadingDialogUnit;
    @Override
    public void onGetErrorCode(String errorCode) {
        if (errorCode!=null){
            // Only "000403" and "403" trigger the logout dialog, posted to the main looper so it
            // opens on the UI thread.
            if (errorCode.equals("000403") || errorCode.equals("403")) {
                Handler mainHandler = new Handler(Looper.getMainLooper());
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        showLoginOut();
                    }
                });
            }
        }
    }

    private void showLoginOut(){
        // Dismissing the earlier dialog keeps repeated 403 codes from stacking dialogs.
        if (localUpdateDateLadingDialogUnit!=null){
            localUpdateDateLadingDialogUnit.dismiss();
        }
        localUpdateDateLadingDialogUnit=new UpdateDateLadingDialogUnit(this, R.style.Dialog_Full, AppConstant.LOGIN_OUT_MUST, new UpdateDateLadingDialogUnit.SelectDialogCancelListener() {
            @Override
            public void onSureClick(int versionUpdate) {
                // removeData runs first so that is_agree, login status and click status written
                // afterwards are not cleared; then the color entries are deleted and the login
                // screen replaces this one.
                DataPreferences.removeData();
                App.application.mmkv.putBoolean("is_agree",true);
                DataPreferences.saveLoginStatus(false);//未登录状态
                DataPreferences.saveClickStatus(false);//重置点击状态
                ColorDatabase.getInstance(CustomerActivity.this).deleteAll();
                goToActivity(LoginActivity.class);
                localUpdateDateLadingDialogUnit.dismiss();
                finish();
            }
        });
        localUpdateDateLadingDialogUnit.show();
    }
}
