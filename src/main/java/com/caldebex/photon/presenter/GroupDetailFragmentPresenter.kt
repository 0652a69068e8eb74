/*
 * Loads paged post lists for one group in one of three modes (the group's works, its mark list, or
 * works under a label) and hands them to the fragment view. initGroup stores the group, mode and
 * label and starts a refresh. loadData resets the paging cursors on refresh and dispatches by
 * mode. Each mode method passes loadDataList a callback that moves its cursor forward using the
 * last item received. Each cursor has a "last" copy that is updated on success and copied back on
 * failure, so a failed page is requested again from the same position.
 */
package com.caldebex.photon.presenter

import androidx.fragment.app.FragmentActivity

import com.weldera.ccomponent.RxNetLife
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.contract.GroupDetailContract
import com.caldebex.photon.model.GroupDetailModel
import com.caldebex.photon.model.bean.DiscoverHotspot
import com.caldebex.photon.model.bean.GroupLabelBean
import com.caldebex.photon.upload.UploadManager1

import io.reactivex.functions.Consumer

class GroupDetailFragmentPresenter(view: GroupDetailContract.FragmentView) :
    CommonPostPresenterImp<GroupDetailContract.FragmentView>(view), GroupDetailContract.FragmentPresenter {
    private var mGroupName: String = ""
    private var startAccount: String = ""
    private var startPermlink: String = ""
    /**
     * Cursor values saved after the last successful page; the error consumer in loadDataList
     * restores the start* fields from these.
     */
    private var lastStartAccount: String = ""
    private var lastStartPermlink: String = ""
    private var startTime: Long = 0
    private var lastStartTime: Long = 0
    private var labelPage: Int = 1
    /**
     * 0 selects group works, 1 the mark list, and any other value selects label works; it picks
     * both the request and the cursor update.
     */
    private var mType: Int = 0
    private var lastLabelPage: Int = 1
    private var mLabel: GroupLabelBean? = null
    private val model = GroupDetailModel()

    override fun initGroup(groupName: String, type: Int, label: GroupLabelBean) {
        mGroupName = groupName
        mType = type
        mLabel = label
        loadData(true)
    }

    /**
     * A refresh rewinds to the first page: empty account and permlink, time 0, page 1; the last*
     * copies are left as they were.
     */
    override fun loadData(isRefresh: Boolean) {
        if (isRefresh) {
            startAccount = ""
            startPermlink = ""
            startTime = 0
            labelPage = 1
        }
        when (mType) {
            0 -> {
                loadGroupWorkList(isRefresh)
            }
            1 -> {
                loadGroupFeaturedList(isRefresh)
            }
            else -> {
                loadGroupLabelWorkList(isRefresh, mLabel?.label ?: "")
            }
        }
    }

    override fun loadGroupWorkList(isRefresh: Boolean) {
        // Author and permlink of the page's last post become the start of the next
        // getGroupWorkList request.
        loadDataList(isRefresh, mType, "") {
            startAccount = it.author
            startPermlink = it.permlink
            lastStartAccount = startAccount
            lastStartPermlink = startPermlink
        }
    }

    override fun loadGroupFeaturedList(isRefresh: Boolean) {
        // The mark list advances the account and permlink cursor the same way and also records the
        // last post's createdTime in startTime.
        loadDataList(isRefresh, mType, "") {
            startTime = it.createdTime
            lastStartTime = startTime
            startAccount = it.author
            startPermlink = it.permlink
            lastStartAccount = startAccount
            lastStartPermlink = startPermlink
        }
    }

    override fun loadGroupLabelWorkList(isRefresh: Boolean, labelName: String) {
        loadDataList(isRefresh, mType, labelName) {
            // Label mode pages by number, so after page 1 loads labelPage becomes 2 for the next
            // loadData(false).
            labelPage++
            lastLabelPage = labelPage
        }
    }

    /**
     * Shows the loading dialog only on refresh, builds the request for the mode, and registers the
     * subscription with RxNetLife under the view's net key.
     */
    private fun loadDataList(isRefresh: Boolean, type: Int, labelName: String, pageAction: (DiscoverHotspot)->Unit) {
        if (isRefresh) {
            view?.onShowDialogLoading()
        }
        val observable = when (type) {
            0 -> {
                model.getGroupWorkList(mGroupName, startAccount, startPermlink)
            }
            1 -> {
                model.getGroupMarkList(mGroupName, startAccount, startPermlink)
            }
            else -> {
                model.getGroupWorkByLabel(mGroupName, labelName, labelPage)
            }
        }

        RxNetLife.add(
            view?.getNetKey(), observable.subscribe(Consumer {
            view?.onHideDialogLoading()
            // A null response or null list shows the empty view and returns before any cursor or
            // list update.
            if (it == null || it.list == null) {
                view?.setLoadMoreState(true, false)
                view?.setEmptyView()
                return@Consumer
            }

            // pageAction runs only for a non-empty page, so an empty page leaves the cursors where
            // they were.
            if (!it.list.isNullOrEmpty()) {
                pageAction.invoke(it.list.last())
            }  else {
                view?.setEmptyView()
                view?.setLoadMoreState(true, false)
            }

            if (isRefresh) {
                // On refresh, label type 0 merges with mergeData and label type 2 with
                // mergeGroupLabelData, both keyed by the group name; other types show the list as
                // received.
                if (mLabel?.type == 0) {
                    val list = UploadManager1.mergeData(it.list, 4, mGroupName)
                    view?.setNewListData(list)
                } else if (mLabel?.type == 2) {
                    val list = UploadManager1.mergeGroupLabelData(it.list, mLabel?.label?:"", mGroupName)
                    view?.setNewListData(list)
                } else {
                    view?.setNewListData(it.list.toMutableList())
                }
            } else {
                view?.setLoadMoreData(ArrayList(it.list))
                // Appended pages also log the response's pageFlag with the view's source.
                AnalyticsUtils.getInstance().logEvent("WorkList_MaxPage", view?.getFrom(), it.pageFlag)
            }
            // The second argument is true only when this page had items.
            view?.setLoadMoreState(true, it.list.isNotEmpty())
        }, Consumer {
            view?.onHideDialogLoading()
            // Cursors roll back to the last successful values before the error is handled.
            startAccount = lastStartAccount
            startPermlink = lastStartPermlink
            startTime = lastStartTime
            labelPage = lastLabelPage
            handleError(it) {
                view?.setLoadMoreState(false, true)
            }
        }
        ))
    }

    /**
     * Lets the view seed startTime, updating the saved copy too so a later failure does not undo
     * it.
     */
    override fun setMarkStartTime(startTime: Long) {
        this.startTime = startTime
        lastStartTime = startTime
    }

    override fun setGroupMark(
        post: DiscoverHotspot?,
        position: Int,
        isSetMark: Boolean,
        activity: FragmentActivity,
        group: String
    ) {
        super.setGroupMark(post, position, isSetMark, activity, group)
        AnalyticsUtils.getInstance().logEvent("CirclePost_Action",
            "Type", "CircleDetail_Choice"
        )
    }

    override fun shieldPost(post: DiscoverHotspot?, position: Int, activity: FragmentActivity, group: String) {
        super.shieldPost(post, position, activity, group)
        AnalyticsUtils.getInstance().logEvent("CirclePost_Action",
            "Type", "CircleDetail_Delete"
        )
    }
}
