/*
 * Handles each state of the hub's add-card request: sets the retry button's loading look, closes
 * the sheet and reports the added card on success, and shows a message on error.
 */
package app.cardselection

import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.hub.HubAddCardEntity
import com.telnorio.ewano.ui.bottom_sheet.CardTransferHubBSH
import kotlinx.coroutines.flow.FlowCollector

class CardTransferHubStateCollector(val hub: CardTransferHubBSH) :
    FlowCollector<ResponseState<*>> {
    override suspend fun emit(value: ResponseState<*>) {
        val stateText = value.toString()
        val isLoading: kotlin.Boolean = value == ResponseState.Loading

        // Runs for every state, so a success or an error turns loading off again.
        hub.binding.btnTryAgainButton.setLoading(isLoading)

        when (value) {
            is ResponseState.Loading -> {

            }

            is ResponseState.Success<*> -> {
                val data = value.data.toString()
                val addCardEntity = value.data as HubAddCardEntity?
                if (addCardEntity != null) {
                    // A success with null data leaves the sheet open and notifies nobody.
                    hub.dismissSheet()
                    // Skipped when no card is selected, though the sheet is already dismissed.
                    hub.selectedCard?.onHubCardAdded(addCardEntity, true)
                }
            }

            is ResponseState.Error<*> -> {
                val message = value.localException.toString()
                // Falls back to the generic error header when there is no exception or it carries
                // no message.
                hub.showMessage(
                    value.localException?.message ?: hub.getString(R.string.general_error_header)
                )
            }
        }
    }
}
