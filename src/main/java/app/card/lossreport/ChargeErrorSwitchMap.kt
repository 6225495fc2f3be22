package app.card.lossreport

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.report_loss_card.result.SuccessOfGalnoTiaFragmentVM
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects a wallet card status change: kind 0 (set active) hands its states to events, whose
 * success goes on to report the card lost; kind 1 (reported lost) hands them to secondEvents.
 */
class ChargeErrorSwitchMap(
    private val viewModel: SuccessOfGalnoTiaFragmentVM,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val state = value as ResponseState<*>
        when (kind) {
            0 -> viewModel.emitResponseState(state)
            else -> EmitResponseState(viewModel, state)()
        }
    }
}
