// Stand-in for Qiniu PLDroidShortVideo (com.qiniu.pili.droid.shortvideo), a vendor jar with native code
// that is not served here: the transcoder. Transcoding needs the native video engine: the transcoded file is a copy
// of the source (see PLVideoFiles).
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

public class PLShortVideoTranscoder {
    private final String srcPath;
    private final String destPath;

    public PLShortVideoTranscoder(Context context, String srcPath, String destPath) {
        this.srcPath = srcPath;
        this.destPath = destPath;
    }

    public void setMaxFrameRate(int frameRate) {
    }

    /**
     * The size, bitrate and frame-rate cap are ignored, so the copy keeps the source's.
     */
    public void transcode(int width, int height, int bitrate, PLVideoSaveListener listener) {
        PLVideoFiles.copy(srcPath, destPath, listener);
    }
}
