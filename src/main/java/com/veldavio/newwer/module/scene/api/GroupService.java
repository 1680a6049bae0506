/*
 * Declares the Retrofit HTTP endpoints for teams: joining, inviting and confirming invitations,
 * editing, listing, quitting and disbanding, plus managing which members see which team scenes.
 * Each method returns an RxJava Flowable, so the Retrofit instance that builds this interface
 * needs an RxJava call adapter, and the request runs only when the Flowable is subscribed.
 * Responses come in two shapes: some are wrapped in BaseResult, while editTeam, getMyTeamList,
 * getTeamCode, getTeamDetail and getTeamSceneDetail are parsed straight into their Resp type, so
 * callers must unwrap each accordingly. The interface holds no state.
 */
package com.veldavio.newwer.module.scene.api;

import com.daltatia.robot.base.model.BaseResult;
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

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Ids in path segments are put into the URL by Retrofit, which URL-encodes them by default.
 * setTeamSceneMember takes sceneIds as a String, so one segment can carry more than a single id.
 * Account ids travel in a ReqAccountIds body for removeMember and setTeamSceneMember, but as one
 * accountIds query string for removeMemberFromScene, because that call is a DELETE and carries no
 * body. editTeam and deleteTeam share the same /teams path and differ only in HTTP method.
 */
public interface GroupService {
    //申请加入团队
    @POST("/bluetoothlight/app/v1/teams/apply")
    Flowable<BaseResult<RespApplyTeam>> applyTeam(@Body ReqApplyTeam req);

    //解散团队
    @DELETE("/bluetoothlight/app/v1/teams")
    Flowable<BaseResult<RespDeleteTeam>> deleteTeam();

    //编辑团队
    @POST("/bluetoothlight/app/v1/teams")
    Flowable<RespEditTeam> editTeam(@Body ReqEditTeam reqEditTeam);

    //我的团队列表
    @GET("/bluetoothlight/app/v1/teams/my")
    Flowable<RespMyTeamList> getMyTeamList();

    //获取团队码
    @GET("/bluetoothlight/app/v1/teams/{teamId}/code")
    Flowable<RespGetTeamCode> getTeamCode(@Path("teamId") int teamId);

    //团队详情
    @GET("/bluetoothlight/app/v1/teams/{teamId}")
    Flowable<RespTeamDetail> getTeamDetail(@Path("teamId") int teamId);

    //团队场景详情
    @GET("/bluetoothlight/app/v1/teams/{teamId}/scenes/{sceneId}")
    Flowable<RespTeamSceneDetail> getTeamSceneDetail(@Path("teamId") int teamId, @Path("sceneId") int sceneId);

    //确认邀请团队
    @POST("/bluetoothlight/app/v1/teams/invite/{invitationId}/confirm")
    Flowable<BaseResult<RespInviteTeamConfirm>> inviteTeamConfirm(@Path("invitationId") int invitationId, @Body ReqInviteTeamConfirm resq);

    //邀请人员进团队
    @POST("/bluetoothlight/app/v1/teams/{teamId}/invite")
    Flowable<BaseResult<RespInviteTeamPeople>> inviteTeamPeople(@Path("teamId") int teamId, @Body ReqInviteTeamPeople req);

    //退出该团队
    @POST("/bluetoothlight/app/v1/teams/{teamId}/quit")
    Flowable<BaseResult<RespQuitTeam>> quitTeam(@Path("teamId") int teamId);

    //移除团队人员
    @POST("/bluetoothlight/app/v1/teams/{teamId}/members")
    Flowable<BaseResult<RespRemoveMember>> removeMember(@Path("teamId") int teamId, @Body ReqAccountIds req);

    //移除团队成员分享的场景
    @DELETE("/bluetoothlight/app/v1/teams/{teamId}/scenes/{sceneId}/members")
    Flowable<BaseResult<RespRemoveMemberFromScene>> removeMemberFromScene(@Path("teamId") int teamId, @Path("sceneId") int sceneId, @Query("accountIds") String accountIds);

    //新增团队场景成员
    @POST("/bluetoothlight/app/v1/teams/{teamId}/scenes/{sceneIds}/members")
    Flowable<BaseResult<RespSetSceneToMember>> setTeamSceneMember(@Path("teamId") int teamId, @Path("sceneIds") String sceneIds, @Body ReqAccountIds req);


}
