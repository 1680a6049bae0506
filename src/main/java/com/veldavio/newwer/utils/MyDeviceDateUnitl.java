/*
 * Static helpers that read and write the local scene, group and device tables through the DAO
 * objects held in AppConstant; the class keeps no state of its own. The read methods copy entity
 * rows into the response beans the scene screens use, and getMyDeviceDete combines scene info,
 * devices and groups into one RespSceneDetail. The write methods change device names, firmware,
 * group membership and group rows, and stamp each changed row with an isUpdate flag value from
 * AppConstant. Devices are looked up by device code (the mac), and a groupId of 0 means a device
 * belongs to no group. A group can be removed outright, or kept and flagged IS_DELETE_DATE, which
 * the group read path then hides.
 */
package com.veldavio.newwer.utils;

import android.util.Log;

import com.veldavio.newwer.app.AppConstant;
import com.veldavio.newwer.db.groupdb.GroupEntity;
import com.veldavio.newwer.db.scenedb.SceneEntity;
import com.veldavio.newwer.module.scene.bean.DevicesBean;
import com.veldavio.newwer.module.scene.bean.req.ReqAddLightDevice;
import com.veldavio.newwer.module.scene.bean.req.ReqEditGroup;
import com.veldavio.newwer.module.scene.bean.resp.RespEditGroup;
import com.veldavio.newwer.module.scene.bean.resp.RespPresetDetail;
import com.veldavio.newwer.module.scene.bean.resp.RespSceneDetail;

import java.util.ArrayList;
import java.util.List;

public class MyDeviceDateUnitl {
    /**
     * 获取本地数据库中的场景详情（场景信息、设备列表、分组列表）
     */
    public static final RespSceneDetail getMyDeviceDete(int sceneId){
        // The three parts come from separate queries: scene, devices and groups for the same scene
        // id. An empty scene still yields a non-null response with a default scene bean and empty
        // lists.
        RespSceneDetail respSceneDetail=new RespSceneDetail();
        respSceneDetail.setSceneDetail(getSceneDetailBeanForSceneId(sceneId));
        respSceneDetail.setDevices(getDevicesBeanForSceneId(sceneId));
        respSceneDetail.setGroups(getGroupsBeanForSceneId(sceneId));
        Log.e("myDeviceDete","myDeviceDete-->"+respSceneDetail.toString());
        return respSceneDetail;
    }

    /**
     * 获取本地数据库中的场景信息
     */
    public static RespSceneDetail.SceneDetailBean  getSceneDetailBeanForSceneId(int sceneId){
        RespSceneDetail.SceneDetailBean localSceneDetailBean=new RespSceneDetail.SceneDetailBean();
        // The scene DAO is queried with the id as text. If no row matches, the bean keeps its
        // default field values.
        List<SceneEntity> list = AppConstant.SCENE_DATA_BASE_DAO.query(String.valueOf(sceneId));
        if(list!=null&&list.size()>0){
            // Every matching row overwrites the same bean, so if several rows match, the last
            // one's values are the ones returned.
            for (SceneEntity bean:list ) {
                localSceneDetailBean.setSceneId(bean.getSceneId());
                localSceneDetailBean.setSceneName(bean.getSceneName());
                localSceneDetailBean.setAccountId(bean.getAccountId());
                localSceneDetailBean.setNetworkNo(bean.getNetworkNo());
            }
        }
        return localSceneDetailBean;
    }

    /**
     * 获取本地数据库中的设备列表
     */
    public static List<DevicesBean> getDevicesBeanForSceneId(int sceneId){
        List<DevicesBean> devicesBeans=new ArrayList<>();
        // The list comes entirely from SaveSceneDateUnitl.devicesToDevicesBean, which builds the
        // scene's device beans.
        devicesBeans=SaveSceneDateUnitl.devicesToDevicesBean(sceneId);
        return devicesBeans;
    }


