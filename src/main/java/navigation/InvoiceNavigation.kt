package navigation

import androidx.navigation.NavDirections
import app.qrscanner.ActionToInvoiceFragment

/** The QR scanner's way to the invoice of a payment that it does not submit again. */
object InvoiceNavigation {
    fun displayService(transActionId: Array<String>, invoiceType: String, invoiceTypeName: String): NavDirections =
        ActionToInvoiceFragment(transActionId, invoiceType, invoiceTypeName)
}
