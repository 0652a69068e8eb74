/*
 * Marks an empty Room DAO interface that declares no database operations.
 */
package com.caldebex.photon.db.dao;

import androidx.room.Dao;

@Dao
public interface ApiMessageDao {
}
