/*
 * Binds the give-VIP row of the VIP home list: it inflates layout_vip_give_faq, fills in the
 * customer-service text and the friend label, and wires the taps for history and friend selection.
 * Friend selection is passed to the listener field, which the owner sets. The nickname comes from
 * the VipGiveFAQ item being bound.
 */
package com.caldebex.photon.ui.vip.adapterprovider

import android.content.Intent
import android.text.TextUtils
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.caldebex.photon.R
import com.caldebex.photon.ui.config.ConfigManager
import com.caldebex.photon.ui.vip.GiveHistoryActivity
import com.caldebex.photon.ui.vip.VIPHOMELAYOUT_GIVE_LAYOUT
import com.caldebex.photon.ui.vip.VipHomeAdapter
import com.caldebex.photon.ui.vip.bean.VipGiveFAQ

class VipGiveFAQProvider : BaseItemProvider<VipGiveFAQ, BaseViewHolder>() {
    override fun layout(): Int {
        return R.layout.layout_vip_give_faq
    }

    /**
     * This must equal VipGiveFAQ.getItemType (both are VIPHOMELAYOUT_GIVE_LAYOUT) so that the
     * adapter sends those items to this provider.
     */
    override fun viewType(): Int {
        return VIPHOMELAYOUT_GIVE_LAYOUT
    }

    override fun convert(helper: BaseViewHolder, data: VipGiveFAQ?, position: Int) {
        helper.apply {
            val history = getView<TextView>(R.id.tv_history)
            val tvFriend = getView<TextView>(R.id.tv_friend)
            val ll_select = getView<LinearLayout>(R.id.ll_select)
            val tvSendVip = getView<TextView>(R.id.faq_send_vip_friends)
            // TextUtils.isEmpty treats null as empty, so a missing config, a missing appConfigVo
            // or a blank wechatCustomService all fall back to default_wechat_customservice.
            tvSendVip.text = mContext.getString(
                    R.string.faq_send_vip_friends, if (TextUtils.isEmpty(ConfigManager.getInstance(mContext).configInfo?.appConfigVo?.wechatCustomService)) mContext.getString(R.string.default_wechat_customservice) else ConfigManager.getInstance(mContext).configInfo?.appConfigVo?.wechatCustomService
            )
            history.setOnClickListener {
                mContext.startActivity(Intent(mContext, GiveHistoryActivity::class.java))
            }
            ll_select.setOnClickListener {
                // If listener is still null, the safe call makes this tap do nothing.
                listener?.selectFriends()
            }
            // If data is null or the nickname is empty, the search prompt is shown instead.
            tvFriend.text = if (data?.userNickName.isNullOrEmpty()) mContext.getString(R.string.search_friend_send_vip) else data?.userNickName
        }
    }

    var listener: VipHomeAdapter.VipListener? = null
}
