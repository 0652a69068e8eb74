/*
 * Source-retained annotation with two upload type codes: 0 image, 1 short video.
 */
package com.caldebex.photon.upload.entity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface IUploadType {

    int IMAGE_TYPE = 0;
    int SHORT_VIDEO_TYPE = 1;
}
