package app.violation

import com.telnorio.ewano.core.data.source.entity.car.SelectedViolationModel
import com.telnorio.ewano.ui.fragments.car.details.DraviRexPLPFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector of the violation payment screen's view-model flows; [kind] picks the flow it is
 * handed: 0 the loading flag, 1 the error message, 2 the selection summary.
 */
class WorkConstraintsSource(
    private val fragment: DraviRexPLPFragment,
    private val kind: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> DraviRexPLPFragment.setLoadingVisible(fragment, value as Boolean)
            // A payment without an error message shows nothing.
            1 -> (value as String?)?.let { fragment.showMessage(it) }
            else -> {
                val model = value as SelectedViolationModel? ?: return
                // Set from code, so the select-all listener (which acts on presses only) does not
                // run again.
                fragment.binding.selectAllCheckbox.isChecked = model.areAllItemsChecked
                fragment.binding.payButton.setLbIsEnable(model.selectedCount > 0)
            }
        }
    }
}
