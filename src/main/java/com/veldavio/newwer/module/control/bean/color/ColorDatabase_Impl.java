/*
 * Concrete ColorDatabase that Room instantiates. It supplies the open helper that creates,
 * validates and opens the ColorEntity table, an invalidation tracker on that table, table
 * clearing, and a lazily built ColorDao. createOpenHelper wraps a RoomOpenHelper delegate for
 * schema version 1 in the helper produced by the configured factory. On first creation it writes
 * the table and Room's master table. After a migration it compares the live table layout with the
 * expected columns.
 */
package com.veldavio.newwer.module.control.bean.color;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.veldavio.newwer.db.dao.ColorDao;
import com.veldavio.newwer.db.dao.ColorDao_ColorDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ColorDatabase_Impl extends ColorDatabase {
  // Volatile so that the unlocked first check in getColorDao sees a fully built DAO published by
  // another thread.
  private volatile ColorDao _colorDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 given to the delegate matches version = 1 on ColorDatabase, so a schema change has to
    // move both together.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The columns mirror what validateMigration expects below: only id is NOT NULL and
        // auto-incremented, and every other column is nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ColorEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tabName` TEXT, `hex` TEXT, `name` TEXT, `hue` TEXT, `saturation` TEXT, `value` TEXT, `colorCode` TEXT, `serialNum` TEXT, `tabTag` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e4d67c7f3184fc257ca86e708b3b3a6b')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `ColorEntity`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the opened connection and starts invalidation tracking before the registered
        // onOpen callbacks run, so those callbacks see a ready database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any FTS sync triggers before migrating; with no FTS tables in this schema,
        // onPostMigrate has nothing to restore and stays empty.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Builds the expected layout. The 1 on id is its primary-key position, 0 means the column
        // is not in the key, and the boolean is NOT NULL. Any mismatch with what TableInfo.read
        // finds, such as a missing hue column, throws IllegalStateException listing both layouts.
        final HashMap<String, TableInfo.Column> _columnsColorEntity = new HashMap<String, TableInfo.Column>(10);
        _columnsColorEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsColorEntity.put("tabName", new TableInfo.Column("tabName", "TEXT", false, 0));
        _columnsColorEntity.put("hex", new TableInfo.Column("hex", "TEXT", false, 0));
        _columnsColorEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsColorEntity.put("hue", new TableInfo.Column("hue", "TEXT", false, 0));
        _columnsColorEntity.put("saturation", new TableInfo.Column("saturation", "TEXT", false, 0));
        _columnsColorEntity.put("value", new TableInfo.Column("value", "TEXT", false, 0));
        _columnsColorEntity.put("colorCode", new TableInfo.Column("colorCode", "TEXT", false, 0));
        _columnsColorEntity.put("serialNum", new TableInfo.Column("serialNum", "TEXT", false, 0));
        _columnsColorEntity.put("tabTag", new TableInfo.Column("tabTag", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysColorEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesColorEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoColorEntity = new TableInfo("ColorEntity", _columnsColorEntity, _foreignKeysColorEntity, _indicesColorEntity);
        final TableInfo _existingColorEntity = TableInfo.read(_db, "ColorEntity");
        if (! _infoColorEntity.equals(_existingColorEntity)) {
          throw new IllegalStateException("Migration didn't properly handle ColorEntity(com.veldavio.newwer.db.entity.ColorEntity).\n"
                  + " Expected:\n" + _infoColorEntity + "\n"
                  + " Found:\n" + _existingColorEntity);
        }
      }
    }, "e4d67c7f3184fc257ca86e708b3b3a6b", "4288b575696c754763c55b9bf30d8b8c");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ColorEntity");
  }

  @Override
  public void clearAllTables() {
    // assertNotMainThread throws on the main thread unless the builder allowed main-thread
    // queries, which ColorDatabase.create does.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // The delete commits as one transaction. The checkpoint and VACUUM run in finally, after
      // endTransaction, whether or not the delete succeeded.
      _db.execSQL("DELETE FROM `ColorEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ColorDao getColorDao() {
    // Double-checked locking: the fast path returns the cached DAO without locking, and the second
    // check inside synchronized ensures that only one ColorDao_ColorDatabase_Impl is built per
    // database.
    if (_colorDao != null) {
      return _colorDao;
    } else {
      synchronized(this) {
        if(_colorDao == null) {
          _colorDao = new ColorDao_ColorDatabase_Impl(this);
        }
        return _colorDao;
      }
    }
  }
}
