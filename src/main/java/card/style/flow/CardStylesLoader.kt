/*
 * Collects the credit use case's card-style flow into a StateCollector built from the view model
 * and 21.
 */
package card.style.flow

import app.melnotix.StateCollector
import com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.card_style.CardIssuanceStyleVM

class CardStylesLoader(private val vm: CardIssuanceStyleVM) {
    suspend operator fun invoke() {
        vm.creditUseCase.getCardStyles().collect(StateCollector(vm, 21))
    }
}
