package com.caldebex.photon.utils;

import androidx.recyclerview.widget.RecyclerView;

import com.caldebex.photon.model.bean.PreViewInfo;

import java.util.List;

/**
 * <b>包名：</b>com.caldebex.photon.utils<br/>
 * <b>描述：关注订阅 Helper(用户点击，tag点击，用户点击关注) Listener</b><br/>
 */
public interface FollowHelperListener<T> {
    /**
     * 点击tag item 回调
     */
    void onTagItemClick(String tag);

    /**
     * 用户点击
     */
    void onAvatarClick(T feed);

    /**
     * 用户关注点击关注
     */
    void onFollowClick(T feed, int position);

    /**
     * 此处可能是群组tag点击事件,如果有相关业务需求处理可在此处添加逻辑
     */
    void onGroupTagClick(T feed, int position);
    /**
     * 投稿：投contest；投photo
     */
    void onTransmitClick(T feed,int position);

    /**
     * 收藏
     */
    void onFavoritedClick(T feed);

    /**
     * 投繁
     */
    void onTransmitedClick(T feed);

    /**
     * 赚钱
     */
    void onMoneyClick(T feed);

    /**
     * - Contest/Photo/Discussion 各自的 Photo item 点
     * @param previewList 预览 photo
     */
    void onPhotoClick(List<PreViewInfo> previewList, int position);

    /**
     * 投稿 back 点赞 / 取消点赞
     */
    void onFavoriteBtnClick(T feed,int position);

    /**
     * 投稿 back 更多点击
     */
    void onMoreBtnClick(T feed, int position);

    /**
     * more commit 点击回调
     */
    void onMoreCommentClick(T feed);

    /**
     * 投稿 back 评论点击
     */
    void onCommentClick(T feed, int position);

    /**
     * Gives the helper access to the list hosting the items.
     */
    RecyclerView getRecyclerView();

    /**
     * 区块链点击
     */
    void onBlockchainClick(T feed);

    /**
     * 拷贝内容(Discussion)
     */
    void onCopyContent(T feed);

}
