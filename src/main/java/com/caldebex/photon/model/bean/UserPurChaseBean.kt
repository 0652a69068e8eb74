/*
 * Wraps a private purchase count, starting at 0, behind a read-only getter.
 */
package com.caldebex.photon.model.bean

class UserPurChaseBean {
    private var userPurchaseNumber = 0

    fun getUserPurchaseNumber(): Int {
        return userPurchaseNumber
    }
}
