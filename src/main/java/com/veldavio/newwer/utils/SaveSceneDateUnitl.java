/*
 * Mirrors scenes and their devices in local DAOs, keyed by scene id. Each scene row carries
 * isShare (0 for own, 1 for shared), isUpdate for sync state and isAddScene for locally created
 * scenes. Server lists are copied in by saveAllSceneToDb and read back through getAllSceneForDb,
 * which skips rows whose isUpdate is IS_DELETE_DATE. updateDate creates a scene with the next
 * local id or edits a stored one. synchronizeSceneDate and updateDateNewScene then move a scene to
 * another id by deleting the old row and inserting it again.
 */
package com.veldavio.newwer.utils;

import android.util.Log;

import com.veldavio.newwer.app.AppConstant;
import com.veldavio.newwer.db.scenedb.SceneEntity;
import com.veldavio.newwer.module.scene.bean.DevicesBean;
import com.veldavio.newwer.module.scene.bean.req.ReqEditScene;
import com.veldavio.newwer.module.scene.bean.resp.RespSceneList;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class SaveSceneDateUnitl {

    /**
     * Inserts each server scene as synced and not locally added, then inserts each of its devices.
     * SceneDate, sshareDataType and every scene's device list must be non-null, or the loops and
     * the equals call throw.
     */
    public static final void saveAllSceneToDb(List<RespSceneList.ResultDataBean.SceneListBean> SceneDate,String sshareDataType){
        for (RespSceneList.ResultDataBean.SceneListBean sceneListBean:SceneDate){
            SceneEntity sceneDate = new SceneEntity();
            sceneDate.setSceneId(sceneListBean.getSceneId());
            sceneDate.setDeviceNum(sceneListBean.getDeviceNum());
            sceneDate.setSceneName(sceneListBean.getSceneName());
            sceneDate.setMembers(sceneListBean.getMembers());
            sceneDate.setUpdateTime(sceneListBean.getUpdateTime());
            sceneDate.setCreateTime(sceneListBean.getCreateTime());
            sceneDate.setNetworkNo(sceneListBean.getNetworkNo());
            sceneDate.setAccountId(sceneListBean.getAccountId());
            sceneDate.setIsUpdate(AppConstant.IS_UPDATE_DEFASULT);
            sceneDate.setIsAddScene(0);
            // "MINE" gives isShare 0 and "SHARE" gives 1. Any other text leaves isShare at the
            // entity's default, so getAllSceneForDb may not match that row.
            if(sshareDataType.equals("MINE")){
                sceneDate.setIsShare(0);
            }else if(sshareDataType.equals("SHARE")){
                sceneDate.setIsShare(1);
            }



            // The scene row is written before its devices, so a failure partway through can leave
            // a scene with only some of its devices.
            AppConstant.SCENE_DATA_BASE_DAO.insert(sceneDate);
            List<DevicesBean> list = sceneListBean.getDevices();
            for (DevicesBean bean:list){
                SceneEntity.DevicesDTO dto = new SceneEntity.DevicesDTO();
                dto.setDeviceCode(bean.getDeviceCode());
                dto.setDeviceName(bean.getDeviceName());
                dto.setDeviceModel(bean.getDeviceModel());
                dto.setCreateDate(bean.getCreateDate());
                dto.setGroupName(bean.getGroupName());
                dto.setDeviceStatus(bean.getDeviceStatus());
                dto.setDeviceType(bean.getDeviceType());
                dto.setDeviceDefaultName(bean.getDeviceDefaultName());
                dto.setBindTime(bean.getBindTime());
                dto.setFirmwareVersion(bean.getFirmwareVersion());
                // Each device keeps the scene id carried by the device bean, not the one from the
                // enclosing scene.
                dto.setSceneId(bean.getSceneId());
                dto.setDeviceStatus(bean.getDeviceStatus());
                dto.setAccountId(bean.getAccountId());
                dto.setGroupId(bean.getGroupId());
                dto.setCreateTime(bean.getCreateTime());
                dto.setIsUpdate(AppConstant.IS_UPDATE_DEFASULT);
                dto.setIsNewAdd(AppConstant.IS_UPDATE_DEFASULT);

                AppConstant.DEVICE_DATA_BASE_DAO.insert(dto);
            }

        }

    }

    /**
     * Returns null, not an empty list, when the scene table is empty, because
     * sceneEntityToSceneListBean returns null then. A non-empty table with no matching rows gives
     * an empty list.
     */
    public   static final List<RespSceneList.ResultDataBean.SceneListBean> getAllSceneForDb(int sshareDataType) {
        List<RespSceneList.ResultDataBean.SceneListBean> sceneListBeans = new ArrayList<>();
        List<SceneEntity> list = AppConstant.SCENE_DATA_BASE_DAO.queryAll();
        sceneListBeans = sceneEntityToSceneListBean(list,sshareDataType);
        return sceneListBeans;

    }

    /**
     * Queries devices by the scene id as text and turns each into a DevicesBean, leaving out
     * devices flagged IS_DELETE_DATE.
     */
    public static final List<DevicesBean> devicesToDevicesBean(int sceneId){
        List<DevicesBean> localDevicesBean = new ArrayList<>();
        List<SceneEntity.DevicesDTO> list = AppConstant.DEVICE_DATA_BASE_DAO.queryFromId(""+sceneId);
        if(list!=null&&list.size()>0) {
            for(SceneEntity.DevicesDTO dto:list){
                DevicesBean bean = new DevicesBean();
                bean.setDeviceCode(dto.getDeviceCode());
                bean.setDeviceName(dto.getDeviceName());
                bean.setDeviceModel(dto.getDeviceModel());
                bean.setCreateDate(dto.getCreateDate());
                bean.setGroupName(String.valueOf(dto.getGroupName()));
                // The status goes through text and parseBoolean, so only a value whose text is
                // "true", in any case, gives true. Anything else, including null, gives false.
                bean.setUpdateStatus(Boolean.parseBoolean(String.valueOf(dto.getUpdateStatus())));
                bean.setDeviceStatus(dto.getDeviceStatus());
                bean.setDeviceType(dto.getDeviceType());
                bean.setDeviceDefaultName(dto.getDeviceDefaultName());
                bean.setBindTime(dto.getBindTime());
                bean.setFirmwareVersion(dto.getFirmwareVersion());
                bean.setSceneId(dto.getSceneId());
                bean.setDeviceStatus(dto.getDeviceStatus());
                bean.setAccountId(dto.getAccountId());
                bean.setGroupId(dto.getGroupId());
                bean.setCreateTime(dto.getCreateTime());
                if(dto.getIsUpdate()!=AppConstant.IS_DELETE_DATE)
                    localDevicesBean.add(bean);

            }

        }

        Log.e("localDevicesBean","localDevicesBean--->33333"+localDevicesBean.toString());
        return localDevicesBean;

    }


    /**
     * Keeps scenes whose isShare equals sshareDataType and that are not flagged deleted. Each kept
     * scene triggers one device query. Null or empty input returns null.
     */
    private static final  List<RespSceneList.ResultDataBean.SceneListBean> sceneEntityToSceneListBean(List<SceneEntity> sceneListBeans,int sshareDataType){
        List<RespSceneList.ResultDataBean.SceneListBean> list = new ArrayList<>();
        if (sceneListBeans != null && sceneListBeans.size() > 0){
            for (SceneEntity sceneEntity:sceneListBeans){

                        if(sshareDataType==sceneEntity.getIsShare()&&sceneEntity.getIsUpdate()!=AppConstant.IS_DELETE_DATE){
                            RespSceneList.ResultDataBean.SceneListBean destBean = new RespSceneList.ResultDataBean.SceneListBean();
                            destBean.setSceneId(sceneEntity.getSceneId());
                            destBean.setCreateDate(sceneEntity.getCreateDate());
                            destBean.setCreateTime(sceneEntity.getCreateTime());
                            destBean.setAccountId(sceneEntity.getAccountId());
                            destBean.setSceneName(sceneEntity.getSceneName());
                            destBean.setDeviceNum(sceneEntity.getDeviceNum());
                            // String.valueOf turns a null value into the text "null" rather than
                            // leaving the field null.
                            destBean.setUpdateTime(String.valueOf(sceneEntity.getUpdateTime()));
                            destBean.setNetworkNo(sceneEntity.getNetworkNo());
                            destBean.setMembers(String.valueOf(sceneEntity.getMembers()));
                            destBean.setDevices(devicesToDevicesBean(sceneEntity.getSceneId()));
                            list.add(destBean);
                        }



            }

            return list;

        }else{
            return  null;
        }

    }


    /**
     * sceneId为0时新增场景，否则按场景id更新本地数据库中已有的场景，返回场景id
     */

    public   static final int updateDate(int  sceneId,ReqEditScene reqEditScene,int update_type ){

        // This entity is used only on the new-scene path. The edit path works on the stored row.
        SceneEntity newSceneEntity = new SceneEntity();

        // 获取当前时间（毫秒）
        long currentTimeMillis = System.currentTimeMillis();


        // Timestamps use the same year-month-day hour:minute:second form as the number-temper
        // records.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String deviceCurrentTime =  dateFormat.format(new Date(currentTimeMillis));
        int scene_id = 0;
        if(sceneId==0){
            //新增scene id

           List<SceneEntity>list = AppConstant.SCENE_DATA_BASE_DAO.queryAll();
           List<Integer>sceneIds = new ArrayList<>();
           if(list!=null&&list.size()>0){
               for (SceneEntity bean:list){
                   sceneIds.add(bean.getSceneId());
               }
               Collections.sort(sceneIds);
                // The new id is one past the largest stored id, so ids 2 and 7 give 8. An empty
                // table gives 1.
                scene_id = sceneIds.get(sceneIds.size() - 1)+1;
               newSceneEntity.setSceneId(scene_id);

           }else {
                scene_id = 1;
               newSceneEntity.setSceneId(scene_id);

           }

            newSceneEntity.setDeviceNum(0);
            newSceneEntity.setSceneName(reqEditScene.getSceneName());
            newSceneEntity.setMembers(deviceCurrentTime);
            newSceneEntity.setUpdateTime(deviceCurrentTime);
            newSceneEntity.setCreateTime(deviceCurrentTime);
            // Network and account come from DataPreferences, so a new scene is tied to the current
            // session.
            newSceneEntity.setNetworkNo(DataPreferences.getNetworkId());
            newSceneEntity.setAccountId(DataPreferences.getAccoutId());
            //场景同步状态
            newSceneEntity.setIsUpdate(AppConstant.IS_UPDATE_DATE);
            //是否是新增场景
            newSceneEntity.setIsAddScene(1);
            // New scenes are inserted with IS_UPDATE_DATE and isAddScene 1, which marks them as
            // not yet sent to the server.
            AppConstant.SCENE_DATA_BASE_DAO.insert(newSceneEntity);

        }else{
            //如果是编辑修改在原有的基础上找
            List<SceneEntity>list = AppConstant.SCENE_DATA_BASE_DAO.query(String.valueOf(sceneId));
            SceneEntity oldSceneEntity = new SceneEntity();
            if (list != null && list.size() > 0){
                oldSceneEntity =  list.get(0);

                // Only the last branch renames the scene, so reqEditScene may be null when
                // update_type is IS_UPDATE_DEFASULT or IS_DELETE_DATE.
                if(update_type==AppConstant.IS_UPDATE_DEFASULT){
                    //已提交不需要同步到服务端
                    oldSceneEntity.setIsUpdate(AppConstant.IS_UPDATE_DEFASULT);
                }else if(update_type==AppConstant.IS_DELETE_DATE){
                    //同步到服务端删除
                    oldSceneEntity.setIsUpdate(AppConstant.IS_DELETE_DATE);
                }else{
                    //未同步
                    oldSceneEntity.setIsUpdate(AppConstant.IS_UPDATE_DATE);
                    oldSceneEntity.setSceneName(reqEditScene.getSceneName());
                }
            }

            // Written back, and its id returned, only when the entity carries a scene id.
            if(oldSceneEntity!=null&&oldSceneEntity.getSceneId()!=null){
                scene_id  = oldSceneEntity.getSceneId();
                // The row is updated under the sceneId argument, not under the id read from the
                // entity.
                AppConstant.SCENE_DATA_BASE_DAO.update(String.valueOf(sceneId),oldSceneEntity);
            }
        }

        // The result is the new id, the stored scene's id, or 0 when neither path set one.
        return  scene_id;
    }

    /**
     * Replaces the local scene with the given entity: the row under its local id is deleted, then
     * the entity is inserted under sceneId. IsAddScene is cleared and IsUpdate takes update_type.
     * sceneEntity must be non-null.
     */
    public   static final void synchronizeSceneDate(int  sceneId,SceneEntity sceneEntity,int update_type){
        //用服务端数据覆盖本地场景
        AppConstant.SCENE_DATA_BASE_DAO.delete(String.valueOf(sceneEntity.getSceneId()));
        // This must follow the delete, because once the id is overwritten the old row's id is gone
        // and that row could not be removed.
        sceneEntity.setSceneId(sceneId);
        sceneEntity.setIsUpdate(update_type);
        sceneEntity.setIsAddScene(0);

        AppConstant.SCENE_DATA_BASE_DAO.insert(sceneEntity);


    }
    /**
     * Moves a stored scene from oldSceneId to newSceneId, but only when addSceneId is 0 and
     * oldSceneId is not. For example, old 3 and new 120 replace row 3 with row 120, with
     * isAddScene cleared and isUpdate set to update_type.
     */
    public   static final void  updateDateNewScene(int addSceneId,int oldSceneId,int newSceneId,int update_type){
        if(addSceneId==0&&oldSceneId!=0){
            List<SceneEntity>list = AppConstant.SCENE_DATA_BASE_DAO.query(String.valueOf(oldSceneId));
            if (list != null && list.size() > 0){
                SceneEntity sceneEntity = list.get(0);
                sceneEntity.setSceneId(newSceneId);
                sceneEntity.setIsUpdate(update_type);
                sceneEntity.setIsAddScene(0);
                // The delete uses the oldSceneId argument, since the entity in memory already
                // holds newSceneId.
                AppConstant.SCENE_DATA_BASE_DAO.delete(String.valueOf(oldSceneId));

                AppConstant.SCENE_DATA_BASE_DAO.insert(sceneEntity);
            }
        }
    }
    /**
     * Removes only the scene row. Its devices and groups stay, unlike in deleteShareScene.
     */
    public   static final void  deleteScene(int deleteId){
        AppConstant.SCENE_DATA_BASE_DAO.delete(String.valueOf(deleteId));

    }

    /**
     * Collects every stored scene id, including shared scenes and those flagged deleted. An empty
     * table gives an empty list.
     */
    public   static final List<Integer> getAllSceneId(){
        List<Integer> scene_ids = new ArrayList<>();
        List<SceneEntity> list = AppConstant.SCENE_DATA_BASE_DAO.queryAll();
        if (list != null && list.size() > 0){
            for (SceneEntity sceneEntity : list) {
                scene_ids.add(sceneEntity.getSceneId());

            }
        }
        return scene_ids;

    }

    /**
     * For each shared scene from queryShareAll, removes the scene row and every group and device
     * stored under its id.
     */
    public   static final void  deleteShareScene(){
        List<SceneEntity> list = AppConstant.SCENE_DATA_BASE_DAO.queryShareAll();
        if (list != null && list.size() > 0){

            for ( SceneEntity sceneEntity : list) {

                //删除存储的设备、场景、分组
                AppConstant.SCENE_DATA_BASE_DAO.delete(String.valueOf(sceneEntity.getSceneId()));
                AppConstant.GROUP_DATA_BASE_DAO.deleteBySceneId(String.valueOf(sceneEntity.getSceneId()));
                AppConstant.DEVICE_DATA_BASE_DAO.deleteBySceneId(String.valueOf(sceneEntity.getSceneId()));
            }

        }

    }

    /**
     * Empties all six local tables, including the calculator and number-temper tables that
     * NumberTemperDateUnit uses.
     */
    public   static final void  deleteAllDb(){
        AppConstant.SCENE_DATA_BASE_DAO.deleteAll();
        AppConstant.DEVICE_DATA_BASE_DAO.deleteAll();
        AppConstant.GROUP_DATA_BASE_DAO.deleteAll();
        AppConstant.EFFECT_DATA_BASE_DAO.deleteAll();

        AppConstant.CALCULATOR_DATA_BASE_DAO.deleteAll();
        AppConstant.NUMBER_TEMPER_DATA_BASE_DAO.deleteAll();

    }
}
