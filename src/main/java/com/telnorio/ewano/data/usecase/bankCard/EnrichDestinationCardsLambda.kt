/*
 * Fills in bank name and icon for every destination card by looking up its raw number in the bank
 * config. It then overwrites the number with its formatted form, changing the list's cards in
 * place.
 */
package com.telnorio.ewano.data.usecase.bankCard

import com.telnorio.ewano.core.data.source.entity.profile.DestinationCardEntity

// Lambda helper: populates destination card fields from bank config (name, icon, formatted number).
internal class EnrichDestinationCardsLambda(
    private val useCase: BankCardCrudUseCaseImpl
) : suspend (List<DestinationCardEntity>) -> Unit {
    override suspend fun invoke(cards: List<DestinationCardEntity>) {
        cards.forEach { card ->
            card.bankName = useCase.configBanksUseCase.getBankName(card.cardNumber)
            card.bankIconUrl = useCase.configBanksUseCase.getBankIcon(card.cardNumber)
            // Formatting must come last. Both lookups above need the unformatted number, and
            // reassigning it first would pass them the formatted one.
            card.cardNumber = useCase.formatBankCardNumber(card.cardNumber)
        }
    }
}
