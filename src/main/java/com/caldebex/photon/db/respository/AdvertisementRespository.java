/*
 * Declares the advertisement storage operations that AdvertisementViewModel receives through its
 * factory: lookups return RxJava Maybe or Single, while writes return void and give callers no
 * completion signal.
 */
package com.caldebex.photon.db.respository;

import com.caldebex.photon.ui.ad.Advertisement;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

public interface AdvertisementRespository {

    void insertAdvertisement(Advertisement advertisement);

    void deleteAdvertisement(Integer[] ids);

    Maybe<Advertisement> getAdvertisementById(long id);

    Single<List<Advertisement>> getAllAdvertisements();

    Single<List<Advertisement>> getAdvertisementsByStatus(int serverId, long uid);

    void updateShowTimeById(long id, long time);

    void deleteAdvertisementById(long id);

    void updateAdvertisement(long uId, int pictureId);

    /**
     * Varargs, so a call with no arguments passes an empty array.
     */
    void insertAllAdvertisement(Advertisement... advertisements);

    void deleteAllAdvertisement();
}
