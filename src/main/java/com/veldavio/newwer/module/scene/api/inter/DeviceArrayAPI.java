/*
 * Declares the Retrofit endpoints for creating, listing, reading, renaming and deleting the light
 * arrays of a scene, each addressed by scene id and, for a single array, an index id. Each call
 * returns an RxJava Flowable, so no request is sent until it is subscribed; most responses come
 * wrapped in BaseResult, while the list call returns its response type directly.
 */
package com.veldavio.newwer.module.scene.api.inter;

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

/**
 * The rename path starts with a slash, so Retrofit resolves it from the host root instead of
 * appending it to the base URL's path as it does for the others; the new name travels as a
 * URL-encoded query parameter and is left out when null.
 */
public interface DeviceArrayAPI {
    //场景灯光阵列创建
    @POST("v1/sceneLightArray/{sceneId}")
    Flowable<BaseResult<RespSaveDeviceArray>> saveDeviceArray(@Path("sceneId") int sceneId, @Body ReqSaveDeviceArray req);

    //根据场景灯光阵列ID获取灯光阵列详情
    @GET("v1/sceneLightArray/{sceneId}/{indexId}")
    Flowable<BaseResult<RespDeviceArrayDetail>> getDeviceArrayDetail(@Path("sceneId") int sceneId, @Path("indexId") int indexId);

    //归属于当前场景下的灯光阵列列表
    @GET("v1/sceneLightArray/{sceneId}")
    Flowable<RespGetDeviceArrayList> getDeviceArrayList(@Path("sceneId") int sceneId);

    //删除场景灯光阵列
    @DELETE("v1/sceneLightArray/{sceneId}/{indexId}")
    Flowable<BaseResult<RespDeleteSceneLightArray>> deleteSceneLightArray(@Path("sceneId") int sceneId, @Path("indexId") int indexId);

    //修改场景灯光阵列名称
    @PUT("/v1/sceneLightArray/{sceneId}/{indexId}")
    Flowable<BaseResult<RespUpdateDeviceArrayName>> updateSceneLightArrayName(@Path("sceneId") int sceneId, @Path("indexId") int indexId, @Query("name") String name);
}
