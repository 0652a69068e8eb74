/*
 * Declares like/comment storage operations; single lookups return a Maybe, the full list a
 * Flowable stream, and updates and inserts return nothing.
 */
package com.caldebex.photon.db.respository;

import com.caldebex.photon.db.entity.LikeCommentEntity;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.List;

public interface LikeCommentRespository {

    void updateLikeCommentById(long designer_id, int action);

    void insertLikeComment(LikeCommentEntity entity);

    Maybe<LikeCommentEntity> getLikeCommentById(long id);

    Flowable<List<LikeCommentEntity>> getAllLikeComments();
}
