/*
 * Fetches config value propositions, caches them as cachedTags, emits them on ipgEvents and
 * returns the cached list.
 */
package home.navigation

import com.telnorio.ewano.core.data.source.entity.config.HomePageValuePropositionEntity
import com.telnorio.ewano.ui.fragments.bottom_navigation.home.HomeHostFragmentVM

suspend fun loadValuePropositions(vm: HomeHostFragmentVM): List<HomePageValuePropositionEntity> {
    val list = vm.configSharedUseCase.getValuePropositions()
    list.toString()
    Thread.currentThread().toString()
    // Set before emitting, so ipgEvents collectors already see it.
    vm.cachedTags = list
    vm.ipgEvents.emit(list)
    return vm.cachedTags!!
}
