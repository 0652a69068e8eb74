/*
 * Checks a permission bit mask against a fixed set of ids and supplies the ordered titles to show
 * for them. One table maps each id to its bit flag and a second, ordered table maps ids to string
 * resources. The password entry is listed only when private is 1. Callers walk the titles by index
 * and then test the id at that index.
 */
package com.caldebex.photon.ui.contest.bean

import android.util.SparseIntArray

import com.caldebex.photon.R
import com.caldebex.photon.utils.ListMap

class ManageSetPermissionUtil(val permission: Int, val private: Int = 0) {

    companion object {
        const val id_announcement = 1       //公告权限
        const val id_password = 2           //审批列表
        const val id_tag = 4                //标签管理

        const val permission_no = 0         //无权限
        const val permission_announcement = 1       //公告权限
        const val permission_password = 2           //审批列表
        const val permission_tag = 4                //标签管理

    }

    private val mArray = SparseIntArray()
    private val mTitleArray = ListMap<Int, Int>()


    init {

        mArray.put(Companion.id_announcement, permission_announcement)
        mArray.put(Companion.id_password, permission_password)
        mArray.put(Companion.id_tag, permission_tag)

        mTitleArray.put(Companion.id_announcement, R.string.string_announcement)
        mTitleArray.put(Companion.id_tag, R.string.string_tags)
        //0：公开比赛（默认）1：私密比赛
        if (private == 1)
            mTitleArray.put(Companion.id_password, R.string.permission_pass)
    }

    fun getTitleSize(): Int = mTitleArray.size

    /**
     * Both index lookups fall back to -1 when the table gives null.
     */
    fun getIdByIndex(index: Int): Int = mTitleArray.getKey(index) ?: -1
    fun getTitleByIndex(index: Int): Int = mTitleArray.getValue(index) ?: -1

    fun hasPermissionById(id: Int): Boolean = hasPermission(mArray[id])

    /**
     * True only when every bit of target is set in permission. An id missing from mArray reads as
     * 0, and a target of 0 always passes.
     */
    private fun hasPermission(target: Int): Boolean = (permission and target) == target

    fun getPermisssionById(id: Int): Int = mArray[id]
}
