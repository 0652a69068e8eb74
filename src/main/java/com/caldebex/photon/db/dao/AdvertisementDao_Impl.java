/*
 * Implements the advertisement DAO against a RoomDatabase by pairing each operation with fixed SQL
 * and binding its arguments by position. Writes share one pattern: a compiled statement is bound
 * and run inside a transaction, which is marked successful only after execution and ended in
 * finally, so a failure rolls back. Reads bind their arguments when the method is called but run
 * nothing until the returned Single or Maybe is subscribed. Each subscription then queries, copies
 * every column of a row onto a new Advertisement through its setters, and closes the cursor.
 */
package com.caldebex.photon.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.caldebex.photon.ui.ad.Advertisement;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class AdvertisementDao_Impl implements AdvertisementDao {
  /**
   * Database handle that every method uses to open transactions, compile statements and run
   * queries.
   */
  private final RoomDatabase __db;
  
  /**
   * Insert adapter whose SQL aborts on conflict; only insertAdvertisement uses it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfAdvertisement;
  
  /**
   * Insert adapter with identical bindings but SQL that ignores conflicts; only
   * insertAllAdvertisement uses it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfAdvertisement_1;
  
  /**
   * Each shared statement holds one fixed-text update or delete. A method takes it with acquire
   * and hands it back with release after every call, so the compiled statement can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateAdvertisement;
  
  private final SharedSQLiteStatement __preparedStmtOfDeleteAdvertisementById;
  
  private final SharedSQLiteStatement __preparedStmtOfUpdateShowTimeById;
  
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
  
  /**
   * The constructor only creates the adapter and statement objects; each one's SQL text comes from
   * its createQuery override.
   */
  public AdvertisementDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Both adapters bind the same 19 columns in the same order and differ only in the conflict
    // clause of their SQL, so a column change has to be made in both.
    this.__insertionAdapterOfAdvertisement = new EntityInsertionAdapter<Advertisement>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes below: id is 1, adType 2, and so on through
        // showTime at 19. The VALUES list must keep exactly 19 placeholders to match.
        return "INSERT OR ABORT INTO `advertisement_table`(`id`,`adType`,`androidMaxApp`,`androidMinApp`,`cover`,`createTime`,`displayLocation`,`displayTime`,`expireTime`,`interaction`,`oneshot`,`platform`,`publishTime`,`releaseState`,`target`,`title`,`updateTime`,`status`,`showTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Advertisement value) {
        stmt.bindLong(1, value.getId());
        // Nullable string fields are bound as SQL NULL explicitly, since bindString does not
        // accept a null value; numeric fields go straight to bindLong.
        if (value.getAdType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAdType());
        }
        if (value.getAndroidMaxApp() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAndroidMaxApp());
        }
        if (value.getAndroidMinApp() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAndroidMinApp());
        }
        if (value.getCover() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCover());
        }
        stmt.bindLong(6, value.getCreateTime());
        if (value.getDisplayLocation() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDisplayLocation());
        }
        stmt.bindLong(8, value.getDisplayTime());
        stmt.bindLong(9, value.getExpireTime());
        stmt.bindLong(10, value.getInteraction());
        stmt.bindLong(11, value.getOneshot());
        stmt.bindLong(12, value.getPlatform());
        stmt.bindLong(13, value.getPublishTime());
        stmt.bindLong(14, value.getReleaseState());
        if (value.getTarget() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTarget());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTitle());
        }
        stmt.bindLong(17, value.getUpdateTime());
        stmt.bindLong(18, value.getStatus());
        stmt.bindLong(19, value.getShowTime());
      }
    };
    // Same binding as the first adapter. Under INSERT OR IGNORE, a row whose insert would violate
    // a constraint, such as a duplicate key, is skipped without raising an error.
    this.__insertionAdapterOfAdvertisement_1 = new EntityInsertionAdapter<Advertisement>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `advertisement_table`(`id`,`adType`,`androidMaxApp`,`androidMinApp`,`cover`,`createTime`,`displayLocation`,`displayTime`,`expireTime`,`interaction`,`oneshot`,`platform`,`publishTime`,`releaseState`,`target`,`title`,`updateTime`,`status`,`showTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Advertisement value) {
        stmt.bindLong(1, value.getId());
        if (value.getAdType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAdType());
        }
        if (value.getAndroidMaxApp() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAndroidMaxApp());
        }
        if (value.getAndroidMinApp() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAndroidMinApp());
        }
        if (value.getCover() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCover());
        }
        stmt.bindLong(6, value.getCreateTime());
        if (value.getDisplayLocation() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDisplayLocation());
        }
        stmt.bindLong(8, value.getDisplayTime());
        stmt.bindLong(9, value.getExpireTime());
        stmt.bindLong(10, value.getInteraction());
        stmt.bindLong(11, value.getOneshot());
        stmt.bindLong(12, value.getPlatform());
        stmt.bindLong(13, value.getPublishTime());
        stmt.bindLong(14, value.getReleaseState());
        if (value.getTarget() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTarget());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getTitle());
        }
        stmt.bindLong(17, value.getUpdateTime());
        stmt.bindLong(18, value.getStatus());
        stmt.bindLong(19, value.getShowTime());
      }
    };
    // Status comes first in this SQL text, so updateAdvertisement binds it at index 1 and the id
    // at index 2.
    this.__preparedStmtOfUpdateAdvertisement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE advertisement_table SET status = ? WHERE id IN (?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAdvertisementById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM advertisement_table WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateShowTimeById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The showTime placeholder precedes the id placeholder, which sets the bind order used in
        // updateShowTimeById.
        final String _query = "UPDATE advertisement_table SET showTime = ? WHERE id IN (?)";
        return _query;
      }
    };
    // This SQL has no placeholders, so deleteAll executes it without binding anything.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from advertisement_table";
        return _query;
      }
    };
  }

  /**
   * A row whose id already exists makes the ABORT insert throw. setTransactionSuccessful is then
   * skipped, so endTransaction rolls back and the exception reaches the caller.
   */
  @Override
  public void insertAdvertisement(Advertisement advertisement) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfAdvertisement.insert(advertisement);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * All rows go through one transaction, and IGNORE silently skips duplicates. Any exception
   * during the batch discards every row inserted so far. An empty varargs array inserts nothing
   * and commits an empty transaction.
   */
  @Override
  public void insertAllAdvertisement(Advertisement... advertisement) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfAdvertisement_1.insert(advertisement);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Binds status then id to follow the placeholder order; swapping them would write the id into
   * status and match rows on the status value. An id with no row updates nothing and raises no
   * error.
   */
  @Override
  public void updateAdvertisement(long id, int status) {
    // The statement is acquired before the transaction starts and released after endTransaction in
    // finally, so it is handed back even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAdvertisement.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Bind indexes are 1-based, as SQLite requires.
      _stmt.bindLong(_argIndex, status);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, id);
      // executeUpdateDelete returns the number of affected rows, which this method discards.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAdvertisement.release(_stmt);
    }
  }

  /**
   * Removes the rows whose id equals the argument. When none match, zero rows are affected and the
   * transaction still commits.
   */
  @Override
  public void deleteAdvertisementById(long id) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAdvertisementById.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAdvertisementById.release(_stmt);
    }
  }

  /**
   * Same shape as updateAdvertisement: showTime at index 1 and id at index 2, following the
   * placeholder order in the SQL.
   */
  @Override
  public void updateShowTimeById(long id, long showTime) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateShowTimeById.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, showTime);
      _argIndex = 2;
      _stmt.bindLong(_argIndex, id);
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateShowTimeById.release(_stmt);
    }
  }

  /**
   * Empties advertisement_table with one statement; on an already empty table it commits with no
   * effect.
   */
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

  /**
   * The query object is taken from Room's pool now and released only in finalize. Every
   * subscription to the returned Single therefore reruns the same statement, on the subscriber's
   * thread.
   */
  @Override
  public Single<List<Advertisement>> getAllAdvertisements() {
    final String _sql = "SELECT * FROM advertisement_table";
    // The second argument is 0 because this SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return Single.fromCallable(new Callable<List<Advertisement>>() {
      @Override
      public List<Advertisement> call() throws Exception {
        // Column indexes are looked up by name once per query rather than once per row;
        // getColumnIndexOrThrow throws if a column is missing from the result.
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfAdType = _cursor.getColumnIndexOrThrow("adType");
          final int _cursorIndexOfAndroidMaxApp = _cursor.getColumnIndexOrThrow("androidMaxApp");
          final int _cursorIndexOfAndroidMinApp = _cursor.getColumnIndexOrThrow("androidMinApp");
          final int _cursorIndexOfCover = _cursor.getColumnIndexOrThrow("cover");
          final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
          final int _cursorIndexOfDisplayLocation = _cursor.getColumnIndexOrThrow("displayLocation");
          final int _cursorIndexOfDisplayTime = _cursor.getColumnIndexOrThrow("displayTime");
          final int _cursorIndexOfExpireTime = _cursor.getColumnIndexOrThrow("expireTime");
          final int _cursorIndexOfInteraction = _cursor.getColumnIndexOrThrow("interaction");
          final int _cursorIndexOfOneshot = _cursor.getColumnIndexOrThrow("oneshot");
          final int _cursorIndexOfPlatform = _cursor.getColumnIndexOrThrow("platform");
          final int _cursorIndexOfPublishTime = _cursor.getColumnIndexOrThrow("publishTime");
          final int _cursorIndexOfReleaseState = _cursor.getColumnIndexOrThrow("releaseState");
          final int _cursorIndexOfTarget = _cursor.getColumnIndexOrThrow("target");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("updateTime");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfShowTime = _cursor.getColumnIndexOrThrow("showTime");
          // The list is presized to the row count. An empty table yields an empty list, never
          // null, so the Single succeeds unless the query itself throws.
          final List<Advertisement> _result = new ArrayList<Advertisement>(_cursor.getCount());
          // moveToNext starts from the position before the first row, so each row is visited
          // exactly once.
          while(_cursor.moveToNext()) {
            final Advertisement _item;
            // Each row becomes a fresh Advertisement; string columns holding NULL come back as
            // null through getString.
            _item = new Advertisement();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpAdType;
            _tmpAdType = _cursor.getString(_cursorIndexOfAdType);
            _item.setAdType(_tmpAdType);
            final String _tmpAndroidMaxApp;
            _tmpAndroidMaxApp = _cursor.getString(_cursorIndexOfAndroidMaxApp);
            _item.setAndroidMaxApp(_tmpAndroidMaxApp);
            final String _tmpAndroidMinApp;
            _tmpAndroidMinApp = _cursor.getString(_cursorIndexOfAndroidMinApp);
            _item.setAndroidMinApp(_tmpAndroidMinApp);
            final String _tmpCover;
            _tmpCover = _cursor.getString(_cursorIndexOfCover);
            _item.setCover(_tmpCover);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _item.setCreateTime(_tmpCreateTime);
            final String _tmpDisplayLocation;
            _tmpDisplayLocation = _cursor.getString(_cursorIndexOfDisplayLocation);
            _item.setDisplayLocation(_tmpDisplayLocation);
            final long _tmpDisplayTime;
            _tmpDisplayTime = _cursor.getLong(_cursorIndexOfDisplayTime);
            _item.setDisplayTime(_tmpDisplayTime);
            final long _tmpExpireTime;
            _tmpExpireTime = _cursor.getLong(_cursorIndexOfExpireTime);
            _item.setExpireTime(_tmpExpireTime);
            final int _tmpInteraction;
            _tmpInteraction = _cursor.getInt(_cursorIndexOfInteraction);
            _item.setInteraction(_tmpInteraction);
            final int _tmpOneshot;
            _tmpOneshot = _cursor.getInt(_cursorIndexOfOneshot);
            _item.setOneshot(_tmpOneshot);
            final int _tmpPlatform;
            _tmpPlatform = _cursor.getInt(_cursorIndexOfPlatform);
            _item.setPlatform(_tmpPlatform);
            final long _tmpPublishTime;
            _tmpPublishTime = _cursor.getLong(_cursorIndexOfPublishTime);
            _item.setPublishTime(_tmpPublishTime);
            final int _tmpReleaseState;
            _tmpReleaseState = _cursor.getInt(_cursorIndexOfReleaseState);
            _item.setReleaseState(_tmpReleaseState);
            final String _tmpTarget;
            _tmpTarget = _cursor.getString(_cursorIndexOfTarget);
            _item.setTarget(_tmpTarget);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmpTitle);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item.setUpdateTime(_tmpUpdateTime);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final long _tmpShowTime;
            _tmpShowTime = _cursor.getLong(_cursorIndexOfShowTime);
            _item.setShowTime(_tmpShowTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when mapping a row throws.
          _cursor.close();
        }
      }

      // Returns the pooled query object once this callable is garbage-collected, not after each
      // run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * The id is bound at call time, so every later subscription queries that same id.
   */
  @Override
  public Maybe<Advertisement> getAdvertisementById(long id) {
    final String _sql = "SELECT * FROM advertisement_table WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return Maybe.fromCallable(new Callable<Advertisement>() {
      @Override
      public Advertisement call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfAdType = _cursor.getColumnIndexOrThrow("adType");
          final int _cursorIndexOfAndroidMaxApp = _cursor.getColumnIndexOrThrow("androidMaxApp");
          final int _cursorIndexOfAndroidMinApp = _cursor.getColumnIndexOrThrow("androidMinApp");
          final int _cursorIndexOfCover = _cursor.getColumnIndexOrThrow("cover");
          final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
          final int _cursorIndexOfDisplayLocation = _cursor.getColumnIndexOrThrow("displayLocation");
          final int _cursorIndexOfDisplayTime = _cursor.getColumnIndexOrThrow("displayTime");
          final int _cursorIndexOfExpireTime = _cursor.getColumnIndexOrThrow("expireTime");
          final int _cursorIndexOfInteraction = _cursor.getColumnIndexOrThrow("interaction");
          final int _cursorIndexOfOneshot = _cursor.getColumnIndexOrThrow("oneshot");
          final int _cursorIndexOfPlatform = _cursor.getColumnIndexOrThrow("platform");
          final int _cursorIndexOfPublishTime = _cursor.getColumnIndexOrThrow("publishTime");
          final int _cursorIndexOfReleaseState = _cursor.getColumnIndexOrThrow("releaseState");
          final int _cursorIndexOfTarget = _cursor.getColumnIndexOrThrow("target");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("updateTime");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfShowTime = _cursor.getColumnIndexOrThrow("showTime");
          final Advertisement _result;
          // Only the first matching row is mapped; any further rows are ignored.
          if(_cursor.moveToFirst()) {
            _result = new Advertisement();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpAdType;
            _tmpAdType = _cursor.getString(_cursorIndexOfAdType);
            _result.setAdType(_tmpAdType);
            final String _tmpAndroidMaxApp;
            _tmpAndroidMaxApp = _cursor.getString(_cursorIndexOfAndroidMaxApp);
            _result.setAndroidMaxApp(_tmpAndroidMaxApp);
            final String _tmpAndroidMinApp;
            _tmpAndroidMinApp = _cursor.getString(_cursorIndexOfAndroidMinApp);
            _result.setAndroidMinApp(_tmpAndroidMinApp);
            final String _tmpCover;
            _tmpCover = _cursor.getString(_cursorIndexOfCover);
            _result.setCover(_tmpCover);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _result.setCreateTime(_tmpCreateTime);
            final String _tmpDisplayLocation;
            _tmpDisplayLocation = _cursor.getString(_cursorIndexOfDisplayLocation);
            _result.setDisplayLocation(_tmpDisplayLocation);
            final long _tmpDisplayTime;
            _tmpDisplayTime = _cursor.getLong(_cursorIndexOfDisplayTime);
            _result.setDisplayTime(_tmpDisplayTime);
            final long _tmpExpireTime;
            _tmpExpireTime = _cursor.getLong(_cursorIndexOfExpireTime);
            _result.setExpireTime(_tmpExpireTime);
            final int _tmpInteraction;
            _tmpInteraction = _cursor.getInt(_cursorIndexOfInteraction);
            _result.setInteraction(_tmpInteraction);
            final int _tmpOneshot;
            _tmpOneshot = _cursor.getInt(_cursorIndexOfOneshot);
            _result.setOneshot(_tmpOneshot);
            final int _tmpPlatform;
            _tmpPlatform = _cursor.getInt(_cursorIndexOfPlatform);
            _result.setPlatform(_tmpPlatform);
            final long _tmpPublishTime;
            _tmpPublishTime = _cursor.getLong(_cursorIndexOfPublishTime);
            _result.setPublishTime(_tmpPublishTime);
            final int _tmpReleaseState;
            _tmpReleaseState = _cursor.getInt(_cursorIndexOfReleaseState);
            _result.setReleaseState(_tmpReleaseState);
            final String _tmpTarget;
            _tmpTarget = _cursor.getString(_cursorIndexOfTarget);
            _result.setTarget(_tmpTarget);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _result.setTitle(_tmpTitle);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _result.setUpdateTime(_tmpUpdateTime);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _result.setStatus(_tmpStatus);
            final long _tmpShowTime;
            _tmpShowTime = _cursor.getLong(_cursorIndexOfShowTime);
            _result.setShowTime(_tmpShowTime);
          } else {
            // A null return makes Maybe.fromCallable complete empty instead of emitting; this is
            // how a missing id reaches subscribers.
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

  /**
   * Works like getAllAdvertisements but filters on status equal to value, which is bound once
   * here. With no matching rows, the Single emits an empty list.
   */
  @Override
  public Single<List<Advertisement>> getAdvertisementsByStatus(int value) {
    final String _sql = "SELECT * FROM advertisement_table WHERE status = ?";
    // The pooled query is sized for one bind argument, the status value.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, value);
    return Single.fromCallable(new Callable<List<Advertisement>>() {
      @Override
      public List<Advertisement> call() throws Exception {
        final Cursor _cursor = __db.query(_statement);
        try {
          final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
          final int _cursorIndexOfAdType = _cursor.getColumnIndexOrThrow("adType");
          final int _cursorIndexOfAndroidMaxApp = _cursor.getColumnIndexOrThrow("androidMaxApp");
          final int _cursorIndexOfAndroidMinApp = _cursor.getColumnIndexOrThrow("androidMinApp");
          final int _cursorIndexOfCover = _cursor.getColumnIndexOrThrow("cover");
          final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("createTime");
          final int _cursorIndexOfDisplayLocation = _cursor.getColumnIndexOrThrow("displayLocation");
          final int _cursorIndexOfDisplayTime = _cursor.getColumnIndexOrThrow("displayTime");
          final int _cursorIndexOfExpireTime = _cursor.getColumnIndexOrThrow("expireTime");
          final int _cursorIndexOfInteraction = _cursor.getColumnIndexOrThrow("interaction");
          final int _cursorIndexOfOneshot = _cursor.getColumnIndexOrThrow("oneshot");
          final int _cursorIndexOfPlatform = _cursor.getColumnIndexOrThrow("platform");
          final int _cursorIndexOfPublishTime = _cursor.getColumnIndexOrThrow("publishTime");
          final int _cursorIndexOfReleaseState = _cursor.getColumnIndexOrThrow("releaseState");
          final int _cursorIndexOfTarget = _cursor.getColumnIndexOrThrow("target");
          final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
          final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("updateTime");
          final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
          final int _cursorIndexOfShowTime = _cursor.getColumnIndexOrThrow("showTime");
          final List<Advertisement> _result = new ArrayList<Advertisement>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Advertisement _item;
            _item = new Advertisement();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpAdType;
            _tmpAdType = _cursor.getString(_cursorIndexOfAdType);
            _item.setAdType(_tmpAdType);
            final String _tmpAndroidMaxApp;
            _tmpAndroidMaxApp = _cursor.getString(_cursorIndexOfAndroidMaxApp);
            _item.setAndroidMaxApp(_tmpAndroidMaxApp);
            final String _tmpAndroidMinApp;
            _tmpAndroidMinApp = _cursor.getString(_cursorIndexOfAndroidMinApp);
            _item.setAndroidMinApp(_tmpAndroidMinApp);
            final String _tmpCover;
            _tmpCover = _cursor.getString(_cursorIndexOfCover);
            _item.setCover(_tmpCover);
            final long _tmpCreateTime;
            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            _item.setCreateTime(_tmpCreateTime);
            final String _tmpDisplayLocation;
            _tmpDisplayLocation = _cursor.getString(_cursorIndexOfDisplayLocation);
            _item.setDisplayLocation(_tmpDisplayLocation);
            final long _tmpDisplayTime;
            _tmpDisplayTime = _cursor.getLong(_cursorIndexOfDisplayTime);
            _item.setDisplayTime(_tmpDisplayTime);
            final long _tmpExpireTime;
            _tmpExpireTime = _cursor.getLong(_cursorIndexOfExpireTime);
            _item.setExpireTime(_tmpExpireTime);
            final int _tmpInteraction;
            _tmpInteraction = _cursor.getInt(_cursorIndexOfInteraction);
            _item.setInteraction(_tmpInteraction);
            final int _tmpOneshot;
            _tmpOneshot = _cursor.getInt(_cursorIndexOfOneshot);
            _item.setOneshot(_tmpOneshot);
            final int _tmpPlatform;
            _tmpPlatform = _cursor.getInt(_cursorIndexOfPlatform);
            _item.setPlatform(_tmpPlatform);
            final long _tmpPublishTime;
            _tmpPublishTime = _cursor.getLong(_cursorIndexOfPublishTime);
            _item.setPublishTime(_tmpPublishTime);
            final int _tmpReleaseState;
            _tmpReleaseState = _cursor.getInt(_cursorIndexOfReleaseState);
            _item.setReleaseState(_tmpReleaseState);
            final String _tmpTarget;
            _tmpTarget = _cursor.getString(_cursorIndexOfTarget);
            _item.setTarget(_tmpTarget);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmpTitle);
            final long _tmpUpdateTime;
            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            _item.setUpdateTime(_tmpUpdateTime);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            _item.setStatus(_tmpStatus);
            final long _tmpShowTime;
            _tmpShowTime = _cursor.getLong(_cursorIndexOfShowTime);
            _item.setShowTime(_tmpShowTime);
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

  /**
   * The SQL text is built on every call because its placeholder count follows the array length.
   * For three ids it reads NOT IN (?,?,?), and the ids bind at indexes 1, 2 and 3.
   */
  @Override
  public void deleteAdvertisement(Integer[] listOfId) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM advertisement_table WHERE id NOT IN (");
    // A null array throws here, before any SQL runs. An empty array gives NOT IN (), which SQLite
    // treats as true for every row, so all rows are deleted.
    final int _inputSize = listOfId.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The statement is compiled fresh rather than taken from a shared statement, since its text
    // changes with the array size.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Integer _item : listOfId) {
      // A null element binds SQL NULL. Under SQL rules, NOT IN with a NULL in the list is never
      // true, so in that case the call deletes nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Compiling and binding happen outside the transaction; only the delete itself runs inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
