/*
 * Shows a paged list of video posts for one tab whose id and title come from the arguments. The
 * fragment asks VideoTabPresenter for data on refresh, at the end of the list and when the tab is
 * shown. The view methods it implements (setNewData, addData, setRefresh, loadComplete) update the
 * adapter, the swipe indicator and the empty or content state. setFragmentIsOpened records when
 * the tab was last shown and hidden, and forces a scroll to top and a reload after more than five
 * minutes away.
 */
package com.caldebex.photon.ui.fragment.post

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.caldebex.photon.R
import com.caldebex.photon.contract.HomeDiscoverContract
import com.caldebex.photon.contract.VideoTabContract
import com.caldebex.photon.model.VideoTabModel
import com.caldebex.photon.presenter.VideoTabPresenter
import com.caldebex.photon.ui.adapter.posts.BasePostsListAdapter
import com.caldebex.photon.ui.adapter.posts.PostsListAdapter
import com.caldebex.photon.ui.photo.IPhotoItem
import com.caldebex.photon.widget.PixSwipeRefreshLayout
import com.jess.arms.di.component.AppComponent
import com.kennyc.view.MultiStateView

class VideoFragment : BaseHomePostFragment<VideoTabPresenter>(), HomeDiscoverContract, VideoTabContract.View {

    /**
     * Time of the latest open, in milliseconds; getShowTime reports it.
     */
    var openTime: Long = 0
    /**
     * Zero until the tab is first hidden, which keeps the first open from counting as a long
     * absence.
     */
    var hiddenTime: Long = 0

    /**
     * Maps the result onto the adapter's load-more footer: a failure shows the failed state, a
     * success on the last page ends paging, and any other success allows another page. The state
     * view then follows the adapter's current data, whatever the result.
     */
    override fun loadComplete(success: Boolean, lastPage: Boolean) {
        if (success) {
            if (lastPage) {
                mPostAdapter.loadMoreEnd()
            } else {
                mPostAdapter.loadMoreComplete()
            }
        } else {
            mPostAdapter.loadMoreFail()
        }
        // A null list and an empty list both count as empty.
        val isEmpty = mPostAdapter.data == null || mPostAdapter.data.isEmpty()
        view?.findViewById<MultiStateView>(R.id.state_view)?.apply {
            if (isEmpty) {
                viewState = MultiStateView.VIEW_STATE_EMPTY
            } else {
                viewState = MultiStateView.VIEW_STATE_CONTENT
            }
        }
    }

    override fun addData(list: List<IPhotoItem>) {
        mPostAdapter.addData(list)
    }

    override fun setNewData(list: List<IPhotoItem>) {
        mPostAdapter.setNewData(list)
        mVideoPresenter.loadOrRefresh(mRecyclerView)
    }

    override fun setRefresh(refresh: Boolean) {
        view?.findViewById<PixSwipeRefreshLayout>(R.id.post_refresh_view)?.isRefreshing = refresh
    }

    override fun getLabId(): Int {
        // Returns -1 when the id argument is missing.
        return arguments?.getInt(EXTRA_ID) ?: -1
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        super.setupFragmentComponent(appComponent)
        LogUtils.d("setupFragmentComponent()")
        mPresenter = VideoTabPresenter(VideoTabModel(appComponent.repositoryManager()), this)
    }

    override fun getTitle(): String {
        LogUtils.d("getTitle()")
        return arguments?.getString(EXTRA_TITLE) ?: ""
    }

    override fun getShowTime(): Long {
        LogUtils.d("getShowTime()")
        return openTime
    }

    override fun createAdapter(): BasePostsListAdapter<*> {
        val adapter = PostsListAdapter(activity!!, 2)
        adapter.bindToRecyclerView(mRecyclerView)
        // Reaching the end of the list calls loadMore, which asks for the next page with
        // loadVideoData(false).
        adapter.setOnLoadMoreListener({ loadMore() }, mRecyclerView)
        adapter.setOnItemClickListener(this)
        LogUtils.d("createAdapter()")
        return adapter
    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(com.caldebex.photon.R.layout.fragment_video_post, container, false)
    }

    fun loadMore() {
        mPresenter?.loadVideoData(false)
        LogUtils.d("loadMore()")
    }

    override fun onFragmentShowed() {
        LogUtils.d("onFragmentShowed()")
        onRefresh()
    }

    override fun scrollTop() {
        if (mRecyclerView != null) {
            // Jumps to the top only when the list is not scrolling; the refresh below runs in
            // either case.
            if (mRecyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                mRecyclerView.scrollToPosition(0)
            }
        }
        onRefresh()
        LogUtils.d("scrollTop")
    }

    override fun onRefresh() {
        mPresenter?.loadVideoData()
        LogUtils.d("onRefresh")
    }

    override fun setFragmentIsOpened(isOpened: Boolean) {
        LogUtils.d("setFragmentIsOpened" + isOpened)
        if (isOpened) {
            openTime = System.currentTimeMillis()
            // Example: hidden at t and reopened at t + 6 min gives 360000 ms, more than 300000, so
            // the list scrolls up and reloads; after 4 min, 240000 ms, nothing happens.
            if (hiddenTime > 0 && getShowTime() - hiddenTime > 5L * 60 * 1000) {
                scrollTop()
                hiddenTime = openTime
            }
        } else {
            hiddenTime = System.currentTimeMillis()
        }
    }

    override fun getTabResId(): Int {
        return R.string.home_tab_nav_follow
    }

    companion object {
        const val EXTRA_ID = "id"
        const val EXTRA_TITLE = "title"

        @JvmStatic
        fun newInstance(title: String, id: Int): VideoFragment {
            val fragment = VideoFragment()
            val bundle = Bundle()
            bundle.putString(EXTRA_TITLE, title)
            bundle.putInt(EXTRA_ID, id)
            fragment.arguments = bundle
            return fragment
        }
    }
}
