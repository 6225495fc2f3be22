package app.navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import app.bill2.ActionToPayment
import car.violation.inquiry.ActionToInvoiceFragmentArgs
import com.telnorio.ewano.core.data.source.entity.payments.PaymentModelEntity

/** The navigation helpers that split-out handlers call: a fragment's nav controller, the payment and invoice directions. */
object NavControllerHelper {
    @JvmStatic
    fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

    @JvmStatic
    fun paymentDirections(paymentModel: PaymentModelEntity): NavDirections = ActionToPayment(paymentModel)

    @JvmStatic
    fun invoiceDirections(invoiceType: String, invoiceTypeName: String, transActionIds: Array<String>?): NavDirections =
        ActionToInvoiceFragmentArgs(transActionIds, invoiceType, invoiceTypeName)
}
