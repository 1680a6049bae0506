/*
 * Shows the help question list in a vertical list and opens HelpDetailActivity for the tapped
 * entry. initData asks the presenter for the list; onGetHelpListResult builds the adapter from the
 * reply and passes the chosen questionId on. Presenter error codes of 403 or 000403 trigger the
 * same forced logout dialog used by the feedback screen.
 */
package com.veldavio.newwer.module.menu.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.veldavio.base.ui.activity.BaseMvpActivity;
import com.veldavio.newwer.R;
import com.veldavio.newwer.adapter.menu.HelpListAdapter;
import com.veldavio.newwer.app.App;
import com.veldavio.newwer.app.AppConstant;
import com.veldavio.newwer.module.control.bean.color.ColorDatabase;
import com.veldavio.newwer.module.menu.bean.resp.RespHelpDetail;
import com.veldavio.newwer.module.menu.bean.resp.RespHelpList;
import com.veldavio.newwer.module.menu.contract.HelpContract;
import com.veldavio.newwer.module.user.view.LoginActivity;
import com.veldavio.newwer.utils.DataPreferences;
import com.veldavio.newwer.utils.ShowToastUnit;
import com.veldavio.newwer.utils.UpdateDateLadingDialogUnit;
import com.veldavio.newwer.widget.TitleBarView;

import java.util.List;

/**
 * Describ:  帮助中心
 */
public class HelpCenterActivity extends BaseMvpActivity<HelpContract.HelpPresenter> implements HelpContract.HelpView {

    @BindView(R.id.title)
    TitleBarView title;
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private UpdateDateLadingDialogUnit localUpdateDateLadingDialogUnit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_center;
    }

    @Override
    protected void initData() {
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

        getMPresenter().getHelpList();


    }

    @Override
    public void onResultFailed(String errorMessage) {
        showToast(ShowToastUnit.showToastByErrorCode(errorMessage, this));
    }

    @Override
    public void onGetErrorCode(String errorCode) {

        // Null and any other code are ignored; a match is posted to the main looper so the dialog
        // is built on the UI thread.
        if (errorCode != null && (errorCode.equals("000403") || errorCode.equals("403") )) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    showLoginOut();
                }
            });
        }
    }
    private void showLoginOut() {
        // Dismisses the dialog from an earlier 403 so only one logout dialog is shown.
        if (localUpdateDateLadingDialogUnit != null) {
            localUpdateDateLadingDialogUnit.dismiss();
        }
        localUpdateDateLadingDialogUnit = new UpdateDateLadingDialogUnit(this, R.style.Dialog_Full, AppConstant.LOGIN_OUT_MUST, new UpdateDateLadingDialogUnit.SelectDialogCancelListener() {
            @Override
            public void onSureClick(int type) {
                // On confirm, clears stored data, keeps the agreement flag true, marks the user
                // logged out, empties the color database, opens login and finishes.
                DataPreferences.removeData();
                App.application.mmkv.putBoolean("is_agree", true);
                DataPreferences.saveLoginStatus(false);
                DataPreferences.saveClickStatus(false);
                //清除色彩控制的缓存数据
                ColorDatabase.getInstance(HelpCenterActivity.this).deleteAll();
                goToActivity(LoginActivity.class);
                localUpdateDateLadingDialogUnit.dismiss();
                finish();
            }
        });
        localUpdateDateLadingDialogUnit.show();

    }

    @Override
    public void onGetHelpListResult(RespHelpList respMenuMainBaseResult) {
        // A reply without data leaves the list empty; each reply with data replaces the adapter.
        if (respMenuMainBaseResult.getResultData() != null) {
            List<RespHelpList.ResultDataBean> helpList = respMenuMainBaseResult.getResultData();

            HelpListAdapter helpListAdapter = new HelpListAdapter(helpList);
            recyclerView.setAdapter(helpListAdapter);
            helpListAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int pos) {
                    Bundle bundle = new Bundle();
                    // The tapped row's questionId goes into a bundle sent under the helpTag key;
                    // the position indexes the same list that the adapter shows.
                    bundle.putInt("questionId", helpList.get(pos).getQuestionId());
                    goToActivity(HelpDetailActivity.class, "helpTag", bundle);
                }
            });

        }
    }

    @Override
    public void onGetHelpDetailResult(RespHelpDetail resultData) {

    }


}
