/*
 * Shows one team scene: its devices in a paged carousel of four per page and its members in a
 * four-column grid, and lets the user tick members and remove them from the scene. initData reads
 * the team and scene ids from the intent and asks the presenter for the scene detail, and
 * onGetTeamSceneDetailResult rebuilds both lists and adapters from the response. onClick drives
 * selection mode by toggling the "isShowCheck" flag in the app's mmkv store and the visibility of
 * the select-all and confirm bar, while itemChecked, the adapter's check callback, keeps
 * checkedBeanList in step. A successful removal refetches the detail and posts an event for the
 * team detail; an error code of 403 or 000403 opens a forced logout dialog.
 */
package com.veldavio.newwer.module.scene.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.veldavio.base.ui.activity.BaseMvpActivity;
import com.veldavio.newwer.R;
import com.veldavio.newwer.adapter.scene.ManagerMemberAdapter;
import com.veldavio.newwer.adapter.scene.SceneDeviceViewPageAdapter;
import com.veldavio.newwer.app.App;
import com.veldavio.newwer.app.AppConstant;
import com.veldavio.newwer.event.RefreshTeamDetailEvent;
import com.veldavio.newwer.module.control.bean.color.ColorDatabase;
import com.veldavio.newwer.module.scene.bean.DevicesBean;
import com.veldavio.newwer.module.scene.bean.ManagerMemberBean;
import com.veldavio.newwer.module.scene.bean.req.ReqAccountIds;
import com.veldavio.newwer.module.scene.bean.resp.RespApplyTeam;
import com.veldavio.newwer.module.scene.bean.resp.RespDeleteTeam;
import com.veldavio.newwer.module.scene.bean.resp.RespEditTeam;
import com.veldavio.newwer.module.scene.bean.resp.RespGetTeamCode;
import com.veldavio.newwer.module.scene.bean.resp.RespInviteTeamConfirm;
import com.veldavio.newwer.module.scene.bean.resp.RespInviteTeamPeople;
import com.veldavio.newwer.module.scene.bean.resp.RespMyTeamList;
import com.veldavio.newwer.module.scene.bean.resp.RespQuitTeam;
import com.veldavio.newwer.module.scene.bean.resp.RespRemoveMember;
import com.veldavio.newwer.module.scene.bean.resp.RespRemoveMemberFromScene;
import com.veldavio.newwer.module.scene.bean.resp.RespSetSceneToMember;
import com.veldavio.newwer.module.scene.bean.resp.RespTeamDetail;
import com.veldavio.newwer.module.scene.bean.resp.RespTeamSceneDetail;
import com.veldavio.newwer.module.scene.contract.GroupContract;
import com.veldavio.newwer.module.user.view.LoginActivity;
import com.veldavio.newwer.utils.DataPreferences;
import com.veldavio.newwer.utils.ShowToastUnit;
import com.veldavio.newwer.utils.UpdateDateLadingDialogUnit;
import com.veldavio.newwer.widget.TitleBarView;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * 场景详情页面
 */
