/*
 * Shows post search results in a two-column staggered grid, paging through a remote search service
 * for a keyword that arrives on the event bus. initView registers for sticky events and wires up
 * the grid, the state view and the listeners. A StartSearchEvent stores the keyword and starts a
 * page-1 search, and scrolling to the end asks for the next page. Responses go through
 * loadDataSuccess and switch the MultiStateView between loading, content, empty and error.
 * mKeyWord, pageableData and the adapter's data are shared by these paths and by the delete,
 * rename and refresh event handlers, which edit the listed items in place.
 */
package com.caldebex.photon.ui.fragment

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.caldebex.photon.R
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.app.PhotonApplication
import com.caldebex.photon.event.DeletePictureEvent
import com.caldebex.photon.event.HotspotDetailEvent
import com.caldebex.photon.event.RefreshDetailEvent
import com.caldebex.photon.event.RemakeNameEvent
import com.caldebex.photon.event.StartSearchEvent
import com.caldebex.photon.model.api.ModelSubscriber
import com.caldebex.photon.model.api.service.CommonService
import com.caldebex.photon.model.bean.BaseResponseBean
import com.caldebex.photon.model.bean.DiscoverHotspot
import com.caldebex.photon.model.bean.SearchPost
import com.caldebex.photon.ui.PBaseFragment
import com.caldebex.photon.ui.activity.SearchPictureListActivity
import com.caldebex.photon.ui.fragment.square.SquareAdapter
import com.caldebex.photon.ui.photo.IPhotoItem
import com.caldebex.photon.ui.photo.StaggeredItemDecoration
import com.caldebex.photon.utils.PageableData
import com.jess.arms.integration.lifecycle.FragmentLifecycleable
import com.jess.arms.utils.RxLifecycleUtils
import com.kennyc.view.MultiStateView
import com.trello.rxlifecycle2.android.FragmentEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

/**
 * Implements FragmentLifecycleable so RxLifecycleUtils can tie each search request to this
 * fragment's lifecycle events.
 */
class SearchPostFragment : PBaseFragment<Nothing>(), FragmentLifecycleable {

    val TAG = "SearchPostFragment"

    /**
     * The binding in searchDataList reads from this subject. As a BehaviorSubject it replays the
     * latest lifecycle event to each new subscriber.
     */
    private val mLifecycleSubject: BehaviorSubject<FragmentEvent> = BehaviorSubject.create()

    /**
     * The same subject is returned on every call, so lifecycle events fed into it reach every
     * binding.
     */
    override fun provideLifecycleSubject(): Subject<FragmentEvent> {
        return mLifecycleSubject
    }

    private var squareAdapter: SquareAdapter? = null
    var emptyView: View? = null

    /**
     * currentPage counts from 1: a refresh sets it to 1 and each load-more adds one. isLastPage is
     * passed to the detail screen on item click.
     */
    var pageableData = PageableData()

    override fun onFirstUserVisible() {
        LogUtils.d("onFirstUserVisible")
    }

    /**
     * Obtained when the fragment is constructed, so the application instance and its component
     * must already exist by then.
     */
    val service: CommonService = PhotonApplication.mInstance.appComponent.repositoryManager().obtainRetrofitService(
            CommonService::class.java
    )
    /**
     * Stays empty until a StartSearchEvent arrives; every request sends it as the query.
     */
    private var mKeyWord = ""

    override fun initView() {
        // Sticky registration also delivers a StartSearchEvent posted before this view existed.
        // Results come back asynchronously on the main thread, so the adapter created below is in
        // place when they arrive.
        EventBus.getDefault().registerSticky(this)
        emptyView =  requireView().findViewById<MultiStateView>(R.id.stateview).getView(MultiStateView.VIEW_STATE_EMPTY)
        val emptyImage = emptyView?.findViewById<ImageView>(R.id.empty_image)
        val empty_content =
                emptyView?.findViewById<TextView>(com.valvarel.pixbe.R.id.empty_content)?.apply {
                    text = getString(R.string.search_post_no_result);
                }

        emptyImage?.setImageResource(R.drawable.circle_detail_no_content)


        // The error view's button retries the search from page 1, with the loading state shown
        // again.
        val errorView =  requireView().findViewById<MultiStateView>(R.id.stateview).getView(MultiStateView.VIEW_STATE_ERROR)
        errorView?.findViewById<Button>(com.valvarel.pixbe.R.id.no_follow_discover)?.setOnClickListener {
            searchDataList(true)
        }

        // Two columns, scrolling vertically.
        val manager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)

        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = manager

