/*
 * Shows a paged, pull-to-refreshable list of events and hands all loading to an EventListContract
 * presenter, which reports back through the view callbacks further down. The fragment keeps the
 * list type, filter (subType), sort order (sortType) and a pending collection request (goCollect),
 * and passes them to the presenter whenever the user changes a filter or sort option. The adapter
 * is built in setArguments, so arguments must be set before initView runs. initView registers an
 * EventBus subscriber and a session receiver, and onDestroy unregisters both; these keep the
 * collection filter in step with login state and with collect or uncollect events.
 */
package com.caldebex.photon.ui.fragment.event

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.PopupWindow
import android.widget.TextView

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.weldera.ccomponent.TokenException
import com.caldebex.photon.R
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.app.PhotonApplication
import com.caldebex.photon.app.session.SessionChangedReceiver
import com.caldebex.photon.contract.EventListContract
import com.caldebex.photon.event.ContestChangeEvent
import com.caldebex.photon.helper.LoginHelper
import com.caldebex.photon.helper.SessionHelper
import com.caldebex.photon.jump.JumpUtils
import com.caldebex.photon.model.bean.token.Session
import com.caldebex.photon.ui.PBaseFragment
import com.caldebex.photon.ui.activity.CompetitionDetailAct
import com.caldebex.photon.ui.config.ConfigManager
import com.caldebex.photon.ui.photo.SelectedWorksActivity
import com.caldebex.photon.widget.decoration.CommonDecoration
import com.kennyc.view.MultiStateView

import kotlinx.android.synthetic.main.fragment_event_list.*
import kotlinx.android.synthetic.main.pop_discover_contest_selsct.view.*

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

