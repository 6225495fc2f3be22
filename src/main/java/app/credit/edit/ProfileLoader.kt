/*
 * Fetches the profile from remote and sends each response to branch 0 of ResponseStateCollector.
 */
package app.credit.edit

import com.telnorio.ewano.ui.fragments.credit.activation.editInformation.EditInformationViewModel

internal suspend fun loadProfile(viewModel: EditInformationViewModel) {
    viewModel.profileFromRemoteUseCase.getProfileFromRemote().collect(
        ResponseStateCollector(viewModel, 0)
    )
}
