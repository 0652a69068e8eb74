/*
 * Paged list of AiCreativeItem with counts of released and unreleased entries.
 */
package com.caldebex.photon.ui.aigenerator.model.pojo

import com.caldebex.photon.model.bean.BasePageListBean

class AiCreativeListResp<T> : BasePageListBean<AiCreativeItem>() {
    var unReleaseNum: Int = 0
    var releaseNum: Int = 0
}
