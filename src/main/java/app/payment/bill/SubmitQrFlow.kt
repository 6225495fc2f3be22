/*
 * Submits a prepared QR request to the QR web service and reports progress to a flow collector:
 * Loading first, then the state produced by the repository's response mapper, or an Error if
 * anything throws.
 */
package app.payment.bill

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.qrcode.toSubmitQrEntity
import com.telnorio.ewano.core.data.repository.payments.QrRepositoryImpl
import com.telnorio.ewano.core.data.source.entity.payments.SubmitQrEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.qrcode.SubmitQrRequest
import kotlinx.coroutines.flow.FlowCollector

// Submit QR Flow
class SubmitQrFlow(
    private val repository: QrRepositoryImpl,
    private val request: SubmitQrRequest
) {
    suspend operator fun invoke(
        flowCollector: FlowCollector<ResponseState<SubmitQrEntity?>>
    ) {
        try {
            flowCollector.emit(ResponseState.Loading)

            val result = repository.qrWebService.submitBarcode(request)

            // toSubmitQrEntity runs only when body, result and data are all non-null; otherwise
            // the entity passed on is null.
            val entity = result.body()?.result?.data?.toSubmitQrEntity()

            val finalState = repository.responseMapper(result, entity)
            flowCollector.emit(finalState)

        } catch (ex: Exception) {
            ex.printStackTrace()
            flowCollector.emit(ResponseState.Error(repository.errorMapper(ex)))
        }
    }
}
