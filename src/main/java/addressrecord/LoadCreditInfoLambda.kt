/*
 * Collects the locally stored credit info flow into a ResultCollector, then returns the view
 * model's profileCreditInfo.
 */
package addressrecord

import com.telnorio.ewano.core.data.source.entity.profile.ProfileCreditInfoEntity
import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.address_record.AddressRecordVM

class LoadCreditInfoLambda(
    private val viewModel: AddressRecordVM,
) {
    suspend operator fun invoke(): ProfileCreditInfoEntity {
        viewModel.profileAttrUseCase.getCreditInfoFromLocal().collect(ResultCollector(viewModel, 0))
        // This is read only after collect returns, once the flow has completed; when the field is
        // null, a newly constructed default entity is returned instead.
        return viewModel.profileCreditInfo ?: ProfileCreditInfoEntity()
    }
}
