/*
 * Binds one group-member row: it loads a circle-cropped avatar, builds the name text, shows the
 * join time, shows or hides the "more" icon and sets the divider inset. The name text has two
 * paths. A pending member (memberStatus 1) gets an apply hint added and colored, while with search
 * keywords set, the first case-insensitive match in the nickname is colored. Avatar, name and
 * "more" clicks go to the MemberManageListener with the row's item. convert reads keywords when a
 * row is bound, so setWords takes effect on rows bound afterwards.
 */
package com.caldebex.photon.ui.groups.adapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldebex.photon.R
import com.caldebex.photon.model.bean.GroupMemberManageUser
import com.caldebex.photon.utils.PixgramUtils
import com.jess.arms.http.imageloader.glide.GlideArms

class GroupMemberManageAdapter(var context: Context) :
    BaseQuickAdapter<GroupMemberManageUser, BaseViewHolder>(R.layout.group_member_manage_item) {
    var mListener: MemberManageListener? = null
    /**
     * Null keeps plain names; any non-null value, even an empty one, takes the search path, where
     * an empty string matches at index 0 and colors nothing.
     */
    var keywords: String? = null
    fun setWords(words: String?) {
        keywords = words
    }

    fun setListener(listener: MemberManageListener) {
        mListener = listener
    }

    var mOptions = RequestOptions()
        .error(R.drawable.default_avatar)
        .placeholder(R.drawable.default_avatar)

    override fun convert(helper: BaseViewHolder?, item: GroupMemberManageUser?) {
        val avatarView = helper?.getView<ImageView>(R.id.member_manage_avatar)
        if (item == null) {
            avatarView?.setImageResource(R.drawable.default_avatar)
        } else {
            GlideArms.with(mContext)
                .load(item.headerUrl)
                .placeholder(R.drawable.default_avatar)
                .error(R.drawable.default_avatar)
                .optionalCircleCrop()
                .into(avatarView!!)
        }
        avatarView?.setOnClickListener {
            mListener?.onAvatarClick(item)
        }
        val nameView = helper?.getView<TextView>(R.id.member_manage_title)
        // The pending text is "name：hint", for example "Ann" plus a 4-character hint gives
        // "Ann：hint", start 4 and end 8.
        if (item != null && item!!.memberStatus == 1) {
            val msg = context!!.getString(R.string.group_member_manage_apply_title)
            val spannableStr = "${item!!.showName()}：$msg"
            var sp = SpannableStringBuilder(spannableStr)
            // indexOf returns the first occurrence, so the shown name is searched as well as the
            // hint.
            val start = spannableStr.indexOf(msg)
            val end = start + msg.length
            if (start != -1) {
                // Highlight the apply hint without an underline
                val mUnderlineSpan = object : UnderlineSpan() {
                    override fun updateDrawState(ds: TextPaint) {
                        // Subclassing UnderlineSpan here only recolors the text; the underline
                        // itself is switched off.
                        ds.color = ContextCompat.getColor(
                            context,
                            R.color.mention_color
                        )
                        ds.isUnderlineText = false
                    }
                }
                sp.setSpan(mUnderlineSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                nameView?.text = sp
            } else {
                nameView?.text = spannableStr
            }
        } else {
            if (keywords == null) {
                nameView?.text = item?.showName()
            } else {
                var spannableStr = ""
                val remarkName =
                    if (!TextUtils.isEmpty(item?.followingRemark)) "（${item?.followingRemark}）" else ""
                // The search path shows the nickname rather than showName(), followed by the
                // remark in full-width brackets when the remark is non-empty.
                spannableStr = "${item?.nickname}$remarkName"
                var sp = SpannableStringBuilder(spannableStr)
                // Case-insensitive match of the search keywords inside the nickname
                val start = item?.nickname?.toLowerCase()?.indexOf(keywords!!.toLowerCase())
                // The index comes from the lowercased nickname but the span is set on the original
                // text: nickname "JoAnn" with keywords "ann" gives start 2 and end 5, coloring
                // "Ann".
                val end = start!! + keywords!!.length
                if (start != -1) {
                    val mUnderlineSpan = object : UnderlineSpan() {
                        override fun updateDrawState(ds: TextPaint) {
                            ds.color = ContextCompat.getColor(
                                mContext,
                                R.color.mention_color
                            )
                            ds.isUnderlineText = false
                        }
                    }
                    sp.setSpan(mUnderlineSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    nameView?.text = sp
                } else {
                    nameView?.text = spannableStr
                }
            }
        }
        nameView?.setOnClickListener {
            mListener?.onNameClick(item)
        }
        // The join time is set only for a non-null item and is shown relative to now.
        item?.let {
            val dateView = helper?.getView<TextView>(R.id.member_manage_date)
            dateView?.text = PixgramUtils.getFriendlyTimeSpanByNow(mContext, it.join_time)
        }
        val moreView = helper?.getView<ImageView>(R.id.member_manage_more)
        // memberLevel 2 hides the "more" icon; every other row shows it and forwards its click.
        if (item != null && item?.memberLevel == 2) {
            moreView?.visibility = View.GONE
        } else {
            moreView?.visibility = View.VISIBLE
            moreView?.setOnClickListener {
                mListener?.onMoreClick(item)
            }
        }
        val lineView = helper?.getView<View>(R.id.member_manage_line)
        // New params are built on each bind, so the inset from a recycled row can't carry over:
        // full width when showAllLine is true, otherwise a left margin of design_64dp.
        val linepm =
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                context.resources.getDimension(R.dimen.pxgram_design_divider).toInt()
            )

        if (item != null && item!!.showAllLine) {
            linepm.setMargins(0, 0, 0, 0)
        } else {
            linepm.setMargins(context.resources.getDimension(R.dimen.design_64dp).toInt(), 0, 0, 0)
        }
        lineView?.layoutParams = linepm
    }

    /**
     * Each callback receives the bound item, which can be null.
     */
    interface MemberManageListener {
        fun onAvatarClick(item: GroupMemberManageUser?)
        fun onMoreClick(item: GroupMemberManageUser?)
        fun onNameClick(item: GroupMemberManageUser?)
    }

    /**
     * The item is found by equality in data; the range after it is then refreshed so later rows
     * rebind with their new positions, for example removing index 1 of 5 refreshes positions 1 to
     * 3.
     */
    fun removeItem(item: GroupMemberManageUser?) {
        var position = data?.indexOf(item)!!
        data?.removeAt(position)
        notifyItemRemoved(position)
        notifyItemRangeChanged(position, data?.size!! - position)
    }

}
