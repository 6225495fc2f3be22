package state

/** The MQTT inspector list's state, under the name its renderer reads it by. */
typealias TransactionListState = transactionlist.TransactionListState
