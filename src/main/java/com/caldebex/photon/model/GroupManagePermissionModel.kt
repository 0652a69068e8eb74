/*
 * Supports the group manager and permission settings screen. It loads and saves the group's
 * permission value through CircleService, and it turns that value into rows of switches and
 * manager entries for a list. The permission value is an Int bit set. GroupPermissionUtil maps
 * switch ids to titles and bits, and openPermission and closePermission set or clear one bit and
 * return the new value for setNewPermission.
 */
package com.caldebex.photon.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.caldebex.photon.app.PhotonApplication
import com.caldebex.photon.cnet.HandResultFunc
import com.caldebex.photon.model.api.service.CircleService
import com.caldebex.photon.model.bean.CommonSwitch
import com.caldebex.photon.model.bean.GroupManagerResult
import com.caldebex.photon.ui.groups.GroupPermissionUtil
import com.caldebex.photon.ui.groups.item.GroupManagerItem
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList

class GroupManagePermissionModel {
    private val circleService: CircleService = PhotonApplication.mInstance.appComponent
            .repositoryManager()
            .obtainRetrofitService(CircleService::class.java)

    /**
     * Number of manager entries below which getManagerList appends the add-manager placeholder.
     */
    private val managerCount = 2

    fun loadPermission(groupName: String): Observable<GroupManagerResult> {
        return circleService.getManagePermission(groupName)
                .map(HandResultFunc<GroupManagerResult>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    fun setNewPermission(groupName: String, newPermission: Int): Observable<Any> {
        return circleService.setManagePermission(groupName, newPermission)
                .map(HandResultFunc<Any>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Builds one CommonSwitch per title index, each carrying its id, its title and whether the bit
     * for that id is set in permission. If there are no titles, the list is empty.
     */
    fun getListData(permission: Int): List<MultiItemEntity> {
        val dataList = ArrayList<MultiItemEntity>()
        val permissionUtil = GroupPermissionUtil(permission)
        val titleCount = permissionUtil.getTitleSize()

        if (titleCount > 0) {
            for (index in 0 until titleCount) {
                val id = permissionUtil.getIdByIndex(index)
                dataList.add(getSwitch(id, permissionUtil.getTitleByIndex(index), permissionUtil.hasPermissionById(id)))
            }
        }
        return dataList
    }

    /**
     * Manager entries are built with type 1, and the placeholder with type 0. Each item's action
     * calls the given callback with that item itself. With 1 manager the list is [manager,
     * placeholder]. With 2 or more, every manager is kept and no placeholder is added. A null or
     * empty manages gives only the placeholder.
     */
    fun getManagerList(result: GroupManagerResult, action: (GroupManagerItem) -> Unit): List<GroupManagerItem> {
        val managerList = ArrayList<GroupManagerItem>()
        result.manages?.let {
            if (!it.isEmpty()) {
                it.forEach { detail ->
                    managerList.add(
                            GroupManagerItem(1, detail.headerUrl, detail.showName(), detail.name).apply {
                                this.action = {
                                    action.invoke(this)
                                }
                            })
                }
            }
        }
        // Append a placeholder item for adding a manager while below the limit
        if(managerList.size < managerCount){
            managerList.add(GroupManagerItem(0).apply {
                this.action = {
                    action.invoke(this)
                }
            })
        }
        return managerList
    }

    /**
     * Sets the id's bit with OR. For example, permission 0b0101 with bit 0b0010 gives 0b0111. If
     * the bit is already set, the value is unchanged.
     */
    fun openPermission(id: Int, permission: Int): Int {
        val bit = GroupPermissionUtil(permission).getPermissionById(id)
        return permission or bit
    }

    /**
     * Clears the id's bit by ANDing with its complement. For example, 0b0111 with bit 0b0010 gives
     * 0b0101. If the bit is already clear, the value is unchanged.
     */
    fun closePermission(id: Int, permission: Int): Int {
        val bit = GroupPermissionUtil(permission).getPermissionById(id)
        return permission and bit.inv()
    }

    private fun getSwitch(id: Int, title: Int, hasPermission: Boolean): CommonSwitch {
        return CommonSwitch(id, title, hasPermission)
    }

}
