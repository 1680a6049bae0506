/*
 * Shows the user's collaboration groups: the one they created (name, code and a member strip), the
 * groups they joined, and pending invitations. From here the user can create, join by code,
 * rename, disband, quit, or answer an invitation. Every list comes from the presenter's
 * getMyTeamList, which answers in onGetMyTeamListResult; that method splits the teams by type and
 * rebuilds the adapters. Each successful edit, delete, quit, apply and invite-confirm callback
 * asks for the list again. The teamId field is only filled by a list load, so actions on the
 * created group read 0 until one has arrived.
 */
package com.veldavio.newwer.module.scene.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.veldavio.base.ui.activity.BaseMvpActivity;
import com.veldavio.base.util.DisplayUtil;
import com.veldavio.newwer.R;
import com.veldavio.newwer.adapter.scene.InviteAdapter;
import com.veldavio.newwer.adapter.scene.MyCreateGroupMemberAdapter;
import com.veldavio.newwer.adapter.scene.MyJoinGroupAdapter;
import com.veldavio.newwer.app.App;
import com.veldavio.newwer.app.AppConstant;
import com.veldavio.newwer.event.RefreshDataEvent;
import com.veldavio.newwer.module.control.bean.color.ColorDatabase;
import com.veldavio.newwer.module.scene.bean.req.ReqApplyTeam;
import com.veldavio.newwer.module.scene.bean.req.ReqEditTeam;
import com.veldavio.newwer.module.scene.bean.req.ReqInviteTeamConfirm;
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
import com.veldavio.newwer.utils.StringUtils;
import com.veldavio.newwer.utils.UpdateDateLadingDialogUnit;
import com.veldavio.newwer.widget.TitleBarView;
import com.veldavio.newwer.widget.dialog.BottomSingleDialog;
import com.veldavio.newwer.widget.dialog.CommonCenterTipsDialog;
import com.veldavio.newwer.widget.dialog.CommonDialogFragment;
import com.veldavio.newwer.widget.dialog.CommonSingleInputDialog;
import com.veldavio.newwer.widget.dialog.VerificationCodeDialog;
import com.wynsbin.vciv.VerificationCodeInputView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * MVP view for the group screen: requests go out through getMPresenter(), and results come back
 * through the GroupContract.GroupView callbacks below.
 */
