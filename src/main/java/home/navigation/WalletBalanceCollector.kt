/*
 * Requests the wallet balance remotely and feeds each emitted result to a HomeHostVmCollector
 * built with argument 6.
 */
package home.navigation

import com.telnorio.ewano.ui.fragments.bottom_navigation.home.HomeHostFragmentVM

suspend fun collectWalletBalance(viewModel: HomeHostFragmentVM) {
    // Throws if no wallet balance model is available.
    val model = viewModel.paymentModelUseCase.getWalletBalanceModel()!!
    val resultFlow = viewModel.walletBalanceUseCase.getWalletBalanceFromRemote(model)
    resultFlow.collect(HomeHostVmCollector(viewModel, 6))
}
