/*
 * Holds one event record; the text fields are nullable and default to empty strings, and id
 * defaults to 0.
 */
package com.caldebex.photon.ui.fragment.event

data class Test(val brief: String? = "",
                val id: Long = 0L,
                val imgUrl: String? = "",
                val lastTime: Long,
                val releaseTime: Long,
                val status: Int,
                val targetUrl: String? = "",
                val title: String? = "",
                val type: Int
)
