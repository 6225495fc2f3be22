/*
 * Renders each cardsState emission onto the origins list screen. The loading indicator follows
 * whether the state is Loading. A success either fills the adapter or shows an empty-box
 * animation, and an error shows the message plus the error view.
 */
package app.ui.cardorigins

import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.card_management.origin_cards.CardManagementOriginsFragment
import app.helpers.makeGone
import app.helpers.makeVisible
import kotlinx.coroutines.flow.FlowCollector
import app.ui.dialog.RecyclerViewUtils
import util.pool.EntityComparator

class OriginsStateCollector(
    private val fragment: CardManagementOriginsFragment,
) : FlowCollector<ResponseState<*>> {
    override suspend fun emit(state: ResponseState<*>) {
        val isLoading = state is ResponseState.Loading
        // Every emission sets the indicator, so both Success and Error turn it off.
        fragment.updateLoadingState(isLoading)
        when (state) {
            is ResponseState.Success -> {
                fragment.showErrorView(false)
                // Null data counts as empty, so the animation with the no-data text replaces the
                // list.
                if (((state.data as List<Any>?) ?: emptyList()).isEmpty()) {
                    fragment.viewBinding.lottieAnimation.setAnimation(R.raw.empty_box)
                    fragment.viewBinding.lottieAnimation.playAnimation()
                    fragment.viewBinding.lottieMessage.text = fragment.requireContext().getString(R.string.no_data)
                    fragment.viewBinding.lottieContainer.makeVisible()
                    fragment.viewBinding.recyclerView.makeGone()
                } else {
                    fragment.viewBinding.lottieContainer.makeGone()
                    fragment.viewBinding.recyclerView.makeVisible()
                }

                // Items are sorted with EntityComparator(5) before display. Empty or null data
                // hands the adapter an empty list, clearing it.
                fragment.adapter.setItems(((state.data as List<Any>?) ?: ArrayList()).sortedWith(EntityComparator(5)))
                // Scrolls back to the first row only when there are rows, so a refreshed list
                // starts at the top.
                if (!(state.data as List<Any>?).isNullOrEmpty()) {
                    RecyclerViewUtils.scrollToPosition(fragment.viewBinding.recyclerView, 0)
                }
            }

            is ResponseState.Loading -> Unit
            is ResponseState.Error -> {
                fragment.showErrorMessage(state.localException?.errorMessage + "")
                fragment.showErrorView(true)
            }
        }
    }
}
