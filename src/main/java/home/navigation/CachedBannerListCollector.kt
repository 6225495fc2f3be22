package home.navigation

import com.telnorio.ewano.ui.fragments.bottom_navigation.home.HomeHostFragmentVM

/**
 * Reads pageList, then collects the cached banner flow; every emitted value is dropped.
 */
suspend fun collectCachedBanners(vm: HomeHostFragmentVM) {
    vm.pageList.let { list ->
        list.toString()
        vm.bannerUseCase.getCachedBannerList()
            .collect { p0 ->
                p0.toString()
                null
            }
    }
}
