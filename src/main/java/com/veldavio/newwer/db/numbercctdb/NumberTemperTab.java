/*
 * Holds the table and column names as constants, plus the CREATE TABLE statement assembled from
 * them. The helper runs that statement, and the DAO uses the names for its ContentValues keys,
 * where clauses and cursor lookups. All 24 columns are text, and the id column is the primary key.
 */
package com.veldavio.newwer.db.numbercctdb;

public class NumberTemperTab {
    /**
     * Also passed to the helper as the database file name, so the file and the table share this
     * name.
     */
    public static final String TAB_NAME="number_temp_illuminance_tab";
    /**
     * Primary key. update, delete, deleteBySceneId and query all select rows by equality on this
     * column.
     */
    public static final String KEY_PID="colorTempIlluminanceId";

    public static final String COLOR_TEMP_ILLUMINANCE_AUID="accountId";

    /**
     * Created by CREATE_TABLE and read back by the DAO, but not written by its insert or update.
     */
    public static final String COLOR_TEMP_ILLUMINANCE_AUSLESSSTATUS="ausleseStatus";

    public static final String COLOR_TEMP_ILLUMINANCE_NAME="colorTempilluminanceName";

    public static final String COLOR_TEMP_ILLUMINANCE_TYPE="colorTempilluminanceType";

    public static final String COLOR_TEMP_ILLUMINANCE_VAKUE="colorTempValue";

    public static final String COLOR_TEMP_ILLUMINANCE_LUMINOUS_VALUE="luminousValue";

    public static final String COLOR_TEMP_ILLUMINANCE_LIGHT_CYCLE_VALUE="lightCycleValue";

    public static final String COLOR_TEMP_ILLUMINANCE_LIGHT_CENSUTIVITY="lightSensitivity";

    public static final String COLOR_TEMP_ILLUMINANCE_SHUTTER_TYPE="shutterType";

    public static final String COLOR_TEMP_ILLUMINANCE_SPEED_VAKUE="speedValue";

    public static final String COLOR_TEMP_ILLUMINANCE_FRAME_RATE="frameRate";

    public static final String COLOR_TEMP_ILLUMINANCE_ANGLE_VAKUE="angleValue";

    public static final String COLOR_TEMP_ILLUMINANCE_LIGHT_RATIO_STATUS="lightRatioStatus";

    public static final String COLOR_TEMP_ILLUMINANCE_LIGHT_RATIO="lightRatio";

    public static final String COLOR_TEMP_ILLUMINANCE_KEY_APERTURE="keyAperture";

    public static final String COLOR_TEMP_ILLUMINANCE_FILL_APERTURE="fillAperture";

    public static final String COLOR_TEMP_ILLUMINANCE_KEY="keyIlluminance";

    public static final String COLOR_TEMP_ILLUMINANCE_FILL="fillIlluminace";

    public static final String COLOR_TEMP_ILLUMINANCE_DELETE_STATUS="deleteStatus";

    public static final String COLOR_TEMP_ILLUMINANCE_CREAT_TIME="createTime";

    public static final String COLOR_TEMP_ILLUMINANCE_UPDATE_TIME="updateTime";

    public static final String COLOR_TEMP_ILLUMINANCE_ISNEEWER_ADD="isNewAdd";

    /**
     * Each column string equals the matching entity field name, though the constant names
     * themselves differ and are kept as spelled.
     */
    public static final String COLOR_TEMP_ILLUMINANCE_IS_UPDATE="isUpdate";

    /**
     * Every column is declared text, so numeric values are stored, compared and sorted as text in
     * SQL. Editing this string changes only newly created databases, because the helper stays at
     * version 1 with an empty onUpgrade.
     */
    public static final String CREATE_TABLE = "create table "+TAB_NAME+" ("+KEY_PID+" text primary key," +
            ""+COLOR_TEMP_ILLUMINANCE_AUID+" text," +
            ""+COLOR_TEMP_ILLUMINANCE_AUSLESSSTATUS+" text," +
            ""+COLOR_TEMP_ILLUMINANCE_NAME+" text," +
            ""+COLOR_TEMP_ILLUMINANCE_TYPE+" text," +
            ""+COLOR_TEMP_ILLUMINANCE_VAKUE+" text," +
            ""+COLOR_TEMP_ILLUMINANCE_LUMINOUS_VALUE+" text," +
            ""+COLOR_TEMP_ILLUMINANCE_LIGHT_CYCLE_VALUE+" text," +
            ""+COLOR_TEMP_ILLUMINANCE_LIGHT_CENSUTIVITY+" text," +
            ""+COLOR_TEMP_ILLUMINANCE_SHUTTER_TYPE+" text," +
            ""+COLOR_TEMP_ILLUMINANCE_SPEED_VAKUE+" text," +
            ""+COLOR_TEMP_ILLUMINANCE_FRAME_RATE+" text," +
            ""+COLOR_TEMP_ILLUMINANCE_ANGLE_VAKUE+" text," +
            ""+COLOR_TEMP_ILLUMINANCE_LIGHT_RATIO_STATUS+" text," +
            ""+COLOR_TEMP_ILLUMINANCE_LIGHT_RATIO+" text," +
            ""+COLOR_TEMP_ILLUMINANCE_KEY_APERTURE+" text," +
            ""+COLOR_TEMP_ILLUMINANCE_FILL_APERTURE+" text," +
            ""+COLOR_TEMP_ILLUMINANCE_KEY+" text," +
            ""+COLOR_TEMP_ILLUMINANCE_FILL+" text," +
            ""+COLOR_TEMP_ILLUMINANCE_DELETE_STATUS+" text," +
            ""+COLOR_TEMP_ILLUMINANCE_CREAT_TIME+" text," +
            ""+COLOR_TEMP_ILLUMINANCE_UPDATE_TIME+" text," +
            ""+COLOR_TEMP_ILLUMINANCE_ISNEEWER_ADD+" text," +
            ""+COLOR_TEMP_ILLUMINANCE_IS_UPDATE+" text)";

}
