/*
 * Declares like-comment access: a Flowable of all records, a Maybe lookup by comment id, a status
 * update by id, and an insert.
 */
package com.caldebex.photon.db.dao;

import com.caldebex.photon.db.entity.LikeCommentEntity;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.List;

public interface LikeCommentDao {

    Flowable<List<LikeCommentEntity>> getAllLikeComments();

    Maybe<LikeCommentEntity> getLikeCommentById(long comment_id);

    void updateLikeComment(long comment_id, int new_status);

    void insertLikeComment(LikeCommentEntity likeCommentEntity);
}
