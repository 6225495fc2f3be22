package viewstate

/** The MQTT inspector list's state, as its pipeline seeds it. */
typealias TransactionListViewState = transactionlist.TransactionListState
