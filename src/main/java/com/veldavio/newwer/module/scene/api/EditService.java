package com.veldavio.newwer.module.scene.api;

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
import retrofit2.http.Path;

/**
 * 预设、组编辑模块
 */
public interface EditService {

    //新增预设
    @POST("/bluetoothlight/app/v1/home/scenes/{sceneId}/presets")
    Flowable<BaseResult<RespAddPreset>> addPreset(@Path("sceneId") int sceneId, @Body ReqAddPreset body);

    //查询预设详情
    @GET("/bluetoothlight/app/v1/home/scenes/{sceneId}/presets/{presetId}")
    Flowable<BaseResult<RespGetPresetDetail>> getPresetDetail(@Path("sceneId") int sceneId,
                                                              @Path("presetId") int presetId);

    //新增组
    @POST("/bluetoothlight/app/v1/home/scenes/{sceneId}/groups/addBatch")
    Flowable<RespEditGroup> addGroup(@Path("sceneId") int sceneId);

    //添加灯具
    @POST("/bluetoothlight/app/v1/home/scenes/{sceneId}/devices")
    Flowable<BaseResult<RespAddDevice>> addLightDevice(@Path("sceneId") int sceneId, @Body ReqAddLightDevice req);

    //确认添加组（已有组）
    @POST("/bluetoothlight/app/v1/home/scenes/{sceneId}/groups/{groupId}")
    Flowable<RespEditGroup> editGroup(@Path("sceneId") int sceneId, @Path("groupId") int groupId,
                                      @Body ReqEditGroup req);

    //删除组下面的灯
    @POST("/bluetoothlight/app/v1/home/scenes/{sceneId}/groups/{groupId}/remove/devices")
    Flowable<BaseResult<RespDeleteDeviceFromGroup>> deleteDeviceFromGroup(@Path("sceneId") int sceneId, @Path("groupId") int groupId,
                                                                          @Body ReqEditGroup resp);

    //我的灯列表
    @GET("/bluetoothlight/app/v1/home/scenes/{sceneId}/{groupId}/devices/choose")
    Flowable<RespGetMyDeviceList> getMyDeviceList(@Path("sceneId") int sceneId, @Path("groupId") int groupId);

}
