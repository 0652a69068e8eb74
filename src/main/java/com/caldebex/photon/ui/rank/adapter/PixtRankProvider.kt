/*
 * Binds one leaderboard row of the rank list, view type 4. On each bind it works out how many
 * header rows come before the ranks from whether a session is open. It styles the first three rank
 * rows with a top-three background, orange text and an enlarged bold amount, and all other rows
 * plainly with a divider line. The signed-in user's own row gets an orange avatar border and,
 * outside the top three, a highlighted background. Tapping the row opens either the user's own
 * home page or a guest home page for that account.
 */
package com.caldebex.photon.ui.rank.adapter

import android.app.Activity
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.caldebex.photon.helper.ActivityHelper
import com.caldebex.photon.model.bean.token.Session
import com.caldebex.photon.ui.account.leaderboard.LeaderBoardItemInfo
import com.caldebex.photon.utils.FormatUtils
import com.caldebex.photon.widget.shapeview.MultiImageView
import com.valvarel.pixbe.R

class PixtRankProvider : BaseItemProvider<LeaderBoardItemInfo, BaseViewHolder>() {
    /**
     * RankAdapter routes each item whose itemType is 4 to this provider, so this value must match
     * the type carried by the leaderboard entries.
     */
    override fun viewType(): Int {
        return 4
    }

    override fun layout(): Int {
        return com.caldebex.photon.R.layout.pixt_rank
    }

    override fun convert(helper: BaseViewHolder, data: LeaderBoardItemInfo, position: Int) {
        val avatar = helper.getView<MultiImageView>(R.id.avatar)
        val number = helper.getView<TextView>(com.caldebex.photon.R.id.number)
        val nickname = helper.getView<TextView>(R.id.nickname)
        val hotPostNum = helper.getView<TextView>(com.caldebex.photon.R.id.tv_hot_post)
        val contentLayout = helper.getView<RelativeLayout>(R.id.content_layout)
        val line = helper.getView<View>(com.caldebex.photon.R.id.line)
        val rootView = helper.getView<View>(R.id.root_view)
        val layoutParams = contentLayout.layoutParams
        val hotNumStr = FormatUtils.formatPIXT(mContext, data.totalAsset)
        var span: SpannableString
        // hotNum is the formatted amount up to the unit string, so it is always a prefix of
        // hotNumStr. Only this prefix gets bold and enlarged in top-three rows, while the unit
        // keeps the view's own style.
        val hotNum =
            hotNumStr.substring(0, hotNumStr.indexOf(mContext.resources.getString(com.caldebex.photon.R.string.pixbe_pixt_unit)))
        helper.itemView.setBackgroundColor(mContext.resources.getColor(com.caldebex.photon.R.color.white))
        // Rank rows follow the header rows; a signed-in user also has their own info row above them
        val titleCount = if (Session.isSessionOpend()) 2 else 1
        // With a session, titleCount is 2, so positions 2, 3 and 4 are the top three. Without one,
        // titleCount is 1 and positions 1 to 3 are. Both branches set visibility, height, colors
        // and text size because a recycled holder may last have shown the other kind of row.
        if (position >= titleCount && position < titleCount + 3) {
            helper.setVisible(com.caldebex.photon.R.id.top3background, true)
            hotPostNum.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            span = SpannableString(hotNumStr)
            // Because hotNum is a prefix, indexOf returns 0 and both spans cover [0,
            // hotNum.length). The check keeps setSpan from ever getting a negative start.
            if (hotNumStr.indexOf(hotNum) > -1) {
                span.setSpan(
                    StyleSpan(Typeface.BOLD),
                    hotNumStr.indexOf(hotNum), hotNumStr.indexOf(
                        hotNum
                    ) + hotNum.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                // AbsoluteSizeSpan takes pixels, so 18sp is converted first and the amount still
                // follows the user's font scale.
                span.setSpan(
                    AbsoluteSizeSpan(
                        SizeUtils.sp2px(18f)
                    ),
                    hotNumStr.indexOf(hotNum), hotNumStr.indexOf(
                        hotNum
                    ) + hotNum.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // Top-three rows are 55dp tall and the others 60dp.
            layoutParams.height = SizeUtils.dp2px(55f)
            hotPostNum.text = span
            line.visibility = View.GONE
            number.setTextColor(mContext.resources.getColor(com.caldebex.photon.R.color.color_ff7600))
            nickname.setTextColor(mContext.resources.getColor(com.caldebex.photon.R.color.color_ff7600))
            hotPostNum.setTextColor(mContext.resources.getColor(com.caldebex.photon.R.color.color_ff7600))
            number.textSize = 16f
        } else {
            if (Session.isOwnerUser(data.account.name)) {
                helper.itemView.setBackgroundColor(mContext.resources.getColor(com.caldebex.photon.R.color.color_fff8d5))
            } else {
                helper.itemView.setBackgroundColor(mContext.resources.getColor(com.caldebex.photon.R.color.white))
            }
            helper.setVisible(com.caldebex.photon.R.id.top3background, false)
            nickname.setTextColor(mContext.resources.getColor(com.caldebex.photon.R.color.color_1e1e1e))
            hotPostNum.setTextColor(mContext.resources.getColor(com.caldebex.photon.R.color.color_1e1e1e))
            hotPostNum.text = hotNumStr
            layoutParams.height = SizeUtils.dp2px(60f)
            line.visibility = View.VISIBLE
            number.textSize = 14f
            number.setTextColor(mContext.resources.getColor(com.caldebex.photon.R.color.color_ffc627))
        }
        // The border is applied whatever the rank. Width 0 clears a border left over from a
        // recycled own-user row.
        if (Session.isOwnerUser(data.account.name)) {
            avatar.setBorderWidth(SizeUtils.dp2px(2f))
            avatar.setBorderColor(mContext.resources.getColor(com.caldebex.photon.R.color.color_ff7600))
        } else {
            avatar.setBorderWidth(SizeUtils.dp2px(0f))
        }
        contentLayout.layoutParams = layoutParams
        // Rank shown equals position minus titleCount plus one. With a session, position 2 shows
        // "1"; without one, position 1 shows "1".
        number.text = if (Session.isSessionOpend()) "${position - 1}" else "$position"

        avatar.showAvatarByUrl(data.account?.headerUrl, data.account?.headerDcSn)
        nickname.text = data.account?.nickname
        // mContext is cast to Activity, so the adapter must be built with an Activity context. The
        // guest page receives the account's name, avatar fields and nickname.
        rootView.setOnClickListener {
            if (Session.isOwnerUser(data.account?.name)) {
                ActivityHelper.launchHomePage(mContext as Activity)
            } else {
                ActivityHelper.launchGuestHomePage(
                    mContext as Activity,
                    data.account.name,
                    data.account.headerUrl,
                    data.account.headerDcSn,
                    data.account.nickname
                )
            }
        }
    }
}
