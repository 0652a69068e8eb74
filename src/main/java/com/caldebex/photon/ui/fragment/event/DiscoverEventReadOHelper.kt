/*
 * Keeps the read state behind the discover rows' "new" markers in shared preferences: a string set
 * of type_id_time entries plus a base time. isRead counts an item as read when it is over a week
 * old, released at or before the base time, or listed in the set. readItem adds an entry and
 * reports whether the item was unread.
 */
package com.caldebex.photon.ui.fragment.event

import com.blankj.utilcode.util.SPUtils

object DiscoverEventReadOHelper {

    private const val key = "_discoverEventRead_set"
    private const val key_baseId = "_discoverEventRead_baseId"

    /**
     * Written only while the stored value is still 0, so the first non-zero call wins. Items
     * released at or before that time never show as new.
     */
    fun putBaseTime(baseTime:Long){
        if (getBaseTime() == 0L) {
            SPUtils.getInstance().put(key_baseId, baseTime, true)
        }
    }

    private fun getBaseTime():Long{
        return SPUtils.getInstance().getLong(key_baseId,0L)
    }
    private fun getRead(): Set<String> {
        return SPUtils.getInstance().getStringSet(key, HashSet<String>())
    }

    fun readItem(id: Long, time: Long,type: Int):Boolean {
        if (isRead(id, time, type)){
            return false
        }
        // 复制一份再修改，直接改 SharedPreferences 返回的集合不会被写入磁盘
        getRead().toHashSet().apply {
            // The release time is part of the entry, so the same id released again at a new time
            // counts as unread.
            val str = "${type}_${id}_${time}"
            add(str)
        }.apply {
            SPUtils.getInstance().put(key, this, true)
        }
        return true
    }

    //一周时间，超过后不再显示为新
    val MAX_NEW_SHOW_TIME = 7 * 24 * 3600 * 1000

    fun isRead(id: Long, time: Long,type: Int):Boolean {
        // For example, an item released at time T counts as read from T + 604,800,000 ms on,
        // whatever the set holds.
        if (System.currentTimeMillis()>(MAX_NEW_SHOW_TIME + time)){
            return true
        }
        if (time<=getBaseTime()){
            return true
        }
        (getRead() as HashSet<String>).apply {
            val str = "${type}_${id}_${time}"
            return contains(str)
        }
    }

}
