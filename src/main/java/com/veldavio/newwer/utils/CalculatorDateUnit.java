/*
 * Moves light calculator records between the local calculator DAO in AppConstant and the request
 * and response beans. Entities hold numbers and booleans as strings: the converters write them by
 * string concatenation and read them back with Integer, Double and Boolean parsing, so a stored
 * value that is not numeric throws on read. A record added on this device is keyed by a local id,
 * which setNewAddLightId derives as one past the largest stored id, and is flagged isNewAdd "1".
 * Once a server id arrives, saveNativeDate drops the local-id row and inserts the entity under the
 * server id with flag "0". Renames and deletions are written to the isUpdate field of the stored
 * row rather than removing it.
 */
package com.veldavio.newwer.utils;

import android.util.Log;

import com.veldavio.newwer.app.AppConstant;
import com.veldavio.newwer.db.calculatordb.CalculatorEntity;
import com.veldavio.newwer.module.menu.bean.req.ReqLightCalculatorRename;
import com.veldavio.newwer.module.menu.bean.req.ReqSaveLightCalculator;
import com.veldavio.newwer.module.menu.bean.resp.RespGetLightCalculator;
import com.veldavio.newwer.module.menu.bean.resp.RespLightCalculatorDetail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Converts light calculator data between the local database and request/response beans
 */
public class CalculatorDateUnit {


    /**
     * get All Number Temper Date
     * @return  ArrayList<CalculatorEntity>
     */
    public static List<CalculatorEntity> getAllNumberTemperDate(){
        // The empty list is discarded on the next line; the caller receives the DAO's queryAll
        // result itself, which is every stored row whatever its type or flags.
        List<CalculatorEntity> cacheList = new ArrayList<CalculatorEntity>();
        cacheList = AppConstant.CALCULATOR_DATA_BASE_DAO.queryAll();
        return cacheList;
    }


    /**
     * get Number Temper Date By Id
     * @return  ArrayList<CalculatorEntity>
     */
    public static List<CalculatorEntity> getNumberTemperDateById(String id){
        List<CalculatorEntity> cacheList = new ArrayList<CalculatorEntity>();
        // Returns the DAO's result for this id as it is; getDetail and reNameNativeDate read only
        // the first entry of such a list.
        cacheList = AppConstant.CALCULATOR_DATA_BASE_DAO.query(id);
        return cacheList;
    }

    /**
     * delete All Number Temper Date
     */
    public static void  deleteAllNumberTemperDate(){
        AppConstant.CALCULATOR_DATA_BASE_DAO.deleteAll();
    }

    /**
     * delete One Number Temper Date
     */
    public static void  deleteNumberTemperDateById(String id){
        // A null id is skipped; any other id, whether stored or not, goes straight to the DAO.
        if (id!=null) {
            AppConstant.CALCULATOR_DATA_BASE_DAO.delete(id);
        }
    }


    /**
     * save Number Temper Date to the local database
     */
    public static void saveNativeDate(String id,String backId,CalculatorEntity calculatorEntity) {
        // Logs at error level on every call, with the entity's string form and both ids.
        Log.e("setNewAddLightId", "list-->" + calculatorEntity+"------newId--->"+id+"----backId---->"+backId);
        if (calculatorEntity!=null){
            // The creation time is stamped before branching, so the row inserted by either branch
            // carries the moment of this save, formatted as year-month-day hours:minutes:seconds.
            calculatorEntity.setCreateTime(DateUtils.getInstance().getCurrentDateString("yyyy-MM-dd HH:mm:ss"));

            // With a server id, the row cached under the local id is deleted and the entity is
            // inserted again under backId with isNewAdd "0". The delete comes first and uses id,
            // so the local-id row does not remain beside the server-id row.
            if (backId!=null) {//When light again successfully returned to the light ID modification
                calculatorEntity.setLightCalculatorId(backId);
                calculatorEntity.setIsNewAdd("0");
                AppConstant.CALCULATOR_DATA_BASE_DAO.delete(id);//delete cache
                AppConstant.CALCULATOR_DATA_BASE_DAO.insert(calculatorEntity);//Sync to local database
            } else {
                // Without a server id, the entity is keyed by the local id and flagged "1" as
                // added only on this device.
                calculatorEntity.setLightCalculatorId("" + id);
                calculatorEntity.setIsNewAdd("1");
                // Integer.parseInt throws NumberFormatException for a null or non-numeric id. An
                // id of 0 or below, such as "0", skips the insert, so nothing is stored even
                // though the entity was already modified.
                if (Integer.parseInt(id)>=1) {
                    AppConstant.CALCULATOR_DATA_BASE_DAO.insert(calculatorEntity);
                }
            }
        }
    }


