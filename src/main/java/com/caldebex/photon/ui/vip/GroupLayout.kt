/*
 * Lays out a row of five fixed children (icon, group list, intro text, note, hashtag) followed by
 * one inflated chip per PostGroup, placing the chips by hand across rows. addGroups stores the
 * groups with one Rect each and requests layout. onMeasure measures the fixed children at natural
 * size and sums their widths, then measureChildHeight replaces the old chips, shortens each name
 * to fit, lays the chip out and records its bounds in groupRect. onLayout lets LinearLayout place
 * everything and then moves each chip back to its recorded bounds. A chip starts a new row only
 * when the running width has passed two thirds of enableWidth and the group's full text no longer
 * fits.
 */
package com.caldebex.photon.ui.vip

import android.content.Context
import android.graphics.Rect
import android.text.TextPaint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.caldebex.photon.R
import com.caldebex.photon.model.bean.PostGroup
import com.caldebex.photon.ui.activity.CircleDetailActivity

class GroupLayout : LinearLayout {

    /**
     * groups and groupRect are kept the same size, and groupRect[i] holds the bounds of the chip
     * for groups[i], which is child 5 + i.
     */
    val groups: MutableList<PostGroup> = ArrayList<PostGroup>()
    var groupRect: MutableList<Rect> = ArrayList<Rect>()
    /**
     * Row width is the screen width minus 36dp, fixed in the constructor rather than taken from
     * the measure spec.
     */
    private var enableWidth = 0

    /**
     * Null or empty data clears both lists, so the next measure removes every chip.
     */
    fun addGroups(data: List<PostGroup>?) {
        groups.clear()
        groupRect.clear()
        if (data != null && data.isNotEmpty()) {
            groups.addAll(data)
            data.forEach {
                groupRect.add(Rect())
            }
        }
        requestLayout()
    }


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        enableWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(36f)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        LogUtils.d("onSizeChanged--w=$w h=$h oldw=$oldw oldh=$oldh")
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        LogUtils.d("onMeasure--")
        //计算布局所需要的总高度
        val childIconIndex = 0
        val childIconGroup = 1
        val childIntroText = 2
        val childNote = 3
        val childHashTag = 4
        var lineCount = 1
        // At least five children are required here, because getChildAt returns null for a missing
        // index and the measure calls below then fail.
        val childIconView = getChildAt(childIconIndex)
        val childGroupListView = getChildAt(childIconGroup)
        val childIntroTextView = getChildAt(childIntroText)
        val childNoteView = getChildAt(childNote)
        val childHashTagView = getChildAt(childHashTag)
        // A spec of 0 is UNSPECIFIED with size 0, so each child reports its natural size.
        childIconView.measure(0, 0)
        childGroupListView.measure(0, 0)
        childIntroTextView.measure(0, 0)
        childNoteView.measure(0, 0)
        childHashTagView.measure(0, 0)

        var iconWidth = 0
        // Only VISIBLE children add width, and that width includes their left and right margins.
        if (childIconView.visibility == View.VISIBLE) {
            iconWidth = childIconView.measuredWidth + (childIconView.layoutParams as LayoutParams).leftMargin + (childIconView.layoutParams as LayoutParams).rightMargin
        }
        var groupListWidth = 0
        if (childGroupListView.visibility == View.VISIBLE) {
            groupListWidth = childGroupListView.measuredWidth + (childGroupListView.layoutParams as LayoutParams).leftMargin + (childGroupListView.layoutParams as LayoutParams).rightMargin
        }
        var introTextWidth = 0
        if (childIntroTextView.visibility == View.VISIBLE) {
            introTextWidth = childIntroTextView.measuredWidth + (childIntroTextView.layoutParams as LayoutParams).leftMargin + (childIntroTextView.layoutParams as LayoutParams).rightMargin
        }
        var noteWidth = 0
        if (childNoteView.visibility == View.VISIBLE) {
            noteWidth = childNoteView.measuredWidth + (childNoteView.layoutParams as LayoutParams).leftMargin + (childNoteView.layoutParams as LayoutParams).rightMargin
        }
        var hashTagWidth = 0
        if (childHashTagView.visibility == View.VISIBLE) {
            hashTagWidth = childHashTagView.measuredWidth + (childHashTagView.layoutParams as LayoutParams).leftMargin + (childHashTagView.layoutParams as LayoutParams).rightMargin
        }

        // Height is at least 36dp, or the group list's height if larger, whenever any fixed child
        // is visible, and 0 otherwise.
        val filedHeight = if (iconWidth > 0 || groupListWidth > 0 || introTextWidth > 0 || noteWidth > 0 || hashTagWidth > 0) {
            Math.max(SizeUtils.dp2px(36f), childGroupListView.measuredHeight)
        } else {
            0
        }

