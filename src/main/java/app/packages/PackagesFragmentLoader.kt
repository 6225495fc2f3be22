/*
 * Collects a flow derived from the view model's uiState, using PackagesUiCollector in mode 6; the
 * call suspends while the collection runs.
 */
package app.packages

import kotlinx.coroutines.flow.flow
import app.garlenex.CardInfoFlowMapper
import com.telnorio.ewano.ui.fragments.packages.PackagesFragment

suspend fun PackagesFragmentLoader(fragment: PackagesFragment) {
        f9.r0_2.p(flow(CardInfoFlowMapper(fragment.viewModel.uiState, 14), 5))
            .collect(PackagesUiCollector(fragment, 6))
}
