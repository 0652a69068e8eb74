/*
 * Serves advertisement data by passing every call straight through to the one AdvertisementDao
 * given at construction, with no caching, threading or reshaping of results. Reads hand back the
 * DAO's Single or Maybe as they are, so their timing and emissions follow the DAO. Writes are
 * plain void calls that run synchronously on whichever thread invokes them.
 */
package com.caldebex.photon.db.respository.impl;

import com.caldebex.photon.db.dao.AdvertisementDao;
import com.caldebex.photon.db.respository.AdvertisementRespository;
import com.caldebex.photon.ui.ad.Advertisement;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

public class AdvertisementRespositoryImpl implements AdvertisementRespository {

    /**
     * The only collaborator. It is set once in the constructor and used by every method, so a null
     * DAO only fails when a method is first called.
     */
    private AdvertisementDao mAdvertisementDao;

    public AdvertisementRespositoryImpl(AdvertisementDao advertisementDao) {
        mAdvertisementDao = advertisementDao;
    }

    @Override
    public Single<List<Advertisement>> getAllAdvertisements() {
        return mAdvertisementDao.getAllAdvertisements();
    }

    @Override
    public void updateAdvertisement(long id, int status) {
        mAdvertisementDao.updateAdvertisement(id, status);
    }

    @Override
    public void insertAdvertisement(Advertisement ad) {
        mAdvertisementDao.insertAdvertisement(ad);
    }

    @Override
    public Maybe<Advertisement> getAdvertisementById(long id) {
        return mAdvertisementDao.getAdvertisementById(id);
    }

    @Override
    public void deleteAdvertisementById(long id) {
        mAdvertisementDao.deleteAdvertisementById(id);
    }

    @Override
    public Single<List<Advertisement>> getAdvertisementsByStatus(int status, long time) {
        return mAdvertisementDao.getAdvertisementsByStatus(status);
    }

    @Override
    public void deleteAdvertisement(Integer[] listOfId) {
        mAdvertisementDao.deleteAdvertisement(listOfId);
    }

    @Override
    public void insertAllAdvertisement(Advertisement... ad) {
        mAdvertisementDao.insertAllAdvertisement(ad);
    }

    @Override
    public void updateShowTimeById(long id, long show) {
        mAdvertisementDao.updateShowTimeById(id, show);
    }

    @Override
    public void deleteAllAdvertisement() {
        mAdvertisementDao.deleteAll();
    }
}
