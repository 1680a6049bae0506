/*
 * Creates and opens the SQLite file named calculator_tab at schema version 1. It holds one table
 * of the same name in which every column is text and lightCalculatorId is the primary key.
 */
package com.veldavio.newwer.db.calculatordb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class CalculatorDBHelper extends SQLiteOpenHelper {

    public CalculatorDBHelper(Context context) {
        // A null cursor factory gives the default cursors, and version 1 is the number a later
        // version would be compared against to trigger onUpgrade.
        super(context, "calculator_tab", null, 1);
    }

    /**
     * Runs only when the database file does not exist yet, so column changes here reach new
     * installs only; an existing file keeps the table it was created with.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

        String CREATE_TABLE= "create table calculator_tab ("
                +"lightCalculatorId text primary key,"
                +"accountId text,"
                +"lightCalculateType text,"
                +"lightCalculateName text,"
                +"ausleseStatus text,"
                +"lightSourceType text,"
                +"faPattern text,"
                +"mftPattern text,"
                +"distanceValue text,"
                +"luminousAngleValue text,"
                +"luminousFlusValue text,"
                +"lightCycleValue text,"
                +"powerValue text,"
                +"luminousValue text,"
                +"lightSensitivity text,"
                +"shutterType text,"
                +"speedValue text,"
                +"frameRate text,"
                +"angleValue text,"
                +"deleteStatus text,"
                +"createTime text,"
                +"updateTime text,"
                +"isNewAdd text,"
                +"isUpdate text)";

        db.execSQL(CREATE_TABLE);
        Log.e("asytest","CREATE_TABLE---" + "tab_tab_node" +"---->");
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
