package com.veldavio.newwer.module.scene.api;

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

//场景设备接口
public interface SceneDeviceService {

    //修改设备固件版本
    @PUT("/bluetoothlight/app/v1/home/devices/{deviceCode}/version")
    Flowable<BaseResult<RespUpdateDeviceVersion>>
    updateDeviceVersion(@Path("deviceCode") String deviceCode,
                        @Body ReqUpdateDeviceVersion body);

    //检查固件版本
    @GET("/bluetoothlight/app/v1/home/devices/version")
    Flowable<BaseResult<RespCheckDeviceVersion>> checkDeviceVersion(@Query("deviceModel") String deviceModel,
                                                                    @Query("updateType") String updateType);


}
