/*
 * Fetches the profile credit info through the view model's profileUpdateUseCase, stores it in
 * profileCreditInfo and returns that stored value, the same property the kind 2 collector branch
 * reads.
 */
package app.credit.edit

import com.telnorio.ewano.core.data.source.entity.profile.ProfileCreditInfoEntity
import com.telnorio.ewano.ui.fragments.credit.activation.editInformation.EditInformationViewModel

class LoadProfileCreditInfoLambda(
    private val viewModel: EditInformationViewModel,
) {
    suspend fun load(): ProfileCreditInfoEntity? {
        viewModel.profileCreditInfo = viewModel.profileUpdateUseCase.getProfileCreditInfo()
        return viewModel.profileCreditInfo
    }
}
