/*
 * Groups integer codes for a contest's review, progress and cancel states, each group starting at
 * zero so codes repeat across groups.
 */
package com.caldebex.photon.ui.contest

object ContestStatus {
    /* 审核状态 */
    const val REVIEWSTATUS_PROCESS = 0
    const val REVIEWSTATUS_SUCCESS = 1
    const val REVIEWSTATUS_FAILED = 2

    /* 比赛状态 */
    const val STATUS_END = 0
    const val STATUS_PROCESSING = 1
    const val STATUS_AWARD = 2
    const val STATUS_NOT_START = 3

    /* 取消状态 */
    const val CANCEL_NOT = 0
    const val CANCEL_CANCELED = 1
}
