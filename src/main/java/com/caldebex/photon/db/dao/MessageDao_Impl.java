/*
 * Implements MessageDao on a RoomDatabase by binding method arguments into SQLite statements. The
 * constructor builds the insert adapter and two shared delete statements once, and later calls
 * reuse them. Each write runs in its own transaction, and the shared statements are handed back in
 * finally blocks after the transaction ends. Reads run synchronously on the calling thread, copy
 * every cursor row into a MessageItem, and release their pooled query when done. Every filter
 * matches both userAccount and type, so a null account, bound as NULL, matches no row.
 */
package com.caldebex.photon.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.caldebex.photon.model.bean.MessageItem;

import java.util.ArrayList;
import java.util.List;

public final class MessageDao_Impl implements MessageDao {
  private final RoomDatabase __db;

  /**
   * Builds the 14-column INSERT OR ABORT; insert(List) runs it once for each item.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMessageItem;

  /**
   * Compiled delete statement, reused across calls through acquire and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteTop;

  /**
   * Compiled delete statement, reused across calls through acquire and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessageItem = new EntityInsertionAdapter<MessageItem>(__db) {
      @Override
      public String createQuery() {
        // Column order matches bind indexes 1 to 14 below; changing one means changing the other.
        return "INSERT OR ABORT INTO `t_message`(`id`,`icon`,`body`,`title`,`createTime`,`url`,`type`,`opNickname`,`opHeaderUrl`,`followingRemark`,`opAccount`,`userAccount`,`images`,`postsType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageItem value) {
        // id, createTime, type and postsType are primitives and are bound directly. The other
        // fields bind NULL when missing, because a null string cannot be passed to bindString.
        stmt.bindLong(1, value.getId());
        if (value.getIcon() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIcon());
        }
        if (value.getBody() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBody());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        stmt.bindLong(5, value.getCreateTime());
        if (value.getUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUrl());
        }
        stmt.bindLong(7, value.getType());
        if (value.getOpNickname() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getOpNickname());
        }
        if (value.getOpHeaderUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getOpHeaderUrl());
        }
        if (value.getFollowingRemark() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFollowingRemark());
        }
        if (value.getOpAccount() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getOpAccount());
        }
        if (value.getUserAccount() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUserAccount());
        }
        if (value.getImages() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getImages());
        }
        stmt.bindLong(14, value.getPostsType());
      }
    };
    this.__preparedStmtOfDeleteTop = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from t_message where id in(select id from t_message where userAccount=? and type=? order by createTime asc limit ?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from t_message where userAccount=? and type=?";
        return _query;
      }
    };
  }

  @Override
  public void insertMessage(List<MessageItem> messageItem) {
    // All items go in one transaction. If any item hits a conflict, OR ABORT throws and the
    // transaction is not marked successful, so the rows already inserted in this call are rolled
    // back too. An empty list commits nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMessageItem.insert(messageItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTop(int size, String account, int type) {
    // The statement is acquired outside the try and released after endTransaction in finally. It
    // returns to the pool whether the delete succeeds or throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTop.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null account binds NULL. userAccount=NULL is never true in SQL, so nothing is deleted.
      if (account == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, account);
      }
      _argIndex = 2;
      _stmt.bindLong(_argIndex, type);
      _argIndex = 3;
      // size fills LIMIT, the last ?, although it is the first parameter. Example: with 120
      // matching rows and size 20, the subquery picks the 20 with the smallest createTime, and
      // only those are deleted, leaving 100. A size of 0 deletes nothing. SQLite treats a negative
      // LIMIT as no limit, so a negative size removes every matching row.
      _stmt.bindLong(_argIndex, size);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteTop.release(_stmt);
    }
  }

  @Override
  public void deleteAll(String account, int type) {
    // Same acquire, transaction and release order as deleteTop; removes every row for the account
    // and type.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (account == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, account);
      }
      _argIndex = 2;
      _stmt.bindLong(_argIndex, type);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<MessageItem> getLocalMessage(String account, int type) {
    final String _sql = "select * from t_message  where userAccount=? and type=? order by createTime desc";
    // Two argument slots, account then type, in the order they appear in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (account == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, account);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    // Returns only after every row is copied. The cursor and the pooled query are both freed in
    // finally.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("icon");
      final int _cursorIndexOfBody = _cursor.getColumnIndexOrThrow("body");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfOpNickname = _cursor.getColumnIndexOrThrow("opNickname");
      final int _cursorIndexOfOpHeaderUrl = _cursor.getColumnIndexOrThrow("opHeaderUrl");
      final int _cursorIndexOfFollowingRemark = _cursor.getColumnIndexOrThrow("followingRemark");
      final int _cursorIndexOfOpAccount = _cursor.getColumnIndexOrThrow("opAccount");
      final int _cursorIndexOfUserAccount = _cursor.getColumnIndexOrThrow("userAccount");
      final int _cursorIndexOfImages = _cursor.getColumnIndexOrThrow("images");
      final int _cursorIndexOfPostsType = _cursor.getColumnIndexOrThrow("postsType");
      // Rows arrive with the newest createTime first; if none match, the result is an empty list.
      final List<MessageItem> _result = new ArrayList<MessageItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MessageItem _item;
        _item = new MessageItem();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpIcon;
        _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        _item.setIcon(_tmpIcon);
        final String _tmpBody;
        _tmpBody = _cursor.getString(_cursorIndexOfBody);
        _item.setBody(_tmpBody);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final long _tmpCreateTime;
        _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        _item.setCreateTime(_tmpCreateTime);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item.setUrl(_tmpUrl);
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpOpNickname;
        _tmpOpNickname = _cursor.getString(_cursorIndexOfOpNickname);
        _item.setOpNickname(_tmpOpNickname);
        final String _tmpOpHeaderUrl;
        _tmpOpHeaderUrl = _cursor.getString(_cursorIndexOfOpHeaderUrl);
        _item.setOpHeaderUrl(_tmpOpHeaderUrl);
        final String _tmpFollowingRemark;
        _tmpFollowingRemark = _cursor.getString(_cursorIndexOfFollowingRemark);
        _item.setFollowingRemark(_tmpFollowingRemark);
        final String _tmpOpAccount;
        _tmpOpAccount = _cursor.getString(_cursorIndexOfOpAccount);
        _item.setOpAccount(_tmpOpAccount);
        final String _tmpUserAccount;
        _tmpUserAccount = _cursor.getString(_cursorIndexOfUserAccount);
        _item.setUserAccount(_tmpUserAccount);
        final String _tmpImages;
        _tmpImages = _cursor.getString(_cursorIndexOfImages);
        _item.setImages(_tmpImages);
        final int _tmpPostsType;
        _tmpPostsType = _cursor.getInt(_cursorIndexOfPostsType);
        _item.setPostsType(_tmpPostsType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getTableSize(String account, int type) {
    final String _sql = "select count(*) from t_message where userAccount=? and type=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (account == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, account);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, type);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        // count(*) yields a single row, so column 0 of the first row is the count. The else branch
        // returns 0 if no row comes back.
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
