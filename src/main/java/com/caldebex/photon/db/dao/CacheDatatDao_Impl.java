/*
 * Stores and reads JSON strings in the t_cache_data table, looked up by their type column. The
 * constructor prepares an insert adapter and a reusable UPDATE statement against the given
 * database. insertCacheData and updateCacheData each run inside their own transaction.
 * selectCacheData binds a pooled one-argument query and maps the first matching row to a
 * CacheDataBean.
 */
package com.caldebex.photon.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.caldebex.photon.db.entity.CacheDataBean;

@SuppressWarnings("unchecked")
public final class CacheDatatDao_Impl implements CacheDatatDao {
  private final RoomDatabase __db;

  /**
   * Binds id, type and json from the bean; the id is bound as given, so inserting an id that
   * already exists makes INSERT OR ABORT fail with a constraint error instead of replacing the
   * row.
   */
  private final EntityInsertionAdapter __insertionAdapterOfCacheDataBean;

  /**
   * One compiled UPDATE reused across calls; each acquire in updateCacheData is paired with a
   * release so the next call can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateCacheData;

  public CacheDatatDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCacheDataBean = new EntityInsertionAdapter<CacheDataBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `t_cache_data`(`id`,`type`,`json`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CacheDataBean value) {
        stmt.bindLong(1, value.getId());
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        if (value.getJson() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getJson());
        }
      }
    };
    this.__preparedStmtOfUpdateCacheData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE t_cache_data SET json = ? WHERE type = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertCacheData(CacheDataBean cacheData) {
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // write back.
      __insertionAdapterOfCacheDataBean.insert(cacheData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCacheData(String json, String type) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCacheData.acquire();
    __db.beginTransaction();
    try {
      if (json == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, json);
      }
      // A null type binds NULL, and type = NULL is never true in SQL, so the update then changes
      // no rows.
      if (type == null) {
        _stmt.bindNull(2);
      } else {
        _stmt.bindString(2, type);
      }
      // Every row with that type gets the new json; the changed-row count is ignored, so an
      // unknown type silently does nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCacheData.release(_stmt);
    }
  }

  @Override
  public CacheDataBean selectCacheData(String type) {
    final String _sql = "select * from t_cache_data WHERE type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // As in updateCacheData, a null type matches no row, so the method returns null.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfJson = _cursor.getColumnIndexOrThrow("json");
      final CacheDataBean _result;
      // Only the first row is read; the query has no ORDER BY, so if several rows share a type
      // this code does not fix which one comes back.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        final String _tmpJson;
        _tmpJson = _cursor.getString(_cursorIndexOfJson);
        _result = new CacheDataBean(_tmpId,_tmpType,_tmpJson);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs even when a column lookup throws, so the cursor is closed and the pooled query
      // returned.
      _cursor.close();
      _statement.release();
    }
  }
}
