/*
 * Builds and manages a SQLite database at schema version 3 with three tables: like/comment
 * notices, new-follower notices and revenue records. createOpenHelper wraps a RoomOpenHelper
 * delegate. Its callbacks create, drop and, after a migration, check the tables against the
 * expected columns. onOpen keeps the opened database and starts the invalidation tracker, which
 * watches the same three tables. clearAllTables wipes every row off the main thread. Each DAO
 * getter lazily builds one shared instance per database object.
 */
package com.caldebex.photon.db.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.caldebex.photon.db.dao.LikeCommentDao;
import com.caldebex.photon.db.dao.LikeCommentDao_Impl;
import com.caldebex.photon.db.dao.NewFansDao;
import com.caldebex.photon.db.dao.NewFansDao_Impl;
import com.caldebex.photon.db.dao.RevenueDao;
import com.caldebex.photon.db.dao.RevenueDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

public final class MessageDatabase_Impl extends MessageDatabase {
  /**
   * Each DAO field starts null and is set once under the object lock; volatile lets the unlocked
   * first read in the getters see a fully built instance.
   */
  private volatile LikeCommentDao _likeCommentDao;

  private volatile NewFansDao _newFansDao;

  private volatile RevenueDao _revenueDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's version 3 is the schema version. The first trailing string is the identity
    // hash, which must equal the value stored in room_master_table by createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Only id is the primary key. Numeric columns are NOT NULL and TEXT columns are nullable,
        // and each definition must match the TableInfo built for the same table in
        // validateMigration, or opening after a migration fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `like_comment_table` (`id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `account` TEXT, `parent_author` TEXT, `parent_permlink` TEXT, `icon` TEXT, `body` TEXT, `create_time` INTEGER NOT NULL, `op_account` TEXT, `op_nick_name` TEXT, `opHeaderUrl` TEXT, `permlink` TEXT, `url` TEXT, `photos` TEXT, `status` INTEGER NOT NULL, `signs` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `new_fans_table` (`id` INTEGER NOT NULL, `account` TEXT, `createTime` INTEGER NOT NULL, `fansName` TEXT, `fansNickName` TEXT, `fansHearderUrl` TEXT, `status` INTEGER NOT NULL, `url` TEXT, `type` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `revenue_table` (`id` INTEGER NOT NULL, `type` INTEGER NOT NULL, `account` TEXT, `author` TEXT, `icon` TEXT, `permlink` TEXT, `money` REAL NOT NULL, `createTime` INTEGER NOT NULL, `status` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // room_master_table keeps a single row with id 42, and INSERT OR REPLACE overwrites it
        // rather than adding a second row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"11ec9cb74af126d208d55d30854df366\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the three data tables are dropped; room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `like_comment_table`");
        _db.execSQL("DROP TABLE IF EXISTS `new_fans_table`");
        _db.execSQL("DROP TABLE IF EXISTS `revenue_table`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Registered callbacks run in list order after the tables exist; a null list means none
        // were registered.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database must be stored and the tracker initialised before the callbacks run, so
        // code they trigger can already query and observe tables.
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
        // For each table the expected columns are built and compared with TableInfo.read of the
        // live table; any difference in name, type, nullability or primary-key position throws
        // with both descriptions. The last Column argument is the primary-key position: 1 for id,
        // 0 for every other column.
        final HashMap<String, TableInfo.Column> _columnsLikeCommentTable = new HashMap<String, TableInfo.Column>(16);
        _columnsLikeCommentTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsLikeCommentTable.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        _columnsLikeCommentTable.put("account", new TableInfo.Column("account", "TEXT", false, 0));
        _columnsLikeCommentTable.put("parent_author", new TableInfo.Column("parent_author", "TEXT", false, 0));
        _columnsLikeCommentTable.put("parent_permlink", new TableInfo.Column("parent_permlink", "TEXT", false, 0));
        _columnsLikeCommentTable.put("icon", new TableInfo.Column("icon", "TEXT", false, 0));
        _columnsLikeCommentTable.put("body", new TableInfo.Column("body", "TEXT", false, 0));
        _columnsLikeCommentTable.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0));
        _columnsLikeCommentTable.put("op_account", new TableInfo.Column("op_account", "TEXT", false, 0));
        _columnsLikeCommentTable.put("op_nick_name", new TableInfo.Column("op_nick_name", "TEXT", false, 0));
        _columnsLikeCommentTable.put("opHeaderUrl", new TableInfo.Column("opHeaderUrl", "TEXT", false, 0));
        _columnsLikeCommentTable.put("permlink", new TableInfo.Column("permlink", "TEXT", false, 0));
        _columnsLikeCommentTable.put("url", new TableInfo.Column("url", "TEXT", false, 0));
        _columnsLikeCommentTable.put("photos", new TableInfo.Column("photos", "TEXT", false, 0));
        _columnsLikeCommentTable.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        _columnsLikeCommentTable.put("signs", new TableInfo.Column("signs", "TEXT", false, 0));
        // No foreign keys or indices are expected, so a migration that adds either makes the
        // comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysLikeCommentTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLikeCommentTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLikeCommentTable = new TableInfo("like_comment_table", _columnsLikeCommentTable, _foreignKeysLikeCommentTable, _indicesLikeCommentTable);
        final TableInfo _existingLikeCommentTable = TableInfo.read(_db, "like_comment_table");
        if (! _infoLikeCommentTable.equals(_existingLikeCommentTable)) {
          throw new IllegalStateException("Migration didn't properly handle like_comment_table(com.caldebex.photon.db.entity.LikeCommentEntity).\n"
                  + " Expected:\n" + _infoLikeCommentTable + "\n"
                  + " Found:\n" + _existingLikeCommentTable);
        }
        final HashMap<String, TableInfo.Column> _columnsNewFansTable = new HashMap<String, TableInfo.Column>(9);
        _columnsNewFansTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsNewFansTable.put("account", new TableInfo.Column("account", "TEXT", false, 0));
        _columnsNewFansTable.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0));
        _columnsNewFansTable.put("fansName", new TableInfo.Column("fansName", "TEXT", false, 0));
        _columnsNewFansTable.put("fansNickName", new TableInfo.Column("fansNickName", "TEXT", false, 0));
        _columnsNewFansTable.put("fansHearderUrl", new TableInfo.Column("fansHearderUrl", "TEXT", false, 0));
        _columnsNewFansTable.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        _columnsNewFansTable.put("url", new TableInfo.Column("url", "TEXT", false, 0));
        _columnsNewFansTable.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNewFansTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNewFansTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNewFansTable = new TableInfo("new_fans_table", _columnsNewFansTable, _foreignKeysNewFansTable, _indicesNewFansTable);
        final TableInfo _existingNewFansTable = TableInfo.read(_db, "new_fans_table");
        if (! _infoNewFansTable.equals(_existingNewFansTable)) {
          throw new IllegalStateException("Migration didn't properly handle new_fans_table(com.caldebex.photon.db.entity.NewFansEntity).\n"
                  + " Expected:\n" + _infoNewFansTable + "\n"
                  + " Found:\n" + _existingNewFansTable);
        }
        final HashMap<String, TableInfo.Column> _columnsRevenueTable = new HashMap<String, TableInfo.Column>(9);
        _columnsRevenueTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsRevenueTable.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        _columnsRevenueTable.put("account", new TableInfo.Column("account", "TEXT", false, 0));
        _columnsRevenueTable.put("author", new TableInfo.Column("author", "TEXT", false, 0));
        _columnsRevenueTable.put("icon", new TableInfo.Column("icon", "TEXT", false, 0));
        _columnsRevenueTable.put("permlink", new TableInfo.Column("permlink", "TEXT", false, 0));
        // money is the only REAL column in the schema and must be NOT NULL.
        _columnsRevenueTable.put("money", new TableInfo.Column("money", "REAL", true, 0));
        _columnsRevenueTable.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0));
        _columnsRevenueTable.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRevenueTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRevenueTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRevenueTable = new TableInfo("revenue_table", _columnsRevenueTable, _foreignKeysRevenueTable, _indicesRevenueTable);
        final TableInfo _existingRevenueTable = TableInfo.read(_db, "revenue_table");
        if (! _infoRevenueTable.equals(_existingRevenueTable)) {
          throw new IllegalStateException("Migration didn't properly handle revenue_table(com.caldebex.photon.db.entity.RevenueEntity).\n"
                  + " Expected:\n" + _infoRevenueTable + "\n"
                  + " Found:\n" + _existingRevenueTable);
        }
      }
    }, "11ec9cb74af126d208d55d30854df366", "a37968ee85211f1b3e7c2b9e41fce65b");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration decides the concrete helper; the callback built above
    // handles create, open and migration checks.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Listing the three tables lets writes to any of them notify observers of queries that read
    // them.
    return new InvalidationTracker(this, "like_comment_table","new_fans_table","revenue_table");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the deletes and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All three deletes share one transaction, so a failure part way leaves every table
      // unchanged.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `like_comment_table`");
      _db.execSQL("DELETE FROM `new_fans_table`");
      _db.execSQL("DELETE FROM `revenue_table`");
      super.setTransactionSuccessful();
    } finally {
      // Ending the transaction in finally releases it even if a delete throws. The FULL checkpoint
      // then flushes the write-ahead log, and VACUUM, which cannot run inside a transaction, is
      // skipped while a caller's outer transaction is still open.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public LikeCommentDao likeCommentDao() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the second
    // null check under the lock stops two threads from each creating one.
    if (_likeCommentDao != null) {
      return _likeCommentDao;
    } else {
      synchronized(this) {
        if(_likeCommentDao == null) {
          _likeCommentDao = new LikeCommentDao_Impl(this);
        }
        return _likeCommentDao;
      }
    }
  }

  @Override
  public NewFansDao newFansDao() {
    // Same lazy, locked creation as likeCommentDao.
    if (_newFansDao != null) {
      return _newFansDao;
    } else {
      synchronized(this) {
        if(_newFansDao == null) {
          _newFansDao = new NewFansDao_Impl(this);
        }
        return _newFansDao;
      }
    }
  }

  @Override
  public RevenueDao revenueDao() {
    // Same lazy, locked creation as likeCommentDao.
    if (_revenueDao != null) {
      return _revenueDao;
    } else {
      synchronized(this) {
        if(_revenueDao == null) {
          _revenueDao = new RevenueDao_Impl(this);
        }
        return _revenueDao;
      }
    }
  }
}
