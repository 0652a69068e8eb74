/*
 * Declares bulk insert, delete-all and read-all operations for FullAdEntity records.
 */
package com.caldebex.photon.db.dao;

import com.caldebex.photon.db.entity.FullAdEntity;

import java.util.List;

public interface FullAdDao {
    void insert(List<FullAdEntity> list);

    void deleteAll();

    List<FullAdEntity> queryAdList();
}