    /**
     * 获取本地数据库中的分组列表（不含已删除的分组）
     */
    public static List<RespSceneDetail.GroupsBean> getGroupsBeanForSceneId(int sceneId){
        List<RespSceneDetail.GroupsBean> listGroups=new ArrayList<>();

        // Group rows are selected by scene id; each surviving row becomes one GroupsBean with its
        // own device list.
        List<GroupEntity.ResultDataDTO.GroupsDTO> listDb = AppConstant.GROUP_DATA_BASE_DAO.querySceneId(""+sceneId);
        if(listDb!=null&&listDb.size()>0){
            for (GroupEntity.ResultDataDTO.GroupsDTO groupsDTO:listDb) {
                RespSceneDetail.GroupsBean groupsBean=new RespSceneDetail.GroupsBean();
                groupsBean.setGroupId(groupsDTO.getGroupId());
                groupsBean.setGroupName(groupsDTO.getGroupName());
                groupsBean.setAccountId(groupsDTO.getAccountId());
                groupsBean.setChannelNo(groupsDTO.getChannelNo());
                groupsBean.setSceneId(groupsDTO.getSceneId());

                // The group DTO values are turned into text with String.valueOf, since the
                // response bean holds these three fields as strings.
                groupsBean.setLightEffectStatus(String.valueOf(groupsDTO.getLightEffectStatus()));
                groupsBean.setMaxColorTemperature(String.valueOf(groupsDTO.getMaxColorTemperature()));
                groupsBean.setMinColorTemperature(String.valueOf(groupsDTO.getMinColorTemperature()));

                groupsBean.setCreateTime(groupsDTO.getCreateTime());
                groupsBean.setUpdateTime(groupsDTO.getUpdateTime());

                // Each group's devices are loaded with a separate query per group through
                // getGroupDevicesForGroupId. This happens before the filter below, so rows that
                // are then dropped are queried too.
                List<DevicesBean> devicesBeans= getGroupDevicesForGroupId(String.valueOf(groupsDTO.getGroupId()));
                groupsBean.setDevices(devicesBeans);
                // Groups soft-deleted by deleteGroup carry the IS_DELETE_DATE flag as text and are
                // left out here. Rows with groupId 0 are also dropped, because 0 is the value
                // meaning no group.
                if(!groupsDTO.getIsUpdate().equals(String.valueOf(AppConstant.IS_DELETE_DATE))){
                    if(groupsBean.getGroupId()!=0) {
                        listGroups.add(groupsBean);
                    }
                }

            }

        }
        return listGroups;
    }



    /**
     * Maps every device row whose group id matches into a DevicesBean; an unknown or empty group
     * gives an empty list.
     */
    public static final List<DevicesBean> getGroupDevicesForGroupId(String groupId){
        List<DevicesBean> list=new ArrayList<>();
        List<SceneEntity.DevicesDTO> listDb = AppConstant.DEVICE_DATA_BASE_DAO.queryFromGroupId(groupId);
        if(listDb!=null&&listDb.size()>0){
            for (SceneEntity.DevicesDTO devicesDTO:listDb) {
                DevicesBean devicesBean=new DevicesBean();
                devicesBean.setDeviceCode(devicesDTO.getDeviceCode());
                devicesBean.setDeviceName(devicesDTO.getDeviceName());
                devicesBean.setDeviceModel(devicesDTO.getDeviceModel());
                devicesBean.setCreateDate(devicesDTO.getCreateDate());
                // String.valueOf turns a null group name object into the text "null" rather than a
                // null field.
                devicesBean.setGroupName(String.valueOf(devicesDTO.getGroupName()));
                // Boolean.parseBoolean returns true only for the text "true" in any letter case;
                // every other value, including "null", becomes false.
                devicesBean.setUpdateStatus(Boolean.parseBoolean(String.valueOf(devicesDTO.getUpdateStatus())));

                devicesBean.setDeviceStatus(devicesDTO.getDeviceStatus());
                devicesBean.setDeviceType(devicesDTO.getDeviceType());
                devicesBean.setDeviceDefaultName(devicesDTO.getDeviceDefaultName());
                devicesBean.setBindTime(devicesDTO.getBindTime());
                devicesBean.setFirmwareVersion(devicesDTO.getFirmwareVersion());

                devicesBean.setSceneId(devicesDTO.getSceneId());
                devicesBean.setAccountId(devicesDTO.getAccountId());
                devicesBean.setGroupId(devicesDTO.getGroupId());
                devicesBean.setCreateTime(devicesDTO.getCreateTime());
                list.add(devicesBean);
            }
        }
        Log.e("localDevicesBean","localDevicesBean--->111"+list.toString());
        return list;
    }



