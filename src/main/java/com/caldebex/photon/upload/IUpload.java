/*
 * Adds starting an upload for a key and file, plus a per-upload progress value that UploadManager
 * sums.
 */
package com.caldebex.photon.upload;

public interface IUpload extends ITransfer {

    void upload(String photoUrl, String filePath);

    int getProgress();

    void setProgress(int progress);
}
