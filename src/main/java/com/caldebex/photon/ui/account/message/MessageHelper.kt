/*
 * Keeps one NewSocketMessageInfo in memory and publishes every change through mLiveData. When a
 * signed-in account exists, it also mirrors the info to SPUtils under a key for that account.
 * getLocalMessage restores the stored copy, parseMessage replaces it from a socket payload, and
 * readMessage zeroes one category. The count getters all read the in-memory copy.
 */
package com.caldebex.photon.ui.account.message

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.caldebex.photon.model.bean.token.Session
import com.caldebex.photon.ui.account.message.pojo.NewSocketMessageInfo
import com.caldebex.photon.ui.account.message.pojo.SocketMessageEntity
import com.google.gson.Gson
import org.json.JSONObject

/**
 * Unread counts of the message center (socket message type 8), per category: 0 interactive,
 * 1 community, 5 gallery, 14 digital collection, 15 AI creation. Kept per account in SPUtils.
 */
object MessageHelper {
    private val mLiveData = MutableLiveData<NewSocketMessageInfo>()
    private var mInfo = NewSocketMessageInfo()

    /**
     * Returns null when no session is open or the account is empty, which turns loading and saving
     * into no-ops. For example, account abc gives _key_new_socket_msg_abc.
     */
    private fun key(): String? {
        if (!Session.isSessionOpend()) {
            return null
        }
        val account = Session.tryToGetAccount()
        return if (TextUtils.isEmpty(account)) null else "_key_new_socket_msg_$account"
    }

    fun getLocalMessage() {
        val key = key() ?: return
        val json = SPUtils.getInstance().getString(key)
        if (!TextUtils.isEmpty(json)) {
            try {
                // A stored JSON null becomes an empty info instead of leaving the previous counts.
                update(Gson().fromJson(json, NewSocketMessageInfo::class.java) ?: NewSocketMessageInfo())
            } catch (e: Exception) {
                LogUtils.e("MessageHelper", e)
            }
        }
    }

    /**
     * Reads the counts of a socket message; they are under "messageInfo" or at the top level.
     */
    fun parseMessage(json: String) {
        try {
            val obj = JSONObject(json)
            // optJSONObject gives null when messageInfo is absent or not an object, and then the
            // whole payload is read.
            val info = obj.optJSONObject("messageInfo") ?: obj
            update(Gson().fromJson(info.toString(), NewSocketMessageInfo::class.java) ?: NewSocketMessageInfo())
            save()
        } catch (e: Exception) {
            // On malformed JSON the previous counts are left as they were and nothing is saved.
            LogUtils.e("MessageHelper", "Json解析失败，消息红点无法处理")
        }
    }

    fun loginOut() {
        // Clears only the in-memory counts; the copy saved for the account stays in storage.
        update(NewSocketMessageInfo())
    }

    fun getMessageObserver(): MutableLiveData<NewSocketMessageInfo> = mLiveData

    private fun entity(type: Int): SocketMessageEntity? = when (type) {
        0 -> mInfo.interactiveMsg
        1 -> mInfo.communityMsg
        5 -> mInfo.galleryMsg
        14 -> mInfo.digitalCollectionMsg
        15 -> mInfo.aiGeneratorMsg
        else -> null
    }

    /**
     * Unknown codes and missing categories count as 0.
     */
    fun getMessageCountByType(type: Int): Int = entity(type)?.count ?: 0

    /**
     * Returns -1 when the category is unknown or absent.
     */
    fun getMessageFetchId(type: Int): Long = entity(type)?.id ?: -1

    /**
     * The category's messages were shown: its count goes to 0.
     */
    fun readMessage(type: Int) {
        val entity = entity(type) ?: return
        // The entity is changed in place; then the same object is posted again and saved.
        entity.count = 0
        update(mInfo)
        save()
    }

    fun getRedMarkCount(): Int {
        // For example, counts 3, 0, 120, 0 and 0 sum to 123, which getRedMarkCountString shows as
        // 99+.
        return listOf(0, 1, 5, 14, 15).sumOf { getMessageCountByType(it) }
    }

    fun getRedMarkCountString(): String {
        val count = getRedMarkCount()
        return if (count > 99) "99+" else count.toString()
    }

    fun hasFollowBadge(): Boolean = getRedMarkCount() > 0

    private fun update(info: NewSocketMessageInfo) {
        mInfo = info
        // postValue works from any thread, including the socket's, but observers may see only the
        // latest of several quick updates.
        mLiveData.postValue(info)
    }

    private fun save() {
        val key = key() ?: return
        SPUtils.getInstance().put(key, Gson().toJson(mInfo))
    }
}
