/*
 * Reads and writes device rows of the tab_devices table, converting between SceneEntity.DevicesDTO
 * objects and ContentValues or Cursor rows column by column, using the names in DeviceTab. Each
 * public method asks the shared DeviceDBHelper for a writable database, which creates the file and
 * table on first use, so no open or init call is needed beforehand. Writes copy all eighteen DTO
 * fields. Reads build a fresh DTO per row and collect them into a new list, with some lookups
 * filtered in SQL and one filtered in Java. No row data is kept between calls.
 */
package com.veldavio.newwer.db.scenedb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.veldavio.newwer.app.AppConstant;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DeviceDataBaseDao {
    /**
     *
     * 管理类用来处理数据库，以及数据库的crud方法
     * 创建辅助器对象，通过辅助器创建数据库
     */
    private final DeviceDBHelper mDbHelper;

    /**
     * One helper per DAO instance. The helper keeps the opened database, so after the first call
     * each method's getWritableDatabase returns the same connection instead of reopening the file.
     */
    public DeviceDataBaseDao(Context context) {
        mDbHelper = new DeviceDBHelper(context);
    }
    /**
     * 添加数据，根据传来的数据
     * @param dataBean
     */
    public void insert(SceneEntity.DevicesDTO dataBean) {
        // A null dataBean fails here with a NullPointerException before the database is opened, so
        // nothing is written.
        Log.e("db","add---dataBean-->"+dataBean.toString());
        //以读写方式打开数据库
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        // Every DTO field goes to its DeviceTab column. Numeric values such as sceneId go into
        // columns declared text, so SQLite stores them as text: sceneId 7 is kept as '7'.
        ContentValues values = new ContentValues();
        values.put(DeviceTab.KEY_PID, dataBean.getDeviceCode());
        values.put(DeviceTab.DEVICE_SCENE_ID, dataBean.getSceneId());
        values.put(DeviceTab.DEVICE_GROUP_ID, dataBean.getGroupId());
        values.put(DeviceTab.DEVICE_ACCOUNT_ID,dataBean.getAccountId());
        values.put(DeviceTab.DEVICE_DEVICE_TYPE,dataBean.getDeviceType());
        values.put(DeviceTab.DEVICE_DVICE_NAME,dataBean.getDeviceName());
        values.put(DeviceTab.DEVICE_DEVICE_DEFAULT_NAME,dataBean.getDeviceDefaultName());
        values.put(DeviceTab.DEVICE_DEVICE_MODE,dataBean.getDeviceModel());
        values.put(DeviceTab.DEVICE_FIRMWARE_VERSION,dataBean.getFirmwareVersion());
        values.put(DeviceTab.DEVICE_BIND_TIME,dataBean.getBindTime());
        values.put(DeviceTab.DEVICE_DEVICE_STATUS,dataBean.getDeviceStatus());
        values.put(DeviceTab.DEVICE_CREAT_TIME,dataBean.getCreateTime());
        values.put(DeviceTab.DEVICE_CREAT_DATE,dataBean.getCreateDate());
        values.put(DeviceTab.DEVICE_UPDATE_TIME,dataBean.getUpdateTime());
        values.put(DeviceTab.DEVICE_GROUP_NAME,dataBean.getGroupName());
        values.put(DeviceTab.DEVICE_UPDATE_STATUS,dataBean.getUpdateStatus());
        values.put(DeviceTab.DEVICE_IS_UPDATE,dataBean.getIsUpdate());
        values.put(DeviceTab.DEVICE_IS_ADD,dataBean.getIsNewAdd());
        // values.get(KEY_PID) returns the deviceCode put above. This log runs before the insert,
        // so it appears even when the insert is rejected.
        Log.e("db","add---values-->"+values.get(DeviceTab.KEY_PID)+"-----"+values.toString());

        //插入到相应表中
        db.insert(DeviceTab.TAB_NAME, null, values);

    }

    /***
     * 根据id修改数据库数据
     * @param pid
     * @param dataBean
     */
    public void update(String pid, SceneEntity.DevicesDTO dataBean) {
        // Matches the row whose current deviceCode equals pid and overwrites all columns with the
        // DTO, deviceCode included. A DTO with a different code therefore renames the row's key:
        // pid 'A1' with getDeviceCode() 'B2' leaves one row keyed 'B2'.
        Log.e("db","update---dataBean--1231231>"+dataBean.toString());

        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(DeviceTab.KEY_PID, dataBean.getDeviceCode());
        values.put(DeviceTab.DEVICE_SCENE_ID, dataBean.getSceneId());
        values.put(DeviceTab.DEVICE_GROUP_ID, dataBean.getGroupId());
        values.put(DeviceTab.DEVICE_ACCOUNT_ID,dataBean.getAccountId());
        values.put(DeviceTab.DEVICE_DEVICE_TYPE,dataBean.getDeviceType());
        values.put(DeviceTab.DEVICE_DVICE_NAME,dataBean.getDeviceName());
        values.put(DeviceTab.DEVICE_DEVICE_DEFAULT_NAME,dataBean.getDeviceDefaultName());
        values.put(DeviceTab.DEVICE_DEVICE_MODE,dataBean.getDeviceModel());
        values.put(DeviceTab.DEVICE_FIRMWARE_VERSION,dataBean.getFirmwareVersion());
        values.put(DeviceTab.DEVICE_BIND_TIME,dataBean.getBindTime());
        values.put(DeviceTab.DEVICE_DEVICE_STATUS,dataBean.getDeviceStatus());
        values.put(DeviceTab.DEVICE_CREAT_TIME,dataBean.getCreateTime());
        values.put(DeviceTab.DEVICE_CREAT_DATE,dataBean.getCreateDate());
        values.put(DeviceTab.DEVICE_UPDATE_TIME,dataBean.getUpdateTime());
        values.put(DeviceTab.DEVICE_GROUP_NAME,dataBean.getGroupName());
        values.put(DeviceTab.DEVICE_UPDATE_STATUS,dataBean.getUpdateStatus());
        values.put(DeviceTab.DEVICE_IS_UPDATE,dataBean.getIsUpdate());
        values.put(DeviceTab.DEVICE_IS_ADD,dataBean.getIsNewAdd());
        Log.e("db","update----->");
        // rows is the number of rows changed. It is 0 when no row has deviceCode pid and at most 1
        // otherwise, because deviceCode is the primary key. It is only logged, so a missing row is
        // not created here.
        int rows = db.update(DeviceTab.TAB_NAME, values, DeviceTab.KEY_PID + "=?", new String[]{pid});
        Log.e("db","update----->"+rows);

    }

    /**
     * 根据id删除数据
     * @param pid
     */
    public void delete(String pid) {
        // Removes the one row keyed by pid, if there is one; an unknown pid deletes nothing and
        // raises no error.
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        db.delete(DeviceTab.TAB_NAME, DeviceTab.KEY_PID + "=?", new String[]{pid});
    }

    /**
     * Despite the parameter name, pid is compared with the sceneId column, so every device row of
     * that scene is removed. The value is passed as text, matching how insert stored sceneId.
     */
    public void deleteBySceneId(String pid) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        db.delete(DeviceTab.TAB_NAME, DeviceTab.DEVICE_SCENE_ID + "=?", new String[]{pid});
    }
    /**
     * A null where clause deletes every row but keeps the table, so later inserts need no
     * re-creation.
     */
    public void deleteAll() {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        db.delete(DeviceTab.TAB_NAME, null, null);
    }


    /**
     * 查询数据库的全部数据
     * @return
     */
    public List<SceneEntity.DevicesDTO> queryAll() {
        // Walks every row of the table into new DTOs in cursor order. moveToNext starts before the
        // first row, so an empty table skips the loop and yields an empty list, not null. Column
        // indices are looked up by name on each row, so the column order of select * does not
        // matter.
        List<SceneEntity.DevicesDTO> datas = new ArrayList<SceneEntity.DevicesDTO>();
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        // No placeholders in the statement, hence null selection args; the cursor covers every row
        // of tab_devices.
        Cursor cursor = db.rawQuery("select * from " + DeviceTab.TAB_NAME, null);

        while (cursor.moveToNext()) {
            SceneEntity.DevicesDTO node = new SceneEntity.DevicesDTO();
            //sql语句中获取每个字段
            String deviceCode = cursor.getString(cursor.getColumnIndex(DeviceTab.KEY_PID));
            // sceneId, accountId, groupId, isUpdate and isAdd are stored as text but read with
            // getInt. getInt parses numeric text, so '12' gives 12, and it gives 0 for null or for
            // text that is not a number.
            int sceneId = cursor.getInt(cursor.getColumnIndex(DeviceTab.DEVICE_SCENE_ID));
            int accountId = cursor.getInt(cursor.getColumnIndex(DeviceTab.DEVICE_ACCOUNT_ID));
            String deviceType = cursor.getString(cursor.getColumnIndex(DeviceTab.DEVICE_DEVICE_TYPE));
            String deviceName = cursor.getString(cursor.getColumnIndex(DeviceTab.DEVICE_DVICE_NAME));
            String deviceDefaultName = cursor.getString(cursor.getColumnIndex(DeviceTab.DEVICE_DEVICE_DEFAULT_NAME));
            String deviceModel = cursor.getString(cursor.getColumnIndex(DeviceTab.DEVICE_DEVICE_MODE));
            String firmwareVersion = cursor.getString(cursor.getColumnIndex(DeviceTab.DEVICE_FIRMWARE_VERSION));
            String bindTime = cursor.getString(cursor.getColumnIndex(DeviceTab.DEVICE_BIND_TIME));
            String deviceStatus = cursor.getString(cursor.getColumnIndex(DeviceTab.DEVICE_DEVICE_STATUS));
            String createTime = cursor.getString(cursor.getColumnIndex(DeviceTab.DEVICE_CREAT_TIME));
            String createDate = cursor.getString(cursor.getColumnIndex(DeviceTab.DEVICE_CREAT_DATE));
            String updateTime = cursor.getString(cursor.getColumnIndex(DeviceTab.DEVICE_UPDATE_TIME));
            int groupId = cursor.getInt(cursor.getColumnIndex(DeviceTab.DEVICE_GROUP_ID));
            String groupName = cursor.getString(cursor.getColumnIndex(DeviceTab.DEVICE_GROUP_NAME));
            String updateStatus = cursor.getString(cursor.getColumnIndex(DeviceTab.DEVICE_UPDATE_STATUS));
            int isUpdate = cursor.getInt(cursor.getColumnIndex(DeviceTab.DEVICE_IS_UPDATE));
            int isAdd = cursor.getInt(cursor.getColumnIndex(DeviceTab.DEVICE_IS_ADD));
            node.setIsNewAdd(isAdd);
            node.setDeviceCode(deviceCode);
            node.setSceneId(sceneId);
            node.setAccountId(accountId);
            node.setDeviceType(deviceType);
            node.setDeviceName(deviceName);
            node.setDeviceDefaultName(deviceDefaultName);
            node.setDeviceModel(deviceModel);
            node.setFirmwareVersion(firmwareVersion);
            node.setBindTime(bindTime);
            node.setDeviceStatus(deviceStatus);
            node.setCreateTime(createTime);
            node.setCreateDate(createDate);
            node.setUpdateTime(updateTime);
            node.setGroupId(groupId);
            node.setGroupName(groupName);
            node.setUpdateStatus(updateStatus);
            node.setIsUpdate(isUpdate);
            //把提取的数据添加到集合中
            datas.add(node);
        }
        // Closed only after the loop, since every getString and getInt call reads from this
        // cursor's current row.
        cursor.close();
        Log.e("db","queryAll----->"+datas.toString());

        return datas;
    }

    /**
     * Unlike queryFromId, the scene filter runs in Java: every row is read and converted, and then
     * only rows whose parsed sceneId equals scenesId are kept. Rows with sceneId '3', '7', '7' and
     * scenesId 7 give a two-element list. Rows flagged with AppConstant.IS_DELETE_DATE are kept
     * here.
     */
    public List<SceneEntity.DevicesDTO> queryBySceneId(int scenesId) {
        List<SceneEntity.DevicesDTO> datas = new ArrayList<SceneEntity.DevicesDTO>();
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        // The same unfiltered select as queryAll, so the work grows with the whole table, not with
        // the number of devices in the scene.
        Cursor cursor = db.rawQuery("select * from " + DeviceTab.TAB_NAME, null);
        // Logs the column names the query returned, which shows whether the table has every column
        // the loop below looks up.
        Log.e("db","queryAll-----queryBySceneId>"+ Arrays.toString(cursor.getColumnNames()));

        while (cursor.moveToNext()) {
            SceneEntity.DevicesDTO node = new SceneEntity.DevicesDTO();
            //sql语句中获取每个字段
            String deviceCode = cursor.getString(cursor.getColumnIndex(DeviceTab.KEY_PID));
            int sceneId = cursor.getInt(cursor.getColumnIndex(DeviceTab.DEVICE_SCENE_ID));
            int accountId = cursor.getInt(cursor.getColumnIndex(DeviceTab.DEVICE_ACCOUNT_ID));
            String deviceType = cursor.getString(cursor.getColumnIndex(DeviceTab.DEVICE_DEVICE_TYPE));
            String deviceName = cursor.getString(cursor.getColumnIndex(DeviceTab.DEVICE_DVICE_NAME));
            String deviceDefaultName = cursor.getString(cursor.getColumnIndex(DeviceTab.DEVICE_DEVICE_DEFAULT_NAME));
            String deviceModel = cursor.getString(cursor.getColumnIndex(DeviceTab.DEVICE_DEVICE_MODE));
            String firmwareVersion = cursor.getString(cursor.getColumnIndex(DeviceTab.DEVICE_FIRMWARE_VERSION));
            String bindTime = cursor.getString(cursor.getColumnIndex(DeviceTab.DEVICE_BIND_TIME));
            String deviceStatus = cursor.getString(cursor.getColumnIndex(DeviceTab.DEVICE_DEVICE_STATUS));
            String createTime = cursor.getString(cursor.getColumnIndex(DeviceTab.DEVICE_CREAT_TIME));
            String createDate = cursor.getString(cursor.getColumnIndex(DeviceTab.DEVICE_CREAT_DATE));
            String updateTime = cursor.getString(cursor.getColumnIndex(DeviceTab.DEVICE_UPDATE_TIME));
            int groupId = cursor.getInt(cursor.getColumnIndex(DeviceTab.DEVICE_GROUP_ID));
            String groupName = cursor.getString(cursor.getColumnIndex(DeviceTab.DEVICE_GROUP_NAME));
            String updateStatus = cursor.getString(cursor.getColumnIndex(DeviceTab.DEVICE_UPDATE_STATUS));
            int isUpdate = cursor.getInt(cursor.getColumnIndex(DeviceTab.DEVICE_IS_UPDATE));
            int isAdd = cursor.getInt(cursor.getColumnIndex(DeviceTab.DEVICE_IS_ADD));
            node.setIsNewAdd(isAdd);
            node.setDeviceCode(deviceCode);
            node.setSceneId(sceneId);
            node.setAccountId(accountId);
            node.setDeviceType(deviceType);
            node.setDeviceName(deviceName);
            node.setDeviceDefaultName(deviceDefaultName);
            node.setDeviceModel(deviceModel);
            node.setFirmwareVersion(firmwareVersion);
            node.setBindTime(bindTime);
            node.setDeviceStatus(deviceStatus);
            node.setCreateTime(createTime);
            node.setCreateDate(createDate);
            node.setUpdateTime(updateTime);
            node.setGroupId(groupId);
            node.setGroupName(groupName);
            node.setUpdateStatus(updateStatus);
            node.setIsUpdate(isUpdate);
            //把提取的数据添加到集合中
            if (scenesId == node.getSceneId()){
                datas.add(node);
            }


        }
        cursor.close();
        Log.e("db","queryAll-----queryBySceneId>" + datas.toString());


        return datas;
    }

    /**
     * 根据id查询数据
     * 根据id查询数据
     * @param id
     * @return
     */
    public List<SceneEntity.DevicesDTO> query(String id) {
        // Looks up by deviceCode in SQL, with id passed as a bound argument rather than as part of
        // the statement text. Because deviceCode is the primary key, the list holds zero or one
        // device. The result is the same as queryFromMac, which differs only in logging.
        List<SceneEntity.DevicesDTO> datas = new ArrayList<SceneEntity.DevicesDTO>();
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        // The ? placeholder is bound to id as a string; SQLiteDatabase does not accept a null bind
        // value and throws IllegalArgumentException for one.
        Cursor cursor = db.rawQuery("select * from " + DeviceTab.TAB_NAME + " where " + DeviceTab.KEY_PID + " =?", new String[]{id});
        while (cursor.moveToNext()) {
            SceneEntity.DevicesDTO node = new SceneEntity.DevicesDTO();
            //sql语句中获取每个字段
            String deviceCode = cursor.getString(cursor.getColumnIndex(DeviceTab.KEY_PID));
            int sceneId = cursor.getInt(cursor.getColumnIndex(DeviceTab.DEVICE_SCENE_ID));
            int accountId = cursor.getInt(cursor.getColumnIndex(DeviceTab.DEVICE_ACCOUNT_ID));
            String deviceType = cursor.getString(cursor.getColumnIndex(DeviceTab.DEVICE_DEVICE_TYPE));
            String deviceName = cursor.getString(cursor.getColumnIndex(DeviceTab.DEVICE_DVICE_NAME));
            String deviceDefaultName = cursor.getString(cursor.getColumnIndex(DeviceTab.DEVICE_DEVICE_DEFAULT_NAME));
            String deviceModel = cursor.getString(cursor.getColumnIndex(DeviceTab.DEVICE_DEVICE_MODE));
            String firmwareVersion = cursor.getString(cursor.getColumnIndex(DeviceTab.DEVICE_FIRMWARE_VERSION));
            String bindTime = cursor.getString(cursor.getColumnIndex(DeviceTab.DEVICE_BIND_TIME));
            String deviceStatus = cursor.getString(cursor.getColumnIndex(DeviceTab.DEVICE_DEVICE_STATUS));
            String createTime = cursor.getString(cursor.getColumnIndex(DeviceTab.DEVICE_CREAT_TIME));
            String createDate = cursor.getString(cursor.getColumnIndex(DeviceTab.DEVICE_CREAT_DATE));
            String updateTime = cursor.getString(cursor.getColumnIndex(DeviceTab.DEVICE_UPDATE_TIME));
            int groupId = cursor.getInt(cursor.getColumnIndex(DeviceTab.DEVICE_GROUP_ID));
            String groupName = cursor.getString(cursor.getColumnIndex(DeviceTab.DEVICE_GROUP_NAME));
            String updateStatus = cursor.getString(cursor.getColumnIndex(DeviceTab.DEVICE_UPDATE_STATUS));
            int isUpdate = cursor.getInt(cursor.getColumnIndex(DeviceTab.DEVICE_IS_UPDATE));
            int isAdd = cursor.getInt(cursor.getColumnIndex(DeviceTab.DEVICE_IS_ADD));
            node.setIsNewAdd(isAdd);
            node.setDeviceCode(deviceCode);
            node.setSceneId(sceneId);
            node.setAccountId(accountId);
            node.setDeviceType(deviceType);
            node.setDeviceName(deviceName);
            node.setDeviceDefaultName(deviceDefaultName);
            node.setDeviceModel(deviceModel);
            node.setFirmwareVersion(firmwareVersion);
            node.setBindTime(bindTime);
            node.setDeviceStatus(deviceStatus);
            node.setCreateTime(createTime);
            node.setCreateDate(createDate);
            node.setUpdateTime(updateTime);
            node.setGroupId(groupId);
            node.setGroupName(groupName);
            node.setUpdateStatus(updateStatus);
            node.setIsUpdate(isUpdate);
            //把提取的数据添加到集合中
            datas.add(node);
        }
        cursor.close();

        // An empty list, not null, when no row matches.
        return datas;

    }


    /**
     * Here the id is a scene id. Rows are selected by the sceneId column in SQL and compared as
     * text, so '7' matches a stored '7' but not '07'. Each row is converted fully before the
     * isUpdate check decides whether it is returned.
     */
    public List<SceneEntity.DevicesDTO> queryFromId(String id) {
        List<SceneEntity.DevicesDTO> datas = new ArrayList<SceneEntity.DevicesDTO>();
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        Cursor cursor = db.rawQuery("select * from " + DeviceTab.TAB_NAME + " where " + DeviceTab.DEVICE_SCENE_ID + " =?", new String[]{id});
        while (cursor.moveToNext()) {
            SceneEntity.DevicesDTO node = new SceneEntity.DevicesDTO();
            //sql语句中获取每个字段
            String deviceCode = cursor.getString(cursor.getColumnIndex(DeviceTab.KEY_PID));
            int sceneId = cursor.getInt(cursor.getColumnIndex(DeviceTab.DEVICE_SCENE_ID));
            int accountId = cursor.getInt(cursor.getColumnIndex(DeviceTab.DEVICE_ACCOUNT_ID));
            String deviceType = cursor.getString(cursor.getColumnIndex(DeviceTab.DEVICE_DEVICE_TYPE));
            String deviceName = cursor.getString(cursor.getColumnIndex(DeviceTab.DEVICE_DVICE_NAME));
            String deviceDefaultName = cursor.getString(cursor.getColumnIndex(DeviceTab.DEVICE_DEVICE_DEFAULT_NAME));
            String deviceModel = cursor.getString(cursor.getColumnIndex(DeviceTab.DEVICE_DEVICE_MODE));
            String firmwareVersion = cursor.getString(cursor.getColumnIndex(DeviceTab.DEVICE_FIRMWARE_VERSION));
            String bindTime = cursor.getString(cursor.getColumnIndex(DeviceTab.DEVICE_BIND_TIME));
            String deviceStatus = cursor.getString(cursor.getColumnIndex(DeviceTab.DEVICE_DEVICE_STATUS));
            String createTime = cursor.getString(cursor.getColumnIndex(DeviceTab.DEVICE_CREAT_TIME));
            String createDate = cursor.getString(cursor.getColumnIndex(DeviceTab.DEVICE_CREAT_DATE));
            String updateTime = cursor.getString(cursor.getColumnIndex(DeviceTab.DEVICE_UPDATE_TIME));
            int groupId = cursor.getInt(cursor.getColumnIndex(DeviceTab.DEVICE_GROUP_ID));
            String groupName = cursor.getString(cursor.getColumnIndex(DeviceTab.DEVICE_GROUP_NAME));
            String updateStatus = cursor.getString(cursor.getColumnIndex(DeviceTab.DEVICE_UPDATE_STATUS));
            int isUpdate = cursor.getInt(cursor.getColumnIndex(DeviceTab.DEVICE_IS_UPDATE));
            int isAdd = cursor.getInt(cursor.getColumnIndex(DeviceTab.DEVICE_IS_ADD));
            node.setIsNewAdd(isAdd);
            node.setDeviceCode(deviceCode);
            node.setSceneId(sceneId);
            node.setAccountId(accountId);
            node.setDeviceType(deviceType);
            node.setDeviceName(deviceName);
            node.setDeviceDefaultName(deviceDefaultName);
            node.setDeviceModel(deviceModel);
            node.setFirmwareVersion(firmwareVersion);
            node.setBindTime(bindTime);
            node.setDeviceStatus(deviceStatus);
            node.setCreateTime(createTime);
            node.setCreateDate(createDate);
            node.setUpdateTime(updateTime);
            node.setGroupId(groupId);
            node.setGroupName(groupName);
            node.setUpdateStatus(updateStatus);
            node.setIsUpdate(isUpdate);
            //把提取的数据添加到集合中
            if (isUpdate != AppConstant.IS_DELETE_DATE){
                datas.add(node);
            }
        }
        // Closed before the log and return. The DTOs hold the String and int values already read
        // out, so they stay usable after the cursor is gone.
        cursor.close();
        Log.e("db","queryFromId-----queryBySceneId>" + datas.toString());
        return datas;

    }    public List<SceneEntity.DevicesDTO> queryFromMac(String id) {
        // Same lookup as query, by the deviceCode primary key, with the id logged before the query
        // and the result after it. The list is empty when no device has that code.
        Log.e("db","queryFromId---id--queryFromMac>" + id);
        List<SceneEntity.DevicesDTO> datas = new ArrayList<SceneEntity.DevicesDTO>();
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        Cursor cursor = db.rawQuery("select * from " + DeviceTab.TAB_NAME + " where " + DeviceTab.KEY_PID + " =?", new String[]{id});
        while (cursor.moveToNext()) {
            SceneEntity.DevicesDTO node = new SceneEntity.DevicesDTO();
            //sql语句中获取每个字段
            String deviceCode = cursor.getString(cursor.getColumnIndex(DeviceTab.KEY_PID));
            int sceneId = cursor.getInt(cursor.getColumnIndex(DeviceTab.DEVICE_SCENE_ID));
            int accountId = cursor.getInt(cursor.getColumnIndex(DeviceTab.DEVICE_ACCOUNT_ID));
            String deviceType = cursor.getString(cursor.getColumnIndex(DeviceTab.DEVICE_DEVICE_TYPE));
            String deviceName = cursor.getString(cursor.getColumnIndex(DeviceTab.DEVICE_DVICE_NAME));
            String deviceDefaultName = cursor.getString(cursor.getColumnIndex(DeviceTab.DEVICE_DEVICE_DEFAULT_NAME));
            String deviceModel = cursor.getString(cursor.getColumnIndex(DeviceTab.DEVICE_DEVICE_MODE));
            String firmwareVersion = cursor.getString(cursor.getColumnIndex(DeviceTab.DEVICE_FIRMWARE_VERSION));
            String bindTime = cursor.getString(cursor.getColumnIndex(DeviceTab.DEVICE_BIND_TIME));
            String deviceStatus = cursor.getString(cursor.getColumnIndex(DeviceTab.DEVICE_DEVICE_STATUS));
            String createTime = cursor.getString(cursor.getColumnIndex(DeviceTab.DEVICE_CREAT_TIME));
            String createDate = cursor.getString(cursor.getColumnIndex(DeviceTab.DEVICE_CREAT_DATE));
            String updateTime = cursor.getString(cursor.getColumnIndex(DeviceTab.DEVICE_UPDATE_TIME));
            int groupId = cursor.getInt(cursor.getColumnIndex(DeviceTab.DEVICE_GROUP_ID));
            String groupName = cursor.getString(cursor.getColumnIndex(DeviceTab.DEVICE_GROUP_NAME));
            String updateStatus = cursor.getString(cursor.getColumnIndex(DeviceTab.DEVICE_UPDATE_STATUS));
            int isUpdate = cursor.getInt(cursor.getColumnIndex(DeviceTab.DEVICE_IS_UPDATE));
            int isAdd = cursor.getInt(cursor.getColumnIndex(DeviceTab.DEVICE_IS_ADD));
            node.setIsNewAdd(isAdd);
            node.setDeviceCode(deviceCode);
            node.setSceneId(sceneId);
            node.setAccountId(accountId);
            node.setDeviceType(deviceType);
            node.setDeviceName(deviceName);
            node.setDeviceDefaultName(deviceDefaultName);
            node.setDeviceModel(deviceModel);
            node.setFirmwareVersion(firmwareVersion);
            node.setBindTime(bindTime);
            node.setDeviceStatus(deviceStatus);
            node.setCreateTime(createTime);
            node.setCreateDate(createDate);
            node.setUpdateTime(updateTime);
            node.setGroupId(groupId);
            node.setGroupName(groupName);
            node.setUpdateStatus(updateStatus);
            node.setIsUpdate(isUpdate);
            //把提取的数据添加到集合中
            datas.add(node);
        }
        cursor.close();
        Log.e("db","queryFromId-----queryFromMac>" + datas.toString());

        return datas;

    }    public List<SceneEntity.DevicesDTO> queryFromGroupId(String id) {
        // Selects by the groupId column, compared as text against the given id, and returns every
        // matching device without the isUpdate filter that queryFromId applies. An unknown group
        // gives an empty list.
        List<SceneEntity.DevicesDTO> datas = new ArrayList<SceneEntity.DevicesDTO>();
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        Cursor cursor = db.rawQuery("select * from " + DeviceTab.TAB_NAME + " where " + DeviceTab.DEVICE_GROUP_ID + " =?", new String[]{id});
        while (cursor.moveToNext()) {
            SceneEntity.DevicesDTO node = new SceneEntity.DevicesDTO();
            //sql语句中获取每个字段
            String deviceCode = cursor.getString(cursor.getColumnIndex(DeviceTab.KEY_PID));
            int sceneId = cursor.getInt(cursor.getColumnIndex(DeviceTab.DEVICE_SCENE_ID));
            int accountId = cursor.getInt(cursor.getColumnIndex(DeviceTab.DEVICE_ACCOUNT_ID));
            String deviceType = cursor.getString(cursor.getColumnIndex(DeviceTab.DEVICE_DEVICE_TYPE));
            String deviceName = cursor.getString(cursor.getColumnIndex(DeviceTab.DEVICE_DVICE_NAME));
            String deviceDefaultName = cursor.getString(cursor.getColumnIndex(DeviceTab.DEVICE_DEVICE_DEFAULT_NAME));
            String deviceModel = cursor.getString(cursor.getColumnIndex(DeviceTab.DEVICE_DEVICE_MODE));
            String firmwareVersion = cursor.getString(cursor.getColumnIndex(DeviceTab.DEVICE_FIRMWARE_VERSION));
            String bindTime = cursor.getString(cursor.getColumnIndex(DeviceTab.DEVICE_BIND_TIME));
            String deviceStatus = cursor.getString(cursor.getColumnIndex(DeviceTab.DEVICE_DEVICE_STATUS));
            String createTime = cursor.getString(cursor.getColumnIndex(DeviceTab.DEVICE_CREAT_TIME));
            String createDate = cursor.getString(cursor.getColumnIndex(DeviceTab.DEVICE_CREAT_DATE));
            String updateTime = cursor.getString(cursor.getColumnIndex(DeviceTab.DEVICE_UPDATE_TIME));
            int groupId = cursor.getInt(cursor.getColumnIndex(DeviceTab.DEVICE_GROUP_ID));
            String groupName = cursor.getString(cursor.getColumnIndex(DeviceTab.DEVICE_GROUP_NAME));
            String updateStatus = cursor.getString(cursor.getColumnIndex(DeviceTab.DEVICE_UPDATE_STATUS));
            int isUpdate = cursor.getInt(cursor.getColumnIndex(DeviceTab.DEVICE_IS_UPDATE));
            int isAdd = cursor.getInt(cursor.getColumnIndex(DeviceTab.DEVICE_IS_ADD));
            node.setIsNewAdd(isAdd);
            node.setDeviceCode(deviceCode);
            node.setSceneId(sceneId);
            node.setAccountId(accountId);
            node.setDeviceType(deviceType);
            node.setDeviceName(deviceName);
            node.setDeviceDefaultName(deviceDefaultName);
            node.setDeviceModel(deviceModel);
            node.setFirmwareVersion(firmwareVersion);
            node.setBindTime(bindTime);
            node.setDeviceStatus(deviceStatus);
            node.setCreateTime(createTime);
            node.setCreateDate(createDate);
            node.setUpdateTime(updateTime);
            node.setGroupId(groupId);
            node.setGroupName(groupName);
            node.setUpdateStatus(updateStatus);
            node.setIsUpdate(isUpdate);
            //把提取的数据添加到集合中
            datas.add(node);
        }
        cursor.close();
        Log.e("db","queryFromId-----queryBySceneId>" + datas.toString());

        return datas;

    }

}
