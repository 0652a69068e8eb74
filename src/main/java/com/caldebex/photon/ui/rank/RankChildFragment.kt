/*
 * Shows one leaderboard (hot, group or another ranking) for one period inside a RankActivity. Data
 * comes from mPresenter, is drawn by RankAdapter and is framed by a MultiStateView. initView reads
 * the parent and child RankType from the arguments, falling back to HOT and WEEK, and registers
 * for EventBus and session changes. Visibility callbacks decide when to load: the first visible
 * moment does the initial load and logs one analytics event, and a session change sets needRefresh
 * so the next visible moment reloads. Picking a period in the options picker changes section and
 * reloads, and loadDataSuccess builds the rows according to the result type.
 */
package com.caldebex.photon.ui.rank

import android.os.Handler
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.caldebex.photon.R
import com.caldebex.photon.analytics.AnalyticsUtils
import com.caldebex.photon.app.PhotonApplication
import com.caldebex.photon.app.session.SessionChangedReceiver
import com.caldebex.photon.event.RefreshUserCircleEvent
import com.caldebex.photon.helper.LoginHelper
import com.caldebex.photon.helper.SessionHelper
import com.caldebex.photon.model.bean.GroupData
import com.caldebex.photon.model.bean.InterestGroups
import com.caldebex.photon.model.bean.LeaderBoard
import com.caldebex.photon.model.bean.LeaderBoardPageInfo
import com.caldebex.photon.model.bean.MyPixtTopInfo
import com.caldebex.photon.model.bean.Periods
import com.caldebex.photon.model.bean.PixtRankTimeBean
import com.caldebex.photon.model.bean.RankDataHot
import com.caldebex.photon.model.bean.RankGroupData
import com.caldebex.photon.model.bean.token.Session
import com.caldebex.photon.ui.account.leaderboard.LeaderBoardItemInfo
import com.caldebex.photon.ui.rank.adapter.RankAdapter
import com.caldebex.photon.ui.rank.adapter.RankListener
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.kennyc.view.MultiStateView

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

class RankChildFragment : BaseRankFragment(), RankListener {
    /**
     * Period number as text, passed to mPresenter.loadData; the picker sets it, and every hot or
     * group result overwrites it with that result's section.
     */
    var section: String = ""
    /**
     * Set by mSessionReceiver and cleared by onUserVisible once the reload has been started.
     */
    var needRefresh = false
    /**
     * Guards the initial load so onFirstUserVisible requests data only once per instance.
     */
    var loadData = false
    /**
     * Holds startTime from the last hot or group result.
     */
    private var serverTime: Long? = 0;
    private var subType: RankType? = null
    private var parentType: RankType? = null
    var adapter: RankAdapter? = null

    /**
     * Change types 0 and 1 both only flag a reload, and any other type is ignored; the reload
     * itself waits until the fragment is next visible.
     */
    private val mSessionReceiver = object : SessionChangedReceiver() {
        override fun onSessionChanged(session: Session, changeType: Int) {
            when (changeType) {
                0 -> needRefresh = true
                1 -> needRefresh = true
            }
        }
    }

    /**
     * Shows the loading state and reloads with the current section and types; requireView throws
     * if the view is gone, so this must run while the view exists.
     */
    private fun refreshData() {
        requireView().findViewById<MultiStateView>(R.id.state_view).viewState = MultiStateView.VIEW_STATE_LOADING
        mPresenter.loadData(section, parentType, subType)
    }

    /**
     * Runs the invisible hook only when this page is the visible one, which matches the check in
     * onResume.
     */
    override fun onPause() {
        super.onPause()
        if (userVisibleHint) {
            onUserInVisible()
        }
    }

    override fun onResume() {
        super.onResume()
        if (isfirstResume) {
            isfirstResume = false
        }
        if (userVisibleHint) {
            onUserVisible()
        }
    }

