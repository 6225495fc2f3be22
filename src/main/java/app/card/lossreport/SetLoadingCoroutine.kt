/*
 * Emits the given loading flag into the view model's _loading flow from a coroutine.
 */
package app.card.lossreport

import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.report_loss_card.result.SuccessOfGalnoTiaFragmentVM

// region Implementation
internal suspend fun SuccessOfGalnoTiaFragmentVM.updateLoading(isLoading: Boolean) {
    _loading.emit(isLoading)
}
// endregion
