/*
 * Sends the attribute map through the profile update use case and collects the resulting flow with
 * a StateCollector built from 7, the view model and the credit info. The collect call suspends
 * until that flow completes, so the block stays active for the whole request.
 */
package app.belbero

import cylavan.nav.StateCollector
import com.telnorio.ewano.core.data.source.entity.profile.ProfileCreditInfoEntity
import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.request_new_card.request.CreditCardReissueFragmentVM
import kotlinx.coroutines.CoroutineScope

class UpdateProfileAttributesLambda(
    private val viewModel: CreditCardReissueFragmentVM,
    private val attributes: LinkedHashMap<String, ProfileCreditInfoEntity?>,
    private val creditInfo: ProfileCreditInfoEntity,
) : suspend (CoroutineScope) -> Unit { override suspend fun invoke(scope: CoroutineScope) { val profileUpdateUseCase = viewModel.profileUpdateUseCase; profileUpdateUseCase.updateProfileAttributes(attributes).collect(StateCollector(7, viewModel, creditInfo)) } }
