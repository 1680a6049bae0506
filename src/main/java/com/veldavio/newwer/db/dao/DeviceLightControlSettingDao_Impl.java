/*
 * Stores, deletes and looks up DeviceLightControlSettings rows through Room, wrapping each
 * operation in an RxJava Completable or Single whose database work runs only when it is
 * subscribed. The insert adapter and the shared delete statement are built once in the constructor
 * and reused by every call. Each write runs in its own transaction, so an exception rolls it back
 * and reaches the subscriber as an error. The lookup binds its three strings when the method is
 * called, reads at most one row on subscription, and signals an error instead of emitting null
 * when nothing matches.
 */
package com.veldavio.newwer.db.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.veldavio.newwer.db.entity.DeviceLightControlSettings;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.concurrent.Callable;

public final class DeviceLightControlSettingDao_Impl implements DeviceLightControlSettingDao {
  private final RoomDatabase __db;

  /**
   * Builds the insert once; its bind callback maps the four getters to placeholders 1 to 4 in
   * column order, binding SQL NULL for any null field.
   */
  private final EntityInsertionAdapter __insertionAdapterOfDeviceLightControlSettings;

  private final SharedSQLiteStatement __preparedStmtOfDeleteLightControlSettings;

  public DeviceLightControlSettingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeviceLightControlSettings = new EntityInsertionAdapter<DeviceLightControlSettings>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that collides on the table's primary key or a unique constraint
        // is deleted and replaced rather than failing the insert.
        return "INSERT OR REPLACE INTO `DeviceLightControlSettings`(`deviceMac`,`lightMode`,`settingType`,`settingParam`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceLightControlSettings value) {
        if (value.getDeviceMac() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDeviceMac());
        }
        if (value.getLightMode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getLightMode());
        }
        if (value.getSettingType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSettingType());
        }
        if (value.getSettingParam() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSettingParam());
        }
      }
    };
    // A compiled delete that is shared across calls; every acquire must be paired with a release
    // so later calls can reuse it.
    this.__preparedStmtOfDeleteLightControlSettings = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete FROM DeviceLightControlSettings WHERE deviceMac = ? ";
        return _query;
      }
    };
  }

  @Override
  public Completable saveDeviceLightControlSettings(
      final DeviceLightControlSettings deviceLightControlSettings) {
    // Nothing touches the database until subscription, and each subscription inserts again; if
    // insert throws, setTransactionSuccessful is skipped and endTransaction rolls back.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDeviceLightControlSettings.insert(deviceLightControlSettings);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteLightControlSettings(final String deviceMac) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Acquiring and binding inside call gives each subscription its own binding of the MAC.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteLightControlSettings.acquire();
        int _argIndex = 1;
        // A null MAC binds NULL, and because deviceMac = NULL is never true in SQL, no rows are
        // deleted, yet the Completable still completes normally.
        if (deviceMac == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, deviceMac);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          // Release sits in finally after endTransaction so the shared statement is returned even
          // when the delete throws.
          __preparedStmtOfDeleteLightControlSettings.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<DeviceLightControlSettings> queryDeviceLightControlSettings(final String deviceMac,
      final String lightMode, final String settingType) {
    final String _sql = "SELECT * FROM DeviceLightControlSettings WHERE deviceMac = ? AND lightMode = ? AND settingType = ?";
    // The query is acquired and bound when this method runs, not on subscription, so the arguments
    // are fixed at call time and the same Single can be subscribed repeatedly.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    if (deviceMac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceMac);
    }
    _argIndex = 2;
    if (lightMode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lightMode);
    }
    _argIndex = 3;
    if (settingType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, settingType);
    }
    return Single.fromCallable(new Callable<DeviceLightControlSettings>() {
      @Override
      public DeviceLightControlSettings call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfDeviceMac = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceMac");
          final int _cursorIndexOfLightMode = CursorUtil.getColumnIndexOrThrow(_cursor, "lightMode");
          final int _cursorIndexOfSettingType = CursorUtil.getColumnIndexOrThrow(_cursor, "settingType");
          final int _cursorIndexOfSettingParam = CursorUtil.getColumnIndexOrThrow(_cursor, "settingParam");
          final DeviceLightControlSettings _result;
          // Only the first row is read; any further matching rows are ignored.
          if(_cursor.moveToFirst()) {
            _result = new DeviceLightControlSettings();
            _result.setDeviceMac(_cursor.getString(_cursorIndexOfDeviceMac));
            _result.setLightMode(_cursor.getString(_cursorIndexOfLightMode));
            _result.setSettingType(_cursor.getString(_cursorIndexOfSettingType));
            _result.setSettingParam(_cursor.getString(_cursorIndexOfSettingParam));
          } else {
            _result = null;
          }
          // No row becomes EmptyResultSetException, delivered as the Single's error; a null
          // argument matches nothing in SQL and so also ends here.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is returned only when this Callable is garbage-collected, because call
        // may run again on each new subscription.
        _statement.release();
      }
    });
  }
}
