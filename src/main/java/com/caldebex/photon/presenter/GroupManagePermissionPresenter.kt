/*
 * Shows and edits a group's manager list and its permission value. initData fetches the settings,
 * caches the permission value in curPermission, and fills the view with manager entries and a
 * permission list. In that list, tapping a type 1 manager asks for confirmation and any other
 * entry opens member selection. changePermission derives the new value from curPermission through
 * the model and commits it only after the server accepts it. deleteManager reloads everything
 * through initData when it succeeds.
 */
package com.caldebex.photon.presenter

import com.weldera.ccomponent.BasePresenterImp
import com.weldera.ccomponent.RxNetLife
import com.caldebex.photon.R
import com.caldebex.photon.contract.GroupManagePermissionContract
import com.caldebex.photon.model.GroupManagePermissionModel
import com.caldebex.photon.model.NewGroupMemberModel

import io.reactivex.functions.Consumer

class GroupManagePermissionPresenter(view: GroupManagePermissionContract.View) :
    BasePresenterImp<GroupManagePermissionContract.View>(view),
    GroupManagePermissionContract.Presenter {
    private val model = GroupManagePermissionModel()

    private val memberModel = NewGroupMemberModel()

    /**
     * Stays -1 until initData succeeds; changePermission computes new values from it.
     */
    private var curPermission: Int = -1

    override fun initData(groupName: String) {
        RxNetLife.add(
            view?.getNetKey(),
            model.loadPermission(groupName)
                .subscribe(Consumer {
                    curPermission = it.permissions
                    view?.addManagerData(model.getManagerList(it) { item ->
                        if (item.type == 1) {
                            view?.showConfirmDialog(item.account, groupName)
                        } else {
                            view?.jumpToChooseMember()
                        }
                    })
                    view?.setPermissionList(model.getListData(it.permissions))
                }, errorHandler)
        )
    }

    override fun changePermission(groupName: String, id: Int, isOpen: Boolean, position: Int) {
        val permission = if (isOpen) {
            model.openPermission(id, curPermission)
        } else {
            model.closePermission(id, curPermission)
        }

        // An unchanged value sends no request.
        if (permission == curPermission) {
            return
        }

        // A result of zero or below is refused locally, and the switch is flipped back so it
        // matches the stored value.
        if (permission <= 0) {
            view?.showTipMessage(R.string.string_at_least_on_permission)
            view?.toggleSwitch(position)
            return
        }

        view?.showLoading()
        RxNetLife.add(
            view?.getNetKey(),
            model.setNewPermission(groupName, permission).subscribe(Consumer {
                curPermission = permission
                view?.dismissLoading()
                view?.showTipMessage(R.string.group_set_manage_success)
            }, Consumer {
                // On failure curPermission keeps its old value and the switch is reverted.
                view?.dismissLoading()
                handleError(it)
                view?.toggleSwitch(position)
            })
        )

    }

    override fun deleteManager(account: String?, groupName: String?) {
        view?.showLoading()
        RxNetLife.add(
            view?.getNetKey(),
            memberModel.setUserToManage(account ?: "", groupName ?: "", 1).subscribe(Consumer {
                initData(groupName ?: "")
                view?.dismissLoading()
                view?.showTipMessage(R.string.group_set_manage_not_success)
            }, errorHandler)
        )
    }
}
