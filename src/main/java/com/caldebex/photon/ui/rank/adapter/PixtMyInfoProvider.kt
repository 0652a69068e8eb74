/*
 * Binds the signed-in user's own summary row (view type 3) on the rank screen. The avatar and
 * nickname come from the current session. The rank and earnings text come from the MyPixtTopInfo
 * item. The rank string `myTop` is parsed and mapped to one of three texts: "not ranked", the
 * user's rank with the digits enlarged, or a fixed beyond-ten-thousand text. The earnings line
 * switches between a yesterday wording and a total wording by `rankType`, with the amount enlarged
 * where it appears.
 */
package com.caldebex.photon.ui.rank.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.caldebex.photon.model.bean.MyPixtTopInfo
import com.caldebex.photon.model.bean.token.Session
import com.caldebex.photon.ui.rank.RankType
import com.caldebex.photon.utils.FormatUtils
import com.caldebex.photon.widget.shapeview.MultiImageView
import com.valvarel.pixbe.R

class PixtMyInfoProvider : BaseItemProvider<MyPixtTopInfo, BaseViewHolder>() {
    /**
     * PixtMyInfoProvider's view-type key in the multi-type adapter. It is distinct from
     * HotProvider (1) and GroupProvider (2).
     */
    override fun viewType(): Int {
        return 3
    }

    override fun layout(): Int {
        return com.caldebex.photon.R.layout.pixt_top_myinfo
    }

    override fun convert(helper: BaseViewHolder, data: MyPixtTopInfo, position: Int) {
        helper.apply {
            val avatar = getView<MultiImageView>(R.id.avatar)
            val nickname = getView<TextView>(R.id.nickname)
            val rankText = getView<TextView>(com.caldebex.photon.R.id.rank_text)
            val pixtnumeText = getView<TextView>(com.caldebex.photon.R.id.pixtnume_text)
            // The user's identity comes from the session, not from `data`. If there is no user
            // info, the avatar gets null arguments and the nickname is cleared.
            val userInfo = Session.tryToGetUserInfo()
            //显示用户头像
            avatar.showAvatarByUrl(userInfo?.avatar, userInfo?.headerDcSn)
            nickname.text = userInfo?.nickname
            // How `myTop` maps to text. Null or empty gives after_ten_thousand. A number from
            // 10000 up, such as "12000", gives after_ten_thousand. A value that cannot be parsed,
            // such as "abc", throws NumberFormatException, which is caught below and also gives
            // after_ten_thousand. Zero, such as "0" or "000", gives not_ranked. Any other value
            // below 10000 gives the formatted rank.
            try {
                if (data?.myTop.isNullOrEmpty()) {
                    rankText.text =
                        mContext.resources.getString(com.caldebex.photon.R.string.after_ten_thousand)
                } else {
                    if (data?.myTop!!.toInt() < 10000) {
                        if ((data?.myTop ?: "0").toInt() == 0) {
                            rankText.text =
                                mContext.resources.getString(com.caldebex.photon.R.string.not_ranked)
                        } else {
                            val allText = mContext.resources.getString(
                                com.caldebex.photon.R.string.pixt_rank_my_rank,
                                (data?.myTop)
                            )
                            val spannableString = SpannableString(allText)
                            // The 24dip span is applied only if the exact `myTop` text appears in
                            // the formatted string. If the string does not contain it verbatim,
                            // the text is shown with no span.
                            val numberStartIndex =
                                allText.indexOf(data?.myTop.toString())
                            if (numberStartIndex > -1) {
                                spannableString.setSpan(
                                    AbsoluteSizeSpan(24, true),
                                    numberStartIndex,
                                    (data?.myTop).toString().length + numberStartIndex,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }

                            rankText.text = spannableString
                        }
                    } else {
                        rankText.text =
                            mContext.resources.getString(com.caldebex.photon.R.string.after_ten_thousand)
                    }
                }
            } catch (nfe: NumberFormatException) {
                rankText.text =
                    mContext.resources.getString(com.caldebex.photon.R.string.after_ten_thousand)
            }
            // Missing earnings become "0", so the formatted line and the `!!` below always have a
            // value.
            val numberValue = if (data?.myEarningsMoney.isNullOrEmpty()) {
                "0"
            } else {
                data?.myEarningsMoney
            }
            // With `RankType.DAY` the amount is shown with the yesterday wording. Every other rank
            // type uses the total wording.
            val rankTypeName = if (data?.rankType == RankType.DAY) {
                mContext.resources.getString(
                    com.caldebex.photon.R.string.rank_yesterday_pixt, FormatUtils.formatPIXT(mContext, numberValue)
                )
            } else {
                mContext.resources.getString(
                    com.caldebex.photon.R.string.rank_total_pixt, FormatUtils.formatPIXT(mContext, numberValue)
                )
            }
            val spannableString = SpannableString(rankTypeName)
            // This searches for the raw value, not the output of `formatPIXT`. If formatting
            // changes the digits, `indexOf` returns -1 and no 20dip span is added.
            val numberStartIndex = rankTypeName.indexOf(numberValue!!)
            if (numberStartIndex > -1) {
                spannableString.setSpan(
                    AbsoluteSizeSpan(20, true),
                    numberStartIndex,
                    numberValue.length + numberStartIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            pixtnumeText.text = spannableString
        }
    }
}
