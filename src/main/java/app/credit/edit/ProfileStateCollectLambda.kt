/*
 * Collects saveResultFlow into a kind 0 collector, which fetches the profile credit info again
 * after a successful save.
 */
package app.credit.edit

import com.telnorio.ewano.ui.fragments.credit.activation.editInformation.EditInformationFragment

class ProfileStateCollectLambda(
    private val fragment: EditInformationFragment,
) {
    suspend fun collect() {
        fragment.viewModel.saveResultFlow.collect(
            EditInformationStateCollector(fragment, 0),
        )
    }
}