    /**
     * Returns the devices of one scene as RespPresetDetail beans, either for one group or, when
     * groupId is 0, for the whole scene.
     */
    public static final List<RespPresetDetail> getGroupDevicesForSceneAndGroupId(int scnenId,int groupId){
        List<RespPresetDetail> list=new ArrayList<>();
        List<SceneEntity.DevicesDTO> listDb = AppConstant.DEVICE_DATA_BASE_DAO.queryFromId(""+scnenId);
        Log.e("getMyDeviceList","getMyDeviceList--->"+listDb.toString());
        if(listDb!=null&&listDb.size()>0){
            for (SceneEntity.DevicesDTO devicesDTO:listDb) {
                Log.e("getMyDeviceList","getMyDeviceList--->"+devicesDTO.getGroupId());
                // Both branches build the same bean; only the match test differs. With scene 5 and
                // groupId 3, only devices whose sceneId is 5 and groupId is 3 are kept. With
                // groupId 0, every device of scene 5 is kept, whatever its group.
                if(groupId==devicesDTO.getGroupId()&&devicesDTO.getSceneId()==scnenId){
                    RespPresetDetail devicesBean=new RespPresetDetail();
                    devicesBean.setDeviceCode(devicesDTO.getDeviceCode());
                    devicesBean.setDeviceName(devicesDTO.getDeviceName());
                    devicesBean.setDeviceModel(devicesDTO.getDeviceModel());
                    devicesBean.setUpdateTime(devicesDTO.getUpdateTime());
                    devicesBean.setCreateTime(devicesDTO.getCreateTime());
                    list.add(devicesBean);
                }else if(groupId==0&&devicesDTO.getSceneId()==scnenId){
                    RespPresetDetail devicesBean=new RespPresetDetail();
                    devicesBean.setDeviceCode(devicesDTO.getDeviceCode());
                    devicesBean.setDeviceName(devicesDTO.getDeviceName());
                    devicesBean.setDeviceModel(devicesDTO.getDeviceModel());
                    devicesBean.setUpdateTime(devicesDTO.getUpdateTime());
                    devicesBean.setCreateTime(devicesDTO.getCreateTime());
                    list.add(devicesBean);
                }
            }
        }
        Log.e("localDevicesBean","localDevicesBean--->2222"+list.toString());
        return list;
    }



    /**
     * 更新本地设备数据库中指定mac设备的信息
     */
    public static final void updateDeviceForMac(String mac,String reName,int type){

        // Renames the first device row matching the mac and stamps it with the given isUpdate
        // type.
        Log.e("updateDeviceForMac","mac--->"+mac+"--reName-->"+reName+"-----type->"+type);
        if(mac!=null){
            List<SceneEntity.DevicesDTO> list = AppConstant.DEVICE_DATA_BASE_DAO.queryFromMac(mac);
            if(list!=null&&list.size()>0){
                String resultName=reName;

                // A null new name falls back to the device model, so the stored name is never set
                // to null here. For example, a rename with null and model "X1" stores "X1".
                if(resultName==null){
                    resultName=list.get(0).getDeviceModel();
                }

                SceneEntity.DevicesDTO devicesBean = list.get(0);
                devicesBean.setDeviceName(resultName);
                devicesBean.setIsUpdate(type);
                AppConstant.DEVICE_DATA_BASE_DAO.update(mac,devicesBean);
            }
        }
    }

    /**
     * 获取本地设备型号
     */
    public static final String getDeviceModelForMac(String mac){
        // Returns null when the mac is null or unknown.
        if(mac!=null){
            List<SceneEntity.DevicesDTO> list = AppConstant.DEVICE_DATA_BASE_DAO.queryFromMac(mac);
            if(list!=null&&list.size()>0){
                SceneEntity.DevicesDTO devicesBean = list.get(0);
                return devicesBean.getDeviceModel();
            }
        }
        return null;
    }


    /**
     * 获取本地设备名字
     */
    public static final String getDeviceNameForMac(String mac){
        // Unlike getDeviceModelForMac, a missing device gives an empty string instead of null.
        if(mac!=null){
            List<SceneEntity.DevicesDTO> list = AppConstant.DEVICE_DATA_BASE_DAO.queryFromMac(mac);
            if(list!=null&&list.size()>0){
                SceneEntity.DevicesDTO devicesBean = list.get(0);
                return devicesBean.getDeviceName();
            }
        }
        return "";
    }


