/*
 * Stores light presets and effects as EffectEntity rows through the shared
 * AppConstant.EFFECT_DATA_BASE_DAO, and converts those rows to and from the app's request and
 * response beans. Server list records are copied into rows with default sync flags. Locally saved
 * presets and effects get the next free numeric id, one more than the largest stored id, and an
 * IS_UPDATE_DATE flag. Later calls find a row by its light id string to move, rewrite, rename,
 * mark, flag or delete it. Reads filter rows by light type and split color-picker effects from the
 * rest, and numeric columns kept as strings are parsed back on the way out.
 */
package com.veldavio.newwer.utils;

import android.util.Log;

import com.veldavio.newwer.app.AppConstant;
import com.veldavio.newwer.db.effectdb.EffectEntity;
import com.veldavio.newwer.db.entity.ReqSaveLightEffect;
import com.veldavio.newwer.db.entity.ReqSaveLightPreset;
import com.veldavio.newwer.module.control.bean.req.ReqRenameLightEffect;
import com.veldavio.newwer.module.control.bean.resp.RespLightEffectDetail;
import com.veldavio.newwer.module.control.bean.resp.RespLightEffectList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * All methods are static and the class holds no fields; every read and write goes through
 * AppConstant.EFFECT_DATA_BASE_DAO, whose query, update and delete take the light id as a string,
 * so callers must pass ids in the same decimal form the rows were stored with.
 */
public class EffectPresetDateUnit {

    /**
     * Copies each server record into a new row, with the account id from DataPreferences and
     * default isNewAdd and isUpdate flags, then inserts the rows one at a time. A null or empty
     * records list inserts nothing.
     */
    public static void saveAllEffectPresetDate(RespLightEffectList respLightEffectList, String dataType) {

        Log.e("setNewAddLightId", "saveAllEffectPresetDate-->" + respLightEffectList.toString());
        if (respLightEffectList != null && respLightEffectList.getRecords() != null && respLightEffectList.getRecords().size() > 0) {

            // The converter builds new entities, so the DAO receives fresh EffectEntity objects
            // rather than the response records themselves.
            List<EffectEntity> effectEntities = changRecordsBeanListToEffectEntityList(respLightEffectList.getRecords(), dataType);
            for (EffectEntity effectEntity : effectEntities) {
                AppConstant.EFFECT_DATA_BASE_DAO.insert(effectEntity);
            }
        }
    }

    /**
     * Builds a list response from local rows only: every stored row is read and then filtered by
     * lightType and colorEffect in changEffectEntityListToRecordsBeanList. When the store is
     * empty, setRecords is never called, so the returned bean keeps whatever records value
     * RespLightEffectList starts with.
     */
    public static RespLightEffectList getAllNativeEffectPresetDate(String lightType, boolean colorEffect) {
        RespLightEffectList respLightEffectList = new RespLightEffectList();
        List<EffectEntity> effectEntities = AppConstant.EFFECT_DATA_BASE_DAO.queryAll();

        if (effectEntities != null && effectEntities.size() > 0) {
            // lightType is passed as the converter's dataType, so only rows whose stored lightType
            // equals it can appear in the result.
            List<RespLightEffectList.RecordsBean> recordsBeans = changEffectEntityListToRecordsBeanList(effectEntities, lightType, colorEffect);
            respLightEffectList.setRecords(recordsBeans);
        }
        return respLightEffectList;
    }