        squareAdapter =  SquareAdapter(activity, requireView().findViewById(R.id.recyclerView), manager, false)

        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = squareAdapter



        // Reaching the end of the list requests the next page with the same keyword.
        squareAdapter?.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener { searchDataList(false) }, requireView().findViewById(R.id.recyclerView))
        val itemOffset =
                resources.getDimensionPixelSize(R.dimen.design_12dp)
        val offsetFloat: Float = itemOffset.toFloat()
        val photoItemDecoration = StaggeredItemDecoration(offsetFloat, offsetFloat)


        requireView().findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(photoItemDecoration)
        requireView().findViewById<RecyclerView>(R.id.recyclerView)?.itemAnimator = null




        // Opens the detail list at the tapped position with the keyword, the current page and
        // whether more pages remain, so that screen can keep paging. The full adapter list is
        // posted as a sticky HotspotDetailEvent so the new screen can pick it up after it
        // registers.
        squareAdapter?.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            SearchPictureListActivity.launch(activity!!, mKeyWord, position, pageableData.currentPage, !pageableData.isLastPage, "SearchPost")
            AnalyticsUtils.getInstance().logEvent("Search_Conversion", "Click_Post", 1)

            EventBus.getDefault().postSticky(HotspotDetailEvent(squareAdapter?.data))

        }


    }

    /**
     * With isRefresh, shows the loading state and resets to page 1; otherwise it advances the
     * page. Example: a refresh followed by two load-mores requests pages 1, 2 and then 3, each
     * with a page size of 12.
     */
    private fun searchDataList(isRefresh: Boolean) {
        if (isRefresh) {
            view?.findViewById<MultiStateView>(R.id.stateview)?.viewState = MultiStateView.VIEW_STATE_LOADING
            pageableData.currentPage = 1
        } else {
            pageableData.currentPage++
        }

        service.postSearchBtDesc(pageableData.currentPage, mKeyWord, 12)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleUtils.bindUntilEvent<BaseResponseBean<SearchPost>>(this, FragmentEvent.DESTROY_VIEW))
                .subscribe(object : ModelSubscriber<SearchPost>() {

                    override fun onSuccess(searchPost: SearchPost) {
                        Log .d(TAG,"searchDataList onSuccess ${searchPost}")

                        val list = ArrayList<IPhotoItem>()
                        list.addAll(searchPost?.list ?: emptyList())
                        // The if-expression's value becomes isLastPage. An empty page ends
                        // load-more and, only on a refresh, shows the empty state; on a load-more
                        // the items already listed stay visible. A non-empty page shows content,
                        // adds the items and re-enables load-more.
                        pageableData.isLastPage = if (searchPost.list.isNullOrEmpty()) {
                            pageableData.isLastPage = true
                            squareAdapter?.loadMoreEnd()
                            if (isRefresh) {
                                view?.findViewById<MultiStateView>(R.id.stateview)?.viewState = MultiStateView.VIEW_STATE_EMPTY
                            }
                            true
                        } else {
                            view?.findViewById<MultiStateView>(R.id.stateview)?.viewState = MultiStateView.VIEW_STATE_CONTENT
                            loadDataSuccess(list, isRefresh)
                            squareAdapter?.loadMoreComplete()
                            false
                        }
                    }

                    override fun onFailure(errorCode: String) {
                        Log .d(TAG,"searchDataList onFailure")

                        // Shows the error page only when nothing is listed yet; otherwise it keeps
                        // the current items and marks the load-more as failed so it can be
                        // retried.
                        if (squareAdapter?.data.isNullOrEmpty()) {
                            // 如果没有获取到列表, 显示错误页
                            view?.findViewById<MultiStateView>(R.id.stateview)?.viewState = MultiStateView.VIEW_STATE_ERROR
                        } else {
                            view?.findViewById<MultiStateView>(R.id.stateview)?.viewState = MultiStateView.VIEW_STATE_CONTENT
                        }
                        squareAdapter?.loadMoreFail()
                    }

                    override fun onError(throwable: Throwable) {
                        super.onError(throwable)

                    }
                })

    }


    /**
     * A refresh replaces the whole list and a load-more appends to it; an empty list changes
     * nothing.
     */
    private fun loadDataSuccess(photoList: List<IPhotoItem>, isRefresh: Boolean) {
        if (photoList.isNullOrEmpty().not()) {
            if (isRefresh) {
                squareAdapter?.setNewData(photoList)
            } else {
                squareAdapter?.addData(photoList)
            }
        }

    }


    /**
     * TextUtils.isEmpty is true for null or "". A blank keyword clears the grid and shows the
     * empty state instead of searching.
     */
    @Subscriber
    fun updateSearchResult(startSearchEvent: StartSearchEvent) {

        mKeyWord = startSearchEvent.getResult()
        if (!TextUtils.isEmpty(mKeyWord)) {
            searchDataList(true)
        } else {
            squareAdapter?.setNewData(null)
            requireView().findViewById<MultiStateView>(R.id.stateview)?.viewState = MultiStateView.VIEW_STATE_EMPTY
        }
    }


    /**
     * Removes the item matching permlink, author and blog, then chooses content or empty by what
     * remains.
     */
    @Subscriber
    fun deletePicture(deletePictureEvent: DeletePictureEvent) {
        squareAdapter?.run {
            removeDataByPermLinkBlog(deletePictureEvent.permlink, deletePictureEvent.author, deletePictureEvent.blog)
            if (data != null && data.size > 0) {
                requireView().findViewById<MultiStateView>(R.id.stateview)?.viewState = MultiStateView.VIEW_STATE_CONTENT
            } else {
                requireView().findViewById<MultiStateView>(R.id.stateview)?.viewState = MultiStateView.VIEW_STATE_EMPTY
            }
        }
    }

    /**
     * Every listed item must be a DiscoverHotspot, because each is cast. Items by the event's
     * account get the new remark, and the list is rebuilt in the same order and handed back to the
     * adapter. An empty list returns early.
     */
    @Subscriber
    fun reMarkName(remakeNameEvent: RemakeNameEvent) {

        val list = ArrayList<DiscoverHotspot>()
        val listData = squareAdapter?.data
        if (listData.isNullOrEmpty()) {
            return
        } else {
            for (s in listData!!) {
                val discoverHotspot = s as DiscoverHotspot
                if (discoverHotspot.author == remakeNameEvent.accountName) {
                    discoverHotspot.followingRemark = remakeNameEvent.remakeName
                }
                list.add(discoverHotspot)
            }
        }
        squareAdapter?.replaceData(list)
    }

    @Subscriber
    fun refreshDetailEvent(refreshDetailEvent: RefreshDetailEvent) {
        // A null item is ignored; otherwise the adapter swaps in the updated copy.
        if (refreshDetailEvent.discoverHotspot != null) {
            squareAdapter?.resetPhotoData(refreshDetailEvent.discoverHotspot)
        }
    }


    override fun setFragmentView(): Int {
        return R.layout.fragment_search_post
    }

    /**
     * Clearing the sticky search event keeps the next registerSticky in initView from replaying
     * the old keyword.
     */
    override fun onDestroyView() {
        EventBus.getDefault().removeStickyEvent(StartSearchEvent::class.java)
        super.onDestroyView()
    }

    /**
     * No presenter; this fragment talks to the service directly.
     */
    override fun createPresenter(): Nothing? = null

    companion object {
        @JvmStatic
        fun newInstance(): SearchPostFragment {
            return SearchPostFragment()
        }
    }
}
