/*
 * Declares the controls for a transfer: cancel, pause and resume by operation type, the current
 * Status, and the work info it belongs to.
 */
package com.caldebex.photon.upload;

import com.caldebex.photon.upload.entity.UploadWorkInfo;

public interface ITransfer {

    void cancel(int operationType);

    void pause(int operationType);

    void resume(int operationType);

    Status getStatus();

    UploadWorkInfo getUploadImgInfo();

    enum Status {
        IN_PROGRESS,
        PAUSED,
        CANCELED,
        COMPLETED,
        FAILURE,
        PRE,
        NORMAL
    }
}
