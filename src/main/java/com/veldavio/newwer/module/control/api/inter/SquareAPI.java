/*
 * Declares the square operations: a filtered, paged list plus detail, collect, delete and revoke
 * calls keyed by an int shareId, all returning a Flowable of BaseResult as implemented by
 * SquareImpl.
 */
package com.veldavio.newwer.module.control.api.inter;

import com.daltatia.robot.base.model.BaseResult;
import com.veldavio.newwer.module.control.bean.resp.RespCollectionSquare;
import com.veldavio.newwer.module.control.bean.resp.RespLightEffectDetail;
import com.veldavio.newwer.module.control.bean.resp.RespSquareList;
import com.veldavio.newwer.module.menu.bean.resp.RespDeleteShare;
import com.veldavio.newwer.module.menu.bean.resp.RespRevokeShare;

import io.reactivex.Flowable;

import retrofit2.http.Path;

public interface SquareAPI {

    /**
     * 获取广场列表
     */
    Flowable<BaseResult<RespSquareList>> getSquareList( int pageNo, String lightTypes,String keyword,String dataType);

    /**
     * 获取某个广场灯光效果详情
     */
    Flowable<BaseResult<RespLightEffectDetail>> getSquareDetail( int shareId);

    /**
     * 收藏广场灯光效果
     */
    Flowable<BaseResult<RespCollectionSquare>> collectSquare( int shareId);


    /**
     * 获取某个分享灯光效果详情
     */
    Flowable<BaseResult<RespLightEffectDetail>> getShareDetail(@Path("shareId") int shareId);

    /**
     * 删除某条分享
     */
    Flowable<BaseResult<RespDeleteShare>> deleteShare(int shareId);

    /**
     * 撤回某条分享
     */
    Flowable<BaseResult<RespRevokeShare>> revokeShare(int shareId);
}
