/*
 * Backs a scrolling calendar of month headers and day cells in which the user picks a contest
 * range and an award range, and from these an end time is derived. The five nullable millisecond
 * fields hold the chosen days and are the shared state. A tap on a day goes to handlerOnclick,
 * which checks the day against today and the process window, then updates the fields for the
 * current type. It then calls checkSubmitEnable and notifyDataSetChanged, so onBindViewHolder
 * repaints every cell from those fields. submit checks the same fields once more and hands all
 * five to SelectListener.
 */
package com.caldebex.photon.ui.contest

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldebex.photon.R
import com.caldebex.photon.ui.contest.bean.DateBean
import com.caldebex.photon.utils.PixbeToastUtils
import java.util.Calendar
import java.util.Date

/**
 * 大赛、评选和结束时间的日历选择
 * selectionTime 和 fillingTime 的格式为 "最少天数,最多天数"
 */
class CalendarAdapter : BaseQuickAdapter<DateBean, BaseViewHolder>(null) {
    /**
     * Milliseconds in one day (86,400,000). Every derived day is a midnight timestamp plus whole
     * multiples of this, so it can be compared for exact equality with a cell's date.
     */
    val DAY = 24 * 60 * 60 * 1000L
    /**
     * The time fields below are matched against bean.date.time with ==, so they must hold the
     * exact epoch millis of a cell's date.
     */
    var contestStartTime: Long? = null
    var contestEndTime: Long? = null
    var selectStartTime: Long? = null
    var selectEndTime: Long? = null
    var endTime: Long? = null
    /**
     * Length in days of the process window that starts today; the renderer treats null as 1.
     */
    var processDays: Int? = 1
    /**
     * Compared when a contest end is picked; a different end clears the selection range and the
     * end time.
     */
    var oldEndtime: Long = 0L
    var listener: SelectListener? = null
    var selectionTime: String? = ""            //领奖天数
    var fillingTime: String? = ""        //大赛天数
    var submitEnableListener: SubmitEnableListener? = null
    /**
     * Picks which range a tap edits and which marks get the "current" style. For TYPE_END and
     * TYPE_PROCESS a tap does nothing after the today and process checks.
     */
    var type: Int = TYPE_CONTEST  // 1 大赛  2 领奖   3结束时间选择  4 只有进程
    companion object {
        const val TYPE_CONTEST = 1   // contest
        const val TYPE_SELECT = 2    // selected
        const val TYPE_END = 3
        const val TYPE_PROCESS = 4
    }

    /**
     * View types 1, 2 and 3 come straight from DateBean.itemType through getDefItemViewType; any
     * other value falls back to the base holder.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
        when (viewType) {
            1 -> return DayVH(LayoutInflater.from(mContext).inflate(R.layout.item_calendar_day, parent, false))
            2 -> return MonthVH(LayoutInflater.from(mContext).inflate(R.layout.item_calendar_month, parent, false))
            3 -> return BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_calendar_end, parent, false))
        }

        return super.onCreateDefViewHolder(parent, viewType)
    }

    /**
     * The bean's own itemType is the view type, so it must be 1, 2 or 3 to get a calendar layout.
     */
    override fun getDefItemViewType(position: Int): Int {
        val bean = mData[position]

        return bean.itemType

    }

    /**
     * Left empty because all binding is done in the onBindViewHolder override below.
     */
    override fun convert(helper: BaseViewHolder?, item: DateBean) {

    }

