/*
 * Sealed result type: Success carries a value, Error an editable message and optional
 * LocalException, Loading carries nothing.
 */
package com.sky.apps.data.apiDataModel

import com.sky.apps.data.apiDataModel.base.LocalException

sealed class DataState<out R> {
    data class Success<out T>(val result: T) : DataState<T>()
    data class Error<out T>(var message: String = "", val exception: LocalException? = null) : DataState<T>()
    object Loading : DataState<Nothing>()
}
