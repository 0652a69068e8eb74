/*
 * Source-only int constants 1, 2 and 3 naming upload list item kinds: normal, uploading, failed.
 */
package com.caldebex.photon.ui.photo.upload;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface UploadItemType {
    int NOMAL = 0x1;
    int UPLOAD = 0x2;
    int FAILED = 0x3;
}
