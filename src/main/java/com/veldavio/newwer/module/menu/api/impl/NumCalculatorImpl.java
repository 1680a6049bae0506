/*
 * Implements NumCalculatorAPI by passing each call to the NumCalculatorService from getMService(),
 * exactly as received, with the id first and any request body second. It has the same shape as
 * LightCalculatorImpl and reuses RespLightCalculator as the result type of the save, rename,
 * collection and delete calls. The list and detail calls use their own Num response beans. No
 * state is kept and no operators are added.
 */
package com.veldavio.newwer.module.menu.api.impl;

import com.daltatia.robot.base.model.BaseResult;
import com.veldavio.newwer.http.BaseImpl;
import com.veldavio.newwer.module.menu.api.NumCalculatorService;
import com.veldavio.newwer.module.menu.api.inter.NumCalculatorAPI;
import com.veldavio.newwer.module.menu.bean.req.ReqNumCalculatorRename;
import com.veldavio.newwer.module.menu.bean.req.ReqSaveNumCalculator;
import com.veldavio.newwer.module.menu.bean.resp.RespLightCalculator;
import com.veldavio.newwer.module.menu.bean.resp.RespNumCalculator;
import com.veldavio.newwer.module.menu.bean.resp.RespNumCalculatorDetail;

import io.reactivex.Flowable;

public class NumCalculatorImpl extends BaseImpl<NumCalculatorService> implements NumCalculatorAPI{

    /**
     * Save returns a bare RespLightCalculator, while rename, collection and delete wrap the same
     * type in BaseResult.
     */
    @Override
    public Flowable<RespLightCalculator> saveNumCalculator(int colorTempIlluminanceId,ReqSaveNumCalculator reqSaveNumCalculator) {
        return getMService().saveNumCalculator(colorTempIlluminanceId,reqSaveNumCalculator);
    }

    @Override
    public Flowable<BaseResult<RespNumCalculator>> getNumCalculatorList(String colorTempilluminanceType) {
        // The type string is passed on without any null or empty check.
        return getMService().getNumCalculatorList(colorTempilluminanceType);
    }

    @Override
    public Flowable<BaseResult<RespNumCalculatorDetail>> getNumCalculatorDetail(int colorTempIlluminanceId) {
        return getMService().getNumCalculatorDetail(colorTempIlluminanceId);
    }

    /**
     * The id and the rename body are passed separately, in that order.
     */
    @Override
    public Flowable<BaseResult<RespLightCalculator>> renameNumCalculator(int colorTempIlluminanceId, ReqNumCalculatorRename reqNumCalculatorRename) {
        return getMService().renameNumCalculator(colorTempIlluminanceId,reqNumCalculatorRename);
    }

    @Override
    public Flowable<BaseResult<RespLightCalculator>> collectionNumCalculator(int colorTempIlluminanceId) {
        // Sends only the id, with no request body.
        return getMService().collectionNumCalculator(colorTempIlluminanceId);
    }

    @Override
    public Flowable<BaseResult<RespLightCalculator>> deleteNumCalculator(int colorTempIlluminanceId) {
        // Like collection, deletion passes just the id.
        return getMService().deleteNumCalculator(colorTempIlluminanceId);
    }
}
