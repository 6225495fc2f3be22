/*
 * Collects updateResultFlow into a kind 3 collector, which navigates back after a successful
 * update and shows the exception on an error.
 */
package app.credit.edit

import com.telnorio.ewano.ui.fragments.credit.activation.editInformation.EditInformationFragment

class SubmitResultCollectLambda(
    private val fragment: EditInformationFragment,
) {
    suspend fun collect() {
        fragment.viewModel.updateResultFlow.collect(
            EditInformationStateCollector(fragment, 3),
        )
    }
}
