/*
 * Produces one value per selector id for the toll fragment, so one class can back several deferred
 * values. Ids 0 and 1 navigate (back, or to adding a new plate) and return Unit. Id 2 builds the
 * plate list adapter with the fragment's item, edit and remove callbacks. Id 3 returns the
 * fragment's arguments, and any other id returns the fragment itself.
 */
package app.evrinex

import com.telnorio.ewano.core.data.source.entity.car.PlateItem
import androidx.navigation.fragment.findNavController
import app.helpers.navigateWithDirection
import app.violation.ViewCallbackAdapter
import app.belbero.CallbackDispatcher
import com.telnorio.ewano.ui.fragments.car.tolls.EvriNexFragment
import ui.platesign.PlateListAdapter

class EvriNexLazyProvider(
    private val fragment: EvriNexFragment,
    private val id: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (id) {
            0 -> {
                fragment.navigateBack()
                Unit
            }
            1 -> {
                fragment.findNavController()
                    .navigateWithDirection(
                        direction = AddPlateFragmentAction(
                            editMode = false,
                            plate = null
                        )
                    )
                Unit
            }
            2 -> PlateListAdapter(
                context = fragment.requireContext(),
                onItemClicked = ViewCallbackAdapter(fragment, 4),
                onItemEditClicked = (CallbackDispatcher(fragment, 2) as (PlateItem) -> Unit),
                onItemRemoveClicked = ViewCallbackAdapter(fragment, 5)
            )
            // Arguments are required here: a fragment without them makes this throw instead of
            // returning null.
            3 -> fragment.arguments ?: throw IllegalStateException("Fragment ${fragment} has null arguments")
            else -> fragment
        }
    }
}
