/*
 * Reads and writes rows of revenue_table for RevenueDao, mapping each row to a RevenueEntity by
 * column name. Writes run synchronously inside a transaction on the caller's thread. Inserts go
 * through one insertion adapter and status changes go through one reusable update statement; both
 * are built once in the constructor and share the RoomDatabase passed in. Reads are lazy:
 * getAllRevenues returns a Flowable that re-runs its query whenever revenue_table changes, and
 * getRevenueById returns a Maybe that queries only when subscribed.
 */
package com.caldebex.photon.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.caldebex.photon.db.entity.RevenueEntity;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class RevenueDao_Impl implements RevenueDao {
  /**
   * Database shared by every statement and query in this class; each transaction here begins and
   * ends on it.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused for every insert; it binds the nine columns in the order listed in its
   * INSERT.
   */
  private final EntityInsertionAdapter __insertionAdapterOfRevenueEntity;

  /**
   * Compiled update statement reused across calls; each acquire must be paired with a release, as
   * updateRevenue does in its finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateRevenue;

  public RevenueDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRevenueEntity = new EntityInsertionAdapter<RevenueEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement with an exception rather than
        // replacing or skipping the row. The id is bound as given, not passed through nullif as in
        // the other tables here.
        return "INSERT OR ABORT INTO `revenue_table`(`id`,`type`,`account`,`author`,`icon`,`permlink`,`money`,`createTime`,`status`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RevenueEntity value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getType());
        if (value.getAccount() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAccount());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAuthor());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIcon());
        }
        if (value.getPermlink() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPermlink());
        }
        stmt.bindDouble(7, value.getMoney());
        stmt.bindLong(8, value.getCreateTime());
        stmt.bindLong(9, value.getStatus());
      }
    };
    this.__preparedStmtOfUpdateRevenue = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The IN list holds a single placeholder, so it matches only the one id bound at index 2,
        // the same as id = ?.
        final String _query = "UPDATE revenue_table SET status = ? WHERE id IN (?)";
        return _query;
      }
    };
  }

  @Override
  public void insertRevenue(final RevenueEntity revenueEntity) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfRevenueEntity.insert(revenueEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateRevenue(final int revenueId, final int status) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateRevenue.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, status);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, revenueId);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after the transaction ends, so that the shared statement is free for the next
      // call even if the update threw.
      __preparedStmtOfUpdateRevenue.release(_stmt);
    }
  }

  @Override
  public Flowable<List<RevenueEntity>> getAllRevenues() {
    final String _sql = "SELECT * FROM revenue_table";
    // Acquired once here and reused by every re-run of the query below; it is returned to the pool
    // only from finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, new String[]{"revenue_table"}, new Callable<List<RevenueEntity>>() {
      @Override
      public List<RevenueEntity> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
          final int _cursorIndexOfAuthor = _cursor.getColumnIndexOrThrow("author");
          final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("icon");
          final int _cursorIndexOfPermlink = _cursor.getColumnIndexOrThrow("permlink");
          final int _cursorIndexOfMoney = _cursor.getColumnIndexOrThrow("money");
          final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          // Capacity is preset from the row count so the list does not grow while rows are copied.
          final List<RevenueEntity> _result = new ArrayList<RevenueEntity>(_cursor.getCount());
          // One RevenueEntity per row, in the order the cursor returns them; there is no ORDER BY,
          // so SQLite chooses the order.
          while(_cursor.moveToNext()) {
            final RevenueEntity _item;
            _item = new RevenueEntity();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final String _tmpAccount;
            _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
            _item.setAccount(_tmpAccount);
            final String _tmpAuthor;
            _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            _item.setAuthor(_tmpAuthor);
            final String _tmpIcon;
            _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            _item.setIcon(_tmpIcon);
            final String _tmpPermlink;
            _tmpPermlink = _cursor.getString(_cursorIndexOfPermlink);
            _item.setPermlink(_tmpPermlink);
            final double _tmpMoney;
            _tmpMoney = _cursor.getDouble(_cursorIndexOfMoney);
            _item.setMoney(_tmpMoney);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _item.setCreateTime(_tmpCreateTime);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<RevenueEntity> getRevenueById(final int revenueId) {
    final String _sql = "SELECT * FROM revenue_table WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, revenueId);
    return Maybe.fromCallable(new Callable<RevenueEntity>() {
      @Override
      public RevenueEntity call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
          final int _cursorIndexOfAuthor = _cursor.getColumnIndexOrThrow("author");
          final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("icon");
          final int _cursorIndexOfPermlink = _cursor.getColumnIndexOrThrow("permlink");
          final int _cursorIndexOfMoney = _cursor.getColumnIndexOrThrow("money");
          final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final RevenueEntity _result;
          // Only the first row is read. A missing id yields null, which Maybe.fromCallable turns
          // into completion without a value.
          if (_cursor.moveToFirst()) {
            _result = new RevenueEntity();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _result.setType(_tmpType);
            final String _tmpAccount;
            _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
            _result.setAccount(_tmpAccount);
            final String _tmpAuthor;
            _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            _result.setAuthor(_tmpAuthor);
            final String _tmpIcon;
            _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            _result.setIcon(_tmpIcon);
            final String _tmpPermlink;
            _tmpPermlink = _cursor.getString(_cursorIndexOfPermlink);
            _result.setPermlink(_tmpPermlink);
            final double _tmpMoney;
            _tmpMoney = _cursor.getDouble(_cursorIndexOfMoney);
            _result.setMoney(_tmpMoney);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _result.setCreateTime(_tmpCreateTime);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _result.setStatus(_tmpStatus);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