    /**
     * Only the firmware version of the first row matching the mac is changed; the isUpdate flag is
     * left as it was.
     */
    public static final void updateDeviceInfoForMac(String mac,String firmwareVersion){
        Log.e("updateDeviceForMac","mac--->"+mac+"--firmwareVersion-->"+firmwareVersion);
        if(mac!=null){
            List<SceneEntity.DevicesDTO> list = AppConstant.DEVICE_DATA_BASE_DAO.queryFromMac(mac);
            if(list!=null&&list.size()>0){
                SceneEntity.DevicesDTO devicesBean1 = list.get(0);
                devicesBean1.setFirmwareVersion(firmwareVersion);
                AppConstant.DEVICE_DATA_BASE_DAO.update(mac,devicesBean1);
            }
        }
    }

    /**
     * Each device code in the request is passed to removeDeviceGroupForMac, which moves it out of
     * its group, so a null or empty request changes nothing.
     */
    public static final void updateMoreDeviceGroupIdForMac(ReqEditGroup reqDeleteDeviceFromGroup,int groupId, int type){
        if(reqDeleteDeviceFromGroup!=null&&reqDeleteDeviceFromGroup.getDeviceCodes()!=null&&reqDeleteDeviceFromGroup.getDeviceCodes().size()>0){
            for (String str:reqDeleteDeviceFromGroup.getDeviceCodes()) {
                removeDeviceGroupForMac(str, groupId, type);
            }
        }
    }








    /**
     * Assigns one device, found by mac, to groupId and stamps it with type. When a response is
     * given, its group name is used. Otherwise the first local group row with that id supplies the
     * name.
     */
    public static final void updateDeviceGroupIdForMac(String mac,int groupId, int type,RespEditGroup respMenuMainBaseResult){
        if(mac!=null){
            Log.e("TAG","uppdateDeviceListInGroup--->updateDeviceGroupIdForMac");

            List<SceneEntity.DevicesDTO> list = AppConstant.DEVICE_DATA_BASE_DAO.queryFromMac(mac);
            List<GroupEntity.ResultDataDTO.GroupsDTO> listGroupDBAll = AppConstant.GROUP_DATA_BASE_DAO.queryFromGroupId(""+groupId);
            if(list!=null&&list.size()>0){
                SceneEntity.DevicesDTO devicesBean1 = list.get(0);
                // If no local row exists for the group, the device keeps its old group name but
                // still gets the new group id.
                if(listGroupDBAll!=null&&listGroupDBAll.size()>0){
                    if(respMenuMainBaseResult!=null){
                        devicesBean1.setGroupName(respMenuMainBaseResult.getResultData().getGroupName());
                    }else{
                        devicesBean1.setGroupName(listGroupDBAll.get(0).getGroupName());
                    }
                }
                devicesBean1.setGroupId(groupId);
                devicesBean1.setIsUpdate(type);
                Log.e("TAG","uppdateDeviceListInGroup--->updateDeviceGroupIdForMac"+devicesBean1.toString());
                AppConstant.DEVICE_DATA_BASE_DAO.update(mac,devicesBean1);
            }
        }
    }


    /**
     * Moves one device out of its group: groupId becomes 0 and the name becomes null, with the
     * caller's type as the isUpdate flag.
     */
    public static final void removeDeviceGroupForMac(String mac,int groupId, int type){
        if(mac!=null){
            Log.e("TAG","removeDeviceGroupForMac--->updateDeviceGroupIdForMac111");

            List<SceneEntity.DevicesDTO> list = AppConstant.DEVICE_DATA_BASE_DAO.queryFromMac(mac);
            AppConstant.GROUP_DATA_BASE_DAO.queryFromGroupId(""+groupId);
            if(list!=null&&list.size()>0){
                SceneEntity.DevicesDTO devicesBean1 = list.get(0);

                devicesBean1.setGroupId(0);
                devicesBean1.setGroupName(null);
                devicesBean1.setIsUpdate(type);
                Log.e("TAG","removeDeviceGroupForMac--->updateDeviceGroupIdForMac222"+devicesBean1.toString());

                AppConstant.DEVICE_DATA_BASE_DAO.update(mac,devicesBean1);
            }
        }
    }



