package home.navigation

import com.telnorio.ewano.ui.fragments.bottom_navigation.home.HomeHostFragmentVM

/**
 * Suspends until the gift card detail flow completes; each state goes to the voucher stream (id 4).
 */
suspend fun loadGiftCardDetail(vm: HomeHostFragmentVM, code: String) {
    vm.voucherUseCase.getGiftCardDetail(code)
        .collect(HomeHostVmCollector(vm, 4))
}
