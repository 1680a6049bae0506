/*
 * Stores RespSceneDetail.GroupsBean rows in the GroupsBean table and reads them back, implementing
 * DemoDeviceGroupDao on a RoomDatabase. The constructor prepares one insert adapter, one
 * delete-by-id adapter and one shared UPDATE statement. Each public method wraps its use of these
 * in an RxJava Completable or Single, so no SQL runs until the returned object is subscribed.
 * Every write runs in its own database transaction. The devices list passes through
 * GroupDeviceBeanConverter in both directions: it becomes a string on write and a list again on
 * read.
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

import com.veldavio.newwer.db.converter.GroupDeviceBeanConverter;
import com.veldavio.newwer.module.scene.bean.resp.RespSceneDetail;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class DemoDeviceGroupDao_Impl implements DemoDeviceGroupDao {
  private final RoomDatabase __db;

  /**
   * Binds a GroupsBean's 13 fields, in column order, to the INSERT OR REPLACE statement; insert
   * uses it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfGroupsBean;

  /**
   * The insert adapter and the read path share this one converter, so the devices column is
   * written and parsed the same way.
   */
  private final GroupDeviceBeanConverter __groupDeviceBeanConverter = new GroupDeviceBeanConverter();

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfGroupsBean;

  /**
   * Reused UPDATE statement for updateGroup; each call acquires it before binding and releases it
   * afterwards so later calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateGroup;

  public DemoDeviceGroupDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGroupsBean = new EntityInsertionAdapter<RespSceneDetail.GroupsBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL, so a bean left at id 0 is not stored under 0. Any
        // other id is written as given, and OR REPLACE swaps out a conflicting row instead of
        // failing.
        return "INSERT OR REPLACE INTO `GroupsBean`(`id`,`groupId`,`sceneId`,`accountId`,`groupName`,`channelNo`,`minColorTemperature`,`maxColorTemperature`,`lightEffectStatus`,`createTime`,`updateTime`,`deviceBeanJson`,`devices`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RespSceneDetail.GroupsBean value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getGroupId());
        stmt.bindLong(3, value.getSceneId());
        stmt.bindLong(4, value.getAccountId());
        // Each nullable String column is checked here and in the branches below, and is bound as
        // SQL NULL when its getter returns null.
        if (value.getGroupName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getGroupName());
        }
        stmt.bindLong(6, value.getChannelNo());
        if (value.getMinColorTemperature() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMinColorTemperature());
        }
        if (value.getMaxColorTemperature() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMaxColorTemperature());
        }
        if (value.getLightEffectStatus() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLightEffectStatus());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCreateTime());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUpdateTime());
        }
        if (value.getDeviceBeanJson() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDeviceBeanJson());
        }
        final String _tmp;
        // The devices list is flattened into one string by the converter, and a null result stores
        // NULL. stringToSomeObjectList in getDemoDeviceGroupList reverses this.
        _tmp = __groupDeviceBeanConverter.someObjectListToString(value.getDevices());
        if (_tmp == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp);
        }
      }
    };
    this.__deletionAdapterOfGroupsBean = new EntityDeletionOrUpdateAdapter<RespSceneDetail.GroupsBean>(__db) {
      @Override
      public String createQuery() {
        // Only the id is used as the key, so the other fields of the passed bean do not affect
        // which row is deleted.
        return "DELETE FROM `GroupsBean` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RespSceneDetail.GroupsBean value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfUpdateGroup = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Parameter 1 is the new name and parameter 2 the row id; updateGroup binds them in that
        // order.
        final String _query = "UPDATE GroupsBean SET groupName = ? WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public Completable insert(final List<RespSceneDetail.GroupsBean> demoDeviceList) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfGroupsBean.insert(demoDeviceList);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable delete(final RespSceneDetail.GroupsBean... groupsBeans) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfGroupsBean.handleMultiple(groupsBeans);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable updateGroup(final long tid, final String group_name) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGroup.acquire();
        int _argIndex = 1;
        if (group_name == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, group_name);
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
          // Released in finally after endTransaction, so the shared statement returns for reuse
          // even when the update throws.
          __preparedStmtOfUpdateGroup.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<List<RespSceneDetail.GroupsBean>> getDemoDeviceGroupList() {
    final String _sql = "SELECT * FROM GroupsBean";
    // Acquired once per call of this method, not per subscription, so every subscription of the
    // returned Single runs the same query. finalize below returns it to the pool when the callable
    // is garbage collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<RespSceneDetail.GroupsBean>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<RespSceneDetail.GroupsBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Column positions are resolved by name once, before the loop. A column missing from the
          // result makes getColumnIndexOrThrow throw rather than read the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneId");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
          final int _cursorIndexOfChannelNo = CursorUtil.getColumnIndexOrThrow(_cursor, "channelNo");
          final int _cursorIndexOfMinColorTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "minColorTemperature");
          final int _cursorIndexOfMaxColorTemperature = CursorUtil.getColumnIndexOrThrow(_cursor, "maxColorTemperature");
          final int _cursorIndexOfLightEffectStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "lightEffectStatus");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfDeviceBeanJson = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceBeanJson");
          final int _cursorIndexOfDevices = CursorUtil.getColumnIndexOrThrow(_cursor, "devices");
          // Pre-sized to the row count; an empty table yields an empty list rather than an error.
          final List<RespSceneDetail.GroupsBean> _result = new ArrayList<RespSceneDetail.GroupsBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RespSceneDetail.GroupsBean _item;
            _item = new RespSceneDetail.GroupsBean();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpGroupId;
            _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
            _item.setGroupId(_tmpGroupId);
            final int _tmpSceneId;
            _tmpSceneId = _cursor.getInt(_cursorIndexOfSceneId);
            _item.setSceneId(_tmpSceneId);
            final int _tmpAccountId;
            _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
            _item.setAccountId(_tmpAccountId);
            final String _tmpGroupName;
            _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
            _item.setGroupName(_tmpGroupName);
            final int _tmpChannelNo;
            _tmpChannelNo = _cursor.getInt(_cursorIndexOfChannelNo);
            _item.setChannelNo(_tmpChannelNo);
            final String _tmpMinColorTemperature;
            _tmpMinColorTemperature = _cursor.getString(_cursorIndexOfMinColorTemperature);
            _item.setMinColorTemperature(_tmpMinColorTemperature);
            final String _tmpMaxColorTemperature;
            _tmpMaxColorTemperature = _cursor.getString(_cursorIndexOfMaxColorTemperature);
            _item.setMaxColorTemperature(_tmpMaxColorTemperature);
            final String _tmpLightEffectStatus;
            _tmpLightEffectStatus = _cursor.getString(_cursorIndexOfLightEffectStatus);
            _item.setLightEffectStatus(_tmpLightEffectStatus);
            final String _tmpCreateTime;
            _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
            _item.setCreateTime(_tmpCreateTime);
            final String _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            _item.setUpdateTime(_tmpUpdateTime);
            final String _tmpDeviceBeanJson;
            _tmpDeviceBeanJson = _cursor.getString(_cursorIndexOfDeviceBeanJson);
            _item.setDeviceBeanJson(_tmpDeviceBeanJson);
            final String _tmpDevices;
            _tmpDevices = _cursor.getString(_cursorIndexOfDevices);
            // Rebuilds the devices list from the stored string with the same converter instance
            // that wrote it.
            _item.setDevices(__groupDeviceBeanConverter.stringToSomeObjectList(_tmpDevices));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even if a column lookup or a converter call
          // throws.
          _cursor.close();
        }
      }
    });
  }
}