    /**
     * The delete is only issued after a query confirms a row exists for the mac.
     */
    public static final void deleteDeviceForMac(String mac){
        Log.e("TAG","deleteDeviceForMac--->"+mac);
        if(mac!=null){
            List<SceneEntity.DevicesDTO> list = AppConstant.DEVICE_DATA_BASE_DAO.queryFromMac(mac);
            if(list!=null&&list.size()>0){
                AppConstant.DEVICE_DATA_BASE_DAO.delete(mac);
            }
        }
    }

    /**
     * 更新本地设备分组数据库
     */
    public static final void uppdateDeviceListInGroup(List<String> listDevice,int groupId, int type,RespEditGroup respMenuMainBaseResult){
        // Makes the stored membership of groupId match listDevice. An empty list empties the
        // group. Otherwise devices that are no longer listed are moved out, and every listed
        // device is then assigned to the group.
        Log.e("ListInGrou","--->"+listDevice.toString()+"---"+groupId+"----"+type);

        // Both the current members and the group row are read before any change, so the later
        // steps work from the membership as it was at the start.
        List<SceneEntity.DevicesDTO> listDevInGroupId = AppConstant.DEVICE_DATA_BASE_DAO.queryFromGroupId(""+groupId);
        List<GroupEntity.ResultDataDTO.GroupsDTO> listGroupDBAll = AppConstant.GROUP_DATA_BASE_DAO.query(String.valueOf(groupId));
        Log.e("ListInGrou","-listDevInGroupId-->"+listDevInGroupId.toString());
        // The empty-list branch needs a group row to exist. Without one, neither the group's
        // device field nor the members are touched.
        if (listDevice != null && listDevice.size() <= 0) {
            //清空该分组的所有设备
            if(listGroupDBAll!=null&&listGroupDBAll.size()>0){
                GroupEntity.ResultDataDTO.GroupsDTO groupsDTO1=new GroupEntity.ResultDataDTO.GroupsDTO();
                groupsDTO1=listGroupDBAll.get(0);
                groupsDTO1.setDevices(null);
                AppConstant.GROUP_DATA_BASE_DAO.update(String.valueOf(groupId),groupsDTO1);

                if(listDevInGroupId!=null&&listDevInGroupId.size()>0){

                    for (SceneEntity.DevicesDTO device1:listDevInGroupId) {
                        // Each member is read again by its device code, and the first row found is
                        // the one reset and written back.
                        SceneEntity.DevicesDTO device = AppConstant.DEVICE_DATA_BASE_DAO.queryFromMac(""+device1.getDeviceCode()).get(0);
                        device.setGroupId(0);
                        device.setGroupName(null);
                        device.setIsUpdate(AppConstant.IS_UPDATE_DATE);
                        AppConstant.DEVICE_DATA_BASE_DAO.update(device.getDeviceCode(),device);
                    }
                }
            }

        }else{

            // Example: the group holds A and B and the new list is B and C. A is moved out with
            // IS_UPDATE_DATE, then B and C are both written with groupId and type.
            if(listDevInGroupId!=null&&listDevInGroupId.size()>0){
                for (SceneEntity.DevicesDTO device1:listDevInGroupId) {
                    if(!listDevice.contains(device1.getDeviceCode())){
                        SceneEntity.DevicesDTO device = AppConstant.DEVICE_DATA_BASE_DAO.queryFromMac(""+device1.getDeviceCode()).get(0);
                        device.setGroupId(0);
                        device.setGroupName(null);
                        device.setIsUpdate(AppConstant.IS_UPDATE_DATE);
                        AppConstant.DEVICE_DATA_BASE_DAO.update(device.getDeviceCode(),device);
                    }
                }
            }
            for (String mac:listDevice) {
                //保存设备的所属新分组id
                updateDeviceGroupIdForMac(mac,groupId, type,respMenuMainBaseResult);
            }
        }

    }

