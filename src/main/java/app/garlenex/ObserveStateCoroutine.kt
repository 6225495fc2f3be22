package app.garlenex

import com.telnorio.ewano.ui.fragments.card_to_sheba.CardInfoFragment
import f9.r0_2

/**
 * The mapped uiState is collected with kind 1, so each value must be a nullable Boolean.
 */
suspend fun observeState(fragment: CardInfoFragment) =
    r0_2.p(CardInfoFlowMapper(fragment.viewModel.uiState, 0))
        .collect(CardInfoStateCollector(fragment, 1))
