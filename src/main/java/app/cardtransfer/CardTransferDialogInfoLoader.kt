/*
 * Reads the locally stored content and sets the view model's infoDialog to the first information
 * dialog entity in the cardTransfer service category, or to a default InformationDialogEntity.
 */
package app.cardtransfer

import androidx.compose.runtime.BundleHelper
import com.telnorio.ewano.core.data.source.entity.config.InformationDialogEntity
import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferFragmentVM
import java.util.Objects

/** Подставляет диалог `cardTransfer` в [CardTransferFragmentVM.infoDialog], иначе пустой диалог. */
class CardTransferDialogInfoLoader(private val vm: CardTransferFragmentVM) {
    suspend fun load() {
        // A null entity list and a list with no match both end in a new default entity.
        vm.infoDialog.value = vm.contentSharedUseCase.getContentFromLocal()
            .informationDialogEntities?.let { entities ->
                val entity = entities.find { BundleHelper.isServiceCategory(it, "cardTransfer") }
                Objects.toString(entity)
                entity ?: InformationDialogEntity()
            } ?: InformationDialogEntity()
    }
}
