/*
 * Holds one account's sign-in state for the task list: streak days, status, last sign-in and
 * settlement times, and per-day and maximum rewards.
 */
package com.caldebex.photon.ui.novicetask

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 签到bean
 */
data class SignInBean(
    var account: String? = "",  //账号
    var reward: Int = 0,  //昨天获得奖励长
    var cumulativeDays: Int = 0,  //累积天长
    var currentStatus: Int = 0,  //当前状态
    var startTime: Long = 0,  //上次签到的开始时间
    var endTime: Long = 0,  //上次结算的结束时间（昨天结束时间）
    var currentTime: Long = 0,  //当前时间
    var rewardSingle: Int = 0,  //单日奖励长
    var rewardMax: Int = 10,  //最大奖励长
    var notice: String? = ""  //消息提示
) : MultiItemEntity {
    /**
     * Fixed type 1 sets this row apart from the banner row, which uses type 2.
     */
    override fun getItemType(): Int {
        return 1;
    }
}
