package g6

/** The transactions container as its tabs see it (TransactionsFragment implements it). */
typealias TransactionsHost = callbacks.CallBacks
