/*
 * Stores light effect presets in the tab_effect_preset table and reads them back, copying each
 * EffectEntity field to or from a column of the same or nearly the same name. Writes go through
 * insert, update, delete and deleteAll. Reads go through queryAll, query and queryFromName, each
 * of which walks a cursor and builds one EffectEntity per row. Every method gets its database from
 * the one helper built in the constructor, and no method here creates the table. Update, delete
 * and the two filtered reads find rows by the lightId column, while accountId is always written
 * from DataPreferences rather than taken from the entity.
 */
package com.veldavio.newwer.db.effectdb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.veldavio.newwer.utils.DataPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Holds no state beyond the helper, so an instance can be made wherever a Context is available.
 * The column names used in insert, update and the three readers must match each other and the
 * table, so a column added in one place has to be added in all of them.
 */
public class EffectPresetDataBaseDao {
    /**
     * The single source of database handles: every method calls getWritableDatabase on it again,
     * and none of them closes the database it returns.
     */
    private final EffectPresetDBHelper mDbHelper;

    /**
     * Builds the helper from the given Context; the first database handle is requested by
     * whichever method runs first.
     */
    public EffectPresetDataBaseDao(Context context) {
        mDbHelper = new EffectPresetDBHelper(context);

    }

    /**
     * Adds one new row built from dataBean, after first changing the entity in place: when
     * lightEffect is SYSTEM, MANUAL or COLOR_EFFECT_PICKER, its lightType is set to LIGHT_EFFECT,
     * and the caller sees that change too. lightEffect must not be null, because equals is called
     * on it before anything is written. Nothing here looks for an existing row with the same
     * lightId, so two calls with the same entity try to add two rows.
     */
    public void insert(EffectEntity dataBean) {

        EffectEntity effect = new EffectEntity();
        // The entity is logged before and after the type rule, so comparing the two log lines
        // shows whether the rule fired.
        Log.e("db", "add---dataBean--effect>" + dataBean.toString());

        // The match is exact and case-sensitive, so for example "system" or any value outside
        // these three leaves lightType as the caller set it.
        if (dataBean.getLightEffect().equals("SYSTEM")
                || dataBean.getLightEffect().equals("MANUAL")
                || dataBean.getLightEffect().equals("COLOR_EFFECT_PICKER")
        ) {
            // Set on the caller's own object, so the new type stays even if the insert below
            // writes nothing.
            dataBean.setLightType("LIGHT_EFFECT");
        }
        Log.e("db", "add---dataBean--dataBean>" + dataBean.toString());

        // One ContentValues entry is filled per column; a column left out of it would take the
        // table's default value on insert.
        SQLiteDatabase database = mDbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();

        values.put("lightId", dataBean.getLightId());
        // accountId comes from DataPreferences and not from dataBean, so the row is tagged with
        // the account current at the time of the call, whatever accountId the entity carries.
        values.put("accountId", DataPreferences.getAccoutId());
        values.put("lightName", dataBean.getLightName());
        values.put("lightType", dataBean.getLightType());
        values.put("lightEffect", dataBean.getLightEffect());
        values.put("paramPattern", dataBean.getParamPattern());
        values.put("paramIndex", dataBean.getParamIndex());

        values.put("colorTemperature", dataBean.getColorTemperature());
        values.put("colorTemperatureChangePattern", dataBean.getColorTemperatureChangePattern());

        values.put("brightness", dataBean.getBrightness());
        values.put("brightnessChangePattern", dataBean.getBrightnessChangePattern());
        values.put("brightnessCycleModel", dataBean.getBrightnessCycleModel());
        values.put("dimmingCurve", dataBean.getDimmingCurve());
        values.put("chromaticity", dataBean.getChromaticity());
        values.put("chromaticityChangePattern", dataBean.getChromaticityChangePattern());

        values.put("ctb", dataBean.getCtb());
        values.put("cto", dataBean.getCto());
        values.put("hue", dataBean.getHue());
        values.put("hueChangePattern", dataBean.getHueChangePattern());
        values.put("saturation", dataBean.getSaturation());
        values.put("saturationChangePattern", dataBean.getSaturationChangePattern());
        values.put("intensity", dataBean.getIntensity());
        values.put("intensityChangePattern", dataBean.getIntensityChangePattern());
        values.put("rgb", dataBean.getRgb());
        values.put("frequency", dataBean.getFrequency());
        values.put("gm", dataBean.getGm());
        values.put("ember", dataBean.getEmber());
        values.put("colorama", dataBean.getColorama());
        values.put("flickerFrequency", dataBean.getFlickerFrequency());
        values.put("colorEffect", dataBean.getColorEffect());
        values.put("colorEffectUnitPattern", dataBean.getColorEffectUnitPattern());
        values.put("idleTime", dataBean.getIdleTime());
        values.put("idleTimeChangePattern", dataBean.getIdleTimeChangePattern());
        values.put("cycleTime", dataBean.getCycleTime());
        values.put("cycleTimeChangePattern", dataBean.getCycleTimeChangePattern());
        values.put("flashFrequency", dataBean.getFlashFrequency());
        values.put("flashFrequencyChangePattern", dataBean.getFlashFrequencyChangePattern());
        values.put("cycleType", dataBean.getCycleType());
        values.put("cycleNum", dataBean.getCycleNum());
        values.put("fadeInTime", dataBean.getFadeInTime());
        values.put("fadeOutTime", dataBean.getFadeOutTime());
        values.put("fadeInTimeChangePattern", dataBean.getFadeInTimeChangePattern());
        values.put("fadeInCurve", dataBean.getFadeInCurve());
        // The fadeOutCurve column pairs with the getFadeOutCurver accessor here and with
        // setFadeOutCurver in the readers, so a rename must keep both sides in step.
        values.put("fadeOutCurve", dataBean.getFadeOutCurver());
        values.put("fadeOutTimeChangePattern", dataBean.getFadeOutTimeChangePattern());
        values.put("coincidePattern", dataBean.getCoincidePattern());
        values.put("coincideProbability", dataBean.getCoincideProbability());
        values.put("coincideProbabilityChangePattern", dataBean.getCoincideProbabilityChangePattern());
        values.put("coincideRate", dataBean.getCoincideRate());
        values.put("coincideRateChangePattern", dataBean.getCoincideRateChangePattern());
        values.put("videoUrl", dataBean.getVideoUrl());
        values.put("ausleseStatus", dataBean.getAusleseStatus());
        // createTime and updateTime are copied as given; this method stamps no time itself, so the
        // caller must fill them if rows are to carry them.
        values.put("createTime", dataBean.getCreateTime());
        values.put("updateTime", dataBean.getUpdateTime());
        values.put("lightSourceType", dataBean.getLightSourceType());
        values.put("lightSystemType", dataBean.getLightSystemType());
        values.put("xtAxis", dataBean.getXtAxis());
        values.put("ytAxis", dataBean.getYtAxis());
        values.put("colorCoordinateType", dataBean.getColorCoordinateType());
        values.put("duration", dataBean.getDuration());
        values.put("effectPickParamModel", dataBean.getEffectPickParamModel());
        values.put("photoStatus", dataBean.getPhotoStatus());
        values.put("speed", dataBean.getSpeed());
        values.put("unitTime", dataBean.getUnitTime());
        values.put("unitTimeChangePattern", dataBean.getUnitTimeChangePattern());
        // isNewAdd and isUpdate are also taken straight from the entity; nothing in this class
        // sets them.
        values.put("isNewAdd", dataBean.getIsNewAdd());
        values.put("isUpdate", dataBean.getIsUpdate());

        // Logs the finished ContentValues at error level, with the lightId in front.
        Log.e("db", "add---values-->" + values.get("lightId") + "-----" + values.toString());

        // The null second argument is harmless because values is never empty.
        // SQLiteDatabase.insert returns the new row id, or -1 on failure, and that value is
        // dropped here, so the caller gets no sign of whether the row was written.
        database.insert("tab_effect_preset", null, values);
    }

