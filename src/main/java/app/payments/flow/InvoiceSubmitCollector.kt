package app.payments.flow

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.payments.ConfirmQrResponseEntity
import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands each confirm state on to [downstream], with the submit's [id] written onto the confirmed
 * entity it carries: kinds 0 and 1 (cash-out by destination and by id) as the invoice id, kind 2
 * (QR) as the submit reference id.
 */
class InvoiceSubmitCollector(
    private val id: String,
    downstream: FlowCollector<*>,
    private val kind: Int
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    private val downstream = downstream as FlowCollector<Any?>

    override suspend fun emit(value: Any?) {
        val state = value as ResponseState<Any?>
        when (kind) {
            0, 1 -> InvoiceIdSetter(id)(state)
            else -> (state.data as ConfirmQrResponseEntity?)?.submitReferenceId = id
        }
        downstream.emit(state)
    }
}
