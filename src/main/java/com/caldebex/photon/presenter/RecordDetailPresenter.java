/*
 * Drives a record's detail screen: pages through its comments, loads hotspot data for it, and
 * likes or deletes single comments, reporting every outcome to the view. Comment paging uses
 * start_permlink and start_author as a cursor. A call made with no cursor counts as a refresh, and
 * each non-empty page moves the cursor to its last comment. resetPageFlag clears the cursor, the
 * two setters let the caller seed it, and each request goes through the inherited commonObserver
 * with a subscribe hook, a no-argument hook and a subscriber.
 */
package com.caldebex.photon.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.caldebex.photon.contract.RecordDetailContract;
import com.caldebex.photon.model.api.ModelSubscriber;
import com.caldebex.photon.model.bean.BasePageListBean;
import com.caldebex.photon.model.bean.BaseResponseBean;
import com.caldebex.photon.model.bean.Comment;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.model.bean.HomeFollowLikeBean;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import java.util.ArrayList;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

@ActivityScope
public class RecordDetailPresenter extends PostActionBasePresenter<RecordDetailContract.Model, RecordDetailContract.View> {
    /**
     * Handed to the comment subscriber; set to null in onDestroy once super.onDestroy has run.
     */
    private RxErrorHandler mErrorHandler;
    private String start_permlink;
    private String start_author;

    @Inject
    public RecordDetailPresenter(RecordDetailContract.Model model, RecordDetailContract.View rootView
            , RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.mErrorHandler = handler;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
    }

    /**
     * Requests 12 comments after the cursor. isRefresh is fixed before the request, true when
     * start_permlink is null or empty, so the view can tell a first page from an appended one even
     * after onNext moves the cursor.
     */
    public void pictureMoreComments(String author, String permlink) {
        final boolean isRefresh = TextUtils.isEmpty(start_permlink);
        commonObserver(
                mModel.pictureComments(author, permlink, start_permlink, start_author, 12),
                disposable -> {
                },
                () -> {
                },
                new ErrorHandleSubscriber<BaseResponseBean<BasePageListBean<Comment>>>(mErrorHandler) {
                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // Reports the fixed code "1000" with the refresh flag of the requested
                        // page.
                        mRootView.pictureCommentsFailed("1000", isRefresh);
                    }

                    @Override
                    public void onNext(BaseResponseBean<BasePageListBean<Comment>> response) {
                        ArrayList<Comment> list = null;
                        if (response != null) {
                            if (response.isSuccess() && response.getData() != null) {
                                list = response.getData().getList();

                                // Only a non-empty page moves the cursor; after an empty page it
                                // stays where it was, and the view still gets the page and its
                                // hasNextPage flag.
                                if (list != null && list.size() > 0) {
                                    Comment mComment = list.get(list.size() - 1);
                                    start_permlink = mComment.getPermlink();
                                    start_author = mComment.getAuthor();
                                }
                                mRootView.pictureCommentsSuccess(list, isRefresh, response.getData().isHasNextPage());
                            } else {
                                mRootView.pictureCommentsFailed(response.getCode(), isRefresh);
                            }
                        } else {
                            // A null response is reported as an empty successful page with no next
                            // page, not as a failure.
                            list = new ArrayList<>();
                            mRootView.pictureCommentsSuccess(list, isRefresh, false);
                        }
                    }
                }
        );
    }


    /**
     * Passes all six arguments to the model and shows the loading indicator from subscription
     * until the no-argument hook runs.
     */
    public void obtainDiscoverHotspot(String author, String postTs, String parent, String parent_permlink, String userName, String referrer) {
        commonObserver(
                mModel.obtainDiscoverHotspot(author, postTs, parent, parent_permlink, userName, referrer),
                disposable -> mRootView.showLoading(),
                () -> mRootView.hideLoading(),
                new ModelSubscriber<DiscoverHotspot>() {

                    @Override
                    public void onFailure(String errorCode) {
                        mRootView.obtainDiscoverHotspotFailed(errorCode);
                    }

                    @Override
                    public void onSuccess(DiscoverHotspot data) {
                        mRootView.obtainDiscoverHotspotSuccess(data);
                    }
                });
    }

    /**
     * Marks the comment at position as busy (true) when the request is subscribed and clears it
     * (false) in the no-argument hook. Success hands the view both the comment and the returned
     * like data.
     */
    public void likeComment(final Comment mData, final int position) {
        commonObserver(
                mModel.likeComment(mData.getAuthor(), mData.getPermlink()),
                disposable -> mRootView.changeFavoriteStatus(mData, true, position),
                () -> mRootView.changeFavoriteStatus(mData, false, position),
                new ModelSubscriber<HomeFollowLikeBean>() {
                    @Override
                    public void onFailure(String errorCode) {
                        mRootView.likeCommentFailed(errorCode);
                    }

                    @Override
                    public void onSuccess(HomeFollowLikeBean data) {
                        mRootView.likeCommentSuccess(mData, data, position);
                    }
                }
        );
    }

    /**
     * Deletes by permlink and author, showing a dialog around the request; on success the view
     * gets the same Comment back to remove.
     */
    public void deleteComment(final Comment mComment) {
        commonObserver(
                mModel.deleteComment(mComment.getPermlink(), mComment.getAuthor()),
                disposable -> mRootView.onShowDialogLoading(),
                () -> mRootView.onHideDialogLoading(),
                new ModelSubscriber<String>() {
                    @Override
                    public void onFailure(String errorCode) {
                        mRootView.deleteCommentFailed(errorCode);
                    }

                    @Override
                    public void onSuccess(String data) {
                        mRootView.deleteCommentSuccess(mComment);
                    }
                }
        );
    }

    /**
     * Clears the cursor so the next pictureMoreComments call counts as a refresh and starts from
     * the first page.
     */
    public void resetPageFlag() {
        this.start_author = null;
        this.start_permlink = null;
    }

    /**
     * Seeds the cursor, for example to continue after comments already shown; set it together with
     * setStart_author, because the request sends both.
     */
    public void setStart_permlink(String start_permlink) {
        this.start_permlink = start_permlink;
    }

    public void setStart_author(String start_author) {
        this.start_author = start_author;
    }

}
