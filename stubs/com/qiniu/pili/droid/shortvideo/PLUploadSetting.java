// Stand-in for Qiniu PLDroidShortVideo (com.qiniu.pili.droid.shortvideo), a vendor jar with native code
// that is not served here: the uploader's setting.
package com.qiniu.pili.droid.shortvideo;

public class PLUploadSetting {
    private boolean httpsEnabled;

    public void setHttpsEnabled(boolean enabled) {
        httpsEnabled = enabled;
    }
}
