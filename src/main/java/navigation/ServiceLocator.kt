package navigation

import androidx.navigation.NavDirections
import app.balance.ActionToInvoiceFragment

/** The card balance screen's way to the invoice of its balance inquiry. */
object ServiceLocator {
    fun toInvoice(transActionId: Array<String>, invoiceType: String, invoiceTypeName: String): NavDirections =
        ActionToInvoiceFragment(invoiceType, invoiceTypeName, transActionId)
}
