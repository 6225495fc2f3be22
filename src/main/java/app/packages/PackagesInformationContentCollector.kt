/*
 * Feeds each new non-null information-dialog entity from the UI state to PackagesUiCollector mode
 * 0, which styles the toolbar and sets up its info button; consecutive equal entities are skipped,
 * so the toolbar is not restyled.
 */
package app.packages

import com.telnorio.ewano.ui.fragments.packages.PackagesFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class PackagesInformationContentCollector(
    private val fragment: PackagesFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        fragment.viewModel.uiState
            .map { it.informationContent }
            .filterNotNull()
            .distinctUntilChanged()
            .collect(PackagesUiCollector(fragment, 0))
    }
}
