/*
 * Implements the Room database declared by CommonDatabase: it builds the SQLite open helper whose
 * callback creates, drops and checks seven tables, registers those tables with the invalidation
 * tracker, and hands out one DAO per table group on demand. RoomOpenHelper calls createAllTables
 * on a new file, validateMigration after migrations run on a version change, and onOpen each time
 * the file opens. onOpen stores the database handle and starts invalidation tracking before
 * builder callbacks run. Each DAO getter lazily builds its implementation against this object, so
 * all DAOs share this database's open helper and transactions.
 */
package com.caldebex.photon.db.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.caldebex.photon.db.dao.CacheDatatDao;
import com.caldebex.photon.db.dao.CacheDatatDao_Impl;
import com.caldebex.photon.db.dao.GroupBulletinDao;
import com.caldebex.photon.db.dao.GroupBulletinDao_Impl;
import com.caldebex.photon.db.dao.MessageDao;
import com.caldebex.photon.db.dao.MessageDao_Impl;
import com.caldebex.photon.db.dao.PhoneDao;
import com.caldebex.photon.db.dao.PhoneDao_Impl;
import com.caldebex.photon.db.dao.RecentContractDao;
import com.caldebex.photon.db.dao.RecentContractDao_Impl;
import com.caldebex.photon.db.dao.ShareHintDao;
import com.caldebex.photon.db.dao.ShareHintDao_Impl;
import com.caldebex.photon.db.dao.UserFollowDao;
import com.caldebex.photon.db.dao.UserFollowDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

/**
 * The table list appears in five places below (createAllTables, dropAllTables, validateMigration,
 * the invalidation tracker and clearAllTables), and a table added to the schema must be added to
 * each of them.
 */
public final class CommonDatabase_Impl extends CommonDatabase {
  /**
   * Each DAO field is volatile so that the unlocked null check in its getter sees an instance
   * fully published by another thread inside the synchronized block; a field stays null until its
   * getter is first called.
   */
  private volatile RecentContractDao _recentContractDao;

  private volatile MessageDao _messageDao;

  private volatile GroupBulletinDao _groupBulletinDao;

  private volatile UserFollowDao _userFollowDao;

  private volatile PhoneDao _phoneDao;

  private volatile ShareHintDao _shareHintDao;

