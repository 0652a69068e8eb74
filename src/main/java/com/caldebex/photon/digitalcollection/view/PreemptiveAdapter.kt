/*
 * Binds PreemptiveBean rows into item_preemptive, showing the expiry time, purchase type and name,
 * and makes every row open the home page when tapped. The top margin is 20dp for the first row and
 * 18dp for the rest. Items that are not PreemptiveBean get the margin but no text or click
 * handler.
 */
package com.caldebex.photon.digitalcollection.view

import android.view.ViewGroup
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.caldebex.photon.R
import com.caldebex.photon.helper.ActivityHelper
import com.caldebex.photon.model.bean.PreemptiveBean

class PreemptiveAdapter : BaseQuickAdapter<MultiItemEntity, BaseViewHolder>(R.layout.item_preemptive) {

    val itemMargin = SizeUtils.dp2px(18f)
    val firstMargin = SizeUtils.dp2px(20f)

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        if (item is PreemptiveBean) {
            helper.itemView.setOnClickListener {
                ActivityHelper.launchHomeActivityToHomePage(mContext)
            }

            helper.setText(R.id.date, "${item.expiredTime}")
            helper.setText(R.id.labelView, item.purchaseType)
            helper.setText(R.id.nameLabel, item.name)
        }

        val view = helper.itemView
        var layoutParams = view.layoutParams
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            // The margin is set on every bind because a recycled view can move between position 0
            // and later positions. Assigning layoutParams back afterwards makes the view apply the
            // change.
            layoutParams.topMargin = if (helper.adapterPosition == 0) firstMargin else itemMargin
        }
        view.layoutParams = layoutParams
    }
}
