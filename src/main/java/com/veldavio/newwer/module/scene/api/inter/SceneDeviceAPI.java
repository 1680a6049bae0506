/*
 * Retrofit endpoints for device firmware: one asks for the firmware available for a main version
 * and device model, the other requests an upgrade of one device, given by its String id, with a
 * ReqUpdateDeviceVersion body.
 */
package com.veldavio.newwer.module.scene.api.inter;

import com.daltatia.robot.base.model.BaseResult;
import com.veldavio.newwer.module.scene.bean.req.ReqUpdateDeviceVersion;
import com.veldavio.newwer.module.scene.bean.resp.RespCheckDeviceVersion;
import com.veldavio.newwer.module.scene.bean.resp.RespUpdateDeviceVersion;

import io.reactivex.Flowable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Both paths start with a slash, so Retrofit resolves them from the host root rather than the base
 * URL's path.
 */
public interface SceneDeviceAPI {
    //检查设备版本号
    @GET("/v1/ota/queryFirmware")
    Flowable<BaseResult<RespCheckDeviceVersion>> checkDeviceVersion(@Query("mainVersion") String mainVersion,@Query("deviceModel") String deviceModel);

    //升级设备版本
    @PUT("/v1/ota/{deviceId}")
    Flowable<BaseResult<RespUpdateDeviceVersion>> updateDeviceVersion(@Path("deviceId") String deviceId, @Body ReqUpdateDeviceVersion req);
}
