package app.transactionlist

/**
 * A row of the MQTT inspector's transaction list, handed to its click action.
 */
interface TransactionItem
