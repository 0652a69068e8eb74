/*
 * Extends InterestGroups with an order number that starts at 0.
 */
package com.caldebex.photon.model.bean

class GroupRank : InterestGroups() {
    var order: Int = 0
}
