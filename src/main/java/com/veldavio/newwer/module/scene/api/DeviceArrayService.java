package com.veldavio.newwer.module.scene.api;

import com.daltatia.robot.base.model.BaseResult;
import com.veldavio.newwer.module.scene.bean.req.ReqSaveDeviceArray;
import com.veldavio.newwer.module.scene.bean.resp.RespDeleteSceneLightArray;
import com.veldavio.newwer.module.scene.bean.resp.RespDeviceArrayDetail;
import com.veldavio.newwer.module.scene.bean.resp.RespGetDeviceArrayList;
import com.veldavio.newwer.module.scene.bean.resp.RespSaveDeviceArray;
import com.veldavio.newwer.module.scene.bean.resp.RespUpdateDeviceArrayName;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

//灯具阵列接口
public interface DeviceArrayService {

    //删除灯具阵列
    @DELETE("/bluetoothlight/app/v1/home/scenes/{sceneId}/arrays/{arrayId}")
    Flowable<BaseResult<RespDeleteSceneLightArray>>
    deleteSceneLightArray(@Path("sceneId") int sceneId, @Path("arrayId") int arrayId);//arrayId	灯具阵列ID

    //修改灯具阵列名称
    @PUT("/bluetoothlight/app/v1/home/scenes/{sceneId}/arrays/{arrayId}")
    Flowable<BaseResult<RespUpdateDeviceArrayName>>
    updateSceneLightArrayName(@Path("sceneId") int sceneId, @Path("arrayId") int arrayId, @Query("name") String name);//arrayId	灯具阵列ID

    //查询灯具阵列详情
    @GET("/bluetoothlight/app/v1/home/scenes/{sceneId}/arrays/{arrayId}")
    Flowable<BaseResult<RespDeviceArrayDetail>>
    getDeviceArrayDetail(@Path("sceneId") int sceneId, @Path("arrayId") int arrayId);//arrayId	灯具阵列ID

    //查询灯具阵列
    @GET("/bluetoothlight/app/v1/home/scenes/{sceneId}/arrays")
    Flowable<RespGetDeviceArrayList>
    getDeviceArrayList(@Path("sceneId") int sceneId);

    //新增灯具阵列
    @POST("/bluetoothlight/app/v1/home/scenes/{sceneId}/arrays")
    Flowable<BaseResult<RespSaveDeviceArray>>
    saveDeviceArray(@Path("sceneId") int sceneId, @Body ReqSaveDeviceArray body);


}
