package com.telnorio.ewano.core.data

/**
 * State of a screen load as the shop order screens post it; the current copy of the older
 * com.sky.apps DataState, on this package's LocalException.
 */
sealed class DataState<out R> {
    data class Success<out T>(val result: T) : DataState<T>()
    data class Error<out T>(var message: String = "", val exception: LocalException? = null) : DataState<T>()
    object Loading : DataState<Nothing>()
}
