/*
 * Sends the edited profile attributes to the update use case. The resulting flow is collected by a
 * ForwardingCollector, which is built from the number 11, the view model and the credit info.
 */
package app.credit.edit

import com.telnorio.ewano.core.data.source.entity.profile.ProfileCreditInfoEntity
import com.telnorio.ewano.data.usecase.new_shop.shop.ForwardingCollector
import com.telnorio.ewano.ui.fragments.credit.activation.editInformation.EditInformationViewModel
import java.util.LinkedHashMap

internal suspend fun updateProfile(
    viewModel: EditInformationViewModel,
    attributes: LinkedHashMap<String, Any?>,
    creditInfo: ProfileCreditInfoEntity,
) {
    viewModel.profileUpdateUseCase.updateProfileAttributes(attributes).collect(
        ForwardingCollector(11, viewModel, creditInfo)
    )
}
