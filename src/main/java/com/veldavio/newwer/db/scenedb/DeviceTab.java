/*
 * Holds the table name, the column names and the CREATE TABLE statement for the device table, so
 * DeviceDBHelper builds the schema and DeviceDataBaseDao reads and writes rows from one set of
 * names. Renaming a constant changes the name for both. An existing database file keeps its old
 * schema, though, since the helper's version stays 1 and the table is only created for a new file.
 */
package com.veldavio.newwer.db.scenedb;

public class DeviceTab {


    public static final String TAB_NAME = "tab_devices";//表名，数据库中用于区分各张表

    /**
     * 添加表的字段，数据库使用的字段
     **/
    public static final String KEY_PID = "deviceCode";//主键
    /**
     * Plain column-name strings; DeviceDataBaseDao finds columns by these names, not by position.
     */
    public static final String DEVICE_SCENE_ID = "sceneId";
    public static final String DEVICE_GROUP_ID = "groupId";
    public static final String DEVICE_ACCOUNT_ID = "accountId";
    public static final String DEVICE_DEVICE_TYPE = "deviceType";
    public static final String DEVICE_DVICE_NAME = "deviceName";
    public static final String DEVICE_DEVICE_DEFAULT_NAME = "deviceDefaultName";
    public static final String DEVICE_DEVICE_MODE = "deviceModel";
    public static final String DEVICE_FIRMWARE_VERSION = "firmwareVersion";
    public static final String DEVICE_BIND_TIME = "bindTime";
    public static final String DEVICE_DEVICE_STATUS = "deviceStatus";
    public static final String DEVICE_CREAT_TIME = "createTime";
    public static final String DEVICE_CREAT_DATE = "createDate";
    public static final String DEVICE_UPDATE_TIME = "updateTime";
    public static final String DEVICE_GROUP_NAME = "groupName";
    public static final String DEVICE_UPDATE_STATUS = "updateStatus";
    public static final String DEVICE_IS_ADD= "isNewAdd";
    public static final String DEVICE_IS_UPDATE = "isUpdate";



    /**
     * Every column is declared text, the numeric ones such as sceneId and isUpdate included. Only
     * deviceCode carries a constraint, the primary key, which is why a second insert of the same
     * code is rejected.
     */
    public static final String CREATE_TABLE = "create table " + TAB_NAME + " ("
            + KEY_PID + " text primary key,"
            + DEVICE_SCENE_ID + " text,"
            + DEVICE_GROUP_ID + " text,"
            + DEVICE_ACCOUNT_ID + " text,"
            + DEVICE_DEVICE_TYPE + " text,"
            + DEVICE_DVICE_NAME + " text,"
            + DEVICE_DEVICE_DEFAULT_NAME + " text,"
            + DEVICE_DEVICE_MODE + " text,"
            + DEVICE_FIRMWARE_VERSION + " text,"
            + DEVICE_BIND_TIME + " text,"
            + DEVICE_DEVICE_STATUS + " text,"
            + DEVICE_CREAT_TIME + " text,"
            + DEVICE_CREAT_DATE + " text,"
            + DEVICE_UPDATE_TIME + " text,"
            + DEVICE_GROUP_NAME + " text,"
            + DEVICE_UPDATE_STATUS + " text,"
            + DEVICE_IS_ADD + " text,"
            + DEVICE_IS_UPDATE + " text"
            + ")";

}
