/*
 * Maps uiState through CardInfoFlowMapper with kind 0 and drops consecutive repeated values. The
 * result goes to the kind 1 collector branch, which handles navigation to payment.
 */
package app.garlenex

import kotlinx.coroutines.flow.distinctUntilChanged
import com.telnorio.ewano.ui.fragments.card_to_sheba.CardInfoFragment

suspend fun observeState(fragment: CardInfoFragment) =
    CardInfoFlowMapper(fragment.viewModel.uiState, 0).distinctUntilChanged()
        .collect(CardInfoStateCollector(fragment, 1))
