/*
 * Mutable holder for a contributor's name, phone, verification count and identification fields.
 */
package com.caldebex.photon.model.bean

class ContributorDetail {

    var name: String? = null
    var phone: String? = null
    var verifyCount = 0

    var account = ""
    var identificationNumber = ""
}
