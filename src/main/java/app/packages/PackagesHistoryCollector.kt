/*
 * Streams the bottom-sheet history list from the UI state into PackagesUiCollector mode 2,
 * dropping consecutive equal lists; a null history is filtered out, so a reset to null emits
 * nothing.
 */
package app.packages

import com.telnorio.ewano.ui.fragments.packages.PackagesFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class PackagesHistoryCollector(
    private val fragment: PackagesFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.uiState
            .map { it.bshHistory }
            .filterNotNull()
            .distinctUntilChanged()
            .collect(PackagesUiCollector(fragment, 2))
    }
}
