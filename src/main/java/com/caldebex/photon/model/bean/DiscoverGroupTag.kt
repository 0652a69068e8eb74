/*
 * Mutable holder pairing an integer id and type with a title.
 */
package com.caldebex.photon.model.bean

data class DiscoverGroupTag(var id: Int, var title: String, var type: Int)
