/*
 * Picks the information dialog entry for the walletIncrease category from locally stored content
 * and puts it into infoDialogState.
 */
package app.wallet

import androidx.compose.runtime.BundleHelper
import com.telnorio.ewano.core.data.source.entity.config.InformationDialogEntity
import com.telnorio.ewano.ui.fragments.wallet.WalletIncreaseFragmentVM
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope

// Loads the wallet increase information dialog and publishes it
class WalletIncreaseInfoLoader(private val viewModel: WalletIncreaseFragmentVM) {
    suspend fun invoke(scope: CoroutineScope) {
        // A missing list and a list with no match both fall back to a default
        // InformationDialogEntity, so the state always receives a non-null value; when several
        // entries match, the first one wins.
        val infoDialogInformation = viewModel.contentSharedUseCase.getContentFromLocal().informationDialogEntities?.let { list ->
            list.firstOrNull { BundleHelper.isServiceCategory(it, "walletIncrease") }
                ?: InformationDialogEntity()
        } ?: InformationDialogEntity().also {
            Gson().toJson(InformationDialogEntity())
        }
        viewModel.infoDialogState.value = infoDialogInformation
    }
}
