/*
 * Declares the Room database type the app uses, with one abstract getter per DAO. AppDatabase
 * hands this class to Room.databaseBuilder, and the built object supplies each DAO.
 */
package com.veldavio.newwer.db;

import androidx.room.RoomDatabase;

import com.veldavio.newwer.db.dao.ColorDao;
import com.veldavio.newwer.db.dao.DemoDeviceDao;
import com.veldavio.newwer.db.dao.DemoDeviceGroupDao;
import com.veldavio.newwer.db.dao.DemoPresetDao;
import com.veldavio.newwer.db.dao.DemoSaveLightEffectDao;
import com.veldavio.newwer.db.dao.DemoSaveLightPresetDao;
import com.veldavio.newwer.db.dao.DeviceLightControlSettingDao;
import com.veldavio.newwer.db.dao.LightParamDao;
import com.veldavio.newwer.db.dao.SceneDao;

public abstract class AbstractDatabase extends RoomDatabase {
    /**
     * Room implements these getters, and callers reach them through
     * AppDatabase.getInstance().getDatabase().
     */
    public abstract LightParamDao getLightParamDao();
    public abstract SceneDao getSceneDao();
    public abstract DeviceLightControlSettingDao getDeviceLightControlSettingDao();
    public abstract ColorDao getColorDao();

    //demo
    public abstract DemoDeviceGroupDao getDemoDeviceGroupDao();
    /**
     * The Demo-prefixed DAOs share the same database instance and file as the getters above.
     */
    public abstract DemoPresetDao getDemoPresetDao();
    public abstract DemoDeviceDao getDemoDeviceDao();
    public abstract DemoSaveLightEffectDao getDemoSaveLightEffectDao();
    public abstract DemoSaveLightPresetDao getDemoSaveLightPresetDao();
}
