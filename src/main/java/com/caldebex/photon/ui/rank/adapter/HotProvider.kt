/*
 * Binds one hot-posts leaderboard row (view type 1), showing a user's rank, avatar, nickname and
 * hot-post count. Text colours depend on two things: whether the row belongs to the signed-in user
 * and whether it is in the top three. The layout (frame, bold enlarged count, height, divider,
 * number size) depends on top-three position alone. The row's height is changed through the
 * content layout's params, and these are assigned back at the end. Tapping the row opens either
 * the user's own home page or the listed user's guest page.
 */
package com.caldebex.photon.ui.rank.adapter

import android.app.Activity
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.caldebex.photon.helper.ActivityHelper
import com.caldebex.photon.model.bean.NewRankLeaderBoard
import com.caldebex.photon.model.bean.token.Session
import com.caldebex.photon.widget.shapeview.MultiImageView
import com.valvarel.pixbe.R

class HotProvider : BaseItemProvider<NewRankLeaderBoard, BaseViewHolder>() {
    /**
     * HotProvider's view-type key in the multi-type adapter. It is distinct from GroupProvider (2)
     * and PixtMyInfoProvider (3).
     */
    override fun viewType(): Int {
        return 1
    }

    override fun layout(): Int {
        return com.caldebex.photon.R.layout.item_rank_hot
    }

    override fun convert(helper: BaseViewHolder, data: NewRankLeaderBoard, position: Int) {
        val avatar = helper.getView<MultiImageView>(R.id.avatar)
        val number = helper.getView<TextView>(com.caldebex.photon.R.id.number)
        val nickname = helper.getView<TextView>(R.id.nickname)
        val hotPostTv = helper.getView<TextView>(com.caldebex.photon.R.id.tv_hot_post)
        val contentLayout = helper.getView<RelativeLayout>(R.id.content_layout)
        val lineView = helper.getView<View>(com.caldebex.photon.R.id.line)
        val viewById = helper.getView<View>(R.id.root_view)
        val layoutParams = contentLayout.layoutParams

        // `numberStr` is the raw count. Below, it is searched for inside the localized plural text
        // so that only the digits get a span.
        val numberStr = data.hotCount.toString()
        val allStr = mContext.resources
            .getQuantityString(com.caldebex.photon.R.plurals.rank_hot_count_str, data.hotCount, data.hotCount)
        // The plain colours and no border apply only when both conditions hold: the row is not the
        // user's own, and it sits outside positions 1 to 3. Any row that is either the user's own
        // or in the top three gets color_ff7600 text.
        if (!Session.isOwnerUser(data.name) && position !in 1..3) {
            avatar.borderWidth = SizeUtils.dp2px(0f)
            number.setTextColor(mContext.resources.getColor(com.caldebex.photon.R.color.color_ffc627))
            nickname.setTextColor(mContext.resources.getColor(com.caldebex.photon.R.color.color_1e1e1e))
            hotPostTv.setTextColor(mContext.resources.getColor(com.caldebex.photon.R.color.color_1e1e1e))
        } else {
            // Within the highlighted case, only the user's own row gets the 2dp border. A
            // top-three row of another user has its border reset to 0.
            if (Session.isOwnerUser(data.name)) {
                avatar.borderWidth = SizeUtils.dp2px(2f)
                avatar.borderColor = mContext.resources.getColor(com.caldebex.photon.R.color.color_ff7600)
            } else {
                avatar.borderWidth = SizeUtils.dp2px(0f)
            }
            number.setTextColor(mContext.resources.getColor(com.caldebex.photon.R.color.color_ff7600))
            nickname.setTextColor(mContext.resources.getColor(com.caldebex.photon.R.color.color_ff7600))
            hotPostTv.setTextColor(mContext.resources.getColor(com.caldebex.photon.R.color.color_ff7600))
        }

        // This branch depends on position alone. It switches the row between the top-three layout
        // (55dp high, no divider, 16sp number) and the normal layout (60dp, divider, 14sp).
        if (position in 1..3) {
            viewById.setBackgroundColor(mContext.resources.getColor(com.caldebex.photon.R.color.transparent))
            helper.setVisible(com.caldebex.photon.R.id.top3background, true)
            hotPostTv.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            val spannableString = SpannableString(allStr)
            // `indexOf` returns the first place where the count's digits appear. For example, with
            // hotCount 12 the bold and 24sp spans cover the first "12" in the plural text, two
            // characters long.
            val textLength = allStr.indexOf(numberStr)
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                textLength,
                textLength + numberStr.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                AbsoluteSizeSpan(SizeUtils.sp2px(24f)),
                textLength,
                textLength + numberStr.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            layoutParams.height = SizeUtils.dp2px(55f)
            hotPostTv.text = spannableString
            lineView.visibility = View.GONE
            number.textSize = 16F
        } else {
            helper.setVisible(com.caldebex.photon.R.id.top3background, false)
            // Outside the top three, the user's own row gets the color_fff8d5 background and bold
            // count text. Other rows are reset to a transparent background and normal text, so
            // recycled rows lose the highlight.
            if (Session.isOwnerUser(data.name)) {
                viewById.setBackgroundColor(mContext.resources.getColor(com.caldebex.photon.R.color.color_fff8d5))
                hotPostTv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            } else {
                viewById.setBackgroundColor(mContext.resources.getColor(com.caldebex.photon.R.color.transparent))
                hotPostTv.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }
            hotPostTv.text = allStr
            layoutParams.height = SizeUtils.dp2px(60f)
            lineView.visibility = View.VISIBLE
            number.textSize = 14F
        }

        // `layoutParams` was changed in place above, so it is assigned back here to apply the new
        // height.
        contentLayout.layoutParams = layoutParams
        number.text = data.rank.toString()
        avatar.showAvatarByUrl(data.headerUrl, data.headerDcSn)
        nickname.text = data.nickname
        // Here, unlike GroupProvider, the name is passed without an empty check, and `headerDcSn`
        // is passed to the guest page.
        viewById.setOnClickListener {
            if (Session.isOwnerUser(data.name)) {
                ActivityHelper.launchHomePage(mContext as Activity)
            } else {
                ActivityHelper.launchGuestHomePage(
                    mContext as Activity,
                    data.name, data.headerUrl, data.headerDcSn, data.nickname
                )
            }
        }
    }
}
