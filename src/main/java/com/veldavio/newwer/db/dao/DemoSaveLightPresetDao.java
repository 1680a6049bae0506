/*
 * Declares Room access to the ReqSaveLightPreset table, returning RxJava Completable for writes
 * and Single for reads, each running only when subscribed. Besides the replace-on-conflict insert,
 * delete and full read, rows can be filtered by lightType or by the isCheck flag. A row's name or
 * isCheck can be set by its id.
 */
package com.veldavio.newwer.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.veldavio.newwer.db.entity.ReqSaveLightPreset;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

@Dao
public interface DemoSaveLightPresetDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insert(List<ReqSaveLightPreset> demoDeviceList);

    @Delete
    Completable delete(ReqSaveLightPreset... entryBeans);

    @Query("Update ReqSaveLightPreset SET name = :newName where id = :tid")
    Completable updatePresetByName(long tid, String newName);

    @Query("SELECT * FROM ReqSaveLightPreset")
    Single<List<ReqSaveLightPreset>> getSaveDemoLightPresetList();

    /**
     * A null lightType matches no rows, because comparing with = NULL is never true in SQL.
     */
    @Query("SELECT * FROM ReqSaveLightPreset where lightType = :lightType")
    Single<List<ReqSaveLightPreset>> getSaveDemoLightPresetListByLightType(String lightType);

    @Query("SELECT * FROM ReqSaveLightPreset where isCheck = :isCheck")
    Single<List<ReqSaveLightPreset>> getSaveDemoLightPresetListBySelect(boolean isCheck);

    @Query("Update ReqSaveLightPreset SET isCheck = :isCheck where id = :tid")
    Completable updatePreset(long tid, boolean isCheck);
}
