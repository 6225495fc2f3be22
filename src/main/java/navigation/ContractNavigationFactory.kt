package navigation

import androidx.navigation.NavDirections
import app.navigation.NavControllerHelper

/** Ways out of the contract (bill) payment screens. */
object ContractNavigationFactory {
    /** To the invoice of the given payment ids. */
    fun paymentInvoiceAction(transActionIds: Array<String>, invoiceType: String, invoiceTypeName: String): NavDirections =
        NavControllerHelper.invoiceDirections(invoiceType = invoiceType, invoiceTypeName = invoiceTypeName, transActionIds = transActionIds)
}
