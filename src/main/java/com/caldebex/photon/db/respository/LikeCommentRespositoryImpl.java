/*
 * Implements LikeCommentRespository by forwarding each call unchanged to the LikeCommentDao given
 * at construction, adding no threading, caching or mapping, so behaviour on missing rows,
 * duplicates and which thread runs a write all come from the DAO.
 */
package com.caldebex.photon.db.respository;

import com.caldebex.photon.db.dao.LikeCommentDao;
import com.caldebex.photon.db.entity.LikeCommentEntity;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.List;

public class LikeCommentRespositoryImpl implements LikeCommentRespository {

    private LikeCommentDao mLikeCommentDao;

    public LikeCommentRespositoryImpl(LikeCommentDao likeCommentDao) {
        this.mLikeCommentDao = likeCommentDao;
    }

    @Override
    public Flowable<List<LikeCommentEntity>> getAllLikeComments() {
        return mLikeCommentDao.getAllLikeComments();
    }

    @Override
    public void updateLikeCommentById(long id, int action) {
        mLikeCommentDao.updateLikeComment(id, action);
    }

    @Override
    public void insertLikeComment(LikeCommentEntity entity) {
        mLikeCommentDao.insertLikeComment(entity);
    }

    @Override
    public Maybe<LikeCommentEntity> getLikeCommentById(long id) {
        return mLikeCommentDao.getLikeCommentById(id);
    }
}
