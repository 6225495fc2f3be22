/*
 * Wraps several DraviRexFragment actions as one no-argument function object, so they can be handed
 * to bottom sheets, click listeners and adapters. The kind fixed at construction decides which
 * branch runs on every invoke. The navigation and payment branches act on the fragment and return
 * Unit. The other branches return a value the caller uses: an adapter, the argument bundle or the
 * fragment itself.
 */
package app.dravirex.lambdas

import com.telnorio.ewano.core.data.source.entity.car.PlateItem
import androidx.navigation.fragment.findNavController
import app.belbero.CallbackDispatcher
import app.helpers.navigateWithDirection
import app.violation.ViewCallbackAdapter
import com.telnorio.ewano.core.data.source.entity.payments.PaymentType
import com.telnorio.ewano.ui.fragments.car.vehicle_violation.DraviRexFragment
import ui.platesign.PlateListAdapter

/**
 * Zero-argument action for DraviRexFragment selected by kind: 0 to 3 navigate or start a
 * payment and return Unit, 4 builds the plate adapter, 5 returns the arguments and anything else
 * returns the fragment.
 */
class DraviRexAction(private val fragment: DraviRexFragment, private val kind: Int) :
    kotlin.jvm.functions.Function0<kotlin.Any?> {
    override fun invoke(): kotlin.Any {
        when (kind) {
            0 -> {
                // Navigation goes through the fragment's NavController, so the fragment must be
                // hosted in a navigation graph when this runs.
                fragment.findNavController().navigateWithDirection(
                    DraviRexFragmentDirections.actionToAddPlateFragment(
                        editMode = false,
                        null
                    )
                )
                return Unit
            }
            1 -> {
                fragment.navigateBack()
                return Unit
            }
            2 -> {
                // Kinds 2 and 3 differ only in the PaymentType they pass. FragmentResultListener
                // kind 0 later compares the view model's paymentTypeName against the names of
                // these same two types.
                DraviRexFragment.startPayment(
                    fragment,
                    callback = PaymentType.VIOLATION_DETAILS_WAGE
                )
                return Unit
            }
            3 -> {
                DraviRexFragment.startPayment(
                    fragment,
                    callback = PaymentType.ALL_INQUIRY_WAGE
                )
                return Unit
            }
            4 -> {
                // Row clicks come back into the fragment through ViewCallbackAdapter kinds 6 and 7
                // and CallbackDispatcher kind 7. requireContext throws if the fragment is not
                // attached.
                return PlateListAdapter(
                    fragment.requireContext(),
                    onItemClicked = ViewCallbackAdapter(fragment, 6),
                    onItemEditClicked = (CallbackDispatcher(fragment, 7) as (PlateItem) -> Unit),
                    onItemRemoveClicked = ViewCallbackAdapter(fragment, 7),
                )
            }
            5 -> {
                // Rather than return null, this fails fast with IllegalStateException when no
                // argument bundle was set.
                return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }
            else -> {
                return fragment
            }
        }
    }
}
