/*
 * Manages the stored ReqSaveLightPreset rows: insert, read all, read by light type or select flag,
 * update, rename and delete. Each method gets the preset DAO from the AppDatabase singleton and
 * passes the Rx stream to DBDaoImpl. The query runs on the io thread, and the callback fires on
 * the main thread. Reads deliver lists, and writes deliver true or an error.
 */
package com.veldavio.newwer.db.impl;

import com.veldavio.newwer.db.AppDatabase;
import com.veldavio.newwer.db.entity.ReqSaveLightPreset;
import com.veldavio.newwer.db.inter.IDBCallback;

import java.util.List;

/**
 * @desc :自定义灯光设置的预设dao层接口
 */
public class DemoSaveLightPresetImpl extends DBDaoImpl {

    public static void saveDemoPreset(List<ReqSaveLightPreset> demoDeviceEntities, IDBCallback<Boolean> callback) {
        addCompletableQuery(AppDatabase.getInstance().getDatabase().getDemoSaveLightPresetDao().insert(demoDeviceEntities), callback);
    }

    public static void getDemoSavePresetList(IDBCallback<List<ReqSaveLightPreset>> callback) {
        addSingleQuery(AppDatabase.getInstance().getDatabase().getDemoSaveLightPresetDao().getSaveDemoLightPresetList(), callback);
    }

    /**
     * lightType is passed unchanged to the DAO's type-based query. Like the other reads, an error
     * reaches onError, while an EmptyResultSetException would reach onResult as null.
     */
    public static void getSaveDemoLightPresetListByLightType(String lightType, IDBCallback<List<ReqSaveLightPreset>> callback) {
        addSingleQuery(AppDatabase.getInstance().getDatabase().getDemoSaveLightPresetDao().getSaveDemoLightPresetListByLightType(lightType), callback);
    }

    /**
     * isSelect is passed to the DAO's select-based query as is. The same Single path through
     * addSingleQuery carries the list back to the main thread.
     */
    public static void getSaveDemoLightPresetListBySelect(boolean isSelect, IDBCallback<List<ReqSaveLightPreset>> callback) {
        addSingleQuery(AppDatabase.getInstance().getDatabase().getDemoSaveLightPresetDao().getSaveDemoLightPresetListBySelect(isSelect), callback);
    }

    /**
     * Passes tid and the isSelect flag to the DAO's updatePreset. updatePresetByName below takes
     * the same tid with a name instead.
     */
    public static void updatePreset(long tid, boolean isSelect, IDBCallback<Boolean> callback) {
        addCompletableQuery(AppDatabase.getInstance().getDatabase().getDemoSaveLightPresetDao().updatePreset(tid, isSelect), callback);
    }

    public static void updatePresetByName(long tid, String presetName, IDBCallback<Boolean> callback) {
        addCompletableQuery(AppDatabase.getInstance().getDatabase().getDemoSaveLightPresetDao().updatePresetByName(tid, presetName), callback);
    }

    /**
     * The callback comes before the varargs rows because Java requires varargs to be last. Passing
     * no rows hands the DAO an empty array.
     */
    public static void delete(IDBCallback<Boolean> callback, ReqSaveLightPreset... resultDataBeans) {
        addCompletableQuery(AppDatabase.getInstance().getDatabase().getDemoSaveLightPresetDao().delete(resultDataBeans), callback);

    }

}
