// Stand-in for Qiniu PLDroidShortVideo (com.qiniu.pili.droid.shortvideo), a vendor jar with native code
// that is not served here: how video is fitted into its view.
package com.qiniu.pili.droid.shortvideo;

public enum PLDisplayMode {
    FULL, FIT
}
