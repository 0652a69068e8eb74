/*
 * Shows gallery works in a two-column staggered grid with pull-to-refresh and load-more paging.
 * loadData asks GalleryWorkPresenter for a page, and loadSuccess, loadFailed and loadPicSuccess
 * take the results, switching the MultiStateView between content, empty and error and driving the
 * adapter's load-more state. The list type from the arguments goes to the presenter, the adapter
 * and a hosting GalleryWorkManageActivity's counter. EventBus registration in initView and removal
 * in onDestroyView let GalleryWorkRefreshEvent replace edited works in place.
 */
package com.caldebex.photon.ui.fragment.gallery

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.caldebex.photon.R
import com.caldebex.photon.event.GalleryWorkRefreshEvent
import com.caldebex.photon.helper.SessionHelper
import com.caldebex.photon.model.api.ResponseCode
import com.caldebex.photon.model.bean.GalleryWork
import com.caldebex.photon.model.bean.ListBean
import com.caldebex.photon.presenter.GalleryWorkPresenter
import com.caldebex.photon.ui.PBaseFragment
import com.caldebex.photon.ui.adapter.GalleryPostAdapter
import com.caldebex.photon.ui.gallery.GalleryWorkDetailActivity
import com.caldebex.photon.ui.gallery.GalleryWorkManageActivity
import com.caldebex.photon.ui.groups.adapter.SimpleStaggeredDecoration
import com.jess.arms.integration.lifecycle.FragmentLifecycleable
import com.kennyc.view.MultiStateView
import com.trello.rxlifecycle2.android.FragmentEvent
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import kotlin.jvm.JvmStatic
import kotlinx.android.synthetic.main.fragment_gallery_work.*
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

class GalleryWorkFragment : PBaseFragment<GalleryWorkPresenter>(), FragmentLifecycleable {
    var adapter: GalleryPostAdapter? = null

