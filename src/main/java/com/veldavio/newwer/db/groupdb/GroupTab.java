/*
 * Holds the table name, column names and create statement for storing group rows; the column names
 * reuse the JSON keys of GroupsDTO, so rows and group objects share field names.
 */
package com.veldavio.newwer.db.groupdb;

public class GroupTab {
    public static final String TAB_NAME = "tab_group";
    public static final String KEY_PID = "groupId";
    public static final String GROUP_SCENE_ID = "sceneId";
    public static final String GROUP_ACCOUNT_ID = "accountId";
    public static final String GROUP_GROUP_NAME = "groupName";
    public static final String GROUP_CHANNEL_NO = "channelNo";
    public static final String GROUP_MIN_CCT = "minColorTemperature";
    public static final String GROUP_MAX_CCT = "maxColorTemperature";
    public static final String GROUP_LIGHT_EFFERT_STATUS = "lightEffectStatus";
    public static final String GROUP_CREAT_TIME = "createTime";
    public static final String GROUP_IS_UPDATE = "isUpdate";
    public static final String GROUP_UPDATE_TIME = "updateTime";

    /**
     * Builds create table tab_group (groupId text primary key,sceneId text,...,updateTime text)
     * with no spaces after commas; every column is text, and groupId as primary key rejects a
     * second row with the same id.
     */
    public static final String CREATE_TABLE = "create table "
            + TAB_NAME
            + " ("
            + KEY_PID + " text primary key,"
            + GROUP_SCENE_ID + " text,"
            + GROUP_ACCOUNT_ID + " text,"
            + GROUP_GROUP_NAME + " text,"
            + GROUP_CHANNEL_NO + " text,"
            + GROUP_MIN_CCT + " text,"
            + GROUP_MAX_CCT + " text,"
            + GROUP_LIGHT_EFFERT_STATUS + " text,"
            + GROUP_CREAT_TIME + " text,"
            + GROUP_IS_UPDATE + " text,"
            + GROUP_UPDATE_TIME + " text"
            + ")";
}
