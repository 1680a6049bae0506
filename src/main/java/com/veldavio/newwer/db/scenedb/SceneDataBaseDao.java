/*
 * Stores scene records in a local SQLite table and reads them back as SceneEntity objects. Each
 * method gets its database from the one SceneDBHelper the DAO holds. For insert and update it
 * copies an entity's fields into ContentValues keyed by the SceneTable column names. For the four
 * queries it copies each cursor row into a fresh entity. Rows are keyed by the text sceneId
 * column, which update, delete and query match against. Apart from the helper no state is kept
 * between calls, so the methods need no set calling order.
 */
package com.veldavio.newwer.db.scenedb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.veldavio.newwer.db.scenedb.SceneTable.KEY_PID;
import static com.veldavio.newwer.db.scenedb.SceneTable.SECNE_ACCOUNT_ID;
import static com.veldavio.newwer.db.scenedb.SceneTable.SECNE_CREAT_DATE;
import static com.veldavio.newwer.db.scenedb.SceneTable.SECNE_CREAT_TIME;
import static com.veldavio.newwer.db.scenedb.SceneTable.SECNE_DEVICE_NUM;
import static com.veldavio.newwer.db.scenedb.SceneTable.SECNE_IS_ADD_SCENE;
import static com.veldavio.newwer.db.scenedb.SceneTable.SECNE_IS_SHARE;
import static com.veldavio.newwer.db.scenedb.SceneTable.SECNE_IS_UPDATE;
import static com.veldavio.newwer.db.scenedb.SceneTable.SECNE_MEMBERS;
import static com.veldavio.newwer.db.scenedb.SceneTable.SECNE_NETWORK_NUM;
import static com.veldavio.newwer.db.scenedb.SceneTable.SECNE_SCENE_NAME;
import static com.veldavio.newwer.db.scenedb.SceneTable.SECNE_UPDATE_TIME;
import static com.veldavio.newwer.db.scenedb.SceneTable.TAB_NAME;

/**
 * Every method goes straight to the database with no caching, and each query returns a new list
 * that the caller owns.
 */
public class SceneDataBaseDao {

    /**
     * Created once per DAO. Every method calls getWritableDatabase on it, the read-only queries
     * included.
     */
    private final SceneDBHelper mDbHelper;


    /**
     * The context is handed straight to SceneDBHelper, and the DAO keeps no other reference to it.
     */
    public SceneDataBaseDao(Context context) {
        mDbHelper = new SceneDBHelper(context);
    }


    /**
     * Writes one new row with twelve columns taken from the entity; the devices list is not
     * stored. Integer fields land in text columns, so a sceneId of 12 is stored as the text 12.
     * SQLiteDatabase.insert returns -1 instead of throwing when the sceneId primary key already
     * exists. This method returns void, so a duplicate shows up only as the old row staying as it
     * was.
     */
    public void insert(SceneEntity dataBean) {
        Log.e("db", "add---dataBean-->" + dataBean.toString());
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_PID, dataBean.getSceneId());
        values.put(SECNE_ACCOUNT_ID, dataBean.getAccountId());
        values.put(SECNE_SCENE_NAME, dataBean.getSceneName());
        values.put(SECNE_NETWORK_NUM, dataBean.getNetworkNo());
        values.put(SECNE_CREAT_TIME, dataBean.getCreateTime());
        values.put(SECNE_CREAT_DATE, dataBean.getCreateDate());
        // updateTime and members are plain Objects, so they go through String.valueOf: a null
        // becomes the text null, and a JSON-built value becomes its toString text.
        values.put(SECNE_UPDATE_TIME, String.valueOf(dataBean.getUpdateTime()));
        values.put(SECNE_MEMBERS, String.valueOf(dataBean.getMembers()));
        values.put(SECNE_DEVICE_NUM, dataBean.getDeviceNum());
        values.put(SECNE_IS_UPDATE, dataBean.getIsUpdate());
        values.put(SECNE_IS_SHARE, dataBean.getIsShare());
        values.put(SECNE_IS_ADD_SCENE, dataBean.getIsAddScene());

