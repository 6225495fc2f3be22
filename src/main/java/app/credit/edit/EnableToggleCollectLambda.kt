/*
 * Collects the view model's formValid flow into a kind 1 collector, which enables or disables the
 * edit button for each value.
 */
package app.credit.edit

import com.telnorio.ewano.ui.fragments.credit.activation.editInformation.EditInformationFragment

class EnableToggleCollectLambda(
    private val fragment: EditInformationFragment,
) {
    suspend fun collect() {
        fragment.viewModel.formValid.collect(
            EditInformationStateCollector(fragment, 1),
        )
    }
}
