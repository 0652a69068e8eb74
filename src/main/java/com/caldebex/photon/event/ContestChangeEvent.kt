/*
 * Describes a change to a contest by its id. It carries a numeric type code that is matched
 * against the companion constants, plus an optional ContestBean. Each constructor sets more fields
 * than the one before and leaves the rest at their defaults.
 */
package com.caldebex.photon.event

import com.caldebex.photon.ui.contest.bean.ContestBean

/**
 *功能描述:活动变更事件
 */
class ContestChangeEvent {
    var tags = ""
    /**
     * 活动id
     */
    var id: Long = 0
    /*1删除，2创建*/
    var type: Int = 0
    /* 活动信息*/
    var contestBean: ContestBean? = null

    /**
     * Leaves type at 0, which matches none of the TYPE_ constants.
     */
    constructor(id: Long) {
        this.id = id
    }

    constructor(id: Long, type: Int) {
        this.id = id
        this.type = type
    }

    constructor(id: Long, type: Int, contestBean: ContestBean?) {
        this.id = id
        this.type = type
        this.contestBean = contestBean
    }

    companion object {
        val TYPE_DELETE = 1
        val TYPE_ADD = 2
        val TYPE_CANCEL = 3//取消活动报名
        val TYPE_COLLECT = 4//收藏
        val TYPE_CANCELCOLLECT = 5//取消收藏
        val TYPE_RECREATE = 6  //重新创建
        val TYPE_END = 7   //结束活动
        val TYPE_RESIGNMANAGE = 8
        val TYPE_TAG = 9
    }
}
