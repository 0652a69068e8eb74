/*
 * Declares the new-fans operations: a Flowable of all rows, an insert, a status update by id and a
 * Maybe lookup by id.
 */
package com.caldebex.photon.db.dao;

import com.caldebex.photon.db.entity.NewFansEntity;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.List;

public interface NewFansDao {

    Flowable<List<NewFansEntity>> getAllNewFanss();

    void insertNewFans(NewFansEntity newFansEntity);

    void updateNewFans(int id, int status);

    Maybe<NewFansEntity> getNewFansById(int id);
}
