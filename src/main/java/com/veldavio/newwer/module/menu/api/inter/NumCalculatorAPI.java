/*
 * Declares the colorTempilluminance calculator calls, in the same shape as LightCalculatorAPI.
 * They are a list filtered by a type string, then detail, save, rename, delete and collection,
 * each keyed by an int colorTempilluminanceId.
 */
package com.veldavio.newwer.module.menu.api.inter;

import com.daltatia.robot.base.model.BaseResult;
import com.veldavio.newwer.module.menu.bean.req.ReqNumCalculatorRename;
import com.veldavio.newwer.module.menu.bean.req.ReqSaveNumCalculator;
import com.veldavio.newwer.module.menu.bean.resp.RespLightCalculator;
import com.veldavio.newwer.module.menu.bean.resp.RespNumCalculator;
import com.veldavio.newwer.module.menu.bean.resp.RespNumCalculatorDetail;

import io.reactivex.Flowable;

/**
 * 数值计算器接口
 */

public interface NumCalculatorAPI {

    Flowable<BaseResult<RespNumCalculator>> getNumCalculatorList(String colorTempilluminanceType);

    Flowable<BaseResult<RespNumCalculatorDetail>> getNumCalculatorDetail(int colorTempilluminanceId);

    /**
     * Save, rename, delete and collection all return RespLightCalculator, the same result type the
     * light calculator uses. Save alone comes without the BaseResult envelope.
     */
    Flowable<RespLightCalculator> saveNumCalculator(int colorTempilluminanceId, ReqSaveNumCalculator reqSaveNumCalculator);

    Flowable<BaseResult<RespLightCalculator>> renameNumCalculator(int colorTempilluminanceId, ReqNumCalculatorRename reqNumCalculatorRename);

    Flowable<BaseResult<RespLightCalculator>> deleteNumCalculator(int colorTempilluminanceId);

    Flowable<BaseResult<RespLightCalculator>> collectionNumCalculator(int colorTempilluminanceId);
}
