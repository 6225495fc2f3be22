/*
 * Collects the phoneNumber flow with a mode-0 ReferralStateCollector, which stores each value as
 * referralNumber.
 */
package app.login.otp

import com.telnorio.ewano.ui.fragments.login.ReferralNumberFragment
import com.telnorio.ewano.ui.fragments.login.ReferralNumberViewModel

internal suspend fun ReferralNumberFragment.ReferralFlowCollector() {
    viewModel.phoneNumber.collect(ReferralStateCollector(this@ReferralFlowCollector, 0))
}
