/*
 * Persists one DeviceLightParam record per device MAC through Room, exposing the save, delete and
 * lookup as lazily run RxJava Completables and a Single. Three nested parameter objects are stored
 * as text: the converter fields turn them into strings when the insert adapter binds a row and
 * back into objects when the lookup reads one. Writes run in their own transactions and release
 * the shared delete statement afterwards. The lookup binds the MAC at call time and errors with
 * EmptyResultSetException when no row matches.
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

import com.veldavio.newwer.db.converter.CCTParamConverter;
import com.veldavio.newwer.db.converter.HSIParamConverter;
import com.veldavio.newwer.db.converter.SceneParamConverter;
import com.veldavio.newwer.db.entity.DeviceLightParam;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.concurrent.Callable;

public final class LightParamDao_Impl implements LightParamDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfDeviceLightParam;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDeviceLightParam;

  /**
   * One converter per nested parameter column, shared by the insert binding and the query mapping
   * so a value is written and read by the same instance.
   */
  private final CCTParamConverter cctParamConverter = new CCTParamConverter();

  private final HSIParamConverter hsiParamConverter = new HSIParamConverter();

  private final SceneParamConverter sceneParamConverter = new SceneParamConverter();

  public LightParamDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDeviceLightParam = new EntityInsertionAdapter<DeviceLightParam>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `DeviceLightParam`(`deviceMac`,`currentMode`,`brightness`,`cctParam`,`hsiParam`,`sceneParam`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DeviceLightParam value) {
        if (value.getDeviceMac() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDeviceMac());
        }
        if (value.getCurrentMode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCurrentMode());
        }
        // Brightness is bound without a null check, so this column always receives a number.
        stmt.bindLong(3, value.getBrightness());
        final String _tmp;
        // Each parameter object is serialised to text first; when the converter returns null the
        // column is bound as SQL NULL instead.
        _tmp = cctParamConverter.objectToString(value.getCctParam());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = hsiParamConverter.objectToString(value.getHsiParam());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = sceneParamConverter.objectToString(value.getSceneParam());
        if (_tmp_2 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_2);
        }
      }
    };
    this.__preparedStmtOfDeleteDeviceLightParam = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete FROM DeviceLightParam WHERE deviceMac = ? ";
        return _query;
      }
    };
  }

  @Override
  public Completable saveDeviceLightParam(final DeviceLightParam deviceLightParam) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Runs only on subscription; an exception from insert skips setTransactionSuccessful, so
        // endTransaction rolls the insert back and the Completable errors.
        __db.beginTransaction();
        try {
          __insertionAdapterOfDeviceLightParam.insert(deviceLightParam);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteDeviceLightParam(final String deviceMac) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is acquired and bound per subscription and released in finally, so the
        // shared instance is returned even when the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDeviceLightParam.acquire();
        int _argIndex = 1;
        // A null MAC binds NULL, which deviceMac = ? can never match, so the delete removes
        // nothing and still completes.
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
          __preparedStmtOfDeleteDeviceLightParam.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<DeviceLightParam> queryDeviceLightParam(final String deviceMac) {
    final String _sql = "SELECT * FROM DeviceLightParam WHERE deviceMac = ? ";
    // Acquired and bound when the method is called, so every subscription of the returned Single
    // reruns the same query with the same MAC.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (deviceMac == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceMac);
    }
    return Single.fromCallable(new Callable<DeviceLightParam>() {
      @Override
      public DeviceLightParam call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final int _cursorIndexOfDeviceMac = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceMac");
          final int _cursorIndexOfCurrentMode = CursorUtil.getColumnIndexOrThrow(_cursor, "currentMode");
          final int _cursorIndexOfBrightness = CursorUtil.getColumnIndexOrThrow(_cursor, "brightness");
          final int _cursorIndexOfCctParam = CursorUtil.getColumnIndexOrThrow(_cursor, "cctParam");
          final int _cursorIndexOfHsiParam = CursorUtil.getColumnIndexOrThrow(_cursor, "hsiParam");
          final int _cursorIndexOfSceneParam = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneParam");
          final DeviceLightParam _result;
          // Only the first row is mapped; the columns are located by name, so column order in the
          // table does not matter.
          if(_cursor.moveToFirst()) {
            _result = new DeviceLightParam();
            _result.setDeviceMac(_cursor.getString(_cursorIndexOfDeviceMac));
            _result.setCurrentMode(_cursor.getString(_cursorIndexOfCurrentMode));
            _result.setBrightness(_cursor.getInt(_cursorIndexOfBrightness));
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfCctParam);
            // Cursor.getString returns null for a NULL column, and that value is passed to the
            // converter unchanged.
            _result.setCctParam(cctParamConverter.stringToObject(_tmp));
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfHsiParam);
            _result.setHsiParam(hsiParamConverter.stringToObject(_tmp_1));
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfSceneParam);
            _result.setSceneParam(sceneParamConverter.stringToObject(_tmp_2));
          } else {
            _result = null;
          }
          // A missing row surfaces as EmptyResultSetException through onError rather than as a
          // null emission.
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
        // Returning the pooled query is deferred to garbage collection because the Callable may be
        // invoked again on later subscriptions.
        _statement.release();
      }
    });
  }
}
