/*
 * Defines the SQLite schema for group storage: one database file and one table, both named
 * tab_group, with one all-text row per group keyed by groupId. GroupDataBaseDao builds this helper
 * and reads and writes the table through it.
 */
package com.veldavio.newwer.db.groupdb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class GroupDBHelper extends SQLiteOpenHelper {

    public GroupDBHelper( Context context) {
        super(context, "tab_group", null, 1);
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file does not yet exist. Every column is text, so numeric
        // entity values are stored in their text form, and groupId is the only key.
        String CREATE_TABLE = "create table tab_group (" +
                "groupId text primary key," +
                "sceneId text," +
                "accountId text," +
                "groupName text," +
                "channelNo text," +
                "minColorTemperature text," +
                "maxColorTemperature text," +
                "lightEffectStatus text," +
                "createTime text," +
                "isUpdate text," +
                "updateTime text)";
        db.execSQL(CREATE_TABLE);
        Log.e("asytest","CREATE_TABLE---tab_tab_node---->");
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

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
