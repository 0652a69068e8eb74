/*
 * Publish-screen entry of info type 5 holding two share-target flags, both off by default.
 */
package com.caldebex.photon.model.bean

import com.caldebex.photon.ui.publish.IPublishInfo

class PublishShareState : IPublishInfo {

    var weChatSelect=false //分享至微信朋友圈

    var weiboSelect=false //分享到微博

    override fun getInfoType(): Int {
        return 5
    }
}
