/*
 * Feeds each intentionFlow value to CharityPDPStateCollector mode 0, which shows its text.
 */
package app.charity

import com.telnorio.ewano.ui.fragments.charity.CharityPDPFragment

suspend fun CharityPDPFragment.CharityPDPIntentionCollector() {
    viewModel.intentionFlow.collect(CharityPDPStateCollector(this, 0))
}
