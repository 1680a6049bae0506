/*
 * Holds one lazily built Room database named SceneDatabase.db, created on the first synchronized
 * getInstance call with App.application as context. Main-thread queries are allowed, so DAO calls
 * from UI code do not throw.
 */
package com.veldavio.newwer.db;

import androidx.room.Room;

import com.veldavio.newwer.app.App;

/**
 * @描述 数据库操作类
 */
public class AppDatabase {

    private static final String DB_NAME = "SceneDatabase.db";

    private static volatile AppDatabase instance;

    private AbstractDatabase database;

    public static synchronized AppDatabase getInstance() {
        if (instance == null) {
            instance = new AppDatabase();
        }
        return instance;
    }

    private AppDatabase() {
        database = Room.databaseBuilder(App.application, AbstractDatabase.class, DB_NAME)
                .allowMainThreadQueries() // 允许在主线程进行查询操作
                .build();
    }

    public AbstractDatabase getDatabase() {
        return database;
    }
}
