/*
 * Stores and reads rows of new_fans_table through Room. The constructor builds one insert adapter
 * and one shared update statement, which the write methods reuse; each query method builds its own
 * statement. Writes run synchronously inside a transaction, and that transaction rolls back if the
 * statement throws, because setTransactionSuccessful is then skipped. getAllNewFanss returns a
 * Flowable that re-reads the whole table whenever Room reports a change to it, while
 * getNewFansById returns a Maybe that runs its lookup only when subscribed. Both query paths turn
 * each cursor row into a NewFansEntity column by column.
 */
package com.caldebex.photon.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.caldebex.photon.db.entity.NewFansEntity;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class NewFansDao_Impl implements NewFansDao {
  /**
   * Database that every statement below is compiled against and every transaction is opened on.
   */
  private final RoomDatabase __db;

  /**
   * Compiled insert reused by insertNewFans; it holds both the SQL and the per-column binding for
   * one entity.
   */
  private final EntityInsertionAdapter __insertionAdapterOfNewFansEntity;

  /**
   * Shared update statement: acquire lends it to one call at a time, and release must follow so
   * the next call can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateNewFans;

  public NewFansDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNewFansEntity = new EntityInsertionAdapter<NewFansEntity>(__db) {
      @Override
      public String createQuery() {
        // The id is bound exactly as given, with no nullif step. An entity whose id already exists
        // makes OR ABORT throw, and no row is written.
        return "INSERT OR ABORT INTO `new_fans_table`(`id`,`account`,`createTime`,`fansName`,`fansNickName`,`fansHearderUrl`,`status`,`url`,`type`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewFansEntity value) {
        // Placeholder positions follow the INSERT column list, id at 1 through type at 9. Each
        // nullable string gets an explicit bindNull, so a missing value is stored as SQL NULL.
        stmt.bindLong(1, value.getId());
        if (value.getAccount() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAccount());
        }
        stmt.bindLong(3, value.getCreateTime());
        if (value.getFansName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFansName());
        }
        if (value.getFansNickName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFansNickName());
        }
        if (value.getFansHearderUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFansHearderUrl());
        }
        stmt.bindLong(7, value.getStatus());
        if (value.getUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUrl());
        }
        stmt.bindLong(9, value.getType());
      }
    };
    this.__preparedStmtOfUpdateNewFans = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // IN with a single placeholder matches one id value, the same as id = ?.
        final String _query = "UPDATE new_fans_table SET status = ? WHERE id IN (?)";
        return _query;
      }
    };
  }

  @Override
  public void insertNewFans(NewFansEntity newFansEntity) {
    // The transaction makes the insert all-or-nothing: if insert throws, endTransaction runs
    // without setTransactionSuccessful and the write is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfNewFansEntity.insert(newFansEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateNewFans(int id, int status) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNewFans.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Status goes to placeholder 1 and id to placeholder 2, following their order in the SQL
      // rather than this method's parameter order; swapping them would update the wrong row.
      // Example: updateNewFans(7, 1) runs SET status = 1 WHERE id IN (7).
      _stmt.bindLong(_argIndex, status);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, id);
      // An id that matches no row changes nothing and raises no error; the count of changed rows
      // is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally, after endTransaction, so the shared statement is handed back even
      // when the update throws.
      __preparedStmtOfUpdateNewFans.release(_stmt);
    }
  }

  @Override
  public Flowable<List<NewFansEntity>> getAllNewFanss() {
    final String _sql = "SELECT * FROM new_fans_table";
    // Takes no arguments. This one statement is reused for every emission of the Flowable and is
    // freed only in the callable's finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array tells Room which table to watch: any write to new_fans_table makes the
    // callable run again and emit a fresh list.
    return RxRoom.createFlowable(__db, new String[]{"new_fans_table"}, new Callable<List<NewFansEntity>>() {
      @Override
      public List<NewFansEntity> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // getColumnIndexOrThrow fails at once if a column is missing, instead of letting a wrong
          // index be read later.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
          final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
          final int _cursorIndexOfFansName = _cursor.getColumnIndexOrThrow("fansName");
          final int _cursorIndexOfFansNickName = _cursor.getColumnIndexOrThrow("fansNickName");
          final int _cursorIndexOfFansHearderUrl = _cursor.getColumnIndexOrThrow("fansHearderUrl");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          // Presized to the row count; an empty table yields an empty list, never null.
          final List<NewFansEntity> _result = new ArrayList<NewFansEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final NewFansEntity _item;
            _item = new NewFansEntity();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpAccount;
            _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
            _item.setAccount(_tmpAccount);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _item.setCreateTime(_tmpCreateTime);
            final String _tmpFansName;
            _tmpFansName = _cursor.getString(_cursorIndexOfFansName);
            _item.setFansName(_tmpFansName);
            final String _tmpFansNickName;
            _tmpFansNickName = _cursor.getString(_cursorIndexOfFansNickName);
            _item.setFansNickName(_tmpFansNickName);
            final String _tmpFansHearderUrl;
            _tmpFansHearderUrl = _cursor.getString(_cursorIndexOfFansHearderUrl);
            _item.setFansHearderUrl(_tmpFansHearderUrl);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            _item.setUrl(_tmpUrl);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even if a getter throws partway through a row.
          _cursor.close();
        }
      }

      // The statement outlives any single call, because each emission reuses it, so it is freed
      // only when the callable itself is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<NewFansEntity> getNewFansById(int id) {
    final String _sql = "SELECT * FROM new_fans_table WHERE id = ?";
    // The id is bound now, when the Maybe is built. The query itself runs only on subscribe, and
    // runs again on each later subscription.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return Maybe.fromCallable(new Callable<NewFansEntity>() {
      @Override
      public NewFansEntity call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
          final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
          final int _cursorIndexOfFansName = _cursor.getColumnIndexOrThrow("fansName");
          final int _cursorIndexOfFansNickName = _cursor.getColumnIndexOrThrow("fansNickName");
          final int _cursorIndexOfFansHearderUrl = _cursor.getColumnIndexOrThrow("fansHearderUrl");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final NewFansEntity _result;
          // Only the first matching row is read; any further rows are ignored.
          if(_cursor.moveToFirst()) {
            _result = new NewFansEntity();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpAccount;
            _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
            _result.setAccount(_tmpAccount);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _result.setCreateTime(_tmpCreateTime);
            final String _tmpFansName;
            _tmpFansName = _cursor.getString(_cursorIndexOfFansName);
            _result.setFansName(_tmpFansName);
            final String _tmpFansNickName;
            _tmpFansNickName = _cursor.getString(_cursorIndexOfFansNickName);
            _result.setFansNickName(_tmpFansNickName);
            final String _tmpFansHearderUrl;
            _tmpFansHearderUrl = _cursor.getString(_cursorIndexOfFansHearderUrl);
            _result.setFansHearderUrl(_tmpFansHearderUrl);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _result.setStatus(_tmpStatus);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            _result.setUrl(_tmpUrl);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _result.setType(_tmpType);
          } else {
            // When Maybe.fromCallable gets null back, it completes empty instead of emitting. A
            // missing id therefore reaches subscribers as onComplete with no value.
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
