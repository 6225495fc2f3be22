/*
 * Emits the profile state saved in profileState to updateResult.
 */
package app.credit.edit

import com.telnorio.ewano.ui.fragments.credit.activation.editInformation.EditInformationViewModel

internal suspend fun reemitState(viewModel: EditInformationViewModel) {
    viewModel.updateResult.emit(viewModel.profileState.value)
}
