/*
 * Shows the tutorials of one type as a list and opens a detail screen for the one the user picks.
 * initData reads the type from the launch bundle and asks the presenter for the list. The
 * presenter replies through the TutorialView callbacks, and only the list result, its failure and
 * the error-code hook do anything. A 403 error code leads to a forced log-out dialog that clears
 * stored session data and sends the user to LoginActivity.
 */
package com.veldavio.newwer.module.control;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.veldavio.base.ui.activity.BaseMvpActivity;
import com.veldavio.newwer.R;
import com.veldavio.newwer.adapter.control.UseTutorialAdapter;
import com.veldavio.newwer.app.App;
import com.veldavio.newwer.app.AppConstant;
import com.veldavio.newwer.module.control.bean.color.ColorDatabase;
import com.veldavio.newwer.module.control.bean.resp.RespComment;
import com.veldavio.newwer.module.control.bean.resp.RespGetTutorialList;
import com.veldavio.newwer.module.control.bean.resp.RespTutorialDetail;
import com.veldavio.newwer.module.control.contract.TutorialContract;
import com.veldavio.newwer.module.user.view.LoginActivity;
import com.veldavio.newwer.utils.DataPreferences;
import com.veldavio.newwer.utils.ShowToastUnit;
import com.veldavio.newwer.utils.UpdateDateLadingDialogUnit;
import com.veldavio.newwer.widget.TitleBarView;

import java.util.List;

public class UseTutorialActivity extends BaseMvpActivity<TutorialContract.TutorialPresenter> implements TutorialContract.TutorialView {

    @BindView(R.id.title)
    TitleBarView title;
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.llNoPreset)
    LinearLayout llNoPreset;

    /**
     * The log-out dialog currently shown, if any; it is kept so that a repeat 403 can dismiss it
     * before a new one is built.
     */
    private UpdateDateLadingDialogUnit localUpdateDateLadingDialogUnit;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_use_tutorial;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        title.setTitle(getString(R.string.light_control_use_tutorial));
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
        //获取数据
        Bundle bundle = getIntent().getBundleExtra("into_use_tutorial");
        // Without the bundle no request is made, and the screen stays as the layout first shows
        // it.
        if (bundle != null) {
            String tutorialType = bundle.getString("tutorial_type");
            //调用接口
            getMPresenter().getTutorialList(tutorialType);
        }
    }

    @Override
    public void onGetTutorialListResult(RespGetTutorialList searchResultData) {
        // A null result list changes nothing: no adapter is set and visibility stays as it was. An
        // empty list still gets an adapter but is hidden behind llNoPreset.
        if (searchResultData.getResultData() != null) {
            List<RespGetTutorialList.ResultDataBean> resultDataBeans = searchResultData.getResultData();
            if (resultDataBeans.isEmpty()) {
                recyclerView.setVisibility(View.GONE);
                llNoPreset.setVisibility(View.VISIBLE);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                llNoPreset.setVisibility(View.GONE);
            }
            UseTutorialAdapter useTutorialAdapter = new UseTutorialAdapter(resultDataBeans);
            recyclerView.setAdapter(useTutorialAdapter);
            // The listener reads from this response's resultDataBeans, so position indexes the
            // same list the adapter shows. The detail screen receives that tutorial's name and id.
            useTutorialAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    Bundle bundle = new Bundle();
                    bundle.putString("tutorial_name", resultDataBeans.get(position).getTutorialName());
                    bundle.putInt("tutorial_id", resultDataBeans.get(position).getTutorialId());
                    goToActivity(UseTutorialDetailActivity.class, "use_tutorial_detail_tag", bundle);
                }
            });
        }
    }

    @Override
    public void onGetTutorialListResultFailed(String error) {
        showToast(ShowToastUnit.showToastByErrorCode(error,this));
    }

    @Override
    public void onGetTutorialDetailResult(RespTutorialDetail searchResultData) {

    }

    @Override
    public void onGetTutorialDetailResultFailed(String error) {

    }

    @Override
    public void onCommentTutorialResult(RespComment searchResultData) {

    }

    @Override
    public void onCommentTutorialResultFailed(String error) {

    }

    @Override
    public void onGetErrorCode(String errorCode) {
        // Both "000403" and "403" trigger the log-out; a null code or any other value is ignored.
        if ((errorCode!=null)&&(errorCode.equals("000403")||errorCode.equals("403"))){
            // Posting to the main looper runs the dialog work on the UI thread, whatever thread
            // reports the code.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    showLoginOut();
                }
            });
        }
    }

    private void showLoginOut() {
        if (localUpdateDateLadingDialogUnit != null) {
            localUpdateDateLadingDialogUnit.dismiss();
        }
        localUpdateDateLadingDialogUnit = new UpdateDateLadingDialogUnit(this, R.style.Dialog_Full,
                AppConstant.LOGIN_OUT_MUST, new UpdateDateLadingDialogUnit.SelectDialogCancelListener() {
            @Override
            public void onSureClick(int type) {
                DataPreferences.removeData();
                // Written after DataPreferences.removeData(), so that call cannot overwrite it,
                // and is_agree stays true through the log-out.
                App.application.mmkv.putBoolean("is_agree",true);
                DataPreferences.saveLoginStatus(false);
                DataPreferences.saveClickStatus(false);
                // The ColorDatabase is emptied along with the preferences before the jump to
                // LoginActivity.
                ColorDatabase.getInstance(UseTutorialActivity.this).deleteAll();
                //跳转到登录界面
                goToActivity(LoginActivity.class);
                localUpdateDateLadingDialogUnit.dismiss();
                // finish() removes this screen after LoginActivity starts, so Back from the login
                // screen does not return to this list.
                finish();
            }
        });
        localUpdateDateLadingDialogUnit.show();
    }
}
