/*
 * Declares the contract for a detail screen that shows a discover hotspot and its paged picture
 * comments. It is layered on the shared post action contract, so implementers must also meet that
 * contract's model and view methods. The model loads the hotspot and comments and likes or deletes
 * a single comment. The view gets one success and one failure callback for each call, and the
 * comment acted on is handed back to it.
 */
package com.caldebex.photon.contract;

import com.caldebex.photon.model.bean.BasePageListBean;
import com.caldebex.photon.model.bean.BaseResponseBean;
import com.caldebex.photon.model.bean.Comment;
import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.model.bean.HomeFollowLikeBean;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface RecordDetailContract {

    interface Model extends PostActionContract.Model {
        Observable<BaseResponseBean<DiscoverHotspot>> obtainDiscoverHotspot(String groupId, String userId,
                                                                            String type, String lastId, String pageDirection, String pageSize);

        Observable<BaseResponseBean<BasePageListBean<Comment>>> pictureComments(String pictureId, String lastId,
                                                                                String userId, String last_id, int pageSize);


        Observable<BaseResponseBean<HomeFollowLikeBean>> likeComment(String commentId, String userId);

        Observable<BaseResponseBean<String>> deleteComment(String commentId, String userId);
    }

    interface View extends PostActionContract.View {
        void obtainDiscoverHotspotSuccess(DiscoverHotspot discoverHotspot);

        void obtainDiscoverHotspotFailed(String message);

        /**
         * hasMore says whether another page remains, and isLoadMore marks a paging request. The
         * failure callback keeps isLoadMore, so a failed page fetch can be told apart from a
         * failed first load.
         */
        void pictureCommentsSuccess(ArrayList<Comment> comments, boolean hasMore, boolean isLoadMore);

        void pictureCommentsFailed(String message, boolean isLoadMore);

        void changeFavoriteStatus(Comment isCollection, boolean addCollection, int collectionCount);

        void likeCommentSuccess(Comment comment, HomeFollowLikeBean homeFollowLikeBean, int method);

        void likeCommentFailed(String message);

        void deleteCommentSuccess(Comment comment);

        void deleteCommentFailed(String message);
    }
}
