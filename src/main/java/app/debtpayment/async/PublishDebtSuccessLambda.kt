/*
 * Re-emits the view model's response state as a Success carrying whatever data the current state
 * already holds, so observers get a success signal without any new request.
 */
package app.debtpayment.async

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.close_credit.manage.debt_payment.debts_pay.DebtsVM
import kotlinx.coroutines.CoroutineScope

class PublishDebtSuccessLambda(
    private val viewModel: DebtsVM,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mutableResponseState.emit(
            ResponseState.Success(viewModel.mutableResponseState.value.data)
        )
    }
}
