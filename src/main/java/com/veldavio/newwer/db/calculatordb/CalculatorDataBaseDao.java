/*
 * Stores light-calculator records in the calculator_tab table, one row per CalculatorEntity keyed
 * by lightCalculatorId, and reads them back as lists. Every method opens the database through the
 * shared helper, which creates the table on first use. Writes copy all twenty-four entity fields
 * into ContentValues under their column names, and reads rebuild an entity from every column of
 * each cursor row. Because every column is text, values round-trip as strings and a null field
 * comes back null. Nothing is cached, so each query reflects the table at the time of the call.
 */
package com.veldavio.newwer.db.calculatordb;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class CalculatorDataBaseDao {
    /**
     * Owns the opened database. getWritableDatabase returns the same open connection on each call
     * until the helper is closed, so the repeated calls in these methods do not reopen the file.
     */
    private final CalculatorDBHelper mDbHelper;

    /**
     * Building the helper does not touch the disk; the file and table are created lazily on the
     * first database call.
     */
    public CalculatorDataBaseDao(Context context) {
        mDbHelper = new CalculatorDBHelper(context);
    }


    /**
     * Adds one row from the entity. A lightCalculatorId already in the table violates the primary
     * key, so SQLiteDatabase.insert writes nothing and returns -1 instead of throwing, and the old
     * row stays as it was. A null lightCalculatorId is stored as NULL, which SQLite allows in a
     * text primary key.
     */
    public void insert(CalculatorEntity dataBean) {

        Log.e("db", "add---dataBean-->" + dataBean.toString());
        SQLiteDatabase database = mDbHelper.getWritableDatabase();
        // 创建ContentValues对象
        ContentValues values = new ContentValues();

        // 开始组装第一条数据
        // 向该对象中插入值
        values.put("lightCalculatorId", dataBean.getLightCalculatorId());
        // Each put stores the getter's value under the column of the same name. These names must
        // match the CREATE TABLE text in CalculatorDBHelper exactly, or the row is not written
        // because of the unknown column.
        values.put("accountId", dataBean.getAccountId());
        values.put("lightCalculateType", dataBean.getLightCalculateType());
        values.put("lightCalculateName", dataBean.getLightCalculateName());
        values.put("ausleseStatus", dataBean.getAusleseStatus());
        values.put("lightSourceType", dataBean.getLightSourceType());
        values.put("faPattern", dataBean.getFaPattern());
        values.put("mftPattern", dataBean.getMftPattern());
        values.put("distanceValue", dataBean.getDistanceValue());
        values.put("luminousAngleValue", dataBean.getLuminousAngleValue());
        values.put("luminousFlusValue", dataBean.getLuminousFlusValue());
        values.put("lightCycleValue", dataBean.getLightCycleValue());
        values.put("powerValue", dataBean.getPowerValue());
        values.put("luminousValue", dataBean.getLuminousValue());
        values.put("lightSensitivity", dataBean.getLightSensitivity());
        values.put("shutterType", dataBean.getShutterType());
        values.put("speedValue", dataBean.getSpeedValue());
        values.put("frameRate", dataBean.getFrameRate());
        values.put("angleValue", dataBean.getAngleValue());
        values.put("deleteStatus", dataBean.getDeleteStatus());
        values.put("createTime", dataBean.getCreateTime());
        values.put("updateTime", dataBean.getUpdateTime());
        values.put("isNewAdd", dataBean.getIsNewAdd());
        values.put("isUpdate", dataBean.getIsUpdate());
        // 调用insert()方法，执行表插入值
        Log.e("db", "add---values-->" + values.get("lightCalculatorId") + "-----" + values.toString());
        // nullColumnHack is null, which works because values always holds all twenty-four columns
        // and so is never empty.
        database.insert("calculator_tab", null, values);

    }

    //修改数据
    public void update(String id, CalculatorEntity dataBean){
        // Rewrites every column of the row whose key equals id with the entity's fields, including
        // lightCalculatorId itself. A bean whose id differs from the id argument therefore moves
        // the row to the new key; for example, update("a", bean with id "b") turns row a into row
        // b. If that new key is already taken, the update fails on the primary key constraint.
        Log.e("db","update---dataBean--1231231>"+dataBean.toString());
        SQLiteDatabase database = mDbHelper.getWritableDatabase();
        // 创建ContentValues对象
        ContentValues values = new ContentValues();

        values.put("lightCalculatorId", dataBean.getLightCalculatorId());
        values.put("accountId", dataBean.getAccountId());
        values.put("lightCalculateType", dataBean.getLightCalculateType());
        values.put("lightCalculateName", dataBean.getLightCalculateName());
        values.put("ausleseStatus", dataBean.getAusleseStatus());
        values.put("lightSourceType", dataBean.getLightSourceType());
        values.put("faPattern", dataBean.getFaPattern());
        values.put("mftPattern", dataBean.getMftPattern());
        values.put("distanceValue", dataBean.getDistanceValue());
        values.put("luminousAngleValue", dataBean.getLuminousAngleValue());
        values.put("luminousFlusValue", dataBean.getLuminousFlusValue());
        values.put("lightCycleValue", dataBean.getLightCycleValue());
        values.put("powerValue", dataBean.getPowerValue());
        values.put("luminousValue", dataBean.getLuminousValue());
        values.put("lightSensitivity", dataBean.getLightSensitivity());
        values.put("shutterType", dataBean.getShutterType());
        values.put("speedValue", dataBean.getSpeedValue());
        values.put("frameRate", dataBean.getFrameRate());
        values.put("angleValue", dataBean.getAngleValue());
        values.put("deleteStatus", dataBean.getDeleteStatus());
        values.put("createTime", dataBean.getCreateTime());
        values.put("updateTime", dataBean.getUpdateTime());
        values.put("isNewAdd", dataBean.getIsNewAdd());
        values.put("isUpdate", dataBean.getIsUpdate());
        Log.e("db","update----->");
        // Returns the number of rows changed, which is only logged: 0 when no row has that id,
        // otherwise 1 because the key is unique.
        int update = database.update("calculator_tab", values, "lightCalculatorId=?", new String[]{id});
        Log.e("db","update----->"+update);
    }

    /**
     * Removes the row with the given key; an id that matches nothing deletes nothing and raises no
     * error.
     */
    public void delete(String id){
        SQLiteDatabase database = mDbHelper.getWritableDatabase();

        database.delete("calculator_tab","lightCalculatorId=?",new String[]{id});
    }

    /**
     * Runs the same statement as delete, matching on lightCalculatorId, so the id passed must be a
     * calculator id.
     */
    public void deleteBySceneId(String id){
        SQLiteDatabase database = mDbHelper.getWritableDatabase();

        database.delete("calculator_tab","lightCalculatorId=?",new String[]{id});
    }

    /**
     * A null where clause deletes every row but keeps the table itself.
     */
    public void deleteAll(){
        SQLiteDatabase database = mDbHelper.getWritableDatabase();

        database.delete("calculator_tab",null,null);
    }

    //读取数据
    public List<CalculatorEntity> queryAll(){
        // Returns every stored record in the order SQLite yields them, since no ORDER BY is given,
        // and skips rows whose lightCalculatorId is NULL. An empty table yields an empty list,
        // never null. The writable handle also serves reads because it is the same connection.
        SQLiteDatabase database = mDbHelper.getWritableDatabase();

        List<CalculatorEntity> list = new ArrayList<>();
        // select * returns all columns, and each is then found by name through getColumnIndex, so
        // the column order in the table does not matter here.
        Cursor cursor = database.rawQuery("select * from calculator_tab", null);

        // 遍历Cursor对象，取出数据
        while (cursor.moveToNext()) {

            // A fresh entity is made for each row, so list entries never share one object.
            CalculatorEntity entity = new CalculatorEntity();

            // SuppressLint("Range") silences the lint warning that getColumnIndex may return -1.
            // Every name read here is a column created by CalculatorDBHelper, so each index is
            // found, and getString returns null for a NULL cell.
            @SuppressLint("Range") String lightCalculatorId = cursor.getString(cursor.getColumnIndex("lightCalculatorId"));
            // accountId is stored as text and read back as that same text. For example, "12" comes
            // back as "12" and "007" as "007".
            @SuppressLint("Range") String accountId = cursor.getString(cursor.getColumnIndex("accountId"));
            @SuppressLint("Range") String lightCalculateType = cursor.getString(cursor.getColumnIndex("lightCalculateType"));
            @SuppressLint("Range") String lightCalculateName = cursor.getString(cursor.getColumnIndex("lightCalculateName"));
            @SuppressLint("Range") String ausleseStatus = cursor.getString(cursor.getColumnIndex("ausleseStatus"));
            @SuppressLint("Range") String lightSourceType = cursor.getString(cursor.getColumnIndex("lightSourceType"));
            @SuppressLint("Range") String faPattern = cursor.getString(cursor.getColumnIndex("faPattern"));
            @SuppressLint("Range") String mftPattern = cursor.getString(cursor.getColumnIndex("mftPattern"));
            @SuppressLint("Range") String distanceValue = cursor.getString(cursor.getColumnIndex("distanceValue"));
            @SuppressLint("Range") String luminousAngleValue = cursor.getString(cursor.getColumnIndex("luminousAngleValue"));
            @SuppressLint("Range") String luminousFlusValue = cursor.getString(cursor.getColumnIndex("luminousFlusValue"));
            @SuppressLint("Range") String lightCycleValue = cursor.getString(cursor.getColumnIndex("lightCycleValue"));
            @SuppressLint("Range") String powerValue = cursor.getString(cursor.getColumnIndex("powerValue"));
            @SuppressLint("Range") String luminousValue = cursor.getString(cursor.getColumnIndex("luminousValue"));
            @SuppressLint("Range") String lightSensitivity = cursor.getString(cursor.getColumnIndex("lightSensitivity"));
            @SuppressLint("Range") String shutterType = cursor.getString(cursor.getColumnIndex("shutterType"));
            @SuppressLint("Range") String speedValue = cursor.getString(cursor.getColumnIndex("speedValue"));
            @SuppressLint("Range") String frameRate = cursor.getString(cursor.getColumnIndex("frameRate"));
            @SuppressLint("Range") String angleValue = cursor.getString(cursor.getColumnIndex("angleValue"));
            @SuppressLint("Range") String deleteStatus = cursor.getString(cursor.getColumnIndex("deleteStatus"));
            @SuppressLint("Range") String createTime = cursor.getString(cursor.getColumnIndex("createTime"));
            @SuppressLint("Range") String updateTime = cursor.getString(cursor.getColumnIndex("updateTime"));
            @SuppressLint("Range") String isNewAdd = cursor.getString(cursor.getColumnIndex("isNewAdd"));
            @SuppressLint("Range") String isUpdate = cursor.getString(cursor.getColumnIndex("isUpdate"));

            // Each column value goes to the setter of the same name, mirroring the puts in insert,
            // so every field that insert writes is read back from the same column.
            entity.setLightCalculatorId(lightCalculatorId);
            entity.setAccountId(accountId);
            entity.setAusleseStatus(ausleseStatus);
            entity.setLightCalculateType(lightCalculateType);
            entity.setLightCalculateName(lightCalculateName);
            entity.setLightSourceType(lightSourceType);
            entity.setFaPattern(faPattern);
            entity.setMftPattern(mftPattern);
            entity.setDistanceValue(distanceValue);
            entity.setLuminousAngleValue(luminousAngleValue);
            entity.setLuminousFlusValue(luminousFlusValue);
            entity.setLightCycleValue(lightCycleValue);
            entity.setPowerValue(powerValue);
            entity.setLuminousValue(luminousValue);
            entity.setLightSensitivity(lightSensitivity);
            entity.setShutterType(shutterType);
            entity.setSpeedValue(speedValue);
            entity.setFrameRate(frameRate);
            entity.setAngleValue(angleValue);
            entity.setDeleteStatus(deleteStatus);
            entity.setCreateTime(createTime);
            entity.setIsNewAdd(isNewAdd);
            entity.setUpdateTime(updateTime);
            entity.setIsUpdate(isUpdate);

            // A NULL key is possible because SQLite accepts NULL in a non-integer primary key, and
            // such rows are left out here. For example, after an entity with a null id is
            // inserted, queryAll omits it, query cannot match it, and among these methods only
            // deleteAll removes it.
            if (lightCalculatorId != null) {
                list.add(entity);
            }
        }

        // 关闭Cursor对象
        cursor.close();

        return list;
    }

    /**
     * Returns the records whose lightCalculatorId equals id: at most one entry, since the key is
     * unique, and an empty list when nothing matches. Unlike queryAll, it adds each row without a
     * null-key check, which cannot matter because a row found by equality has a non-null key.
     */
    public List<CalculatorEntity> query(String id) {
        SQLiteDatabase database = mDbHelper.getWritableDatabase();

        List<CalculatorEntity> list = new ArrayList<>();
        // id is bound as a selection argument rather than concatenated, so quotes or other
        // characters in it are matched literally.
        Cursor cursor = database.rawQuery("select * from calculator_tab where lightCalculatorId =?", new String[]{id});
        // 遍历Cursor对象，取出数据
        while (cursor.moveToNext()) {

            CalculatorEntity bean = new CalculatorEntity();

            // These reads use the same column names as queryAll, so a schema change must be made
            // in both loops as well as in insert and update.
            @SuppressLint("Range")
            String lightCalculatorId = cursor.getString(cursor.getColumnIndex("lightCalculatorId"));
            @SuppressLint("Range") String accountId = cursor.getString(cursor.getColumnIndex("accountId"));
            @SuppressLint("Range") String lightCalculateType = cursor.getString(cursor.getColumnIndex("lightCalculateType"));
            @SuppressLint("Range") String lightCalculateName = cursor.getString(cursor.getColumnIndex("lightCalculateName"));
            @SuppressLint("Range") String ausleseStatus = cursor.getString(cursor.getColumnIndex("ausleseStatus"));
            @SuppressLint("Range") String lightSourceType = cursor.getString(cursor.getColumnIndex("lightSourceType"));
            @SuppressLint("Range") String faPattern = cursor.getString(cursor.getColumnIndex("faPattern"));
            @SuppressLint("Range") String mftPattern = cursor.getString(cursor.getColumnIndex("mftPattern"));
            @SuppressLint("Range") String distanceValue = cursor.getString(cursor.getColumnIndex("distanceValue"));
            @SuppressLint("Range") String luminousAngleValue = cursor.getString(cursor.getColumnIndex("luminousAngleValue"));
            @SuppressLint("Range") String luminousFlusValue = cursor.getString(cursor.getColumnIndex("luminousFlusValue"));
            @SuppressLint("Range") String lightCycleValue = cursor.getString(cursor.getColumnIndex("lightCycleValue"));
            @SuppressLint("Range") String powerValue = cursor.getString(cursor.getColumnIndex("powerValue"));
            @SuppressLint("Range") String luminousValue = cursor.getString(cursor.getColumnIndex("luminousValue"));
            @SuppressLint("Range") String lightSensitivity = cursor.getString(cursor.getColumnIndex("lightSensitivity"));
            @SuppressLint("Range") String shutterType = cursor.getString(cursor.getColumnIndex("shutterType"));
            @SuppressLint("Range") String speedValue = cursor.getString(cursor.getColumnIndex("speedValue"));
            @SuppressLint("Range") String frameRate = cursor.getString(cursor.getColumnIndex("frameRate"));
            @SuppressLint("Range") String angleValue = cursor.getString(cursor.getColumnIndex("angleValue"));
            @SuppressLint("Range") String deleteStatus = cursor.getString(cursor.getColumnIndex("deleteStatus"));
            @SuppressLint("Range") String createTime = cursor.getString(cursor.getColumnIndex("createTime"));
            @SuppressLint("Range") String updateTime = cursor.getString(cursor.getColumnIndex("updateTime"));
            @SuppressLint("Range") String isNewAdd = cursor.getString(cursor.getColumnIndex("isNewAdd"));
            @SuppressLint("Range") String isUpdate = cursor.getString(cursor.getColumnIndex("isUpdate"));

            bean.setLightCalculatorId(lightCalculatorId);
            bean.setAccountId(accountId);
            bean.setAusleseStatus(ausleseStatus);
            bean.setLightCalculateType(lightCalculateType);
            bean.setLightCalculateName(lightCalculateName);
            bean.setLightSourceType(lightSourceType);
            bean.setFaPattern(faPattern);
            bean.setMftPattern(mftPattern);
            bean.setDistanceValue(distanceValue);
            bean.setLuminousAngleValue(luminousAngleValue);
            bean.setLuminousFlusValue(luminousFlusValue);
            bean.setLightCycleValue(lightCycleValue);
            bean.setPowerValue(powerValue);
            bean.setLuminousValue(luminousValue);
            bean.setLightSensitivity(lightSensitivity);
            bean.setShutterType(shutterType);
            bean.setSpeedValue(speedValue);
            bean.setFrameRate(frameRate);
            bean.setAngleValue(angleValue);
            bean.setDeleteStatus(deleteStatus);
            bean.setCreateTime(createTime);
            bean.setIsNewAdd(isNewAdd);
            bean.setUpdateTime(updateTime);
            bean.setIsUpdate(isUpdate);

            list.add(bean);
        }

        // 关闭Cursor对象
        cursor.close();

        return list;
    }
}
