/*
 * Callbacks for retrying or cancelling an upload work item.
 */
package com.caldebex.photon.upload;

import com.caldebex.photon.upload.entity.UploadWorkInfo;

public interface ReUploadListener {

    void reUpload(UploadWorkInfo uploadWorkInfo);

    void cancel(UploadWorkInfo uploadWorkInfo);

}
