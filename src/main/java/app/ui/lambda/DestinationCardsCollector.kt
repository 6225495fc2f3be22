/*
 * Updates the destination card screen from view model flows. In type 0 it replaces the fragment's
 * items with each emitted list, then either shows the empty animation or fills the adapter. In any
 * other type it turns update response states into messages and, on success, starts a reload in the
 * view model scope.
 */
package app.ui.lambda

import app.helpers.makeGone
import app.helpers.makeVisible
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.card_management.destination_cards.CardManagementDestinationsFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

// type 0 receives the destination card list, any other type the response state of a card update
class DestinationCardsCollector(
    private val fragment: CardManagementDestinationsFragment,
    private val type: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (type) {
            0 -> {
                val list = value as List<com.telnorio.ewano.core.data.source.entity.profile.DestinationCardEntity>
                // The fragment's items are replaced rather than appended, so they reflect only the
                // latest list, including cards with an empty number.
                fragment.items.apply {
                    clear()
                    addAll(list)
                }
                // The empty state depends on the cards with a non-empty number, which are the only
                // ones the adapter receives.
                if (fragment.items.none { (it as com.telnorio.ewano.core.data.source.entity.profile.DestinationCardEntity).cardNumber.isNotEmpty() }) {
                    fragment.binding.lottieContainer.makeVisible()
                    fragment.binding.recyclerView.makeGone()
                    fragment.binding.lottieView.playAnimation()
                } else {
                    fragment.binding.lottieContainer.makeGone()
                    fragment.binding.recyclerView.makeVisible()
                    fragment.adapter.apply {
                        (items as ArrayList<Any?>).clear()
                        val filteredAList = fragment.items.filter { (it as com.telnorio.ewano.core.data.source.entity.profile.DestinationCardEntity).cardNumber.isNotEmpty() }
                        (items as ArrayList<Any?>).addAll(filteredAList)
                        notifyDataSetChanged()
                    }
                }
            }

            else -> {
                // Loading leaves the screen unchanged; only Success and Error show a message.
                when (val responseState = value as ResponseState<*>) {
                    is ResponseState.Loading -> {
                    }

                    is ResponseState.Success<*> -> {
                        val iconResource = 2131231160
                        val message = fragment.getString(2132018561)
                        fragment.showMessageWithIcon(iconResource, message)
                        // The reload runs in the view model's scope, so it is not tied to this
                        // collector's coroutine.
                        fragment.viewModel.viewModelScope.launch { ReloadDestinationCardsLambda(fragment.viewModel) }
                    }

                    is ResponseState.Error<*> -> {
                        fragment.showMessage(responseState.localException?.errorMessage.toString())
                    }
                }
            }
        }
    }
}
