/*
 * Queries, saves and deletes DeviceLightParam records by device MAC through the DAO held by the
 * AppDatabase singleton. Each call passes its Rx stream to DBDaoImpl, so the database work runs on
 * the io thread and the callback fires on the main thread.
 */
package com.veldavio.newwer.db.impl;

import com.veldavio.newwer.db.AppDatabase;
import com.veldavio.newwer.db.entity.DeviceLightParam;
import com.veldavio.newwer.db.inter.IDBCallback;

/**
 * @desc :设置灯光的设备的相关参数，按设备mac查询和删除
 */
public class LightParamDaoImpl extends DBDaoImpl {

    /**
     * The result is a single object. If the DAO's Single reports EmptyResultSetException for an
     * unknown MAC, the callback receives null instead of an error.
     */
    public static void queryDeviceLightParam(String deviceMac, IDBCallback<DeviceLightParam> callback) {
        addSingleQuery(AppDatabase.getInstance().getDatabase().getLightParamDao()
                .queryDeviceLightParam(deviceMac), callback);
    }


    public static void saveDeviceLightParam(DeviceLightParam deviceLightParam, IDBCallback<Boolean> callback) {
        addCompletableQuery(AppDatabase.getInstance().getDatabase().getLightParamDao()
                .saveDeviceLightParam(deviceLightParam), callback);
    }

    public static void deleteDeviceLightParam(String deviceMac, IDBCallback<Boolean> callback) {
        addCompletableQuery(AppDatabase.getInstance().getDatabase().getLightParamDao()
                .deleteDeviceLightParam(deviceMac), callback);
    }
}
