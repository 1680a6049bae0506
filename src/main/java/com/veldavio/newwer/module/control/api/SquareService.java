/*
 * Declares Retrofit endpoints for the shared-light square and for the user's own shares, each
 * returning a Flowable of a BaseResult. Square calls use /home/square/lights, while own-share
 * calls use /account/shares; both detail calls return RespLightEffectDetail.
 */
package com.veldavio.newwer.module.control.api;

import com.daltatia.robot.base.model.BaseResult;
import com.veldavio.newwer.module.control.bean.resp.RespCollectionSquare;
import com.veldavio.newwer.module.control.bean.resp.RespLightEffectDetail;
import com.veldavio.newwer.module.control.bean.resp.RespSquareList;
import com.veldavio.newwer.module.menu.bean.resp.RespDeleteShare;
import com.veldavio.newwer.module.menu.bean.resp.RespRevokeShare;

import io.reactivex.Flowable;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface SquareService {
    /**
     * 获取大家灯分享列表
     */
    @GET("/bluetoothlight/app/v1/home/square/lights")
    Flowable<BaseResult<RespSquareList>> getSquareList(@Query("pageNo") int page, @Query("lightTypes") String lightTypes, @Query("keyword")String keyword, @Query("dataType") String dataType);

    /***
     * 收藏
     * @param shareId 分享id
     * @return 收藏信息
     */
    @POST("/bluetoothlight/app/v1/home/square/lights/{shareId}/collect")
    Flowable<BaseResult<RespCollectionSquare>> collectSquare(@Path("shareId") int shareId);


    /**
     * 获取灯光详情
     * @param shareId 分享灯光的id
     * @return 灯光详情对象
     */
    @GET("/bluetoothlight/app/v1/home/square/lights/{shareId}")
    Flowable<BaseResult<RespLightEffectDetail>> getSquareDetail(@Path("shareId") int shareId);

    @GET("/bluetoothlight/app/v1/account/shares/{shareId}")
    Flowable<BaseResult<RespLightEffectDetail>> getShareDetail(@Path("shareId") int shareId);


    /**
     * Revoking is a PUT on the revoke sub-path, separate from deleteShare, which removes the share
     * with DELETE.
     */
    @PUT("/bluetoothlight/app/v1/account/shares/{shareId}/revoke")
    Flowable<BaseResult<RespRevokeShare>> revokeShare(@Path("shareId") int shareId);

    @DELETE("/bluetoothlight/app/v1/account/shares/{shareId}")
    Flowable<BaseResult<RespDeleteShare>> deleteShare(@Path("shareId") int shareId);

}
