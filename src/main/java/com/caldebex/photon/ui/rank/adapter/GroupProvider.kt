/*
 * Binds one ranked interest-group row (view type 2) in a multi-type rank list, styling it by list
 * position and by whether the group's master is the signed-in user. `convert` first resets every
 * colour, background and border on the recycled row, then sets the join-button state and the click
 * handlers, and last fills in the text and images. Rows at positions 1 to 3 get the top-three
 * styling. Other rows owned by the signed-in user get the highlight colours, and all remaining
 * rows get the plain ones. Join taps go to the optional `listener`, and avatar, master-name and
 * row taps start other screens.
 */
package com.caldebex.photon.ui.rank.adapter

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.caldebex.photon.R
import com.caldebex.photon.helper.ActivityHelper
import com.caldebex.photon.model.bean.GroupData
import com.caldebex.photon.model.bean.token.Session
import com.caldebex.photon.ui.activity.CircleDetailActivity
import com.caldebex.photon.utils.PixgramUtils
import com.caldebex.photon.widget.LoadingButton
import com.caldebex.photon.widget.shapeview.MultiImageView
import com.jess.arms.http.imageloader.glide.GlideArms
import com.makeramen.roundedimageview.RoundedImageView

class GroupProvider : BaseItemProvider<GroupData, BaseViewHolder>() {
    /**
     * Gets the join-button taps. When it is null, tapping join does nothing.
     */
    var listener: RankListener? = null
    /**
     * The multi-type adapter uses this key to send GroupData rows to this provider. HotProvider
     * uses 1 and PixtMyInfoProvider uses 3, so this one must stay distinct.
     */
    override fun viewType(): Int {
        return 2
    }

    override fun layout(): Int {
        return R.layout.item_rank_group
    }

