/*
 * Callbacks for the start, success and failure of a like request, each keyed by the post's
 * permlink.
 */
package com.caldebex.photon.ui.photo.like;

public interface PhotoLikeListener {
    void preLikePhoto(String photlink);

    void likePhotoSuccess(String photlink);

    void likePhotoFailure(String photlink, String errorCode);
}
