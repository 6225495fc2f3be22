/*
 * Feeds intentionsResponse states to CharityPDPStateCollector mode 1, which fills the intention
 * list.
 */
package app.charity

import com.telnorio.ewano.ui.fragments.charity.CharityPDPFragment

suspend fun CharityPDPFragment.CharityPDPResponseCollector() {
        viewModel.intentionsResponse.collect(CharityPDPStateCollector(this, 1))
}
