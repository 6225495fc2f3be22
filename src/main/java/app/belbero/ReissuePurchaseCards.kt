package app.belbero

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.request_new_card.request.CreditCardReissueFragmentVM

/**
 * The cards arrive already cast to String, so any non-String element makes the public extension's
 * cast throw inside the launched coroutine.
 */
private suspend fun reissuePurchaseCards(viewModel: CreditCardReissueFragmentVM, cards: List<String>) {
    viewModel.creditUseCase.reissuePurchase(cards).collect(CreditStateCollector(viewModel, 5))
}

/** The purchase with the used balances of a confirmed payment (ResultListenerLambda kind 1). */
fun CreditCardReissueFragmentVM.reissuePurchaseCards(cards: List<Any>) =
    viewModelScope.launch(coroutineDispatchers.ioDispatchersWithSupervisorJob()) { reissuePurchaseCards(this@reissuePurchaseCards, cards.map { it as String }) }
