/*
 * Relays each confirm state to the downstream collector, attaching the stored qrId as invoiceId on
 * both Success and Error; Loading passes through unchanged.
 */
package galnodex

import com.telnorio.ewano.core.data.LocalException
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.GalnoDexEntity.GalnoDexPayModel

/**
 * Maps the confirm result to a [ResponseState] of [GalnoDexPayModel] and forwards it downstream.
 */
class GalnoDexPayCollector(
    val downstream: kotlinx.coroutines.flow.FlowCollector<ResponseState<GalnoDexPayModel>>,
    val qrId: String
) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(item: Any?) {
        val value = item as ResponseState<Unit?>?
        when (value) {
            is ResponseState.Success -> {
                // The Success payload is never read, so the model carries only qrId.
                downstream.emit(ResponseState.Success(GalnoDexPayModel(invoiceId = qrId)))
            }

            is ResponseState.Error -> {
                // A missing exception is replaced by a new LocalException, and the model keeps
                // qrId.
                downstream.emit(
                    ResponseState.Error(
                        value.localException ?: LocalException(), GalnoDexPayModel(invoiceId = qrId)
                    )
                )
            }

            ResponseState.Loading -> {
                downstream.emit(ResponseState.Loading)
            }

            // A null item emits nothing.
            null -> {}
        }
    }
}
