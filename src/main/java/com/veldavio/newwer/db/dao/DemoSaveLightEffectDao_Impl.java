/*
 * Stores and loads saved light-effect presets in the ReqSaveLightEffect table through Room, and
 * returns each operation as a lazy RxJava Completable or Single. The constructor builds three
 * reusable statement holders over the shared RoomDatabase: an insert-or-replace adapter that binds
 * all 57 columns, a delete-by-id adapter, and a shared UPDATE that renames one row. Each write
 * runs in a begin / mark-successful / end transaction only when its Completable is subscribed. The
 * read runs SELECT * and maps every row back into an entity by column name. One
 * LightEffectBeanConverter instance turns the pick-data list into a single text column on write
 * and back into a list on read, so both directions must agree on that text format.
 */
package com.veldavio.newwer.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.veldavio.newwer.db.converter.LightEffectBeanConverter;
import com.veldavio.newwer.db.entity.ReqSaveLightEffect;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements the DAO by binding each entity field to a numbered statement parameter and each
 * cursor column to a setter by hand; any column added to the entity must be added to the INSERT
 * column list, the bind method and the read loop together, or the indexes shift and values land in
 * the wrong columns.
 */
public final class DemoSaveLightEffectDao_Impl implements DemoSaveLightEffectDao {
  /**
   * Shared database handle: every statement holder below is built on it, and every method opens
   * its transaction or query through it.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement used by insert; the adapter binds one entity at a time
   * and executes it for each element of a list.
   */
  private final EntityInsertionAdapter __insertionAdapterOfReqSaveLightEffect;

  /**
   * Holds the DELETE-by-id statement used by delete; only the id of each passed entity matters.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfReqSaveLightEffect;

  /**
   * Reusable UPDATE statement; callers must pair each acquire with a release, or later calls fall
   * back to compiling fresh statements.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdatePresetByName;

  /**
   * Single converter instance used both when binding the pick-data list on insert and when
   * rebuilding it on read.
   */
  private final LightEffectBeanConverter __lightEffectBeanConverter = new LightEffectBeanConverter();

