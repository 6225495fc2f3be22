/*
 * Fetches the time through the view model's time use case and emits each result into its
 * mutableState on the main dispatcher. collectLatest drops the emit still pending for a result
 * once a newer one arrives.
 */
package app.credit.billdetail

import com.telnorio.ewano.ui.fragments.credit.credit_managment.bill_detail.installment.CreditInstallmentViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.withContext

class TimeLoader(private val viewModel: CreditInstallmentViewModel) {
    suspend fun load() {
        viewModel.timeUseCase.getTime()
            .collectLatest {
                withContext(viewModel.coroutineDispatchers.mainDispatchers()) {
                    viewModel.mutableState.emit(it)
                }
            }
    }
}
