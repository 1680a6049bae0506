/*
 * Maps ColorEntity objects to and from the ColorEntity table of a Room database, implementing
 * ColorDao. The constructor prepares three write statements from the single RoomDatabase it keeps.
 * insert, update and deleteAll run those statements inside a transaction that commits only when
 * the whole call succeeds. Each read method binds its arguments into a pooled RoomSQLiteQuery and
 * runs it. It then rebuilds one ColorEntity per row from the same ten columns, setting id after
 * construction. All methods block the calling thread, and the read methods close their cursor and
 * release their query in finally blocks, so a thrown exception leaks neither.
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

import com.veldavio.newwer.db.entity.ColorEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps no state beyond the database handle and the three statement holders, which are created
 * once and reused by every call.
 */
public final class ColorDao_AbstractDatabase_Impl implements ColorDao {
  /**
   * Database that every statement, transaction and query in this class runs against.
   */
  private final RoomDatabase __db;

  /**
   * Writes one row per entity with INSERT OR REPLACE; only insert uses it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfColorEntity;

  /**
   * Rewrites rows chosen by id; only update uses it.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfColorEntity;

  /**
   * Single delete statement reused across deleteAll calls; each acquire must be paired with a
   * release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only builds the statement holders from their SQL text; nothing is executed against the
   * database here.
   */
  public ColorDao_AbstractDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfColorEntity = new EntityInsertionAdapter<ColorEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity whose id is still 0 is not written
        // with key 0. OR REPLACE means a row that conflicts with an existing one, for example on
        // the same id, deletes the old row and takes its place instead of failing.
        return "INSERT OR REPLACE INTO `ColorEntity`(`id`,`tabName`,`hex`,`name`,`hue`,`saturation`,`value`,`colorCode`,`serialNum`,`tabTag`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ColorEntity value) {
        // Parameter positions follow the column list in the query. Position 1 is id and positions
        // 2 to 10 are the nine text columns in the same order, so reordering one side without the
        // other writes values into the wrong columns.
        stmt.bindLong(1, value.getId());
        // A null field is bound as SQL NULL rather than passed to bindString. The same check
        // repeats for each text column through position 10, so a null in the entity becomes a NULL
        // in the row.
        if (value.getTabName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTabName());
        }
        if (value.getHex() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getHex());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getHue() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getHue());
        }
        if (value.getSaturation() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSaturation());
        }
        if (value.getValue() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getValue());
        }
        if (value.getColorCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getColorCode());
        }
        if (value.getSerialNum() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSerialNum());
        }
        if (value.getTabTag() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTabTag());
        }
      }
    };
    this.__updateAdapterOfColorEntity = new EntityDeletionOrUpdateAdapter<ColorEntity>(__db) {
      @Override
      public String createQuery() {
        // The WHERE clause picks the row by its current id, and SET rewrites all ten columns. OR
        // REPLACE means that if the new values clash with a uniqueness constraint held by another
        // row, that other row is deleted rather than the update failing.
        return "UPDATE OR REPLACE `ColorEntity` SET `id` = ?,`tabName` = ?,`hex` = ?,`name` = ?,`hue` = ?,`saturation` = ?,`value` = ?,`colorCode` = ?,`serialNum` = ?,`tabTag` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ColorEntity value) {
        // Positions 1 to 10 are bound exactly as in the insert adapter, matching the SET list
        // order.
        stmt.bindLong(1, value.getId());
        if (value.getTabName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTabName());
        }
        if (value.getHex() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getHex());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getHue() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getHue());
        }
        if (value.getSaturation() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSaturation());
        }
        if (value.getValue() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getValue());
        }
        if (value.getColorCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getColorCode());
        }
        if (value.getSerialNum() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSerialNum());
        }
        if (value.getTabTag() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTabTag());
        }
        // Position 11 fills the WHERE clause with the same getId value as position 1, so update
        // never changes a row's id. An entity whose id matches no row updates nothing and raises
        // no error.
        stmt.bindLong(11, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row in the table; there is no filter.
        return "delete from ColorEntity";
      }
    };
  }

  @Override
  public void insert(final List<ColorEntity> colorEntityList) {
    // Room's guard runs before the transaction opens, so a misuse fails before any row is touched.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfColorEntity.insert(colorEntityList);
      // Reached only after every element was written; marks the transaction for commit.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both paths: commits after success, rolls back after an exception.
      __db.endTransaction();
    }
  }

  @Override
  public void update(final List<ColorEntity> colorEntityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfColorEntity.handleMultiple(colorEntityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released only after it ends, so it is
    // held for the whole delete even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Returns the number of rows removed, which is ignored here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, handing the statement back for later deleteAll calls.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<ColorEntity> getTabColorList() {
    final String _sql = "SELECT * FROM ColorEntity";
    // The query takes zero arguments; the pooled query must be released in the finally block
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Each column is looked up by name once, before the loop, and a missing column throws
      // instead of reading a wrong index. The same ten lookups appear in every read method.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTabName = CursorUtil.getColumnIndexOrThrow(_cursor, "tabName");
      final int _cursorIndexOfHex = CursorUtil.getColumnIndexOrThrow(_cursor, "hex");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfHue = CursorUtil.getColumnIndexOrThrow(_cursor, "hue");
      final int _cursorIndexOfSaturation = CursorUtil.getColumnIndexOrThrow(_cursor, "saturation");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "colorCode");
      final int _cursorIndexOfSerialNum = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNum");
      final int _cursorIndexOfTabTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tabTag");
      // Capacity is taken from the row count so the list does not grow inside the loop.
      final List<ColorEntity> _result = new ArrayList<ColorEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpTabName;
        // getString yields null for a NULL column, and such nulls pass straight into the entity.
        _tmpTabName = _cursor.getString(_cursorIndexOfTabName);
        final String _tmpHex;
        _tmpHex = _cursor.getString(_cursorIndexOfHex);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpHue;
        _tmpHue = _cursor.getString(_cursorIndexOfHue);
        final String _tmpSaturation;
        _tmpSaturation = _cursor.getString(_cursorIndexOfSaturation);
        final String _tmpValue;
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        final String _tmpColorCode;
        _tmpColorCode = _cursor.getString(_cursorIndexOfColorCode);
        final String _tmpSerialNum;
        _tmpSerialNum = _cursor.getString(_cursorIndexOfSerialNum);
        final String _tmpTabTag;
        _tmpTabTag = _cursor.getString(_cursorIndexOfTabTag);
        final ColorEntity _item;
        // The constructor takes the nine text columns in this order, which is not the table's
        // column order. id is not one of its parameters.
        _item = new ColorEntity(_tmpTabName,_tmpHex,_tmpName,_tmpHue,_tmpSaturation,_tmpValue,_tmpColorCode,_tmpSerialNum,_tmpTabTag);
        final int _tmpId;
        // id is read as an int and applied through setId after construction, so the returned
        // entity carries its row key and can later be passed to update.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released; both steps run even if a column lookup
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ColorEntity> getTabColorListByTabName(final String tabName) {
    final String _sql = "select * from ColorEntity where tabName=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Placeholders are numbered from 1.
    int _argIndex = 1;
    if (tabName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tabName);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the bound query; the rows are then mapped exactly as in getTabColorList.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTabName = CursorUtil.getColumnIndexOrThrow(_cursor, "tabName");
      final int _cursorIndexOfHex = CursorUtil.getColumnIndexOrThrow(_cursor, "hex");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfHue = CursorUtil.getColumnIndexOrThrow(_cursor, "hue");
      final int _cursorIndexOfSaturation = CursorUtil.getColumnIndexOrThrow(_cursor, "saturation");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "colorCode");
      final int _cursorIndexOfSerialNum = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNum");
      final int _cursorIndexOfTabTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tabTag");
      final List<ColorEntity> _result = new ArrayList<ColorEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpTabName;
        _tmpTabName = _cursor.getString(_cursorIndexOfTabName);
        final String _tmpHex;
        _tmpHex = _cursor.getString(_cursorIndexOfHex);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpHue;
        _tmpHue = _cursor.getString(_cursorIndexOfHue);
        final String _tmpSaturation;
        _tmpSaturation = _cursor.getString(_cursorIndexOfSaturation);
        final String _tmpValue;
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        final String _tmpColorCode;
        _tmpColorCode = _cursor.getString(_cursorIndexOfColorCode);
        final String _tmpSerialNum;
        _tmpSerialNum = _cursor.getString(_cursorIndexOfSerialNum);
        final String _tmpTabTag;
        _tmpTabTag = _cursor.getString(_cursorIndexOfTabTag);
        final ColorEntity _item;
        _item = new ColorEntity(_tmpTabName,_tmpHex,_tmpName,_tmpHue,_tmpSaturation,_tmpValue,_tmpColorCode,_tmpSerialNum,_tmpTabTag);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ColorEntity> getColorListByTabNameAndTag(final String tabName, final String tabTag) {
    final String _sql = "select * from ColorEntity where tabName=? and tabtag=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (tabName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tabName);
    }
    // The second placeholder takes tabTag; swapping the two arguments would silently match
    // nothing.
    _argIndex = 2;
    if (tabTag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tabTag);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the bound query; the mapping below is the same as in every read method.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTabName = CursorUtil.getColumnIndexOrThrow(_cursor, "tabName");
      final int _cursorIndexOfHex = CursorUtil.getColumnIndexOrThrow(_cursor, "hex");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfHue = CursorUtil.getColumnIndexOrThrow(_cursor, "hue");
      final int _cursorIndexOfSaturation = CursorUtil.getColumnIndexOrThrow(_cursor, "saturation");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "colorCode");
      final int _cursorIndexOfSerialNum = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNum");
      final int _cursorIndexOfTabTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tabTag");
      final List<ColorEntity> _result = new ArrayList<ColorEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpTabName;
        _tmpTabName = _cursor.getString(_cursorIndexOfTabName);
        final String _tmpHex;
        _tmpHex = _cursor.getString(_cursorIndexOfHex);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpHue;
        _tmpHue = _cursor.getString(_cursorIndexOfHue);
        final String _tmpSaturation;
        _tmpSaturation = _cursor.getString(_cursorIndexOfSaturation);
        final String _tmpValue;
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        final String _tmpColorCode;
        _tmpColorCode = _cursor.getString(_cursorIndexOfColorCode);
        final String _tmpSerialNum;
        _tmpSerialNum = _cursor.getString(_cursorIndexOfSerialNum);
        final String _tmpTabTag;
        _tmpTabTag = _cursor.getString(_cursorIndexOfTabTag);
        final ColorEntity _item;
        _item = new ColorEntity(_tmpTabName,_tmpHex,_tmpName,_tmpHue,_tmpSaturation,_tmpValue,_tmpColorCode,_tmpSerialNum,_tmpTabTag);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ColorEntity> getColorListOrderByColorCode(final String tabName, final String tabTag) {
    // If colorCode is stored as text, ordering compares characters one by one; for example "A10"
    // sorts before "A9".
    final String _sql = "SELECT * FROM ColorEntity WHERE tabName=? AND tabTag=? ORDER BY colorCode";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (tabName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tabName);
    }
    _argIndex = 2;
    if (tabTag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tabTag);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query; the rows arrive already sorted, and the loop keeps that order.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTabName = CursorUtil.getColumnIndexOrThrow(_cursor, "tabName");
      final int _cursorIndexOfHex = CursorUtil.getColumnIndexOrThrow(_cursor, "hex");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfHue = CursorUtil.getColumnIndexOrThrow(_cursor, "hue");
      final int _cursorIndexOfSaturation = CursorUtil.getColumnIndexOrThrow(_cursor, "saturation");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "colorCode");
      final int _cursorIndexOfSerialNum = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNum");
      final int _cursorIndexOfTabTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tabTag");
      final List<ColorEntity> _result = new ArrayList<ColorEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpTabName;
        _tmpTabName = _cursor.getString(_cursorIndexOfTabName);
        final String _tmpHex;
        _tmpHex = _cursor.getString(_cursorIndexOfHex);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpHue;
        _tmpHue = _cursor.getString(_cursorIndexOfHue);
        final String _tmpSaturation;
        _tmpSaturation = _cursor.getString(_cursorIndexOfSaturation);
        final String _tmpValue;
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        final String _tmpColorCode;
        _tmpColorCode = _cursor.getString(_cursorIndexOfColorCode);
        final String _tmpSerialNum;
        _tmpSerialNum = _cursor.getString(_cursorIndexOfSerialNum);
        final String _tmpTabTag;
        _tmpTabTag = _cursor.getString(_cursorIndexOfTabTag);
        final ColorEntity _item;
        _item = new ColorEntity(_tmpTabName,_tmpHex,_tmpName,_tmpHue,_tmpSaturation,_tmpValue,_tmpColorCode,_tmpSerialNum,_tmpTabTag);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ColorEntity> getColorListOrderByName(final String tabName, final String tabTag) {
    final String _sql = "SELECT * FROM ColorEntity WHERE tabName=? AND tabTag=? ORDER BY name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (tabName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tabName);
    }
    _argIndex = 2;
    if (tabTag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tabTag);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query; list order follows the ORDER BY clause.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTabName = CursorUtil.getColumnIndexOrThrow(_cursor, "tabName");
      final int _cursorIndexOfHex = CursorUtil.getColumnIndexOrThrow(_cursor, "hex");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfHue = CursorUtil.getColumnIndexOrThrow(_cursor, "hue");
      final int _cursorIndexOfSaturation = CursorUtil.getColumnIndexOrThrow(_cursor, "saturation");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "colorCode");
      final int _cursorIndexOfSerialNum = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNum");
      final int _cursorIndexOfTabTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tabTag");
      final List<ColorEntity> _result = new ArrayList<ColorEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpTabName;
        _tmpTabName = _cursor.getString(_cursorIndexOfTabName);
        final String _tmpHex;
        _tmpHex = _cursor.getString(_cursorIndexOfHex);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpHue;
        _tmpHue = _cursor.getString(_cursorIndexOfHue);
        final String _tmpSaturation;
        _tmpSaturation = _cursor.getString(_cursorIndexOfSaturation);
        final String _tmpValue;
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        final String _tmpColorCode;
        _tmpColorCode = _cursor.getString(_cursorIndexOfColorCode);
        final String _tmpSerialNum;
        _tmpSerialNum = _cursor.getString(_cursorIndexOfSerialNum);
        final String _tmpTabTag;
        _tmpTabTag = _cursor.getString(_cursorIndexOfTabTag);
        final ColorEntity _item;
        _item = new ColorEntity(_tmpTabName,_tmpHex,_tmpName,_tmpHue,_tmpSaturation,_tmpValue,_tmpColorCode,_tmpSerialNum,_tmpTabTag);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ColorEntity> getColorListOrderBySerialNum(final String tabName, final String tabTag) {
    final String _sql = "SELECT * FROM ColorEntity WHERE tabName=? AND tabTag=? ORDER BY serialNum";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (tabName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tabName);
    }
    _argIndex = 2;
    if (tabTag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tabTag);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query; list order follows serialNum.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTabName = CursorUtil.getColumnIndexOrThrow(_cursor, "tabName");
      final int _cursorIndexOfHex = CursorUtil.getColumnIndexOrThrow(_cursor, "hex");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfHue = CursorUtil.getColumnIndexOrThrow(_cursor, "hue");
      final int _cursorIndexOfSaturation = CursorUtil.getColumnIndexOrThrow(_cursor, "saturation");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "colorCode");
      final int _cursorIndexOfSerialNum = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNum");
      final int _cursorIndexOfTabTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tabTag");
      final List<ColorEntity> _result = new ArrayList<ColorEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpTabName;
        _tmpTabName = _cursor.getString(_cursorIndexOfTabName);
        final String _tmpHex;
        _tmpHex = _cursor.getString(_cursorIndexOfHex);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpHue;
        _tmpHue = _cursor.getString(_cursorIndexOfHue);
        final String _tmpSaturation;
        _tmpSaturation = _cursor.getString(_cursorIndexOfSaturation);
        final String _tmpValue;
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        final String _tmpColorCode;
        _tmpColorCode = _cursor.getString(_cursorIndexOfColorCode);
        final String _tmpSerialNum;
        _tmpSerialNum = _cursor.getString(_cursorIndexOfSerialNum);
        final String _tmpTabTag;
        _tmpTabTag = _cursor.getString(_cursorIndexOfTabTag);
        final ColorEntity _item;
        _item = new ColorEntity(_tmpTabName,_tmpHex,_tmpName,_tmpHue,_tmpSaturation,_tmpValue,_tmpColorCode,_tmpSerialNum,_tmpTabTag);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ColorEntity> getColorListSearch(final String searchName) {
    // The two placeholders are separate parameters, so the same value must be bound to each below.
    final String _sql = "SELECT * FROM ColorEntity WHERE name LIKE '%' || ? || '%' OR colorCode LIKE '%' || ?|| '%' ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Position 1 supplies the pattern tested against name.
    int _argIndex = 1;
    if (searchName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchName);
    }
    // Position 2 repeats searchName for the colorCode pattern.
    _argIndex = 2;
    if (searchName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchName);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the search; each matching row appears once even when both name and colorCode match.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTabName = CursorUtil.getColumnIndexOrThrow(_cursor, "tabName");
      final int _cursorIndexOfHex = CursorUtil.getColumnIndexOrThrow(_cursor, "hex");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfHue = CursorUtil.getColumnIndexOrThrow(_cursor, "hue");
      final int _cursorIndexOfSaturation = CursorUtil.getColumnIndexOrThrow(_cursor, "saturation");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final int _cursorIndexOfColorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "colorCode");
      final int _cursorIndexOfSerialNum = CursorUtil.getColumnIndexOrThrow(_cursor, "serialNum");
      final int _cursorIndexOfTabTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tabTag");
      final List<ColorEntity> _result = new ArrayList<ColorEntity>(_cursor.getCount());
      // Each matched row becomes one entity, with id set after construction as in the other read
      // methods.
      while(_cursor.moveToNext()) {
        final String _tmpTabName;
        _tmpTabName = _cursor.getString(_cursorIndexOfTabName);
        final String _tmpHex;
        _tmpHex = _cursor.getString(_cursorIndexOfHex);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpHue;
        _tmpHue = _cursor.getString(_cursorIndexOfHue);
        final String _tmpSaturation;
        _tmpSaturation = _cursor.getString(_cursorIndexOfSaturation);
        final String _tmpValue;
        _tmpValue = _cursor.getString(_cursorIndexOfValue);
        final String _tmpColorCode;
        _tmpColorCode = _cursor.getString(_cursorIndexOfColorCode);
        final String _tmpSerialNum;
        _tmpSerialNum = _cursor.getString(_cursorIndexOfSerialNum);
        final String _tmpTabTag;
        _tmpTabTag = _cursor.getString(_cursorIndexOfTabTag);
        final ColorEntity _item;
        _item = new ColorEntity(_tmpTabName,_tmpHex,_tmpName,_tmpHue,_tmpSaturation,_tmpValue,_tmpColorCode,_tmpSerialNum,_tmpTabTag);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      // Returns an empty list, not null, when nothing matches.
      return _result;
    } finally {
      // The cursor is closed and the pooled query released whether mapping succeeded or threw.
      _cursor.close();
      _statement.release();
    }
  }
}
