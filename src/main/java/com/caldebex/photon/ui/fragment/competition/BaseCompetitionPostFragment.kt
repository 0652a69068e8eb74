/*
 * Shows competition posts in a two-column staggered grid and keeps it in step with loads, paging
 * and events from other screens. initView builds the adapter, click and load-more listeners and
 * the error-retry button, then registers for EventBus. The load callbacks fill the adapter and
 * switch the state view between content, empty and error. isLastPage is stored on the presenter's
 * pageableData: the load callbacks set it, and the load-more listener reads it. Subclasses supply
 * the recycler view, state view and title.
 */
package com.caldebex.photon.ui.fragment.competition

import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.caldebex.photon.R
import com.caldebex.photon.event.DeletePictureEvent
import com.caldebex.photon.event.HotspotDetailEvent
import com.caldebex.photon.event.RefreshDetailEvent
import com.caldebex.photon.model.bean.DiscoverHotspot
import com.caldebex.photon.ui.account.homepage.UserDataAdapter
import com.caldebex.photon.ui.activity.CompetitionListActivity
import com.caldebex.photon.ui.photo.IPhotoItem
import com.caldebex.photon.ui.photo.StaggeredItemDecoration
import com.kennyc.view.MultiStateView
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

abstract class BaseCompetitionPostFragment : BaseCompetitionFragment() {
    override fun initView() {
        super.initView()
        EventBus.getDefault().register(this)
        // Subclasses find these views in the fragment's view, so the view must exist before
        // initView runs.
        recyclerView = provideRecyclerView()
        stateView = provideStateView()
        val layoutManger = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        adapter = UserDataAdapter(activity, recyclerView, layoutManger)
        adapter.setPreLoadNumber(8)
        recyclerView?.layoutManager = layoutManger
        recyclerView?.adapter = adapter
        val space = resources.getDimensionPixelSize(R.dimen.design_12dp)
        recyclerView?.addItemDecoration(StaggeredItemDecoration(space.toFloat(), space.toFloat()))
        // A null item animator turns off change animations, including the one for resetPhotoData.
        recyclerView?.itemAnimator = null

        adapter.setOnItemClickListener { qudapter, view, position ->
            if((qudapter!!.data[position] as? DiscoverHotspot) == null) return@setOnItemClickListener
            // The last argument is the same list code loadData sends: 1 latest, 0 hot, 2 own
            // posts. The current page and the has-more flag let the list screen keep paging. Award
            // tabs open nothing here.
            when (fragmentType) {
                TYPE_LATEST -> { // 最新跳转
                    CompetitionListActivity.launch(activity!!, getPicListTitle(), position, mPresenter.pageableData.currentPage, !mPresenter.pageableData.isLastPage, "unknown", mPresenter.id ?: 0, 1)
                }
                TYPE_HOT -> { // 最热跳转
                    CompetitionListActivity.launch(activity!!, getPicListTitle(), position, mPresenter.pageableData.currentPage, !mPresenter.pageableData.isLastPage, "unknown", mPresenter.id ?: 0, 0)
                }
                TYPE_MY -> { // 我的投稿跳转
                    CompetitionListActivity.launch(activity!!, getPicListTitle(), position, mPresenter.pageableData.currentPage, !mPresenter.pageableData.isLastPage, "unknown", mPresenter.id ?: 0, 2)
                }
            }

            // Posting it sticky means a screen that registers later, such as the one just
            // launched, still gets the full photo list.
            val photoList = qudapter?.data?.filterIsInstance<IPhotoItem>() as ArrayList
            val event = HotspotDetailEvent(photoList)
            EventBus.getDefault().postSticky(event)
        }

        if (adapter != null) {
            adapter.setOnLoadMoreListener({
                // After an empty page, scrolling to the end closes load-more without sending a
                // request.
                if (mPresenter?.pageableData?.isLastPage == true) {
                    adapter.loadMoreEnd()
                    return@setOnLoadMoreListener
                }
                loadData(false)
            }, recyclerView)
        }
        stateView?.apply {
            getView(MultiStateView.VIEW_STATE_ERROR)?.findViewById<Button>(com.valvarel.pixbe.R.id.no_follow_discover)?.setOnClickListener {
                refresh()
            }
        }
        // Every subclass gets the no-posts text on its empty view.
        view?.findViewById<MultiStateView>(R.id.state_view)!!.getView(MultiStateView.VIEW_STATE_EMPTY)?.findViewById<TextView>(com.valvarel.pixbe.R.id.empty_content)?.text = getString(R.string.contest_my_no_post)
    }

    abstract fun provideRecyclerView(): RecyclerView

    abstract fun provideStateView(): MultiStateView

    abstract fun getPicListTitle(): String


    var recyclerView: RecyclerView? = null
    lateinit var adapter: UserDataAdapter
    var stateView: MultiStateView? = null

    @Subscriber
    fun deletePicture(event: DeletePictureEvent) {
        // After the post is removed by permlink, author and blog, the state view follows how many
        // items are left. Removing the last one shows the empty view.
        adapter.removeDataByPermLinkBlog(event.permlink, event.author, event.blog)
        if (adapter.data.size <= 0) {
            stateView?.viewState = MultiStateView.VIEW_STATE_EMPTY
        } else {
            stateView?.viewState = MultiStateView.VIEW_STATE_CONTENT
        }
    }

    @Subscriber
    fun refreshDetailResult(event: RefreshDetailEvent) {
        if (event.discoverHotspot == null) {
            return
        }
        adapter.resetPhotoData(event.discoverHotspot)
    }

    override fun loadDataSuccess(refresh: Boolean, data: MutableList<out IPhotoItem>?) {
        super.loadDataSuccess(refresh, data)
        // A refresh replaces the data. Load more appends it. Either way, an empty or null page is
        // the only sign that the last page was reached.
        if (refresh) {
            adapter.setNewData(data)
            if (data.isNullOrEmpty()) {
                stateView?.viewState = MultiStateView.VIEW_STATE_EMPTY
            } else {
                stateView?.viewState = MultiStateView.VIEW_STATE_CONTENT
            }
            // With no presenter or paging state, the view state is still updated but load-more is
            // left as it was.
            if (mPresenter == null || mPresenter.pageableData == null) {
                return
            }
            if (data.isNullOrEmpty()) {
                adapter.loadMoreEnd()
            } else {
                adapter.loadMoreComplete()
            }
            mPresenter.pageableData.isLastPage = data.isNullOrEmpty()
        } else {
            if (!data.isNullOrEmpty()) {
                adapter.addData(data)
            }
            mPresenter?.pageableData?.apply {
                if(data.isNullOrEmpty()){
                    adapter.loadMoreEnd()
                }else{
                    adapter.loadMoreComplete()
                }
                isLastPage = data.isNullOrEmpty()
            }

            // Here the state follows the whole adapter, not the page. With 20 items shown, an
            // empty later page ends paging and keeps the content view.
            if (adapter.data.isNullOrEmpty()) {
                stateView?.viewState = MultiStateView.VIEW_STATE_EMPTY
            } else {
                stateView?.viewState = MultiStateView.VIEW_STATE_CONTENT
            }
        }
    }


    override fun loadDataFailed(errcode: String?) {
        super.loadDataFailed(errcode)
        // The error view appears only when nothing is shown. Items already loaded stay visible,
        // and load-more is marked failed.
        if (adapter.data.isNullOrEmpty()) {
            stateView?.viewState = MultiStateView.VIEW_STATE_ERROR
        } else {
            stateView?.viewState = MultiStateView.VIEW_STATE_CONTENT
        }
        adapter.loadMoreFail()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
