/*
 * Adapts the PDP fragment's invoice navigation to a five-argument function: invoking it sends the
 * fragment to the invoice screen for a card-to-card payment. Only target is kept, while owner,
 * receiver, name, moduleName and signature are accepted but not stored.
 */
package app.cardtransfer

import com.telnorio.ewano.core.data.source.entity.account.InvoiceNameType
import com.telnorio.ewano.core.data.source.entity.account.InvoiceTransactionType
import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferPDPFragment

/**
 * A bound reference to the screen's invoice navigation: [target] is the receiver, cast in invoke.
 */
class InvoiceTypeReference(
    owner: Int,
    target: Any?,
    receiver: Class<*>,
    name: String,
    moduleName: String,
    signature: Int
) : Function5<Boolean, String, String, String, String, Unit> {
    /**
     * Because this is held as Any?, a target of the wrong type fails only when invoke runs.
     */
    private val receiver: Any? = target

    /**
     * Only the fourth argument is used, as the single transaction id, while the type and type name
     * are fixed to PAYMENT and CARD_TO_CARD.
     */
    override fun invoke(
        p1: Boolean,
        p2: String,
        p3: String,
        invoiceType: String,
        transactionType: String
    ) {
        (this.receiver as CardTransferPDPFragment).navigateTo(
            ActionToInvoiceFragment(
                transActionId = arrayOf(invoiceType),
                invoiceType = InvoiceTransactionType.PAYMENT.toString(),
                invoiceTypeName = InvoiceNameType.CARD_TO_CARD.toString()
            )
        )
    }
}
