/*
 * Implements ShareHintDao against t_share_hint by binding method arguments to SQL statements held
 * as fields. Each write acquires its reusable statement and runs it inside a transaction on the
 * shared RoomDatabase. It then ends the transaction and releases the statement in a finally block,
 * so a failing call is rolled back and the statement is freed for the next caller. selectShareHint
 * runs synchronously and maps at most one row back into a ShareHintBean, converting isShowHint
 * between a boolean and 0 or 1.
 */
package com.caldebex.photon.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.caldebex.photon.db.entity.ShareHintBean;

@SuppressWarnings("unchecked")
public final class ShareHintDao_Impl implements ShareHintDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfShareHintBean;

  private final SharedSQLiteStatement __preparedStmtOfUpdateShareHint;

  /**
   * Matches rows by name and pixbeName instead of by id; it backs the three-argument
   * updateShareHint.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateShareHintByName;

  private final SharedSQLiteStatement __preparedStmtOfDeleteShareHint;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllShareHint;

  public ShareHintDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfShareHintBean = new EntityInsertionAdapter<ShareHintBean>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, so a bean with id 0 is inserted without a chosen
        // id. Any other id is stored as given, and under OR ABORT a constraint violation throws.
        return "INSERT OR ABORT INTO `t_share_hint`(`id`,`name`,`isShowHint`,`pixbeName`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ShareHintBean value) {
        stmt.bindLong(1, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        final int _tmp;
        // isShowHint is stored as an integer: true becomes 1 and false becomes 0.
        _tmp = value.isShowHint() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        if (value.getPixbeName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPixbeName());
        }
      }
    };
    this.__preparedStmtOfUpdateShareHint = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE t_share_hint SET isShowHint = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateShareHintByName = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE t_share_hint SET isShowHint = ? WHERE name = ? and pixbeName = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteShareHint = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from t_share_hint where pixbeName=? and name=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllShareHint = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from t_share_hint";
        return _query;
      }
    };
  }

  @Override
  public void insertShareHint(final ShareHintBean bean) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfShareHintBean.insert(bean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateShareHint(final long id, final boolean isShowHint) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateShareHint.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      final int _tmp;
      _tmp = isShowHint ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateShareHint.release(_stmt);
    }
  }

  @Override
  public void updateShareHint(final boolean isShowHint, final String bhvName,
      final String pixbeName) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateShareHintByName.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      final int _tmp;
      _tmp = isShowHint ? 1 : 0;
      _stmt.bindLong(_argIndex, _tmp);
      _argIndex = 2;
      if (bhvName == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, bhvName);
      }
      _argIndex = 3;
      if (pixbeName == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, pixbeName);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateShareHintByName.release(_stmt);
    }
  }

  @Override
  public void deleteShareHint(final String pixbeName, final String name) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteShareHint.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (pixbeName == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, pixbeName);
      }
      _argIndex = 2;
      if (name == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, name);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteShareHint.release(_stmt);
    }
  }

  @Override
  public void deleteAllShareHint() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllShareHint.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllShareHint.release(_stmt);
    }
  }

  @Override
  public ShareHintBean selectShareHint(final String pixbeName, final String name) {
    final String _sql = "select * from t_share_hint where pixbeName=? and name=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (pixbeName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pixbeName);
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
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfIsShowHint = _cursor.getColumnIndexOrThrow("isShowHint");
      final int _cursorIndexOfPixbeName = _cursor.getColumnIndexOrThrow("pixbeName");
      final ShareHintBean _result;
      // If several rows share the pair, only the first returned is mapped; no match returns null.
      if (_cursor.moveToFirst()) {
        _result = new ShareHintBean();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _result.setName(_tmpName);
        final boolean _tmpIsShowHint;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsShowHint);
        // Any nonzero stored value reads back as true, the inverse of the 1 or 0 written on
        // insert.
        _tmpIsShowHint = _tmp != 0;
        _result.setShowHint(_tmpIsShowHint);
        final String _tmpPixbeName;
        _tmpPixbeName = _cursor.getString(_cursorIndexOfPixbeName);
        _result.setPixbeName(_tmpPixbeName);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
