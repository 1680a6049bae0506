/*
 * Stores ResultDataBean rows in the ResultDataBean table and reads them back, implementing
 * DemoPresetDao on a RoomDatabase. The constructor prepares an insert adapter, a delete-by-id
 * adapter and a shared UPDATE statement for sceneName. Each public method wraps its use of these
 * in an RxJava Completable or Single, so SQL runs only on subscription. Each write runs in its own
 * transaction. The isCheck flag is stored as an integer and turned back into a boolean on read.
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

import com.veldavio.newwer.module.scene.bean.ResultDataBean;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class DemoPresetDao_Impl implements DemoPresetDao {
  private final RoomDatabase __db;

  /**
   * Binds a ResultDataBean's ten fields, in column order, to the INSERT OR REPLACE statement;
   * insert uses it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfResultDataBean;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfResultDataBean;

  /**
   * Shared UPDATE for updatePreset; each call acquires it and releases it when done so later calls
   * can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdatePreset;

  public DemoPresetDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfResultDataBean = new EntityInsertionAdapter<ResultDataBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so a bean left at id 0 is not stored under 0.
        // Other ids are written as given, and OR REPLACE swaps out a conflicting row rather than
        // failing.
        return "INSERT OR REPLACE INTO `ResultDataBean`(`id`,`presetId`,`accountId`,`sceneId`,`sceneName`,`colorTemperature`,`brightness`,`createTime`,`updateTime`,`isCheck`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ResultDataBean value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getPresetId());
        stmt.bindLong(3, value.getAccountId());
        stmt.bindLong(4, value.getSceneId());
        // String columns are bound as NULL when the getter returns null. Int columns such as
        // brightness are always bound as numbers.
        if (value.getSceneName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSceneName());
        }
        if (value.getColorTemperature() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getColorTemperature());
        }
        stmt.bindLong(7, value.getBrightness());
        if (value.getCreateTime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreateTime());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getUpdateTime());
        }
        final int _tmp;
        // The boolean isCheck is stored as an integer: true becomes 1 and false becomes 0.
        // getDemoPresetList turns it back with a non-zero test.
        _tmp = value.isCheck() ? 1 : 0;
        stmt.bindLong(10, _tmp);
      }
    };
    this.__deletionAdapterOfResultDataBean = new EntityDeletionOrUpdateAdapter<ResultDataBean>(__db) {
      @Override
      public String createQuery() {
        // Deletion is keyed only by id, so the other fields of the passed bean do not matter.
        return "DELETE FROM `ResultDataBean` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ResultDataBean value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfUpdatePreset = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter 1 is the new sceneName and parameter 2 the row id; updatePreset binds them in
        // that order.
        final String _query = "UPDATE ResultDataBean SET sceneName = ? WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public Completable insert(final List<ResultDataBean> demoDeviceList) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfResultDataBean.insert(demoDeviceList);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable delete(final ResultDataBean... entryBeans) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfResultDataBean.handleMultiple(entryBeans);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable updatePreset(final long tid, final String sceneName) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePreset.acquire();
        int _argIndex = 1;
        if (sceneName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, sceneName);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, tid);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          // Released in finally after endTransaction, so the shared statement can be reused even
          // when the update throws.
          __preparedStmtOfUpdatePreset.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<List<ResultDataBean>> getDemoPresetList() {
    final String _sql = "SELECT * FROM ResultDataBean";
    // Acquired once per call of this method, not per subscription. finalize below returns it to
    // the pool once the callable is garbage collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<ResultDataBean>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<ResultDataBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Each column position is resolved by name before the loop, so a missing column throws
          // rather than shifting fields.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPresetId = CursorUtil.getColumnIndexOrThrow(_cursor, "presetId");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final int _cursorIndexOfSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneId");
          final int _cursorIndexOfSceneName = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneName");
          final int _cursorIndexOfColorTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "colorTemperature");
          final int _cursorIndexOfBrightness = CursorUtil.getColumnIndexOrThrow(_cursor, "brightness");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfCheck = CursorUtil.getColumnIndexOrThrow(_cursor, "isCheck");
          // Sized to the row count; an empty table gives an empty list.
          final List<ResultDataBean> _result = new ArrayList<ResultDataBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ResultDataBean _item;
            _item = new ResultDataBean();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpPresetId;
            _tmpPresetId = _cursor.getInt(_cursorIndexOfPresetId);
            _item.setPresetId(_tmpPresetId);
            final int _tmpAccountId;
            _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
            _item.setAccountId(_tmpAccountId);
            final int _tmpSceneId;
            _tmpSceneId = _cursor.getInt(_cursorIndexOfSceneId);
            _item.setSceneId(_tmpSceneId);
            final String _tmpSceneName;
            _tmpSceneName = _cursor.getString(_cursorIndexOfSceneName);
            _item.setSceneName(_tmpSceneName);
            final String _tmpColorTemperature;
            _tmpColorTemperature = _cursor.getString(_cursorIndexOfColorTemperature);
            _item.setColorTemperature(_tmpColorTemperature);
            final int _tmpBrightness;
            _tmpBrightness = _cursor.getInt(_cursorIndexOfBrightness);
            _item.setBrightness(_tmpBrightness);
            final String _tmpCreateTime;
            _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
            _item.setCreateTime(_tmpCreateTime);
            final String _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            _item.setUpdateTime(_tmpUpdateTime);
            final boolean _tmpCheck;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfCheck);
            // Any non-zero stored value reads as true, so 1 gives true and 0 gives false.
            _tmpCheck = _tmp != 0;
            _item.setCheck(_tmpCheck);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally, so it is freed even if reading a row throws.
          _cursor.close();
        }
      }
    });
  }
}
