/*
 * Drives one discover list tab. initType fixes the list type, loads the first page and subscribes
 * to EventBus. refresh, loadMore and filterContest all go through loadData, which keeps the paging
 * state in pageableData and passes the results to the view. Opening an item marks it read, logs an
 * analytics event and posts SycReadEvent so other tabs redraw.
 */
package com.caldebex.photon.ui.fragment.event

import com.weldera.ccomponent.BasePresenterImp
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.contract.EventListContract
import com.caldebex.photon.ui.config.ConfigManager
import com.caldebex.photon.utils.PageableData
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber
import java.util.Locale

class EventListPresenter(view: EventListContract.View) : BasePresenterImp<EventListContract.View>(view),
        EventListContract.Presenter {


    private val model = EventListModel()

    var sortType = 0

    /**
     * Set to 0 in initType when the server config does not enable contest display.
     */
    var subType = 4


    private var isRequest: Boolean = false

    /**
     * -1 means initType has not run yet; loadMore and refresh do nothing until then.
     */
    private var mType = -1

    internal val pageableData = PageableData(1)

    override fun initType(type: Int) {
        if (type == -1) {
            return
        }
        mType = type
        if (!ConfigManager.getInstance(this.view?.viewContext).hasContestDisplay()) {
            this.subType = 0
        }
        loadData(true)
        EventBus.getDefault().register(this)
    }

    override fun filterContest(sortType: Int, subType: Int, changeFilter: Boolean) {
        this.sortType = sortType
        this.subType = subType
        loadData(true, changeFilter)
    }

    override fun loadMore() {
        if (mType == -1) {
            return
        }
        loadData(false)
    }

    override fun refresh() {
        if (mType == -1) {
            return
        }
        // 配置信息尚未加载时先拉取服务端配置再刷新
        if (ConfigManager.getInstance(this.view?.viewContext).configInfo == null) {
            ConfigManager.getInstance(view?.viewContext)
                    .getServerConfigInfo({ loadData(true) }, null)
        } else {
            loadData(true)
        }
    }

    fun loadData(isRefresh: Boolean, changeFilter: Boolean = false) {
        isRequest = true
        if (isRefresh) {
            // A refresh restarts paging from page 1 and clears the last-page flag before the
            // request is sent.
            pageableData.currentPage = 1
            pageableData.isLastPage = false
            view?.showLoading()
        }
        val disposable = model.fetchDataByType(mType, pageableData.currentPage, sortType, subType).doFinally {
            view?.dismissLoading()
            isRequest = false
        }.subscribe({
            // The page counter advances on every successful response, even one with no list.
            pageableData.addPage()
            val items = it?.list
            if (items != null) {
                // Example: a pageFlag of 3 with a totalPage of 3 marks the last page, so the view
                // is told that no more pages can be loaded.
                pageableData.isLastPage = it.pageFlag >= it.totalPage
                if (isRefresh) {
                    // Only a refresh records the newest release time and clears this type's red
                    // dot in DiscoverMessageHelper.
                    DiscoverEventReadOHelper.putBaseTime(it.maxReleaseTime)
                    DiscoverMessageHelper.disMissDot(mType)
                    view?.setNewData(items)
                } else {
                    view?.addData(items, true, !pageableData.isLastPage, changeFilter)
                }
            } else {
                pageableData.isLastPage = true
                view?.addData(mutableListOf(), false, !pageableData.isLastPage, changeFilter)
            }
        }, {
            // On failure an empty page is appended and isLastPage is left as it was, so the view
            // can still try to load more.
            handleError(it) {
                view?.addData(mutableListOf(), false, !pageableData.isLastPage, changeFilter)
            }
        })
        addToLife(disposable)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun readEvent(data: EventListBean, position: Int) {
        // readItem reports whether the read state changed; only then is the single row redrawn.
        if (DiscoverEventReadOHelper.readItem(data.id, data.releaseTime, data.type)) {
            view?.notifyItem(position)
        }
        EventBus.getDefault().post(SycReadEvent(data.id, mType))
        EventListAdapter.value[mType]?.let {
            // Example: in the All tab, an item of type 2 with id 7 logs "article_7"; an item type
            // without a label falls back to the tab's label.
            AnalyticsUtils.getInstance().logEvent("Discover_ClickAction", it, "${EventListAdapter.value[data.type]?.toLowerCase(Locale.getDefault()) ?: it}_${data.id}")
        }
    }

    @Subscriber
    fun sycReadItem(event: SycReadEvent) {
        // The tab that sent the event has already redrawn its row, so only the other tabs refresh
        // their whole list.
        if (event.type != mType) {
            view?.notifyData()
        }
    }

}