class EventListFragment: PBaseFragment<EventListContract.Presenter>(),
        EventListContract.View{


    /**
     * Values used as subType; they are also copied into the adapter's localContestType and sent to
     * the presenter's filterContest.
     */
    companion object {
        val FILTER_PRIVATE = 2
        val FILTER_COLLECT = 3
        val FILTER_PUB = 4
    }
    /**
     * Created only in setArguments; without arguments it stays null and every mAdapter?. call
     * below does nothing.
     */
    private var mAdapter: EventListAdapter? = null
    var type: Int = -1
    /**
     * The current filter; checkFilter forces it to 0 when the filter bar is hidden, and
     * handleTokenExp can set it to -1.
     */
    var subType = FILTER_PUB
    var sortType = 0     //0时间 1热门
    /**
     * Remembers that the user asked for the collection filter, so that a later login, seen by the
     * receiver or onActivityResult, can switch to it.
     */
    var goCollect = false

    override fun createPresenter(): EventListContract.Presenter {
        return EventListPresenter(this)
    }

    /**
     * Builds the adapter from the same "type" argument that initView and onFirstUserVisible read.
     */
    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        args?.let {
            mAdapter = EventListAdapter(it.getInt("type", -1))
        }
    }



    val TAG: String = "EventListFragment"

    override fun setFragmentView(): Int {
        return R.layout.fragment_event_list
    }

    override fun initView() {
        // Registered before the early return on the next lines, so onDestroy can always unregister
        // both.
        EventBus.getDefault().register(this)
        receiver.registerReceiver(activity)
        type = arguments?.getInt("type", -1) ?: return
        checkFilter()

        mAdapter?.disableLoadMoreIfNotFullPage(event_list_list)
        // Pull-to-refresh finishes any pending load-more and turns paging off so both cannot run
        // together; setNewData and addData turn it back on.
        event_list_refresh?.setOnRefreshListener {
            mAdapter?.loadMoreComplete()
            mAdapter?.setEnableLoadMore(false)
            mPresenter?.refresh()
        }
        mAdapter?.setEnableLoadMore(true)

        mAdapter?.setOnLoadMoreListener(BaseQuickAdapter.RequestLoadMoreListener {
            mPresenter?.loadMore()
        }, event_list_list)


        // Opens the clicked item according to its type, then tells the presenter it was read,
        // passing the position so notifyItem can redraw that row.
        mAdapter?.setOnItemClickListener { _, _, position ->  //点击事件
            mAdapter?.getItem(position)?.let {

                when(it.type){
                    EventListAdapter.TYPE_COMPETITION ->{
                        val urlStr = it.targetUrl
                        urlStr?.let { urlStr ->
                            JumpUtils.jumpToTarget(activity, urlStr)
                        }
                        // A null URL skips the jump. An empty but non-null URL is still passed to
                        // JumpUtils, and then this branch also opens the detail screen. For
                        // example, targetUrl null and id 15 start CompetitionDetailAct with extra
                        // "id" = "15".
                        if (urlStr.isNullOrEmpty() && it.id > 0) {
                            val intent = Intent(activity, CompetitionDetailAct::class.java)
                            intent.putExtra("id", it.id.toString())
                            startActivity(intent)
                        }
                    }
                    EventListAdapter.TYPE_SELECTED ->{
                        val intent = SelectedWorksActivity.getIntent(viewContext, it.id.toString())
                        startActivity(intent)
                    }
                    else ->{
                        it.targetUrl?.let { url ->
                            JumpUtils.jumpToTarget(activity, url)
                            LogUtils.d("item---jumper$url")
                        }
                    }
                }

               // Runs for every item type, after navigation has been started.
               mPresenter?.readEvent(it, position)
            }
        }

        // The error state's button retries with a full refresh.
        event_list_msv?.getView(MultiStateView.VIEW_STATE_ERROR)?.let {
            val errorBtn = it.findViewById<Button>(com.valvarel.pixbe.R.id.no_follow_discover)
            errorBtn?.setOnClickListener {
                mPresenter?.refresh()
            }
        }
        filter_pub.setOnClickListener { changeFileter(FILTER_PUB) }

        // The private tab is shown only when the config flag is exactly 1.
        filter_private.visibility = if (ConfigManager.getInstance(activity).configInfo?.appConfigVo?.contestPrivateDisplay == 1) View.VISIBLE else View.GONE
        filter_private.setOnClickListener { changeFileter(FILTER_PRIVATE) }

        filter_collection.setOnClickListener {
            // Set before the session check, so the request survives if the user has to log in
            // first.
            goCollect = true
            SessionHelper.isSessionOpened(activity, {
                        changeFileter(FILTER_COLLECT)
                    })

        }
        sortTv.setOnClickListener {
            showSortPopWindow()
        }
    }

    /**
     * Can run many times, because setNewData calls it. The existing decoration at index 0 is
     * removed first so the spacing does not stack. The filter bar and its decoration appear only
     * for competition lists with contest display enabled.
     */
    private fun checkFilter() {
        layout_filter.visibility = if (type == EventListAdapter.TYPE_COMPETITION && ConfigManager.getInstance(activity).hasContestDisplay()) View.VISIBLE else View.GONE
        event_list_list?.adapter = mAdapter
        if (event_list_list.itemDecorationCount > 0)
            event_list_list.removeItemDecorationAt(0)
        // 只有比赛才能使用频道
        if (type == EventListAdapter.TYPE_COMPETITION && ConfigManager.getInstance(activity).hasContestDisplay()) {
            event_list_list?.addItemDecoration(CommonDecoration(SizeUtils.dp2px(10f), false, false, 0, true))
        } else {
            event_list_list?.addItemDecoration(CommonDecoration(SizeUtils.dp2px(10f), true))
            subType = 0
        }
    }

    /**
     * Builds a new popup on each tap and dims the activity window to alpha 0.8 while it is open;
     * the dismiss listener sets it back to 1.
     */
    private fun showSortPopWindow() {

        val popView = View.inflate(activity, R.layout.pop_discover_contest_selsct, null)
        val window = PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Syncs the check marks with the current sort order. This call also updates the label and
        // scrolls the list to the top.
        setTimePopVisible(sortType, popView)


        popView.ll_time_order?.setOnClickListener {

            // setTimePopVisible updates sortType before filterContest reads it. The third argument
            // is false here, while changeFileter passes true.
            setTimePopVisible(0, popView)

            window.dismiss()
            mPresenter.filterContest(sortType, subType, false)
        }
        popView.ll_time_hot?.setOnClickListener {
            setTimePopVisible(1, popView)
            window.dismiss()
            mPresenter.filterContest(sortType, subType, false)
        }

        // Throws if the fragment is no longer attached to an activity.
        val activityWindow = activity!!.window
        window.setBackgroundDrawable(null)
        window.isOutsideTouchable = true
        window.isFocusable = true
        window.setOnDismissListener {
            val lp = activityWindow.attributes
            lp.alpha = 1f
            activityWindow?.attributes = lp
        }

        window.showAsDropDown(sortTv, 0, 0)   //显示
        val lp = activityWindow.attributes
        lp.alpha = 0.8f
        activityWindow.attributes = lp
    }




    /**
     * Shows the check mark for option i (0 time, 1 hot), stores it in sortType, relabels the sort
     * button and scrolls the list to the top.
     */
    private fun setTimePopVisible(i: Int, popView: View) {
        popView.order_time_check.visibility = if (i==0) View.VISIBLE else View.GONE
        popView.order_hot_check.visibility = if (i==1) View.VISIBLE else View.GONE
        sortType = i
        sortTv.text =  PhotonApplication.mInstance.getString(if (i==1) R.string.contest_sort_time  else R.string.contest_sort_multiple)
        event_list_list.scrollToPosition(0)
    }



    /**
     * Does nothing if the filter is already selected; for example, tapping the public tab while
     * subType is 4 returns at once. Otherwise it updates the adapter, sets goCollect, asks the
     * presenter to reload, and highlights only the tab that matches the filter.
     */
    fun changeFileter(filter: Int) {
        if (subType == filter) {
           return
        }
        subType = filter
        mAdapter?.localContestType = filter
        goCollect = filter == FILTER_COLLECT

        mPresenter.filterContest(sortType, subType, true)
        filter_pub.background = if (filter == FILTER_PUB) resources.getDrawable(R.drawable.shape_white_16_2stroke) else null
        filter_pub.setTextColor(if (filter == FILTER_PUB) resources.getColor(R.color.color_1e1e1e) else resources.getColor(R.color.color_a0a0a0))
        filter_private.background = if (filter == FILTER_PRIVATE) resources.getDrawable(R.drawable.shape_white_16_2stroke) else null
        filter_private.setTextColor(if (filter == FILTER_PRIVATE) resources.getColor(R.color.color_1e1e1e) else resources.getColor(R.color.color_a0a0a0))
        filter_collection.background = if (filter == FILTER_COLLECT) resources.getDrawable(R.drawable.shape_white_16_2stroke) else null
        filter_collection.setTextColor(if (filter == FILTER_COLLECT) resources.getColor(R.color.color_1e1e1e) else resources.getColor(R.color.color_a0a0a0))
        event_list_list.scrollToPosition(0)
        // The label comes straight from the filter value. changeFileter(-1) from handleTokenExp
        // logs "all", FILTER_PRIVATE (2) logs "personal", and FILTER_COLLECT (3) or FILTER_PUB (4)
        // fall to the else branch.
        AnalyticsUtils.getInstance().logEvent("Discover_ClickAction", "Match", when (filter) {
            0 -> "official"
            1 -> "open"
            2 -> "personal"
            -1 -> "all"
            else -> "Unknow"
        })
    }


    /**
     * The first load waits until the fragment is first shown to the user; the presenter starts it
     * from the list type.
     */
    override fun onFirstUserVisible() {
        val type = arguments?.getInt("type", -1) ?: return
        mPresenter?.initType(type)
    }

    fun checkData() {
    }

    /**
     * Replaces the whole list, turns paging back on, sets the empty view if needed, reapplies the
     * filter bar and leaves any error state.
     */
    override fun setNewData(data: List<EventListBean>?) {
        mAdapter?.setNewData(data)
        mAdapter?.setEnableLoadMore(true)
        setEmpty()
        checkFilter()
        event_list_msv?.viewState = MultiStateView.VIEW_STATE_CONTENT
    }
    override fun notifyItem(position: Int) {
        mAdapter?.notifyItemChanged(position)
    }

    /**
     * Inflates the empty view only when the adapter has none yet, so later calls reuse it.
     */
    private fun setEmpty(){
        val emptyView = mAdapter?.emptyView
        if (emptyView == null){
            val view = LayoutInflater.from(viewContext).inflate(R.layout.empty_no_content, null, false)
            view?.findViewById<TextView>(com.valvarel.pixbe.R.id.empty_content)?.apply {
                text = getString(R.string.string_empty_data_contest)
            }
            mAdapter?.setEmptyView(view)
        }
    }

    /**
     * Appends a page. On failure after a filter change, the list is cleared so old results do not
     * stay under the new filter; other failures show the load-more retry footer. loadMoreEnd runs
     * last, so "no more data" wins over loadMoreComplete.
     */
    override fun addData(data: List<EventListBean>?, success: Boolean, hasMore: Boolean, changeFilter: Boolean) {
        mAdapter?.addData(data)
        mAdapter?.setEnableLoadMore(true)
        if (success) {
            mAdapter?.loadMoreComplete()
        } else {
            if (changeFilter) {
                mAdapter?.replaceData(ArrayList())
            } else {
                mAdapter?.loadMoreFail()
            }
        }
        if (!hasMore) {
            mAdapter?.loadMoreEnd()
        }
    }

    /**
     * Scrolls to the top before reloading so the new first page is in view.
     */
    fun autoRefresh() {
        event_list_list?.scrollToPosition(0)
        mPresenter?.refresh()
    }


    /**
     * If the user cancels signing in again, -1 matches none of the tabs, so all three are drawn as
     * unselected.
     */
    override fun handleTokenExp(exp: TokenException) {
        SessionHelper.tokenExpired(activity, object : LoginHelper.CancelCallback {
            override fun onResultCancel() {

                changeFileter(-1)
            }
        })
    }

    override fun showNetErrorMsg(throwable: Throwable) {
        super.showNetErrorMsg(throwable)
        // The full error page is used only when there is nothing to show; existing items stay on
        // screen, with the base class showing the message.
        if (mAdapter?.itemCount == 0) {
            event_list_msv?.viewState = MultiStateView.VIEW_STATE_ERROR
        }
    }

    /**
     * Redraws only after the first visible load has been handled and only when the adapter holds
     * items.
     */
    override fun notifyData() {
        if (!firstVisible) {
            if (mAdapter?.itemCount ?: 0 > 0) {
                mAdapter?.notifyDataSetChanged()
            }
        }
    }

    override fun showLoading() {
        event_list_refresh?.isRefreshing = true

    }

    override fun dismissLoading() {
        // Keeps the spinner up for 300 ms after loading finishes.
        event_list_refresh?.postDelayed({
            event_list_refresh?.isRefreshing = false
        }, 300)
    }


    /**
     * On login, a list already on the collection filter is reloaded, and a pending collection
     * request is carried out; on logout, the list leaves the collection filter for the public one.
     */
    private val receiver = object : SessionChangedReceiver() {
        override fun onSessionChanged(session: Session?, changeType: Int) {
            when (changeType) {
                // 登录
                0 -> {
                    if (subType == FILTER_COLLECT) {
                        autoRefresh()
                    } else if (goCollect) {
                        changeFileter(FILTER_COLLECT)
                    }
                }
                // 退出登录
                1 -> {
                    if (subType == FILTER_COLLECT) {
                        changeFileter(FILTER_PUB)
                    }
                }

            }
        }
    }

    /**
     * Reacts only while a competition list shows the collection filter. Uncollect removes the
     * first item with that id; indexOfFirst gives -1 when none matches, and then nothing is
     * removed. Collect copies the contest into a new list item and puts it at the top.
     */
    @Subscriber
    fun contestChanged(event: ContestChangeEvent) {
        if (type == EventListAdapter.TYPE_COMPETITION && subType == FILTER_COLLECT) {
            if (event.type == ContestChangeEvent.TYPE_CANCELCOLLECT) {
                mAdapter?.data?.indexOfFirst { it.id == event.id }?.let { index ->
                    if (index >= 0) mAdapter?.remove(index)
                }
            } else if (event.type == ContestChangeEvent.TYPE_COLLECT) {
                //平移了一层数据结构 重新赋值
                val item = EventListBean().apply {
                    type = EventListAdapter.TYPE_COMPETITION
                    // Every field falls back to 0, 0f or an empty string when the contest is
                    // missing.
                    id = event.contestBean?.id ?: 0
                    brief = event?.contestBean?.brief ?: ""
                    imgMiniUri = event?.contestBean?.imgMiniUri ?: ""
                    imgProportion = event?.contestBean?.imgProportion ?: 0f
                    imgUrl = event?.contestBean?.imgUrl ?: ""
                    lastTime = event?.contestBean?.lastTime ?: 0
                    releaseTime = event?.contestBean?.releaseTime ?: 0
                    reviewStatus = event?.contestBean?.reviewStatus ?: 0
                    status = event?.contestBean?.status ?: 0
                    // Parses the contest's text subType; for example "12" gives 12 and "abc" gives
                    // 0.
                    subType = event?.contestBean?.subType?.toIntOrNull() ?: 0
                    targetUrl = event?.contestBean?.targetUrl ?: ""
                    title = event?.contestBean?.title ?: ""
                    typeStr = event?.contestBean?.typeStr ?: ""
                    isPrivate = event?.contestBean?.isPrivate ?: 0
                    cancel = event?.contestBean?.cancel ?: 0
                    sponsor = event?.contestBean?.sponsor ?: ""
                }
                mAdapter?.addData(0, item)
                event_list_list.scrollToPosition(0)
            }
        }
    }


    /**
     * Undoes both registrations made in initView.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        receiver.unRegisterReceiver(activity)
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Sign-in results are handled only when the collection filter is active or pending.
        // Success opens the requested collection or reloads it, and cancel falls back to the
        // public filter.
        if (subType == FILTER_COLLECT || goCollect)
            SessionHelper.handleSignInOnActivityResult(activity, requestCode, resultCode, data, object : SessionHelper.LoginResultCallback {
                override fun onResultOk() {
                    if (goCollect) changeFileter(FILTER_COLLECT) else autoRefresh()
                }

                override fun onResultCancel() {
                    changeFileter(FILTER_PUB)
                }
            })
    }
}
