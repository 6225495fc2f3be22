// Stand-in for chuck-mqtt's transaction model (the MQTT inspector, not served here): one recorded
// MQTT transaction, known by its key; EMPTY stands for "none loaded yet".
package models

data class TransactionModel(val key: Long) {
    companion object {
        @JvmField
        val EMPTY = TransactionModel(0L)
    }
}
