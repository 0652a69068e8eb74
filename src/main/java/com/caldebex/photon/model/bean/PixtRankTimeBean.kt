/*
 * Wraps the ranking's update-cycle text as a list item whose view type is always 5.
 */
package com.caldebex.photon.model.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * Row showing the update cycle of the PIXT ranking.
 */
class PixtRankTimeBean(var time: String?) : MultiItemEntity {
    // adapter view type of this item (PixtRankTimeProvider)
    override fun getItemType(): Int {
        return 5
    }
}
