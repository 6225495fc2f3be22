package cylavan

import androidx.navigation.NavDirections
import cylavan.nav.ActionToInvoiceFragment

/** Navigation from the active plates screen to the invoice of a payment. */
class CylaVanFragmentDirections private constructor() {
    companion object {
        fun actionToInvoiceFragment(
            transActionId: Array<String>?,
            invoiceType: String,
            invoiceTypeName: String
        ): NavDirections = ActionToInvoiceFragment(transActionId, invoiceType, invoiceTypeName)
    }
}
