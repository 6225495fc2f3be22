/*
 * Collects the view model's events flow with the index-1 handler, so each Success starts marking
 * the wallet card lost.
 */
package app.card.lossreport

import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.report_loss_card.result.SuccessOfGalnoTiaFragment
import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.report_loss_card.result.SuccessOfGalnoTiaFragmentVM

// region Implementation
internal suspend fun SuccessOfGalnoTiaFragment.eventFlowCollect() {
    viewModel.events
            .collect(DestinationCardViewHolder(this, 1))
}
// endregion
