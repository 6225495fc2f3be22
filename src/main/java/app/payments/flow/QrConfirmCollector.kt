package app.payments.flow

import com.telnorio.ewano.core.data.LocalException
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.payments.SubmitQrEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.qrcode.ConfirmQrRequest
import com.telnorio.ewano.data.usecase.payments.QrUseCaseImpl
import kotlinx.coroutines.flow.FlowCollector

/**
 * On success confirms the submitted QR with its attachments and hands the result to a
 * InvoiceSubmitCollector; on error emits the error, with a default LocalException when none was given.
 */
class QrConfirmCollector(
    private val qrCode: String,
    private val attachments: ArrayList<String>,
    private val useCase: QrUseCaseImpl,
    private val downstream: FlowCollector<ResponseState<Any?>>
) : FlowCollector<ResponseState<Any?>> {

    override suspend fun emit(value: ResponseState<Any?>) {
        when (value) {
            is ResponseState.Success -> {
                // A null entity or id becomes an empty id, so confirm still runs.
                val id = (value.data as SubmitQrEntity?)?.id.orEmpty()
                val confirm = ConfirmQrRequest(qrCode, id, attachments)
                useCase.repository.confirmBarcode(id, confirm).collect(
                    InvoiceSubmitCollector(id, downstream, 2)
                )
            }
            is ResponseState.Error -> {
                // Loading states are dropped, so downstream only sees the confirm chain's output
                // or one error.
                downstream.emit(ResponseState.Error(value.localException ?: LocalException()))
            }
            is ResponseState.Loading -> {}
        }
    }
}
