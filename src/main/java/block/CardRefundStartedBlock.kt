package block

/** A block that SwitchTaskRunnable kind 22 runs when it is posted: f runs it. */
fun interface CardRefundStartedBlock {
    fun f()
}
