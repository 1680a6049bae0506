/*
 * Builds the SQLite layer behind AbstractDatabase. On first open it creates nine tables and
 * records a schema hash. After a migration it checks that each table has exactly the expected
 * columns. It also registers those same tables for change tracking, can empty them all in one
 * transaction, and hands out one lazily built DAO per DAO type. createOpenHelper wires a
 * RoomOpenHelper callback into the helper factory taken from the configuration; that callback
 * creates, drops or validates tables, and on open stores the database and starts the invalidation
 * tracker before any registered callbacks run. The DAO getters share this instance as their lock
 * and pass it to each DAO they construct.
 */
package com.veldavio.newwer.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.veldavio.newwer.db.dao.ColorDao;
import com.veldavio.newwer.db.dao.ColorDao_AbstractDatabase_Impl;
import com.veldavio.newwer.db.dao.DemoDeviceDao;
import com.veldavio.newwer.db.dao.DemoDeviceDao_Impl;
import com.veldavio.newwer.db.dao.DemoDeviceGroupDao;
import com.veldavio.newwer.db.dao.DemoDeviceGroupDao_Impl;
import com.veldavio.newwer.db.dao.DemoPresetDao;
import com.veldavio.newwer.db.dao.DemoPresetDao_Impl;
import com.veldavio.newwer.db.dao.DemoSaveLightEffectDao;
import com.veldavio.newwer.db.dao.DemoSaveLightEffectDao_Impl;
import com.veldavio.newwer.db.dao.DemoSaveLightPresetDao;
import com.veldavio.newwer.db.dao.DemoSaveLightPresetDao_Impl;
import com.veldavio.newwer.db.dao.DeviceLightControlSettingDao;
import com.veldavio.newwer.db.dao.DeviceLightControlSettingDao_Impl;
import com.veldavio.newwer.db.dao.LightParamDao;
import com.veldavio.newwer.db.dao.LightParamDao_Impl;
import com.veldavio.newwer.db.dao.SceneDao;
import com.veldavio.newwer.db.dao.SceneDao_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete database class; mCallbacks, mDatabase, internalInitInvalidationTracker and the
 * transaction helpers used below are inherited from Room's RoomDatabase through AbstractDatabase.
 */
public final class AbstractDatabase_Impl extends AbstractDatabase {
  /**
   * Cached DAO, null until getColorDao first runs. It is volatile so that an instance assigned
   * inside the synchronized block is fully visible to the unlocked read at the top of the getter
   * on other threads.
   */
  private volatile ColorDao _colorDao;

  /**
   * Same lazy, volatile cache as _colorDao, filled by getSceneDao.
   */
  private volatile SceneDao _sceneDao;

  /**
   * Filled once by getLightParamDao and reused for every later call.
   */
  private volatile LightParamDao _lightParamDao;

  /**
   * Filled once by getDeviceLightControlSettingDao; volatile for the same unlocked fast-path read.
   */
  private volatile DeviceLightControlSettingDao _deviceLightControlSettingDao;

  /**
   * Filled once by getDemoDeviceDao.
   */
  private volatile DemoDeviceDao _demoDeviceDao;

  /**
   * Filled once by getDemoPresetDao.
   */
  private volatile DemoPresetDao _demoPresetDao;

  /**
   * Filled once by getDemoDeviceGroupDao.
   */
  private volatile DemoDeviceGroupDao _demoDeviceGroupDao;

  /**
   * Filled once by getDemoSaveLightPresetDao.
   */
  private volatile DemoSaveLightPresetDao _demoSaveLightPresetDao;

  /**
   * Filled once by getDemoSaveLightEffectDao.
   */
  private volatile DemoSaveLightEffectDao _demoSaveLightEffectDao;

