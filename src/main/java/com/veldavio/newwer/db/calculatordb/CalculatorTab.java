/*
 * Defines the table name, the column names and the CREATE TABLE statement for calculator_tab, the
 * schema that CalculatorEntity mirrors field for field. Each column name string equals the
 * matching entity field name, and every column is declared text, matching the entity's all-String
 * fields. Code that builds queries or row values can use these constants so the names live in one
 * place.
 */
package com.veldavio.newwer.db.calculatordb;

public class CalculatorTab {
    public static final String TAB_NAME = "calculator_tab";
    /**
     * Declared as the primary key in CREATE_TABLE, so inserting a second row with the same
     * lightCalculatorId violates the constraint.
     */
    public static final String KEY_PID = "lightCalculatorId";

    public static final String CALCULATOR_AUID = "accountId";
    public static final String CALCULATOR_TYPE = "lightCalculateType";
    public static final String CALCULATOR_NAME = "lightCalculateName";
    public static final String CALCULATOR_AUSLESE_STATUS = "ausleseStatus";
    public static final String CALCULATOR_SOURCE_TYPE = "lightSourceType";
    public static final String CALCULATOR_FAPATTERN = "faPattern";
    public static final String CALCULATOR_DISTANCE_VALUE = "distanceValue";
    public static final String CALCULATOR_LUM_ANDLE_VALUE = "luminousAngleValue";
    public static final String CALCULATOR_LUM_FLUS_VALUE = "luminousFlusValue";
    public static final String CALCULATOR_LIGHT_CYCLE_VALUE = "lightCycleValue";
    public static final String CALCULATOR_POWER_VALUE = "powerValue";
    public static final String CALCULATOR_LUM_VALUE = "luminousValue";
    public static final String CALCULATOR_LIGHT_SCENSUTIVITY= "lightSensitivity";

    public static final String CALCULATOR_SHUTTER_TYPE = "shutterType";
    /**
     * Other code must use the constant names exactly as spelled, such as CALCULATOR_SPEED_VAKUE;
     * only the string values reach the SQL.
     */
    public static final String CALCULATOR_SPEED_VAKUE = "speedValue";
    public static final String CALCULATOR_FRAME_RATE = "frameRate";
    public static final String CALCULATOR_ANDLE_VALUE = "angleValue";
    public static final String CALCULATOR_MFTPATTERN = "mftPattern";
    public static final String CALCULATOR_DELETE_STATUS = "deleteStatus";

    /**
     * 创建时间
     */
    public static final String CALCULATOR_CREAT_TIME = "createTime";
    /**
     * 更新时间
     */
    public static final String CALCULATOR_UPDATE_TIME = "updateTime";
    /**
     * 是否是新增的
     */
    public static final String CALCULATOR_IS_NEW_ADD = "isNewAdd";
    /**
     * 是否修改过，默认没修改
     */
    public static final String CALCULATOR_IS_UPDATE = "isUpdate";

    /**
     * Concatenated once into a statement that reads create table calculator_tab (lightCalculatorId
     * text primary key,accountId text, ... ,isUpdate text). mftPattern comes right after faPattern
     * even though its constant is declared later, so column order follows this statement, not the
     * constant list. A new column has to be added here as well as a constant and an entity field.
     */
    public static final String CREATE_TABLE = "create table " + TAB_NAME + " ("
            + KEY_PID + " text primary key,"
            + CALCULATOR_AUID + " text,"
            + CALCULATOR_TYPE + " text,"
            + CALCULATOR_NAME + " text,"
            + CALCULATOR_AUSLESE_STATUS + " text,"
            + CALCULATOR_SOURCE_TYPE + " text,"
            + CALCULATOR_FAPATTERN + " text,"
            + CALCULATOR_MFTPATTERN + " text,"
            + CALCULATOR_DISTANCE_VALUE + " text,"
            + CALCULATOR_LUM_ANDLE_VALUE + " text,"
            + CALCULATOR_LUM_FLUS_VALUE + " text,"
            + CALCULATOR_LIGHT_CYCLE_VALUE + " text,"
            + CALCULATOR_POWER_VALUE + " text,"
            + CALCULATOR_LUM_VALUE + " text,"
            + CALCULATOR_LIGHT_SCENSUTIVITY + " text,"
            + CALCULATOR_SHUTTER_TYPE + " text,"
            + CALCULATOR_SPEED_VAKUE + " text,"
            + CALCULATOR_FRAME_RATE + " text,"
            + CALCULATOR_ANDLE_VALUE + " text,"
            + CALCULATOR_DELETE_STATUS + " text,"
            + CALCULATOR_CREAT_TIME + " text,"
            + CALCULATOR_UPDATE_TIME + " text,"
            + CALCULATOR_IS_NEW_ADD + " text,"
            + CALCULATOR_IS_UPDATE + " text)";

}
