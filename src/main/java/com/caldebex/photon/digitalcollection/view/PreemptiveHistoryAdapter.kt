/*
 * Binds used or expired preemptive rows into item_preemptive_used, showing time, purchase type and
 * name, plus a status icon chosen by itemType. It uses the same top-margin rule as
 * PreemptiveAdapter: 20dp for the first row and 18dp for the others. Both parameters are nullable,
 * so each access goes through a safe call.
 */
package com.caldebex.photon.digitalcollection.view

import android.view.ViewGroup
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.caldebex.photon.R
import com.caldebex.photon.model.bean.PreemptiveBean

class PreemptiveHistoryAdapter : BaseQuickAdapter<MultiItemEntity, BaseViewHolder>(R.layout.item_preemptive_used) {

    val itemMargin = SizeUtils.dp2px(18f)
    val firstMargin = SizeUtils.dp2px(20f)

    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        if (item is PreemptiveBean) {
            helper?.setText(R.id.timeLabel, "${item.expiredTime}")
            helper?.setText(R.id.labelView, "${item.purchaseType}")
            helper?.setText(R.id.nameLabel, "${item.name}")
            // itemType 2 shows the expired icon, and every other value, such as 1, shows the used
            // icon.
            if (item.itemType == 2) {
                helper?.setImageResource(R.id.unusedLabelImage, R.drawable.nft_icon_coupon_expired)
            } else {
                helper?.setImageResource(R.id.unusedLabelImage, R.drawable.nft_icon_coupon_used)
            }
        }

        helper?.itemView?.also {
            var params = it.layoutParams
            if (params is ViewGroup.MarginLayoutParams) {
                // The margin is reset on each bind because recycled views change position.
                // layoutParams is then reassigned so the new margin takes effect.
                params.topMargin = if (helper?.adapterPosition == 0) firstMargin else itemMargin
            }
            it.layoutParams = params
        }

    }
}
