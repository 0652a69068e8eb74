/*
 * Shows a month calendar in a popup anchored to the bottom of the screen, three quarters of its
 * height tall, and dims the host window while it is open. Construction inflates the layout and
 * fills a seven-column grid with genDays output. For each of twelve months that output holds a
 * header bean, blanks that align the first day to its weekday column, one bean per day and
 * trailing blanks, and the list closes with a single end bean. Callers then attach a listener
 * through setListener and limits through setTime, which forwards them to CalendarAdapter and may
 * rebuild the list from an earlier start. MyItemDecoration paints a sticky month bar over the
 * grid.
 */
package com.caldebex.photon.ui.contest

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.Typeface
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.caldebex.photon.R
import com.caldebex.photon.ui.contest.bean.DateBean
import com.caldebex.photon.ui.settings.PartialityDialogActivity

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * type picks the title string (1, 2 or 3; any other value leaves it empty) and is also handed to
 * the adapter; window is the host window whose attributes show and dismiss change.
 */
class CalendarPopWindow(
    context: Context?,
    var window: Window,
    var type: Int,
) : PopupWindow(context) {

    /**
     * Assigned first in init because setView reads it to inflate the layout and load strings.
     */
    var context: Context? = null

    /**
     * Created by setView during init, so setListener and setTime find it set once construction
     * finishes.
     */
    var mAdapter: CalendarAdapter? = null

    init {
        this.context = context
        // 清除背景
        setBackgroundDrawable(null)
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        // 设置高度
        height = ScreenUtils.getScreenHeight() * 3 / 4
        // 点击外部可关闭
        isOutsideTouchable = true
        setView()
        // Restores full opacity and clears the dim flag set by show, except when the top activity
        // is PartialityDialogActivity, where neither is reset.
        setOnDismissListener {
            setBackgroundDrawable(null)
            val params: WindowManager.LayoutParams = window.attributes
            if (ActivityUtils.getTopActivity() !is PartialityDialogActivity) {
                params.alpha = 1f
                window.setAttributes(params)
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            }
        }
    }

    fun show() {
        // The alpha set below lowers the opacity of the host window, not the popup, until dismiss
        // puts it back to 1.
        showAtLocation(window.decorView, Gravity.BOTTOM, 0, 0)
        window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        val params: WindowManager.LayoutParams = window.attributes
        params.alpha = 0.8f
        window.attributes = params
    }

    fun setView() {
        val contentView = View.inflate(context, R.layout.layout_pop_caledar, null)
        setContentView(contentView)
        val recycleView: RecyclerView = contentView.findViewById(R.id.recyclerView)
        // Seven columns, one per weekday from Sunday, matching the padding genDays adds to each
        // month.
        val layoutManger: GridLayoutManager = GridLayoutManager(context, 7)
        contentView.findViewById<ImageView>(R.id.backicon).setOnClickListener {
            this.dismiss()
        }
        val title  = contentView.findViewById<TextView>(R.id.title)
        title.text = when(type){
            1 -> {
                context?.getString(R.string.calender_title_contest)
            }
            2 -> {
                context?.getString(R.string.calender_title_award)
            }
            3 -> {
                context?.getString(R.string.calender_title_public)
            }
            else ->{""}

        }
        recycleView.layoutManager = layoutManger
        mAdapter = CalendarAdapter()
        // Items whose type is 2 take a full row of seven cells; every other item takes one cell.
        mAdapter?.setSpanSizeLookup(object : BaseQuickAdapter.SpanSizeLookup {
            override fun getSpanSize(gridLayoutManager: GridLayoutManager, position: Int): Int {
                // 月份标题占满一整行
                return if(mAdapter?.data?.get(position)?.type == 2) {
                    7
                } else 1
            }
        })
        recycleView.adapter = mAdapter
        val gens = genDays()
        mAdapter?.type = type
        mAdapter?.replaceData(gens)
        val btnSubmit = contentView.findViewById<TextView>(R.id.btn_submit)
        val shadowView = contentView.findViewById<View>(R.id.shadow_view)
        val llSubmit = contentView.findViewById<View>(R.id.ll_submit)
        // The popup closes only when submit returns true; otherwise it stays open.
        btnSubmit.setOnClickListener {
            if(mAdapter?.submit() == true) {
                this.dismiss()
            }
        }
        recycleView.addItemDecoration(MyItemDecoration())

        // The adapter reports whether submitting is possible; the submit bar and its shadow are
        // shown or removed together.
        mAdapter?.submitEnableListener = object : CalendarAdapter.SubmitEnableListener {
            override fun enable(enable: Boolean) {
                if(enable) {
                    llSubmit.visibility = View.VISIBLE
                    shadowView.visibility = View.VISIBLE
                }else {
                    llSubmit.visibility = View.GONE
                    shadowView.visibility = View.GONE
                }
            }
        }
    }

    public fun setListener(listener: CalendarAdapter.SelectListener) {
        mAdapter?.listener = listener
    }

    /**
     * The start is startTime or now, and the range ends on the date eleven months later, so twelve
     * month blocks result, e.g. a start of 15 March yields March through the following February.
     */
    private fun genDays(startTime: Long? = null): MutableList<DateBean> {
        val beaList = mutableListOf<DateBean>()
        // 通过Calendar获得每个月的天数
        val calendar = Calendar.getInstance()
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        val sdf2 = SimpleDateFormat("yyyy年MM月")
        val time = startTime?.let { Date(it) } ?: Date()
        calendar.time = time
        // 结束日期为11个月之后
        calendar.add(Calendar.MONTH, 11)
        // Formatting and parsing with yyyy-MM-dd drops the time of day, so both bounds sit at
        // local midnight and line up with the day beans when compared by milliseconds.
        val endDate = sdf.parse(sdf.format(Date(calendar.timeInMillis)))
        var startDate = sdf.parse(sdf.format(time))
        // 当前月的第一天
        calendar.time = startDate

        // Beginning at the first of the month keeps the whole start month in the grid, including
        // days before the start date.
        calendar[Calendar.DAY_OF_MONTH] = 1
        val temp = Calendar.getInstance()

        /**
         * 当前日历小于结束日期
         */
        while (calendar.timeInMillis <= endDate.time) {

            val dataBean = DateBean()
            dataBean.type = dataBean.TYPE_MONTH
            dataBean.date = calendar.time
            dataBean.monthStr = sdf2.format(dataBean.date)
            beaList.add(dataBean)
            // 复制日历
            temp.time = calendar.time
            // 将复制的日历调整到下个月第一天
            // ＋1是代表月份＋1
            temp[Calendar.DAY_OF_MONTH] = 1
            // 这时复制的日历天数设置为1，然后倒数一天，则是当月最后一天
            temp.add(Calendar.MONTH, 1)
            // temp goes to the first day, forward one month, then back a day: for April this gives
            // 30 April, the month's last day.
            temp.add(Calendar.DAY_OF_MONTH, -1)
            // 获取复制日历的最后一天的日期，用来跟原日历日期比较
            val endTime = temp.time
            // Resets temp to the first so the inner loop walks every day of the month.
            temp[Calendar.DAY_OF_MONTH] = 1
            /**
             * 当前日历小于本月最后一天
             */
            while (temp.timeInMillis <= endTime.time) {
                /**
                 * 是否当前月第一天
                 */if (temp[Calendar.DAY_OF_MONTH] == 1) {
                // Calendar counts Sunday as 1, so a month that begins on a Wednesday (4) gets
                // three blanks for Sunday to Tuesday, and one that begins on a Sunday gets none.
                addDatePlaceholder(
                    beaList,
                    /**
                     * 获取当前日历星期，星期一=2,星期日=1
                     */
                    temp[Calendar.DAY_OF_WEEK] - 1,
                    dataBean.monthStr
                )
            }
                // Day beans carry the month label too; MyItemDecoration reads it from whichever
                // item is at the top.
                val bean = DateBean()
                bean.date = temp.time
                bean.type = bean.TYPE_DAY
                bean.dayStr =  temp[Calendar.DAY_OF_MONTH].toString()
                bean.monthStr = dataBean.monthStr
                beaList.add(bean)
                /**
                 * 是否最后一天
                 */
                if (temp.timeInMillis == endTime.time) {
                    // Pads the last week out to Saturday: a month ending on a Friday (6) gets one
                    // blank and one ending on a Saturday gets none, so each month fills whole rows
                    // of seven.
                    addDatePlaceholder(
                        beaList,
                        /**
                         * 补齐到星期六的空位（星期日=1,星期六=7）
                         */
                        7 - temp[Calendar.DAY_OF_WEEK],
                        dataBean.monthStr
                    )
                }
                /**
                 * 日历天数+1
                 */
                temp.add(Calendar.DAY_OF_MONTH, 1)
            }
            // 日历月份+1
            calendar.add(Calendar.MONTH, 1)
        }
        // Closing bean after the last month, with no date or month label.
        val bean = DateBean()
        bean.type = bean.TYPE_END
        beaList.add(bean)
        return beaList
    }

    /**
     * Adds i beans that carry only the month label; a zero or negative count adds nothing.
     */
    private fun addDatePlaceholder(dates: MutableList<DateBean>, i: Int, monthStr: String) {
        if (i <= 0) {
            return
        }
        for (j in 1..i) {
            dates.add(DateBean().apply {
                this.monthStr = monthStr
            })
        }
    }

    /**
     * @param contestStartTime  当前Contest的时间限制
     * @param contestEndTime    当前Contest的时间限制
     * @param selectStartTime    最新的选择时间
     * @param selectEndTime      最新的选择时间
     */
    fun setTime(
        contestStartTime: Long?,
        contestEndTime: Long?,
        selectStartTime: Long?,
        selectEndTime: Long?,
        endTime: Long?,
        procesTime: Int,
        selectionTime:String?,
        fillingTime:String?,
    ) {
        // A null contest end is stored as 0.
        mAdapter?.oldEndtime = contestEndTime ?: 0
        mAdapter?.setTime(contestStartTime, contestEndTime, selectStartTime, selectEndTime, endTime)
        // When the contest began in the past, the list is rebuilt from the contest start so its
        // earlier months appear; the window then ends eleven months after that start rather than
        // after today.
        if (contestStartTime != null && contestStartTime < System.currentTimeMillis()) {
            val gens = genDays(contestStartTime)
            mAdapter?.replaceData(gens)
        }
        mAdapter?.fillingTime = fillingTime
        mAdapter?.selectionTime = selectionTime
        mAdapter?.processDays = procesTime
    }

    /**
     * Paints a fixed bar over the top of the list with the month of the first visible item, on a
     * white background with a soft shadow strip along its bottom edge.
     */
    class MyItemDecoration : RecyclerView.ItemDecoration() {
        var paint = Paint()
        var textPaint = Paint()
        var dividerPaint = Paint()

        init {
            paint.isAntiAlias = true
            dividerPaint.isAntiAlias = true
            textPaint.isAntiAlias = true
            paint.style = Paint.Style.FILL
            paint.color = Color.parseColor("#ffffff")
            dividerPaint.color = Color.parseColor("#f0f0f0")
            textPaint.style = Paint.Style.FILL
            textPaint.typeface = Typeface.DEFAULT_BOLD
            dividerPaint.style = Paint.Style.FILL
            textPaint.color = Color.parseColor("#1e1e1e")
            textPaint.textSize = SizeUtils.sp2px(16f).toFloat()
        }

        override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            super.onDrawOver(c, parent, state)
            //绘制悬浮Item
            if (parent.childCount <= 0) {
                return
            }
            // Bar height, also the distance within which the first visible header counts as
            // touching the bar.
            val itemHeight = SizeUtils.dp2px(50f)
            // Expects the list's adapter to be a CalendarAdapter; any other adapter fails this
            // cast.
            val adapter = parent.adapter as CalendarAdapter
            //绘制第一个可见Item的，最上面一个
            val firstChild = parent.getChildAt(0)
            // The title is the month label of the first attached child, whether that is a day, a
            // blank or a header.
            val text: String = adapter.getData()[parent.getChildAdapterPosition(firstChild)].monthStr

            /**
             * 绘制Tag
             */
            var lastMonth = ""
            var top = 0
            /**
             * 在屏幕中找需要高亮的View
             */
            val childCount = parent.childCount
            if (childCount > 0) {
                // Walks the visible children from the top and stops at the first with view type 2,
                // keeping its month and top edge.
                for (index in 0 until childCount) {
                    val child = parent.getChildAt(index)

                    /**
                     * 在屏幕中找需要高亮的View
                     */if (parent.getChildViewHolder(child).itemViewType == 2) {

                    val itemType = parent.getChildAdapterPosition(child)

                    lastMonth = adapter.data[itemType].monthStr

                    top = child.top
                        /**
                         * 找到即停止
                         */
                        break
                    }
                }
            }
            // Non-zero only when that header has the same month as the title and lies within the
            // bar's height; e.g. with a 150 px bar and the header's top at 40 px, topOffset is
            // 110.
            val topOffset = if (TextUtils.equals(lastMonth, text) && top < itemHeight) {
                itemHeight - top
            } else {
                0
            }

            //绘制白色背景
            c.drawRect(
                parent.left.toFloat(),
                0f,
                parent.right.toFloat(),
                itemHeight.toFloat(),
                paint
            )


            textPaint.setTextAlign(Paint.Align.CENTER)
            //绘制浅黑色背渐变背景
            val dp14 = SizeUtils.dp2px(14f)
            // Runs from a faint black at y 0 to transparent at itemHeight - topOffset, and CLAMP
            // keeps it transparent below that point; it fills only the bar's last 14 dp.
            val linearGradient = LinearGradient(
                parent.right / 2f,
                0f,
                parent.right / 2f,
                itemHeight.toFloat() - topOffset,
                Color.parseColor("#08000000"),
                Color.parseColor("#00000000"), Shader.TileMode.CLAMP
            )
            dividerPaint.setShader(linearGradient)
            c.drawRect(
                parent.left.toFloat(), (itemHeight - dp14).toFloat(),
                parent.right.toFloat(), itemHeight.toFloat(), dividerPaint
            )

            val fmi = Paint.FontMetricsInt()
            textPaint.getFontMetricsInt(fmi)

            // Centred horizontally by the CENTER alignment set above; the y value is the text
            // baseline, placed at half the bar height.
            c.drawText(
                text,
                1.0f * parent.right / 2,
                1.0f * itemHeight / 2,
                textPaint
            )

            // Logs the offset and coordinates; the logged y is not the one used for drawing.
            LogUtils.d("monthStr------topOffset==$topOffset x=${1.0f * parent.right / 2} y=${1.0f * (itemHeight.toFloat() - topOffset) / 2}")
        }
    }


}
