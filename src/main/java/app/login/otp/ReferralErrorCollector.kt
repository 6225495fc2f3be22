/*
 * Collects referralChannel with a mode-1 ReferralStateCollector, which treats each value as a
 * request state.
 */
package app.login.otp

import com.telnorio.ewano.ui.fragments.login.ReferralNumberFragment
import com.telnorio.ewano.ui.fragments.login.ReferralNumberViewModel

internal suspend fun ReferralNumberFragment.ReferralErrorCollector() {
    viewModel.referralChannel.collect(ReferralStateCollector(this@ReferralErrorCollector, 1))
}
