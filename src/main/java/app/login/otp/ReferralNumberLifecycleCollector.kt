/*
 * Runs the fragment's referral error collector each time the view lifecycle reaches STARTED,
 * cancels it when the lifecycle drops below that state, and suspends until the lifecycle is
 * destroyed.
 */
package app.login.otp

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnorio.ewano.ui.fragments.login.ReferralNumberFragment

class ReferralNumberLifecycleCollector(private val fragment: ReferralNumberFragment) {
    suspend operator fun invoke() {
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.ReferralErrorCollector()
        }
    }
}