    override fun fragmentOpen() {
        if(needFirstIn&&activity!=null){
            (activity as RankActivity).parentType = parentType
            (activity as RankActivity).childtype = subType
            (activity as RankActivity).analyTics()
            needFirstIn = false
        }
    }

    /**
     * A pending session refresh runs first; the initial load is then tried only if it has not
     * happened yet.
     */
    override fun onUserVisible() {
        if (needRefresh) {
            refreshData()
            needRefresh = false
        }
        if (needFirstIn && !loadData) {
            onFirstUserVisible()
        }
    }

    /**
     * The host must be a RankActivity, since the cast throws otherwise. Its onlyFirst flag lets
     * only the first child that loads send the analytics event. The label is built from a prefix
     * and a suffix: GROUP with MONTH gives "group_month", any parent other than HOT or GROUP gives
     * the "PIXT_" prefix, and an unmatched child type adds no suffix, so HOT alone gives "hot_".
     */
    override fun onFirstUserVisible() {
        if (needFirstIn && !loadData) {
            LogUtils.d("onFirstUserVisible----" + this + " " + subType + " ")
            mPresenter.loadData(section, parentType, subType, true)
            loadData = true
            if ((activity as RankActivity).onlyFirst) {
                (activity as RankActivity).onlyFirst = false
                val builder = StringBuilder()
                when (parentType) {
                    RankType.HOT -> builder.append("hot_")
                    RankType.GROUP -> builder.append("group_")
                    else -> builder.append("PIXT_")
                }
                when (subType) {
                    RankType.WEEK -> builder.append("week")
                    RankType.MONTH -> builder.append("month")
                    RankType.YEAR -> builder.append("year")
                    RankType.DAY -> builder.append("day")
                    RankType.ALL -> builder.append("all")
                    else -> {
                    }
                }
                AnalyticsUtils.getInstance().logEvent("APP_Ranking", "Click", builder.toString())
            }
        }
    }

