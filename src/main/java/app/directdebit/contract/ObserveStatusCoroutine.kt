package app.directdebit.contract

import com.telnorio.ewano.ui.fragments.direct_debit.ContractConfigurationViewModel
import kotlinx.coroutines.flow.first
class ObserveStatusCoroutine(
	private val viewModel: ContractConfigurationViewModel
) {

	suspend fun observe() {
		val statusArg = viewModel.directDebitStatusUseCase.getStatus()
		// The fetched status is passed through first() and stored as the pending action.
		viewModel.pendingAction.value = statusArg.first()
	}
}
