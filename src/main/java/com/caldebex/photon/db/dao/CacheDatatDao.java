/*
 * Reads and writes key-value rows of cache_data_table through Room: a replacing insert, an update
 * of the value stored under a key, and a lookup by key.
 */
package com.caldebex.photon.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.caldebex.photon.db.entity.CacheDataBean;

@Dao
public interface CacheDatatDao {

    /**
     * On a conflicting key, REPLACE deletes the stored row and inserts the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertCacheData(CacheDataBean cacheDataBean);

    @Query("UPDATE cache_data_table SET cacheValue = :value WHERE cacheKey IN (:key)")
    void updateCacheData(String key,String value);

    /**
     * Runs synchronously and returns null when no row has the key.
     */
    @Query("SELECT * FROM cache_data_table WHERE cacheKey = :key")
    CacheDataBean selectCacheData(String key);

}
