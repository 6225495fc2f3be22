package app.wallet

import androidx.compose.runtime.BundleHelper
import com.telnorio.ewano.core.data.source.entity.config.InformationDialogEntity
import com.telnorio.ewano.ui.fragments.wallet.CardRefundFragmentVM
import java.util.Objects

internal class CardRefundDialogCollector(
    private val viewModel: CardRefundFragmentVM
) {
    suspend fun run() {
        // Reads dialog entries from local content only, with no network call.
        val informationDialogEntities = viewModel.contentSharedUseCase.getContentFromLocal()
            .informationDialogEntities
        if (informationDialogEntities == null) {
            // no dialogs configured: publish an empty entity
            viewModel.infoDialogState.value = InformationDialogEntity()
        } else {
            val entity = informationDialogEntities.find {
                // Picks the first entry that matches the card refund key.
                BundleHelper.isServiceCategory(it, "cardRefund")
            }
            // The string result is discarded.
            Objects.toString(entity)
            // publish the card refund dialog, or an empty one when it is missing
            viewModel.infoDialogState.value = entity ?: InformationDialogEntity()
        }
    }
}