    /**
     * Each day cell is painted in layers. The end-time mark goes first, then the award range, then
     * the contest range, then the process window. A later layer's background replaces an earlier
     * one on the same day.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val bean = mData[position]
        when (holder) {
            is MonthVH -> {
                holder.setText(R.id.tv_month, bean.monthStr)
                // The divider is shown only on the first month header.
                holder.setGone(R.id.line1, position != 0)
            }

            is DayVH -> {
                holder.setText(R.id.tv_day, bean.dayStr)

                // Today at 00:00 local time, rebuilt on each bind, is the reference for past days
                // and the process window.
                val nowCalender = Calendar.getInstance()
                nowCalender.time = Date()
                nowCalender[Calendar.HOUR_OF_DAY] = 0
                nowCalender[Calendar.MINUTE] = 0
                nowCalender[Calendar.SECOND] = 0
                nowCalender[Calendar.MILLISECOND] = 0
                // Holders are recycled, so colors are reset before any condition can leave them
                // unchanged.
                holder.setTextColor(R.id.tv_day, mContext.resources.getColor(R.color.color_1e1e1e))

                holder.itemView.setBackgroundColor(mContext.resources.getColor(R.color.white))
                // Days before today get grey text.
                if (bean.date != null && bean.date!!.time < nowCalender.timeInMillis) {
                    holder.setTextColor(R.id.tv_day, mContext.resources.getColor(R.color.color_a0a0a0))
                } else {
                    holder.setTextColor(R.id.tv_day, mContext.resources.getColor(R.color.color_1e1e1e))
                }
                if (bean.date != null) {
                    // The publish (end) day is drawn as a point, with white label text only while
                    // editing TYPE_END.
                    if (endTime != null && bean.date != null && bean.date!!.time == endTime!!) {
                        holder.itemView.setBackgroundResource(setPointOrRangColor(true, arrayOf(TYPE_END)))
                        if (type == TYPE_END) {   // 当前类型的字体颜色是白色
                            holder.setTextColor(R.id.tv_day, mContext.resources.getColor(R.color.color_ffffff))
                        }
                        holder.setTextColor(R.id.tv_check_in_check_out, if (type == TYPE_END) mContext.resources.getColor(R.color.color_ffffff) else mContext.resources.getColor(R.color.color_1e1e1e))
                        holder.setText(R.id.tv_check_in_check_out, mContext.getString(R.string.calender_publish_time))
                    }

                    when {
                        // The award start gets a left half-point. If start equals end, it becomes
                        // a full point with the one-day label.
                        selectStartTime != null && selectStartTime == bean.date!!.time -> {   //开始时间
                            holder.itemView.setBackgroundResource(setPointOrRangColor(true, arrayOf(TYPE_SELECT), -1))
                            if (type == TYPE_SELECT) {   // 当前类型的字体颜色是白色
                                holder.setTextColor(R.id.tv_day, mContext.resources.getColor(R.color.color_ffffff))
                            }
                            holder.setText(R.id.tv_check_in_check_out, mContext.getString(R.string.calender_award_start))
                            holder.setTextColor(R.id.tv_check_in_check_out, if (type == TYPE_SELECT) mContext.resources.getColor(R.color.color_ffffff) else mContext.resources.getColor(R.color.color_1e1e1e))

                            if (selectStartTime == selectEndTime) {   //选择同一天
                                holder.itemView.setBackgroundResource(setPointOrRangColor(true, arrayOf(TYPE_SELECT)))
                                holder.setText(R.id.tv_check_in_check_out, mContext.getString(R.string.calender_award_oneday))
                            }
                        }
                        selectEndTime != null && selectEndTime == bean.date!!.time -> {      //结束时间
                            holder.itemView.setBackgroundResource(setPointOrRangColor(true, arrayOf(TYPE_SELECT), 1))
                            if (type == TYPE_SELECT) {   // 当前类型的字体颜色是白色
                                holder.setTextColor(R.id.tv_day, mContext.resources.getColor(R.color.color_ffffff))
                            }
                            holder.setText(R.id.tv_check_in_check_out, mContext.getString(R.string.calender_award_endtime))
                            holder.setTextColor(R.id.tv_check_in_check_out, if (type == TYPE_SELECT) mContext.resources.getColor(R.color.color_ffffff) else mContext.resources.getColor(R.color.color_1e1e1e))
                        }
                        // Reached only for days strictly inside the award range, because both ends
                        // matched earlier branches; these get the flat range color.
                        selectStartTime != null && selectEndTime != null && bean.date != null && bean.date!!.time in selectStartTime!!..selectEndTime!! -> {    //开始和结束的中间
                            holder.itemView.setBackgroundResource(setPointOrRangColor(false, arrayOf(TYPE_SELECT)))
                        }
                        else -> {

                        }
                    }

                    when {
                        // Same layout as the award block, but for the contest range. Because it
                        // runs later, it wins over award marks on a shared day.
                        contestStartTime != null && contestStartTime == bean.date!!.time -> {   //开始时间
                            holder.itemView.setBackgroundResource(setPointOrRangColor(true, arrayOf(TYPE_CONTEST), -1))
                            if (type == TYPE_CONTEST) {   // 当前类型的字体颜色是白色
                                holder.setTextColor(R.id.tv_day, mContext.resources.getColor(R.color.color_ffffff))
                            }
                            holder.setText(R.id.tv_check_in_check_out, mContext.getString(R.string.contest_start_time))
                            holder.setTextColor(R.id.tv_check_in_check_out, if (type == TYPE_CONTEST) mContext.resources.getColor(R.color.color_ffffff) else mContext.resources.getColor(R.color.color_1e1e1e))

                            if (contestStartTime == contestEndTime) {   //选择同一天
                                holder.itemView.setBackgroundResource(setPointOrRangColor(true, arrayOf(TYPE_CONTEST)))
                                holder.setText(R.id.tv_check_in_check_out, mContext.getString(R.string.calender_contest_oneday))
                            }
                        }
                        contestEndTime != null && contestEndTime == bean.date!!.time -> {      //结束时间
                            holder.itemView.setBackgroundResource(setPointOrRangColor(true, arrayOf(TYPE_CONTEST), 1))
                            holder.setText(R.id.tv_check_in_check_out, mContext.getString(R.string.calender_contest_endtime))
                            holder.setTextColor(R.id.tv_check_in_check_out, if (type == TYPE_CONTEST) mContext.resources.getColor(R.color.color_ffffff) else mContext.resources.getColor(R.color.color_1e1e1e))
                            if (type == TYPE_CONTEST) {   // 当前类型的字体颜色是白色
                                holder.setTextColor(R.id.tv_day, mContext.resources.getColor(R.color.color_ffffff))
                            }
                        }
                        contestStartTime != null && contestEndTime != null && bean.date != null && bean.date!!.time in contestStartTime!!..contestEndTime!! -> {    //开始和结束的中间
                            holder.itemView.setBackgroundResource(setPointOrRangColor(false, arrayOf(TYPE_CONTEST)))
                        }
                        else -> {

                        }
                    }

                    //选择进程的阴影
                    when {
                        // The process window runs from today T to T+(processDays-1)*DAY. For
                        // example, with processDays=3, T gets the start drawable, T+2*DAY gets the
                        // end drawable and T+DAY gets grey fill from the next branch. With
                        // processDays=1 both ends are T, so the single-day drawable replaces the
                        // start one.
                        nowCalender.timeInMillis == bean.date!!.time || (nowCalender.timeInMillis + (DAY * ((processDays
                                ?: 1) - 1))) == bean.date!!.time -> {
                            if (nowCalender.timeInMillis == bean.date!!.time) {
                                holder.itemView.setBackgroundResource(R.drawable.contest_process_time_start)
                            } else {
                                holder.itemView.setBackgroundResource(R.drawable.contest_process_time_end)
                            }
                            if (processDays == 1) {
                                holder.itemView.setBackgroundResource(R.drawable.contest_process_time_one)
                            }
                            holder.setText(R.id.tv_check_in_check_out, mContext.getString(R.string.calender_process_time))
                            holder.setTextColor(R.id.tv_check_in_check_out, if (type == TYPE_PROCESS) mContext.resources.getColor(R.color.color_ffffff) else mContext.resources.getColor(R.color.color_1e1e1e))
                        }

                        // Days after today but before the last process day get the grey fill.
                        nowCalender.timeInMillis < bean.date!!.time -> {
                            if ((nowCalender.timeInMillis + (DAY * ((processDays ?: 1) - 1))) > bean.date!!.time) {   //起始时间之间的背景
                                holder.itemView.setBackgroundResource(R.color.color_f0f0f0)
                            }
                        }
                    }

                }

                // The label shows only when the cell's date equals one of the marked timestamps
                // (process ends, contest ends, award ends, end time). Otherwise it is hidden, so a
                // recycled cell does not keep an old label.
                holder.setVisible(R.id.tv_check_in_check_out, bean.date?.time != null && arrayOf<Long?>(nowCalender.timeInMillis, nowCalender.timeInMillis + (DAY * ((processDays
                        ?: 1) - 1)), contestStartTime, contestEndTime, selectStartTime, selectEndTime, endTime).contains(bean.date?.time))
                //点击
                holder.itemView.setOnClickListener {
                    // Cells without a date ignore taps.
                    if (bean.date == null) return@setOnClickListener
                    handlerOnclick(bean.date!!.time)
                }

            }
        }
    }

    /**
     * 判断点和排的颜色
     * point 点
     * arrays 当前类型 是1，还是2 ，还是3
     * align 点的显示位置
     */
    private fun setPointOrRangColor(point: Boolean, arrays: Array<Int>, align: Int = 0): Int {
        // Returns a resource id: a point drawable when point is true, otherwise a color resource
        // for range fill. The "current" variants are used when type is in arrays. For align, -1 is
        // the left-hand start point, 1 the right-hand end point, and 0 a full single-day point.
        return if (arrays.contains(type)) {  // 当前类型
            if (point) {
                when (align) {
                    -1 -> R.drawable.shape_yellow_calender_point_left_current
                    1 -> R.drawable.shape_yellow_calender_point_right_current
                    else -> R.drawable.shape_yellow_calender_point_current
                }
            } else {
                // A color resource id; callers pass it to setBackgroundResource just like the
                // drawables.
                R.color.color_ffd712
            }
        } else {   //不是当前类型
            if (point) {
                when (align) {
                    -1 -> R.drawable.shape_yellow_calender_point_left_other
                    1 -> R.drawable.shape_yellow_calender_point_right_other
                    else -> R.drawable.shape_yellow_calender_point_other
                }
            } else {
                R.color.color_fff8d5
            }
        }
    }

