// Stand-in for Qiniu PLDroidShortVideo (com.qiniu.pili.droid.shortvideo), a vendor jar with native code
// that is not served here: the error code its listeners get here.
package com.qiniu.pili.droid.shortvideo;

final class PLErrors {
    /** The video engine (camera, codec, GL renderer, upload service) is not available on this host. */
    static final int NOT_AVAILABLE = -1;

    private PLErrors() {
    }
}
