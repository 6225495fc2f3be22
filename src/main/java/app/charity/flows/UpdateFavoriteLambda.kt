/*
 * Adds or removes one charity favorite in the stored list, then sends the whole list as the
 * charityFavorites profile attribute and collects the update result through a StateCollector of
 * kind 11.
 */
package app.charity.flows

import cylavan.nav.StateCollector
import com.telnorio.ewano.core.data.source.entity.profile.CharityFavoriteEntity
import com.telnorio.ewano.data.usecase.CharityUseCaseImpl
import kotlinx.coroutines.flow.FlowCollector

class UpdateFavoriteLambda(
    private val useCase: CharityUseCaseImpl,
    private val favorite: Boolean,
    private val entity: CharityFavoriteEntity
) {
    suspend operator fun invoke(outer: FlowCollector<Any?>) {
        val req = mutableMapOf<String, Any>()
        val charityFavorites = useCase.charityRepository.getCharityFavorites()

        if (favorite)
            charityFavorites.add(entity)
        else
            charityFavorites.remove(entity)

        // The request carries the whole updated list, not only the changed entry.
        req["charityFavorites"] = charityFavorites
        useCase.profileUpdateUseCase.updateProfileAttributes(req)
            .collect(StateCollector(11, useCase, outer))
    }
}
