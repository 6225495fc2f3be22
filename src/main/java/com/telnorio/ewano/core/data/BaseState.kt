package com.telnorio.ewano.core.data

/**
 * A keyed result that the use cases emit: key names the request, so one collector can tell
 * several requests apart. Loading may carry cached data while the fresh answer is on its way.
 */
sealed class BaseState<T>(
    val key: String = "",
    val data: T? = null,
    val message: String? = null
) {
    class Success<T>(key: String = "", data: T? = null, val msg: String? = null) : BaseState<T>(key, data)

    class Error<T>(key: String = "", message: String = "") : BaseState<T>(key, message = message)

    class Loading<T>(key: String = "", data: T? = null) : BaseState<T>(key, data)
}
