/*
 * Holds a user's profile text, and every field defaults to null.
 */
package com.caldebex.photon.ui.contest.bean

data class Account(
		var brief: String? = null,
		var headerUrl: String? = null,
		var name: String? = null,
		var nickname: String? = null)
