/*
 * Screen that either creates a collaboration group or invites a member to an existing group,
 * chosen by the "create_or_invite_key" string in the intent's "create_or_invite_tag" bundle.
 * initData sets the title, prompt, hint and input limit for that mode. createOrInviteSuccess then
 * checks the trimmed text and sends either an editTeam or an inviteTeamPeople request through the
 * presenter. Replies come back through GroupContract.GroupView callbacks: a success posts a
 * RefreshDataEvent and closes the screen, and a failure shows a toast. onGetErrorCode can force a
 * logout dialog; apart from these, every callback here is empty.
 */
package com.veldavio.newwer.module.scene.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.veldavio.base.ui.activity.BaseMvpActivity;
import com.veldavio.newwer.R;
import com.veldavio.newwer.app.App;
import com.veldavio.newwer.app.AppConstant;
import com.veldavio.newwer.event.RefreshDataEvent;
import com.veldavio.newwer.module.control.bean.color.ColorDatabase;
import com.veldavio.newwer.module.scene.bean.req.ReqEditTeam;
import com.veldavio.newwer.module.scene.bean.req.ReqInviteTeamPeople;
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
import com.veldavio.newwer.widget.CustomEditText;
import com.veldavio.newwer.widget.TitleBarView;

import org.greenrobot.eventbus.EventBus;

/**
 * The presenter type ties this screen to GroupContract; getMPresenter() supplies the presenter
 * that both submit requests go through.
 */
