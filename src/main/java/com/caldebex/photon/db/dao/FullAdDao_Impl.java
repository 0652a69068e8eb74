/*
 * Persists FullAdEntity rows in t_full_ad with id, oneshot, expireTime and lastShowTime columns.
 * insert writes a whole list in one transaction through the insertion adapter. deleteAll empties
 * the table through a reused prepared statement. queryAdList reads every row back into new
 * entities via their setters, with no filtering by expiry or show time.
 */
package com.caldebex.photon.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.caldebex.photon.db.entity.FullAdEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class FullAdDao_Impl implements FullAdDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfFullAdEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public FullAdDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFullAdEntity = new EntityInsertionAdapter<FullAdEntity>(__db) {
      @Override
      public String createQuery() {
        // Ids are bound directly with no nullif, so each entity needs a distinct id; a repeated id
        // aborts the statement.
        return "INSERT OR ABORT INTO `t_full_ad`(`id`,`oneshot`,`expireTime`,`lastShowTime`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FullAdEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getOneshot());
        stmt.bindLong(3, value.getExpireTime());
        stmt.bindLong(4, value.getLastShowTime());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from t_full_ad";
        return _query;
      }
    };
  }

  @Override
  public void insert(List<FullAdEntity> list) {
    __db.beginTransaction();
    try {
      // The adapter binds and executes once per element; a failing element throws before
      // setTransactionSuccessful, so the whole list is rolled back, while an empty list commits
      // nothing.
      __insertionAdapterOfFullAdEntity.insert(list);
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
      // No WHERE clause, so every row of t_full_ad is removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<FullAdEntity> queryAdList() {
    final String _sql = "select * from t_full_ad";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfOneshot = _cursor.getColumnIndexOrThrow("oneshot");
      final int _cursorIndexOfExpireTime = _cursor.getColumnIndexOrThrow("expireTime");
      final int _cursorIndexOfLastShowTime = _cursor.getColumnIndexOrThrow("lastShowTime");
      // Sized from the row count; an empty table yields an empty list, never null.
      final List<FullAdEntity> _result = new ArrayList<FullAdEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FullAdEntity _item;
        _item = new FullAdEntity();
        final int _tmpId;
        // id and oneshot are read as int, expireTime and lastShowTime as long, matching the setter
        // types.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final int _tmpOneshot;
        _tmpOneshot = _cursor.getInt(_cursorIndexOfOneshot);
        _item.setOneshot(_tmpOneshot);
        final long _tmpExpireTime;
        _tmpExpireTime = _cursor.getLong(_cursorIndexOfExpireTime);
        _item.setExpireTime(_tmpExpireTime);
        final long _tmpLastShowTime;
        _tmpLastShowTime = _cursor.getLong(_cursorIndexOfLastShowTime);
        _item.setLastShowTime(_tmpLastShowTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing and releasing here happens even if a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }
}