public class ManagerMemberSceneDetailActivity extends BaseMvpActivity<GroupContract.GroupPresenter> implements ManagerMemberAdapter.CheckItemListener, GroupContract.GroupView {
    @BindView(R.id.title)
    TitleBarView title;
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.circleIndicator)
    CirclePageIndicator circleIndicator;
    @BindView(R.id.tvDelete)
    TextView tvDelete;
    @BindView(R.id.tvAllSelect)
    TextView tvAllSelect;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(com.veldavio.base.R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rlDelete)
    RelativeLayout rlDelete;
    @BindView(R.id.tvDeleteSure)
    TextView tvDeleteSure;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.llContainer)
    LinearLayout llContainer;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.llNoPreset)
    LinearLayout llNoPreset;
    /**
     * Member and device lists are replaced by the response's own list objects on each detail
     * result, so the adapters work on those same lists.
     */
    private List<ManagerMemberBean> membersBeanList = new ArrayList<>();
    private List<DevicesBean> devicesBeanList = new ArrayList<>();
    /**
     * Members currently ticked; filled by itemChecked and by select-all, and read when removal is
     * confirmed.
     */
    private List<ManagerMemberBean> checkedBeanList = new ArrayList<>();
    /**
     * Select-all toggle state; each tap on tvAllSelect flips it, and entering selection mode
     * resets it to false.
     */
    private boolean isSelectAll = false;
    /**
     * Reassigned for every page inside initViewpagerData, so after paging it refers to the last
     * page built.
     */
    private List<DevicesBean> firstPageItems;
    private ManagerMemberAdapter managerMemberAdapter;
    /**
     * Read from the intent bundle; both stay 0 when no bundle was passed.
     */
    private int teamId;
    private int sceneId;

    @Override
    protected void initData() {
        //先默认不显示
        App.application.mmkv.putBoolean("isShowCheck",false);
        //获取传递值
        Bundle bundle = this.getIntent().getBundleExtra("team_scene_detail_tag");
        // Without the bundle the title is not set and the ids keep their default 0; the detail
        // request below is still sent with those values.
        if (bundle != null) {
            sceneId = bundle.getInt("scene_id");
            teamId = bundle.getInt("teamId");
            String sceneName = bundle.getString("scene_name");
            title.setTitle(sceneName);
        }

        // Only the left button does anything: it closes the screen.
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
        // The answer arrives in onGetTeamSceneDetailResult or onGetTeamSceneDetailResultFailed.
        getMPresenter().getTeamSceneDetail(teamId,sceneId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scene_detail;
    }


    @OnClick({R.id.tvAllSelect, R.id.tvDelete, R.id.tvDeleteSure, R.id.tvCancel})
    public void onClick(View view) {
        // The four buttons share this handler through the ButterKnife binding, and each is told
        // apart by its view id.
        switch (view.getId()) {
            case R.id.tvAllSelect:
                // Example: the first tap sets isSelectAll true, copies every member into
                // checkedBeanList and ticks each one; the next tap empties the list and unticks
                // all. The list is rebuilt rather than merged, so earlier single picks are
                // replaced.
                isSelectAll = !isSelectAll;
                if (checkedBeanList != null) {
                    checkedBeanList.clear();
                    if (isSelectAll) {
                        checkedBeanList.addAll(membersBeanList);
                    }
                }
                for (ManagerMemberBean membersBean: membersBeanList) {
                    membersBean.setChecked(isSelectAll);
                }
                if (managerMemberAdapter != null) {
                    managerMemberAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.tvDelete:
                // Entering selection mode starts with nothing ticked, then shows select-all and
                // the confirm/cancel bar and hides the delete button.
                isSelectAll = false;
                if (checkedBeanList != null) {
                    checkedBeanList.clear();
                    for (ManagerMemberBean membersBean: membersBeanList) {
                        membersBean.setChecked(false);
                    }
                }
                // The flag is written before the adapter is notified, so any row that reads it on
                // redraw sees the new value.
                App.application.mmkv.putBoolean("isShowCheck",true);
                tvAllSelect.setVisibility(View.VISIBLE);
                llContainer.setVisibility(View.VISIBLE);
                tvDelete.setVisibility(View.GONE);
                if (managerMemberAdapter != null) {
                    managerMemberAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.tvCancel:
                // Cancel leaves the members' ticked state and checkedBeanList as they are; only
                // the mode flag and the bar visibility revert.
                tvAllSelect.setVisibility(View.GONE);
                llContainer.setVisibility(View.GONE);
                tvDelete.setVisibility(View.VISIBLE);
                App.application.mmkv.putBoolean("isShowCheck",false);
                if (managerMemberAdapter != null) {
                    managerMemberAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.tvDeleteSure:
                tvDelete.setVisibility(View.VISIBLE);
                tvAllSelect.setVisibility(View.GONE);
                llContainer.setVisibility(View.GONE);
                // idList is a field reused across confirmations, so it is emptied before the
                // ticked members' account ids are collected.
                idList.clear();
                for (int i = 0; i < checkedBeanList.size(); i++) {
                    int accountId = checkedBeanList.get(i).getAccountId();
                    idList.add(accountId);
                }
                // drop duplicate ids while keeping their order
                List<Integer> newList = new ArrayList<>();
                Set<Integer> set = new HashSet<>();
                for (int i : idList) {
                    if (set.add(i)) {
                        newList.add(i);
                    }
                }
                idList.clear();
                idList.addAll(newList);
                ReqAccountIds reqAccountIds = new ReqAccountIds();
                reqAccountIds.setAccountIds(idList);
                // Appends a comma after every id; with accounts 5, 7 and 5 ticked, idList becomes
                // [5, 7] and the string sent is "5,7,".
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < idList.size(); i++) {
                    sb.append(idList.get(i)).append(",");
                }
                // With nothing ticked no request is sent and a prompt asks the user to choose
                // people; in both cases selection mode is closed below.
                if (idList!=null && idList.size()>0){
                    getMPresenter().removeMemberFromScene(teamId,sceneId,sb.toString());
                }else {
                    showToast(getResources().getString(R.string.neewer_master_choice_people));
                }
                App.application.mmkv.putBoolean("isShowCheck",false);
                if (managerMemberAdapter != null) {
                    managerMemberAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Account ids of the latest removal request, rebuilt on each confirm.
     */
    List<Integer> idList = new ArrayList<>();
    /**
     * Adds on check and removes on uncheck, each guarded by contains so a repeated callback
     * neither duplicates an entry nor removes a missing one; matching uses the bean's equals.
     */
    @Override
    public void itemChecked(ManagerMemberBean dataBean, boolean isChecked) {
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
    /**
     * The current forced-logout dialog, kept so a newer one can dismiss it first.
     */
    private UpdateDateLadingDialogUnit localUpdateDateLadingDialogUnit;
    /**
     * Splits devices into carousel pages of at most four. Example: 10 devices give ceil(10 / 4f) =
     * 3 pages covering indices 0–3, 4–7 and 8–9, and an empty list gives no pages. The devices are
     * copied first, so each page is a subList view of that copy rather than of the response list.
     */
    private List<List<DevicesBean>> initViewpagerData(List<DevicesBean> listdatas) {
        List<DevicesBean> alldata = new ArrayList<>();
        for (int i = 0;i<listdatas.size();i++){
            alldata.add(listdatas.get(i));
        }
        int arraySize = alldata.size();
        int PAGE_COUNT = (int) Math.ceil(arraySize / 4f);
        List<List<DevicesBean>> viewPagerList = new ArrayList<>();
        for (int i = 0; i < PAGE_COUNT; i++) {
            // When (i + 1) * 4 equals the size, the else branch takes the same range, so an exact
            // multiple of four still ends with a full page.
            if ((i + 1) * 4 < alldata.size()) {
                firstPageItems = alldata.subList(i * 4, (i + 1) * 4);
            } else {
                firstPageItems = alldata.subList(i * 4, alldata.size());
            }
            viewPagerList.add(firstPageItems);
        }
        return viewPagerList;
    }

    /**
     * No-op; the only presenter calls this activity makes are getTeamSceneDetail and
     * removeMemberFromScene, whose callbacks hold the work.
     */
    @Override
    public void onRemoveMemberResult(RespRemoveMember resultData) {

    }

    @Override
    public void onRemoveMemberResultFailed(String errorMessage) {

    }

    @Override
    public void onRemoveMemberFromSceneResult(RespRemoveMemberFromScene resultData) {
        // Refetching rebuilds both lists and adapters, so removed members disappear without
        // editing the local list.
        getMPresenter().getTeamSceneDetail(teamId,sceneId);
        //EventBus刷新小组内的场景
        EventBus.getDefault().post(new RefreshTeamDetailEvent(true));
    }

    @Override
    public void onRemoveMemberFromSceneResultFailed(String errorMessage) {
        // The raw error string is turned into display text by ShowToastUnit before it is toasted.
        showToast(ShowToastUnit.showToastByErrorCode(errorMessage,this));
    }

    @Override
    public void onGetTeamSceneDetailResult(RespTeamSceneDetail resultData) {
        // Both lists are emptied first, so a response lacking devices or members leaves that list
        // empty for the placeholder check below; when the response carries no data at all, the
        // lists are emptied but no view is updated.
        membersBeanList.clear();
        devicesBeanList.clear();
        if (resultData.getResultData() != null) {
            //小组场景详情
            RespTeamSceneDetail.ResultDataBean data = resultData.getResultData();
            if (data.getDevices() != null) {
                devicesBeanList = data.getDevices();
                // Example: 6 devices show the scene device label followed by "(6)".
                tvTitle.setText(getString(R.string.scene_device_num) + "(" + devicesBeanList.size() + ")");
                List<List<DevicesBean>> viewPagerList = initViewpagerData(devicesBeanList);
                //设置轮播适配器
                SceneDeviceViewPageAdapter sceneDeviceViewPageAdapter = new SceneDeviceViewPageAdapter(this, viewPagerList,0);
                viewPager.setAdapter(sceneDeviceViewPageAdapter);
                // The dot indicator appears only with more than one page, which means five or more
                // devices.
                if (viewPagerList.size() > 1) {
                    circleIndicator.setVisibility(View.VISIBLE);
                    circleIndicator.setViewPager(viewPager);
                } else {
                    circleIndicator.setVisibility(View.GONE);
                }
            }
            if (data.getMembers() != null) {
                membersBeanList = data.getMembers();
                // A fresh adapter is made on every result, given the new list and this activity as
                // its check listener; the grid lays members out four per row.
                managerMemberAdapter = new ManagerMemberAdapter(membersBeanList, this);
                recyclerView.setLayoutManager(new GridLayoutManager(this,4));
                recyclerView.setAdapter(managerMemberAdapter);
            }
            // The "no preset" placeholder shows only when both the device list and the member list
            // are empty.
            if (membersBeanList.isEmpty() && devicesBeanList.isEmpty() ){
                llNoPreset.setVisibility(View.VISIBLE);
            }else {
                llNoPreset.setVisibility(View.GONE);
            }
        }
    }
    @Override
    public void onGetTeamSceneDetailResultFailed(String errorMessage) {
        showToast(ShowToastUnit.showToastByErrorCode(errorMessage,this));
    }

    @Override
    public void onSetTeamSceneMemberResult(RespSetSceneToMember resultData) {

    }

    @Override
    public void onSetTeamSceneMemberResultFailed(String errorMessage) {

    }

    @Override
    public void onEditTeamResult(RespEditTeam resultData) {

    }

    @Override
    public void onEditTeamResultFailed(String errorMessage) {

    }

    @Override
    public void onDeleteTeamResult(RespDeleteTeam resultData) {

    }

    @Override
    public void onDeleteTeamResultFailed(String errorMessage) {

    }

    @Override
    public void onQuitTeamResult(RespQuitTeam resultData) {

    }

    @Override
    public void onQuitTeamResultFailed(String errorMessage) {

    }

    @Override
    public void onGetTeamDetailResult(RespTeamDetail resultData) {

    }

    @Override
    public void onGetTeamDetailResultFailed(String errorMessage) {

    }

    @Override
    public void onApplyTeamResult(RespApplyTeam resultData) {

    }

    @Override
    public void onApplyTeamResultFailed(String errorMessage) {

    }

    @Override
    public void onInviteTeamConfirmResult(RespInviteTeamConfirm resultData) {

    }

    @Override
    public void onInviteTeamConfirmResultFailed(String errorMessage) {

    }

    @Override
    public void onGetMyTeamListResult(RespMyTeamList resultData) {

    }

    @Override
    public void onGetMyTeamListResultFailed(String errorMessage) {

    }

    @Override
    public void onInviteTeamPeopleResult(RespInviteTeamPeople resultData) {

    }

    @Override
    public void onInviteTeamPeopleResultFailed(String errorMessage) {

    }

    @Override
    public void onGetTeamCodeResult(RespGetTeamCode resultData) {

    }

    @Override
    public void onGetTeamCodeResultFailed(String errorMessage) {

    }

    @Override
    public void onGetErrorCode(String code) {
        // Only "000403" and "403" trigger logout, and other codes are ignored here; posting to the
        // main looper builds the dialog on the UI thread whichever thread delivers the code.
        if(code != null && (code.equals("000403") || code.equals("403"))){
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showLoginOut();
                }
            });
        }
    }
    private void showLoginOut(){
        // Dismissing the earlier dialog first keeps a single logout dialog on screen when several
        // 403 codes arrive.
        if(localUpdateDateLadingDialogUnit != null){
            localUpdateDateLadingDialogUnit.dismiss();
        }
        localUpdateDateLadingDialogUnit = new UpdateDateLadingDialogUnit(ManagerMemberSceneDetailActivity.this, R.style.Dialog_Full, AppConstant.LOGIN_OUT_MUST, new UpdateDateLadingDialogUnit.SelectDialogCancelListener() {
            // Only the sure button is handled, and its type argument is not used.
            @Override
            public void onSureClick(int type) {
                //退出之后数据清空
                DataPreferences.removeData();
                //同意协议
                App.application.mmkv.putBoolean("is_agree", true);
                //登录状态
                DataPreferences.saveLoginStatus(false);
                // Click status is reset as well, and the color database is emptied before the
                // login screen opens; this screen then dismisses the dialog and finishes.
                DataPreferences.saveClickStatus(false);
                //跳转到登录页面
                ColorDatabase.getInstance(ManagerMemberSceneDetailActivity.this).deleteAll();
                goToActivity(LoginActivity.class);
                localUpdateDateLadingDialogUnit.dismiss();
                finish();
            }
        });
        localUpdateDateLadingDialogUnit.show();
    }

}
