/*
 * Stores and reads color records in the ColorEntity table through the RoomDatabase passed to the
 * constructor. The constructor builds three reusable write statements once: an insert-or-replace,
 * an update matched by id, and a delete of every row. The write methods run these statements, each
 * call inside its own transaction. Every read method binds its arguments into a pooled query and
 * walks the cursor to build ColorEntity objects, setting each id after construction. Each read
 * then closes the cursor and returns the query to the pool in a finally block. All methods run
 * synchronously on the calling thread and share the one database handle.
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
 * The adapter fields below are declared with raw types, so calls through them would otherwise
 * raise unchecked warnings.
 */
@SuppressWarnings("unchecked")
public final class ColorDao_ColorDatabase_Impl implements ColorDao {
  /**
   * The single database handle behind every statement, transaction, query and thread assertion in
   * this class.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused; its insert(list) binds each entity into the insert-or-replace statement
   * in turn and executes it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfColorEntity;

  /**
   * Built once and reused; handleMultiple binds and runs the update statement once per entity in
   * the list.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfColorEntity;

  /**
   * Holds the delete-all statement so that it can be acquired and released around each call and
   * reused instead of being rebuilt each time.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only wires the three write helpers to the same database; the SQL text each helper returns is
   * exactly what runs for the matching DAO method.
   */
  public ColorDao_ColorDatabase_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfColorEntity = new EntityInsertionAdapter<ColorEntity>(__db) {
      @Override
      public String createQuery() {
        // The column list order fixes bind positions 1 to 10 in bind below, so a column added or
        // moved here must be mirrored there. nullif turns a bound id of 0 into NULL; for an
        // integer primary key, SQLite then assigns the next key itself. OR REPLACE means a row
        // that clashes on a key or unique constraint is deleted and the new one written.
        return "INSERT OR REPLACE INTO `ColorEntity`(`id`,`tabName`,`hex`,`name`,`hue`,`saturation`,`value`,`colorCode`,`serialNum`,`tabTag`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ColorEntity value) {
        // Worked case: a fresh entity with id 0 reaches the table as NULL and gets a new key,
        // while an entity with id 7 overwrites the existing row 7.
        stmt.bindLong(1, value.getId());
        // Each string field is checked before binding because the string binder does not accept
        // null; a null field is stored as SQL NULL instead.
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
        // The same id is bound to the SET and to the WHERE, so a row is found by the entity's
        // current id and its id stays unchanged. An entity whose id matches no row changes nothing
        // and raises no error. OR REPLACE removes any other row that the new values would clash
        // with on a unique constraint.
        return "UPDATE OR REPLACE `ColorEntity` SET `id` = ?,`tabName` = ?,`hex` = ?,`name` = ?,`hue` = ?,`saturation` = ?,`value` = ?,`colorCode` = ?,`serialNum` = ?,`tabTag` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ColorEntity value) {
        // Position 1 feeds SET id; positions 2 to 10 follow the same field order as the insert
        // binding above.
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
        // Position 11 is the WHERE id, given the same value as position 1 so that the matched key
        // and the written key are equal.
        stmt.bindLong(11, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row is removed while the table itself remains.
        final String _query = "delete from ColorEntity";
        return _query;
      }
    };
  }

