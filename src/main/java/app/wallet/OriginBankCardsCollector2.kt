package app.wallet

import com.telnorio.ewano.ui.fragments.wallet.CardRefundFragmentVM

/**
 * Collects the origin bank cards into CardRefundViewModelCollector with mode 3; it returns only when that
 * flow completes.
 */
suspend fun originBankCardsCollector2(it: CardRefundFragmentVM) {
    it
        .crudUseCase
        .getOriginBankCards().collect(CardRefundViewModelCollector(it,3))
}