    /**
     * Only adds devices to a group. It never moves existing members out. An empty list only clears
     * the device field on the group row, so the device rows keep their group id.
     */
    public static final void AddDeviceListInGroup(List<String> listDevice,int groupId, int type){
        Log.e("ListInGrou","--->"+listDevice.toString()+"---"+groupId+"----"+type);
        List<SceneEntity.DevicesDTO> listDevInGroupId = AppConstant.DEVICE_DATA_BASE_DAO.queryFromGroupId(""+groupId);
        List<GroupEntity.ResultDataDTO.GroupsDTO> listGroupDBAll = AppConstant.GROUP_DATA_BASE_DAO.query(String.valueOf(groupId));
        Log.e("ListInGrou","-listDevInGroupId-->"+listDevInGroupId.toString());
        if (listDevice != null) {
            if(listDevice.size()<=0){
                //清空该分组的所有设备
                if(listGroupDBAll!=null&&listGroupDBAll.size()>0){
                    GroupEntity.ResultDataDTO.GroupsDTO groupsDTO1=new GroupEntity.ResultDataDTO.GroupsDTO();
                    groupsDTO1=listGroupDBAll.get(0);
                    groupsDTO1.setDevices(null);

                    AppConstant.GROUP_DATA_BASE_DAO.update(String.valueOf(groupId),groupsDTO1);
                }
            }else{
                // Passing null as the response makes updateDeviceGroupIdForMac take the group name
                // from the local group row.
                for (String mac:listDevice) {
                    //保存设备的所属新分组id
                    updateDeviceGroupIdForMac(mac,groupId, type,null);
                }
            }
        }

    }

    //根据分组id删除分组里面所有的设备
    public static final void deleteAllDeviceForGroupId(int groupId){

        // Devices here get groupId 0, no group name, and the isUpdate flag set to IS_UPDATE_DATE,
        // like removeDeviceGroupForMac.
        List<SceneEntity.DevicesDTO> listDevInGroupId = AppConstant.DEVICE_DATA_BASE_DAO.queryFromGroupId(""+groupId);
        if(listDevInGroupId!=null&&listDevInGroupId.size()>0){
            for (SceneEntity.DevicesDTO devicesDTO:listDevInGroupId) {
                devicesDTO.setGroupId(0);
                devicesDTO.setGroupName(null);
                devicesDTO.setIsUpdate(AppConstant.IS_UPDATE_DATE);
                // Each row is written back under its own device code; an unknown group id gives an
                // empty list and nothing is written.
                AppConstant.DEVICE_DATA_BASE_DAO.update(devicesDTO.getDeviceCode(),devicesDTO);
            }
        }

    }























    /**
     * Saves added lights into the scene. Each one is stored with the current account id, type
     * "RGB", no group (0) and the IS_UPDATE_DATE flag.
     */
    public static void addDevices(List<ReqAddLightDevice.DevicesBean> listDevice,int sceneId) {
        if (listDevice != null&&listDevice.size()>0) {
            for (ReqAddLightDevice.DevicesBean device : listDevice) {
                Log.e("addDevices","device-->"+device.toString());
                SceneEntity.DevicesDTO devicesDTO=new SceneEntity.DevicesDTO();
                devicesDTO.setDeviceCode(device.getDeviceCode());
                devicesDTO.setDeviceName(device.getDeviceName());
                devicesDTO.setDeviceModel(device.getDeviceModel());
                devicesDTO.setFirmwareVersion(device.getFirmwareVersion());

                devicesDTO.setAccountId(DataPreferences.getAccoutId());
                devicesDTO.setSceneId(sceneId);

                devicesDTO.setDeviceType("RGB");
                devicesDTO.setGroupId(0);

                devicesDTO.setIsUpdate(AppConstant.IS_UPDATE_DATE);
                // The device code decides between update and insert. An existing row is
                // overwritten by this fresh object, so it also carries groupId 0.
                List<SceneEntity.DevicesDTO> listAllDevices = AppConstant.DEVICE_DATA_BASE_DAO.query(device.getDeviceCode());
                boolean isHaveDevice=false;
                if(listAllDevices!=null&&listAllDevices.size()>0){
                    isHaveDevice=true;
                }
                if(isHaveDevice){
                    AppConstant.DEVICE_DATA_BASE_DAO.update(device.getDeviceCode(),devicesDTO);
                }else {
                    // Only devices not yet stored get the IS_UPDATE_ADD new-device flag before
                    // insert.
                    devicesDTO.setIsNewAdd(AppConstant.IS_UPDATE_ADD);
                    AppConstant.DEVICE_DATA_BASE_DAO.insert(devicesDTO);
                }

            }
        }
    }



