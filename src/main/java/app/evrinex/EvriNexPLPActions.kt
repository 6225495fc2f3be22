/*
 * Serves the zero-argument callbacks of the toll payment screen, choosing by caseIndex. It can
 * navigate back, start a payment, or return the arguments or the fragment itself. The pay case
 * reads the view model's amount and selected plate. It sends a zero amount straight to the pay
 * action, and any other amount to the payment screen inside a PaymentModelEntity.
 */
package app.evrinex

import androidx.navigation.ActionOnlyNavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.car.FreewayTollsDetailsObjectModel
import com.telnorio.ewano.core.data.source.entity.payments.PaymentModelEntity
import com.telnorio.ewano.core.data.source.entity.payments.PaymentType
import com.telnorio.ewano.ui.fragments.car.tolls.EvriNexPLPFragment
import app.navigation.NavControllerHelper

// Zero-argument callbacks of the toll payment screen
class EvriNexPLPActions(
    private val fragment: EvriNexPLPFragment,
    private val caseIndex: Int  // 0 and 2 = back, 1 = pay, 3 = arguments, other = the fragment itself
) : () -> Any? {

    /**
     * Navigation cases return Unit, case 3 returns a Bundle and any other index returns the
     * fragment, so callers must cast the result to match.
     */
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                fragment.navigateBack()
                return Unit
            }
            1 -> {
                // A zero amount skips the payment model
                val priceText = fragment.viewModel.amount.toLong()
                // For example, an amount of 0 goes to action_to_pay with no arguments. An amount
                // of 5000 builds a payment model that carries 5000L.
                if (priceText == 0L) {
                    fragment.navigateTo(ActionOnlyNavDirections(R.id.action_to_pay))
                } else {
                    val dataToPass = fragment.viewModel.selectedPlate
                    val usedBalances = fragment.viewModel.amount
                    // The details model wraps the selected plate, which may be null, together with
                    // the same amount.
                    val entity = FreewayTollsDetailsObjectModel(dataToPass, usedBalances)
                    val paymentType = PaymentType.evriNex
                    val dataTitle = fragment.getString(2132017779)
                    val usedBalances2 = fragment.viewModel.amount.toLong()
                    val destination = PaymentModelEntity(paymentType, usedBalances2, null, dataTitle, entity)
                    val navController = NavControllerHelper.findNavController(fragment)
                    navController.navigate(ActionToPayment(destination))
                }
                return Unit
            }
            2 -> {
                fragment.navigateBack()
                return Unit
            }
            3 -> {
                // Fragments opened without arguments fail here and do not return null.
                val args = fragment.arguments
                    ?: throw IllegalStateException("Fragment " + fragment + " has null arguments")
                return args
            }
            else -> return fragment
        }
    }
}
