/*
 * Binds a contest's award-announcement list, where each row's type selects a layout registered in
 * init and a branch in convert. Award rows nest a two-column grid of AwardAnnouncementItemAdapter,
 * whose callbacks are passed on to AddListener along with the award row's own position. canDelete
 * switches the whole list between edit mode and read-only mode. It shows or hides the edit and
 * delete icons, gates the modify and explain clicks, and decides whether each grid ends with an
 * empty post slot. Every user action goes out through the nullable listener, so clicks do nothing
 * while it is unset.
 */
package com.caldebex.photon.ui.contest.adapter

import android.graphics.Rect
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldebex.photon.R
import com.caldebex.photon.ui.contest.bean.ContestAwardBean
import com.caldebex.photon.ui.contest.bean.ContestAwardPostResult
import java.text.SimpleDateFormat

/**
 * 比赛奖设置 页面的适配器
 *
 */


public class AwardAnnouncementAdapter() : BaseMultiItemQuickAdapter<ContestAwardBean.Award, BaseViewHolder>(null) {

    /**
     * Each registered type pairs an Award.type value with its layout, and convert's when branches
     * must match these; any other type falls into the award branch.
     */
    init {
        addItemType(ContestAwardBean.Award.TYPE_HEADER, R.layout.contest_award_header);
        addItemType(ContestAwardBean.Award.TYPE_AWARD, R.layout.contest_award_announcement_item);
        addItemType(ContestAwardBean.Award.TYPE_FOOTER, R.layout.contest_award_footer);
        addItemType(ContestAwardBean.Award.TYPE_AWARD_TITLE, R.layout.contest_award_title);
        addItemType(ContestAwardBean.Award.TYPE_AWARD_ADD, R.layout.contest_award_add);
        addItemType(ContestAwardBean.Award.TYPE_END_EXPLAIN, R.layout.contest_end_explain);
    }

    /**
     * Hosts receive row and grid actions here; each call is null-safe.
     */
    var listener: AddListener? = null
    var contestId: String = ""

    /**
     * Toggling the mode rebinds every row because every row type reads canDelete, including the
     * nested grids that copy it on bind.
     */
    var canDelete: Boolean = true
        set(value) {
            field = value
            notifyDataSetChanged()
        }


