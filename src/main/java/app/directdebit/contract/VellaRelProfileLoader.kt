/*
 * Fetches the profile from the remote source and hands each response to ManageStateCollector in
 * mode 1.
 */
package app.directdebit.contract

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.direct_debit.ManageVellaRelViewModel

class VellaRelProfileLoader(private val viewModel: ManageVellaRelViewModel) {

    suspend operator fun invoke() {
        // Set before collection starts, so observers see Loading until the first response replaces
        // it.
        viewModel.selectedState.value = ResponseState.Loading
        // Mode 1 copies the first direct debit's bank code, expiry and active flag, then publishes
        // the response on the main dispatcher.
        viewModel.getProfileUseCase.getProfileFromRemote().collect(
            ManageStateCollector(
                viewModel,
                mode = 1
            )
        )
    }
}
