/*
 * Declares the MVP contract for a comment's reply thread. The Model fetches a page of replies,
 * deletes a comment and sends a like, each as an Observable of BaseResponseBean. The View shows
 * and hides a dialog loader and receives a success or failure callback for each action.
 */
package com.caldebex.photon.contract;

import com.caldebex.photon.model.bean.BaseResponseBean;
import com.caldebex.photon.model.bean.Comment;
import com.caldebex.photon.model.bean.HomeFollowLikeBean;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * 评论回复的Contract类
 *
 */
public interface CommentReplyContract {
    interface Model extends IModel {
        Observable<BaseResponseBean<Comment>> commentReplies(String pictureId, String parentId, String commentId, String typeStr, String sort, int page);

        Observable<BaseResponseBean<String>> deleteComment(String pictureId, String commentId);

        Observable<BaseResponseBean<HomeFollowLikeBean>> likePicture(String pictureId, String source);
    }

    interface View extends IView {

        void showDialogLoading();

        void hideDialogLoading();

        void commentRepliesSuccess(Comment comment);
        void commentRepliesFailed(String message);

        void deleteCommentSuccess(Comment comment);
        void deleteCommentFailed(String message);

        /**
         * Takes the position as well as the comment and the like result.
         */
        void likeCommentSuccess(Comment comment, HomeFollowLikeBean homeFollowLikeBean, int position);
        void likeCommentFailed(String message);

        void changeFavoriteStatus(Comment comment, boolean result, int resultCode);
    }
}