    /**
     * Cleared on the first onResume.
     */
    var isfirstResume = true
    var pickerView: OptionsPickerView<String>? = null
    /**
     * Index into the period list for the chosen period; it preselects the picker row and picks the
     * header row in loadDataSuccess.
     */
    var lastPeriodSelection = 0
    /**
     * Opens a wheel picker of past periods for the child type taken from the arguments. Row 0 is
     * the current period: its "this week/month/year" label is followed by the not-updated text
     * when its section is -1, and by its date range otherwise. Each later row uses the numbered
     * section title plus its range. DAY and ALL have no periods, so their picker is empty.
     */
    override fun checkPreviousPeriodClick() {
        AnalyticsUtils.getInstance().logEvent("APP_Ranking", "Click", "previous_[" + (if (parentType == RankType.HOT) "hot" else "group") + "]")
        // Local value read from the arguments; it shadows the subType field inside this method.
        val subType = arguments?.getSerializable("rank_type_child")
        try {
            val sectionInt = section.toInt()
        } catch (e: Exception) {
        }
        var list = if(subType is RankType){
            getAllPeriods(subType )
        }else{
            ArrayList<Periods>()
        }
        var periodLabels = ArrayList<String>()
        list.forEachIndexed { index, item ->
            if (index == 0) {
                if (item.section == -1) {
                    when (subType) {
                        RankType.WEEK -> periodLabels.add(getString(R.string.this_week_list_picker) + getString(R.string.not_update))
                        RankType.MONTH -> periodLabels.add(getString(R.string.this_month_list_picker) + getString(R.string.not_update))
                        RankType.YEAR -> periodLabels.add(getString(R.string.this_year_list_picker) + getString(R.string.not_update))
                    }
                } else {
                    when (subType) {
                        RankType.WEEK -> periodLabels.add(getString(R.string.this_week_list_picker) + genStartToEndTime(item))
                        RankType.MONTH -> periodLabels.add(getString(R.string.this_month_list_picker) + genStartToEndTime(item))
                        RankType.YEAR -> periodLabels.add(getString(R.string.this_year_list_picker) + genStartToEndTime(item))
                    }
                }
            } else {
                when (subType) {
                    RankType.WEEK -> periodLabels.add(getString(R.string.section_title_week, list[index].section.toString()) + " " + genStartToEndTime(item))
                    RankType.MONTH -> periodLabels.add(getString(R.string.section_title_month, list[index].section.toString()) + " " + genStartToEndTime(item))
                    RankType.YEAR -> periodLabels.add(getString(R.string.section_title_year, list[index].section.toString()) + " " + genStartToEndTime(item))
                }
            }
        }
        // On confirm, the chosen period's section replaces the current one only if it differs, and
        // the reload runs after 300 ms. For example, choosing row 2 with section 40 while section
        // is "42" sets "40", reloads and remembers index 2.
        pickerView = OptionsPickerBuilder(activity, OnOptionsSelectListener { options1, option2, options3, v ->
            val section = list[options1].section.toString()
            if (this@RankChildFragment.section != section) {
                this@RankChildFragment.section = section
                Handler().postDelayed({ refreshData() }, 300)
                lastPeriodSelection = options1
            }
        })
                .setOptionsSelectChangeListener {
                    option1,
                    option2,
                    options3,
                    ->
                    LogUtils.d("setOptionsSelectChangeListener" + " " + option1 + " " + option2 + " " + options3 + " ")
                    if (option1 == 0 && (list.isEmpty() || list.get(0).latest == 0)) {
                        pickerView?.setSubmitEnable(false)
                    }else{
                        pickerView?.setSubmitEnable(true)
                    }
                }
                .setSubmitColor(resources.getColor(R.color.color_f5a623))
                .setCancelColor(resources.getColor(R.color.color_1e1e1e))
                .setTextColorCenter(resources.getColor(R.color.color_1e1e1e))
                .setTextColorOut(resources.getColor(R.color.color_a0a0a0))
                .setItemVisibleCount(5)
                .setLineSpacingMultiplier(4.0f)
                .build<String>()
        pickerView?.setPicker(periodLabels)
        // the current period without data yet is not preselected
        if (list.size > 1 && list[0].section == -1 && lastPeriodSelection == 0) {
            lastPeriodSelection = 1
        }
        pickerView?.setSelectOptions(lastPeriodSelection)
        pickerView?.show()
    }

    /**
     * Only WEEK, MONTH and YEAR have period lists from the presenter; every other type, null
     * included, gets an empty list.
     */
    private fun getAllPeriods(type: RankType?): List<Periods> {
        return when (type) {
            RankType.WEEK -> {
                mPresenter.getAllPeriodsOfWeek()
            }
            RankType.MONTH -> {
                mPresenter.getAllPeriodsOfMonth()
            }
            RankType.YEAR -> {
                mPresenter.getAllPeriodsOfYear()
            }
            else -> ArrayList<Periods>()
        }
    }