    /**
     * Rewrites every column of each row whose lightId equals the lightId argument, using the
     * fields of dataBean. The key used to find the row and the lightId written into it are
     * separate: with argument "A" and an entity whose id is "B", the row is renamed from A to B,
     * and later calls must use B. Unlike insert, no lightType rule is applied here.
     */
    public void update(String lightId, EffectEntity dataBean) {
        Log.e("db", "update---dataBean--qqqqqq>" + dataBean.toString());

        SQLiteDatabase database = mDbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        // This entry is the one that changes the row's key when dataBean's lightId differs from
        // the argument.
        values.put("lightId", dataBean.getLightId());
        // accountId is again replaced with the current preference value, so updating a row moves
        // it to the account that is active now.
        values.put("accountId", DataPreferences.getAccoutId());
        values.put("lightName", dataBean.getLightName());
        values.put("lightType", dataBean.getLightType());
        values.put("lightEffect", dataBean.getLightEffect());
        values.put("paramPattern", dataBean.getParamPattern());
        values.put("paramIndex", dataBean.getParamIndex());

        values.put("colorTemperature", dataBean.getColorTemperature());
        values.put("colorTemperatureChangePattern", dataBean.getColorTemperatureChangePattern());

        values.put("brightness", dataBean.getBrightness());
        values.put("brightnessChangePattern", dataBean.getBrightnessChangePattern());
        values.put("brightnessCycleModel", dataBean.getBrightnessCycleModel());
        values.put("dimmingCurve", dataBean.getDimmingCurve());
        values.put("chromaticity", dataBean.getChromaticity());
        values.put("chromaticityChangePattern", dataBean.getChromaticityChangePattern());

        values.put("ctb", dataBean.getCtb());
        values.put("cto", dataBean.getCto());
        values.put("hue", dataBean.getHue());
        values.put("hueChangePattern", dataBean.getHueChangePattern());
        values.put("saturation", dataBean.getSaturation());
        values.put("saturationChangePattern", dataBean.getSaturationChangePattern());
        values.put("intensity", dataBean.getIntensity());
        values.put("intensityChangePattern", dataBean.getIntensityChangePattern());
        values.put("rgb", dataBean.getRgb());
        values.put("frequency", dataBean.getFrequency());
        values.put("gm", dataBean.getGm());
        values.put("ember", dataBean.getEmber());
        values.put("colorama", dataBean.getColorama());
        values.put("flickerFrequency", dataBean.getFlickerFrequency());
        values.put("colorEffect", dataBean.getColorEffect());
        values.put("colorEffectUnitPattern", dataBean.getColorEffectUnitPattern());
        values.put("idleTime", dataBean.getIdleTime());
        values.put("idleTimeChangePattern", dataBean.getIdleTimeChangePattern());
        values.put("cycleTime", dataBean.getCycleTime());
        values.put("cycleTimeChangePattern", dataBean.getCycleTimeChangePattern());
        values.put("flashFrequency", dataBean.getFlashFrequency());
        values.put("flashFrequencyChangePattern", dataBean.getFlashFrequencyChangePattern());
        values.put("cycleType", dataBean.getCycleType());
        values.put("cycleNum", dataBean.getCycleNum());
        values.put("fadeInTime", dataBean.getFadeInTime());
        values.put("fadeOutTime", dataBean.getFadeOutTime());
        values.put("fadeInTimeChangePattern", dataBean.getFadeInTimeChangePattern());
        values.put("fadeInCurve", dataBean.getFadeInCurve());
        values.put("fadeOutCurve", dataBean.getFadeOutCurver());
        values.put("fadeOutTimeChangePattern", dataBean.getFadeOutTimeChangePattern());
        values.put("coincidePattern", dataBean.getCoincidePattern());
        values.put("coincideProbability", dataBean.getCoincideProbability());
        values.put("coincideProbabilityChangePattern", dataBean.getCoincideProbabilityChangePattern());
        values.put("coincideRate", dataBean.getCoincideRate());
        values.put("coincideRateChangePattern", dataBean.getCoincideRateChangePattern());
        values.put("videoUrl", dataBean.getVideoUrl());
        values.put("ausleseStatus", dataBean.getAusleseStatus());
        values.put("createTime", dataBean.getCreateTime());
        values.put("updateTime", dataBean.getUpdateTime());
        values.put("lightSourceType", dataBean.getLightSourceType());
        values.put("lightSystemType", dataBean.getLightSystemType());
        values.put("xtAxis", dataBean.getXtAxis());
        values.put("ytAxis", dataBean.getYtAxis());
        values.put("colorCoordinateType", dataBean.getColorCoordinateType());
        values.put("duration", dataBean.getDuration());
        values.put("effectPickParamModel", dataBean.getEffectPickParamModel());
        values.put("photoStatus", dataBean.getPhotoStatus());
        values.put("speed", dataBean.getSpeed());
        values.put("unitTime", dataBean.getUnitTime());
        values.put("unitTimeChangePattern", dataBean.getUnitTimeChangePattern());
        values.put("isNewAdd", dataBean.getIsNewAdd());
        values.put("isUpdate", dataBean.getIsUpdate());

        Log.e("db", "update----->");


        // lightId is bound as a selection argument rather than pasted into the where clause. The
        // count of changed rows that update returns is dropped, so to the caller a lightId with no
        // matching row looks the same as a successful write.
        database.update("tab_effect_preset", values, "lightId=?", new String[]{lightId});
    }

