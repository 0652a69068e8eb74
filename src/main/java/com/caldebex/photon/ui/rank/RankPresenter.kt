/*
 * Fetches rank data and joins groups, reporting loading and join state to the view. loadData picks
 * one request from the parent type and a region code from the sub type. On success it reads the
 * start time, update time, latest flag and period count from the response, builds the week, month
 * and year period lists, then hands the data to the view. The period lists are fields that are
 * filled only while empty and afterwards returned as they are. Each subscription is registered
 * with RxNetLife under the view's netKey.
 */
package com.caldebex.photon.ui.rank

import android.util.Log
import com.blankj.utilcode.util.LogUtils
import com.weldera.ccomponent.ApiException
import com.weldera.ccomponent.BasePresenterImp
import com.weldera.ccomponent.RxNetLife
import com.caldebex.photon.contract.RankContract
import com.caldebex.photon.model.api.ResponseCode
import com.caldebex.photon.model.bean.BaseResponseBean
import com.caldebex.photon.model.bean.GroupData
import com.caldebex.photon.model.bean.Periods
import com.caldebex.photon.model.bean.RankDataHot
import com.caldebex.photon.model.bean.RankGroupData
import io.reactivex.Observable
import java.util.Calendar

class RankPresenter(view: RankContract.View) : BasePresenterImp<RankContract.View>(view), RankContract.Presenter {

    /**
     * Caches filled by the getAllPeriodsOf methods; nothing in this class clears them, so they
     * keep the contents built from the first successful response.
     */
    val allWeekPeriods: MutableList<Periods> = arrayListOf()
    val allMonthPeriods: MutableList<Periods> = arrayListOf()
    val allYearPeriods: MutableList<Periods> = arrayListOf()

    override fun loadData(section: String, parentType: RankType?, subType: RankType?, isfirst: Boolean) {
        if (parentType == null || subType == null) {
            return
        }
        // MONTH and ALL map to region 1, YEAR maps to 2, and WEEK, DAY or any other sub type maps
        // to 0.
        val region: Int = when (subType) {
            RankType.MONTH -> 1
            RankType.ALL -> 1
            RankType.YEAR -> 2
            else -> 0
        }
        // Any parent type other than HOT, GROUP or PIXT gives null, so no request is made and no
        // view callback fires. PIXT ignores the region and only tells DAY ("yesterday") apart from
        // everything else ("all").
        val loadDataModel: Observable<out BaseResponseBean<*>>? = if (parentType == RankType.HOT) {
            RankModel.getHotRank(section, region)
        } else if (parentType == RankType.GROUP) {
            RankModel.getGroupRank(section, region)
        } else if (parentType == RankType.PIXT) {
            if (subType == RankType.DAY) {
                RankModel.getPixtRank("yesterday")
            } else {
                RankModel.getPixtRank("all")
            }
        } else null
        val disposable = loadDataModel?.doOnSubscribe { view?.showLoading() }
                ?.doFinally { view?.dismissLoading() }
                ?.subscribe({
                    // RxJava catches an exception thrown in onNext and passes it to the error
                    // callback below, so a failed response code ends in handleError and
                    // loadDataError like a network error.
                    if (!it.isSuccess) {
                        throw ApiException(it.code, it.msg)
                    }
                    val data = it.data
                    LogUtils.d(data.toString())
                    // Only RankDataHot and RankGroupData carry period metadata; any other payload
                    // yields zeros, and a period count of 0 makes all three builders add nothing.
                    val startTime = if (data is RankDataHot) {
                        data.startTime
                    } else if (data is RankGroupData) {
                        data.startTime
                    } else 0L
                    val updateTime = if (data is RankDataHot) {
                        data.updateTime
                    } else if (data is RankGroupData) {
                        data.updateTime
                    } else 0L
                    val latest = if (data is RankDataHot) {
                        data.latest
                    } else if (data is RankGroupData) {
                        data.latest
                    } else 0
                    // This local shadows the section parameter; it holds the period count from the
                    // response.
                    val section = if (data is RankDataHot) {
                        data.section
                    } else if (data is RankGroupData) {
                        data.section
                    } else 0
                    // These run before loadDataSuccess, so the period lists are already filled
                    // when the view receives the data.
                    getAllPeriodsOfWeek(section,startTime.toLong(), updateTime.toLong(), latest)
                    getAllPeriodsOfMonth(section,startTime.toLong(), updateTime.toLong(), latest)
                    getAllPeriodsOfYear(section,startTime.toLong(), updateTime.toLong(), latest)
                    view?.loadDataSuccess(data)
                }) {
                    handleError(it)
                    view?.loadDataError(it)
                }
        RxNetLife.add(view?.netKey, disposable)
    }

    override fun joinGroup(group: GroupData?) {
        val disposable = RankModel.joinGroup(group?.name)
                .doOnSubscribe { // 等待回调
                    // The state passed to joinGroupChanged is -1 while waiting, 1 on success or
                    // when the code says the group was already joined, and 0 on any failure.
                    view?.joinGroupChanged(group, -1)
                }
                .subscribe({
                    if (it.isSuccess || ResponseCode.isRepeatJoinGroups(it.code)) { // 或者code是已存在圈中，也是可以加圈的
                        view?.joinGroupChanged(group, 1)
                    } else {
                        // Throwing here routes a rejected join into the error callback, which
                        // reports state 0.
                        throw ApiException(it.code, it.msg)
                    }
                }) {// 失败回调
                    handleError(it)
                    view?.joinGroupChanged(group, 0)
                }
        RxNetLife.add(view?.netKey, disposable)
    }

