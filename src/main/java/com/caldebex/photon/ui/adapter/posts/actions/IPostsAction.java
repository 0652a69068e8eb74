package com.caldebex.photon.ui.adapter.posts.actions;

/**
 * 动态下拉窗口 Item 入口
 */
public interface IPostsAction {

    /**
     * Returns one of the PostsActionsType constants; the adapter uses it as the view type to pick
     * a layout.
     */
    int getItemType();
}
