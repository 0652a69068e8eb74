/*
 * Declares revenue storage operations keyed by int id: Maybe for one record, Flowable for all
 * records, void for updates and inserts.
 */
package com.caldebex.photon.db.respository;

import com.caldebex.photon.db.entity.RevenueEntity;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.List;

public interface RevenueRespository {

    void updateRevenueById(int id, int action);

    void insertRevenue(RevenueEntity entity);

    Maybe<RevenueEntity> getRevenueById(int id);

    Flowable<List<RevenueEntity>> getAllRevenues();
}
