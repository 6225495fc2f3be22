/*
 * Opens the invoice screen for one credit transfer. The id comes from the state's
 * TransferIdEntity, and the screen is tagged as an ACCOUNT transaction of type WELFARE_TRANSFER.
 */
package app.creditTransfer

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.account.InvoiceNameType
import com.telnorio.ewano.core.data.source.entity.account.InvoiceTransactionType
import com.telnorio.ewano.core.data.source.entity.credit_transfer.TransferIdEntity
import com.telnorio.ewano.ui.fragments.creditTransfer.OtpCreditTransferFragment
import app.navigation.NavControllerHelper

class OtpInvoiceCoroutine(
    private val fragment: OtpCreditTransferFragment,
    private val state: ResponseState<*>,
) {
    suspend operator fun invoke() {
        // A null entity or a null id becomes an empty string, so the invoice still opens with a
        // single empty id.
        val transferId = (state.data as TransferIdEntity?)?.id ?: ""
        fragment.navigateTo(
            NavControllerHelper.invoiceDirections(transActionIds = arrayOf(transferId), invoiceType = InvoiceTransactionType.ACCOUNT.toString(), invoiceTypeName = InvoiceNameType.WELFARE_TRANSFER.toString())
        )
    }
}
