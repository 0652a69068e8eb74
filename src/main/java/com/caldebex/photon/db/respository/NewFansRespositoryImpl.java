/*
 * Implements NewFansRespository as a thin pass-through to NewFansDao, adding no scheduler, caching
 * or conversion.
 */
package com.caldebex.photon.db.respository;

import com.caldebex.photon.db.dao.NewFansDao;
import com.caldebex.photon.db.entity.NewFansEntity;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.List;

public class NewFansRespositoryImpl implements NewFansRespository {

    private NewFansDao mNewFansDao;

    public NewFansRespositoryImpl(NewFansDao newFansDao) {
        this.mNewFansDao = newFansDao;
    }

    @Override
    public Flowable<List<NewFansEntity>> getAllNewFanss() {
        return mNewFansDao.getAllNewFanss();
    }

    @Override
    public void updateNewFansEntityById(int id, int action) {
        mNewFansDao.updateNewFans(id, action);
    }

    @Override
    public void insertNewFansEntity(NewFansEntity entity) {
        mNewFansDao.insertNewFans(entity);
    }

    @Override
    public Maybe<NewFansEntity> getNewFansById(int id) {
        return mNewFansDao.getNewFansById(id);
    }
}
