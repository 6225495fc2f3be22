/*
 * Collects the fragment view model's selected style state with a CardStyleStateObserver; the
 * Nothing return type means it ends only through cancellation or an exception.
 */
package card.style.flow

import com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.card_style.CardIssuanceStyleFragment

class SelectedCardStyleCollector(private val fragment: CardIssuanceStyleFragment) {
    suspend operator fun invoke(): Nothing = fragment.viewModel.selectedStyleState.collect(CardStyleStateObserver(fragment, 1))
}
