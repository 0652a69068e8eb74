/*
 * An immutable description of the share entry in a post's action list; the drop-down picks its
 * layout from getItemType.
 */
package com.caldebex.photon.ui.adapter.posts.actions;

/**
 * "Share" row of the post actions drop-down.
 */
public class ShareAction implements IPostsAction {
    private final String title;
    private final int icon;
    private final int titleColor;

    public ShareAction(String title, int icon, int titleColor) {
        this.title = title;
        this.icon = icon;
        this.titleColor = titleColor;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    public int getTitleColor() {
        return titleColor;
    }

    @Override
    public int getItemType() {
        // Fixed for the class, so every ShareAction is shown in the share row layout whatever its
        // title, icon or color.
        return PostsActionsType.ACTION_SHARE;
    }
}
