/*
 * Requests one gift item by id and passes each emitted state to a StateCollector built from the
 * view model and 16.
 */
package privoto

import app.cardselection.StateCollector
import com.telnorio.ewano.ui.fragments.privoTo.PrivoToPLPFragmentVM

suspend fun fetchGiftItemLambda(viewModel: PrivoToPLPFragmentVM, itemId: String) {
    viewModel.giftUseCase.getGiftItem(itemId).collect(StateCollector(viewModel, 16))
}
