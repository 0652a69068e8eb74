/*
 * Maps contest.award links to the official prize list screen and forwards the id query value under
 * the extra "id".
 */
package com.caldebex.photon.jump.jumpers

import android.content.Context
import android.content.Intent
import com.caldebex.photon.jump.BaseJumper
import com.caldebex.photon.ui.contest.ContestAwardAct

/**
 * 官方奖品列表
 * */
class ContestAwardJumper constructor(action: String?) : BaseJumper(action) {
    override fun getHost() = HOST

    override fun generateIntent(context: Context): Intent? {
        // When the link omits id, the extra holds null and the screen still opens.
        val itemId = mUri.getQueryParameter(PARAMETER_ID)
        val intent = Intent(context, ContestAwardAct::class.java)
        intent.putExtra("id", itemId)
        return intent
    }

    companion object {
        const val HOST = "contest.award"
        const val PARAMETER_ID = "id"
        const val PARAMETER_PARENT_ID = "parentId"
    }
}
