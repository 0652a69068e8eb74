/*
 * Plain data holder for one news item: id, image, type and title.
 */
package com.caldebex.photon.ui.nft.main.model

data class NftNews (
    val id: Int,
    val imageUrl: String,
    val type: Int,
    val title: String
)
