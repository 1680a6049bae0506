/*
 * Implements DemoDeviceDao on a RoomDatabase by mapping each DevicesBean to and from the 22
 * columns of the DevicesBean table. The constructor builds one insertion adapter and one deletion
 * adapter, and insert and delete run them inside a transaction wrapped in a Completable. Each
 * query method builds and binds a RoomSQLiteQuery as soon as it is called, but runs it only on
 * subscription. It then finds each column by name and fills a new DevicesBean for every row. The
 * bind positions in the insert adapter must keep the order of the column list in its SQL, and the
 * row readers must use the same column names.
 */
package com.veldavio.newwer.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.veldavio.newwer.module.scene.bean.DevicesBean;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class DemoDeviceDao_Impl implements DemoDeviceDao {
  // Database shared by both adapters and both queries; every read and write in this class goes
  // through it.
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every insert call, so its SQL and bind order are
  // fixed for the life of this DAO.
  private final EntityInsertionAdapter __insertionAdapterOfDevicesBean;

  // Deletes by primary key only, so a bean needs only a correct id to be removed, whatever its
  // other fields hold.
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfDevicesBean;

  public DemoDeviceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDevicesBean = new EntityInsertionAdapter<DevicesBean>(__db) {
      @Override
      public String createQuery() {
        // The 22 listed columns match the 22 placeholders in order, and bind uses positions 1 to
        // 22 in that order. nullif(?, 0) stores NULL instead of an id of 0, which lets SQLite
        // choose the row id when id is the integer primary key. OR REPLACE deletes any existing
        // row that clashes on a key and writes the new one.
        return "INSERT OR REPLACE INTO `DevicesBean`(`id`,`isChecked`,`deviceCode`,`sceneId`,`groupId`,`accountId`,`deviceType`,`deviceName`,`deviceModel`,`firmwareVersion`,`protocolVersion`,`bindTime`,`deviceStatus`,`createTime`,`createDate`,`updateTime`,`groupName`,`deviceDefaultName`,`isPower`,`isOnline`,`battery`,`updateStatus`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DevicesBean value) {
        // Position 1 is the id that nullif checks; a bean with id 5 keeps 5, and a bean with id 0
        // gets a new key.
        stmt.bindLong(1, value.getId());
        final int _tmp;
        // SQLite has no boolean type, so isChecked is stored as 1 or 0; the readers map any
        // nonzero value back to true.
        _tmp = value.isChecked() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        // bindString cannot take null, so each nullable string column is bound as SQL NULL when
        // the getter returns null.
        if (value.getDeviceCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDeviceCode());
        }
        stmt.bindLong(4, value.getSceneId());
        stmt.bindLong(5, value.getGroupId());
        stmt.bindLong(6, value.getAccountId());
        if (value.getDeviceType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDeviceType());
        }
        if (value.getDeviceName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDeviceName());
        }
        if (value.getDeviceModel() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDeviceModel());
        }
        if (value.getFirmwareVersion() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFirmwareVersion());
        }
        if (value.getProtocolVersion() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getProtocolVersion());
        }
        if (value.getBindTime() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBindTime());
        }
        if (value.getDeviceStatus() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDeviceStatus());
        }
        if (value.getCreateTime() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCreateTime());
        }
        if (value.getCreateDate() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCreateDate());
        }
        if (value.getUpdateTime() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getUpdateTime());
        }
        if (value.getGroupName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getGroupName());
        }
        if (value.getDeviceDefaultName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getDeviceDefaultName());
        }
        // isPower, isOnline and updateStatus use the same 1/0 encoding as isChecked, at positions
        // 19, 20 and 22.
        final int _tmp_1;
        _tmp_1 = value.isPower() ? 1 : 0;
        stmt.bindLong(19, _tmp_1);
        final int _tmp_2;
        _tmp_2 = value.isOnline() ? 1 : 0;
        stmt.bindLong(20, _tmp_2);
        // battery is stored as a plain integer, with no range check.
        stmt.bindLong(21, value.getBattery());
        final int _tmp_3;
        _tmp_3 = value.isUpdateStatus() ? 1 : 0;
        stmt.bindLong(22, _tmp_3);
      }
    };
    this.__deletionAdapterOfDevicesBean = new EntityDeletionOrUpdateAdapter<DevicesBean>(__db) {
      @Override
      public String createQuery() {
        // Only the id is matched, so a bean whose id has no row deletes nothing and raises no
        // error.
        return "DELETE FROM `DevicesBean` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DevicesBean value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public Completable insert(final List<DevicesBean> t) {
    // fromCallable defers the work, so nothing is written until subscription, and each new
    // subscription runs the whole insert again.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The whole list is written in one transaction. If one row fails, setTransactionSuccessful
        // is never reached, endTransaction rolls back every row of this call, and the exception
        // reaches the subscriber as an error.
        __db.beginTransaction();
        try {
          __insertionAdapterOfDevicesBean.insert(t);
          __db.setTransactionSuccessful();
        } finally {
          // endTransaction sits in finally so the transaction is always closed, whether it is
          // committed or rolled back.
          __db.endTransaction();
        }
        return null;
      }
    });
  }

  @Override
  public Completable delete(final DevicesBean... t) {
    // Works like insert: it is deferred until subscription, and all the deletes run in one
    // transaction.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the DELETE by id once per bean in the array. An empty array
          // deletes nothing, and the count of deleted rows is dropped.
          __deletionAdapterOfDevicesBean.handleMultiple(t);
          __db.setTransactionSuccessful();
        } finally {
          __db.endTransaction();
        }
        return null;
      }
    });
  }

  @Override
  public Single<List<DevicesBean>> getDemoDeviceList() {
    final String _sql = "SELECT * FROM DevicesBean";
    // The statement is acquired when the method is called, not when the Single is subscribed. It
    // is released only in finalize below, so every subscription to the same Single reuses this one
    // statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<DevicesBean>>() {
      @Override
      public List<DevicesBean> call() throws Exception {
        // The query runs on whatever thread subscribes; this class picks no scheduler.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Columns are found by name rather than by position, so the table's column order does
          // not matter. A missing column throws here before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
          final int _cursorIndexOfDeviceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceCode");
          final int _cursorIndexOfSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneId");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModel");
          final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareVersion");
          final int _cursorIndexOfProtocolVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "protocolVersion");
          final int _cursorIndexOfBindTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bindTime");
          final int _cursorIndexOfDeviceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceStatus");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
          final int _cursorIndexOfDeviceDefaultName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceDefaultName");
          final int _cursorIndexOfIsPower = CursorUtil.getColumnIndexOrThrow(_cursor, "isPower");
          final int _cursorIndexOfIsOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnline");
          final int _cursorIndexOfBattery = CursorUtil.getColumnIndexOrThrow(_cursor, "battery");
          final int _cursorIndexOfUpdateStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "updateStatus");
          // The initial capacity comes from the cursor's row count. The result list is a new
          // ArrayList on each run, so callers can change it freely.
          final List<DevicesBean> _result = new ArrayList<DevicesBean>(_cursor.getCount());
          // moveToNext starts before the first row and returns false at the end, so an empty table
          // returns an empty list, never null.
          while(_cursor.moveToNext()) {
            final DevicesBean _item;
            _item = new DevicesBean();
            final int _tmpId;
            // getInt reads id as an int, and setId receives that int.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final boolean _tmpIsChecked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsChecked);
            // Any nonzero stored value decodes to true, so 1 and 2 both read back as checked.
            _tmpIsChecked = _tmp != 0;
            _item.setChecked(_tmpIsChecked);
            final String _tmpDeviceCode;
            // A NULL column comes back as null here and is passed to the setter unchanged.
            _tmpDeviceCode = _cursor.getString(_cursorIndexOfDeviceCode);
            _item.setDeviceCode(_tmpDeviceCode);
            final int _tmpSceneId;
            _tmpSceneId = _cursor.getInt(_cursorIndexOfSceneId);
            _item.setSceneId(_tmpSceneId);
            final int _tmpGroupId;
            _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
            _item.setGroupId(_tmpGroupId);
            final int _tmpAccountId;
            _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
            _item.setAccountId(_tmpAccountId);
            final String _tmpDeviceType;
            _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
            _item.setDeviceType(_tmpDeviceType);
            final String _tmpDeviceName;
            _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            _item.setDeviceName(_tmpDeviceName);
            final String _tmpDeviceModel;
            _tmpDeviceModel = _cursor.getString(_cursorIndexOfDeviceModel);
            _item.setDeviceModel(_tmpDeviceModel);
            final String _tmpFirmwareVersion;
            _tmpFirmwareVersion = _cursor.getString(_cursorIndexOfFirmwareVersion);
            _item.setFirmwareVersion(_tmpFirmwareVersion);
            final String _tmpProtocolVersion;
            _tmpProtocolVersion = _cursor.getString(_cursorIndexOfProtocolVersion);
            _item.setProtocolVersion(_tmpProtocolVersion);
            final String _tmpBindTime;
            _tmpBindTime = _cursor.getString(_cursorIndexOfBindTime);
            _item.setBindTime(_tmpBindTime);
            final String _tmpDeviceStatus;
            _tmpDeviceStatus = _cursor.getString(_cursorIndexOfDeviceStatus);
            _item.setDeviceStatus(_tmpDeviceStatus);
            final String _tmpCreateTime;
            _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
            _item.setCreateTime(_tmpCreateTime);
            final String _tmpCreateDate;
            _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
            _item.setCreateDate(_tmpCreateDate);
            final String _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            _item.setUpdateTime(_tmpUpdateTime);
            final String _tmpGroupName;
            _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
            _item.setGroupName(_tmpGroupName);
            final String _tmpDeviceDefaultName;
            _tmpDeviceDefaultName = _cursor.getString(_cursorIndexOfDeviceDefaultName);
            _item.setDeviceDefaultName(_tmpDeviceDefaultName);
            final boolean _tmpIsPower;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPower);
            _tmpIsPower = _tmp_1 != 0;
            _item.setPower(_tmpIsPower);
            final boolean _tmpIsOnline;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsOnline);
            _tmpIsOnline = _tmp_2 != 0;
            _item.setOnline(_tmpIsOnline);
            final int _tmpBattery;
            _tmpBattery = _cursor.getInt(_cursorIndexOfBattery);
            _item.setBattery(_tmpBattery);
            final boolean _tmpUpdateStatus;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfUpdateStatus);
            _tmpUpdateStatus = _tmp_3 != 0;
            _item.setUpdateStatus(_tmpUpdateStatus);
            // Rows are added in the order the cursor returns them; the query has no ORDER BY, so
            // callers should not rely on that order.
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when a column lookup or a setter throws, so a failed read
          // never leaves it open.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releasing in finalize ties the statement's lifetime to this Callable, which is kept
        // alive by the Single; it is freed only when both are garbage-collected.
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<DevicesBean>> getDemoDeviceListByMac(final List<String> deviceCodeList) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("select * from DevicesBean where deviceCode in (");
    final int _inputSize = deviceCodeList.size();
    // Adds one placeholder per code. For ["A","B","C"] the SQL becomes "select * from DevicesBean
    // where deviceCode in (?,?,?)". An empty list gives "in ()", which SQLite accepts and which
    // matches no row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The IN list holds the only arguments, so the argument count equals the number of codes: 3 in
    // the example above.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // The values are bound here, at call time, in list order from index 1. Changing deviceCodeList
    // after this method returns does not change the query.
    for (String _item : deviceCodeList) {
      // A null code binds SQL NULL. "deviceCode IN (NULL)" is never true, so a null entry matches
      // no row, not even rows whose deviceCode is NULL.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Runs the bound statement on subscription, with the same deferral and statement reuse as
    // getDemoDeviceList.
    return Single.fromCallable(new Callable<List<DevicesBean>>() {
      @Override
      public List<DevicesBean> call() throws Exception {
        // Duplicate codes in the input do not duplicate rows, because IN only tests membership;
        // each matching row appears once.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try {
          // Looks up the same 22 columns, by the same names, as getDemoDeviceList. A schema change
          // must update both readers and the insert adapter together.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIsChecked = CursorUtil.getColumnIndexOrThrow(_cursor, "isChecked");
          final int _cursorIndexOfDeviceCode = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceCode");
          final int _cursorIndexOfSceneId = CursorUtil.getColumnIndexOrThrow(_cursor, "sceneId");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, "accountId");
          final int _cursorIndexOfDeviceType = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceType");
          final int _cursorIndexOfDeviceName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceName");
          final int _cursorIndexOfDeviceModel = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceModel");
          final int _cursorIndexOfFirmwareVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "firmwareVersion");
          final int _cursorIndexOfProtocolVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "protocolVersion");
          final int _cursorIndexOfBindTime = CursorUtil.getColumnIndexOrThrow(_cursor, "bindTime");
          final int _cursorIndexOfDeviceStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceStatus");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
          final int _cursorIndexOfDeviceDefaultName = CursorUtil.getColumnIndexOrThrow(_cursor, "deviceDefaultName");
          final int _cursorIndexOfIsPower = CursorUtil.getColumnIndexOrThrow(_cursor, "isPower");
          final int _cursorIndexOfIsOnline = CursorUtil.getColumnIndexOrThrow(_cursor, "isOnline");
          final int _cursorIndexOfBattery = CursorUtil.getColumnIndexOrThrow(_cursor, "battery");
          final int _cursorIndexOfUpdateStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "updateStatus");
          final List<DevicesBean> _result = new ArrayList<DevicesBean>(_cursor.getCount());
          // Rows are mapped exactly as in getDemoDeviceList, with nonzero flags read as true and
          // NULL strings read as null. If no code matches, the result is an empty list.
          while(_cursor.moveToNext()) {
            final DevicesBean _item_1;
            _item_1 = new DevicesBean();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item_1.setId(_tmpId);
            final boolean _tmpIsChecked;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsChecked);
            _tmpIsChecked = _tmp != 0;
            _item_1.setChecked(_tmpIsChecked);
            final String _tmpDeviceCode;
            _tmpDeviceCode = _cursor.getString(_cursorIndexOfDeviceCode);
            _item_1.setDeviceCode(_tmpDeviceCode);
            final int _tmpSceneId;
            _tmpSceneId = _cursor.getInt(_cursorIndexOfSceneId);
            _item_1.setSceneId(_tmpSceneId);
            final int _tmpGroupId;
            _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
            _item_1.setGroupId(_tmpGroupId);
            final int _tmpAccountId;
            _tmpAccountId = _cursor.getInt(_cursorIndexOfAccountId);
            _item_1.setAccountId(_tmpAccountId);
            final String _tmpDeviceType;
            _tmpDeviceType = _cursor.getString(_cursorIndexOfDeviceType);
            _item_1.setDeviceType(_tmpDeviceType);
            final String _tmpDeviceName;
            _tmpDeviceName = _cursor.getString(_cursorIndexOfDeviceName);
            _item_1.setDeviceName(_tmpDeviceName);
            final String _tmpDeviceModel;
            _tmpDeviceModel = _cursor.getString(_cursorIndexOfDeviceModel);
            _item_1.setDeviceModel(_tmpDeviceModel);
            final String _tmpFirmwareVersion;
            _tmpFirmwareVersion = _cursor.getString(_cursorIndexOfFirmwareVersion);
            _item_1.setFirmwareVersion(_tmpFirmwareVersion);
            final String _tmpProtocolVersion;
            _tmpProtocolVersion = _cursor.getString(_cursorIndexOfProtocolVersion);
            _item_1.setProtocolVersion(_tmpProtocolVersion);
            final String _tmpBindTime;
            _tmpBindTime = _cursor.getString(_cursorIndexOfBindTime);
            _item_1.setBindTime(_tmpBindTime);
            final String _tmpDeviceStatus;
            _tmpDeviceStatus = _cursor.getString(_cursorIndexOfDeviceStatus);
            _item_1.setDeviceStatus(_tmpDeviceStatus);
            final String _tmpCreateTime;
            _tmpCreateTime = _cursor.getString(_cursorIndexOfCreateTime);
            _item_1.setCreateTime(_tmpCreateTime);
            final String _tmpCreateDate;
            _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
            _item_1.setCreateDate(_tmpCreateDate);
            final String _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getString(_cursorIndexOfUpdateTime);
            _item_1.setUpdateTime(_tmpUpdateTime);
            final String _tmpGroupName;
            _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
            _item_1.setGroupName(_tmpGroupName);
            final String _tmpDeviceDefaultName;
            _tmpDeviceDefaultName = _cursor.getString(_cursorIndexOfDeviceDefaultName);
            _item_1.setDeviceDefaultName(_tmpDeviceDefaultName);
            final boolean _tmpIsPower;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsPower);
            _tmpIsPower = _tmp_1 != 0;
            _item_1.setPower(_tmpIsPower);
            final boolean _tmpIsOnline;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsOnline);
            _tmpIsOnline = _tmp_2 != 0;
            _item_1.setOnline(_tmpIsOnline);
            final int _tmpBattery;
            _tmpBattery = _cursor.getInt(_cursorIndexOfBattery);
            _item_1.setBattery(_tmpBattery);
            final boolean _tmpUpdateStatus;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfUpdateStatus);
            _tmpUpdateStatus = _tmp_3 != 0;
            _item_1.setUpdateStatus(_tmpUpdateStatus);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          // Closing the cursor in finally means a thrown error cannot leave it open.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Frees the statement and its bound codes only when this Callable is garbage-collected, so
        // resubscribing reruns the same codes.
        _statement.release();
      }
    });
  }
}
