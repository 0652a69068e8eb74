// Stand-in for Qiniu PLDroidShortVideo (com.qiniu.pili.droid.shortvideo), a vendor jar with native code
// that is not served here: the transcoder. Transcoding needs the native video engine, so transcode reports failure.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

public class PLShortVideoTranscoder {
    public PLShortVideoTranscoder(Context context, String srcPath, String destPath) {
    }

    public void setMaxFrameRate(int frameRate) {
    }

    public void transcode(int width, int height, int bitrate, PLVideoSaveListener listener) {
        listener.onSaveVideoFailed(PLErrors.NOT_AVAILABLE);
    }
}
