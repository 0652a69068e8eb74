/*
 * Callbacks a staggered photo card sends to its host; the holder shown calls the item, like-button
 * and like-count ones, and onNftClick does nothing by default.
 */
package com.caldebex.photon.ui.photo;

import com.caldebex.photon.model.bean.DiscoverHotspot;

public interface StaggeredPhotoListener {
    void onPhotoItemClick(DiscoverHotspot discoverHotspot);
    void onUserInfoClick(String permalink, String uid, String username);
    void onLikeBtnClick(DiscoverHotspot hotspot);
    void onLikeNumClick(DiscoverHotspot hotspot);
    void onCoinItemClick(DiscoverHotspot hotspot);
    default void onNftClick(int position) { }
}