public class CreateInviteActivity extends BaseMvpActivity<GroupContract.GroupPresenter>
        implements GroupContract.GroupView {
    /**
     * CreateInviteActivity_ViewBinding assigns these fields directly, so they must not become
     * private, and each id must exist in activity_create_join.
     */
    @BindView(R.id.title)
    TitleBarView title;
    @BindView(R.id.titleBar)
    RelativeLayout titleBar;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvEdTips)
    TextView tvEdTips;
    @BindView(R.id.edContent)
    CustomEditText edContent;
    @BindView(R.id.mImgRefresh)
    ImageView mImgRefresh;
    @BindView(R.id.tvOk)
    TextView tvOk;
    /**
     * Stays null when the intent has no "create_or_invite_tag" bundle; a string other than
     * "create" or "invite" matches no case, so neither setup nor submit does anything for it.
     */
    private String create_or_invite_key;// 创建或则邀请
    /**
     * Set only in invite mode; it stays 0 in create mode or when the bundle has no "teamId" entry,
     * and 0 makes submit skip the invite request.
     */
    private int teamId;
    /**
     * Holds the current forced-logout dialog, so a later error code dismisses it before showing a
     * new one instead of stacking dialogs.
     */
    private UpdateDateLadingDialogUnit localUpdateDateLadingDialogUnit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard hidden on entry and stops the window from resizing or panning when
        // the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    @Override
    protected void initData() {
        // Submit starts disabled; the text watcher below enables it on the first edit.
        tvOk.setEnabled(false);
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
        Bundle mBundle = getIntent().getBundleExtra("create_or_invite_tag");
        if (mBundle != null) {
            create_or_invite_key = mBundle.getString("create_or_invite_key");
            switch (create_or_invite_key) {
                case "create":
                    tvEdTips.setText(R.string.scene_please_input_group_name);
                    tvName.setText(R.string.scene_create_collaboration_group);
                    edContent.setHint(R.string.scene_input_group_name_hint);
                    // Caps group names at 10 characters, so typed or pasted text beyond that is
                    // cut off. Invite mode sets no filter, so accounts of any length are accepted.
                    InputFilter[] filters = {new InputFilter.LengthFilter(10)};
                    edContent.setFilters(filters);
                    // The refresh icon is hidden in both modes.
                    mImgRefresh.setVisibility(View.GONE);
                    break;
                case "invite":
                    teamId = mBundle.getInt("teamId");
                    mImgRefresh.setVisibility(View.GONE);
                    tvName.setText(R.string.scene_invite_member);
                    tvEdTips.setText(R.string.scene_please_input_mail_or_mobile);
                    edContent.setHint(R.string.scene_mail_mobile);
                    break;
            }
        }
        edContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Enables submit on any change, including deleting back to empty, and nothing
                // disables it again, so the empty check in createOrInviteSuccess is what stops
                // blank input.
                tvOk.setEnabled(true);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    public void inviteRefresh(View v) {

    }

    public void createOrInviteSuccess(View v) {
        // Whitespace-only input trims to empty. The toast then repeats whatever prompt tvEdTips
        // shows for the current mode, for example the group-name prompt in create mode.
        if (TextUtils.isEmpty(edContent.getText().toString().trim())) {
            showToast(tvEdTips.getText().toString().trim());
            return;
        }
        switch (create_or_invite_key) {
            case "create":
                // A new group is created through editTeam with only the team name set; the reply
                // arrives in onEditTeamResult or onEditTeamResultFailed.
                ReqEditTeam mReqEditTeam = new ReqEditTeam();
                mReqEditTeam.setTeamName(edContent.getText().toString().trim());
                getMPresenter().editTeam(mReqEditTeam);
                break;
            case "invite":
                // Blocks self-invites by comparing the trimmed input with the stored
                // "user_account". If no account is stored, the null default never equals the input
                // and the invite goes ahead. The comparison is exact, so input that differs only
                // in letter case passes.
                if(edContent.getText().toString().trim().equals(App.application.mmkv.getString("user_account",null))){
                    showToast(getString(R.string.neewer_master_group_invite_myself));
                }else{
                    // A team id of 0 means none was passed, and the tap then does nothing and
                    // shows no message.
                    if (teamId != 0) {
                        ReqInviteTeamPeople mTeamPeople = new ReqInviteTeamPeople();
                        mTeamPeople.setUsername(edContent.getText().toString().trim());
                        getMPresenter().inviteTeamPeople(teamId, mTeamPeople);
                    }
                }
                break;
        }
    }

    @Override
    public void onEditTeamResult(RespEditTeam respEditTeam) {
        // Posts a refresh event carrying true so subscribers reload, then closes the screen; a
        // successful invite runs the same pair of steps.
        EventBus.getDefault().post(new RefreshDataEvent(true));
        finish();
    }

    @Override
    public void onEditTeamResultFailed(String errorMessage) {
        // ShowToastUnit.showToastByErrorCode turns the raw error string into the text that is
        // shown.
        showToast(ShowToastUnit.showToastByErrorCode(errorMessage, this));
    }

    /**
     * This screen only issues editTeam and inviteTeamPeople, so this callback and the other empty
     * GroupView callbacks have nothing to react to.
     */
    @Override
    public void onApplyTeamResult(RespApplyTeam resultData) {

    }

    @Override
    public void onApplyTeamResultFailed(String errorMessage) {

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
    public void onGetTeamDetailResult(RespTeamDetail respTeamDetail) {

    }

    @Override
    public void onGetTeamDetailResultFailed(String errorMessage) {

    }

    @Override
    public void onRemoveMemberResult(RespRemoveMember resultData) {

    }

    @Override
    public void onRemoveMemberResultFailed(String errorMessage) {

    }

    @Override
    public void onSetTeamSceneMemberResult(RespSetSceneToMember resultData) {

    }

    @Override
    public void onSetTeamSceneMemberResultFailed(String errorMessage) {

    }

    @Override
    public void onInviteTeamPeopleResult(RespInviteTeamPeople resultData) {
        EventBus.getDefault().post(new RefreshDataEvent(true));
        finish();
    }

    @Override
    public void onInviteTeamPeopleResultFailed(String errorMessage) {
        showToast(ShowToastUnit.showToastByErrorCode(errorMessage, this));
    }

    @Override
    public void onInviteTeamConfirmResult(RespInviteTeamConfirm resultData) {

    }

    @Override
    public void onInviteTeamConfirmResultFailed(String errorMessage) {

    }

    @Override
    public void onDeleteTeamResult(RespDeleteTeam resultData) {

    }

    @Override
    public void onDeleteTeamResultFailed(String errorMessage) {

    }

    @Override
    public void onRemoveMemberFromSceneResult(RespRemoveMemberFromScene resultData) {

    }

    @Override
    public void onRemoveMemberFromSceneResultFailed(String message) {

    }

    @Override
    public void onGetTeamSceneDetailResult(RespTeamSceneDetail respTeamSceneDetail) {

    }

    @Override
    public void onGetTeamSceneDetailResultFailed(String errorMessage) {

    }

    @Override
    public void onGetErrorCode(String errorCode) {
        // Only "000403" and "403" trigger the logout dialog; a null or any other code is ignored.
        if (errorCode != null && (errorCode.equals("000403") || errorCode.equals("403"))) {
            // Posting to the main looper means the dialog is built and shown on the UI thread,
            // whichever thread reports the code.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    showLoginOut();
                }
            });
        }
    }

    private void showLoginOut() {
        // Dismisses a dialog left from an earlier error code, so only one stays on screen.
        if (localUpdateDateLadingDialogUnit != null) {
            localUpdateDateLadingDialogUnit.dismiss();
        }
        localUpdateDateLadingDialogUnit = new UpdateDateLadingDialogUnit(this, R.style.Dialog_Full
                , AppConstant.LOGIN_OUT_MUST, new UpdateDateLadingDialogUnit.SelectDialogCancelListener() {
            @Override
            public void onSureClick(int status) {
                // Confirming clears saved data, login and click status and the local color
                // database, then opens LoginActivity. The agreement flag is written after
                // removeData, so it ends as true whatever that call clears.
                DataPreferences.removeData();
                App.application.mmkv.putBoolean("is_agree", true);
                DataPreferences.saveLoginStatus(false);
                DataPreferences.saveClickStatus(false);
                ColorDatabase.getInstance(CreateInviteActivity.this).deleteAll();
                goToActivity(LoginActivity.class);
                // The dialog is dismissed before finish so it is not left attached to the closing
                // activity.
                localUpdateDateLadingDialogUnit.dismiss();
                finish();
            }
        });
        localUpdateDateLadingDialogUnit.show();
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain every id that CreateInviteActivity_ViewBinding looks up, or
        // binding fails.
        return R.layout.activity_create_join;
    }

    @Override
    public void onGetTeamCodeResult(RespGetTeamCode respGetTeamCode) {

    }

    @Override
    public void onGetTeamCodeResultFailed(String errorMessage) {

    }
}
