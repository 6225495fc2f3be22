/*
 * Confirms a barcode with the QR web service, sending the barcode alongside a prepared
 * confirmation request, and streams the outcome to a flow collector: Loading first, then the
 * mapped response or an Error.
 */
package app.payment.bill

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.qrcode.toConfirmQrEntity
import com.telnorio.ewano.core.data.repository.payments.QrRepositoryImpl
import com.telnorio.ewano.core.data.source.entity.payments.ConfirmQrResponseEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.qrcode.ConfirmQrRequest
import kotlinx.coroutines.flow.FlowCollector

// Confirm QR Flow
class ConfirmQrFlow(
    private val repository: QrRepositoryImpl,
    private val barcode: String,
    private val request: ConfirmQrRequest
) {
    suspend operator fun invoke(
        flowCollector: FlowCollector<ResponseState<ConfirmQrResponseEntity?>>
    ) {
        try {
            flowCollector.emit(ResponseState.Loading)

            val result = repository.qrWebService.confirmBarcode(
                barcode,
                request
            )

            val entity = result.body()?.result?.data?.toConfirmQrEntity()

            val finalState = repository.responseMapper(result, entity)
            flowCollector.emit(finalState)

        } catch (ex: Exception) {
            // An Exception from the network call, the entity conversion or the mapper ends up as a
            // single Error state built by errorMapper.
            ex.printStackTrace()
            flowCollector.emit(ResponseState.Error(repository.errorMapper(ex)))
        }
    }
}