    /**
     * Rows are recycled, so every branch below sets each colour and background it touches again.
     * If a branch skipped one, the old row's styling would stay. For example, an owner's highlight
     * background would show on someone else's group.
     */
    override fun convert(helper: BaseViewHolder, data: GroupData, position: Int) {
        val frameLayout = helper.getView<FrameLayout>(R.id.top3background)
        val number = helper.getView<TextView>(R.id.number)
        val name = helper.getView<TextView>(R.id.groupname)
        val des = helper.getView<TextView>(R.id.groupdes)
        val master = helper.getView<TextView>(R.id.mastername)
        val icon = helper.getView<RoundedImageView>(R.id.groupavatar)
        val btnJoin = helper.getView<Button>(R.id.joinbtn)
        val joinButton = helper.getView<LoadingButton>(R.id.interest_groups_join_lb)
        val imageView = helper.getView<RoundedImageView>(R.id.interest_groups_excellent)
        val masterAvatar = helper.getView<MultiImageView>(R.id.groupmasteravatar)
        val rootView = helper.getView<FrameLayout>(com.valvarel.pixbe.R.id.rootview)
        // Only positions 1, 2 and 3 get the top-three frame. Position 0 and positions 4 and up
        // take the else branch. In the top-three branch the owner check does not change the text
        // colours.
        if (position in 1..3) {
            frameLayout.visibility = View.VISIBLE
            number.setTextColor(mContext.resources.getColor(R.color.color_ff7600))
            name.setTextColor(mContext.resources.getColor(R.color.color_ff7600))
            des.setTextColor(mContext.resources.getColor(R.color.color_ff9230))
            master.setTextColor(mContext.resources.getColor(R.color.color_ff9230))
            // The row background is set to white here as well, because a recycled owner row from
            // the else branch may still carry its highlight background.
            helper.itemView
                .setBackgroundColor(mContext.resources.getColor(R.color.white))
            btnJoin.setBackgroundResource(R.drawable.rank_grou_join_icon_top3)
        } else {
            btnJoin.setBackgroundResource(R.drawable.rank_grou_join_icon_other)
            frameLayout.visibility = View.GONE
            number.setTextColor(mContext.resources.getColor(R.color.color_ffc627))

            // `data.master` may be null. In that case `null` is passed in as the name, and the row
            // gets the plain colours.
            if (Session.isOwnerUser(data.master?.name)) {
                name.setTextColor(mContext.resources.getColor(R.color.color_ff7600))
                des.setTextColor(mContext.resources.getColor(R.color.color_ff7600))
                master.setTextColor(mContext.resources.getColor(R.color.color_ff7600))
                helper.itemView
                    .setBackgroundColor(mContext.resources.getColor(R.color.color_fff8d5))
            } else {
                //自己以外的需要恢复成初始态
                helper.itemView
                    .setBackgroundColor(mContext.resources.getColor(R.color.white))
                name.setTextColor(mContext.resources.getColor(R.color.color_1e1e1e))
                des.setTextColor(mContext.resources.getColor(R.color.color_505050))
                master.setTextColor(mContext.resources.getColor(R.color.color_1e1e1e))
            }
            // This runs after the default number colour set above. For example, the user's own
            // group at rank 7 gets a number in color_ff7600, while any other group at rank 7 keeps
            // color_ffc627.
            if (Session.isOwnerUser(data.master?.name)) {
                number.setTextColor(mContext.resources.getColor(R.color.color_ff7600))
            }

        }
        // This check runs for every position, top three included. The user's own group always gets
        // a 2dp border, and every other row has its border reset to 0.
        if (Session.isOwnerUser(data.master?.name)) {
            icon.borderWidth = SizeUtils.dp2px(2f).toFloat()
            icon.borderColor = mContext.resources.getColor(R.color.color_ff7600)
        } else {
            icon.borderWidth = 0f
        }

        //加入动画按钮显示
        if (data.member) {
            // A member sees no join button. A non-member sees the loading state while a join
            // request is in flight (followLoading), and otherwise a reset, tappable button.
            joinButton.hideSelf()
        } else {
            if (data.followLoading) {
                joinButton.loadingUI()
            } else {
                joinButton.resetButton()
            }
        }
        // This only passes the row's data to the listener. The listener's owner must update
        // `member` or `followLoading` and rebind the row to change the button.
        btnJoin.setOnClickListener { listener?.joinGroupClick(data) }
        // Tapping the master's avatar opens the user's own home page if they are the master.
        // Otherwise it opens the master's guest page. If the master has no name, nothing happens.
        masterAvatar.setOnClickListener {
            if (Session.isOwnerUser(data.master?.name)) {
                ActivityHelper.launchHomePage(mContext as Activity)
            } else {
                val name = data.master?.name
                if (!name.isNullOrEmpty()) {
                    ActivityHelper.launchGuestHomePage(
                        mContext as Activity,
                        name, data.master?.headerUrl, null, data.master?.nickname
                    )
                }
            }
        }
        // Tapping the master-name text does the same as tapping the avatar, so the two handlers
        // must be kept in step.
        master.setOnClickListener {
            if (Session.isOwnerUser(data.master?.name)) {
                ActivityHelper.launchHomePage(mContext as Activity)
            } else {
                val name = data.master?.name
                if (!name.isNullOrEmpty()) {
                    ActivityHelper.launchGuestHomePage(
                        mContext as Activity,
                        name, data.master?.headerUrl, null, data.master?.nickname
                    )
                }
            }
        }
        // Tapping the row opens the group detail screen for `data.name`, with "rank" passed as the
        // source tag.
        rootView.setOnClickListener {
            val intentCircleDetail =
                CircleDetailActivity.generateIntent(mContext, data.name, "rank")
            mContext.startActivity(intentCircleDetail)
        }
        // The same drawable is used as both the placeholder and the error image, so the avatar
        // area is never left empty while loading or after a failed load.
        GlideArms.with(mContext).load(data.headerUrl).error(R.drawable.shape_pic_load_bg)
            .placeholder(R.drawable.shape_pic_load_bg).into(icon)
        masterAvatar.showAvatarByUrl(data.master?.headerUrl, data.master?.headerDcSn)
        number.text = data.rank.toString()
        name.text = data.nickname
        des.text = data.brief
        // If the group has no master, a fixed string (no_group_master) is shown instead of a
        // nickname.
        master.text = data.master?.nickname ?: mContext.resources.getString(R.string.no_group_master)
        // The description view is hidden when `brief` is null or empty, so an empty line does not
        // take up space.
        helper.setVisible(R.id.groupdes, !data.brief.isNullOrEmpty())

        PixgramUtils.setGroupExcellent(imageView, data.icons)
    }
}
