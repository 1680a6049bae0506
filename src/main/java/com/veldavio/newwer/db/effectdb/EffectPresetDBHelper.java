/*
 * Creates and opens the SQLite database for lighting-effect presets, with one table,
 * tab_effect_preset, whose text columns mirror most fields of EffectEntity and whose primary key
 * is lightId. SQLiteOpenHelper calls onCreate only when the database file does not yet exist.
 * onUpgrade is empty, so raising VERSION alone would not add columns to an existing table.
 */
package com.veldavio.newwer.db.effectdb;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class EffectPresetDBHelper extends SQLiteOpenHelper {

    /**
     * 数据库版本信息
     */
    private final static int VERSION = 1;

    /**
     * Database file name and table name are both tab_effect_preset; the null factory selects the
     * default cursor factory.
     */
    public EffectPresetDBHelper(Context context) {
        super(context, "tab_effect_preset", null, VERSION);
    }

    // 数据库首次创建时执行
    @Override
    public void onCreate(SQLiteDatabase db) {
        // create table
        db.execSQL("create table tab_effect_preset (lightId text primary key,accountId text,lightName text,lightType text,lightEffect text,paramIndex text,paramPattern text,colorTemperature text,colorTemperatureChangePattern text,brightness text,brightnessChangePattern text,brightnessCycleModel text,dimmingCurve text,chromaticity text,chromaticityChangePattern text,ctb text,cto text,hue text,hueChangePattern text,saturation text,saturationChangePattern text,intensity text,intensityChangePattern text,rgb text,frequency text,gm text,ember text,colorama text,flickerFrequency text,colorEffect text,colorEffectUnitPattern text,unitTime text,unitTimeChangePattern text,idleTime text,idleTimeChangePattern text,cycleTime text,cycleTimeChangePattern text,flashFrequency text,flashFrequencyChangePattern text,cycleType text,cycleNum text,fadeInTime text,fadeOutTime text,fadeInTimeChangePattern text,fadeInCurve text,fadeOutCurve text,fadeOutTimeChangePattern text,coincidePattern text,coincideProbability text,coincideProbabilityChangePattern text,coincideRate text,coincideRateChangePattern text,videoUrl text,ausleseStatus text,createTime text,updateTime text,lightSourceType text,lightSystemType text,xtAxis text,ytAxis text,colorCoordinateType text,duration text,effectPickParamModel text,photoStatus text,speed text,isNewAdd text,isUpdate text)");
        // Logged at error level, and only on the first build of the database on a device.
        Log.e("asytest", "CREATE_TABLE---tab_tab_node---->");
    }

    // 数据库版本号升高时执行
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    // 每次打开数据库时执行
    @Override
    public void onOpen(SQLiteDatabase db) {
        // Adds nothing to the default open behaviour.
        super.onOpen(db);
    }

    @Override
    public String getDatabaseName() {
        // Returns the name passed to the constructor, tab_effect_preset.
        return super.getDatabaseName();
    }

}
