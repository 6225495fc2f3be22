/*
 * Turns each ResponseState from the fragment's state flow into UI updates. Loading shows the
 * loading indicator, Error hides it and shows the exception, and Success hides it, reloads the
 * adapter from viewModel.violationDetails, sets up the views and may start a payment inquiry. Any
 * other state changes nothing.
 */
package app.violation

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.car.LatestInquiryPaymentModel
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import com.telnorio.ewano.ui.fragments.car.details.DraviRexPLPFragment
import kotlinx.coroutines.flow.FlowCollector
import java.util.Objects

public class DraviRexPLPStateCollector(public val fragment: DraviRexPLPFragment) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Any emitted value that is not a ResponseState throws ClassCastException here, so the
        // collected flow must emit only ResponseState values.
        val state = value as ResponseState<*>
        if (state is ResponseState.Success<*>) {
            Objects.toString(state.data)
            DraviRexPLPFragment.setLoadingVisible(fragment, false)
            val adapter = fragment.adapter
            val items = fragment.viewModel.violationDetails
            // The whole list is replaced, so notifyDataSetChanged redraws every row.
            adapter.items = items
            adapter.notifyDataSetChanged()
            DraviRexPLPFragment.setupViews(fragment)
            if (fragment.navArgs.paymentModel != null) {
                val paymentModel = fragment.navArgs.paymentModel
                // The inquiry runs only when the navigation args carry a payment model whose
                // paymentStatus is true; a null model or a false status skips it.
                if (paymentModel != null && paymentModel.paymentStatus) {
                    fragment.viewModel.handlePaymentInquiry(
                        fragment.usedBalances,
                        LatestInquiryPaymentModel(fragment.viewModel.selectedPlate, fragment.viewModel.violationList)
                    )
                }
            }
        } else if (state is ResponseState.Error<*>) {
            state.localException
            DraviRexPLPFragment.setLoadingVisible(fragment, false)
            fragment.showLocalException(state.localException)
        } else if (state == ResponseState.Loading) {
            DraviRexPLPFragment.setLoadingVisible(fragment, true)
        }
    }
}
