/*
 * Suspends while collecting the locally stored profile flow, handing each value to a
 * MivaBexViewModelCollector for the same view model with case index 1.
 */
package app.credit

import com.telnorio.ewano.ui.fragments.credit.activation.MivaBexViewModel
import com.telnorio.ewano.core.domain.profile.getProfileFromLocalFlow

class ProfileFromLocalCollector(
    private val viewModel: MivaBexViewModel
) {

    suspend fun invoke() {
        viewModel.profileUseCase.getProfileFromLocalFlow().collect(
            MivaBexViewModelCollector(
                caseIndex = 1,
                viewModel = viewModel
            )
        )
    }
}
