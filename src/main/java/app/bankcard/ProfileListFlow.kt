/*
 * Fills a new list of destination cards by collecting the stored profile flow through a
 * CardListCollector, then emits the list once.
 */
package app.bankcard

import app.ui.lambda.CardListCollector
import com.telnorio.ewano.core.data.repository.bankCard.BankCardRepositoryImpl
import com.telnorio.ewano.core.data.source.entity.profile.DestinationCardEntity
import kotlinx.coroutines.flow.FlowCollector

class ProfileListFlow(
    private val repository: BankCardRepositoryImpl
) {
    suspend operator fun invoke(collector: FlowCollector<ArrayList<DestinationCardEntity>>) {
        val cards = ArrayList<DestinationCardEntity>()
        repository.dataStoreHelper.getProfileAsync().collect(CardListCollector(1, cards))
        // This runs only after the profile flow completes, because collect suspends until then.
        collector.emit(cards)
    }
}
