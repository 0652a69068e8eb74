/*
 * Turns contest.contactinfo links into an intent for the contact information form, passing the
 * link's id query value as the "id" extra.
 */
package com.caldebex.photon.jump.jumpers

import android.content.Context
import android.content.Intent
import com.caldebex.photon.jump.BaseJumper
import com.caldebex.photon.ui.contest.ContactProvideAct

/**
 * 提供联系信息页面
 *
 * */
class ContactProvideJumper constructor(action: String) : BaseJumper(action) {

    private val host = "contest.contactinfo"
    private val paramsId = "id"

    override fun getHost() = host

    override fun generateIntent(context: Context): Intent? {
        // A link without id still opens the form, with a null id extra.
        val competitionId = mUri.getQueryParameter(paramsId)
        val intent = Intent(context, ContactProvideAct::class.java).apply {
            putExtra("id", competitionId)
        }
        return intent
    }
}
