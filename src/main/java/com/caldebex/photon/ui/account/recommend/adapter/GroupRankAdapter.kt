/*
 * Binds GroupRank items to rows of a quick-adapter list, showing the group cover, creator avatar
 * and name, rank number, brief, and the work and member counts. For groups that the current
 * session owns, the join button is hidden. Otherwise it shows a loading state while a follow
 * request is pending, or is enabled only for non-members. Join taps are passed by position to the
 * listener from setAddGroupListener, and taps on the creator open either the user's own home page
 * or the creator's guest page.
 */
package com.caldebex.photon.ui.account.recommend.adapter

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.caldebex.photon.R
import com.caldebex.photon.helper.ActivityHelper
import com.caldebex.photon.model.bean.GroupRank
import com.caldebex.photon.model.bean.token.Session
import com.caldebex.photon.utils.NumberFormatUtil
import com.caldebex.photon.utils.PixgramUtils
import com.caldebex.photon.widget.LoadingButton
import com.makeramen.roundedimageview.RoundedImageView
import java.text.MessageFormat

class GroupRankAdapter : BaseQuickAdapter<GroupRank, GroupRankAdapter.VH>(R.layout.item_group_rank) {
    private val mOptions: RequestOptions
    private val mAvatarOptions: RequestOptions
    private var mAddGroupListener: OnAddGroupListener? = null

    /**
     * Both option sets are built once per adapter. Covers get a plain colour placeholder, while
     * creator avatars are circle-cropped and fall back to the default avatar drawable.
     */
    init {
        mOptions = RequestOptions()
                .placeholder(R.color.design_load_image_default_color)
                .error(R.color.design_load_image_default_color)
        mAvatarOptions = RequestOptions.bitmapTransform(CircleCrop())
                .placeholder(R.drawable.default_avatar)
                .error(R.drawable.default_avatar)
    }


    override fun convert(vh: VH, data: GroupRank) {
        Glide.with(mContext).load(data.groupHeaderUrl).apply(mOptions).into(vh.avatar)
        // The name's left margin grows with the number of digits in the rank so the name clears
        // the rank text; for example, order 7 gives 34dp, 42 gives 44dp and 150 gives 54dp.
        val layoutParams = vh.name.layoutParams as RelativeLayout.LayoutParams
        if (data.order < 10) {
            layoutParams.leftMargin = SizeUtils.dp2px(34f)
        } else if (data.order < 100) {
            layoutParams.leftMargin = SizeUtils.dp2px(44f)
        } else {
            layoutParams.leftMargin = SizeUtils.dp2px(54f)
        }
        vh.name.layoutParams = layoutParams

        Glide.with(mContext).load(data.createrHeaderUrl).apply(mAvatarOptions).into(vh.createAvatar)
        // A null or empty creator nickname is shown as a localized "no creator" string.
        val createName = if (data.createrNickName.isNullOrEmpty()) {
            mContext.resources.getString(R.string.string_no_group_creator)
        } else {
            data.createrNickName
        }
        vh.createName.text = createName
        vh.name.text = data.groupNickname
        vh.rank.text = data.order.toString()

        vh.brief.text = data.brief

        // The count is first put into the localized pattern, and then NumberFormatUtil receives
        // both that text and the raw count.
        var works = MessageFormat.format(mContext.getString(R.string.string_work_number), data.commentCount)
        works = NumberFormatUtil.formatQuantity(mContext, works, data.commentCount)
        vh.setText(R.id.works, works.trim())

        var member = MessageFormat.format(mContext.getString(R.string.string_member_number), data.accountCount)
        member = NumberFormatUtil.formatQuantity(mContext, member, data.accountCount)
        vh.setText(R.id.member, member)

        // Clears any handler left over from a recycled row, so an owner's row can never keep
        // another group's join action.
        vh.addGroup.setOnClickListener(null)
        if (Session.isOwnerUser(data.creater)) {
            vh.loadingButton.hideSelf()
        } else {
            if (data.isFollowLoading) {
                vh.loadingButton.loadingUI()
            } else {
                vh.loadingButton.resetButton()
                vh.addGroup.isEnabled = !data.isMember
            }
            // The tap is ignored when no listener is set or a follow request is already loading.
            // adapterPosition is read when the tap happens, so it gives the row's current
            // position.
            vh.addGroup.setOnClickListener {
                if (mAddGroupListener != null) {
                    if (!data.isFollowLoading) {
                        mAddGroupListener?.addGroup(vh.adapterPosition)
                    }
                }
            }
        }

        PixgramUtils.setGroupExcellent(vh.ivTag, data)

        vh.createName.setOnClickListener { jumpHomePage(data) }
        vh.createAvatar.setOnClickListener { jumpHomePage(data) }
    }

    /**
     * Does nothing when the creator is null or empty. If the creator matches the logged-in user's
     * name it opens the user's own home page, and otherwise it opens the guest page, which needs
     * mContext to be an Activity.
     */
    private fun jumpHomePage(data: GroupRank) {
        if (data.creater.isNullOrEmpty()) {
            return
        }
        val detailInfo = Session.tryToGetUserInfo()
        if (detailInfo?.name == data.creater) {
            ActivityHelper.launchHomeActivity(mContext)
        } else {
            ActivityHelper.launchGuestHomePage(mContext as Activity, data.creater, data.createrHeaderUrl, data.createrHeaderDcSn, data.createrNickName)
        }
    }

    /**
     * Looks up each row's views once; some IDs come from the com.valvarel.pixbe R class instead of
     * the app's own.
     */
    class VH(view: View) : BaseViewHolder(view) {
        val avatar: ImageView = view.findViewById(com.valvarel.pixbe.R.id.avatar)
        val rank: TextView = view.findViewById(R.id.rank)
        val name: TextView = view.findViewById(R.id.name)
        val brief: TextView = view.findViewById(com.valvarel.pixbe.R.id.brief)
        val addGroup: Button = view.findViewById(R.id.interest_groups_join)
        val loadingButton: LoadingButton = view.findViewById<LoadingButton>(R.id.interest_groups_join_lb)
        val ivTag: RoundedImageView = view.findViewById(R.id.interest_groups_excellent)

        val createAvatar = view.findViewById<ImageView>(R.id.create_avatar)
        val createName = view.findViewById<TextView>(com.valvarel.pixbe.R.id.create_name)

    }

    /**
     * Receives the adapter position of the row whose join button was tapped.
     */
    interface OnAddGroupListener {
        fun addGroup(position: Int)
    }

    /**
     * Only one listener is kept, so a later call replaces the earlier one.
     */
    fun setAddGroupListener(addGroupListener: OnAddGroupListener) {
        mAddGroupListener = addGroupListener
    }
}
