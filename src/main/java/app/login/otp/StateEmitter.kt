/*
 * Forwards each response state to messageChannel; emit may suspend until the value is accepted.
 */
package app.login.otp

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.ui.fragments.login.LoginOtpFragmentViewModel
import com.google.gson.Gson

internal suspend fun LoginOtpFragmentViewModel.StateEmitter(state: ResponseState<*>) {
    messageChannel.emit(state)
    Gson().toJson(state.data)
}
