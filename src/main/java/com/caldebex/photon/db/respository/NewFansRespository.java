/*
 * Declares new-fans storage operations keyed by int id: Maybe for one record, Flowable for the
 * whole list, void for writes.
 */
package com.caldebex.photon.db.respository;

import com.caldebex.photon.db.entity.NewFansEntity;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.List;

public interface NewFansRespository {

    void updateNewFansEntityById(int id, int action);

    void insertNewFansEntity(NewFansEntity entity);

    Maybe<NewFansEntity> getNewFansById(int id);

    Flowable<List<NewFansEntity>> getAllNewFanss();
}
