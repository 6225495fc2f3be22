/*
 * Requests the card's AES security key and passes each emitted state to a ForwardingCollector
 * built with 8, the view model and cardId.
 */
package app.balance

import com.telnorio.ewano.data.usecase.new_shop.shop.ForwardingCollector
import com.telnorio.ewano.ui.fragments.balance.CardBalanceFragmentVM

internal suspend fun collectAesKeyLambda(vm: CardBalanceFragmentVM, cardId: String) {
            vm.bankCardSecurityUseCase.getBankCardAesSecurityKey(cardId).collect(ForwardingCollector(8, vm, cardId))
        }
