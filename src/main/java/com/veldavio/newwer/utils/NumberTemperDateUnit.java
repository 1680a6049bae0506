/*
 * Keeps the locally stored colour-temperature/illuminance records in
 * AppConstant.NUMBER_TEMPER_DATA_BASE_DAO and converts them to and from the request and response
 * beans. Records are keyed by a string id. A record saved without a backId gets the next number
 * after the largest stored id and isNewAdd "1", and a record saved with a backId gets isNewAdd
 * "0". getDateList and getDateDetail parse the stored strings back into numbers, so ids must hold
 * integer text and the sensitivity, frame rate and angle fields must hold decimal text.
 * reNameNativeDate changes isUpdate rather than removing rows, and getDateList hides rows whose
 * isUpdate is "-1".
 */
package com.veldavio.newwer.utils;

import android.util.Log;

import com.veldavio.newwer.app.AppConstant;
import com.veldavio.newwer.db.numbercctdb.NumberTemperEntity;
import com.veldavio.newwer.module.menu.bean.req.ReqNumCalculatorRename;
import com.veldavio.newwer.module.menu.bean.req.ReqSaveNumCalculator;
import com.veldavio.newwer.module.menu.bean.resp.RespNumCalculator;
import com.veldavio.newwer.module.menu.bean.resp.RespNumCalculatorDetail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NumberTemperDateUnit {


    /**
     * The empty list built first is discarded, so the caller gets exactly what queryAll returns.
     */
    public static List<NumberTemperEntity> getAllNumberTemperDate(){
        List<NumberTemperEntity> list = new ArrayList<>();
        list = AppConstant.NUMBER_TEMPER_DATA_BASE_DAO.queryAll();

        return list;

    }

    /**
     * Callers such as getDateDetail and reNameNativeDate use only element 0 of this result.
     */
    public static List<NumberTemperEntity> getNumberTemperDateById(String id){
        List<NumberTemperEntity> list = new ArrayList<>();
        list = AppConstant.NUMBER_TEMPER_DATA_BASE_DAO.query(id);
        return list;

    }

    public static  void deleteAllNumberTemperDate(){
        AppConstant.NUMBER_TEMPER_DATA_BASE_DAO.deleteAll();

    }
    /**
     * A null id makes no DAO call at all.
     */
    public static  void deleteNumberTemperDateById(String id){
        if(id!=null){
            AppConstant.NUMBER_TEMPER_DATA_BASE_DAO.delete(id);

        }
    }

    /**
     * Stamps the entity's create time and then stores it. With a backId it is stored under that id
     * as a record that is not new. Without one it gets a fresh local id from setNewAddLightId and
     * is marked new. A null entity is logged and nothing is written.
     */
    public static  void saveNativeDate(String newAddId,String backId,NumberTemperEntity numberTemperEntity){
        Log.e("setNewAddLightId","list-->"+numberTemperEntity+ "------newId--->"+newAddId+"----backId---->"+backId);
        if(numberTemperEntity!=null){
            // The time is text in year-month-day hour:minute:second form, the same form
            // getDateDetail later copies out unchanged.
            numberTemperEntity.setCreateTime(DateUtils.getInstance().getCurrentDateString("yyyy-MM-dd HH:mm:ss"));
            if(backId!=null){
                // The entity takes backId before the delete below, so the delete of newAddId
                // removes the old row and the insert writes the replacement.
                numberTemperEntity.setColorTempIlluminanceId(backId);
                numberTemperEntity.setIsNewAdd("0");
                // The delete comes first, so a backId equal to newAddId keeps the record.
                AppConstant.NUMBER_TEMPER_DATA_BASE_DAO.delete(newAddId);
                AppConstant.NUMBER_TEMPER_DATA_BASE_DAO.insert(numberTemperEntity);

            }else{
                //插入新数值
                int lightId = setNewAddLightId();
                Log.e("setNewAddLightId","id-->"+lightId);

                // Ids are stored as text, so a computed id of 6 is saved as "6".
                numberTemperEntity.setColorTempIlluminanceId(""+lightId);
                numberTemperEntity.setIsNewAdd("1");
                // The insert happens only for a positive id. Otherwise the entity is changed in
                // memory but never written.
                if(lightId>=1){
                    AppConstant.NUMBER_TEMPER_DATA_BASE_DAO.insert(numberTemperEntity);

                }
            }

        }


    }

    /**
     * Builds one record per stored entity, but keeps only entities whose type equals
     * lightCalculateType and whose isUpdate is not "-1". A null or empty list gives a response
     * with an empty record list, not a null one.
     */
    public   static  final RespNumCalculator getDateList(List<NumberTemperEntity> list,String lightCalculateType){
        RespNumCalculator respNumCalculator = new RespNumCalculator();
        List<RespNumCalculator.RecordsBean> respNumCalculators = new ArrayList<>();
        if(list!=null&&list.size()>0){
            for(NumberTemperEntity entity:list){

                RespNumCalculator.RecordsBean bean = new RespNumCalculator.RecordsBean();
                // Integer.parseInt throws NumberFormatException if a stored id is not integer
                // text.
                bean.setColorTempIlluminanceId(Integer.parseInt(entity.getColorTempIlluminanceId()));
                bean.setColorTempilluminanceName(entity.getColorTempilluminanceName());
                // Every record starts unselected, whatever was stored.
                bean.setAusleseStatus(false);
                bean.setLightRatioStatus(entity.getLightRatioStatus());
                // For example, with lightCalculateType "A", an entity of type "A" with isUpdate
                // "-1" is skipped, and one with isUpdate "0" is kept.
                if(lightCalculateType.equals(entity.getColorTempilluminanceType())&&!entity.getIsUpdate().equals("-1")){
                    respNumCalculators.add(bean);
                }
            }
        }
        respNumCalculator.setRecords(respNumCalculators);

        return respNumCalculator;
    }



    /**
     * Uses only the first entity of the list. A null or empty list returns a detail with every
     * field at its default.
     */
    public  static  final RespNumCalculatorDetail getDateDetail(List<NumberTemperEntity> list){
        RespNumCalculatorDetail detail = new RespNumCalculatorDetail();
        if(list!=null&&list.size()>0){

            NumberTemperEntity entity = list.get(0);
                detail.setColorTempilluminanceName(entity.getColorTempilluminanceName());
                detail.setColorTempilluminanceType(entity.getColorTempilluminanceType());
                detail.setColorTempValue(entity.getColorTempValue());
                detail.setShutterType(entity.getShutterType());
                // The stored text is parsed as a double and then cut toward zero, so "400.0" gives
                // 400 and "23.976" gives 23. The same happens for the frame rate and angle below.
                detail.setLightSensitivity((int) Double.parseDouble(entity.getLightSensitivity()));
                detail.setSpeedValue(entity.getSpeedValue());
                detail.setFrameRate((int)Double.parseDouble(entity.getFrameRate()));
                detail.setAngleValue((int)Double.parseDouble(entity.getAngleValue()));
                detail.setLightRatioStatus(entity.getLightRatioStatus());
                detail.setLightRatio(entity.getLightRatio());
                detail.setKeyAperture(entity.getKeyAperture());
                detail.setFillAperture(entity.getFillAperture());
                detail.setKeyIlluminance(entity.getKeyIlluminance());
                detail.setFillIlluminace(entity.getFillIlluminace());
                detail.setLightCycleValue(entity.getLightCycleValue());
                detail.setLuminousValue(entity.getLuminousValue());
                detail.setCreateTime(entity.getCreateTime());



        }


        return  detail;
    }

    /**
     * Converts the detail and inserts it as a row. The insert is skipped when the detail is null
     * or its id is 0.
     */
    public   static  void getAllNativeDate(RespNumCalculatorDetail respNumCalculatorDetail){

        if(respNumCalculatorDetail!=null&&respNumCalculatorDetail.getColorTempIlluminanceId()!=0) {
            Log.e("date", "RespNumCalculatorDetail---->" + respNumCalculatorDetail.toString());

            // nativeBeanToEntity also sets isUpdate and isNewAdd to IS_UPDATE_DEFASULT, so rows
            // written here count as synced and not new.
            NumberTemperEntity entity = nativeBeanToEntity(respNumCalculatorDetail);
            AppConstant.NUMBER_TEMPER_DATA_BASE_DAO.insert(entity);

        }

    }

    /**
     * Applies the same id rule as saveNativeDate but writes nothing to the database. It changes
     * the given entity in place and returns that same object.
     */
    private static NumberTemperEntity insterDate(NumberTemperEntity numberTemperEntity,String id){
        if(id!=null){
            numberTemperEntity.setColorTempIlluminanceId(id);
            numberTemperEntity.setIsNewAdd("0");
        }else{
            numberTemperEntity.setColorTempIlluminanceId(""+setNewAddLightId());
            numberTemperEntity.setIsNewAdd("1");
        }

        return numberTemperEntity;
    }

    /**
     * Next local id: one more than the largest id collected from stored rows, or 1 when none is
     * collected. For example, stored ids 1 and 5 give 6.
     */
    public  static int setNewAddLightId() {
        List<Integer> temp_Ids = new ArrayList<>();
        List<NumberTemperEntity> list = AppConstant.NUMBER_TEMPER_DATA_BASE_DAO.queryAll();
        int lightId = 1;
        Log.e("setNewAddLightId","list-->"+list.toString());

        if (list != null && list.size() > 0) {
            for (NumberTemperEntity numberTemperEntity : list) {
                // Ids that are null or "0" are not counted, so stored ids "0" and "3" give 4.
                if (numberTemperEntity.getColorTempIlluminanceId() != null && !numberTemperEntity.getColorTempIlluminanceId().equals("0")) {
                    temp_Ids.add(Integer.parseInt(numberTemperEntity.getColorTempIlluminanceId()));
                }
            }
        }
        // After sorting ascending, the last element is the maximum.
        Collections.sort(temp_Ids);
        Log.e("setNewAddLightId","allId-->"+temp_Ids.toString());
        if (temp_Ids.size() > 0) {
            lightId = temp_Ids.get(temp_Ids.size() - 1)+1;

        }
        Log.e("setNewAddLightId","lightId-->"+lightId);

        return lightId;

    }


    /**
     * Loads the record by id. A non-null rename request sets the new name. A null request marks
     * the record as deleted through isUpdate. In both cases the row stays in the table, and
     * nothing happens when no record is found.
     */
    public  static void reNameNativeDate(String id, ReqNumCalculatorRename reqNumCalculatorRename,int dateType){
        List<NumberTemperEntity> list = AppConstant.NUMBER_TEMPER_DATA_BASE_DAO.query(id);
        if (reqNumCalculatorRename!=null&&id!=null&&list!=null&&list.size()>0){
                NumberTemperEntity bean_temp = list.get(0);
                bean_temp.setColorTempilluminanceName(reqNumCalculatorRename.getColorTempilluminanceName());

            // Only records with isNewAdd "0" take dateType as their sync state. A local record
            // with "1" keeps its isUpdate. Integer.parseInt throws if the flag is not integer
            // text.
            if(Integer.parseInt(bean_temp.getIsNewAdd())==0){
                bean_temp.setIsUpdate(""+dateType);
            }
            AppConstant.NUMBER_TEMPER_DATA_BASE_DAO.update(id,bean_temp);

        }
        if (reqNumCalculatorRename==null&&id!=null&&list!=null&&list.size()>0){
            NumberTemperEntity bean_temp = list.get(0);
            // The row is kept and flagged with IS_DELETE_DATE in place of being removed.
            bean_temp.setIsUpdate(""+AppConstant.IS_DELETE_DATE);
            AppConstant.NUMBER_TEMPER_DATA_BASE_DAO.update(id,bean_temp);
        }


    }
    /**
     * @param bean  RespNumCalculatorDetail--->NumberTemperEntity
     */
    public static NumberTemperEntity nativeBeanToEntity(RespNumCalculatorDetail bean){
        // Numeric detail fields become text through string concatenation, which is the form
        // getDateDetail and changeEntityToBean parse back.
        NumberTemperEntity entity = new NumberTemperEntity();
        // 照度Id
        entity.setColorTempIlluminanceId(""+bean.getColorTempIlluminanceId());

        //  色温照度名称
        entity.setColorTempilluminanceName(bean.getColorTempilluminanceName());
        //  色温照度类型
        entity.setColorTempilluminanceType(bean.getColorTempilluminanceType());

        //色温值
        entity.setColorTempValue(bean.getColorTempValue());

        //  快门
        entity.setShutterType(bean.getShutterType());
        //感光度
        entity.setLightSensitivity(""+bean.getLightSensitivity());
        // 速度值
        entity.setSpeedValue(bean.getSpeedValue());
        //  帧率
        entity.setFrameRate(""+bean.getFrameRate());
        //角度值
        entity.setAngleValue(""+bean.getAngleValue());
        //光比运算启用状态
        entity.setLightRatioStatus(bean.getLightRatioStatus());
        // 光比
        entity.setLightRatio(bean.getLightRatio());
        //主光挡位(Key Aperture)
        entity.setKeyAperture(bean.getKeyAperture());
        // 辅光档位(Fill Aperture)
        entity.setFillAperture(bean.getFillAperture());
        //  主光照度
        entity.setKeyIlluminance(bean.getKeyIlluminance());
        // 辅光照度
        entity.setFillIlluminace(bean.getFillIlluminace());
        // 采集周期
        entity.setLightCycleValue(bean.getLightCycleValue());
        // 当前亮度值
        entity.setLuminousValue(bean.getLuminousValue());
        //创建时间
        entity.setCreateTime(bean.getCreateTime());
        //同步更新状态
        entity.setIsUpdate(""+AppConstant.IS_UPDATE_DEFASULT);
        //是否新增
        entity.setIsNewAdd(""+AppConstant.IS_UPDATE_DEFASULT);





        // The entity is only built here. getAllNativeDate is the caller that inserts it.
        return  entity;

    }



    /**
     * @param bean  ReqSaveNumCalculator--->NumberTemperEntity
     */
    public static NumberTemperEntity changeBeanToEntity(ReqSaveNumCalculator bean){
        // No id, create time, isUpdate or isNewAdd is set here. saveNativeDate fills in the id,
        // isNewAdd and create time when the entity is passed to it.
        NumberTemperEntity entity = new NumberTemperEntity();

        //  色温照度名称
        entity.setColorTempilluminanceName(bean.getColorTempilluminanceName());
        //  色温照度类型
        entity.setColorTempilluminanceType(bean.getColorTempilluminanceType());
        //色温值
        entity.setColorTempValue(bean.getColorTempValue());
        //  快门
        entity.setShutterType(bean.getShutterType());
        //感光度
        entity.setLightSensitivity(""+bean.getLightSensitivity());
        // 速度值
        entity.setSpeedValue(bean.getSpeedValue());
        //  帧率
        entity.setFrameRate(""+bean.getFrameRate());
        //角度值
        entity.setAngleValue(""+bean.getAngleValue());
        //光比运算启用状态
        entity.setLightRatioStatus(bean.getLightRatioStatus());
        // 光比
        entity.setLightRatio(bean.getLightRatio());
        //主光挡位(Key Aperture)
        entity.setKeyAperture(bean.getKeyAperture());
        // 辅光档位(Fill Aperture)
        entity.setFillAperture(bean.getFillAperture());
        //  主光照度
        entity.setKeyIlluminance(bean.getKeyIlluminance());
        // 辅光照度
        entity.setFillIlluminace(bean.getFillIlluminace());
        // 采集周期
        entity.setLightCycleValue(bean.getLightCycleValue());
        // Copied unchanged, like the other text and status fields.
        entity.setLuminousValue(bean.getLuminousValue());







        return  entity;

    }




    /**
     * @param bean  NumberTemperEntity---> ReqSaveNumCalculator
     */
    public static ReqSaveNumCalculator changeEntityToBean(NumberTemperEntity bean){
        // Reverse of changeBeanToEntity: text fields are parsed back into doubles.
        // Double.parseDouble throws on null or non-numeric text. The id and create time are not
        // carried over.
        ReqSaveNumCalculator entity = new ReqSaveNumCalculator();

        //  色温照度名称
        entity.setColorTempilluminanceName(bean.getColorTempilluminanceName());
        //  色温照度类型
        entity.setColorTempilluminanceType(bean.getColorTempilluminanceType());
        //色温值
        entity.setColorTempValue(bean.getColorTempValue());
        //  快门
        entity.setShutterType(bean.getShutterType());
        //感光度
        entity.setLightSensitivity(Double.parseDouble(bean.getLightSensitivity()));
        // 速度值
        entity.setSpeedValue(bean.getSpeedValue());
        //  帧率
        entity.setFrameRate(Double.parseDouble(bean.getFrameRate()));
        //角度值
        entity.setAngleValue(Double.parseDouble(bean.getAngleValue()));
        //光比运算启用状态
        entity.setLightRatioStatus(bean.getLightRatioStatus());
        // 光比
        entity.setLightRatio(bean.getLightRatio());
        //主光挡位(Key Aperture)
        entity.setKeyAperture(bean.getKeyAperture());
        // 辅光档位(Fill Aperture)
        entity.setFillAperture(bean.getFillAperture());
        //  主光照度
        entity.setKeyIlluminance(bean.getKeyIlluminance());
        // 辅光照度
        entity.setFillIlluminace(bean.getFillIlluminace());
        // 采集周期
        entity.setLightCycleValue(bean.getLightCycleValue());
        entity.setLuminousValue(bean.getLuminousValue());







        return  entity;

    }
}
