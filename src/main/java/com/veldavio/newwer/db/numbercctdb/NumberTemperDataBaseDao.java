/*
 * Maps NumberTemperEntity objects to rows of the NumberTemperTab table and back, through one
 * NumberTemperDBHelper held per instance. Writes build a ContentValues from the entity's getters,
 * keyed by the column constants, and then either insert a row or update the row whose primary key
 * matches a given id. Deletes remove one row by id or empty the whole table. The two readers run a
 * select, copy each column of every cursor row into a new entity with getString, and close the
 * cursor. Every method asks the helper for the database on each call, and the helper opens it,
 * creating the table, on first use.
 */
package com.veldavio.newwer.db.numbercctdb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class NumberTemperDataBaseDao {

    /**
     * One helper per DAO instance. Two DAOs built from the same context each get their own helper
     * over the same database file.
     */
    private final NumberTemperDBHelper mDbHelper;

    public NumberTemperDataBaseDao(Context context) {
        mDbHelper = new NumberTemperDBHelper(context);
    }

    // 增
    public void insert(NumberTemperEntity dataBean) {
        // dataBean must be non-null, because toString runs here before any database work. On first
        // use the helper opens the database and creates the table through onCreate.
        Log.e("db","add---dataBean-->"+dataBean.toString());
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        // 23 columns are filled here. ausleseStatus is not among them, so an inserted row keeps
        // NULL in that column and the readers later return null for it. A getter that returns null
        // is stored as NULL.
        ContentValues values = new ContentValues();
        values.put(NumberTemperTab.KEY_PID, dataBean.getColorTempIlluminanceId());

        values.put(NumberTemperTab.COLOR_TEMP_ILLUMINANCE_AUID, dataBean.getAccountId());

        values.put(NumberTemperTab.COLOR_TEMP_ILLUMINANCE_NAME, dataBean.getColorTempilluminanceName());

        values.put(NumberTemperTab.COLOR_TEMP_ILLUMINANCE_TYPE, dataBean.getColorTempilluminanceType());

        values.put(NumberTemperTab.COLOR_TEMP_ILLUMINANCE_VAKUE, dataBean.getColorTempValue());

        values.put(NumberTemperTab.COLOR_TEMP_ILLUMINANCE_LUMINOUS_VALUE, dataBean.getLuminousValue());

        values.put(NumberTemperTab.COLOR_TEMP_ILLUMINANCE_LIGHT_CYCLE_VALUE, dataBean.getLightCycleValue());

        values.put(NumberTemperTab.COLOR_TEMP_ILLUMINANCE_LIGHT_CENSUTIVITY, dataBean.getLightSensitivity());

        values.put(NumberTemperTab.COLOR_TEMP_ILLUMINANCE_SHUTTER_TYPE, dataBean.getShutterType());

        values.put(NumberTemperTab.COLOR_TEMP_ILLUMINANCE_SPEED_VAKUE, dataBean.getSpeedValue());

        values.put(NumberTemperTab.COLOR_TEMP_ILLUMINANCE_FRAME_RATE, dataBean.getFrameRate());

        values.put(NumberTemperTab.COLOR_TEMP_ILLUMINANCE_ANGLE_VAKUE, dataBean.getAngleValue());

        values.put(NumberTemperTab.COLOR_TEMP_ILLUMINANCE_LIGHT_RATIO_STATUS, dataBean.getLightRatioStatus());

        values.put(NumberTemperTab.COLOR_TEMP_ILLUMINANCE_LIGHT_RATIO, dataBean.getLightRatio());

        values.put(NumberTemperTab.COLOR_TEMP_ILLUMINANCE_KEY_APERTURE, dataBean.getKeyAperture());

        values.put(NumberTemperTab.COLOR_TEMP_ILLUMINANCE_FILL_APERTURE, dataBean.getFillAperture());

        values.put(NumberTemperTab.COLOR_TEMP_ILLUMINANCE_FILL, dataBean.getFillIlluminace());

        values.put(NumberTemperTab.COLOR_TEMP_ILLUMINANCE_KEY, dataBean.getKeyIlluminance());

        values.put(NumberTemperTab.COLOR_TEMP_ILLUMINANCE_DELETE_STATUS, dataBean.getDeleteStatus());

        // createTime and updateTime are copied as the entity holds them; nothing in this method
        // stamps a time.
        values.put(NumberTemperTab.COLOR_TEMP_ILLUMINANCE_CREAT_TIME, dataBean.getCreateTime());

        values.put(NumberTemperTab.COLOR_TEMP_ILLUMINANCE_UPDATE_TIME, dataBean.getUpdateTime());

        values.put(NumberTemperTab.COLOR_TEMP_ILLUMINANCE_IS_UPDATE, dataBean.getIsUpdate());

        values.put(NumberTemperTab.COLOR_TEMP_ILLUMINANCE_ISNEEWER_ADD, dataBean.getIsNewAdd());
        Log.e("db","add---values-->"+values.get(NumberTemperTab.KEY_PID)+"-----"+values.toString());
        // SQLiteDatabase.insert reports a failure, such as a second row with an existing
        // colorTempIlluminanceId, by returning -1 rather than throwing. That value is dropped
        // here, and the earlier row stays unchanged.
        db.insert(NumberTemperTab.TAB_NAME, null, values);
    }

    /**
     * pid picks the row to change, and the entity supplies the new values, including its own id
     * for KEY_PID. If the two differ, the matched row is re-keyed: pid "a" with entity id "b"
     * leaves a row "b" and no row "a".
     */
    public void update(String pid, NumberTemperEntity dataBean) {
        Log.e("db","update---dataBean--1231231>"+dataBean.toString());
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        // These are the same 23 columns as in insert, again without ausleseStatus, so an update
        // leaves that column as it already was in the row.
        ContentValues values = new ContentValues();
        values.put(NumberTemperTab.KEY_PID, dataBean.getColorTempIlluminanceId());

        values.put(NumberTemperTab.COLOR_TEMP_ILLUMINANCE_AUID, dataBean.getAccountId());

        values.put(NumberTemperTab.COLOR_TEMP_ILLUMINANCE_NAME, dataBean.getColorTempilluminanceName());

        values.put(NumberTemperTab.COLOR_TEMP_ILLUMINANCE_TYPE, dataBean.getColorTempilluminanceType());

        values.put(NumberTemperTab.COLOR_TEMP_ILLUMINANCE_VAKUE, dataBean.getColorTempValue());

        values.put(NumberTemperTab.COLOR_TEMP_ILLUMINANCE_LUMINOUS_VALUE, dataBean.getLuminousValue());

        values.put(NumberTemperTab.COLOR_TEMP_ILLUMINANCE_LIGHT_CYCLE_VALUE, dataBean.getLightCycleValue());

        values.put(NumberTemperTab.COLOR_TEMP_ILLUMINANCE_LIGHT_CENSUTIVITY, dataBean.getLightSensitivity());

        values.put(NumberTemperTab.COLOR_TEMP_ILLUMINANCE_SHUTTER_TYPE, dataBean.getShutterType());

        values.put(NumberTemperTab.COLOR_TEMP_ILLUMINANCE_SPEED_VAKUE, dataBean.getSpeedValue());

        values.put(NumberTemperTab.COLOR_TEMP_ILLUMINANCE_FRAME_RATE, dataBean.getFrameRate());

        values.put(NumberTemperTab.COLOR_TEMP_ILLUMINANCE_ANGLE_VAKUE, dataBean.getAngleValue());

        values.put(NumberTemperTab.COLOR_TEMP_ILLUMINANCE_LIGHT_RATIO_STATUS, dataBean.getLightRatioStatus());

        values.put(NumberTemperTab.COLOR_TEMP_ILLUMINANCE_LIGHT_RATIO, dataBean.getLightRatio());

        values.put(NumberTemperTab.COLOR_TEMP_ILLUMINANCE_KEY_APERTURE, dataBean.getKeyAperture());

        values.put(NumberTemperTab.COLOR_TEMP_ILLUMINANCE_FILL_APERTURE, dataBean.getFillAperture());

        values.put(NumberTemperTab.COLOR_TEMP_ILLUMINANCE_FILL, dataBean.getFillIlluminace());

        values.put(NumberTemperTab.COLOR_TEMP_ILLUMINANCE_KEY, dataBean.getKeyIlluminance());

        values.put(NumberTemperTab.COLOR_TEMP_ILLUMINANCE_DELETE_STATUS, dataBean.getDeleteStatus());

        values.put(NumberTemperTab.COLOR_TEMP_ILLUMINANCE_CREAT_TIME, dataBean.getCreateTime());

        // updateTime comes from the entity as given, so a new time is stored only if the caller
        // set one before calling.
        values.put(NumberTemperTab.COLOR_TEMP_ILLUMINANCE_UPDATE_TIME, dataBean.getUpdateTime());

        values.put(NumberTemperTab.COLOR_TEMP_ILLUMINANCE_IS_UPDATE, dataBean.getIsUpdate());

        values.put(NumberTemperTab.COLOR_TEMP_ILLUMINANCE_ISNEEWER_ADD, dataBean.getIsNewAdd());
        Log.e("db","update----->");
        // num is the count of changed rows. It is 0 when no row has KEY_PID equal to pid, and at
        // most 1 because that column is the primary key. It is only logged, not returned.
        long  num = db.update(NumberTemperTab.TAB_NAME, values, NumberTemperTab.KEY_PID + "=?", new String[]{pid});
        Log.e("db","update----->"+num);
    }

    // 删
    public void delete(String pid) {
        // Removes the row whose primary key equals pid. A pid that matches no row deletes nothing
        // and raises no error.
        SQLiteDatabase db = mDbHelper.getWritableDatabase();

        db.delete(NumberTemperTab.TAB_NAME, NumberTemperTab.KEY_PID + "=?", new String[]{pid});
    }

    /**
     * Runs the same statement as delete: the argument is matched against KEY_PID, the primary key,
     * so at most one row is removed.
     */
    public void deleteBySceneId(String pid) {
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        db.delete(NumberTemperTab.TAB_NAME, NumberTemperTab.KEY_PID + "=?", new String[]{pid});
    }

    public void deleteAll() {
        // A null where clause removes every row, while the table and its schema remain.
        SQLiteDatabase db = mDbHelper.getWritableDatabase();
        db.delete(NumberTemperTab.TAB_NAME, null, null);
    }

    /**
     * Returns every row in whatever order SQLite yields, since no ORDER BY is given. An empty
     * table yields an empty list, not null.
     */
    public List<NumberTemperEntity> queryAll() {
        List<NumberTemperEntity> numberTemperEntityList = new ArrayList<>();

        // The writable database is requested for reading as well. If no write has run yet, this
        // call opens the database and creates the table.
        SQLiteDatabase db = mDbHelper.getWritableDatabase();

        // select * returns all 24 columns defined by CREATE_TABLE, so each getColumnIndex below
        // finds a column that exists.
        Cursor cursor = db.rawQuery("select * from " + NumberTemperTab.TAB_NAME, null);
        while (cursor.moveToNext()) {
            // A fresh entity for each row, so its isNewAdd and isUpdate defaults are present until
            // the setters below overwrite them.
            NumberTemperEntity numberTemperEntity = new NumberTemperEntity();
            //pid
            String colorTempIlluminanceId = cursor.getString(cursor.getColumnIndex(NumberTemperTab.KEY_PID));
            //auid
            String accountId = cursor.getString(cursor.getColumnIndex(NumberTemperTab.COLOR_TEMP_ILLUMINANCE_AUID));
            //AUSLESSSTATUS
            String ausleseStatus = cursor.getString(cursor.getColumnIndex(NumberTemperTab.COLOR_TEMP_ILLUMINANCE_AUSLESSSTATUS));
            //NAME
            String colorTempilluminanceName = cursor.getString(cursor.getColumnIndex(NumberTemperTab.COLOR_TEMP_ILLUMINANCE_NAME));
            //TYPE
            String colorTempilluminanceType = cursor.getString(cursor.getColumnIndex(NumberTemperTab.COLOR_TEMP_ILLUMINANCE_TYPE));
            //COLOR_TEMP_ILLUMINANCE_VAKUE
            String colorTempValue = cursor.getString(cursor.getColumnIndex(NumberTemperTab.COLOR_TEMP_ILLUMINANCE_VAKUE));
            //COLOR_TEMP_ILLUMINANCE_LUMINOUS_VALUE
            String luminousValue = cursor.getString(cursor.getColumnIndex(NumberTemperTab.COLOR_TEMP_ILLUMINANCE_LUMINOUS_VALUE));
            //COLOR_TEMP_ILLUMINANCE_LIGHT_CYCLE_VALUE
            String lightCycleValue = cursor.getString(cursor.getColumnIndex(NumberTemperTab.COLOR_TEMP_ILLUMINANCE_LIGHT_CYCLE_VALUE));
            //COLOR_TEMP_ILLUMINANCE_LIGHT_CENSUTIVITY
            String lightSensitivity = cursor.getString(cursor.getColumnIndex(NumberTemperTab.COLOR_TEMP_ILLUMINANCE_LIGHT_CENSUTIVITY));

            String shutterType = cursor.getString(cursor.getColumnIndex(NumberTemperTab.COLOR_TEMP_ILLUMINANCE_SHUTTER_TYPE));
            //COLOR_TEMP_ILLUMINANCE_SPEED_VAKUE
            String speedValue = cursor.getString(cursor.getColumnIndex(NumberTemperTab.COLOR_TEMP_ILLUMINANCE_SPEED_VAKUE));
            //COLOR_TEMP_ILLUMINANCE_FRAME_RATE
            String frameRate = cursor.getString(cursor.getColumnIndex(NumberTemperTab.COLOR_TEMP_ILLUMINANCE_FRAME_RATE));
            //COLOR_TEMP_ILLUMINANCE_ANGLE_VAKUE
            String angleValue = cursor.getString(cursor.getColumnIndex(NumberTemperTab.COLOR_TEMP_ILLUMINANCE_ANGLE_VAKUE));

            String lightRatioStatus = cursor.getString(cursor.getColumnIndex(NumberTemperTab.COLOR_TEMP_ILLUMINANCE_LIGHT_RATIO_STATUS));
            //COLOR_TEMP_ILLUMINANCE_LIGHT_RATIO
            String lightRatio = cursor.getString(cursor.getColumnIndex(NumberTemperTab.COLOR_TEMP_ILLUMINANCE_LIGHT_RATIO));
            //COLOR_TEMP_ILLUMINANCE_KEY_APERTURE
            String keyAperture = cursor.getString(cursor.getColumnIndex(NumberTemperTab.COLOR_TEMP_ILLUMINANCE_KEY_APERTURE));
            //COLOR_TEMP_ILLUMINANCE_FILL_APERTURE
            String fillAperture = cursor.getString(cursor.getColumnIndex(NumberTemperTab.COLOR_TEMP_ILLUMINANCE_FILL_APERTURE));
            //COLOR_TEMP_ILLUMINANCE_KEY
            String keyIlluminance = cursor.getString(cursor.getColumnIndex(NumberTemperTab.COLOR_TEMP_ILLUMINANCE_KEY));

            String fillIlluminace = cursor.getString(cursor.getColumnIndex(NumberTemperTab.COLOR_TEMP_ILLUMINANCE_FILL));

            String deleteStatus = cursor.getString(cursor.getColumnIndex(NumberTemperTab.COLOR_TEMP_ILLUMINANCE_DELETE_STATUS));

            String createTime = cursor.getString(cursor.getColumnIndex(NumberTemperTab.COLOR_TEMP_ILLUMINANCE_CREAT_TIME));

            String updateTime = cursor.getString(cursor.getColumnIndex(NumberTemperTab.COLOR_TEMP_ILLUMINANCE_UPDATE_TIME));

            // A NULL isNewAdd column ends up replacing the entity's default with null instead of
            // keeping it, and the same holds for isUpdate.
            String isNewAdd = cursor.getString(cursor.getColumnIndex(NumberTemperTab.COLOR_TEMP_ILLUMINANCE_ISNEEWER_ADD));

            String isUpdate = cursor.getString(cursor.getColumnIndex(NumberTemperTab.COLOR_TEMP_ILLUMINANCE_IS_UPDATE));
            // Column positions are looked up again for every row. All columns are declared text
            // and read with getString, so every value arrives as a String, and NULL arrives as
            // null.
            numberTemperEntity.setColorTempIlluminanceId(colorTempIlluminanceId);

            // accountId is stored as text and read with getString, so it comes back as stored.
            // NULL comes back as null.
            numberTemperEntity.setAccountId(accountId);

            // ausleseStatus is read back even though insert and update never write it, so rows
            // created through this DAO give null here.
            numberTemperEntity.setAusleseStatus(ausleseStatus);

            numberTemperEntity.setColorTempilluminanceName(colorTempilluminanceName);

            numberTemperEntity.setColorTempilluminanceType(colorTempilluminanceType);

            numberTemperEntity.setColorTempValue(colorTempValue);

            numberTemperEntity.setLuminousValue(luminousValue);

            numberTemperEntity.setLightCycleValue(lightCycleValue);

            numberTemperEntity.setLightSensitivity(lightSensitivity);

            numberTemperEntity.setShutterType(shutterType);

            numberTemperEntity.setSpeedValue(speedValue);

            numberTemperEntity.setFrameRate(frameRate);

            numberTemperEntity.setAngleValue(angleValue);

            numberTemperEntity.setLightRatioStatus(lightRatioStatus);

            numberTemperEntity.setLightRatio(lightRatio);

            numberTemperEntity.setKeyAperture(keyAperture);

            numberTemperEntity.setFillAperture(fillAperture);

            numberTemperEntity.setKeyIlluminance(keyIlluminance);

            numberTemperEntity.setFillIlluminace(fillIlluminace);

            numberTemperEntity.setDeleteStatus(deleteStatus);

            numberTemperEntity.setCreateTime(createTime);

            numberTemperEntity.setIsNewAdd(isNewAdd);

            numberTemperEntity.setUpdateTime(updateTime);

            numberTemperEntity.setIsUpdate(isUpdate);

            numberTemperEntityList.add(numberTemperEntity);
        }
        // The cursor is closed only after the loop has consumed every row. The returned entities
        // hold plain strings and do not depend on the cursor.
        cursor.close();
        return numberTemperEntityList;
    }


    /**
     * Returns the rows whose id equals the argument: an empty list if none, at most one row
     * because the id is the primary key. Field mapping matches queryAll, including the text read
     * of accountId. A null id throws when bound.
     */
    public List<NumberTemperEntity> query(String id) {
        List<NumberTemperEntity> numberTemperEntityList = new ArrayList<>();

        SQLiteDatabase db = mDbHelper.getWritableDatabase();

        // The id is passed as a bound argument, so quotes or other SQL characters in it are
        // compared as text rather than parsed.
        Cursor cursor = db.rawQuery("select * from " + NumberTemperTab.TAB_NAME + " where " + NumberTemperTab.KEY_PID + " =?", new String[]{id});
        while (cursor.moveToNext()) {
            NumberTemperEntity numberTemperEntity = new NumberTemperEntity();
            //pid
            String colorTempIlluminanceId = cursor.getString(cursor.getColumnIndex(NumberTemperTab.KEY_PID));
            //auid
            String accountId = cursor.getString(cursor.getColumnIndex(NumberTemperTab.COLOR_TEMP_ILLUMINANCE_AUID));
            //AUSLESSSTATUS
            String ausleseStatus = cursor.getString(cursor.getColumnIndex(NumberTemperTab.COLOR_TEMP_ILLUMINANCE_AUSLESSSTATUS));
            //NAME
            String colorTempilluminanceName = cursor.getString(cursor.getColumnIndex(NumberTemperTab.COLOR_TEMP_ILLUMINANCE_NAME));
            //TYPE
            String colorTempilluminanceType = cursor.getString(cursor.getColumnIndex(NumberTemperTab.COLOR_TEMP_ILLUMINANCE_TYPE));
            //COLOR_TEMP_ILLUMINANCE_VAKUE
            String colorTempValue = cursor.getString(cursor.getColumnIndex(NumberTemperTab.COLOR_TEMP_ILLUMINANCE_VAKUE));
            //COLOR_TEMP_ILLUMINANCE_LUMINOUS_VALUE
            String luminousValue = cursor.getString(cursor.getColumnIndex(NumberTemperTab.COLOR_TEMP_ILLUMINANCE_LUMINOUS_VALUE));
            //COLOR_TEMP_ILLUMINANCE_LIGHT_CYCLE_VALUE
            String lightCycleValue = cursor.getString(cursor.getColumnIndex(NumberTemperTab.COLOR_TEMP_ILLUMINANCE_LIGHT_CYCLE_VALUE));
            //COLOR_TEMP_ILLUMINANCE_LIGHT_CENSUTIVITY
            String lightSensitivity = cursor.getString(cursor.getColumnIndex(NumberTemperTab.COLOR_TEMP_ILLUMINANCE_LIGHT_CENSUTIVITY));

            String shutterType = cursor.getString(cursor.getColumnIndex(NumberTemperTab.COLOR_TEMP_ILLUMINANCE_SHUTTER_TYPE));
            //COLOR_TEMP_ILLUMINANCE_SPEED_VAKUE
            String speedValue = cursor.getString(cursor.getColumnIndex(NumberTemperTab.COLOR_TEMP_ILLUMINANCE_SPEED_VAKUE));
            //COLOR_TEMP_ILLUMINANCE_FRAME_RATE
            String frameRate = cursor.getString(cursor.getColumnIndex(NumberTemperTab.COLOR_TEMP_ILLUMINANCE_FRAME_RATE));
            //COLOR_TEMP_ILLUMINANCE_ANGLE_VAKUE
            String angleValue = cursor.getString(cursor.getColumnIndex(NumberTemperTab.COLOR_TEMP_ILLUMINANCE_ANGLE_VAKUE));

            String lightRatioStatus = cursor.getString(cursor.getColumnIndex(NumberTemperTab.COLOR_TEMP_ILLUMINANCE_LIGHT_RATIO_STATUS));
            //COLOR_TEMP_ILLUMINANCE_LIGHT_RATIO
            String lightRatio = cursor.getString(cursor.getColumnIndex(NumberTemperTab.COLOR_TEMP_ILLUMINANCE_LIGHT_RATIO));
            //COLOR_TEMP_ILLUMINANCE_KEY_APERTURE
            String keyAperture = cursor.getString(cursor.getColumnIndex(NumberTemperTab.COLOR_TEMP_ILLUMINANCE_KEY_APERTURE));
            //COLOR_TEMP_ILLUMINANCE_FILL_APERTURE
            String fillAperture = cursor.getString(cursor.getColumnIndex(NumberTemperTab.COLOR_TEMP_ILLUMINANCE_FILL_APERTURE));
            //COLOR_TEMP_ILLUMINANCE_KEY
            String keyIlluminance = cursor.getString(cursor.getColumnIndex(NumberTemperTab.COLOR_TEMP_ILLUMINANCE_KEY));

            String fillIlluminace = cursor.getString(cursor.getColumnIndex(NumberTemperTab.COLOR_TEMP_ILLUMINANCE_FILL));

            String deleteStatus = cursor.getString(cursor.getColumnIndex(NumberTemperTab.COLOR_TEMP_ILLUMINANCE_DELETE_STATUS));

            String createTime = cursor.getString(cursor.getColumnIndex(NumberTemperTab.COLOR_TEMP_ILLUMINANCE_CREAT_TIME));

            String updateTime = cursor.getString(cursor.getColumnIndex(NumberTemperTab.COLOR_TEMP_ILLUMINANCE_UPDATE_TIME));

            String isNewAdd = cursor.getString(cursor.getColumnIndex(NumberTemperTab.COLOR_TEMP_ILLUMINANCE_ISNEEWER_ADD));

            String isUpdate = cursor.getString(cursor.getColumnIndex(NumberTemperTab.COLOR_TEMP_ILLUMINANCE_IS_UPDATE));
            numberTemperEntity.setColorTempIlluminanceId(colorTempIlluminanceId);

            numberTemperEntity.setAccountId(accountId);

            numberTemperEntity.setAusleseStatus(ausleseStatus);

            numberTemperEntity.setColorTempilluminanceName(colorTempilluminanceName);

            numberTemperEntity.setColorTempilluminanceType(colorTempilluminanceType);

            numberTemperEntity.setColorTempValue(colorTempValue);

            numberTemperEntity.setLuminousValue(luminousValue);

            numberTemperEntity.setLightCycleValue(lightCycleValue);

            numberTemperEntity.setLightSensitivity(lightSensitivity);

            numberTemperEntity.setShutterType(shutterType);

            numberTemperEntity.setSpeedValue(speedValue);

            numberTemperEntity.setFrameRate(frameRate);

            numberTemperEntity.setAngleValue(angleValue);

            numberTemperEntity.setLightRatioStatus(lightRatioStatus);

            numberTemperEntity.setLightRatio(lightRatio);

            numberTemperEntity.setKeyAperture(keyAperture);

            numberTemperEntity.setFillAperture(fillAperture);

            numberTemperEntity.setKeyIlluminance(keyIlluminance);

            numberTemperEntity.setFillIlluminace(fillIlluminace);

            numberTemperEntity.setDeleteStatus(deleteStatus);

            numberTemperEntity.setCreateTime(createTime);

            numberTemperEntity.setIsNewAdd(isNewAdd);

            numberTemperEntity.setUpdateTime(updateTime);

            numberTemperEntity.setIsUpdate(isUpdate);

            numberTemperEntityList.add(numberTemperEntity);
        }
        // Closing here releases the cursor whether zero or one row matched.
        cursor.close();
        return numberTemperEntityList;
    }

}
