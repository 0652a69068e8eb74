/*
 * Room DAO for t_message rows, each selected by user account and type. It offers a batch insert
 * that aborts on conflict, removal of the oldest rows, clearing, a newest-first listing and a
 * count. Pairing getTableSize with deleteTop can cap how many rows are kept.
 */
package com.caldebex.photon.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.caldebex.photon.model.bean.MessageItem;

import java.util.List;

@Dao
public interface MessageDao {

    @Insert(onConflict = OnConflictStrategy.ABORT)
    void insertMessage(List<MessageItem> messageItem);

    @Query("delete from t_message where id in(select id from t_message where userAccount=:account and type=:type order by createTime asc limit :size)")
    void deleteTop(int size, String account, int type);

    @Query("delete from t_message where userAccount=:account and type=:type")
    void deleteAll(String account, int type);

    @Query("select * from t_message  where userAccount=:account and type=:type order by createTime desc")
    List<MessageItem> getLocalMessage(String account, int type);

    @Query("select count(*) from t_message where userAccount=:account and type=:type")
    int getTableSize(String account, int type);
}
