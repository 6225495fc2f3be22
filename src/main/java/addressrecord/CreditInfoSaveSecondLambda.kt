/*
 * Performs the same profile-attribute update as CreditInfoSaveLambda, but collects it with
 * AddressRecordCollector kind 1. Each response is emitted to dismissEvents on the main dispatcher,
 * and the credit info is saved locally on Success.
 */
package addressrecord

import com.telnorio.ewano.core.data.source.entity.profile.ProfileCreditInfoEntity
import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.address_record.AddressRecordVM
import kotlinx.coroutines.CoroutineScope

class CreditInfoSaveSecondLambda(
    private val viewModel: AddressRecordVM,
    private val attributes: java.util.LinkedHashMap<String, Any?>,
    private val creditInfo: ProfileCreditInfoEntity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Only the collector kind differs from CreditInfoSaveLambda.
        viewModel.profileUpdateUseCase.updateProfileAttributes(
            attributes
        ).collect(
            AddressRecordCollector(
                viewModel,
                creditInfo,
                kind = 1
            )
        )
    }
}
