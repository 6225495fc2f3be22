/*
 * Asks the QR web service which barcode type a barcode belongs to and reports the outcome to a
 * flow collector as ResponseState values: Loading first, then either the repository-mapped
 * response or an Error.
 */
package app.payment.bill

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.extension.qrcode.toBarcodeTypeEntity
import com.telnorio.ewano.core.data.repository.payments.QrRepositoryImpl
import com.telnorio.ewano.core.data.source.entity.payments.BarcodeTypeEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.qrcode.QrInquiryRequest
import kotlinx.coroutines.flow.FlowCollector

// Barcode Type Flow
class BarcodeTypeFlow(
    private val repository: QrRepositoryImpl,
    private val barcode: String
) {
    suspend operator fun invoke(
        flowCollector: FlowCollector<ResponseState<BarcodeTypeEntity?>>
    ) {
        val tag = repository.TAG
        try {
            flowCollector.emit(ResponseState.Loading)

            val result = repository.qrWebService.getBarcodeType(
                QrInquiryRequest(barcode)
            )

            // Any missing link in the body, result or data chain gives a null entity, which still
            // goes to responseMapper along with the raw response.
            val entity = result.body()?.result?.data?.toBarcodeTypeEntity()

            val finalState = repository.responseMapper(result, entity)
            flowCollector.emit(finalState)

        } catch (ex: Exception) {
            ex.printStackTrace()
            flowCollector.emit(ResponseState.Error(repository.errorMapper(ex)))
        }
    }
}
