// Stand-in for chuck-mqtt's (the MQTT inspector, not served here) list-screen intent under its recovered name:
// what UiActionLambda kind 21 hands to the transaction list screen's intent stream.
package X6

typealias g_2 = transactionlist.TransactionItem