    /**
     * Copies each group of a scene response into the group table with the IS_UPDATE_DEFASULT flag
     * stored as text. The groups' device lists are not copied, and a null response or empty group
     * list inserts nothing.
     */
    public static void insertGroup(RespSceneDetail respSceneDetail) {
        if (respSceneDetail != null) {
            if (respSceneDetail.getGroups() != null&&respSceneDetail.getGroups().size()>0) {
                for (RespSceneDetail.GroupsBean group : respSceneDetail.getGroups()) {
                    GroupEntity.ResultDataDTO.GroupsDTO groupsDTO=new GroupEntity.ResultDataDTO.GroupsDTO();
                    groupsDTO.setGroupId(group.getGroupId());
                    groupsDTO.setGroupName(group.getGroupName());
                    groupsDTO.setAccountId(group.getAccountId());
                    groupsDTO.setSceneId(group.getSceneId());
                    groupsDTO.setChannelNo(group.getChannelNo());

                    groupsDTO.setMinColorTemperature(group.getMinColorTemperature());
                    groupsDTO.setMaxColorTemperature(group.getMaxColorTemperature());
                    groupsDTO.setLightEffectStatus(group.getLightEffectStatus());

                    groupsDTO.setCreateTime(group.getCreateTime());
                    groupsDTO.setUpdateTime(group.getUpdateTime());
                    groupsDTO.setIsUpdate(""+AppConstant.IS_UPDATE_DEFASULT);

                    AppConstant.GROUP_DATA_BASE_DAO.insert(groupsDTO);
                }
            }
        }
    }

    //本地更改分组信息
    public static void changeGroup(RespEditGroup respMenuMainBaseResult1,int newId,ReqEditGroup reqEditGroup) {
        // Moves a group from the local id newId to the id returned in the response. It reads the
        // old row first, deletes it, points the listed devices at the new id and name, then
        // inserts the row again under the new id, channel and name.
        Log.e("addDevices","changeGroup-->newId--->"+newId+"---backId--->"+respMenuMainBaseResult1.getResultData().getGroupId());
        //更新平台返回的分组信息
        List<GroupEntity.ResultDataDTO.GroupsDTO> groupsDTO1 = AppConstant.GROUP_DATA_BASE_DAO.query(String.valueOf(newId));
        GroupEntity.ResultDataDTO.GroupsDTO groupsDTO=new GroupEntity.ResultDataDTO.GroupsDTO();
        // The first row for newId is taken, so a row must exist; it is held in memory so its other
        // fields survive the delete below.
        groupsDTO=groupsDTO1.get(0);
        AppConstant.GROUP_DATA_BASE_DAO.delete( ""+newId);

        if(reqEditGroup.getDeviceCodes()!=null&&reqEditGroup.getDeviceCodes().size()>0){
            for (String deviceCode:reqEditGroup.getDeviceCodes()) {
                // Each listed device is looked up by code and its first row gets the response's
                // group id and name; its isUpdate flag is not changed here.
                List<SceneEntity.DevicesDTO> devicesDTOS = AppConstant.DEVICE_DATA_BASE_DAO.query(deviceCode);
                devicesDTOS.get(0).setGroupId(respMenuMainBaseResult1.getResultData().getGroupId());
                devicesDTOS.get(0).setGroupName(respMenuMainBaseResult1.getResultData().getGroupName());
                AppConstant.DEVICE_DATA_BASE_DAO.update(deviceCode,devicesDTOS.get(0));
            }
        }
        groupsDTO.setGroupId(respMenuMainBaseResult1.getResultData().getGroupId());
        groupsDTO.setChannelNo(respMenuMainBaseResult1.getResultData().getChannelNo());
        groupsDTO.setGroupName(respMenuMainBaseResult1.getResultData().getGroupName());

        AppConstant.GROUP_DATA_BASE_DAO.insert(groupsDTO);

    }

