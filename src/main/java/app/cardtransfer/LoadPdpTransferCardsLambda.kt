/*
 * Collects the hub use case's transfer card list flow with a CardListCollector, passing both flags
 * through, and suspends until the flow completes.
 */
package app.cardtransfer

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferPDPFragmentVM
import kotlinx.coroutines.flow.Flow

suspend fun loadPdpTransferCards(viewModel: CardTransferPDPFragmentVM, showLoading: Boolean, isActive: Boolean): Unit {
    (viewModel.hubUseCase.getTransferCardsList() as Flow<ResponseState<*>>).collect(CardListCollector(viewModel, showLoading, isActive));
}
