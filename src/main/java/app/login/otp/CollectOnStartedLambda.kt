/*
 * While the login fragment's view lifecycle is at least STARTED, runs StartedBlockLambda. It
 * cancels that block when the view stops and starts it again on the next start.
 */
package app.login.otp

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnorio.ewano.ui.fragments.login.LoginEnterMobileNumberFragment
import kotlinx.coroutines.CoroutineScope

class CollectOnStartedLambda(
    private val fragment: LoginEnterMobileNumberFragment,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        scope.run {
            fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                StartedBlockLambda(fragment)(this)
            }
        }
    }
}
