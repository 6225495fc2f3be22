/*
 * Routes a login response: every state is emitted on the view model's error channel, and a success
 * also starts a home banner load on the IO dispatcher.
 */
package app.login.otp

import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.login.LoginOtpFragmentViewModel
import kotlinx.coroutines.launch

internal suspend fun LoginResponseHandler(state: ResponseState<Any>, viewModel: LoginOtpFragmentViewModel) {
    when (state) {
        is ResponseState.Success -> {
            // launch returns at once, so the banner load runs alongside the emit and not before
            // it.
            viewModel.viewModelScope.launch(viewModel.coroutineDispatchers.ioDispatchers()) {
                HomeBannerLoader(viewModel)
            }
            viewModel.errorChannel.emit(state)
        }
        else -> {
            viewModel.errorChannel.emit(state)
        }
    }
}
