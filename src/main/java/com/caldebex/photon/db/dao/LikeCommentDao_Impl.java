/*
 * Stores and reads like/comment records in like_comment_table through Room. The constructor builds
 * one insertion adapter and one shared update statement, and every call reuses them. The signs
 * list goes through a GenreConverter on the way in and out, and is stored as a single text column.
 * Writes run synchronously inside a transaction that commits only if the statement succeeds. Reads
 * are lazy: getAllLikeComments returns a Flowable that queries again whenever the table changes,
 * and getLikeCommentById returns a Maybe that queries once per subscription and completes empty
 * when no row matches.
 */
package com.caldebex.photon.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.caldebex.photon.db.entity.LikeCommentEntity;
import com.caldebex.photon.utils.GenreConverter;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class LikeCommentDao_Impl implements LikeCommentDao {
  /**
   * Database that every statement runs on; its transaction methods wrap each write.
   */
  private final RoomDatabase __db;

  /**
   * Turns one entity into an INSERT OR ABORT; it is built once so its compiled statement can be
   * reused across inserts.
   */
  private final EntityInsertionAdapter __insertionAdapterOfLikeCommentEntity;

  /**
   * Compiled UPDATE shared by every updateLikeComment call; each call must acquire it and release
   * it when done.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateLikeComment;

  /**
   * Converts the signs list to one string for column 16 on insert, and back to a list when rows
   * are read; one instance serves both directions.
   */
  private final GenreConverter __genreConverter = new GenreConverter();

  public LikeCommentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLikeCommentEntity = new EntityInsertionAdapter<LikeCommentEntity>(__db) {
      @Override
      public String createQuery() {
        // Sixteen columns in a fixed order. Each ? is filled by the bind index at the same
        // position below, so adding or reordering a column means renumbering every bind after it.
        return "INSERT OR ABORT INTO `like_comment_table`(`id`,`type`,`account`,`parent_author`,`parent_permlink`,`icon`,`body`,`create_time`,`op_account`,`op_nick_name`,`opHeaderUrl`,`permlink`,`url`,`photos`,`status`,`signs`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LikeCommentEntity value) {
        // Primitive fields are bound directly. Each String field is bound as NULL when absent,
        // because SupportSQLiteStatement does not accept a null string in bindString.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getType());
        if (value.getAccount() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAccount());
        }
        if (value.getParentAuthor() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getParentAuthor());
        }
        if (value.getParentPermlink() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getParentPermlink());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIcon());
        }
        if (value.getBody() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBody());
        }
        stmt.bindLong(8, value.getCreateTime());
        if (value.getOpAccount() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getOpAccount());
        }
        if (value.getOpNickname() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getOpNickname());
        }
        if (value.getOpHeaderUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getOpHeaderUrl());
        }
        if (value.getPermlink() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getPermlink());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUrl());
        }
        if (value.getPhotos() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPhotos());
        }
        stmt.bindLong(15, value.getStatus());
        final String _tmp;
        // The converter's result is stored as it is; a null result becomes SQL NULL rather than a
        // string.
        _tmp = __genreConverter.fromOptionValuesList(value.getSigns());
        if (_tmp == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp);
        }
      }
    };
    this.__preparedStmtOfUpdateLikeComment = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // IN holds a single placeholder, so a call updates only the rows whose id equals the bound
        // id. The status value takes the first placeholder.
        final String _query = "UPDATE like_comment_table SET status = ? WHERE id IN (?)";
        return _query;
      }
    };
  }

  @Override
  public void insertLikeComment(LikeCommentEntity likeCommentEntity) {
    // If the insert throws, for example when OR ABORT meets a constraint conflict,
    // setTransactionSuccessful is skipped. endTransaction then rolls back, and the exception
    // reaches the caller.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLikeCommentEntity.insert(likeCommentEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateLikeComment(long id, int status) {
    // The shared statement is taken before the transaction starts. It is given back in finally
    // only after endTransaction, so it returns to the pool even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLikeComment.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Bind order follows the SQL: status fills the first ?, id the second. Example:
      // updateLikeComment(7, 2) runs SET status = 2 WHERE id IN (7). If no row matches, nothing
      // changes and no error is raised.
      _stmt.bindLong(_argIndex, status);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLikeComment.release(_stmt);
    }
  }

  @Override
  public Flowable<List<LikeCommentEntity>> getAllLikeComments() {
    final String _sql = "SELECT * FROM like_comment_table";
    // No arguments to bind. The pooled query is not released after one run, because the Flowable
    // may run the callable again; it is released in finalize instead.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Flowable emits the whole table on subscription. It emits again, by running the callable
    // below, each time Room reports a change to like_comment_table.
    return RxRoom.createFlowable(__db, new String[]{"like_comment_table"}, new Callable<List<LikeCommentEntity>>() {
      @Override
      public List<LikeCommentEntity> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          // Column positions are looked up by name once per run. A missing column makes
          // getColumnIndexOrThrow throw IllegalArgumentException, which fails the emission.
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
          final int _cursorIndexOfParentAuthor = _cursor.getColumnIndexOrThrow("parent_author");
          final int _cursorIndexOfParentPermlink = _cursor.getColumnIndexOrThrow("parent_permlink");
          final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("icon");
          final int _cursorIndexOfBody = _cursor.getColumnIndexOrThrow("body");
          final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("create_time");
          final int _cursorIndexOfOpAccount = _cursor.getColumnIndexOrThrow("op_account");
          final int _cursorIndexOfOpNickname = _cursor.getColumnIndexOrThrow("op_nick_name");
          final int _cursorIndexOfOpHeaderUrl = _cursor.getColumnIndexOrThrow("opHeaderUrl");
          final int _cursorIndexOfPermlink = _cursor.getColumnIndexOrThrow("permlink");
          final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
          final int _cursorIndexOfPhotos = _cursor.getColumnIndexOrThrow("photos");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfSigns = _cursor.getColumnIndexOrThrow("signs");
          // Sized to the row count so the list need not grow. An empty table gives an empty list,
          // not null.
          final List<LikeCommentEntity> _result = new ArrayList<LikeCommentEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LikeCommentEntity _item;
            _item = new LikeCommentEntity();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final String _tmpAccount;
            _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
            _item.setAccount(_tmpAccount);
            final String _tmpParentAuthor;
            _tmpParentAuthor = _cursor.getString(_cursorIndexOfParentAuthor);
            _item.setParentAuthor(_tmpParentAuthor);
            final String _tmpParentPermlink;
            _tmpParentPermlink = _cursor.getString(_cursorIndexOfParentPermlink);
            _item.setParentPermlink(_tmpParentPermlink);
            final String _tmpIcon;
            _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            _item.setIcon(_tmpIcon);
            final String _tmpBody;
            _tmpBody = _cursor.getString(_cursorIndexOfBody);
            _item.setBody(_tmpBody);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _item.setCreateTime(_tmpCreateTime);
            final String _tmpOpAccount;
            _tmpOpAccount = _cursor.getString(_cursorIndexOfOpAccount);
            _item.setOpAccount(_tmpOpAccount);
            final String _tmpOpNickname;
            _tmpOpNickname = _cursor.getString(_cursorIndexOfOpNickname);
            _item.setOpNickname(_tmpOpNickname);
            final String _tmpOpHeaderUrl;
            _tmpOpHeaderUrl = _cursor.getString(_cursorIndexOfOpHeaderUrl);
            _item.setOpHeaderUrl(_tmpOpHeaderUrl);
            final String _tmpPermlink;
            _tmpPermlink = _cursor.getString(_cursorIndexOfPermlink);
            _item.setPermlink(_tmpPermlink);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            _item.setUrl(_tmpUrl);
            final String _tmpPhotos;
            _tmpPhotos = _cursor.getString(_cursorIndexOfPhotos);
            _item.setPhotos(_tmpPhotos);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final String _tmp;
            // The stored text goes back through the converter, which reverses the conversion done
            // in bind.
            _tmp = _cursor.getString(_cursorIndexOfSigns);
            _item.setSigns(__genreConverter.toOptionValuesList(_tmp));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is handed back only when this callable is collected, since any later
        // emission may still use it.
        _statement.release();
      }
    });
  }

  @Override
  public Maybe<LikeCommentEntity> getLikeCommentById(long id) {
    final String _sql = "SELECT * FROM like_comment_table WHERE id = ?";
    // One argument slot, filled with the id before any subscription, so every subscription queries
    // the same id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // Maybe.fromCallable runs the query on each subscription. A null result completes the Maybe
    // without a value instead of emitting null.
    return Maybe.fromCallable(new Callable<LikeCommentEntity>() {
      @Override
      public LikeCommentEntity call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
          final int _cursorIndexOfAccount = _cursor.getColumnIndexOrThrow("account");
          final int _cursorIndexOfParentAuthor = _cursor.getColumnIndexOrThrow("parent_author");
          final int _cursorIndexOfParentPermlink = _cursor.getColumnIndexOrThrow("parent_permlink");
          final int _cursorIndexOfIcon = _cursor.getColumnIndexOrThrow("icon");
          final int _cursorIndexOfBody = _cursor.getColumnIndexOrThrow("body");
          final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("create_time");
          final int _cursorIndexOfOpAccount = _cursor.getColumnIndexOrThrow("op_account");
          final int _cursorIndexOfOpNickname = _cursor.getColumnIndexOrThrow("op_nick_name");
          final int _cursorIndexOfOpHeaderUrl = _cursor.getColumnIndexOrThrow("opHeaderUrl");
          final int _cursorIndexOfPermlink = _cursor.getColumnIndexOrThrow("permlink");
          final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
          final int _cursorIndexOfPhotos = _cursor.getColumnIndexOrThrow("photos");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfSigns = _cursor.getColumnIndexOrThrow("signs");
          final LikeCommentEntity _result;
          // Only the first row is read. If several rows share the id the rest are ignored, and
          // with no rows the result is null.
          if(_cursor.moveToFirst()) {
            final LikeCommentEntity _tmp;
            _tmp = new LikeCommentEntity();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _tmp.setId(_tmpId);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _tmp.setType(_tmpType);
            final String _tmpAccount;
            _tmpAccount = _cursor.getString(_cursorIndexOfAccount);
            _tmp.setAccount(_tmpAccount);
            final String _tmpParentAuthor;
            _tmpParentAuthor = _cursor.getString(_cursorIndexOfParentAuthor);
            _tmp.setParentAuthor(_tmpParentAuthor);
            final String _tmpParentPermlink;
            _tmpParentPermlink = _cursor.getString(_cursorIndexOfParentPermlink);
            _tmp.setParentPermlink(_tmpParentPermlink);
            final String _tmpIcon;
            _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            _tmp.setIcon(_tmpIcon);
            final String _tmpBody;
            _tmpBody = _cursor.getString(_cursorIndexOfBody);
            _tmp.setBody(_tmpBody);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _tmp.setCreateTime(_tmpCreateTime);
            final String _tmpOpAccount;
            _tmpOpAccount = _cursor.getString(_cursorIndexOfOpAccount);
            _tmp.setOpAccount(_tmpOpAccount);
            final String _tmpOpNickname;
            _tmpOpNickname = _cursor.getString(_cursorIndexOfOpNickname);
            _tmp.setOpNickname(_tmpOpNickname);
            final String _tmpOpHeaderUrl;
            _tmpOpHeaderUrl = _cursor.getString(_cursorIndexOfOpHeaderUrl);
            _tmp.setOpHeaderUrl(_tmpOpHeaderUrl);
            final String _tmpPermlink;
            _tmpPermlink = _cursor.getString(_cursorIndexOfPermlink);
            _tmp.setPermlink(_tmpPermlink);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            _tmp.setUrl(_tmpUrl);
            final String _tmpPhotos;
            _tmpPhotos = _cursor.getString(_cursorIndexOfPhotos);
            _tmp.setPhotos(_tmpPhotos);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _tmp.setStatus(_tmpStatus);
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfSigns);
            _tmp.setSigns(__genreConverter.toOptionValuesList(_tmp_1));
            _result = _tmp;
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
        // As in getAllLikeComments, release waits for collection, because each subscription runs
        // the query again with this statement.
        _statement.release();
      }
    });
  }
}
