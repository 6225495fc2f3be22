/*
 * Collects messageEventsFlow into a kind 2 collector, which applies the profile credit info load
 * state to the province and city pickers.
 */
package app.credit.edit

import com.telnorio.ewano.ui.fragments.credit.activation.editInformation.EditInformationFragment

class ProfileInfoCollectLambda(
    private val fragment: EditInformationFragment,
) {
    suspend fun collect() {
        fragment.viewModel.messageEventsFlow.collect(
            EditInformationStateCollector(fragment, 2),
        )
    }
}
