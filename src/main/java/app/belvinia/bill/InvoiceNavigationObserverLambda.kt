package app.belvinia.bill

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.account.InvoiceNameType
import com.telnorio.ewano.core.data.source.entity.account.InvoiceTransactionType
import com.telnorio.ewano.ui.fragments.car.bill.BelviNiaBillFragment
import kotlinx.coroutines.CoroutineScope
import navigation.ContractNavigationFactory

/**
 * Collects the bill confirmation states (BelviNiaBillVM.navigation): the loading view follows
 * Loading, an Error is shown, and once the paid bill is confirmed the invoice of its payment id
 * opens (a car violation payment).
 */
class InvoiceNavigationObserverLambda(
    val fragment: BelviNiaBillFragment,
    val continuation: Any?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.navigation.collect { state ->
            BelviNiaBillFragment.setLoadingVisible(fragment, state is ResponseState.Loading)
            when (state) {
                is ResponseState.Error -> fragment.showLocalException(state.localException)
                is ResponseState.Success -> fragment.navigateTo(
                    ContractNavigationFactory.paymentInvoiceAction(
                        arrayOf(fragment.viewModel.paymentId),
                        InvoiceTransactionType.PAYMENT.toString(),
                        InvoiceNameType.CAR_VIOLATION.toString()
                    )
                )
                else -> {}
            }
        }
    }
}
