/*
 * Tracks whether a pending interest message exists for the signed-in account. The raw message text
 * sits in SPUtils under a per-account key; getLocalMessage rebuilds the flag from storage,
 * handPartialityMsg stores a new message and clearMessage deletes it, each updating a plain flag
 * and a LiveData together.
 */
package com.caldebex.photon.ui.settings

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.SPUtils
import com.caldebex.photon.model.bean.token.Session

/**
 * The "new interest tags" dot (socket message type 12) of the settings entry, kept per account in
 * SPUtils until the user opens the interest settings.
 */
object PartialityMsgHelper {
    private val mInterestMsg = MutableLiveData<Boolean>()
    private var mHasMessage = false

    private fun key(): String? {
        // Without an open session or an account there is no key, so loading and storing do
        // nothing, while clearMessage still hides the dot.
        if (!Session.isSessionOpend()) {
            return null
        }
        val account = Session.tryToGetAccount()
        return if (TextUtils.isEmpty(account)) null else "_key_partiality_msg_$account"
    }

    fun getLocalMessage() {
        val key = key() ?: return
        update(!TextUtils.isEmpty(SPUtils.getInstance().getString(key)))
    }

    fun handPartialityMsg(json: String) {
        val key = key() ?: return
        SPUtils.getInstance().put(key, json)
        update(true)
    }

    fun clearMessage() {
        key()?.let { SPUtils.getInstance().remove(it) }
        update(false)
    }

    /**
     * Drops the dot on sign-out; the stored message stays with its account.
     */
    fun logout() {
        update(false)
    }

    fun hasMessag(): Boolean = mHasMessage

    fun getInterestMsgObserver(): MutableLiveData<Boolean> = mInterestMsg

    private fun update(has: Boolean) {
        mHasMessage = has
        // postValue reaches observers later on the main thread and may pass only the last of quick
        // successive values, while mHasMessage changes at once, so hasMessag can be ahead of
        // observers.
        mInterestMsg.postValue(has)
    }
}
