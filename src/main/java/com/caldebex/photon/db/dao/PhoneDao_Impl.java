/*
 * Implements PhoneDao with Room over table t_phone, running each call synchronously on the
 * caller's thread. Both insert overloads share one compiled insert adapter, and deletePhone
 * borrows one shared delete statement. Each write runs inside a transaction that rolls back if the
 * statement throws. getPhone builds a fresh query per call, maps every row into a PhoneBean, and
 * frees the cursor and the statement before returning.
 */
package com.caldebex.photon.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.caldebex.photon.db.entity.PhoneBean;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class PhoneDao_Impl implements PhoneDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfPhoneBean;

  private final SharedSQLiteStatement __preparedStmtOfDeletePhone;

  public PhoneDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPhoneBean = new EntityInsertionAdapter<PhoneBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends an id of 0 as NULL, so a bean whose id was never set does not insert
        // the literal key 0.
        return "INSERT OR ABORT INTO `t_phone`(`id`,`tel`,`name`,`pixName`,`tag`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PhoneBean value) {
        // Binding order follows the column list: id, tel, name, pixName, tag.
        stmt.bindLong(1, value.getId());
        if (value.getTel() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTel());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getPixName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPixName());
        }
        stmt.bindLong(5, value.getTag());
      }
    };
    this.__preparedStmtOfDeletePhone = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The placeholders run name, tel, pixName, while the method takes tel first. The binding
        // below therefore matches each value by name, not by parameter position.
        final String _query = "delete from t_phone where name=? and tel=? and pixName=?";
        return _query;
      }
    };
  }

  @Override
  public void insertPhone(List<PhoneBean> recentContractData) {
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction. If any element aborts on a conflict, the
      // rows already written from that list are rolled back as well.
      __insertionAdapterOfPhoneBean.insert(recentContractData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertPhone(PhoneBean phoneData) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfPhoneBean.insert(phoneData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deletePhone(String tel, String name, String pixName) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePhone.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null argument binds SQL NULL, and = never matches NULL, so passing null for any of the
      // three deletes nothing.
      if (name == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, name);
      }
      _argIndex = 2;
      if (tel == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, tel);
      }
      _argIndex = 3;
      if (pixName == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, pixName);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returned in finally, after the transaction ends, so the shared statement is freed on
      // failure too.
      __preparedStmtOfDeletePhone.release(_stmt);
    }
  }

  @Override
  public List<PhoneBean> getPhone(String pixName) {
    final String _sql = "select * from t_phone where pixName=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null pixName matches no rows, for the same = NULL reason, and yields an empty list.
    if (pixName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, pixName);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTel = _cursor.getColumnIndexOrThrow("tel");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfPixName = _cursor.getColumnIndexOrThrow("pixName");
      final int _cursorIndexOfTag = _cursor.getColumnIndexOrThrow("tag");
      // Presized to the row count; the list is empty, not null, when nothing matches.
      final List<PhoneBean> _result = new ArrayList<PhoneBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PhoneBean _item;
        _item = new PhoneBean();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpTel;
        _tmpTel = _cursor.getString(_cursorIndexOfTel);
        _item.setTel(_tmpTel);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpPixName;
        _tmpPixName = _cursor.getString(_cursorIndexOfPixName);
        _item.setPixName(_tmpPixName);
        final int _tmpTag;
        _tmpTag = _cursor.getInt(_cursorIndexOfTag);
        _item.setTag(_tmpTag);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // This statement belongs to a single call, so it is released here together with the cursor
      // rather than in a finalizer.
      _statement.release();
    }
  }
}
