package home.navigation

import com.telnorio.ewano.ui.fragments.bottom_navigation.home.HomeHostFragmentVM

/**
 * Suspends until the QR data flow completes; values are dropped.
 */
suspend fun loadGalnoDex(vm: HomeHostFragmentVM, qrData: String) {
    vm.galnoDexUseCase.getGalnoDexData(qrData)
        .collect { p0 ->
            p0.toString()
            null
        }
}
