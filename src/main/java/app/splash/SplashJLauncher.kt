/*
 * Collects init events through SplashHCollector only while the fragment's view is at least
 * STARTED, so collection restarts each time the view comes back to STARTED and is cancelled when
 * it drops below that state.
 */
package app.splash

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnorio.ewano.ui.fragments.splash.SplashFragment

class SplashJLauncher(private val fragment: SplashFragment) {
    suspend fun launch() {
        val fragment = fragment
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            SplashHCollector(fragment).collect()
        }
    }
}
