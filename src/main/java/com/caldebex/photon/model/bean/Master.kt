/*
 * Plain mutable holder grouping four strings: header URL, name, nickname and headerDcSn.
 */
package com.caldebex.photon.model.bean

data class Master(
        var headerUrl: String,
        var name: String,
        var nickname: String,
        var headerDcSn: String
)
