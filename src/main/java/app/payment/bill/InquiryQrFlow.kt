/*
 * Runs a barcode inquiry against the QR web service and pushes the result to a flow collector as
 * ResponseState values, starting with Loading.
 */
package app.payment.bill

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.qrcode.toInquiryEntity
import com.telnorio.ewano.core.data.repository.payments.QrRepositoryImpl
import com.telnorio.ewano.core.data.source.entity.payments.InquiryQrEntity
import kotlinx.coroutines.flow.FlowCollector

// Inquiry QR Flow
class InquiryQrFlow(
    private val repository: QrRepositoryImpl,
    private val barcode: String
) {
    suspend operator fun invoke(
        flowCollector: FlowCollector<ResponseState<InquiryQrEntity?>>
    ) {
        try {
            flowCollector.emit(ResponseState.Loading)

            val result = repository.qrWebService.inquiryBarcode(barcode)

            val entity = result.body()?.result?.data?.toInquiryEntity()

            // responseMapper receives both the raw response and the converted entity, which is
            // null when the body or its nested data is absent.
            val finalState = repository.responseMapper(result, entity)
            flowCollector.emit(finalState)

        } catch (ex: Exception) {
            ex.printStackTrace()
            flowCollector.emit(ResponseState.Error(repository.errorMapper(ex)))
        }
    }
}
