package app.garlenex

import events.ContractNavigationFactory

/** Card info screen: the card list is asked for again after an error. */
object TryAgainEvent : ContractNavigationFactory()

/** Card info screen: the selected card is cleared and the card list is shown. */
object ClearSelectionEvent : ContractNavigationFactory()

/** Card info screen: the cards are fetched again once the remote expiry time has passed. */
object ResetCardsEvent : ContractNavigationFactory()

/** Card info screen: the information dialog was handled, so its show flag is cleared. */
object ControllerHolder : ContractNavigationFactory()
