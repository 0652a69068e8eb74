/*
 * Implements RevenueRespository by handing each call to the RevenueDao passed in, with ids and
 * action values unchanged and no threading added.
 */
package com.caldebex.photon.db.respository;

import com.caldebex.photon.db.dao.RevenueDao;
import com.caldebex.photon.db.entity.RevenueEntity;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.List;

public class RevenueRespositoryImpl implements RevenueRespository {

    /**
     * Not final, unlike the factories' repository fields, but only the constructor assigns it.
     */
    private RevenueDao mRevenueDao;

    public RevenueRespositoryImpl(RevenueDao revenueDao) {
        this.mRevenueDao = revenueDao;
    }

    @Override
    public Flowable<List<RevenueEntity>> getAllRevenues() {
        return mRevenueDao.getAllRevenues();
    }

    @Override
    public void updateRevenueById(int id, int action) {
        mRevenueDao.updateRevenue(id, action);
    }

    @Override
    public void insertRevenue(RevenueEntity entity) {
        mRevenueDao.insertRevenue(entity);
    }

    @Override
    public Maybe<RevenueEntity> getRevenueById(int id) {
        return mRevenueDao.getRevenueById(id);
    }
}
