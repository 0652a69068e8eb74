/*
 * Maps group settings row ids to permission bit flags and to title string resources, and tests the
 * member's permission mask against those flags. The constructor takes the mask, and init fills
 * both lookup tables once, so every later query is only a read. A settings screen can list its
 * titled rows through getTitleSize, getIdByIndex and getTitleByIndex, then call hasPermissionById
 * for each id to decide whether that row applies.
 */
package com.caldebex.photon.ui.groups

import android.util.SparseIntArray
import com.caldebex.photon.R
import com.caldebex.photon.model.bean.token.Session
import com.caldebex.photon.utils.ListMap

class GroupPermissionUtil(val permission: Int) {
    companion object {
        const val permission_no = 0
        const val cover_brief = 1              //封面
        const val add_mark = 2                 //打标
        const val remove_work = 4              //删除标
        const val edit_bulletin = 8            //编辑 讨论
        const val edit_tag = 128              //编辑 标签
        const val remove_member = 32
        const val invite_member = 16
        const val apply_deal = 64             //审批
        const val idBg = 0
        const val idName = 1
        const val idBrief = 2
        const val idBulletin = 3
        const val idMember = 4
        const val idAddMark = 12
        const val idRemoveWork = 11
        const val idLabel = 5
        const val idExit = 6
        const val idSetPermission = 7
        const val idRemoveMember = 8
        const val idInviteMember = 9
        const val idApplyDeal = 10
        const val idCoverBrief = 13
    }

    /**
     * Row id to permission flag, where idBg, idBrief and idCoverBrief all share cover_brief.
     * SparseIntArray.get returns 0 for any id not put here, such as idName, idMember or idExit.
     */
    private val mArray: SparseIntArray = SparseIntArray()
    /**
     * Row id to title string; only the eight ids given a title here are reachable through the
     * index-based getters below.
     */
    private val mTitleArray: ListMap<Int, Int> = ListMap()

    init {
        mArray.put(idBg, cover_brief)
        mArray.put(idBrief, cover_brief)
        mArray.put(idBulletin, edit_bulletin)
        mArray.put(idLabel, edit_tag)
        mArray.put(idAddMark, add_mark)
        mArray.put(idRemoveWork, remove_work)
        mArray.put(idApplyDeal, apply_deal)
        mArray.put(idInviteMember, invite_member)
        mArray.put(idRemoveMember, remove_member)
        mArray.put(idCoverBrief, cover_brief)

        mTitleArray[idCoverBrief] = R.string.group_permission_cover_brief
        mTitleArray[idAddMark] = R.string.group_permission_mark
        mTitleArray[idRemoveWork] = R.string.group_permission_remove_work
        mTitleArray[idBulletin] = R.string.group_permission_bulletin
        mTitleArray[idInviteMember] = R.string.group_permission_invite_member
        mTitleArray[idRemoveMember] = R.string.group_permission_remove_member
        mTitleArray[idApplyDeal] = R.string.group_permission_apply_deal
        mTitleArray[idLabel] = R.string.group_permission_label
    }

    private fun hasPermission(target: Int): Boolean {
        // True only when every bit of target is also set in permission. Example: permission 9
        // (cover_brief plus edit_bulletin) with target 8 gives 9 and 8 = 8, so true; target 128
        // gives 0, so false. A target of 0 always gives true.
        return permission and target == target
    }

    fun isManager(): Boolean {
        // Any positive mask counts as a manager, whichever bits it holds.
        return permission > 0
    }

    fun hasPermissionById(id: Int): Boolean {
        // Ids without a flag in mArray look up 0 and therefore return true for any mask.
        return hasPermission(mArray.get(id))
    }

    fun getPermissionById(id: Int): Int {
        return mArray.get(id)
    }

    /**
     * 是否为组创建者
     */
    fun isCreator(creator: String): Boolean {
        return Session.isOwnerUser((creator))
    }

    fun getTitleSize(): Int {
        return mTitleArray.getSize()
    }

    fun getIdByIndex(index: Int): Int {
        // Gives -1 whenever ListMap returns null for the index; getTitleByIndex below uses the
        // same fallback.
        return mTitleArray.getKey(index)?:-1
    }

    fun getTitleByIndex(index: Int): Int {
        return mTitleArray.getValue(index)?:-1
    }
}
