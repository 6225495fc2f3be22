// Stand-in for chuck-mqtt's "open transaction detail" view effect (the MQTT inspector, not served
// here): the transaction the list asks to open.
package state

data class TransactionDetailEvent(val transactionId: Long)
