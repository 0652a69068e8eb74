/*
 * Keeps the set of discover types that currently show a red dot, saves it to SharedPreferences as
 * comma-joined text, and stores the newest message createTime already handled. Single messages of
 * messageType 10 that are newer than that stored time add their messageInfo type to the set. A
 * server list either only seeds the stored time on first use or is replayed oldest first.
 * Observers read the set through getDotObserver, while getLocalMessage restores it from storage
 * and disMissDot clears one type.
 */
package com.caldebex.photon.ui.fragment.event

import android.text.TextUtils
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPUtils
import org.json.JSONArray
import org.json.JSONObject

/**
 * Discover 各类型红点数据的管理类
 */
object DiscoverMessageHelper {
    private val mDotList: MutableSet<Int> = mutableSetOf()
    /**
     * The same mutable set instance is assigned on every change, so observers always receive the
     * live set rather than a snapshot.
     */
    private val mLiveData = MutableLiveData<Set<Int>>().apply { value = mDotList }
    private val mMediator: MediatorLiveData<Set<Int>> by lazy {
        MediatorLiveData<Set<Int>>().apply {
            addSource(mLiveData) {
                // postValue hands each value to the main thread, so consumers of the mediator are
                // updated there whichever thread triggered the change.
                mMediator.postValue(it)
            }
        }
    }

    /**
     * 处理单条数据，将其处理为内存数据
     */
    fun handDiscoverDot(msg: JSONObject) {
        // 拿到消息类型
        val messageType = msg.optInt("messageType")
        // Any other messageType is ignored here.
        if (messageType == 10) {
            // "createTime":"1582510882807"
            val createTime = msg.optLong("createTime")
            LogUtils.dTag("messageDispatcher", "createTime = $createTime")
            // 不晚于已记录的最大创建时间则忽略
            if (createTime <= getMessageMaxCreateTime()) return
            // 更新记录的最大创建时间
            setMessageMaxCreateTime(createTime)
            msg.optJSONObject("messageInfo")?.apply {
                val type = optInt("type")
                mDotList.add(type)
                // LiveData.setValue must run on the main thread, so this method and its callers
                // must run there too.
                mLiveData.value = mDotList
                setLocalMessage()
            }
        }
    }

    /**
     * 处理服务器消息列表达到的初始数据
     */
    fun handDiscoverDotArray(msgList: JSONArray) {
        val maxCreateTime = getMessageMaxCreateTime()
        val length = msgList.length()
        if (maxCreateTime == 0L) {
            // 如果maxCreateTime == 0L 说明是第一次，则只计录最大时间
            var max = 0L
            // Example: createTimes 100, 300 and 200 store 300 and add no dot; an empty list leaves
            // the stored time at 0, so the next list is again treated as the first.
            for (i in 0 until length) {
                val optJSONObject = msgList.optJSONObject(i)
                val time = optJSONObject.optLong("createTime")
                if (time > max) max = time
            }
            setMessageMaxCreateTime(max)
            return
        } else {
            // 处理其他情况
            for (i in (0 until length).sortedBy { msgList.optJSONObject(it)?.optLong("createTime") }) {
                val msg = msgList.optJSONObject(i)
                // Each entry is checked against the stored maximum, which it raises as it goes, so
                // entries are handled oldest first.
                handDiscoverDot(msg)
            }
        }
    }

    private const val SP_KEY = "_DiscoverMessageHelper"
    private fun setLocalMessage() {
        if (mDotList.isEmpty()) {
            SPUtils.getInstance().put(SP_KEY, "")
        } else {
            val sb = StringBuilder()
            mDotList.forEach {
                sb.append(it).append(",")
            }
            // Drops the trailing comma, e.g. {1, 3} is stored as "1,3".
            SPUtils.getInstance().put(SP_KEY, sb.substring(0, sb.length - 1))
        }
    }

    private fun setMessageMaxCreateTime(createTime: Long) {
        SPUtils.getInstance().put("${SP_KEY}_max_create_time", createTime)
    }

    private fun getMessageMaxCreateTime(): Long {
        return SPUtils.getInstance().getLong("${SP_KEY}_max_create_time", 0L)
    }

    /**
     * 本地初始数据取值，仅在内存中没有红点数据时才载入
     */
    fun getLocalMessage() {
        // A parse error is caught and only printed, so the caller gets no signal that restoring
        // failed.
        try {
            val string = SPUtils.getInstance().getString(SP_KEY)
            if (!TextUtils.isEmpty(string)) {
                val split = string.split(",")
                if (mDotList.isEmpty()) {
                    split.forEach {
                        mDotList.add(it.toInt())
                    }
                    mLiveData.value = mDotList
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 消失此类的红点
     */
    fun disMissDot(type: Int) {
        // An absent type causes no emission and no storage write.
        if (mDotList.contains(type)) {
            mDotList.remove(type)
            mLiveData.value = mDotList
            setLocalMessage()
        }
    }

    /**
     * Exposes the mediator rather than mLiveData, so observers only see values that went through
     * postValue.
     */
    fun getDotObserver() = mMediator

}
