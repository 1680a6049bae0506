/*
 * Lets a team manager see a team's members and scenes and reassign members by drag and drop. The
 * team id arrives in the intent bundle, and every change goes through the presenter, whose
 * getTeamDetail result fills the horizontal scene row and the four-column member grid. A long
 * press on any member except the first starts a drag carrying its account id. One shared drag
 * listener then either adds that account to the scene it is dropped on or removes it from the
 * team. Success callbacks reload the detail, and a 403 error code forces a logout.
 */
package com.veldavio.newwer.module.scene.view;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.view.DragEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.veldavio.base.ui.activity.BaseMvpActivity;
import com.veldavio.newwer.R;
import com.veldavio.newwer.adapter.scene.ManagerMemberAdapter;
import com.veldavio.newwer.adapter.scene.MySceneAdapter;
import com.veldavio.newwer.app.App;
import com.veldavio.newwer.app.AppConstant;
import com.veldavio.newwer.event.RefreshDataEvent;
import com.veldavio.newwer.event.RefreshTeamDetailEvent;
import com.veldavio.newwer.module.control.bean.color.ColorDatabase;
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

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ManagerMemberActivity extends BaseMvpActivity<GroupContract.GroupPresenter> implements GroupContract.GroupView {

    @BindView(R.id.title)
    TitleBarView title;
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.rvScene)
    RecyclerView rvScene;
    @BindView(R.id.rvMember)
    RecyclerView rvMember;
    @BindView(R.id.rlRemove)
    RelativeLayout rlRemove;
    @BindView(R.id.memberTips)
    TextView memberTips;
    /**
     * Team whose detail is shown; it is set once from the intent bundle and reused by every
     * presenter call, so it stays 0 if no bundle arrived.
     */
    private int teamId;
    private ManagerMemberAdapter managerMemberAdapter;
    private UpdateDateLadingDialogUnit localUpdateDateLadingDialogUnit;
    /**
     * Members of the last loaded detail, filled in the order handed to the grid adapter, so a
     * long-press position is looked up here to find the account id.
     */
    List<ManagerMemberBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so refreshTeamDetail receives events only
        // while the activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reloads the team detail on the main thread when another screen posts a
     * RefreshTeamDetailEvent with its refresh flag set; a false flag is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshTeamDetail(RefreshTeamDetailEvent redrawEvent) {
        if (redrawEvent.isRefresh()) {
            getMPresenter().getTeamDetail(teamId);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_manager_member;
    }

    @Override
    protected void initData() {
        title.setTitle(getString(R.string.scene_manager_members));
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
        // Scenes scroll in one horizontal row and members sit in a four-column grid, which
        // initMemberAdapter sets again before attaching its adapter.
        LinearLayoutManager sceneLayoutManager = new LinearLayoutManager(this);
        sceneLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvScene.setLayoutManager(sceneLayoutManager);
        rvMember.setLayoutManager(new GridLayoutManager(this, 4));


        // The team id is read, and the first load requested, only when the starting intent carries
        // the manager_member_tag bundle.
        Bundle localBundle = getIntent().getBundleExtra("manager_member_tag");
        if (localBundle != null) {
            teamId = localBundle.getInt("teamId");
            getMPresenter().getTeamDetail(teamId);
        }
        initMemberAdapter();
        // The remove area uses the same listener as the scene items; a drop on a view whose tag is
        // not a scene bean removes the member from the team.
        rlRemove.setOnDragListener(memberOnDragListener);

        //添加引导组
        showGuide();
    }

    private void initMemberAdapter() {


        managerMemberAdapter = new ManagerMemberAdapter(new ArrayList<>());
        // Only long presses on the llContainer child of an item reach the listener below.
        managerMemberAdapter.addChildLongClickViewIds(R.id.llContainer);
        managerMemberAdapter.setOnItemChildLongClickListener(new OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.llContainer) {
                    // Position 0 cannot be dragged: the user gets a toast and the remove area is
                    // hidden. For any other position the phone vibrates for 100 ms and a drag
                    // starts.
                    if (position != 0) {
                        rlRemove.setVisibility(View.VISIBLE);
                        Vibrator localVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                        localVibrator.vibrate(100);
                        Intent intent = new Intent();
                        // The account id travels inside the drag's ClipData as an intent extra, so
                        // a drop target reads it back from item 0 without touching this list.
                        intent.putExtra("accountId", list.get(position).getAccountId());
                        ClipData clipData = ClipData.newIntent("params", intent);
                        /**
                         * startDragAndDrop 需要 API 24 及以上
                         */
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            // The dragged view is passed as local state and the shadow is drawn
                            // from it; flags 0 keep the drag within this app.
                            view.startDragAndDrop(clipData, new View.DragShadowBuilder(view), view, 0);
                        } else {
                            view.startDrag(clipData, new View.DragShadowBuilder(view), view, 0);
                        }
                    } else {
                        showToast(getString(R.string.scene_user_can_not_drag));
                        rlRemove.setVisibility(View.GONE);
                    }
                }
                // Returning true consumes the long press, including the refused one at position 0.
                return true;
            }
        });
        rvMember.setLayoutManager(new GridLayoutManager(this, 4));
        rvMember.setAdapter(managerMemberAdapter);
    }

    /**
     * One listener for every drop target: it is set on rlRemove and passed to each MySceneAdapter
     * built on refresh, and the target view's tag decides what a drop means.
     */
    private View.OnDragListener memberOnDragListener = new View.OnDragListener() {
        @Override
        public boolean onDrag(View view, DragEvent dragEvent) {
            if (dragEvent.getAction() == DragEvent.ACTION_DROP) {
                // A scene bean tag marks a scene item, and the dragged account is added to that
                // scene unless it is already among the scene's members.
                if (view.getTag() instanceof RespTeamDetail.ResultDataBean.ScenesBean) {
                    RespTeamDetail.ResultDataBean.ScenesBean bean = (RespTeamDetail.ResultDataBean.ScenesBean) view.getTag();
                    //此处代码是获取clip的值
                    Intent clipIntent = dragEvent.getClipData().getItemAt(0).getIntent();
                    // getIntExtra returns 0 when the extra is absent, and that 0 is then used as
                    // the account id.
                    int alreadyExitsId = clipIntent.getIntExtra("accountId", 0);
                    boolean isAdded = false;
                    // Linear scan of the scene's current members. For example, dropping account 12
                    // on a scene listing 5 and 12 shows the exists toast and sends no request.
                    for (ManagerMemberBean managerMemberBean : bean.getMembers()) {
                        if (managerMemberBean.getAccountId() == alreadyExitsId) {
                            isAdded = true;
                            break;
                        }
                    }
                    if (isAdded) {
                        showToast(getString(R.string.scene_user_is_exists));
                        rlRemove.setVisibility(View.GONE);
                        return true;
                    }
                    // The API takes a list of ids, so the single dragged id is wrapped in one, and
                    // the scene id is sent as a string.
                    ReqAccountIds reqAccountIds = new ReqAccountIds();
                    List<Integer> list = new ArrayList<>();
                    list.add(alreadyExitsId);
                    reqAccountIds.setAccountIds(list);
                    getMPresenter().setTeamSceneMember(teamId, bean.getSceneId() + "", reqAccountIds);

                } else {
                    //此处代码是获取clip的值
                    Intent clipIntent = dragEvent.getClipData().getItemAt(0).getIntent();
                    int alreadyExitsId = clipIntent.getIntExtra("accountId", 0);

                    ReqAccountIds reqAccountIds = new ReqAccountIds();
                    List<Integer> list = new ArrayList<>();
                    list.add(alreadyExitsId);
                    reqAccountIds.setAccountIds(list);
                    getMPresenter().removeMember(teamId, reqAccountIds);
                }


            } else if (dragEvent.getAction() == DragEvent.ACTION_DRAG_STARTED) {
                // The remove area appears as soon as a listening view sees a drag start.
                rlRemove.setVisibility(View.VISIBLE);
            } else {
                // Hides the remove area once the drag is over.
                if (dragEvent.getAction() == DragEvent.ACTION_DRAG_ENDED || dragEvent.getAction() == DragEvent.ACTION_DROP) {
                    rlRemove.setVisibility(View.GONE);
                }
            }

            // Returning true for every event, including ACTION_DRAG_STARTED, keeps this view
            // receiving the rest of the drag's events.
            return true;
        }
    };

    public void showGuide() {


        // The guide library counts shows under the label guide2, and with a count of 1 and
        // alwaysShow false it shows the three pages once.
        NewbieGuide.with(ManagerMemberActivity.this)
                .setLabel("guide2")//用于记录展示次数的标签
                .setShowCounts(1)//可以设置相同的引导页展示的次数
                .alwaysShow(false)
                .addGuidePage(GuidePage.newInstance()
                        .setLayoutRes(R.layout.guide_info_manager_people))
                .addGuidePage(GuidePage.newInstance()
                        .setLayoutRes(R.layout.guide_info_manager_people2))
                .addGuidePage(GuidePage.newInstance()
                        .setLayoutRes(R.layout.guide_info_manager_people3))
                .show();
    }

    @Override
    public void onRemoveMemberResult(RespRemoveMember resultData) {
        // After a removal, the detail is reloaded, other screens are told to refresh through
        // RefreshDataEvent, and the remove area is hidden.
        showToast(getString(R.string.scene_remove_member));
        getMPresenter().getTeamDetail(teamId);
        EventBus.getDefault().post(new RefreshDataEvent(true));
        rlRemove.setVisibility(View.GONE);
    }

    @Override
    public void onRemoveMemberResultFailed(String errorMessage) {
        showToast(ShowToastUnit.showToastByErrorCode(errorMessage, ManagerMemberActivity.this));
    }

    /**
     * This and the other empty callbacks below belong to the shared GroupView contract, and this
     * screen does nothing for them.
     */
    @Override
    public void onRemoveMemberFromSceneResult(RespRemoveMemberFromScene resultData) {

    }

    @Override
    public void onRemoveMemberFromSceneResultFailed(String message) {

    }

    @Override
    public void onSetTeamSceneMemberResult(RespSetSceneToMember resultData) {
        //拖拽成功
        showToast(getString(R.string.scene_add_to_my_scene));
        // Reloading replaces the scene row's adapter with one built from the fresh data, and the
        // remove area is hidden again.
        getMPresenter().getTeamDetail(teamId);
        rlRemove.setVisibility(View.GONE);
    }

    @Override
    public void onSetTeamSceneMemberResultFailed(String errorMessage) {
        showToast(ShowToastUnit.showToastByErrorCode(errorMessage, ManagerMemberActivity.this));
    }

    @Override
    public void onGetTeamDetailResult(RespTeamDetail respTeamDetail) {
        // The list is cleared before any null check, so a response without result data or members
        // leaves it empty and setList below is skipped.
        list.clear();
        if (respTeamDetail.getResultData() != null) {
            RespTeamDetail.ResultDataBean resultDataBean = respTeamDetail.getResultData();
            if (resultDataBean.getMembers() != null) {
                List<ManagerMemberBean> myMemberBeanList = resultDataBean.getMembers();
                list.addAll(myMemberBeanList);
                // The isShowCheck flag in mmkv is reset whenever the response carries a member
                // list.
                App.application.mmkv.putBoolean("isShowCheck", false);
            }
            if (resultDataBean.getScenes() != null) {
                List<RespTeamDetail.ResultDataBean.ScenesBean> scenesBeanList = resultDataBean.getScenes();
                // A new scene adapter is built on every load and is given memberOnDragListener,
                // the same listener that reads scene bean tags on drop.
                MySceneAdapter mySceneAdapter = new MySceneAdapter(scenesBeanList, memberOnDragListener);
                mySceneAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        Bundle localBundle = new Bundle();
                        // Opening a scene passes its id, its name and the team id under
                        // team_scene_detail_tag.
                        localBundle.putInt("scene_id", scenesBeanList.get(position).getSceneId());
                        localBundle.putString("scene_name", scenesBeanList.get(position).getSceneName());
                        localBundle.putInt("teamId", teamId);
                        goToActivity(ManagerMemberSceneDetailActivity.class, "team_scene_detail_tag", localBundle);
                    }
                });
                rvScene.setAdapter(mySceneAdapter);

            }


            // An empty member list leaves the grid adapter untouched.
            if (!list.isEmpty()) {
                managerMemberAdapter.setList(list);
            }
        }

    }

    @Override
    public void onGetTeamDetailResultFailed(String errorMessage) {
        showToast(ShowToastUnit.showToastByErrorCode(errorMessage, ManagerMemberActivity.this));

    }

    @Override
    public void onGetTeamSceneDetailResult(RespTeamSceneDetail respTeamSceneDetail) {

    }

    @Override
    public void onGetTeamSceneDetailResultFailed(String errorMessage) {

    }

    @Override
    public void onInviteTeamPeopleResult(RespInviteTeamPeople resultData) {

    }

    @Override
    public void onInviteTeamPeopleResultFailed(String errorMessage) {

    }

    @Override
    public void onInviteTeamConfirmResult(RespInviteTeamConfirm resultData) {

    }

    @Override
    public void onInviteTeamConfirmResultFailed(String errorMessage) {

    }

    @Override
    public void onApplyTeamResult(RespApplyTeam resultData) {

    }

    @Override
    public void onApplyTeamResultFailed(String errorMessage) {

    }

    @Override
    public void onGetTeamCodeResult(RespGetTeamCode respGetTeamCode) {

    }

    @Override
    public void onGetTeamCodeResultFailed(String errorMessage) {

    }

    @Override
    public void onEditTeamResult(RespEditTeam respEditTeam) {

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
    public void onGetMyTeamListResult(RespMyTeamList respMenuMainBaseResult) {

    }

    @Override
    public void onGetMyTeamListResultFailed(String errorMessage) {

    }

    @Override
    public void onGetErrorCode(String errorCode) {
        if (errorCode != null) {
            // Both 000403 and 403 count as an expired login, and the dialog is posted to the main
            // looper so it is shown from the UI thread whichever thread delivers the code.
            if (errorCode.equals("000403") || errorCode.equals("403")) {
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
     * 登录失效时提示并退出登录
     */
    private void showLoginOut() {
        // Dismissing the previous dialog first keeps at most one logout dialog on screen when
        // several 403 codes arrive.
        if (localUpdateDateLadingDialogUnit != null) {
            localUpdateDateLadingDialogUnit.dismiss();
        }
        localUpdateDateLadingDialogUnit = new UpdateDateLadingDialogUnit(this,
                R.style.Dialog_Full, AppConstant.LOGIN_OUT_MUST, new UpdateDateLadingDialogUnit.SelectDialogCancelListener() {
            @Override
            public void onSureClick(int APP_LOGIN_OUT_ERROR) {
                // Confirming clears stored user data and login state, keeps is_agree true, empties
                // the color database, then opens LoginActivity and closes this screen.
                DataPreferences.removeData();
                App.application.mmkv.putBoolean("is_agree", true);
                DataPreferences.saveLoginStatus(false);
                DataPreferences.saveClickStatus(false);
                ColorDatabase.getInstance(ManagerMemberActivity.this).deleteAll();
                goToActivity(LoginActivity.class);
                localUpdateDateLadingDialogUnit.dismiss();
                finish();
            }
        });
        localUpdateDateLadingDialogUnit.show();
    }
}
