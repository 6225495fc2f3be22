/*
 * Launches the profile-attribute update with the given attributes and collects each response with
 * AddressRecordCollector kind 0. Responses go to snackbarEvents, and the credit info is saved
 * locally on Success. The coroutine scope argument is not used.
 */
package addressrecord

import com.telnorio.ewano.core.data.source.entity.profile.ProfileCreditInfoEntity
import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.address_record.AddressRecordVM
import kotlinx.coroutines.CoroutineScope

class CreditInfoSaveLambda(
    private val viewModel: AddressRecordVM,
    private val attributes: java.util.LinkedHashMap<String, Any?>,
    private val creditInfo: ProfileCreditInfoEntity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // collect suspends until the update flow completes, so this lambda ends only after every
        // response has been handled.
        viewModel.profileUpdateUseCase.updateProfileAttributes(
            attributes
        ).collect(
            AddressRecordCollector(
                viewModel,
                creditInfo,
                kind = 0
            )
        )
    }
}
