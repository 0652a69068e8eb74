/*
 * Binds the time row of the rank list, view type 5, writing the bean's time string into the row's
 * time text view.
 */
package com.caldebex.photon.ui.rank.adapter

import androidx.room.R
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.caldebex.photon.model.bean.PixtRankTimeBean

class PixtRankTimeProvider : BaseItemProvider<PixtRankTimeBean, BaseViewHolder>() {
    /**
     * RankAdapter matches this against each item's itemType.
     */
    override fun viewType(): Int {
        return 5
    }

    override fun layout(): Int {
        return com.caldebex.photon.R.layout.item_pixt_rank_time
    }

    override fun convert(helper: BaseViewHolder, data: PixtRankTimeBean, position: Int) {
        helper.setText(R.id.time, data.time)
    }
}
