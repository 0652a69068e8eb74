/*
 * Handles the publish menu choices on a group detail screen. The video and image options open a
 * media picker with request code 11 and a source tag made of "CircleDetail" plus the join flag,
 * for example "CircleDetailtrue". The AI option opens the generator only through
 * SessionHelper.isSessionOpened.
 */
package com.caldebex.photon.ui.groups

import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.helper.SessionHelper
import com.caldebex.photon.model.bean.token.Session
import com.caldebex.photon.ui.aigenerator.view.AiGeneratorToolActivity
import com.caldebex.photon.utils.MatisseUtils
import com.caldebex.photon.utils.PixgramUtils
import com.caldebex.photon.widget.PublishChoiceView

class PublishChoiceCallback(private val activity: GroupDetailActivity, private val isJoin: Boolean) : PublishChoiceView.PuiblishCHoiceListener {

    override fun publishVideo() {
        val info = Session.tryToGetUserInfo()
        // Only users whose publishVideo is 1 get the picker; everyone else, including a null user
        // info, is sent to the video web page.
        if (info?.publishVideo == 1) {
            AnalyticsUtils.getInstance().logEvent("Publish_VideoApply", "Video_Enter", 0)
            MatisseUtils.initMatisseToUpload(activity, 11, activity, "CircleDetail" + isJoin, 1)
        } else {
            PixgramUtils.jumpToVideoWeb(activity)
        }
    }

    override fun publishImage() {
        MatisseUtils.initMatisseToUpload(activity, 11, activity, "CircleDetail" + isJoin, 0)
    }

    override fun aiGenerator() {
        SessionHelper.isSessionOpened(activity, {
            AiGeneratorToolActivity.launch(activity)
        })
    }
}
