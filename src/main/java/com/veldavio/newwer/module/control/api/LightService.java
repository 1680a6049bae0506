/*
 * Declares the Retrofit endpoints for light effects and presets, each returning an RxJava Flowable
 * that carries the parsed response. Most calls wrap their payload in BaseResult, but the two save
 * calls return their response types directly, so callers unwrap them differently. Listing, detail,
 * saving, renaming and deleting all share the /home/lights path and differ by HTTP method and by
 * an id path segment. The select, rename and delete calls also pass a collectStatus query.
 */
package com.veldavio.newwer.module.control.api;

import com.daltatia.robot.base.model.BaseResult;
import com.veldavio.newwer.db.entity.ReqSaveLightEffect;
import com.veldavio.newwer.db.entity.ReqSaveLightPreset;
import com.veldavio.newwer.module.control.bean.req.ReqRenameLightEffect;
import com.veldavio.newwer.module.control.bean.req.ReqShareLightPreset;
import com.veldavio.newwer.module.control.bean.resp.RespDeleteLightPreset;
import com.veldavio.newwer.module.control.bean.resp.RespLightEffectDetail;
import com.veldavio.newwer.module.control.bean.resp.RespLightEffectList;
import com.veldavio.newwer.module.control.bean.resp.RespLightEffectSelect;
import com.veldavio.newwer.module.control.bean.resp.RespRenameLightEffect;
import com.veldavio.newwer.module.control.bean.resp.RespSaveLightEffect;
import com.veldavio.newwer.module.control.bean.resp.RespSaveLightPreset;
import com.veldavio.newwer.module.control.bean.resp.RespShareLightPreset;
import com.veldavio.newwer.module.menu.bean.resp.RespOSSUploadAuth;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface LightService {
    @POST("/bluetoothlight/app/v1/home/lighteffects")
    Flowable<RespSaveLightEffect> saveLightEffect(@Body ReqSaveLightEffect reqSaveLightEffect);

    /**
     * The int argument is sent as pageSize, not pageNo, unlike getLightEffectList on the same
     * path.
     */
    @GET("/bluetoothlight/app/v1/home/lights")
    Flowable<BaseResult<RespLightEffectList>> getNewLightEffectList(@Query("pageSize") int page, @Query("dataType") String type);

    /**
     * Adds colorEffectPicker as a boolean query on top of the page number and data type.
     */
    @GET("/bluetoothlight/app/v1/home/lights")
    Flowable<BaseResult<RespLightEffectList>> getLightEffectList(@Query("pageNo") int page, @Query("dataType") String type, @Query("colorEffectPicker") boolean colorEffectPicker);

    @GET("/bluetoothlight/app/v1/home/lights/{lightId}")
    Flowable<BaseResult<RespLightEffectDetail>> getLightEffectDetail(@Path("lightId") int lightId);

    /**
     * Uses the same path as the list calls, but a POST with a JSON body creates a preset.
     */
    @POST("/bluetoothlight/app/v1/home/lights")
    Flowable<RespSaveLightPreset> saveLightPreset(@Body ReqSaveLightPreset reqSaveLightPreset);

    /**
     * Goes through the auslese sub-path, and the status travels as a query string, not in a body.
     */
    @PUT("/bluetoothlight/app/v1/home/lights/{lightId}/auslese")
    Flowable<BaseResult<RespLightEffectSelect>> selectLightPreset(@Path("lightId") int lightId, @Query("collectStatus") String collectStatus);


    /**
     * Sends the new name in the body and collectStatus as a query, on the same path that
     * deleteLightPreset uses with DELETE.
     */
    @PUT("/bluetoothlight/app/v1/home/lights/{lightId}")
    Flowable<BaseResult<RespRenameLightEffect>> renameLightEffect(@Path("lightId") int lightId, @Query("collectStatus") String collectStatus, @Body ReqRenameLightEffect reqRenameLightEffect);


    @DELETE("/bluetoothlight/app/v1/home/lights/{lightId}")
    Flowable<BaseResult<RespDeleteLightPreset>> deleteLightPreset(@Path("lightId") int lightId, @Query("collectStatus") String collectStatus);


    /**
     * @param lightId 预设灯光id
     * @param body 入参参数实体类
     * @return 分享后的返回实体
     */
    @POST("/bluetoothlight/app/v1/home/lights/{lightId}/share")
    Flowable<BaseResult<RespShareLightPreset>> shareLightPreset(@Path("lightId") int lightId, @Body ReqShareLightPreset body);

    /**
     * Edits an existing share under the account path, with the same request and response types as
     * shareLightPreset.
     */
    @PUT("/bluetoothlight/app/v1/account/shares/{shareId}")
    Flowable<BaseResult<RespShareLightPreset>> updateShare(@Path("shareId") int shareId, @Body ReqShareLightPreset body);

    /**
     * Takes no arguments and returns upload authorization for OSS.
     */
    @GET("/bluetoothlight/app/v1/common/oss/upload/auth")
    Flowable<BaseResult<RespOSSUploadAuth>> getOSSUploadAuth();

}
