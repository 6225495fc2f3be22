package app.payments.flow

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.payments.PaymentConfirmEntity

/** Writes the invoice id onto the confirmed payment carried by a response, if any. */
class InvoiceIdSetter(private val invoiceId: String) {
    /**
     * A null response data is skipped; data of any other type throws ClassCastException.
     */
    suspend operator fun invoke(response: ResponseState<Any?>) {
        (response.data as PaymentConfirmEntity?)?.invoiceId = invoiceId
    }
}
