/*
 * Looks up the locally cached information dialog for the "cardTransfer" service category and
 * publishes it through the view model's bankTitle.
 */
package app.cardtransfer

import androidx.compose.runtime.BundleHelper
import com.telnorio.ewano.core.data.source.entity.config.InformationDialogEntity
import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferPDPFragmentVM

class CardTransferDialogResetLambda(private val vm: CardTransferPDPFragmentVM) {
    suspend operator fun invoke() {
        val value = vm.contentSharedUseCase.getContentFromLocal().informationDialogEntities?.firstOrNull { BundleHelper.isServiceCategory(it, "cardTransfer") }
        value.toString()
        // A null list or no match stores an empty entity rather than null.
        vm.bankTitle.value = value ?: InformationDialogEntity()
    }
}
