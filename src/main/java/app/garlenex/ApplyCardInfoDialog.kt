/*
 * Finds the locally stored information dialog entry whose category check passes for "cardInfo" and
 * puts it in the view model state.
 */
package app.garlenex

import androidx.compose.runtime.BundleHelper
import com.telnorio.ewano.ui.fragments.card_to_sheba.CardInfoViewModel
import kotlinx.coroutines.flow.update

fun CardInfoViewModel.applyCardInfoDialog() {
    // A null entry list leaves the state untouched, and no match keeps the earlier entity.
    contentSharedUseCase.getContentFromLocal().informationDialogEntities?.let { info ->
        val cardInfo = info.firstOrNull { BundleHelper.isServiceCategory(it, "cardInfo") }
        cardInfo.toString()
        _state.update { state ->
            state.copy(
                informationDialogEntity = cardInfo ?: state.informationDialogEntity
            )
        }
    }
}
