/*
 * Collects the view model's tertiaryFlow into a CharityPDPStateCollector built with 4.
 */
package app.charity

import com.telnorio.ewano.ui.fragments.charity.CharityPDPFragment

suspend fun collectPdpTertiaryFlow(fragment: CharityPDPFragment) {
    fragment.viewModel.tertiaryFlow.collect(CharityPDPStateCollector(fragment, 4))
}
