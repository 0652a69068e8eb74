package com.caldebex.photon.event

import com.caldebex.photon.model.bean.GalleryWork

/**
 *功能描述:更新单个画廊事件
 */
class GalleryWorkRefreshEvent(val data: GalleryWork?)
