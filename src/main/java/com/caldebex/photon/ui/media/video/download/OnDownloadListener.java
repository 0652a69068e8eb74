/*
 * Callbacks that MusicInfoManager calls on the main thread when a music download succeeds or
 * fails.
 */
package com.caldebex.photon.ui.media.video.download;

import com.caldebex.photon.ui.media.video.editor.MusicInfo;

public interface OnDownloadListener {
    void onDownloadSuccess(MusicInfo musicInfo, int position);

    void onDownLoadFailed(MusicInfo musicInfo, int position);
}
