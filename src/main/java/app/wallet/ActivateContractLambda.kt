package app.wallet

import com.telnorio.ewano.core.data.source.remote.apiModel.direct_debit.SwitchContractStateReq
import com.telnorio.ewano.ui.fragments.wallet.WalletIncreaseFragmentVM

/**
 * Switches the given direct debit contract to ACTIVE and publishes the resulting states.
 */
internal class ActivateContractLambda(
    private val viewModel: WalletIncreaseFragmentVM,
    private val contractId: String
) {

    suspend operator fun invoke() {
        // Only the ACTIVE status is ever sent; each resulting state is forwarded as it arrives.
        val req = SwitchContractStateReq(status = "ACTIVE")
        viewModel.vellaRelManageUseCase.changeContractStatus(contractId, req)
            .collect(WalletIncreaseMessageCollector(viewModel))
    }
}
