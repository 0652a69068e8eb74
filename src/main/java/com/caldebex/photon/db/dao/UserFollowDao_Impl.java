/*
 * Implements UserFollowDao over t_user_follow, translating between UserFollowEntity fields and
 * fourteen columns. Inserts go through one insertion adapter and deletes through two reusable
 * statements, all sharing the RoomDatabase given to the constructor. Each write runs inside its
 * own transaction, and its statement is released after that transaction ends. getUserFollow runs a
 * synchronous query and maps every matching row into a new entity, reading columns by name so that
 * their position in the table does not matter.
 */
package com.caldebex.photon.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.caldebex.photon.db.entity.UserFollowEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class UserFollowDao_Impl implements UserFollowDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfUserFollowEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public UserFollowDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserFollowEntity = new EntityInsertionAdapter<UserFollowEntity>(__db) {
      @Override
      public String createQuery() {
        // The column list puts account first and id sixth, and bind must follow the same order.
        // Only dataId goes through nullif, so a dataId of 0 is written as NULL rather than 0,
        // while the string id is stored as given.
        return "INSERT OR ABORT INTO `t_user_follow`(`account`,`dataId`,`follower`,`nickName`,`following`,`id`,`headerUrl`,`headerDcSn`,`follow`,`followingRemark`,`brief`,`followLevel`,`type`,`followLoading`) VALUES (?,nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserFollowEntity value) {
        if (value.getAccount() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAccount());
        }
        stmt.bindLong(2, value.getDataId());
        if (value.getFollower() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFollower());
        }
        if (value.getNickName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNickName());
        }
        if (value.getFollowing() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFollowing());
        }
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getId());
        }
        if (value.getHeaderUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getHeaderUrl());
        }
        if (value.getHeaderDcSn() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getHeaderDcSn());
        }
        // follow, followLevel and type are bound as integers with no null branch, unlike the
        // string fields around them.
        stmt.bindLong(9, value.getFollow());
        if (value.getFollowingRemark() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFollowingRemark());
        }
        if (value.getBrief() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getBrief());
        }
        stmt.bindLong(12, value.getFollowLevel());
        stmt.bindLong(13, value.getType());
        final int _tmp;
        _tmp = value.isFollowLoading() ? 1 : 0;
        // followLoading is stored as 1 for true and 0 for false.
        stmt.bindLong(14, _tmp);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from t_user_follow";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from t_user_follow where account=? and following=?";
        return _query;
      }
    };
  }

  @Override
  public void insertFollow(final List<UserFollowEntity> followEntities) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserFollowEntity.insert(followEntities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertFollow(final UserFollowEntity followEntity) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserFollowEntity.insert(followEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void delete(final String localAccount, final String followAccount) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (localAccount == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, localAccount);
      }
      _argIndex = 2;
      if (followAccount == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, followAccount);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public List<UserFollowEntity> getUserFollow(final String account) {
    final String _sql = "select * from t_user_follow where account=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (account == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, account);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Each lookup throws if the result lacks that column, before any row is read.
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final int _cursorIndexOfDataId = _cursor.getColumnIndexOrThrow("dataId");
      final int _cursorIndexOfFollower = _cursor.getColumnIndexOrThrow("follower");
      final int _cursorIndexOfNickName = _cursor.getColumnIndexOrThrow("nickName");
      final int _cursorIndexOfFollowing = _cursor.getColumnIndexOrThrow("following");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfHeaderUrl = _cursor.getColumnIndexOrThrow("headerUrl");
      final int _cursorIndexOfHeaderDcSn = _cursor.getColumnIndexOrThrow("headerDcSn");
      final int _cursorIndexOfFollow = _cursor.getColumnIndexOrThrow("follow");
      final int _cursorIndexOfFollowingRemark = _cursor.getColumnIndexOrThrow("followingRemark");
      final int _cursorIndexOfBrief = _cursor.getColumnIndexOrThrow("brief");
      final int _cursorIndexOfFollowLevel = _cursor.getColumnIndexOrThrow("followLevel");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfFollowLoading = _cursor.getColumnIndexOrThrow("followLoading");
      // Sized from the row count before the rows are copied.
      final List<UserFollowEntity> _result = new ArrayList<UserFollowEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserFollowEntity _item;
        _item = new UserFollowEntity();
        final String _tmpAccount;
        _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        final int _tmpDataId;
        _tmpDataId = _cursor.getInt(_cursorIndexOfDataId);
        _item.setDataId(_tmpDataId);
        final String _tmpFollower;
        _tmpFollower = _cursor.getString(_cursorIndexOfFollower);
        _item.setFollower(_tmpFollower);
        final String _tmpNickName;
        _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
        _item.setNickName(_tmpNickName);
        final String _tmpFollowing;
        _tmpFollowing = _cursor.getString(_cursorIndexOfFollowing);
        _item.setFollowing(_tmpFollowing);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpHeaderUrl;
        _tmpHeaderUrl = _cursor.getString(_cursorIndexOfHeaderUrl);
        _item.setHeaderUrl(_tmpHeaderUrl);
        final String _tmpHeaderDcSn;
        _tmpHeaderDcSn = _cursor.getString(_cursorIndexOfHeaderDcSn);
        _item.setHeaderDcSn(_tmpHeaderDcSn);
        final int _tmpFollow;
        _tmpFollow = _cursor.getInt(_cursorIndexOfFollow);
        _item.setFollow(_tmpFollow);
        final String _tmpFollowingRemark;
        _tmpFollowingRemark = _cursor.getString(_cursorIndexOfFollowingRemark);
        _item.setFollowingRemark(_tmpFollowingRemark);
        final String _tmpBrief;
        _tmpBrief = _cursor.getString(_cursorIndexOfBrief);
        _item.setBrief(_tmpBrief);
        final int _tmpFollowLevel;
        _tmpFollowLevel = _cursor.getInt(_cursorIndexOfFollowLevel);
        _item.setFollowLevel(_tmpFollowLevel);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final boolean _tmpFollowLoading;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFollowLoading);
        // A nonzero value reads back as true, mirroring the 1 or 0 written on insert.
        _tmpFollowLoading = _tmp != 0;
        _item.setFollowLoading(_tmpFollowLoading);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released only after the cursor is closed, and both steps run even if a
      // column lookup throws.
      _statement.release();
    }
  }
}
