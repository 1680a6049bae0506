/*
 * Retrofit declarations for the user's shares: a paged list filtered by data type, the detail of
 * one share, deleting it, and revoking it.
 */
package com.veldavio.newwer.module.menu.api;

import com.daltatia.robot.base.model.BaseResult;
import com.veldavio.newwer.module.menu.bean.resp.RespDeleteShare;
import com.veldavio.newwer.module.menu.bean.resp.RespRevokeShare;
import com.veldavio.newwer.module.menu.bean.resp.RespShareDetail;
import com.veldavio.newwer.module.menu.bean.resp.RespShareList;

import io.reactivex.Flowable;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ShareService {

    @GET("/bluetoothlight/app/v1/account/shares")
    Flowable<BaseResult<RespShareList>> getShareList(@Query("pageNo") int pageNo, @Query("dataType") String dataType);

    @GET("/bluetoothlight/app/v1/account/shares/{shareId}")
    Flowable<BaseResult<RespShareDetail>> getShareDetail(@Path("shareId") int shareId);

    @DELETE("/bluetoothlight/app/v1/account/shares/{shareId}")
    Flowable<BaseResult<RespDeleteShare>> deleteShare(@Path("shareId") int shareId);

    /**
     * Revoking is a PUT on the share's revoke sub-path, separate from the DELETE that removes the
     * share.
     */
    @PUT("/bluetoothlight/app/v1/account/shares/{shareId}/revoke")
    Flowable<BaseResult<RespRevokeShare>> revokeShare(@Path("shareId") int shareId);
}
