/*
 * When the session opens, returns at once if activity.checkPass() is true. Otherwise it starts
 * publishing on the detail activity and logs two analytics events, the second tagged "[id]_2" with
 * the competition id.
 */
package com.caldebex.photon.ui.activity

import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.helper.SessionHelper

internal class ContestSubmitSessionCallback(private val activity: CompetitionDetailAct) : SessionHelper.SessionOpenCallback
{

    override fun sessionOpened()
    {
        if (activity.checkPass()) {
            return
        }
        activity.publish()
        AnalyticsUtils.getInstance()
            .logEvent("Publish_start", "From", "Event")
        AnalyticsUtils.getInstance().logEvent(
            "Events_Page",
            "Publish",
            "[" + activity.data?.id + "]_2"
        )
    }
}
