/*
 * Reads the locally stored content, selects the information dialog entry for this service category
 * and emits it once on _informationDialogState. If the list is null or has no match, a default
 * InformationDialogEntity() is emitted instead.
 */
package app.directdebit.contract

import com.telnorio.ewano.core.data.source.entity.config.InformationDialogEntity
import com.telnorio.ewano.ui.fragments.direct_debit.ManageVellaRelViewModel

class VellaRelInfoDialogLoader(private val viewModel: ManageVellaRelViewModel) {

    suspend operator fun invoke() {
        viewModel._informationDialogState.emit(
            viewModel.contentSharedUseCase.getContentFromLocal().informationDialogEntities?.find {
                // Picks the first entry whose service category is DEBIT.
                it.serviceCategory == DEBIT
            } ?: InformationDialogEntity()
        )
    }

    companion object {

        private const val DEBIT = "vellarel"
    }
}
