/*
 * Gson-mapped payment fields; the JSON key "package" binds to packageValue, since package is a
 * Kotlin keyword.
 */
package com.caldebex.photon.model

import com.google.gson.annotations.SerializedName

data class WXPayInfo(
	var appid: String,
	var noncestr: String,
	@SerializedName("package") var packageValue: String,
	var partnerid: String,
	var prepayid: String,
	var sign: String,
	var timestamp: String,
	var orderid: String
)
