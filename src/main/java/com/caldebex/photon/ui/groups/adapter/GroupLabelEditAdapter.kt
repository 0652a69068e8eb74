/*
 * Lists a group's labels on a settings screen that has an edit mode and a trailing add-label
 * footer. Setting isEditModel rebinds every row, showing sort handles and delete buttons for
 * custom labels, and takes the footer away. Leaving edit mode, or adding a label through addData,
 * recomputes whether the footer belongs. Footer taps go to the listener given to
 * setFooterClickListener, and getLabelIds turns the current order into a string.
 */
package com.caldebex.photon.ui.groups.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldebex.photon.R
import com.caldebex.photon.model.bean.GroupLabelBean

class GroupLabelEditAdapter(var context: Context, data: MutableList<GroupLabelBean>) : BaseQuickAdapter<GroupLabelBean, BaseViewHolder>(R.layout.item_group_label_set, data) {
    var isEditModel: Boolean = false
        set(isEdit) {
            field = isEdit
            // Rows are refreshed before the footer changes so every bound row reflects the new
            // mode.
            notifyDataSetChanged()
            if (isEdit) {
                removeAllFooterView()
            } else {
                addFooterIfNeed()
            }
        }
    /**
     * Read at click time, so a listener set after the footer was built still receives its clicks.
     */
    private var mFooterListener: ((View) -> Unit)? = null

    //最大自定义标签数量
    private val maxCusLabelCount = 3


    override fun convert(helper: BaseViewHolder, item: GroupLabelBean) {

        helper.setText(R.id.item_group_label_setting_title, getPageTitle(item))
        if (isEditModel) {
            helper.setGone(R.id.item_group_label_setting_sort, true)
            // In edit mode every row shows the sort handle, but only type 2 (custom) labels show a
            // delete button.
            if (item.type == 2) {
                helper.setGone(R.id.item_group_label_setting_del, true)
            } else {
                helper.setGone(R.id.item_group_label_setting_del, false)
            }
        } else {
            helper.setGone(R.id.item_group_label_setting_del, false)
            helper.setGone(R.id.item_group_label_setting_sort, false)
        }
        // Delete taps reach the caller through the adapter's child-click listener.
        helper.addOnClickListener(R.id.item_group_label_setting_del)
    }

    //获取标签显示名称
    private fun getPageTitle(item: GroupLabelBean): String {
        return when {
            // Type 2 shows the prefix string plus the label text, type 0 shows the "all" title,
            // and any other type shows the mark title.
            item.type == 2 -> "${context.getString(R.string.string_tag_pre)} ${item.label}"
            item.type == 0 -> context.getString(R.string.stirng_group_label_all)
            else -> context.getString(R.string.stirng_group_label_mark)
        }
    }

    override fun addData(data: GroupLabelBean) {
        super.addData(data)
        addFooterIfNeed()
    }

    //根据情况添加footer
    private fun addFooterIfNeed() {
        // Within this class the footer is added only outside edit mode.
        if (isEditModel) return

        //自定义标签数量
        val cusLabels = mData.count {
            it.type == 2
        }
        // Example with the limit of 3: two custom labels keep the footer, and adding a third
        // removes it.
        if (cusLabels < maxCusLabelCount) {
            // The old footer is removed first so repeated calls never stack footers.
            removeAllFooterView()
            // Reuses the label row layout so the footer matches the rows above it.
            val footer: View = LayoutInflater.from(context).inflate(R.layout.item_group_label_set, null, false)

            footer.findViewById<TextView>(R.id.item_group_label_setting_title).apply {
                setTextColor(Color.parseColor("#459CFC"))
                text = this@GroupLabelEditAdapter.context.getString(R.string.group_label_footer, maxCusLabelCount)
            }

            footer.setOnClickListener {
                mFooterListener?.invoke(it)
            }
            footer.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(60f))
            addFooterView(footer)
        } else {
            removeAllFooterView()
        }
    }

    /**
     * 根据逗号获取拼接Id字符串
     */
    fun getLabelIds(): String {
        val sbBuilder = StringBuilder()
        // Example: ids 4 then 7 give "4,7". An empty list gives an empty string because the
        // trailing-comma removal is skipped.
        data.forEach {
            sbBuilder.append(it.id)
            sbBuilder.append(",")
        }
        if (!sbBuilder.isBlank()) {
            sbBuilder.delete(sbBuilder.length - 1, sbBuilder.length)
        }
        return sbBuilder.toString()
    }

    fun setFooterClickListener(listener: (View) -> Unit) {
        mFooterListener = listener
    }

}
