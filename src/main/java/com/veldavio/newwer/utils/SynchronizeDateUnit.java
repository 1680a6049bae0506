/*
 * Reads every stored scene, device, effect and group row through the shared DAOs in AppConstant
 * and compares each row's update flag with the delete and update markers. A single entry point
 * saves the context in a static field and then runs the four passes in a fixed order: scenes,
 * devices, effects with presets, then groups.
 */
package com.veldavio.newwer.utils;

import android.content.Context;

import com.veldavio.newwer.app.AppConstant;
import com.veldavio.newwer.db.effectdb.EffectEntity;
import com.veldavio.newwer.db.groupdb.GroupEntity;
import com.veldavio.newwer.db.scenedb.SceneEntity;

import java.util.List;

public class SynchronizeDateUnit {

    /**
     * This field is set by SynchronizeAllsDate before any pass runs. Being static, it keeps the
     * last context passed in and is shared by every caller.
     */
    private static Context mContext;

    public static void SynchronizeAllsDate(Context context) {
        mContext = context;
        SynchronizeScenesDate();
        SynchronizeDevicesDate();
        SynchronizeEffectsAndPreseetsDate();
        SynchronizeGroupsDate();
    }

    // 同步场景
    private static void SynchronizeScenesDate() {
        List<SceneEntity> sceneEntityList = AppConstant.SCENE_DATA_BASE_DAO.queryAll();
        // A null or empty list skips the pass, so an empty table is not treated as an error.
        if (sceneEntityList != null && sceneEntityList.size() > 0) {
            for (SceneEntity sceneEntity : sceneEntityList) {
                // Scene flags are boxed Integers. A row with a null flag throws
                // NullPointerException at intValue, and that stops the passes that have not run
                // yet.
                if (sceneEntity.getIsUpdate().intValue() == AppConstant.IS_DELETE_DATE) {

                } else if (sceneEntity.getIsUpdate().intValue() == AppConstant.IS_UPDATE_DATE) {


                }
            }
        }
    }

    // 同步灯具
    private static void SynchronizeDevicesDate() {
        List<SceneEntity.DevicesDTO> devicesDTOS = AppConstant.DEVICE_DATA_BASE_DAO.queryAll();
        if (devicesDTOS != null && devicesDTOS.size() > 0) {
            for (SceneEntity.DevicesDTO devicesDTO : devicesDTOS) {
                if (devicesDTO.getIsUpdate() == AppConstant.IS_DELETE_DATE) {


                } else if (devicesDTO.getIsUpdate() == AppConstant.IS_UPDATE_DATE) {


                }
            }
        }
    }

    // 同步效果和预设
    private static void SynchronizeEffectsAndPreseetsDate() {
        List<EffectEntity> effectEntityList = AppConstant.EFFECT_DATA_BASE_DAO.queryAll();
        if (effectEntityList != null && effectEntityList.size() > 0) {
            for (EffectEntity effectEntity : effectEntityList) {
                // Effect flags are stored as strings and parsed for each comparison, so a flag
                // that is not a delete flag is parsed twice. A null or non-numeric flag throws
                // NumberFormatException.
                if (Integer.parseInt(effectEntity.getIsUpdate()) == AppConstant.IS_DELETE_DATE) {

                } else if (Integer.parseInt(effectEntity.getIsUpdate()) == AppConstant.IS_UPDATE_DATE) {

                }
            }
        }
    }

    // 同步分组
    private static void SynchronizeGroupsDate() {
        List<GroupEntity.ResultDataDTO.GroupsDTO> groupsDTOS = AppConstant.GROUP_DATA_BASE_DAO.queryAll();
        if (groupsDTOS != null && groupsDTOS.size() > 0) {
            for (GroupEntity.ResultDataDTO.GroupsDTO groupsDTO : groupsDTOS) {
                // Group flags are also strings, so they follow the same parsing rule as effects.
                if (Integer.parseInt(groupsDTO.getIsUpdate()) == AppConstant.IS_DELETE_DATE) {

                } else if (Integer.parseInt(groupsDTO.getIsUpdate()) == AppConstant.IS_UPDATE_DATE) {

                }
            }
        }
    }
}
