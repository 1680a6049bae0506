/*
 * Declares Room access to per-device light control settings. A settings object is saved with
 * replace on conflict and read back by device id, light effect and account id together. Deleting
 * by device id removes that device's settings for all effects and accounts.
 */
package com.veldavio.newwer.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.veldavio.newwer.db.entity.DeviceLightControlSettings;

import io.reactivex.Completable;
import io.reactivex.Single;

@Dao
public interface DeviceLightControlSettingDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable saveDeviceLightControlSettings(DeviceLightControlSettings deviceLightControlSettings);

    /**
     * When no row matches all three values, the Single signals an error instead of emitting null.
     */
    @Query("SELECT * from DeviceLightControlSettings where device_id=:deviceId and light_effect=:lightEffect and pro_account_id=:accountId")
    Single<DeviceLightControlSettings> queryDeviceLightControlSettings(String deviceId, String lightEffect, String accountId);

    @Query("DELETE from DeviceLightControlSettings where device_id=:deviceId")
    Completable deleteLightControlSettings(String deviceId);
}
