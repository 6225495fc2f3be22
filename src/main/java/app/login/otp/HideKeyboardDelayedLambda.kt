/*
 * Waits 200 ms, then calls showKeyboardInFragmentActivity on the fragment. delay is cancellable,
 * so if the caller is cancelled during the wait the call never happens.
 */
package app.login.otp

import com.telnorio.ewano.ui.fragments.login.LoginEnterMobileNumberFragment
import app.helpers.showKeyboardInFragmentActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class HideKeyboardDelayedLambda(
    private val fragment: LoginEnterMobileNumberFragment,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        delay(200L)
        fragment.showKeyboardInFragmentActivity()
    }
}
