/*
 * Watches the UI state's button-active flag, drops repeated values, and passes each change to
 * PackagesUiCollector mode 1, which calls setLbIsEnable on the submit button.
 */
package app.packages

import com.telnorio.ewano.ui.fragments.packages.PackagesFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class PackagesButtonActiveCollector(
    private val fragment: PackagesFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.uiState
            .map { it.isButtonActive }
            .distinctUntilChanged()
            .collect(PackagesUiCollector(fragment, 1))
    }
}
