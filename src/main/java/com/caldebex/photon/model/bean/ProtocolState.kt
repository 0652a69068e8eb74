/*
 * Publish-screen entry of info type 6 holding a video flag, plus contest and state flags that
 * start false.
 */
package com.caldebex.photon.model.bean

import com.caldebex.photon.ui.publish.IPublishInfo

class ProtocolState(var isVideo: Boolean) : IPublishInfo {
    var isContest = false
    var state = false
    override fun getInfoType(): Int {
        return 6
    }

}
