package app.navigation

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import app.bill2.ActionToPayment
import cardmanagement.fragment.ActionToAddOrEditCardFragment
import car.violation.inquiry.ActionToInvoiceFragmentArgs
import com.telnorio.ewano.core.data.source.entity.payments.PaymentModelEntity
import com.telnorio.ewano.core.data.source.entity.profile.DestinationBankCardEntityList

/** The navigation helpers that split-out handlers call: a fragment's nav controller, the payment, invoice and add-card directions. */
object NavControllerHelper {
    @JvmStatic
    fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

    @JvmStatic
    fun paymentDirections(paymentModel: PaymentModelEntity): NavDirections = ActionToPayment(paymentModel)

    @JvmStatic
    fun invoiceDirections(invoiceType: String, invoiceTypeName: String, transActionIds: Array<String>?): NavDirections =
        ActionToInvoiceFragmentArgs(transActionIds, invoiceType, invoiceTypeName)

    /** To the add-card form for a new card of the given kind ("ORIGIN_CARD", "DESTINATION_CARD"), returning to tab [tabPosition]. */
    @JvmStatic
    fun createDirections(cards: DestinationBankCardEntityList, entityTag: String, tabPosition: String): NavDirections =
        ActionToAddOrEditCardFragment(cards, null, null, entityTag, "ADD_FUNCTIONALITY", tabPosition)
}
