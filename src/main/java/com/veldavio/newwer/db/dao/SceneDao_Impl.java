/*
 * Keeps one device code per scene id in Room and exposes storing, removing and reading it as
 * lazily run RxJava Completables and a Single. The insert adapter and the delete statement are
 * built once and shared; each write runs inside its own transaction. The lookup selects only the
 * device code column and fails with EmptyResultSetException when there is no row or the stored
 * code is NULL.
 */
package com.veldavio.newwer.db.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.veldavio.newwer.db.entity.SceneMainNode;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.concurrent.Callable;

public final class SceneDao_Impl implements SceneDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfSceneMainNode;

  private final SharedSQLiteStatement __preparedStmtOfRemoveSceneMainNode;

  public SceneDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSceneMainNode = new EntityInsertionAdapter<SceneMainNode>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE lets setting a scene's node overwrite the conflicting row instead of failing
        // on a key or unique constraint.
        return "INSERT OR REPLACE INTO `SceneMainNode`(`sceneId`,`deviceCode`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SceneMainNode value) {
        // sceneId is bound as a number without a null check, while a null device code is stored as
        // SQL NULL.
        stmt.bindLong(1, value.getSceneId());
        if (value.getDeviceCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDeviceCode());
        }
      }
    };
    this.__preparedStmtOfRemoveSceneMainNode = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "Delete FROM SceneMainNode WHERE sceneId = ? ";
        return _query;
      }
    };
  }

  @Override
  public Completable setSceneMainNode(final SceneMainNode sceneMainNode) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSceneMainNode.insert(sceneMainNode);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable removeSceneMainNode(final int sceneId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Acquire, bind, execute and release happen per subscription; release is in finally so the
        // shared statement is returned even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveSceneMainNode.acquire();
        int _argIndex = 1;
        // A scene id with no row deletes nothing and the Completable still completes.
        _stmt.bindLong(_argIndex, sceneId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfRemoveSceneMainNode.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<String> querySceneMainNodeMac(final int sceneId) {
    // The id is bound here at call time, so each subscription repeats the same lookup.
    final String _sql = "SELECT deviceCode FROM SceneMainNode WHERE sceneId = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, sceneId);
    return Single.fromCallable(new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          final String _result;
          if(_cursor.moveToFirst()) {
            // Index 0 is the only selected column, deviceCode; only the first matching row is
            // read.
            _result = _cursor.getString(0);
          } else {
            _result = null;
          }
          // A stored NULL device code yields null here exactly like a missing row, so both cases
          // produce the same EmptyResultSetException.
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
        // The pooled query is released only when the Callable is garbage-collected, since the
        // Single may call it again.
        _statement.release();
      }
    });
  }
}
