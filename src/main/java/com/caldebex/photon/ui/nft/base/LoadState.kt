/*
 * Three load outcomes: in progress with an optional tag, failed with a message, or succeeded with
 * data.
 */
package com.caldebex.photon.ui.nft.base

sealed class LoadState<T> {

    data class Loading<T>(val tag: Any = Unit) : LoadState<T>()

    data class Failed<T>(val errorMessage: String) : LoadState<T>()

    data class Success<T>(val data: T) : LoadState<T>()
}
