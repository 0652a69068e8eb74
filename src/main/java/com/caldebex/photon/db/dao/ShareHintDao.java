/*
 * Declares the queries on t_share_hint, whose rows are found either by id or by the pair of name
 * and pixbeName and carry the isShowHint flag; the database library supplies the implementation.
 */
package com.caldebex.photon.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.caldebex.photon.db.entity.ShareHintBean;

@Dao
public interface ShareHintDao {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertShareHint(ShareHintBean bean);

    @Query("UPDATE t_share_hint SET isShowHint = :isShowHint WHERE id = :id")
    void updateShareHint(long id, boolean isShowHint);

    /**
     * Here bhvName is matched against the name column, and it comes before pixbeName, whereas
     * deleteShareHint and selectShareHint take pixbeName first.
     */
    @Query("UPDATE t_share_hint SET isShowHint = :isShowHint WHERE name = :bhvName and pixbeName = :pixbeName")
    void updateShareHint(boolean isShowHint,String bhvName,String pixbeName);

    @Query("delete from t_share_hint where pixbeName=:pixbeName and name=:name")
    void deleteShareHint(String pixbeName, String name);

    @Query("delete from t_share_hint")
    void deleteAllShareHint();

    @Query("select * from t_share_hint where pixbeName=:pixbeName and name=:name")
    ShareHintBean selectShareHint(String pixbeName, String name);
}