    companion object {
        /**
         * Bundle key for the list type, such as ON_SALE or ALL.
         */
        private const val TYPE = "type"

        const val ON_SALE = 1//在售
        const val ALL = 3//全部

        @JvmStatic
        fun newInstance(type: Int): GalleryWorkFragment {
            // The type is kept in the arguments bundle, so it is still there when the system
            // recreates the fragment.
            val fragment = GalleryWorkFragment()
            val bundle = Bundle()
            bundle.putInt(TYPE, type)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * A BehaviorSubject replays its latest lifecycle event to each new subscriber.
     */
    private val mLifecycleSubject: BehaviorSubject<FragmentEvent> = BehaviorSubject.create<FragmentEvent>()

    override fun provideLifecycleSubject(): Subject<FragmentEvent> {
        return mLifecycleSubject
    }

    override fun createPresenter(): GalleryWorkPresenter {
        // Without arguments the presenter gets ON_SALE, while the adapter in initView gets -1.
        return GalleryWorkPresenter(arguments?.getInt(TYPE) ?: ON_SALE, this)
    }

    override fun initView() {
        // Must be matched by the unregister in onDestroyView, or the bus keeps a reference to a
        // dead view.
        EventBus.getDefault().register(this)

        refreshlayout.setOnRefreshListener {
            loadData(true)
        }
        recycler_view.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        adapter = GalleryPostAdapter(null, arguments?.getInt(TYPE) ?: -1)
        recycler_view.adapter = adapter
        recycler_view.itemAnimator = null
        recycler_view.addItemDecoration(SimpleStaggeredDecoration(SizeUtils.dp2px(12f)))
        // position indexes the adapter's own data list, so the cast assumes it holds only
        // GalleryWork items.
        adapter?.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, _, position ->
            val work = adapter.data[position] as GalleryWork
            startActivity(GalleryWorkDetailActivity.genIntent(context, work))
        }
        adapter?.setOnLoadMoreListener {
            loadData(false)
        }
        // The first page is loaded as a refresh, so the spinner shows straight away.
        loadData(true)

        (state_view.getView(MultiStateView.VIEW_STATE_EMPTY)?.findViewById(com.valvarel.pixbe.R.id.empty_content) as? TextView)?.text =
                getString(R.string.post_mark_manage_empty)

        (state_view.getView(MultiStateView.VIEW_STATE_ERROR)?.findViewById(com.valvarel.pixbe.R.id.no_follow_discover) as? Button)?.setOnClickListener {
            // The retry button on the error view restarts from the first page.
            loadData(true)
            refreshlayout.isRefreshing = true
        }
    }

    fun loadData(refresh: Boolean) {
        if (refresh) {
            // Only a refresh shows the spinner; load-more relies on the adapter's footer.
            refreshlayout?.isRefreshing = true
        }
        mPresenter?.loadData(refresh)
    }

    fun loadSuccess(refresh: Boolean, data: ListBean<GalleryWork>) {
        refreshlayout?.isRefreshing = false

        // Only a GalleryWorkManageActivity host is told the total, keyed by this fragment's type.
        if (activity is GalleryWorkManageActivity) {
            (activity as GalleryWorkManageActivity).setNumber(arguments?.getInt(TYPE) ?: ON_SALE, data.totalRecord)
        }
        if (refresh) {
            // An empty first page shows the empty view and leaves the adapter's old items in
            // place.
            if (data.list.isNullOrEmpty()) {
                state_view?.viewState = MultiStateView.VIEW_STATE_EMPTY
            } else {
                state_view?.viewState = MultiStateView.VIEW_STATE_CONTENT
                adapter?.setNewData(data.list)
            }
            adapter?.loadMoreComplete()
        } else {
            if (data.list.isNullOrEmpty()) {
                // An empty later page means there is nothing more to fetch.
                adapter?.loadMoreEnd()
            } else {
                adapter?.addData(data.list)
                adapter?.loadMoreComplete()
            }
            state_view?.viewState = MultiStateView.VIEW_STATE_CONTENT
        }
        // Stops paging when the presenter's current page reaches totalPage: with totalPage 3, page
        // 3 ends load-more, while page 2 leaves it open.
        if (data.totalPage == (mPresenter?.pageableData?.currentPage ?: -1)) {
            adapter?.loadMoreEnd()
        }
    }

    fun loadFailed(errorCode: String?) {
        refreshlayout?.isRefreshing = false
        // The error view appears only when nothing is loaded yet; otherwise the existing items
        // stay visible.
        if (adapter?.data.isNullOrEmpty()) {
            state_view?.viewState = MultiStateView.VIEW_STATE_ERROR
        } else {
            state_view?.viewState = MultiStateView.VIEW_STATE_CONTENT
        }
        adapter?.loadMoreFail()
        // A token error also hands the session to SessionHelper.
        if (ResponseCode.isInValidToken(errorCode)) {
            SessionHelper.tokenExpired(activity, null)
        }
    }

    @Suppress("unused")
    @Subscriber
    fun refreshWorkDetail(event: GalleryWorkRefreshEvent) {
        if (event.data == null) {
            return
        }
        // Each item whose sn matches the event's work is replaced at its index, so duplicates are
        // all updated.
        var adapter = adapter?.data
        adapter?.forEachIndexed { index, galleryWork ->
            if (galleryWork.sn == event.data.sn) {
                this.adapter?.setData(index, event.data)
            }
        }
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    fun loadPicSuccess(refresh: Boolean, data: List<GalleryWork>) {
        refreshlayout?.isRefreshing = false
        // Loads the whole list at once: empty shows the empty view, otherwise the data replaces
        // the list, and load-more is ended in either case.
        if (data.isEmpty()) {
            state_view.viewState = MultiStateView.VIEW_STATE_EMPTY
        } else {
            state_view.viewState = MultiStateView.VIEW_STATE_CONTENT
            adapter?.setNewData(data)
        }
        adapter?.loadMoreEnd(true)
    }

    override fun setFragmentView(): Int {
        return R.layout.fragment_gallery_work
    }
}
