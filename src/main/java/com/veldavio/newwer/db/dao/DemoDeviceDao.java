/*
 * Declares the Room operations on stored DevicesBean rows: a batch insert that replaces
 * conflicting rows, delete by entity, read all rows, and read the rows whose deviceCode is in a
 * given list; none of them touch the database until the returned Completable or Single is
 * subscribed.
 */
package com.veldavio.newwer.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.veldavio.newwer.module.scene.bean.DevicesBean;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

@Dao
public interface DemoDeviceDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insert(List<DevicesBean> t);

    @Delete
    Completable delete(DevicesBean... t);

    @Query("SELECT * FROM DevicesBean")
    Single<List<DevicesBean>> getDemoDeviceList();

    @Query("select * from DevicesBean where deviceCode in (:deviceCodeList)")
    Single<List<DevicesBean>> getDemoDeviceListByMac(List<String> deviceCodeList);

}
