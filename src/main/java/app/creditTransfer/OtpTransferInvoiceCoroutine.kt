/*
 * Opens the invoice screen after a welfare credit transfer. It takes the transfer id from a
 * response state and navigates from the OTP fragment using an account-type invoice direction.
 */
package app.creditTransfer

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.account.InvoiceNameType
import com.telnorio.ewano.core.data.source.entity.account.InvoiceTransactionType
import com.telnorio.ewano.core.data.source.entity.credit_transfer.TransferIdEntity
import com.telnorio.ewano.ui.fragments.creditTransfer.OtpCreditTransferFragment
import app.navigation.NavControllerHelper

class OtpTransferInvoiceCoroutine(
    private val fragment: OtpCreditTransferFragment,
    private val state: ResponseState<*>
) {

    operator fun invoke() {
        with(fragment) {
            // A null data or null id yields an empty string, so navigation still happens with a
            // one-element id array. Data of any other type fails the cast.
            val id = (state.data as TransferIdEntity?)?.id ?: ""
            val invoiceAction = NavControllerHelper.invoiceDirections(invoiceType = InvoiceTransactionType.ACCOUNT.toString(), invoiceTypeName = InvoiceNameType.WELFARE_TRANSFER.toString(), transActionIds = arrayOf(id))
            navigateTo(invoiceAction)
        }
    }
}
