// Stand-in for Qiniu PLDroidShortVideo (com.qiniu.pili.droid.shortvideo), a vendor jar with native code
// that is not served here: the trimmer. Trimming needs the native video engine: the trimmed file is a copy of the
// source (see PLVideoFiles).
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

public class PLShortVideoTrimmer {
    private final String srcPath;
    private final String destPath;

    public PLShortVideoTrimmer(Context context, String srcPath, String destPath) {
        this.srcPath = srcPath;
        this.destPath = destPath;
    }

    /**
     * The begin and end times are ignored, so the whole source is kept.
     */
    public void trim(long beginMs, long endMs, PLVideoSaveListener listener) {
        PLVideoFiles.copy(srcPath, destPath, listener);
    }

    public void destroy() {
    }
}