    /**
     * Inserts a new preset row under a freshly allocated id and returns that id, which is the key
     * later passed to updatePreset, reNameEffectPreset, deleteEffectPreset and the other per-row
     * methods.
     */
    public static int savePreset(ReqSaveLightPreset reqSaveLightPreset) {
        Log.e("setNewAddLightId", "savePreset-->" + reqSaveLightPreset.toString());

        // For example, with stored ids 1, 2 and 5 this yields 6, which becomes both the row's key
        // and the return value.
        int lightId = setNewAddLightId();
        EffectEntity effectEntity = new EffectEntity();
        // Ids are stored as decimal strings, the form that setNewAddLightId and the converters
        // later read back with Integer.parseInt.
        effectEntity.setLightId(String.valueOf(lightId));
        effectEntity.setAccountId(String.valueOf(DataPreferences.getAccoutId()));
        effectEntity.setLightType(reqSaveLightPreset.getLightType());
        effectEntity.setLightEffect(reqSaveLightPreset.getLightEffect());
        effectEntity.setLightName(reqSaveLightPreset.getLightName());
        effectEntity.setParamPattern(reqSaveLightPreset.getParamPattern());
        effectEntity.setColorTemperature(reqSaveLightPreset.getColorTemperature());
        effectEntity.setColorTemperatureChangePattern(reqSaveLightPreset.getColorTemperatureChangePattern());
        // Brightness is stored through String.valueOf and read back with Integer.parseInt in
        // changEffectEntityToRespLightEffect, so the two must stay in step.
        effectEntity.setBrightness(String.valueOf(reqSaveLightPreset.getBrightness()));
        effectEntity.setBrightnessChangePattern(reqSaveLightPreset.getBrightnessChangePattern());
        effectEntity.setDimmingCurve(reqSaveLightPreset.getDimmingCurve());
        effectEntity.setChromaticity(reqSaveLightPreset.getChromaticity());
        effectEntity.setChromaticityChangePattern(reqSaveLightPreset.getChromaticityChangePattern());
        effectEntity.setCtb(reqSaveLightPreset.getCtb());
        effectEntity.setCto(reqSaveLightPreset.getCto());
        effectEntity.setHue(reqSaveLightPreset.getHue());
        effectEntity.setHueChangePattern(reqSaveLightPreset.getHueChangePattern());
        effectEntity.setSaturation(reqSaveLightPreset.getSaturation());
        effectEntity.setSaturationChangePattern(reqSaveLightPreset.getSaturationChangePattern());
        effectEntity.setIntensity(reqSaveLightPreset.getIntensity());
        effectEntity.setIntensityChangePattern(reqSaveLightPreset.getIntensityChangePattern());
        effectEntity.setRgb(reqSaveLightPreset.getRgb());
        effectEntity.setLightSourceType(reqSaveLightPreset.getLightSourceType());
        effectEntity.setLightSystemType(reqSaveLightPreset.getLightSystemType());
        effectEntity.setXtAxis(reqSaveLightPreset.getXtAxis());
        effectEntity.setYtAxis(reqSaveLightPreset.getYtAxis());
        effectEntity.setColorCoordinateType(reqSaveLightPreset.getColorCoordinateType());
        effectEntity.setGm(reqSaveLightPreset.getChromaticity());

        // The selection flag is stored as "1" or "0"; the readers treat only "1" as selected, so
        // any other stored value reads back as false.
        if (reqSaveLightPreset.isSelect()) {
            effectEntity.setAusleseStatus("1");
        } else {
            effectEntity.setAusleseStatus("0");
        }
        // isUpdate is set here, but isNewAdd is left unset, unlike saveEffect, which writes
        // IS_UPDATE_ADD into isNewAdd.
        effectEntity.setIsUpdate(String.valueOf(AppConstant.IS_UPDATE_DATE));
        AppConstant.EFFECT_DATA_BASE_DAO.insert(effectEntity);
        return lightId;
    }
    /**
     * Scans every stored row, regardless of account or light type, and returns one more than the
     * largest numeric light id found. Null ids and the id "0" are skipped; any other id must be a
     * decimal int string, because Integer.parseInt throws NumberFormatException otherwise.
     */
    private static int setNewAddLightId() {
        List<Integer> allId = new ArrayList<>();
        List<EffectEntity> localEffectEntity = AppConstant.EFFECT_DATA_BASE_DAO.queryAll();
        Log.e("setNewAddLightId", "list-->" + localEffectEntity.toString());
        if (localEffectEntity != null && localEffectEntity.size() > 0) {
            for (EffectEntity effectEntity : localEffectEntity) {
                if (effectEntity.getLightId() != null && !effectEntity.getLightId().equals("0")) {
                    allId.add(Integer.parseInt(effectEntity.getLightId()));
                }
            }
        }
        // The sort only puts the largest id last. Gaps are never reused, so ids 1, 2 and 5 give 6,
        // not 3.
        Collections.sort(allId);
        Log.e("setNewAddLightId", "allId-->" + allId.toString());
        // The result is 1 when nothing is collected; otherwise it is the largest id plus one. For
        // example, sorted ids [1, 7] give 7 + 1 = 8.
        int lightId = 1;
        if (allId.size() > 0) {
            lightId = allId.get(allId.size() - 1) + 1;
        }
        return lightId;
    }

    /**
     * Sets both isNewAdd and isUpdate to the isUpdate value on one row. When lightId equals oldId
     * the row is edited in place, and a row must already exist there because the first query
     * result is read directly. Otherwise the row under oldId is moved to lightId: it is read,
     * deleted, given the new id and inserted again. If oldId has no row, nothing happens. Example:
     * updatePreset(f, 42, 3) leaves no row 3 and a row 42 whose flags are both f.
     */
    public static void updatePreset(int isUpdate, int lightId, int oldId) {
        Log.e("updatePreset", "lightId-->" + lightId + "oldId--->" + oldId + "=type--->" + isUpdate);
        if (lightId == oldId) {
            // The row is fetched by its string id, its first result is edited, and the update
            // below writes it back under the same key.
            List<EffectEntity> ifUpdate = AppConstant.EFFECT_DATA_BASE_DAO.query(String.valueOf(lightId));
            EffectEntity dataBean = ifUpdate.get(0);
            dataBean.setIsNewAdd(String.valueOf(isUpdate));
            dataBean.setIsUpdate(String.valueOf(isUpdate));
            Log.e("db", "update---dataBean--qqqqqq1>" + dataBean.toString());
            AppConstant.EFFECT_DATA_BASE_DAO.update(String.valueOf(lightId), dataBean);
        } else {
            List<EffectEntity> ifUpdate = AppConstant.EFFECT_DATA_BASE_DAO.query(String.valueOf(oldId));
            if (ifUpdate != null && ifUpdate.size() > 0) {
                EffectEntity dataBean = ifUpdate.get(0);
                // The old row is deleted before the reinsert so the data is not left under both
                // ids; the bean read above stays in memory and is inserted again with lightId as
                // its id.
                AppConstant.EFFECT_DATA_BASE_DAO.delete(String.valueOf(oldId));
                dataBean.setIsNewAdd(String.valueOf(isUpdate));
                dataBean.setIsUpdate(String.valueOf(isUpdate));
                dataBean.setLightId(String.valueOf(lightId));
                AppConstant.EFFECT_DATA_BASE_DAO.insert(dataBean);
            }
        }
    }

