package com.veldavio.newwer.module.scene.api;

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

//场景组接口
public interface SceneGroupService {

    //查询组列表
    @GET("/bluetoothlight/app/v1/home/scenes/{sceneId}/groups/{groupId}")
    Flowable<RespGroupList> getGroupList(@Path("sceneId") int sceneId, @Path("groupId") int groupId);

    //修改组名称
    @PUT("/bluetoothlight/app/v1/home/scenes/{sceneId}/groups/{groupId}")
    Flowable<BaseResult<RespUpdateGroup>>
    updateGroup(@Path("sceneId") int sceneId,
                @Path("groupId") int groupId,
                @Body ReqUpdateGroup body);

    //删除组
    @DELETE("/bluetoothlight/app/v1/home/scenes/{sceneId}/groups/{groupId}")
    Flowable<BaseResult<RespDeleteGroup>>
    deleteGroup(@Path("sceneId") int sceneId, @Path("groupId") int groupId);


}
