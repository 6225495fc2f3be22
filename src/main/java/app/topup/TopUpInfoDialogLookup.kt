/*
 * Finds the information dialog configured for the top-up service category in locally stored
 * content and emits it to the view model's dialog state.
 */
package app.topup

import com.telnorio.ewano.core.data.source.entity.config.InformationDialogEntity
import com.telnorio.ewano.ui.fragments.topup.TopUpFragmentVM

class TopUpInfoDialogLookup(
    private val viewModel: TopUpFragmentVM,
) {
    suspend fun lookup() {
        // If the list is null or has no top-up entry, an empty default entity is emitted instead.
        viewModel.infoDialogState.emit(viewModel.contentSharedUseCase.getContentFromLocal().informationDialogEntities?.firstOrNull { it.serviceCategory == "topup" }
                ?: InformationDialogEntity())
    }

}
