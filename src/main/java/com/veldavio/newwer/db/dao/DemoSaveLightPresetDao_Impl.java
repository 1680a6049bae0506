/*
 * Stores, deletes, updates and lists rows of the ReqSaveLightPreset table through Room, wrapping
 * each operation in an RxJava Completable or Single that does no database work until it is
 * subscribed. The constructor prepares one insertion adapter, one deletion adapter and two
 * reusable update statements, all bound to the single RoomDatabase passed in, and every write runs
 * inside a transaction on that database. The three read methods bind their filter when called, run
 * the query only on subscription, and share one row-to-object mapping. In that mapping booleans
 * are stored as 0 or 1, text columns pass NULL through as null, and brightness is the one numeric
 * column kept nullable.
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

import com.veldavio.newwer.db.entity.ReqSaveLightPreset;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements the DAO on one RoomDatabase. The adapters and shared update statements built in the
 * constructor are reused by every call, while each read method acquires its own query object and
 * binds it before returning.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DemoSaveLightPresetDao_Impl implements DemoSaveLightPresetDao {
  // Database that every statement and transaction runs on. The write methods call
  // beginTransaction, setTransactionSuccessful and endTransaction on it directly, so it is the
  // only place commit or rollback is decided.
  private final RoomDatabase __db;

  // Holds the INSERT OR REPLACE statement and the binder that copies one ReqSaveLightPreset into
  // its 28 placeholders.
  private final EntityInsertionAdapter __insertionAdapterOfReqSaveLightPreset;

  // Deletes by primary key only; no other column of the entity passed in is read.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfReqSaveLightPreset;

  // Reusable UPDATE that sets isSelect for one id. It must be acquired before binding and released
  // after use, so the same compiled statement serves the next call.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePreset;

  // Reusable UPDATE that renames one row by id, handled with the same acquire and release pairing
  // as the isSelect statement.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePresetByName;

  // Only builds the statement holders; nothing touches the table until a returned Completable or
  // Single is subscribed.
  public DemoSaveLightPresetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter supplies the SQL and a bind method; its insert methods call bind once
    // for each entity they write.
    this.__insertionAdapterOfReqSaveLightPreset = new EntityInsertionAdapter<ReqSaveLightPreset>(__db) {
      @Override
      public String createQuery() {
        // Columns and placeholders must match the bind indices below one for one, and column 28,
        // id, is wrapped in nullif so an id of 0 is stored as NULL rather than 0. OR REPLACE makes
        // a row that collides with an existing key replace the stored one instead of failing.
        // Example: inserting a preset with id 5 and only lightName "A" set overwrites stored row 5
        // entirely, leaving every other column of that row NULL.
        return "INSERT OR REPLACE INTO `ReqSaveLightPreset`(`lightType`,`lightEffect`,`lightName`,`lightId`,`paramPattern`,`colorTemperature`,`colorTemperatureChangePattern`,`brightness`,`brightnessChangePattern`,`dimmingCurve`,`chromaticity`,`chromaticityChangePattern`,`ctb`,`cto`,`hue`,`hueChangePattern`,`saturation`,`saturationChangePattern`,`intensity`,`intensityChangePattern`,`rgb`,`lightSourceType`,`lightSystemType`,`xtAxis`,`ytAxis`,`colorCoordinateType`,`isSelect`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReqSaveLightPreset value) {
        // Each nullable String getter is bound as SQL NULL when null, because bindString does not
        // accept a null value. The same pattern repeats for every text column up to index 26.
        if (value.getLightType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLightType());
        }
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
        // lightId is bound with no null check, so its getter yields a primitive number; readers
        // restore it with getInt.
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
        // brightness is the only numeric column that may be null. It is bound with bindLong when
        // present, and every reader checks isNull before getInt so a stored NULL comes back as
        // null.
        if (value.getBrightness() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getBrightness());
        }
        if (value.getBrightnessChangePattern() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBrightnessChangePattern());
        }
        if (value.getDimmingCurve() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDimmingCurve());
        }
        if (value.getChromaticity() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getChromaticity());
        }
        if (value.getChromaticityChangePattern() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getChromaticityChangePattern());
        }
        if (value.getCtb() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCtb());
        }
        if (value.getCto() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCto());
        }
        if (value.getHue() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getHue());
        }
        if (value.getHueChangePattern() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getHueChangePattern());
        }
        if (value.getSaturation() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getSaturation());
        }
        if (value.getSaturationChangePattern() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getSaturationChangePattern());
        }
        if (value.getIntensity() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getIntensity());
        }
        if (value.getIntensityChangePattern() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getIntensityChangePattern());
        }
        if (value.getRgb() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getRgb());
        }
        if (value.getLightSourceType() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getLightSourceType());
        }
        if (value.getLightSystemType() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getLightSystemType());
        }
        if (value.getXtAxis() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getXtAxis());
        }
        if (value.getYtAxis() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getYtAxis());
        }
        if (value.getColorCoordinateType() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getColorCoordinateType());
        }
        // SQLite has no boolean type, so isSelect is stored as 1 for true and 0 for false. The
        // readers, updatePreset and the isSelect query all rely on this encoding.
        final int _tmp;
        _tmp = value.isSelect() ? 1 : 0;
        stmt.bindLong(27, _tmp);
        // Bound last, at index 28, to feed nullif(?, 0). A preset whose id is still 0 therefore
        // writes NULL into the key column instead of 0.
        stmt.bindLong(28, value.getId());
      }
    };
    // Builds the delete statement; handleMultiple below calls bind once for each entity it
    // removes.
    this.__deletionAdapterOfReqSaveLightPreset = new EntityDeletionOrUpdateAdapter<ReqSaveLightPreset>(__db) {
      @Override
      public String createQuery() {
        // Matches rows by id alone, so an entity whose id is not stored deletes nothing and raises
        // no error.
        return "DELETE FROM `ReqSaveLightPreset` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReqSaveLightPreset value) {
        // Only the id is bound; every other field of the entity is ignored by delete.
        stmt.bindLong(1, value.getId());
      }
    };
    // Shared statement for updatePreset; its SQL is supplied here and its arguments are bound on
    // every call.
    this.__preparedStmtOfUpdatePreset = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter 1 is the 0 or 1 selection flag and parameter 2 the row id; updatePreset binds
        // them in that order.
        final String _query = "UPDATE ReqSaveLightPreset SET isSelect = ? WHERE id = ?";
        return _query;
      }
    };
    // Shared statement for updatePresetByName, bound and released in the same way as the isSelect
    // update.
    this.__preparedStmtOfUpdatePresetByName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter 1 is the new name, which may be NULL, and parameter 2 the row id.
        final String _query = "UPDATE ReqSaveLightPreset SET lightName = ? WHERE id = ?";
        return _query;
      }
    };
  }

  // Returns a deferred Completable that writes the whole list in one transaction, so either every
  // preset is stored or, if one insert throws, none is. Each subscription repeats the full insert.
  @Override
  public Completable insert(final List<ReqSaveLightPreset> saveLightPresetList) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The transaction groups all inserts; without it each row would commit separately and a
        // failure halfway would leave part of the list stored.
        __db.beginTransaction();
        try {
          // Runs INSERT OR REPLACE once per element, in list order. If two elements share an id,
          // the later one is the row left stored.
          __insertionAdapterOfReqSaveLightPreset.insert(saveLightPresetList);
          // Marks the transaction to commit. If insert threw, this is skipped, endTransaction
          // rolls the batch back and the exception reaches the subscriber as an error.
          __db.setTransactionSuccessful();
          return null;
        } finally {
          // Must run even on failure; otherwise the database would be left inside an open
          // transaction.
          __db.endTransaction();
        }
      }
    });
  }

  // Deletes any number of presets by id in one transaction. An empty varargs array loops zero
  // times, commits an empty transaction and completes normally.
  @Override
  public Completable delete(final ReqSaveLightPreset... saveLightPresets) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Opening the transaction first makes the deletes all-or-nothing, as with insert.
        __db.beginTransaction();
        try {
          // Runs the DELETE once per array element, each time binding just that element's id.
          __deletionAdapterOfReqSaveLightPreset.handleMultiple(saveLightPresets);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Sets the isSelect flag of the row whose id is tid. A tid matching no row updates nothing and
  // still completes; the SQL touches only that one row, so flags on other rows stay as they were.
  @Override
  public Completable updatePreset(final long tid, final boolean isSelect) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Takes the shared compiled statement; it must be handed back by release in the finally
        // block below, even when the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePreset.acquire();
        int _argIndex = 1;
        final int _tmp;
        // Encodes the boolean the same way the insert binder does, so a reader computing getInt !=
        // 0 sees true for 1.
        _tmp = isSelect ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        // Arguments are bound inside call, before the transaction opens, so each subscription
        // binds fresh values to the shared statement.
        _stmt.bindLong(_argIndex, tid);
        // The single UPDATE is still wrapped in a transaction, matching the other writes so commit
        // and rollback follow the same path.
        __db.beginTransaction();
        try {
          // The affected row count returned here is discarded, so the caller cannot tell whether
          // tid existed.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          // Released after endTransaction, so the statement goes back for reuse only once the
          // transaction is closed.
          __preparedStmtOfUpdatePreset.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable updatePresetByName(final long tid, final String lightName) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Same shared-statement pattern as updatePreset: acquire here, release in finally.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePresetByName.acquire();
        int _argIndex = 1;
        // A null name is bound as NULL because bindString does not accept null.
        if (lightName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, lightName);
        }
        _argIndex = 2;
        // The id goes in parameter 2, after the name, matching the order of placeholders in the
        // UPDATE.
        _stmt.bindLong(_argIndex, tid);
        __db.beginTransaction();
        try {
          // Same transaction and release sequence as updatePreset; only the SQL and the first
          // argument differ.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdatePresetByName.release(_stmt);
        }
      }
    });
  }

  // Returns every stored preset as a deferred Single. The query object is acquired now, but the
  // table is read only when the Single is subscribed, and an empty table yields an empty list
  // rather than an error.
  @Override
  public Single<List<ReqSaveLightPreset>> getSaveDemoLightPresetList() {
    final String _sql = "SELECT * FROM ReqSaveLightPreset";
    // Takes zero bound arguments. The statement is released by finalize below rather than after
    // each run, so it stays usable if the same Single is subscribed again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Each subscription runs call afresh, so a later subscription sees rows written since the
    // method was called.
    return Single.fromCallable(new Callable<List<ReqSaveLightPreset>>() {
      @Override
      public List<ReqSaveLightPreset> call() throws Exception {
        // Opens the cursor on the subscribing thread; the finally block closes it even if mapping
        // a row throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column positions are looked up by name once before the loop, so the mapping does not
          // depend on the table's column order. A missing column throws here and the Single fails.
          final int _cursorIndexOfLightType = CursorUtil.getColumnIndexOrThrow(_cursor, "lightType");
          final int _cursorIndexOfLightEffect = CursorUtil.getColumnIndexOrThrow(_cursor, "lightEffect");
          final int _cursorIndexOfLightName = CursorUtil.getColumnIndexOrThrow(_cursor, "lightName");
          final int _cursorIndexOfLightId = CursorUtil.getColumnIndexOrThrow(_cursor, "lightId");
          final int _cursorIndexOfParamPattern = CursorUtil.getColumnIndexOrThrow(_cursor, "paramPattern");
          final int _cursorIndexOfColorTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "colorTemperature");
          final int _cursorIndexOfColorTemperatureChangePattern = CursorUtil.getColumnIndexOrThrow(_cursor, "colorTemperatureChangePattern");
          final int _cursorIndexOfBrightness = CursorUtil.getColumnIndexOrThrow(_cursor, "brightness");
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
          final int _cursorIndexOfRgb = CursorUtil.getColumnIndexOrThrow(_cursor, "rgb");
          final int _cursorIndexOfLightSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSourceType");
          final int _cursorIndexOfLightSystemType = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSystemType");
          final int _cursorIndexOfXtAxis = CursorUtil.getColumnIndexOrThrow(_cursor, "xtAxis");
          final int _cursorIndexOfYtAxis = CursorUtil.getColumnIndexOrThrow(_cursor, "ytAxis");
          final int _cursorIndexOfColorCoordinateType = CursorUtil.getColumnIndexOrThrow(_cursor, "colorCoordinateType");
          final int _cursorIndexOfIsSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelect");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // Pre-sizes the list with the row count so it does not grow while filling.
          final List<ReqSaveLightPreset> _result = new ArrayList<ReqSaveLightPreset>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ReqSaveLightPreset _item;
            // Each row becomes a new object filled through setters, so the entity needs a
            // no-argument constructor and a setter for every column read here.
            _item = new ReqSaveLightPreset();
            final String _tmpLightType;
            // getString returns null for a NULL column, so text fields round-trip null with no
            // isNull check.
            _tmpLightType = _cursor.getString(_cursorIndexOfLightType);
            _item.setLightType(_tmpLightType);
            final String _tmpLightEffect;
            _tmpLightEffect = _cursor.getString(_cursorIndexOfLightEffect);
            _item.setLightEffect(_tmpLightEffect);
            final String _tmpLightName;
            _tmpLightName = _cursor.getString(_cursorIndexOfLightName);
            _item.setLightName(_tmpLightName);
            final int _tmpLightId;
            // lightId and id are read with getInt, so they come back as 32-bit ints although the
            // binder writes them with bindLong.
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
            // getInt would turn a NULL brightness into 0, so the isNull check keeps a missing
            // brightness as null instead of a real value of 0.
            if (_cursor.isNull(_cursorIndexOfBrightness)) {
              _tmpBrightness = null;
            } else {
              _tmpBrightness = _cursor.getInt(_cursorIndexOfBrightness);
            }
            _item.setBrightness(_tmpBrightness);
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
            final String _tmpRgb;
            _tmpRgb = _cursor.getString(_cursorIndexOfRgb);
            _item.setRgb(_tmpRgb);
            final String _tmpLightSourceType;
            _tmpLightSourceType = _cursor.getString(_cursorIndexOfLightSourceType);
            _item.setLightSourceType(_tmpLightSourceType);
            final String _tmpLightSystemType;
            _tmpLightSystemType = _cursor.getString(_cursorIndexOfLightSystemType);
            _item.setLightSystemType(_tmpLightSystemType);
            final String _tmpXtAxis;
            _tmpXtAxis = _cursor.getString(_cursorIndexOfXtAxis);
            _item.setXtAxis(_tmpXtAxis);
            final String _tmpYtAxis;
            _tmpYtAxis = _cursor.getString(_cursorIndexOfYtAxis);
            _item.setYtAxis(_tmpYtAxis);
            final String _tmpColorCoordinateType;
            _tmpColorCoordinateType = _cursor.getString(_cursorIndexOfColorCoordinateType);
            _item.setColorCoordinateType(_tmpColorCoordinateType);
            final boolean _tmpIsSelect;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSelect);
            // Any non-zero stored value reads as selected; the 1 and 0 this DAO writes map back to
            // true and false.
            _tmpIsSelect = _tmp != 0;
            _item.setSelect(_tmpIsSelect);
            final int _tmpId;
            // Reads the stored key, so objects in the returned list carry the id that delete,
            // updatePreset and updatePresetByName match on.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          // The list is built anew on each run; changing it does not touch the table.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the query object only when this callable is garbage-collected, because each
        // subscription of the Single reuses the same statement.
        _statement.release();
      }
    });
  }

  // Lists presets whose lightType equals the argument, deferred in the same way as the full
  // listing.
  @Override
  public Single<List<ReqSaveLightPreset>> getSaveDemoLightPresetListByLightType(
      final String lightType) {
    final String _sql = "select * from ReqSaveLightPreset where lightType=?";
    // One argument slot, for the lightType placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Passing null makes the filter lightType = NULL, which in SQL matches no row, so null yields
    // an empty list rather than the rows whose lightType is NULL.
    if (lightType == null) {
      _statement.bindNull(_argIndex);
    } else {
      // The argument is bound now, at call time, so the Single filters by the value passed here
      // however late or often it is subscribed.
      _statement.bindString(_argIndex, lightType);
    }
    return Single.fromCallable(new Callable<List<ReqSaveLightPreset>>() {
      @Override
      public List<ReqSaveLightPreset> call() throws Exception {
        // The mapping below matches the unfiltered listing field for field; a change to the
        // entity's columns has to be made in all three readers.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfLightType = CursorUtil.getColumnIndexOrThrow(_cursor, "lightType");
          final int _cursorIndexOfLightEffect = CursorUtil.getColumnIndexOrThrow(_cursor, "lightEffect");
          final int _cursorIndexOfLightName = CursorUtil.getColumnIndexOrThrow(_cursor, "lightName");
          final int _cursorIndexOfLightId = CursorUtil.getColumnIndexOrThrow(_cursor, "lightId");
          final int _cursorIndexOfParamPattern = CursorUtil.getColumnIndexOrThrow(_cursor, "paramPattern");
          final int _cursorIndexOfColorTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "colorTemperature");
          final int _cursorIndexOfColorTemperatureChangePattern = CursorUtil.getColumnIndexOrThrow(_cursor, "colorTemperatureChangePattern");
          final int _cursorIndexOfBrightness = CursorUtil.getColumnIndexOrThrow(_cursor, "brightness");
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
          final int _cursorIndexOfRgb = CursorUtil.getColumnIndexOrThrow(_cursor, "rgb");
          final int _cursorIndexOfLightSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSourceType");
          final int _cursorIndexOfLightSystemType = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSystemType");
          final int _cursorIndexOfXtAxis = CursorUtil.getColumnIndexOrThrow(_cursor, "xtAxis");
          final int _cursorIndexOfYtAxis = CursorUtil.getColumnIndexOrThrow(_cursor, "ytAxis");
          final int _cursorIndexOfColorCoordinateType = CursorUtil.getColumnIndexOrThrow(_cursor, "colorCoordinateType");
          final int _cursorIndexOfIsSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelect");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // With no matching row the count is 0 and the loop below never runs, so an empty list is
          // returned.
          final List<ReqSaveLightPreset> _result = new ArrayList<ReqSaveLightPreset>(_cursor.getCount());
          // Rows come back in whatever order SQLite returns them, since the query has no ORDER BY.
          while(_cursor.moveToNext()) {
            final ReqSaveLightPreset _item;
            _item = new ReqSaveLightPreset();
            final String _tmpLightType;
            _tmpLightType = _cursor.getString(_cursorIndexOfLightType);
            _item.setLightType(_tmpLightType);
            final String _tmpLightEffect;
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
            if (_cursor.isNull(_cursorIndexOfBrightness)) {
              _tmpBrightness = null;
            } else {
              // Only reached for a non-NULL brightness, so a stored 0 is kept as 0 and not
              // confused with a missing value.
              _tmpBrightness = _cursor.getInt(_cursorIndexOfBrightness);
            }
            _item.setBrightness(_tmpBrightness);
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
            final String _tmpRgb;
            _tmpRgb = _cursor.getString(_cursorIndexOfRgb);
            _item.setRgb(_tmpRgb);
            final String _tmpLightSourceType;
            _tmpLightSourceType = _cursor.getString(_cursorIndexOfLightSourceType);
            _item.setLightSourceType(_tmpLightSourceType);
            final String _tmpLightSystemType;
            _tmpLightSystemType = _cursor.getString(_cursorIndexOfLightSystemType);
            _item.setLightSystemType(_tmpLightSystemType);
            final String _tmpXtAxis;
            _tmpXtAxis = _cursor.getString(_cursorIndexOfXtAxis);
            _item.setXtAxis(_tmpXtAxis);
            final String _tmpYtAxis;
            _tmpYtAxis = _cursor.getString(_cursorIndexOfYtAxis);
            _item.setYtAxis(_tmpYtAxis);
            final String _tmpColorCoordinateType;
            _tmpColorCoordinateType = _cursor.getString(_cursorIndexOfColorCoordinateType);
            _item.setColorCoordinateType(_tmpColorCoordinateType);
            final boolean _tmpIsSelect;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSelect);
            // Rows written by this DAO hold only 0 or 1 here, giving false or true.
            _tmpIsSelect = _tmp != 0;
            _item.setSelect(_tmpIsSelect);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          // Each subscription returns a fresh list; earlier results are not updated when the table
          // changes.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the statement holding the bound lightType, on the same finalize-based schedule
        // as the other readers.
        _statement.release();
      }
    });
  }

  // Lists presets whose isSelect flag matches the argument; true returns the selected presets and
  // false the others.
  @Override
  public Single<List<ReqSaveLightPreset>> getSaveDemoLightPresetListBySelect(
      final boolean isSelect) {
    final String _sql = "select * from ReqSaveLightPreset where isSelect=?";
    // One argument slot, filled with the encoded flag below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    final int _tmp;
    // Matches 1 or 0 exactly, the values the insert binder and updatePreset write, so every row
    // this DAO stored falls under one of the two calls.
    _tmp = isSelect ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    // As with the other readers, the bound flag is fixed now and the table is read only on each
    // subscription.
    return Single.fromCallable(new Callable<List<ReqSaveLightPreset>>() {
      @Override
      public List<ReqSaveLightPreset> call() throws Exception {
        // Runs the filtered query; the finally block closes the cursor even if mapping fails.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfLightType = CursorUtil.getColumnIndexOrThrow(_cursor, "lightType");
          final int _cursorIndexOfLightEffect = CursorUtil.getColumnIndexOrThrow(_cursor, "lightEffect");
          final int _cursorIndexOfLightName = CursorUtil.getColumnIndexOrThrow(_cursor, "lightName");
          final int _cursorIndexOfLightId = CursorUtil.getColumnIndexOrThrow(_cursor, "lightId");
          final int _cursorIndexOfParamPattern = CursorUtil.getColumnIndexOrThrow(_cursor, "paramPattern");
          final int _cursorIndexOfColorTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "colorTemperature");
          final int _cursorIndexOfColorTemperatureChangePattern = CursorUtil.getColumnIndexOrThrow(_cursor, "colorTemperatureChangePattern");
          final int _cursorIndexOfBrightness = CursorUtil.getColumnIndexOrThrow(_cursor, "brightness");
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
          final int _cursorIndexOfRgb = CursorUtil.getColumnIndexOrThrow(_cursor, "rgb");
          final int _cursorIndexOfLightSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSourceType");
          final int _cursorIndexOfLightSystemType = CursorUtil.getColumnIndexOrThrow(_cursor, "lightSystemType");
          final int _cursorIndexOfXtAxis = CursorUtil.getColumnIndexOrThrow(_cursor, "xtAxis");
          final int _cursorIndexOfYtAxis = CursorUtil.getColumnIndexOrThrow(_cursor, "ytAxis");
          final int _cursorIndexOfColorCoordinateType = CursorUtil.getColumnIndexOrThrow(_cursor, "colorCoordinateType");
          final int _cursorIndexOfIsSelect = CursorUtil.getColumnIndexOrThrow(_cursor, "isSelect");
          // id is looked up last, but lookup by name keeps each index correct whatever column
          // order the table has.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // With no row matching the flag the list stays empty and is returned as is.
          final List<ReqSaveLightPreset> _result = new ArrayList<ReqSaveLightPreset>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ReqSaveLightPreset _item;
            _item = new ReqSaveLightPreset();
            final String _tmpLightType;
            _tmpLightType = _cursor.getString(_cursorIndexOfLightType);
            _item.setLightType(_tmpLightType);
            final String _tmpLightEffect;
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
            if (_cursor.isNull(_cursorIndexOfBrightness)) {
              _tmpBrightness = null;
            } else {
              _tmpBrightness = _cursor.getInt(_cursorIndexOfBrightness);
            }
            _item.setBrightness(_tmpBrightness);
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
            final String _tmpRgb;
            _tmpRgb = _cursor.getString(_cursorIndexOfRgb);
            _item.setRgb(_tmpRgb);
            final String _tmpLightSourceType;
            _tmpLightSourceType = _cursor.getString(_cursorIndexOfLightSourceType);
            _item.setLightSourceType(_tmpLightSourceType);
            final String _tmpLightSystemType;
            _tmpLightSystemType = _cursor.getString(_cursorIndexOfLightSystemType);
            _item.setLightSystemType(_tmpLightSystemType);
            final String _tmpXtAxis;
            _tmpXtAxis = _cursor.getString(_cursorIndexOfXtAxis);
            _item.setXtAxis(_tmpXtAxis);
            final String _tmpYtAxis;
            _tmpYtAxis = _cursor.getString(_cursorIndexOfYtAxis);
            _item.setYtAxis(_tmpYtAxis);
            final String _tmpColorCoordinateType;
            _tmpColorCoordinateType = _cursor.getString(_cursorIndexOfColorCoordinateType);
            _item.setColorCoordinateType(_tmpColorCoordinateType);
            final boolean _tmpIsSelect;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsSelect);
            // Every row returned here holds the requested flag, so this setter restores the value
            // that was filtered on.
            _tmpIsSelect = _tmp != 0;
            _item.setSelect(_tmpIsSelect);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            // The stored key is copied so the returned presets can be passed to delete or to the
            // update methods.
            _item.setId(_tmpId);
            _result.add(_item);
          }
          // Returned to the subscriber as the Single's success value.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the statement holding the bound flag once this callable is no longer reachable,
        // as in the other two readers.
        _statement.release();
      }
    });
  }
}
