/*
 * Callback interface that a post list screen implements to react to taps inside a post row; most
 * methods receive the row's item of type T, and many also its position. onDescribeClick gets the
 * holder itself, onTagItemClick only the tag text, and onPhotoClick a preview list plus the
 * zero-based index of the tapped image.
 */
package com.caldebex.photon.ui.adapter.posts;

import com.caldebex.photon.model.bean.PreViewInfo;
import com.caldebex.photon.ui.adapter.posts.actions.IPostsAction;

import java.util.List;

public interface IPostsActionsListener<T> {

    void onAvatarClick(T item);

    void onMoneyClick(T item);

    void onDescribeClick(ListPostsViewHolder item);

    void onFavoritedClick(T item);

    void onTransmitedClick(T item);

    void onTagItemClick(String tag);

    void onCommentClick(T item, int position);

    void onActionClick(T item, int position, IPostsAction postsAction);

    void onTransmitClick(T item, int position);

    void onFavoriteBtnClick(T item, int position);

    void onFollowClick(T item, int position);

    void onMoreCommentClick(T item);

    void onGroupTagClick(T item, int position);

    void onAiWorksContentClick(T item, int position);

    void onCopyContent(T item);

    void onMoreBtnClick(T item, int position);

    void onPhotoClick(List<PreViewInfo> photoList, int position);

    void onBlockchainClick(T item);

    void onIllegalDeleteClick(T item, int position);

}
