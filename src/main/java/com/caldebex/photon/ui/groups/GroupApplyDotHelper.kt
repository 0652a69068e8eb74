/*
 * Holds, per signed-in account, a map from group name to a count that decides whether a group's
 * red dot shows, and keeps the JSON it came from in SharedPreferences under an account-specific
 * key. Input arrives through parseList (newest type-6 message, or the stored one if newer) or
 * getLocalMessage, and both go through parseJson. parseJson rebuilds the map from the
 * "messageInfo" object, posts it to mLiveData, which the exposed mMediator forwards, and then
 * stores or removes the persisted JSON. handExit and clearDot drop one entry or all of them, and
 * commonSetDot turns a map lookup into a View visibility.
 */
package com.caldebex.photon.ui.groups

import android.text.TextUtils
import android.view.View
import androidx.collection.ArrayMap
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import com.caldebex.photon.model.bean.token.Session
import com.caldebex.photon.ui.account.message.pojo.MessageInfo
import com.google.gson.Gson
import org.json.JSONObject

object GroupApplyDotHelper {
    private val mLiveData = MutableLiveData<ArrayMap<String, Int>>()
    private val mMediator = MediatorLiveData<ArrayMap<String, Int>>()
    /**
     * Last parsed map; handExit removes entries from it in place.
     */
    private var mCache: ArrayMap<String, Int>? = null
    /**
     * Raw JSON behind mCache, rewritten by handExit; after clearDot it is empty, so handExit's
     * JSONObject("") throws and only the in-memory map changes.
     */
    private var mCacheJson: String = ""

    init {
        // postValue lets parseJson and handExit publish from any thread; observers of mMediator
        // receive every value posted to mLiveData.
        mMediator.addSource(mLiveData) { mMediator.postValue(it) }
    }


    /**
     * Restores dots from the stored JSON; does nothing when no session is open, the account is
     * empty, or nothing is stored.
     */
    fun getLocalMessage() {
        if (!Session.isSessionOpend()) {
            return
        }
        val account = Session.tryToGetAccount()
        if (TextUtils.isEmpty(account)) {
            return
        }
        val key = "_key_group_apply_event_msg_$account"
        val string = SPUtils.getInstance().getString(key)
        if (!TextUtils.isEmpty(string)) {
            parseJson(string)
        }
    }

    private fun getLocalMessageInfo(): MessageInfo? {
        if (!Session.isSessionOpend()) {
            return null
        }
        val account = Session.tryToGetAccount()
        if (TextUtils.isEmpty(account)) {
            return null
        }
        val key = "_key_group_apply_event_msg_$account"
        val string = SPUtils.getInstance().getString(key)
        // May return null, which parseList treats as having no local message.
        return Gson().fromJson(string, MessageInfo::class.java)
    }

    /**
     * Clears only the in-memory state; the stored JSON stays until clearLocalMessage, so
     * getLocalMessage can bring the dots back.
     */
    fun clearDot() {
        mCacheJson = ""
        mCache = ArrayMap<String, Int>()
        mLiveData.postValue(mCache)
    }

    fun clearLocalMessage() {
        if (!Session.isSessionOpend()) {
            return
        }
        val account = Session.tryToGetAccount()
        if (TextUtils.isEmpty(account)) {
            return
        }
        val key = "_key_group_apply_event_msg_$account"
        SPUtils.getInstance().remove(key)
    }

    private fun setLocalMessage(json: String) {
        if (!Session.isSessionOpend()) {
            return
        }
        val account = Session.tryToGetAccount()
        if (TextUtils.isEmpty(account)) {
            return
        }
        val key = "_key_group_apply_event_msg_$account"
        SPUtils.getInstance().put(key, json)
    }

    /**
     * Picks the message of type 6 with the largest createTime; the strict comparison keeps the
     * first of equal times, and since time starts at 0, entries with createTime 0 or less are
     * never chosen. For example, times 5 and 9 select the 9 message.
     */
    fun parseList(list: List<MessageInfo>?) {
        if (list.isNullOrEmpty()) {
            return
        }
        var target: MessageInfo? = null
        var time: Long = 0
        for (info: MessageInfo in list) {
            if (info.messageType == 6) {
                if (info.createTime > time) {
                    time = info.createTime
                    target = info
                }
            }
        }
        if (target == null) {
            return
        }

        //本地比云端消息新
        val localMessageInfo = getLocalMessageInfo()
        // A stored message at 12 beats a cloud message at 9; it is serialized back to JSON so both
        // cases go through parseJson.
        if (localMessageInfo != null && localMessageInfo.createTime > target.createTime) {
            target = localMessageInfo
        }
        val gson = Gson()
        val text = gson.toJson(target)
        parseJson(text)
    }

    /**
     * Expects {"messageInfo": {groupName: count}}; optInt yields 0 for non-numeric values, which
     * hides the dot. A missing object gives an empty map. Invalid JSON is caught before mCache
     * changes, so the previous state stays.
     */
    fun parseJson(json: String) {
        try {
            val obtain = JSONObject(json)
            val jsonObject = obtain.optJSONObject("messageInfo")
            val map: ArrayMap<String, Int> = ArrayMap()
            if (jsonObject != null) {
                val keys = jsonObject.keys()
                if (keys != null) {
                    while (keys.hasNext()) {
                        val groupName = keys.next()
                        map.put(groupName, jsonObject.optInt(groupName))
                    }
                }
            }
            mCache = map
            mLiveData.postValue(map)
            mCacheJson = json
            // An empty map deletes the stored JSON so that stale dots cannot be restored later.
            if (map.isEmpty()) {
                clearLocalMessage()
            } else {
                setLocalMessage(json)
            }
        } catch (e: Exception) {
            LogUtils.e("Json解析失败，圈子红点无法处理")
            e.printStackTrace()
        }
    }

    fun getGroupMessageObserver(): MediatorLiveData<ArrayMap<String, Int>> {
        return mMediator
    }

    /**
     * Updates memory and posts first, so the UI changes even if the JSON step then throws (for
     * example when "messageInfo" is absent and info is null).
     */
    fun handExit(groupName: String) {
        try {
            mCache?.remove(groupName)
            mLiveData.postValue(mCache)
            val obtain = JSONObject(mCacheJson)
            val info = obtain.optJSONObject("messageInfo")
            info.remove(groupName)
            obtain.put("messageInfo", info)
            mCacheJson = obtain.toString()
            setLocalMessage(mCacheJson)
        } catch (e: Exception) {
        }
    }

    /**
     * GONE when the map is null, the key is absent, or the value is null or 0; any other value,
     * negative included, gives VISIBLE. For example, {"a":3} with key "a" gives VISIBLE.
     */
    fun commonSetDot(map: ArrayMap<String, Int>?, key: String): Int {
        if (map == null) {
            return View.GONE
        }
        if (!map.containsKey(key)) {
            return View.GONE
        }
        return if (map.get(key) == null || map.get(key)!! == 0) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }


}
