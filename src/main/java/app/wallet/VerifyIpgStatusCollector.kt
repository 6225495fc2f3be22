/*
 * Asks the use case for the IPG status of the given reference and collects the resulting flow into
 * a WalletIncreaseViewModelCollector built with 5.
 */
package app.wallet

import com.telnorio.ewano.ui.fragments.wallet.WalletIncreaseFragmentVM

internal class VerifyIpgStatusCollector(private val viewModel: WalletIncreaseFragmentVM, private val reference: String) {
    suspend fun run() {
        viewModel.payByIpgUseCase.verifyIpgStatus(reference).collect(
            WalletIncreaseViewModelCollector(viewModel, 5)
        )
    }
}
