/*
 * Click callbacks a recommendation list sends to its host: follow, join, more, item and photo
 * taps.
 */
package com.caldebex.photon.ui.fragment.post.recommend;

public interface IRecommendActionListener<T> {
    void onFollowUserClick(T data, int position);

    void onJoinGroupClick(T data);

    void onMoreClick();

    void onItemClick(T data, int position);

    void onPhotoItemClick(T data, int position);
}
