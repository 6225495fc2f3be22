/*
 * Reacts to ResponseState values from three view-model flows, with kind choosing the branch: the
 * shown coroutines pass 0 for cards, 1 for navigation and 2 for dialog. In kinds 0 and 2, Success
 * reloads the card list and shows an icon message, while kind 1 opens a returned URL. Errors in
 * every kind call notifyParent with false and show the exception's message.
 */
package app.landaro.lambdas

import app.ui.dialog.DateUtils
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.hub.HubAddCardEntity
import com.telnorio.ewano.ui.fragments.card_management.hub_cards.CardManagementHubsFragment
import kotlinx.coroutines.flow.FlowCollector

internal class CardActionStateCollector(
    private val fragment: CardManagementHubsFragment,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Any value that is not a ResponseState throws ClassCastException here, and the exception
        // propagates out of collect.
        val state = value as ResponseState<*>
        when (kind) {
            0 -> {
                if (state is ResponseState.Success) {
                    fragment.TAG
                    CardManagementHubsFragment.notifyParent(fragment, false)
                    fragment.showMessageWithIcon(2131231160, fragment.getString(2132018561))
                    fragment.loadCards()
                } else if (state is ResponseState.Loading) {
                    fragment.TAG
                } else if (state is ResponseState.Error) {
                    fragment.TAG
                    CardManagementHubsFragment.notifyParent(fragment, false)
                    // With no exception or no message, toString on the null yields the literal
                    // text "null".
                    fragment.showMessage(state.localException?.errorMessage.toString())
                }
            }
            1 -> {
                if (state is ResponseState.Success) {
                    // A null payload leaves this Success unhandled: notifyParent is not called and
                    // nothing is opened.
                    val data = state.data as HubAddCardEntity?
                    if (data != null) {
                        CardManagementHubsFragment.notifyParent(fragment, false)
                        fragment.viewModel.currentDeepLink = data.id
                        DateUtils.openUrl(data.url, fragment.requireActivity())
                    }
                } else if (state !is ResponseState.Loading && state is ResponseState.Error) {
                    CardManagementHubsFragment.notifyParent(fragment, false)
                    fragment.showMessage(state.localException?.errorMessage.toString())
                }
            }
            else -> {
                // Kind 2 and any other value behave like kind 0, except that loadCards runs before
                // the message and a different string is shown.
                if (state is ResponseState.Success) {
                    fragment.TAG
                    CardManagementHubsFragment.notifyParent(fragment, false)
                    fragment.loadCards()
                    fragment.showMessageWithIcon(2131231160, fragment.getString(2132017601))
                } else if (state is ResponseState.Loading) {
                    fragment.TAG
                } else if (state is ResponseState.Error) {
                    fragment.TAG
                    CardManagementHubsFragment.notifyParent(fragment, false)
                    fragment.showMessage(state.localException?.errorMessage.toString())
                }
            }
        }
    }
}
