/*
 * Declares Room access to the ReqSaveLightEffect table. Writes return an RxJava Completable and
 * the full read returns a Single, each running on subscription. Inserts replace conflicting rows,
 * and the rename query sets name on the row whose id equals tid.
 */
package com.veldavio.newwer.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.veldavio.newwer.db.entity.ReqSaveLightEffect;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

@Dao
public interface DemoSaveLightEffectDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insert(List<ReqSaveLightEffect> demoDeviceList);

    @Delete
    Completable delete(ReqSaveLightEffect... entryBeans);

    @Query("Update ReqSaveLightEffect SET name = :newName where id = :tid")
    Completable updatePresetByName(long tid, String newName);

    @Query("SELECT * FROM ReqSaveLightEffect")
    Single<List<ReqSaveLightEffect>> getSaveDemoLightPresetList();
}
