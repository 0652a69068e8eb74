// Stand-in for Qiniu PLDroidShortVideo (com.qiniu.pili.droid.shortvideo), a vendor jar with native code
// that is not served here: the uploader to Qiniu's storage service, which cannot be reached from this host, so every
// upload reports failure.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

public class PLShortVideoUploader {
    private PLUploadResultListener resultListener;

    public PLShortVideoUploader(Context context, PLUploadSetting setting) {
    }

    public void setUploadProgressListener(PLUploadProgressListener listener) {
    }

    public void setUploadResultListener(PLUploadResultListener listener) {
        resultListener = listener;
    }

    public void startUpload(String filePath, String key, String token) {
        if (resultListener != null) {
            resultListener.onUploadVideoFailed(PLErrors.NOT_AVAILABLE, "Qiniu upload service is not available");
        }
    }

    public void cancelUpload() {
    }
}
