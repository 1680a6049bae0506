/*
 * Declares Room access to the ResultDataBean table. Writes return an RxJava Completable and the
 * full-table read returns a Single, so each runs only when subscribed. Inserts replace rows that
 * conflict.
 */
package com.veldavio.newwer.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.veldavio.newwer.module.scene.bean.ResultDataBean;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

@Dao
public interface DemoPresetDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insert(List<ResultDataBean> demoDeviceList);

    @Delete
    Completable delete(ResultDataBean ...entryBeans);

    @Query("Update ResultDataBean SET sceneName = :sceneName where id = :tid")
    Completable updatePreset(long tid, String sceneName);

    @Query("SELECT * FROM ResultDataBean")
    Single<List<ResultDataBean>> getDemoPresetList();
}
