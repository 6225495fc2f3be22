package events

/**
 * Base of the events a screen hands to its view model (the card info screen's handleEvent, the
 * card transfer screen's toast events).
 */
abstract class ContractNavigationFactory
