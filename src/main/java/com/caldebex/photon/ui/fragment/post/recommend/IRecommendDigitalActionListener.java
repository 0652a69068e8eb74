/*
 * Callbacks for a recommended post row: item taps, a chosen IPostsAction, and like, comment and
 * transmit taps, each with the item and its position.
 */
package com.caldebex.photon.ui.fragment.post.recommend;

import com.caldebex.photon.ui.adapter.posts.actions.IPostsAction;

public interface IRecommendDigitalActionListener<T> {
    void onItemClick(T data, int position);

    void onActionClick(T data, int position, IPostsAction action);

    void onLikeClick(T data, int position);

    void onCommentClick(T data, int position);

    void onTransmitClick(T data, int position);
}
