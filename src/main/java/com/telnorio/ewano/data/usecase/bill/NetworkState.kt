package com.telnorio.ewano.data.usecase.bill

/**
 * Result of one network call: a value, an API error, a transport failure, or no result yet.
 */
sealed class NetworkState<out T> {
    class Success<out T>(val value: T) : NetworkState<T>()

    class ApiError(val error: Body?) : NetworkState<Nothing>() {
        constructor(statusCode: Int, source: String, message: String) : this(Body(statusCode, source, message))

        class Body(val statusCode: Int, val source: String, val message: String)
    }

    class NetworkError(val throwable: Throwable) : NetworkState<Nothing>()

    object Default : NetworkState<Nothing>()

    object Loading : NetworkState<Nothing>()
}
