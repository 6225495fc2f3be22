/*
 * Renders each state from the violation list flow. Success rebinds the adapter and shows either
 * the empty screen or the total, error shows the exception, loading shows the loading view, and
 * any other state is ignored.
 */
package app.violation

import app.helpers.formatWithThousandsSeparators
import app.helpers.makeGone
import app.helpers.makeVisible
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.car.ViolationAllDetailsEntity
import com.telnorio.ewano.ui.fragments.car.details.DraviRexPLPFragment
import kotlinx.coroutines.flow.FlowCollector
import java.util.Objects

/**
 * Renders the violation list state: data, error or loading.
 */
class ViolationStateCollector(private val fragment: DraviRexPLPFragment) : FlowCollector<ResponseState<*>> {
    /**
     * The suppression covers the list cast below. Elements are only cast inside the lambda, so a
     * non-entity element throws there.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(state: ResponseState<*>) {
        when(state) { is ResponseState.Success -> {
            Objects.toString(state.data)
            DraviRexPLPFragment.setLoadingVisible(fragment, false)
            // Rows come from the view model's violationDetails, not from state.data, which only
            // decides between the empty screen and the total.
            fragment.adapter.items = fragment.viewModel.violationDetails
            fragment.adapter.notifyDataSetChanged()
            val data = state.data as List<*>?
            if (data != null && data.isEmpty()) {
                fragment.binding.withoutDeptTv.makeVisible()
                fragment.binding.sumOfViolationsValue.makeGone(); fragment.binding.purchaseContainer.makeGone()
                fragment.binding.backToHomeContainer.makeVisible(); fragment.binding.selectedItemRangeContainer.makeGone()
                fragment.binding.selectAllCheckbox.makeGone(); fragment.binding.successfulHint.makeGone()
                fragment.viewModel.paymentInProgress.value = true
            } else {
                fragment.binding.withoutDeptTv.makeGone()
                fragment.binding.sumOfViolationsValue.setAmount(
                    ((state.data as List<ViolationAllDetailsEntity>?)?.firstOrNull { a -> !a.detail }
                        ?.amount ?: 0L).toString().formatWithThousandsSeparators())
            }
        }
        is ResponseState.Error -> {
            DraviRexPLPFragment.setLoadingVisible(fragment, false)
            fragment.showLocalException(state.localException)
        }
        ResponseState.Loading -> DraviRexPLPFragment.setLoadingVisible(fragment, true)
        else -> Unit
    } }
}
