/*
 * Builds a contract-activation request from the view model's amount, amount display and selected
 * days, and adds a redirect made of a fixed prefix plus the use case's VellaRel redirect. It sends
 * the request through activateContract and passes each emitted state to ContractResponsePublisher
 * in mode 0, which publishes it to errorState, yields, then clears it.
 */
package app.directdebit.contract

import com.telnorio.ewano.core.data.source.entity.direct_debit.ContractDetailEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.direct_debit.ActivateContractReq
import com.telnorio.ewano.core.util.toLongValueOfPrice
import com.telnorio.ewano.ui.fragments.direct_debit.ContractConfigurationViewModel

class ActivateContractCoroutine(
	private val viewModel: ContractConfigurationViewModel
) {

	suspend fun activate() {
		// toLongValueOfPrice turns the amount text into the Long used as maxDailyAmount in both
		// the entity and the request.
		val rawAmount = viewModel.amount.value.toLongValueOfPrice()
		val tempVal = rawAmount

		val tempVal2 = viewModel.amountDisplay
		val v2 = tempVal2.value!!
		val v3 = v2
		val s = viewModel.selectedDays.value!!

		val redirectBuilder = StringBuilder("prefix:sampleapp://app/vellarel/")

		// amountDisplay is sent as bankCode, both here and in the request. It and selectedDays
		// must be non-null, or !! throws.
		val contractDetail = ContractDetailEntity(
			bankCode = tempVal2.value!!,
			maxDailyAmount = rawAmount,
			expiry = viewModel.selectedDays.value!!
		)

		val redirect = redirectBuilder
			.append(viewModel.activateContractUseCase.createVellaRelRedirect(contractDetail))

		// collect suspends activate until the returned flow completes.
		viewModel.activateContractUseCase.activateContract(
			ActivateContractReq(
				expiry = s,
				maxDailyAmount = tempVal,
				redirectUrl = redirect.toString(),
				bankCode = v3
			)
		).collect(ContractResponsePublisher(viewModel, 0))
	}
}
