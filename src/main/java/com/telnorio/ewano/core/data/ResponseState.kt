/*
 * Represents a result as Success, Error or Loading, with data and exception on the base class so
 * callers can read them without casting.
 */
package com.telnorio.ewano.core.data

import androidx.annotation.Keep

@Keep
sealed class ResponseState<out T>(
    val data: T? = null,
    val localException: LocalException? = null
) {
    @Keep
    class Success<T>(data: T? = null) : ResponseState<T>(data = data)

    @Keep
    class Error<T>(localException: LocalException, data: T? = null) :
        ResponseState<T>(data = data, localException = localException)

    /**
     * Because T is declared out, this single Nothing-typed object fits any ResponseState<T>.
     */
    @Keep
    object Loading : ResponseState<Nothing>()
}
