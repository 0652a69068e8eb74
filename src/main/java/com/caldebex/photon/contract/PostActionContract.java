/*
 * Defines the post actions that AbstractPictureListContract, GroupsFollowContract and
 * HomeFollowContract inherit into both their Model and their View. Each Model method sends one
 * action and returns an Observable of BaseResponseBean. The matching View callback takes the post
 * and an int resultCode passed along with it, plus a flag or message for the outcome. Loading
 * hooks exist both for a dialog and for each post's follow button.
 */
package com.caldebex.photon.contract;

import com.caldebex.photon.model.bean.AccountInfo;
import com.caldebex.photon.model.bean.BaseResponseBean;
import com.caldebex.photon.model.bean.DeleteMyRePostBean;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.model.bean.HomeFollowLikeBean;
import com.caldebex.photon.model.bean.ICommentItem;
import com.caldebex.photon.model.bean.ReportPicture;
import com.caldebex.photon.ui.photo.IPhotoItem;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface PostActionContract {

    interface View extends IView {

        void onForwardDone(DiscoverHotspot post, int resultCode, boolean isForward, String message);

        void onPostForwardUIStatusChanged(DiscoverHotspot post, int resultCode, boolean success);

        void onCollectDone(DiscoverHotspot post, int resultCode, boolean isCollect, String message);

        void onReportDone(DiscoverHotspot post, int resultCode, ReportPicture result, String message);

        void onDeletePostDone(DiscoverHotspot post, int resultCode, String message);

        /**
         * The follow callbacks take an IPhotoItem, where the other action callbacks take a
         * DiscoverHotspot.
         */
        void onFollowDone(IPhotoItem post, boolean follow, int resultCode, boolean success, String message);

        void onShowDialogLoading();

        void onHideDialogLoading();

        void showFollowLoading(IPhotoItem post, int resultCode);

        void hideFollowLoading(IPhotoItem post, int resultCode);

        void resetFollowLoading(IPhotoItem post, int resultCode);

        /**
         * The pin callbacks have empty default bodies, so a View needs to override them only if it
         * reacts to topPost or canceltopPost results.
         */
        default void cancelTopSuccess(IPhotoItem post, int resultCode) {
        }

        default void topSuccess(IPhotoItem post, int resultCode) {
        }
    }

    interface Model extends IModel {
        Observable<BaseResponseBean<HomeFollowLikeBean>> forwardPost(DiscoverHotspot post, boolean isForward);

        Observable<BaseResponseBean<DeleteMyRePostBean>> deleteMyRePostWork(DiscoverHotspot post);

        Observable<BaseResponseBean<String>> deletePost(DiscoverHotspot post);

        Observable<BaseResponseBean<String>> collectPost(DiscoverHotspot post, boolean isCollected);

        Observable<BaseResponseBean<ReportPicture>> reportPost(boolean isComment, ICommentItem item, int reportType);

        Observable<BaseResponseBean<AccountInfo>> follow(String targetUserId, boolean subscription);

        /**
         * These three methods return BaseResponseBean<Object>, so no typed body is read from the
         * response.
         */
        Observable<BaseResponseBean<Object>> addToMarket(String pictureId, String name);

        Observable<BaseResponseBean<Object>> topPost(String postId);

        Observable<BaseResponseBean<Object>> canceltopPost(String postId);
    }
}
