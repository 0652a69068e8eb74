/*
 * Wraps a NewFansRespository for the UI. The list read is the repository's Flowable passed
 * through, and the lookup by id is its Maybe. Inserts and status updates are deferred Completables
 * that hit the repository only on subscription, on the subscriber's thread.
 */
package com.caldebex.photon.db.viewmodel;

import androidx.lifecycle.ViewModel;

import com.caldebex.photon.db.entity.NewFansEntity;
import com.caldebex.photon.db.respository.NewFansRespository;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.List;

public class NewFansViewModel extends ViewModel {
    private NewFansRespository mRepository;

    public NewFansViewModel(NewFansRespository mRepository) {
        this.mRepository = mRepository;
    }

    public Flowable<List<NewFansEntity>> getAllNewFanss() {
        return mRepository.getAllNewFanss().map((allNewFanss) -> {
            return allNewFanss;
        });
    }

    public Completable insertNewFans(NewFansEntity newFansEntity) {
        return Completable.fromAction(() -> {
            // A null entity completes the Completable without any insert.
            if (newFansEntity != null) {
                mRepository.insertNewFansEntity(newFansEntity);
            }
        });
    }

    public Maybe<NewFansEntity> getNewFansById(int id) {
        // The identity map keeps the Maybe empty when the repository finds no match.
        return mRepository.getNewFansById(id).map((newFanss) -> {
            return newFanss;
        });
    }


    public Completable updateNewFans(int id, int status) {
        return Completable.fromAction(() -> mRepository.updateNewFansEntityById(id, status));
    }

}
