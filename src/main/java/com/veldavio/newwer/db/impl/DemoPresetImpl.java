/*
 * Offers static reads and writes for the stored ResultDataBean presets. Each method gets the
 * preset DAO from the AppDatabase singleton and passes its Rx stream to DBDaoImpl. Writes report
 * true on success, and the list read delivers its rows to the callback on the main thread.
 */
package com.veldavio.newwer.db.impl;

import com.veldavio.newwer.db.AppDatabase;
import com.veldavio.newwer.db.inter.IDBCallback;
import com.veldavio.newwer.module.scene.bean.ResultDataBean;

import java.util.List;

public class DemoPresetImpl extends DBDaoImpl{

    public static void insertDemoList(List<ResultDataBean> demoDeviceEntities, IDBCallback<Boolean> callback) {
        addCompletableQuery(AppDatabase.getInstance().getDatabase().getDemoPresetDao().insert(demoDeviceEntities), callback);
    }

    public static void getDemoPreset(IDBCallback<List<ResultDataBean>> callback) {
        addSingleQuery(AppDatabase.getInstance().getDatabase().getDemoPresetDao().getDemoPresetList(), callback);
    }

    public static void updatePreset(String sceneName, int sceneId, IDBCallback<Boolean> callback) {
        // The arguments change order here: this method takes the name and then the id, but the DAO
        // receives sceneId first and sceneName second.
        addCompletableQuery(AppDatabase.getInstance().getDatabase().getDemoPresetDao().updatePreset(sceneId, sceneName), callback);
    }


    public static void delete( IDBCallback<Boolean> callback, ResultDataBean... resultDataBeans){
        addCompletableQuery(AppDatabase.getInstance().getDatabase().getDemoPresetDao().delete(resultDataBeans), callback);

    }

}
