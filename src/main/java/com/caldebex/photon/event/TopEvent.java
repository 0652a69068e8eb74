/*
 * Carries a post, its new pinned flag and a forward flag so that receivers can refresh the
 * matching item. All three values are set by the constructor, and each also has a setter.
 */
package com.caldebex.photon.event;

import com.caldebex.photon.ui.photo.IPhotoItem;

/**
 * Description:修改图的顶部状态或者收藏状态后，需要刷新详情页对应的图数据的状态
 */

public class TopEvent {

    /**
     * Held as the IPhotoItem interface rather than as a concrete post type.
     */
    private IPhotoItem post;
    private boolean isTop;
    private boolean isTransmit;//是否原链路转发有关，如果有，就有两个置顶状态，刷新时都要更新

    public TopEvent(IPhotoItem post, boolean isTop, boolean isTransmit) {
        this.post = post;
        this.isTop = isTop;
        this.isTransmit = isTransmit;
    }

    public IPhotoItem getPost() {
        return post;
    }

    public void setPost(IPhotoItem post) {
        this.post = post;
    }

    public boolean isTop() {
        return isTop;
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    public boolean isTransmit() {
        return isTransmit;
    }

    public void setTransmit(boolean transmit) {
        isTransmit = transmit;
    }
}
