/*
 * Turns a picked BankCardEntity into an UpdateBankCardInput event and sends it to the fragment's
 * view model.
 */
package app.garlenex

import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardEntity
import com.telnorio.ewano.ui.fragments.card_to_sheba.CardInfoFragment

internal class CardInfoBankCardReference(
    private val fragment: CardInfoFragment
) : (BankCardEntity) -> Unit {
    override fun invoke(card: BankCardEntity) {
        fragment.viewModel.handleEvent(UpdateBankCardInput(card))
    }
}
