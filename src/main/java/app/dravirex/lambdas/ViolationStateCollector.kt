/*
 * Reacts to each state of the violation details request. Loading shows the indicator, Error
 * reports the local exception and hides it, and Success hides it and navigates. On success,
 * paymentTypeName picks the screen: "VIOLATION_DETAILS_WAGE" opens violation details with the
 * plate item and the full list, and any other value opens all-inquiry with only the entries whose
 * detail is false. Other states are ignored.
 */
package app.dravirex.lambdas

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.car.ViolationAllDetailsEntity
import com.telnorio.ewano.ui.fragments.car.vehicle_violation.DraviRexFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles the violation details state. On success it opens the wage details for the
 * "VIOLATION_DETAILS_WAGE" kind, otherwise the violations that have no details;
 * errors are passed to the fragment and the loading indicator follows the state.
 */
class ViolationStateCollector(
    private val fragment: DraviRexFragment,
) : FlowCollector<ResponseState<*>> {
    /**
     * The cast only checks that the payload is a List or null, because element types are erased at
     * runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: ResponseState<*>) {
        when (value) {
            is ResponseState.Success -> {
                val data = value.data as List<ViolationAllDetailsEntity>?
                data?.size
                fragment.showLoading(false)
                val kind = fragment.viewModel.paymentTypeName
                if (kind == "VIOLATION_DETAILS_WAGE") {
                    val plate = fragment.viewModel.plateItem
                    val details = data
                    fragment.navigate(
                        ActionToViolationDetailsFragment(plate, null, details?.toTypedArray()),
                    )
                } else {
                    val detailList = data
                    // For example, three entries with one marked detail leave two in the array
                    // passed on; a null list yields a null array.
                    val invocationList = detailList?.filter { !it.detail }
                    fragment.navigate(
                        ActionToAllInquiryFragment(
                            fragment.viewModel.plateItem,
                            null,
                            invocationList?.toTypedArray(),
                        ),
                    )
                }
            }
            is ResponseState.Error -> {
                // The indicator is hidden after reporting the error, so a failed request does not
                // leave loading on screen.
                fragment.showLocalException(value.localException)
                fragment.showLoading(false)
            }
            ResponseState.Loading -> {
                fragment.showLoading(true)
            }
            else -> {}
        }
    }
}
