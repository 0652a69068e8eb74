/*
 * Uploads one file for a work and relays progress, completion and failure to an IUploadListener.
 * upload records the key as the work's upload id and asks QiNiuTokenManager for a token. Once
 * onTokenSuccess arrives, the PLShortVideoUploader built in the constructor starts sending the
 * file, and its progress and result callbacks come back to this object. On success the returned
 * hash goes into the work's first ImageInfo, and the listener gets the key plus the successId
 * passed in at construction. mStatus mirrors what these callbacks and pause or resume last set.
 */
package com.caldebex.photon.upload.qiniu;

import android.content.Context;

import com.blankj.utilcode.util.LogUtils;
import com.caldebex.photon.model.api.ResponseCode;
import com.caldebex.photon.model.bean.ImageInfo;
import com.caldebex.photon.upload.ITransfer;
import com.caldebex.photon.upload.IUpload;
import com.caldebex.photon.upload.IUploadListener;
import com.caldebex.photon.upload.entity.UploadWorkInfo;
import com.qiniu.pili.droid.shortvideo.PLShortVideoUploader;
import com.qiniu.pili.droid.shortvideo.PLUploadProgressListener;
import com.qiniu.pili.droid.shortvideo.PLUploadResultListener;
import com.qiniu.pili.droid.shortvideo.PLUploadSetting;

import org.json.JSONObject;

public class QiNiuUploadModel implements IUpload, PLUploadProgressListener,
        PLUploadResultListener, QiNiuTokenManager.IQiNiuTokenListener {

    private Context mContext;
    private UploadWorkInfo mUploadWorkInfo;
    private IUploadListener mListener;
    private String successId;

    private PLShortVideoUploader mVideoUploadManager;

    /**
     * Null until the first progress, result, pause or resume call sets it.
     */
    private volatile ITransfer.Status mStatus;

    public QiNiuUploadModel(Context context, UploadWorkInfo workInfo, IUploadListener listener, String successId) {
        mContext = context;
        mUploadWorkInfo = workInfo;
        mListener = listener;
        this.successId = successId;
        initQiNiuManager();
    }

    private void initQiNiuManager() {
        PLUploadSetting setting = new PLUploadSetting();
        mVideoUploadManager = new PLShortVideoUploader(mContext, setting);
        mVideoUploadManager.setUploadProgressListener(this);
        mVideoUploadManager.setUploadResultListener(this);
    }

    @Override
    public void onUploadProgress(String s, double v) {
        // Scales the fraction to a whole percent by truncation: 0.456 becomes 45.
        int progress = (int) (v * 100);
        if (mListener != null) {
            // The status only moves to IN_PROGRESS when a listener is attached.
            mStatus = ITransfer.Status.IN_PROGRESS;
            mListener.onProgressChanged(this, progress);
        }
    }

    @Override
    public void onUploadVideoSuccess(JSONObject jsonObject) {

        try {
            mStatus = ITransfer.Status.COMPLETED;
            String hash = jsonObject.getString("hash");
            String key = jsonObject.getString("key");
            LogUtils.e("qiniu upload success " + jsonObject.toString());
            // Needs imageInfos to hold at least one entry. Any exception here, including a missing
            // hash or key, is caught, and the listener is then not told.
            mUploadWorkInfo.getImageInfos().get(0).setImageHash(hash);
            mListener.onComplete(this, key, successId);
            QiNiuTokenManager.getInstance().unRegistQiNiuTokenCallBack(this);
        } catch (Exception e) {

        }

    }

    @Override
    public void onUploadVideoFailed(int errorCode, String message) {
        mStatus = ITransfer.Status.FAILURE;
        if (mListener != null) {
            mListener.onFailed(this, message);
        }
        QiNiuTokenManager.getInstance().unRegistQiNiuTokenCallBack(this);
    }

    @Override
    public void upload(String key, String filePath) {
        // Set before the token request so the onDataChanged call below already sees the key;
        // onTokenSuccess sets the same key again.
        mUploadWorkInfo.setUploadId(key);
        QiNiuTokenManager.getInstance().getQiNiuToken(this, filePath, key);
        if (mListener != null) {
            mListener.onDataChanged(mUploadWorkInfo);
        }
    }

    @Override
    public void onTokenSuccess(String token, String filePath, String key) {
        mUploadWorkInfo.setUploadId(key);
        if (mVideoUploadManager != null) {
            mVideoUploadManager.startUpload(filePath, key, token);
        }
    }

    @Override
    public void onTokenFailed(String error) {
        // Only network or unknown errors reach the listener; for any other error the upload is
        // just cancelled, without onFailed.
        if (ResponseCode.isNetWorkError(error) ||
                ResponseCode.isUnknownError(error)) {//连接异常或服务器异常
            if (mListener != null) {
                mListener.onFailed(this, error);
            }
        }
        if (mVideoUploadManager != null) {
            mVideoUploadManager.cancelUpload();
        }
    }

    @Override
    public UploadWorkInfo getUploadImgInfo() {
        return mUploadWorkInfo;
    }

    /**
     * taskId is not used. Unregistering means a token response still pending will not reach
     * onTokenSuccess, so the upload is not started afterwards.
     */
    @Override
    public void cancel(int taskId) {
        if (mVideoUploadManager != null) {
            mVideoUploadManager.cancelUpload();
        }
        QiNiuTokenManager.getInstance().unRegistQiNiuTokenCallBack(this);
    }

    @Override
    public void setProgress(int progress) {

    }

    @Override
    public ITransfer.Status getStatus() {
        return mStatus;
    }

    /**
     * Only records the status; the uploader itself keeps running.
     */
    @Override
    public void pause(int taskId) {
        mStatus = ITransfer.Status.PAUSED;
    }

    @Override
    public void resume(int taskId) {
        mStatus = ITransfer.Status.IN_PROGRESS;
    }

    /**
     * Always 0; progress is pushed through onProgressChanged instead.
     */
    @Override
    public int getProgress() {
        return 0;
    }
}