  private volatile CacheDatatDao _cacheDatatDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(18) carries the schema version, which RoomOpenHelper compares with the version
    // stored in the file to decide between creating tables, running migrations from the
    // configuration and then validating, or dropping and recreating. The first string after the
    // delegate must equal the hash that createAllTables writes into room_master_table, or opening
    // fails with a schema mismatch. The second string is another hash that RoomOpenHelper also
    // accepts as a match for the stored value.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(18) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS lets this statement run on a file that already holds some of the tables
        // without failing; AUTOINCREMENT keeps SQLite from reusing the id of a deleted row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_recent_user` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `nickName` TEXT, `following` TEXT, `headerUrl` TEXT, `letters` TEXT, `followingRemake` TEXT, `account` TEXT)");
        // Unlike the AUTOINCREMENT tables, t_message declares id as a plain primary key, so the id
        // values come from the inserted objects; t_cache_data below does the same.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_message` (`id` INTEGER NOT NULL, `icon` TEXT, `body` TEXT, `title` TEXT, `createTime` INTEGER NOT NULL, `url` TEXT, `type` INTEGER NOT NULL, `opNickname` TEXT, `opHeaderUrl` TEXT, `followingRemark` TEXT, `opAccount` TEXT, `userAccount` TEXT, `images` TEXT, `postsType` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_group_bulletin` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `groupName` TEXT, `userAccount` TEXT, `lastBulletin` TEXT)");
        // Here the autoincrement key is dataId, while id is an ordinary nullable TEXT column;
        // following is the only TEXT column in the whole schema declared NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_user_follow` (`account` TEXT, `dataId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `follower` TEXT, `nickName` TEXT, `following` TEXT NOT NULL, `id` TEXT, `headerUrl` TEXT, `headerDcSn` TEXT, `follow` INTEGER NOT NULL, `followingRemark` TEXT, `brief` TEXT, `followLevel` INTEGER NOT NULL, `type` INTEGER NOT NULL, `followLoading` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_phone` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tel` TEXT, `name` TEXT, `pixName` TEXT, `tag` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_share_hint` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `isShowHint` INTEGER NOT NULL, `pixbeName` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_cache_data` (`id` INTEGER NOT NULL, `type` TEXT, `json` TEXT, PRIMARY KEY(`id`))");
        // room_master_table holds a single row under key 42 with the schema hash; INSERT OR
        // REPLACE keeps it at one row even when the tables are recreated after a destructive
        // migration.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"c66c9f401ce3cca33c381dc908395447\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the seven entity tables are dropped; room_master_table stays, and the next
        // createAllTables overwrites its hash row.
        _db.execSQL("DROP TABLE IF EXISTS `t_recent_user`");
        _db.execSQL("DROP TABLE IF EXISTS `t_message`");
        _db.execSQL("DROP TABLE IF EXISTS `t_group_bulletin`");
        _db.execSQL("DROP TABLE IF EXISTS `t_user_follow`");
        _db.execSQL("DROP TABLE IF EXISTS `t_phone`");
        _db.execSQL("DROP TABLE IF EXISTS `t_share_hint`");
        _db.execSQL("DROP TABLE IF EXISTS `t_cache_data`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Passes the create event on to callbacks registered with the database builder, in
        // registration order, after the tables exist; the null check covers a builder with no
        // callbacks.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored and tracking is initialised before the builder callbacks run, so
        // queries issued from those callbacks use this open database and are seen by the
        // invalidation tracker.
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
        // Each block builds the expected TableInfo for one table and compares it with what
        // TableInfo.read finds in the file; any difference in column names, types, nullability or
        // primary-key position aborts the open with an IllegalStateException that prints both
        // versions. In each Column, the third argument marks the column as NOT NULL and the fourth
        // gives its 1-based position in the primary key, with 0 for columns outside the key.
        final HashMap<String, TableInfo.Column> _columnsT_Recent_User = new HashMap<String, TableInfo.Column>(7);
        _columnsT_Recent_User.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsT_Recent_User.put("nickName", new TableInfo.Column("nickName", "TEXT", false, 0));
        _columnsT_Recent_User.put("following", new TableInfo.Column("following", "TEXT", false, 0));
        _columnsT_Recent_User.put("headerUrl", new TableInfo.Column("headerUrl", "TEXT", false, 0));
        _columnsT_Recent_User.put("letters", new TableInfo.Column("letters", "TEXT", false, 0));
        _columnsT_Recent_User.put("followingRemake", new TableInfo.Column("followingRemake", "TEXT", false, 0));
        _columnsT_Recent_User.put("account", new TableInfo.Column("account", "TEXT", false, 0));
        // The foreign-key and index sets are empty, so a table that gained an index or a foreign
        // key through a migration fails this comparison.
        final HashSet<TableInfo.ForeignKey> _foreignKeysT_Recent_User = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesT_Recent_User = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoT_Recent_User = new TableInfo("t_recent_user", _columnsT_Recent_User, _foreignKeysT_Recent_User, _indicesT_Recent_User);
        final TableInfo _existingT_Recent_User = TableInfo.read(_db, "t_recent_user");
        if (!_infoT_Recent_User.equals(_existingT_Recent_User)) {
          throw new IllegalStateException("Migration didn't properly handle t_recent_user(com.caldebex.photon.db.entity.ContractBean).\n"
                  + " Expected:\n" + _infoT_Recent_User + "\n"
                  + " Found:\n" + _existingT_Recent_User);
        }
        final HashMap<String, TableInfo.Column> _columnsT_Message = new HashMap<String, TableInfo.Column>(14);
        _columnsT_Message.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsT_Message.put("icon", new TableInfo.Column("icon", "TEXT", false, 0));
        _columnsT_Message.put("body", new TableInfo.Column("body", "TEXT", false, 0));
        _columnsT_Message.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        // createTime, type and postsType are expected to be NOT NULL, matching the CREATE
        // statement; a migration that adds any of them as nullable fails here.
        _columnsT_Message.put("createTime", new TableInfo.Column("createTime", "INTEGER", true, 0));
        _columnsT_Message.put("url", new TableInfo.Column("url", "TEXT", false, 0));
        _columnsT_Message.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        _columnsT_Message.put("opNickname", new TableInfo.Column("opNickname", "TEXT", false, 0));
        _columnsT_Message.put("opHeaderUrl", new TableInfo.Column("opHeaderUrl", "TEXT", false, 0));
        _columnsT_Message.put("followingRemark", new TableInfo.Column("followingRemark", "TEXT", false, 0));
        _columnsT_Message.put("opAccount", new TableInfo.Column("opAccount", "TEXT", false, 0));
        _columnsT_Message.put("userAccount", new TableInfo.Column("userAccount", "TEXT", false, 0));
        _columnsT_Message.put("images", new TableInfo.Column("images", "TEXT", false, 0));
        _columnsT_Message.put("postsType", new TableInfo.Column("postsType", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysT_Message = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesT_Message = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoT_Message = new TableInfo("t_message", _columnsT_Message, _foreignKeysT_Message, _indicesT_Message);
        final TableInfo _existingT_Message = TableInfo.read(_db, "t_message");
        if (!_infoT_Message.equals(_existingT_Message)) {
          throw new IllegalStateException("Migration didn't properly handle t_message(com.caldebex.photon.model.bean.MessageItem).\n"
                  + " Expected:\n" + _infoT_Message + "\n"
                  + " Found:\n" + _existingT_Message);
        }
        final HashMap<String, TableInfo.Column> _columnsT_Group_Bulletin = new HashMap<String, TableInfo.Column>(4);
        _columnsT_Group_Bulletin.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsT_Group_Bulletin.put("groupName", new TableInfo.Column("groupName", "TEXT", false, 0));
        _columnsT_Group_Bulletin.put("userAccount", new TableInfo.Column("userAccount", "TEXT", false, 0));
        _columnsT_Group_Bulletin.put("lastBulletin", new TableInfo.Column("lastBulletin", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysT_Group_Bulletin = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesT_Group_Bulletin = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoT_Group_Bulletin = new TableInfo("t_group_bulletin", _columnsT_Group_Bulletin, _foreignKeysT_Group_Bulletin, _indicesT_Group_Bulletin);
        final TableInfo _existingT_Group_Bulletin = TableInfo.read(_db, "t_group_bulletin");
        if (!_infoT_Group_Bulletin.equals(_existingT_Group_Bulletin)) {
          throw new IllegalStateException("Migration didn't properly handle t_group_bulletin(com.caldebex.photon.db.entity.GroupBulletinEntity).\n"
                  + " Expected:\n" + _infoT_Group_Bulletin + "\n"
                  + " Found:\n" + _existingT_Group_Bulletin);
        }
        final HashMap<String, TableInfo.Column> _columnsT_User_Follow = new HashMap<String, TableInfo.Column>(14);
        _columnsT_User_Follow.put("account", new TableInfo.Column("account", "TEXT", false, 0));
        // dataId, not id, has primary-key position 1, in line with the CREATE statement for
        // t_user_follow.
        _columnsT_User_Follow.put("dataId", new TableInfo.Column("dataId", "INTEGER", true, 1));
        _columnsT_User_Follow.put("follower", new TableInfo.Column("follower", "TEXT", false, 0));
        _columnsT_User_Follow.put("nickName", new TableInfo.Column("nickName", "TEXT", false, 0));
        _columnsT_User_Follow.put("following", new TableInfo.Column("following", "TEXT", true, 0));
        _columnsT_User_Follow.put("id", new TableInfo.Column("id", "TEXT", false, 0));
        _columnsT_User_Follow.put("headerUrl", new TableInfo.Column("headerUrl", "TEXT", false, 0));
        _columnsT_User_Follow.put("headerDcSn", new TableInfo.Column("headerDcSn", "TEXT", false, 0));
        _columnsT_User_Follow.put("follow", new TableInfo.Column("follow", "INTEGER", true, 0));
        _columnsT_User_Follow.put("followingRemark", new TableInfo.Column("followingRemark", "TEXT", false, 0));
        _columnsT_User_Follow.put("brief", new TableInfo.Column("brief", "TEXT", false, 0));
        _columnsT_User_Follow.put("followLevel", new TableInfo.Column("followLevel", "INTEGER", true, 0));
        _columnsT_User_Follow.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        _columnsT_User_Follow.put("followLoading", new TableInfo.Column("followLoading", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysT_User_Follow = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesT_User_Follow = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoT_User_Follow = new TableInfo("t_user_follow", _columnsT_User_Follow, _foreignKeysT_User_Follow, _indicesT_User_Follow);
        final TableInfo _existingT_User_Follow = TableInfo.read(_db, "t_user_follow");
        if (!_infoT_User_Follow.equals(_existingT_User_Follow)) {
          throw new IllegalStateException("Migration didn't properly handle t_user_follow(com.caldebex.photon.db.entity.UserFollowEntity).\n"
                  + " Expected:\n" + _infoT_User_Follow + "\n"
                  + " Found:\n" + _existingT_User_Follow);
        }
        final HashMap<String, TableInfo.Column> _columnsT_Phone = new HashMap<String, TableInfo.Column>(5);
        _columnsT_Phone.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsT_Phone.put("tel", new TableInfo.Column("tel", "TEXT", false, 0));
        _columnsT_Phone.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsT_Phone.put("pixName", new TableInfo.Column("pixName", "TEXT", false, 0));
        _columnsT_Phone.put("tag", new TableInfo.Column("tag", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysT_Phone = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesT_Phone = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoT_Phone = new TableInfo("t_phone", _columnsT_Phone, _foreignKeysT_Phone, _indicesT_Phone);
        final TableInfo _existingT_Phone = TableInfo.read(_db, "t_phone");
        if (!_infoT_Phone.equals(_existingT_Phone)) {
          throw new IllegalStateException("Migration didn't properly handle t_phone(com.caldebex.photon.db.entity.PhoneBean).\n"
                  + " Expected:\n" + _infoT_Phone + "\n"
                  + " Found:\n" + _existingT_Phone);
        }
        final HashMap<String, TableInfo.Column> _columnsT_Share_Hint = new HashMap<String, TableInfo.Column>(4);
        _columnsT_Share_Hint.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsT_Share_Hint.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsT_Share_Hint.put("isShowHint", new TableInfo.Column("isShowHint", "INTEGER", true, 0));
        _columnsT_Share_Hint.put("pixbeName", new TableInfo.Column("pixbeName", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysT_Share_Hint = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesT_Share_Hint = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoT_Share_Hint = new TableInfo("t_share_hint", _columnsT_Share_Hint, _foreignKeysT_Share_Hint, _indicesT_Share_Hint);
        final TableInfo _existingT_Share_Hint = TableInfo.read(_db, "t_share_hint");
        if (!_infoT_Share_Hint.equals(_existingT_Share_Hint)) {
          throw new IllegalStateException("Migration didn't properly handle t_share_hint(com.caldebex.photon.db.entity.ShareHintBean).\n"
                  + " Expected:\n" + _infoT_Share_Hint + "\n"
                  + " Found:\n" + _existingT_Share_Hint);
        }
        final HashMap<String, TableInfo.Column> _columnsT_Cache_Data = new HashMap<String, TableInfo.Column>(3);
        _columnsT_Cache_Data.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsT_Cache_Data.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsT_Cache_Data.put("json", new TableInfo.Column("json", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysT_Cache_Data = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesT_Cache_Data = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoT_Cache_Data = new TableInfo("t_cache_data", _columnsT_Cache_Data, _foreignKeysT_Cache_Data, _indicesT_Cache_Data);
        final TableInfo _existingT_Cache_Data = TableInfo.read(_db, "t_cache_data");
        if (!_infoT_Cache_Data.equals(_existingT_Cache_Data)) {
          throw new IllegalStateException("Migration didn't properly handle t_cache_data(com.caldebex.photon.db.entity.CacheDataBean).\n"
                  + " Expected:\n" + _infoT_Cache_Data + "\n"
                  + " Found:\n" + _existingT_Cache_Data);
        }
      }
    }, "c66c9f401ce3cca33c381dc908395447", "ed7c1dde1568e8a868469681735a5636");
    // The file name comes from the builder configuration; a null name gives SQLite an in-memory
    // database instead of a file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The concrete helper comes from the factory in the configuration, while the callback built
    // above still drives table creation, migration checks and onOpen whichever factory is used.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Observers can only watch the table names listed here, so this list must name the same tables
    // as createAllTables.
    return new InvalidationTracker(this, "t_recent_user","t_message","t_group_bulletin","t_user_follow","t_phone","t_share_hint","t_cache_data");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries,
    // because the deletes, the checkpoint and VACUUM below are blocking disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All seven deletes run in one transaction so they take effect together; if any statement
      // throws, setTransactionSuccessful is skipped and endTransaction rolls every delete back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `t_recent_user`");
      _db.execSQL("DELETE FROM `t_message`");
      _db.execSQL("DELETE FROM `t_group_bulletin`");
      _db.execSQL("DELETE FROM `t_user_follow`");
      _db.execSQL("DELETE FROM `t_phone`");
      _db.execSQL("DELETE FROM `t_share_hint`");
      _db.execSQL("DELETE FROM `t_cache_data`");
      super.setTransactionSuccessful();
    } finally {
      // The finally block ends the transaction even after a failure, then forces a full WAL
      // checkpoint and closes the returned cursor at once. VACUUM, which rebuilds and shrinks the
      // file, cannot run inside a transaction, so it is skipped when a caller's outer transaction
      // is still open.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Double-checked lazy getter: the fast path returns the cached DAO without locking, and the
   * recheck inside the synchronized block means racing first calls still construct only one
   * implementation. The six getters below follow the same pattern, each locking on this database
   * object.
   */
  @Override
  public RecentContractDao recentContractDao() {
    if (_recentContractDao != null) {
      return _recentContractDao;
    } else {
      synchronized(this) {
        if(_recentContractDao == null) {
          _recentContractDao = new RecentContractDao_Impl(this);
        }
        return _recentContractDao;
      }
    }
  }

  @Override
  public MessageDao messageDao() {
    if (_messageDao != null) {
      return _messageDao;
    } else {
      synchronized(this) {
        if(_messageDao == null) {
          _messageDao = new MessageDao_Impl(this);
        }
        return _messageDao;
      }
    }
  }

  @Override
  public GroupBulletinDao groupBulletinDao() {
    if (_groupBulletinDao != null) {
      return _groupBulletinDao;
    } else {
      synchronized(this) {
        if(_groupBulletinDao == null) {
          _groupBulletinDao = new GroupBulletinDao_Impl(this);
        }
        return _groupBulletinDao;
      }
    }
  }

  @Override
  public UserFollowDao userFollowDao() {
    if (_userFollowDao != null) {
      return _userFollowDao;
    } else {
      synchronized(this) {
        if(_userFollowDao == null) {
          _userFollowDao = new UserFollowDao_Impl(this);
        }
        return _userFollowDao;
      }
    }
  }

  @Override
  public PhoneDao phoneDao() {
    if (_phoneDao != null) {
      return _phoneDao;
    } else {
      synchronized(this) {
        if(_phoneDao == null) {
          _phoneDao = new PhoneDao_Impl(this);
        }
        return _phoneDao;
      }
    }
  }

  @Override
  public ShareHintDao shareHintDao() {
    if (_shareHintDao != null) {
      return _shareHintDao;
    } else {
      synchronized(this) {
        if(_shareHintDao == null) {
          _shareHintDao = new ShareHintDao_Impl(this);
        }
        return _shareHintDao;
      }
    }
  }

  /**
   * Backs the cacheDataDao getter with a CacheDatatDao_Impl built on this database, in the same
   * way as the getters above.
   */
  @Override
  public CacheDatatDao cacheDataDao() {
    if (_cacheDatatDao != null) {
      return _cacheDatatDao;
    } else {
      synchronized(this) {
        if(_cacheDatatDao == null) {
          _cacheDatatDao = new CacheDatatDao_Impl(this);
        }
        return _cacheDatatDao;
      }
    }
  }
}
