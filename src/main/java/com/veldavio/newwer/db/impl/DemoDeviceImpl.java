/*
 * Wraps the demo device DAO in callback-style static calls. Each method gets the DAO through the
 * AppDatabase singleton and routes its Single or Completable through DBDaoImpl. The database work
 * runs off the main thread, and results or errors come back on it.
 */
package com.veldavio.newwer.db.impl;

import com.veldavio.newwer.db.AppDatabase;
import com.veldavio.newwer.db.inter.IDBCallback;
import com.veldavio.newwer.module.scene.bean.DevicesBean;

import java.util.List;

public class DemoDeviceImpl extends DBDaoImpl{

    public static void insertDemoList(List<DevicesBean> demoDeviceEntities, IDBCallback<Boolean> callback) {
        addCompletableQuery(AppDatabase.getInstance().getDatabase().getDemoDeviceDao().insert(demoDeviceEntities), callback);
    }

    public static void getDemoDeviceList(IDBCallback<List<DevicesBean>> callback) {
        addSingleQuery(AppDatabase.getInstance().getDatabase().getDemoDeviceDao().getDemoDeviceList(), callback);
    }

    /**
     * macList is passed to the DAO query unchanged, so any matching against those MACs happens in
     * that query.
     */
    public static void getDemoDeviceListByMac(List<String> macList, IDBCallback<List<DevicesBean>> callback) {
        addSingleQuery(AppDatabase.getInstance().getDatabase().getDemoDeviceDao().getDemoDeviceListByMac(macList), callback);
    }

    public static void deleteDevice(IDBCallback<Boolean> callback, DevicesBean... devicesBeans) {
        addCompletableQuery(AppDatabase.getInstance().getDatabase().getDemoDeviceDao().delete(devicesBeans), callback);
    }

}
