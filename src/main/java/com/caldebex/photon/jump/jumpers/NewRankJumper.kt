/*
 * Opens the rank screen at the tab and sub-tab given by the position and childposition query
 * parameters.
 */
package com.caldebex.photon.jump.jumpers

import android.content.Context
import android.content.Intent

import com.caldebex.photon.jump.BaseJumper
import com.caldebex.photon.ui.rank.RankActivity

class NewRankJumper(action: String) : BaseJumper(action) {
    val POSITION = "position"
    val CHILDPOSITION = "childposition"
    override fun generateIntent(context: Context?): Intent? {
        var position = mUri.getQueryParameter(POSITION)
        var childposition = mUri.getQueryParameter(CHILDPOSITION)
        // Each value is parsed on its own, so a missing or non-numeric one becomes 0 without
        // affecting the other: position "2" with childposition "x" gives 2 and 0.
        var newposition = try { position?.toInt() ?: 0 } catch (e: Exception) { 0 }
        var newchildposition = try { childposition?.toInt() ?: 0 } catch (e: Exception) { 0 }

        return RankActivity.genIntent(context, newposition, newchildposition)
    }

    override fun getHost(): String? {
        return "allRank"
    }
}