  /**
   * Only wires the statement holders to the database; no SQL runs until one of the DAO methods is
   * subscribed.
   */
  public DemoSaveLightEffectDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReqSaveLightEffect = new EntityInsertionAdapter<ReqSaveLightEffect>(__db) {
      @Override
      public String createQuery() {
        // The 57 column names here fix the parameter order that bind must follow: parameter 1 is
        // id, 57 is colorEffectPickDataList. nullif(?, 0) turns an id of 0 into NULL, so when id
        // is the table's integer primary key the database picks a new key instead of writing row
        // 0; OR REPLACE makes a row whose key already exists be overwritten rather than raise a
        // conflict.
        return "INSERT OR REPLACE INTO `ReqSaveLightEffect`(`id`,`lightEffect`,`lightName`,`lightId`,`paramPattern`,`colorTemperature`,`colorTemperatureChangePattern`,`brightness`,`brightnessCycleModel`,`brightnessChangePattern`,`dimmingCurve`,`chromaticity`,`chromaticityChangePattern`,`ctb`,`cto`,`hue`,`hueChangePattern`,`saturation`,`saturationChangePattern`,`intensity`,`intensityChangePattern`,`frequency`,`gm`,`ember`,`colorama`,`flickerFrequency`,`colorEffect`,`colorEffectUnitPattern`,`unitTime`,`unitTimeChangePattern`,`idleTime`,`idleTimeChangePattern`,`cycleTime`,`cycleTimeChangePattern`,`flashFrequency`,`flashFrequencyChangePattern`,`cycleType`,`cycleNum`,`fadeInTime`,`fadeInTimeChangePattern`,`fadeInCurve`,`fadeOutTime`,`fadeOutTimeChangePattern`,`fadeOutCurve`,`coincidePattern`,`coincideProbability`,`coincideProbabilityChangePattern`,`coincideRate`,`coincideRateChangePattern`,`videoUrl`,`lightSystemType`,`duration`,`photoStatus`,`speed`,`chaos`,`chaosChangePattern`,`colorEffectPickDataList`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReqSaveLightEffect value) {
        // The id is bound unconditionally as a long; a value of 0 is turned into NULL by the
        // nullif in the SQL, so a new entity with id 0 is inserted as a fresh row.
        stmt.bindLong(1, value.getId());
        // String fields are nullable, so each one binds NULL when absent; calling bindString with
        // null is not used here.
        if (value.getLightEffect() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLightEffect());
        }
        if (value.getLightName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLightName());
        }
        // lightId comes from a primitive getter, so it has no null case and is always bound as a
        // number.
        stmt.bindLong(4, value.getLightId());
        if (value.getParamPattern() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getParamPattern());
        }
        if (value.getColorTemperature() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getColorTemperature());
        }
        if (value.getColorTemperatureChangePattern() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getColorTemperatureChangePattern());
        }
        // Brightness is a nullable Integer, so it needs the same null check as the strings and is
        // bound as an integer column when present.
        if (value.getBrightness() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getBrightness());
        }
        if (value.getBrightnessCycleModel() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBrightnessCycleModel());
        }
        if (value.getBrightnessChangePattern() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBrightnessChangePattern());
        }
        if (value.getDimmingCurve() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDimmingCurve());
        }
        if (value.getChromaticity() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getChromaticity());
        }
        if (value.getChromaticityChangePattern() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getChromaticityChangePattern());
        }
        if (value.getCtb() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCtb());
        }
        if (value.getCto() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCto());
        }
        if (value.getHue() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getHue());
        }
        if (value.getHueChangePattern() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getHueChangePattern());
        }
        if (value.getSaturation() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getSaturation());
        }
        if (value.getSaturationChangePattern() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getSaturationChangePattern());
        }
        if (value.getIntensity() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getIntensity());
        }
        if (value.getIntensityChangePattern() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getIntensityChangePattern());
        }
        // Frequency, gm and ember are nullable Integers like brightness; a null getter value
        // stores NULL, which the read loop maps back to null rather than 0.
        if (value.getFrequency() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getFrequency());
        }
        if (value.getGm() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getGm());
        }
        if (value.getEmber() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getEmber());
        }
        if (value.getColorama() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getColorama());
        }
        // Nullable Integer again; the read side checks isNull on this column to keep null and 0
        // apart.
        if (value.getFlickerFrequency() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.getFlickerFrequency());
        }
        if (value.getColorEffect() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getColorEffect());
        }
        if (value.getColorEffectUnitPattern() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getColorEffectUnitPattern());
        }
        if (value.getUnitTime() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getUnitTime());
        }
        if (value.getUnitTimeChangePattern() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getUnitTimeChangePattern());
        }
        if (value.getIdleTime() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getIdleTime());
        }
        if (value.getIdleTimeChangePattern() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getIdleTimeChangePattern());
        }
        if (value.getCycleTime() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getCycleTime());
        }
        if (value.getCycleTimeChangePattern() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getCycleTimeChangePattern());
        }
        if (value.getFlashFrequency() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getFlashFrequency());
        }
        if (value.getFlashFrequencyChangePattern() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getFlashFrequencyChangePattern());
        }
        if (value.getCycleType() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getCycleType());
        }
        // cycleNum is primitive, so it is always bound; a default of 0 is stored as 0, not NULL.
        stmt.bindLong(38, value.getCycleNum());
        if (value.getFadeInTime() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getFadeInTime());
        }
        if (value.getFadeInTimeChangePattern() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getFadeInTimeChangePattern());
        }
        if (value.getFadeInCurve() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getFadeInCurve());
        }
        if (value.getFadeOutTime() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getFadeOutTime());
        }
        if (value.getFadeOutTimeChangePattern() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getFadeOutTimeChangePattern());
        }
        if (value.getFadeOutCurve() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getFadeOutCurve());
        }
        if (value.getCoincidePattern() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getCoincidePattern());
        }
        if (value.getCoincideProbability() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getCoincideProbability());
        }
        if (value.getCoincideProbabilityChangePattern() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getCoincideProbabilityChangePattern());
        }
        if (value.getCoincideRate() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getCoincideRate());
        }
        if (value.getCoincideRateChangePattern() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getCoincideRateChangePattern());
        }
        if (value.getVideoUrl() == null) {
          stmt.bindNull(50);
        } else {
          stmt.bindString(50, value.getVideoUrl());
        }
        if (value.getLightSystemType() == null) {
          stmt.bindNull(51);
        } else {
          stmt.bindString(51, value.getLightSystemType());
        }
        // Duration, and below it speed and chaos at parameters 54 and 55, are primitives bound
        // without null checks.
        stmt.bindLong(52, value.getDuration());
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as an integer: true becomes 1 and
        // false becomes 0; the read loop treats any non-zero value as true.
        _tmp = value.isPhotoStatus() ? 1 : 0;
        stmt.bindLong(53, _tmp);
        stmt.bindLong(54, value.getSpeed());
        stmt.bindLong(55, value.getChaos());
        if (value.getChaosChangePattern() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.getChaosChangePattern());
        }
        final String _tmp_1;
        // The list is flattened into one text value by the converter; if the converter returns
        // null the column gets NULL, and the read loop hands that null string back to
        // stringToSomeObjectList.
        _tmp_1 = __lightEffectBeanConverter.someObjectListToString(value.getColorEffectPickDataList());
        if (_tmp_1 == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, _tmp_1);
        }
      }
    };
    // Deletion matches rows on id only, so an entity whose other fields differ from the stored row
    // still deletes it.
    this.__deletionAdapterOfReqSaveLightEffect = new EntityDeletionOrUpdateAdapter<ReqSaveLightEffect>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ReqSaveLightEffect` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReqSaveLightEffect value) {
        // Binds the single WHERE parameter; an entity whose id is not in the table deletes nothing
        // and raises no error.
        stmt.bindLong(1, value.getId());
      }
    };
    // Despite the method name, this statement looks a row up by id and sets its lightName.
    this.__preparedStmtOfUpdatePresetByName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter 1 is the new name and parameter 2 the row id, matching the binds in
        // updatePresetByName.
        final String _query = "UPDATE ReqSaveLightEffect SET lightName = ? WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts the whole list in one transaction, so either every row is written or, if any insert
   * throws, none are. Nothing runs until the Completable is subscribed, and each new subscription
   * inserts the list again. An empty list opens and commits a transaction that writes nothing.
   */
  @Override
  public Completable insert(final List<ReqSaveLightEffect> saveLightPresetList) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Opening the transaction before the loop makes the many single-row inserts commit
        // together instead of one commit per row.
        __db.beginTransaction();
        try {
          // Binds and executes the INSERT once per element; with OR REPLACE, an element whose id
          // already exists replaces the stored row.
          __insertionAdapterOfReqSaveLightEffect.insert(saveLightPresetList);
          // Marks the transaction for commit; if an exception skips this line, endTransaction
          // rolls back every row inserted so far.
          __db.setTransactionSuccessful();
          return null;
        } finally {
          // Runs even when the insert throws, so the transaction is always closed; the exception
          // still propagates and reaches the subscriber as onError.
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable delete(final ReqSaveLightEffect... saveLightPresets) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Grouping all deletes in one transaction makes them a single atomic change.
        __db.beginTransaction();
        try {
          // Binds and executes the DELETE once per entity.
          __deletionAdapterOfReqSaveLightEffect.handleMultiple(saveLightPresets);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Sets lightName for the row whose id equals tid. Nothing runs until subscription; a tid that
   * matches no row still completes normally because the affected-row count is ignored.
   */
  @Override
  public Completable updatePresetByName(final long tid, final String lightName) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Takes the shared compiled statement if it is free, otherwise a new one, so concurrent
        // calls do not overwrite each other's bindings.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePresetByName.acquire();
        // A null name is stored as NULL rather than rejected.
        if (lightName == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, lightName);
        }
        // tid fills the WHERE parameter; for example tid 5 with name "A" runs UPDATE ... SET
        // lightName = 'A' WHERE id = 5.
        _stmt.bindLong(2, tid);
        __db.beginTransaction();
        try {
          // Returns the number of changed rows, which is discarded here.
          _stmt.executeUpdateDelete();
          // Without this call endTransaction would roll the rename back.
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          // The statement is released only after the transaction ends, returning it for reuse;
          // skipping the release would make every later call compile a new statement.
          __preparedStmtOfUpdatePresetByName.release(_stmt);
        }
      }
    });
  }

  /**
   * Returns every stored preset as one list; the query runs again on each subscription, and an
   * empty table yields an empty list rather than an error.
   */
  @Override
  public Single<List<ReqSaveLightEffect>> getSaveDemoLightPresetList() {
    final String _sql = "SELECT * FROM ReqSaveLightEffect";
    // The query object is acquired when this method is called, not when the Single is subscribed,
    // and takes 0 bind arguments because the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<ReqSaveLightEffect>>() {
      @Override
      public List<ReqSaveLightEffect> call() throws Exception {
        // Runs the SELECT through the shared database each time the callable executes.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column positions are looked up by name once before the loop; getColumnIndexOrThrow
          // throws if the table lacks a column, which fails the Single instead of returning
          // partial rows.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLightEffect = CursorUtil.getColumnIndexOrThrow(_cursor, "lightEffect");
          final int _cursorIndexOfLightName = CursorUtil.getColumnIndexOrThrow(_cursor, "lightName");
          final int _cursorIndexOfLightId = CursorUtil.getColumnIndexOrThrow(_cursor, "lightId");
          final int _cursorIndexOfParamPattern = CursorUtil.getColumnIndexOrThrow(_cursor, "paramPattern");
          final int _cursorIndexOfColorTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "colorTemperature");
          final int _cursorIndexOfColorTemperatureChangePattern = CursorUtil.getColumnIndexOrThrow(_cursor, "colorTemperatureChangePattern");
          final int _cursorIndexOfBrightness = CursorUtil.getColumnIndexOrThrow(_cursor, "brightness");
          final int _cursorIndexOfBrightnessCycleModel = CursorUtil.getColumnIndexOrThrow(_cursor, "brightnessCycleModel");
          final int _cursorIndexOfBrightnessChangePattern = CursorUtil.getColumnIndexOrThrow(_cursor, "brightnessChangePattern");
          final int _cursorIndexOfDimmingCurve = CursorUtil.getColumnIndexOrThrow(_cursor, "dimmingCurve");
          final int _cursorIndexOfChromaticity = CursorUtil.getColumnIndexOrThrow(_cursor, "chromaticity");
          final int _cursorIndexOfChromaticityChangePattern = CursorUtil.getColumnIndexOrThrow(_cursor, "chromaticityChangePattern");
          final int _cursorIndexOfCtb = CursorUtil.getColumnIndexOrThrow(_cursor, "ctb");
          final int _cursorIndexOfCto = CursorUtil.getColumnIndexOrThrow(_cursor, "cto");
          final int _cursorIndexOfHue = CursorUtil.getColumnIndexOrThrow(_cursor, "hue");
          final int _cursorIndexOfHueChangePattern = CursorUtil.getColumnIndexOrThrow(_cursor, "hueChangePattern");
          final int _cursorIndexOfSaturation = CursorUtil.getColumnIndexOrThrow(_cursor, "saturation");
          final int _cursorIndexOfSaturationChangePattern = CursorUtil.getColumnIndexOrThrow(_cursor, "saturationChangePattern");
          final int _cursorIndexOfIntensity = CursorUtil.getColumnIndexOrThrow(_cursor, "intensity");
          final int _cursorIndexOfIntensityChangePattern = CursorUtil.getColumnIndexOrThrow(_cursor, "intensityChangePattern");
          final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "frequency");
          final int _cursorIndexOfGm = CursorUtil.getColumnIndexOrThrow(_cursor, "gm");
          final int _cursorIndexOfEmber = CursorUtil.getColumnIndexOrThrow(_cursor, "ember");
          final int _cursorIndexOfColorama = CursorUtil.getColumnIndexOrThrow(_cursor, "colorama");
          final int _cursorIndexOfFlickerFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "flickerFrequency");
          final int _cursorIndexOfColorEffect = CursorUtil.getColumnIndexOrThrow(_cursor, "colorEffect");
          final int _cursorIndexOfColorEffectUnitPattern = CursorUtil.getColumnIndexOrThrow(_cursor, "colorEffectUnitPattern");
          final int _cursorIndexOfUnitTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unitTime");
          final int _cursorIndexOfUnitTimeChangePattern = CursorUtil.getColumnIndexOrThrow(_cursor, "unitTimeChangePattern");
          final int _cursorIndexOfIdleTime = CursorUtil.getColumnIndexOrThrow(_cursor, "idleTime");
          final int _cursorIndexOfIdleTimeChangePattern = CursorUtil.getColumnIndexOrThrow(_cursor, "idleTimeChangePattern");
          final int _cursorIndexOfCycleTime = CursorUtil.getColumnIndexOrThrow(_cursor, "cycleTime");
          final int _cursorIndexOfCycleTimeChangePattern = CursorUtil.getColumnIndexOrThrow(_cursor, "cycleTimeChangePattern");
          final int _cursorIndexOfFlashFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "flashFrequency");
          final int _cursorIndexOfFlashFrequencyChangePattern = CursorUtil.getColumnIndexOrThrow(_cursor, "flashFrequencyChangePattern");
          final int _cursorIndexOfCycleType = CursorUtil.getColumnIndexOrThrow(_cursor, "cycleType");
          final int _cursorIndexOfCycleNum = CursorUtil.getColumnIndexOrThrow(_cursor, "cycleNum");
          final int _cursorIndexOfFadeInTime = CursorUtil.getColumnIndexOrThrow(_cursor, "fadeInTime");
          final int _cursorIndexOfFadeInTimeChangePattern = CursorUtil.getColumnIndexOrThrow(_cursor, "fadeInTimeChangePattern");
          final int _cursorIndexOfFadeInCurve = CursorUtil.getColumnIndexOrThrow(_cursor, "fadeInCurve");
          final int _cursorIndexOfFadeOutTime = CursorUtil.getColumnIndexOrThrow(_cursor, "fadeOutTime");
          final int _cursorIndexOfFadeOutTimeChangePattern = CursorUtil.getColumnIndexOrThrow(_cursor, "fadeOutTimeChangePattern");
          final int _cursorIndexOfFadeOutCurve = CursorUtil.getColumnIndexOrThrow(_cursor, "fadeOutCurve");
          final int _cursorIndexOfCoincidePattern = CursorUtil.getColumnIndexOrThrow(_cursor, "coincidePattern");
          final int _cursorIndexOfCoincideProbability = CursorUtil.getColumnIndexOrThrow(_cursor, "coincideProbability");
          final int _cursorIndexOfCoincideProbabilityChangePattern = CursorUtil.getColumnIndexOrThrow(_cursor, "coincideProbabilityChangePattern");
          final int _cursorIndexOfCoincideRate = CursorUtil.getColumnIndexOrThrow(_cursor, "coincideRate");
          final int _cursorIndexOfCoincideRateChangePattern = CursorUtil.getColumnIndexOrThrow(_cursor, "coincideRateChangePattern");
          final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "videoUrl");
          final int _cursorIndexOfLightSystemType = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSystemType");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfPhotoStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "photoStatus");
          final int _cursorIndexOfSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "speed");
          final int _cursorIndexOfChaos = CursorUtil.getColumnIndexOrThrow(_cursor, "chaos");
          final int _cursorIndexOfChaosChangePattern = CursorUtil.getColumnIndexOrThrow(_cursor, "chaosChangePattern");
          final int _cursorIndexOfColorEffectPickDataList = CursorUtil.getColumnIndexOrThrow(_cursor, "colorEffectPickDataList");
          // Sized to the row count so the list does not grow while filling; with 0 rows the loop
          // never runs and the empty list is returned.
          final List<ReqSaveLightEffect> _result = new ArrayList<ReqSaveLightEffect>(_cursor.getCount());
          // Each pass builds one new entity from the current row, filling every field through its
          // setter.
          while(_cursor.moveToNext()) {
            final ReqSaveLightEffect _item;
            _item = new ReqSaveLightEffect();
            final int _tmpId;
            // The id is read with getInt, matching the int field it fills.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpLightEffect;
            // getString returns null for a NULL column, so a string stored as NULL comes back as
            // null.
            _tmpLightEffect = _cursor.getString(_cursorIndexOfLightEffect);
            _item.setLightEffect(_tmpLightEffect);
            final String _tmpLightName;
            _tmpLightName = _cursor.getString(_cursorIndexOfLightName);
            _item.setLightName(_tmpLightName);
            final int _tmpLightId;
            _tmpLightId = _cursor.getInt(_cursorIndexOfLightId);
            _item.setLightId(_tmpLightId);
            final String _tmpParamPattern;
            _tmpParamPattern = _cursor.getString(_cursorIndexOfParamPattern);
            _item.setParamPattern(_tmpParamPattern);
            final String _tmpColorTemperature;
            _tmpColorTemperature = _cursor.getString(_cursorIndexOfColorTemperature);
            _item.setColorTemperature(_tmpColorTemperature);
            final String _tmpColorTemperatureChangePattern;
            _tmpColorTemperatureChangePattern = _cursor.getString(_cursorIndexOfColorTemperatureChangePattern);
            _item.setColorTemperatureChangePattern(_tmpColorTemperatureChangePattern);
            final Integer _tmpBrightness;
            // Checks isNull first because getInt would turn NULL into 0; this keeps a stored NULL
            // as a null Integer.
            if (_cursor.isNull(_cursorIndexOfBrightness)) {
              _tmpBrightness = null;
            } else {
              _tmpBrightness = _cursor.getInt(_cursorIndexOfBrightness);
            }
            _item.setBrightness(_tmpBrightness);
            final String _tmpBrightnessCycleModel;
            _tmpBrightnessCycleModel = _cursor.getString(_cursorIndexOfBrightnessCycleModel);
            _item.setBrightnessCycleModel(_tmpBrightnessCycleModel);
            final String _tmpBrightnessChangePattern;
            _tmpBrightnessChangePattern = _cursor.getString(_cursorIndexOfBrightnessChangePattern);
            _item.setBrightnessChangePattern(_tmpBrightnessChangePattern);
            final String _tmpDimmingCurve;
            _tmpDimmingCurve = _cursor.getString(_cursorIndexOfDimmingCurve);
            _item.setDimmingCurve(_tmpDimmingCurve);
            final String _tmpChromaticity;
            _tmpChromaticity = _cursor.getString(_cursorIndexOfChromaticity);
            _item.setChromaticity(_tmpChromaticity);
            final String _tmpChromaticityChangePattern;
            _tmpChromaticityChangePattern = _cursor.getString(_cursorIndexOfChromaticityChangePattern);
            _item.setChromaticityChangePattern(_tmpChromaticityChangePattern);
            final String _tmpCtb;
            _tmpCtb = _cursor.getString(_cursorIndexOfCtb);
            _item.setCtb(_tmpCtb);
            final String _tmpCto;
            _tmpCto = _cursor.getString(_cursorIndexOfCto);
            _item.setCto(_tmpCto);
            final String _tmpHue;
            _tmpHue = _cursor.getString(_cursorIndexOfHue);
            _item.setHue(_tmpHue);
            final String _tmpHueChangePattern;
            _tmpHueChangePattern = _cursor.getString(_cursorIndexOfHueChangePattern);
            _item.setHueChangePattern(_tmpHueChangePattern);
            final String _tmpSaturation;
            _tmpSaturation = _cursor.getString(_cursorIndexOfSaturation);
            _item.setSaturation(_tmpSaturation);
            final String _tmpSaturationChangePattern;
            _tmpSaturationChangePattern = _cursor.getString(_cursorIndexOfSaturationChangePattern);
            _item.setSaturationChangePattern(_tmpSaturationChangePattern);
            final String _tmpIntensity;
            _tmpIntensity = _cursor.getString(_cursorIndexOfIntensity);
            _item.setIntensity(_tmpIntensity);
            final String _tmpIntensityChangePattern;
            _tmpIntensityChangePattern = _cursor.getString(_cursorIndexOfIntensityChangePattern);
            _item.setIntensityChangePattern(_tmpIntensityChangePattern);
            final Integer _tmpFrequency;
            // Same null-preserving read as brightness, used for every nullable Integer column.
            if (_cursor.isNull(_cursorIndexOfFrequency)) {
              _tmpFrequency = null;
            } else {
              _tmpFrequency = _cursor.getInt(_cursorIndexOfFrequency);
            }
            _item.setFrequency(_tmpFrequency);
            final Integer _tmpGm;
            if (_cursor.isNull(_cursorIndexOfGm)) {
              _tmpGm = null;
            } else {
              _tmpGm = _cursor.getInt(_cursorIndexOfGm);
            }
            _item.setGm(_tmpGm);
            final Integer _tmpEmber;
            if (_cursor.isNull(_cursorIndexOfEmber)) {
              _tmpEmber = null;
            } else {
              _tmpEmber = _cursor.getInt(_cursorIndexOfEmber);
            }
            _item.setEmber(_tmpEmber);
            final String _tmpColorama;
            _tmpColorama = _cursor.getString(_cursorIndexOfColorama);
            _item.setColorama(_tmpColorama);
            final Integer _tmpFlickerFrequency;
            if (_cursor.isNull(_cursorIndexOfFlickerFrequency)) {
              _tmpFlickerFrequency = null;
            } else {
              _tmpFlickerFrequency = _cursor.getInt(_cursorIndexOfFlickerFrequency);
            }
            _item.setFlickerFrequency(_tmpFlickerFrequency);
            final String _tmpColorEffect;
            _tmpColorEffect = _cursor.getString(_cursorIndexOfColorEffect);
            _item.setColorEffect(_tmpColorEffect);
            final String _tmpColorEffectUnitPattern;
            _tmpColorEffectUnitPattern = _cursor.getString(_cursorIndexOfColorEffectUnitPattern);
            _item.setColorEffectUnitPattern(_tmpColorEffectUnitPattern);
            final String _tmpUnitTime;
            _tmpUnitTime = _cursor.getString(_cursorIndexOfUnitTime);
            _item.setUnitTime(_tmpUnitTime);
            final String _tmpUnitTimeChangePattern;
            _tmpUnitTimeChangePattern = _cursor.getString(_cursorIndexOfUnitTimeChangePattern);
            _item.setUnitTimeChangePattern(_tmpUnitTimeChangePattern);
            final String _tmpIdleTime;
            _tmpIdleTime = _cursor.getString(_cursorIndexOfIdleTime);
            _item.setIdleTime(_tmpIdleTime);
            final String _tmpIdleTimeChangePattern;
            _tmpIdleTimeChangePattern = _cursor.getString(_cursorIndexOfIdleTimeChangePattern);
            _item.setIdleTimeChangePattern(_tmpIdleTimeChangePattern);
            final String _tmpCycleTime;
            _tmpCycleTime = _cursor.getString(_cursorIndexOfCycleTime);
            _item.setCycleTime(_tmpCycleTime);
            final String _tmpCycleTimeChangePattern;
            _tmpCycleTimeChangePattern = _cursor.getString(_cursorIndexOfCycleTimeChangePattern);
            _item.setCycleTimeChangePattern(_tmpCycleTimeChangePattern);
            final String _tmpFlashFrequency;
            _tmpFlashFrequency = _cursor.getString(_cursorIndexOfFlashFrequency);
            _item.setFlashFrequency(_tmpFlashFrequency);
            final String _tmpFlashFrequencyChangePattern;
            _tmpFlashFrequencyChangePattern = _cursor.getString(_cursorIndexOfFlashFrequencyChangePattern);
            _item.setFlashFrequencyChangePattern(_tmpFlashFrequencyChangePattern);
            final String _tmpCycleType;
            _tmpCycleType = _cursor.getString(_cursorIndexOfCycleType);
            _item.setCycleType(_tmpCycleType);
            final int _tmpCycleNum;
            // Primitive columns are read without an isNull check, so a NULL stored there comes
            // back as 0.
            _tmpCycleNum = _cursor.getInt(_cursorIndexOfCycleNum);
            _item.setCycleNum(_tmpCycleNum);
            final String _tmpFadeInTime;
            _tmpFadeInTime = _cursor.getString(_cursorIndexOfFadeInTime);
            _item.setFadeInTime(_tmpFadeInTime);
            final String _tmpFadeInTimeChangePattern;
            _tmpFadeInTimeChangePattern = _cursor.getString(_cursorIndexOfFadeInTimeChangePattern);
            _item.setFadeInTimeChangePattern(_tmpFadeInTimeChangePattern);
            final String _tmpFadeInCurve;
            _tmpFadeInCurve = _cursor.getString(_cursorIndexOfFadeInCurve);
            _item.setFadeInCurve(_tmpFadeInCurve);
            final String _tmpFadeOutTime;
            _tmpFadeOutTime = _cursor.getString(_cursorIndexOfFadeOutTime);
            _item.setFadeOutTime(_tmpFadeOutTime);
            final String _tmpFadeOutTimeChangePattern;
            _tmpFadeOutTimeChangePattern = _cursor.getString(_cursorIndexOfFadeOutTimeChangePattern);
            _item.setFadeOutTimeChangePattern(_tmpFadeOutTimeChangePattern);
            final String _tmpFadeOutCurve;
            _tmpFadeOutCurve = _cursor.getString(_cursorIndexOfFadeOutCurve);
            _item.setFadeOutCurve(_tmpFadeOutCurve);
            final String _tmpCoincidePattern;
            _tmpCoincidePattern = _cursor.getString(_cursorIndexOfCoincidePattern);
            _item.setCoincidePattern(_tmpCoincidePattern);
            final String _tmpCoincideProbability;
            _tmpCoincideProbability = _cursor.getString(_cursorIndexOfCoincideProbability);
            _item.setCoincideProbability(_tmpCoincideProbability);
            final String _tmpCoincideProbabilityChangePattern;
            _tmpCoincideProbabilityChangePattern = _cursor.getString(_cursorIndexOfCoincideProbabilityChangePattern);
            _item.setCoincideProbabilityChangePattern(_tmpCoincideProbabilityChangePattern);
            final String _tmpCoincideRate;
            _tmpCoincideRate = _cursor.getString(_cursorIndexOfCoincideRate);
            _item.setCoincideRate(_tmpCoincideRate);
            final String _tmpCoincideRateChangePattern;
            _tmpCoincideRateChangePattern = _cursor.getString(_cursorIndexOfCoincideRateChangePattern);
            _item.setCoincideRateChangePattern(_tmpCoincideRateChangePattern);
            final String _tmpVideoUrl;
            _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
            _item.setVideoUrl(_tmpVideoUrl);
            final String _tmpLightSystemType;
            _tmpLightSystemType = _cursor.getString(_cursorIndexOfLightSystemType);
            _item.setLightSystemType(_tmpLightSystemType);
            final int _tmpDuration;
            _tmpDuration = _cursor.getInt(_cursorIndexOfDuration);
            _item.setDuration(_tmpDuration);
            final boolean _tmpPhotoStatus;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfPhotoStatus);
            // Any non-zero stored value counts as true: 1 gives true and 0 gives false, the
            // reverse of the 1/0 encoding used on insert.
            _tmpPhotoStatus = _tmp != 0;
            _item.setPhotoStatus(_tmpPhotoStatus);
            final int _tmpSpeed;
            _tmpSpeed = _cursor.getInt(_cursorIndexOfSpeed);
            _item.setSpeed(_tmpSpeed);
            final int _tmpChaos;
            _tmpChaos = _cursor.getInt(_cursorIndexOfChaos);
            _item.setChaos(_tmpChaos);
            final String _tmpChaosChangePattern;
            _tmpChaosChangePattern = _cursor.getString(_cursorIndexOfChaosChangePattern);
            _item.setChaosChangePattern(_tmpChaosChangePattern);
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfColorEffectPickDataList);
            // The converter rebuilds the list from the stored text, including the case where the
            // column is NULL and the string passed in is null.
            _item.setColorEffectPickDataList(__lightEffectBeanConverter.stringToSomeObjectList(_tmp_1));
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even if a column read or the converter throws, so a failed read
          // does not leave it open.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query object is released only when this callable is garbage-collected, so it stays
        // held for as long as the Single can be subscribed and is reused by every subscription.
        _statement.release();
      }
    });
  }
}