    /**
     * Removes every row with this lightId: if several rows share it, all of them go, and if none
     * has it, nothing changes.
     */
    public void delete(String lightId) {
        SQLiteDatabase database = mDbHelper.getWritableDatabase();
        // Bound the same way as in update; the count of deleted rows is not returned.
        database.delete("tab_effect_preset", "lightId=?", new String[]{lightId});
    }

    /**
     * A null where clause makes SQLiteDatabase.delete empty the whole table, across all accounts,
     * since accountId is not checked here.
     */
    public void deleteAll() {
        SQLiteDatabase database = mDbHelper.getWritableDatabase();
        database.delete("tab_effect_preset", null, null);
    }


    /**
     * Returns one EffectEntity per row of the table, in cursor order, which no ORDER BY fixes.
     * Every column is read as a string, and no filter on accountId is applied, so rows written
     * under other accounts are returned too. An empty table gives an empty list, not null.
     */
    public List<EffectEntity> queryAll() {
        List<EffectEntity> list = new ArrayList();

        // A writable handle is requested even though this method only reads; the other two readers
        // do the same.
        SQLiteDatabase database = mDbHelper.getWritableDatabase();
        // select * returns every column, so the cursor also carries columns this reader does not
        // copy.
        Cursor cursor = database.rawQuery("select * from tab_effect_preset", null);
        // Logs the cursor's real column names, which helps when one of the name lookups below
        // fails.
        Log.e("db", "queryAll---search-->" + Arrays.toString(cursor.getColumnNames()));


        // The cursor starts before the first row, so the loop visits each row once and does not
        // run for an empty result.
        while (cursor.moveToNext()) {
            EffectEntity dataBean = new EffectEntity();
            // getColumnIndex returns -1 for a column the table lacks, and reading index -1 fails,
            // so every name used here must exist in the table. A NULL cell comes back as null, and
            // the SQLite cursor returns numeric cells as their text form.
            dataBean.setLightId(cursor.getString(cursor.getColumnIndex("lightId")));
            dataBean.setAccountId(cursor.getString(cursor.getColumnIndex("accountId")));
            dataBean.setLightName(cursor.getString(cursor.getColumnIndex("lightName")));
            dataBean.setLightType(cursor.getString(cursor.getColumnIndex("lightType")));
            dataBean.setLightEffect(cursor.getString(cursor.getColumnIndex("lightEffect")));
            // Values are found by column name, not by position, so the read order need not follow
            // the table or the order used in insert.
            dataBean.setParamIndex(cursor.getString(cursor.getColumnIndex("paramIndex")));
            dataBean.setParamPattern(cursor.getString(cursor.getColumnIndex("paramPattern")));
            dataBean.setColorTemperature(cursor.getString(cursor.getColumnIndex("colorTemperature")));
            dataBean.setColorTemperatureChangePattern(cursor.getString(cursor.getColumnIndex("colorTemperatureChangePattern")));

            dataBean.setBrightness(cursor.getString(cursor.getColumnIndex("brightness")));
            dataBean.setBrightnessChangePattern(cursor.getString(cursor.getColumnIndex("brightnessChangePattern")));
            dataBean.setBrightnessCycleModel(cursor.getString(cursor.getColumnIndex("brightnessCycleModel")));
            dataBean.setDimmingCurve(cursor.getString(cursor.getColumnIndex("dimmingCurve")));
            dataBean.setChromaticity(cursor.getString(cursor.getColumnIndex("chromaticity")));
            dataBean.setChromaticityChangePattern(cursor.getString(cursor.getColumnIndex("chromaticityChangePattern")));
            dataBean.setCtb(cursor.getString(cursor.getColumnIndex("ctb")));
            dataBean.setCto(cursor.getString(cursor.getColumnIndex("cto")));
            dataBean.setHue(cursor.getString(cursor.getColumnIndex("hue")));
            dataBean.setHueChangePattern(cursor.getString(cursor.getColumnIndex("hueChangePattern")));
            dataBean.setSaturation(cursor.getString(cursor.getColumnIndex("saturation")));
            dataBean.setSaturationChangePattern(cursor.getString(cursor.getColumnIndex("saturationChangePattern")));

            dataBean.setIntensity(cursor.getString(cursor.getColumnIndex("intensity")));
            dataBean.setIntensityChangePattern(cursor.getString(cursor.getColumnIndex("intensityChangePattern")));
            dataBean.setRgb(cursor.getString(cursor.getColumnIndex("rgb")));
            dataBean.setFrequency(cursor.getString(cursor.getColumnIndex("frequency")));
            dataBean.setGm(cursor.getString(cursor.getColumnIndex("gm")));
            dataBean.setEmber(cursor.getString(cursor.getColumnIndex("ember")));
            dataBean.setColorama(cursor.getString(cursor.getColumnIndex("colorama")));

            dataBean.setFlickerFrequency(cursor.getString(cursor.getColumnIndex("flickerFrequency")));
            dataBean.setColorEffect(cursor.getString(cursor.getColumnIndex("colorEffect")));
            dataBean.setColorEffectUnitPattern(cursor.getString(cursor.getColumnIndex("colorEffectUnitPattern")));
            // unitTime and its change pattern are read here, while insert writes them near the
            // end; only the names have to agree.
            dataBean.setUnitTime(cursor.getString(cursor.getColumnIndex("unitTime")));
            dataBean.setUnitTimeChangePattern(cursor.getString(cursor.getColumnIndex("unitTimeChangePattern")));

            dataBean.setIdleTime(cursor.getString(cursor.getColumnIndex("idleTime")));
            dataBean.setIdleTimeChangePattern(cursor.getString(cursor.getColumnIndex("idleTimeChangePattern")));
            dataBean.setCycleTime(cursor.getString(cursor.getColumnIndex("cycleTime")));
            dataBean.setCycleTimeChangePattern(cursor.getString(cursor.getColumnIndex("cycleTimeChangePattern")));
            dataBean.setFlashFrequency(cursor.getString(cursor.getColumnIndex("flashFrequency")));
            dataBean.setFlashFrequencyChangePattern(cursor.getString(cursor.getColumnIndex("flashFrequencyChangePattern")));
            dataBean.setCycleType(cursor.getString(cursor.getColumnIndex("cycleType")));
            dataBean.setCycleNum(cursor.getString(cursor.getColumnIndex("cycleNum")));

            dataBean.setFadeInTime(cursor.getString(cursor.getColumnIndex("fadeInTime")));
            dataBean.setFadeOutTime(cursor.getString(cursor.getColumnIndex("fadeOutTime")));
            dataBean.setFadeInTimeChangePattern(cursor.getString(cursor.getColumnIndex("fadeInTimeChangePattern")));
            dataBean.setFadeInCurve(cursor.getString(cursor.getColumnIndex("fadeInCurve")));
            // Reads the fadeOutCurve column into setFadeOutCurver, the partner of getFadeOutCurver
            // in insert and update.
            dataBean.setFadeOutCurver(cursor.getString(cursor.getColumnIndex("fadeOutCurve")));
            dataBean.setFadeOutTimeChangePattern(cursor.getString(cursor.getColumnIndex("fadeOutTimeChangePattern")));

            dataBean.setCoincidePattern(cursor.getString(cursor.getColumnIndex("coincidePattern")));
            dataBean.setCoincideProbability(cursor.getString(cursor.getColumnIndex("coincideProbability")));
            dataBean.setCoincideProbabilityChangePattern(cursor.getString(cursor.getColumnIndex("coincideProbabilityChangePattern")));
            dataBean.setCoincideRate(cursor.getString(cursor.getColumnIndex("coincideRate")));
            dataBean.setCoincideRateChangePattern(cursor.getString(cursor.getColumnIndex("coincideRateChangePattern")));
            dataBean.setVideoUrl(cursor.getString(cursor.getColumnIndex("videoUrl")));
            dataBean.setAusleseStatus(cursor.getString(cursor.getColumnIndex("ausleseStatus")));
            dataBean.setCreateTime(cursor.getString(cursor.getColumnIndex("createTime")));
            dataBean.setUpdateTime(cursor.getString(cursor.getColumnIndex("updateTime")));
            dataBean.setLightSourceType(cursor.getString(cursor.getColumnIndex("lightSourceType")));
            dataBean.setLightSystemType(cursor.getString(cursor.getColumnIndex("lightSystemType")));
            dataBean.setXtAxis(cursor.getString(cursor.getColumnIndex("xtAxis")));
            dataBean.setYtAxis(cursor.getString(cursor.getColumnIndex("ytAxis")));
            dataBean.setColorCoordinateType(cursor.getString(cursor.getColumnIndex("colorCoordinateType")));
            dataBean.setDuration(cursor.getString(cursor.getColumnIndex("duration")));
            dataBean.setEffectPickParamModel(cursor.getString(cursor.getColumnIndex("effectPickParamModel")));
            dataBean.setPhotoStatus(cursor.getString(cursor.getColumnIndex("photoStatus")));
            dataBean.setSpeed(cursor.getString(cursor.getColumnIndex("speed")));
            // The two flags written by insert and update come back as strings, so a value stored
            // as a number is returned in its text form.
            dataBean.setIsUpdate(cursor.getString(cursor.getColumnIndex("isUpdate")));
            dataBean.setIsNewAdd(cursor.getString(cursor.getColumnIndex("isNewAdd")));
            list.add(dataBean);
        }
        // Closed only after the loop ends; the entities already hold their own strings, so the
        // list stays usable after the cursor is closed.
        cursor.close();
        // Logs the whole list at error level through each entity's toString, so the log line grows
        // with the table.
        Log.e("db", "queryAll--get--->" + list.toString());
        return list;
    }

