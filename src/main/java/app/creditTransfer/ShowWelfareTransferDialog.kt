package app.creditTransfer

import androidx.compose.runtime.BundleHelper
import com.telnorio.ewano.core.data.source.entity.config.InformationDialogEntity
import com.telnorio.ewano.ui.fragments.creditTransfer.CreditTransferVM
import kotlinx.coroutines.withContext

/**
 * Loads the welfare-transfer info dialog from cached content configuration.
 *
 * When the local configuration has no dialog list, an empty dialog is shown
 * on the main dispatcher instead.
 */
suspend fun ShowWelfareTransferDialog(viewModel: CreditTransferVM) {
    val entities = viewModel.contentRepository.getContentFromLocal().informationDialogEntities

    // Fall back to an empty dialog when the local content configuration has no dialogs.
    if (entities == null) {
        // Switches to the main dispatcher before updating dialog state, because the content lookup
        // above may run on another dispatcher.
        withContext(viewModel.coroutineDispatchers.mainDispatchers()) {
            ShowEmptyInfoDialog(viewModel)
        }
        return
    }

    // Picks the first entry matched against the "welfareTransfer" key, so with duplicate keys only
    // the earliest one is used.
    val dialog = entities.firstOrNull { dialog -> BundleHelper.isServiceCategory(dialog, "welfareTransfer") }
    // String form is evaluated but not used.
    dialog.toString()

    // An empty dialog is published when no entry matches, so the dialog state always receives a
    // value.
    viewModel.infoDialogState.value = dialog ?: InformationDialogEntity()
}
