/*
 * Wraps a LikeCommentRespository for the UI. The list read comes back as the repository's Flowable
 * and the single read as its Maybe. Inserts and updates become Completables that do nothing until
 * subscribed, and then run on the subscribing thread.
 */
package com.caldebex.photon.db.viewmodel;

import androidx.lifecycle.ViewModel;

import com.caldebex.photon.db.entity.LikeCommentEntity;
import com.caldebex.photon.db.respository.LikeCommentRespository;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.List;

public class LikeCommentViewModel extends ViewModel {
    private LikeCommentRespository mRepository;

    public LikeCommentViewModel(LikeCommentRespository mRepository) {
        this.mRepository = mRepository;
    }

    public Flowable<List<LikeCommentEntity>> getAllLikeComments() {
        // The identity map leaves each emitted list unchanged.
        return mRepository.getAllLikeComments().map((allLikeComments) -> {
            return allLikeComments;
        });
    }

    public Completable insertLikeComment(LikeCommentEntity likeCommentEntity) {
        return Completable.fromAction(() -> {
            // A null entity lets the Completable complete without calling the repository.
            if (likeCommentEntity != null) {
                mRepository.insertLikeComment(likeCommentEntity);
            }
        });
    }

    public Maybe<LikeCommentEntity> getLikeCommentById(long id) {
        return mRepository.getLikeCommentById(id);
    }


    public Completable updateLikeComment(int id, int status) {
        return Completable.fromAction(() -> mRepository.updateLikeCommentById(id, status));
    }

}