    fun test() {
        // Because latest keeps its default of 1, no extra current-week entry is added; a cache
        // that is already filled is returned unchanged.
        val periods = getAllPeriodsOfWeek(120,System.currentTimeMillis())
        Log.d("allPeriodsOfWeek", "allPeriodsOfWeek:$periods size=${periods.size}")
        view?.obtainPeriods(periods)
    }

    /**
     * 获取周的维度(从time所在周开始往回数nowPeriods周)
     */

    fun getAllPeriodsOfWeek(nowPeriods: Int = 0,time:Long= 0L,updatetime:Long = 0L,latest:Int = 1): List<Periods> {
        // Entries run newest first: i equal to nowPeriods gives offset 0, the week of time, and
        // each lower i steps one week back. With nowPeriods 3, the offsets are 0, -1, -2 and the
        // stored indexes are 3, 2, 1.
        if(allWeekPeriods.isEmpty()) {
            for (i in nowPeriods downTo 1) {
                val miniPeriods = Calendar.getInstance().apply {
                    // Only the date moves, so the start and end keep the time of day from time.
                    timeInMillis = time
                    set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
                    firstDayOfWeek = Calendar.MONDAY
                    add(Calendar.WEEK_OF_YEAR, i - nowPeriods)
                }
                val startTime = miniPeriods.timeInMillis
                // With Monday as the first day of the week, Sunday resolves to six days after
                // startTime.
                miniPeriods.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY)
                val endTime = miniPeriods.timeInMillis

                // 添加一个本周数据
                if (i == nowPeriods && latest == 0) {
                    allWeekPeriods.add(Periods(endTime, startTime, updatetime, -1, nowPeriods,view?.getChildTpye(),latest))
                }

                // 添加一周数据
                allWeekPeriods.add(Periods(endTime, startTime, updatetime, i, nowPeriods,view?.getChildTpye(),latest))
            }
        }

        return allWeekPeriods
    }


    /**
     * 获取以月份为维度的周期(从time所在月开始往回数nowPeriods个月)
     */

    fun getAllPeriodsOfMonth(nowPeriods: Int = 0,time:Long= 0L,updatetime:Long = 0L,latest:Int = 1): List<Periods> {
        // Uses the same newest-first order and latest rule as the weekly builder, stepping back
        // one calendar month per index.
        if(allMonthPeriods.isEmpty()) {
            for (i in nowPeriods downTo 1) {
                val miniPeriods = Calendar.getInstance().apply {
                    timeInMillis = time
                    //添加月数
                    add(Calendar.MONTH, i - nowPeriods)
                    //获取月的第一天
                    set(Calendar.DATE, 1)
                }
                val startTime = miniPeriods.timeInMillis

                //获取月的最后一天
                miniPeriods.set(Calendar.DAY_OF_MONTH, miniPeriods.getActualMaximum(Calendar.DATE))
                val endTime = miniPeriods.timeInMillis

                // 添加一个本月数据
                if (i == nowPeriods && latest == 0) {
                    allMonthPeriods.add(Periods(endTime, startTime, updatetime, -1, nowPeriods,view?.getChildTpye(),latest))
                }

                // 添加一月数据
                allMonthPeriods.add(Periods(endTime, startTime, updatetime, i, nowPeriods,view?.getChildTpye(),latest))
            }
        }
        return allMonthPeriods
    }



    /**
     * 获取以年为维度的周期(从time所在年开始往回数nowPeriods年)
     */

    fun getAllPeriodsOfYear(nowPeriods: Int = 0,time:Long= 0L,updatetime:Long = 0L,latest:Int = 1): List<Periods> {
        // Uses the same scheme per calendar year; the end is day 365 or 366.
        if(allYearPeriods.isEmpty()) {
            for (i in nowPeriods downTo 1) {
                val miniPeriods = Calendar.getInstance().apply {
                    timeInMillis = time
                    //添加年数
                    add(Calendar.YEAR, i - nowPeriods)
                    //获取年的第一天
                    set(Calendar.DAY_OF_YEAR, 1)
                }
                val startTime = miniPeriods.timeInMillis

                //获取年的最后一天
                miniPeriods.set(Calendar.DAY_OF_YEAR, miniPeriods.getActualMaximum(Calendar.DAY_OF_YEAR))
                val endTime = miniPeriods.timeInMillis

                // 添加一个本年数据
                if (i == nowPeriods && latest == 0) {
                    allYearPeriods.add(Periods(endTime, startTime, updatetime, -1, nowPeriods,view?.getChildTpye(),latest))
                }

                // 添加一年数据
                allYearPeriods.add(Periods(endTime, startTime, updatetime, i, nowPeriods,view?.getChildTpye(),latest))
            }
        }
        return allYearPeriods
    }


}
