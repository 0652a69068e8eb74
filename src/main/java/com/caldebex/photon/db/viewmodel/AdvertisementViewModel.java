/*
 * Exposes advertisement storage to the UI as RxJava types on top of an AdvertisementRespository.
 * Reads return the repository's Single or Maybe. Each write except the delete-all is wrapped in
 * Completable.fromAction, so storage is not touched until a caller subscribes, and the work then
 * runs on the subscribing thread unless the caller adds subscribeOn. deleteAllAdvertisement is the
 * exception: it starts its own background work at once and returns nothing to observe.
 */
package com.caldebex.photon.db.viewmodel;

import androidx.lifecycle.ViewModel;

import com.caldebex.photon.db.respository.AdvertisementRespository;
import com.caldebex.photon.ui.ad.Advertisement;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AdvertisementViewModel extends ViewModel {

    private AdvertisementRespository mRepository;

    public AdvertisementViewModel(AdvertisementRespository repository) {
        mRepository = repository;
    }

    public Single<List<Advertisement>> getAllAdvertisements() {
        // The map passes the list through unchanged, so the result behaves like the repository's
        // Single.
        return mRepository.getAllAdvertisements().map((allAdvertisements) -> {
            return allAdvertisements;
        });
    }

    public Completable insertAdvertisement(Advertisement ad) {
        return Completable.fromAction(() -> {
            // A null ad lets the Completable complete normally without writing anything.
            if (ad != null) {
                mRepository.insertAdvertisement(ad);
            }
        });
    }

    public Maybe<Advertisement> getAdvertisementById(long id) {
        return mRepository.getAdvertisementById(id);
    }


    /**
     * The int id is widened to long for the repository call.
     */
    public Completable updateAdvertisement(int id, int status) {
        return Completable.fromAction(() -> mRepository.updateAdvertisement(id, status));
    }

    public Completable deleteAdvertisementById(int id) {
        return Completable.fromAction(() -> mRepository.deleteAdvertisementById(id));
    }

    public Single<List<Advertisement>> getAdvertisementsByStatus(int status, long show) {
        return mRepository.getAdvertisementsByStatus(status, show).map((allAdvertisements) -> {
            return allAdvertisements;
        });
    }

    public Completable deleteAdvertisement(Integer[] listOfId) {
        return Completable.fromAction(() -> mRepository.deleteAdvertisement(listOfId));
    }

    public Completable insertAllAdvertisement(Advertisement... ad) {
        return Completable.fromAction(() -> mRepository.insertAllAdvertisement(ad));
    }

    public Completable updateShowTimeById(long id, long show) {
        return Completable.fromAction(() -> mRepository.updateShowTimeById(id, show));
    }

    public void deleteAllAdvertisement() {
        // Emits one item on the io scheduler, so the delete runs exactly once on a background
        // thread. The returned Disposable is dropped and subscribe gets no error callback, so a
        // failure goes to RxJava's global error handler.
        Observable.just(1)
                .subscribeOn(Schedulers.io())
                .subscribe(a -> {
                    mRepository.deleteAllAdvertisement();
                });
    }


}
