/*
 * Implements LightAPI by handing every call, with its arguments in the same order, to the
 * LightService returned by getMService() from BaseImpl, and returning that service's Flowable
 * unchanged. The class keeps no state and adds no threading, mapping or error handling. Scheduling
 * and errors therefore come from the service and from how the caller subscribes. The two save
 * calls return their response type directly, while every other call returns it wrapped in
 * BaseResult, so callers unwrap the two groups differently.
 */
package com.veldavio.newwer.module.control.api.impl;

import com.daltatia.robot.base.model.BaseResult;
import com.veldavio.newwer.db.entity.ReqSaveLightEffect;
import com.veldavio.newwer.db.entity.ReqSaveLightPreset;
import com.veldavio.newwer.http.BaseImpl;
import com.veldavio.newwer.module.control.api.LightService;
import com.veldavio.newwer.module.control.api.inter.LightAPI;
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

/**
 * 灯光相关API
 */
public class LightImpl extends BaseImpl<LightService> implements LightAPI {

    /**
     * The request object goes to the service as is; no field of it is checked or changed here.
     */
    @Override
    public Flowable<RespSaveLightPreset> saveLightPreset( ReqSaveLightPreset reqSaveLightPreset) {
        return getMService().saveLightPreset(reqSaveLightPreset);
    }

    @Override
    public Flowable<RespSaveLightEffect> saveLightEffect( ReqSaveLightEffect reqSaveLightEffect) {
        return getMService().saveLightEffect(reqSaveLightEffect);
    }

    /**
     * pageNo, dataType and colorEffectPicker reach the service in this order; the picker flag is
     * the only argument getNewLightEffectList lacks.
     */
    @Override
    public Flowable<BaseResult<RespLightEffectList>> getLightEffectList( int pageNo, String dataType,boolean colorEffectPicker) {
        return getMService().getLightEffectList(pageNo,dataType,colorEffectPicker);
    }

    @Override
    public Flowable<BaseResult<RespLightEffectList>> getNewLightEffectList( int pageNo, String dataType) {
        return getMService().getNewLightEffectList( pageNo, dataType);
    }

    @Override
    public Flowable<BaseResult<RespLightEffectDetail>> getLightEffectDetail(int lightId) {
        return getMService().getLightEffectDetail(lightId);
    }

    /**
     * collectStatus is passed as its own argument next to the rename body, so the body alone does
     * not carry it.
     */
    @Override
    public Flowable<BaseResult<RespRenameLightEffect>> renameLightEffect(
             int lightId,
             String collectStatus,
             ReqRenameLightEffect reqRenameLightEffect) {
        return getMService().renameLightEffect(lightId, collectStatus, reqRenameLightEffect);
    }

    @Override
    public Flowable<BaseResult<RespLightEffectSelect>> selectLightPreset( int lightId, String collectStatus) {
        return getMService().selectLightPreset(lightId,collectStatus);
    }

    @Override
    public Flowable<BaseResult<RespDeleteLightPreset>> deleteLightPreset( int lightId, String collectStatus) {
        return getMService().deleteLightPreset(lightId,collectStatus);
    }

    /**
     * shareLightPreset and updateShare take the same lightId and ReqShareLightPreset pair and
     * yield the same RespShareLightPreset type; they differ only in which service method receives
     * them.
     */
    @Override
    public Flowable<BaseResult<RespShareLightPreset>> shareLightPreset(
             int lightId,
             ReqShareLightPreset reqShareLightPreset) {
        return getMService().shareLightPreset(lightId,reqShareLightPreset);
    }

    @Override
    public Flowable<BaseResult<RespOSSUploadAuth>> getOSSUploadAuth() {
        return getMService().getOSSUploadAuth();
    }

    @Override
    public Flowable<BaseResult<RespShareLightPreset>> updateShare(
            int lightId,
            ReqShareLightPreset reqShareLightPreset){
        return getMService().updateShare(lightId,reqShareLightPreset);
    }
}
