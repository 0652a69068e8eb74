/*
 * Implements RecentContractDao with Room over t_recent_user, where every query and delete is
 * scoped to a single account value. Inserts share one compiled adapter, and each of the two
 * deletes borrows its own shared statement; all of them run inside transactions that roll back if
 * the statement throws. Reads build a fresh query per call, run it on the caller's thread, and
 * free the cursor and statement in finally. deleteTop drops an account's lowest ids, while
 * getRecentContract returns its highest ones. So for a count of 13 from getTableSize, deleteTop(3)
 * leaves exactly the 10 rows that getRecentContract reads.
 */
package com.caldebex.photon.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.caldebex.photon.db.entity.ContractBean;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class RecentContractDao_Impl implements RecentContractDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfContractBean;

  /**
   * Shared statement for deleteTop; acquire and release bracket each use so the next call can
   * reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteTop;

  /**
   * Shared statement for deleteContractById, lent out and returned the same way.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteContractById;

  public RecentContractDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContractBean = new EntityInsertionAdapter<ContractBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an unset id of 0 into NULL instead of inserting the key 0.
        return "INSERT OR ABORT INTO `t_recent_user`(`id`,`nickName`,`following`,`headerUrl`,`letters`,`followingRemake`,`account`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ContractBean value) {
        // Placeholders follow the column list: id, nickName, following, headerUrl, letters,
        // followingRemake, account. Null strings are bound as SQL NULL.
        stmt.bindLong(1, value.getId());
        if (value.getNickName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNickName());
        }
        if (value.getFollowing() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFollowing());
        }
        if (value.getHeaderUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getHeaderUrl());
        }
        if (value.getLetters() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLetters());
        }
        if (value.getFollowingRemake() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFollowingRemake());
        }
        if (value.getAccount() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAccount());
        }
      }
    };
    this.__preparedStmtOfDeleteTop = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The subquery picks the account's rows with the lowest ids, capped by LIMIT; the outer
        // account test keeps the delete to that account. Example: with ids 3, 5, 9 and 12 for the
        // account, size 2 deletes rows 3 and 5.
        final String _query = "delete from t_recent_user where account=? and id in(select id from t_recent_user where account=? order by id limit ?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteContractById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from t_recent_user where account=? and id=?";
        return _query;
      }
    };
  }

  @Override
  public void insertRecentContract(List<ContractBean> recentContractData) {
    __db.beginTransaction();
    try {
      // One transaction covers the whole list, so a conflict on any element rolls back every row
      // inserted from it.
      __insertionAdapterOfContractBean.insert(recentContractData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertRecentContract(ContractBean recentContractData) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfContractBean.insert(recentContractData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTop(int size, String account) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTop.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // The account is bound twice, once for the outer WHERE and once for the subquery, because
      // each ? is a separate placeholder.
      if (account == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, account);
      }
      _argIndex = 2;
      if (account == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, account);
      }
      _argIndex = 3;
      // size fills the LIMIT, so 0 deletes nothing. In SQLite a negative LIMIT means no limit, so
      // a negative size deletes every row of the account.
      _stmt.bindLong(_argIndex, size);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returned in finally, after the transaction ends, so the shared statement is freed even
      // when the delete throws.
      __preparedStmtOfDeleteTop.release(_stmt);
    }
  }

  @Override
  public void deleteContractById(String account, int id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteContractById.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (account == null) {
        // A null account never matches =, so the delete then removes nothing.
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, account);
      }
      _argIndex = 2;
      _stmt.bindLong(_argIndex, id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteContractById.release(_stmt);
    }
  }

  @Override
  public List<ContractBean> getRecentContract(String account) {
    // Highest ids first, at most 10 rows; fewer rows give a shorter list, and none give an empty
    // list.
    final String _sql = "select * from t_recent_user where account=? order by id desc limit 10";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (account == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, account);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNickName = _cursor.getColumnIndexOrThrow("nickName");
      final int _cursorIndexOfFollowing = _cursor.getColumnIndexOrThrow("following");
      final int _cursorIndexOfHeaderUrl = _cursor.getColumnIndexOrThrow("headerUrl");
      final int _cursorIndexOfLetters = _cursor.getColumnIndexOrThrow("letters");
      final int _cursorIndexOfFollowingRemake = _cursor.getColumnIndexOrThrow("followingRemake");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final List<ContractBean> _result = new ArrayList<ContractBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ContractBean _item;
        _item = new ContractBean();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpNickName;
        _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
        _item.setNickName(_tmpNickName);
        final String _tmpFollowing;
        _tmpFollowing = _cursor.getString(_cursorIndexOfFollowing);
        _item.setFollowing(_tmpFollowing);
        final String _tmpHeaderUrl;
        _tmpHeaderUrl = _cursor.getString(_cursorIndexOfHeaderUrl);
        _item.setHeaderUrl(_tmpHeaderUrl);
        final String _tmpLetters;
        _tmpLetters = _cursor.getString(_cursorIndexOfLetters);
        _item.setLetters(_tmpLetters);
        final String _tmpFollowingRemake;
        _tmpFollowingRemake = _cursor.getString(_cursorIndexOfFollowingRemake);
        _item.setFollowingRemake(_tmpFollowingRemake);
        final String _tmpAccount;
        _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        _item.setAccount(_tmpAccount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public ContractBean queryContractByName(String account, String name) {
    // Matches on nickName within the account. If several rows match, only the first row the cursor
    // returns is used.
    final String _sql = "select * from t_recent_user where account=? and nickName=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (account == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, account);
    }
    _argIndex = 2;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNickName = _cursor.getColumnIndexOrThrow("nickName");
      final int _cursorIndexOfFollowing = _cursor.getColumnIndexOrThrow("following");
      final int _cursorIndexOfHeaderUrl = _cursor.getColumnIndexOrThrow("headerUrl");
      final int _cursorIndexOfLetters = _cursor.getColumnIndexOrThrow("letters");
      final int _cursorIndexOfFollowingRemake = _cursor.getColumnIndexOrThrow("followingRemake");
      final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
      final ContractBean _result;
      if(_cursor.moveToFirst()) {
        _result = new ContractBean();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpNickName;
        _tmpNickName = _cursor.getString(_cursorIndexOfNickName);
        _result.setNickName(_tmpNickName);
        final String _tmpFollowing;
        _tmpFollowing = _cursor.getString(_cursorIndexOfFollowing);
        _result.setFollowing(_tmpFollowing);
        final String _tmpHeaderUrl;
        _tmpHeaderUrl = _cursor.getString(_cursorIndexOfHeaderUrl);
        _result.setHeaderUrl(_tmpHeaderUrl);
        final String _tmpLetters;
        _tmpLetters = _cursor.getString(_cursorIndexOfLetters);
        _result.setLetters(_tmpLetters);
        final String _tmpFollowingRemake;
        _tmpFollowingRemake = _cursor.getString(_cursorIndexOfFollowingRemake);
        _result.setFollowingRemake(_tmpFollowingRemake);
        final String _tmpAccount;
        _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
        _result.setAccount(_tmpAccount);
      } else {
        // No matching row returns null rather than an empty bean, so callers must check for null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getTableSize(String account) {
    final String _sql = "select count(*) from t_recent_user where account=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (account == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, account);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // count(*) always yields one row, so the 0 branch is only a guard. A null account matches no
      // rows and counts 0.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
