/*
 * Runs one action of the violation list screen, chosen by kind, and returns it as Any: Unit for
 * navigation, an adapter for 4, the arguments Bundle for 5 and the fragment otherwise. Callers
 * must cast to their kind's type.
 */
package app.violation

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import app.navigation.NavControllerHelper
import com.telnorio.ewano.R
import com.telnorio.ewano.core.ViolationPaymentStatus
import com.telnorio.ewano.core.data.source.entity.car.LatestInquiryPaymentModel
import com.telnorio.ewano.core.data.source.entity.car.SelectedViolationModel
import com.telnorio.ewano.core.data.source.entity.car.ViolationPaymentObject
import com.telnorio.ewano.core.data.source.entity.payments.PaymentModelEntity
import com.telnorio.ewano.core.data.source.entity.payments.PaymentType
import com.telnorio.ewano.ui.fragments.car.details.DraviRexPLPFragment
import com.google.gson.Gson
import java.util.Objects
import ui.platesign.ViolationItemAdapter

/**
 * Actions of the violation list screen, selected by [kind]: back, pay, go home,
 * back press, adapter creation, arguments and the fragment itself.
 */
class PlateActionLambda(private val fragment: DraviRexPLPFragment, private val kind: Int)
        : Function0<Any> { override fun invoke(): Any { return when (kind) {
        0 -> { fragment.navigateBack(); Unit }
        // Pay: the checked ids are stored in violationList first, where the payment result handler
        // reads them back. They are also serialized with the plate into the payment object as
        // JSON.
        1 -> { fragment.viewModel.violationList = fragment.viewModel.getCheckedIds().toMutableList()
            Objects.toString(fragment.viewModel.violationList)
            val lpi = fragment.viewModel.selectedPlate
            // selectedViolation must hold a non-null SelectedViolationModel, or the cast for the
            // amount throws.
            fragment.navigateTo(NavControllerHelper.paymentDirections(PaymentModelEntity(
                paymentType = PaymentType.draviRex,
                amount = (fragment.viewModel.selectedViolation.value as SelectedViolationModel).amount.toLong(),
                title = fragment.getString(2132018681),
                objectModel = ViolationPaymentObject(PaymentType.VIOLATION_DETAILS,
                    Gson().toJson(LatestInquiryPaymentModel(lpi, fragment.viewModel.getCheckedIds()), LatestInquiryPaymentModel::class.java))
            )))
            Unit
        }
        2 -> { fragment.navigateTo(ActionOnlyNavDirections(R.id.action_violationDetailsFragment_to_homeFragmentMD_home_BottonBar)); Unit }
        // Back press goes home when the back-to-home container is visible, which the state
        // collector sets for an empty list, and otherwise pops back.
        3 -> {
            // The back-to-home container is shown when there are no violations left
            val showsBackToHome = fragment.binding.backToHomeContainer.visibility == View.VISIBLE
            if (showsBackToHome) {
                fragment.navigateTo(ActionOnlyNavDirections(R.id.action_violationDetailsFragment_to_homeFragmentMD_home_BottonBar))
            } else {
                fragment.navigateBack()
            }
            Unit
        }
        // The adapter is built for submitted violations, with two view callbacks and one
        // dispatcher on this fragment.
        4 -> { ViolationItemAdapter(ViolationPaymentStatus.SUBMITTED,
            ViewCallbackAdapter(fragment, 0),
            ViewCallbackAdapter(fragment, 1),
            CallbackDispatcher(fragment, 0)) }
        // Throws IllegalStateException with that message when the fragment has no arguments.
        5 -> checkNotNull(fragment.arguments) { "Fragment ${fragment} has null arguments" }
        else -> fragment
    }
}  }
