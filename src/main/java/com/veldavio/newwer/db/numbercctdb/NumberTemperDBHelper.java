/*
 * Opens the SQLite database that holds the NumberTemperTab table at schema version 1, and runs
 * CREATE_TABLE once, when the database file is first created.
 */
package com.veldavio.newwer.db.numbercctdb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class NumberTemperDBHelper extends SQLiteOpenHelper {


    public NumberTemperDBHelper(Context context) {
        // The table name doubles as the database file name. Version 1 is fixed, so onUpgrade only
        // runs once this number is raised.
        super(context, NumberTemperTab.TAB_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

        sqLiteDatabase.execSQL(NumberTemperTab.CREATE_TABLE);
        Log.e("asytest", "CREATE_TABLE---tab_tab_node---->");
    }

    /**
     * Left empty, so raising the version keeps existing tables as they are. Edits to CREATE_TABLE
     * reach only freshly created databases.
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
