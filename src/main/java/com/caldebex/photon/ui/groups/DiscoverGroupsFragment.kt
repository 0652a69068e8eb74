/*
 * Shows a paged list of interest groups for one category, whose id and tag come from the fragment
 * arguments. initView connects pull-to-refresh, load-more and the error view's retry button to
 * loadData, which hands the request to the presenter. The presenter then calls back
 * onRefreshSuccess to replace the list, addData to append a page, or loadFailed. The isRequesting
 * flag is set in loadData and cleared in each of these callbacks and in onDestroyView, so only one
 * request is in flight at a time. Joining a group goes through the presenter, which switches a
 * per-row loading flag through showJoinLoading and hideJoinLoading.
 */
package com.caldebex.photon.ui.groups

import android.os.Bundle
import android.util.Log
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.MaterialDialog
import com.caldebex.photon.R
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.contract.DisCoverGroupFragmentContract
import com.caldebex.photon.event.RefreshUserCircleEvent
import com.caldebex.photon.model.bean.DiscoverHotspot
import com.caldebex.photon.model.bean.InterestGroups
import com.caldebex.photon.presenter.DisCoverGroupFragmentPresenter
import com.caldebex.photon.ui.PBaseFragment
import com.caldebex.photon.ui.activity.CircleDetailActivity
import com.caldebex.photon.ui.groups.adapter.GroupsAdapter
import com.caldebex.photon.utils.FollowListener
import com.jess.arms.integration.lifecycle.FragmentLifecycleable
import com.kennyc.view.MultiStateView
import com.trello.rxlifecycle2.android.FragmentEvent
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import kotlinx.android.synthetic.main.fragment_discover_groups.*
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

class DiscoverGroupsFragment : PBaseFragment<DisCoverGroupFragmentPresenter>(), DisCoverGroupFragmentContract.View, GroupsListener, FollowListener<InterestGroups>, FragmentLifecycleable {
    /**
     * These three GroupsListener callbacks are empty, so those adapter taps do nothing on this
     * screen.
     */
    override fun onChangePopularBtnClick() {}
    override fun onGroupsWorkItemClick(work: DiscoverHotspot) {}
    override fun onRecommendMoreBtnClick() {}

    /**
     * firstVisible is cleared after the first call, so onFirstUserVisible runs at most once per
     * fragment instance.
     */
    override fun onUserVisible() {
        if (firstVisible) {
            onFirstUserVisible()
            firstVisible = false
        }
    }

    override fun onUserInVisible() {
        super.onUserInVisible()
    }

    override fun onFirstUserVisible() {}

    companion object {
        @JvmStatic
        fun newInstance(data: Bundle): DiscoverGroupsFragment {
            val fragment = DiscoverGroupsFragment()
            fragment.arguments = data
            return fragment
        }
    }

    private var mDialog: MaterialDialog? = null
    private var typeId = 0
    private var typeTag = ""
    lateinit var adapter: GroupsAdapter
    /**
     * Set in loadData and cleared by addData, loadFailed, onRefreshSuccess and onDestroyView;
     * while it is true, loadData returns without doing anything.
     */
    var isRequesting = false
    val TAG = "DiscoverGroupsFragment"
    private var firstVisible: Boolean = true

    /**
     * Called through EventBus once initView has registered this fragment; the adapter swaps in the
     * group details carried by the event.
     */
    @Subscriber
    fun refreshUserCircle(event: RefreshUserCircleEvent) {
        adapter.replaceGroupInfo(event.getDetail())
    }

    private val lifecycleSubject: BehaviorSubject<FragmentEvent> = BehaviorSubject.create()

    /**
     * The same subject is returned on every call, so all callers share one lifecycle stream.
     */
    override fun provideLifecycleSubject(): Subject<FragmentEvent> {
        return lifecycleSubject
    }

    /**
     * A null or empty page ends load-more; any other page re-arms it for the next scroll. The
     * empty view depends on the whole list, not on this page: an empty third page after 40 items
     * still shows content.
     */
    override fun addData(data: List<InterestGroups>?) {
        swipeRefreshLayout?.isRefreshing = false
        isRequesting = false
        adapter.addData(data)
        if (data.isNullOrEmpty()) {
            adapter.loadMoreEnd()
        } else {
            adapter.loadMoreComplete()
        }
        state_view?.setViewState(if (adapter.getData().isNullOrEmpty()) MultiStateView.VIEW_STATE_EMPTY else MultiStateView.VIEW_STATE_CONTENT)
    }