    /**
     * Rebuilds the row stored under oldLightId from a server detail response and writes it back
     * under that key. A row must already exist there, because its first query result is read
     * directly. Only the name is kept from that row. The written bean carries the response's light
     * id, not oldLightId. Fields not set here, such as ausleseStatus, isNewAdd, gm and the effect
     * timing fields, are not carried over from the old row.
     */
    public static void savePresetDetail(int oldLightId, RespLightEffectDetail respLightEffectDetail) {
        List<EffectEntity> ifUpdate = AppConstant.EFFECT_DATA_BASE_DAO.query(String.valueOf(oldLightId));
        Log.e("db", "update---dataBean--qqqqqq1111111111>" + ifUpdate.get(0).toString());
        Log.e("db", "update---dataBean--qqqqqq1111111111>" + respLightEffectDetail.toString());

        EffectEntity dataBean = new EffectEntity();
        dataBean.setAccountId(String.valueOf(DataPreferences.getAccoutId()));
        dataBean.setLightType(respLightEffectDetail.getLightType());
        // The name comes from the stored row rather than from the response, so a name saved
        // locally is kept when the row is refreshed.
        dataBean.setLightName(ifUpdate.get(0).getLightName());
        dataBean.setLightEffect(respLightEffectDetail.getLightEffect());
        dataBean.setLightId(String.valueOf(respLightEffectDetail.getLightId()));
        dataBean.setParamPattern(respLightEffectDetail.getParamPattern());
        dataBean.setColorTemperature(respLightEffectDetail.getColorTemperature());
        dataBean.setColorTemperatureChangePattern(respLightEffectDetail.getColorTemperatureChangePattern());
        // Brightness and duration are converted with String.valueOf to match the string columns
        // the readers parse.
        dataBean.setBrightness(String.valueOf(respLightEffectDetail.getBrightness()));
        dataBean.setBrightnessChangePattern(respLightEffectDetail.getBrightnessChangePattern());
        dataBean.setDimmingCurve(respLightEffectDetail.getDimmingCurve());
        dataBean.setChromaticity(respLightEffectDetail.getChromaticity());
        dataBean.setChromaticityChangePattern(respLightEffectDetail.getChromaticityChangePattern());
        dataBean.setCtb(respLightEffectDetail.getCtb());
        dataBean.setCto(respLightEffectDetail.getCto());
        dataBean.setHue(respLightEffectDetail.getHue());
        dataBean.setHueChangePattern(respLightEffectDetail.getHueChangePattern());
        dataBean.setSaturation(respLightEffectDetail.getSaturation());
        dataBean.setSaturationChangePattern(respLightEffectDetail.getSaturationChangePattern());
        dataBean.setIntensity(respLightEffectDetail.getIntensity());
        dataBean.setIntensityChangePattern(respLightEffectDetail.getIntensityChangePattern());
        dataBean.setRgb(respLightEffectDetail.getRgb());
        dataBean.setLightSourceType(respLightEffectDetail.getLightSourceType());
        dataBean.setLightSystemType(respLightEffectDetail.getLightSystemType());
        dataBean.setXtAxis(respLightEffectDetail.getXtAxis());
        dataBean.setYtAxis(respLightEffectDetail.getYtAxis());
        dataBean.setColorCoordinateType(respLightEffectDetail.getColorCoordinateType());
        dataBean.setDuration(String.valueOf(respLightEffectDetail.getDuration()));
        // Marks the rewritten row with IS_UPDATE_DATE, the same flag that savePreset, saveEffect
        // and savePresetDetailCollectStatus set on local changes.
        dataBean.setIsUpdate(String.valueOf(AppConstant.IS_UPDATE_DATE));
        Log.e("db", "update---dataBean--qqqqqq2>" + dataBean.toString());
        AppConstant.EFFECT_DATA_BASE_DAO.update(String.valueOf(oldLightId), dataBean);
    }

    /**
     * Sets ausleseStatus to "1" on the row stored under oldLightId and marks it with
     * IS_UPDATE_DATE. A row must exist under that id, because the first query result is read
     * directly.
     */
    public static void savePresetDetailCollectStatus(int oldLightId, String collectStatus) {
        Log.e("collectStatus", "collectStatus---->" + oldLightId);
        List<EffectEntity> ifUpdate = AppConstant.EFFECT_DATA_BASE_DAO.query(String.valueOf(oldLightId));
        EffectEntity dataBean = ifUpdate.get(0);
        dataBean.setAusleseStatus("1");
        dataBean.setIsUpdate(String.valueOf(AppConstant.IS_UPDATE_DATE));
        Log.e("collectStatus", "collectStatus---->" + dataBean.toString());
        Log.e("db", "update---dataBean--qqqqqq3>" + dataBean.toString());
        AppConstant.EFFECT_DATA_BASE_DAO.update(String.valueOf(oldLightId), dataBean);
    }