    override fun convert(helper: BaseViewHolder, item: ContestAwardBean.Award) {
        when (item.type) {
            ContestAwardBean.Award.TYPE_AWARD_ADD -> {
                helper.itemView.setOnClickListener {
                    // adapterPosition is read when the click happens rather than at bind time, so
                    // it stays correct after rows are inserted or removed.
                    listener?.addAwardClick(helper.adapterPosition)
                }
            }
            ContestAwardBean.Award.TYPE_AWARD_TITLE -> {
                // The contact-info entry is visible only in read-only mode, because setGone's flag
                // means visible.
                helper.setGone(R.id.contactinfo, !canDelete);
                helper.setOnClickListener(R.id.contactinfo) {
                    listener?.getContactClick()
                }

            }
            ContestAwardBean.Award.TYPE_END_EXPLAIN -> {
                helper.setText(R.id.tv, item.headerText);
            }
            ContestAwardBean.Award.TYPE_HEADER -> {
                helper.setText(R.id.tv, item.headerText);
                // A timed-out header shows a fixed label; otherwise it appends item.time formatted
                // as year, month and day.
                helper.setText(R.id.timeout, if (item.timeout) {
                    mContext.getString(R.string.award_header_timeout)
                } else {
                    mContext.getString(R.string.award_header_intime) + TimeUtils.millis2String(item.time, SimpleDateFormat("yyyy年MM月dd日"));
                })
                // The colour of the timeout text follows the same timeout flag, so label and
                // colour always agree.
                helper.setTextColor(R.id.timeout, if (item.timeout) mContext.resources.getColor(R.color.color_ff4343) else mContext.resources.getColor(R.color.color_ffc627))
            }
            ContestAwardBean.Award.TYPE_FOOTER -> {
                helper.setOnClickListener(R.id.tv_explain) {
                    // In read-only mode the explanation stays readable but tapping it does
                    // nothing.
                    if (canDelete)
                        listener?.goSetexplain(helper.adapterPosition)
                }
                // Empty explanation text falls back to a hint string and a hint colour; real text
                // uses the normal colour.
                helper.setText(R.id.tv_explain, if (TextUtils.isEmpty(item.headerText)) mContext.getString(R.string.award_explain_hint) else item.headerText);
                helper.setTextColor(R.id.tv_explain, if (TextUtils.isEmpty(item.headerText)) mContext.resources.getColor(R.color.color_a0a0a0) else mContext.resources.getColor(R.color.color_1e1e1e));

            }
            else -> {
                // The edit and delete icons appear only in edit mode.
                helper.setGone(R.id.icon_edit_award, canDelete);
                helper.setGone(R.id.icon_award_delete, canDelete);
                helper.setText(R.id.title, item.name + "");
                helper.setGone(R.id.brief, !TextUtils.isEmpty(item.brief));
                helper.setText(R.id.brief, item.brief);
                helper.setOnClickListener(R.id.icon_award_delete) {
                    MaterialDialog.Builder(mContext)
                            .positiveText(R.string.confirm_remove)
                            .content(R.string.dialog_remove_award)
                            .onPositive { dialog, which ->
                                dialog.dismiss();
                                (listener)?.deleteAward(helper.adapterPosition);
                            }.onNegative { dialog, which ->
                                dialog.dismiss()
                            }.negativeText(R.string.action_cancel).build().show();

                }
                // The title and the brief both lead to the same modify callback, and only in edit
                // mode.
                helper.setOnClickListener(R.id.fm_title) {
                    if (canDelete)
                        listener?.modifyAwardClick(helper.adapterPosition)
                }
                helper.setOnClickListener(R.id.brief) {
                    if (canDelete)
                        listener?.modifyAwardClick(helper.adapterPosition)
                }

                // A fresh grid manager and child adapter are built on every bind, so a recycled
                // holder never keeps the previous award's posts.
                val layoutParams = helper.getView<RecyclerView>(R.id.recycler_view)
                layoutParams.layoutManager = GridLayoutManager(mContext, 2);
                val childAdapter = AwardAnnouncementItemAdapter();
                layoutParams.adapter = childAdapter;
                // canDelete is copied before any data is added, so the child binds its cells in
                // the correct mode.
                childAdapter.canDelete = canDelete;
                childAdapter.listener = object : AwardAnnouncementItemAdapter.DeleteListener {
                    override fun delete(position: Int) {
                        MaterialDialog.Builder(mContext).positiveText(R.string.confirm_remove)
                                .content(mContext.getString(R.string.award_select_delete_dialog))
                                .onPositive { dialog, which ->
                                    dialog.dismiss();
                                    // The child position is sent together with this award row's
                                    // position so the host can locate the post within the nested
                                    // data.
                                    listener?.delete(helper.adapterPosition, position)
                                }
                                .onNegative { dialog, which ->
                                    dialog.dismiss();
                                }
                                .negativeText(R.string.action_cancel)
                                .build().show();

                    }

                    override fun previewClick(childPos: Int, rect: Rect, child: View) {
                        listener?.previewClick(helper.adapterPosition, childPos, rect, child);
                    }

                    override fun addClick(childPos: Int) {
                        listener?.addClick(helper.adapterPosition, childPos)
                    }
                }
                // Existing posts are added first so that the empty slot added next always sits
                // last in the grid.
                if (!item.list.isNullOrEmpty()) {
                    childAdapter.addData(item.list!!);
                }
                if (canDelete) {
                    // In edit mode an empty result is appended; its empty permlink makes the child
                    // show a sample image and report addClick.
                    childAdapter.addData(ContestAwardPostResult());
                }
            }
        }
    }


    /**
     * parentPos is a position in this adapter, and childPos is a position in that row's nested
     * grid.
     */
    interface AddListener {
        fun delete(parentPos: Int, childPos: Int)

        fun deleteAward(parentPos: Int)

        fun modifyAwardClick(parentPos: Int)

        fun previewClick(parentPos: Int, childPos: Int, rect: Rect, child: View?)

        fun addClick(parentPos: Int, childPos: Int)

        fun addAwardClick(parentPos: Int)

        fun getContactClick()

        fun goSetexplain(parentPos: Int)

    }

}
