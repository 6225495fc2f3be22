/*
 * Pushes each distinct, non-null phone number to PackagesUiCollector mode 3, which writes it into
 * the number field and resubmits the operator, SIM type and package type lists from the current
 * state.
 */
package app.packages

import com.telnorio.ewano.ui.fragments.packages.PackagesFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class PackagesPhoneNumberCollector(
    private val fragment: PackagesFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.viewModel.uiState
            .map { it.phoneNumber }
            .filterNotNull()
            .distinctUntilChanged()
            .collect(PackagesUiCollector(fragment, 3))
    }
}
