package app.transactionlist

/**
 * The list's view effect after its transactions were cleared.
 */
class WorkConstraintsSource
