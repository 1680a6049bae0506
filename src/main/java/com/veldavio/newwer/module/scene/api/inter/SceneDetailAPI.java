/*
 * Retrofit endpoints for one light device inside a scene: reading its settings, renaming it,
 * deleting it, moving devices between groups and restoring its defaults. Device ids are Strings
 * placed in the path, so Retrofit URL-encodes them and rejects a null value with an
 * IllegalArgumentException.
 */
package com.veldavio.newwer.module.scene.api.inter;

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
import retrofit2.http.PUT;
import retrofit2.http.Path;

/**
 * updateDeviceFromGroup declares its body before the path id, which Retrofit accepts because it
 * matches parameters by annotation, not position; it and resetDeviceName use root-relative paths
 * while the other calls append to the base URL's path.
 */
public interface SceneDetailAPI {
    //列出当前指定情景下的指定灯具的配置参数
    @GET("v1/light/device/{sceneId}/{deviceId}")
    Flowable<BaseResult<RespSceneDetail>> getSceneDetail(@Path("sceneId") int sceneId, @Path("deviceId") String deviceId);

    //修改设备灯具信息
    @PUT("v1/light/device/{sceneId}/{deviceId}")
    Flowable<BaseResult<RespUpdateDeviceName>> updateDeviceName(@Path("sceneId") int sceneId, @Path("deviceId") String deviceId, @Body ReqUpdateDeviceName req);

    //删除设备灯具
    @DELETE("v1/light/device/{sceneId}/{deviceId}")
    Flowable<BaseResult<RespDeleteDevice>> deleteDevice(@Path("sceneId") int sceneId, @Path("deviceId") String deviceId);

    //更新设备灯具归属组
    @PUT("/v1/light/device/{sceneId}")
    Flowable<BaseResult<RespUpdateDeviceFromGroup>> updateDeviceFromGroup(@Body ReqUpdateDeviceGroup req, @Path("sceneId") int sceneId);

    //恢复出厂设置
    @DELETE("/v1/light/device/reset/{sceneId}/{deviceId}")
    Flowable<RespResetDeviceName> resetDeviceName(@Path("sceneId") int sceneId, @Path("deviceId") String deviceId);
}