  /**
   * Called by Room when the database is built. It returns the helper that opens the file, with a
   * callback that decides between creating, migrating, validating and opening the schema.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 1 passed to Delegate is the schema version; RoomOpenHelper compares it with the version
    // stored in the file to choose between onCreate and running migrations.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      // Runs only on a fresh database, before onCreate; every statement uses IF NOT EXISTS, so a
      // table that is already present is left untouched rather than causing an error.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The id is AUTOINCREMENT, so SQLite assigns increasing ids and does not reuse ids of
        // deleted rows; all other columns are nullable TEXT, even hue, saturation and value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ColorEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tabName` TEXT, `hex` TEXT, `name` TEXT, `hue` TEXT, `saturation` TEXT, `value` TEXT, `colorCode` TEXT, `serialNum` TEXT, `tabTag` TEXT)");
        // sceneId is the key but has no AUTOINCREMENT, so callers supply it; inserting a second
        // row with the same sceneId violates the primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SceneMainNode` (`sceneId` INTEGER NOT NULL, `deviceCode` TEXT, PRIMARY KEY(`sceneId`))");
        // Numeric and flag columns are INTEGER NOT NULL, so the mapped fields cannot be null,
        // while every TEXT column accepts null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DevicesBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isChecked` INTEGER NOT NULL, `deviceCode` TEXT, `sceneId` INTEGER NOT NULL, `groupId` INTEGER NOT NULL, `accountId` INTEGER NOT NULL, `deviceType` TEXT, `deviceName` TEXT, `deviceModel` TEXT, `firmwareVersion` TEXT, `protocolVersion` TEXT, `bindTime` TEXT, `deviceStatus` TEXT, `createTime` TEXT, `createDate` TEXT, `updateTime` TEXT, `groupName` TEXT, `deviceDefaultName` TEXT, `isPower` INTEGER NOT NULL, `isOnline` INTEGER NOT NULL, `battery` INTEGER NOT NULL, `updateStatus` INTEGER NOT NULL)");
        // Keyed by deviceMac text, so the table holds at most one row per deviceMac value;
        // brightness cannot be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DeviceLightParam` (`deviceMac` TEXT NOT NULL, `currentMode` TEXT, `brightness` INTEGER NOT NULL, `cctParam` TEXT, `hsiParam` TEXT, `sceneParam` TEXT, PRIMARY KEY(`deviceMac`))");
        // Composite key: one row per (deviceMac, lightMode, settingType) triple. For example, one
        // deviceMac with two settingType values in the same lightMode gives two rows, and
        // repeating a triple conflicts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `DeviceLightControlSettings` (`deviceMac` TEXT NOT NULL, `lightMode` TEXT NOT NULL, `settingType` TEXT NOT NULL, `settingParam` TEXT, PRIMARY KEY(`deviceMac`, `lightMode`, `settingType`))");
        // Same layout style as DevicesBean: auto id, NOT NULL integers and nullable text.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ResultDataBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `presetId` INTEGER NOT NULL, `accountId` INTEGER NOT NULL, `sceneId` INTEGER NOT NULL, `sceneName` TEXT, `colorTemperature` TEXT, `brightness` INTEGER NOT NULL, `createTime` TEXT, `updateTime` TEXT, `isCheck` INTEGER NOT NULL)");
        // Both deviceBeanJson and devices are plain TEXT columns, so any structured content is
        // stored as a string.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GroupsBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `groupId` INTEGER NOT NULL, `sceneId` INTEGER NOT NULL, `accountId` INTEGER NOT NULL, `groupName` TEXT, `channelNo` INTEGER NOT NULL, `minColorTemperature` TEXT, `maxColorTemperature` TEXT, `lightEffectStatus` TEXT, `createTime` TEXT, `updateTime` TEXT, `deviceBeanJson` TEXT, `devices` TEXT)");
        // The id column is declared last yet is still the AUTOINCREMENT key; brightness here is a
        // nullable INTEGER, unlike the NOT NULL brightness in the DeviceLightParam and
        // ResultDataBean tables.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ReqSaveLightPreset` (`lightType` TEXT, `lightEffect` TEXT, `lightName` TEXT, `lightId` INTEGER NOT NULL, `paramPattern` TEXT, `colorTemperature` TEXT, `colorTemperatureChangePattern` TEXT, `brightness` INTEGER, `brightnessChangePattern` TEXT, `dimmingCurve` TEXT, `chromaticity` TEXT, `chromaticityChangePattern` TEXT, `ctb` TEXT, `cto` TEXT, `hue` TEXT, `hueChangePattern` TEXT, `saturation` TEXT, `saturationChangePattern` TEXT, `intensity` TEXT, `intensityChangePattern` TEXT, `rgb` TEXT, `lightSourceType` TEXT, `lightSystemType` TEXT, `xtAxis` TEXT, `ytAxis` TEXT, `colorCoordinateType` TEXT, `isSelect` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Widest table. Several INTEGER columns such as brightness, frequency and gm allow null,
        // while cycleNum, duration, photoStatus, speed and chaos are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ReqSaveLightEffect` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lightEffect` TEXT, `lightName` TEXT, `lightId` INTEGER NOT NULL, `paramPattern` TEXT, `colorTemperature` TEXT, `colorTemperatureChangePattern` TEXT, `brightness` INTEGER, `brightnessCycleModel` TEXT, `brightnessChangePattern` TEXT, `dimmingCurve` TEXT, `chromaticity` TEXT, `chromaticityChangePattern` TEXT, `ctb` TEXT, `cto` TEXT, `hue` TEXT, `hueChangePattern` TEXT, `saturation` TEXT, `saturationChangePattern` TEXT, `intensity` TEXT, `intensityChangePattern` TEXT, `frequency` INTEGER, `gm` INTEGER, `ember` INTEGER, `colorama` TEXT, `flickerFrequency` INTEGER, `colorEffect` TEXT, `colorEffectUnitPattern` TEXT, `unitTime` TEXT, `unitTimeChangePattern` TEXT, `idleTime` TEXT, `idleTimeChangePattern` TEXT, `cycleTime` TEXT, `cycleTimeChangePattern` TEXT, `flashFrequency` TEXT, `flashFrequencyChangePattern` TEXT, `cycleType` TEXT, `cycleNum` INTEGER NOT NULL, `fadeInTime` TEXT, `fadeInTimeChangePattern` TEXT, `fadeInCurve` TEXT, `fadeOutTime` TEXT, `fadeOutTimeChangePattern` TEXT, `fadeOutCurve` TEXT, `coincidePattern` TEXT, `coincideProbability` TEXT, `coincideProbabilityChangePattern` TEXT, `coincideRate` TEXT, `coincideRateChangePattern` TEXT, `videoUrl` TEXT, `lightSystemType` TEXT, `duration` INTEGER NOT NULL, `photoStatus` INTEGER NOT NULL, `speed` INTEGER NOT NULL, `chaos` INTEGER NOT NULL, `chaosChangePattern` TEXT, `colorEffectPickDataList` TEXT)");
        // Room's bookkeeping table; the hash stored here is read back on later opens to detect a
        // schema change that came without a version change.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one row no matter how often this runs. The
        // stored hash must equal the identity hash passed to RoomOpenHelper below, or the identity
        // check on open throws.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5f4d31b71f132b700e51e1db2275b52b')");
      }

      // Used when Room discards data instead of migrating. It drops the same nine tables that
      // createAllTables makes, but not room_master_table, so both lists must change together.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `ColorEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `SceneMainNode`");
        _db.execSQL("DROP TABLE IF EXISTS `DevicesBean`");
        _db.execSQL("DROP TABLE IF EXISTS `DeviceLightParam`");
        _db.execSQL("DROP TABLE IF EXISTS `DeviceLightControlSettings`");
        _db.execSQL("DROP TABLE IF EXISTS `ResultDataBean`");
        _db.execSQL("DROP TABLE IF EXISTS `GroupsBean`");
        _db.execSQL("DROP TABLE IF EXISTS `ReqSaveLightPreset`");
        _db.execSQL("DROP TABLE IF EXISTS `ReqSaveLightEffect`");
      }

      // Runs after createAllTables on a new file, forwarding to each registered callback in list
      // order; the null check covers a builder with no callbacks added.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any create or migration step has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database reference is stored before the tracker is set up and before the callbacks
        // run, so code they call can already reach the open connection.
        mDatabase = _db;
        // Prepares change tracking on this connection so that writes to the tables listed in
        // createInvalidationTracker notify observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Runs before migrations. It removes the sync triggers Room keeps for full-text-search
      // tables so that migrations can alter tables without those triggers getting in the way.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Left empty: after a migration nothing extra is needed, because validateMigration does the
      // checking.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Runs after migrations. For each table in turn it builds the expected shape, reads the real
      // one from the file with TableInfo.read, and throws IllegalStateException with both
      // descriptions on the first mismatch, so later tables are not checked. Each Column takes
      // name, type affinity, not-null flag and primary-key position, where 0 means not part of the
      // key.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The map capacity matches the column count. A column added to the CREATE statement also
        // needs an entry here, or every migrated database fails this check.
        final HashMap<String, TableInfo.Column> _columnsColorEntity = new HashMap<String, TableInfo.Column>(10);
        // Position 1 marks id as the first and only key column; notNull is true to match INTEGER
        // PRIMARY KEY NOT NULL.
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
        // No table declares foreign keys or indices, so every table passes empty sets; adding an
        // index to the schema would require a matching entry in its set.
        final HashSet<TableInfo.ForeignKey> _foreignKeysColorEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesColorEntity = new HashSet<TableInfo.Index>(0);
        // The expected description is named exactly as the table, since the comparison includes
        // the table name.
        final TableInfo _infoColorEntity = new TableInfo("ColorEntity", _columnsColorEntity, _foreignKeysColorEntity, _indicesColorEntity);
        final TableInfo _existingColorEntity = TableInfo.read(_db, "ColorEntity");
        // TableInfo equality covers the name, columns, foreign keys and indices, so a migrated
        // table with one extra or retyped column fails here.
        if (!_infoColorEntity.equals(_existingColorEntity)) {
          throw new IllegalStateException("Migration didn't properly handle ColorEntity(com.veldavio.newwer.db.entity.ColorEntity).\n"
                  + " Expected:\n" + _infoColorEntity + "\n"
                  + " Found:\n" + _existingColorEntity);
        }
        // Two columns; sceneId is key position 1 with notNull true, matching the INTEGER NOT NULL
        // key in the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsSceneMainNode = new HashMap<String, TableInfo.Column>(2);
        _columnsSceneMainNode.put("sceneId", new TableInfo.Column("sceneId", "INTEGER", true, 1));
        _columnsSceneMainNode.put("deviceCode", new TableInfo.Column("deviceCode", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSceneMainNode = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSceneMainNode = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSceneMainNode = new TableInfo("SceneMainNode", _columnsSceneMainNode, _foreignKeysSceneMainNode, _indicesSceneMainNode);
        final TableInfo _existingSceneMainNode = TableInfo.read(_db, "SceneMainNode");
        if (!_infoSceneMainNode.equals(_existingSceneMainNode)) {
          throw new IllegalStateException("Migration didn't properly handle SceneMainNode(com.veldavio.newwer.db.entity.SceneMainNode).\n"
                  + " Expected:\n" + _infoSceneMainNode + "\n"
                  + " Found:\n" + _existingSceneMainNode);
        }
        // 22 columns. Every INTEGER column here is notNull true and every TEXT column false,
        // mirroring the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsDevicesBean = new HashMap<String, TableInfo.Column>(22);
        _columnsDevicesBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsDevicesBean.put("isChecked", new TableInfo.Column("isChecked", "INTEGER", true, 0));
        _columnsDevicesBean.put("deviceCode", new TableInfo.Column("deviceCode", "TEXT", false, 0));
        _columnsDevicesBean.put("sceneId", new TableInfo.Column("sceneId", "INTEGER", true, 0));
        _columnsDevicesBean.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 0));
        _columnsDevicesBean.put("accountId", new TableInfo.Column("accountId", "INTEGER", true, 0));
        _columnsDevicesBean.put("deviceType", new TableInfo.Column("deviceType", "TEXT", false, 0));
        _columnsDevicesBean.put("deviceName", new TableInfo.Column("deviceName", "TEXT", false, 0));
        _columnsDevicesBean.put("deviceModel", new TableInfo.Column("deviceModel", "TEXT", false, 0));
        _columnsDevicesBean.put("firmwareVersion", new TableInfo.Column("firmwareVersion", "TEXT", false, 0));
        _columnsDevicesBean.put("protocolVersion", new TableInfo.Column("protocolVersion", "TEXT", false, 0));
        _columnsDevicesBean.put("bindTime", new TableInfo.Column("bindTime", "TEXT", false, 0));
        _columnsDevicesBean.put("deviceStatus", new TableInfo.Column("deviceStatus", "TEXT", false, 0));
        _columnsDevicesBean.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0));
        _columnsDevicesBean.put("createDate", new TableInfo.Column("createDate", "TEXT", false, 0));
        _columnsDevicesBean.put("updateTime", new TableInfo.Column("updateTime", "TEXT", false, 0));
        _columnsDevicesBean.put("groupName", new TableInfo.Column("groupName", "TEXT", false, 0));
        _columnsDevicesBean.put("deviceDefaultName", new TableInfo.Column("deviceDefaultName", "TEXT", false, 0));
        _columnsDevicesBean.put("isPower", new TableInfo.Column("isPower", "INTEGER", true, 0));
        _columnsDevicesBean.put("isOnline", new TableInfo.Column("isOnline", "INTEGER", true, 0));
        _columnsDevicesBean.put("battery", new TableInfo.Column("battery", "INTEGER", true, 0));
        _columnsDevicesBean.put("updateStatus", new TableInfo.Column("updateStatus", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDevicesBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDevicesBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDevicesBean = new TableInfo("DevicesBean", _columnsDevicesBean, _foreignKeysDevicesBean, _indicesDevicesBean);
        final TableInfo _existingDevicesBean = TableInfo.read(_db, "DevicesBean");
        if (!_infoDevicesBean.equals(_existingDevicesBean)) {
          throw new IllegalStateException("Migration didn't properly handle DevicesBean(com.veldavio.newwer.module.scene.bean.DevicesBean).\n"
                  + " Expected:\n" + _infoDevicesBean + "\n"
                  + " Found:\n" + _existingDevicesBean);
        }
        // Six columns; the text deviceMac is the only key column.
        final HashMap<String, TableInfo.Column> _columnsDeviceLightParam = new HashMap<String, TableInfo.Column>(6);
        // notNull true matches TEXT NOT NULL on the key column.
        _columnsDeviceLightParam.put("deviceMac", new TableInfo.Column("deviceMac", "TEXT", true, 1));
        _columnsDeviceLightParam.put("currentMode", new TableInfo.Column("currentMode", "TEXT", false, 0));
        _columnsDeviceLightParam.put("brightness", new TableInfo.Column("brightness", "INTEGER", true, 0));
        _columnsDeviceLightParam.put("cctParam", new TableInfo.Column("cctParam", "TEXT", false, 0));
        _columnsDeviceLightParam.put("hsiParam", new TableInfo.Column("hsiParam", "TEXT", false, 0));
        _columnsDeviceLightParam.put("sceneParam", new TableInfo.Column("sceneParam", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceLightParam = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceLightParam = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceLightParam = new TableInfo("DeviceLightParam", _columnsDeviceLightParam, _foreignKeysDeviceLightParam, _indicesDeviceLightParam);
        final TableInfo _existingDeviceLightParam = TableInfo.read(_db, "DeviceLightParam");
        if (!_infoDeviceLightParam.equals(_existingDeviceLightParam)) {
          throw new IllegalStateException("Migration didn't properly handle DeviceLightParam(com.veldavio.newwer.db.entity.DeviceLightParam).\n"
                  + " Expected:\n" + _infoDeviceLightParam + "\n"
                  + " Found:\n" + _existingDeviceLightParam);
        }
        // Four columns; three of them together form the key.
        final HashMap<String, TableInfo.Column> _columnsDeviceLightControlSettings = new HashMap<String, TableInfo.Column>(4);
        // The key positions 1, 2 and 3 follow the order of PRIMARY KEY(deviceMac, lightMode,
        // settingType) in the CREATE statement.
        _columnsDeviceLightControlSettings.put("deviceMac", new TableInfo.Column("deviceMac", "TEXT", true, 1));
        _columnsDeviceLightControlSettings.put("lightMode", new TableInfo.Column("lightMode", "TEXT", true, 2));
        _columnsDeviceLightControlSettings.put("settingType", new TableInfo.Column("settingType", "TEXT", true, 3));
        // The only non-key column and the only one here that allows null.
        _columnsDeviceLightControlSettings.put("settingParam", new TableInfo.Column("settingParam", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDeviceLightControlSettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDeviceLightControlSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDeviceLightControlSettings = new TableInfo("DeviceLightControlSettings", _columnsDeviceLightControlSettings, _foreignKeysDeviceLightControlSettings, _indicesDeviceLightControlSettings);
        final TableInfo _existingDeviceLightControlSettings = TableInfo.read(_db, "DeviceLightControlSettings");
        if (!_infoDeviceLightControlSettings.equals(_existingDeviceLightControlSettings)) {
          throw new IllegalStateException("Migration didn't properly handle DeviceLightControlSettings(com.veldavio.newwer.db.entity.DeviceLightControlSettings).\n"
                  + " Expected:\n" + _infoDeviceLightControlSettings + "\n"
                  + " Found:\n" + _existingDeviceLightControlSettings);
        }
        // Ten columns; presetId, accountId, sceneId, brightness and isCheck must be non-null.
        final HashMap<String, TableInfo.Column> _columnsResultDataBean = new HashMap<String, TableInfo.Column>(10);
        _columnsResultDataBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsResultDataBean.put("presetId", new TableInfo.Column("presetId", "INTEGER", true, 0));
        _columnsResultDataBean.put("accountId", new TableInfo.Column("accountId", "INTEGER", true, 0));
        _columnsResultDataBean.put("sceneId", new TableInfo.Column("sceneId", "INTEGER", true, 0));
        _columnsResultDataBean.put("sceneName", new TableInfo.Column("sceneName", "TEXT", false, 0));
        _columnsResultDataBean.put("colorTemperature", new TableInfo.Column("colorTemperature", "TEXT", false, 0));
        _columnsResultDataBean.put("brightness", new TableInfo.Column("brightness", "INTEGER", true, 0));
        _columnsResultDataBean.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0));
        _columnsResultDataBean.put("updateTime", new TableInfo.Column("updateTime", "TEXT", false, 0));
        _columnsResultDataBean.put("isCheck", new TableInfo.Column("isCheck", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysResultDataBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesResultDataBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoResultDataBean = new TableInfo("ResultDataBean", _columnsResultDataBean, _foreignKeysResultDataBean, _indicesResultDataBean);
        final TableInfo _existingResultDataBean = TableInfo.read(_db, "ResultDataBean");
        if (!_infoResultDataBean.equals(_existingResultDataBean)) {
          throw new IllegalStateException("Migration didn't properly handle ResultDataBean(com.veldavio.newwer.module.scene.bean.ResultDataBean).\n"
                  + " Expected:\n" + _infoResultDataBean + "\n"
                  + " Found:\n" + _existingResultDataBean);
        }
        // 13 columns; channelNo is a non-null integer, while both TEXT payload columns allow null.
        final HashMap<String, TableInfo.Column> _columnsGroupsBean = new HashMap<String, TableInfo.Column>(13);
        _columnsGroupsBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsGroupsBean.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 0));
        _columnsGroupsBean.put("sceneId", new TableInfo.Column("sceneId", "INTEGER", true, 0));
        _columnsGroupsBean.put("accountId", new TableInfo.Column("accountId", "INTEGER", true, 0));
        _columnsGroupsBean.put("groupName", new TableInfo.Column("groupName", "TEXT", false, 0));
        _columnsGroupsBean.put("channelNo", new TableInfo.Column("channelNo", "INTEGER", true, 0));
        _columnsGroupsBean.put("minColorTemperature", new TableInfo.Column("minColorTemperature", "TEXT", false, 0));
        _columnsGroupsBean.put("maxColorTemperature", new TableInfo.Column("maxColorTemperature", "TEXT", false, 0));
        _columnsGroupsBean.put("lightEffectStatus", new TableInfo.Column("lightEffectStatus", "TEXT", false, 0));
        _columnsGroupsBean.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0));
        _columnsGroupsBean.put("updateTime", new TableInfo.Column("updateTime", "TEXT", false, 0));
        _columnsGroupsBean.put("deviceBeanJson", new TableInfo.Column("deviceBeanJson", "TEXT", false, 0));
        _columnsGroupsBean.put("devices", new TableInfo.Column("devices", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGroupsBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGroupsBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGroupsBean = new TableInfo("GroupsBean", _columnsGroupsBean, _foreignKeysGroupsBean, _indicesGroupsBean);
        final TableInfo _existingGroupsBean = TableInfo.read(_db, "GroupsBean");
        if (!_infoGroupsBean.equals(_existingGroupsBean)) {
          throw new IllegalStateException("Migration didn't properly handle GroupsBean(com.veldavio.newwer.module.scene.bean.resp.RespSceneDetail.GroupsBean).\n"
                  + " Expected:\n" + _infoGroupsBean + "\n"
                  + " Found:\n" + _existingGroupsBean);
        }
        // 28 columns, including id, which is added last to match its place in the CREATE
        // statement; placement in the map does not matter because entries are keyed by name.
        final HashMap<String, TableInfo.Column> _columnsReqSaveLightPreset = new HashMap<String, TableInfo.Column>(28);
        _columnsReqSaveLightPreset.put("lightType", new TableInfo.Column("lightType", "TEXT", false, 0));
        _columnsReqSaveLightPreset.put("lightEffect", new TableInfo.Column("lightEffect", "TEXT", false, 0));
        _columnsReqSaveLightPreset.put("lightName", new TableInfo.Column("lightName", "TEXT", false, 0));
        // lightId is INTEGER NOT NULL, so notNull is true.
        _columnsReqSaveLightPreset.put("lightId", new TableInfo.Column("lightId", "INTEGER", true, 0));
        _columnsReqSaveLightPreset.put("paramPattern", new TableInfo.Column("paramPattern", "TEXT", false, 0));
        _columnsReqSaveLightPreset.put("colorTemperature", new TableInfo.Column("colorTemperature", "TEXT", false, 0));
        _columnsReqSaveLightPreset.put("colorTemperatureChangePattern", new TableInfo.Column("colorTemperatureChangePattern", "TEXT", false, 0));
        // notNull false, matching the nullable brightness column in this table's CREATE statement.
        _columnsReqSaveLightPreset.put("brightness", new TableInfo.Column("brightness", "INTEGER", false, 0));
        _columnsReqSaveLightPreset.put("brightnessChangePattern", new TableInfo.Column("brightnessChangePattern", "TEXT", false, 0));
        _columnsReqSaveLightPreset.put("dimmingCurve", new TableInfo.Column("dimmingCurve", "TEXT", false, 0));
        _columnsReqSaveLightPreset.put("chromaticity", new TableInfo.Column("chromaticity", "TEXT", false, 0));
        _columnsReqSaveLightPreset.put("chromaticityChangePattern", new TableInfo.Column("chromaticityChangePattern", "TEXT", false, 0));
        _columnsReqSaveLightPreset.put("ctb", new TableInfo.Column("ctb", "TEXT", false, 0));
        _columnsReqSaveLightPreset.put("cto", new TableInfo.Column("cto", "TEXT", false, 0));
        _columnsReqSaveLightPreset.put("hue", new TableInfo.Column("hue", "TEXT", false, 0));
        _columnsReqSaveLightPreset.put("hueChangePattern", new TableInfo.Column("hueChangePattern", "TEXT", false, 0));
        _columnsReqSaveLightPreset.put("saturation", new TableInfo.Column("saturation", "TEXT", false, 0));
        _columnsReqSaveLightPreset.put("saturationChangePattern", new TableInfo.Column("saturationChangePattern", "TEXT", false, 0));
        _columnsReqSaveLightPreset.put("intensity", new TableInfo.Column("intensity", "TEXT", false, 0));
        _columnsReqSaveLightPreset.put("intensityChangePattern", new TableInfo.Column("intensityChangePattern", "TEXT", false, 0));
        _columnsReqSaveLightPreset.put("rgb", new TableInfo.Column("rgb", "TEXT", false, 0));
        _columnsReqSaveLightPreset.put("lightSourceType", new TableInfo.Column("lightSourceType", "TEXT", false, 0));
        _columnsReqSaveLightPreset.put("lightSystemType", new TableInfo.Column("lightSystemType", "TEXT", false, 0));
        _columnsReqSaveLightPreset.put("xtAxis", new TableInfo.Column("xtAxis", "TEXT", false, 0));
        _columnsReqSaveLightPreset.put("ytAxis", new TableInfo.Column("ytAxis", "TEXT", false, 0));
        _columnsReqSaveLightPreset.put("colorCoordinateType", new TableInfo.Column("colorCoordinateType", "TEXT", false, 0));
        // isSelect is the only other non-null column besides lightId and id.
        _columnsReqSaveLightPreset.put("isSelect", new TableInfo.Column("isSelect", "INTEGER", true, 0));
        // Key position 1 marks id as the sole primary key even though it is the last column.
        _columnsReqSaveLightPreset.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReqSaveLightPreset = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReqSaveLightPreset = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReqSaveLightPreset = new TableInfo("ReqSaveLightPreset", _columnsReqSaveLightPreset, _foreignKeysReqSaveLightPreset, _indicesReqSaveLightPreset);
        final TableInfo _existingReqSaveLightPreset = TableInfo.read(_db, "ReqSaveLightPreset");
        if (!_infoReqSaveLightPreset.equals(_existingReqSaveLightPreset)) {
          throw new IllegalStateException("Migration didn't properly handle ReqSaveLightPreset(com.veldavio.newwer.db.entity.ReqSaveLightPreset).\n"
                  + " Expected:\n" + _infoReqSaveLightPreset + "\n"
                  + " Found:\n" + _existingReqSaveLightPreset);
        }
        // 57 columns, the same count as the CREATE statement for this table.
        final HashMap<String, TableInfo.Column> _columnsReqSaveLightEffect = new HashMap<String, TableInfo.Column>(57);
        _columnsReqSaveLightEffect.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsReqSaveLightEffect.put("lightEffect", new TableInfo.Column("lightEffect", "TEXT", false, 0));
        _columnsReqSaveLightEffect.put("lightName", new TableInfo.Column("lightName", "TEXT", false, 0));
        _columnsReqSaveLightEffect.put("lightId", new TableInfo.Column("lightId", "INTEGER", true, 0));
        _columnsReqSaveLightEffect.put("paramPattern", new TableInfo.Column("paramPattern", "TEXT", false, 0));
        _columnsReqSaveLightEffect.put("colorTemperature", new TableInfo.Column("colorTemperature", "TEXT", false, 0));
        _columnsReqSaveLightEffect.put("colorTemperatureChangePattern", new TableInfo.Column("colorTemperatureChangePattern", "TEXT", false, 0));
        // Nullable INTEGER, as in the preset table.
        _columnsReqSaveLightEffect.put("brightness", new TableInfo.Column("brightness", "INTEGER", false, 0));
        _columnsReqSaveLightEffect.put("brightnessCycleModel", new TableInfo.Column("brightnessCycleModel", "TEXT", false, 0));
        _columnsReqSaveLightEffect.put("brightnessChangePattern", new TableInfo.Column("brightnessChangePattern", "TEXT", false, 0));
        _columnsReqSaveLightEffect.put("dimmingCurve", new TableInfo.Column("dimmingCurve", "TEXT", false, 0));
        _columnsReqSaveLightEffect.put("chromaticity", new TableInfo.Column("chromaticity", "TEXT", false, 0));
        _columnsReqSaveLightEffect.put("chromaticityChangePattern", new TableInfo.Column("chromaticityChangePattern", "TEXT", false, 0));
        _columnsReqSaveLightEffect.put("ctb", new TableInfo.Column("ctb", "TEXT", false, 0));
        _columnsReqSaveLightEffect.put("cto", new TableInfo.Column("cto", "TEXT", false, 0));
        _columnsReqSaveLightEffect.put("hue", new TableInfo.Column("hue", "TEXT", false, 0));
        _columnsReqSaveLightEffect.put("hueChangePattern", new TableInfo.Column("hueChangePattern", "TEXT", false, 0));
        _columnsReqSaveLightEffect.put("saturation", new TableInfo.Column("saturation", "TEXT", false, 0));
        _columnsReqSaveLightEffect.put("saturationChangePattern", new TableInfo.Column("saturationChangePattern", "TEXT", false, 0));
        _columnsReqSaveLightEffect.put("intensity", new TableInfo.Column("intensity", "TEXT", false, 0));
        _columnsReqSaveLightEffect.put("intensityChangePattern", new TableInfo.Column("intensityChangePattern", "TEXT", false, 0));
        // frequency, gm, ember and flickerFrequency are INTEGER without NOT NULL, hence notNull
        // false.
        _columnsReqSaveLightEffect.put("frequency", new TableInfo.Column("frequency", "INTEGER", false, 0));
        _columnsReqSaveLightEffect.put("gm", new TableInfo.Column("gm", "INTEGER", false, 0));
        _columnsReqSaveLightEffect.put("ember", new TableInfo.Column("ember", "INTEGER", false, 0));
        _columnsReqSaveLightEffect.put("colorama", new TableInfo.Column("colorama", "TEXT", false, 0));
        _columnsReqSaveLightEffect.put("flickerFrequency", new TableInfo.Column("flickerFrequency", "INTEGER", false, 0));
        _columnsReqSaveLightEffect.put("colorEffect", new TableInfo.Column("colorEffect", "TEXT", false, 0));
        _columnsReqSaveLightEffect.put("colorEffectUnitPattern", new TableInfo.Column("colorEffectUnitPattern", "TEXT", false, 0));
        _columnsReqSaveLightEffect.put("unitTime", new TableInfo.Column("unitTime", "TEXT", false, 0));
        _columnsReqSaveLightEffect.put("unitTimeChangePattern", new TableInfo.Column("unitTimeChangePattern", "TEXT", false, 0));
        _columnsReqSaveLightEffect.put("idleTime", new TableInfo.Column("idleTime", "TEXT", false, 0));
        _columnsReqSaveLightEffect.put("idleTimeChangePattern", new TableInfo.Column("idleTimeChangePattern", "TEXT", false, 0));
        _columnsReqSaveLightEffect.put("cycleTime", new TableInfo.Column("cycleTime", "TEXT", false, 0));
        _columnsReqSaveLightEffect.put("cycleTimeChangePattern", new TableInfo.Column("cycleTimeChangePattern", "TEXT", false, 0));
        _columnsReqSaveLightEffect.put("flashFrequency", new TableInfo.Column("flashFrequency", "TEXT", false, 0));
        _columnsReqSaveLightEffect.put("flashFrequencyChangePattern", new TableInfo.Column("flashFrequencyChangePattern", "TEXT", false, 0));
        _columnsReqSaveLightEffect.put("cycleType", new TableInfo.Column("cycleType", "TEXT", false, 0));
        // cycleNum is declared NOT NULL, so it is expected non-null here.
        _columnsReqSaveLightEffect.put("cycleNum", new TableInfo.Column("cycleNum", "INTEGER", true, 0));
        _columnsReqSaveLightEffect.put("fadeInTime", new TableInfo.Column("fadeInTime", "TEXT", false, 0));
        _columnsReqSaveLightEffect.put("fadeInTimeChangePattern", new TableInfo.Column("fadeInTimeChangePattern", "TEXT", false, 0));
        _columnsReqSaveLightEffect.put("fadeInCurve", new TableInfo.Column("fadeInCurve", "TEXT", false, 0));
        _columnsReqSaveLightEffect.put("fadeOutTime", new TableInfo.Column("fadeOutTime", "TEXT", false, 0));
        _columnsReqSaveLightEffect.put("fadeOutTimeChangePattern", new TableInfo.Column("fadeOutTimeChangePattern", "TEXT", false, 0));
        _columnsReqSaveLightEffect.put("fadeOutCurve", new TableInfo.Column("fadeOutCurve", "TEXT", false, 0));
        _columnsReqSaveLightEffect.put("coincidePattern", new TableInfo.Column("coincidePattern", "TEXT", false, 0));
        _columnsReqSaveLightEffect.put("coincideProbability", new TableInfo.Column("coincideProbability", "TEXT", false, 0));
        _columnsReqSaveLightEffect.put("coincideProbabilityChangePattern", new TableInfo.Column("coincideProbabilityChangePattern", "TEXT", false, 0));
        _columnsReqSaveLightEffect.put("coincideRate", new TableInfo.Column("coincideRate", "TEXT", false, 0));
        _columnsReqSaveLightEffect.put("coincideRateChangePattern", new TableInfo.Column("coincideRateChangePattern", "TEXT", false, 0));
        _columnsReqSaveLightEffect.put("videoUrl", new TableInfo.Column("videoUrl", "TEXT", false, 0));
        _columnsReqSaveLightEffect.put("lightSystemType", new TableInfo.Column("lightSystemType", "TEXT", false, 0));
        // duration, photoStatus, speed and chaos form a run of NOT NULL integers near the end of
        // the table.
        _columnsReqSaveLightEffect.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0));
        _columnsReqSaveLightEffect.put("photoStatus", new TableInfo.Column("photoStatus", "INTEGER", true, 0));
        _columnsReqSaveLightEffect.put("speed", new TableInfo.Column("speed", "INTEGER", true, 0));
        _columnsReqSaveLightEffect.put("chaos", new TableInfo.Column("chaos", "INTEGER", true, 0));
        _columnsReqSaveLightEffect.put("chaosChangePattern", new TableInfo.Column("chaosChangePattern", "TEXT", false, 0));
        // Last column; colorEffectPickDataList is plain nullable TEXT.
        _columnsReqSaveLightEffect.put("colorEffectPickDataList", new TableInfo.Column("colorEffectPickDataList", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReqSaveLightEffect = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReqSaveLightEffect = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReqSaveLightEffect = new TableInfo("ReqSaveLightEffect", _columnsReqSaveLightEffect, _foreignKeysReqSaveLightEffect, _indicesReqSaveLightEffect);
        final TableInfo _existingReqSaveLightEffect = TableInfo.read(_db, "ReqSaveLightEffect");
        if (!_infoReqSaveLightEffect.equals(_existingReqSaveLightEffect)) {
          throw new IllegalStateException("Migration didn't properly handle ReqSaveLightEffect(com.veldavio.newwer.db.entity.ReqSaveLightEffect).\n"
                  + " Expected:\n" + _infoReqSaveLightEffect + "\n"
                  + " Found:\n" + _existingReqSaveLightEffect);
        }
      }
    }, "5f4d31b71f132b700e51e1db2275b52b", "aa257e5a8ad5bfb51ffd13c45731d90b");
    // The two strings closing the RoomOpenHelper call above are the identity hash and the legacy
    // hash; the first must match the value written into room_master_table. The helper
    // configuration carries the context, the database name (null opens an in-memory database) and
    // that callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the database configuration, so the concrete SQLite implementation is
    // chosen where the database is built, not here.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * No full-text-search shadow tables and no views exist, so both maps are empty. The nine names
   * listed are the tables whose writes observers can be told about; a new table missing from this
   * list would never trigger invalidation.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ColorEntity","SceneMainNode","DevicesBean","DeviceLightParam","DeviceLightControlSettings","ResultDataBean","GroupsBean","ReqSaveLightPreset","ReqSaveLightEffect");
  }

  /**
   * Empties every table but keeps the schema and the room_master_table row.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries,
    // because the work below blocks on disk.
    super.assertNotMainThread();
    // Opens or reuses the writable connection from the helper built in createOpenHelper.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All nine deletes run in one transaction, so either every table is emptied or, if a
      // statement throws, none is.
      super.beginTransaction();
      // DELETE without WHERE removes every row; SQLite keeps AUTOINCREMENT counters for such
      // tables, so new ids continue past the highest id previously used.
      _db.execSQL("DELETE FROM `ColorEntity`");
      _db.execSQL("DELETE FROM `SceneMainNode`");
      _db.execSQL("DELETE FROM `DevicesBean`");
      _db.execSQL("DELETE FROM `DeviceLightParam`");
      _db.execSQL("DELETE FROM `DeviceLightControlSettings`");
      _db.execSQL("DELETE FROM `ResultDataBean`");
      _db.execSQL("DELETE FROM `GroupsBean`");
      _db.execSQL("DELETE FROM `ReqSaveLightPreset`");
      _db.execSQL("DELETE FROM `ReqSaveLightEffect`");
      // Without this call endTransaction would roll back the deletes.
      super.setTransactionSuccessful();
    } finally {
      // Commits or rolls back depending on whether success was marked, and runs even when a delete
      // throws.
      super.endTransaction();
      // A full checkpoint copies write-ahead-log content back into the main file; the returned
      // cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while the connection is still
      // within a caller's enclosing transaction.
      if (!_db.inTransaction()) {
        // Rebuilds the file to release the space freed by the deletes.
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked lazy creation. If two threads call this while the field is null, both pass the
   * first check, but only the one that takes the lock first constructs the DAO; the second sees it
   * non-null inside the lock and returns the same instance.
   */
  @Override
  public ColorDao getColorDao() {
    if (_colorDao != null) {
      return _colorDao;
    } else {
      synchronized(this) {
        // Re-checked under the lock because another thread may have assigned the field between the
        // unlocked check and acquiring the lock.
        if(_colorDao == null) {
          _colorDao = new ColorDao_AbstractDatabase_Impl(this);
        }
        // Returned from inside the lock so the caller gets the instance this thread or another
        // just stored.
        return _colorDao;
      }
    }
  }

