package transfers

import androidx.navigation.NavDirections
import app.cardtransfer.ActionToInvoiceFragment

/** Directions from the card transfer transactions list to the receipt (invoice screen) of a transfer. */
object CardTransferDirections {

    @JvmStatic
    fun actionToInvoice(transActionIds: Array<String>, invoiceType: String, invoiceTypeName: String): NavDirections =
        ActionToInvoiceFragment(invoiceType, invoiceTypeName, transActionIds)
}
