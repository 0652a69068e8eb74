package com.caldebex.photon.ui.novicetask

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.caldebex.photon.model.bean.Banner

/**
 * The banner row of the task center.
 */
class TaskBanner(val list: List<Banner>?) : MultiItemEntity {
    /**
     * Must equal BannerProvider.viewType (2).
     */
    override fun getItemType(): Int = 2
}