    /**
     * Inserts a new effect row under the next free id from setNewAddLightId and returns that id.
     * Number-typed request fields such as brightness, gm, ember, flickerFrequency, cycleNum,
     * duration, speed and chaos are stored as decimal strings, which
     * changeEffectEntityToReqSaveLightEffect parses back. No account id or light type is written
     * here, unlike savePreset.
     */
    public static int saveEffect(ReqSaveLightEffect reqSaveLightEffect) {
        int lightId = setNewAddLightId();
        EffectEntity effectEntity = new EffectEntity();
        effectEntity.setLightEffect(reqSaveLightEffect.getLightEffect());
        effectEntity.setLightName(reqSaveLightEffect.getLightName());
        effectEntity.setLightId(String.valueOf(lightId));//进行判断给定Id
        effectEntity.setParamPattern(reqSaveLightEffect.getParamPattern());
        effectEntity.setColorTemperature(reqSaveLightEffect.getColorTemperature());
        effectEntity.setColorTemperatureChangePattern(reqSaveLightEffect.getColorTemperatureChangePattern());
        effectEntity.setBrightness(String.valueOf(reqSaveLightEffect.getBrightness()));
        effectEntity.setBrightnessCycleModel(reqSaveLightEffect.getBrightnessCycleModel());
        effectEntity.setBrightnessChangePattern(reqSaveLightEffect.getBrightnessChangePattern());
        effectEntity.setDimmingCurve(reqSaveLightEffect.getDimmingCurve());
        effectEntity.setChromaticity(reqSaveLightEffect.getChromaticity());
        effectEntity.setChromaticityChangePattern(reqSaveLightEffect.getChromaticityChangePattern());
        effectEntity.setCtb(reqSaveLightEffect.getCtb());
        effectEntity.setCto(reqSaveLightEffect.getCto());
        effectEntity.setHue(reqSaveLightEffect.getHue());
        effectEntity.setHueChangePattern(reqSaveLightEffect.getHueChangePattern());
        effectEntity.setSaturation(reqSaveLightEffect.getSaturation());
        effectEntity.setSaturationChangePattern(reqSaveLightEffect.getSaturationChangePattern());
        effectEntity.setIntensity(reqSaveLightEffect.getIntensity());
        effectEntity.setIntensityChangePattern(reqSaveLightEffect.getIntensityChangePattern());
        // gm, ember and flickerFrequency arrive as numbers and go through String.valueOf; the
        // reverse converter parses each one back only when it is non-null.
        effectEntity.setGm(String.valueOf(reqSaveLightEffect.getGm()));
        effectEntity.setEmber(String.valueOf(reqSaveLightEffect.getEmber()));
        effectEntity.setColorama(reqSaveLightEffect.getColorama());
        effectEntity.setFlickerFrequency(String.valueOf(reqSaveLightEffect.getFlickerFrequency()));
        effectEntity.setColorEffect(reqSaveLightEffect.getColorEffect());
        effectEntity.setColorEffectUnitPattern(reqSaveLightEffect.getColorEffectUnitPattern());
        effectEntity.setUnitTime(reqSaveLightEffect.getUnitTime());
        effectEntity.setUnitTimeChangePattern(reqSaveLightEffect.getUnitTimeChangePattern());
        effectEntity.setIdleTime(reqSaveLightEffect.getIdleTime());
        effectEntity.setIdleTimeChangePattern(reqSaveLightEffect.getIdleTimeChangePattern());
        effectEntity.setCycleTime(reqSaveLightEffect.getCycleTime());
        effectEntity.setCycleTimeChangePattern(reqSaveLightEffect.getCycleTimeChangePattern());
        effectEntity.setFlashFrequency(reqSaveLightEffect.getFlashFrequency());
        effectEntity.setFlashFrequencyChangePattern(reqSaveLightEffect.getFlashFrequencyChangePattern());
        effectEntity.setCycleType(reqSaveLightEffect.getCycleType());
        effectEntity.setCycleNum(String.valueOf(reqSaveLightEffect.getCycleNum()));
        effectEntity.setFadeInTime(reqSaveLightEffect.getFadeInTime());
        effectEntity.setFadeInTimeChangePattern(reqSaveLightEffect.getFadeInTimeChangePattern());
        effectEntity.setFadeOutTime(reqSaveLightEffect.getFadeOutTime());
        effectEntity.setFadeOutTimeChangePattern(reqSaveLightEffect.getFadeOutTimeChangePattern());
        effectEntity.setFadeInCurve(reqSaveLightEffect.getFadeInCurve());
        effectEntity.setFadeOutCurver(reqSaveLightEffect.getFadeOutCurve());
        effectEntity.setCoincidePattern(reqSaveLightEffect.getCoincidePattern());
        effectEntity.setCoincideProbability(reqSaveLightEffect.getCoincideProbability());
        effectEntity.setCoincideProbabilityChangePattern(reqSaveLightEffect.getCoincideProbabilityChangePattern());
        effectEntity.setCoincideRate(reqSaveLightEffect.getCoincideRate());
        effectEntity.setCoincideRateChangePattern(reqSaveLightEffect.getCoincideRateChangePattern());
        effectEntity.setVideoUrl(reqSaveLightEffect.getVideoUrl());
        effectEntity.setLightSystemType(reqSaveLightEffect.getLightSystemType());
        effectEntity.setDuration(String.valueOf(reqSaveLightEffect.getDuration()));
        // The boolean is stored as "1" or "0", and the reverse converter maps only "1" back to
        // true.
        if (reqSaveLightEffect.isPhotoStatus()) {
            effectEntity.setPhotoStatus("1");
        } else {
            effectEntity.setPhotoStatus("0");
        }
        effectEntity.setSpeed(String.valueOf(reqSaveLightEffect.getSpeed()));
        effectEntity.setChaos(String.valueOf(reqSaveLightEffect.getChaos()));
        effectEntity.setChaosChangePattern(reqSaveLightEffect.getChaosChangePattern());
        // New effect rows carry IS_UPDATE_ADD in isNewAdd and IS_UPDATE_DATE in isUpdate;
        // updatePreset later overwrites both with a single value.
        effectEntity.setIsNewAdd(String.valueOf(AppConstant.IS_UPDATE_ADD));
        effectEntity.setIsUpdate(String.valueOf(AppConstant.IS_UPDATE_DATE));
        AppConstant.EFFECT_DATA_BASE_DAO.insert(effectEntity);
        return lightId;
    }
    /**
     * Converts a stored row back into a save request, the reverse of saveEffect. A null entity
     * yields an empty request. lightId is parsed without a null check, so every row passed in must
     * hold a decimal id. The other numeric columns are parsed only when non-null and otherwise
     * keep the request's defaults, and a non-null value that is not a decimal int makes parseInt
     * throw NumberFormatException.
     */
    public static ReqSaveLightEffect changeEffectEntityToReqSaveLightEffect(EffectEntity localEffectEntity) {
        ReqSaveLightEffect reqSaveLightEffect = new ReqSaveLightEffect();

        if (localEffectEntity != null) {
            reqSaveLightEffect.setLightEffect(localEffectEntity.getLightEffect());
            reqSaveLightEffect.setLightName(localEffectEntity.getLightName());
            reqSaveLightEffect.setLightId(Integer.parseInt(localEffectEntity.getLightId()));
            //------------------paramPattern----------------------------------------
            reqSaveLightEffect.setParamPattern(localEffectEntity.getParamPattern());
            //------------------colorTemperature----------------------------------------
            reqSaveLightEffect.setColorTemperature(localEffectEntity.getColorTemperature());
            //------------------colorTemperatureChangePattern----------------------------------------
            reqSaveLightEffect.setColorTemperatureChangePattern(localEffectEntity.getColorTemperatureChangePattern());
            //------------------brightness----------------------------------------
            if (localEffectEntity.getBrightness() != null) {
                // For example, a stored "80" becomes 80, while "80.5" makes Integer.parseInt throw
                // NumberFormatException.
                reqSaveLightEffect.setBrightness(Integer.parseInt(localEffectEntity.getBrightness()));
            }
            //------------------brightnessCycleModel----------------------------------------
            reqSaveLightEffect.setBrightnessCycleModel(localEffectEntity.getBrightnessCycleModel());
            //------------------brightnessChangePattern----------------------------------------
            reqSaveLightEffect.setBrightnessChangePattern(localEffectEntity.getBrightnessChangePattern());
            //------------------dimmingCurve----------------------------------------
            reqSaveLightEffect.setDimmingCurve(localEffectEntity.getDimmingCurve());
            //------------------chromaticity----------------------------------------
            reqSaveLightEffect.setChromaticity(localEffectEntity.getChromaticity());
            //------------------chromaticityChangePattern----------------------------------------
            reqSaveLightEffect.setChromaticityChangePattern(localEffectEntity.getChromaticityChangePattern());
            //------------------ctb----------------------------------------
            reqSaveLightEffect.setCtb(localEffectEntity.getCtb());
            //------------------cto----------------------------------------
            reqSaveLightEffect.setCto(localEffectEntity.getCto());
            //------------------hue----------------------------------------
            reqSaveLightEffect.setHue(localEffectEntity.getHue());
            //------------------hueChangePattern----------------------------------------
            reqSaveLightEffect.setHueChangePattern(localEffectEntity.getHueChangePattern());
            //------------------saturation----------------------------------------
            reqSaveLightEffect.setSaturation(localEffectEntity.getSaturation());
            //------------------saturationChangePattern----------------------------------------
            reqSaveLightEffect.setSaturationChangePattern(localEffectEntity.getSaturationChangePattern());
            //------------------intensity----------------------------------------
            reqSaveLightEffect.setIntensity(localEffectEntity.getIntensity());
            //------------------intensityChangePattern----------------------------------------
            reqSaveLightEffect.setIntensityChangePattern(localEffectEntity.getIntensityChangePattern());
            //------------------gm----------------------------------------
            if (localEffectEntity.getGm() != null) {
                reqSaveLightEffect.setGm(Integer.parseInt(localEffectEntity.getGm()));
            }
            //------------------ember----------------------------------------
            if (localEffectEntity.getEmber() != null) {
                reqSaveLightEffect.setEmber(Integer.parseInt(localEffectEntity.getEmber()));
            }
            //------------------colorama----------------------------------------
            reqSaveLightEffect.setColorama(localEffectEntity.getColorama());
            //------------------flicker----------------------------------------
            if (localEffectEntity.getFlickerFrequency() != null) {
                reqSaveLightEffect.setFlickerFrequency(Integer.parseInt(localEffectEntity.getFlickerFrequency()));
            }
            //------------------colorEffect----------------------------------------
            reqSaveLightEffect.setColorEffect(localEffectEntity.getColorEffect());
            //------------------colorEffectUnitPattern----------------------------------------
            reqSaveLightEffect.setColorEffectUnitPattern(localEffectEntity.getColorEffectUnitPattern());
            //------------------unitTime----------------------------------------
            reqSaveLightEffect.setUnitTime(localEffectEntity.getUnitTime());
            //------------------unitTimeChangePattern----------------------------------------
            reqSaveLightEffect.setUnitTimeChangePattern(localEffectEntity.getUnitTimeChangePattern());
            //------------------idleTime----------------------------------------
            reqSaveLightEffect.setIdleTime(localEffectEntity.getIdleTime());
            //------------------idleTimeChangePattern----------------------------------------
            reqSaveLightEffect.setIdleTimeChangePattern(localEffectEntity.getIdleTimeChangePattern());
            //------------------cycleTime
            reqSaveLightEffect.setCycleTime(localEffectEntity.getCycleTime());
            //------------------cycleTimeChangePattern----------------------------------------
            reqSaveLightEffect.setCycleTimeChangePattern(localEffectEntity.getCycleTimeChangePattern());
            //------------------flashFrequency----------------------------------------
            reqSaveLightEffect.setFlashFrequency(localEffectEntity.getFlashFrequency());
            //------------------flashFrequencyChangePattern----------------------------------------
            reqSaveLightEffect.setFlashFrequencyChangePattern(localEffectEntity.getFlashFrequencyChangePattern());
            //------------------cycleType----------------------------------------
            reqSaveLightEffect.setCycleType(localEffectEntity.getCycleType());
            //------------------cycleNum----------------------------------------
            if (localEffectEntity.getCycleNum() != null) {
                reqSaveLightEffect.setCycleNum(Integer.parseInt(localEffectEntity.getCycleNum()));
            }
            //------------------fadeInTime----------------------------------------
            reqSaveLightEffect.setFadeInTime(localEffectEntity.getFadeInTime());
            //------------------fadeInTimeChangePattern----------------------------------------
            reqSaveLightEffect.setFadeInTimeChangePattern(localEffectEntity.getFadeInTimeChangePattern());
            //------------------fadeOutTime----------------------------------------
            reqSaveLightEffect.setFadeOutTime(localEffectEntity.getFadeOutTime());
            //------------------fadeOutTimeChangePattern----------------------------------------
            reqSaveLightEffect.setFadeOutTimeChangePattern(localEffectEntity.getFadeOutTimeChangePattern());
            //------------------fadeInCurve----------------------------------------
            reqSaveLightEffect.setFadeInCurve(localEffectEntity.getFadeInCurve());
            //------------------fadeOutCurve----------------------------------------
            reqSaveLightEffect.setFadeOutCurve(localEffectEntity.getFadeOutCurver());
            //------------------coincidePattern----------------------------------------
            reqSaveLightEffect.setCoincidePattern(localEffectEntity.getCoincidePattern());
            //------------------coincideProbability----------------------------------------
            reqSaveLightEffect.setCoincideProbability(localEffectEntity.getCoincideProbability());
            //------------------coincideProbabilityChangePattern----------------------------------------
            reqSaveLightEffect.setCoincideProbabilityChangePattern(localEffectEntity.getCoincideProbabilityChangePattern());
            //------------------coincideRate----------------------------------------
            reqSaveLightEffect.setCoincideRate(localEffectEntity.getCoincideRate());
            //------------------coincideRateChangePattern----------------------------------------
            reqSaveLightEffect.setCoincideRateChangePattern(localEffectEntity.getCoincideRateChangePattern());
            //------------------videoUrl----------------------------------------
            reqSaveLightEffect.setVideoUrl(localEffectEntity.getVideoUrl());
            //------------------lightSystemType----------------------------------------
            reqSaveLightEffect.setLightSystemType(localEffectEntity.getLightSystemType());
            //------------------duration----------------------------------------
            if (localEffectEntity.getDuration() != null) {
                // Duration goes through getDuaTimes instead of parseInt, so a stored value
                // containing any non-digit character, such as "-5" or "1.5", becomes -1 instead of
                // throwing.
                reqSaveLightEffect.setDuration(getDuaTimes(localEffectEntity.getDuration()));
            }
            //------------------photoStatus----------------------------------------
            if (localEffectEntity.getPhotoStatus() != null && "1".equals(localEffectEntity.getPhotoStatus())) {
                reqSaveLightEffect.setPhotoStatus(true);
            } else {
                reqSaveLightEffect.setPhotoStatus(false);
            }
            //------------------speed----------------------------------------
            if (localEffectEntity.getSpeed() != null) {
                reqSaveLightEffect.setSpeed(Integer.parseInt(localEffectEntity.getSpeed()));
            }
            //------------------chaos----------------------------------------
            if (localEffectEntity.getChaos() != null) {
                reqSaveLightEffect.setChaos(Integer.parseInt(localEffectEntity.getChaos()));
            }
            //------------------chaosChangePattern----------------------------------------
            reqSaveLightEffect.setChaosChangePattern(localEffectEntity.getChaosChangePattern());
        }
        return reqSaveLightEffect;
    }