public class GroupActivity extends BaseMvpActivity<GroupContract.GroupPresenter> implements GroupContract.GroupView {
    @BindView(R.id.title)
    TitleBarView title;
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R.id.llCreateGroup)
    LinearLayout llCreateGroup;
    @BindView(R.id.llAddGroup)
    LinearLayout llAddGroup;
    @BindView(R.id.rlAddGroup)
    RelativeLayout rlAddGroup;
    @BindView(R.id.rvGroup)
    RecyclerView rvGroup;
    @BindView(R.id.rvMember)
    RecyclerView rvMember;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.mImgMore)
    ImageView mImgMore;
    @BindView(R.id.llAdd)
    LinearLayout llAdd;
    @BindView(R.id.tvGroupName)
    TextView tvGroupName;
    @BindView(R.id.tvGroupCode)
    TextView tvGroupCode;
    @BindView(R.id.tvGetGroupCode)
    TextView tvGetGroupCode;
    @BindView(R.id.inviteRecycler)
    RecyclerView inviteRecycler;
    @BindView(R.id.llCreatedGroup)
    LinearLayout llCreatedGroup;
    @BindView(R.id.llGetGroupCode)
    LinearLayout llGetGroupCode;
    /**
     * Last code the user finished typing in the join dialog. onComplete writes it and the confirm
     * button sends it; onInput disables confirm while the code is incomplete, so only a fully
     * entered code is ever sent.
     */
    String groupCode;
    /**
     * Id of the created group shown at the top. It is written only in onGetMyTeamListResult, from
     * the first created team with a non-null member list, and stays 0 before that. The add-member,
     * more and get-code actions read it.
     */
    private int teamId;
    /**
     * Rebuilt on each open by initMoreDialog. It serves both the five-item menu of the created
     * group and the one-item menu of a joined group.
     */
    private BottomSingleDialog<String> moreDialog;
    private CommonSingleInputDialog renameDialog;
    /**
     * Index of the last menu row chosen. onBuildView colours the row at this index in whichever
     * menu is built next, even when that menu holds different items.
     */
    private int clickPosition;
    /**
     * Both lists are cleared and refilled on every list load. The joined-group adapter and its
     * click handler read myJoinTeamList directly, so they always see the latest contents.
     */
    List<RespMyTeamList.ResultDataBean.TeamsBean> myCreateTeamList=new ArrayList<>();
    List<RespMyTeamList.ResultDataBean.TeamsBean> myJoinTeamList=new ArrayList<>();
    /**
     * Kept in a field so that a second 403 error dismisses the open logout dialog before showing a
     * new one, instead of stacking them.
     */
    private UpdateDateLadingDialogUnit localUpdateDateLadingDialogUnit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so refreshData receives events only while
        // the activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group;
    }

    @Override
    protected void initData() {
        title.setLeftDrawable(R.mipmap.back);
        title.setTitle(getString(R.string.scene_collaboration_group));
        title.setRightDrawable(0);
        // Only the left (back) icon acts; it closes the screen. The right-side callbacks are
        // empty.
        title.setOnViewClick(new TitleBarView.onViewClick() {

            @Override
            public void rightClick() {
            }

            @Override
            public void rightLeftClick() {
            }

            @Override
            public void leftClick() {
                finish();
            }
        });
        // Members are shown as a horizontal strip, while the joined groups and the invitations use
        // vertical lists.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvMember.setLayoutManager(layoutManager);
        rvGroup.setLayoutManager(new LinearLayoutManager(this));
        inviteRecycler.setLayoutManager(new LinearLayoutManager(this));
        smartRefresh.autoRefresh();
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh asks for the list again and closes the indicator after 500 ms,
                // whether or not the response has arrived by then.
                getMPresenter().getMyTeamList();
                refreshLayout.finishRefresh(500);
            }
        });
    }

    /**
     * Runs on the main thread because it can lead to view updates. An event whose isRefresh() is
     * false is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(RefreshDataEvent refreshDataEvent) {
        if (refreshDataEvent.isRefresh()) {
            getMPresenter().getMyTeamList();
        }
    }

    /**
     * One handler for the whole screen. isFastClick drops repeated taps, and the Bundle carries
     * the extras for whichever screen is opened next.
     */
    @OnClick({R.id.llAddGroup,R.id.llCreateGroup, R.id.llAdd, R.id.rlAddGroup, R.id.mImgMore,R.id.tvGetGroupCode})
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        if (StringUtils.isFastClick())return;
        switch (view.getId()) {
            case R.id.llAddGroup://加入协作组
            // Both entries open the same join dialog. llAddGroup is shown when the user has joined
            // no groups, and rlAddGroup when the joined list is shown.
            case R.id.rlAddGroup:
                addGroupDialog();
                break;
            case R.id.llCreateGroup://创建协作组
                bundle.putString("create_or_invite_key", "create");
                goToActivity(CreateInviteActivity.class, "create_or_invite_tag", bundle);
                break;
            case R.id.llAdd://添加成员
                // The invite screen gets the created group's id along with the "invite" mode key.
                // Create mode passes no id.
                bundle.putInt("teamId", teamId);
                bundle.putString("create_or_invite_key", "invite");
                goToActivity(CreateInviteActivity.class, "create_or_invite_tag", bundle);
                break;
            case R.id.mImgMore://更多
                // Menu for the created group. onClickItem matches items by their text, not by
                // position, so the order here only sets how they are displayed.
                List<String> list = new ArrayList<>();
                list.add(getString(R.string.scene_re_name));
                list.add(getString(R.string.scene_manager_members));
                list.add(getString(R.string.scene_add_member));
                list.add(getString(R.string.scene_get_group_code));
                list.add(getString(R.string.scene_disband_group));
                initMoreDialog(list,teamId);
                moreDialog.show(getSupportFragmentManager(), null);
                break;
            case R.id.tvGetGroupCode://点击生成
                // A code is requested only when the code field is empty, but the visibility
                // toggles on every tap. Example: the field is empty and hidden, so a request goes
                // out and the field becomes visible; when the result arrives, onGetTeamCodeResult
                // fills it in and keeps it visible. If a code is already shown, the tap just hides
                // it.
                if (TextUtils.isEmpty(tvGroupCode.getText().toString().trim())) {
                    getMPresenter().getTeamCode(teamId);
                }
                if (tvGroupCode.getVisibility() == View.VISIBLE) {
                    tvGroupCode.setVisibility(View.GONE);
                    tvGetGroupCode.setBackgroundResource(R.mipmap.group_btn_cord);
                }else {
                    tvGroupCode.setVisibility(View.VISIBLE);
                    tvGetGroupCode.setBackgroundResource(R.mipmap.group_btn_cord_sel);
                }
                break;
        }
    }

    /**
     * 点击更多的弹出框
     */
    private void initMoreDialog(List<String> list, int teamId) {
        // The title texts are empty. onBuildView inflates one row per string from the given layout
        // and puts the string in tv_name.
        moreDialog = new BottomSingleDialog<>(this, "", "", "", R.layout.dialog_list_item_layout, list,
                new BottomSingleDialog.OnBuildView<String>() {
                    @Override
                    public View onBuildView(int position, int size, ViewGroup parent, int layoutResID, List<String> dataList) {
                        View v = LayoutInflater.from(parent.getContext()).inflate(layoutResID, parent, false);
                        TextView textView = v.findViewById(R.id.tv_name);
                        textView.setText(dataList.get(position));
                        if (clickPosition == position) {
                            textView.setTextColor(getResources().getColor(R.color.main_color));
                        }
                        return v;
                    }
                });
        moreDialog.setOnBottomSingleDialogListener(new BottomSingleDialog.OnBottomSingleDialogListener<String>() {
            @Override
            public void onViewCreated(View view, BottomSingleDialog<String> dialog) {
                // Both buttons are hidden, so the only way to choose is to tap a row. The title
                // height is 50dp, converted to pixels with dip2px.
                dialog.getLeftBtn().setVisibility(View.GONE);
                dialog.getRightBtn().setVisibility(View.GONE);
                dialog.getTitle().setTextSize(16);
                dialog.getTitle().setTextColor(getResources().getColor(R.color.white));
                ViewGroup.LayoutParams layoutParams = dialog.getTitle().getLayoutParams();
                layoutParams.height = DisplayUtil.dip2px(getApplicationContext(), 50);
                dialog.getTitle().setLayoutParams(layoutParams);
            }

            @Override
            public void onClickItem(int position, View view, BottomSingleDialog<String> dialog) {
                if (StringUtils.isFastClick())return;
                moreDialog.dismiss();
                clickPosition = position;
                String s = dialog.getDataList().get(position);
                if (getString(R.string.scene_re_name).equals(s)) {//重命名
                    renameDialog = new CommonSingleInputDialog(GroupActivity.this);
                    // The rename field is limited to 10 characters and starts with the current
                    // group name.
                    renameDialog.setEditMaxLength(10);
                    renameDialog.setContent(tvGroupName.getText().toString().trim());
                    renameDialog.setTitle(getString(R.string.scene_re_name));
                    renameDialog.setOnClickListener(new CommonSingleInputDialog.OnClickListener() {
                        @Override
                        public void onConfirm(String str) {
                            // The request carries only the new name. The input dialog stays open
                            // until onEditTeamResult closes it, so a failed edit leaves the text
                            // in place for another try.
                            ReqEditTeam reqEditTeam = new ReqEditTeam();
                            reqEditTeam.setTeamName(str);
                            getMPresenter().editTeam(reqEditTeam);
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                    // The keyboard opens at once, and touching outside does not close the popup,
                    // so the dialog's own buttons are the only way out.
                    new XPopup.Builder(GroupActivity.this).dismissOnTouchOutside(false)
                            .autoOpenSoftInput(true).asCustom(renameDialog).show();
                }
                if (getString(R.string.scene_manager_members).equals(s)) {//成员管理
                    Bundle bundle = new Bundle();
                    // Inside this listener, teamId means the initMoreDialog parameter. For the
                    // created-group menu the caller passes the field, so it has the same value.
                    bundle.putInt("teamId", teamId);
                    goToActivity(ManagerMemberActivity.class, "manager_member_tag", bundle);
                }
                if (getString(R.string.scene_add_member).equals(s)) {//添加成员
                    Bundle bundle = new Bundle();
                    // Here the field is read explicitly, which is the created group's id no matter
                    // which menu was built.
                    bundle.putInt("teamId", GroupActivity.this.teamId);
                    bundle.putString("create_or_invite_key", "invite");
                    goToActivity(CreateInviteActivity.class, "create_or_invite_tag", bundle);
                }
                if (getString(R.string.scene_get_group_code).equals(s)) {//生成协作组编号
                    // Same request-then-toggle steps as the tvGetGroupCode case in onClick.
                    if (TextUtils.isEmpty(tvGroupCode.getText().toString().trim())){
                        getMPresenter().getTeamCode(GroupActivity.this.teamId);
                    }
                    if (tvGroupCode.getVisibility() == View.VISIBLE) {
                        tvGroupCode.setVisibility(View.GONE);
                        tvGetGroupCode.setBackgroundResource(R.mipmap.group_btn_cord);
                    }else {
                        tvGroupCode.setVisibility(View.VISIBLE);
                        tvGetGroupCode.setBackgroundResource(R.mipmap.group_btn_cord_sel);
                    }
                }
                if (getString(R.string.scene_disband_group).equals(s)) {//解散协作组
                    CommonCenterTipsDialog dialog1 = new CommonCenterTipsDialog(GroupActivity.this);
                    dialog1.setConfirm(getString(R.string.scene_dissolution));
                    dialog1.setTitle(getString(R.string.scene_disband_group));
                    dialog1.setCancel(getString(R.string.common_cancel));
                    dialog1.isShowRed(true);
                    dialog1.setOnClickListener(new CommonCenterTipsDialog.OnClickListener() {
                        @Override
                        public void clickConfirm() {
                            // The disband request takes no id from this screen. On success the
                            // list reloads.
                            getMPresenter().deleteTeam();
                        }

                        @Override
                        public void clickCancel() {
                        }
                    });
                    new XPopup.Builder(GroupActivity.this).dismissOnTouchOutside(false)
                            .asCustom(dialog1).show();
                }
                // This item appears only in the joined-group menu. The teamId it sends is the
                // parameter, which is the id of the joined group that was tapped.
                if (getString(R.string.scene_exit_group).equals(s)) {//退出协作组
                    CommonCenterTipsDialog dialog1 = new CommonCenterTipsDialog(GroupActivity.this);
                    dialog1.setTitle(getString(R.string.scene_exit_group));
                    dialog1.setCancel(getString(R.string.common_cancel));
                    dialog1.setConfirm(getString(R.string.scene_exit));
                    dialog1.isShowRed(true);
                    dialog1.setOnClickListener(new CommonCenterTipsDialog.OnClickListener() {
                        @Override
                        public void clickConfirm() {
                            getMPresenter().quitTeam(teamId);
                        }

                        @Override
                        public void clickCancel() {
                        }
                    });
                    new XPopup.Builder(GroupActivity.this).dismissOnTouchOutside(false)
                            .asCustom(dialog1).show();
                }
            }
        });
    }

    /**
     * 添加协作组
     */
    private void addGroupDialog() {
        // Builds the join-by-code dialog from a custom layout. setCancelable(false) means the back
        // key does not close it; only the close icon or the confirm button do.
        View inflate = getLayoutInflater().inflate(R.layout.fragment_dialog_code, null);
        VerificationCodeInputView verifyCodeView = inflate.findViewById(R.id.verify_code);
        TextView tvCodeOk = inflate.findViewById(R.id.tvCodeOk);
        TextView title = inflate.findViewById(R.id.title);
        ImageView mImgClose = inflate.findViewById(R.id.mImgClose);
        VerificationCodeDialog mVerificationCodeDialog = new VerificationCodeDialog(this, 0, 0, inflate, R.style.DialogTheme);
        mVerificationCodeDialog.setCancelable(false);
        title.setText(getString(R.string.scene_input_group_code));
        verifyCodeView.setOnInputListener(new VerificationCodeInputView.OnInputListener() {
            @Override
            public void onComplete(String content) {
                groupCode = content;
                tvCodeOk.setEnabled(true);
            }

            @Override
            public void onInput() {
                tvCodeOk.setEnabled(false);
            }
        });
        tvCodeOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isFastClick())return;
                // Sends the join request with the completed code, closes the input, then shows a
                // loading dialog. Both apply callbacks close that loading dialog.
                ReqApplyTeam team = new ReqApplyTeam();
                team.setTeamCode(groupCode);
                getMPresenter().applyTeam(team);
                mVerificationCodeDialog.dismiss();
                showLoadingDialog();
            }

        });
        mImgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isFastClick())return;
                mVerificationCodeDialog.dismiss();
            }
        });
        mVerificationCodeDialog.show();

    }

    private CommonDialogFragment dialogFragment;

    /**
     * 添加协作组加载弹出框
     */
    private void showLoadingDialog() {
        // Stored in a field so onApplyTeamResult and onApplyTeamResultFailed can dismiss it later.
        dialogFragment = CommonDialogFragment.init();
        dialogFragment.setType(4);
        dialogFragment.show(getSupportFragmentManager());
    }

    @Override
    public void onGetMyTeamListResult(RespMyTeamList menuMainBaseResult) {
        // Cleared first so a reload does not add the same teams again after the previous results.
        myCreateTeamList.clear();
        myJoinTeamList.clear();
        if (menuMainBaseResult.getResultData()!=null) {
            RespMyTeamList.ResultDataBean resultData = menuMainBaseResult.getResultData();
            // The invitation list gets a new adapter on each load. Tapping agree or reject sends
            // "AGREE" or "REJECT" with the invitation id at the tapped position, and a successful
            // answer reloads the list. When invites is null, the adapter set earlier stays as it
            // was.
            if (resultData.getInvites()!=null) {//协作组邀请
                List<RespMyTeamList.ResultDataBean.InvitesBean> invitesBeanList = resultData.getInvites();
                InviteAdapter inviteAdapter = new InviteAdapter(invitesBeanList);
                inviteRecycler.setAdapter(inviteAdapter);
                inviteAdapter.addChildClickViewIds(R.id.llAgree, R.id.llReject);
                inviteAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        ReqInviteTeamConfirm reqInviteTeamConfirm=new ReqInviteTeamConfirm();
                        switch (view.getId()) {
                            case R.id.llAgree:
                                reqInviteTeamConfirm.setInvitationStatus("AGREE");
                                getMPresenter().inviteTeamConfirm(invitesBeanList.get(position).getInvitationId(),reqInviteTeamConfirm);
                                break;
                            case R.id.llReject:
                                reqInviteTeamConfirm.setInvitationStatus("REJECT");
                                getMPresenter().inviteTeamConfirm(invitesBeanList.get(position).getInvitationId(),reqInviteTeamConfirm);
                                break;
                        }
                    }
                });
            }
            if (resultData.getTeams()!=null) {
                List<RespMyTeamList.ResultDataBean.TeamsBean> teams = resultData.getTeams();
                for (int i = 0; i < teams.size(); i++) {
                    // Only the type "CREATE" goes to the created list. Any other type, including
                    // null, counts as joined; equals on the literal keeps a null type from
                    // throwing.
                    if ("CREATE".equals(teams.get(i).getTeamType())) {//我创建的
                        myCreateTeamList.add(teams.get(i));
                    }else{//加入的
                        myJoinTeamList.add(teams.get(i));
                    }
                }
                // With no joined groups, the large join entry is shown and the list and its header
                // are hidden. Otherwise the list and the compact join entry rlAddGroup are shown.
                if (myJoinTeamList.isEmpty()) {
                    llAddGroup.setVisibility(View.VISIBLE);
                    rvGroup.setVisibility(View.GONE);
                    rlAddGroup.setVisibility(View.GONE);
                }else {
                    rvGroup.setVisibility(View.VISIBLE);
                    llAddGroup.setVisibility(View.GONE);
                    rlAddGroup.setVisibility(View.VISIBLE);
                    MyJoinGroupAdapter myJoinGroupAdapter=new MyJoinGroupAdapter(myJoinTeamList);
                    rvGroup.setAdapter(myJoinGroupAdapter);
                    myJoinGroupAdapter.addChildClickViewIds(R.id.llMore);
                    myJoinGroupAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            // This local teamId hides the field. The menu receives the id of the
                            // joined group that was tapped, so quitting targets that group and the
                            // field still holds the created group's id.
                            int teamId=myJoinTeamList.get(position).getTeamId();
                            switch (view.getId()) {
                                case R.id.llMore:
                                    List<String> list = new ArrayList<>();
                                    list.add(getString(R.string.scene_exit_group));
                                    initMoreDialog(list,teamId);
                                    moreDialog.show(getSupportFragmentManager(), null);
                                    break;
                            }
                        }

                    });
                    myJoinGroupAdapter.notifyDataSetChanged();
                }
                // Only the first created team is shown. If there are several, the rest stay in
                // myCreateTeamList and are not displayed.
                if (myCreateTeamList.isEmpty()){
                    llCreatedGroup.setVisibility(View.GONE);
                    llCreateGroup.setVisibility(View.VISIBLE);
                }else {
                    llCreatedGroup.setVisibility(View.VISIBLE);
                    llCreateGroup.setVisibility(View.GONE);
                    // When members is null, the name, code and teamId are not updated, and the
                    // panel stays visible with whatever values it showed before.
                    if (myCreateTeamList.get(0).getMembers()!=null) {//我创建的协作组
                        List<RespMyTeamList.ResultDataBean.TeamsBean.MembersBean> members=myCreateTeamList.get(0).getMembers();
                        String teamCode=myCreateTeamList.get(0).getTeamCode();
                        String teamName=myCreateTeamList.get(0).getTeamName();
                        tvGroupName.setText(teamName);
                        tvGroupCode.setText(teamCode);
                        teamId=myCreateTeamList.get(0).getTeamId();
                        // The get-code row is hidden once the group has more than one member.
                        // Example: with 3 members it is hidden; with 1 member it is shown.
                        if (members.size()>1) llGetGroupCode.setVisibility(View.GONE);
                        else llGetGroupCode.setVisibility(View.VISIBLE);
                        MyCreateGroupMemberAdapter adapter=new MyCreateGroupMemberAdapter(members);
                        rvMember.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    public void onGetMyTeamListResultFailed(String errorMessage) {

    }

    @Override
    public void onEditTeamResult(RespEditTeam editTeamBaseResult) {
        // The rename input is closed only here, on success, and the reload then brings in the new
        // name.
        if (renameDialog!=null)renameDialog.dialog.dismiss();
        getMPresenter().getMyTeamList();
    }

    @Override
    public void onEditTeamResultFailed(String errorMessage) {
    }

    @Override
    public void onGetTeamCodeResult(RespGetTeamCode editTeamBaseResult) {
        // Whatever state the toggle was in, the code returned by the server is shown and the
        // selected background is set.
        tvGroupCode.setText(editTeamBaseResult.getResultData());
        tvGroupCode.setVisibility(View.VISIBLE);
        tvGetGroupCode.setBackgroundResource(R.mipmap.group_btn_cord_sel);
    }

    @Override
    public void onGetTeamCodeResultFailed(String errorMessage) {

    }

    @Override
    public void onDeleteTeamResult(RespDeleteTeam resultData) {
        // After the group is disbanded, the reload moves the screen back to its no-created-group
        // layout if the server no longer returns that group.
        getMPresenter().getMyTeamList();
    }

    @Override
    public void onDeleteTeamResultFailed(String errorMessage) {

    }

    @Override
    public void onQuitTeamResult(RespQuitTeam resultData) {
        // The reload drops the group the user left from the joined list; when it was the last one,
        // the large join entry appears again.
        getMPresenter().getMyTeamList();
    }

    @Override
    public void onQuitTeamResultFailed(String errorMessage) {

    }

    @Override
    public void onApplyTeamResult(RespApplyTeam editTeamBaseResult) {
        // Closes the loading dialog opened on confirm, then reloads so the new group shows up.
        if(dialogFragment!=null)dialogFragment.dismiss();
        getMPresenter().getMyTeamList();
    }

    @Override
    public void onApplyTeamResultFailed(String errorMessage) {
        // On failure the loading dialog is closed too, and a one-button tip shows the text that
        // ShowToastUnit.showToastByErrorCode returns for the error. Both button callbacks are
        // empty.
        if(dialogFragment!=null)dialogFragment.dismiss();
        CommonCenterTipsDialog dialog1 = new CommonCenterTipsDialog(this);
        dialog1.setTitle(ShowToastUnit.showToastByErrorCode(errorMessage,this));
        dialog1.setConfirm(getString(R.string.scene_sure));
        dialog1.setOnClickListener(new CommonCenterTipsDialog.OnClickListener() {
            @Override
            public void clickConfirm() {
            }

            @Override
            public void clickCancel() {
            }
        });
        new XPopup.Builder(this).dismissOnTouchOutside(false)
                .asCustom(dialog1).show();
    }

    @Override
    public void onInviteTeamPeopleResult(RespInviteTeamPeople resultData) {

    }

    @Override
    public void onInviteTeamPeopleResultFailed(String errorMessage) {

    }

    @Override
    public void onInviteTeamConfirmResult(RespInviteTeamConfirm resultData) {
        // Agreeing or rejecting changes the invitation and group lists, so the whole list is
        // fetched again.
        getMPresenter().getMyTeamList();
    }

    @Override
    public void onInviteTeamConfirmResultFailed(String errorMessage) {

    }

    @Override
    public void onSetTeamSceneMemberResult(RespSetSceneToMember resultData) {
    }

    @Override
    public void onSetTeamSceneMemberResultFailed(String errorMessage) {

    }

    @Override
    public void onRemoveMemberResult(RespRemoveMember resultData) {

    }

    @Override
    public void onRemoveMemberResultFailed(String errorMessage) {
    }

    @Override
    public void onGetTeamDetailResult(RespTeamDetail resultData) {

    }

    @Override
    public void onGetTeamDetailResultFailed(String errorMessage) {

    }

    @Override
    public void onGetTeamSceneDetailResult(RespTeamSceneDetail resultData) {

    }

    @Override
    public void onGetTeamSceneDetailResultFailed(String errorMessage) {

    }

    @Override
    public void onRemoveMemberFromSceneResult(RespRemoveMemberFromScene resultData) {

    }

    @Override
    public void onRemoveMemberFromSceneResultFailed(String message) {

    }

    @Override
    public void onGetErrorCode(String result) {
        // Only "000403" or "403" lead to logout. The null check comes first, so a null result is
        // ignored.
        if (result != null && (result.equals("000403") || result.equals("403"))) {
            // Posting to the main looper makes showLoginOut run on the UI thread, whichever thread
            // calls onGetErrorCode.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    showLoginOut();
                }
            });
        }
    }
    /**
     * 退出登录
     */
    private void showLoginOut() {
        // Any earlier logout dialog is closed before a new one is built with the LOGIN_OUT_MUST
        // type.
        if (localUpdateDateLadingDialogUnit != null) localUpdateDateLadingDialogUnit.dismiss();
        localUpdateDateLadingDialogUnit = new UpdateDateLadingDialogUnit(GroupActivity.this, R.style.Dialog_Full, AppConstant.LOGIN_OUT_MUST,
                new UpdateDateLadingDialogUnit.SelectDialogCancelListener() {
                    @Override
                    public void onSureClick(int type) {
                        // Confirming clears the stored data, keeps is_agree true, marks the user
                        // logged out and resets the click status. It then deletes every stored
                        // colour and opens the login screen before closing this one.
                        DataPreferences.removeData();
                        App.application.mmkv.putBoolean("is_agree", true);
                        DataPreferences.saveLoginStatus(false);
                        DataPreferences.saveClickStatus(false);
                        ColorDatabase colorDatabase = ColorDatabase.getInstance(GroupActivity.this);
                        colorDatabase.deleteAll();
                        goToActivity(LoginActivity.class);
                        localUpdateDateLadingDialogUnit.dismiss();
                        finish();
                    }
                });
        localUpdateDateLadingDialogUnit.show();
    }
}
