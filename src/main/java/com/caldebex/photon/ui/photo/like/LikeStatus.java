/*
 * Source-only int constants for a like request's state (loading, succeeded, failed), used to
 * annotate status fields.
 */
package com.caldebex.photon.ui.photo.like;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LikeStatus {
    int STATUS_LOADING = 0;
    int STATUS_SUCCESSFUL = 1;
    int STATUS_FAILURE = 2;
}
