package app.charity

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.charity.AllCharitiesEntity
import com.telnorio.ewano.core.data.source.entity.profile.CharityFavoriteEntity
import com.telnorio.ewano.ui.fragments.charity.CharityFragmentVM

/**
 * Flips a charity's pinned state: it requests the opposite of charity.isPinned through the
 * favorite use case. Each state the update flow emits goes through charityStateEmitter onto
 * vm.responseState, and the call suspends until that flow completes.
 */
suspend fun charityFavoriteUpdater(
    vm: CharityFragmentVM,
    favorite: CharityFavoriteEntity,
    charity: AllCharitiesEntity,
) {
    val want = !charity.isPinned
    vm.favoriteUseCase.updateFavorites(favorite, want)
        .collect { state -> charityStateEmitter(vm, state as ResponseState<*>) }
}
