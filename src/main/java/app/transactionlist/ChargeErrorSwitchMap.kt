package app.transactionlist

/**
 * The list result that asks to clear the recorded transactions.
 */
class ChargeErrorSwitchMap : ImmediateExecutor
