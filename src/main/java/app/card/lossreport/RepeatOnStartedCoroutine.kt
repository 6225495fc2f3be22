/*
 * Runs resultFlowCollect each time the view lifecycle reaches STARTED and cancels it when the
 * lifecycle drops below, so secondEvents are handled only while started.
 */
package app.card.lossreport

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.report_loss_card.result.SuccessOfGalnoTiaFragment

// region Implementation
internal suspend fun SuccessOfGalnoTiaFragment.repeatOnStarted() {
    getViewLifecycleOwner().repeatOnLifecycle(Lifecycle.State.STARTED) { resultFlowCollect() }
}
// endregion
