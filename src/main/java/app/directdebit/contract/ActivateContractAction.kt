/*
 * Builds an activation request from the view model's current amount, displayed amount and selected
 * days, plus a redirect built by appending the result of createVellaRelRedirect to a fixed prefix.
 * It then sends the request and collects each emitted state into a ContractResponsePublisher
 * tagged 1, suspending until that flow completes.
 */
package app.directdebit.contract

import com.telnorio.ewano.core.data.source.entity.direct_debit.ContractDetailEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.direct_debit.ActivateContractReq
import com.telnorio.ewano.core.util.toLongValueOfPrice
import com.telnorio.ewano.ui.fragments.direct_debit.ContractConfigurationViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Activates a new direct-debit contract with the configured amount and duration
 * and passes the resulting states to [ContractObserver].
 */
class ActivateContractAction(private val viewModel: ContractConfigurationViewModel) {
    suspend operator fun CoroutineScope.invoke() {
        // The same Long price goes into both the request and the redirect entity's maxDailyAmount,
        // so the two always agree.
        val price = viewModel.amount.value.toLongValueOfPrice()
        val displayedAmount = viewModel.amountDisplay.value
        val days = viewModel.selectedDays.value
        val contractData = ActivateContractReq(
            price,
            displayedAmount,
            days,
            "prefix:sampleapp://app/vellarel/" + viewModel.activateContractUseCase.createVellaRelRedirect(
                ContractDetailEntity(
                    bankCode = viewModel.amountDisplay.value,
                    maxDailyAmount = price,
                    expiry = viewModel.selectedDays.value,
                    isEdit = false,
                ),
            ),
        )
        // Activation passes 1 to ContractResponsePublisher, while UpdateContractAction passes 2 to
        // the same collector type.
        viewModel.activateContractUseCase.activateContract(contractData).collect(ContractResponsePublisher(viewModel, 1))
    }
}
