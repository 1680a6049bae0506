/*
 * Retrofit endpoints for editing what a scene contains: creating and editing groups, adding
 * devices or presets, listing the account's devices, removing a device and reading one preset. The
 * scene id always goes into the path, and payloads go in request bodies serialized by the
 * configured converter. Some responses are wrapped in BaseResult and others arrive raw, so callers
 * unwrap each call according to its declared type.
 */
package com.veldavio.newwer.module.scene.api.inter;

import com.daltatia.robot.base.model.BaseResult;
import com.veldavio.newwer.module.scene.bean.req.ReqAddLightDevice;
import com.veldavio.newwer.module.scene.bean.req.ReqAddPreset;
import com.veldavio.newwer.module.scene.bean.req.ReqEditGroup;
import com.veldavio.newwer.module.scene.bean.resp.RespAddDevice;
import com.veldavio.newwer.module.scene.bean.resp.RespAddPreset;
import com.veldavio.newwer.module.scene.bean.resp.RespDeleteDeviceFromGroup;
import com.veldavio.newwer.module.scene.bean.resp.RespEditGroup;
import com.veldavio.newwer.module.scene.bean.resp.RespGetMyDeviceList;
import com.veldavio.newwer.module.scene.bean.resp.RespGetPresetDetail;

import io.reactivex.Flowable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * deleteDeviceFromGroup posts to the same path that getMyDeviceList reads with GET, so only the
 * HTTP method, the deviceId query and the body tell the two calls apart; AddGroup sends no body,
 * so the request carries nothing but the scene id.
 */
public interface EditAPI {
    //新建组
    @POST("v1/light/group/scene/{sceneId}")
    Flowable<RespEditGroup> AddGroup(@Path("sceneId") int sceneId);

    //编辑组
    @PUT("v1/light/group/scene/{sceneId}/{groupId}")
    Flowable<RespEditGroup> editGroup(@Path("sceneId") int sceneId, @Path("groupId") int groupId, @Body ReqEditGroup req);

    //向组里添加设备,添加场景预置
    @POST("v1/light/scene/collection/{sceneId}")
    Flowable<BaseResult<RespAddDevice>> addLightDevice(@Path("sceneId") int sceneId,@Body ReqAddLightDevice req);

    //列举当前Account下的设备
    @GET("v1/light/scene/{sceneId}")
    Flowable<RespGetMyDeviceList> getMyDeviceList(@Path("sceneId") int sceneId, @Query("type") int type);

    //将设备移除当前场景
    @POST("v1/light/scene/{sceneId}")
    Flowable<BaseResult<RespDeleteDeviceFromGroup>> deleteDeviceFromGroup(@Path("sceneId") int sceneId,@Query("deviceId") int deviceId, @Body ReqEditGroup req);

    //添加场景预置
    @POST("v1/preset/{sceneId}")
    Flowable<BaseResult<RespAddPreset>> addPreset(@Path("sceneId") int sceneId, @Body ReqAddPreset req);

    //获取预置详情
    @GET("v1/preset/{sceneId}/{presetId}")
    Flowable<BaseResult<RespGetPresetDetail>> getPresetDetail(@Path("sceneId") int sceneId, @Path("presetId") int presetId);
}
