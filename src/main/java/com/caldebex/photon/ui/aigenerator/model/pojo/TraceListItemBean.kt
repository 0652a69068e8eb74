/*
 * Adds to the creative detail what a trace list row needs beyond it; every added field is
 * nullable.
 */
package com.caldebex.photon.ui.aigenerator.model.pojo

import com.caldebex.photon.model.bean.UserInfoDetail

/**
 * One work of a solitaire trace (the chain of works made from each other), with its size and its
 * author; deleted marks a work removed by its author.
 */
class TraceListItemBean : AiGeneratorCreativeDetail() {
    /**
     * Nullable but starts false, so an unset value reads as not deleted.
     */
    var deleted: Boolean? = false
    var width: Int? = null
    var height: Int? = null
    var accountInfo: UserInfoDetail? = null
}
