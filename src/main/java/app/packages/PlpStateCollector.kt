/*
 * Passes each buyPackageResult state to PlpResponseStateHandler; collectLatest cancels an
 * unfinished handler call when a newer state arrives.
 */
package app.packages

import com.telnorio.ewano.ui.fragments.packages.PackagesPLPFragment
import kotlinx.coroutines.flow.collectLatest

internal suspend fun PlpStateCollector(fragment: PackagesPLPFragment) {
    fragment.viewModel
        .buyPackageResult.collectLatest { PlpResponseStateHandler(it, fragment) }
}
