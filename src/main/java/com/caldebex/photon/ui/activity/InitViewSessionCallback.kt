/*
 * On session open, returns if activity.checkPass() is true. Otherwise it calls publish on
 * CompetitionDetailAct and logs Publish_start plus an Events_Page entry tagged "[id]_2", just as
 * ContestSubmitSessionCallback does.
 */
package com.caldebex.photon.ui.activity

import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.helper.SessionHelper

internal class InitViewSessionCallback(private val activity: CompetitionDetailAct) : SessionHelper.SessionOpenCallback
{

    override fun sessionOpened()
    {
        if (activity.checkPass()) {
            return
        }
        activity.publish()
        AnalyticsUtils.getInstance().logEvent(
            "Publish_start",
            "From",
            "Event"
        )
        AnalyticsUtils.getInstance().logEvent(
            "Events_Page",
            "Publish",
            "[" + activity.data?.id + "]_2"
        )
    }
}
