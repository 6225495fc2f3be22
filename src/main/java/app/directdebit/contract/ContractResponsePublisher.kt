package app.directdebit.contract

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.direct_debit.ContractConfigurationViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

class ContractResponsePublisher(
	val viewModel: ContractConfigurationViewModel,
	val kind: Int,
) : FlowCollector<Any?> {

	override suspend fun emit(item: Any?) {
		val value = item as ResponseState<*>
		// Kinds 0 and 1 publish the state and clear it straight away to null. Any other kind
		// leaves it in confirmState.
		when (kind) {
			0 -> {
				viewModel.errorState.value = value
				// The screen's collector (ContractRequestCollector) reads the state before it is cleared; without this, a
				// state published while the main thread ran other work was cleared unseen (the bank page never opened).
				yield()
				viewModel.errorState.value = null
			}

			1 -> emitState(value)
			else -> {
				viewModel.confirmState.value = value
			}
		}
	}

	suspend fun emitState(state: ResponseState<*>) {
		viewModel.dialogState.value = state
		yield()
		viewModel.dialogState.value = null
	}
}
