/*
 * Declares revenue-record access: a synchronous insert and a status update by id, plus reactive
 * reads of every record or of one record by id.
 */
package com.caldebex.photon.db.dao;

import com.caldebex.photon.db.entity.RevenueEntity;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.List;

public interface RevenueDao {
    public void insertRevenue(RevenueEntity revenuesEntity);

    public void updateRevenue(int id, int status);

    Flowable<List<RevenueEntity>> getAllRevenues();

    Maybe<RevenueEntity> getRevenueById(int id);
}
