/*
 * Forwards team operations to the service from getMService(): listing, editing, inviting,
 * applying, quitting, deleting, reading team and team-scene details, and assigning or removing
 * members. Each method is a single delegated call that returns the service's Flowable unchanged,
 * so nothing is cached or checked here. Reads such as the team list and team detail return bare
 * response types, while most changes come wrapped in BaseResult. Ids pass through in the order
 * received.
 */
package com.veldavio.newwer.module.scene.api.impl;

import com.daltatia.robot.base.model.BaseResult;
import com.veldavio.newwer.http.BaseImpl;
import com.veldavio.newwer.module.scene.api.GroupService;
import com.veldavio.newwer.module.scene.api.inter.GroupAPI;
import com.veldavio.newwer.module.scene.bean.req.ReqAccountIds;
import com.veldavio.newwer.module.scene.bean.req.ReqApplyTeam;
import com.veldavio.newwer.module.scene.bean.req.ReqEditTeam;
import com.veldavio.newwer.module.scene.bean.req.ReqInviteTeamConfirm;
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

import io.reactivex.Flowable;

public class GroupImpl extends BaseImpl<GroupService> implements GroupAPI {
    /**
     * Takes no arguments, so which teams are listed is settled outside this class.
     */
    @Override
    public Flowable<RespMyTeamList> getMyTeamList() {
        return getMService().getMyTeamList();
    }

    @Override
    public Flowable<RespEditTeam> editTeam(ReqEditTeam reqTeam) {
        return getMService().editTeam(reqTeam);
    }

    @Override
    public Flowable<RespGetTeamCode> getTeamCode(int teamId) {
        return getMService().getTeamCode(teamId);
    }

    @Override
    public Flowable<BaseResult<RespInviteTeamPeople>> inviteTeamPeople(int teamId, ReqInviteTeamPeople inviteTeamPeople) {
        return getMService().inviteTeamPeople(teamId,inviteTeamPeople);
    }

    @Override
    public Flowable<BaseResult<RespInviteTeamConfirm>> inviteTeamConfirm(int invitationId, ReqInviteTeamConfirm confirm) {
        return getMService().inviteTeamConfirm(invitationId, confirm);
    }

    @Override
    public Flowable<BaseResult<RespApplyTeam>> applyTeam(ReqApplyTeam reqApplyTeam) {
        return getMService().applyTeam(reqApplyTeam);
    }

    @Override
    public Flowable<BaseResult<RespQuitTeam>> quitTeam(int teamId) {
        return getMService().quitTeam(teamId);
    }

    /**
     * No team id is sent; unlike quitTeam(teamId), the team to delete is not chosen by any
     * argument here.
     */
    @Override
    public Flowable<BaseResult<RespDeleteTeam>> deleteTeam() {
        return getMService().deleteTeam();
    }

    @Override
    public Flowable<RespTeamDetail> getTeamDetail(int teamId) {
        return getMService().getTeamDetail(teamId);
    }

    /**
     * Both ids are ints here, while setTeamSceneMember below takes its scene id as a String.
     */
    @Override
    public Flowable<RespTeamSceneDetail> getTeamSceneDetail(int teamId, int sceneId) {
        return getMService().getTeamSceneDetail(teamId,sceneId);
    }

    /**
     * sceneId arrives as a String and is forwarded as a String with no parsing; the members to
     * assign travel in ReqAccountIds.
     */
    @Override
    public Flowable<BaseResult<RespSetSceneToMember>> setTeamSceneMember(int teamId, String sceneId, ReqAccountIds accountIds) {
        return getMService().setTeamSceneMember(teamId,sceneId,accountIds);
    }

    /**
     * Members are given as a ReqAccountIds body, in contrast to removeMemberFromScene, which takes
     * them as one String.
     */
    @Override
    public Flowable<BaseResult<RespRemoveMember>> removeMember(int teamId, ReqAccountIds accountIds) {
        return getMService().removeMember(teamId,accountIds);
    }

    /**
     * accountIds is a single String passed unchanged; this class does not split, join or validate
     * it, so any list format is up to the caller and the service.
     */
    @Override
    public Flowable<BaseResult<RespRemoveMemberFromScene>> removeMemberFromScene(int teamId, int sceneId, String accountIds) {
        return getMService().removeMemberFromScene(teamId,sceneId,accountIds);
    }
}
