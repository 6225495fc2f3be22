/*
 * Builds an update request from the view model's current amount and selected days, plus a redirect
 * from createVellaRelRedirect for an entity carrying the contract id with isEdit true. It sends
 * the request for that contract id and collects each emitted state into a
 * ContractResponsePublisher tagged 2, suspending until the flow completes.
 */
package app.directdebit.contract

import com.telnorio.ewano.core.data.source.entity.direct_debit.ContractDetailEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.direct_debit.UpdateContractReq
import com.telnorio.ewano.core.util.toLongValueOfPrice
import com.telnorio.ewano.ui.fragments.direct_debit.ContractConfigurationViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Updates an existing direct-debit contract with the configured amount and duration
 * and passes the resulting states to [ContractResponsePublisher].
 */
class UpdateContractAction(
    private val viewModel: ContractConfigurationViewModel,
    private val contractId: String,
) {
    suspend operator fun CoroutineScope.invoke() {
        // The one converted price feeds both the request and the redirect's maxDailyAmount,
        // keeping them equal.
        val price = viewModel.amount.value.toLongValueOfPrice()
        val days = viewModel.selectedDays.value
        // Unlike activation, this request carries no displayed amount, and the contract id goes
        // into both the redirect entity and the updateContract call.
        val contractData = UpdateContractReq(
            price,
            days,
            "prefix:sampleapp://app/vellarel/" + viewModel.activateContractUseCase.createVellaRelRedirect(
                ContractDetailEntity(
                    id = contractId,
                    bankCode = viewModel.amountDisplay.value,
                    maxDailyAmount = price,
                    expiry = viewModel.selectedDays.value,
                    isEdit = true,
                ),
            ),
        )
        viewModel.activateContractUseCase.updateContract(contractData, contractId).collect(ContractResponsePublisher(viewModel, 2))
    }
}
