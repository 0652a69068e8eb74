/*
 * Screen for choosing one group member to make a manager, built on BaseChooseAct, which drives
 * paging, search and selection through these overrides. paramsIsComplete reads the group name and
 * current manager names from the intent. The list and search requests fetch pages of 12 members
 * from CircleService, and handleServerData disables rows of people who are already managers.
 * onNextClick sends the chosen member through NewGroupMemberModel and returns RESULT_OK on
 * success; its subscription is registered under netKey so that onDestroy cancels it.
 */
package com.caldebex.photon.ui.groups

import android.app.Activity
import android.text.TextUtils
import com.weldera.ccomponent.ApiException
import com.weldera.ccomponent.BasePresenter
import com.weldera.ccomponent.RxNetLife
import com.weldera.ccomponent.TokenException
import com.caldebex.photon.R
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.app.PhotonApplication
import com.caldebex.photon.cnet.HandResultFunc
import com.caldebex.photon.model.NewGroupMemberModel
import com.caldebex.photon.model.api.service.CircleService
import com.caldebex.photon.model.bean.BasePageListBean
import com.caldebex.photon.model.bean.GroupInviteBean
import com.caldebex.photon.ui.activity.BaseChooseAct
import com.caldebex.photon.ui.groups.adapter.GroupInviteMemberAdapter
import com.caldebex.photon.utils.PixbeToastUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class GroupChooseManageAct : BaseChooseAct<GroupInviteBean, GroupInviteMemberAdapter>() {
    /**
     * Set in paramsIsComplete; the !! in onNextClick relies on that having returned true.
     */
    private var mGroupName: String? = ""
    private val circleService: CircleService =
        PhotonApplication.mInstance.appComponent.repositoryManager().obtainRetrofitService(CircleService::class.java)
    /**
     * Names of the existing managers; may be null when the extra is absent.
     */
    private var mManagers: Array<String>? = null

    override fun getPageTitle(): String = getString(R.string.string_set_group_manager_choose_title)

    override fun getMaxMessage(): Int = R.string.mention_max

    /**
     * Only one selection is allowed, which is why onNextClick uses mSelectedData.first().
     */
    override fun getMaxCount(): Int = 1

    override fun createAdapter(): GroupInviteMemberAdapter = GroupInviteMemberAdapter()

    override fun paramsIsComplete(): Boolean {
        mGroupName = intent.getStringExtra("groupName")
        mManagers = intent.getStringArrayExtra("manager")
        // An empty or missing groupName makes the screen report incomplete parameters.
        return !TextUtils.isEmpty(mGroupName)
    }

    /**
     * Advances the search page counter, which is kept apart from mPage so that browsing and
     * searching page independently.
     */
    override fun addSearchPage(last: GroupInviteBean) {
        mSearchPage.addPage()
    }

    override fun getSearchRequest(): Observable<BasePageListBean<GroupInviteBean>> {
        // HandResultFunc is applied after observeOn, so the mapping runs on the main thread.
        return circleService.searchGroupMemberList(mGroupName, mSearchKey, mSearchPage.getCurrentPage(), 12, 1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(HandResultFunc())
    }

    /**
     * Finds rows through indexOf on a bean holding only the name, so matching depends on
     * GroupInviteBean's equals; only the first match per name is changed, and the list is modified
     * in place.
     */
    override fun handleServerData(serverData: MutableList<GroupInviteBean>) {
        if (mManagers != null && mManagers!!.isNotEmpty()) {
            for (name in mManagers!!) {
                val bean = GroupInviteBean(0)
                bean.name = name
                val indexOf = serverData.indexOf(bean)
                if (indexOf != -1) {
                    serverData[indexOf].isEnable = false
                    serverData[indexOf].joinGroup = 1
                }
            }
        }
    }

    override fun onNextClick() {
        // With nothing selected the screen just closes without setting a result.
        if (mSelectedData.isEmpty()) {
            finish()
        } else {
            val model = NewGroupMemberModel()
            showLoading()
            val setUserToManage = model.setUserToManage(mSelectedData.first().name, mGroupName!!, 0)
            val disposable = setUserToManage.subscribe({
                AnalyticsUtils.getInstance().logEvent("CircleAdministratorList_Action", "Click", "Administrator")
                dismissLoading()
                setResult(Activity.RESULT_OK)
                PixbeToastUtils.showShort(R.string.group_set_manage_success)
                finish()
            }, {
                dismissLoading()
                // Token errors, API errors and all other failures each get their own handler after
                // loading is dismissed.
                if (it is TokenException) {
                    handleTokenExp(it)
                } else if (it is ApiException) {
                    handleApiExp(it)
                } else {
                    showNetErrorMsg(it)
                }
            })
            // Registering under netKey lets RxNetLife.clear in onDestroy dispose the request if
            // the screen closes first.
            RxNetLife.add(netKey, disposable)
        }

    }

    override fun addPage(last: GroupInviteBean) {
        mPage.addPage()
    }

    override fun getRequest(): Observable<BasePageListBean<GroupInviteBean>> {
        return circleService.getGroupMemberList(mGroupName, mPage.getCurrentPage(), 12).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(HandResultFunc())
    }

    override fun onDestroy() {
        super.onDestroy()
        RxNetLife.clear(netKey)
    }

    /**
     * No presenter is used; requests are made directly from this activity.
     */
    override fun createPresenter(): BasePresenter? {
        return null
    }
}
