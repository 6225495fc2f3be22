/*
 * Collects the view model's pdpFlow into a CharityPDPStateCollector built with 2.
 */
package app.charity

import com.telnorio.ewano.ui.fragments.charity.CharityPDPFragment

suspend fun collectPdpFlow(fragment: CharityPDPFragment) {
    fragment.viewModel.pdpFlow.collect(CharityPDPStateCollector(fragment, 2))
}