  /**
   * The whole list is written in one transaction: if any row throws, setTransactionSuccessful is
   * skipped and endTransaction rolls back every row of this call. An empty list opens and commits
   * a transaction with no change.
   */
  @Override
  public void insert(final List<ColorEntity> colorEntityList) {
    // Fails fast if called from inside a coroutine-based Room transaction, where this blocking
    // call is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfColorEntity.insert(colorEntityList);
      // Must come after the last write and before endTransaction; without it, endTransaction rolls
      // the batch back.
      __db.setTransactionSuccessful();
    } finally {
      // Placed in finally so the transaction is always closed, and its lock freed, even when a
      // write throws.
      __db.endTransaction();
    }
  }

  /**
   * Same all-or-nothing transaction as insert; entities whose id is absent from the table are
   * silently skipped.
   */
  @Override
  public void update(final List<ColorEntity> colorEntityList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds and executes the update once for each entity, in list order.
      __updateAdapterOfColorEntity.handleMultiple(colorEntityList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Clears the table in one transaction and releases the shared statement afterwards so the next
   * call can reuse it.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction begins so that the release in finally always has a statement
    // to hand back.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The returned count of deleted rows is discarded, so callers cannot tell an empty table
      // from a full one.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction and inside finally, so the statement returns for reuse even
      // when the delete fails.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Returns every row with no ORDER BY, so the order is whatever SQLite yields; an empty table
   * gives an empty list, never null.
   */
  @Override
  public List<ColorEntity> getTabColorList() {
    final String _sql = "SELECT * FROM ColorEntity";
    // Taken from a shared pool with zero arguments; it must be released in finally or the pool
    // entry is lost.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The false flag asks for the cursor as-is, without first copying its rows into memory.
    final Cursor _cursor = DBUtil.query(__db, _statement, false);
    try {
      // Column positions are looked up once by name before the loop; a missing column, for example
      // if the table lacked tabTag, throws here.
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
      // Sized from the row count so that adding rows does not reallocate the list.
      final List<ColorEntity> _result = new ArrayList<ColorEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ColorEntity _item;
        final String _tmpTabName;
        // getString yields null for a NULL column, so fields written as null come back as null,
        // mirroring the write binding.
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
        // The constructor takes the nine string columns but not the id, which is why the id is
        // applied separately just below.
        _item = new ColorEntity(_tmpTabName,_tmpHex,_tmpName,_tmpHue,_tmpSaturation,_tmpValue,_tmpColorCode,_tmpSerialNum,_tmpTabTag);
        final int _tmpId;
        // The id is read as an int although it is bound as a long on write, then set onto the
        // entity before it is added.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on every exit, including a throw from the index lookup, so the cursor is closed and
      // the query returned to the pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the rows whose tabName equals the argument, for example "Reds". Passing null binds
   * NULL, and because tabName = NULL is never true in SQL, the result is an empty list.
   */
  @Override
  public List<ColorEntity> getTabColorListByTabName(final String tabName) {
    final String _sql = "select * from ColorEntity where tabName=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tabName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tabName);
    }
    __db.assertNotSuspendingTransaction();
    // Same cursor walk and cleanup as getTabColorList; only the WHERE filter differs.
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
      // No ORDER BY here either, so rows from one tab arrive in SQLite's own order.
      final List<ColorEntity> _result = new ArrayList<ColorEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ColorEntity _item;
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

  /**
   * Both tabName and tabTag must match; a null for either argument makes its comparison never
   * true, so the list comes back empty.
   */
  @Override
  public List<ColorEntity> getColorListByTabNameAndTag(final String tabName, final String tabTag) {
    // The lowercase tabtag still refers to the tabTag column, since SQLite column names are
    // case-insensitive.
    final String _sql = "select * from ColorEntity where tabName=? and tabtag=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (tabName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tabName);
    }
    // Each placeholder gets its own position, so tabName fills 1 and tabTag fills 2 in the order
    // they appear in the SQL.
    _argIndex = 2;
    if (tabTag == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tabTag);
    }
    __db.assertNotSuspendingTransaction();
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
      while (_cursor.moveToNext()) {
        final ColorEntity _item;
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

  /**
   * Same filter as getColorListByTabNameAndTag, with rows sorted by colorCode.
   */
  @Override
  public List<ColorEntity> getColorListOrderByColorCode(final String tabName, final String tabTag) {
    // The values are bound as strings; if they are stored as text, the sort compares character by
    // character, so "10" comes before "9".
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
      // Rows arrive already sorted, and appending each one keeps that order in the returned list.
      while (_cursor.moveToNext()) {
        final ColorEntity _item;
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

  /**
   * Same filter, with rows sorted by name.
   */
  @Override
  public List<ColorEntity> getColorListOrderByName(final String tabName, final String tabTag) {
    // Under SQLite's default binary collation, uppercase sorts before lowercase, so "Zinc"
    // precedes "amber".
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
      // Appending in cursor order keeps the name order from the query.
      while (_cursor.moveToNext()) {
        final ColorEntity _item;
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

  /**
   * Same filter, with rows sorted by serialNum.
   */
  @Override
  public List<ColorEntity> getColorListOrderBySerialNum(final String tabName, final String tabTag) {
    // As with colorCode, text values sort character by character, so "100" precedes "20".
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
      // The list preserves the serialNum order delivered by the cursor.
      while (_cursor.moveToNext()) {
        final ColorEntity _item;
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

  /**
   * Returns rows whose name or colorCode contains searchName anywhere, across all tabs and tags.
   */
  @Override
  public List<ColorEntity> getColorListSearch(final String searchName) {
    // For searchName "red", the pattern becomes "%red%", matching "Dark red"; SQLite's default
    // LIKE ignores ASCII case, so "RED" matches too. A % or _ typed in the search acts as a
    // wildcard, and an empty string matches every non-null name or colorCode.
    final String _sql = "SELECT * FROM ColorEntity WHERE name LIKE '%' || ? || '%' OR colorCode LIKE '%' || ?|| '%' ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The SQL has two placeholders, so the same value is bound at both positions. If searchName is
    // null, concatenation makes each pattern NULL and no row matches.
    if (searchName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchName);
    }
    _argIndex = 2;
    if (searchName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, searchName);
    }
    __db.assertNotSuspendingTransaction();
    // Same cursor walk and cleanup as the other reads; the result has no ORDER BY.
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
      while (_cursor.moveToNext()) {
        final ColorEntity _item;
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
        _item = new ColorEntity(_tmpTabName,_tmpHex,_tmpName,_tmpHue,_tmpSaturation,_tmpValue,_tmpColorCode,_tmpSerialNum,_tmpTabTag);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      // A search with no hits returns an empty list rather than null.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
