package transactions

import androidx.navigation.NavDirections
import ui.fragments.transactions.ActionToInvoiceFragment

/** Directions from the transaction filter results to the receipt (invoice screen) of a transaction. */
object TransactionReceiptActions {

    @JvmStatic
    fun showReceipt(transActionIds: Array<String>?, invoiceType: String, invoiceTypeName: String): NavDirections =
        ActionToInvoiceFragment(transActionIds, invoiceType, invoiceTypeName)
}
