/*
 * Collects the hub use case's transfer card list flow and applies each emitted state in order
 * through CardTransferStateLambda, passing showLoading along.
 */
package app.cardtransfer

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferFragmentVM

class LoadTransferCardsLambda(
    private val vm: CardTransferFragmentVM,
    private val showLoading: Boolean,
) {
    suspend operator fun invoke() {
        vm.hubUseCase.getTransferCardsList().collect { CardTransferStateLambda(it as ResponseState<*>, vm, showLoading)() }
    }
}
