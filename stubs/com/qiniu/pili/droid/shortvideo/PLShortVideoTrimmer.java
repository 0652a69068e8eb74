// Stand-in for Qiniu PLDroidShortVideo (com.qiniu.pili.droid.shortvideo), a vendor jar with native code
// that is not served here: the trimmer. Trimming needs the native video engine, so trim reports failure.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

public class PLShortVideoTrimmer {
    public PLShortVideoTrimmer(Context context, String srcPath, String destPath) {
    }

    public void trim(long beginMs, long endMs, PLVideoSaveListener listener) {
        listener.onSaveVideoFailed(PLErrors.NOT_AVAILABLE);
    }

    public void destroy() {
    }
}
