/*
 * Plain bean with four fields and their accessors. Nothing here checks or links the fields, so
 * filePath stays null and assetsFile false until a caller sets them.
 */
package com.caldebex.photon.ui.media.video.editor;

/**
 * A background track of the video editor: its title and download url, read from the music json,
 * and the local file once it is on disk (assetsFile when that file is in the app's assets).
 */
public class MusicInfo {
    private String title;
    private String url;
    private String filePath;
    private boolean assetsFile;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public boolean isAssetsFile() {
        return assetsFile;
    }

    public void setAssetsFile(boolean assetsFile) {
        this.assetsFile = assetsFile;
    }
}