    /**
     * Silently ignores days before today, then rejects days inside the process window with a toast
     * before any range logic runs.
     */
    private fun handlerOnclick(time: Long) {
        // 1.当前类型为  contest 的处理
        //如果 两个时间都存在。开始时间和结束时间 就重置为起点
        val nowCalender = Calendar.getInstance()
        nowCalender.time = Date()
        nowCalender[Calendar.HOUR_OF_DAY] = 0
        nowCalender[Calendar.MINUTE] = 0
        nowCalender[Calendar.SECOND] = 0
        nowCalender[Calendar.MILLISECOND] = 0
        if (time < nowCalender.timeInMillis) {
            return
        }
        // With processDays=2 and today T, T and T+DAY are rejected and T+2*DAY is the first
        // allowed day. When processDays is null, no extra days are blocked.
        if (time < nowCalender.timeInMillis + ((processDays ?: 0) * DAY)) {
            PixbeToastUtils.showShort(R.string.toast_calender_process_select)
            return
        }

        when (type) {
            TYPE_CONTEST -> {
                when {
                    // For contests, the first tap sets the start. A tap before the start while no
                    // end exists moves the start. Otherwise a tap sets the end if the length fits,
                    // and a tap on a complete range starts over.
                    contestStartTime == null -> {   //开始时间不存在
                        contestStartTime = time
                        checkSubmitEnable()
                        notifyDataSetChanged()
                    }

                    contestStartTime != null && (contestStartTime != null && time < contestStartTime!! && contestEndTime == null) -> {   //希望重置开始时间
                        contestStartTime = time
                        checkSubmitEnable()
                        notifyDataSetChanged()
                    }

                    // Reached only with a start set, no end and time >= start. fillingTime
                    // "min,max" is parsed so that a missing or non-numeric max means no upper
                    // limit and a missing min means no lower limit. Length counts both ends: for
                    // "3,7" and start S, allowed ends run from S+2*DAY to S+6*DAY.
                    contestEndTime == null -> {         //结束时间不存在
                        val contestDay = fillingTime?.split(",")
                        val maxContestTime = contestDay?.getOrNull(1)?.toIntOrNull() ?: Int.MAX_VALUE
                        val minContestTime = contestDay?.get(0)?.toIntOrNull() ?: Int.MIN_VALUE
                        when {
                            time - (contestStartTime ?: 0) < minContestTime * DAY - DAY -> {    //结束时间小于最小
                                // The toast shows the minimum day count, or 0 when it can't be
                                // parsed.
                                PixbeToastUtils.showShort(mContext.getString(R.string.calender_contest_short, contestDay?.get(0)?.toIntOrNull() ?: 0))
                            }

                            time - (contestStartTime ?: 0) > maxContestTime * DAY - DAY -> {
                                PixbeToastUtils.showShort(mContext.getString(R.string.calender_contest_max, contestDay?.getOrNull(1)?.toIntOrNull() ?: 0))
                            }

                            else -> {

                                contestEndTime = time
                                // A new end that differs from oldEndtime clears the award range
                                // and the end time. In every case the award start is then set to
                                // the day after the contest end.
                                if (contestEndTime != oldEndtime) {
                                    selectStartTime = null
                                    selectEndTime = null
                                    endTime = null
                                }
                                selectStartTime = contestEndTime!! + DAY * 1
                                checkSubmitEnable()
                                notifyDataSetChanged()
                            }
                        }
                    }

                    // A tap on a complete range starts over at the tapped day. The award start is
                    // dropped only when there is no award end, so a finished award range survives.
                    contestStartTime != null && contestEndTime != null -> {   //结束时间和开始时间的重新覆盖
                        contestStartTime = time
                        contestEndTime = null
                        if (selectEndTime == null) {
                            selectStartTime = null
                        }
                        checkSubmitEnable()
                        notifyDataSetChanged()

                    }

                    else -> {

                    }
                }
            }

            // In this mode only the award end is picked; the award start was set from the contest
            // end or by setTime.
            TYPE_SELECT -> {
// 2.时间选择的模式
// 如果时间在大赛之后，就只能选择时间
// 如果时间在大赛之间，不可选择
                when {
                    (contestEndTime != null && contestEndTime!! > time) -> {   //再大赛结束前，不可选择

                        PixbeToastUtils.showShort(R.string.toast_contest_before_contest)
                    }
                    contestStartTime != null && (time >= contestStartTime!! && contestEndTime != null && time <= contestEndTime!!) -> {
                        PixbeToastUtils.showShort(R.string.toast_calender_cant_select)
                    }
                    else -> {
                        // Uses the same inclusive min/max day rule as the contest, with
                        // selectionTime measured from selectStartTime (0 if null).
                        val awardDay = selectionTime?.split(",")
                        val maxAwardTime = awardDay?.getOrNull(1)?.toIntOrNull() ?: Int.MAX_VALUE
                        val minAwardTime = awardDay?.get(0)?.toIntOrNull() ?: Int.MIN_VALUE
                        when {
                            time - (selectStartTime ?: 0) < minAwardTime * DAY - DAY -> {  // 领奖结束时间 比 开始时间
                                PixbeToastUtils.showShort(mContext.getString(R.string.calender_award_short, awardDay?.get(0)?.toIntOrNull()
                                        ?: 0))
                            }
                            time - (selectStartTime ?: 0) > maxAwardTime * DAY - DAY -> {
                                PixbeToastUtils.showShort(mContext.getString(R.string.calender_award_max, awardDay?.getOrNull(1)?.toIntOrNull()
                                        ?: 0))
                            }
                            else -> {   //满足加载 结束时间也是处理完毕直接结束
                                // The end (publish) time is always placed the day after the award
                                // end.
                                selectEndTime = time
                                endTime = selectEndTime!! + DAY * 1
                                checkSubmitEnable()
                                notifyDataSetChanged()
                            }
                        }
                    }

                }
            }

            else -> {

            }
        }
    }

