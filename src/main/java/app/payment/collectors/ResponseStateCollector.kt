/*
 * Turns each payment ResponseState into fragment UI: Loading shows the loading indicator, Error
 * hides it and shows a connectivity message, and Success reports back to the view model, then
 * shows a confirmation with an icon before hiding the indicator.
 */
package app.payment.collectors

import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.payment.PaymentFragment
import kotlinx.coroutines.flow.FlowCollector

class ResponseStateCollector(private val fragment: PaymentFragment) : FlowCollector<ResponseState<*>> {
    override suspend fun emit(it: ResponseState<*>) {
        when (it) {
            is ResponseState.Error<*> -> {
                // the exception is read but not used
                it.localException
                // Every error shows the same connectivity message, whatever its cause.
                fragment.setLoadingVisible(false)
                fragment.showMessage(fragment.getString(R.string.could_not_connect_internet))
            }

            is ResponseState.Loading -> {
                fragment.setLoadingVisible(true)
            }

            is ResponseState.Success<*> -> {

                // The view model is told of the success before any UI changes, so its reaction
                // comes first.
                fragment.viewModel.onPaymentSucceeded()
                fragment.showMessageWithIcon(
                    iconRes = R.drawable.ic_baseline_check_circle_24,
                    message = fragment.getString(R.string.payment)
                )
                // The indicator is hidden only after the success message has been requested.
                fragment.setLoadingVisible(false)
            }
        }
    }
}
