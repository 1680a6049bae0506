package com.veldavio.newwer.module.scene.api;

import com.daltatia.robot.base.model.BaseResult;
import com.veldavio.newwer.module.scene.bean.req.ReqUpdateDeviceGroup;
import com.veldavio.newwer.module.scene.bean.req.ReqUpdateDeviceName;
import com.veldavio.newwer.module.scene.bean.resp.RespDeleteDevice;
import com.veldavio.newwer.module.scene.bean.resp.RespResetDeviceName;
import com.veldavio.newwer.module.scene.bean.resp.RespSceneDetail;
import com.veldavio.newwer.module.scene.bean.resp.RespUpdateDeviceFromGroup;
import com.veldavio.newwer.module.scene.bean.resp.RespUpdateDeviceName;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

//场景中公共接口
public interface SceneDetailService {

    //查询场景详情
    @GET("/bluetoothlight/app/v1/home/scenes/{sceneId}")
    Flowable<BaseResult<RespSceneDetail>>
    getSceneDetail(@Path("sceneId") int sceneId,
         @Query("groupType") String type);

    //修改组中照明设备名
    @POST("/bluetoothlight/app/v1/home/scenes/{sceneId}/devices/{deviceCode}/name")
    Flowable<BaseResult<RespUpdateDeviceName>>
    updateDeviceName(@Path("sceneId") int sceneId,
                     @Path("deviceCode") String deviceCode,
                     @Body ReqUpdateDeviceName body);

    //重置组中照明设备名
    @PUT("/bluetoothlight/app/v1/home/scenes/{sceneId}/devices/{deviceCode}/rename")
    Flowable<RespResetDeviceName>
    resetDeviceName(@Path("sceneId") int sceneId,
                     @Path("deviceCode") String deviceCode);

    //删除设备
    @DELETE("/bluetoothlight/app/v1/home/scenes/{sceneId}/devices/{deviceCode}")
    Flowable<BaseResult<RespDeleteDevice>>
    deleteDevice(@Path("sceneId") int sceneId,
                 @Path("deviceCode") String deviceCode);

    //新增设备至组
    @POST("/bluetoothlight/app/v1/home/scenes/devices/groups/{groupId}")
    Flowable<BaseResult<RespUpdateDeviceFromGroup>>
    updateDeviceFromGroup(@Path("groupId") int groupId,
                 @Body ReqUpdateDeviceGroup body);

}
