/*
 * Shows a paged, two-column staggered list of AI creative items loaded through
 * AiGeneratorToolViewModel, and keeps it in step with app events. onViewCreated builds the views,
 * registers the session receiver and event bus, observes the view model's status and list
 * LiveData, then asks for the first page. Status codes go to checkPageStatus, which drives the
 * MultiStateView and the tip header. List pages go to updateView, which replaces or appends
 * adapter data. Release counters held in creativeData are adjusted locally on publish, submit and
 * delete and pushed to the filter header. In contest-select mode the header is hidden, the sort is
 * fixed, and clicks go to itemSelectListener instead of opening the detail screen.
 */
package com.caldebex.photon.ui.account.homepage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.kennyc.view.MultiStateView
import com.caldebex.photon.R
import com.caldebex.photon.app.session.SessionChangedReceiver
import com.caldebex.photon.databinding.FragmentAiCreativeListBinding
import com.caldebex.photon.event.DeletePictureEvent
import com.caldebex.photon.model.bean.token.Session
import com.caldebex.photon.ui.BaseMvvmFragment
import com.caldebex.photon.ui.aigenerator.creativedetail.AiCreativeDetailActivity
import com.caldebex.photon.ui.aigenerator.model.AiGeneratorCallbackEvent
import com.caldebex.photon.ui.aigenerator.model.AiGeneratorSubmitEvent
import com.caldebex.photon.ui.aigenerator.model.pojo.AiCreativeItem
import com.caldebex.photon.ui.aigenerator.model.pojo.AiCreativeListResp
import com.caldebex.photon.ui.aigenerator.viewmodel.AiGeneratorBadgeManager
import com.caldebex.photon.ui.aigenerator.viewmodel.AiGeneratorToolViewModel
import com.caldebex.photon.ui.photo.StaggeredItemDecoration
import com.caldebex.photon.utils.SharePreferenceUtils
import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

