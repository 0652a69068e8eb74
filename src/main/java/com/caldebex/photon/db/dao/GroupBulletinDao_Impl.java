/*
 * Stores bulletin records in t_group_bulletin, each tagged with a user account and a group name.
 * The constructor builds an insert adapter, an update adapter that matches rows by id, and a
 * reused delete statement. Each write method runs its statement in its own transaction. Lookups
 * and deletes select rows by account and group name together, whereas updates select by id. An
 * entity therefore needs its stored id, for example one read through queryBulletin, before
 * updateBulletin can change its row.
 */
package com.caldebex.photon.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.caldebex.photon.db.entity.GroupBulletinEntity;

@SuppressWarnings("unchecked")
public final class GroupBulletinDao_Impl implements GroupBulletinDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfGroupBulletinEntity;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfGroupBulletinEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBulletin;

  public GroupBulletinDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGroupBulletinEntity = new EntityInsertionAdapter<GroupBulletinEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL; for an integer primary key SQLite then assigns
        // the next row id. Example: an entity with id 0 gets a fresh id, while one with id 7 is
        // stored as 7 and aborts if 7 already exists.
        return "INSERT OR ABORT INTO `t_group_bulletin`(`id`,`groupName`,`userAccount`,`lastBulletin`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupBulletinEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getGroupName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGroupName());
        }
        if (value.getUserAccount() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserAccount());
        }
        if (value.getLastBulletin() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLastBulletin());
        }
      }
    };
    this.__updateAdapterOfGroupBulletinEntity = new EntityDeletionOrUpdateAdapter<GroupBulletinEntity>(__db) {
      @Override
      public String createQuery() {
        // Every column, id included, is rewritten on the row whose id matches.
        return "UPDATE OR ABORT `t_group_bulletin` SET `id` = ?,`groupName` = ?,`userAccount` = ?,`lastBulletin` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupBulletinEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getGroupName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGroupName());
        }
        if (value.getUserAccount() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserAccount());
        }
        if (value.getLastBulletin() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLastBulletin());
        }
        // The same id serves as the WHERE key, so the stored id never changes here, and an id with
        // no stored row updates nothing and raises no error.
        stmt.bindLong(5, value.getId());
      }
    };
    this.__preparedStmtOfDeleteBulletin = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from t_group_bulletin where userAccount=? and groupName=?";
        return _query;
      }
    };
  }

  @Override
  public void insertBulletin(GroupBulletinEntity entity) {
    __db.beginTransaction();
    try {
      // The assigned id is not read back, so an entity inserted with id 0 still holds 0 afterwards
      // and should be re-read through queryBulletin before updateBulletin.
      __insertionAdapterOfGroupBulletinEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateBulletin(GroupBulletinEntity entity) {
    __db.beginTransaction();
    try {
      // Applies the UPDATE for this one entity; if it throws, setTransactionSuccessful is skipped
      // and the change rolls back.
      __updateAdapterOfGroupBulletinEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteBulletin(String userAccount, String groupName) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBulletin.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null account or group name binds NULL, which equals nothing in SQL, so the delete then
      // removes no rows.
      if(userAccount == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, userAccount);
      }
      _argIndex = 2;
      if(groupName == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, groupName);
      }
      // Removes every row with that account and group pair, not only the first.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBulletin.release(_stmt);
    }
  }

  @Override
  public GroupBulletinEntity queryBulletin(String userAccount, String groupName) {
    final String _sql = "select * from t_group_bulletin where userAccount=? and groupName=?";
    // Two bind slots for the two placeholders; the pooled query is handed back by release in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userAccount == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userAccount);
    }
    _argIndex = 2;
    if (groupName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupName);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfGroupName = _cursor.getColumnIndexOrThrow("groupName");
      final int _cursorIndexOfUserAccount = _cursor.getColumnIndexOrThrow("userAccount");
      final int _cursorIndexOfLastBulletin = _cursor.getColumnIndexOrThrow("lastBulletin");
      final GroupBulletinEntity _result;
      // Only the first matching row becomes the result; with no match, or a null argument, null is
      // returned.
      if(_cursor.moveToFirst()) {
        _result = new GroupBulletinEntity();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpGroupName;
        _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        _result.setGroupName(_tmpGroupName);
        final String _tmpUserAccount;
        _tmpUserAccount = _cursor.getString(_cursorIndexOfUserAccount);
        _result.setUserAccount(_tmpUserAccount);
        final String _tmpLastBulletin;
        _tmpLastBulletin = _cursor.getString(_cursorIndexOfLastBulletin);
        _result.setLastBulletin(_tmpLastBulletin);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs whether or not mapping throws, so the cursor is closed and the pooled query released.
      _cursor.close();
      _statement.release();
    }
  }
}
