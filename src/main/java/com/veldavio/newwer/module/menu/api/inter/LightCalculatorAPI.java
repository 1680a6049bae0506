/*
 * Declares the light-calculator calls: a list filtered by a type string, then detail, save,
 * rename, delete and collection. Each of those is addressed by an int lightCalculateId, and most
 * results arrive wrapped in BaseResult.
 */
package com.veldavio.newwer.module.menu.api.inter;

import com.daltatia.robot.base.model.BaseResult;
import com.veldavio.newwer.module.menu.bean.req.ReqLightCalculatorRename;
import com.veldavio.newwer.module.menu.bean.req.ReqSaveLightCalculator;
import com.veldavio.newwer.module.menu.bean.resp.RespGetLightCalculator;
import com.veldavio.newwer.module.menu.bean.resp.RespLightCalculator;
import com.veldavio.newwer.module.menu.bean.resp.RespLightCalculatorDetail;

import io.reactivex.Flowable;

/**
 * 照明计算器接口
 */

public interface LightCalculatorAPI {

    Flowable<BaseResult<RespGetLightCalculator>> getLightCalculatorList(String lightCalculatorType);

    Flowable<BaseResult<RespLightCalculatorDetail>> getLightCalculatorDetail(int lightCalculateId);

    /**
     * Unlike the rename, delete and collection calls, the save result comes without the BaseResult
     * envelope, so callers read RespLightCalculator directly and get no BaseResult fields to
     * inspect.
     */
    Flowable<RespLightCalculator> saveLightCalculator(int lightCalculateId, ReqSaveLightCalculator reqSaveLightCalculator);

    Flowable<BaseResult<RespLightCalculator>> renameLightCalculator(int lightCalculateId, ReqLightCalculatorRename reqLightCalculatorRename);

    Flowable<BaseResult<RespLightCalculator>> deleteLightCalculator(int lightCalculateId);

    Flowable<BaseResult<RespLightCalculator>> collectionLightCalculator(int lightCalculateId);
}
