/*
 * Renders the card list screen from each ResponseState on the loading flow. Every state first
 * calls notifyParent. Success then fills the adapter with sorted items and switches between the
 * list and an animated empty view. Error shows a message and calls showLoadingState with true.
 */
package app.landaro.lambdas

import app.helpers.NONE
import app.helpers.makeGone
import app.helpers.makeVisible
import app.ui.dialog.RecyclerViewUtils
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.card_management.hub_cards.CardManagementHubsFragment
import util.pool.EntityComparator
import kotlinx.coroutines.flow.FlowCollector

internal class CardListStateCollector(
    private val fragment: CardManagementHubsFragment,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val state = value as ResponseState<*>
        // Only the Loading object passes true; Success and Error both pass false.
        CardManagementHubsFragment.notifyParent(fragment, state == ResponseState.Loading)
        if (state is ResponseState.Success) {
            CardManagementHubsFragment.showLoadingState(fragment, false)
            // A null payload is treated as an empty list here and again at setItems, so it shows
            // the empty view and clears the adapter.
            val data = state.data as List<Any?>?
            if ((data ?: ArrayList<Any?>()).isEmpty()) {
                NONE
                fragment.binding.lottieView.makeVisible()
                fragment.binding.lottieView.setAnimation(2131951628)
                fragment.binding.lottieView.playAnimation()
                fragment.binding.messageText
                    .setText(fragment.requireContext().getString(2132018549))
                fragment.binding.lottieContainer
                    .makeVisible()
                fragment.binding.recyclerView.makeGone()
            } else {
                NONE
                fragment.binding.lottieContainer.makeGone()
                fragment.binding.recyclerView.makeVisible()
            }
            // Items are replaced on every Success, sorted by EntityComparator(3) before display.
            fragment.adapter.setItems((data ?: ArrayList<Any?>()).sortedWith(EntityComparator(3)) as List<Any>)
            val data2 = state.data as Collection<*>?
            if (data2 != null && data2.isNotEmpty()) {
                // Scrolls to the first item only when there is at least one; an empty or null list
                // causes no scroll.
                RecyclerViewUtils.scrollTo(fragment.binding.recyclerView, 0)
            }
        } else if (state !is ResponseState.Loading && state is ResponseState.Error) {
            fragment.showMessage(state.localException?.errorMessage.toString())
            // Success passes false to showLoadingState and Error passes true.
            CardManagementHubsFragment.showLoadingState(fragment, true)
        }
    }
}