  /**
   * Same double-checked pattern as getColorDao, locking on this database instance.
   */
  @Override
  public SceneDao getSceneDao() {
    if (_sceneDao != null) {
      return _sceneDao;
    } else {
      synchronized(this) {
        if(_sceneDao == null) {
          // The DAO receives this database, so it shares its open helper and transactions.
          _sceneDao = new SceneDao_Impl(this);
        }
        return _sceneDao;
      }
    }
  }

  /**
   * Builds the light-parameter DAO at most once and then serves the cached instance without
   * locking.
   */
  @Override
  public LightParamDao getLightParamDao() {
    if (_lightParamDao != null) {
      return _lightParamDao;
    } else {
      synchronized(this) {
        if(_lightParamDao == null) {
          _lightParamDao = new LightParamDao_Impl(this);
        }
        return _lightParamDao;
      }
    }
  }

  /**
   * Same lazy pattern; all getters lock on the same object, so first calls to different getters
   * wait on each other briefly.
   */
  @Override
  public DeviceLightControlSettingDao getDeviceLightControlSettingDao() {
    if (_deviceLightControlSettingDao != null) {
      return _deviceLightControlSettingDao;
    } else {
      synchronized(this) {
        if(_deviceLightControlSettingDao == null) {
          _deviceLightControlSettingDao = new DeviceLightControlSettingDao_Impl(this);
        }
        return _deviceLightControlSettingDao;
      }
    }
  }