class AiCreativeFragment : BaseMvvmFragment<AiGeneratorToolViewModel>(), HomePageBaseContract,
    HomepageWorkFilterUtils.HomeWorkFilterListener {

    lateinit var mBinding: FragmentAiCreativeListBinding
    private var mFilterUtils: HomepageWorkFilterUtils? = null
    var creativeListAdapter: AiCreativeListAdapter? = null
    private var isFirstIn: Boolean = true

    var itemSelectListener: ItemSelectListener? = null
    /**
     * Read by initView, initObserver, initData and checkPageStatus; initView branches on it only
     * once, so it must be set before the view is created.
     */
    var isContestSelect: Boolean = false
    /**
     * True between onResume and onPause; decides whether finished tasks are marked as seen at once
     * or queued in needLookTaskIds.
     */
    var viewIsShowing: Boolean = true
    /**
     * Ids of items updated while the fragment was paused; onResume marks them as seen and empties
     * the list.
     */
    var needLookTaskIds: ArrayList<String> = ArrayList()
    /**
     * Ids published locally since the last first page; updateView applies them to a refreshed
     * first page and then clears them.
     */
    private val publishCreativeWorks = ArrayList<String>()

    /**
     * Latest first-page response. Its releaseNum and unReleaseNum are edited in place by the
     * publish, submit and delete handlers and shown by the filter header.
     */
    private var creativeData: AiCreativeListResp<AiCreativeItem>? = null

    interface ItemSelectListener {
        fun onItemClick(item: AiCreativeItem)
    }

    /**
     * Reloads the list only for change types 0 and 1; other types are ignored. Registered in
     * initObserver and unregistered in onDestroyView.
     */
    val mSessionChangedReceiver = object : SessionChangedReceiver() {
        override fun onSessionChanged(session: Session?, changeType: Int) {
            if (changeType == 0 || changeType == 1) {
                refresh()
            }
        }
    }

    override fun createViewModel(): AiGeneratorToolViewModel =
        ViewModelProviders.of(this).get(AiGeneratorToolViewModel::class.java)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        mBinding = FragmentAiCreativeListBinding.inflate(inflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initObserver()
        // true requests the first page as a refresh rather than an append.
        initData(true)
    }

    override fun onResume() {
        super.onResume()
        viewIsShowing = true
        // Each queued id is marked as seen once, then the queue is cleared so nothing is marked
        // twice.
        if (needLookTaskIds.size > 0) {
            for (itemId in needLookTaskIds) {
                AiGeneratorBadgeManager.lookNewCreative(itemId)
            }
            needLookTaskIds.clear()
        }
    }

    override fun onPause() {
        super.onPause()
        viewIsShowing = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registrations in initObserver; both run once per view, so they stay
        // balanced when the view is recreated.
        EventBus.getDefault().unregister(this)
        mSessionChangedReceiver.unRegisterReceiver(activity)
    }

    fun initView() {
        // Normal mode gets the elevated filter header. Contest mode hides the header and the tip
        // and never creates mFilterUtils, so it stays null.
        if (!isContestSelect) {
            ViewCompat.setElevation(
                mBinding.headerView,
                resources.getDimension(R.dimen.design_2dp)
            )
            mFilterUtils = HomepageWorkFilterUtils(context!!, mBinding.headerView)
            mFilterUtils?.setFilterListener(this)
        } else {
            mBinding.headerView.visibility = View.GONE
            mBinding.headTip.root.visibility = View.GONE
        }
        mBinding.headTip.title.text = getString(R.string.ai_creative_list_tip)
        mBinding.headTip.close.setOnClickListener {
            mBinding.headTip.root.visibility = View.GONE
            // Stores that the tip was closed; checkPageStatus reads showAiCreativeListTip before
            // showing it again.
            SharePreferenceUtils.showedAiCreativeListTip()
        }

        // 1: 加载失败页
        mBinding.stateView.getView(MultiStateView.VIEW_STATE_ERROR)
            ?.findViewById<Button>(com.valvarel.pixbe.R.id.no_follow_discover)?.setOnClickListener {
                // The retry button on the error page reloads from the first page.
                initData(true)
            }

        mBinding.aiCreativeRecyclerView.apply {
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            val adapter = AiCreativeListAdapter()
            creativeListAdapter = adapter
            // The adapter asks for the next page when the user scrolls to within 4 items of the
            // end.
            adapter.setPreLoadNumber(4)
            adapter.setOnItemClickListener { _, _, position ->
                val item = adapter.data[position] as AiCreativeItem
                if (isContestSelect) {
                    itemSelectListener?.onItemClick(item)
                } else {
                    item.id?.let {
                        AiCreativeDetailActivity.launch(activity, it, true)
                    }
                }
            }
            adapter.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
                override fun onLoadMoreRequested() {
                    // false appends the next page instead of replacing the list.
                    initData(false)
                }
            }, mBinding.aiCreativeRecyclerView)
            this.adapter = adapter
            val itemSpace =
                mBinding.aiCreativeRecyclerView.resources.getDimensionPixelSize(R.dimen.design_12dp)
                    .toFloat()
            val itemDecoration = StaggeredItemDecoration(itemSpace, itemSpace)
            // No bottom spacing and no per-view-type check; the same gap applies to every item.
            itemDecoration.needSetBottom(false)
            itemDecoration.needCheckType(false)
            this.addItemDecoration(itemDecoration)
        }
    }

    fun initObserver() {
        mSessionChangedReceiver.registerReceiver(activity)
        EventBus.getDefault().register(this)
        mViewModel?.statusObserver?.observe(viewLifecycleOwner, {
            checkPageStatus(it)
        })
        mViewModel?.creativeListObserver?.observe(viewLifecycleOwner, { data ->
            updateView(data)
        })
        // Errors are observed and passed to handleError only in contest mode.
        if (isContestSelect) {
            mViewModel?.throwableObserver?.observe(viewLifecycleOwner, { e ->
                handleError(e!!)
            })
        }

    }

    // 状态: 0 成功, 1 加载中, 3 空数据, 4 失败; 页面: 0 隐藏, 1 失败, 2 空数据, 3 加载中
    fun checkPageStatus(status: Int?) {

        // Every status first ends any pending load-more footer.
        creativeListAdapter?.loadMoreComplete()
        when (status) {
            0 -> {
                mBinding.stateView.setViewState(MultiStateView.VIEW_STATE_CONTENT)
            }
            1 -> {
                mBinding.stateView.setViewState(MultiStateView.VIEW_STATE_LOADING)
            }
            3 -> {
                val emptyView = mBinding.stateView.getView(MultiStateView.VIEW_STATE_EMPTY)
                val content: TextView? = emptyView?.findViewById(com.valvarel.pixbe.R.id.empty_content)
                content?.text = getString(
                    if (isContestSelect) R.string.ai_creative_contest_empty_title else R.string.ai_creative_empty_title
                )
                mBinding.stateView.setViewState(MultiStateView.VIEW_STATE_EMPTY)
            }
            4 -> {
                mBinding.stateView.setViewState(
                    if (creativeListAdapter?.data.isNullOrEmpty()) {
                        MultiStateView.VIEW_STATE_ERROR
                    } else {
                        MultiStateView.VIEW_STATE_CONTENT
                    }
                )
                creativeListAdapter?.loadMoreFail()
            }
        }
        // 显示 AI 创作列表提示
        mBinding.headTip.root.visibility =
            if (isContestSelect || !SharePreferenceUtils.showAiCreativeListTip() ||
                mBinding.stateView.viewState != MultiStateView.VIEW_STATE_CONTENT
            ) {
                // The tip shows only in the content state; loading, empty and error all hide it.
                View.GONE
            } else {
                View.VISIBLE
            }
    }

    fun initData(isRefresh: Boolean, needResetFirst: Boolean = true) {
        // Contest mode fixes sortType at 1; otherwise it is the filter helper's type minus one.
        val sortType =
            if (isContestSelect) 1 else mFilterUtils?.filterType!! - 1
        // Swaps 0 and 1 and passes other values through. For example, filterType 1 gives sortType
        // 0 and filter 1, filterType 2 gives filter 0, and filterType 4 gives filter 3. Contest
        // mode always sends 0.
        val filter = when (sortType) {
            0 -> 1
            1 -> 0
            else -> sortType
        }
        val isContest = if (isContestSelect) 1 else 0
        mViewModel?.loadAiCreativeList(isRefresh, filter, needResetFirst, isContest)
    }

    fun refresh(needResetFirst: Boolean = false) {
        // needResetFirst defaults to false here; onFilterClick passes true.
        initData(true, needResetFirst)
    }

    fun updateView(data: AiCreativeListResp<AiCreativeItem>) {
        val creatorDatas = mutableListOf<AiCreativeItem>()

        // A null or empty page adds no items but still runs the status and load-more handling
        // below.
        if (!data.list.isNullOrEmpty()) {
            creatorDatas.addAll(data.list!!)
        }
        // pageFlag 1 is treated as the first page: it replaces the data and counters. Any other
        // value appends.
        if (data.pageFlag == 1) {
            //是发布发生变化，需要更新已发布数和未发布数
            if (publishCreativeWorks.size > 0) {

                // Each locally published item found on the page gets postStatus 1 and moves one
                // count from unreleased to released. For example, unReleaseNum 5 and releaseNum 2
                // with one match become 4 and 3.
                creatorDatas.forEach {
                    if (publishCreativeWorks.contains(it.id)) {
                        it.postStatus = 1
                        data.unReleaseNum = data.unReleaseNum - 1
                        data.releaseNum = data.releaseNum + 1
                    }
                }
                publishCreativeWorks.clear()
            }

            creativeData = data
            mFilterUtils?.updateAiCreativeUI(creativeData)
            creativeListAdapter?.replaceData(creatorDatas)
            // Loading a first page clears the new-creative badge.
            AiGeneratorBadgeManager.clearNewCreative()
        } else {
            creativeListAdapter?.addData(creatorDatas)
        }

        if (creativeListAdapter?.data == null || creativeListAdapter?.data?.size == 0) {
            checkPageStatus(3)
        } else {
            checkPageStatus(0)
        }

        // Past page 1, an empty page ends load-more so no further pages are requested; otherwise
        // the footer just completes.
        val creativePage = mViewModel!!.creativePage
        if (creativePage > 1 && data.list.isNullOrEmpty()) {
            creativeListAdapter?.loadMoreEnd()
        } else {
            creativeListAdapter?.loadMoreComplete()
        }
    }


    /**
     * Moves one count from unreleased to released, redraws every matching item as published, and
     * records the id so the next first page can be patched the same way.
     */
    fun updatePublishStatus(aiCreativeId: String?) {
        creativeData?.let {
            it.releaseNum = it.releaseNum + 1
            it.unReleaseNum = it.unReleaseNum - 1
            mFilterUtils?.updateAiCreativeUI(creativeData)
        }

        creativeListAdapter?.data?.forEachIndexed { index, it ->
            if (it.id == aiCreativeId) {
                it.postStatus = 1
                creativeListAdapter?.notifyItemChanged(index)
            }

        }
        // A null id is not recorded.
        aiCreativeId?.let { publishCreativeWorks.add(it) }
    }

    fun addSubmitCreative(event: AiGeneratorSubmitEvent) {
        creativeData?.let {
            // The unreleased count grows by the number of submitted items; for example, 3
            // submitted turn 5 into 8.
            it.unReleaseNum = it.unReleaseNum + event.aiCreatives.size
            mFilterUtils?.updateAiCreativeUI(creativeData)
        }

        creativeListAdapter?.let { adapter ->
            val creatorDatas = mutableListOf<AiCreativeItem>()
            creatorDatas.addAll(event.aiCreatives)
            if (!adapter.data.isNullOrEmpty()) creatorDatas.addAll(adapter.data)
            // Submitted items are placed ahead of the existing ones, and the page is forced into
            // the content state.
            adapter.replaceData(creatorDatas)
            checkPageStatus(0)
        }
    }


    /**
     * 更新item 状态
     */
    @Subscriber
    fun updateAiCreatorStatus(aiGeneratorCallbackEvent: AiGeneratorCallbackEvent?) {

        // Matches items by the callback's task id, refreshes their data and row, then marks them
        // as seen now or queues them until onResume.
        creativeListAdapter?.data?.forEachIndexed { index, aiCreativeItem ->
            if (aiCreativeItem?.id == aiGeneratorCallbackEvent?.message?.messageInfo?.taskId) {
                aiCreativeItem?.updateDataWithMessageInfo(aiGeneratorCallbackEvent?.message?.messageInfo)
                creativeListAdapter?.notifyItemChanged(index)
                if (viewIsShowing) {
                    AiGeneratorBadgeManager.lookNewCreative(aiCreativeItem?.id)
                } else {
                    needLookTaskIds.add(aiCreativeItem?.id!!)
                }
            }
        }
    }

    // 作品删除刷新 AI 创作列表
    @Subscriber
    fun postDeleted(event: DeletePictureEvent) {
        // Only the first matching item is handled. The return ends the loop right after the list
        // is modified.
        creativeListAdapter?.data?.forEachIndexed { index, item ->
            if (item?.id == event.aiCreativeId) {
                // Which counter drops depends on whether the removed item was published.
                if (item.isPublishWorks) {
                    creativeData?.let {
                        it.releaseNum = it.releaseNum - 1
                    }
                } else {
                    creativeData?.let {
                        it.unReleaseNum = it.unReleaseNum - 1
                    }
                }
                mFilterUtils?.updateAiCreativeUI(creativeData)
                creativeListAdapter?.data?.removeAt(index)
                creativeListAdapter?.notifyItemRemoved(index)
                val size = creativeListAdapter?.data?.size!!
                if (size > 0) {
                    // Rebinds the rows after the removed one so their positions stay correct. For
                    // example, with 5 items, removing index 1 leaves size 4 and rebinds 3 rows
                    // from index 1.
                    creativeListAdapter?.notifyItemRangeChanged(index, size - index)
                }

                if (creativeListAdapter?.data.isNullOrEmpty()) {
                    // Removing the last item switches to the empty state.
                    checkPageStatus(3)
                }
                return
            }
        }
    }

    /**
     * Returns false when there is no filter helper, as in contest mode.
     */
    override fun showAppBarElevation(): Boolean = mFilterUtils?.showAppBarElevation() ?: false

    override fun scrollToTop() {
        mBinding.aiCreativeRecyclerView.scrollToPosition(0)
    }

    override fun onFilterClick() {
        if (mBinding.aiCreativeRecyclerView != null) {
            scrollToTop()
        }
        // Clears the list before reloading so items in the old sort order are not shown while the
        // new order loads.
        creativeListAdapter?.replaceData(arrayListOf())
        refresh(true)
    }

    /**
     * Fixed key this fragment reports for analytics.
     */
    override fun getAnalyticsKey(): String = "PersonalMine_ai_creative"
}
