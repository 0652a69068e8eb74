/*
 * Binds one task row in a multi-type task list: loads the task icon, shows the title with a
 * progress count for repeatable tasks, shows the reward with its unit, and styles the action
 * button by task status. The ids passed to setDotData decide which rows show the new marker, so
 * that set must be filled before rows are bound or rebound.
 */
package com.caldebex.photon.ui.novicetask

import android.widget.ImageView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.caldebex.photon.R
import com.caldebex.photon.utils.PixgramUtils
import com.caldebex.photon.widget.CheckedButton
import com.jess.arms.http.imageloader.glide.GlideArms

class TaskProvider : BaseItemProvider<TaskBean, BaseViewHolder>() {

    /**
     * Minimum button widths in pixels, converted once from dp when the provider is built and
     * picked per row by whether the app language is Chinese.
     */
    private val minCN = SizeUtils.dp2px(60f)
    private val minEN = SizeUtils.dp2px(88f)

    /**
     * Task ids whose new marker is shown; created on first use and filled only through setDotData.
     */
    private val mIdSet: HashSet<String> by lazy { HashSet<String>() }

    /**
     * The multi-type adapter sends items reporting view type 3 to this provider.
     */
    override fun viewType(): Int {
        return 3
    }

    override fun layout(): Int {
        return R.layout.item_task_center_task
    }

    override fun convert(helper: BaseViewHolder, data: TaskBean, position: Int) {
        val icon = helper.getView<ImageView>(R.id.item_task_img)
        GlideArms.with(icon).load(data.icon).placeholder(R.drawable.default_avatar).error(R.drawable.default_avatar).into(icon)
        // Example: totalTimes 3 and currentTimes 1 gives "title (1 / 3)"; a totalTimes of 1 or
        // less shows the bare title.
        helper.setText(R.id.item_task_title, if (data.totalTimes > 1) data.title + " (" + data.currentTimes + " / " + data.totalTimes + ")" else data.title)
        helper.setText(R.id.item_task_money, "+${data.money}${mContext.getString(R.string.pixbe_pixt_unit)}")
        // Registers the button so its taps go to the adapter's child-click listener instead of
        // being handled here.
        helper.addOnClickListener(R.id.item_task_button)
        val button = helper.getView<CheckedButton>(R.id.item_task_button)
        button.setMinWidth(if (PixgramUtils.isChinaLanguage()) minCN else minEN)
        // Statuses 0 and 3 show the server button title unchecked, 1 shows the receive text
        // checked, and 2 disables the button with the completed text. Any other value sets only
        // the text, so enabled and checked keep whatever the recycled view held before.
        when (data.status) {
            0 -> {
                button.isEnabled = true
                button.isChecked = false
                button.text = data.buttonTitle
            }
            1 /*可领取*/ -> {
                button.isEnabled = true
                button.isChecked = true
                button.setText(R.string.string_task_receive)
            }
            2 -> {
                button.isEnabled = false
                button.isChecked = false
                button.setText(R.string.task_center_completed_status)
            }
            3 -> {
                button.isEnabled = true
                button.isChecked = false
                button.text = data.buttonTitle
            }
            else -> button.text = data.buttonTitle
        }
        // In this adapter library setGone takes a visibility flag, so the marker is visible only
        // when the task id is in mIdSet.
        helper.setGone(R.id.item_task_new, mIdSet.contains(data.taskId))
    }

    /**
     * Copies the caller's ids into the existing set; rows already on screen change only after the
     * adapter rebinds them.
     */
    fun setDotData(idList: HashSet<String>) {
        mIdSet.clear()
        mIdSet.addAll(idList)
    }
}
