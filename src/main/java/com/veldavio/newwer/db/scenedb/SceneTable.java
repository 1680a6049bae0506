/*
 * Names the scene table and its columns once, so SceneDataBaseDao and the create statement use the
 * same strings. CREATE_TABLE builds the schema from these constants, and the column names equal
 * the JSON keys in SceneEntity.
 */
package com.veldavio.newwer.db.scenedb;

public class SceneTable {
    public static final String TAB_NAME = "tab_scenes";
    /**
     * The primary key column is declared text, so sceneId values are stored and matched as
     * strings.
     */
    public static final String KEY_PID = "sceneId";
    public static final String SECNE_ACCOUNT_ID = "accountId";
    public static final String SECNE_SCENE_NAME = "sceneName";
    public static final String SECNE_NETWORK_NUM = "networkNo";
    public static final String SECNE_CREAT_TIME = "createTime";
    public static final String SECNE_CREAT_DATE = "createDate";
    public static final String SECNE_UPDATE_TIME = "updateTime";
    public static final String SECNE_MEMBERS = "members";
    public static final String SECNE_DEVICE_NUM = "deviceNum";
    public static final String SECNE_IS_UPDATE = "isUpdate";
    public static final String SECNE_IS_ADD_SCENE = "isAddScene";
    public static final String SECNE_IS_SHARE = "isShare";


    /**
     * SQLite takes a column's affinity from its declared type. Most columns get TEXT affinity. The
     * isAddScene column's declared type is the word isAddScene, which contains no affinity
     * keyword, so that column gets NUMERIC affinity.
     */
    public static final String CREATE_TABLE = "create table " + TAB_NAME + " (" +
            KEY_PID + " text primary key," +
            SECNE_ACCOUNT_ID + " text," +
            SECNE_SCENE_NAME + " text," +
            SECNE_NETWORK_NUM + " text," +
            SECNE_CREAT_TIME + " text," +
            SECNE_CREAT_DATE + " text," +
            SECNE_UPDATE_TIME + " text," +
            SECNE_MEMBERS + " text," +
            SECNE_DEVICE_NUM + " text," +
            SECNE_IS_UPDATE + " text," +
            SECNE_IS_ADD_SCENE + " isAddScene," +
            SECNE_IS_SHARE + " text" +
            ")";
}
