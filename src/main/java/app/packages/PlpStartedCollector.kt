/*
 * Runs PackagesStateObserver each time the fragment reaches STARTED and cancels it when the
 * fragment stops, until the lifecycle is destroyed.
 */
package app.packages

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnorio.ewano.ui.fragments.packages.PackagesPLPFragment

internal suspend fun PlpStartedCollector(fragment: PackagesPLPFragment) {
    fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        PackagesStateObserver(fragment)
    }
}
