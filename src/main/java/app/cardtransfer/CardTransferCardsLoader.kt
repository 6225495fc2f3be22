package app.cardtransfer

import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferFragmentVM

/** Загружает список карт через hubUseCase.getTransferCardsList и собирает поток в [CardTransferCollector]. */
class CardTransferCardsLoader(private val vm: CardTransferFragmentVM) {
    /**
     * Suspends until the card list flow completes; collector is created with mode 2 for this
     * request.
     */
    suspend fun load() {
        vm.hubUseCase.getTransferCardsList()
            .collect(CardTransferCollector(vm, 2))
    }
}
