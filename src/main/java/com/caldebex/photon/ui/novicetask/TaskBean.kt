package com.caldebex.photon.ui.novicetask

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * One task of the task center. status: 0 to do, 1 reward to receive, 2 done, 3 see the reward.
 */
data class TaskBean(
        var taskId: String? = null,
        var title: String? = null,
        var icon: String? = null,
        var money: Int = 0,
        var currentTimes: Int = 0,
        var totalTimes: Int = 0,
        var status: Int = 0,
        var buttonTitle: String? = null,
        var targetUrl: String? = null
) : MultiItemEntity {
    /**
     * Must equal TaskProvider.viewType (3).
     */
    override fun getItemType(): Int = 3
}
