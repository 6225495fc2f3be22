/*
 * Collects the view model's eventsFlow with the card-sheet branch (kind 0). The return type is
 * Nothing, so it ends only by exception or cancellation.
 */
package app.garlenex

import com.telnorio.ewano.ui.fragments.card_to_sheba.CardInfoFragment

suspend fun observeCardInfo(fragment: CardInfoFragment): Nothing =
    fragment.viewModel.eventsFlow.collect(CardInfoStateCollector(fragment, 0))
