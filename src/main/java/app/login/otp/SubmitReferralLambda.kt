/*
 * Saves a referral number on the profile. It writes the number into the current status's
 * attributes, sends that status's profileAttributes to the profile update use case and passes each
 * result to ReferralResultCollector kind 1.
 */
package app.login.otp

import com.telnorio.ewano.ui.fragments.login.ReferralNumberViewModel
import kotlinx.coroutines.CoroutineScope

class SubmitReferralLambda(
    private val viewModel: ReferralNumberViewModel,
    private val referralNumber: String,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // If no status is loaded yet, it returns without changing or sending anything.
        val currentStatus = viewModel.statusLiveData.value ?: return
        currentStatus.attributes.referralUser = referralNumber
        val response = viewModel.profileUpdateUseCase
            .updateProfileAttributes(currentStatus.profileAttributes)
        scope.run { response.collect(ReferralResultCollector(viewModel, 1)) }
    }
}
