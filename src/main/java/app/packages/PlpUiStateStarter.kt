/*
 * Runs PlpStateCollector only while the fragment is at least STARTED, restarting it each time the
 * fragment returns to that state.
 */
package app.packages

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnorio.ewano.ui.fragments.packages.PackagesPLPFragment

internal suspend fun PlpUiStateStarter(fragment: PackagesPLPFragment) {
    fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        PlpStateCollector(fragment)
    }
}
