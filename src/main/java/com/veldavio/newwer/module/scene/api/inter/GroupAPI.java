/*
 * Retrofit endpoints for teams and their members: listing and reading teams, fetching a team's
 * code and invite code, applying, inviting and confirming, removing or assigning members to team
 * scenes, quitting and deleting. Team ids travel in the path, account lists in bodies such as
 * ReqAccountIds, and scene and user ids as query parameters. Each call is a lazy Flowable, so
 * nothing is requested until subscription.
 */
package com.veldavio.newwer.module.scene.api.inter;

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
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Some paths here begin with a slash and some do not; Retrofit resolves the slashed ones from the
 * host root and the others relative to the base URL's path, so both reach the same server location
 * only when the base URL has no path segment. A null String query value, such as userId in
 * removeMemberFromScene or sceneId in setTeamSceneMember, is dropped from the URL rather than sent
 * empty, while int queries are always sent. getMyTeamList and deleteTeam take no team or account
 * argument, and editTeam uses one PUT for both creating and changing a team.
 */
public interface GroupAPI {
    //根据登录帐号获取团队列表
    @GET("v1/team/myteams")
    Flowable<RespMyTeamList> getMyTeamList();

    //拿到指定Team的详情
    @GET("v1/team/{teamId}")
    Flowable<RespTeamDetail> getTeamDetail(@Path("teamId") int teamId);

    //返回指定团队的唯一编码和邀请码
    @GET("v1/team/teamCode/{teamId}")
    Flowable<RespGetTeamCode> getTeamCode(@Path("teamId") int teamId);

    //申请加入团队
    @POST("/v1/team/apply")
    Flowable<BaseResult<RespApplyTeam>> applyTeam(@Body ReqApplyTeam req);

    //新建或修改团队信息
    @PUT("/v1/team/")
    Flowable<RespEditTeam> editTeam(@Body ReqEditTeam req);

    //从团队中移除成员
    @PUT("/v1/team/reject/{teamId}")
    Flowable<BaseResult<RespRemoveMember>> removeMember(@Path("teamId") int teamId, @Body ReqAccountIds req);

    //拿取指定团队所有场景的参数
    @GET("v1/team/scene/{teamId}")
    Flowable<RespTeamSceneDetail> getTeamSceneDetail(@Path("teamId") int teamId, @Query("sceneId") int sceneId);

    //向团队中添加成员
    @POST("/v1/team/invite/{teamId}")
    Flowable<BaseResult<RespInviteTeamPeople>> inviteTeamPeople(@Path("teamId") int teamId, @Body ReqInviteTeamPeople req);

    //在受邀请后确认是否加入团队
    @PUT("/v1/team/confirm/{teamId}")
    Flowable<BaseResult<RespInviteTeamConfirm>> inviteTeamConfirm(@Path("teamId") int teamId, @Body ReqInviteTeamConfirm req);

    //退出团队
    @POST("/v1/team/exit/{teamId}")
    Flowable<BaseResult<RespQuitTeam>> quitTeam(@Path("teamId") int teamId);

    //从团队场景中移除成员
    @PUT("/v1/team/scene/reject/{teamId}")
    Flowable<BaseResult<RespRemoveMemberFromScene>> removeMemberFromScene(@Path("teamId") int teamId, @Query("sceneId") int sceneId, @Query("userId") String userId);

    //将场景分配给指定用户
    @POST("/v1/team/scene/invite/{teamId}")
    Flowable<BaseResult<RespSetSceneToMember>> setTeamSceneMember(@Path("teamId") int teamId, @Query("sceneId") String sceneId, @Body ReqAccountIds req);

    //删除团队
    @DELETE("/v1/team/delete")
    Flowable<BaseResult<RespDeleteTeam>> deleteTeam();
}