    /**
     * Maps server list records to rows, copying only the id, name, type, effect, selection, the
     * basic color fields, duration and photo status; change patterns and timing fields are not
     * set. Each row gets the current account id and IS_UPDATE_DEFASULT in both flags. A null or
     * empty input list gives an empty list.
     */
    private static List<EffectEntity> changRecordsBeanListToEffectEntityList(List<RespLightEffectList.RecordsBean> listDate, String dataType) {
        List<EffectEntity> localEffectEntity = new ArrayList<>();
        if (listDate != null && listDate.size() > 0) {
            for (RespLightEffectList.RecordsBean data : listDate) {
                EffectEntity effectEntity = new EffectEntity();
                effectEntity.setAccountId(String.valueOf(DataPreferences.getAccoutId()));
                // The server's numeric id is stored as its decimal string, so setNewAddLightId
                // counts these ids too, and later local ids start above the largest server id
                // present.
                effectEntity.setLightId(String.valueOf(data.getLightId()));
                effectEntity.setLightName(data.getLightName());
                effectEntity.setLightType(data.getLightType());
                effectEntity.setLightEffect(data.getLightEffect());
                // Encoded as "1" or "0" to match the decoding in
                // changEffectEntityListToRecordsBeanList, which reads only "1" as selected.
                if (data.isAusleseStatus()) {
                    effectEntity.setAusleseStatus("1");
                } else {
                    effectEntity.setAusleseStatus("0");
                }
                effectEntity.setColorTemperature(data.getColorTemperature());
                effectEntity.setBrightness(data.getBrightness());
                effectEntity.setHue(data.getHue());
                effectEntity.setSaturation(data.getSaturation());
                effectEntity.setRgb(data.getRgb());
                effectEntity.setXtAxis(data.getXtAxis());
                effectEntity.setYtAxis(data.getYtAxis());
                effectEntity.setIntensity(data.getIntensity());
                // Stored as a string and decoded with getDuaTimes when a picker row is listed.
                effectEntity.setDuration(String.valueOf(data.getDuration()));
                effectEntity.setPhotoStatus(data.isPhotoStatus() ? "1" : "0");
                effectEntity.setIsNewAdd(String.valueOf(AppConstant.IS_UPDATE_DEFASULT));
                effectEntity.setIsUpdate(String.valueOf(AppConstant.IS_UPDATE_DEFASULT));
                localEffectEntity.add(effectEntity);
            }
        }
        return localEffectEntity;
    }

