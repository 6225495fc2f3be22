package com.telnorio.ewano.ui.bottom_sheet

import com.telnorio.ewano.core.data.ResponseState
import kotlinx.coroutines.flow.Flow

/** Hands each request state to the sheet: loading on/off, the answer's text on success, the error message on failure. */
suspend fun Flow<ResponseState<*>>.collect(onLoading: (Boolean) -> Unit, onSuccess: (String?) -> Unit, onError: (String) -> Unit) =
    collect { state ->
        onLoading(state is ResponseState.Loading)
        when (state) {
            is ResponseState.Success -> onSuccess(state.data?.toString())
            is ResponseState.Error -> onError(state.localException?.errorMessage.orEmpty())
            else -> Unit
        }
    }