    /**
     * Returns the rows whose lightId equals pid, each built exactly as in queryAll. The list is
     * empty when no row matches, and holds more than one entity when several rows share the id,
     * since nothing in this class prevents that.
     */
    public List<EffectEntity> query(String pid) {
        List<EffectEntity> list = new ArrayList();

        SQLiteDatabase database = mDbHelper.getWritableDatabase();

        // The comparison is plain equality, not a pattern, so a partial id matches nothing.
        Cursor cursor = database.rawQuery("select * from tab_effect_preset where lightId =?", new String[]{pid});//参数二： 给他上面的？添加的数据
        while (cursor.moveToNext()) {
            EffectEntity dataBean = new EffectEntity();
            dataBean.setLightId(cursor.getString(cursor.getColumnIndex("lightId")));
            dataBean.setAccountId(cursor.getString(cursor.getColumnIndex("accountId")));
            dataBean.setLightName(cursor.getString(cursor.getColumnIndex("lightName")));
            dataBean.setLightType(cursor.getString(cursor.getColumnIndex("lightType")));
            dataBean.setLightEffect(cursor.getString(cursor.getColumnIndex("lightEffect")));
            dataBean.setParamIndex(cursor.getString(cursor.getColumnIndex("paramIndex")));
            dataBean.setParamPattern(cursor.getString(cursor.getColumnIndex("paramPattern")));
            dataBean.setColorTemperature(cursor.getString(cursor.getColumnIndex("colorTemperature")));
            dataBean.setColorTemperatureChangePattern(cursor.getString(cursor.getColumnIndex("colorTemperatureChangePattern")));

            dataBean.setBrightness(cursor.getString(cursor.getColumnIndex("brightness")));
            dataBean.setBrightnessChangePattern(cursor.getString(cursor.getColumnIndex("brightnessChangePattern")));
            dataBean.setBrightnessCycleModel(cursor.getString(cursor.getColumnIndex("brightnessCycleModel")));
            dataBean.setDimmingCurve(cursor.getString(cursor.getColumnIndex("dimmingCurve")));
            dataBean.setChromaticity(cursor.getString(cursor.getColumnIndex("chromaticity")));
            dataBean.setChromaticityChangePattern(cursor.getString(cursor.getColumnIndex("chromaticityChangePattern")));
            dataBean.setCtb(cursor.getString(cursor.getColumnIndex("ctb")));
            dataBean.setCto(cursor.getString(cursor.getColumnIndex("cto")));
            dataBean.setHue(cursor.getString(cursor.getColumnIndex("hue")));
            dataBean.setHueChangePattern(cursor.getString(cursor.getColumnIndex("hueChangePattern")));
            dataBean.setSaturation(cursor.getString(cursor.getColumnIndex("saturation")));
            dataBean.setSaturationChangePattern(cursor.getString(cursor.getColumnIndex("saturationChangePattern")));

            dataBean.setIntensity(cursor.getString(cursor.getColumnIndex("intensity")));
            dataBean.setIntensityChangePattern(cursor.getString(cursor.getColumnIndex("intensityChangePattern")));
            dataBean.setRgb(cursor.getString(cursor.getColumnIndex("rgb")));
            dataBean.setFrequency(cursor.getString(cursor.getColumnIndex("frequency")));
            dataBean.setGm(cursor.getString(cursor.getColumnIndex("gm")));
            dataBean.setEmber(cursor.getString(cursor.getColumnIndex("ember")));
            dataBean.setColorama(cursor.getString(cursor.getColumnIndex("colorama")));

            dataBean.setFlickerFrequency(cursor.getString(cursor.getColumnIndex("flickerFrequency")));
            dataBean.setColorEffect(cursor.getString(cursor.getColumnIndex("colorEffect")));
            dataBean.setColorEffectUnitPattern(cursor.getString(cursor.getColumnIndex("colorEffectUnitPattern")));
            dataBean.setUnitTime(cursor.getString(cursor.getColumnIndex("unitTime")));
            dataBean.setUnitTimeChangePattern(cursor.getString(cursor.getColumnIndex("unitTimeChangePattern")));


            dataBean.setIdleTime(cursor.getString(cursor.getColumnIndex("idleTime")));
            dataBean.setIdleTimeChangePattern(cursor.getString(cursor.getColumnIndex("idleTimeChangePattern")));
            dataBean.setCycleTime(cursor.getString(cursor.getColumnIndex("cycleTime")));
            dataBean.setCycleTimeChangePattern(cursor.getString(cursor.getColumnIndex("cycleTimeChangePattern")));
            dataBean.setFlashFrequency(cursor.getString(cursor.getColumnIndex("flashFrequency")));
            dataBean.setFlashFrequencyChangePattern(cursor.getString(cursor.getColumnIndex("flashFrequencyChangePattern")));
            dataBean.setCycleType(cursor.getString(cursor.getColumnIndex("cycleType")));
            dataBean.setCycleNum(cursor.getString(cursor.getColumnIndex("cycleNum")));

            dataBean.setFadeInTime(cursor.getString(cursor.getColumnIndex("fadeInTime")));
            dataBean.setFadeOutTime(cursor.getString(cursor.getColumnIndex("fadeOutTime")));
            dataBean.setFadeInTimeChangePattern(cursor.getString(cursor.getColumnIndex("fadeInTimeChangePattern")));
            dataBean.setFadeInCurve(cursor.getString(cursor.getColumnIndex("fadeInCurve")));
            dataBean.setFadeOutCurver(cursor.getString(cursor.getColumnIndex("fadeOutCurve")));
            dataBean.setFadeOutTimeChangePattern(cursor.getString(cursor.getColumnIndex("fadeOutTimeChangePattern")));

            dataBean.setCoincidePattern(cursor.getString(cursor.getColumnIndex("coincidePattern")));
            dataBean.setCoincideProbability(cursor.getString(cursor.getColumnIndex("coincideProbability")));
            dataBean.setCoincideProbabilityChangePattern(cursor.getString(cursor.getColumnIndex("coincideProbabilityChangePattern")));
            dataBean.setCoincideRate(cursor.getString(cursor.getColumnIndex("coincideRate")));
            dataBean.setCoincideRateChangePattern(cursor.getString(cursor.getColumnIndex("coincideRateChangePattern")));
            dataBean.setVideoUrl(cursor.getString(cursor.getColumnIndex("videoUrl")));
            dataBean.setAusleseStatus(cursor.getString(cursor.getColumnIndex("ausleseStatus")));
            dataBean.setCreateTime(cursor.getString(cursor.getColumnIndex("createTime")));
            dataBean.setUpdateTime(cursor.getString(cursor.getColumnIndex("updateTime")));
            dataBean.setLightSourceType(cursor.getString(cursor.getColumnIndex("lightSourceType")));
            dataBean.setLightSystemType(cursor.getString(cursor.getColumnIndex("lightSystemType")));
            dataBean.setXtAxis(cursor.getString(cursor.getColumnIndex("xtAxis")));
            dataBean.setYtAxis(cursor.getString(cursor.getColumnIndex("ytAxis")));
            dataBean.setColorCoordinateType(cursor.getString(cursor.getColumnIndex("colorCoordinateType")));
            dataBean.setDuration(cursor.getString(cursor.getColumnIndex("duration")));
            dataBean.setEffectPickParamModel(cursor.getString(cursor.getColumnIndex("effectPickParamModel")));
            dataBean.setPhotoStatus(cursor.getString(cursor.getColumnIndex("photoStatus")));
            dataBean.setSpeed(cursor.getString(cursor.getColumnIndex("speed")));
            dataBean.setIsUpdate(cursor.getString(cursor.getColumnIndex("isUpdate")));
            dataBean.setIsNewAdd(cursor.getString(cursor.getColumnIndex("isNewAdd")));
            list.add(dataBean);
        }
        // Only the cursor is closed; the database handle stays with the helper.
        cursor.close();
        return list;
    }

