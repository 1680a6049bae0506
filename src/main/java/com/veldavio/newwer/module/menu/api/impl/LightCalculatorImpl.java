/*
 * Implements LightCalculatorAPI by passing every call to the LightCalculatorService from
 * getMService(), exactly as received, with the record id first and any request body second. The
 * class keeps no state and adds no operators, so each returned Flowable is the service's own.
 * Callers must unwrap each result according to its signature, because some results are wrapped in
 * BaseResult and one is not.
 */
package com.veldavio.newwer.module.menu.api.impl;

import com.daltatia.robot.base.model.BaseResult;
import com.veldavio.newwer.http.BaseImpl;
import com.veldavio.newwer.module.menu.api.LightCalculatorService;
import com.veldavio.newwer.module.menu.api.inter.LightCalculatorAPI;
import com.veldavio.newwer.module.menu.bean.req.ReqLightCalculatorRename;
import com.veldavio.newwer.module.menu.bean.req.ReqSaveLightCalculator;
import com.veldavio.newwer.module.menu.bean.resp.RespGetLightCalculator;
import com.veldavio.newwer.module.menu.bean.resp.RespLightCalculator;
import com.veldavio.newwer.module.menu.bean.resp.RespLightCalculatorDetail;

import io.reactivex.Flowable;

public class LightCalculatorImpl extends BaseImpl<LightCalculatorService> implements LightCalculatorAPI{

    /**
     * Only this call returns a bare RespLightCalculator. The rename, collection and delete calls
     * return the same type wrapped in BaseResult.
     */
    @Override
    public Flowable<RespLightCalculator> saveLightCalculator(int lightCalculatorId,ReqSaveLightCalculator reqSaveLightCalculator) {
        return getMService().saveLightCalculator(lightCalculatorId,reqSaveLightCalculator);
    }

    /**
     * The type string is passed on as given, with no null or empty check here.
     */
    @Override
    public Flowable<BaseResult<RespGetLightCalculator>> getLightCalculatorList(String lightCalculateType) {
        return getMService().getLightCalculatorList(lightCalculateType);
    }

    @Override
    public Flowable<BaseResult<RespLightCalculatorDetail>> getLightCalculatorDetail(int lightCalculatorId) {
        return getMService().getLightCalculatorDetail(lightCalculatorId);
    }

    /**
     * The id and the rename body go to the service separately, in that order, and neither is
     * checked here.
     */
    @Override
    public Flowable<BaseResult<RespLightCalculator>> renameLightCalculator(int lightCalculatorId, ReqLightCalculatorRename reqLightCalculatorRename) {
        return getMService().renameLightCalculator(lightCalculatorId,reqLightCalculatorRename);
    }

    /**
     * Sends only the id, with no request body. deleteLightCalculator below does the same.
     */
    @Override
    public Flowable<BaseResult<RespLightCalculator>> collectionLightCalculator(int lightCalculatorId) {
        return getMService().collectionLightCalculator(lightCalculatorId);
    }

    @Override
    public Flowable<BaseResult<RespLightCalculator>> deleteLightCalculator(int lightCalculatorId) {
        return getMService().deleteLightCalculator(lightCalculatorId);
    }
}
