/*
 * Each time the fragment reaches STARTED, starts collecting dataState through
 * CollectSecondStateFlow, and cancels that collection when the fragment drops below STARTED.
 */
package app.credit.authorization

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnorio.ewano.ui.fragments.credit.register.CreditAuthorizationFragment

class CollectOnStartedLauncher(private val fragment: CreditAuthorizationFragment) {
    suspend operator fun invoke() {
        fragment.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
            CollectSecondStateFlow(fragment).invoke()
        }
    }
}
