package com.caldebex.photon.ui.adapter.posts.actions;

/**
 * 动态下拉窗口 Action list item type
 */
public class PostsActionsType {

    /**
     * Values returned by IPostsAction.getItemType and used as RecyclerView view types.
     */
    public static final int ACTION_SHARE = 1;
    public static final int ACTION_TRANSMIT = 2;
}
