package app.login.otp

import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.ui.fragments.login.LoginOtpFragmentViewModel
import kotlinx.coroutines.launch

/**
 * The step after a successful login (LoginOtpStateCollector 4): the first-login banner state is set
 * (ResultValueUpdater); its success fetches the profile (collector 3), whose states lead on to the next screen.
 */
fun LoginOtpFragmentViewModel.saveProfileToCache() {
    viewModelScope.launch(coroutineDispatchers.ioDispatchers()) { ResultValueUpdater() }
}