  /**
   * Returns the cached DAO when present; otherwise constructs it once under the shared lock.
   */
  @Override
  public DemoDeviceDao getDemoDeviceDao() {
    if (_demoDeviceDao != null) {
      return _demoDeviceDao;
    } else {
      synchronized(this) {
        if(_demoDeviceDao == null) {
          _demoDeviceDao = new DemoDeviceDao_Impl(this);
        }
        return _demoDeviceDao;
      }
    }
  }

  /**
   * Same double-checked creation, caching into _demoPresetDao.
   */
  @Override
  public DemoPresetDao getDemoPresetDao() {
    if (_demoPresetDao != null) {
      return _demoPresetDao;
    } else {
      synchronized(this) {
        if(_demoPresetDao == null) {
          _demoPresetDao = new DemoPresetDao_Impl(this);
        }
        return _demoPresetDao;
      }
    }
  }

  /**
   * Same double-checked creation, caching into _demoDeviceGroupDao.
   */
  @Override
  public DemoDeviceGroupDao getDemoDeviceGroupDao() {
    if (_demoDeviceGroupDao != null) {
      return _demoDeviceGroupDao;
    } else {
      synchronized(this) {
        if(_demoDeviceGroupDao == null) {
          _demoDeviceGroupDao = new DemoDeviceGroupDao_Impl(this);
        }
        return _demoDeviceGroupDao;
      }
    }
  }

  /**
   * Same double-checked creation, caching into _demoSaveLightPresetDao.
   */
  @Override
  public DemoSaveLightPresetDao getDemoSaveLightPresetDao() {
    if (_demoSaveLightPresetDao != null) {
      return _demoSaveLightPresetDao;
    } else {
      synchronized(this) {
        if(_demoSaveLightPresetDao == null) {
          _demoSaveLightPresetDao = new DemoSaveLightPresetDao_Impl(this);
        }
        return _demoSaveLightPresetDao;
      }
    }
  }

  /**
   * Last lazy getter; after its first call every later call returns the same DAO through the
   * unlocked read.
   */
  @Override
  public DemoSaveLightEffectDao getDemoSaveLightEffectDao() {
    if (_demoSaveLightEffectDao != null) {
      return _demoSaveLightEffectDao;
    } else {
      synchronized(this) {
        if(_demoSaveLightEffectDao == null) {
          _demoSaveLightEffectDao = new DemoSaveLightEffectDao_Impl(this);
        }
        return _demoSaveLightEffectDao;
      }
    }
  }
}
