/*
 * Group permission management screen: the presenter loads permissions and managers for a group,
 * changes a permission by id, and removes a manager. changePermission carries the row position,
 * the same index the view's toggleSwitch takes.
 */
package com.caldebex.photon.contract

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.weldera.ccomponent.BasePresenter
import com.weldera.ccomponent.BaseView
import com.caldebex.photon.ui.groups.item.GroupManagerItem

/**
 * Describe:群管理 权限管理 页面
 *
 */
interface GroupManagePermissionContract {
    interface Presenter : BasePresenter {
        fun initData(groupName: String)
        fun changePermission(groupName: String, id: Int, isOpen: Boolean, position: Int)
        /**
         * account and group id are nullable here, matching what showConfirmDialog receives.
         */
        fun deleteManager(account: String?, groupId: String?)
    }

    interface View : BaseView {
        fun setPermissionList(list: List<MultiItemEntity>?)
        fun addManagerData(list: List<GroupManagerItem>?)
        fun jumpToChooseMember()
        /**
         * 切换开关失败 纠正它
         * @param position 要交换的item
         */
        fun toggleSwitch(position: Int)
        fun showConfirmDialog(account: String?, groupId: String?)
    }
}
