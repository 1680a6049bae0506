/*
 * Opens the device database for DeviceDataBaseDao and, when the file does not yet exist, creates
 * the tab_devices table from DeviceTab.CREATE_TABLE.
 */
package com.veldavio.newwer.db.scenedb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DeviceDBHelper extends SQLiteOpenHelper {
    /**
     * 实例化表
     * @param context
     */
    public DeviceDBHelper(Context context) {
        // The database file is named after the table, TAB_NAME, and opened at version 1.
        super(context, DeviceTab.TAB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(DeviceTab.CREATE_TABLE);
        Log.e("asytest","CREATE_TABLE---tab_tab_node---->");
    }

    /**
     * With the version fixed at 1 no upgrade is requested, so this empty method is not reached.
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
