/*
 * Shows a paged list of posts matching a search title, opened through launch with the title, page
 * number, scroll position and has-next flag as extras. The first list arrives as a sticky
 * HotspotDetailEvent handled by initData. loadData then fetches further pages, 12 per request,
 * through CommonService, and pageableData tracks the page. A failed load-more steps the page
 * number back. RefreshCollectionEvent updates the collection state of a matching item in place.
 * onDestroy drops the sticky event so it is not delivered again later.
 */
package com.caldebex.photon.ui.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.caldebex.photon.R
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.app.PhotonApplication
import com.caldebex.photon.event.HotspotDetailEvent
import com.caldebex.photon.event.RefreshCollectionEvent
import com.caldebex.photon.model.api.ModelSubscriber
import com.caldebex.photon.model.api.service.CommonService
import com.caldebex.photon.model.bean.DiscoverHotspot
import com.caldebex.photon.model.bean.SearchPost
import com.caldebex.photon.ui.account.power.UserPowerUtils
import com.caldebex.photon.ui.photo.IPhotoItem
import com.caldebex.photon.utils.PageableData
import com.caldebex.photon.widget.PixbeLoadMoreView
import com.caldebex.photon.widget.video.PIxVideoPlayer

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.fragment_home_hotspot_detail.*

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

open class SearchPictureListActivity : AbstractPictureListActivity() {
    private var title: String? = null
    /**
     * currentPage holds the page of the latest request. loadMore raises it before fetching, and a
     * failed load-more lowers it again.
     */
    protected var pageableData: PageableData = PageableData()
    private var userPowerUtils: UserPowerUtils? = null

    protected var from: String? = ""


    companion object {
        const val PARAMS_PAGE_NUMBER = "page_number"


        @JvmStatic
        fun launch(context: Context, title: String, pos: Int, pagenum: Int, hasNext: Boolean, from: String) {
            val intent = Intent(context, SearchPictureListActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra(PARAMS_PAGE_NUMBER, pagenum)
            intent.putExtra("position", pos)
            intent.putExtra("From", from)
            intent.putExtra("has_next", hasNext)
            context.startActivity(intent)
        }

    }


    /**
     * Resolved when the activity is constructed, so PhotonApplication.mInstance must already be
     * set up.
     */
    val service: CommonService = PhotonApplication.mInstance.appComponent.repositoryManager().obtainRetrofitService(CommonService::class.java)
    override fun setupViews() {
        // Runs first because the analytics event and the title below read the parsed fields.
        parseIntent()
        AnalyticsUtils.getInstance().logEvent("WorkList_EnterPoint", "From", from)
        // Registering as sticky lets a HotspotDetailEvent posted before this activity started
        // still reach initData.
        EventBus.getDefault().registerSticky(this)
        userPowerUtils = UserPowerUtils(this, detail_user_power_container)
        if (mAdapter != null) {
            val pixbeLoadMoreView = PixbeLoadMoreView()
            pixbeLoadMoreView.setBgColor(ContextCompat.getColor(this, R.color.color_f0f0f0))
            mAdapter.setLoadMoreView(pixbeLoadMoreView)
        }
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mRecyclerView.adapter = mAdapter
        mTvTitle.text = title ?: ""
    }

    open fun parseIntent() {
        title = intent.getStringExtra("title")
        // If the extras are missing, the defaults are page 1, position 0 and hasNext false. from
        // becomes null despite its "" initial value.
        pageableData.currentPage = intent.getIntExtra(PARAMS_PAGE_NUMBER, 1)
        position = intent.getIntExtra("position", 0)
        from = intent.getStringExtra("From")
        hasNext = intent.getBooleanExtra("has_next", false)
    }

    override fun onRefresh() {
        pageableData.currentPage = 1
        loadData(true)
    }

    override fun loadMore() {
        // For example, from page 3 this requests page 4; if that fails, loadData's callbacks
        // restore 3.
        pageableData.currentPage++
        loadData(false)
    }

    override fun getType(): Int {
        return 6
    }


    override fun getViewLayoutId(): Int {
        return R.layout.fragment_home_hotspot_detail
    }


    open fun loadData(isrefresh: Boolean) {
        // The requested page is captured so the rollback uses page - 1 even if currentPage has
        // changed by the time the callback runs.
        val page = pageableData.currentPage
        service.postSearchBtDesc(pageableData.currentPage, title, 12)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ModelSubscriber<SearchPost>() {
                    override fun onSuccess(data: SearchPost) {
                        hideLoading()
                        Log.d(TAG, "searchDataList onSuccess $data")
                        val list = arrayListOf<IPhotoItem>()
                        list.addAll(data.list ?: listOf())
                        // An empty or null result only ends load-more. Even on refresh, the items
                        // already shown are left in place.
                        if (data.list.isNullOrEmpty()) {
                            mAdapter?.loadMoreEnd()
                        } else {
                            // Stores the permlink of the last returned item in pageableData.
                            pageableData.permLink = data.list?.last()?.permlink
                            loadDataSuccess(list, isrefresh)
                            mAdapter?.loadMoreComplete()
                        }


                    }

                    override fun onFailure(errorCode: String) {
                        hideLoading()
                        Log.d(TAG, "searchDataList onFailure")
                        // Only load-more rolls back; a refresh stays on page 1.
                        if (!isrefresh) pageableData.currentPage = page - 1
                        mAdapter?.loadMoreFail()
                    }

                    override fun onError(e: Throwable) {
                        hideLoading()
                        if (!isrefresh) pageableData.currentPage = page - 1
                        // The page rollback and hideLoading happen here, and the remaining
                        // handling is left to ModelSubscriber.
                        super.onError(e)
                    }
                })
    }

    fun loadDataSuccess(data: List<IPhotoItem>, isrefresh: Boolean) {
        // An empty list changes nothing, whether it comes from a refresh or a load-more.
        if (data.isNotEmpty()) {
            if (isrefresh) {
                mAdapter?.setNewData(data)
            } else {
                mAdapter?.addData(data)
            }
        }
    }


    @Subscriber
    fun initData(event: HotspotDetailEvent) {
        val list = event.hotspotList
        mAdapter.setNewData(list)
        // hasNext comes from the launch intent and decides whether further pages may be requested.
        if (hasNext) {
            mAdapter.loadMoreComplete()
        } else {
            mAdapter.loadMoreEnd()
        }
        if (position > 0) {
            mRecyclerView.scrollToPosition(position)
        }
        //检查第一个视频
        PIxVideoPlayer.getInstance().checkAndPlayFirstVideo(mRecyclerView)
    }

    /**
     * Copies isCollection onto the first item whose author and permlink both match, then redraws
     * only that row. Every adapter item is cast to DiscoverHotspot.
     */
    @Subscriber
    fun refreshCollectionResult(event: RefreshCollectionEvent) {
        val discoverHotspot = event.discoverHotspot
        val itemCount = mAdapter.data.size
        if (itemCount > 0) {
            for (i in 0 until itemCount) {
                val item = mAdapter.data[i] as DiscoverHotspot

                if (TextUtils.equals(item.author, discoverHotspot.author) && TextUtils.equals(item.permlink, discoverHotspot.permlink)) {
                    item.isCollection = discoverHotspot.isCollection
                    mAdapter.notifyItemChanged(i)
                    break
                }
            }
        }
    }

    override fun onDestroy() {
        userPowerUtils?.dispose()
        // Removing the sticky event keeps a later instance from receiving this stale list.
        EventBus.getDefault().removeStickyEvent(HotspotDetailEvent::class.java)
        super.onDestroy()

    }
}