    /**
     * Filters and converts rows for a list response. The dataType parameter receives the caller's
     * lightType, and a row is kept only when its lightType equals it and its lightId is non-null.
     * colorEffect then splits the rows. When it is true, only rows whose lightEffect is
     * "COLOR_EFFECT_PICKER" are kept, and their duration is filled in. When it is false, all other
     * rows are kept and duration is left unset.
     */
    private static List<RespLightEffectList.RecordsBean> changEffectEntityListToRecordsBeanList(List<EffectEntity> listDate, String dataType, boolean colorEffect) {
        List<RespLightEffectList.RecordsBean> recordsBeans = new ArrayList<>();
        Log.e("TAG", "localEffectEntity---5555" + listDate.toString());
        Log.e("TAG", "localEffectEntity---5555111" + dataType);
        Log.e("TAG", "localEffectEntity---5555----" + colorEffect);

        for (EffectEntity data : listDate) {
            // dataType.equals is called first, so a null dataType throws NullPointerException,
            // while a row with a null lightType simply fails the match.
            if(dataType.equals(data.getLightType())&&data.getLightId()!=null) {
                    RespLightEffectList.RecordsBean recordsBean = new RespLightEffectList.RecordsBean();
                    Log.e("TAG", "localEffectEntity-----------" + data.toString());
                    // The id "0" maps to 0 without parsing; every other id must be a decimal int
                    // string.
                    if(data.getLightId()!=null&&!data.getLightId().equals("0")) {
                        recordsBean.setLightId(Integer.parseInt(data.getLightId()));
                    }else{
                        recordsBean.setLightId(0);
                    }
                    recordsBean.setLightName(data.getLightName());
                    recordsBean.setLightType(data.getLightType());
                    recordsBean.setLightEffect(data.getLightEffect());
                    // A null value or any value other than "1" reads as not selected.
                    if (data.getAusleseStatus() != null) {
                        if (data.getAusleseStatus().equals("1")) {
                            recordsBean.setAusleseStatus(true);
                        } else {
                            recordsBean.setAusleseStatus(false);
                        }
                    } else {
                        recordsBean.setAusleseStatus(false);
                    }
                    recordsBean.setColorTemperature(data.getColorTemperature());
                    recordsBean.setBrightness(data.getBrightness());
                    recordsBean.setHue(data.getHue());
                    recordsBean.setSaturation(data.getSaturation());
                    recordsBean.setRgb(data.getRgb());
                    recordsBean.setXtAxis(data.getXtAxis());
                    recordsBean.setYtAxis(data.getYtAxis());
                    recordsBean.setIntensity(data.getIntensity());
                    // Example: a row with lightEffect "COLOR_EFFECT_PICKER" and duration "30" is
                    // returned with duration 30 when colorEffect is true and dropped when it is
                    // false. A row with any other lightEffect is returned only when colorEffect is
                    // false. Any matching row needs a non-null lightEffect, and a picker row also
                    // needs a non-null duration, because isNumeric calls length on it.
                    if (colorEffect) {
                        if (data.getLightEffect().equals("COLOR_EFFECT_PICKER")) {
                            recordsBean.setDuration(getDuaTimes(data.getDuration()));
                            recordsBeans.add(recordsBean);
                        }
                    } else {
                        if (!data.getLightEffect().equals("COLOR_EFFECT_PICKER")) {
                            recordsBeans.add(recordsBean);
                        }
                    }
                }
        }
        return recordsBeans;
    }

