package com.telnorio.ewano.ui.fragments.card_management.add_update

/**
 * What the add/update card screen's view model reports on its event flows: a request under way,
 * or a card created or updated.
 */
sealed class Event {
    object LoadingEvent : Event()

    object CreateBankCardEvent : Event()

    object UpdateBankCardEvent : Event()
}
