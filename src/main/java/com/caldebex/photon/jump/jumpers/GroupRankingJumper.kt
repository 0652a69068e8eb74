/*
 * Turns recommend.group.list links into an intent for the ranking screen.
 */
package com.caldebex.photon.jump.jumpers

import android.content.Context
import android.content.Intent
import com.caldebex.photon.jump.BaseJumper
import com.caldebex.photon.ui.rank.RankActivity

class GroupRankingJumper constructor(action: String?) : BaseJumper(action) {
    override fun getHost() = HOST

    override fun generateIntent(context: Context): Intent? {
        val ranking = mUri.getQueryParameter(ACTION_TYPE)
        // The genIntent arguments are fixed at 1 and 0, so every such link opens the same ranking
        // view.
        return RankActivity.genIntent(context, 1, 0)
    }

    companion object {
        const val HOST = "recommend.group.list"
        const val ACTION_TYPE = "type"
    }
}
