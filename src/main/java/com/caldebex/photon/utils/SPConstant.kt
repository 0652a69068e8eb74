/*
 * Collects string keys for cached digital content, a system time offset, newly added digital ids,
 * and flags for a detail dialog, a tab hot icon and two guides.
 */
package com.caldebex.photon.utils

object SPConstant {

    /**
     * 数字内容缓存
     */
    const val digital_cache_key = "digital_cache_key"

    /**
     * 系统偏移时间
     */
    const val SYSTEM_OFFSET_TIME = "SYSTEM_OFFSET_TIME"

    /**
     * 数字新增的id列表
     */
    const val digital_new_ids = "digital_new_ids"

    /**
     * 最近一次展示数字详情提示弹窗
     */
    const val last_show_digital_detail_dialog = "last_show_digital_detail_dialog"

    /**
     * 数字tab热点小标
     */
    const val need_show_digital_tab_hot_icon = "need_show_digital_tab_hot_icon"

    /**
     * 视频引导
     */
    const val need_video_guide = "need_video_guide"

    /**
     * 数字启动页引导
     */
    const val digital_splash_guide = "digital_splash_guide"

    /**
     * Its value is the lower-case form of its name, and it differs from digital_cache_key.
     */
    const val CACHE_DIGITAL_LIST = "cache_digital_list"

}
