/*
 * Submits the request through the view model's IPG use case and collects the resulting flow,
 * passing each emission to a WalletIncreaseViewModelCollector built with 4.
 */
package app.wallet

import com.telnorio.ewano.core.data.source.remote.apiModel.ipg.SubmitIpgRequest
import com.telnorio.ewano.ui.fragments.wallet.WalletIncreaseFragmentVM

internal class PayByIpgCollector(private val viewModel: WalletIncreaseFragmentVM, private val request: SubmitIpgRequest) {
    suspend fun run() {
        viewModel.payByIpgUseCase.payByIpg(request).collect(
            WalletIncreaseViewModelCollector(viewModel, 4)
        )
    }
}
