package card.management

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.ewano_card.EwanoCardManagementVM
import kotlinx.coroutines.flow.FlowCollector

/**
 * The view model side collector of the card management screen; kind picks the handler: 3 the block
 * request (ViewModelStateEmitterN), 4 the wallet balance with the linked card status (updateCardStatus),
 * 5 the password reset result (emitCardResponse). The mapping of 3 and 5 is taken from the handlers' names.
 */
class CardResultCollector(private val viewModel: EwanoCardManagementVM, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val state = value as ResponseState<Nothing>
        when (kind) {
            3 -> ViewModelStateEmitterN(state, viewModel)
            4 -> updateCardStatus(viewModel, state)
            else -> emitCardResponse(viewModel, state)
        }
    }
}
