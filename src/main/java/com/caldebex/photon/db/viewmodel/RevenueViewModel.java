/*
 * Wraps a RevenueRespository for the UI. The full list is the repository's Flowable passed
 * through, and the lookup by id is its Maybe. Inserts and status updates are Completables that run
 * only when subscribed, on the subscribing thread.
 */
package com.caldebex.photon.db.viewmodel;

import androidx.lifecycle.ViewModel;

import com.caldebex.photon.db.entity.RevenueEntity;
import com.caldebex.photon.db.respository.RevenueRespository;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.List;

public class RevenueViewModel extends ViewModel {
    private RevenueRespository mRepository;

    public RevenueViewModel(RevenueRespository mRepository) {
        this.mRepository = mRepository;
    }

    public Flowable<List<RevenueEntity>> getAllRevenues() {
        return mRepository.getAllRevenues().map((allRevenues) -> {
            return allRevenues;
        });
    }

    public Completable insertRevenue(RevenueEntity revenueEntity) {
        return Completable.fromAction(() -> {
            // A null revenue entity makes the Completable complete without writing.
            if (revenueEntity != null) {
                mRepository.insertRevenue(revenueEntity);
            }
        });
    }

    public Maybe<RevenueEntity> getRevenueById(int id) {
        // The map is an identity step, so an empty Maybe stays empty.
        return mRepository.getRevenueById(id).map((revenues) -> {
            return revenues;
        });
    }


    public Completable updateRevenue(int id, int status) {
        return Completable.fromAction(() -> mRepository.updateRevenueById(id, status));
    }

}
