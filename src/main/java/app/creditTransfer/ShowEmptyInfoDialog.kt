/*
 * Replaces the view model's info dialog state with a default-constructed dialog entity.
 */
package app.creditTransfer

import com.telnorio.ewano.core.data.source.entity.config.InformationDialogEntity
import com.telnorio.ewano.ui.fragments.creditTransfer.CreditTransferVM

/**
 * ShowWelfareTransferDialog calls this on the main dispatcher when local content has no dialog
 * list.
 */
suspend fun ShowEmptyInfoDialog(viewModel: CreditTransferVM) {
    val fallback = InformationDialogEntity()
    viewModel.infoDialogState.value = fallback
}
