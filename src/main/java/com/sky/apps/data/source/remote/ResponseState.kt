package com.sky.apps.data.source.remote

import com.sky.apps.data.apiDataModel.base.LocalException

/**
 * The older version's result of a server call, as its repositories emit it and its view models
 * and fragments read it: the data, the error the repository mapped, or loading.
 */
sealed class ResponseState<out T> {
    data class Success<out T>(val data: T) : ResponseState<T>()

    data class Error(val error: LocalException) : ResponseState<Nothing>()

    object Loading : ResponseState<Nothing>()
}