    /**
     * Turns a stored duration string into an int: a string made only of digits is parsed with
     * Integer.parseInt, and anything else returns -1. For example, "45" gives 45 and "4m" gives
     * -1. A digit string beyond int range still passes the check, and parseInt then throws
     * NumberFormatException; null throws from isNumeric.
     */
    private static int getDuaTimes(String time) {
        long Time;
        if (isNumeric(time)) {
            Time = Integer.parseInt(time);
            return (int) Time;
        }
        return -1;
    }

    /**
     * Scans from the last character toward the first and returns false at the first character that
     * Character.isDigit rejects, or true once the index falls below zero. Signs, spaces and
     * decimal points all fail the check, so "-3" and "2.5" return false. An empty string returns
     * true because the loop ends before reading any character, and null throws
     * NullPointerException from length().
     */
    public static boolean isNumeric(String str) {
        int i = str.length();

        do {
            --i;
            if (i < 0) {
                return true;
            }
        } while (Character.isDigit(str.charAt(i)));

        return false;
    }

    /**
     * Converts a stored preset row back into a ReqSaveLightPreset, the reverse of savePreset for
     * the preset fields. ausleseStatus, the sync flags and the effect-only fields are not copied.
     * A null entity returns an empty request. lightId and brightness are both parsed without null
     * checks, so the row must hold decimal strings in both, as savePreset writes them.
     */
    public static ReqSaveLightPreset changEffectEntityToRespLightEffect(EffectEntity effectEntity) {
        Log.e("ReqSaveLightPreset", "reqSaveLightPreset--->" + effectEntity);
        ReqSaveLightPreset reqSaveLightPreset = new ReqSaveLightPreset();
        if (effectEntity != null) {
            reqSaveLightPreset.setLightId(Integer.parseInt(effectEntity.getLightId()));
            reqSaveLightPreset.setLightType(effectEntity.getLightType());
            reqSaveLightPreset.setLightEffect(effectEntity.getLightEffect());
            reqSaveLightPreset.setLightName(effectEntity.getLightName());
            reqSaveLightPreset.setParamPattern(effectEntity.getParamPattern());
            reqSaveLightPreset.setColorTemperature(effectEntity.getColorTemperature());
            reqSaveLightPreset.setColorTemperatureChangePattern(effectEntity.getColorTemperatureChangePattern());
            reqSaveLightPreset.setBrightness(Integer.parseInt(effectEntity.getBrightness()));
            reqSaveLightPreset.setBrightnessChangePattern(effectEntity.getBrightnessChangePattern());
            reqSaveLightPreset.setDimmingCurve(effectEntity.getDimmingCurve());
            reqSaveLightPreset.setChromaticity(effectEntity.getChromaticity());
            reqSaveLightPreset.setChromaticityChangePattern(effectEntity.getChromaticityChangePattern());
            reqSaveLightPreset.setCtb(effectEntity.getCtb());
            reqSaveLightPreset.setCto(effectEntity.getCto());
            reqSaveLightPreset.setHue(effectEntity.getHue());
            reqSaveLightPreset.setHueChangePattern(effectEntity.getHueChangePattern());
            reqSaveLightPreset.setSaturation(effectEntity.getSaturation());
            reqSaveLightPreset.setSaturationChangePattern(effectEntity.getSaturationChangePattern());
            reqSaveLightPreset.setIntensity(effectEntity.getIntensity());
            reqSaveLightPreset.setIntensityChangePattern(effectEntity.getIntensityChangePattern());
            reqSaveLightPreset.setRgb(effectEntity.getRgb());
            reqSaveLightPreset.setLightSourceType(effectEntity.getLightSourceType());
            reqSaveLightPreset.setLightSystemType(effectEntity.getLightSystemType());
            reqSaveLightPreset.setXtAxis(effectEntity.getXtAxis());
            reqSaveLightPreset.setYtAxis(effectEntity.getYtAxis());
            reqSaveLightPreset.setColorCoordinateType(effectEntity.getColorCoordinateType());
        }
        return reqSaveLightPreset;
    }

