/*
 * Shows one list of contests, either the created ones or the collected ones, chosen by the type
 * string in the fragment's arguments. The presenter loads pages of contests and calls back into
 * loadContestSuccess or loadContestFailed, which fill the adapter and switch the state view
 * between content, empty and error. Events on the event bus and session changes then patch the
 * list in place or reload it. initView registers the receiver and the event subscription,
 * onDestroyView removes both, and the first load waits for onFirstUserVisible.
 */
package com.caldebex.photon.ui.contest

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.caldebex.photon.R
import com.caldebex.photon.app.PhotonApplication
import com.caldebex.photon.app.session.SessionChangedReceiver
import com.caldebex.photon.contract.MyContestContract
import com.caldebex.photon.event.ContestChangeEvent
import com.caldebex.photon.model.bean.BaseResponseBean
import com.caldebex.photon.model.bean.token.Session
import com.caldebex.photon.presenter.MyContestPresenter
import com.caldebex.photon.ui.PBaseFragment
import com.caldebex.photon.ui.contest.bean.ContestResult
import com.kennyc.view.MultiStateView
import kotlinx.android.synthetic.main.fragment_contest.*
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

class ContestFragment : PBaseFragment<MyContestPresenter>(),MyContestContract.View {
    companion object {
        private const val EXTRA_TITLE = "title"
        /**
         * TYPE is the argument key; TYPE_MINE and TYPE_COLLECTION are the values compared against
         * the type field and passed unchanged to the presenter.
         */
        const val TYPE = "contest_type"
        const val TYPE_MINE = "created"
        const val TYPE_COLLECTION = "collect"

        @JvmStatic
        fun newInstance(title: String, type: String): ContestFragment {
            val fragment = ContestFragment()
            val bundle = Bundle()
            bundle.putString(EXTRA_TITLE, title)
            bundle.putString(TYPE, type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun createPresenter() = MyContestPresenter(this)

    override fun setFragmentView() = R.layout.fragment_contest
    /**
     * Set only in initView, the same method that subscribes to events, so event handling sees the
     * argument value; it is null when no type argument was given.
     */
    var type: String? = ""

    var mAdapter: MyContestAdapter? = null

    /**
     * Falls back to an empty string when there are no arguments or no title key.
     */
    val title: String
        get() = arguments?.getString(EXTRA_TITLE, "") ?: ""

    /**
     * Reloads the list only for change type 0; any other change type is ignored.
     */
    private val mSessionReceiver = object : SessionChangedReceiver(){
        override fun onSessionChanged(session: Session?, changeType: Int) {
            if (changeType == 0){
                onRefresh()
            }
        }
    }

    override fun initView() {
        // Without an activity, nothing is registered and the adapter stays null, so every later
        // adapter call through mAdapter? does nothing.
        activity ?: return
        mSessionReceiver.registerReceiver(activity)
        EventBus.getDefault().register(this)
        recycler_view.layoutManager = LinearLayoutManager(activity)
        mAdapter = MyContestAdapter()
        recycler_view.adapter = mAdapter
        type = arguments?.getString(TYPE)
        mAdapter?.setOnLoadMoreListener { onloadMore() }
        // TYPE_MINE gets the no-created-contest text; any other type, null included, gets the
        // no-collected-contest text.
        stateview.getView(MultiStateView.VIEW_STATE_EMPTY)?.findViewById<TextView>(com.valvarel.pixbe.R.id.empty_content)
                ?.run {
                    text = if (type == TYPE_MINE) {
                        PhotonApplication.mInstance.resources.getString(R.string.no_create_contest)
                    } else {
                        PhotonApplication.mInstance.resources.getString(R.string.no_collect_contest)
                    }
                }
        // The button on the error view retries by running a full refresh.
        stateview.getView(MultiStateView.VIEW_STATE_ERROR)?.findViewById<Button>(com.valvarel.pixbe.R.id.no_follow_discover)?.setOnClickListener { onRefresh() }
    }

    /**
     * The first load runs here, when the user first sees the page, not in initView.
     */
    override fun onFirstUserVisible() {
        onRefresh()
        LogUtils.d(arguments?.getString(TYPE) + " onFirstUserVisible")
    }

    /**
     * Removes the two registrations made in initView before the view is torn down.
     */
    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        mSessionReceiver.unRegisterReceiver(activity)
        super.onDestroyView()
    }

    /**
     * 比赛变更事件回调，同步更新列表
     * @param event ContestChangeEvent
     */
    @Subscriber
    fun contestChanged(event: ContestChangeEvent) {
        // Event types not listed here are ignored.
        when (event.type) {
            ContestChangeEvent.TYPE_DELETE,ContestChangeEvent.TYPE_RESIGNMANAGE -> {
                // The loop runs over a copy, so removing from the list doesn't break it; it assumes
                // each id appears at most once, since after a removal the indices of later items shift.
                mAdapter?.data?.toList()?.forEachIndexed { index, contestBean ->
                    if (contestBean.id == event.id) {
                        mAdapter?.remove(index)
                        if (mAdapter?.data.isNullOrEmpty()) {
                            stateview.viewState = MultiStateView.VIEW_STATE_EMPTY
                        }
                    }
                }
            }
            // Only the collection list reacts; the bean is put at the top without checking whether
            // that id is already listed.
            ContestChangeEvent.TYPE_COLLECT -> {
                if (type == TYPE_COLLECTION && event.contestBean != null) {
                    mAdapter?.addData(0, event.contestBean!!)
                    stateview.viewState = MultiStateView.VIEW_STATE_CONTENT
                }
            }
            // Removal matches on event.id, but it still requires the event to carry a bean.
            ContestChangeEvent.TYPE_CANCELCOLLECT -> {
                if (type == TYPE_COLLECTION && event.contestBean != null) {
                    mAdapter?.data?.toList()?.forEachIndexed { index, contestBean ->
                        if (contestBean.id == event.id) {
                            mAdapter?.remove(index)
                            if (mAdapter?.data.isNullOrEmpty()) {
                                stateview.viewState = MultiStateView.VIEW_STATE_EMPTY
                            }
                        }
                    }
                }
            }
            // The live list is walked here because items are only changed, not removed; a missing
            // event bean sets cancel to 0.
            ContestChangeEvent.TYPE_CANCEL -> {
                mAdapter?.data?.forEachIndexed { index, contestBean ->
                    if (contestBean.id == event.id) {
                        contestBean.cancel = event.contestBean?.cancel ?: 0
                        mAdapter?.notifyItemChanged(index)
                    }
                }
            }
            ContestChangeEvent.TYPE_END -> {
                mAdapter?.data?.forEachIndexed { index, contestBean ->
                    if (contestBean.id == event.id) {
                        contestBean.status = 0
                        mAdapter?.notifyItemChanged(index)
                    }
                }
            }
            // Resets reviewStatus and cancel to 0 and, when the event carries a bean, copies its
            // privacy flag, brief, image URL and title onto the listed item.
            ContestChangeEvent.TYPE_RECREATE -> {
                mAdapter?.data?.forEachIndexed { index, contestBean ->
                    if (contestBean.id == event.id) {
                        contestBean.reviewStatus = 0
                        contestBean.cancel = 0
                        event.contestBean?.run {
                            contestBean.isPrivate = isPrivate
                            contestBean.brief = brief
                            contestBean.imgUrl = imgUrl
                            contestBean.title = title
                        }
                        mAdapter?.notifyItemChanged(index)
                    }
                }
            }
            // Only the created list reacts; the new contest goes to the top and the list scrolls
            // there so it is visible.
            ContestChangeEvent.TYPE_ADD -> {
                if (type == TYPE_MINE && event.contestBean != null) {
                    mAdapter?.addData(0,event.contestBean!!)
                    recycler_view.scrollToPosition(0)
                    stateview.viewState = MultiStateView.VIEW_STATE_CONTENT
                }
            }
        }
    }

    /**
     * Passing true makes the result replace the list; onloadMore passes false so the page is
     * appended.
     */
    fun onRefresh() {
        mPresenter?.loadContest(true, arguments?.getString(TYPE))
    }

    fun onloadMore() {
        mPresenter?.loadContest(false, arguments?.getString(TYPE))
    }

    /**
     * Casts the host activity, so this fragment only works inside MyContestAct.
     */
    override fun showLoading() {
        (activity as MyContestAct).showLoading()
    }

    override fun dismissLoading() {
        (activity as MyContestAct).dismissLoading()
    }

    override fun loadContestSuccess(refresh: Boolean, response: BaseResponseBean<ContestResult>?) {
        stateview.viewState = MultiStateView.VIEW_STATE_CONTENT
        // Reset to content first; an empty refresh clears the list, and an empty page only switches
        // to the empty view when nothing is listed, otherwise the list stays visible.
        if (response?.data?.list.isNullOrEmpty()) {
            if (refresh) mAdapter?.replaceData(emptyList())
            if (mAdapter?.data.isNullOrEmpty()) {
                stateview.viewState = MultiStateView.VIEW_STATE_EMPTY
            } else {
                mAdapter?.run {
                    // With 13 or more items loaded, loadMoreEnd is called with no argument; with
                    // 12 or fewer, say 5, it is called with true.
                    if((data?.size ?:0) > 12) loadMoreEnd() else loadMoreEnd(true)
                }
            }
        } else {
            // For a non-empty page, a refresh replaces the list and a load-more appends to it;
            // both then mark the load-more as complete.
            if (refresh) {
                mAdapter?.replaceData(response?.data?.list!!)
            } else {
                mAdapter?.addData(response?.data?.list!!)
            }
            mAdapter?.loadMoreComplete()
        }
    }

    /**
     * The error view is shown only when nothing is listed, so items already loaded stay visible
     * after a failed page, and load-more is ended either way.
     */
    override fun loadContestFailed() {
        if (mAdapter?.data.isNullOrEmpty()) {
            stateview.viewState = MultiStateView.VIEW_STATE_ERROR
        }
        mAdapter?.loadMoreEnd()
    }
}
