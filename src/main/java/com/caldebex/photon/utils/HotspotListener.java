/*
 * Callbacks a view fires for an item of type T: photo, upvote, money, reply and long-press events,
 * with the item's position where given.
 */
package com.caldebex.photon.utils;

import android.view.View;

public interface HotspotListener<T> {

    void onPhotoClick(T bean, int position);

    void onUpvoteClick(T bean);//点赞

    void onMoneyClick(T bean);

    void onReplyClick(T bean, View view, int position);

    void onReplyCommentClick(T bean, T replyCommentBean, int position);

    void onLongReplyClick(T bean, int position);

    void onLongReplyCommentClick(T bean, int position);
}