    /**
     * Formats start and end as yyyy.MM.dd in the default locale, joined by a hyphen.
     */
    private fun genStartToEndTime(item: Periods): String {
        return TimeUtils.millis2String(item.startTime, SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())) + "-" + TimeUtils.millis2String(item.endTime, SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()))
    }

    /**
     * Shows the period bar above an empty list. When section equals maxSection, the text is the
     * "this period | update time" label followed by updateTime as yyyy-MM-dd HH:mm. Otherwise it
     * is the numbered section title followed by the start-end range. Tapping the bar opens the
     * period picker.
     */
    private fun initPeriods(data: Periods) {
        requireView().findViewById<ConstraintLayout>(R.id.rootview).visibility = View.VISIBLE;
        val time = StringBuilder()
        if (data.maxSection == data.section) {
            when (data.type) {
            RankType.WEEK -> time.append(getString(R.string.this_week_list) + " | " + getString(R.string.update_time))
            RankType.MONTH -> time.append(getString(R.string.this_month_list) + " | " + getString(R.string.update_time))
            RankType.YEAR ->time.append(getString(R.string.this_year_list) + " | " + getString(R.string.update_time))
            else -> {}
            }
        } else {
            when (data.type) {
                RankType.WEEK -> time.append(getString(R.string.section_title_week, getSection(data)) + " | ")
                RankType.MONTH -> time.append(getString(R.string.section_title_month, getSection(data)) + " | ")
                RankType.YEAR -> time.append(getString(R.string.section_title_year, getSection(data)) + " | ")
                else -> {}
            }
        }
        if (data.maxSection == data.section) {
            requireView().findViewById<TextView>(R.id.time).text = time.append(TimeUtils.millis2String(data.updateTime, SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()))).toString()
        } else {
            requireView().findViewById<TextView>(R.id.time).text = (time.append(TimeUtils.millis2String(data.startTime, SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()))).append("-").append(TimeUtils.millis2String(data.endTime, SimpleDateFormat("yyyy.MM.dd", Locale.getDefault())))).toString()
        }
        requireView().findViewById<ConstraintLayout>(R.id.rootview).setOnClickListener {
            checkPreviousPeriodClick()
        }
    }

    /**
     * A section of -1 falls back to maxSection; for example, section -1 with maxSection 12 gives
     * "12".
     */
    private fun getSection(data: Periods): String {
        return if (data.section == -1) {
            "${data?.maxSection}"
        } else {
            "${data?.section}"
        }
    }

    override fun getChildTpye(): RankType? {
        return subType
    }

    /**
     * A null result shows the empty state. Hot and group results put the period at
     * lastPeriodSelection as the first row, followed by the leaderboards, and copy the section and
     * start time from the result. An empty board switches to the empty state and shows the period
     * bar so another period can still be picked; otherwise the bar is hidden.
     */
    override fun loadDataSuccess(result: Any?) {
        // Period list for the subType field, fetched again on every result.
        val item = getAllPeriods(subType)
        if (result == null) {
            requireView().findViewById<MultiStateView>(R.id.state_view).viewState = MultiStateView.VIEW_STATE_EMPTY
        } else {
            when (result) {
                is RankDataHot -> {
                    requireView().findViewById<MultiStateView>(R.id.state_view).viewState = MultiStateView.VIEW_STATE_CONTENT
                    val list = ArrayList<MultiItemEntity>()
                    list.add(item.get(lastPeriodSelection))
                    list.addAll(result.leaderBoards)
                    section = result.section.toString()
                    serverTime = result.startTime
                    adapter?.replaceData(list)
                    if (result.leaderBoards.isNullOrEmpty()) {
                        requireView().findViewById<MultiStateView>(R.id.state_view).viewState = MultiStateView.VIEW_STATE_EMPTY
                        initPeriods(item.get(lastPeriodSelection))
                    } else {
                        requireView().findViewById<ConstraintLayout>(R.id.rootview).visibility = View.GONE;
                    }
                }
                is RankGroupData -> {
                    requireView().findViewById<MultiStateView>(R.id.state_view).viewState = MultiStateView.VIEW_STATE_CONTENT
                    val list = ArrayList<MultiItemEntity>()
                    list.add(item.get(lastPeriodSelection))
                    list.addAll(result.leaderBoards)
                    adapter?.replaceData(list)
                    section = result.section.toString()
                    serverTime = result.startTime
                    if (result.leaderBoards.isNullOrEmpty()) {
                        requireView().findViewById<MultiStateView>(R.id.state_view).viewState = MultiStateView.VIEW_STATE_EMPTY
                        initPeriods(item.get(lastPeriodSelection))
                    } else {
                        requireView().findViewById<ConstraintLayout>(R.id.rootview).visibility = View.GONE;
                    }
                }
                is LeaderBoardPageInfo -> {
                    requireView().findViewById<MultiStateView>(R.id.state_view).setViewState(MultiStateView.VIEW_STATE_CONTENT)
                    val list = ArrayList<MultiItemEntity>()
                    list.add(PixtRankTimeBean(result.updateCycle))
                    if (Session.isSessionOpend()) {
                        list.add(MyPixtTopInfo(result.updateCycle, result.myTop, result.myEarningsMoney, result.totalMoney, subType))
                    }
                    var jsonList = result.getList()
                    val leaderBoards: ArrayList<LeaderBoard> = ArrayList()
                    try {
                        leaderBoards.addAll(Gson().fromJson(jsonList, object : TypeToken<List<LeaderBoard>>() {
                        }.type))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    if (leaderBoards.isNullOrEmpty()) {
                        requireView().findViewById<MultiStateView>(R.id.state_view).viewState = MultiStateView.VIEW_STATE_EMPTY
                    }
                    // Entries the builder returns null for are skipped and use no index, so kept
                    // entries are numbered 1..n without gaps; with three entries where the second
                    // yields null, the ranks are 1 and 2.
                    var boardIndex = 0
                    leaderBoards.forEach { leaderBoard ->
                        val genLeaderBoardItem: LeaderBoardItemInfo? = LeaderBoardItemInfo.Builder().putTotalAsset(leaderBoard.getTotal_asset()).putJsonAccount(leaderBoard.getJson_metadata()).
                            putFollowingRemake(leaderBoard.getFollowingRemark()).build(Gson())
                        genLeaderBoardItem?.let {
                            boardIndex++
                            it.leaderBoardIndex = boardIndex
                            list.add(it)
                        }
                    }
                    adapter?.replaceData(list)
                }
            }
        }
    }

    /**
     * Tab title from the child type in the arguments, using the application instance for strings;
     * an unmatched type gives an empty title.
     */
    override fun getTitle(): String {
        var title = ""
        when (arguments?.getSerializable("rank_type_child")) {
            RankType.WEEK -> title = PhotonApplication.mInstance.getString(R.string.rank_week)
            RankType.MONTH -> title = PhotonApplication.mInstance.getString(R.string.rank_month)
            RankType.YEAR -> title = PhotonApplication.mInstance.getString(R.string.rank_year)
            RankType.DAY -> title = PhotonApplication.mInstance.getString(R.string.rank_day)
            RankType.ALL -> title = PhotonApplication.mInstance.getString(R.string.rank_all)
        }
        return title
    }

    /**
     * The error view's button set up in initView retries with the same section.
     */
    override fun loadDataError(throwable: Throwable?) {
        requireView().findViewById<MultiStateView>(R.id.state_view).setViewState(MultiStateView.VIEW_STATE_ERROR);
    }

    /**
     * This fragment has no nested pages, so it returns no child fragments and the tab layout and
     * pager getters return null.
     */
    override fun genFragment(): List<BaseRankFragment> {
        return emptyList()
    }

    /**
     * Without an activity, nothing is registered and no view is set up. Missing argument types
     * default to HOT and WEEK. The period bar starts hidden until an empty result shows it, the
     * error button retries the load, and the empty view hides its image and shows the no-ranking
     * text.
     */
    override fun initView() {
        super.initView()
        if (activity == null) {
            return
        }
        EventBus.getDefault().register(this)
        mSessionReceiver.registerReceiver(activity)
        parentType = arguments?.getSerializable("rank_type") as? RankType
        subType = arguments?.getSerializable("rank_type_child") as? RankType
        if (parentType == null) {
            parentType = RankType.HOT
        }
        if (subType == null) {
            subType = RankType.WEEK
        }
        requireView().findViewById<ConstraintLayout>(R.id.rootview).visibility = View.GONE;
        requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager = LinearLayoutManager(activity)
        adapter = RankAdapter(this)
        requireView().findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.recycler_view).isFocusable = false
        requireView().findViewById<MultiStateView>(R.id.state_view).getView(MultiStateView.VIEW_STATE_ERROR)?.findViewById<Button>(com.valvarel.pixbe.R.id.no_follow_discover)?.setOnClickListener { mPresenter.loadData(section, parentType, subType)
            requireView().findViewById<MultiStateView>(R.id.state_view).viewState = MultiStateView.VIEW_STATE_LOADING
        }
        requireView().findViewById<MultiStateView>(R.id.state_view).getView(MultiStateView.VIEW_STATE_EMPTY)?.findViewById<View>(R.id.empty_image)?.visibility = View.GONE
        requireView().findViewById<MultiStateView>(R.id.state_view).getView(MultiStateView.VIEW_STATE_EMPTY)?.findViewById<TextView>(com.valvarel.pixbe.R.id.empty_content)?.text = getString(R.string.no_ranking)
    }

    override fun setFragmentView(): Int {
        return R.layout.rank_child_fragment
    }

    /**
     * Hands joinGroup to SessionHelper.isSessionOpened as the callback; cancelling the login does
     * nothing.
     */
    override fun joinGroupClick(groupName: GroupData) {
        SessionHelper.isSessionOpened(activity, {
            mPresenter.joinGroup(groupName)
        }, object : LoginHelper.CancelCallback {
            override fun onResultCancel() {
            }

        })
    }

    /**
     * The state value works like this: 1 means member, -1 means loading and 0 means not a member.
     * The matching row is updated locally first. A RefreshUserCircleEvent is posted only for 0 or
     * 1, so the loading state stays local.
     */
    override fun joinGroupChanged(group: GroupData?, state: Int) {
        LogUtils.d("joinGroupChanged" + group + " " + state)
        refreshGroupstate(group?.name, state)
        val events = InterestGroups()
        events.isMember = state == 1
        events.groupName = group?.name
        events.groupNickname = group?.nickname
        events.icons = group?.icons
        events.groupHeaderUrl = group?.headerUrl
        events.brief = group?.brief
        if (state == 0 || state == 1) {
            EventBus.getDefault().post(RefreshUserCircleEvent(events))
        }
    }

    /**
     * Receives RefreshUserCircleEvent posts, including this fragment's own, and maps isMember to
     * state 1 or 0.
     */
    @Subscriber
    fun refreshUserCirele(event: RefreshUserCircleEvent) {
        refreshGroupstate(event.getDetail().groupName, if (event.getDetail().isMember()) 1 else 0)
    }

    /**
     * Updates only the first GroupData row whose name matches; the return inside the inline
     * forEachIndexed ends the whole method. A null groupName matches a row whose name is null.
     */
    private fun refreshGroupstate(groupName: String?, state: Int) {
        adapter?.data?.forEachIndexed { index, multiItemEntity ->
            if (multiItemEntity is GroupData && (groupName == multiItemEntity.name)) {
                multiItemEntity.member = state == 1
                multiItemEntity.followLoading = state == -1
                adapter?.notifyItemChanged(index)
                return
            }
        }
    }

    /**
     * Periods are fetched on demand through getAllPeriods, so this callback ignores its argument.
     */
    override fun obtainPeriods(allPeriodsOfWeek: List<Periods>) {
    }

    override fun getTabLayout(): TabLayout? {
        return null
    }

    override fun getViewpager(): ViewPager? {
        return null
    }

    /**
     * Only logs the visibility change with both rank types from the arguments.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        LogUtils.d("setUserVisibleHint " + isVisibleToUser + " " + arguments?.getSerializable("rank_type_child") + " " + arguments?.getSerializable("rank_type") + " ")
    }

    /**
     * EventBus is unregistered with the view, while the session receiver stays registered until
     * onDestroy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        mSessionReceiver.unRegisterReceiver(activity)
        super.onDestroy()
    }
}