    /**
     * Matches the argument against the lightId column exactly as query does, so a string that is
     * only a lightName finds nothing. Rows are rebuilt as in query, except that coincidePattern is
     * never read, so entities from here keep whatever value EffectEntity starts with for it.
     */
    public List<EffectEntity> queryFromName(String name) {
        List<EffectEntity> list = new ArrayList();

        SQLiteDatabase database = mDbHelper.getWritableDatabase();

        // name is bound to the lightId placeholder, so the lookup compares ids, not names.
        Cursor cursor = database.rawQuery("select * from tab_effect_preset where lightId =?", new String[]{name});//参数二： 给他上面的？添加的数据
        while (cursor.moveToNext()) {
            EffectEntity dataBean = new EffectEntity();
            dataBean.setLightId(cursor.getString(cursor.getColumnIndex("lightId")));
            dataBean.setAccountId(cursor.getString(cursor.getColumnIndex("accountId")));
            dataBean.setLightName(cursor.getString(cursor.getColumnIndex("lightName")));
            dataBean.setLightType(cursor.getString(cursor.getColumnIndex("lightType")));
            dataBean.setLightEffect(cursor.getString(cursor.getColumnIndex("lightEffect")));
            dataBean.setParamIndex(cursor.getString(cursor.getColumnIndex("paramIndex")));
            dataBean.setParamPattern(cursor.getString(cursor.getColumnIndex("paramPattern")));
            dataBean.setColorTemperature(cursor.getString(cursor.getColumnIndex("colorTemperature")));
            dataBean.setColorTemperatureChangePattern(cursor.getString(cursor.getColumnIndex("colorTemperatureChangePattern")));

            dataBean.setBrightness(cursor.getString(cursor.getColumnIndex("brightness")));
            dataBean.setBrightnessChangePattern(cursor.getString(cursor.getColumnIndex("brightnessChangePattern")));
            dataBean.setBrightnessCycleModel(cursor.getString(cursor.getColumnIndex("brightnessCycleModel")));
            dataBean.setDimmingCurve(cursor.getString(cursor.getColumnIndex("dimmingCurve")));
            dataBean.setChromaticity(cursor.getString(cursor.getColumnIndex("chromaticity")));
            dataBean.setChromaticityChangePattern(cursor.getString(cursor.getColumnIndex("chromaticityChangePattern")));
            dataBean.setCtb(cursor.getString(cursor.getColumnIndex("ctb")));
            dataBean.setCto(cursor.getString(cursor.getColumnIndex("cto")));
            dataBean.setHue(cursor.getString(cursor.getColumnIndex("hue")));
            dataBean.setHueChangePattern(cursor.getString(cursor.getColumnIndex("hueChangePattern")));
            dataBean.setSaturation(cursor.getString(cursor.getColumnIndex("saturation")));
            dataBean.setSaturationChangePattern(cursor.getString(cursor.getColumnIndex("saturationChangePattern")));

            dataBean.setIntensity(cursor.getString(cursor.getColumnIndex("intensity")));
            dataBean.setIntensityChangePattern(cursor.getString(cursor.getColumnIndex("intensityChangePattern")));
            dataBean.setRgb(cursor.getString(cursor.getColumnIndex("rgb")));
            dataBean.setFrequency(cursor.getString(cursor.getColumnIndex("frequency")));
            dataBean.setGm(cursor.getString(cursor.getColumnIndex("gm")));
            dataBean.setEmber(cursor.getString(cursor.getColumnIndex("ember")));
            dataBean.setColorama(cursor.getString(cursor.getColumnIndex("colorama")));

            dataBean.setFlickerFrequency(cursor.getString(cursor.getColumnIndex("flickerFrequency")));
            dataBean.setColorEffect(cursor.getString(cursor.getColumnIndex("colorEffect")));
            dataBean.setColorEffectUnitPattern(cursor.getString(cursor.getColumnIndex("colorEffectUnitPattern")));
            dataBean.setUnitTime(cursor.getString(cursor.getColumnIndex("unitTime")));
            dataBean.setUnitTimeChangePattern(cursor.getString(cursor.getColumnIndex("unitTimeChangePattern")));


            dataBean.setIdleTime(cursor.getString(cursor.getColumnIndex("idleTime")));
            dataBean.setIdleTimeChangePattern(cursor.getString(cursor.getColumnIndex("idleTimeChangePattern")));
            dataBean.setCycleTime(cursor.getString(cursor.getColumnIndex("cycleTime")));
            dataBean.setCycleTimeChangePattern(cursor.getString(cursor.getColumnIndex("cycleTimeChangePattern")));
            dataBean.setFlashFrequency(cursor.getString(cursor.getColumnIndex("flashFrequency")));
            dataBean.setFlashFrequencyChangePattern(cursor.getString(cursor.getColumnIndex("flashFrequencyChangePattern")));
            dataBean.setCycleType(cursor.getString(cursor.getColumnIndex("cycleType")));
            dataBean.setCycleNum(cursor.getString(cursor.getColumnIndex("cycleNum")));

            dataBean.setFadeInTime(cursor.getString(cursor.getColumnIndex("fadeInTime")));
            dataBean.setFadeOutTime(cursor.getString(cursor.getColumnIndex("fadeOutTime")));
            dataBean.setFadeInTimeChangePattern(cursor.getString(cursor.getColumnIndex("fadeInTimeChangePattern")));
            dataBean.setFadeInCurve(cursor.getString(cursor.getColumnIndex("fadeInCurve")));
            dataBean.setFadeOutCurver(cursor.getString(cursor.getColumnIndex("fadeOutCurve")));
            dataBean.setFadeOutTimeChangePattern(cursor.getString(cursor.getColumnIndex("fadeOutTimeChangePattern")));


            // coincidePattern is the only column from query that this reader does not copy; the
            // read starts here with coincideProbability.
            dataBean.setCoincideProbability(cursor.getString(cursor.getColumnIndex("coincideProbability")));
            dataBean.setCoincideProbabilityChangePattern(cursor.getString(cursor.getColumnIndex("coincideProbabilityChangePattern")));
            dataBean.setCoincideRate(cursor.getString(cursor.getColumnIndex("coincideRate")));
            dataBean.setCoincideRateChangePattern(cursor.getString(cursor.getColumnIndex("coincideRateChangePattern")));

            dataBean.setVideoUrl(cursor.getString(cursor.getColumnIndex("videoUrl")));
            dataBean.setAusleseStatus(cursor.getString(cursor.getColumnIndex("ausleseStatus")));
            dataBean.setCreateTime(cursor.getString(cursor.getColumnIndex("createTime")));
            dataBean.setUpdateTime(cursor.getString(cursor.getColumnIndex("updateTime")));
            dataBean.setLightSourceType(cursor.getString(cursor.getColumnIndex("lightSourceType")));
            dataBean.setLightSystemType(cursor.getString(cursor.getColumnIndex("lightSystemType")));
            dataBean.setXtAxis(cursor.getString(cursor.getColumnIndex("xtAxis")));
            dataBean.setYtAxis(cursor.getString(cursor.getColumnIndex("ytAxis")));
            dataBean.setColorCoordinateType(cursor.getString(cursor.getColumnIndex("colorCoordinateType")));
            dataBean.setDuration(cursor.getString(cursor.getColumnIndex("duration")));
            dataBean.setEffectPickParamModel(cursor.getString(cursor.getColumnIndex("effectPickParamModel")));
            dataBean.setPhotoStatus(cursor.getString(cursor.getColumnIndex("photoStatus")));
            dataBean.setSpeed(cursor.getString(cursor.getColumnIndex("speed")));
            dataBean.setIsUpdate(cursor.getString(cursor.getColumnIndex("isUpdate")));
            dataBean.setIsNewAdd(cursor.getString(cursor.getColumnIndex("isNewAdd")));
            list.add(dataBean);
        }
        // Closed after the loop, as in the other readers; an exception thrown by a lookup inside
        // the loop would leave this line unreached.
        cursor.close();
        return list;
    }
}
