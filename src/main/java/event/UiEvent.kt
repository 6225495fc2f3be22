package event

/** The add/update card screen's view-model events, under the name its split-out form callback uses. */
typealias UiEvent = com.telnorio.ewano.ui.fragments.card_management.add_update.Event
