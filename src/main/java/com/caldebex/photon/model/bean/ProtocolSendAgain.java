/*
 * Holds four strings for sending a model release again: a share link, a release id, a release
 * number and a preview link. Each is read and set only through plain accessors.
 */
package com.caldebex.photon.model.bean;

/**
 * There is no constructor with arguments, so all four fields stay null until their setters are
 * called.
 */
public class ProtocolSendAgain {
    private String shareUrl;
    private String modelReleaseId;
    private String modelReleaseNumber;
    private String previewUrl;

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getModelReleaseId() {
        return modelReleaseId;
    }

    public void setModelReleaseId(String modelReleaseId) {
        this.modelReleaseId = modelReleaseId;
    }

    public String getModelReleaseNumber() {
        return modelReleaseNumber;
    }

    public void setModelReleaseNumber(String modelReleaseNumber) {
        this.modelReleaseNumber = modelReleaseNumber;
    }

    public String getPreviewUrl() {
        return previewUrl;
    }

    public void setPreviewUrl(String previewUrl) {
        this.previewUrl = previewUrl;
    }
}
