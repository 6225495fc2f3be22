/*
 * A flow collector that, for each emitted profile, replaces the destination card list contents
 * with the given cards and saves the profile locally.
 */
package app.profile

import com.telnorio.ewano.core.data.source.entity.profile.DestinationCardEntity
import com.telnorio.ewano.core.data.source.entity.profile.ProfileEntity
import com.telnorio.ewano.data.usecase.profile.ProfileDestinationBankCardUseCaseImpl
import kotlinx.coroutines.flow.FlowCollector

class DestinationBankCardsReplacer(
    private val cards: List<DestinationCardEntity>,
    private val useCase: ProfileDestinationBankCardUseCaseImpl,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val profile: ProfileEntity = value as ProfileEntity
        (profile.attributes.destinationCardsList as MutableList<DestinationCardEntity>?)?.clear()
        (profile.attributes.destinationCardsList as MutableList<DestinationCardEntity>?)?.addAll(cards)
        // A null card list stays null, but the profile is still saved.
        useCase.profileSharedUseCase.updateProfileLocal(profile)
    }
}