        var initWidth = iconWidth + groupListWidth + introTextWidth + noteWidth + hashTagWidth


        // If the fixed children already pass two thirds of enableWidth and the first group's text
        // does not fit in what is left, chips start on row 2 at x = 0. For example, with
        // enableWidth 900 the threshold is 600, so initWidth 700 with a 250px text moves to row 2.
        val measureAllWith = if (checkNewLines(initWidth, 0)) {
            initWidth = 0
            lineCount = 2
            measureChildHeight(initWidth, lineCount, filedHeight)
        } else {
            measureChildHeight(initWidth, lineCount, filedHeight)
        }
        // Width ignores the measure spec; height is the bottom of the last chip, or filedHeight
        // when there are no groups.
        setMeasuredDimension(ScreenUtils.getScreenWidth()- SizeUtils.dp2px(36f), measureAllWith)
    }

    private fun measureChildHeight(initWid: Int, initLine: Int, h: Int): Int {
        var initWidth = initWid
        var lineCount = initLine
        var filedHeight = h
        //如果有上次的群组 先清理
        if (this.childCount > 4) {
            // Removes chips from the last child down to index 5; with exactly five children the
            // range is empty and nothing is removed.
            for (index in this.childCount - 1 downTo 5) {
                LogUtils.d("removeViewAt---${index}")
                this.removeViewAt(index)
            }
        }
        for ((groupIndex, group) in groups.withIndex()) {
            // New chips are inflated and added on every measure pass, which is why the old ones
            // are removed first.
            val chip = LayoutInflater.from(context).inflate(R.layout.group_text, null)
            val groupName = chip.findViewById<TextView>(R.id.textview)
            val groupMarkIcon = chip.findViewById<ImageView>(R.id.groupmark)
            if (group.groupMark == 1) {
                groupMarkIcon.visibility = View.VISIBLE
            } else {
                groupMarkIcon.visibility = View.GONE
            }
            addView(chip)
            chip.setOnClickListener {
                val intent = CircleDetailActivity.generateIntent(context, group.group, "PhotoList")
                context.startActivity(intent)
            }
            //检测是否需要换行，如果需要换行 行数+1 宽度偏移恢复0
            if (checkNewLines(initWidth, groupIndex)) {
                lineCount += 1
                initWidth = 0
            }
            val nameParams = groupName.layoutParams as LayoutParams
            // Text width left on the row is enableWidth minus the current x and the label padding;
            // a marked group also loses the drawable padding and 28dp.
            val enableWidthWithOutDicon = if (group.groupMark == 1) {
                enableWidth - initWidth - groupName.paddingLeft - groupName.paddingRight -
                        groupName.compoundDrawablePadding - SizeUtils.dp2px(28f)
            } else {
                enableWidth - initWidth - groupName.paddingLeft - groupName.paddingRight
            }
            // The first chip, when it shares a row with the fixed children, also gives up its
            // right margin.
            groupName.text = if (groupIndex == 0 && initWidth > 0) {
                calculatEllipse(group, enableWidthWithOutDicon - nameParams.rightMargin, group.groupName.length)
            } else {
                calculatEllipse(group, enableWidthWithOutDicon, group.groupName.length)
            }
            chip.measure(0, 0)
            // Rows are assumed to be one chip high each, so with a 40px chip, row 2 spans top 40
            // to bottom 80.
            val top = if (lineCount > 1) {
                (lineCount - 1) * chip.measuredHeight
            } else {
                0
            }
            // right is clipped to enableWidth so a chip never extends past the row.
            val right = if ((initWidth + chip.measuredWidth) < enableWidth) {
                initWidth + chip.measuredWidth
            } else {
                enableWidth
            }

            // The running height becomes the bottom of the current row, so the fixed children's
            // height passed in is replaced once any chip is laid out.
            filedHeight = lineCount * chip.measuredHeight
            LogUtils.d("layoutGroup---text= ${groupName.text}" +
                    " left= " + initWidth + "  --top= " + top + " --right= " + right +
                    " ---bottom= " + filedHeight)
            // Chips are laid out during measure and their bounds stored, because the LinearLayout
            // pass in onLayout moves them again.
            chip.layout(initWidth, top, right, filedHeight)
            groupRect[groupIndex].left = initWidth
            groupRect[groupIndex].top = top
            groupRect[groupIndex].right = right
            groupRect[groupIndex].bottom = filedHeight
            //宽度偏移更新
            initWidth += chip.measuredWidth
        }
        return filedHeight
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        LogUtils.d("onLayout--changed=$changed l=$l t=$t r=$r b= $b")
        super.onLayout(changed, l, t, r, b)
        // LinearLayout lays out all children first; each chip is then returned to its stored
        // bounds, and a missing child is skipped by the safe call.
        for ((index, group) in groupRect.withIndex()) {
            //子布局从第五开始
            val childIndex = 5 + index
            val childViewAt = getChildAt(childIndex)
            childViewAt?.layout(group.left, group.top, group.right, group.bottom)
        }
    }

    /**
     * Drops one character per recursive call until the text measured at a fixed 12sp is narrower
     * than measuredWidth; at length 0 it returns the empty form without measuring. A ten-character
     * name that first fits at six characters shows those six plus an ellipsis.
     */
    private fun calculatEllipse(group: PostGroup, measuredWidth: Int, endText: Int): String {
        val contentText = getContentText(endText, group)
        if (endText <= 0) {
            return contentText
        }
        val paint = TextPaint()
        paint.textSize = SizeUtils.sp2px(12f).toFloat()
        if (paint.measureText(contentText) < measuredWidth) {
            return contentText
        } else {
            return calculatEllipse(group, measuredWidth, endText - 1)
        }
    }

    private fun getContentText(endText: Int, group: PostGroup): String {
        // Length 0 gives empty brackets, the full length gives the whole name, and any other
        // length gives a prefix followed by "...".
        val text = if (endText <= 0) {
            //注意此处添加左右引号是中文字表的符号
            "「" + group.groupName.substring(0, 0) + "」"
        } else if (endText == group.groupName.length) {
            "「" + group.groupName.substring(0, endText) + "」"
        } else {
            //注意此处添加左右引号是中文字表的符号
            "「" + group.groupName.substring(0, endText) + "...」"
        }
        // Marked groups use the featured string resource; the bracketed text is formatted into
        // either resource.
        val string = if (group.groupMark == 1) {
            context.resources.getString(R.string.picture_featured_detail_group_name, text)
        } else {
            context.resources.getString(R.string.picture_detail_group_name, text)
        }
        return string
    }

    /**
     * 判断群组布局是否可以显示下一个群组，不可以查看下一行布局
     * 群组布局目前定义超出2/3区域不要显示下一个群组
     */
    private fun checkNewLines(width: Int, index: Int): Boolean {
        // Returns true only when width is above two thirds of enableWidth and the group at index
        // does not fit in the remaining space.
        val lastFiledOfWidth = enableWidth
        //2/3的群组显示区域
        val less2To3GroupLayoutWidth = (lastFiledOfWidth * 2.0f) / 3
        if (width > less2To3GroupLayoutWidth && !canLayoutView(width, index)) {
            LogUtils.d("checkNewLines----换行")
            return true
        } else {
            LogUtils.d("checkNewLines----不换行-----$width")
            return false
        }
    }

    /**
     * 判断一半以上宽度的是否还能放留下的群组对应的view
     */
    private fun canLayoutView(width: Int, index: Int): Boolean {
        // An index past the last group counts as fitting, so no new row is started.
        if (index >= groups.size) {
            return true
        }
        val group = groups[index]
        val chip = LayoutInflater.from(context).inflate(R.layout.group_text, null)
        val groupName = chip.findViewById<TextView>(R.id.textview)
        val groupImg = context.resources.getDrawable(R.drawable.group_mark)
        if (group.groupMark == 1) {
            groupName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.group_mark, 0, 0, 0)
            groupName.compoundDrawablePadding = SizeUtils.dp2px(-6f)
        } else {
            groupName.compoundDrawablePadding = SizeUtils.dp2px(0f)
        }
        val nameParams = groupName.layoutParams as LayoutParams
        val enableWidthWithOutDicon = if (group.groupMark == 1) {
            enableWidth -
                    width - nameParams.leftMargin - nameParams.rightMargin -
                    groupName.paddingLeft - groupName.paddingRight - groupName.compoundDrawablePadding -
                    groupImg.intrinsicWidth
        } else {
            enableWidth -
                    width - nameParams.leftMargin - nameParams.rightMargin -
                    groupName.paddingLeft - groupName.paddingRight
        }
        if (index == 0 && width > 0) {
            val padding = nameParams.rightMargin
        }
        // The fit test uses the full, untrimmed text rather than a shortened one.
        val contentText = getContentText(group.groupName.length, group)
        val paint = TextPaint()
        paint.textSize = SizeUtils.sp2px(12f).toFloat()
        // The decision compares that text, measured at 12sp, with the space still left on the row,
        // enableWidth minus width.
        return paint.measureText(contentText) <= enableWidth - width
    }
}
