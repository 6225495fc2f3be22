package app.directdebit.contract

import com.telnorio.ewano.core.data.source.entity.config.InformationDialogEntity
import com.telnorio.ewano.ui.fragments.direct_debit.ContractConfigurationViewModel

class LoadInformationDialogCoroutine(
	private val viewModel: ContractConfigurationViewModel
) {

	/**
	 * This emits exactly one entity, the "vellarelActivation" entry. An empty
	 * InformationDialogEntity is emitted when the list or that entry is missing.
	 */
	suspend fun load() {
		val row = viewModel.informationDialogState
		viewModel.contentSharedUseCase.getContentFromLocal()
			.informationDialogEntities?.let { entities ->
				val found = entities.firstOrNull {
					it.serviceCategory == "vellarelActivation"
				}
				row.emit(found ?: InformationDialogEntity())
			} ?: run {
			row.emit(InformationDialogEntity())
		}
	}
}
