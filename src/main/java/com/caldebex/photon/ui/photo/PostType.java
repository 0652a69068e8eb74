/*
 * Post kinds as source-only int constants; the discover row shows its video marker only for
 * TYPE_VIDEO.
 */
package com.caldebex.photon.ui.photo;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 作品类型
 */
@Retention(RetentionPolicy.SOURCE)
@IntDef({
        PostType.TYPE_IMAGE,
        PostType.TYPE_VIDEO
})
public @interface PostType {

    int TYPE_IMAGE = 0;

    int TYPE_VIDEO = 1;
}
