/*
 * Uploads one file to S3 for a post and relays the SDK's transfer callbacks to an IUploadListener.
 * It records progress in a volatile status field and writes an upload status code onto the shared
 * UploadWorkInfo: 2 while running or done, 3 on failure. The constructor stamps the success id
 * onto the work info, and that id is handed back with onComplete. The callbacks read
 * transferObserver, which upload sets, so they rely on upload having been called first. Pause,
 * resume and cancel each act only from a specific status.
 */
package com.caldebex.photon.upload.aws;

import android.content.Context;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferObserver;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility;
import com.blankj.utilcode.util.LogUtils;
import com.caldebex.photon.upload.ITransfer;
import com.caldebex.photon.upload.IUpload;
import com.caldebex.photon.upload.IUploadListener;
import com.caldebex.photon.upload.entity.UploadWorkInfo;

import java.io.File;

public class AWSUploadModel extends AWSTransferModel implements IUpload, TransferListener {

    /**
     * Set only by upload and null until then.
     */
    private TransferObserver transferObserver;
    private UploadWorkInfo mUploadImageInfo;
    private TransferUtility mTransferUtility;
    /**
     * Volatile, so a status written in an SDK callback is visible to other threads calling
     * getStatus.
     */
    private volatile ITransfer.Status mStatus;
    private IUploadListener mIUploadListener;
    /**
     * Last percentage reported by the SDK, reset to 0 on completion; it is separate from the
     * progress field set through setProgress.
     */
    private int mCurrentProgress;

    private String mSuccessId;

    private int progress;

    public AWSUploadModel(Context context, UploadWorkInfo imageInfo, IUploadListener iUploadListener, final String successId) {
        this.mIUploadListener = iUploadListener;
        mTransferUtility = getTransferUtility(context);
        mUploadImageInfo = imageInfo;
        mSuccessId = successId;

        imageInfo.setSuccessId(successId);
    }

    @Override
    public void onStateChanged(int id, TransferState state) {
        // SDK state changes are mirrored through cancel, resume and pause, which only act when
        // mStatus allows. For example, PAUSED reported while mStatus is IN_PROGRESS sets PAUSED
        // and calls pause on the utility for that id.
        if (state == TransferState.CANCELED) {
            cancel(id);
        } else if (state == TransferState.RESUMED_WAITING) {
            resume(id);

        } else if (state == TransferState.PAUSED) {
            pause(id);

        } else if (state == TransferState.FAILED) {
            LogUtils.e("upload", "亚马逊状态改变失败 failed");
            mUploadImageInfo.setUploadStatus(3);
            if (mIUploadListener != null) {
                mIUploadListener.onFailed(this, "");
            }
        } else if (state == TransferState.COMPLETED) {
            // Completion is recorded only when a listener exists, but the observer's listener is
            // cleaned either way.
            if (mIUploadListener != null) {
                mStatus = ITransfer.Status.COMPLETED;
                String key = transferObserver.getKey();
                mUploadImageInfo.setUploadStatus(2);
                LogUtils.e("upload", "亚马逊回调完成。key = " + key);
                mIUploadListener.onComplete(this, key, mSuccessId);
            }
            cleanTransferObserver();
        } else if (state == TransferState.WAITING_FOR_NETWORK) {
//            no network
            if (mIUploadListener != null) {
                // Losing the network is reported as a failure with status 3 rather than waited
                // out.
                mUploadImageInfo.setUploadStatus(3);
                mIUploadListener.onFailed(this, "");
            }
        } else if (state == TransferState.WAITING) {
            LogUtils.e("----------------------------------------> WATTING");
        } else if (state == TransferState.IN_PROGRESS) {
            LogUtils.e("----------------------------------------> IN_PROGRESS");
            mUploadImageInfo.setUploadStatus(2);
            mUploadImageInfo.setUploadId(transferObserver.getKey());
            mIUploadListener.onDataChanged(mUploadImageInfo);
        }
    }

    @Override
    public void onProgressChanged(int id, long current, long total) {
        // For example, 512 of 2048 bytes gives 0.25 × 100 = 25. With a total of 0, the float
        // division yields NaN or infinity, which the cast turns into 0 or Integer.MAX_VALUE.
        int progress = (int) (((float) current / total) * 100.0F);
        // Any progress callback marks the transfer IN_PROGRESS, which is the status cancel and
        // pause require.
        mStatus = ITransfer.Status.IN_PROGRESS;
        mCurrentProgress = progress;
        mUploadImageInfo.setUploadStatus(2);
        LogUtils.e("upload", "亚马逊回调进度 current progress " + progress);

        if (mIUploadListener != null) {
            mUploadImageInfo.setUploadId(transferObserver.getKey());
            mIUploadListener.onProgressChanged(this, mCurrentProgress);
        }
    }

    @Override
    public void onError(int id, Exception ex) {
        LogUtils.e("upload", "亚马逊回调error");
        ex.printStackTrace();
        mUploadImageInfo.setUploadStatus(3);

        if (mIUploadListener != null) {
            mUploadImageInfo.setUploadId(transferObserver.getKey());
            mIUploadListener.onFailed(this, ex.getLocalizedMessage());
        }
    }

    /**
     * 上传文件。
     *
     * @param objectKey 目标 key
     * @param filePath  目标文件
     */
    @Override
    public void upload(final String objectKey, String filePath) {
        if (mTransferUtility != null) {
            // Uploads the file under objectKey to a fixed bucket name. If the utility is null,
            // nothing is started and no callback follows.
            transferObserver = mTransferUtility.upload("prod-pixbe.images.private", objectKey, new File(filePath));
            transferObserver.setTransferListener(this);
        }
    }

    @Override
    public UploadWorkInfo getUploadImgInfo() {
        return mUploadImageInfo;
    }

    @Override
    public ITransfer.Status getStatus() {
        return this.mStatus;
    }

    @Override
    public void cancel(int uploadId) {
        // Before the first progress callback, mStatus is null, so cancel does nothing then; the
        // same holds for pause below.
        if (mTransferUtility != null && mStatus == ITransfer.Status.IN_PROGRESS) {
            mStatus = ITransfer.Status.CANCELED;
            mTransferUtility.cancel(uploadId);
        }
    }

    @Override
    public void pause(int uploadId) {
        if (mTransferUtility != null && mStatus == ITransfer.Status.IN_PROGRESS) {
            mStatus = ITransfer.Status.PAUSED;
            mTransferUtility.pause(uploadId);
        }
    }

    @Override
    public void resume(int uploadId) {
        // Resumes only from PAUSED, which is set only by pause.
        if (mTransferUtility != null && mStatus == ITransfer.Status.PAUSED) {
            mStatus = ITransfer.Status.IN_PROGRESS;
            mTransferUtility.resume(uploadId);
        }
    }

    /**
     * Detaching the listener stops further SDK callbacks to this instance after completion.
     */
    private void cleanTransferObserver() {
        if (transferObserver != null) {
            transferObserver.cleanTransferListener();
        }

        mCurrentProgress = 0;
    }


    @Override
    public int getProgress() {
        return this.progress;
    }

    @Override
    public void setProgress(int progress) {
        this.progress = progress;
    }
}
