/*
 * Stores, lists, renames and deletes ReqSaveLightEffect rows through the DAO held by the
 * AppDatabase singleton. Each call hands the DAO's Single or Completable to DBDaoImpl, so the
 * database work runs on the io thread and the callback fires on the main thread.
 */
package com.veldavio.newwer.db.impl;

import com.veldavio.newwer.db.AppDatabase;
import com.veldavio.newwer.db.entity.ReqSaveLightEffect;
import com.veldavio.newwer.db.inter.IDBCallback;

import java.util.List;

public class DemoSaveLightEffectImpl extends DBDaoImpl {

    public static void saveDemoPreset(List<ReqSaveLightEffect> demoDeviceEntities, IDBCallback<Boolean> callback) {
        addCompletableQuery(AppDatabase.getInstance().getDatabase().getDemoSaveLightEffectDao().insert(demoDeviceEntities), callback);
    }

    public static void getDemoSavePresetList(IDBCallback<List<ReqSaveLightEffect>> callback) {
        addSingleQuery(AppDatabase.getInstance().getDatabase().getDemoSaveLightEffectDao().getSaveDemoLightPresetList(), callback);
    }

    public static void updatePresetByName(long tid, String lightName, IDBCallback<Boolean> callback) {
        // tid and lightName are passed to the DAO's updatePresetByName unchanged. The callback
        // gets true once the returned Completable finishes.
        addCompletableQuery(AppDatabase.getInstance().getDatabase().getDemoSaveLightEffectDao().updatePresetByName(tid, lightName), callback);
    }


    /**
     * The callback comes before the varargs rows so that the rows can be the last parameter. With
     * no rows given, an empty array reaches the DAO.
     */
    public static void delete(IDBCallback<Boolean> callback, ReqSaveLightEffect... reqSaveLightEffects) {
        addCompletableQuery(AppDatabase.getInstance().getDatabase().getDemoSaveLightEffectDao().delete(reqSaveLightEffects), callback);

    }

}
