package home.navigation

import com.telnorio.ewano.ui.fragments.bottom_navigation.home.HomeHostFragmentVM

/**
 * Suspends until the QR data flow completes; each state goes to the credit stream (collector id 3),
 * whose home branch 8 opens the payment for the scanned merchant.
 */
suspend fun loadGalnoDex(vm: HomeHostFragmentVM, qrData: String) {
    vm.galnoDexUseCase.getGalnoDexData(qrData)
        .collect(HomeHostVmCollector(vm, 3))
}
