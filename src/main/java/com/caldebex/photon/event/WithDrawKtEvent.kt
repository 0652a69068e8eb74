/*
 * Immutable data class carrying one Double amount, with value-based equals and hashCode.
 */
package com.caldebex.photon.event

data class WithDrawKtEvent(val money: Double)
