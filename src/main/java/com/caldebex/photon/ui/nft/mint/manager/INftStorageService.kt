/*
 * Declares one mutable password property that an implementation must store and return.
 */
package com.caldebex.photon.ui.nft.mint.manager

interface INftStorageService {

    var password: String

}
