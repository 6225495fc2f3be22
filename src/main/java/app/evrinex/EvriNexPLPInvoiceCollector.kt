/*
 * Follows the invoice request of the toll payment screen and drives the shared loading flag from
 * it. Loading shows the indicator. Success and Error both hide it and open the same payment
 * invoice for the view model's paymentId, so the user sees the invoice whatever the outcome. Any
 * other state is ignored.
 */
package app.evrinex

import app.navigation.NavControllerHelper
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.account.InvoiceNameType
import com.telnorio.ewano.core.data.source.entity.account.InvoiceTransactionType
import com.telnorio.ewano.ui.fragments.car.tolls.EvriNexPLPFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

// Opens the payment invoice once the request finished, whether it succeeded or failed
class EvriNexPLPInvoiceCollector(private val fragment: EvriNexPLPFragment) : FlowCollector<ResponseState<*>> {

    /**
     * Each branch calls update, which suspends on the shared flow's emit, so the navigation below
     * starts only after that emit returns.
     */
    override suspend fun emit(state: ResponseState<*>) {
        when {
            state is ResponseState.Success<*> -> {
                val data = state.data
                data.toString()
                // The indicator is hidden before navigating, so it does not stay visible over the
                // invoice screen.
                fragment.sharedViewModel.loadingState.update(false)
                fragment.navigateTo(
                    NavControllerHelper.invoiceDirections(
                        invoiceType = InvoiceTransactionType.PAYMENT.toString(),
                        invoiceTypeName = InvoiceNameType.CAR_TOLL.toString(),
                        transActionIds = arrayOf(fragment.viewModel.paymentId)
                    )
                )
            }
            // The error is not shown here. The invoice screen opens just as it does on success.
            state is ResponseState.Error<*> -> {
                val exception = state.localException
                exception.toString()
                fragment.sharedViewModel.loadingState.update(false)
                fragment.navigateTo(
                    NavControllerHelper.invoiceDirections(
                        invoiceType = InvoiceTransactionType.PAYMENT.toString(),
                        invoiceTypeName = InvoiceNameType.CAR_TOLL.toString(),
                        transActionIds = arrayOf(fragment.viewModel.paymentId)
                    )
                )
            }
            // Loading is compared with ==, not matched by type, so only that exact instance shows
            // the indicator.
            state == ResponseState.Loading -> {
                // Loading: show loading indicator
                fragment.sharedViewModel.loadingState.update(true)
            }
        }
    }
}

/** Hands [value] to the flow's collectors (the activity's loading frame for loadingState). */
private suspend fun MutableSharedFlow<Boolean>.update(value: Boolean) = emit(value)
