/*
 * Declares the Room operations on advertisement_table. There are single and batch inserts, status
 * and showTime updates by id, and deletes by id, of every row, or of every row outside a
 * keep-list. Reads come back as RxJava types: all rows, one row by id, or the rows with a given
 * status.
 */
package com.caldebex.photon.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.caldebex.photon.ui.ad.Advertisement;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

@Dao
public interface AdvertisementDao {

    /**
     * ABORT makes inserting a row whose id already exists fail instead of overwriting the stored
     * row.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertAdvertisement(Advertisement advertisement);

    /**
     * IGNORE skips any row that would break a constraint, such as a duplicate id, and keeps the
     * stored copy.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertAllAdvertisement(Advertisement... advertisement);

    @Query("UPDATE advertisement_table SET status = :status WHERE id IN (:id)")
    void updateAdvertisement(long id, int status);

    @Query("DELETE FROM advertisement_table WHERE id = :id")
    void deleteAdvertisementById(long id);

    @Query("UPDATE advertisement_table SET showTime = :showTime WHERE id IN (:id)")
    void updateShowTimeById(long id, long showTime);

    @Query("delete from advertisement_table")
    void deleteAll();

    @Query("SELECT * FROM advertisement_table")
    Single<List<Advertisement>> getAllAdvertisements();

    @Query("SELECT * FROM advertisement_table WHERE id = :id")
    Maybe<Advertisement> getAdvertisementById(long id);

    @Query("SELECT * FROM advertisement_table WHERE status = :value")
    Single<List<Advertisement>> getAdvertisementsByStatus(int value);

    /**
     * Keeps only the rows whose id is in the array and removes every other row.
     */
    @Query("DELETE FROM advertisement_table WHERE id NOT IN (:listOfId)")
    void deleteAdvertisement(Integer[] listOfId);
}
