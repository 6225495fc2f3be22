package app.wallet

import androidx.compose.runtime.BundleHelper
import com.telnorio.ewano.core.data.source.entity.config.InformationDialogEntity
import com.telnorio.ewano.ui.fragments.wallet.WalletToWalletVM
import com.google.gson.Gson
import java.util.Objects

/**
 * Emits the "walletTransfer" information dialog from the local content, or an empty
 * dialog entity when there is none.
 */
suspend fun walletTransferDialogLambda(vm: WalletToWalletVM) = with(vm) {
    // A null list and a list without a matching entry both end in an emitted empty
    // InformationDialogEntity, so collectors always receive a non-null value.
    val entities = contentSharedUseCase.getContentFromLocal().informationDialogEntities
    if (entities != null) {
        // The first entity that c_2.A matches against "walletTransfer" wins, so later duplicates
        // are ignored.
        val entity = entities.firstOrNull { item -> BundleHelper.isServiceCategory(item, "walletTransfer") }
        Objects.toString(entity)
        infoDialogState.emit(entity ?: InformationDialogEntity())
    } else {
        Gson().toJson(InformationDialogEntity())
        infoDialogState.emit(InformationDialogEntity())
    }
}
