package home.navigation

import com.telnorio.ewano.ui.fragments.bottom_navigation.home.HomeHostFragmentVM

/**
 * Suspends until the gift card detail flow completes; values are dropped.
 */
suspend fun loadGiftCardDetail(vm: HomeHostFragmentVM, code: String) {
    vm.voucherUseCase.getGiftCardDetail(code)
        .collect { p0 ->
            p0.toString()
            null
        }
}
