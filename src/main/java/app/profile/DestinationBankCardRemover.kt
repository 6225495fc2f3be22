/*
 * Removes one destination card from a profile's card list in place, then stores the profile
 * locally.
 */
package app.profile

import com.telnorio.ewano.core.data.source.entity.profile.DestinationCardEntity
import com.telnorio.ewano.core.data.source.entity.profile.ProfileEntity
import com.telnorio.ewano.data.usecase.profile.ProfileDestinationBankCardUseCaseImpl

class DestinationBankCardRemover(
    private val useCase: ProfileDestinationBankCardUseCaseImpl,
    private val card: DestinationCardEntity,
) {
    suspend operator fun invoke(profile: ProfileEntity) {
        (profile.attributes.destinationCardsList as MutableList<DestinationCardEntity>?)?.remove(card)
        // The profile is saved even when the list is null or did not contain the card.
        useCase.profileSharedUseCase.updateProfileLocal(profile)
    }
}
