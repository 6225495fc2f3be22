package receipt

import androidx.navigation.NavDirections
import ui.fragments.transactions.ActionToInvoiceFragment

/** Directions from the wallet and refund screens to the receipt (invoice screen) of the given transactions. */
object ReceiptActions {

    /** The receipt of a wallet transaction. */
    @JvmStatic
    fun walletReceipt(transActionIds: Array<String>?, invoiceType: String, invoiceTypeName: String): NavDirections =
        ActionToInvoiceFragment(transActionIds, invoiceType, invoiceTypeName)

    /** The receipt of a payment, by its invoice id. */
    @JvmStatic
    fun paymentReceipt(transActionIds: Array<String>?, invoiceType: String, invoiceTypeName: String): NavDirections =
        ActionToInvoiceFragment(transActionIds, invoiceType, invoiceTypeName)
}
