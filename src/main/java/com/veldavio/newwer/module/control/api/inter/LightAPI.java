/*
 * Declares the light preset and effect operations, each returning an RxJava Flowable; LightImpl
 * implements every method by forwarding it to LightService. Presets and effects are addressed by
 * an int lightId, and selection, deletion and rename also take a collectStatus string next to it.
 * getOSSUploadAuth takes no arguments and stands apart from the lightId calls.
 */
package com.veldavio.newwer.module.control.api.inter;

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

public interface LightAPI {
    /**
     * 保存灯光预设
     */
    Flowable<RespSaveLightPreset> saveLightPreset( ReqSaveLightPreset reqSaveLightPreset);
    /**
     * 保存灯光效果
     */
    Flowable<RespSaveLightEffect> saveLightEffect( ReqSaveLightEffect reqSaveLightEffect);
    /**
     * 获取灯光效果列表
     */
    Flowable<BaseResult<RespLightEffectList>> getLightEffectList( int pageNo, String dataType,boolean colorEffectPicker);

    /**
     * Pages like getLightEffectList but without the colorEffectPicker flag; LightImpl routes it to
     * its own service method.
     */
    Flowable<BaseResult<RespLightEffectList>> getNewLightEffectList( int pageNo,String dataType);
    /**
     * 获取灯光效果详情
     */
    Flowable<BaseResult<RespLightEffectDetail>> getLightEffectDetail(int lightId);

    /**
     * 收藏/重命名灯光效果
     */
    Flowable<BaseResult<RespRenameLightEffect>> renameLightEffect(
             int lightId,
             String collectStatus,
             ReqRenameLightEffect reqRenameLightEffect);

    /**
     * 选中某个预设
     */
    Flowable<BaseResult<RespLightEffectSelect>> selectLightPreset( int lightId, String collectStatus);

    /**
     * 删除灯光效果
     */
    Flowable<BaseResult<RespDeleteLightPreset>> deleteLightPreset( int lightId, String collectStatus);


    /**
     * 分享灯光效果
     */
    Flowable<BaseResult<RespShareLightPreset>> shareLightPreset(
             int lightId,
             ReqShareLightPreset reqShareLightPreset);
    /**
     * 获取oss上传认证
     */
    Flowable<BaseResult<RespOSSUploadAuth>> getOSSUploadAuth();

    /**
     * Takes the same lightId and ReqShareLightPreset as shareLightPreset and returns the same
     * RespShareLightPreset, so one request object fits both calls.
     */
    Flowable<BaseResult<RespShareLightPreset>> updateShare(
            int lightId,
            ReqShareLightPreset reqShareLightPreset);
}