    /**
     * 设置时间
     */
    fun setTime(contestStartTime: Long? = null, contestEndTime: Long? = null, selectStartTime: Long? = null, selectEndTime: Long? = null, endTime: Long? = null) {
        // Overwrites all five times and passes null for omitted arguments. It repaints but does
        // not call checkSubmitEnable.
        this.contestStartTime = contestStartTime
        this.contestEndTime = contestEndTime
        this.selectStartTime = selectStartTime
        this.selectEndTime = selectEndTime
        this.endTime = endTime
        notifyDataSetChanged()

    }

    /**
     * Tells the listener whether the fields needed by the current type are set; TYPE_PROCESS
     * reports nothing.
     */
    fun checkSubmitEnable() {
        when (type) {
            TYPE_CONTEST -> {
                submitEnableListener?.enable(contestStartTime != null && contestEndTime != null)
            }
            TYPE_SELECT -> {
                submitEnableListener?.enable(selectEndTime != null && selectStartTime != null)
            }
            TYPE_END -> {
                submitEnableListener?.enable(endTime != null)
            }
        }
    }

    /**
     * Checks the same fields as checkSubmitEnable and shows a toast naming the first missing one,
     * returning false. On success it sends all five times to the listener. TYPE_PROCESS returns
     * true without calling it.
     */
    fun submit(): Boolean {
        when (type) {
            TYPE_CONTEST -> {
                if (contestStartTime == null) {
                    PixbeToastUtils.showShort("请选择开始时间")
                    return false
                } else if (contestEndTime == null) {
                    PixbeToastUtils.showShort("请选择结束时间")
                    return false
                }
                listener?.contestSelect(contestStartTime = contestStartTime, contestEndTime = contestEndTime,
                        selectStartTime = selectStartTime, selectEndTime = selectEndTime, endTime = endTime)
            }

            TYPE_SELECT -> {
                if (selectStartTime == null) {
                    PixbeToastUtils.showShort("请选择评选时间")
                    return false
                } else if (selectEndTime == null) {
                    PixbeToastUtils.showShort("请选择评选结束时间")
                    return false
                }
                listener?.contestSelect(contestStartTime, contestEndTime, selectStartTime, selectEndTime, endTime)

            }
            TYPE_END -> {
                if (endTime == null) {
                    PixbeToastUtils.showShort("请选择结束时间")
                    return false
                }
                listener?.contestSelect(contestStartTime, contestEndTime, selectStartTime, selectEndTime, endTime)
            }

        }
        return true
    }

    /**
     * Marker subclasses that let onBindViewHolder choose month or day binding by their runtime
     * type.
     */
    class MonthVH(view: View) : BaseViewHolder(view)
    class DayVH(view: View) : BaseViewHolder(view)


    /**
     * Always receives all five times, whichever type was edited.
     */
    interface SelectListener {
        fun contestSelect(contestStartTime: Long? = null, contestEndTime: Long? = null, selectStartTime: Long? = null, selectEndTime: Long? = null, endTime: Long? = null)

    }

    /**
     * Called after each accepted tap with whether submit would pass for the current type.
     */
    interface SubmitEnableListener {
        fun enable(enable: Boolean)

    }
}
