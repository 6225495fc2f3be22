/*
 * Converts each state from the top-up confirm flow into a ConfirmTopUpEntity state for the
 * downstream collector. Success and Error carry only an entity holding the reference id, so the
 * confirm response body is never passed on.
 */
package com.telnorio.ewano.data.usecase.topUp

import com.telnorio.ewano.core.data.LocalException
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.topUp.ConfirmTopUpEntity
import kotlinx.coroutines.flow.FlowCollector

class ConfirmTopUpStateEmitter(
    private val referenceId: String,
    private val useCase: TopUpUseCaseImp,
    private val downstream: FlowCollector<ResponseState<ConfirmTopUpEntity>>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val confirmTopUp = ConfirmTopUpEntity(referenceId = referenceId)
        // Any value other than Loading, Success or Error matches no branch and is dropped without
        // emitting anything.
        when (value) {
            ResponseState.Loading -> {
                downstream.emit(ResponseState.Loading)
            }

            is ResponseState.Success<*> -> {
                downstream.emit(ResponseState.Success(confirmTopUp))
            }

            is ResponseState.Error<*> -> {
                // A null exception is replaced by a default LocalException.
                downstream.emit(ResponseState.Error(value.localException ?: LocalException(), confirmTopUp))
            }
        }
    }
}
