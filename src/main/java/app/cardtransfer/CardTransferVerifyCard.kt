package app.cardtransfer

import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferFragmentVM

/** Проверяет карту через hubUseCase.verifyCard и собирает поток в [CardTransferCollector]. */
class CardTransferVerifyCard(private val vm: CardTransferFragmentVM, private val cardNumber: String) {
    /**
     * Sends vm.lastValue with the card number and collects with mode 3, unlike the list loader's
     * 2.
     */
    suspend fun run() {
        vm.hubUseCase.verifyCard(vm.lastValue, cardNumber)
            .collect(CardTransferCollector(vm, 3))
    }
}
