package com.caldebex.photon.ui.rank

/**
 * One enum serves both the parent list kind and the period sub type.
 */
enum class RankType {
    HOT, // 热门
    GROUP, // 圈子
    PIXT, // pixt
    WEEK, // 周
    MONTH, // 月
    YEAR, // 年
    DAY, // 日
    ALL // 总的
}
