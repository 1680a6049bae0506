/*
 * Opens a separate database for scenes and, on its first creation, builds a table keyed by a text
 * sceneId.
 */
package com.veldavio.newwer.db.scenedb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class SceneDBHelper extends SQLiteOpenHelper {
    /**
     * 实例化表
     * @param context
     */
    public SceneDBHelper(Context context) {
        // The database file and its table share the name tab_scenes, which differs from the device
        // helper's file, so scene rows and device rows live in separate databases. The version is
        // 1, as in DeviceDBHelper.
        super(context, "tab_scenes", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL("create table tab_scenes (sceneId text primary key,accountId text,sceneName text,networkNo text,createTime text,createDate text,updateTime text,members text,deviceNum text,isUpdate text,isAddScene isAddScene,isShare text)");
        Log.e("asytest","CREATE_TABLE---tab_tab_node---->");
    }

    /**
     * Not called while the version passed above stays 1.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
    }

    @Override
    public String getDatabaseName() {
        return super.getDatabaseName();
    }
}
