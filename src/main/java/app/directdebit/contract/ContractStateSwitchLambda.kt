/*
 * Converts a Boolean into a contract status, wraps it in SwitchContractStateReq and collects the
 * use case's changeContractStatus flow for contractId with a VellaRelToggleCollector.
 */
package app.directdebit.contract

import com.telnorio.ewano.core.data.source.remote.apiModel.direct_debit.SwitchContractStateReq
import com.telnorio.ewano.ui.fragments.direct_debit.ManageVellaRelViewModel

/** Sends the new ACTIVE/INACTIVE state of a contract and collects the response flow. */
class ContractStateSwitchLambda(
    private val active: Boolean,
    private val viewModel: ManageVellaRelViewModel,
    private val contractId: String,
) {
    suspend operator fun invoke() {
        // The value true gives "ACTIVE" and false gives "INACTIVE". The same string goes into the
        // request and to the collector.
        val newState = if (active) "ACTIVE" else "INACTIVE"
        val request = SwitchContractStateReq(status = newState)
        viewModel.vellaRelManageUseCase
            .changeContractStatus(contractId, request)
            .collect(VellaRelToggleCollector(viewModel = viewModel, status = newState))
    }
}
