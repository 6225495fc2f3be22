/*
 * Collects messageFlow with collector kind 5 only while the fragment view is started, and starts
 * again after each stop.
 */
package app.login.otp

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnorio.ewano.ui.fragments.login.LoginOtpFragment

internal suspend fun OtpLifecycleLauncher(fragment: LoginOtpFragment) {
    fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        fragment.viewModel.messageFlow.collect(LoginOtpStateCollector(fragment, 5))
    }
}
