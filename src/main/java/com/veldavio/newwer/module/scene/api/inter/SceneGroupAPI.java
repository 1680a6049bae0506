/*
 * Retrofit endpoints for the light groups of a scene: renaming or deleting one group by scene and
 * group id, and listing the groups under a given parent.
 */
package com.veldavio.newwer.module.scene.api.inter;

import com.daltatia.robot.base.model.BaseResult;
import com.veldavio.newwer.module.scene.bean.req.ReqUpdateGroup;
import com.veldavio.newwer.module.scene.bean.resp.RespDeleteGroup;
import com.veldavio.newwer.module.scene.bean.resp.RespGroupList;
import com.veldavio.newwer.module.scene.bean.resp.RespUpdateGroup;

import io.reactivex.Flowable;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * getGroupList always sends parentId because it is a primitive int, so it cannot be left out the
 * way a null object query value would be; callers must pass an explicit parent on every call.
 */
public interface SceneGroupAPI {
    //修改组名称
    @PUT("v1/light/group/{sceneId}/{groupId}")
    Flowable<BaseResult<RespUpdateGroup>> updateGroup(@Path("sceneId") int sceneId, @Path("groupId") int groupId, @Body ReqUpdateGroup req);

    //删除组
    @DELETE("v1/light/group/{sceneId}/{groupId}")
    Flowable<BaseResult<RespDeleteGroup>> deleteGroup(@Path("sceneId") int sceneId, @Path("groupId") int groupId);

    //获取组列表
    @GET("v1/light/group/{sceneId}")
    Flowable<RespGroupList> getGroupList(@Path("sceneId") int sceneId, @Query("parentId") int parentId);

}
