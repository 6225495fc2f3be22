/*
 * Handles inquiry results. Every state calls notifyParent, with true only while Loading. A Success
 * carrying a HubCardInquiryEntity reloads the cards and shows an icon message.
 */
package app.landaro.lambdas

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.hub.HubCardInquiryEntity
import com.telnorio.ewano.ui.fragments.card_management.hub_cards.CardManagementHubsFragment
import kotlinx.coroutines.flow.FlowCollector

internal class InquiryStateCollector(
    private val fragment: CardManagementHubsFragment,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val state = value as ResponseState<*>
        CardManagementHubsFragment.notifyParent(fragment, state == ResponseState.Loading)
        if (state is ResponseState.Success) {
            // A Success with null data is ignored.
            if (state.data as HubCardInquiryEntity? != null) {
                fragment.loadCards()
                fragment.showMessageWithIcon(2131231160, fragment.getString(2132018560))
            }
        } else if (state !is ResponseState.Loading && state is ResponseState.Error) {
            // Unlike CardActionStateCollector, a missing message falls back to a string resource
            // instead of the text "null".
            fragment.showMessage(state.localException?.errorMessage ?: fragment.getString(2132017849))
        }
    }
}
