/*
 * Binds the VIP home header row for the current account: nickname, avatar, a status line and a VIP
 * badge beside the name. The value of isVip picks the status text, the background and the badge
 * together. For active members, genTime turns the expiry time into text. The avatar falls back to
 * a default drawable when headerUrl is missing or fails to load.
 */
package com.caldebex.photon.ui.vip.adapterprovider

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.caldebex.photon.ui.vip.VIPHOMELAYOUT_USER
import com.caldebex.photon.ui.vip.bean.AccountVipInfo
import com.caldebex.photon.widget.shapeview.MultiImageView
import com.jess.arms.http.imageloader.glide.GlideArms
import com.valvarel.pixbe.R

import java.text.SimpleDateFormat

class UserProvider : BaseItemProvider<AccountVipInfo, BaseViewHolder>() {

    override fun viewType(): Int {
        return VIPHOMELAYOUT_USER
    }

    override fun layout(): Int {
        return R.layout.provider_viphome_user
    }

    class VH(view: View) : BaseViewHolder(view)

    override fun convert(helper: BaseViewHolder, data: AccountVipInfo?, position: Int) {
        val nickname = helper.getView<TextView>(R.id.nickname)
        val expiretime = helper.getView<TextView>(R.id.expiretime)
        val parent = helper.getView<RelativeLayout>(R.id.parent)

        nickname.text = data?.nickname

        var drawable: Drawable? = null

        /**
         * If isVip is 0, the row shows the open-VIP prompt. If it is 1, the row shows the expiry
         * line with the colored badge. Any other value, including null data, shows the renew
         * prompt with the gray badge.
         */
        when (data?.isVip) {
            0 -> {
                expiretime.text = expiretime.context.getString(R.string.viphome_user_provider_open_vip)
                parent.setBackgroundResource(R.drawable.bg_not_vip_user)
                drawable = mContext.resources.getDrawable(R.drawable.vip_icon_gray)
            }
            1 -> {
                expiretime.text = expiretime.context.getString(R.string.viphome_expiretime) + genTime(data)
                parent.setBackgroundResource(R.drawable.bg_vip_user)
                drawable = mContext.resources.getDrawable(R.drawable.vip_icon)
            }
            else -> {
                expiretime.text = expiretime.context.getString(R.string.viphome_user_provider_renew_vip)
                parent.setBackgroundResource(R.drawable.bg_not_vip_user)
                drawable = mContext.resources.getDrawable(R.drawable.vip_icon_gray)
            }
        }
        //设置nickname的右边icon图标
        drawable?.setBounds(0, 0, SizeUtils.dp2px(24f),
                SizeUtils.dp2px(24f)) //必须设置图片大小，否则不显示

        /**
         * The badge is placed at the right end of the nickname with 1 dp of padding.
         */
        nickname.setCompoundDrawables(null, null, drawable, null)
        nickname.compoundDrawablePadding = SizeUtils.dp2px(1f)

        val avatar = helper.getView<MultiImageView>(R.id.avatar)

        /**
         * A null headerUrl or a failed load shows default_avatar.
         */
        GlideArms.with(mContext).load(data?.headerUrl)
                .placeholder(R.drawable.default_avatar)
                .error(R.drawable.default_avatar)
                .into(avatar)


    }

    /**
     * Returns the expiry formatted as year.month.day, but only when expireTime is present and
     * positive. A null or zero expireTime returns the placeholder " - - - ".
     */
    private fun genTime(data: AccountVipInfo): String {
        data.expireTime?.let {
            if (it > 0) {
                return TimeUtils.millis2String(it, SimpleDateFormat("yyy.MM.dd"))
            }

        }

        return " - - - "
    }


}
