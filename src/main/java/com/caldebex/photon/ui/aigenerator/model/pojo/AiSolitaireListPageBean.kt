/*
 * Pairs a list of TraceListItemBean entries with a nextId string. toString prints both.
 */
package com.caldebex.photon.ui.aigenerator.model.pojo

class AiSolitaireListPageBean {
    var nextId: String? = null
    var workVos: List<TraceListItemBean>? = null

    override fun toString(): String {
        return "AiSolitaireListPageBean(nextId=$nextId, workVos=$workVos)"
    }
}
