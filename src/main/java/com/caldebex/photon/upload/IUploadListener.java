/*
 * Callbacks from a single upload; UploadManager implements them to combine progress, count
 * completed keys and report failures.
 */
package com.caldebex.photon.upload;

import com.caldebex.photon.upload.entity.UploadWorkInfo;

public interface IUploadListener {

    void onProgressChanged(IUpload tdsModel, int current);

    void onComplete(IUpload tdsModel, String key, String successId);

    void onFailed(IUpload tdsModel, String errorCode);

    void onDataChanged(UploadWorkInfo uploadWorkInfo);

}
