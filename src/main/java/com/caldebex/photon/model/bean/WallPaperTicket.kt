/*
 * Ticket summary with selectable goods plus total, unavailable and VIP counts.
 */
package com.caldebex.photon.model.bean

data class WallPaperTicket(
        var goodsList: List<Goods>,
        var totalCount: Int,
        var totalCountUnable: Int,
        var vipTotalCount: Int) {
    /**
     * Inner class, so each Goods keeps a reference to its outer ticket.
     */
    inner class Goods(var count: Int,
                      var id: Long,
                      var price: Double,
                      var productId: String,
                      var select: Boolean)
}
