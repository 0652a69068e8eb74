package com.caldebex.photon.ui.novicetask

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.SPUtils
import com.caldebex.photon.model.bean.token.Session

/**
 * The task-center dot (socket message type 11), kept per account in SPUtils until the task list
 * has been loaded.
 */
object TaskCenterDotHelper {
    private val mTaskDot = MutableLiveData<Boolean>()

    private fun key(): String? {
        if (!Session.isSessionOpend()) {
            return null
        }
        val account = Session.tryToGetAccount()
        return if (TextUtils.isEmpty(account)) null else "_key_task_center_msg_$account"
    }

    fun getLocalMessage() {
        val key = key() ?: return
        mTaskDot.postValue(!TextUtils.isEmpty(SPUtils.getInstance().getString(key)))
    }

    fun handleTaskDot(json: String) {
        val key = key() ?: return
        SPUtils.getInstance().put(key, json)
        mTaskDot.postValue(true)
    }

    fun clearMessage() {
        key()?.let { SPUtils.getInstance().remove(it) }
        mTaskDot.postValue(false)
    }
}
