/*
 * Wraps the deletion of one contract id as a callable object; invoking it suspends until the use
 * case's delete flow completes.
 */
package app.directdebit.contract

import com.telnorio.ewano.core.domain.direct_debit.VellaRelManageUseCase
import com.telnorio.ewano.ui.fragments.direct_debit.ManageVellaRelViewModel

class ContractDeleteAction(private val viewModel: ManageVellaRelViewModel, private val contractId: String) {

    suspend operator fun invoke() {
        // ManageStateCollector in mode 0 casts each item to ResponseState, sets pendingState,
        // yields, then clears pendingState back to null.
        viewModel.vellaRelManageUseCase.deleteContract(contractId).collect(
            ManageStateCollector(
                viewModel,
                mode = 0
            )
        )
    }
}

/** Deletes the contract [id] of this screen; the responses go to pendingState (ContractDeleteAction). */
suspend fun ManageVellaRelViewModel.deleteContract(id: String) = ContractDeleteAction(this, id)()
