/*
 * Reads, saves and deletes DeviceLightControlSettings through the DAO taken from the AppDatabase
 * singleton. The query is keyed by device MAC, mode and settings type, while delete takes only the
 * MAC. Each call goes through DBDaoImpl, so work runs on the io thread and the callback fires on
 * the main thread.
 */
package com.veldavio.newwer.db.impl;

import com.veldavio.newwer.db.AppDatabase;
import com.veldavio.newwer.db.entity.DeviceLightControlSettings;
import com.veldavio.newwer.db.inter.IDBCallback;

/**
 * @desc :灯光设备的控制参数配置的dao层实现类
 */
public class DeviceLightControlSettingsDaoImpl extends DBDaoImpl {

    /**
     * 根据设备 mac ，cctWinterPresetMode 灯光的模式，settingsType 预设设置还是用户的设置的标志 ，查询灯光设置的参数
     *
     * @param deviceMac           设备mac
     * @param cctWinterPresetMode 灯光的模式
     * @param settingsType        预设设置还是用户的设置的标志
     * @param callback
     */
    public static void queryLightDeviceControlSettings(String deviceMac, String cctWinterPresetMode, String settingsType, IDBCallback<DeviceLightControlSettings> callback) {
        // The three strings are passed to the DAO in the same order as this method's parameters.
        // If the DAO's Single signals EmptyResultSetException for a missing row, DBDaoImpl turns
        // it into onResult(null) rather than onError.
        addSingleQuery(AppDatabase.getInstance().getDatabase().getDeviceLightControlSettingDao()
                .queryDeviceLightControlSettings(deviceMac, cctWinterPresetMode, settingsType), callback);
    }

    /**
     * 保存灯光参数设置数据
     *
     * @param deviceLightControlSettings
     * @param callback
     */
    public static void saveLightDeviceControlSettings(DeviceLightControlSettings deviceLightControlSettings, IDBCallback<Boolean> callback) {
        // The whole settings object goes to the DAO in one write. The callback gets true once that
        // Completable finishes, or the error through onError.
        addCompletableQuery(AppDatabase.getInstance().getDatabase().getDeviceLightControlSettingDao()
                .saveDeviceLightControlSettings(deviceLightControlSettings), callback);
    }


    /**
     * 删除设备的灯光相关参数设置信息
     *
     * @param deviceMac
     * @param callback
     */
    public static void deleteDeviceLightControlSettings(String deviceMac, IDBCallback<Boolean> callback) {
        // Only the MAC is given here, unlike the three-key query above, so the DAO's
        // deleteLightControlSettings decides which rows for that device are removed.
        addCompletableQuery(AppDatabase.getInstance().getDatabase().getDeviceLightControlSettingDao()
                .deleteLightControlSettings(deviceMac), callback);
    }
}
