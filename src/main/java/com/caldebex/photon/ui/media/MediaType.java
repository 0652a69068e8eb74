/*
 * Source-retained IntDef that limits annotated ints to the three media kinds, 1 to 3, checked only
 * by lint.
 */
package com.caldebex.photon.ui.media;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@IntDef({MediaType.CARMERA_TYPE, MediaType.PHOTO_TYPE, MediaType.VIDEO_TYPE})
@Retention(RetentionPolicy.SOURCE)
public @interface MediaType {
    int CARMERA_TYPE = 0x1;
    int PHOTO_TYPE = 0x2;
    int VIDEO_TYPE = 0x3;
}