    /**
     * Replaces only the name on the row stored under lightId and writes the row back under the
     * same key. When no row exists, nothing is written.
     */
    public static void reNameEffectPreset(int lightId, String lightType, ReqRenameLightEffect reqRenameLightEffect) {
        List<EffectEntity> requery = AppConstant.EFFECT_DATA_BASE_DAO.query(String.valueOf(lightId));
        if (requery != null && requery.size() > 0) {
            EffectEntity dataBean = new EffectEntity();
            dataBean = requery.get(0);
            // Only the name changes here; isUpdate keeps its stored value, so a rename does not
            // flag the row the way savePreset and saveEffect do.
            dataBean.setLightName(reqRenameLightEffect.getLightName());
            Log.e("db", "update---dataBean--qqqqqq4>" + dataBean.toString());
            AppConstant.EFFECT_DATA_BASE_DAO.update(String.valueOf(lightId), dataBean);
        }
    }

    /**
     * Removes the row keyed by the decimal form of lightId, the same string key the save methods
     * wrote.
     */
    public static void deleteEffectPreset(int lightId) {
        AppConstant.EFFECT_DATA_BASE_DAO.delete(String.valueOf(lightId));
    }

    /**
     * Changes isUpdate on the row stored for lightId and writes the row back. When no such row
     * exists, nothing is written.
     */
    public static void updateEffectPreset(int lightId, int isUpdate) {
        List<EffectEntity> requery = AppConstant.EFFECT_DATA_BASE_DAO.query(String.valueOf(lightId));
        if (requery != null && requery.size() > 0) {
            EffectEntity effectEntity = requery.get(0);
            // Only isUpdate is replaced; isNewAdd keeps its stored value, unlike updatePreset,
            // which sets both flags.
            effectEntity.setIsUpdate(String.valueOf(isUpdate));
            AppConstant.EFFECT_DATA_BASE_DAO.update(String.valueOf(lightId), effectEntity);
        }
    }
}
