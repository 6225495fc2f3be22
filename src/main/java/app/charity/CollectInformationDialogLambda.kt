/*
 * Collects the information-dialog flow into the kind-0 collector, which configures the toolbar and
 * its info button.
 */
package app.charity

import com.telnorio.ewano.ui.fragments.charity.CharityFragment

class CollectInformationDialogLambda(private val fragment: CharityFragment) {
    suspend fun run() {
        fragment.viewModel.informationDialog.collect(CharityStateCollector(fragment, 0))
    }
}
