package home.navigation

import com.telnorio.ewano.ui.fragments.bottom_navigation.home.HomeHostFragmentVM

/**
 * Reads pageList, then collects the cached banner flow; each state goes to the view model's banner list (id 1).
 */
suspend fun collectCachedBanners(vm: HomeHostFragmentVM) {
    vm.pageList.let { list ->
        list.toString()
        vm.bannerUseCase.getCachedBannerList()
            .collect(HomeHostVmCollector(vm, 1))
    }
}
