/*
 * Passes every card in a bank-card response to the use case's decryptCard, in list order; if the
 * response data is null, it does nothing.
 */
package app.hub.transfer

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardEntity
import com.telnorio.ewano.data.usecase.hub.HubUseCaseImpl

final class DecryptCardsLambda(
    private val useCase: HubUseCaseImpl,
) : suspend (ResponseState<List<BankCardEntity>>) -> Unit {
    override suspend fun invoke(response: ResponseState<List<BankCardEntity>>) {
        val cards = response.data ?: return
        cards.forEach { card -> useCase.decryptCard(card) }
    }
}