    /**
     * With no rows, the error view and its retry button are shown; with rows, the list stays
     * visible and the load-more footer shows a failure.
     */
    override fun loadFailed() {
        swipeRefreshLayout?.isRefreshing = false
        isRequesting = false
        if (adapter.getData().isNullOrEmpty()) {
            state_view?.setViewState(MultiStateView.VIEW_STATE_ERROR)
        }else {
            adapter.loadMoreFail()
            state_view.setViewState(MultiStateView.VIEW_STATE_CONTENT)
        }
    }

    override fun createPresenter(): DisCoverGroupFragmentPresenter? {
        return DisCoverGroupFragmentPresenter(context, this)
    }

    override fun setFragmentView(): Int {
        return R.layout.fragment_discover_groups
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        // If arguments are missing, the id becomes 0 and the tag becomes an empty string.
        typeId = arguments?.getInt("id") ?: 0
        typeTag = arguments?.getString("tag") ?: ""
        // The presenter needs the category id before the first loadData call below.
        mPresenter.id = typeId
        adapter = GroupsAdapter()
        adapter.setGroupsListener(this)
        adapter.setFollowListener(this)
        swipeRefreshLayout.setOnRefreshListener {
            loadData(true)
        }
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        adapter.setOnLoadMoreListener {
            Log.d(TAG, "setOnLoadMoreListener")
            loadData(false)
        }

        // The retry button in the error layout starts a full refresh.
        state_view.getView(MultiStateView.VIEW_STATE_ERROR)?.findViewById<Button>(com.valvarel.pixbe.R.id.no_follow_discover)?.setOnClickListener {
            loadData(true)
        }
        // The first load counts as a refresh, so the swipe spinner shows while it runs.
        loadData(true)
    }

    override fun onFollowUserClick(data: InterestGroups?, position: Int) {
        data?.let {
            mPresenter?.joinGroup(it,position)
            // The source value puts the tag in brackets; for example, a tag of "travel" gives
            // "CircleDiscover_[travel]".
            AnalyticsUtils.getInstance().logEvent("FocusAdd_Circle", "From", "CircleDiscover" + "_[" + typeTag + "]")
        }
    }

    /**
     * The presenter passes the row position, so only that row is redrawn.
     */
    override fun showJoinLoading(group: InterestGroups, position: Int) {
        group.isFollowLoading = true
        adapter.notifyItemChanged(position)
    }

    override fun hideJoinLoading(group: InterestGroups, position: Int) {
        group.isFollowLoading = false
        adapter.notifyItemChanged(position)
    }

    /**
     * The dialog is built once, on first use, and reused afterwards; progress(true, 0) makes it
     * indeterminate.
     */
    override fun showLoading() {
        if (mDialog == null) {
            mDialog = MaterialDialog.Builder(context!!)
                    .progress(true, 0).build()
        }
        mDialog?.show()
    }

    override fun dismissLoading() {
        mDialog?.dismiss()
    }

    override fun onGroupsItemClick(isRecommend: Boolean, interestGroups: InterestGroups?) {
            startActivity(CircleDetailActivity.generateIntent(context, interestGroups, "CircleDiscover"))
    }

    /**
     * A call made while a request is running is dropped, not queued; for example, load-more during
     * a pull-to-refresh is ignored. Only a refresh shows the swipe spinner.
     */
    fun loadData(isRefresh: Boolean) {
        Log.d(TAG, "loadData isRefresh" + isRefresh + " isRequesting" + isRequesting)
        if (isRequesting) {
            return
        }
        isRequesting = true
        if (isRefresh) {
            swipeRefreshLayout?.isRefreshing = true
        }
        mPresenter.loadData(isRefresh)
    }

    /**
     * Unlike addData, this replaces the whole list; the load-more and empty-view rules are the
     * same.
     */
    override fun onRefreshSuccess(data: List<InterestGroups>?) {
        swipeRefreshLayout?.isRefreshing = false
        isRequesting = false
        adapter.setNewData(data)
        if (data.isNullOrEmpty()) {
            adapter.loadMoreEnd()
        } else {
            adapter.loadMoreComplete()
        }
        state_view?.setViewState(if (adapter.getData().isNullOrEmpty()) MultiStateView.VIEW_STATE_EMPTY else MultiStateView.VIEW_STATE_CONTENT)
    }

    override fun onDestroyView() {
        // A request disposed with the view reports nothing, so the flag is cleared here.
        isRequesting = false
        super.onDestroyView()
    }

    override fun onDestroy() {
        // This matches the register call in initView.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

}
