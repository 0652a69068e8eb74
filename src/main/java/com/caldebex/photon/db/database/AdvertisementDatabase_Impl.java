/*
 * Implements AdvertisementDatabase on Room: createOpenHelper wires a RoomOpenHelper whose delegate
 * creates, drops and checks advertisement_table and t_full_ad at schema version 3. On open, the
 * delegate stores the database handle and starts the invalidation tracker, which watches both
 * tables so observers hear of writes. clearAllTables empties both tables in one transaction and
 * then compacts the file. Each DAO getter builds its implementation lazily, once, and shares it.
 */
package com.caldebex.photon.db.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.caldebex.photon.db.dao.AdvertisementDao;
import com.caldebex.photon.db.dao.AdvertisementDao_Impl;
import com.caldebex.photon.db.dao.FullAdDao;
import com.caldebex.photon.db.dao.FullAdDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public final class AdvertisementDatabase_Impl extends AdvertisementDatabase {
  /**
   * Created lazily by advertisementDao; volatile so the unlocked first check sees a fully
   * constructed object.
   */
  private volatile AdvertisementDao _advertisementDao;

  private volatile FullAdDao _fullAdDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 3 is the schema version Room compares with the file's stored version to choose
    // between creating, migrating or opening as is; the first trailing string is the same value
    // createAllTables writes into room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column types and NOT NULL flags here must agree with the Column entries in
        // validateMigration, or an upgraded database fails that check; IF NOT EXISTS keeps a rerun
        // harmless.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `advertisement_table` (`id` INTEGER NOT NULL, `adType` TEXT, `androidMaxApp` TEXT, `androidMinApp` TEXT, `cover` TEXT, `createTime` INTEGER NOT NULL, `displayLocation` TEXT, `displayTime` INTEGER NOT NULL, `expireTime` INTEGER NOT NULL, `interaction` INTEGER NOT NULL, `oneshot` INTEGER NOT NULL, `platform` INTEGER NOT NULL, `publishTime` INTEGER NOT NULL, `releaseState` INTEGER NOT NULL, `target` TEXT, `title` TEXT, `updateTime` INTEGER NOT NULL, `status` INTEGER NOT NULL, `showTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_full_ad` (`id` INTEGER NOT NULL, `oneshot` INTEGER NOT NULL, `expireTime` INTEGER NOT NULL, `lastShowTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The master table row written next is what RoomOpenHelper reads on later opens to confirm
        // the file matches this schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"a9f840391271440c8af95953b9d9a5a5\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used when the destructive fallback rebuilds the schema; createAllTables runs afterwards,
        // so all rows in both tables are lost.
        _db.execSQL("DROP TABLE IF EXISTS `advertisement_table`");
        _db.execSQL("DROP TABLE IF EXISTS `t_full_ad`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Forwards creation to callbacks registered on the builder, in registration order; a null
        // list means none were added.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored and the invalidation tracker set up before user callbacks run, so a
        // callback that queries or observes already has a working database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Each Column gives name, declared type, whether NOT NULL, and primary-key position, where
        // 1 marks the sole key column and 0 a non-key column; for example id is INTEGER, NOT NULL,
        // key position 1.
        final HashMap<String, TableInfo.Column> _columnsAdvertisementTable = new HashMap<String, TableInfo.Column>(19);
        _columnsAdvertisementTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsAdvertisementTable.put("adType", new TableInfo.Column("adType", "TEXT", false, 0));
        _columnsAdvertisementTable.put("androidMaxApp", new TableInfo.Column("androidMaxApp", "TEXT", false, 0));
        _columnsAdvertisementTable.put("androidMinApp", new TableInfo.Column("androidMinApp", "TEXT", false, 0));
        _columnsAdvertisementTable.put("cover", new TableInfo.Column("cover", "TEXT", false, 0));
        _columnsAdvertisementTable.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0));
        _columnsAdvertisementTable.put("displayLocation", new TableInfo.Column("displayLocation", "TEXT", false, 0));
        _columnsAdvertisementTable.put("displayTime", new TableInfo.Column("displayTime", "INTEGER", true, 0));
        _columnsAdvertisementTable.put("expireTime", new TableInfo.Column("expireTime", "INTEGER", true, 0));
        _columnsAdvertisementTable.put("interaction", new TableInfo.Column("interaction", "INTEGER", true, 0));
        _columnsAdvertisementTable.put("oneshot", new TableInfo.Column("oneshot", "INTEGER", true, 0));
        _columnsAdvertisementTable.put("platform", new TableInfo.Column("platform", "INTEGER", true, 0));
        _columnsAdvertisementTable.put("publishTime", new TableInfo.Column("publishTime", "INTEGER", true, 0));
        _columnsAdvertisementTable.put("releaseState", new TableInfo.Column("releaseState", "INTEGER", true, 0));
        _columnsAdvertisementTable.put("target", new TableInfo.Column("target", "TEXT", false, 0));
        _columnsAdvertisementTable.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsAdvertisementTable.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0));
        _columnsAdvertisementTable.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        _columnsAdvertisementTable.put("showTime", new TableInfo.Column("showTime", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdvertisementTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdvertisementTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAdvertisementTable = new TableInfo("advertisement_table", _columnsAdvertisementTable, _foreignKeysAdvertisementTable, _indicesAdvertisementTable);
        // Reads the columns, foreign keys and indices actually present after a migration; any
        // difference, such as a missing column or changed nullability, makes equals false and the
        // open fails with both layouts in the message.
        final TableInfo _existingAdvertisementTable = TableInfo.read(_db, "advertisement_table");
        if (! _infoAdvertisementTable.equals(_existingAdvertisementTable)) {
          throw new IllegalStateException("Migration didn't properly handle advertisement_table(com.caldebex.photon.ui.ad.Advertisement).\n"
                  + " Expected:\n" + _infoAdvertisementTable + "\n"
                  + " Found:\n" + _existingAdvertisementTable);
        }
        // Same check for t_full_ad: four columns, with id as the only key column.
        final HashMap<String, TableInfo.Column> _columnsTFullAd = new HashMap<String, TableInfo.Column>(4);
        _columnsTFullAd.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsTFullAd.put("oneshot", new TableInfo.Column("oneshot", "INTEGER", true, 0));
        _columnsTFullAd.put("expireTime", new TableInfo.Column("expireTime", "INTEGER", true, 0));
        _columnsTFullAd.put("lastShowTime", new TableInfo.Column("lastShowTime", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTFullAd = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTFullAd = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTFullAd = new TableInfo("t_full_ad", _columnsTFullAd, _foreignKeysTFullAd, _indicesTFullAd);
        final TableInfo _existingTFullAd = TableInfo.read(_db, "t_full_ad");
        if (! _infoTFullAd.equals(_existingTFullAd)) {
          throw new IllegalStateException("Migration didn't properly handle t_full_ad(com.caldebex.photon.db.entity.FullAdEntity).\n"
                  + " Expected:\n" + _infoTFullAd + "\n"
                  + " Found:\n" + _existingTFullAd);
        }
      }
    }, "a9f840391271440c8af95953b9d9a5a5", "e49dcdbb8df4cc4b310e8e368ccf17fa");
    // Passes the configured file name and this callback to the configured factory, so creation,
    // upgrade and open all run through the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both table names are listed so writes to either one can notify observers tracking that
    // table.
    return new InvalidationTracker(this, "advertisement_table","t_full_ad");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries, since
    // the deletes and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so a failure rolls back and leaves neither table half
      // cleared.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `advertisement_table`");
      _db.execSQL("DELETE FROM `t_full_ad`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs only after the transaction ends: the checkpoint moves write-ahead-log pages into the
      // main file, then VACUUM, which SQLite refuses inside a transaction, is skipped while an
      // outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public AdvertisementDao advertisementDao() {
    // Fast path without locking once built; the locked recheck makes two racing threads share one
    // AdvertisementDao_Impl.
    if (_advertisementDao != null) {
      return _advertisementDao;
    } else {
      synchronized(this) {
        if(_advertisementDao == null) {
          _advertisementDao = new AdvertisementDao_Impl(this);
        }
        return _advertisementDao;
      }
    }
  }

  @Override
  public FullAdDao fullAdDao() {
    // Same lazy single-instance pattern as advertisementDao, locking on this database object.
    if (_fullAdDao != null) {
      return _fullAdDao;
    } else {
      synchronized(this) {
        if(_fullAdDao == null) {
          _fullAdDao = new FullAdDao_Impl(this);
        }
        return _fullAdDao;
      }
    }
  }
}
