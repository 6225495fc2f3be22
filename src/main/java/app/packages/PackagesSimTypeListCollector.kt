/*
 * Sends each distinct, non-null SIM type list from the UI state to PackagesUiCollector mode 5,
 * which submits it to the SIM type adapter; a null list leaves the adapter's previous contents
 * unchanged.
 */
package app.packages

import com.telnorio.ewano.ui.fragments.packages.PackagesFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class PackagesSimTypeListCollector(
    private val fragment: PackagesFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.uiState
            .map { it.simTypeList }
            .filterNotNull()
            .distinctUntilChanged()
            .collect(PackagesUiCollector(fragment, 5))
    }
}
