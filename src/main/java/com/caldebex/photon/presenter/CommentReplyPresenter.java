/*
 * Presents a comment's reply thread: it loads replies, likes a comment and deletes a comment, each
 * through the model and back to the view. All three methods share one pipeline shape. The source
 * runs on an IO thread with delayed retries, a view hook runs on the main thread at subscription
 * and another when the stream ends, and results are observed on the main thread. The subscription
 * ends with the view's lifecycle, and results reach the view through ModelSubscriber's onSuccess,
 * or onFailure with an error code.
 */
package com.caldebex.photon.presenter;

import android.app.Application;

import com.caldebex.photon.contract.CommentReplyContract;
import com.caldebex.photon.model.api.ModelSubscriber;
import com.caldebex.photon.model.bean.Comment;
import com.caldebex.photon.model.bean.HomeFollowLikeBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

@ActivityScope
public class CommentReplyPresenter extends BasePresenter<CommentReplyContract.Model, CommentReplyContract.View> {
    private RxErrorHandler mErrorHandler;

    @Inject
    public CommentReplyPresenter(CommentReplyContract.Model model, CommentReplyContract.View rootView
            , RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
    }

    /**
     * Shows the page loading indicator once at subscription, not once per retry, and hides it
     * after success, final failure or disposal. It retries up to 100 times with 2 seconds between
     * attempts, so a persistent failure reaches commentRepliesFailed only after roughly 200
     * seconds of retry delays.
     */
    public void commentReplies(String author, String permlink, String objAuthor, String objPermlink, String accessToken, int limit) {
        mModel.commentReplies(author, permlink, objAuthor, objPermlink, accessToken, limit)
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(100, 2))
                .doOnSubscribe(disposable -> {
                    mRootView.showLoading();
                }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .doFinally(() -> {
                    mRootView.hideLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ModelSubscriber<Comment>() {
                    @Override
                    public void onSuccess(Comment data) {
                        mRootView.commentRepliesSuccess(data);
                    }

                    @Override
                    public void onFailure(String errorCode) {
                        mRootView.commentRepliesFailed(errorCode);
                    }
                });
    }

    /**
     * changeFavoriteStatus with true marks the comment at pos as busy when the request starts, and
     * with false clears that mark in doFinally, so it clears on success, failure or disposal.
     * likeCommentSuccess receives the comment, the response and pos so that one row can be
     * updated. The request retries up to 3 times, 2 seconds apart.
     */
    public void likePicture(Comment comment, int pos) {
        mModel.likePicture(comment.getAuthor(), comment.getPermlink())
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> mRootView.changeFavoriteStatus(comment, true, pos))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .doFinally(() -> {
                    mRootView.changeFavoriteStatus(comment, false, pos);
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ModelSubscriber<HomeFollowLikeBean>() {
                    @Override
                    public void onSuccess(HomeFollowLikeBean data) {
                        mRootView.likeCommentSuccess(comment, data, pos);
                    }

                    @Override
                    public void onFailure(String errorCode) {
                        mRootView.likeCommentFailed(errorCode);
                    }
                });
    }

    /**
     * The model takes the permlink before the author here, the reverse of the order used in
     * likePicture. This method uses the dialog loading indicator rather than the page one, ignores
     * the String payload, and hands the view back the comment itself to remove.
     */
    public void deleteComment(Comment comment) {
        mModel.deleteComment(comment.getPermlink(), comment.getAuthor())
                .subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(3, 2))
                .doOnSubscribe(disposable -> {
                    mRootView.showDialogLoading();
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .doFinally(() -> {
                    mRootView.hideDialogLoading();
                })
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ModelSubscriber<String>() {
                    @Override
                    public void onSuccess(String data) {
                        mRootView.deleteCommentSuccess(comment);
                    }

                    @Override
                    public void onFailure(String errorCode) {
                        mRootView.deleteCommentFailed(errorCode);
                    }
                });
    }

    /**
     * Drops the error handler reference after the base teardown has run.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }
}
