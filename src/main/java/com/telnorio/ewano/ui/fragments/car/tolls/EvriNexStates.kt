package com.telnorio.ewano.ui.fragments.car.tolls

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.base.BaseFragment

/**
 * Hands a load state to the screen: loading on or off, the data (with its state) on success, the
 * error's code and message on failure.
 */
fun <T> BaseFragment.handleStateResult(
    state: ResponseState<T>,
    onFailure: (Int, String) -> Unit,
    onLoading: (Boolean) -> Unit,
    onSuccess: (T, ResponseState<T>) -> Unit
) {
    when (state) {
        is ResponseState.Loading -> onLoading(true)
        is ResponseState.Success -> state.data?.let { onSuccess(it, state) } ?: onLoading(false)
        is ResponseState.Error -> {
            onLoading(false)
            onFailure(state.localException?.httpCode ?: -1, state.localException?.errorMessage.orEmpty())
        }
    }
}

/** A failed load: its message is shown to the user. */
fun BaseFragment.onFailure(code: Int, message: String) = showErrorMessage(message)
