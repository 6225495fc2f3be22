/*
 * Collects the view model's loading flow with the index-0 handler, so true shows the content frame
 * and false hides it.
 */
package app.card.lossreport

import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.report_loss_card.result.SuccessOfGalnoTiaFragment
import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.report_loss_card.result.SuccessOfGalnoTiaFragmentVM

// region Implementation
internal suspend fun SuccessOfGalnoTiaFragment.stateFlowCollect() {
    viewModel.loading
            .collect(DestinationCardViewHolder(this, 0))
}
// endregion
