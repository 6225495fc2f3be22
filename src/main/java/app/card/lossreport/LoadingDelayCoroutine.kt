/*
 * Shows the loading flag for a fixed 300 ms pause, clears it, and then navigates with the reissue
 * action, whose address argument is always null.
 */
package app.card.lossreport

import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.report_loss_card.result.SuccessOfGalnoTiaFragment
import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.report_loss_card.result.SuccessOfGalnoTiaFragmentVM
import kotlinx.coroutines.delay

// region Implementation
internal suspend fun SuccessOfGalnoTiaFragment.loadingDelay() {
    viewModel.setLoading(true)
    delay(300L)
    viewModel.setLoading(false)
    navigateTo(ToCreditCardReissueAction())
}
// endregion
