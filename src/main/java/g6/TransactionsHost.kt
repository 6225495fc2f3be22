package g6

/** The transactions container a page reports its loading to, under the name the split-out collectors import. */
typealias TransactionsHost = callbacks.CallBacks
