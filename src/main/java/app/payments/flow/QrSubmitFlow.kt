/*
 * Chains a QR submit into its confirmation: submitBarcode results go to a QrConfirmCollector,
 * which confirms on success and forwards errors to the caller's collector, dropping Loading
 * states.
 */
package app.payments.flow

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.remote.apiModel.qrcode.SubmitQrRequest
import com.telnorio.ewano.data.usecase.payments.QrUseCaseImpl
import kotlinx.coroutines.flow.FlowCollector

/** Flow body: submits the QR code and, once submitted, confirms it. */
class QrSubmitFlow(
    private val useCase: QrUseCaseImpl,
    private val request: SubmitQrRequest,
    private val qrCode: String,
    private val attachments: ArrayList<String>,
) {
    /**
     * Suspends until both the submit flow and the confirm flow collected inside its emit have
     * completed.
     */
    suspend operator fun invoke(collector: FlowCollector<ResponseState<Any?>>) {
        useCase.repository.submitBarcode(request).collect(
            QrConfirmCollector(qrCode, attachments, useCase, collector) as FlowCollector<Any?>
        )
    }
}