    //删除本地的分组
    public static void deleteGroup(int newId,int type) {
        // Passing IS_DELETE_DATE as type removes the group row for good after moving its devices
        // out with IS_UPDATE_DATE.
        if(type==AppConstant.IS_DELETE_DATE){
            List<SceneEntity.DevicesDTO> devicesDTOS = AppConstant.DEVICE_DATA_BASE_DAO.queryFromGroupId(String.valueOf(newId));
            for (SceneEntity.DevicesDTO devicesDTO:devicesDTOS) {
                devicesDTO.setGroupId(0);
                devicesDTO.setGroupName(null);
                devicesDTO.setIsUpdate(AppConstant.IS_UPDATE_DATE);
                AppConstant.DEVICE_DATA_BASE_DAO.update(devicesDTO.getDeviceCode(),devicesDTO);
            }
            AppConstant.GROUP_DATA_BASE_DAO.delete( ""+newId);
        }else{
            // Any other type keeps the group row but flags it IS_DELETE_DATE, which hides it from
            // getGroupsBeanForSceneId, while its devices are moved out and stamped with the given
            // type.
            List<GroupEntity.ResultDataDTO.GroupsDTO> groupsDTO1 = AppConstant.GROUP_DATA_BASE_DAO.query(String.valueOf(newId));

            List<SceneEntity.DevicesDTO> devicesDTOS = AppConstant.DEVICE_DATA_BASE_DAO.queryFromGroupId(String.valueOf(newId));
            for (SceneEntity.DevicesDTO devicesDTO:devicesDTOS) {
                devicesDTO.setGroupId(0);
                devicesDTO.setGroupName(null);
                devicesDTO.setIsUpdate(type);
                AppConstant.DEVICE_DATA_BASE_DAO.update(devicesDTO.getDeviceCode(),devicesDTO);
            }
            groupsDTO1.get(0).setIsUpdate(String.valueOf(AppConstant.IS_DELETE_DATE));
            AppConstant.GROUP_DATA_BASE_DAO.update(String.valueOf(newId),groupsDTO1.get(0));
        }
    }




    //根据新的分组名字，更新分组数据库
    public static void updateGroupName(int newId,String reName,int type) {

        // Renames the first row for newId and stores type as text in its isUpdate field; a row for
        // the id must exist.
        List<GroupEntity.ResultDataDTO.GroupsDTO> groupsDTO1 = AppConstant.GROUP_DATA_BASE_DAO.query(String.valueOf(newId));
        groupsDTO1.get(0).setGroupName(reName);
        groupsDTO1.get(0).setIsUpdate(String.valueOf(type));

        AppConstant.GROUP_DATA_BASE_DAO.update(String.valueOf(newId),groupsDTO1.get(0));

    }


    //根据分组id查找该分组所属的通道号
    public static int  getGroupChannelByGroupId(int newId) {

        GroupEntity.ResultDataDTO.GroupsDTO groupsDTO=new GroupEntity.ResultDataDTO.GroupsDTO();
        List<GroupEntity.ResultDataDTO.GroupsDTO> groupsDTO1 = AppConstant.GROUP_DATA_BASE_DAO.query(String.valueOf(newId));
        // A channel is returned only when exactly one row matches; no match or several matches
        // both give 0.
        if(groupsDTO1!=null&&groupsDTO1.size()==1){
            return groupsDTO1.get(0).getChannelNo();
        }
        return 0;
    }

    //根据灯的mac地址查找该灯所属组分组的通道号
    public static int  getGroupChannelByMac(String mac) {
        // Returns 0 when the mac is unknown, when the device has no group, or when the group
        // lookup finds no single row. Example: a device in group 7 whose single group row has
        // channel 3 gives 3.
        int groupChannel=0;
        List<SceneEntity.DevicesDTO> devicesDTOS = AppConstant.DEVICE_DATA_BASE_DAO.queryFromMac( mac);
        int groupId=0;
        if(devicesDTOS!=null&&devicesDTOS.size()>=1){
            groupId=devicesDTOS.get(0).getGroupId();
            if(groupId==0){
                return groupChannel;
            }
        }
        // Reached only when a device row was found with a non-zero group id, because the group id
        // stays 0 otherwise.
        if(groupId!=0){
            groupChannel=getGroupChannelByGroupId(groupId);
        }
        return groupChannel;
    }


}
