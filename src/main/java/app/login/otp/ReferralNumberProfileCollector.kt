/*
 * Collects the locally stored profile flow from the view model's shared use case and passes each
 * value to ReferralProfileCollector with index 0.
 */
package app.login.otp

import com.telnorio.ewano.ui.fragments.login.ReferralNumberViewModel
import com.telnorio.ewano.core.domain.profile.getProfileFromLocalFlow

class ReferralNumberProfileCollector(private val model: ReferralNumberViewModel) {
    suspend operator fun invoke() {
        model.profileSharedUseCase.getProfileFromLocalFlow().collect(ReferralProfileCollector(model, 0))
    }
}
