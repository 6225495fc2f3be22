package ui.adapters

import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardEntity

/**
 * A bank card list tab as its card adapter knows it: a card row's mark button sets the default
 * card and its more button opens the card's options.
 */
interface CardManagementCallBack {
    fun onSetDefaultCard(bankCard: BankCardEntity)

    fun onCardOptions(bankCard: BankCardEntity)
}
