package app.balance

import androidx.compose.runtime.BundleHelper
import com.telnorio.ewano.core.data.source.entity.config.InformationDialogEntity
import com.telnorio.ewano.ui.fragments.balance.CardBalanceFragmentVM

internal class CardBalanceInfoDialogLoader(
    private val vm: CardBalanceFragmentVM,
) {
    /**
     * Replaces the info dialog with the first stored entry matching "cardBalance".
     */
    suspend operator fun invoke() {
    // Falls back to an empty dialog when no "cardBalance" entry is stored locally
    vm.infoDialog.value =
        vm.contentSharedUseCase.getContentFromLocal().informationDialogEntities
            ?.firstOrNull { BundleHelper.isServiceCategory(it, "cardBalance") }
            .also { it.toString() } ?: InformationDialogEntity()
    }
}