        Log.e("db", "add---values-->" + values.get(KEY_PID) + "-----" + values.toString());
        db.insert(TAB_NAME, null, values);
    }


    /**
     * Overwrites every column of the row whose sceneId equals pid with the entity's values.
     * Because sceneId is written too, the row's key changes when the entity's id differs from pid.
     * For example, pid 5 with an entity sceneId of 7 leaves a row keyed 7. If no row matches pid,
     * nothing is written and no row is added.
     */
    public void update(String pid, SceneEntity dataBean) {
        Log.e("db", "update---dataBean-zzzzzz->" + dataBean.toString());
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(KEY_PID, dataBean.getSceneId());
        values.put(SECNE_ACCOUNT_ID, dataBean.getAccountId());
        values.put(SECNE_SCENE_NAME, dataBean.getSceneName());
        values.put(SECNE_NETWORK_NUM, dataBean.getNetworkNo());
        values.put(SECNE_CREAT_TIME, dataBean.getCreateTime());
        values.put(SECNE_CREAT_DATE, dataBean.getCreateDate());
        values.put(SECNE_UPDATE_TIME, String.valueOf(dataBean.getUpdateTime()));
        values.put(SECNE_MEMBERS, String.valueOf(dataBean.getMembers()));
        values.put(SECNE_DEVICE_NUM, dataBean.getDeviceNum());
        values.put(SECNE_IS_UPDATE, dataBean.getIsUpdate());
        values.put(SECNE_IS_SHARE, dataBean.getIsShare());
        values.put(SECNE_IS_ADD_SCENE, dataBean.getIsAddScene());
        Log.e("db", "update----->");
        // pid is bound as a string, which suits the text primary key. The count of changed rows
        // that update returns is not passed on.
        db.update(TAB_NAME, values, KEY_PID + "=?", new String[]{pid});
    }


    /**
     * Removes the row keyed pid, if there is one; an unmatched pid changes nothing.
     */
    public void delete(String pid) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        db.delete(TAB_NAME, KEY_PID + "=?", new String[]{pid});
    }


    /**
     * With a null where clause, delete removes every row but keeps the table itself.
     */
    public void deleteAll() {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        db.delete(TAB_NAME, null, null);
    }


    /**
     * Returns one entity per row in cursor order, or an empty list for an empty table. Each column
     * is found by name, so the mapping does not depend on the column order in CREATE_TABLE.
     */
    public List<SceneEntity> queryAll() {
        List<SceneEntity> datas = new ArrayList<>();
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        Cursor search = db.rawQuery("select * from " + TAB_NAME, null);
        Log.e("db", "queryAll---search-->" + Arrays.toString(search.getColumnNames()));
        while (search.moveToNext()) {
            SceneEntity task = new SceneEntity();
            // getInt turns the stored text back into a number and reads a NULL column as 0, so the
            // Integer fields of a read entity are never null. getString, by contrast, returns NULL
            // as null.
            Integer sceneId = search.getInt(search.getColumnIndex(KEY_PID));
            Integer accountId = search.getInt(search.getColumnIndex(SECNE_ACCOUNT_ID));
            String sceneName = search.getString(search.getColumnIndex(SECNE_SCENE_NAME));
            Integer networkNo = search.getInt(search.getColumnIndex(SECNE_NETWORK_NUM));
            String createTime = search.getString(search.getColumnIndex(SECNE_CREAT_TIME));
            String createDate = search.getString(search.getColumnIndex(SECNE_CREAT_DATE));
            String updateTime = search.getString(search.getColumnIndex(SECNE_UPDATE_TIME));
            // members comes back as an Integer even though insert stored the String.valueOf text
            // of an Object. Stored text with no leading number, such as null, therefore reads as
            // 0.
            Integer members = search.getInt(search.getColumnIndex(SECNE_MEMBERS));
            Integer deviceNum = search.getInt(search.getColumnIndex(SECNE_DEVICE_NUM));
            Integer isShare = search.getInt(search.getColumnIndex(SECNE_IS_SHARE));
            Integer isUpdate = search.getInt(search.getColumnIndex(SECNE_IS_UPDATE));
            Integer isAddDevice = search.getInt(search.getColumnIndex(SECNE_IS_ADD_SCENE));
            task.setIsAddScene(isAddDevice);

            task.setSceneId(sceneId);
            task.setAccountId(accountId);
            task.setSceneName(sceneName);
            task.setNetworkNo(networkNo);
            task.setCreateDate(createDate);
            task.setCreateTime(createTime);
            // updateTime is read back as a String, so a null stored by insert comes back as the
            // text null, not as a null reference.
            task.setUpdateTime(updateTime);
            task.setMembers(members);
            task.setDeviceNum(deviceNum);
            task.setIsShare(isShare);
            task.setIsUpdate(isUpdate);
            datas.add(task);
        }
        // Closing the cursor releases its rows; the database itself stays open for later calls.
        search.close();
        Log.e("db", "queryAll--get--->" + datas.toString());
        return datas;
    }

    /**
     * Uses the same row-to-entity mapping as queryAll but filters in Java, not in SQL. Every row
     * is read and only those with isShare equal to 1 are kept. For example, rows with isShare 0, 1
     * and 1 give a two-item list.
     */
    public List<SceneEntity> queryShareAll() {
        List<SceneEntity> datas = new ArrayList<>();
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        Cursor search = db.rawQuery("select * from " + TAB_NAME, null);
        Log.e("db", "queryAll---search-->" + Arrays.toString(search.getColumnNames()));
        while (search.moveToNext()) {
            SceneEntity task = new SceneEntity();
            Integer sceneId = search.getInt(search.getColumnIndex(KEY_PID));
            Integer accountId = search.getInt(search.getColumnIndex(SECNE_ACCOUNT_ID));
            String sceneName = search.getString(search.getColumnIndex(SECNE_SCENE_NAME));
            Integer networkNo = search.getInt(search.getColumnIndex(SECNE_NETWORK_NUM));
            String createTime = search.getString(search.getColumnIndex(SECNE_CREAT_TIME));
            String createDate = search.getString(search.getColumnIndex(SECNE_CREAT_DATE));
            String updateTime = search.getString(search.getColumnIndex(SECNE_UPDATE_TIME));
            Integer members = search.getInt(search.getColumnIndex(SECNE_MEMBERS));
            Integer deviceNum = search.getInt(search.getColumnIndex(SECNE_DEVICE_NUM));
            Integer isShare = search.getInt(search.getColumnIndex(SECNE_IS_SHARE));
            Integer isUpdate = search.getInt(search.getColumnIndex(SECNE_IS_UPDATE));
            Integer isAddDevice = search.getInt(search.getColumnIndex(SECNE_IS_ADD_SCENE));
            task.setIsAddScene(isAddDevice);
            task.setSceneId(sceneId);
            task.setAccountId(accountId);
            task.setSceneName(sceneName);
            task.setNetworkNo(networkNo);
            task.setCreateDate(createDate);
            task.setCreateTime(createTime);
            task.setUpdateTime(updateTime);
            task.setMembers(members);
            task.setDeviceNum(deviceNum);
            task.setIsShare(isShare);
            task.setIsUpdate(isUpdate);
            // keep only shared scenes
            if (task.getIsShare() == 1) {
                datas.add(task);
            }
        }
        search.close();
        Log.e("db", "queryAll--get--->" + datas.toString());
        return datas;
    }

    /**
     * Looks up one sceneId. Because it is the primary key, the list holds at most one entity, and
     * it is empty when nothing matches. The id is compared as text, so it must have the same
     * digits insert stored: 12 matches, 012 does not.
     */
    public List<SceneEntity> query(String id) {
        List<SceneEntity> datas = new ArrayList<>();
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        Cursor search = db.rawQuery("select * from " + TAB_NAME + " where " + KEY_PID + " =?", new String[]{id});
        while (search.moveToNext()) {
            SceneEntity task = new SceneEntity();
            Integer sceneId = search.getInt(search.getColumnIndex(KEY_PID));
            Integer accountId = search.getInt(search.getColumnIndex(SECNE_ACCOUNT_ID));
            String sceneName = search.getString(search.getColumnIndex(SECNE_SCENE_NAME));
            Integer networkNo = search.getInt(search.getColumnIndex(SECNE_NETWORK_NUM));
            String createTime = search.getString(search.getColumnIndex(SECNE_CREAT_TIME));
            String createDate = search.getString(search.getColumnIndex(SECNE_CREAT_DATE));
            String updateTime = search.getString(search.getColumnIndex(SECNE_UPDATE_TIME));
            Integer members = search.getInt(search.getColumnIndex(SECNE_MEMBERS));
            Integer deviceNum = search.getInt(search.getColumnIndex(SECNE_DEVICE_NUM));
            Integer isShare = search.getInt(search.getColumnIndex(SECNE_IS_SHARE));
            Integer isUpdate = search.getInt(search.getColumnIndex(SECNE_IS_UPDATE));
            Integer isAddDevice = search.getInt(search.getColumnIndex(SECNE_IS_ADD_SCENE));
            task.setIsAddScene(isAddDevice);
            task.setSceneId(sceneId);
            task.setAccountId(accountId);
            task.setSceneName(sceneName);
            task.setNetworkNo(networkNo);
            task.setCreateDate(createDate);
            task.setCreateTime(createTime);
            task.setUpdateTime(updateTime);
            task.setMembers(members);
            task.setDeviceNum(deviceNum);
            task.setIsShare(isShare);
            task.setIsUpdate(isUpdate);
            datas.add(task);
        }
        search.close();
        return datas;
    }

    /**
     * Matches the scene name exactly with =, which in SQLite's default collation is
     * case-sensitive. Unlike sceneId, a name is not unique, so the list can hold several entities.
     */
    public List<SceneEntity> queryFromName(String name) {
        List<SceneEntity> datas = new ArrayList<>();
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        Cursor search = db.rawQuery("select * from " + TAB_NAME + " where " + SECNE_SCENE_NAME + " =?", new String[]{name});
        while (search.moveToNext()) {
            SceneEntity task = new SceneEntity();

            Integer sceneId = search.getInt(search.getColumnIndex(KEY_PID));
            Integer accountId = search.getInt(search.getColumnIndex(SECNE_ACCOUNT_ID));
            String sceneName = search.getString(search.getColumnIndex(SECNE_SCENE_NAME));
            Integer networkNo = search.getInt(search.getColumnIndex(SECNE_NETWORK_NUM));
            String createTime = search.getString(search.getColumnIndex(SECNE_CREAT_TIME));
            String createDate = search.getString(search.getColumnIndex(SECNE_CREAT_DATE));
            String updateTime = search.getString(search.getColumnIndex(SECNE_UPDATE_TIME));
            Integer members = search.getInt(search.getColumnIndex(SECNE_MEMBERS));
            Integer deviceNum = search.getInt(search.getColumnIndex(SECNE_DEVICE_NUM));
            Integer isShare = search.getInt(search.getColumnIndex(SECNE_IS_SHARE));
            Integer isUpdate = search.getInt(search.getColumnIndex(SECNE_IS_UPDATE));
            Integer isAddDevice = search.getInt(search.getColumnIndex(SECNE_IS_ADD_SCENE));
            task.setIsAddScene(isAddDevice);
            task.setSceneId(sceneId);
            task.setAccountId(accountId);
            task.setSceneName(sceneName);
            task.setNetworkNo(networkNo);
            task.setCreateDate(createDate);
            task.setCreateTime(createTime);
            task.setUpdateTime(updateTime);
            task.setMembers(members);
            task.setDeviceNum(deviceNum);
            task.setIsShare(isShare);
            task.setIsUpdate(isUpdate);
            datas.add(task);
        }
        search.close();
        return datas;
    }

}
