/*
 * Reports whether a publish succeeded, together with the upload work info it concerns; both values
 * are fixed at construction and have no setters.
 */
package com.caldebex.photon.event;

import com.caldebex.photon.upload.entity.UploadWorkInfo;

public class PublishAccountResultEvent {

    private boolean isPublishSuccess;
    private UploadWorkInfo uploadWorkInfo;

    public UploadWorkInfo getUploadWorkInfo() {
        return uploadWorkInfo;
    }

    public PublishAccountResultEvent(boolean success, UploadWorkInfo uploadWorkInfo) {
        this.isPublishSuccess = success;
        this.uploadWorkInfo = uploadWorkInfo;
    }

    public boolean isPublishSuccess() {
        return isPublishSuccess;
    }

}
