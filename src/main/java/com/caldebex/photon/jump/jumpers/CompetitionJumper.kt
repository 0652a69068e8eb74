/*
 * Builds an intent for the competition detail screen from competition.main links, copying the id
 * and coverImg query values into extras with the same names.
 */
package com.caldebex.photon.jump.jumpers

import android.content.Context
import android.content.Intent
import com.caldebex.photon.jump.BaseJumper
import com.caldebex.photon.ui.activity.CompetitionDetailAct

/**
 * 栏目描述页
 *
 * */
class CompetitionJumper constructor(action: String) : BaseJumper(action) {

    private val host = "competition.main"
    private val paramsId = "id"
    private val coverImg = "coverImg"

    override fun getHost() = host

    override fun generateIntent(context: Context): Intent? {
        val competitionId = mUri.getQueryParameter(paramsId)
        val coverImgType = mUri.getQueryParameter(coverImg)
        val intent = Intent(context, CompetitionDetailAct::class.java).apply {
            putExtra("id", competitionId)
            // coverImg is passed on as a raw string, and an absent parameter stores null.
            putExtra("coverImg", coverImgType)
        }
        return intent
    }
}
