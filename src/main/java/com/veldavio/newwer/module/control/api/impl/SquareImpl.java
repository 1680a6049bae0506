/*
 * Implements SquareAPI by forwarding each square and share call to the SquareService from
 * getMService(), returning its Flowable of BaseResult untouched. Every method except getSquareList
 * takes only a shareId, so that one id is all a caller needs to fetch, collect, delete or revoke a
 * share.
 */
package com.veldavio.newwer.module.control.api.impl;

import com.daltatia.robot.base.model.BaseResult;
import com.veldavio.newwer.http.BaseImpl;
import com.veldavio.newwer.module.control.api.SquareService;
import com.veldavio.newwer.module.control.api.inter.SquareAPI;
import com.veldavio.newwer.module.control.bean.resp.RespCollectionSquare;
import com.veldavio.newwer.module.control.bean.resp.RespLightEffectDetail;
import com.veldavio.newwer.module.control.bean.resp.RespSquareList;
import com.veldavio.newwer.module.menu.bean.resp.RespDeleteShare;
import com.veldavio.newwer.module.menu.bean.resp.RespRevokeShare;

import io.reactivex.Flowable;

/**
 * 广场相关API
 */
public class SquareImpl extends BaseImpl<SquareService> implements SquareAPI {
    /**
     * All four filters go through as given, in the order pageNo, lightTypes, keyword, dataType;
     * null or empty values are not replaced here.
     */
    @Override
    public Flowable<BaseResult<RespSquareList>> getSquareList( int pageNo,String lightTypes,String keyword,String dataType) {
        return getMService().getSquareList(pageNo,lightTypes,keyword,dataType);
    }

    @Override
    public Flowable<BaseResult<RespLightEffectDetail>> getSquareDetail( int shareId) {
        return getMService().getSquareDetail(shareId);
    }

    @Override
    public Flowable<BaseResult<RespCollectionSquare>> collectSquare( int shareId) {
        return getMService().collectSquare(shareId);
    }

    /**
     * getSquareDetail and getShareDetail both yield RespLightEffectDetail for a shareId but reach
     * different service methods.
     */
    @Override
    public Flowable<BaseResult<RespLightEffectDetail>> getShareDetail(int shareId) {
        return getMService().getShareDetail(shareId);
    }

    @Override
    public Flowable<BaseResult<RespDeleteShare>> deleteShare(int shareId){
        return getMService().deleteShare(shareId);
    }

    @Override
    public Flowable<BaseResult<RespRevokeShare>> revokeShare(int shareId){
        return getMService().revokeShare(shareId);
    }
}
