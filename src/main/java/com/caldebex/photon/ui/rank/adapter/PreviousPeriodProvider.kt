/*
 * Binds the period header row, view type -2, which labels the week, month or year ranking being
 * shown. When section equals maxSection, the label names the current list and adds the update time
 * to the minute. Otherwise it names the section number and the period's start and end dates. Taps
 * on the row are passed to the listener.
 */
package com.caldebex.photon.ui.rank.adapter

import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.caldebex.photon.model.bean.Periods
import com.caldebex.photon.ui.rank.RankType
import com.valvarel.pixbe.R
import java.text.SimpleDateFormat
import java.util.Locale

class PreviousPeriodProvider : BaseItemProvider<Periods, BaseViewHolder>() {
    /**
     * RankAdapter sets this when registering the provider. While it is null, taps do nothing.
     */
    var listener: RankListener? = null
    override fun viewType(): Int {
        return -2
    }

    override fun layout(): Int {
        return com.caldebex.photon.R.layout.provider_previousperiod
    }

    override fun convert(helper: BaseViewHolder, data: Periods, position: Int) {
        val rootView = helper.getView<View>(R.id.rootview)
        val time = helper.getView<TextView>(androidx.room.R.id.time)
        var timeStr = ""
        // Equal section and maxSection mean the latest period. For a RankType other than WEEK,
        // MONTH or YEAR, timeStr stays empty and only the time part is shown.
        if (data.maxSection == data.section) {
            when (data.type) {
                RankType.WEEK -> {
                    timeStr =
                        mContext.resources.getString(com.caldebex.photon.R.string.this_week_list) + " | " + mContext.resources
                            .getString(com.caldebex.photon.R.string.update_time)
                }
                RankType.MONTH -> {
                    timeStr =
                        mContext.resources.getString(com.caldebex.photon.R.string.this_month_list) + " | " + mContext.resources
                            .getString(com.caldebex.photon.R.string.update_time)
                }
                RankType.YEAR -> {
                    timeStr =
                        mContext.resources.getString(com.caldebex.photon.R.string.this_year_list) + " | " + mContext.resources
                            .getString(com.caldebex.photon.R.string.update_time)
                }
                else -> {}
            }
        } else {
            // Past periods put the section number from getSection into a per-type title resource,
            // followed by a separator.
            when (data.type) {
                RankType.WEEK -> {
                    timeStr =
                        mContext.resources.getString(com.caldebex.photon.R.string.section_title_week, getSection(data)) + " | "
                }
                RankType.MONTH -> {
                    timeStr =
                        mContext.resources.getString(com.caldebex.photon.R.string.section_title_month, getSection(data)) + " | "
                }
                RankType.YEAR -> {
                    timeStr =
                        mContext.resources.getString(com.caldebex.photon.R.string.section_title_year, getSection(data)) + " | "
                }
                else -> {}
            }
        }
        // The latest period shows for example "... | 2024-03-05 14:30", while a past one shows
        // "... | 2024.02.26-2024.03.03". Both use the device's default locale.
        if (data.maxSection == data.section) {
            time.text = timeStr + TimeUtils.millis2String(data.updateTime, SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()))
        } else {
            val startTime = TimeUtils.millis2String(data.startTime, SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()))
            val endTime = TimeUtils.millis2String(data.endTime, SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()))
            time.text = timeStr + startTime + "-" + endTime
        }

        // The listener is read at click time, so a later change to the field still takes effect.
        rootView.setOnClickListener {
            listener?.checkPreviousPeriodClick()
        }
    }

    private fun getSection(data: Periods): String {
        // A section of -1 falls back to maxSection, so section -1 with maxSection 12 yields "12".
        val section = if (data.section == -1) data.maxSection else data.section
        return section.toString()
    }
}
