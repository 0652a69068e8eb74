/*
 * Declares the operations on t_user_follow, whose rows link an account to a followed account:
 * batch or single inserts that abort on conflict, deletion of all rows or of one account and
 * following pair, and listing of the rows for one account.
 */
package com.caldebex.photon.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.caldebex.photon.db.entity.UserFollowEntity;

import java.util.List;

@Dao
public interface UserFollowDao {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertFollow(List<UserFollowEntity> followEntities);

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertFollow(UserFollowEntity followEntity);

    @Query("delete from t_user_follow")
    void deleteAll();

    @Query("delete from t_user_follow where account=:localAccount and following=:followAccount")
    void delete(String localAccount,String followAccount);

    @Query("select * from t_user_follow where account=:account")
    List<UserFollowEntity> getUserFollow(String account);
}
