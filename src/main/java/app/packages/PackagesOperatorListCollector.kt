/*
 * Sends each distinct, non-null operator list from the UI state to PackagesUiCollector mode 4,
 * which submits it to the operator adapter; a null list leaves the adapter's previous contents in
 * place.
 */
package app.packages

import com.telnorio.ewano.ui.fragments.packages.PackagesFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class PackagesOperatorListCollector(
    private val fragment: PackagesFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.uiState
            .map { it.operatorList }
            .filterNotNull()
            .distinctUntilChanged()
            .collect(PackagesUiCollector(fragment, 4))
    }
}