    /**
     * Convert local database data of the given type to present data
     */
    public static final RespGetLightCalculator getDateList(List<CalculatorEntity> list, String tyep) {
        // Builds one record for each entity whose id is set and whose type equals tyep; all other
        // entities are dropped. For example, entities typed "1", "2" and "1" with tyep "1" give
        // two records. tyep is dereferenced for every entity that has an id, so it must not be
        // null in that case.
        RespGetLightCalculator respGetLightCalculator = new RespGetLightCalculator();
        List<RespGetLightCalculator.RecordsBean> records = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (CalculatorEntity calculatorEntity : list) {
                RespGetLightCalculator.RecordsBean recordsBean = new RespGetLightCalculator.RecordsBean();

                // The id is parsed into an int before the type check, so a non-numeric id throws
                // even for an entity of another type.
                if (calculatorEntity.getLightCalculatorId() != null) {
                    recordsBean.setLightCalculatorId(Integer.parseInt(calculatorEntity.getLightCalculatorId()));
                    recordsBean.setLightCalculateName(calculatorEntity.getLightCalculateName());
                    // Every record starts unselected.
                    recordsBean.setAusleseStatus(false);
                    if (tyep.equals(calculatorEntity.getLightCalculateType())){
                        recordsBean.setLightSourceType(calculatorEntity.getLightSourceType());
                        records.add(recordsBean);
                    }
                }
            }
        }
        // The records list is set even when it is empty, so a null or empty input yields an empty
        // list rather than none.
        respGetLightCalculator.setRecords(records);
        return respGetLightCalculator;
    }

    /**
     * Convert the first local database entry to present detail data
     */
    public static final RespLightCalculatorDetail getDetail(List<CalculatorEntity> list) {
        // A null or empty list returns a detail with its default field values; otherwise only the
        // first entry is read and the others are ignored.
        RespLightCalculatorDetail detail = new RespLightCalculatorDetail();
        if (list != null && list.size() > 0) {
            CalculatorEntity calculatorEntity = list.get(0);
            // The id, sensitivity, frame rate and angle are parsed back from strings and throw
            // NumberFormatException on null or non-numeric values.
            detail.setLightCalculatorId(Integer.parseInt(calculatorEntity.getLightCalculatorId()));
            detail.setLightCalculateType(calculatorEntity.getLightCalculateType());
            detail.setLightCalculateName(calculatorEntity.getLightCalculateName());
            detail.setShutterType(calculatorEntity.getShutterType());
            detail.setLightSensitivity(Double.parseDouble(calculatorEntity.getLightSensitivity()));
            detail.setLightSourceType(calculatorEntity.getLightSourceType());
            detail.setDistanceValue(calculatorEntity.getDistanceValue());
            detail.setLuminousAngleValue(calculatorEntity.getLuminousAngleValue());
            detail.setLuminousFlusValue(calculatorEntity.getLuminousFlusValue());
            detail.setLightCycleValue(calculatorEntity.getLightCycleValue());
            detail.setPowerValue(calculatorEntity.getPowerValue());
            detail.setLuminousValue(calculatorEntity.getLuminousValue());
            detail.setSpeedValue(calculatorEntity.getSpeedValue());
            detail.setFrameRate(Double.parseDouble(calculatorEntity.getFrameRate()));
            detail.setAngleValue(Double.parseDouble(calculatorEntity.getAngleValue()));
            // Boolean.parseBoolean gives true only for "true" in any letter case, so null or any
            // other string reads as false.
            detail.setFaPattern(Boolean.parseBoolean(calculatorEntity.getFaPattern()));
            detail.setMftPattern(Boolean.parseBoolean(calculatorEntity.getMftPattern()));
        }
        return detail;
    }




    /**
     * Synchronous cloud DB data to local DB
     *
     * @param respLightCalculatorDetail
     */
    public static void getAllNativeDate(RespLightCalculatorDetail respLightCalculatorDetail) {
        // Details that are null or carry id 0 are not stored.
        if (respLightCalculatorDetail != null && respLightCalculatorDetail.getLightCalculatorId()!=0) {
            Log.e("date","RespLightCalculatorDetail---->"+respLightCalculatorDetail.toString());
            // nativeBeanToEntity sets both isUpdate and isNewAdd to IS_UPDATE_DEFASULT before the
            // row is inserted.
            CalculatorEntity calculatorEntity=nativeBeanToEntity(respLightCalculatorDetail);
            AppConstant.CALCULATOR_DATA_BASE_DAO.insert(calculatorEntity);//Sync to local database
        }
    }

    /**
     * Set the id and new-add flag of an entity before inserting it
     *
     * @param numberTemperEntity,backId
     * @return
     */
    private static CalculatorEntity insterDate(CalculatorEntity calculatorEntity, String backId) {
        // Follows the same id and flag rule as saveNativeDate, except that without a server id the
        // local id comes from setNewAddLightId instead of a caller argument. The entity is changed
        // in place and then returned.
        if (backId!=null) {//When light again successfully returned to the light ID modification
            calculatorEntity.setLightCalculatorId(backId);
            calculatorEntity.setIsNewAdd("0");
        } else {
            calculatorEntity.setLightCalculatorId(""+setNewAddLightId());
            calculatorEntity.setIsNewAdd("1");
        }
        return calculatorEntity;
    }

    /**
     * Get the id for a locally added calculator
     *
     * @return
     */
    public static int  setNewAddLightId(){
        List<Integer> allId = new ArrayList<>();
        // Starts at 1, so when there are no usable stored ids the first local id is 1.
        int lightId = 1;
        // Scans every stored row whatever its type. For example, stored ids "0", "3" and "7"
        // collect [3, 7] and give 1 + 7 = 8.
        List<CalculatorEntity> list = AppConstant.CALCULATOR_DATA_BASE_DAO.queryAll();
        Log.e("setNewAddLightId", "list-->" + list.toString());
        if (list!=null && list.size()>0){
            for (CalculatorEntity calculatorEntity:list){
                // Every stored id but "0" counts, so the new id is one past the largest.
                if (calculatorEntity.getLightCalculatorId()!=null && !calculatorEntity.getLightCalculatorId().equals("0")) {
                    // A non-numeric id throws NumberFormatException here.
                    allId.add(Integer.parseInt(calculatorEntity.getLightCalculatorId()));
                }
            }
        }
        //升序
        Collections.sort(allId);
        Log.e("setNewAddLightId", "allId-->" +allId.toString());
        if (allId.size() > 0) {
            // After the ascending sort the last element is the largest id, so the result is that
            // maximum plus one; gaps below the maximum are never filled.
            lightId += allId.get(allId.size() - 1);
        }
        Log.e("setNewAddLightId", "lightId-->" + lightId);
        return lightId;
    }




    /**
     * rename Native Date, or mark it as deleted when no name is given
     */
    public static void reNameNativeDate(String calculatorId, ReqLightCalculatorRename entity,int updateNum) {

        // The row is looked up first, and both branches below act only on its first entry; a
        // missing row or a null calculatorId leaves storage unchanged.
        List<CalculatorEntity> cacheList = new ArrayList<CalculatorEntity>();
        cacheList = AppConstant.CALCULATOR_DATA_BASE_DAO.query(calculatorId);

        if (entity!=null && calculatorId!=null && cacheList!=null && cacheList.size()>0){
            // A non-null request renames the row.
            CalculatorEntity calculatorEntity=cacheList.get(0);
            calculatorEntity.setLightCalculateName(entity.getLightCalculateName());
            // isUpdate is set to updateNum only for rows flagged isNewAdd "0"; rows added on this
            // device keep their isUpdate value. Integer.parseInt throws if isNewAdd is null or
            // non-numeric.
            if (Integer.parseInt(calculatorEntity.getIsNewAdd())==0){
                calculatorEntity.setIsUpdate(""+updateNum);
            }
            // The update is keyed by calculatorId, the same id used for the lookup.
            AppConstant.CALCULATOR_DATA_BASE_DAO.update(calculatorId,calculatorEntity);
        }

        // A null request marks the row with IS_DELETE_DATE in isUpdate instead of removing it, and
        // leaves the name unchanged.
        if (entity==null && calculatorId!=null && cacheList!=null && cacheList.size()>0){
            CalculatorEntity calculatorEntity=cacheList.get(0);
            calculatorEntity.setIsUpdate(""+AppConstant.IS_DELETE_DATE);
            AppConstant.CALCULATOR_DATA_BASE_DAO.update(calculatorId,calculatorEntity);
        }


    }


    /**
     * Convert a save request bean to a database entity
     *
     * @param bean
     * @return
     */
    public static CalculatorEntity changeBeanToEntity(ReqSaveLightCalculator bean) {
        // The id, isNewAdd, isUpdate and createTime are not set here; saveNativeDate fills in the
        // id, the flag and the time.
        CalculatorEntity entity = new CalculatorEntity();
        entity.setLightCalculateType(bean.getLightCalculateType());
        entity.setLightCalculateName(bean.getLightCalculateName());
        entity.setShutterType(bean.getShutterType());
        // Numbers and booleans are stored as strings by concatenation: 3.5 becomes "3.5" and true
        // becomes "true", which the parse calls in getDetail and changeEntityToBean read back.
        entity.setLightSensitivity(""+bean.getLightSensitivity());
        entity.setLightSourceType(bean.getLightSourceType());
        entity.setDistanceValue(bean.getDistanceValue());
        entity.setLuminousAngleValue(bean.getLuminousAngleValue());
        entity.setLuminousFlusValue(bean.getLuminousFlusValue());
        entity.setLightCycleValue(bean.getLightCycleValue());
        entity.setPowerValue(bean.getPowerValue());
        entity.setLuminousValue(bean.getLuminousValue());
        entity.setSpeedValue(bean.getSpeedValue());
        entity.setFrameRate(""+bean.getFrameRate());
        entity.setAngleValue(""+bean.getAngleValue());
        entity.setFaPattern(""+bean.isFaPattern());
        entity.setMftPattern(""+bean.isMftPattern());
        return entity;
    }




    /**
     * Convert cloud detail data to a local database entity
     *
     * @param bean
     * @return
     */
    public static CalculatorEntity nativeBeanToEntity(RespLightCalculatorDetail bean) {
        CalculatorEntity entity = new CalculatorEntity();
        // Unlike changeBeanToEntity, this copies the id, so 12 becomes "12".
        entity.setLightCalculatorId(""+bean.getLightCalculatorId());
        entity.setLightCalculateType(bean.getLightCalculateType());
        entity.setLightCalculateName(bean.getLightCalculateName());
        entity.setShutterType(bean.getShutterType());
        entity.setLightSensitivity(""+bean.getLightSensitivity());
        entity.setLightSourceType(bean.getLightSourceType());
        entity.setDistanceValue(bean.getDistanceValue());
        entity.setLuminousAngleValue(bean.getLuminousAngleValue());
        entity.setLuminousFlusValue(bean.getLuminousFlusValue());
        entity.setLightCycleValue(bean.getLightCycleValue());
        entity.setPowerValue(bean.getPowerValue());
        entity.setLuminousValue(bean.getLuminousValue());
        entity.setSpeedValue(bean.getSpeedValue());
        entity.setFrameRate(""+bean.getFrameRate());
        entity.setAngleValue(""+bean.getAngleValue());
        entity.setFaPattern(""+bean.isFaPattern());
        entity.setMftPattern(""+bean.isMftPattern());
        // Both flags start at IS_UPDATE_DEFASULT, so a row taken from the cloud is neither pending
        // an update nor marked as added on this device.
        entity.setIsUpdate(""+AppConstant.IS_UPDATE_DEFASULT);
        entity.setIsNewAdd(""+AppConstant.IS_UPDATE_DEFASULT);
        return entity;
    }

    /**
     * Convert a database entity to a save request bean
     *
     * @param entity
     * @return
     */
    public static ReqSaveLightCalculator changeEntityToBean(CalculatorEntity entity) {
        // Works as the inverse of changeBeanToEntity: the id and flags are not copied, and the
        // numeric strings are parsed, throwing NumberFormatException on null or non-numeric
        // values.
        ReqSaveLightCalculator bea=new ReqSaveLightCalculator();
        bea.setLightCalculateType(entity.getLightCalculateType());
        bea.setLightCalculateName(entity.getLightCalculateName());
        bea.setShutterType(entity.getShutterType());
        bea.setLightSensitivity(Double.parseDouble(entity.getLightSensitivity()));
        bea.setLightSourceType(entity.getLightSourceType());
        bea.setDistanceValue(entity.getDistanceValue());
        bea.setLuminousAngleValue(entity.getLuminousAngleValue());
        bea.setLuminousFlusValue(entity.getLuminousFlusValue());
        bea.setLightCycleValue(entity.getLightCycleValue());
        bea.setPowerValue(entity.getPowerValue());
        bea.setLuminousValue(entity.getLuminousValue());
        bea.setSpeedValue(entity.getSpeedValue());
        bea.setFrameRate(Double.parseDouble(entity.getFrameRate()));
        bea.setAngleValue(Double.parseDouble(entity.getAngleValue()));
        // Any string other than "true" in any letter case, including null, yields false.
        bea.setFaPattern(Boolean.parseBoolean(entity.getFaPattern()));
        bea.setMftPattern(Boolean.parseBoolean(entity.getMftPattern()));
        return bea;
    }



}
