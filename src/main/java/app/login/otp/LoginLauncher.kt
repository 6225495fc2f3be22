/*
 * Launches TokenLoginRunner with the given code in a new viewModelScope coroutine and returns
 * without waiting for the login.
 */
package app.login.otp

import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.ui.fragments.login.LoginOtpFragmentViewModel
import kotlinx.coroutines.launch

internal suspend fun LoginOtpFragmentViewModel.LoginLauncher(otpCode: String) {
    viewModelScope.launch(this.coroutineDispatchers.ioDispatchersWithSupervisorJob()) {
        this@LoginLauncher.TokenLoginRunner(otpCode)
    }
}
