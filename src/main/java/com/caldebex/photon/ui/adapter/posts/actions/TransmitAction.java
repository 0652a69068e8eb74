/*
 * An immutable description of the forward entry; unlike ShareAction it also carries isTransmit, so
 * the row can show the post's current forward state.
 */
package com.caldebex.photon.ui.adapter.posts.actions;

/**
 * "Forward" row of the post actions drop-down; isTransmit tells whether the post is already
 * forwarded.
 */
public class TransmitAction implements IPostsAction {
    private final String title;
    private final int icon;
    private final int titleColor;
    /**
     * Set only at construction, so a change in forward state needs a new TransmitAction.
     */
    private final boolean isTransmit;

    public TransmitAction(String title, int icon, int titleColor, boolean isTransmit) {
        this.title = title;
        this.icon = icon;
        this.titleColor = titleColor;
        this.isTransmit = isTransmit;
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

    public boolean isTransmit() {
        return isTransmit;
    }

    @Override
    public int getItemType() {
        // Both forward states share this type; isTransmit, not the type, tells them apart.
        return PostsActionsType.ACTION_TRANSMIT;
    }
}
