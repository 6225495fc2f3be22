package app.transactionlist

/**
 * The list's intent to load the recorded transactions.
 */
class ControllerHolder
